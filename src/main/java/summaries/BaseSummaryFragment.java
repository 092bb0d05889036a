package summaries;
import app.base.BaseFragment;
public class BaseSummaryFragment extends BaseFragment {
}
