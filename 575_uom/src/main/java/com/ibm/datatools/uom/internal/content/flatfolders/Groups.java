/*
 * Folder of database groups whose contents come from LoadManager with the group loader. It offers
 * a single create action for a user group. It accepts only Group objects when changed objects are
 * merged in.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.GroupNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;

public class Groups extends FlatFolder implements CreateSupport
{
	public Groups(final Object parent, final String name, final IVirtualCreationNode createnode)
	{
		super(parent, name, createnode);
	}
	
	public Groups(final Object parent){
		// The GroupNode is built with empty name strings and serves as the create node and icon
		// source.
		this(parent,IAManager.FlatFolder_groups, new GroupNode(FlatFolder.DUMMY,FlatFolder.DUMMY, null));
	}
	
	/**
	 * Returns one fixed label instead of the labels from the create node.
	 */
	public String[] getCreateLabels(){
		return new String[]{IAManager.FlatFolder_Create_User_Group};
	}

	@Override
	protected void loadContents(final ILoadManagerListener progress) {
		LoadManager.load(this,progress, LoadUtility.loadDbGroups);
	}

	public boolean canContainObjectType(final Object obj) {
		// Only Group instances pass, so a change plan merge adds changed groups and nothing else
		// to this folder.
		return obj instanceof Group;
	}

    public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
