// Stand-in for the host program's OSGi service helpers.
package com.systematic.sitaware.framework.utility;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class BMServiceUtil {
	/** The registered service of that type; throws IllegalStateException when there is none. */
	public static <T> T getService(BundleContext context, Class<T> type) {
		ServiceReference<T> reference = context.getServiceReference(type);
		T service = reference == null ? null : context.getService(reference);
		if (service == null) {
			throw new IllegalStateException("No service registered for " + type.getName());
		}
		return service;
	}

	public static <T> void registerService(BundleContext context, Class<T> type, T service) {
		context.registerService(type, service, null);
	}
}
