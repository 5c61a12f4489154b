/*
 * Base for package fragments whose contents are read from deserialized metadata. It keeps the
 * storage manager for subclasses. Subclasses must supply a deserialized package scope and an
 * initialize step that takes a deserialization context. It can also tell whether a class name is
 * declared in the package.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;

import org.jetbrains.annotations.NotNull;

public abstract class DeserializedPackageFragment extends BasePackageFragment {
    @NotNull
    public final StorageManager storageManager;

    public DeserializedPackageFragment(@NotNull FqName fqName, @NotNull StorageManager storageManager, @NotNull ModuleDescriptor module) {
        // Java requires the super call first, so null arguments reach the superclass before the
        // checks below can reject them.
        super(module, fqName);
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(module, "module");
        this.storageManager = storageManager;
    }

    @NotNull
    public abstract DeserializedPackageScope getDeserializedScope();

    public abstract void initialize(@NotNull DeserializationContext deserializationContext);

    public boolean hasDeclaredClassifier(@NotNull Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        MemberScope scope = getMemberScope();
        // Only class names known to a DeserializedMemberScope count; any other kind of member
        // scope gives false.
        return (scope instanceof DeserializedMemberScope) && ((DeserializedMemberScope) scope).getClassNames$deserialization().contains(name);
    }
}
