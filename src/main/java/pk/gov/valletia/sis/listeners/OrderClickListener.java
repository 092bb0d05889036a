/*
 * Click callbacks, one for an application id and one for an order URL.
 */
package pk.gov.valletia.sis.listeners;

public interface OrderClickListener {

    void onApplicationIdClick(String applicationId);

    void onOrderNumberClick(String orderUrl);
}
