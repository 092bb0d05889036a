/*
 * Binds teacher records into rows of a four-column list: serial number, name, type, and an action
 * cell whose text, colour and click behaviour come from the record's AEO and DDEO status strings.
 * onCreateViewHolder inflates each row from plan_item, and bindItem fills it and picks the action
 * cell's state from a chain of status checks. Only the not-recommended state is clickable: it
 * opens EditTeacherDialog for that record, and a positive answer calls the AdapterActionListener's
 * refresh so the host can reload. The host must be an AppCompatActivity, since the click handler
 * casts the context to reach its fragment manager.
 */
package app.soltarex;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.listeners.IClickListenerWithView;
import pk.gov.valletia.sis.listeners.OnDialogButtonClickListener;
import pk.gov.valletia.sis.models.InsafTeacherSubObject;
import pk.gov.valletia.sis.utils.AppUtil;

public class InsafTeacherAdapter extends BaseListAdapter implements SweetAlertDialog.OnSweetClickListener {
    ArrayList items = new ArrayList();
    String schoolId = "";
    private int rowPosition = 0;
    private AdapterActionListener actionListener;
    private Context context;

    /**
     * Keeps the activity as the context for inflating rows, reading string and colour resources
     * and reaching the fragment manager, so it must be an AppCompatActivity for the request click
     * to work; data is stored here by reference, not copied.
     */
    public InsafTeacherAdapter(Activity activity, LinearLayout.LayoutParams[] params,

                                    ArrayList data, Constants.ListStyle style,
                                IClickListener listener, IClickListenerWithView _provider, AdapterActionListener actionListener, String schoolId) {

        super(activity, params, data, style, listener, _provider);
        context = activity;
        this.actionListener = actionListener;
        items = data;
        this.schoolId = schoolId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the root's layout attributes, so the next line sets
        // RecyclerView params that make each row match the list's width and wrap its content
        // height.
        View v = LayoutInflater.from(context).inflate(R.layout.plan_item, null, false);
        v.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new AeoViewHolder(v);
    }

    @Override
    public void bindItem(final BaseViewHolder holder, final int position, Object obj, boolean flag) {
        // Serials are one-based: position 0 shows 1, position 9 shows 10.
        final int itemSerial = position + 1;

        AeoViewHolder viewHolder = (AeoViewHolder) holder;
        final InsafTeacherSubObject data = (InsafTeacherSubObject) obj;

        viewHolder.serialView.setText(Integer.toString(itemSerial));
        data.getIt_status();

        viewHolder.nameView.setText(data.getIt_name());
        viewHolder.typeView.setText(data.getIt_type());
        viewHolder.typeView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        styleRow(viewHolder, position);
        // The checks run in order and the first match wins, so a record whose DDEO status is yes
        // shows yes even if its AEO status is rejected; each match ignores case against the
        // localized strings.
        if (data.getIt_aeo_status().equalsIgnoreCase(context.getResources().getString(R.string.not_recommended))) {
            viewHolder.actionView.setText(context.getResources().getString(R.string.request));

            viewHolder.actionView.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            // Only this branch sets a click listener and every other branch clears it, since
            // RecyclerView reuses row views and a recycled row would otherwise keep the request
            // action of an earlier record.
            viewHolder.actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();


                    // The dialog gets the bound record itself; the negative button does nothing,
                    // and the positive button asks the host to reload, which
                    // InsafTeacherListFragment does by fetching the teachers again.
                    EditTeacherDialog newFragment = new EditTeacherDialog(data, 2, new OnDialogButtonClickListener() {
                        @Override
                        public void onDialogNegativeButtonClick(int typeId) {

                        }

                        @Override
                        public void onDialogPositiveButtonClick(int typeId) {

                            actionListener.refresh();
                        }
                    });
                    newFragment.show(supportFragmentManager, "");


                }
            });
        } else if (data.getIt_aeo_status().equalsIgnoreCase(context.getResources().getString(R.string.yes)) && AppUtil.getValue(data.getIt_ddeo_status()).isEmpty()) {


            viewHolder.actionView.setText(context.getResources().getString(R.string.pending));
            viewHolder.actionView.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            viewHolder.actionView.setOnClickListener(null);


        } else if (!AppUtil.getValue(data.getIt_ddeo_status()).isEmpty() && data.getIt_ddeo_status().equalsIgnoreCase(context.getResources().getString(R.string.yes))) {
            viewHolder.actionView.setText(context.getResources().getString(R.string.yes));
            viewHolder.actionView.setTextColor(context.getResources().getColor(R.color.green));
            viewHolder.actionView.setOnClickListener(null);
        } else if (!AppUtil.getValue(data.getIt_aeo_status()).isEmpty() && data.getIt_aeo_status().equalsIgnoreCase(context.getResources().getString(R.string.rejected))) {

            viewHolder.actionView.setText(context.getResources().getString(R.string.rejected));

            viewHolder.actionView.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.actionView.setOnClickListener(null);
        } else if (!AppUtil.getValue(data.getIt_ddeo_status()).isEmpty() && data.getIt_ddeo_status().equalsIgnoreCase(context.getResources().getString(R.string.rejected))) {
            viewHolder.actionView.setText(context.getResources().getString(R.string.rejected));
            viewHolder.actionView.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.actionView.setOnClickListener(null);
        } else {
            // Any other status combination leaves the action cell blank and inert, with the
            // default colour restored for a reused row.
            viewHolder.actionView.setText("");
            viewHolder.actionView.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            viewHolder.actionView.setOnClickListener(null);
        }
        viewHolder.actionView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);



    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Closes any SweetAlertDialog that names this adapter as its click listener, with the
        // library's dismiss animation.
        sweetAlertDialog.dismissWithAnimation();

    }

    /**
     * Implemented by the host to reload its data after an edit dialog reports success.
     */
    public interface AdapterActionListener {

        void refresh();
    }

}
