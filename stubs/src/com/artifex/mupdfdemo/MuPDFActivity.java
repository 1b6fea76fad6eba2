// Stand-in for the MuPDF viewer (com.artifex.mupdfdemo) in this project: shows the name of the PDF it is opened with; renders nothing.
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MuPDFActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setGravity(Gravity.CENTER);
        name.setText(getIntent().getData() == null ? "" : getIntent().getData().getLastPathSegment());
        setContentView(name);
    }
}
