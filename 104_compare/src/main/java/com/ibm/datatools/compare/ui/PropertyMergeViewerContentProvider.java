package com.ibm.datatools.compare.ui;

import com.ibm.datatools.compare.CompareItem;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.internal.MergeViewerContentProvider;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Merge viewer content provider for model compare inputs.
 */
public class PropertyMergeViewerContentProvider extends MergeViewerContentProvider {
	/**
	 * Constructor for PropertyMergeViewerContentProvider.
	 * 
	 * @param cc
	 *            CompareConfiguration
	 */
	public PropertyMergeViewerContentProvider(CompareConfiguration cc) {
		super(cc);
	}

	/**
	 * Method getRightResource.
	 * 
	 * @param input
	 *            Object
	 * @return Resource
	 */
	private Resource getRightResource(Object input) {
		// The resource is taken from the root of the CompareItem tree, not from this item. Null is
		// returned for other inputs, a missing item, or a root without a right side.
		if (input != null && input instanceof ModelCompareInput) {
			CompareItem item = ((ModelCompareInput) input).getCompareItem();
			if (item == null)
				return null;
			while (item.getParent() != null)
				item = item.getParent();
			return (item.getRight() != null) ? item.getRight().eResource() : null;
		}
		return null;

	}

	/**
	 * Method getLeftResource.
	 * 
	 * @param input
	 *            Object
	 * @return Resource
	 */
	private Resource getLeftResource(Object input) {
		// This mirrors getRightResource for the root's left side.
		if (input != null && input instanceof ModelCompareInput) {
			CompareItem item = ((ModelCompareInput) input).getCompareItem();
			if (item == null)
				return null;
			while (item.getParent() != null)
				item = item.getParent();
			return (item.getLeft() != null) ? item.getLeft().eResource() : null; 
		}
		return null;
	}

	/**
	 * @see org.eclipse.compare.internal.MergeViewerContentProvider#isLeftEditable(Object)
	 */
	public boolean isLeftEditable(Object element) {
		if (element instanceof ModelCompareInput) {
			// When more than one element is selected, neither side is editable, whatever the
			// configuration allows.
			if (((ModelCompareInput) element).getSelectionSize() > 1)
				return false;
		}
		// editable only when the root's left side has a resource
		return super.isLeftEditable(element) && getLeftResource(element) != null;
	}

	/**
	 * @see org.eclipse.compare.internal.MergeViewerContentProvider#isRightEditable(Object)
	 */
	public boolean isRightEditable(Object element) {
		if (element instanceof ModelCompareInput) {
			if (((ModelCompareInput) element).getSelectionSize() > 1)
				return false;
		}
		// editable only when the root's right side has a resource
		return super.isRightEditable(element) && getRightResource(element) != null;
	}
}
