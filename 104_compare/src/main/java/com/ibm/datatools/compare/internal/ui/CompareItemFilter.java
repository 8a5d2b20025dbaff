/*
 * Hides compare tree rows by model class: only ModelCompareInput rows backed by an
 * EClassCompareItem are tested, and such a row is hidden when the class name of its object, or of
 * any supertype, is in the list.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.ModelCompareInput;
import com.ibm.datatools.internal.compare.EClassCompareItem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Hides from the compare tree the items whose objects are of the filtered classes (by EClass
 * name, or the name of one of its supertypes).
 */
class CompareItemFilter extends ViewerFilter {

	private List filterClass = new ArrayList();

	public void setFilterClass(List filterClass) {
		// A null list becomes empty, so select needs no null check and hides nothing.
		this.filterClass = filterClass == null ? new ArrayList() : filterClass;
	}

	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (!(element instanceof ModelCompareInput)) {
			return true;
		}
		CompareItem item = ((ModelCompareInput) element).getCompareItem();
		// The left object is preferred; a row present only on the right side is judged by its
		// right object.
		EObject obj = item.getLeft() != null ? item.getLeft() : item.getRight();
		if (obj == null || !(item instanceof EClassCompareItem)) {
			return true;
		}
		EClass eClass = obj.eClass();
		if (filterClass.contains(eClass.getName())) {
			return false;
		}
		for (Object superType : eClass.getEAllSuperTypes()) {
			if (filterClass.contains(((EClass) superType).getName())) {
				return false;
			}
		}
		return true;
	}
}
