/*
 * Binds a list of SchoolSBIPStatus records into rows. Each row shows a running number, the school
 * name joined to its EMIS code, and the teacher total. Row styling comes from the base adapter's
 * applyRowStyle. Taps on the name or count cell are passed to ItemClickListener.onItemClick2 with
 * the row position.
 */
package app.soltarex;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.listeners.IClickListenerWithView;
import pk.gov.valletia.sis.models.SchoolSBIPStatus;

public class SchoolSbipAdapter extends BaseListAdapter implements SweetAlertDialog.OnSweetClickListener  {
    private Context context;
    String query = "";
    private ItemClickListener itemClickListener;
    /**
     * The same list reference that is passed to the base adapter constructor.
     */
    ArrayList items = new ArrayList<>();
    private int lastPosition = 0;


    public SchoolSbipAdapter(Activity context, LinearLayout.LayoutParams[] layoutParams, ArrayList items, Constants.ListStyle listStyle, IClickListener clickListener, IClickListenerWithView clickListenerWithView, ItemClickListener itemClickListener) {
        super(context, layoutParams, items, listStyle, clickListener, clickListenerWithView);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.items = items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)  {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the layout params are set explicitly to full width and
        // content height.
        View linearLayout = inflater.inflate(R.layout.item_school_status, null, false);
        linearLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        BaseViewHolder holder = new BaseViewHolder(linearLayout);
        return holder;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, int position, final Object object, boolean isNew) {

        SchoolSBIPStatus status = (SchoolSBIPStatus) object;
        // Numbers start at 1: the row at position 0 shows "1".
        holder.numberText.setText(Integer.toString(position + 1));

        holder.nameText.setText(status.getSchoolName()+ " - "+status.getSchoolEmisCode());

        holder.countText.setText(status.getTotalTeachers());

        // The name is left-aligned and the count right-aligned, both centred vertically.
        holder.nameText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        holder.countText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        applyRowStyle(holder, position);
        // Both cells report the position given at bind time, not the holder's current adapter
        // position.
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick2(position);
            }
        });

        holder.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick2(position);
            }
        });
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }

    /**
     * A callback separate from the base click listeners. It receives the 0-based row position.
     */
    public interface ItemClickListener {
        void onItemClick2(int position);
    }
}
