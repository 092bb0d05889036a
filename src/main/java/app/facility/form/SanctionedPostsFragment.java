/*
 * Lists the stored sanctioned posts. loadItems replaces items with what DbHelper.getSancPosts
 * returns for a null argument, and the adapter casts each row to SancPost and writes five of its
 * fields into cells 1 to 5.
 */
package app.facility.form;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.data.DbHelper;
import app.fragments.BaseRecordsFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.SancPost;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * The school's sanctioned posts, as the school screen fetched and stored them before showing this
 * list: each post's designation, subject and grade, how many are sanctioned and how many filled.
 */
public class SanctionedPostsFragment extends BaseRecordsFragment {

    @Override
    public String getScreenTitle() {
        return getString(R.string.sanctioned_posts_title);
    }

    @Override
    public String[] columnTitles() {
        return new String[]{"#", "Designation", "Subject", "Grade", "Sanctioned", "Filled"};
    }

    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        // Clearing first keeps a reload from adding the same posts a second time.
        items.clear();
        items.addAll(DbHelper.getInstance().getSancPosts(null));
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new BaseListAdapter(getActivity(), createColumnLayoutParams(), items, listStyle, this) {
            @Override
            public void bindData(BaseViewHolder holder, int position, Object item, boolean selected) {
                SancPost post = (SancPost) item;
                // Slot 0 is empty to match the "#" title; ssp_count fills the Sanctioned column
                // and ssp_filled fills the Filled column.
                String[] texts = {"", AppUtil.getValue(post.getDesignation()), AppUtil.getValue(post.getSubject()),
                        AppUtil.getValue(post.getGrade()), AppUtil.getValue(post.getSsp_count()),
                        AppUtil.getValue(post.getSsp_filled())};
                // Cells beyond the row's cell array are skipped, null cells are left untouched,
                // and bindCommon runs only after the text cells are set.
                for (int i = 1; i < texts.length && i < holder.cells.length; i++) {
                    if (holder.cells[i] != null) {
                        holder.cells[i].setText(texts[i]);
                    }
                }
                bindCommon(holder, position);
            }
        };
    }
}
