/*
 * Defines the flat folder that lists column masks across the tables and MQTs of all schemas in a
 * database. It offers one create entry for a new mask. Loading runs three steps: schemas, then
 * each schema's tables and MQTs, then the masks. Only DB2Mask objects are members. The
 * one-argument constructor is the only one that builds a creation node and sets the context flags;
 * the other three just pass their arguments to FlatFolder.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.ColumnMaskNode;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.ZSeriesLoadUtility;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.DB2Mask;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Flat folder containing all of the column masks of the database's tables and MQTs.
 * 
 */
public class ZSeriesColumnMasks extends FlatFolder implements CreateSupport{

	public ZSeriesColumnMasks(Object parent) 
	{
		// The creation node is a ColumnMaskNode that uses the folder label for both of its strings
		// and takes the given parent, unlike the other folders, which pass empty strings and null.
		this(parent, IAManager.FlatFolder_column_masks, new ColumnMaskNode(IAManager.FlatFolder_column_masks, IAManager.FlatFolder_column_masks, parent));
		// Both context flags are on, like Constraints. Callers that use the two- or three-argument
		// constructors get neither flag set, nor the node built above.
		setRequiredContextForNewChild(true, true);
	}
	
	public ZSeriesColumnMasks(Object parent, String name) {
		super(parent, name);
	}

	public ZSeriesColumnMasks(Object parent, String name, IVirtualCreationNode createnode) {
		super(parent, name, createnode);
	}

	public ZSeriesColumnMasks(Object parent, String name, IVirtualNode vnode) {
		super(parent, name, vnode);
	}

	/*
	 * @see CreateSupport#getCreateLabels
	 */
	public String[] getCreateLabels() {
		return new String[] {IAManager.FlatFolder_Create_Column_Mask};
	}
	
	/*
	 * @see FlatFolder#loadContents
	 */
	protected void loadContents(ILoadManagerListener listener) {
		// Tables and MQTs are loaded before masks, so the mask loader runs after the schemas'
		// tables and MQTs are already in place.
		LoadManager.load(this, listener, new ChildrenLoader[] {
						LoadUtility.loadDbSchemas, ZSeriesLoadUtility.loadSchemaTablesAndMQTs, ZSeriesLoadUtility.loadSchemaMasks});
	}
	
	public boolean canContainObjectType(Object modelObject) {
		// Only DB2Mask instances are accepted as members, whatever table or MQT they belong to.
		return modelObject instanceof DB2Mask;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}

}
