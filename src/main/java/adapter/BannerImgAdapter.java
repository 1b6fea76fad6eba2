/*
 * Supplies the banner library with the layout and holder for each page: the holder finds its image
 * view once in initView and, on every updateUI, hands the page's string to ImageUtils.loadImage to
 * fill that view.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.zzy.lift.R;

import utils.ImageUtils;

public class BannerImgAdapter implements CBViewHolderCreator {
    @Override
    public Holder createHolder(View itemView) {
        return new Holder<String>(itemView) {
            ImageView imageView;
            LinearLayout layout;
            @Override
            protected void initView(View itemView) {
                layout = (LinearLayout) itemView.findViewById(R.id.ll_img_parent);
                // A non-null getImageView() replaces whatever the parent layout holds with that
                // view; here it returns null, so the layout's own image view is used.
                if(getImageView()!=null){
                    layout.removeAllViews();
                    imageView = getImageView();
                    layout.addView(imageView);

                }else{
                    imageView = (ImageView) itemView.findViewById(R.id.image);
                }

            }

            @Override
            public void updateUI(String data) {
                ImageUtils.loadImage(imageView,data);

            }



        };
    }
    public ImageView getImageView(){
        return null;

    };




    @Override
    public int getLayoutId() {
        return R.layout.layout_banner_img;
    }
}
