/*
 * Numeric-only input limited to six characters. setFilters replaces any filters set earlier,
 * including one from an XML maxLength.
 */
package widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 6 位短信验证码输入框
 */
public class InputVerifyCodeEditText extends AppCompatEditText {

    public InputVerifyCodeEditText(Context context) {
        this(context, null);
    }

    public InputVerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
}
