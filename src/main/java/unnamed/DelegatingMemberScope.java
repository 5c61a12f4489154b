package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An implementation of {@link MemberScope} which delegates all member scope functionality to the given scope (the worker scope).
 */
public abstract class DelegatingMemberScope implements MemberScope {

    @NotNull
    public abstract MemberScope getWorkerScope();

    @Override
    @NotNull
    public Collection<FunctionDescriptor> O000Oo(@NotNull Name name, @NotNull LookupLocation location) {
        ParameterChecks.checkNotNullParameter(name, "name");
        ParameterChecks.checkNotNullParameter(location, "location");
        return (Collection<FunctionDescriptor>) getWorkerScope().O000Oo(name, location);
    }

    @Override
    @NotNull
    public Collection<PropertyDescriptor> Oo00oO(@NotNull Name name, @NotNull LookupLocation location) {
        ParameterChecks.checkNotNullParameter(name, "name");
        ParameterChecks.checkNotNullParameter(location, "location");
        return (Collection<PropertyDescriptor>) getWorkerScope().Oo00oO(name, location);
    }

    @Override
    @Nullable
    public Set<Name> ooOoO0O() {
        return getWorkerScope().ooOoO0O();
    }

    @Override
    @Nullable
    public ClassifierDescriptor oooooOOo(@NotNull Name name, @NotNull LookupLocation location) {
        ParameterChecks.checkNotNullParameter(name, "name");
        ParameterChecks.checkNotNullParameter(location, "location");
        return getWorkerScope().oooooOOo(name, location);
    }

    @Override
    @NotNull
    public Collection<DeclarationDescriptor> o000000o(
            @NotNull DescriptorKindFilter kindFilter, @NotNull Function1<? super Name, Boolean> nameFilter
    ) {
        ParameterChecks.checkNotNullParameter(kindFilter, "kindFilter");
        ParameterChecks.checkNotNullParameter(nameFilter, "nameFilter");
        return getWorkerScope().o000000o(kindFilter, nameFilter);
    }

    @Override
    @NotNull
    public Set<Name> OooO0oo() {
        return getWorkerScope().OooO0oo();
    }

    @Override
    @NotNull
    public Set<Name> ooOoO0oO() {
        return getWorkerScope().ooOoO0oO();
    }

    @NotNull
    public final MemberScope unwrapScope() {
        return getWorkerScope() instanceof DelegatingMemberScope ? ((DelegatingMemberScope) getWorkerScope()).unwrapScope() : getWorkerScope();
    }
}
