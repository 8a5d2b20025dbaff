/*
 * Groups user-defined functions and user-defined types under one folder that has no contents of
 * its own. It inherits the no-op loading and rejection of every object type from
 * FlatFolderAdapter.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedTypes;

import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedFunctions;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolderAdapter;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import com.ibm.datatools.uom.internal.i18n.IAManager;

public class ApplicationObjects extends FlatFolderAdapter
{
	public ApplicationObjects(Object parent)
	{	super(parent,IAManager.FlatFolder_app_objects);
		initChildFolders();
	}
	
	private void initChildFolders()
	{
		// The children are fixed at construction, functions before types, and each gets this
		// folder as its parent.
		this.setChildren(new FlatFolder[]{
				new UserDefinedFunctions(this),
				new UserDefinedTypes(this),
										  });

	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
