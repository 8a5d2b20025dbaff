/*
 * Defines the application-objects folder for zSeries with a fixed set of four child folders:
 * packages, stored procedures, user-defined functions and user-defined types. The children are
 * built in the constructor right after the superclass is set up, each with this folder as its
 * parent.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.ApplicationObjects;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.StoredProcedures;
import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedFunctions;
import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedTypes;

public class ZSeriesApplicationObjects extends ApplicationObjects 
{
	public ZSeriesApplicationObjects(Object parent) 
	{
		super(parent);
		// This must run after super(parent) so that each child can take this fully set-up folder
		// as its parent.
		initChildFolders();
	}

	private void initChildFolders() {
		// The array order sets the child order, with Packages first; it is the zSeries Packages
		// folder from this package.
		FlatFolder children[] = {
				new Packages(this),
				new StoredProcedures(this),
				new UserDefinedFunctions(this),
				new UserDefinedTypes(this)
				};
		// Replaces whatever child list the superclass holds with these four folders.
		setChildren(children);
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
