/*
 * Adds a new, uniquely named Oracle tablespace to the database selected in the model explorer. run
 * builds the tablespace and its storage properties with the database's own element factory. It
 * then wraps the add in a composite command, executes it, and hands the added object to the
 * inherited post-action. initialize supplies the icon and label that the base action needs before
 * it is shown.
 */
package com.ibm.datatools.oracle.storage.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.oracle.storage.ui.icons.ImageDescription;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleStorageProperties;
import com.ibm.db.models.oracle.OracleTablespace;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Popup action whose label and icon are set by initialize, so initialize must run before the
 * action is displayed.
 */
public class OracleAddTableSpaceAction extends AbstractAction  {

	/**
	 * Label given to both the composite command and the add command it holds.
	 */
	private final static String COMMAND = ResourceLoader.INSTANCE.queryString("DATATOOLS.ORACLE.STORAGE.UI.COMMAND.ADD_TABLESPACE"); //$NON-NLS-1$

	/**
	 * Base name from which run builds a tablespace name not yet used by the database.
	 */
	private final static String NAME = ResourceLoader.INSTANCE.queryString("UNIQUE_OBJECT_NAME_ORACLE_TEXT_TABLESPACE"); //$NON-NLS-1$

	/**
	 * Menu text, used as both label and tooltip in initialize.
	 */
	private final static String TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.ORACLE.STORAGE.ADD_TABLESPACE"); //$NON-NLS-1$

	public void initialize() {

		// The tablespace image serves as both the small and the large icon.
		ImageDescriptor SMALL_ICON = ImageDescription.getTableSpaceDescriptor();
		ImageDescriptor LARGE_ICON = SMALL_ICON;

		super.initializeAction(SMALL_ICON, LARGE_ICON, TEXT, TEXT);
	}

	// ===========================================================
	//
	// override the parent's run method, to execute the command to create
	// a new Oracle tablespace
	//
	// ===========================================================

	public void run() {
		try {
			// The selection must be a single Database; the cast to OracleDatabase further down
			// means a non-Oracle database ends in the catch block and nothing is added.
			Database db = (Database)getUniqueSelection(Database.class);
			DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
			// Elements come from the factory registered for this database's definition, not from
			// direct construction.
			DataModelElementFactory factory = dbDef.getDataModelElementFactory();

			OracleTablespace tableSpace = (OracleTablespace) factory.create(OracleModelPackage.eINSTANCE.getOracleTablespace());
			// The new name is checked against the tablespaces the database already has, so
			// repeated use of the action does not reuse a name.
			String name = CommandFactory.INSTANCE.createUniqueName(((OracleDatabase)db).getTablespaces(), NAME);
			tableSpace.setName(name);
			OracleStorageProperties storageProperties = (OracleStorageProperties)
					factory.create(OracleModelPackage.eINSTANCE.getOracleStorageProperties());
			// Default storage settings attached to every tablespace this action creates; the user
			// can change them later on the object itself.
			storageProperties.setInitialExtent(65536);
			storageProperties.setNextExtent(0);
			storageProperties.setMaximumExtents(2147483645);
			storageProperties.setMinimumExtents(1);
			storageProperties.setPCTIncrease(0);
			storageProperties.setFreelists(1);
			storageProperties.setFreelistGroups(1);
			tableSpace.setProperties(storageProperties);
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(COMMAND);
			// The tablespace is added to the database's Tablespaces feature through a command
			// rather than set directly, so the change goes through the command framework that
			// execute runs.
			cmd.compose(new AddCommand(COMMAND, db, OracleModelPackage.eINSTANCE.getOracleDatabase_Tablespaces(), tableSpace));
			execute(cmd);
			// The post-action receives the first object the executed command reports as affected.
			OracleTablespace ts = (OracleTablespace)  cmd.getAffectedObjects().iterator().next();
			super.executePostAction(ts);
		}
		catch(Exception ex) {
			// Any failure, including a wrong selection type or a failed cast, is only logged, and
			// the model is left without the new tablespace.
			Logger.log(this, ex, CoreUIDebugOptions.LOG_ME);
		}
	}
}
