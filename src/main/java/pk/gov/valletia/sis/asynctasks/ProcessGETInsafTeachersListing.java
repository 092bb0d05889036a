package pk.gov.valletia.sis.asynctasks;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Keeps the list of Insaf (IASP) teachers in the "get_iasp_teachers_list" preference, where
 * IaspTeacherListFragment, InsafTeacherListFragment and InsafWatchlistFragment read it back as
 * InsafTeacherMainObject.
 * <p>
 * JSON: {"success", "message", "data": [{"it_id", "it_name", "it_type", "it_status",
 * "it_aeo_status", "it_ddeo_status", "it_start_date", "it_end_date"}]}. A reply that is no JSON
 * object leaves the previous list.
 */
public class ProcessGETInsafTeachersListing extends ResponseTask {
    public ProcessGETInsafTeachersListing(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return keepList("ProcessGETInsafTeachers", "get_iasp_teachers_list");
    }
}
