package pk.gov.valletia.sis.models;

/**
 * An NSB expense entry of the school.
 */
public class NsbExpense {
}
