/*
 * Adds an index to the context table through the command factory. The add command is composed into
 * commandExecuted and run at once, and its first affected object becomes the OK result.
 */
package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class CreateIndexCommand extends AbstractSQLObjectCreationCommand {

	private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_INDEX;

	public CreateIndexCommand(EObject context) {
		super(LABEL, SQLConstraintsPackage.eINSTANCE.getIndex(), context);
	}

	/**
	 * The context must be a Table, or this cast fails.
	 */
	protected Table getContext() {
		return (Table) context;
	}
	
	private Index createNewIndex(Table table) {
		// Composed before it runs, so commandExecuted records the add even when execution then
		// fails.
		commandExecuted.compose(CommandFactory.INSTANCE.createAddIndexCommand(LABEL, getContext()));
		try {
			commandExecuted.execute(new NullProgressMonitor(), null);
		}
		catch (ExecutionException e) {
			// A failed add gives null, which execute turns into a cancelled result.
			return null;
		}
		// The composite reports the new index as its first affected object.
		return (Index) commandExecuted.getAffectedObjects().iterator().next();
	}

	protected Index createIndex() {
		return createNewIndex(getContext());
	}

	@Override
	protected CommandResult execute() throws ExecutionException {
		Index index = createIndex();
		// A null index yields a cancelled result instead of an OK result.
		setResult(index != null ? CommandResult.newOKCommandResult(index) : CommandResult.newCancelledCommandResult());
		return getCommandResult();
	}

}
