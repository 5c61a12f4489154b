package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;

import org.jetbrains.annotations.NotNull;

public abstract class DeserializedPackageFragment extends BasePackageFragment {
    @NotNull
    public final StorageManager storageManager;

    public DeserializedPackageFragment(@NotNull FqName fqName, @NotNull StorageManager storageManager, @NotNull ModuleDescriptor module) {
        super(module, fqName);
        ParameterChecks.checkNotNullParameter(fqName, "fqName");
        ParameterChecks.checkNotNullParameter(storageManager, "storageManager");
        ParameterChecks.checkNotNullParameter(module, "module");
        this.storageManager = storageManager;
    }

    @NotNull
    public abstract DeserializedPackageScope getDeserializedScope();

    public abstract void initialize(@NotNull DeserializationContext deserializationContext);

    public boolean hasDeclaredClassifier(@NotNull Name name) {
        ParameterChecks.checkNotNullParameter(name, "name");
        MemberScope scope = getMemberScope();
        return (scope instanceof DeserializedMemberScope) && ((DeserializedMemberScope) scope).o00OO0O().contains(name);
    }
}
