package com.ibm.datatools.diagram.logical.internal.ie.commands;

import com.ibm.datatools.diagram.internal.er.commands.AbstractSQLObjectCreationCommand;
import com.ibm.datatools.diagram.logical.internal.ie.util.resources.ResourceLoader;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Represents an attribute creation command
 */
public class CreateAttributeCommand extends AbstractSQLObjectCreationCommand {

	/**
	 * The command label
	 */
	private static final String LABEL = ResourceLoader.INSTANCE
			.queryString("DATATOOLS.DIAGRAM.IE.UI.ATTRIBUTE");

	/**
	 * Create a new attribute creation command
	 * @param context the entity that receives the attribute
	 */
	public CreateAttributeCommand(EObject context) {
		super(LABEL, LogicalDataModelPackage.eINSTANCE.getAttribute(), context);
	}

	/**
	 * Returns the context as an entity
	 * @return The entity
	 */
	protected Entity getContext() {
		return (Entity) context;
	}

	/**
	 * Composes the add-attribute command into commandExecuted before running it, so the attribute
	 * is created through that command. The entity parameter is not used; the target always comes
	 * from getContext().
	 */
	private Attribute createNewAttribute(Entity entity) {

		commandExecuted.compose(LogicalCommandFactory.INSTANCE
				.createAddEntityAttributeCommand(LABEL, getContext()));

		try {
			// Execution failures return null. If nothing was created, the iterator call below
			// throws rather than returning null.
			commandExecuted.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			return null;
		}

		// Takes the first affected object as the new attribute. This assumes the add command
		// reports the created attribute first.
		return (Attribute) commandExecuted.getAffectedObjects().iterator().next();
	}

	protected Attribute createAttribute() {
		return createNewAttribute(getContext());
	}

	@Override
	protected CommandResult execute() throws ExecutionException {

		Attribute key = createAttribute();

		setResult(key != null ? CommandResult.newOKCommandResult(key) : CommandResult
				.newCancelledCommandResult());

		return getCommandResult();
	}
}
