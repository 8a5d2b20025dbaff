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

public class CreateViewCommand extends AbstractSQLObjectCreationCommand {	
	private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_VIEW;

	public CreateViewCommand(EObject context) {
		super(LABEL, SQLTablesPackage.eINSTANCE.getViewTable(), context);
	}

	private Table createNewView(Schema schema) {	
		commandExecuted.compose(CommandFactory.INSTANCE.createAddViewCommand(LABEL, schema));
		try {
			commandExecuted.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			return null;
		}
		return (Table) commandExecuted.getAffectedObjects().iterator().next();
	}

	protected Table createNewView() {
		if (context.eContainer() instanceof EAnnotation)
			return createNewView((Schema)((EAnnotation)context.eContainer()).eContainer());
		
		return null;
	}

	/**
	 * @generated NOT
	 */
	protected CommandResult execute() throws ExecutionException {
		Table newView = createNewView();
		setResult(newView != null ? CommandResult.newOKCommandResult(newView) : CommandResult.newCancelledCommandResult());
		return getCommandResult();
	}

}
