package pk.gov.valletia.sis.models.elearn;

/**
 * An e-learning entry kept in the local database.
 */
public class ELearnNewModel {
}
