/*
 * Button that is enabled only while every observed EditText is non-empty. observer registers this
 * button as a text watcher on each field and checks once right away; each later edit runs the
 * check again.
 */
package widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 观察输入框的按钮：所有输入框都有内容时才可点击
 */
public class ObserverButton extends AppCompatButton implements TextWatcher {

    private EditText[] editTexts;

    public ObserverButton(Context context) {
        super(context);
    }

    public ObserverButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calling this again adds the watcher to the same fields a second time.
     */
    public void observer(EditText... editTexts) {
        this.editTexts = editTexts;
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(this);
        }
        check();
    }

    private void check() {
        // With no fields passed, the loop is skipped and the button is enabled.
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                setEnabled(false);
                return;
            }
        }
        setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        check();
    }
}
