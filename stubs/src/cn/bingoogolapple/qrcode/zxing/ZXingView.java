// Stand-in for BGAQRCode's ZXing view (cn.bingoogolapple.qrcode.zxing) in this project: the camera "sees" the text of the lift.scan setting.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processData() {
        return System.getProperty("lift.scan");
    }
}
