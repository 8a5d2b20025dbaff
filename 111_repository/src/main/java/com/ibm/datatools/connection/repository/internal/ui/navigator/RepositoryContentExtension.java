/*
 * Binds a connection profile to a fixed content id for the navigator's base class, and supplies no
 * image, an empty label and hidden visibility for that extension node.
 */
package com.ibm.datatools.connection.repository.internal.ui.navigator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ui.ManagedContentExtensionBase;
import org.eclipse.swt.graphics.Image;

public class RepositoryContentExtension 
	extends 
		ManagedContentExtensionBase 
{

	public RepositoryContentExtension(
		IConnectionProfile profile
	) {
		super(profile, "com.ibm.datatools.connection.repository.Connection");//$NON-NLS-1$
	}

	public Image getImage(
	) {
		return null;
	}
	
	public String getLabel(
	) {
		return "";//$NON-NLS-1$
	}
	
	public boolean isVisible(
	) {
		return false;
	}

}
