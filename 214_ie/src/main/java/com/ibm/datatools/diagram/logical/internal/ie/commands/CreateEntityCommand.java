package com.ibm.datatools.diagram.logical.internal.ie.commands;

import com.ibm.datatools.diagram.internal.er.commands.AbstractSQLObjectCreationCommand;
import com.ibm.datatools.diagram.logical.internal.ie.util.resources.ResourceLoader;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Package;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Represents an entity creation command
 */
public class CreateEntityCommand extends AbstractSQLObjectCreationCommand {

	/**
	 * Entity creation command label
	 */
	private static final String LABEL = ResourceLoader.INSTANCE
			.queryString("DATATOOLS.DIAGRAM.IE.PALETTE.ENTITY");

	/**
	 * Create a new entity command
	 * @param context the element whose containing annotation lies in the target package
	 */
	public CreateEntityCommand(EObject context) {
		super(LABEL, LogicalDataModelPackage.eINSTANCE.getEntity(), context);
	}

	private Entity createNewEntity(Package parent) {

		commandExecuted.compose(LogicalCommandFactory.INSTANCE.createAddEntityCommand(LABEL,
				parent));

		try {
			commandExecuted.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}

		// Assumes the first affected object is the new entity. If the execution created
		// nothing, next() throws.
		return (Entity) commandExecuted.getAffectedObjects().iterator().next();
	}

	protected Entity createEntity() {
		// Only a context held in an EAnnotation is handled, and that annotation's container is
		// cast to Package. Any other context gives null, which execute turns into a cancelled
		// result.
		if (context.eContainer() instanceof EAnnotation)
			return createNewEntity((Package) ((EAnnotation)context.eContainer()).eContainer());

		return null;
	}

	@Override
	protected CommandResult execute() throws ExecutionException {

		Entity entity = createEntity();

		setResult(entity != null ? CommandResult.newOKCommandResult(entity) : CommandResult
				.newCancelledCommandResult());

		return getCommandResult();
	}
}
