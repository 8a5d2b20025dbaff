/*
 * Feeds a table viewer the generalizations of an Entity input, with repeats removed. inputChanged
 * rebuilds the entries list on every input change, keeping the first occurrence of each
 * generalization as judged by equals, and leaves the list empty for a null or non-Entity input.
 * getElements ignores its argument and returns an array of that list.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for generalization table control
 */
public class GeneralizationsContentProvider implements IStructuredContentProvider {


	// Generalizations of the input entity, without duplicates
	protected Vector entries;

	/**
	 * @see IStructuredContentProvider#getElements(Object)
	 */
	public Object[] getElements(Object inputElement) {
		return entries.toArray();
	}

	/**
	 * @see IContentProvider#dispose()
	 */
	public void dispose() {

	}

	/**
	 * @see IContentProvider#inputChanged(Viewer, Object, Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		entries = new Vector();
		if (newInput instanceof Entity) {
			Entity entity = (Entity) newInput;

			Iterator supertypeIT = entity.getGeneralizations().iterator();
			while (supertypeIT.hasNext()) {
				Generalization es = (Generalization) supertypeIT.next();
				if (!entries.contains(es)) {
					entries.add(es);
				}

			}

		}
	}

}
