/*
 * Turns a List input into an array of HashMap rows for a structured viewer. Any other input yields
 * null, and an element that is not a HashMap fails the cast.
 */
package com.ibm.datatools.dsoe.ui.detail;

import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

class PlanTableContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof List) {
			List list = (List) inputElement;
			int size = list.size();
			HashMap[] maps = new HashMap[size];
			for (int i = 0; i < size; i++) {
				maps[i] = (HashMap) list.get(i);
			}
			return maps;
		}

		return null;
	}

	public void dispose() {

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

}
