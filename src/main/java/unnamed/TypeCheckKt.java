/*
 * Reports whether a type, after unwrap(), is a ConstantType.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TypeCheckKt {
    public static final boolean isConstant(@NotNull TypeWrapper type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        return type.unwrap() instanceof ConstantType;
    }
}
