package pk.gov.valletia.sis.models.vimeo;

/**
 * The data part of a video player's webvr settings.
 */
public class Data {
}
