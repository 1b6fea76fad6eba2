// Stand-in for SuperAdapter (org.byteam.superadapter) in this project: picks a row's view type and layout.
package org.byteam.superadapter;

public interface IMulItemViewType<T> {

    int getItemViewType(int position, T t);

    int getLayoutId(int viewType);
}
