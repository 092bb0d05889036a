package app.adapters;
public abstract class BaseListAdapter extends TableListAdapter {
}
