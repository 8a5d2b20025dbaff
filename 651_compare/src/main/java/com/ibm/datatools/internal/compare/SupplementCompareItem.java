package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An object that is on both sides but stands at another position in its container's ordered
 * list (routine parameters, attributes of a structured type); left and right are the objects.
 */
public class SupplementCompareItem extends AbstractCompareItem {

	/** The value of an object is its index in its containing list. */
	public static class Descriptor implements CompareItemDescriptor {
		public Object getValue(EObject data) {
			EStructuralFeature feature = data.eContainingFeature();
			if (data.eContainer() == null || feature == null || !feature.isMany()) {
				return null;
			}
			return Integer.valueOf(((java.util.List) data.eContainer().eGet(feature)).indexOf(data));
		}

		public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
			return new SupplementCompareItem(this, left, right, ancestor);
		}
	}

	public SupplementCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
	}

	public String getName() {
		return Messages.POSITION;
	}

	public boolean isLeaf() {
		return true;
	}
}
