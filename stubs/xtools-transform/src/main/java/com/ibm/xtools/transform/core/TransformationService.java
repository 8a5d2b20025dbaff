// Part of the stand-in for the transformation framework com.ibm.xtools.transform.core (another product, not served):
// the registered transformations and a run of one: its provider makes the transform, a context holds the selected
// sources, the target container and the properties (declared defaults, then the caller's values), the provider
// validates it, and the transform runs.
package com.ibm.xtools.transform.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;

public final class TransformationService {

	public static final String EXTENSION_POINT = "com.ibm.xtools.transform.core.transformationProviders"; //$NON-NLS-1$

	private TransformationService() {
	}

	/** The transformations declared at the extension point. */
	public static List getTransformationDescriptors() {
		List result = new ArrayList();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return result;
		}
		IConfigurationElement[] providers = registry.getConfigurationElementsFor(EXTENSION_POINT);
		for (int i = 0; i < providers.length; i++) {
			IConfigurationElement[] transformations = providers[i].getChildren("Transformation"); //$NON-NLS-1$
			for (int j = 0; j < transformations.length; j++) {
				result.add(new TransformationDescriptor(transformations[j]));
			}
		}
		return result;
	}

	/** The declared transformation with the id, or null. */
	public static TransformationDescriptor getTransformationDescriptor(String id) {
		for (Iterator it = getTransformationDescriptors().iterator(); it.hasNext();) {
			TransformationDescriptor descriptor = (TransformationDescriptor) it.next();
			if (descriptor.getId().equals(id)) {
				return descriptor;
			}
		}
		return null;
	}

	/** The context of a run of the transform on the sources into the target container. */
	public static ITransformContext createContext(TransformationDescriptor descriptor, AbstractTransform transform,
			List sources, Object targetContainer, Map properties) {
		TransformContext context = new TransformContext(null, transform);
		for (Iterator it = descriptor.getProperties().entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			context.setPropertyValue((String) entry.getKey(), entry.getValue());
		}
		if (properties != null) {
			for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				context.setPropertyValue((String) entry.getKey(), entry.getValue());
			}
		}
		context.setPropertyValue(ITransformContext.SOURCE, new ArrayList(sources));
		context.setPropertyValue(ITransformContext.TARGET_CONTAINER, targetContainer);
		return context;
	}

	/** Validates a context of the transformation and runs it: the validation's status (not OK: no run). */
	public static IStatus execute(TransformationDescriptor descriptor, List sources, Object targetContainer, Map properties)
			throws CoreException, Exception {
		AbstractTransformationProvider provider = descriptor.getProvider();
		AbstractTransform transform = provider.createTransformation(descriptor);
		ITransformContext context = createContext(descriptor, transform, sources, targetContainer, properties);
		IStatus status = provider.validateContext(descriptor, context);
		if (status == null || status.isOK()) {
			transform.execute(context);
		}
		return status;
	}
}
