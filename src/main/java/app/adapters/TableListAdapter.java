package app.adapters;
import androidx.recyclerview.widget.RecyclerView;
public abstract class TableListAdapter extends RecyclerView.Adapter<TableListAdapter.BaseViewHolder> {
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(android.view.View v) { super(v); }
    }
    public static class AeoViewHolder extends BaseViewHolder {
        public AeoViewHolder(android.view.View v) { super(v); }
    }
}
