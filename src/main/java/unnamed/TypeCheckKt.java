package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TypeCheckKt {
    public static final boolean isConstant(@NotNull TypeWrapper type) {
        ParameterChecks.checkNotNullParameter(type, "<this>");
        return type.unwrap() instanceof ConstantType;
    }
}
