/*
 * Binds the two views the raise-concern activity needs. For each one, Finder finds the required
 * view by its resource id in the source, casts it to the field's type and assigns it to the
 * target's field. The field description passed with both calls names the field when the lookup or
 * the cast fails. The Unbinder is created first and returned after both assignments.
 */
package pk.gov.valletia.sis.views.teachers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class RaiseConcernActivity$$ViewBinder<T extends RaiseConcernActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindViews(finder, target, source);
    }
    public Unbinder bindViews(Finder finder, T target, Object source) {
        Unbinder viewBinding = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, 2131364942, "field 'teacherInfoTextView'");
        target.teacherInfoTextView = (TextView) finder.castView(view, 2131364942, "field 'teacherInfoTextView'");
        view = finder.findRequiredView(source, 2131363281, "field 'fragmentContainerLayout'");
        target.fragmentContainerLayout = (LinearLayout) finder.castView(view, 2131363281, "field 'fragmentContainerLayout'");

        return viewBinding;
    }

    protected RaiseConcernUnbinder<T> createUnbinder(T target) {
        return new RaiseConcernUnbinder<T>(target);
    }

    protected static class RaiseConcernUnbinder<T extends RaiseConcernActivity> implements Unbinder {
        private T activity;

        protected RaiseConcernUnbinder(T target) {
            this.activity = target;
        }

        @Override
        public void unbind() {
            // Clears only this holder's reference to the activity; the activity's bound view
            // fields are left set.
            this.activity = null;
        }
    }
}
