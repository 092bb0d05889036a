package pk.gov.valletia.sis.asynctasks;

import java.util.ArrayList;

/**
 * Database work that runs off the main thread and reports back when it is done.
 */
public class DoInBackgroundForDB {

    /**
     * Told when a step of the work has finished: the response it worked on, the step number and
     * the rows it produced.
     */
    public interface OnPostExecutionListener {
        void onPostExecution(String response, int step, ArrayList list);
    }
}
