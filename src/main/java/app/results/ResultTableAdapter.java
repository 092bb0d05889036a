/*
 * Shows a result card as a table whose row 0 is a header and whose later rows each hold one
 * subject's obtained marks for three terms. The three subject lists are matched by index, so row n
 * takes the subject at index n-1 of every term. Each mark field has a MarkWatcher that writes
 * typed text into that term's Subject, while bindItem sets the binding flag so the values it fills
 * in are not written back. A field can be edited only when its term's flag was 1 and that term has
 * a subject on the row.
 */
package app.results;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.configuration.Subject;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.ScalingUtil;

/**
 * The result card as a table: a header row, then one row per subject with the obtained marks of
 * the three terms. Marks can be typed only in a term whose enable flag is 1, and what is typed is
 * written straight back into that term's Subject.
 */
public class ResultTableAdapter extends RecyclerView.Adapter {
    /**
     * Row 0 uses the header layout; every other row is a subject row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_SUBJECT = 1;

    private Activity activity;
    /**
     * Index 0, 1 and 2 are terms one, two and three; any list may be null or shorter than the
     * others.
     */
    private List<Subject>[] terms;
    private boolean[] enabled;

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView subjectView;
        /**
         * Field index equals term index, which MarkWatcher relies on.
         */
        public EditText[] markFields = new EditText[3];
        /**
         * True only while bindItem fills the fields, so MarkWatcher ignores those changes.
         */
        public boolean binding;

        public SubjectViewHolder(View itemView) {
            super(itemView);

            this.subjectView = (TextView) itemView.findViewById(R.id.result_subject_view);
            this.markFields[0] = (EditText) itemView.findViewById(R.id.result_term_one_field);
            this.markFields[1] = (EditText) itemView.findViewById(R.id.result_term_two_field);
            this.markFields[2] = (EditText) itemView.findViewById(R.id.result_term_three_field);

            // Each field gets one watcher for the holder's whole life; it reads the row position
            // at the moment of typing, so a recycled holder writes into its current row.
            for (int i = 0; i < markFields.length; i++) {
                markFields[i].addTextChangedListener(new MarkWatcher(this, i));
            }
        }
    }

    /**
     * Writes a field's text into the subject of the row its holder shows; text set while binding is
 * skipped.
     */
    private class MarkWatcher implements TextWatcher {
        private final SubjectViewHolder holder;
        private final int term;

        MarkWatcher(SubjectViewHolder holder, int term) {
            this.holder = holder;
            this.term = term;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Without this check, filling a field in bindItem would write the shown value back
            // into the subject.
            if (holder.binding) {
                return;
            }
            // Minus one for the header row; an unbound holder gives position -1, so index -2 and
            // no subject.
            Subject subject = getSubject(term, holder.getAdapterPosition() - 1);
            if (subject != null) {
                // The mark is stored as typed text, including an empty string when the field is
                // cleared.
                subject.setObtain(s.toString());
            }
        }
    }

    public ResultTableAdapter(Activity activity, List<Subject> termOneSubjects, List<Subject> termTwoSubjects,
                              List<Subject> termThreeSubjects, int termOneEnable, int termTwoEnable,
                              int termThreeEnable) {
        this.activity = activity;
        this.terms = new List[]{termOneSubjects, termTwoSubjects, termThreeSubjects};
        // Only a flag of exactly 1 makes a term editable; 0 or any other value leaves it
        // read-only.
        this.enabled = new boolean[]{termOneEnable == 1, termTwoEnable == 1, termThreeEnable == 1};
    }

    private Subject getSubject(int term, int index) {
        List<Subject> subjects = terms[term];
        // A null list or an index past its end gives null, which bindItem shows as an empty,
        // locked field.
        if (subjects == null || index < 0 || index >= subjects.size()) {
            return null;
        }
        return subjects.get(index);
    }

    /**
     * The row count is set by the longest list: lists of 6, 5 and null subjects give 6 subject
     * rows.
     */
    private int getSubjectCount() {
        int count = 0;
        for (List<Subject> subjects : terms) {
            if (subjects != null && subjects.size() > count) {
                count = subjects.size();
            }
        }
        return count;
    }

    public void bindItem(SubjectViewHolder holder, int position) {
        int index = position - 1;
        String name = "";
        // Set before any setText, because each setText triggers MarkWatcher.afterTextChanged.
        holder.binding = true;
        for (int term = 0; term < terms.length; term++) {
            Subject subject = getSubject(term, index);
            EditText field = holder.markFields[term];
            // A term with no subject at this index, such as row 6 of a five-subject term, is
            // emptied and locked.
            if (subject == null) {
                field.setText("");
                field.setEnabled(false);
                continue;
            }
            // The name comes from the first term that has a subject at this index: if term one has
            // 5 subjects and term two 6, row 6 is named from term two.
            if (name.isEmpty()) {
                name = AppUtil.getValue(subject.getName());
            }
            field.setText(AppUtil.getValue(subject.getObtain()));
            field.setEnabled(enabled[term]);
        }
        holder.subjectView.setText(name);
        // Cleared only after all three fields are set, so the user's later typing is written
        // through.
        holder.binding = false;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_SUBJECT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.item_result_table_header : R.layout.item_result_table;
        // Inflated without a parent, so the row's layout params are set explicitly on the next
        // line.
        View itemView = View.inflate(activity, layout, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        new ScalingUtil(activity).scaleRootView(itemView);
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(itemView);
        }
        return new SubjectViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Plus one for the header; when every list is null or empty only the header is shown.
        return getSubjectCount() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows have nothing to bind.
        if (holder instanceof SubjectViewHolder) {
            bindItem((SubjectViewHolder) holder, position);
        }
    }
}
