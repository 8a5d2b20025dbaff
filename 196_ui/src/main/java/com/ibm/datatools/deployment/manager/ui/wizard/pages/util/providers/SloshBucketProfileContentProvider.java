package com.ibm.datatools.deployment.manager.ui.wizard.pages.util.providers;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The server profiles (or their names) of one side of the profile selection lists.
 */
public class SloshBucketProfileContentProvider implements IStructuredContentProvider {
	public Object[] getElements(Object input) {
		if (input instanceof Collection) {
			return ((Collection<?>) input).toArray();
		}
		if (input instanceof Object[]) {
			return (Object[]) input;
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
