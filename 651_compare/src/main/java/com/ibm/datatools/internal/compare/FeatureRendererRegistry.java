package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.IFeatureRenderer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The feature renderers contributed to the extension point com.ibm.datatools.compare.featureRenderer
 * (elements "renderer" with "package", "eClass" and "class").
 */
public class FeatureRendererRegistry {

	public static final FeatureRendererRegistry INSTANCE = new FeatureRendererRegistry();

	private List classes;
	private List renderers;

	private FeatureRendererRegistry() {
	}

	/** @return the renderer for the class of obj or its nearest supertype, or null */
	public IFeatureRenderer getProvider(EObject obj) {
		if (obj == null) {
			return null;
		}
		load();
		List found = ExtensionElements.lookup(classes, renderers, obj.eClass());
		return found.isEmpty() ? null : (IFeatureRenderer) found.get(0);
	}

	private synchronized void load() {
		if (classes != null) {
			return;
		}
		classes = new ArrayList();
		renderers = new ArrayList();
		IConfigurationElement[] elements = ExtensionElements.get("featureRenderer"); //$NON-NLS-1$
		for (int i = 0; i < elements.length; i++) {
			EClass eClass = ExtensionElements.getEClass(elements[i]);
			Object renderer = eClass == null ? null : ExtensionElements.create(elements[i]);
			if (renderer instanceof IFeatureRenderer) {
				classes.add(eClass);
				renderers.add(renderer);
			}
		}
	}
}
