package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItemDescriptorFactory;
import com.ibm.datatools.compare.IDataModelComparator;
import com.ibm.datatools.internal.compare.ext.RequiredProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.EClass;

/**
 * The comparison's contributions per class: descriptor factories (extension point
 * com.ibm.datatools.compare.compareItemDescriptorFactory, elements "factory"), whole-object
 * comparators (com.ibm.datatools.compare.dataModelComparator, elements "comparator") and required
 * element providers (com.ibm.datatools.compare.requiredProvider, elements "provider"); each
 * element has "package", "eClass" and "class".
 */
public class CompareItemDescriptorRegistry {

	public static final CompareItemDescriptorRegistry INSTANCE = new CompareItemDescriptorRegistry();

	private List[] factories;
	private List[] comparators;
	private List[] requiredProviders;

	private CompareItemDescriptorRegistry() {
	}

	/** @return the factories for eClass and its supertypes, nearest first */
	public synchronized List getFactories(EClass eClass) {
		if (factories == null) {
			factories = load("compareItemDescriptorFactory", CompareItemDescriptorFactory.class); //$NON-NLS-1$
		}
		return ExtensionElements.lookup(factories[0], factories[1], eClass);
	}

	/** @return the comparator for eClass or its nearest supertype, or null */
	public synchronized IDataModelComparator getComparator(EClass eClass) {
		if (comparators == null) {
			comparators = load("dataModelComparator", IDataModelComparator.class); //$NON-NLS-1$
		}
		List found = ExtensionElements.lookup(comparators[0], comparators[1], eClass);
		return found.isEmpty() ? null : (IDataModelComparator) found.get(0);
	}

	/** @return the required element providers for eClass and its supertypes */
	public synchronized List getRequiredProviders(EClass eClass) {
		if (requiredProviders == null) {
			requiredProviders = load("requiredProvider", RequiredProvider.class); //$NON-NLS-1$
		}
		return ExtensionElements.lookup(requiredProviders[0], requiredProviders[1], eClass);
	}

	private static synchronized List[] load(String pointId, Class type) {
		List classes = new ArrayList();
		List values = new ArrayList();
		IConfigurationElement[] elements = ExtensionElements.get(pointId);
		for (int i = 0; i < elements.length; i++) {
			EClass eClass = ExtensionElements.getEClass(elements[i]);
			Object value = eClass == null ? null : ExtensionElements.create(elements[i]);
			if (type.isInstance(value)) {
				classes.add(eClass);
				values.add(value);
			}
		}
		return new List[] { classes, values };
	}
}
