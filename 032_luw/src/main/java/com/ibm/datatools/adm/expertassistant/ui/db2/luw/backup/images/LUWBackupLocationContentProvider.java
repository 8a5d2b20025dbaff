/*
 * Supplies the rows of a structured viewer by turning the viewer input, which must be an EMF
 * EList, into an array; any other input type fails the cast with ClassCastException.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class LUWBackupLocationContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		return ((EList<?>) inputElement).toArray();
	}

	/**
	 * The provider holds no state, so there is nothing to release and nothing to update when the
	 * input changes.
	 */
	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
