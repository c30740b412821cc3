package engineering.provider.aawtrimopt;

import java.io.IOException;
import java.rmi.Remote;

import sorcer.service.Context;

/**
 * The remote service type of an AAWTrimOpt provider
 */
public interface AAWTrimOptRemoteInterface extends Remote {

	/**
	 * Runs the trim optimization on the inputs in the context and returns the resulting context.
	 */
	Context executeAAWTrimOpt(Context context) throws IOException;
}
