/*
 * Callback receiving a token string and a flag saying whether it succeeded.
 */
package pk.gov.valletia.sis.listeners;

public interface FCMTokenListener {

    void onComplete(String token, boolean success);
}
