/*
 * Flat folder that lists column masks, one of the two children of LUWFineGrainedAccessControls.
 * Its load chain goes from schemas to their tables and MQTs and then to masks. There are four
 * constructors, but only the one-argument constructor builds a create node and sets the creation
 * flags; the others pass their arguments straight to FlatFolder.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.ColumnMaskNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWLoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.DB2Mask;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public class LUWColumnMasks extends FlatFolder implements CreateSupport {
	
	public LUWColumnMasks(Object parent) {
		// The node gets the folder label for both of its name arguments and the real parent, where
		// other folders pass empty strings and null.
		this(parent,IAManager.FlatFolder_column_masks,
				new ColumnMaskNode(IAManager.FlatFolder_column_masks, IAManager.FlatFolder_column_masks, parent));
		// Both context flags are true, the same as in Constraints.
		setRequiredContextForNewChild(true,true);	
		// New masks are marked as needing an MQT setting. This matches the load chain, which
		// brings in MQTs as well as tables.
		setNewChildNeedsMQT(true);
	}
	
	public LUWColumnMasks(Object parent, String name) {
		// This constructor and the next two set no flags, so any object built through them keeps
		// the inherited defaults.
		super(parent, name);
	}
	
	public LUWColumnMasks(Object parent, String name, IVirtualCreationNode createnode) {
		super(parent, name, createnode);
	}
	
	public LUWColumnMasks(Object parent, String name, IVirtualNode vnode) {
		super(parent, name, vnode);
	}
	
	protected void loadContents(ILoadManagerListener listener) {
	    // Loads in three stages: schemas first, then the tables and MQTs of each schema, then the
	    // masks.
	    LoadManager.load(this,listener,new ChildrenLoader[] {LoadUtility.loadDbSchemas,LUWLoadUtility.loadSchemaTablesAndMQTs,LUWLoadUtility.loadSchemaMasks});		
	}
	
	public String[] getCreateLabels() {
	    return new String[] { IAManager.FlatFolder_Create_Column_Mask};
	}
	
	public boolean canContainObjectType(Object obj) {
		// Only DB2Mask instances are accepted. Null yields false.
		if (obj instanceof DB2Mask){
			return true;
		}else {
			return false;
		}
	}
}
