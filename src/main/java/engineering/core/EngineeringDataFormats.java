package engineering.core;

/**
 * The data formats of the engineering applications
 */
public interface EngineeringDataFormats {
}
