/*
 * Labels each profile by its name, and returns null for any other element.
 */
package com.ibm.datatools.core.connection.polling.ui.model;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.LabelProvider;

public class InvalidConnectionLabelProvider extends LabelProvider {

	public String getText(Object element) {
		if (element instanceof IConnectionProfile)
			return ((IConnectionProfile)element).getName();
		else
			return null;
	}

}
