/*
 * Binds TransferApplicantModel records into cards of sixteen text lines, using a plain
 * RecyclerView adapter rather than the app's list base class. onBindViewHolder hands each position
 * to bindItem. bindItem writes every line and passes most optional lines through showLine, which
 * hides the view when the line's key value is empty. The claims line comes from buildClaims, which
 * joins every claim whose flag string isSet accepts. Each optional line gets its visibility set on
 * both branches because holders are recycled, so a line hidden for one applicant has to be shown
 * again for the next.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.TransferApplicantModel;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.ScalingUtil;

/**
 * Read-only cards of transfer applicants with their scores. With withoutDistance set the distance
 * line is hidden and the total leaves the distance score out, for lists whose records carry no
 * distance.
 */
public class TransferApplicantAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Kept by reference and read on every bind and count, so changes the caller makes to this list
     * show up after it notifies the adapter.
     */
    private ArrayList items;
    /**
     * Fixed at construction; it decides both whether the distance line appears and which total is
     * shown.
     */
    private boolean withoutDistance;

    /**
     * Looks up all sixteen views once per inflated card, so binding does no view lookups.
     */
    public class ApplicantViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView schoolView;
        public TextView preferenceView;
        public TextView categoryView;
        public TextView seniorityView;
        public TextView notifiedView;
        public TextView tenureView;
        public TextView qualificationView;
        public TextView serviceView;
        public TextView distanceView;
        public TextView claimsView;
        public TextView meritView;
        public TextView totalView;
        public TextView statusView;
        public TextView previousStatusView;
        public TextView noteView;

        public ApplicantViewHolder(View itemView) {
            super(itemView);

            this.nameView = (TextView) itemView.findViewById(R.id.applicant_name_view);
            this.schoolView = (TextView) itemView.findViewById(R.id.applicant_school_view);
            this.preferenceView = (TextView) itemView.findViewById(R.id.applicant_preference_view);
            this.categoryView = (TextView) itemView.findViewById(R.id.applicant_category_view);
            this.seniorityView = (TextView) itemView.findViewById(R.id.applicant_seniority_view);
            this.notifiedView = (TextView) itemView.findViewById(R.id.applicant_notified_view);
            this.tenureView = (TextView) itemView.findViewById(R.id.applicant_tenure_view);
            this.qualificationView = (TextView) itemView.findViewById(R.id.applicant_qualification_view);
            this.serviceView = (TextView) itemView.findViewById(R.id.applicant_service_view);
            this.distanceView = (TextView) itemView.findViewById(R.id.applicant_distance_view);
            this.claimsView = (TextView) itemView.findViewById(R.id.applicant_claims_view);
            this.meritView = (TextView) itemView.findViewById(R.id.applicant_merit_view);
            this.totalView = (TextView) itemView.findViewById(R.id.applicant_total_view);
            this.statusView = (TextView) itemView.findViewById(R.id.applicant_status_view);
            this.previousStatusView = (TextView) itemView.findViewById(R.id.applicant_previous_status_view);
            this.noteView = (TextView) itemView.findViewById(R.id.applicant_note_view);
        }
    }

    public TransferApplicantAdapter(Activity activity, ArrayList items, boolean withoutDistance) {
        this.activity = activity;
        this.items = items;
        this.withoutDistance = withoutDistance;
    }

    public void bindItem(ApplicantViewHolder holder, int position) {
        // The list must hold TransferApplicantModel objects; anything else fails this cast.
        TransferApplicantModel item = (TransferApplicantModel) items.get(position);

        holder.nameView.setText(activity.getString(R.string.applicant_name,
                AppUtil.getValue(item.getApplicantName()), AppUtil.getValue(item.getPersonalNo())));
        showLine(holder.schoolView, item.getCurrentSchool(), R.string.applicant_school, item.getCurrentSchool());

        // The preference line depends on the applied post, not on the preference itself, so it can
        // show with an empty preference.
        if (AppUtil.getValue(item.getAppliedPost()).isEmpty()) {
            holder.preferenceView.setVisibility(View.GONE);
        } else {
            holder.preferenceView.setText(activity.getString(R.string.applicant_preference,
                    AppUtil.getValue(item.getPreference()), item.getAppliedPost()));
            holder.preferenceView.setVisibility(View.VISIBLE);
        }

        showLine(holder.categoryView, item.getCategory(), R.string.applicant_category, item.getCategory());

        // Prefers seniority_text and falls back to seniority. For example, text "" and seniority
        // "12" give "12", so the line is hidden only when both are empty.
        String seniority = AppUtil.getValue(item.getSeniority_text()).isEmpty()
                ? AppUtil.getValue(item.getSeniority()) : item.getSeniority_text();
        showLine(holder.seniorityView, seniority, R.string.applicant_seniority, seniority,
                AppUtil.getValue(item.getSeniorityNumber()), AppUtil.getValue(item.getSeniorityScore()));
        // Shown only when the description is present, even though the score is the first format
        // argument; the argument order follows the placeholders in the string resource.
        showLine(holder.notifiedView, item.getNotifiedSeniorityNoDescription(), R.string.applicant_notified_seniority,
                AppUtil.getValue(item.getNotifiedSeniorityNoScore()), item.getNotifiedSeniorityNoDescription());

        // Tenure, qualification and service are always shown, even when their values are empty.
        holder.tenureView.setText(activity.getString(R.string.applicant_tenure,
                AppUtil.getValue(item.getTenure()), AppUtil.getValue(item.getTenureScore())));
        holder.qualificationView.setText(activity.getString(R.string.applicant_qualification,
                AppUtil.getValue(item.getQualificationDescription()), AppUtil.getValue(item.getQualificationScore())));
        holder.serviceView.setText(activity.getString(R.string.applicant_service,
                AppUtil.getValue(item.getServiceDescription()), AppUtil.getValue(item.getServiceScore())));

        Double total;
        // Both branches set the distance line's visibility so that reused cards stay correct, and
        // the total matches what is shown: the score without distance whenever the distance line
        // is hidden.
        if (withoutDistance) {
            holder.distanceView.setVisibility(View.GONE);
            total = item.getTotalScoreWithoutDistance();
        } else {
            holder.distanceView.setText(activity.getString(R.string.applicant_distance,
                    AppUtil.getValue(item.getDistance()), AppUtil.getValue(item.getDistanceScore())));
            holder.distanceView.setVisibility(View.VISIBLE);
            total = item.getTotalScoreWithDistance();
        }

        String claims = buildClaims(item);
        // buildClaims returns "" when no claim flag is set, which hides this line.
        showLine(holder.claimsView, claims, R.string.applicant_claims, claims);
        showLine(holder.meritView, item.getMeritScore(), R.string.applicant_merit, item.getMeritScore());
        holder.totalView.setText(activity.getString(R.string.applicant_total, AppUtil.convertTo2Decimal(String.valueOf(total))));

        String status = AppUtil.capitalizeFirstLetter(item.getPreferenceStatus());
        // A rejection reason is appended after " - ". For example, a reason "No vacancy" adds " -
        // No vacancy" to the status text, and the status line then depends on the combined string.
        if (!AppUtil.getValue(item.getRejectedReason()).isEmpty()) {
            status = status + " - " + item.getRejectedReason();
        }
        showLine(holder.statusView, status, R.string.applicant_status, status);
        showLine(holder.previousStatusView, item.getPreviousStatus(), R.string.applicant_previous_status, item.getPreviousStatus());
        showLine(holder.noteView, item.getNote(), R.string.applicant_note, item.getNote());
    }

    /**
     * Shows the formatted line, or hides the view when value is empty.
     */
    private void showLine(TextView view, String value, int formatRes, Object... args) {
        if (AppUtil.getValue(value).isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            // args go through to getString as varargs, so their count and order must match the
            // resource's placeholders. The value that decides visibility does not have to be one
            // of them.
            view.setText(activity.getString(formatRes, args));
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The special cases the applicant claims, each with its score, e.g. "Widow (5), Medical (3)".
     */
    private String buildClaims(TransferApplicantModel item) {
        StringBuilder claims = new StringBuilder();
        addClaim(claims, item.isWidow(), R.string.widow, item.getWidowScore());
        addClaim(claims, item.isDivorce(), R.string.applicant_divorce, item.getDivorceScore());
        addClaim(claims, item.isDisable(), R.string.applicant_disable, item.getDisableScore());
        addClaim(claims, item.getMedical(), R.string.applicant_medical, item.getMedicalScore());
        // The wedlock claim can come from either of two fields: isWedLock is used when set,
        // otherwise getWedlock. So the claim appears when either one is truthy.
        addClaim(claims, isSet(item.isWedLock()) ? item.isWedLock() : item.getWedlock(), R.string.applicant_wedlock, item.getWedlockScore());
        addClaim(claims, item.getCompassionate(), R.string.applicant_compassionate, item.getCompassionateScore());
        return claims.toString();
    }

    private void addClaim(StringBuilder claims, String flag, int labelRes, String score) {
        // An unset flag adds nothing. The separator is written only before the second and later
        // claims, so it never leads.
        if (!isSet(flag)) {
            return;
        }
        if (claims.length() > 0) {
            claims.append(", ");
        }
        claims.append(activity.getString(labelRes)).append(" (").append(AppUtil.getValue(score)).append(")");
    }

    private boolean isSet(String flag) {
        // Trimmed and compared case-insensitively apart from "1". For example, " Yes " and "TRUE"
        // count as set, while "0", "no", "false" and any other text count as unset.
        String value = AppUtil.getValue(flag).trim();
        return value.equals("1") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes");
    }

    @Override
    public ApplicantViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the row's layout params are set on the next line.
        View itemView = View.inflate(activity, R.layout.item_transfer_applicant, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Scaling runs once per card at creation, before the holder looks up its views, rather
        // than on every rebind.
        new ScalingUtil(activity).scaleRootView(itemView);
        return new ApplicantViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates ApplicantViewHolder.
        bindItem((ApplicantViewHolder) holder, position);
    }
}
