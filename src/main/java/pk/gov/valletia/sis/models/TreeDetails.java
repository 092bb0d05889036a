package pk.gov.valletia.sis.models;

/**
 * The school's tree plantation details.
 */
public class TreeDetails extends CommonInfo {
}
