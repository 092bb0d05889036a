/*
 * Shows candidate transfer schools in a RecyclerView, each row with the school name and code, a
 * transfer message, a select button and a map button. bindSchool styles each row by whether the
 * school has vacant posts. The holder's click handler applies the same test before reporting a
 * selection to the IClickListener. The map button opens the school's coordinates in the Google
 * Maps app, or through AppUtil's browser fallback when that app is missing, and setSchools swaps
 * the backing list and redraws the rows.
 */
package app.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.models.TransferSchoolModel;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.widgets.HelveticaButton;

public class TransferSchoolAdapter extends RecyclerView.Adapter {

    private ArrayList schools;
    private Activity activity;
    private IClickListener itemClickListener;

    public class TransferSchoolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView  schoolNameView, transferMsgView;
        public HelveticaButton selectButton, mapButton;

        public TransferSchoolViewHolder(View itemView) {
            super(itemView);
            schoolNameView = (TextView) itemView.findViewById(R.id.school_title);
            transferMsgView = (TextView) itemView.findViewById(R.id.transfer_msg);
            selectButton = (HelveticaButton) itemView.findViewById(R.id.btn_select);
            mapButton=itemView.findViewById(R.id.btn_map);
            selectButton.setOnClickListener(this);
            mapButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns a negative value while the row has no bound position, and
            // the list may have shrunk since binding, so out-of-range positions are ignored.
            int position = getAdapterPosition();
            if (position < 0 || position >= schools.size())
                return;
            TransferSchoolModel schoolModel = (TransferSchoolModel) schools.get(position);
            if(view.getId()==R.id.btn_select) {
                // Schools with a null or empty vacancy list only show their transfer message as a
                // toast; the listener is called only when posts exist.
                if (schoolModel.getVacantPostsList() == null || schoolModel.getVacantPostsList().size() == 0) {
                    Toast.makeText(activity, schoolModel.getTransferMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                itemClickListener.onItemClick(position);
            }
            else if(view.getId()==R.id.btn_map){
                // Builds a geo URI that searches the latitude,longitude pair and labels the pin
                // with the URL-encoded school name in parentheses, in the form
                // geo:0,0?q=lat,lng(name).
                Uri mGmmIntentUri = Uri.parse("geo:0,0?q="+schoolModel.getLat()+","+schoolModel.getLng()+"("+Uri.encode(schoolModel.getSchoolName())+")");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, mGmmIntentUri);
                // Restricting the intent to the Maps package makes startActivity throw
                // ActivityNotFoundException when that app is absent, which triggers the browser
                // fallback; any other exception is ignored.
                mapIntent.setPackage("com.google.android.apps.maps");
                try
                {
                    activity.startActivity(mapIntent);
                }
                catch(ActivityNotFoundException ex)
                {
                    // Google Maps app is not installed, fall back to the browser
                    AppUtil.openGoogleMapsInWebBrowser(activity,schoolModel.getLat(),schoolModel.getLng());
                }catch (Exception exp){}

            }
        }
    }

    public TransferSchoolAdapter(Activity activity, ArrayList schools, IClickListener itemClickListener) {
        this.activity = activity;
        this.schools = schools;
        this.itemClickListener = itemClickListener;
    }

    public void bindSchool(TransferSchoolViewHolder holder, int position)
    {
        TransferSchoolModel school = (TransferSchoolModel) schools.get(position);

        holder.schoolNameView.setText(school.getSchoolName()+" ("+school.getSchoolEmisCode()+")");
        holder.transferMsgView.setText(school.getTransferMsg());

        // Both branches set color and visibility because holders are recycled; without the else
        // branch a reused row could keep the red text and hidden select button of another school.
        if (school.getVacantPostsList() == null || school.getVacantPostsList().size() == 0) {
            holder.transferMsgView.setTextColor(Color.RED);
            holder.selectButton.setVisibility(View.GONE);
        } else {
            holder.transferMsgView.setTextColor(activity.getResources().getColor(R.color.button));
            holder.selectButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public TransferSchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the layout root's own layout attributes are not applied;
        // the view is scaled once per holder here rather than on every bind.
        View view = View.inflate(activity, R.layout.transfer_school_item_view, null);
        new ScalingUtil(activity).scaleRootView(view);

        TransferSchoolViewHolder viewHolder = new TransferSchoolViewHolder(view);
        return viewHolder;
    }

    public void setSchools(ArrayList schools) {
        this.schools = schools;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return schools.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSchool((TransferSchoolViewHolder) holder, position);
    }
}
