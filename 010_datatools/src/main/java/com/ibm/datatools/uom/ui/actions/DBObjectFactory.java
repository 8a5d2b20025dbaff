/*
 * Chooses and drives the creation of a new database object from a folder selected in the flat
 * object list. The static getDataFactory picks a concrete subclass by folder kind or database
 * vendor, loads it by class name, and seeds it with the database, the selection and a create
 * action. A change plan folder makes create() open a change plan dialog. Other folders make it
 * resolve the parent context, work out the choosable object types, show a type dialog where one
 * applies, and hand the chosen type and context to the create action. Subclasses can replace the
 * create action and the schema, table and validation hooks.
 */
package com.ibm.datatools.uom.ui.actions;

import com.ibm.datatools.adm.explorer.ui.Activator;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.common.util.DB2VersionUtility;
import com.ibm.datatools.db2.ui.icons.ImageDescription;
import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyConfiguration;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.schema.manager.server.extensions.util.UtilityHelper;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.Indexes;
import com.ibm.datatools.uom.internal.content.flatfolders.StoredProcedures;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedFunctions;
import com.ibm.datatools.uom.internal.content.flatfolders.XMLSchemas;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanFolder;
import com.ibm.datatools.uom.internal.util.CreateUtilities;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.changeplan.CreateChangePlanDialog;
import com.ibm.datatools.uom.ui.internal.actions.CreateDBObjectAction;
import com.ibm.datatools.dse.ui.internal.actions.FlatCreateDBObjectAction;
import com.ibm.datatools.uom.ui.internal.dialog.DataObjectTypeDialog;
import com.ibm.datatools.uom.ui.internal.dialog.IndexTypeDialog;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.db.models.db2.DB2IndexType;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Instances come from getDataFactory, which calls newInstance, so every concrete subclass needs an
 * accessible no-argument constructor.
 */
public abstract class DBObjectFactory {
	/**
	 * Editor id passed to openEditor in startEditor; it must equal the id under which the
	 * multi-page object editor is registered, or opening fails and is logged.
	 */
	private static final String	EDITOR_ID	= "com.ibm.datatools.schema.manager.server.extensions.editor.MultiPageDbObjectEditor";

	/**
	 * Context for the create action: initialFactory sets database and selectedObj, while
	 * setContext or the setParent methods refresh schema, table and selectedParent.
	 */
	protected Database database;
	protected DatabaseDefinition dbDef;
	protected Schema schema;
	protected Table table;
	protected Object selectedObj;
	protected SQLObject selectedParent;
	/**
	 * Type handed to the create action; setContext defaults it to the folder's first create type,
	 * and the dialogs in create() may replace it.
	 */
	protected EClass newObjectType;
	/**
	 * Built by getPlatformSpecificCreateDBObjectAction; setParentTable and setParentSchema call it
	 * directly, so initialFactory must have run before them.
	 */
	protected CreateDBObjectAction cdboa;
	/**
	 * Filled by checkTypes on each create(); the position picked in the type dialog indexes labels
	 * and types together, so both must keep the same length and order.
	 */
	private EClass[] types;
	private String[] labels;
	private ImageDescriptor[] images;

	/**
	 * Factory method.
	 */
	public static DBObjectFactory getDataFactory(Object selectedObj) {
		// Only flat folders get a factory; any other selection, including null, yields null.
		if (!(selectedObj instanceof FlatFolder))
			return null;

		// Any failure in the ancestor lookup, class loading or instantiation is logged and becomes
		// a null return, which callers cannot tell apart from an unsupported folder.
		try {
			final Database database = (Database) ObjectListUtility
					.getAncestorByType(selectedObj, Database.class);
			// createFactory returns null for an unmatched vendor, which is returned as it is.
			DBObjectFactory factory = createFactory(database, (FlatFolder)selectedObj);
			if (factory != null)
				factory.initialFactory(database, selectedObj);
			return factory;
		} catch (Exception ex) {
			AdministratorUIPlugin.log(ex);

			return null;
		}
	}

	/**
	 * Folder kind is tested before vendor, so procedure, function and XML schema folders get their
	 * own factory whatever the vendor; the vendor tests use exact equals, so a vendor string that
	 * differs in case or spacing falls through to null.
	 */
	private static DBObjectFactory createFactory(Database database,
			FlatFolder selectedObj) throws ClassNotFoundException,
			IllegalAccessException, InstantiationException {
		String className = null;

		if (selectedObj instanceof StoredProcedures)
			className = "com.ibm.datatools.uom.ui.actions.DB2SPObjectFactory";
		else if (selectedObj instanceof UserDefinedFunctions)
			className = "com.ibm.datatools.uom.ui.actions.DB2UDFObjectFactory";
		else if (selectedObj instanceof XMLSchemas)
			className = "com.ibm.datatools.uom.ui.actions.DB2XMLSchemaObjectFactory";
		else if ("DB2 UDB".equals(database.getVendor())) // $NON-NLS-1$
			className = "com.ibm.datatools.dse.db2.luw.ui.internal.actions.LUWObjectFactory";
		else if ("DB2 UDB zSeries".equals(database.getVendor())) // $NON-NLS-1$
		  className = "com.ibm.datatools.dse.db2.zseries.ui.internal.actions.ZOSObjectFactory";
		else
			return null;

		// Reflection keeps the platform factories out of this bundle's compile dependencies; the
		// bundles that hold them depend on this one, whose buddy policy lets it load their classes.
		return (DBObjectFactory) Class.forName(className).newInstance();
	}

	/**
	 * Entry point for the create command; it needs initialFactory to have set selectedObj and
	 * database, and does nothing for a selection that is not a flat folder.
	 */
	public void create() {
		if (!(selectedObj instanceof FlatFolder))
			return;
		// Change plan folders skip the object-type flow: the dialog gets the folder's parent
		// database and its root identifier, and no create action runs.
		if( selectedObj instanceof ChangePlanFolder) {
			// Display.getCurrent is non-null only on the UI thread, so this branch must be reached
			// from UI code.
			Display display = Display.getCurrent();
			Shell shell = display.getActiveShell();
			ChangePlanFolder changePlanNode = (ChangePlanFolder)selectedObj;
			final Database changePlanDB = (Database) changePlanNode.getParent();
			String changePlanDBID = ObjectConverterServices.getRootDatabaseIdentifier(changePlanDB);
			CreateChangePlanDialog newCPDialog = new CreateChangePlanDialog(shell, changePlanDB, changePlanDBID);
			newCPDialog.open();
		}else {
			if (cdboa == null)
				cdboa = getPlatformSpecificCreateDBObjectAction();
	
			// setContext must come before checkTypes, which reads selectedParent to decide on the
			// temporal table choices; it also resets newObjectType to the folder's first create
			// type.
			setContext();
			this.checkTypes((FlatFolder) selectedObj, selectedParent);
	
	
			// Index folders always show the index-type dialog, even with one create type; the type
			// stays types[0], and only the position and an extra parameter vary.
			if (selectedObj instanceof Indexes) {
				final IndexTypeDialog indexDialog = new IndexTypeDialog(((FlatFolder)selectedObj).getCreateLabels());
				int returnCode = indexDialog.open();
	
				if (returnCode != Dialog.OK)
					return;
	
				int position = indexDialog.getPosition();
				final CreateDBObjectAction cdboa = this.cdboa;
				cdboa.setPosition(position);
	
				if (position == 1) { // user chose XML Index
					cdboa.appendAditionalParams(DB2IndexType.XMLCOLUMN_LOGICAL_LITERAL);
				}

				newObjectType = types[0];
			} else if (types.length > 1) {
				final DataObjectTypeDialog dialog = new DataObjectTypeDialog(
						labels);
				int returnCode = dialog.open();
	
				if (returnCode != Dialog.OK)
					return;
				
				// Position indexes the parallel labels and types; e.g. picking the fifth entry of
				// the six-entry temporal list gives position 4, the application-period temporal
				// label and the same table EClass as all six entries, so the action tells the
				// choices apart by position and text.
				int position = dialog.getPosition();
				cdboa.setPosition(position);
				String actionLabel = dialog.getSelectedLabel();
				cdboa.setText(actionLabel);
				newObjectType = types[position];
			}
		
		if (!(selectedObj instanceof IVirtualNode) && !(selectedObj instanceof FlatFolder))
			return;
		
			// Cancelling any dialog above returns before this point, so the action only runs with
			// a confirmed choice.
			cdboa.setContext(selectedObj, selectedParent, database, schema,
					table, newObjectType, false);
			cdboa.run();
		}
	}

	/**
	 * Called once from getDataFactory after construction; it builds a fresh create action and
	 * replaces any made earlier.
	 */
	protected void initialFactory(Database database, Object selectedObj) {
		this.database = database;
		this.selectedObj = selectedObj;
		cdboa = getPlatformSpecificCreateDBObjectAction();
	}
	/**
	 * Returns a platform specific CreateDBObjectAction. The default is a
	 * FlatCreateDBObjectAction.
	 * 
	 * @return CreateDBObjectAction or one of its subclasses
	 */
	protected CreateDBObjectAction getPlatformSpecificCreateDBObjectAction() {
		return new FlatCreateDBObjectAction();
	}

	/**
	 * Opens the object editor on a new, unsaved object. If the property configuration cannot be
	 * initialized, it returns quietly without opening. Failures while opening, such as having no
	 * active page, are logged instead of thrown.
	 */
	protected void startEditor(SQLObject tempObject) {
		DboPropertyConfiguration dboPC = new DboPropertyConfiguration();

		DboPropertyEditorInput input = new DboPropertyEditorInput(dboPC,
				tempObject);
		input.setNew(true);
		if (!Utility.initializeDboPropertyConfiguration(tempObject, false))
			return;

		try {
			Activator.getDefault().getWorkbench().getActiveWorkbenchWindow()
					.getActivePage().openEditor(input, EDITOR_ID);
		} catch (Exception ex) {
			ServerExtensionsPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					ex.getMessage(), ex);
		}
	}

	/**
	 * Only a Tables folder under a non-null parent whose server supports temporal tables gets the
	 * built-in lists: six entries (plain table, two more table kinds, three temporal kinds) at
	 * V10.5 or later on a parent that is not a ZSeriesDatabase, otherwise four. Every other case
	 * takes the folder's own labels, icons and types.
	 */
	private void checkTypes(FlatFolder ff, SQLObject tablParent)
	{
		
		if ((tablParent != null) && (ff instanceof Tables))
		{
			if (UtilityHelper.isTemporalSupportedByDBServer(tablParent))
			{
				// E.g. a V10.5 parent that is a ZSeriesDatabase fails the second test and gets the
				// four-entry list.
				if (DB2VersionUtility.isAtLeast(tablParent, "V10.5")
						&& ! (tablParent instanceof ZSeriesDatabase))
				{
					images = new ImageDescriptor[] {
						getTableDescriptor(),
						getTableDescriptor(),
						getTableDescriptor(),
						ImageDescription.getTemporalTableDescriptor(),
						ImageDescription.getTemporalTableDescriptor(),
						ImageDescription.getTemporalTableDescriptor()
					};

					labels = new String[] {
					    SchemaManagerMessages.CREATE_TABLE,
					    IAManager.Object_mdc_table,
					    IAManager.Object_partition_table,
					    SchemaManagerMessages.CREATE_SYSTEM_PERIOD_TEMPORAL_TABLE,
					    SchemaManagerMessages.CREATE_APPLICATION_PERIOD_TEMPORAL_TABLE,
					    SchemaManagerMessages.CREATE_BI_TEMPORAL_TABLE
					};

					types = new EClass[] {
						DB2ModelPackage.eINSTANCE.getDB2Table(),
						DB2ModelPackage.eINSTANCE.getDB2Table(),
						DB2ModelPackage.eINSTANCE.getDB2Table(),
						DB2ModelPackage.eINSTANCE.getDB2Table(),
						DB2ModelPackage.eINSTANCE.getDB2Table(),
						DB2ModelPackage.eINSTANCE.getDB2Table()
					};
				}
				else
				{
					images = new ImageDescriptor[] {
					    getTableDescriptor(),
					    ImageDescription.getTemporalTableDescriptor(),
					    ImageDescription.getTemporalTableDescriptor(),
					    ImageDescription.getTemporalTableDescriptor()
				    };
				    labels = new String[] {
				      SchemaManagerMessages.CREATE_TABLE,
				      SchemaManagerMessages.CREATE_SYSTEM_PERIOD_TEMPORAL_TABLE,
				      SchemaManagerMessages.CREATE_APPLICATION_PERIOD_TEMPORAL_TABLE,
				      SchemaManagerMessages.CREATE_BI_TEMPORAL_TABLE
			      };
				    types = new EClass[] {
				      DB2ModelPackage.eINSTANCE.getDB2Table(),
				      DB2ModelPackage.eINSTANCE.getDB2Table(),
				      DB2ModelPackage.eINSTANCE.getDB2Table(),
				      DB2ModelPackage.eINSTANCE.getDB2Table()
			      };					
				}
			}
			else
			{
				// A server without temporal support is treated like any non-table folder.
				labels = ff.getCreateLabels();
				images = ff.getCreateIcons();
				types = ff.getCreateTypes();		
			}
		}
		else
		{
			labels = ff.getCreateLabels();
			images = ff.getCreateIcons();
			types = ff.getCreateTypes();
		}
	}

    private static ImageDescriptor getTableDescriptor()
    {
      return getDescriptor("table.gif");
    }
	
    /**
     * E.g. table.gif becomes
     * platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/table.gif; a malformed
     * URL is logged and null is returned, and that null lands in the images array.
     */
    private static ImageDescriptor getDescriptor(String urlPath)
	{
	    try
	    {
	        String bundleName = "org.eclipse.datatools.connectivity.sqm.core.ui"; //$NON-NLS-1$
	        String path = "platform:/plugin/" + bundleName + "/icons/" + urlPath; //$NON-NLS-1$ //$NON-NLS-2$            
	        return ImageDescriptor.createFromURL(new URL(path));
	    }
	    catch (MalformedURLException e)
	    {
            AdministratorUIPlugin.log(e);
	    }
	    return null;
	}
	
	/**
	 * A non-null table also supplies the schema and is passed to the action; a null table clears
	 * table and selectedParent but keeps schema and leaves the action alone. setContext in
	 * create() overwrites table, schema and selectedParent, so these values reach the action
	 * directly, not a later create().
	 */
	public void setParentTable(Table table) {
		this.table = table;
		this.selectedParent = table;
		if (this.table != null) {
			this.schema = table.getSchema();
			cdboa.setParentTable(table);
		}
	}

	/**
	 * Unlike setParentTable, this passes the schema to the action even when it is null.
	 */
	public void setParentSchema(Schema schema) {
		this.schema = schema;
		this.selectedParent = schema;
		cdboa.setParentSchema(this.schema);
	}

	protected void cleanUp() {
		table = null;
		schema = null;
		database = null;
		dbDef = null;
	}

	/**
	 * Recomputes the context from the folder's ancestors on every create(); selectedObj must be a
	 * FlatFolder, or the cast fails.
	 */
	protected void setContext() {
		FlatFolder selFolder = (FlatFolder)selectedObj;
		// Get selected parent
		selectedParent = (SQLObject) ObjectListUtility.getAncestorByType(selFolder, SQLObject.class);

		// Get schema
		schema = (Schema) ObjectListUtility.getAncestorByType(selFolder, Schema.class);

		
		// Clear table
		table = null;
		
		EClass[] types = selFolder.getCreateTypes();
		// With no create types, newObjectType keeps its previous value and database is not filled
		// from the schema.
		if (types.length == 0)
			return;
		
		newObjectType = types[0];

		// Only fills a missing database, so one already set by initialFactory takes precedence
		// over the schema's.
		if ((schema != null) && (database == null))
			database = schema.getDatabase();
	}

	/**
	 * Reads the raw connection behind the folder's connection profile through the managed
	 * connection keyed by the ConnectionInfo class name; for any selection that is not a
	 * FlatFolder it returns null.
	 */
	protected ConnectionInfo findConnectionInfo() {
		if (!(selectedObj instanceof FlatFolder)) {
			return null;
		}
		IConnectionProfile connProfile = ((FlatFolder)selectedObj).getConnectionProfile();
		IManagedConnection managedConn = connProfile
				.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
		ConnectionInfo connInfo = (ConnectionInfo) managedConn
				.getConnection().getRawConnection();

		return connInfo;
	}

	/**
	 * Hook for subclasses; the base version allows every creation.
	 */
	protected boolean preValidation() {
		return true;
	}

	/**
	 * Both prompts use the database field as set by initialFactory or setContext.
	 */
	protected Schema chooseSchema() {
		return CreateUtilities.promptSchema(database);
	}

	protected Table chooseTable() {
		return CreateUtilities.promptTable(database);
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}
