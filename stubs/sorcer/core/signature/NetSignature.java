/*
 * Stand-in for the framework's remote signature: the selector to call on the provider of the
 * service type that goes by the provider name.
 */
package sorcer.core.signature;

public class NetSignature {

	private final String selector;
	private final Class<?> serviceType;
	private final String providerName;

	public NetSignature(String selector, Class<?> serviceType, String providerName) {
		this.selector = selector;
		this.serviceType = serviceType;
		this.providerName = providerName;
	}

	public String getSelector() {
		return selector;
	}

	public Class<?> getServiceType() {
		return serviceType;
	}

	public String getProviderName() {
		return providerName;
	}
}
