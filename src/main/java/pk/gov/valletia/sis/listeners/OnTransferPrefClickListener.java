/*
 * Row callbacks: delete, view applicants, and a tehsil pick carrying district and tehsil ids.
 */
package pk.gov.valletia.sis.listeners;

public interface OnTransferPrefClickListener {

    void onPrefDeleteActionClicked(int position);

    void onViewApplicantsClicked(int position);

    void onTehsilSpinnerSelected(int position, String districtId, String tehsilId);
}
