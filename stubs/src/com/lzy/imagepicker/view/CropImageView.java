// Stand-in for ImagePicker (com.lzy.imagepicker) in this project: only the crop frame shape is used.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
