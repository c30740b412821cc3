/*
 * Stand-in for the framework's remote task. There is no network of providers here: exert finds the
 * provider in this process, among the implementations of the service type registered for
 * java.util.ServiceLoader, by its class's simple name.
 */
package sorcer.core.exertion;

import java.util.ServiceLoader;

import sorcer.core.signature.NetSignature;
import sorcer.service.Context;

public class NetTask {

	private final String name;
	private final NetSignature signature;
	private Context context;

	/** The description says what the task is for; this stand-in does not use it. */
	public NetTask(String name, String description, NetSignature signature) {
		this.name = name;
		this.signature = signature;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Calls the signature's selector on its provider with the task's context and keeps the context
	 * returned. The transaction is not used here.
	 */
	public NetTask exert(Object transaction) throws Exception {
		for (Object provider : ServiceLoader.load(signature.getServiceType())) {
			if (provider.getClass().getSimpleName().equals(signature.getProviderName())) {
				context = (Context) signature.getServiceType()
						.getMethod(signature.getSelector(), Context.class).invoke(provider, context);
				return this;
			}
		}
		throw new IllegalArgumentException("No provider " + signature.getProviderName()
				+ " of " + signature.getServiceType().getName());
	}

	@Override
	public String toString() {
		return name + ": " + context;
	}
}
