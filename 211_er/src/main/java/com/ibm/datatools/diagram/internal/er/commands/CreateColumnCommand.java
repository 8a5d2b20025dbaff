/*
 * Adds a column to the table given as context by composing the add-column command from
 * CommandFactory into commandExecuted, running it at once and reading the new column back from
 * that command's affected objects. execute turns the outcome into its result: OK carrying the
 * column, or cancelled when running failed.
 */
package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Creates a column in the table the palette's column tool is dropped on.
 */
public class CreateColumnCommand extends AbstractSQLObjectCreationCommand {
	private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_COLUMN;

	public CreateColumnCommand(EObject context) {
		super(LABEL, SQLTablesPackage.eINSTANCE.getColumn(), context);
	}

	protected Table getContext() {
		return (Table) context;
	}

	private Column createNewColumn(Table table) {
		commandExecuted.compose(CommandFactory.INSTANCE.createAddColumnCommand(LABEL, table));
		try {
			commandExecuted.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// A failed run is not rethrown; execute reports the null as a cancelled result.
			return null;
		}
		// The first affected object of the run is taken as the new column.
		return (Column) commandExecuted.getAffectedObjects().iterator().next();
	}

	protected Column createColumn() {
		return createNewColumn(getContext());
	}

	protected CommandResult execute() throws ExecutionException {
		Column column = createColumn();
		setResult(column != null ? CommandResult.newOKCommandResult(column) : CommandResult.newCancelledCommandResult());
		return getCommandResult();
	}
}
