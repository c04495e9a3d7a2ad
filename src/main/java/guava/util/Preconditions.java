package guava.util;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public final class Preconditions {

    @NonNullDecl
    public static <T> T checkNotNull(@NonNullDecl T reference)
    {
        // Throws NullPointerException when reference is null.
        reference.getClass();
        return reference;
    }

}
