/*
 * Lists the role authorizations an authorization ID has received as rows; the input must be the ID
 * itself, and anything else, null included, gives an empty array.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The roles an authorization ID has been granted: its received role authorizations.
 */
public class AuthRoleContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof AuthorizationIdentifier) {
			// toArray gives the viewer an array of its own, so changes to it leave the ID's list
			// untouched.
			return ((AuthorizationIdentifier) inputElement).getReceivedRoleAuthorization().toArray();
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
