package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class CreateTriggerCommand extends AbstractSQLObjectCreationCommand {	
	private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_TRIGGER;

	public CreateTriggerCommand(EObject context) {
		super(LABEL, SQLTablesPackage.eINSTANCE.getTrigger(), context);
	}
	
	protected Table getContext() {
		return (Table) context;
	}
	
	private Trigger createNewTrigger(Table table) {	
		commandExecuted.compose(CommandFactory.INSTANCE.createAddTriggerCommand(LABEL, table));
		try {
			commandExecuted.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			return null;
		}
		return (Trigger) commandExecuted.getAffectedObjects().iterator().next();
	}

	protected Trigger createTrigger() {
		return createNewTrigger(getContext());
	}

	/**
	 * @generated NOT
	 */
	protected CommandResult execute() throws ExecutionException {
		Trigger newTrigger = createTrigger();
		setResult(newTrigger != null ? CommandResult.newOKCommandResult(newTrigger) : CommandResult.newCancelledCommandResult());
		return getCommandResult();
	}

}
