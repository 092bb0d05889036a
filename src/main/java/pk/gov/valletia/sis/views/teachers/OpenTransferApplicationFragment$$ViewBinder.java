/*
 * Connects OpenTransferApplicationFragment to its layout. bind looks up each id in turn through
 * the Finder and casts the view into the matching field of the target. For the eleven views that
 * also have a handler, it sets a debouncing click listener that calls the target's method. Those
 * eleven views are also stored in a BindingHolder, which bind returns; its unbind later removes
 * the listeners and drops the stored references. Fields and methods are reached directly, so none
 * of them can be private in the fragment.
 */
package pk.gov.valletia.sis.views.teachers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pk.gov.valletia.sis.R;

/**
 * Binds the annotated fields and click handlers of OpenTransferApplicationFragment. Every id is
 * required, so the layout must hold each of them with a view of the field's type.
 */
public class OpenTransferApplicationFragment$$ViewBinder<T extends OpenTransferApplicationFragment> implements ViewBinder<T> {
    /**
     * source is the object the Finder searches; the target's fields are filled from it. Lookups
     * run in the order written, and the first missing id or wrong view type stops binding with
     * that entry's description. Fields assigned before such a failure stay set, and no holder is
     * returned to undo them.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created first, through the overridable factory, so that each listener view
        // can be recorded as soon as it is found.
        BindingHolder holder = createBindingHolder(target);
        // One local is reused for every lookup. Only views stored in the holder outlive the next
        // assignment.
        View view;
        // The description names both the field and the method. A failure message then shows every
        // use of this id.
        view = finder.findRequiredView(source, R.id.tvWillingness, "field 'tvWillingness' and method 'loadWillingnessDialog'");
        target.tvWillingness = finder.castView(view, R.id.tvWillingness, "field 'tvWillingness'");
        // Only views that get a listener are recorded here. Views bound to fields alone are never
        // touched by unbind.
        holder.tvWillingness = view;
        // DebouncingOnClickListener drops quick repeat clicks before doClick runs, so one tap
        // calls loadWillingnessDialog at most once. The anonymous listener keeps the target
        // reachable until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loadWillingnessDialog();
            }
        });
        // Views without a handler get only a lookup and a cast, with a description that names the
        // field alone.
        view = finder.findRequiredView(source, R.id.disabilityDocAttachedView, "field 'disabilityDocAttachedView'");
        target.disabilityDocAttachedView = finder.castView(view, R.id.disabilityDocAttachedView, "field 'disabilityDocAttachedView'");
        // Click on this view calls disabilityDocActionView. Its field name and method name differ,
        // which the description records.
        view = finder.findRequiredView(source, R.id.disabilityDocumentActionView, "field 'disabilityDocumentActionView' and method 'disabilityDocActionView'");
        target.disabilityDocumentActionView = finder.castView(view, R.id.disabilityDocumentActionView, "field 'disabilityDocumentActionView'");
        holder.disabilityDocumentActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.disabilityDocActionView();
            }
        });
        view = finder.findRequiredView(source, R.id.disabilityDocLabelView, "field 'disabilityDocLabelView'");
        target.disabilityDocLabelView = finder.castView(view, R.id.disabilityDocLabelView, "field 'disabilityDocLabelView'");
        view = finder.findRequiredView(source, R.id.medicalDocAttachedView, "field 'medicalDocAttachedView'");
        target.medicalDocAttachedView = finder.castView(view, R.id.medicalDocAttachedView, "field 'medicalDocAttachedView'");
        view = finder.findRequiredView(source, R.id.medicalDocLabelView, "field 'medicalDocLabelView'");
        target.medicalDocLabelView = finder.castView(view, R.id.medicalDocLabelView, "field 'medicalDocLabelView'");
        view = finder.findRequiredView(source, R.id.messageMaritalStatus, "field 'messageMaritalStatus'");
        target.messageMaritalStatus = finder.castView(view, R.id.messageMaritalStatus, "field 'messageMaritalStatus'");
        view = finder.findRequiredView(source, R.id.transferPhaseMsgView, "field 'transferPhaseMsgView'");
        target.transferPhaseMsgView = finder.castView(view, R.id.transferPhaseMsgView, "field 'transferPhaseMsgView'");
        // Click calls addPreferenceButtonClick. The view is also kept for unbind.
        view = finder.findRequiredView(source, R.id.addPrefActionView, "field 'addPrefActionView' and method 'addPreferenceButtonClick'");
        target.addPrefActionView = finder.castView(view, R.id.addPrefActionView, "field 'addPrefActionView'");
        holder.addPrefActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addPreferenceButtonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.attachedDocLabelView, "field 'attachedDocLabelView'");
        target.attachedDocLabelView = finder.castView(view, R.id.attachedDocLabelView, "field 'attachedDocLabelView'");
        view = finder.findRequiredView(source, R.id.compassionateRadioButton, "field 'compassionateRadioButton'");
        target.compassionateRadioButton = finder.castView(view, R.id.compassionateRadioButton, "field 'compassionateRadioButton'");
        // Click calls deleteButtonClicked.
        view = finder.findRequiredView(source, R.id.deleteActionButton, "field 'deleteActionButton' and method 'deleteButtonClicked'");
        target.deleteActionButton = finder.castView(view, R.id.deleteActionButton, "field 'deleteActionButton'");
        holder.deleteActionButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteButtonClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.disabilityDocLayout, "field 'disabilityDocLayout'");
        target.disabilityDocLayout = finder.castView(view, R.id.disabilityDocLayout, "field 'disabilityDocLayout'");
        view = finder.findRequiredView(source, R.id.disabilityOptionCheckbox, "field 'disabilityOptionCheckbox'");
        target.disabilityOptionCheckbox = finder.castView(view, R.id.disabilityOptionCheckbox, "field 'disabilityOptionCheckbox'");
        view = finder.findRequiredView(source, R.id.disabilityUnavailableReasonTextView, "field 'disabilityUnavailableReasonTextView'");
        target.disabilityUnavailableReasonTextView = finder.castView(view, R.id.disabilityUnavailableReasonTextView, "field 'disabilityUnavailableReasonTextView'");
        // Each document row has the same pattern: an action view with a handler, plus attached,
        // label and layout views bound only to fields.
        view = finder.findRequiredView(source, R.id.documentOneActionView, "field 'documentOneActionView' and method 'documentOneActionViewClicked'");
        target.documentOneActionView = finder.castView(view, R.id.documentOneActionView, "field 'documentOneActionView'");
        holder.documentOneActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.documentOneActionViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.documentOneAttachedView, "field 'documentOneAttachedView'");
        target.documentOneAttachedView = finder.castView(view, R.id.documentOneAttachedView, "field 'documentOneAttachedView'");
        view = finder.findRequiredView(source, R.id.documentOneLabelView, "field 'documentOneLabelView'");
        target.documentOneLabelView = finder.castView(view, R.id.documentOneLabelView, "field 'documentOneLabelView'");
        view = finder.findRequiredView(source, R.id.documentOneLayout, "field 'documentOneLayout'");
        target.documentOneLayout = finder.castView(view, R.id.documentOneLayout, "field 'documentOneLayout'");
        // Click calls documentTwoActionViewClicked, the counterpart of
        // documentOneActionViewClicked above.
        view = finder.findRequiredView(source, R.id.documentTwoActionView, "field 'documentTwoActionView' and method 'documentTwoActionViewClicked'");
        target.documentTwoActionView = finder.castView(view, R.id.documentTwoActionView, "field 'documentTwoActionView'");
        holder.documentTwoActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.documentTwoActionViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.documentTwoAttachedView, "field 'documentTwoAttachedView'");
        target.documentTwoAttachedView = finder.castView(view, R.id.documentTwoAttachedView, "field 'documentTwoAttachedView'");
        view = finder.findRequiredView(source, R.id.documentTwoLabelView, "field 'documentTwoLabelView'");
        target.documentTwoLabelView = finder.castView(view, R.id.documentTwoLabelView, "field 'documentTwoLabelView'");
        view = finder.findRequiredView(source, R.id.documentTwoLayout, "field 'documentTwoLayout'");
        target.documentTwoLayout = finder.castView(view, R.id.documentTwoLayout, "field 'documentTwoLayout'");
        view = finder.findRequiredView(source, R.id.documentsLayout, "field 'documentsLayout'");
        target.documentsLayout = finder.castView(view, R.id.documentsLayout, "field 'documentsLayout'");
        // Click calls downloadApplicationActionClicked.
        view = finder.findRequiredView(source, R.id.downloadApplicationActionView, "field 'downloadApplicationActionView' and method 'downloadApplicationActionClicked'");
        target.downloadApplicationActionView = finder.castView(view, R.id.downloadApplicationActionView, "field 'downloadApplicationActionView'");
        holder.downloadApplicationActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downloadApplicationActionClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.et_spouse_cnic, "field 'et_spouse_cnic'");
        target.et_spouse_cnic = finder.castView(view, R.id.et_spouse_cnic, "field 'et_spouse_cnic'");
        view = finder.findRequiredView(source, R.id.maritalStatusOptionCheckbox, "field 'maritalStatusOptionCheckbox'");
        target.maritalStatusOptionCheckbox = finder.castView(view, R.id.maritalStatusOptionCheckbox, "field 'maritalStatusOptionCheckbox'");
        view = finder.findRequiredView(source, R.id.medicalDocLayout, "field 'medicalDocLayout'");
        target.medicalDocLayout = finder.castView(view, R.id.medicalDocLayout, "field 'medicalDocLayout'");
        // Click calls medicalDocActionView. This matches the disability document action above,
        // with its own handler.
        view = finder.findRequiredView(source, R.id.medicalDocumentActionView, "field 'medicalDocumentActionView' and method 'medicalDocActionView'");
        target.medicalDocumentActionView = finder.castView(view, R.id.medicalDocumentActionView, "field 'medicalDocumentActionView'");
        holder.medicalDocumentActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.medicalDocActionView();
            }
        });
        view = finder.findRequiredView(source, R.id.medicalOptionCheckbox, "field 'medicalOptionCheckbox'");
        target.medicalOptionCheckbox = finder.castView(view, R.id.medicalOptionCheckbox, "field 'medicalOptionCheckbox'");
        view = finder.findRequiredView(source, R.id.medicalUnavailableReasonTextView, "field 'medicalUnavailableReasonTextView'");
        target.medicalUnavailableReasonTextView = finder.castView(view, R.id.medicalUnavailableReasonTextView, "field 'medicalUnavailableReasonTextView'");
        // Field and method share the name mySchoolApplicantsActionView, which Java allows. The
        // click calls the method.
        view = finder.findRequiredView(source, R.id.mySchoolApplicantsActionView, "field 'mySchoolApplicantsActionView' and method 'mySchoolApplicantsActionView'");
        target.mySchoolApplicantsActionView = finder.castView(view, R.id.mySchoolApplicantsActionView, "field 'mySchoolApplicantsActionView'");
        holder.mySchoolApplicantsActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mySchoolApplicantsActionView();
            }
        });
        view = finder.findRequiredView(source, R.id.openMeritRadioButton, "field 'openMeritRadioButton'");
        target.openMeritRadioButton = finder.castView(view, R.id.openMeritRadioButton, "field 'openMeritRadioButton'");
        view = finder.findRequiredView(source, R.id.openMeritTransferLayout, "field 'openMeritTransferLayout'");
        target.openMeritTransferLayout = finder.castView(view, R.id.openMeritTransferLayout, "field 'openMeritTransferLayout'");
        view = finder.findRequiredView(source, R.id.openMeritUnavailableTextView, "field 'openMeritUnavailableTextView'");
        target.openMeritUnavailableTextView = finder.castView(view, R.id.openMeritUnavailableTextView, "field 'openMeritUnavailableTextView'");
        view = finder.findRequiredView(source, R.id.openTransferActionsLayout, "field 'openTransferActionsLayout'");
        target.openTransferActionsLayout = finder.castView(view, R.id.openTransferActionsLayout, "field 'openTransferActionsLayout'");
        view = finder.findRequiredView(source, R.id.preferencesRecyclerView, "field 'preferencesRecyclerView'");
        target.preferencesRecyclerView = finder.castView(view, R.id.preferencesRecyclerView, "field 'preferencesRecyclerView'");
        // Click calls restartClicked.
        view = finder.findRequiredView(source, R.id.restartActionButton, "field 'restartActionButton' and method 'restartClicked'");
        target.restartActionButton = finder.castView(view, R.id.restartActionButton, "field 'restartActionButton'");
        holder.restartActionButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.restartClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.schoolsListView, "field 'schoolsListView'");
        target.schoolsListView = finder.castView(view, R.id.schoolsListView, "field 'schoolsListView'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.spMaritalStatus, "field 'spMaritalStatus'");
        target.spMaritalStatus = finder.castView(view, R.id.spMaritalStatus, "field 'spMaritalStatus'");
        view = finder.findRequiredView(source, R.id.sp_district, "field 'sp_district'");
        target.sp_district = finder.castView(view, R.id.sp_district, "field 'sp_district'");
        view = finder.findRequiredView(source, R.id.specialCircumstancesLayout, "field 'specialCircumstancesLayout'");
        target.specialCircumstancesLayout = finder.castView(view, R.id.specialCircumstancesLayout, "field 'specialCircumstancesLayout'");
        view = finder.findRequiredView(source, R.id.spouseCnicLayout, "field 'spouseCnicLayout'");
        target.spouseCnicLayout = finder.castView(view, R.id.spouseCnicLayout, "field 'spouseCnicLayout'");
        view = finder.findRequiredView(source, R.id.spouseDistrictLayout, "field 'spouseDistrictLayout'");
        target.spouseDistrictLayout = finder.castView(view, R.id.spouseDistrictLayout, "field 'spouseDistrictLayout'");
        // Click calls applyButtonClicked. This is the last handler; the holder now holds all
        // eleven listener views.
        view = finder.findRequiredView(source, R.id.submitActionView, "field 'submitActionView' and method 'applyButtonClicked'");
        target.submitActionView = finder.castView(view, R.id.submitActionView, "field 'submitActionView'");
        holder.submitActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applyButtonClicked();
            }
        });
        // The caller keeps this holder and must call unbind once before the views go away.
        return holder;
    }

    /**
     * Subclasses can return their own holder type here without changing bind.
     */
    protected BindingHolder createBindingHolder(T target) {
        return new BindingHolder(target);
    }

    /**
     * Keeps only the views that got click listeners, so unbind can detach them.
     */
    protected static class BindingHolder implements Unbinder {
        /**
         * Kept only so that unbind can drop it. No method of the holder reads it.
         */
        private OpenTransferApplicationFragment target;

        View tvWillingness;

        View disabilityDocumentActionView;

        View addPrefActionView;

        View deleteActionButton;

        View documentOneActionView;

        View documentTwoActionView;

        View downloadApplicationActionView;

        View medicalDocumentActionView;

        View mySchoolApplicantsActionView;

        View restartActionButton;

        View submitActionView;

        protected BindingHolder(OpenTransferApplicationFragment target) {
            this.target = target;
        }

        /**
         * Call this once per bind. Each field is read and then set to null, so every view recorded
         * in bind must still be present. The fragment's own view fields are not cleared; only
         * listeners and this holder's references are released.
         */
        @Override
        public void unbind() {
            tvWillingness.setOnClickListener(null);
            tvWillingness = null;
            disabilityDocumentActionView.setOnClickListener(null);
            disabilityDocumentActionView = null;
            addPrefActionView.setOnClickListener(null);
            addPrefActionView = null;
            deleteActionButton.setOnClickListener(null);
            deleteActionButton = null;
            documentOneActionView.setOnClickListener(null);
            documentOneActionView = null;
            documentTwoActionView.setOnClickListener(null);
            documentTwoActionView = null;
            downloadApplicationActionView.setOnClickListener(null);
            downloadApplicationActionView = null;
            medicalDocumentActionView.setOnClickListener(null);
            medicalDocumentActionView = null;
            mySchoolApplicantsActionView.setOnClickListener(null);
            mySchoolApplicantsActionView = null;
            restartActionButton.setOnClickListener(null);
            restartActionButton = null;
            submitActionView.setOnClickListener(null);
            submitActionView = null;
            target = null;
        }
    }
}
