package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.models.server.cacserver.DisplaySection;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the diagnostic metric table: the collected instances (one a collection time) of
 * the display section or section instance chosen in the metric tree. No rows for anything else.
 */
public class MetricContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof DisplaySection) {
			return ((DisplaySection) inputElement).getDisplayInstances().toArray();
		}
		if (inputElement instanceof DisplaySectionInstance) {
			return ((DisplaySectionInstance) inputElement).getDisplayInstances().toArray();
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
