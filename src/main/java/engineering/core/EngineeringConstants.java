package engineering.core;

/**
 * Constants shared by the engineering requestors and providers
 */
public interface EngineeringConstants {

	/** Length units, given by label as an ENUM query condition */
	enum LengthUnitsLabel {
		feet
	}
}
