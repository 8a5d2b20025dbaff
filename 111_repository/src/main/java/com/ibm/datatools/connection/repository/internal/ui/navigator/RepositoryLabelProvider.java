/*
 * Gives the navigator icons and names for repository tree elements. Groups and data source nodes
 * each get their own icon and text. Connection profiles get text only. Anything else gets no image
 * and an empty string.
 */
package com.ibm.datatools.connection.repository.internal.ui.navigator;

import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public class RepositoryLabelProvider extends LabelProvider {
	
	/**
	 * Resolved when the provider is constructed; group icons are looked up by absolute path in
	 * this bundle rather than in this plugin.
	 */
	private Bundle bundle = RDBCoreUIPlugin.getDefault().getBundle();

	public Image getImage(
		Object element
	) {
		Image image = null;
		
		if(element instanceof Group) {
			image 
				= ResourceLoader.getResourceLoader()
					.queryAbsolutePathImageFromRegistry(
						this.bundle, 
						"/icons/closedFolder.gif"
					);
		} else if(element instanceof DataSourceNode) {
			// Uses this plugin's own ResourceLoader, written fully qualified because the imported
			// ResourceLoader has the same simple name.
			image 
				= com.ibm.datatools.connection.repository.internal.ui.util.resources.ResourceLoader.getResourceLoader()
					.queryImageFromRegistry("/icons/configuration.gif");
		}

		return image;
	}

	public String getText(
		Object element
	) {
		String text = "";
		
		if(element instanceof Group) {
			text = ((Group) element).getName();
		} else if(element instanceof DataSourceNode) {
			text = ((DataSourceNode) element).getDataSource().getName();
		} else if(element instanceof IConnectionProfile) {
			text = ((IConnectionProfile) element).getName();
		}
		
		// Maps a null name from any branch to the empty string, so callers never receive null.
		if(text == null) {
			text = "";
		}
		
		return text;
	}

	
}
