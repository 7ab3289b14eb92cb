/*
 * Replacement for the material-dialogs library, whose support-library dependencies are not served
 * here. Only the builder calls the app makes; it hands on to the platform's AlertDialog.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialDialog {
    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder title(int titleRes) {
            builder.setTitle(titleRes);
            return this;
        }

        public Builder content(int contentRes) {
            builder.setMessage(contentRes);
            return this;
        }

        public Builder positiveText(int positiveRes) {
            builder.setPositiveButton(positiveRes, null);
            return this;
        }

        public AlertDialog show() {
            return builder.show();
        }
    }
}
