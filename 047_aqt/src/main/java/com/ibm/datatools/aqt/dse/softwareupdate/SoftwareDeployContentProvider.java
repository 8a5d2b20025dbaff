/*
 * Supplies a structured viewer's rows by using the input itself as the element array, so the input
 * must be an Object[].
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class SoftwareDeployContentProvider implements
		IStructuredContentProvider {
	
	public Object[] getElements(Object inputElement) {		
		return (Object[]) inputElement;
	}

	
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

	
	public void dispose() {
		
	}

}
