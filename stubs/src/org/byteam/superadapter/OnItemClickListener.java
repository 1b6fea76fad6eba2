// Stand-in for SuperAdapter (org.byteam.superadapter) in this project: a tap on a whole row.
package org.byteam.superadapter;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View itemView, int viewType, int position);
}
