package com.ibm.datatools.dimensional.diagram.commands;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.commands.AbstractSQLObjectCreationCommand;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * A create command for outrigger sql tables
 */
public class CreateOutriggerTableCommand extends AbstractSQLObjectCreationCommand {	
	// The label for the command
	private static final String LABEL =
		DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_ER_PALETTE_OUTRIGGER_TABLE;
	
	/**
	 * Constructs a create command for an outrigger sql table
	 * @param context the context the table is created in
	 */
	public CreateOutriggerTableCommand(EObject context) {
		// The BaseTable EClass is passed as the element type, so the base creation command treats
		// this as creating a base table.
		super(LABEL, SQLTablesPackage.eINSTANCE.getBaseTable(), context);
	}
	
	/**
	 * Creates a new table
	 * @param schema the schema to create the table in
	 * @return
	 */
	private Table createNewTable(Schema schema){
		// The add-table command is composed onto commandExecuted, so it runs as part of that
		// command rather than on its own.
		commandExecuted.compose(CommandFactory.INSTANCE.createAddTableCommand(LABEL, schema));
		
		try {
			commandExecuted.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			return null;
		}
		// The first affected object is taken as the new table, so the add command must be the
		// first to report affected objects.
		return (Table) commandExecuted.getAffectedObjects().iterator().next();
	}
	
	/**
	 * Adds a new Table to the model
	 * @return
	 */
	protected Table createTable(){
		/* Don't create a table if it wasn't inside a model */
		if ( context.eContainer() instanceof EAnnotation ) {
			// The context must sit in an EAnnotation whose own container is a Schema; any other
			// owner makes the cast throw ClassCastException.
			return createNewTable((Schema)((EAnnotation)context.eContainer()).eContainer());
		}
		// Null means there was no annotation owner; execute turns this into a cancelled result.
		return null;
	}
	
	@ Override
	protected CommandResult execute() throws ExecutionException {
		Table table = createTable();
		// Dimensional usage is set before the result is built, so the returned table already
		// carries it.
		if (table != null) {
			setDimensionNotation(table);
		}
		setResult(table != null
		//successful
		? CommandResult.newOKCommandResult( table )
		//cancelled
		: CommandResult.newCancelledCommandResult()
		);		
		return getCommandResult();
	}
	
	/**
	 * Sets the dimension notation
	 * @param obj
	 * @throws ExecutionException
	 */
	private void setDimensionNotation( SQLObject obj ) throws ExecutionException {
		DimensionalCommandFactory factory = DimensionalCommandFactory.INSTANCE;
		IDataToolsCommand cmd = factory.createSetDimensionalUsageCommand("", obj, 2, true);
		// Runs directly with no monitor or info, outside the command manager.
		cmd.execute(null, null);
	}
}
