/*
 * Edits transfer preferences as cards, each with district and tehsil spinners and, once a post is
 * set, its post, school and status. Districts load once in the constructor and every card shares
 * them. Picking a district reloads that card's tehsils from DbHelper, while picking a tehsil,
 * deleting or viewing applicants reports the card position to the OnTransferPrefClickListener.
 * Binding calls setSelection, which fires the same spinner callbacks, so each bind and refresh
 * path raises ignoreSelection first and a delayed handler lowers it. Stored districts and tehsils
 * are preselected and locked.
 */
package app.adapters;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.data.DbHelper;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.listeners.OnTransferPrefClickListener;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.models.TransferPrefModel;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.views.teachers.OpenTransferApplicationFragment;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

public class TransferPrefAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private ArrayList prefs;
    private OnTransferPrefClickListener listener;
    /**
     * District rows from DbHelper, minus the user's own district when hasDefaultDistrict is set.
     * loadDistricts fills it once, and each district spinner gets a copy behind a hint row, so
     * spinner position equals list index plus one.
     */
    private ArrayList districts;
    private boolean hasDefaultDistrict = true;
    /**
     * Set from the constructor's canAdd argument; together with the list size it decides whether
     * delete buttons show.
     */
    private boolean canDelete = true;
    private boolean spouseMode = false;
    /**
     * Read only in spouse mode, to preselect the district that the fragment reports.
     */
    OpenTransferApplicationFragment fragment;

    // onItemSelected is also fired when setSelection is called from code, and the two cases
    // cannot be told apart, so this flag makes the listeners ignore selections while rows are
    // being bound; a delayed handler clears it again
    private boolean ignoreSelection = true;

    /**
     * Holds one card's views. Its spinner and button listeners are attached once here and use the
     * holder's current adapter position when they fire, because the holder is reused for other
     * positions.
     */
    public class TransferPrefViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout rowContainer;
        public LinearLayout headerRow;
        public LinearLayout tehsilRow;
        public LinearLayout statusRow;
        public LinearLayout reasonRow;
        public LinearLayout actionRow;
        public TextView districtLabel;
        public Spinner districtSpinner;
        public Spinner tehsilSpinner;
        public HelveticaEditText postField;
        public HelveticaEditText schoolField;
        public HelveticaEditText statusField;
        public TextView preferenceTitle;
        public TextView deleteButton;
        public TextView viewApplicantsButton;

        public TransferPrefViewHolder(View itemView) {
            super(itemView);

            this.rowContainer = (LinearLayout) itemView.findViewById(R.id.row_container);
            this.headerRow = (LinearLayout) itemView.findViewById(R.id.header_row);
            this.tehsilRow = (LinearLayout) itemView.findViewById(R.id.tehsil_row);
            this.statusRow = (LinearLayout) itemView.findViewById(R.id.status_row);
            this.reasonRow = (LinearLayout) itemView.findViewById(R.id.reason_row);
            this.actionRow = (LinearLayout) itemView.findViewById(R.id.action_row);
            this.districtLabel = (TextView) itemView.findViewById(R.id.district_label_view);
            this.districtSpinner = (Spinner) itemView.findViewById(R.id.district_spinner);
            this.tehsilSpinner = (Spinner) itemView.findViewById(R.id.tehsil_spinner);
            this.postField = (HelveticaEditText) itemView.findViewById(R.id.post_field);
            this.schoolField = (HelveticaEditText) itemView.findViewById(R.id.school_field);
            this.statusField = (HelveticaEditText) itemView.findViewById(R.id.status_field);

            this.preferenceTitle = (TextView) itemView.findViewById(R.id.preference_title_view);
            this.deleteButton = (TextView) itemView.findViewById(R.id.delete_button);
            this.viewApplicantsButton = (TextView) itemView.findViewById(R.id.view_applicant_button);

            this.districtSpinner.setOnItemSelectedListener(districtListener);
            this.tehsilSpinner.setOnItemSelectedListener(tehsilListener);
            this.deleteButton.setOnClickListener(this);
            this.viewApplicantsButton.setOnClickListener(this);
        }

        /**
         * Hides the tehsil row together with the status, reason and action rows; showPostDetails
         * restores the same four.
         */
        public void hidePostDetails() {
            tehsilRow.setVisibility(View.GONE);
            statusRow.setVisibility(View.GONE);
            reasonRow.setVisibility(View.GONE);
            actionRow.setVisibility(View.GONE);
        }

        public void showPostDetails() {
            tehsilRow.setVisibility(View.VISIBLE);
            statusRow.setVisibility(View.VISIBLE);
            reasonRow.setVisibility(View.VISIBLE);
            actionRow.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // A tap while the list is being updated has no position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Both buttons report the current adapter position, which matches the index in prefs
            // that bindItem used for this card.
            if (v.getId() == R.id.delete_button) {
                listener.onPrefDeleteActionClicked(getAdapterPosition());
            } else if (v.getId() == R.id.view_applicant_button) {
                listener.onViewApplicantsClicked(getAdapterPosition());
            }
        }

        private AdapterView.OnItemSelectedListener districtListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (ignoreSelection) return;

                Log.d("BinderDebug", "Inside districtItemSelectedListener=");
                // The selected item may be the hint, whose id is "-1"; that id is passed to
                // loadFacilityRows like any other.
                SpinnerItem districtSelected = (SpinnerItem) districtSpinner.getSelectedItem();
                ArrayList tehsils = DbHelper.getInstance().loadFacilityRows(districtSelected.getItem_id());
                // When exactly one tehsil comes back, fillSpinner preselects it, and that
                // selection can reach tehsilListener and report it.
                outerAdapter().fillSpinner(tehsilSpinner, "Select Tehsil", tehsils);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        private AdapterView.OnItemSelectedListener tehsilListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (ignoreSelection) return;

                Log.d("BinderDebug", "Inside tehsilItemSelectedListener=");
                // The card position and both current ids go to the listener; either id can be the
                // hint's "-1" when nothing real is chosen.
                int adapterPosition = getAdapterPosition();
                String distId = ((SpinnerItem) districtSpinner.getSelectedItem()).getItem_id();
                String tehId = ((SpinnerItem) tehsilSpinner.getSelectedItem()).getItem_id();
                listener.onTehsilSpinnerSelected(adapterPosition, distId, tehId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        /**
         * Gives the holder's listeners an explicit reference to the enclosing adapter, used to
         * call fillSpinner.
         */
        final TransferPrefAdapter outerAdapter() {
            return TransferPrefAdapter.this;
        }
    }

    /**
     * The flags must be assigned before loadDistricts runs, because it reads hasDefaultDistrict
     * and spouseMode.
     */
    public TransferPrefAdapter(Activity activity, OpenTransferApplicationFragment fragment, ArrayList prefs, boolean hasDefaultDistrict, boolean canAdd, OnTransferPrefClickListener listener, boolean spouseMode) {
        this.activity = activity;
        this.prefs = prefs;
        this.listener = listener;
        this.hasDefaultDistrict = hasDefaultDistrict;
        this.canDelete = canAdd;
        this.spouseMode = spouseMode;
        this.fragment = fragment;
        loadDistricts();
    }

    /**
     * Maps a numeric district id to its spinner position. Ids are parsed as ints; a match at list
     * index i returns i + 1 to skip the hint row, and no match returns -1. With ids 12, 7 and 30,
     * id 7 gives 2. A non-numeric id makes parseInt throw.
     */
    private int findDistrictPosition(int position) {
        for (int i = 0; i < districts.size(); i++) {
            SpinnerItem districtSpinnerItem = (SpinnerItem) districts.get(i);
            int position2 = Integer.parseInt(districtSpinnerItem.getItem_id());
            if (position2 == position) {
                return i+1;
            }
        }
        return -1;
    }

    private void loadDistricts() {
        districts = DbHelper.getInstance().loadSectionRows();
        if (hasDefaultDistrict) {
            // The stored district is an int preference, turned into a string to compare with item
            // ids; a missing value reads as 0.
            String userDistrict = "" + AppPreferences.getInt("districts", 0);
            int index = AppUtil.getIndex(districts, userDistrict);
            // The getIndex result is treated as one-based: a result of 4 removes list element 3.
            districts.remove(index - 1);
        }
        // spouseMode is only logged here; the district list is the same in both modes.
        if (spouseMode) {
            Log.e(getClass().getName(), "in adapter this.wedlockOptionChecked = " + spouseMode);
        }
    }

    private void fillSpinner(Spinner spinner, String hintText, ArrayList items) {
        // Works on a copy, so adding the hint never changes the caller's list, which for districts
        // is shared by every card.
        ArrayList items2 = new ArrayList();
        items2.addAll(items);

        if (hintText!= null && !hintText.isEmpty()) {
            SpinnerItem hintItem = new SpinnerItem();
            hintItem.setItem_id("-1");
            hintItem.setItem_name(hintText);
            // The hint goes first with id "-1", which the listeners see when it is selected.
            items2.add(0, hintItem);
        }

        SpinnerItemAdapter adapter = new SpinnerItemAdapter(activity, android.R.layout.simple_spinner_dropdown_item, items2, false);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // The size includes the hint, so with a hint this preselects the only real entry. Every
        // call here passes a hint; without one it would pick the second of two items.
        if (items2.size() == 2) {
            spinner.setSelection(1);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Spinners are refilled on every bind because holders are recycled; each setSelection here can
     * fire the listeners, so binding sets ignoreSelection first.
     */
    public void bindItem(TransferPrefViewHolder holder, int position) {
        Log.d("BinderDebug", "Inside onBindViewHolder=" + position);
        suppressSelectionTemporarily();

        TransferPrefModel item = (TransferPrefModel) prefs.get(position);
        // Numbered from the position at bind time, so titles change after inserts or deletions
        // only when rows are rebound.
        holder.preferenceTitle.setText("Preference " + (position + 1));

        if (spouseMode)
            holder.districtLabel.setText("Spouse district");
        else
            holder.districtLabel.setText("District");


        // fill districts spinner and tehsis spinner
        fillSpinner(holder.districtSpinner, "Select District", districts);
        // Resets the tehsil spinner to just its hint, so a recycled holder does not show the
        // previous card's tehsils.
        fillSpinner(holder.tehsilSpinner, "Select Tehsil", new ArrayList());

        // Fill post details if any
        ArrayList tehsils = null;
        if (!AppUtil.getValue(item.getDistrictId()).isEmpty()) {
            // The getIndex result goes straight to setSelection. Because it is one past the list
            // index, it lands on the same item in a spinner whose position 0 is the hint. A stored
            // district is then locked.
            int index = AppUtil.getIndex(districts, item.getDistrictId());
            holder.districtSpinner.setSelection(index);
            holder.districtSpinner.setEnabled(false);

            tehsils = DbHelper.getInstance().loadFacilityRows(item.getDistrictId());
            fillSpinner(holder.tehsilSpinner, "Select Tehsil", tehsils);
        } else {
            // spouse mode without a district: preselect the fragment's district, disable the
            // district spinner and load that district's tehsils
            if (spouseMode == true) {
                // fragment.getSelectedDistrictId returns a district id. findDistrictPosition maps
                // it to a spinner position, and its string form is used to load the tehsils.
                int selectedDistrictIndex = fragment.getSelectedDistrictId();
                Log.e(getClass().getName(), "selectedDistrictIndex = " + selectedDistrictIndex);
                holder.districtSpinner.setSelection(findDistrictPosition(selectedDistrictIndex));
                holder.districtSpinner.setEnabled(false);
                tehsils = DbHelper.getInstance().loadFacilityRows(selectedDistrictIndex + "");
                fillSpinner(holder.tehsilSpinner, "Select Tehsil", tehsils);
            } else {
                // Free choice: tehsils stays null and the tehsil spinner keeps only its hint.
                holder.districtSpinner.setEnabled(true);
            }
        }
        if (!AppUtil.getValue(item.getTehsilId()).isEmpty()) {
            // The stored tehsil is looked up in the same list that just filled the tehsil spinner,
            // and the spinner is then locked.
            int index = AppUtil.getIndex(tehsils, item.getTehsilId());
            holder.tehsilSpinner.setSelection(index);
            holder.tehsilSpinner.setEnabled(false);
        } else {
            holder.tehsilSpinner.setEnabled(true);
        }

        // Post details show only when a post id is stored. The status goes through
        // AppUtil.capitalizeFirstLetter, followed by " - " and the reason when one is stored.
        if (!AppUtil.getValue(item.getPostId()).isEmpty()) {
            holder.schoolField.setText(item.getPostName());
            holder.postField.setText(item.getSchoolName() + " (" + item.getSchoolEmisCode() + ")");
            String reason = item.getStatusReason();
            if (AppUtil.getValue(reason).isEmpty()) {
                holder.statusField.setText(AppUtil.capitalizeFirstLetter(item.getStatus()));
            } else {
                String status = AppUtil.capitalizeFirstLetter(item.getStatus()) + " - " + reason;
                holder.statusField.setText(status);
            }

            holder.showPostDetails();
        } else {
            holder.hidePostDetails();
        }

        // A single preference cannot be deleted. INVISIBLE rather than GONE keeps the button's
        // space in the layout.
        if (prefs.size() > 1 && canDelete) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public TransferPrefViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = View.inflate(activity, R.layout.item_transfer_pref, null);
        // Inflated without a parent, then scaled by ScalingUtil before the holder looks up its
        // views and attaches listeners.
        new ScalingUtil(activity).scaleRootView(itemView);
        TransferPrefViewHolder vh = new TransferPrefViewHolder(itemView);
        return vh;
    }

    @Override
    public int getItemCount() {
        return prefs.size();
    }

    /**
     * Inserts the last row and rebinds the rows before it, whose delete buttons depend on the list
     * size, muting the spinner callbacks that the binds trigger.
     */
    public void onItemInserted() {
        suppressSelectionTemporarily();
        notifyItemInserted(prefs.size() - 1);
        notifyItemRangeChanged(0, prefs.size() - 1);
    }

    /**
     * Both refresh methods mute the spinner callbacks and then rebind every card; they do the same
     * thing.
     */
    public void refreshAll() {
        suppressSelectionTemporarily();
        notifyDataSetChanged();
    }

    public void resetAndRefresh() {
        suppressSelectionTemporarily();
        notifyDataSetChanged();
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must run on a thread that has
     * one, such as the main thread. Earlier timers are not cancelled, so the flag drops 2500 ms
     * after the earliest pending call. For example, calls at 0 and 2000 ms lower it at 2500 ms,
     * half a second after the second call.
     */
    public void suppressSelectionTemporarily() {
        ignoreSelection = true;

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("BinderDebug", "Flag expired");
                ignoreSelection = false;
            }
        }, 2500);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TransferPrefViewHolder) holder, position);
    }
}
