/*
 * Defines the flat folder that lists the temporary tables of all schemas in a database. It loads
 * schemas and then the zSeries temporary tables of each schema, and accepts any TemporaryTable. It
 * takes its label from the shared IAManager, not the zSeries one, and its icon from the dse
 * IconManager. It sets no context flags and does not implement CreateSupport.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.ZSeriesGlobalTemporaryTableFolderNode;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.ZSeriesLoadUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Flat folder containing all of the temporary tables of the database's schemas.
 * 
 */
public class ZSeriesGlobalTemporaryTables extends FlatFolder {

    /**
     * This passes the name and creation node straight to FlatFolder and sets no context flags.
     */
    public ZSeriesGlobalTemporaryTables(Object parent, String name, IVirtualCreationNode createnode) {
		super(parent, name, createnode);
	}
    
    public ZSeriesGlobalTemporaryTables(Object parent) {
    	// The creation node is a ZSeriesGlobalTemporaryTableFolderNode with empty strings and a
    	// null parent.
    	this(parent, IAManager.FlatFolder_temporary_tables, new ZSeriesGlobalTemporaryTableFolderNode("", "", null));//$NON-NLS-1$ //$NON-NLS-2$
	}

    /**
     * Returns one icon; its URI names a different plugin's temporaryTable.gif than the other
     * folders use.
     */
    public ImageDescriptor[] getCreateIcons() {
        return new ImageDescriptor[] { IconManager.getImageDescriptor(
            "platform:/plugin/com.ibm.datatools.db2.luw.ui/icons/temporaryTable.gif")}; //$NON-NLS-1$
    }
    
	/*
	 * @see FlatFolder#loadContents
	 */
	protected void loadContents(ILoadManagerListener listener) {
		// The zSeries temporary-table loader runs after the schema loader, so it reads from
		// schemas that are already loaded.
		ChildrenLoader[] loaders = new ChildrenLoader[] {LoadUtility.loadDbSchemas, 
			                                  ZSeriesLoadUtility.loadSchemaTempTables};
		LoadManager.load(this, listener, loaders);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}

	public boolean canContainObjectType(Object modelObject) {
		// The test uses the base TemporaryTable type, so any temporary table model object passes.
		return modelObject instanceof TemporaryTable;
	}
}
