// Stand-in for com.ibm.xtools.comparemerge.emf.internal.services.AdapterFactoryCreatorService of the compare-merge
// framework (another product, not served): the adapter factory for a content type, made by the creator registered for
// it at this bundle's adapterFactoryCreators point (a creator naming no content type serves any); with none, the
// reflective item providers.
package com.ibm.xtools.comparemerge.emf.internal.services;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

import com.ibm.xtools.comparemerge.emf.itemprovider.IAdapterFactoryCreator;

public class AdapterFactoryCreatorService {

	public static final String EXTENSION_POINT = "com.ibm.xtools.comparemerge.emf.adapterFactoryCreators"; //$NON-NLS-1$

	private static final AdapterFactoryCreatorService INSTANCE = new AdapterFactoryCreatorService();

	public static AdapterFactoryCreatorService getInstance() {
		return INSTANCE;
	}

	public AdapterFactory createAdapterFactory(IContentType contentType) {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		IConfigurationElement[] elements = registry == null ? new IConfigurationElement[0]
				: registry.getConfigurationElementsFor(EXTENSION_POINT);
		for (int i = 0; i < elements.length; i++) {
			String type = elements[i].getAttribute("contentType"); //$NON-NLS-1$
			if (type == null || contentType != null && type.equals(contentType.getId())) {
				try {
					return ((IAdapterFactoryCreator) elements[i].createExecutableExtension("class")).createAdapterFactory(contentType); //$NON-NLS-1$
				} catch (CoreException e) {
					// a creator that cannot be made is passed over
				}
			}
		}
		return new ReflectiveItemProviderAdapterFactory();
	}
}
