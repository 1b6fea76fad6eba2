/*
 * Wraps another RecyclerView adapter and appends one extra row after its items, used as a footer
 * whose look follows loadState. Every position except the last is passed unchanged to the wrapped
 * adapter for view type, creation and binding. Callers change the footer by calling setLoadState,
 * which redraws the whole list.
 */
package base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zzy.lift.R;

/**
 * 给RecyclerView.Adapter加一个"加载更多"的底部条目
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 加载状态：1正在加载 2加载完成 3已加载到底
     */
    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;

    /**
     * Reserved view type for the footer. The wrapped adapter must not use -1 for its own rows, or
     * those rows would be inflated as footers.
     */
    private static final int TYPE_FOOTER = -1;

    private RecyclerView.Adapter adapter;
    /**
     * Starts as LOADING_COMPLETE, so the footer row exists but shows nothing until another state
     * is set.
     */
    private int loadState = LOADING_COMPLETE;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 10 wrapped items the count is 11, and
        // position 10 returns TYPE_FOOTER.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_footer, parent, false);
            return new FootViewHolder(view);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is detected by holder class rather than by position, since only
        // onCreateViewHolder creates FootViewHolder instances.
        if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Any state value other than the three constants matches no case and leaves the footer
            // views as they were last bound.
            switch (loadState) {
                case LOADING:
                    footViewHolder.pb_loading.setVisibility(View.VISIBLE);
                    footViewHolder.tv_loading.setVisibility(View.VISIBLE);
                    footViewHolder.tv_loading.setText("正在加载...");
                    break;
                case LOADING_COMPLETE:
                    footViewHolder.pb_loading.setVisibility(View.GONE);
                    footViewHolder.tv_loading.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    footViewHolder.pb_loading.setVisibility(View.GONE);
                    footViewHolder.tv_loading.setVisibility(View.VISIBLE);
                    footViewHolder.tv_loading.setText("已经加载到底了");
                    break;
            }
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + 1;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // notifyDataSetChanged rebinds every row, not just the footer, so the new state shows on
        // the next layout pass.
        notifyDataSetChanged();
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pb_loading;
        TextView tv_loading;

        FootViewHolder(View itemView) {
            super(itemView);
            pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_loading);
            tv_loading = (TextView) itemView.findViewById(R.id.tv_loading);
        }
    }
}
