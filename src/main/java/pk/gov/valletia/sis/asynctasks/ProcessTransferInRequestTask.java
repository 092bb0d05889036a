package pk.gov.valletia.sis.asynctasks;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Parses the school's transfer-in requests into TRANSFER_REQUEST (request_type "transfer_in"),
 * replacing the stored transfer-in requests.
 * <p>
 * JSON: {"success", "message", "data": false | [{the student keys read by AppUtil.updateStudentObj
 * (see ProcessStudentResponse), "stl_id", "request_status" (Pending, Approved or Rejected),
 * "request_school_id", "request_district_id", "request_tehsil_id", "request_markaz_id"}]}.
 */
public class ProcessTransferInRequestTask extends ProcessTransferRequestTask {
    public ProcessTransferInRequestTask(String json, ITaskResultListener listener) {
        super(json, listener, Constants.TRANSFER_IN_REQUEST_TYPE, "ProcessTransferIn");
    }
}
