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

import com.ibm.xtools.mmi.core.ref.StructuredReference;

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

	/**
	 * The target element of the kind for the source element, made by the first provider that maps
	 * it (a provider that may but gives none passes it on); null when no provider does.
	 */
	public synchronized EObject adapt(TransactionalEditingDomain domain, Object source, EClass targetKind) {
		Map byKind = (Map) targets.get(source);
		EObject target = byKind == null ? null : (EObject) byKind.get(targetKind);
		if (target != null) {
			return target;
		}
		for (Object each : getProviders()) {
			IModelMappingProvider provider = (IModelMappingProvider) each;
			if (provider.canAdapt(domain, source, targetKind)) {
				target = provider.adapt(domain, source, targetKind);
				if (target != null) {
					if (byKind == null) {
						byKind = new HashMap();
						targets.put(source, byKind);
					}
					byKind.put(targetKind, target);
					return target;
				}
			}
		}
		return target == null ? adaptResource(domain, source, targetKind) : target;
	}

	/**
	 * The mapping core's own model of a workspace project (or other container): a mapped UML model
	 * named after it, in the mapping resource of the domain's resource set, cached under the
	 * resource's reference.
	 */
	private EObject adaptResource(TransactionalEditingDomain domain, Object source, EClass targetKind) {
		if (!(source instanceof org.eclipse.core.resources.IContainer) || targetKind != org.eclipse.uml2.uml.UMLPackage.eINSTANCE.getModel()) {
			return null;
		}
		StructuredReference reference = com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService.getStructuredReference(domain, source);
		EObject cached = com.ibm.xtools.mmi.core.cache.MMIResourceCache.getCachedElement(domain,
				new com.ibm.xtools.mmi.core.cache.StructuredReferenceKey(reference, targetKind));
		if (cached != null) {
			return cached;
		}
		org.eclipse.uml2.uml.Model model = (org.eclipse.uml2.uml.Model) com.ibm.xtools.mmi.core.util.MMICoreUtil.create(targetKind);
		model.setName(((org.eclipse.core.resources.IContainer) source).getName());
		if (domain != null && domain.getResourceSet() != null) {
			domain.getResourceSet().getResource(com.ibm.xtools.mmi.core.util.MMICoreConstants.MMI_RESOURCE_URI, true).getContents().add(model);
		}
		((com.ibm.xtools.mmi.core.ITarget) model).activate(null, reference);
		com.ibm.xtools.mmi.core.cache.MMIResourceCache.cache(domain, model);
		return model;
	}

	/** The mapped element of the kind for the reference, from the first provider that resolves it; else null. */
	public synchronized EObject resolve(TransactionalEditingDomain domain, StructuredReference reference, EClass targetKind) {
		for (Object each : getProviders()) {
			IModelMappingProvider provider = (IModelMappingProvider) each;
			if (provider.canResolve(domain, reference, targetKind)) {
				EObject target = provider.resolve(domain, reference, targetKind);
				if (target != null) {
					return target;
				}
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
