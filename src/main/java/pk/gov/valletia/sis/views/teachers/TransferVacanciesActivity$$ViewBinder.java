/*
 * Binds the transfer-vacancies screen's views into the activity's fields and connects its apply
 * and close controls. Each view is looked up by id and cast to its field's type. The two click
 * handlers call the activity's applyClicked and closeClicked. A holder keeps those two clickable
 * views so that unbind can detach their listeners and drop the references to them and to the
 * activity.
 */
package pk.gov.valletia.sis.views.teachers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pk.gov.valletia.sis.R;

public class TransferVacanciesActivity$$ViewBinder<T extends TransferVacanciesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created before any lookup so the clickable views can be stored in it as they
    // are bound.
    BindingHolder holder = createBindingHolder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error. castView then casts the view to the declared type of the target
    // field.
    view = finder.findRequiredView(source, R.id.pref_number_text_view, "field 'prefNumberTextView'");
    target.prefNumberTextView = finder.castView(view, R.id.pref_number_text_view, "field 'prefNumberTextView'");
    view = finder.findRequiredView(source, R.id.heading_title_view, "field 'headingTitleView'");
    target.headingTitleView = finder.castView(view, R.id.heading_title_view, "field 'headingTitleView'");
    view = finder.findRequiredView(source, R.id.posts_list_layout, "field 'postsListLayout'");
    target.postsListLayout = finder.castView(view, R.id.posts_list_layout, "field 'postsListLayout'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'postContentLayout'");
    target.postContentLayout = finder.castView(view, R.id.content_layout, "field 'postContentLayout'");
    view = finder.findRequiredView(source, R.id.post_content_layout, "field 'actionButtonsLayout'");
    target.actionButtonsLayout = finder.castView(view, R.id.post_content_layout, "field 'actionButtonsLayout'");
    view = finder.findRequiredView(source, R.id.posts_list_recycler_view, "field 'postsListRecyclerView'");
    target.postsListRecyclerView = finder.castView(view, R.id.posts_list_recycler_view, "field 'postsListRecyclerView'");
    view = finder.findRequiredView(source, R.id.post_content_recycler_view, "field 'waitingListRecyclerView'");
    target.waitingListRecyclerView = finder.castView(view, R.id.post_content_recycler_view, "field 'waitingListRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_list_text_view, "field 'emptyListTextView'");
    target.emptyListTextView = finder.castView(view, R.id.empty_list_text_view, "field 'emptyListTextView'");
    // One view serves as both a field and a click target, so the description names both bindings
    // for the error message.
    view = finder.findRequiredView(source, R.id.apply_action_view, "field 'applyActionView' and method 'applyClicked'");
    target.applyActionView = finder.castView(view, R.id.apply_action_view, "field 'applyActionView'");
    holder.applyView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that comes right after another one,
    // so a fast double tap cannot call applyClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.info_text_view, "field 'infoTextView'");
    target.infoTextView = finder.castView(view, R.id.info_text_view, "field 'infoTextView'");
    // The close view has no field of its own, only a click binding. The holder keeps it so that
    // its listener can be removed in unbind.
    view = finder.findRequiredView(source, R.id.close_image_view, "method 'closeClicked'");
    holder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
    return holder;
  }

  /**
   * A protected hook so that a subclass binder can supply its own holder type.
   */
  protected BindingHolder createBindingHolder(T target) {
    return new BindingHolder(target);
  }

  /**
   * Returned from bind as the Unbinder. It holds the views whose listeners capture the target.
   */
  protected static class BindingHolder implements Unbinder {
    private TransferVacanciesActivity target;

    View applyView;

    View closeView;

    protected BindingHolder(TransferVacanciesActivity target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Removing the listeners matters because the anonymous listeners hold the target activity,
      // and the views could otherwise keep it reachable after unbind.
      applyView.setOnClickListener(null);
      applyView = null;
      closeView.setOnClickListener(null);
      closeView = null;
      target = null;
    }
  }
}
