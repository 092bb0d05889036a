/*
 * Binds each willingness row to three linked spinners, fills them from the row's stored district,
 * tehsil and school ids, and reports user changes upward. Districts come from initialize and
 * tehsils from the database for the chosen district. Schools come from the row's own schoolsInfo,
 * which gains entries only after loadSchools passes a server reply to ItemChangeListener and the
 * row is rebound. The adapter never writes to the rows itself. The change checks in each spinner
 * listener and the reply check in loadSchools all read the ids stored in the row, so the row only
 * moves on when the listener records what it is given.
 */
package app.soltarex;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapters.SpinnerItemAdapter;
import app.data.DbHelper;
import app.network.ApiClient;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.models.SchoolsByTehsilDataObject;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.models.TeacherWillingnessSubObject;
import pk.gov.valletia.sis.models.tfm_schedule_models.SchoolsMainObject;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.ScalingUtil;

/**
 * Willingness rows, each a district, a tehsil and a school spinner. Districts and tehsils come
 * from the database; the schools of a chosen tehsil are fetched from the server. Every change a
 * user makes is reported through ItemChangeListener with the ids as text ("0" when not chosen).
 */
public class WillingnessAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private Context context;
    /**
     * Held by reference and replaced only through updateItems. Every listener reads its row from
     * here by adapter position.
     */
    private ArrayList items;
    private ItemChangeListener listener;
    /**
     * When true, bindItem disables all three spinners, so no selection listener can fire from the
     * user.
     */
    private boolean readOnly;
    /**
     * Starts empty, so rows bound before initialize show only the district hint.
     */
    private ArrayList districts = new ArrayList();

    public interface ItemChangeListener {
        /**
         * The ids arrive as text, with "0" for any level not chosen. arrSchoolModel carries the
         * school list the row should keep, and it is empty when the tehsil or district has just
         * changed.
         */
        void onItemChanged(View view, int position, String district, String tehsil, String school, ArrayList arrSchoolModel);
    }

    public class WillingnessViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public Spinner districtSpinner;
        public Spinner tehsilSpinner;
        public Spinner schoolSpinner;

        /**
         * The listener fields below are instance initializers, so Java assigns them right after
         * super() and before the rest of this constructor; they are therefore not null when
         * attached.
         */
        public WillingnessViewHolder(View itemView) {
            super(itemView);

            this.titleView = (TextView) itemView.findViewById(R.id.willingness_title_view);
            this.districtSpinner = (Spinner) itemView.findViewById(R.id.willingness_district_spinner);
            this.tehsilSpinner = (Spinner) itemView.findViewById(R.id.willingness_tehsil_spinner);
            this.schoolSpinner = (Spinner) itemView.findViewById(R.id.willingness_school_spinner);

            this.districtSpinner.setOnItemSelectedListener(districtListener);
            this.tehsilSpinner.setOnItemSelectedListener(tehsilListener);
            this.schoolSpinner.setOnItemSelectedListener(schoolListener);
        }

        /**
         * Selections are compared with the row's stored ids, so the selections made while binding
         * report nothing.
         */
        private AdapterView.OnItemSelectedListener districtListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int row = getAdapterPosition();
                if (row < 0 || row >= items.size()) return;
                String districtId = selectedId(districtSpinner);
                TeacherWillingnessSubObject item = (TeacherWillingnessSubObject) items.get(row);
                // For example, if bind selects district 5 and the row already stores 5, nothing is
                // reported; with a stored 0 and the hint shown, "0" equals "0" as well.
                if (districtId.equals("" + item.getSttw_district_idFK())) return;

                // A new district empties both lower levels: the tehsil spinner gets that
                // district's tehsils and the school spinner gets only its hint. The report then
                // sends tehsil and school as "0" with no schools.
                fillSpinner(tehsilSpinner, context.getString(R.string.willingness_select_tehsil), loadTehsils(districtId));
                fillSpinner(schoolSpinner, context.getString(R.string.schools_tehsil), new ArrayList());
                listener.onItemChanged(itemView, row, districtId, "0", "0", new ArrayList());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        private AdapterView.OnItemSelectedListener tehsilListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int row = getAdapterPosition();
                if (row < 0 || row >= items.size()) return;
                String tehsilId = selectedId(tehsilSpinner);
                TeacherWillingnessSubObject item = (TeacherWillingnessSubObject) items.get(row);
                if (tehsilId.equals("" + item.getSttw_tehsil_idFK())) return;

                String districtId = selectedId(districtSpinner);
                // The report goes before the fetch, because the reply in loadSchools is kept only
                // if the row's stored tehsil equals tehsilId by the time it arrives.
                fillSpinner(schoolSpinner, context.getString(R.string.schools_tehsil), new ArrayList());
                listener.onItemChanged(itemView, row, districtId, tehsilId, "0", new ArrayList());
                // Choosing the tehsil hint clears the schools without a server call.
                if (!tehsilId.equals("0")) {
                    loadSchools(WillingnessViewHolder.this, row, districtId, tehsilId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        private AdapterView.OnItemSelectedListener schoolListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int row = getAdapterPosition();
                if (row < 0 || row >= items.size()) return;
                String schoolId = selectedId(schoolSpinner);
                TeacherWillingnessSubObject item = (TeacherWillingnessSubObject) items.get(row);
                if (schoolId.equals("" + item.getSttw_school_idFK())) return;

                // The row's current school list is passed along, so the choice is stored together
                // with the list it came from.
                listener.onItemChanged(itemView, row, selectedId(districtSpinner), selectedId(tehsilSpinner),
                        schoolId, schoolsOf(item));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    public WillingnessAdapter(Activity activity, Context context, ArrayList items, ItemChangeListener listener, boolean readOnly) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.readOnly = readOnly;
    }

    /**
     * Loads the districts once; call before the rows are shown.
     */
    public void initialize() {
        // Runs a database query on the calling thread. The result is reused for the district
        // spinner of every row.
        districts = DbHelper.getInstance().loadSectionRows();
    }

    public void updateItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * District "0" means nothing is chosen, so the query is skipped and the tehsil spinner shows
     * only its hint.
     */
    private ArrayList loadTehsils(String districtId) {
        if (districtId.equals("0")) {
            return new ArrayList();
        }
        return DbHelper.getInstance().loadFacilityRows(districtId);
    }

    /**
     * The id of the selected entry, with "0" for the hint or an empty spinner.
     */
    private String selectedId(Spinner spinner) {
        SpinnerItem item = (SpinnerItem) spinner.getSelectedItem();
        // A null id, the "-1" hint and an empty spinner all map to "0", the same value used for an
        // unset id in the rows.
        if (item == null || item.getItem_id() == null || item.getItem_id().equals("-1")) {
            return "0";
        }
        return item.getItem_id();
    }

    /**
     * Keeps only SchoolsByTehsilDataObject entries, and returns an empty list when schoolsInfo is
     * null. toSchoolItems relies on this, since it casts every element.
     */
    private ArrayList schoolsOf(TeacherWillingnessSubObject item) {
        ArrayList schools = new ArrayList();
        if (item.getSchoolsInfo() != null) {
            for (Object school : item.getSchoolsInfo()) {
                if (school instanceof SchoolsByTehsilDataObject) {
                    schools.add(school);
                }
            }
        }
        return schools;
    }

    private ArrayList toSchoolItems(ArrayList schools) {
        ArrayList spinnerItems = new ArrayList();
        for (Object object : schools) {
            SchoolsByTehsilDataObject school = (SchoolsByTehsilDataObject) object;
            // The id is s_id as text, so select can match it against the row's stored school id.
            // The label is the name and EMIS code joined by " - ".
            spinnerItems.add(new SpinnerItem(Integer.toString(school.getS_id()), school.getS_name() + " - " + school.getS_emis_code()));
        }
        return spinnerItems;
    }

    /**
     * Builds a new list with the hint at index 0, so the caller's list is left as it was and real
     * entries sit one place higher.
     */
    private void fillSpinner(Spinner spinner, String hintText, ArrayList items) {
        ArrayList items2 = new ArrayList();
        SpinnerItem hintItem = new SpinnerItem();
        hintItem.setItem_id("-1");
        hintItem.setItem_name(hintText);
        items2.add(hintItem);
        items2.addAll(items);

        SpinnerItemAdapter adapter = new SpinnerItemAdapter(activity, android.R.layout.simple_spinner_dropdown_item, items2, false);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Selects the entry with the given id, or the hint when the id is 0 or not listed.
     */
    private void select(Spinner spinner, ArrayList items, int id) {
        int position = 0;
        if (id > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (("" + id).equals(((SpinnerItem) items.get(i)).getItem_id())) {
                    // Adds one for the hint at index 0. For example, with entries "3" and "7", id
                    // 7 is found at i = 1 and selected at position 2.
                    position = i + 1;
                    break;
                }
            }
        }
        // Passing false selects the entry without animation.
        spinner.setSelection(position, false);
    }

    private HashMap buildTehsilParams(String districtId, String tehsilId) {
        HashMap params = new HashMap<>();
        // Missing preferences fall back to an empty session id and to 0 for markaz and user ids.
        params.put(Constants.KEY_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put("districts_id", districtId);
        params.put("tehsils_id", tehsilId);
        params.put("markazes_id", String.valueOf(AppPreferences.getInt("markazes", 0)));
        params.put("u_id", String.valueOf(AppPreferences.getInt("u_id", 0)));
        return params;
    }

    /**
     * Fetches the schools of the tehsil and hands them to the listener with the row, so the row
     * keeps them for its school spinner. A reply for a row that has since changed tehsil is
     * dropped.
     */
    private void loadSchools(final WillingnessViewHolder holder, final int row, final String districtId, final String tehsilId) {
        try {
            ApiClient.getInstance().sendRequest(buildTehsilParams(districtId, tehsilId), Constants.URL_SCHOOLS_BY_TEHSIL, new IResponseListener() {
                @Override
                public void onResponse(String response) {
                    // The row was guarded as non-negative at selection time, so only a list that
                    // has shrunk since then needs checking here.
                    if (row >= items.size()) return;
                    TeacherWillingnessSubObject item = (TeacherWillingnessSubObject) items.get(row);
                    // A reply for a tehsil the row no longer stores is outdated and is dropped.
                    if (!tehsilId.equals("" + item.getSttw_tehsil_idFK())) return;

                    ArrayList schools = new ArrayList();
                    try {
                        SchoolsMainObject mainObject = new Gson().fromJson(response, SchoolsMainObject.class);
                        if (mainObject != null && mainObject.getData() != null) {
                            schools.addAll(mainObject.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A reply that cannot be parsed leaves the row unchanged and reports
                        // nothing.
                        return;
                    }
                    listener.onItemChanged(holder.itemView, row, districtId, tehsilId, "0", schools);
                    // Rebinding refills the school spinner from the row's schoolsInfo, so the new
                    // schools appear once the listener has stored them.
                    notifyItemChanged(row);
                }

                @Override
                public void onError(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindItem(WillingnessViewHolder holder, int position) {
        TeacherWillingnessSubObject item = (TeacherWillingnessSubObject) items.get(position);
        // Rows are numbered from one in the title, so position 0 shows as 1.
        holder.titleView.setText(context.getString(R.string.willingness_title, position + 1));

        fillSpinner(holder.districtSpinner, context.getString(R.string.select_district), districts);
        // Each spinner is filled before it is selected, since select counts positions in the list
        // just set. The stored ids match the guards in the listeners, so these selections report
        // nothing.
        select(holder.districtSpinner, districts, item.getSttw_district_idFK());

        // Tehsils follow the stored district rather than the spinner. A stored 0 gives an empty
        // list and a tehsil spinner with only its hint.
        ArrayList tehsils = loadTehsils("" + item.getSttw_district_idFK());
        fillSpinner(holder.tehsilSpinner, context.getString(R.string.willingness_select_tehsil), tehsils);
        select(holder.tehsilSpinner, tehsils, item.getSttw_tehsil_idFK());

        ArrayList schools = toSchoolItems(schoolsOf(item));
        fillSpinner(holder.schoolSpinner, context.getString(R.string.schools_tehsil), schools);
        select(holder.schoolSpinner, schools, item.getSttw_school_idFK());

        holder.districtSpinner.setEnabled(!readOnly);
        holder.tehsilSpinner.setEnabled(!readOnly);
        holder.schoolSpinner.setEnabled(!readOnly);
    }

    @Override
    public WillingnessViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = View.inflate(activity, R.layout.item_willingness, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        new ScalingUtil(activity).scaleRootView(itemView);
        return new WillingnessViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((WillingnessViewHolder) holder, position);
    }
}
