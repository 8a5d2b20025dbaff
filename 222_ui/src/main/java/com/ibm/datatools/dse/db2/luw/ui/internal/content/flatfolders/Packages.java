/*
 * Folder for packages. LoadManager loads the database schemas and then each schema's packages,
 * only DB2Package objects are accepted, and the create entry gets a package icon. It uses the
 * two-argument FlatFolder constructor, so no creation node is given, and it does not implement
 * CreateSupport.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.DB2Package;

import org.eclipse.jface.resource.ImageDescriptor;

public class Packages extends FlatFolder {

	public Packages(Object parent) {
		super(parent, IAManager.FlatFolder_packages);
	}

	@Override
	protected void loadContents(ILoadManagerListener progress) {
		LoadManager.load(this, progress, 
				new ChildrenLoader[] {
					LoadUtility.loadDbSchemas,
					DB2LoadUtility.loadSchemaPackages
				});
	}
	
	@Override
	public ImageDescriptor[] getCreateIcons() {
		ImageDescriptor[] imageDescriptors = new ImageDescriptor[]{
				IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.dse.db2.luw.ui/icons/package.gif") //$NON-NLS-1$
		};
		return imageDescriptors;
	}
	
	public boolean canContainObjectType(Object obj) {
	    // Accepts only DB2Package instances; null yields false.
	    if (obj instanceof DB2Package)
	            return true;
	    return false;
	}

	public static String copyright() {
	    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	  }

}
