/*
 * Reads the registered postTransformService elements once, on the first query, keeps them as
 * services in registry order, and filters that list by source and target kind on each query. When
 * there is no extension registry, the list stays empty.
 */
package com.ibm.datatools.transform.post;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The post transform services registered under com.ibm.datatools.transform.ui.postTransformService
 * (element postTransformService: id, name, source, target, class), in registry order.
 */
public class PostTransformServiceRegistry {

	/**
	 * The one shared instance; the constructor is private.
	 */
	public static final PostTransformServiceRegistry eINSTANCE = new PostTransformServiceRegistry();

	private static final String NAMESPACE = "com.ibm.datatools.transform.ui"; //$NON-NLS-1$
	private static final String EXTENSION_POINT = "postTransformService"; //$NON-NLS-1$

	/**
	 * Null until the first query; after that the same list is returned, so services registered
	 * later are not seen.
	 */
	private List<PostTransformService> services;

	private PostTransformServiceRegistry() {
	}

	/**
	 * Synchronized, so concurrent first calls build the list once.
	 */
	private synchronized List<PostTransformService> getServices() {
		if (services == null) {
			services = new ArrayList<PostTransformService>();
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			// With no registry an empty list is kept for good, even if a registry appears later.
			if (registry != null) {
				IConfigurationElement[] elements = registry.getConfigurationElementsFor(NAMESPACE, EXTENSION_POINT);
				for (int i = 0; i < elements.length; i++) {
					// Other child elements of the extension point are skipped.
					if ("postTransformService".equals(elements[i].getName())) //$NON-NLS-1$
						services.add(new PostTransformService(elements[i]));
				}
			}
		}
		return services;
	}

	/** The services running after a transform from the source kind to the target kind. */
	public Collection<PostTransformService> getPostTransformServices(String source, String target) {
		List<PostTransformService> result = new ArrayList<PostTransformService>();
		for (PostTransformService service : getServices()) {
			// A null source or target argument throws NullPointerException; a service without a
			// source or target attribute never matches.
			if (source.equals(service.getSource()) && target.equals(service.getTarget()))
				result.add(service);
		}
		return result;
	}

	/**
	 * Builds the whole filtered list on each call just to count it.
	 */
	public int getPostTransformServiceCount(String source, String target) {
		return getPostTransformServices(source, target).size();
	}
}
