// Stand-in for the host program's listener that waits for several OSGi services at once.
package com.systematic.sitaware.framework.utility;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;

public abstract class MultiServiceListener {
	private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
	private boolean registered;

	/** Called once, when every service passed to register(BundleContext, Class...) is available. */
	protected abstract void register(BundleContext context);

	public void register(BundleContext context, Class<?>... types) {
		for (Class<?> type : types) {
			new ServiceTracker<Object, Object>(context, type.getName(), null) {
				@Override
				public Object addingService(ServiceReference<Object> reference) {
					Object service = super.addingService(reference);
					services.putIfAbsent(type, service);
					synchronized (MultiServiceListener.this) {
						if (!registered && services.size() == types.length) {
							registered = true;
							register(context);
						}
					}
					return service;
				}

				@Override
				public void removedService(ServiceReference<Object> reference, Object service) {
					services.remove(type, service);
					super.removedService(reference, service);
				}
			}.open();
		}
	}

	public <T> T getService(Class<T> type) {
		return type.cast(services.get(type));
	}
}
