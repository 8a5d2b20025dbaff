// Stand-in for com.ibm.xtools.mmi.core.services.map.ModelMappingService of the model mapping core (another
// product, not served): maps a source element to a target element of a kind through the mapping providers
// declared with the extension point com.ibm.xtools.mmi.core.modelMappingProviders (element provider, attribute
// class); the same source and kind give the same target while the source lives.
package com.ibm.xtools.mmi.core.services.map;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class ModelMappingService {

	public static final String PROVIDERS_EXTENSION_POINT = "com.ibm.xtools.mmi.core.modelMappingProviders"; //$NON-NLS-1$

	private static final ModelMappingService INSTANCE = new ModelMappingService();

	private List providers;

	private final Map targets = new WeakHashMap();

	protected ModelMappingService() {
	}

	public static ModelMappingService getInstance() {
		return INSTANCE;
	}

	/** Adds a provider besides the declared ones. */
	public synchronized void addProvider(IModelMappingProvider provider) {
		getProviders().add(provider);
	}

	/**
	 * The target element of the kind for the source element, made by the first provider that maps
	 * it; null when no provider does.
	 */
	public synchronized EObject adapt(TransactionalEditingDomain domain, Object source, EClass targetKind) {
		Map byKind = (Map) targets.get(source);
		EObject target = byKind == null ? null : (EObject) byKind.get(targetKind);
		if (target != null) {
			return target;
		}
		for (Object each : getProviders()) {
			IModelMappingProvider provider = (IModelMappingProvider) each;
			if (provider.canAdapt(source, targetKind)) {
				target = provider.adapt(domain, source, targetKind);
				if (target != null) {
					if (byKind == null) {
						byKind = new HashMap();
						targets.put(source, byKind);
					}
					byKind.put(targetKind, target);
				}
				return target;
			}
		}
		return null;
	}

	private List getProviders() {
		if (providers == null) {
			providers = new ArrayList();
			if (Platform.getExtensionRegistry() != null) {
				IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(PROVIDERS_EXTENSION_POINT);
				for (int i = 0; i < elements.length; i++) {
					try {
						providers.add(elements[i].createExecutableExtension("class")); //$NON-NLS-1$
					} catch (CoreException e) {
						Platform.getLog(ModelMappingService.class).log(e.getStatus());
					}
				}
			}
		}
		return providers;
	}
}
