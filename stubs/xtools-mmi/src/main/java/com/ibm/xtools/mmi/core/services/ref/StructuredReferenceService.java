// Stand-in for com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService of the model mapping core (another
// product, not served): the reference handlers declared with the extension point
// com.ibm.xtools.mmi.core.structuredReferenceProviders (element StructuredReferenceProvider, attribute class, with
// StructuredReferenceHandler children naming the ids it handles), one instance each; a reference resolves
// through the handler of its id.
package com.ibm.xtools.mmi.core.services.ref;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

import com.ibm.xtools.mmi.core.ref.StructuredReference;

public class StructuredReferenceService {

	public static final String PROVIDERS_EXTENSION_POINT = "com.ibm.xtools.mmi.core.structuredReferenceProviders"; //$NON-NLS-1$

	private static final StructuredReferenceService INSTANCE = new StructuredReferenceService();

	private final Map handlers = new HashMap();

	private final IStructuredReferenceModifier modifier = new IStructuredReferenceModifier() {
		public StructuredReference createStructuredReference(String providerId, Map properties,
				StructuredReference[] supportingReferences) {
			return StructuredReference.create(this, providerId, properties, supportingReferences);
		}

		public void setProperty(StructuredReference reference, String name, String value) {
			StructuredReference.setProperty(this, reference, name, value);
		}
	};

	protected StructuredReferenceService() {
	}

	public static StructuredReferenceService getInstance() {
		return INSTANCE;
	}

	IStructuredReferenceModifier getModifier() {
		return modifier;
	}

	/** The handler of the id (made once from its declaration), or null. */
	public synchronized IStructuredReferenceHandler getHandler(String id) {
		IStructuredReferenceHandler handler = (IStructuredReferenceHandler) handlers.get(id);
		if (handler != null || Platform.getExtensionRegistry() == null) {
			return handler;
		}
		IConfigurationElement[] providers = Platform.getExtensionRegistry().getConfigurationElementsFor(PROVIDERS_EXTENSION_POINT);
		for (int i = 0; i < providers.length; i++) {
			IConfigurationElement[] ids = providers[i].getChildren("StructuredReferenceHandler"); //$NON-NLS-1$
			for (int j = 0; j < ids.length; j++) {
				if (id.equals(ids[j].getAttribute("id"))) { //$NON-NLS-1$
					handler = create(providers[i]);
					for (int k = 0; k < ids.length; k++) {
						handlers.put(ids[k].getAttribute("id"), handler); //$NON-NLS-1$
					}
					return handler;
				}
			}
		}
		return null;
	}

	/** The handler id of the mapping core's own references of workspace resources (property "path"). */
	public static final String RESOURCE_HANDLER_ID = "resource"; //$NON-NLS-1$

	/**
	 * The reference of a domain element: the mapping core's own reference of a workspace resource
	 * (its full path); other elements are referred to by their own handlers (null here).
	 */
	public static StructuredReference getStructuredReference(Object referencedContext, Object domainElement) {
		if (domainElement instanceof org.eclipse.core.resources.IResource) {
			Map properties = new HashMap();
			properties.put("path", ((org.eclipse.core.resources.IResource) domainElement).getFullPath().toString()); //$NON-NLS-1$
			return INSTANCE.getModifier().createStructuredReference(RESOURCE_HANDLER_ID, properties, null);
		}
		return null;
	}

	/** The reference that StructuredReference.toFragment wrote as the text. */
	public static StructuredReference fromFragment(String text) {
		String[] parts = text.split(";"); //$NON-NLS-1$
		Map properties = new HashMap();
		for (int i = 1; i < parts.length; i++) {
			int equals = parts[i].indexOf('=');
			properties.put(URLDecoder.decode(parts[i].substring(0, equals), StandardCharsets.UTF_8),
					URLDecoder.decode(parts[i].substring(equals + 1), StandardCharsets.UTF_8));
		}
		return INSTANCE.getModifier().createStructuredReference(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), properties, null);
	}

	/** The domain element the reference stands for, through the handler of its id; null if none. */
	public Object resolveToDomainElement(Object referencedContext, StructuredReference reference) {
		IStructuredReferenceHandler handler = getHandler(reference.getProviderId());
		return handler == null ? null : handler.resolveToDomainElement(referencedContext, reference);
	}

	private static IStructuredReferenceHandler create(IConfigurationElement element) {
		String className = element.getAttribute("class"); //$NON-NLS-1$
		try {
			Bundle bundle = Platform.getBundle(element.getContributor().getName());
			Class type = bundle != null ? bundle.loadClass(className)
					: Class.forName(className, true, Thread.currentThread().getContextClassLoader());
			return (IStructuredReferenceHandler) type.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			Platform.getLog(StructuredReferenceService.class).error("Cannot make the reference handler " + className, e); //$NON-NLS-1$
			return null;
		}
	}
}
