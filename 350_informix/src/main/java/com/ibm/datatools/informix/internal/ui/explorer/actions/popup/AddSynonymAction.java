/*
 * Popup action that adds a new Informix synonym to the single selected schema. The action is
 * enabled only when that schema's database vendor is exactly "Informix". On run it gets the
 * element factory from the schema's database definition, creates the synonym and gives it a unique
 * name. It then adds the synonym to the schema's Tables feature through a composite command and
 * fires the post-action event with the object the command reports as affected. Every exception in
 * either path is logged rather than shown to the user.
 */
package com.ibm.datatools.informix.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.informix.InformixModelPackage;
import com.ibm.db.models.informix.InformixSynonym;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Add a synonym to selected Schema. A synonym is like an alias for a table.
 */
public class AddSynonymAction extends AbstractAction {

	private static final String TEXT = ResourceLoader.DATATOOLS_INFORMIX_ACTION_ADD_SYNONYM;
	private static final String LABEL = ResourceLoader.DATATOOLS_INFORMIX_ADD_SYNONYM_LABEL;

	/**
	 * Uses the alias image for both the enabled and disabled icon, and the same text for label and
	 * tooltip.
	 */
	protected void initialize() {
		ImageDescriptor descriptor = ImageDescription.getAliasDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		try {
			Schema schema = (Schema) getUniqueSelection(Schema.class);
			// The definition is looked up from the schema's own database, so the factory used
			// below is the one registered for that database.
			DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
			DataModelElementFactory factory = def.getDataModelElementFactory();
			InformixSynonym synonym = (InformixSynonym) factory.create(InformixModelPackage.eINSTANCE.getInformixSynonym());
			
			// Give the synonym a default name
			String name = CommandFactory.INSTANCE.createUniqueName(schema.getTables(), ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_SYNONYM);
			// Uniqueness is checked against schema.getTables() because the synonym is added to
			// that same Tables list below, so its name cannot clash with a table or another
			// synonym already there.
			synonym.setName(name);
			
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);
			// The add goes through a command handed to execute() rather than a direct list change,
			// so it runs through the action framework's command handling.
			cmd.compose(new AddCommand(LABEL, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), synonym));
			execute(cmd);
			
			// Get the newly created synonym.
			synonym = (InformixSynonym) cmd.getAffectedObjects().iterator().next();
			
			// Fire PostActionEvent
			super.executePostAction(synonym);
		}
		catch (Exception e) {
			// Any failure here, such as a missing selection or a factory object that is not an
			// InformixSynonym, is only logged and no dialog is shown.
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	/* Overridden so that the enablement conditions of the action can be checked */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		try {
			// The superclass handling runs first so the unique selection is up to date before
			// enablement is decided here.
			super.selectionChanged(event);
			
			Schema schema = (Schema) getUniqueSelection(Schema.class);
			// With no single schema selected, the enabled state is left as the superclass set it.
			if (schema != null) {
				Database db = ModelHelper.getDatabase(schema);
				String dbVender = db.getVendor();
				// The comparison is exact and case-sensitive, so a vendor string such as
				// "informix" disables the action.
				if (dbVender.equals("Informix")) { //$NON-NLS-1$
					setEnabled(true);
				} else {
					setEnabled(false);
				}
			}
		}
		catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
}
