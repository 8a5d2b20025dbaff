/*
 * Creates a new base table from the dimension palette tool and gives it a dimensional usage.
 * createTable climbs from the context through its EAnnotation to the owning schema, and
 * createNewTable adds the table by running the add command inside commandExecuted. execute sets
 * the usage only on a non-null table and returns OK with that table; otherwise it returns a
 * cancelled result.
 */
package com.ibm.datatools.dimensional.diagram.commands;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.commands.AbstractSQLObjectCreationCommand;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class CreateDimensionTableCommand extends AbstractSQLObjectCreationCommand 
{
	private static final String LABEL = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_ER_PALETTE_DIMENSION_TABLE;

	public CreateDimensionTableCommand(EObject context)
	{
		super( LABEL, SQLTablesPackage.eINSTANCE.getBaseTable(), context );
	}
	
	private Table createNewTable( Schema schema )
	{
		IDataToolsCommand addCommand = CommandFactory.INSTANCE.createAddTableCommand(LABEL,schema);
		// Composing before executing lets the table be read back from commandExecuted's affected
		// objects.
		commandExecuted.compose( addCommand );
		
		try
		{
			commandExecuted.execute( new NullProgressMonitor(), null );
		}
		catch (ExecutionException e)
		{
			// The exception is dropped and replaced by null, so a failed add surfaces as
			// cancellation.
			return null;
		}
		
		// The first affected object of the composite is taken as the created table.
		return (Table)commandExecuted.getAffectedObjects().iterator().next();
	}
	
	protected Table createTable()
	{
		if( context.eContainer() instanceof EAnnotation )
		{
			// The cast requires the annotation's container to be a Schema; any context not held by
			// an EAnnotation returns null.
			return createNewTable( (Schema) ( (EAnnotation) context.eContainer()).eContainer() );
		}
	
		return null;
	}
	
	protected CommandResult execute() throws ExecutionException
	{
		Table table = createTable();
		if( table != null )
		{
			setDimensionNotation(table);
		}
		setResult(table != null ? CommandResult.newOKCommandResult( table ): CommandResult.newCancelledCommandResult());
		return getCommandResult();
	}
	
	private void setDimensionNotation(Table obj) throws ExecutionException
	{
		DimensionalCommandFactory factory = DimensionalCommandFactory.INSTANCE;
		// Uses usage value 0, like CreateDimensionEntityCommand. The command runs at once, and any
		// ExecutionException leaves execute.
		IDataToolsCommand cmd = factory.createSetDimensionalUsageCommand("", obj, 0, true);
		cmd.execute(null, null);
	}
}
