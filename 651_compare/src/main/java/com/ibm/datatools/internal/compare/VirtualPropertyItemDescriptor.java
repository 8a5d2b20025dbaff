package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * A virtual property: several references of a class shown and compared as one property (the
 * privileges of an object, the privileges an authorization id received ...). The references it
 * covers are not compared one by one; each object they hold is compared as a descendant of the
 * property.
 */
public class VirtualPropertyItemDescriptor implements CompareItemDescriptor {

	private final String name;
	private final EClass eClass;
	private final EReference[] references;

	public VirtualPropertyItemDescriptor(String name, EClass eClass, EReference[] references) {
		this.name = name;
		this.eClass = eClass;
		this.references = references;
	}

	public String getName() {
		return name;
	}

	public EClass getEClass() {
		return eClass;
	}

	public EReference[] getEReferences() {
		return references;
	}

	/** @return the objects all the covered references of data hold, in order */
	public Object getValue(EObject data) {
		List values = new ArrayList();
		for (int i = 0; i < references.length; i++) {
			if (!data.eClass().getEAllStructuralFeatures().contains(references[i])) {
				continue;
			}
			Object value = data.eGet(references[i]);
			if (value instanceof List) {
				values.addAll((List) value);
			} else if (value != null) {
				values.add(value);
			}
		}
		return values;
	}

	public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
		return new VirtualPropertyCompareItem(this, left, right, ancestor);
	}

	/**
	 * @return the item for one object the property holds (left, right or both sides)
	 */
	public CompareItem createDescendantItem(EObject left, EObject right, EObject ancestor) {
		return new VirtualPropertiesDescendantCompareItem(DESCENDANT, left, right, ancestor);
	}

	/**
	 * @return the class that stands for this property when its synchronizer is looked up by class
	 *         name: the descriptor's own class
	 */
	public Class getDelegateClass() {
		return getClass();
	}

	/** The descendants' value is the object itself. */
	static final CompareItemDescriptor DESCENDANT = new CompareItemDescriptor() {
		public Object getValue(EObject data) {
			return data;
		}

		public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
			return new VirtualPropertiesDescendantCompareItem(this, left, right, ancestor);
		}
	};
}
