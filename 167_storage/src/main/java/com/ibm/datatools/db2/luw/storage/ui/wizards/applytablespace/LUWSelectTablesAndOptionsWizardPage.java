/*
 * Fills the table-choice tree of the apply-table-space wizard and decides whether its
 * update-table-space option can be used. Both initializeUpdateTableSpaceOption and populateTree
 * start from the first selected element, cast it to LUWTableSpace, and walk from its partition
 * group to the database. The tree has one database root, then schemas, then base tables and
 * materialized query tables, each item holding its model object as data. Table labels list the
 * table spaces already assigned to each table. The four images are created with the page and
 * released in dispose.
 */
package com.ibm.datatools.db2.luw.storage.ui.wizards.applytablespace;

import com.ibm.datatools.db2.luw.storage.ui.icons.ImageDescription;
import com.ibm.datatools.internal.core.util.ISupportVolumetrics;
import com.ibm.datatools.storage.ui.wizards.applytablespace.SelectTablesAndOptionsWizardPage;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Iterator;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class LUWSelectTablesAndOptionsWizardPage extends
		SelectTablesAndOptionsWizardPage {
	/**
	 * Each image is built per page instance from the calling thread's current display, so the page
	 * must be constructed on the UI thread; dispose frees all four.
	 */
	private Image DATABASE_IMAGE = new Image(Display.getCurrent(), ImageDescription.getDatabaseDescriptor().getImageData());
	private Image SCHEMA_IMAGE = new Image(Display.getCurrent(), ImageDescription.getSchemaDescriptor().getImageData());
	private Image TABLE_IMAGE = new Image(Display.getCurrent(), ImageDescription.getTableDescriptor().getImageData());
	private Image MQT_IMAGE = new Image(Display.getCurrent(), ImageDescription.getMQTDescriptor().getImageData());

	/**
	 * Constructor
	 * @param pageName
	 * @param selection
	 */
	public LUWSelectTablesAndOptionsWizardPage(String pageName, IStructuredSelection selection) {
		super(pageName, selection);
	}

	/**
	 * Method to initialize Update Table Space option based on if there is a supported
	 * volumetric plugin
	 */
	protected void initializeUpdateTableSpaceOption() {
		// The cast and the group lookup run before the try block, so an element that is not a
		// LUWTableSpace, or a table space with no group, fails to the caller instead of being
		// swallowed.
		LUWTableSpace selectedTablespace = (LUWTableSpace)selection.getFirstElement();
		LUWPartitionGroup group = selectedTablespace.getGroup();
		LUWDatabase db = group.getDatabase();
		// With no database the checkbox and tsUtil are left exactly as they were.
		if (db == null) {
			return;
		}
		// Any exception from the registry lookup or from creating a contributed class ends the
		// scan, keeping whatever checkbox state and tsUtil were set up to that point.
		try {
			IExtensionRegistry pluginRegistry =
				Platform.getExtensionRegistry ();
	
			IExtensionPoint extensionPoint  =
				pluginRegistry.getExtensionPoint("com.ibm.datatools.core", "volumetricsSupport");
	
			// If no extension point is registered, nothing changes.
			if(extensionPoint != null){
	
				IExtension [] extensions = extensionPoint.getExtensions();
	
				for(int i = 0; i < extensions.length;i++){
	
					IConfigurationElement [] configElements = extensions[i].getConfigurationElements();
	
					for(int j = 0; j < configElements.length;j++){
	
						// Every matching element resets the checkbox, so the last contributor
						// scanned decides whether it is enabled. tsUtil changes only on a
						// supporting contributor. For example, a supporting contributor followed
						// by one that does not support leaves the checkbox disabled but keeps the
						// first contributor's utility.
						if(configElements[j].getName().equals("volumetricsSupport")){
	
							ISupportVolumetrics sv = (ISupportVolumetrics)configElements[j].createExecutableExtension("class");
							boolean isSupported = sv.supportVolumetrics(db);
							updateTablespaceCheckBox.setEnabled(isSupported);
							if (isSupported) {
								tsUtil =sv.getTablespaceUtility();
							}
						}
					}
				}
			}
		} catch(Exception e){

		}
	}
	
	/**
	 * This method is called to populate the tree that display the
	 * database list
	 * @param tree handler for the tree
	 */
	protected void populateTree(Tree tree) {
		// With no selection the tree stays empty.
		if (selection != null) {
			LUWTableSpace selectedTablespace = (LUWTableSpace)selection.getFirstElement();
			LUWPartitionGroup group = selectedTablespace.getGroup();
			LUWDatabase db = group.getDatabase();
			TreeItem dbItem = new TreeItem(tree, SWT.NONE);
			dbItem.setText(db.getName());
			dbItem.setImage(DATABASE_IMAGE);
			dbItem.setData(db);
			// The database's schemas are shown in the order the model returns them.
			Iterator schemas = db.getSchemas().iterator();
			while (schemas.hasNext()) {
				Schema schema = (Schema)schemas.next();
				// Schemas with an empty table list get no item. A schema whose tables are all of
				// other kinds still gets an item, but with no children.
				if (schema.getTables().size() > 0) {
					TreeItem schemaItem = new TreeItem(dbItem, SWT.NONE);
					schemaItem.setText(schema.getName());
					schemaItem.setImage(SCHEMA_IMAGE);
					schemaItem.setData(schema);
					Iterator tables = schema.getTables().iterator();
					while (tables.hasNext()) {
						Object table = tables.next();
						if (table instanceof BaseTable) {
							TreeItem tableItem = new TreeItem(schemaItem, SWT.NONE);
							String tableNameText = ((Table)table).getName();
							// Slots 0, 1 and 2 hold the regular, index and LOB table space names,
							// in that order. A slot stays null when that kind is unassigned, and
							// null slots are skipped when the label is built.
							String tableSpaceName[] = new String[3];
							boolean isTableSpaceAssigned = false;
							String tableSpaces = "";
							if (((LUWTable)table).getRegularDataTableSpace() != null) {
								tableSpaceName[0] = ((LUWTable)table).getRegularDataTableSpace().getName();
								isTableSpaceAssigned = true;
							} 
							if (((LUWTable)table).getIndexDataTableSpace() != null) {
								tableSpaceName[1] = ((LUWTable)table).getIndexDataTableSpace().getName();
								isTableSpaceAssigned = true;
							}
							if ((((LUWTable)table).getLOBDataTableSpace() != null)){
								tableSpaceName[2] = ((LUWTable)table).getLOBDataTableSpace().getName();
								isTableSpaceAssigned = true;
							}
							// Example: regular "TS1" and LOB "TS3" build "TS1, TS3, ", which is
							// cut to "TS1, TS3" inside the open and close markers after the table
							// name. The flag guarantees at least one trailing ", ", so the
							// substring never goes negative.
							if (isTableSpaceAssigned) {
								tableNameText = tableNameText + TABLE_SELECTION_OPEN_PAREN;
								for (int i = 0 ; i < tableSpaceName.length; i++) {
									if (tableSpaceName[i] != null) {
										tableSpaces += tableSpaceName[i] + ", ";
									}
								}
								// Get rid of last comma.
								tableNameText = tableNameText + tableSpaces.substring(0, tableSpaces.length() - 2) + TABLE_SELECTION_CLOSE_PAREN;
							} 
							tableItem.setText(tableNameText);
							tableItem.setImage(TABLE_IMAGE);
							tableItem.setData(table);
						} else if (table instanceof LUWMaterializedQueryTable) {
							TreeItem tableItem = new TreeItem(schemaItem, SWT.NONE);
							String tableNameText = ((Table)table).getName();
							String tableSpaceName[] = new String[3];
							boolean isTableSpaceAssigned = false;
							String tableSpaces = "";
							if (((LUWMaterializedQueryTable)table).getRegularDataTableSpace() != null) {
								tableSpaceName[0] = ((LUWMaterializedQueryTable)table).getRegularDataTableSpace().getName();
								isTableSpaceAssigned = true;
							}
							if (((LUWMaterializedQueryTable)table).getIndexDataTableSpace() != null) {
								tableSpaceName[1] = ((LUWMaterializedQueryTable)table).getIndexDataTableSpace().getName();
								isTableSpaceAssigned = true;
							}
							if ((((LUWMaterializedQueryTable)table).getLOBDataTableSpace() != null)) {
								tableSpaceName[2] = ((LUWMaterializedQueryTable)table).getLOBDataTableSpace().getName();
								isTableSpaceAssigned = true;
							}
							if (isTableSpaceAssigned) {
								tableNameText = tableNameText + TABLE_SELECTION_OPEN_PAREN;
								for (int i = 0 ; i < tableSpaceName.length; i++) {
									if (tableSpaceName[i] != null) {
										tableSpaces += tableSpaceName[i] + ", ";
									}
								}
								// Get rid of last comma.
								tableNameText = tableNameText + tableSpaces.substring(0, tableSpaces.length() - 2) + TABLE_SELECTION_CLOSE_PAREN;
							}
							tableItem.setText(tableNameText);
							tableItem.setImage(MQT_IMAGE);
							tableItem.setData(table);
						}
					}
				}
			}
			// The root is expanded so the schemas show at once.
			dbItem.setExpanded(true);
		}
	}

	
	/**
	 * Dispose all image resources used by this instance
	 */
	public void dispose() {
		// Each image is checked for null and freed before the parent page is disposed.
		if(DATABASE_IMAGE!=null) {
			DATABASE_IMAGE.dispose();
		}
		if (SCHEMA_IMAGE != null) {
			SCHEMA_IMAGE.dispose();
		}
		if(TABLE_IMAGE!=null) {
			TABLE_IMAGE.dispose();
		}
		if (MQT_IMAGE != null) {
			MQT_IMAGE.dispose();
		}
		super.dispose();
	}

	/**
	 * This method checks if the table is assigned to a table space or not
	 * @param table - Table to be inspected
	 * @return true if assigned to a table space, false otherwise
	 */
	protected boolean isTableAssigned(Object table) {
		// Only the regular data table space counts. A table with just an index or LOB table space
		// is reported as unassigned, and any object of another type is reported as assigned.
		boolean isAssigned = true;
		if ((table instanceof LUWTable && ((LUWTable)table).getRegularDataTableSpace() == null)
			|| (table instanceof LUWMaterializedQueryTable && ((LUWMaterializedQueryTable)table).getRegularDataTableSpace() == null)){
			isAssigned = false;
		}	
		return isAssigned;
	}
}
