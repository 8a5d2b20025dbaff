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

/**
 * A create command for outrigger entities
 */
public class CreateOutriggerEntityCommand extends AbstractSQLObjectCreationCommand {
	
	// The label for the command
	private static final String LABEL = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_ER_PALETTE_OUTRIGGER_TABLE;
	
	/**
	 * Constructs a create command for an outrigger entity
	 * @param context the context the entity is created in
	 */
	public CreateOutriggerEntityCommand(EObject context) {
		// The Entity EClass is passed as the element type, so the base creation command treats
		// this as creating a logical Entity.
		super(LABEL, LogicalDataModelPackage.eINSTANCE.getEntity(), context);
	}
	
	/**
	 * Creates a new entity
	 * @param thePackage the package to create the entity in
	 * @return
	 */
	private Entity createNewEntity(com.ibm.db.models.logical.Package thePackage){
		// The add-entity command is composed onto commandExecuted, so it runs as part of that
		// command rather than on its own.
		commandExecuted.compose(LogicalCommandFactory.INSTANCE.createAddEntityCommand(LABEL, thePackage));
		
		try {
			commandExecuted.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			/* No entity was created */
			return null;
		}
		// The first affected object is taken as the new entity, so the add command must be the
		// first to report affected objects.
		return (Entity) commandExecuted.getAffectedObjects().iterator().next();
	}
	
	/**
	 * Adds a new Entity to the model
	 * @return
	 */
	protected Entity createEntity(){
		/* Don't create a entity if it wasn't inside a model */
		if ( context.eContainer() instanceof EAnnotation ) {
			// The context must sit in an EAnnotation whose own container is a logical Package; any
			// other owner makes the cast throw ClassCastException.
			return createNewEntity((com.ibm.db.models.logical.Package)((EAnnotation)context.eContainer()).eContainer());
		}
		// Null means there was no annotation owner; execute turns this into a cancelled result.
		return null;
	}
	
	@ Override
	protected CommandResult execute() throws ExecutionException {
		Entity entity = createEntity();
		// Dimensional usage is set before the result is built, so the returned entity already
		// carries it.
		if (entity != null) {
			setDimensionNotation(entity);
		}
		setResult(entity != null
		//successful
		? CommandResult.newOKCommandResult( entity )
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
	private void setDimensionNotation( Entity obj ) throws ExecutionException {
		DimensionalCommandFactory factory = DimensionalCommandFactory.INSTANCE;
		IDataToolsCommand cmd = factory.createSetDimensionalUsageCommand("", obj, 2, true);
		// Runs directly with no monitor or info, outside the command manager.
		cmd.execute(null, null);
	}
}
