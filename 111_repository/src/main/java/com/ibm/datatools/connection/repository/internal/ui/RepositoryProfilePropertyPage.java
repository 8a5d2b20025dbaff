/*
 * Property page for existing profiles that gives the same repository category id to the extensible
 * details property page base.
 */
package com.ibm.datatools.connection.repository.internal.ui;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsPropertyPage;

public class RepositoryProfilePropertyPage extends ExtensibleProfileDetailsPropertyPage {

	public RepositoryProfilePropertyPage() {
		super("com.ibm.datatools.connection.repository.category"); //$NON-NLS-1$
	}
}
