package pk.gov.valletia.sis.models;

/**
 * A CPD month kept in the local database.
 */
public class CpdMonth extends CommonInfo {
}
