/*
 * Creates a new logical entity from the facts palette tool and assigns it a dimensional usage.
 * execute gets the entity from createEntity. createEntity reaches the package two containers above
 * the context, and createNewEntity adds the entity there by composing the add command into
 * commandExecuted and running it. A created entity gets the usage and an OK result; a null one
 * gives a cancelled result.
 */
package com.ibm.datatools.dimensional.diagram.commands;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.diagram.internal.er.commands.AbstractSQLObjectCreationCommand;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class CreateFactsEntityCommand extends AbstractSQLObjectCreationCommand {

	private static final String LABEL = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_ER_PALETTE_FACTS_TABLE;

	public CreateFactsEntityCommand(EObject context){
		super( LABEL, LogicalDataModelPackage.eINSTANCE.getEntity(), context);
	}
	
	private Entity createNewEntity( com.ibm.db.models.logical.Package thePackage ) {
		
		IDataToolsCommand addCommand = LogicalCommandFactory.INSTANCE.createAddEntityCommand(LABEL,thePackage); 
		// The composite must contain the add command before it runs so that the entity appears
		// among its affected objects.
		commandExecuted.compose(addCommand);
		
		try {
			commandExecuted.execute( new NullProgressMonitor(), null );
		} catch (ExecutionException e) {
			// Execution failure is reported as a null entity, not as an exception.
			return null;
		}
		
		return (Entity)commandExecuted.getAffectedObjects().iterator().next();
	}

	protected Entity createEntity() {
		
		if (context.eContainer() instanceof EAnnotation){
			// Works only when the context's container is an EAnnotation, and the cast expects that
			// annotation to live in a logical Package.
			return createNewEntity((com.ibm.db.models.logical.Package) ((EAnnotation) context.eContainer()).eContainer());
		}
		
		return null;
	}
	
	@Override
	protected CommandResult execute() throws ExecutionException {

		Entity entity = createEntity();
		// The usage is applied only after the entity exists, and before the result is recorded.
		if (entity != null) setDimensionNotation(entity);
		setResult(entity != null ? CommandResult.newOKCommandResult(entity) : CommandResult.newCancelledCommandResult());
		return getCommandResult();
	}
	
	private void setDimensionNotation(Entity obj) throws ExecutionException{
		DimensionalCommandFactory factory = DimensionalCommandFactory.INSTANCE;
		// Passes usage value 1, the same as CreateFactsTableCommand. The command executes
		// immediately, outside commandExecuted.
		IDataToolsCommand cmd = factory.createSetDimensionalUsageCommand("", obj, 1, true);
		cmd.execute(null, null);
	}
}
