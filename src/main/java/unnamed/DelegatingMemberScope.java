/*
 * Forwards every member-scope query to the scope returned by getWorkerScope, after not-null checks
 * on the parameters. Subclasses supply only the worker scope. Because it is fetched again on every
 * call, each query sees whatever scope the subclass returns at that moment. unwrapScope follows a
 * chain of delegating scopes down to the first scope that is not one.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An implementation of {@link MemberScope} which delegates all member scope functionality to the given scope (the worker scope).
 */
public abstract class DelegatingMemberScope implements MemberScope {

    /**
     * Must not return null; every forwarding method below calls it.
     */
    @NotNull
    public abstract MemberScope getWorkerScope();

    @Override
    @NotNull
    public Collection<FunctionDescriptor> getContributedFunctions(@NotNull Name name, @NotNull LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        // The cast changes only the static type; the worker's collection is returned as it is.
        return (Collection<FunctionDescriptor>) getWorkerScope().getContributedFunctions(name, location);
    }

    @Override
    @NotNull
    public Collection<PropertyDescriptor> getContributedVariables(@NotNull Name name, @NotNull LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        return (Collection<PropertyDescriptor>) getWorkerScope().getContributedVariables(name, location);
    }

    @Override
    @Nullable
    public Set<Name> getClassifierNames() {
        // May be null, as the annotation allows; the worker's answer is passed through unchanged.
        return getWorkerScope().getClassifierNames();
    }

    @Override
    @Nullable
    public ClassifierDescriptor getContributedClassifier(@NotNull Name name, @NotNull LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        return getWorkerScope().getContributedClassifier(name, location);
    }

    @Override
    @NotNull
    public Collection<DeclarationDescriptor> getContributedDescriptors(
            @NotNull DescriptorKindFilter kindFilter, @NotNull Function1<? super Name, Boolean> nameFilter
    ) {
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        return getWorkerScope().getContributedDescriptors(kindFilter, nameFilter);
    }

    @Override
    @NotNull
    public Set<Name> getFunctionNames() {
        return getWorkerScope().getFunctionNames();
    }

    @Override
    @NotNull
    public Set<Name> getVariableNames() {
        return getWorkerScope().getVariableNames();
    }

    @NotNull
    public final MemberScope unwrapScope() {
        // Recurses through nested delegates. Example: A wraps B, B wraps a plain scope C, and the
        // call returns C. A cycle of delegating scopes would recurse until the stack overflows.
        return getWorkerScope() instanceof DelegatingMemberScope ? ((DelegatingMemberScope) getWorkerScope()).unwrapScope() : getWorkerScope();
    }
}
