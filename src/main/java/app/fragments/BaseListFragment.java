package app.fragments;
import app.base.BaseFragment;
public class BaseListFragment extends BaseFragment {
}
