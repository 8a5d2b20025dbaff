// Stands in for com.ibm.ccl.erf.core.internal.PublishDriver of another product's report framework (not
// served): publishes an element with the publisher registered for its type (extension point
// com.ibm.ccl.erf.core.publishers: publisher with class and type, the type a class or interface the element is
// an instance of).
package com.ibm.ccl.erf.core.internal;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

import com.ibm.ccl.erf.core.AbstractPublisher;
import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishMode;
import com.ibm.ccl.erf.core.exception.PublishRuntimeException;

public class PublishDriver {

	public static final String PUBLISHERS_POINT = "com.ibm.ccl.erf.core.publishers"; //$NON-NLS-1$

	private static final PublishDriver INSTANCE = new PublishDriver();

	public static PublishDriver getPublishDriver() {
		return INSTANCE;
	}

	/** Publishes root with the first publisher registered for one of its types; none: nothing is published. */
	public void doPublish(PublishMode mode, Object root, IPublisherContext context) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null || root == null)
			return;
		Set<String> types = new LinkedHashSet<String>();
		collectTypes(root.getClass(), types);
		for (IConfigurationElement e : registry.getConfigurationElementsFor(PUBLISHERS_POINT)) {
			if (!types.contains(e.getAttribute("type"))) //$NON-NLS-1$
				continue;
			try {
				((AbstractPublisher) e.createExecutableExtension("class")).publish(mode, root, context); //$NON-NLS-1$
			} catch (CoreException ce) {
				PublishRuntimeException.throwWrappedException(ce);
			}
			return;
		}
	}

	private static void collectTypes(Class<?> c, Set<String> types) {
		if (c == null || !types.add(c.getName()))
			return;
		collectTypes(c.getSuperclass(), types);
		for (Class<?> i : c.getInterfaces())
			collectTypes(i, types);
	}
}
