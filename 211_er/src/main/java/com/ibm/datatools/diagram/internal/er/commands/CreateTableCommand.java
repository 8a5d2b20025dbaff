package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class CreateTableCommand extends AbstractSQLObjectCreationCommand {	
	private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_TABLE;

	public CreateTableCommand(EObject context) {
		super(LABEL, SQLTablesPackage.eINSTANCE.getBaseTable(), context);
	}

	private Table createNewTable(Schema schema) {	
		commandExecuted.compose(CommandFactory.INSTANCE.createAddTableCommand(LABEL, schema));
		try {
			commandExecuted.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			return null;
		}
		return (Table) commandExecuted.getAffectedObjects().iterator().next();
	}

	protected Table createTable() {
		if (context.eContainer() instanceof EAnnotation)
			return createNewTable((Schema)((EAnnotation)context.eContainer()).eContainer());
		
		return null;
	}

	/**
	 * @generated NOT
	 */
	protected CommandResult execute() throws ExecutionException {
		Table newTable = createTable();
		setResult(newTable != null ? CommandResult.newOKCommandResult(newTable) : CommandResult.newCancelledCommandResult());
		return getCommandResult();
	}

}
