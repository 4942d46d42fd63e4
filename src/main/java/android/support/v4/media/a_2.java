package android.support.v4.media;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * The project's own small resource helper.
 */
public final class a_2 {

    /**
     * Returns the string array arrayId of ctx's resources, checked non-null with message.
     */
    public static String[] j(Context ctx, int arrayId, String message) {
        String[] stringArray = ctx.getResources().getStringArray(arrayId);
        Intrinsics.checkNotNullExpressionValue(stringArray, message);
        return stringArray;
    }
}
