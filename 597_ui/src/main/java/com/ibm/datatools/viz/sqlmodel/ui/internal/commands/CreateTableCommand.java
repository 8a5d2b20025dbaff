/*
 * Creates a table in the SQL model for a diagram element context, choosing the schema first. When
 * the context has no container, the schemas of its root databases decide whether to ask the user
 * through a SchemaSelectionDialog or to create a schema without asking. When the context sits in
 * an EAnnotation, the annotation's container is taken as the schema. Execution records the new
 * table as the domain element, while undo and redo only report success.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.commands;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.viz.sqlmodel.ui.internal.dialogs.SchemaSelectionDialog;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.DiagramUtilities;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.jface.window.Window;

/**
 * This class creates a new Table object.
 */
public class CreateTableCommand extends CreateSQLModelElementCommand {
	
	private static final String TABLE_CREATION = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.TABLE");
	private static final String SCHEMA_CREATION = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.SCHEMA");	
	private Table table;
	private EObject elementContext;
	
	private Schema createNewSchema(Database db) {
		
	    IDataToolsCommand command = CommandFactory.INSTANCE.createAddSchemaCommand(SCHEMA_CREATION, db);
	    try {
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// ignored
		}
	    
	    // The first affected object of the add-schema command is taken as the new schema. A failed
	    // execution is ignored, and any exception thrown from here reaches the catch in
	    // createTable.
	    Object addedObjectEObj = command.getAffectedObjects().iterator().next();
	    return (Schema) addedObjectEObj;		
	}

	private Schema getSchema(Database[] dbs, List schemas) {

		Schema result = null;

		// For example, two databases with no schemas, or any number of databases with at least one
		// schema, opens the dialog. Exactly one database with no schemas skips the dialog and
		// creates a schema there. Cancelling the dialog leaves the result null.
		if ((schemas.isEmpty() && dbs.length != 1) || 
				 !schemas.isEmpty()) {
		
			// need to select a schema or create one
			SchemaSelectionDialog dialog = new SchemaSelectionDialog(dbs);
			if (Window.OK == dialog.open()) {
				SQLObject selectedObject = dialog.getSelectedSQLObject();

				if (selectedObject instanceof Schema) {
					result = (Schema) selectedObject;
				} else {
					// Anything the dialog returns that is not a Schema is cast to Database and
					// gets a new schema.
					result = createNewSchema((Database) selectedObject);
				}
			}
		} else if (schemas.isEmpty() && dbs.length == 1) {
		
			result = createNewSchema(dbs[0]);
		}
		return result;
	}
	
	private Schema getSchema(Database[] dbs) {
		Schema result = null;
		
		// No databases means no schema; the overload uses the collected list only to test whether
		// it is empty.
		if (dbs.length != 0) {
			List schemas = new LinkedList();
			int dbLength = dbs.length;
			for (int i = 0; i < dbLength; i++) {
				Database db = dbs[i];
				schemas.addAll(db.getSchemas());
			}

			result = getSchema(dbs, schemas);
		} 
		return result;
	}
	
	private Table createNewTable(Schema schema) {
		
	    IDataToolsCommand command = CommandFactory.INSTANCE.createAddTableCommand(TABLE_CREATION, schema);
	    try {
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// ignored
		}
	    
	    Object addedObjectEObj = command.getAffectedObjects().iterator().next();
	    return (Table) addedObjectEObj;		
	}

	protected Table createTable() 
	{
		Table table = null;
		try {
			Schema temp = null;
			
			// A context that fits neither case leaves temp null, and it is still passed to
			// createNewTable; any exception ends in a null table.
			if (elementContext.eContainer() == null) {
				Database[] dbs= (Database[]) DiagramUtilities.getRoots(elementContext);
				temp = getSchema(dbs);
			} else if (elementContext.eContainer() instanceof EAnnotation) {
				temp = (Schema) ((EAnnotation)elementContext.eContainer()).eContainer();
			}
			table = createNewTable(temp);
		} catch (Exception ex) {
			// creation failed, no table is returned
		}
		return table;
	}
	
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		table = createTable();
		// A null table from a failed creation is recorded too, and the result is OK either way.
		getDomainElementInfo().setDomainElement(table);
		
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {

		return CommandResult.newOKCommandResult();
	}

	public CreateTableCommand(SQLElementInfo elementInfo)
	{
		super(TABLE_CREATION, elementInfo);
		// The context is captured at construction and later decides where the table goes.
		elementContext = elementInfo.getContext();
	}
	
}
