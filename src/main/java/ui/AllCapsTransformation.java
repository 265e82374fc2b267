/*
 * Text transformation that shows a view's text in upper case, using the locale taken from the
 * context's configuration at construction.
 */
package ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.RestrictTo;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class AllCapsTransformation implements TransformationMethod {
    /**
     * Fixed at construction, so later locale changes in the configuration do not reach this
     * instance.
     */
    public final Locale locale;

    public AllCapsTransformation(Context context) {
        this.locale = context.getResources().getConfiguration().locale;
    }

    /**
     * Nothing to do on focus change, because the result depends only on the text and the locale.
     */
    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // Null text stays null. Otherwise, for example, "istanbul" under a Turkish locale becomes
        // "İSTANBUL", and toString drops any spans.
        if (charSequence != null) {
            return charSequence.toString().toUpperCase(this.locale);
        }
        return null;
    }
}
