/*
 * Stand-in for the framework's remote task. There is no network of providers here: exert finds the
 * provider in this process, among the implementations of the service type registered for
 * java.util.ServiceLoader, by its class's simple name, and hands it a copy of the context, as a
 * remote call does.
 */
package sorcer.core.exertion;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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

	public Context getContext() {
		return context;
	}

	/**
	 * Calls the signature's selector on its provider with a copy of the task's context and keeps the
	 * context returned. The transaction is not used here.
	 */
	public NetTask exert(Object transaction) throws Exception {
		for (Object provider : ServiceLoader.load(signature.getServiceType())) {
			if (provider.getClass().getSimpleName().equals(signature.getProviderName())) {
				context = (Context) signature.getServiceType()
						.getMethod(signature.getSelector(), Context.class).invoke(provider, copy(context));
				return this;
			}
		}
		throw new IllegalArgumentException("No provider " + signature.getProviderName()
				+ " of " + signature.getServiceType().getName());
	}

	/** Writes the context out and reads it back, as it is sent to a provider in another JVM. */
	private static Context copy(Context context) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(context);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			return (Context) in.readObject();
		}
	}

	@Override
	public String toString() {
		return name + ": " + context;
	}
}
