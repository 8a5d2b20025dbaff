/*
 * Labels the connection navigator. Working set folders get a fixed working-set icon loaded through
 * IconManager, every other image comes from the connection profile label provider, and text labels
 * are inherited unchanged.
 */
package com.ibm.datatools.dse.ui.provider;

import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.dse.ui.provider.virtual.WorkingSetVirtualFolder;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileLabelProvider;
import org.eclipse.swt.graphics.Image;

public class ConnectionDSEExtensionLabelProvider extends ConnectionProfileLabelProvider {
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
	@Override
	public Image getImage(Object element) {
		if (element instanceof WorkingSetVirtualFolder) {
			// The platform:/plugin URL names the bundle and the file path, so renaming the bundle
			// or moving icons/workingset.gif changes what this URL points to.
			return IconManager.getImage("platform:/plugin/com.ibm.datatools.dse.ui/icons/workingset.gif"); //$NON-NLS-1$
		}
		return super.getImage(element);
	}
	public static String copyright() {	
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
	}
}
