/*
 * Binds the two views the transfer-applications fragment needs. For each one, Finder looks up the
 * required view by its resource id in the source, casts it to the field's type and writes it
 * straight into the target's field. The field description string goes to both calls, so a missing
 * view or a wrong type fails with an error naming that field. The Unbinder from createUnbinder is
 * created first and returned once both fields are set.
 */
package pk.gov.valletia.sis.views.teachers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class OthersTransferApplicationsFragment$$ViewBinder<T extends OthersTransferApplicationsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindViews(finder, target, source);
    }
    public Unbinder bindViews(Finder finder, T target, Object source) {
        Unbinder viewBinding = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, 2131362169, "field 'candidatesRecyclerView'");
        target.candidatesRecyclerView = (RecyclerView) finder.castView(view, 2131362169, "field 'candidatesRecyclerView'");
        view = finder.findRequiredView(source, 2131363390, "field 'infoMessageTextView'");
        target.infoMessageTextView = (TextView) finder.castView(view, 2131363390, "field 'infoMessageTextView'");

        return viewBinding;
    }

    protected OthersTransferUnbinder<T> createUnbinder(T target) {
        return new OthersTransferUnbinder<T>(target);
    }

    protected static class OthersTransferUnbinder<T extends OthersTransferApplicationsFragment> implements Unbinder {
        private T fragment;

        protected OthersTransferUnbinder(T target) {
            this.fragment = target;
        }

        @Override
        public void unbind() {
            // Unbinding only drops this holder's reference to the fragment; the view fields
            // already written into the target keep their values.
            this.fragment = null;
        }
    }
}
