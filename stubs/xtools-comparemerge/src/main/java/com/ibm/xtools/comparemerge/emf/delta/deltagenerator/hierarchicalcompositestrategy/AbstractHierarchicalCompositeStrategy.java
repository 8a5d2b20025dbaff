// Stand-in for com.ibm.xtools.comparemerge.emf.delta.deltagenerator.hierarchicalcompositestrategy
// .AbstractHierarchicalCompositeStrategy of the compare-merge framework (another product, not served): a strategy
// that groups deltas into a tree of composites (by package, diagram, model view): it makes its composites from the
// deltas through a composite creator, then looks at them again; it keeps containers by key (a package's or a diagram's
// deltas).
package com.ibm.xtools.comparemerge.emf.delta.deltagenerator.hierarchicalcompositestrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

public abstract class AbstractHierarchicalCompositeStrategy {

	private final Map extendedContainers = new HashMap();

	protected abstract void generateComposites(List deltas, Matcher matcher, CompositeCreator creator);

	/** Looks at the composites made again (may replace them); by default keeps them. */
	public void analyzeComposites(List composites, Matcher matcher, CompositeCreator creator) {
	}

	public Object getExtendedContainer(Object key) {
		return extendedContainers.get(key);
	}

	public void putExtendedContainer(Object key, Object container) {
		extendedContainers.put(key, container);
	}

	/** An element's name, else its kind. */
	protected String getObjectName(EObject object) {
		if (object == null) {
			return ""; //$NON-NLS-1$
		}
		EStructuralFeature name = object.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
		Object value = name == null ? null : object.eGet(name);
		return value instanceof String ? (String) value : object.eClass().getName();
	}
}
