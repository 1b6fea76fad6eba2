/*
 * Builds a titleless message dialog on a transparent window from the dialog_define layout. The
 * Builder collects the title, an HTML message, the button texts and listeners, and an optional
 * color for the negative button; create() applies them all. A button whose text was never set is
 * hidden. A button with text but no listener is shown and does nothing when tapped.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zzy.lift.R;

/**
 * 自定义提示框，用 Builder 创建；按钮的监听自己负责 dismiss
 */
public class DefineDialog extends Dialog {

    public DefineDialog(Context context) {
        super(context);
    }

    /**
     * Each setter returns the Builder so calls can be chained; nothing is built until create.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        /**
         * 0 means keep the layout's color, since create applies only a nonzero value.
         */
        private int cancelColor;
        private String positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 支持 HTML，如 &lt;font color=...&gt;
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DefineDialog create() {
            final DefineDialog dialog = new DefineDialog(context);
            // The feature and background must be set before setContentView. The transparent
            // background removes the default window frame behind the layout.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_define);
            ((TextView) dialog.findViewById(R.id.define_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.define_message)).setText(message == null ? null : Html.fromHtml(message));
            setButton(dialog, R.id.define_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            TextView negative = setButton(dialog, R.id.define_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            // The color is applied even when the negative button is hidden.
            if (cancelColor != 0) {
                negative.setTextColor(cancelColor);
            }
            return dialog;
        }

        /**
         * Returns the TextView in both cases, so create can style the negative button even when it
         * is hidden.
         */
        private TextView setButton(final DefineDialog dialog, int id, String text,
                                   final DialogInterface.OnClickListener listener, final int which) {
            TextView button = (TextView) dialog.findViewById(id);
            if (text == null) {
                button.setVisibility(View.GONE);
                return button;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, as
                        // DialogInterface callbacks do. The dialog stays open unless the listener
                        // dismisses it.
                        listener.onClick(dialog, which);
                    }
                }
            });
            return button;
        }
    }
}
