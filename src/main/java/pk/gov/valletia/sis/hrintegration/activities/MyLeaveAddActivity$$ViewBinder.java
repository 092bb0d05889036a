/*
 * Generates the view binding for the leave-application screen: `bind` looks up every widget the
 * activity needs in the inflated layout and stores each one in the activity field of the same
 * name. For each widget it calls `finder.findRequiredView` and then `finder.castView`, so a
 * missing id or a view of the wrong class fails at bind time rather than later on first use. The
 * returned `ViewUnbinder` only holds the activity so that the caller can release it. `bind` must
 * run after the layout is set and before any code touches the bound fields.
 */
package pk.gov.valletia.sis.hrintegration.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * The generic bound `T extends MyLeaveAddActivity` lets `bind` write straight into the activity's
 * package-visible fields. A subclass of the activity can reuse this binder without a cast.
 */
public class MyLeaveAddActivity$$ViewBinder<T extends MyLeaveAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Goes through the overridable `createUnbinder` rather than calling `new` directly, so a
        // subclass can supply its own unbinder.
        ViewUnbinder viewUnbinder = createUnbinder(target);
        // Each line follows the same two steps. `findRequiredView` fails if the id is absent from
        // the layout, and `castView` fails if the view is not of the field's class. The `field
        // 'x'` text is used only to name the field in that failure message.
        target.typeSpinner = (SearchableSpinner) finder.castView((View) finder.findRequiredView(source, R.id.typeSpinner, "field 'typeSpinner'"), R.id.typeSpinner, "field 'typeSpinner'");
        target.subTypeSpinner = (SearchableSpinner) finder.castView((View) finder.findRequiredView(source, R.id.subTypeSpinner, "field 'subTypeSpinner'"), R.id.subTypeSpinner, "field 'subTypeSpinner'");
        target.districtSpinner = (SearchableSpinner) finder.castView((View) finder.findRequiredView(source, R.id.districtSpinner, "field 'districtSpinner'"), R.id.districtSpinner, "field 'districtSpinner'");
        // These text views hold the full-day and half-day from/to dates in `yyyy-MM-dd` form, as
        // written by the activity's date listener. The activity attaches click listeners to them
        // to open the date picker.
        target.fromFullLeave = (HelveticaTextView) finder.castView((View) finder.findRequiredView(source, R.id.from_full_leave, "field 'fromFullLeave'"), R.id.from_full_leave, "field 'fromFullLeave'");
        target.toFullLeave = (HelveticaTextView) finder.castView((View) finder.findRequiredView(source, R.id.to_full_leave, "field 'toFullLeave'"), R.id.to_full_leave, "field 'toFullLeave'");
        // The day-count boxes are edit texts that the activity makes read-only after binding.
        // Their wrapping `TextInputLayout`s are bound separately so the activity can hide the
        // whole field, label included.
        target.no_of_days = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.no_of_days, "field 'no_of_days'"), R.id.no_of_days, "field 'no_of_days'");
        target.til_no_of_days = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.til_no_of_days, "field 'til_no_of_days'"), R.id.til_no_of_days, "field 'til_no_of_days'");
        target.fromHalfLeave = (HelveticaTextView) finder.castView((View) finder.findRequiredView(source, R.id.from_half_leave, "field 'fromHalfLeave'"), R.id.from_half_leave, "field 'fromHalfLeave'");
        target.toHalfLeave = (HelveticaTextView) finder.castView((View) finder.findRequiredView(source, R.id.to_half_leave, "field 'toHalfLeave'"), R.id.to_half_leave, "field 'toHalfLeave'");
        target.no_of_daysHalfLeave = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.no_of_days_half_leave, "field 'no_of_daysHalfLeave'"), R.id.no_of_days_half_leave, "field 'no_of_daysHalfLeave'");
        target.til_no_of_daysHalfLeave = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.til_no_of_days_half_leave, "field 'til_no_of_daysHalfLeave'"), R.id.til_no_of_days_half_leave, "field 'til_no_of_daysHalfLeave'");
        target.tilMedicalSuperintendent = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.til_medical_superintendent, "field 'tilMedicalSuperintendent'"), R.id.til_medical_superintendent, "field 'tilMedicalSuperintendent'");
        target.leave_purpose = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.leave_purpose, "field 'leave_purpose'"), R.id.leave_purpose, "field 'leave_purpose'");
        target.edtMedicalSuperintendent = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_MedicalSuperintendent, "field 'edtMedicalSuperintendent'"), R.id.edt_MedicalSuperintendent, "field 'edtMedicalSuperintendent'");
        target.report_back = (HelveticaTextView) finder.castView((View) finder.findRequiredView(source, R.id.report_back, "field 'report_back'"), R.id.report_back, "field 'report_back'");
        target.edtFormSubmissionDate = (HelveticaTextView) finder.castView((View) finder.findRequiredView(source, R.id.edtFormSubmissionDate, "field 'edtFormSubmissionDate'"), R.id.edtFormSubmissionDate, "field 'edtFormSubmissionDate'");
        // Nine attachment buttons. The activity maps each one to an image slot from 1 to 9 in
        // `onClick`.
        target.btnLeaveEntitlement = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btnLeaveEntitlement, "field 'btnLeaveEntitlement'"), R.id.btnLeaveEntitlement, "field 'btnLeaveEntitlement'");
        target.btnMedicalCertificate = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btnMedicalCertificate, "field 'btnMedicalCertificate'"), R.id.btnMedicalCertificate, "field 'btnMedicalCertificate'");
        target.btnEvidenceProofofUmrah = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btnEvidenceProofofUmrah, "field 'btnEvidenceProofofUmrah'"), R.id.btnEvidenceProofofUmrah, "field 'btnEvidenceProofofUmrah'");
        target.btnEvidenceProofofHajj = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btnEvidenceProofofHajj, "field 'btnEvidenceProofofHajj'"), R.id.btnEvidenceProofofHajj, "field 'btnEvidenceProofofHajj'");
        target.btnCopyofPassportVisa = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btnCopyofPassportVisa, "field 'btnCopyofPassportVisa'"), R.id.btnCopyofPassportVisa, "field 'btnCopyofPassportVisa'");
        target.btnSuretyBondAffidavit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btnSuretyBondAffidavit, "field 'btnSuretyBondAffidavit'"), R.id.btnSuretyBondAffidavit, "field 'btnSuretyBondAffidavit'");
        target.btnNoEnquiryNodemandNoAuditParaCertificate = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btnNoEnquiryNodemandNoAuditParaCertificate, "field 'btnNoEnquiryNodemandNoAuditParaCertificate'"), R.id.btnNoEnquiryNodemandNoAuditParaCertificate, "field 'btnNoEnquiryNodemandNoAuditParaCertificate'");
        target.btnNOCSecurityClearance = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btnNOCSecurityClearance, "field 'btnNOCSecurityClearance'"), R.id.btnNOCSecurityClearance, "field 'btnNOCSecurityClearance'");
        target.btnOtherAttachmentsOptional = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btnOtherAttachmentsOptional, "field 'btnOtherAttachmentsOptional'"), R.id.btnOtherAttachmentsOptional, "field 'btnOtherAttachmentsOptional'");
        // Nine thumbnail views, one per attachment slot. Once an image is chosen, the activity
        // hands the matching one to `Utile.loadImageAsBase64` to show it.
        target.imageLeaveEntitlement = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageLeaveEntitlement, "field 'imageLeaveEntitlement'"), R.id.imageLeaveEntitlement, "field 'imageLeaveEntitlement'");
        target.imageMedicalCertificate = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageMedicalCertificate, "field 'imageMedicalCertificate'"), R.id.imageMedicalCertificate, "field 'imageMedicalCertificate'");
        target.imageEvidenceProofofUmrah = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageEvidenceProofofUmrah, "field 'imageEvidenceProofofUmrah'"), R.id.imageEvidenceProofofUmrah, "field 'imageEvidenceProofofUmrah'");
        target.imageEvidenceProofofHajj = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageEvidenceProofofHajj, "field 'imageEvidenceProofofHajj'"), R.id.imageEvidenceProofofHajj, "field 'imageEvidenceProofofHajj'");
        target.imageCopyofPassportVisa = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageCopyofPassportVisa, "field 'imageCopyofPassportVisa'"), R.id.imageCopyofPassportVisa, "field 'imageCopyofPassportVisa'");
        target.imageSuretyBondAffidavit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageSuretyBondAffidavit, "field 'imageSuretyBondAffidavit'"), R.id.imageSuretyBondAffidavit, "field 'imageSuretyBondAffidavit'");
        target.imageNoEnquiryNodemandNoAuditParaCertificate = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageNoEnquiryNodemandNoAuditParaCertificate, "field 'imageNoEnquiryNodemandNoAuditParaCertificate'"), R.id.imageNoEnquiryNodemandNoAuditParaCertificate, "field 'imageNoEnquiryNodemandNoAuditParaCertificate'");
        target.imageNOCSecurityClearance = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageNOCSecurityClearance, "field 'imageNOCSecurityClearance'"), R.id.imageNOCSecurityClearance, "field 'imageNOCSecurityClearance'");
        target.imageOtherAttachmentsOptional = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageOtherAttachmentsOptional, "field 'imageOtherAttachmentsOptional'"), R.id.imageOtherAttachmentsOptional, "field 'imageOtherAttachmentsOptional'");
        // Nine row containers, one per attachment. The activity shows or hides a row depending on
        // the selected leave type.
        target.llLeaveEntitlement = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llLeaveEntitlement, "field 'llLeaveEntitlement'"), R.id.llLeaveEntitlement, "field 'llLeaveEntitlement'");
        target.llMedicalCertificate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llMedicalCertificate, "field 'llMedicalCertificate'"), R.id.llMedicalCertificate, "field 'llMedicalCertificate'");
        target.llEvidenceProofofUmrah = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llEvidenceProofofUmrah, "field 'llEvidenceProofofUmrah'"), R.id.llEvidenceProofofUmrah, "field 'llEvidenceProofofUmrah'");
        target.llEvidenceProofofHajj = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llEvidenceProofofHajj, "field 'llEvidenceProofofHajj'"), R.id.llEvidenceProofofHajj, "field 'llEvidenceProofofHajj'");
        target.llCopyofPassportVisa = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llCopyofPassportVisa, "field 'llCopyofPassportVisa'"), R.id.llCopyofPassportVisa, "field 'llCopyofPassportVisa'");
        target.llSuretyBondAffidavit = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llSuretyBondAffidavit, "field 'llSuretyBondAffidavit'"), R.id.llSuretyBondAffidavit, "field 'llSuretyBondAffidavit'");
        target.llNoEnquiryNodemandNoAuditParaCertificate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNoEnquiryNodemandNoAuditParaCertificate, "field 'llNoEnquiryNodemandNoAuditParaCertificate'"), R.id.llNoEnquiryNodemandNoAuditParaCertificate, "field 'llNoEnquiryNodemandNoAuditParaCertificate'");
        target.llNOCSecurityClearance = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNOCSecurityClearance, "field 'llNOCSecurityClearance'"), R.id.llNOCSecurityClearance, "field 'llNOCSecurityClearance'");
        target.llOtherAttachmentsOptional = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llOtherAttachmentsOptional, "field 'llOtherAttachmentsOptional'"), R.id.llOtherAttachmentsOptional, "field 'llOtherAttachmentsOptional'");
        // The submit button. Its click runs the activity's validation and then the upload.
        target.save = (AppCompatButton) finder.castView((View) finder.findRequiredView(source, R.id.save, "field 'save'"), R.id.save, "field 'save'");
        // Returned to the caller, who keeps it until the screen goes away and then calls `unbind`.
        return viewUnbinder;
    }

    /**
     * A protected hook. A subclass binder can return a different `Unbinder` while keeping all the
     * lookups above.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * A minimal `Unbinder` whose only state is a reference to the bound activity.
     */
    protected static class ViewUnbinder<T extends MyLeaveAddActivity> implements Unbinder {
        private T activity;

        protected ViewUnbinder(T target) {
            this.activity = target;
        }

        @Override
        public void unbind() {
            // Only drops this object's reference to the activity. The view fields set in `bind`
            // are left in place on the activity.
            this.activity = null;
        }
    }
}
