package pk.gov.valletia.sis.models;

/**
 * An NSB receipt entry of the school.
 */
public class NsbReceipt {
}
