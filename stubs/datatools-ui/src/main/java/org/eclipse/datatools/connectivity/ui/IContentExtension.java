// Stands in for the data tools IContentExtension (connectivity.ui): the node a navigator content
// extension puts under a connection profile for the profile's managed connection of one kind.
package org.eclipse.datatools.connectivity.ui;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.graphics.Image;

public interface IContentExtension {
	IConnectionProfile getConnectionProfile();

	Image getImage();

	String getLabel();

	/** false: the node is not shown, its content stands directly under the profile */
	boolean isVisible();

	void dispose();
}
