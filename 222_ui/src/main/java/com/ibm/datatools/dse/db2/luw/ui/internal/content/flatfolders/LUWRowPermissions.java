/*
 * Flat folder that lists row permissions and works the same way as LUWColumnMasks, with a
 * different node, loader, label and accepted type. The one-argument constructor builds a create
 * node that carries the folder label and the real parent, and it sets the creation flags. The
 * other three constructors only forward their arguments. The load chain goes from schemas to
 * tables and MQTs and then to permissions.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.RowPermissionNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWLoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.DB2Permission;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public class LUWRowPermissions extends FlatFolder implements CreateSupport {
	
	public LUWRowPermissions(Object parent) {
		// The node receives the folder label as both of its names, plus the parent passed in.
		this(parent,IAManager.FlatFolder_row_permissions,
				new RowPermissionNode(IAManager.FlatFolder_row_permissions, IAManager.FlatFolder_row_permissions, parent));
		// Both context flags are true, the same as for column masks and constraints.
		setRequiredContextForNewChild(true,true);	
		// New permissions are marked as needing an MQT setting. This matches the loader, which
		// brings in MQTs together with tables.
		setNewChildNeedsMQT(true);
	}
	
	/**
	 * This constructor and the next two set no flags, so objects built through them keep
	 * FlatFolder's defaults.
	 */
	public LUWRowPermissions(Object parent, String name) {
		super(parent, name);
	}
	
	public LUWRowPermissions(Object parent, String name, IVirtualCreationNode createnode) {
		super(parent, name, createnode);
	}
	
	public LUWRowPermissions(Object parent, String name, IVirtualNode vnode) {
		super(parent, name, vnode);
	}
	
	protected void loadContents(ILoadManagerListener listener) {
	    // Loads in three stages: schemas, then the tables and MQTs of each schema, then the
	    // permissions.
	    LoadManager.load(this,listener,new ChildrenLoader[] {LoadUtility.loadDbSchemas,LUWLoadUtility.loadSchemaTablesAndMQTs,LUWLoadUtility.loadSchemaPermissions});		
	}
	
	public String[] getCreateLabels() {
	    // The create menu has a single entry for a row permission.
	    return new String[] { IAManager.FlatFolder_Create_Row_Permissions};
	}
	
	public boolean canContainObjectType(Object obj) {
		// Only DB2Permission instances are accepted, so null and other model objects give false.
		if (obj instanceof DB2Permission){
			return true;
		}else {
			return false;
		}
	}
	
	public static String copyright() 
	{
		// Returns a fixed legal notice.
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}
