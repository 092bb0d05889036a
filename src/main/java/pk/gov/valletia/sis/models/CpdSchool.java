package pk.gov.valletia.sis.models;

/**
 * A school's CPD data kept in the local database.
 */
public class CpdSchool extends CommonInfo {
}
