package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItem;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * A virtual property whose objects differ; left and right are the owners, the children the
 * differing objects ({@link VirtualPropertiesDescendantCompareItem}).
 */
public class VirtualPropertyCompareItem extends AbstractCompareItem {

	public VirtualPropertyCompareItem(VirtualPropertyItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
	}

	public EReference[] getEReferences() {
		return ((VirtualPropertyItemDescriptor) descriptor).getEReferences();
	}

	/** @return the class of the items of this property's objects */
	public Class getDelegateClass() {
		return ((VirtualPropertyItemDescriptor) descriptor).getDelegateClass();
	}

	public String getName() {
		return ((VirtualPropertyItemDescriptor) descriptor).getName();
	}

	public boolean isLeaf() {
		return children == null || children.isEmpty();
	}

	/**
	 * @return true when the extension is one of the differences under this property, so a
	 *         synchronization of the property copies it
	 */
	public boolean isExtensionObjectIncludedToSynchronize(ObjectExtension extension) {
		for (Iterator it = children.iterator(); it.hasNext();) {
			CompareItem child = (CompareItem) it.next();
			if (child.getLeft() == extension || child.getRight() == extension) {
				return true;
			}
		}
		return false;
	}
}
