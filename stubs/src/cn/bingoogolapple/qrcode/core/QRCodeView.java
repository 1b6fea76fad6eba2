// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode) in this project: a camera view that, while spotting, hands what it decodes to the delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /** How long the camera looks before a frame is decoded. */
    private static final long FRAME_DELAY_MS = 500;

    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;

    private final Runnable decodeFrame = new Runnable() {
        @Override
        public void run() {
            String result = processData();
            if (cameraOpen && spotting && delegate != null && result != null) {
                spotting = false;
                delegate.onScanQRCodeSuccess(result);
            }
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text of the code in front of the camera, or null if there is none. */
    protected abstract String processData();

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
    }

    public void startSpotAndShowRect() {
        spotting = true;
        removeCallbacks(decodeFrame);
        postDelayed(decodeFrame, FRAME_DELAY_MS);
    }

    public void stopSpot() {
        spotting = false;
        removeCallbacks(decodeFrame);
    }

    /** There is no torch. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
