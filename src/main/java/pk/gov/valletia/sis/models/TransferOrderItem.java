/*
 * Pairs a transfer order's number and URL with the id of its application; all three are null until
 * set, and applicationId is declared between the accessors rather than with the other fields.
 */
package pk.gov.valletia.sis.models;

public class TransferOrderItem {
    private String orderNumber;
    private String orderUrl;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    private String applicationId;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }
}
