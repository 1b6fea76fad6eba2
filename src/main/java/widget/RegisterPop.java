/*
 * Popup that offers login, profile-completion and close actions and forwards each tap to an
 * optional Listener. The views are bound in initLayout, an override of the CommentPopUtils hook
 * that receives the popup's view. One onClick serves all three controls and switches on the view
 * id.
 */
package widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zzy.lift.R;

import utils.CommentPopUtils;

public class RegisterPop extends CommentPopUtils implements View.OnClickListener {

    private TextView tv_login;
    private Button btn_perfect;
    private ImageView iv_close;
    private Listener listener;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public RegisterPop(View view, Context mContext, int width, int height) {
        super(view, mContext, width, height);
    }


    @Override
    public void initLayout(View view, Context mContext) {
        tv_login = (TextView) view.findViewById(R.id.tv_login);
        btn_perfect = (Button) view.findViewById(R.id.btn_perfect);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);

        tv_login.setOnClickListener(this);
        btn_perfect.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes before the dispatch, so the popup closes even when no listener is set. A
        // callback can then open another screen without this popup still showing.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_login:
                if(listener !=null){
                    listener.login();
                }
                break;
            case R.id.btn_perfect:
                if(listener !=null){
                    listener.perfect();
                }
                break;
            case R.id.iv_close:
                if(listener !=null){
                    listener.login();
                }
                break;
        }
    }

    /**
     * Callbacks chosen by onClick: tv_login and iv_close both lead to login(), and btn_perfect
     * leads to perfect().
     */
    public interface Listener{
        void login();
        void perfect();
    }
}
