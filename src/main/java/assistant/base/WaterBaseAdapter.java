/*
 * Implements the ListView row-recycling pattern once for every list. A row view is inflated and
 * given a subclass holder only when no recycled view arrives, and the holder travels in the view's
 * tag. Subclasses supply the layout, a fresh holder, the binding of views into that holder, and
 * the filling of data for each position.
 */
package assistant.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView适配器基类：子类给出布局、ViewHolder，初始化控件和填充数据
 */
public abstract class WaterBaseAdapter<T> extends BaseAdapter {
    protected Activity activity;
    protected List<T> list;

    public WaterBaseAdapter(Activity activity, List<T> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions and change when items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the layout's root layout params without
            // adding the view, because ListView adds the row itself.
            convertView = activity.getLayoutInflater().inflate(getLayoutId(), parent, false);
            holder = getHolderChild();
            initHolderWidge(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = convertView.getTag();
        }
        // Runs for new and recycled rows alike, so initHolderData must set every view, or a
        // recycled row keeps the previous item's content.
        initHolderData(holder, position);
        return convertView;
    }

    protected abstract int getLayoutId();

    protected abstract Object getHolderChild();

    protected abstract void initHolderWidge(View convertView, Object holder);

    protected abstract void initHolderData(Object holder, int position);
}
