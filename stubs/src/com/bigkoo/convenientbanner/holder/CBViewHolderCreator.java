// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner) in this project: makes the holders of banner pages.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
