// Stand-in for Android-PickerView (com.bigkoo.pickerview) in this project: wires up the caller's own picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
