/*
 * Creates a new attribute on an entity and makes it a primary key attribute, creating the primary
 * key first when the entity has none. Each step is run at once and also composed into
 * commandExecuted, so the inherited command keeps every step that ran. When a primary key already
 * exists, adding the attribute, marking it required and, if the auto-migrate preference is on,
 * migrating the key run together as one composite. Execution failures are rethrown as
 * IllegalStateException, so they surface as exceptions rather than as a cancelled result.
 */
package com.ibm.datatools.diagram.logical.internal.ie.commands;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.diagram.internal.er.commands.AbstractSQLObjectCreationCommand;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;

/**
 * Represents a key creation command
 */
public class CreateKeyCommand extends AbstractSQLObjectCreationCommand {

	/**
	 * The key creation command label
	 */
	private static final String LABEL = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_KEY;

	/**
	 * Create a new key creation command
	 * @param context the entity that receives the key attribute
	 */
	public CreateKeyCommand(EObject context) {
		super(LABEL, LogicalDataModelPackage.eINSTANCE.getPrimaryKey(), context);
	}

	/**
	 * Returns the context as an entity
	 * @return The entity
	 */
	protected Entity getContext() {
		// The context passed to the constructor must be an Entity, or this cast throws
		// ClassCastException.
		return (Entity) context;
	}

	private Attribute createNewKey(Entity entity) {

		IDataToolsCommand tempCommand = LogicalCommandFactory.INSTANCE
				.createAddEntityAttributeCommand(LABEL, entity);
		commandExecuted.compose(tempCommand);

		try {
			// Only this step is executed, and the new attribute is read from its own affected
			// objects; next() throws if it reports none.
			tempCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}

		Attribute attribute = (Attribute) tempCommand.getAffectedObjects().iterator().next();

		// Without a primary key, one is created and the attribute is then added to it; migration
		// and the required flag are set only in the other branch.
		if (entity.getPrimaryKey() == null) {
			tempCommand = LogicalCommandFactory.INSTANCE.createAddEntityPrimaryKeyCommand(LABEL,
					entity);
			commandExecuted.compose(tempCommand);

			try {
				tempCommand.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				throw new IllegalStateException(e);
			}
			
			// entity.getPrimaryKey() is read again here because the previous step has just created
			// the key.
			tempCommand = LogicalCommandFactory.INSTANCE.createAddEntityKeyAttributeCommand(LABEL, entity.getPrimaryKey(), attribute);
			commandExecuted.compose(tempCommand);
			
			try {
				tempCommand.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				throw new IllegalStateException(e);
			}
		} else {
			CompositeCommand cmd = new CompositeCommand(LABEL);
			PrimaryKey key = entity.getPrimaryKey();

			// The attributes feature is looked up by name on the key's EClass.
			tempCommand = CommandFactory.INSTANCE.createAddCommand(LABEL, key, key.eClass()
					.getEStructuralFeature("attributes"),
					attribute);
			cmd.compose(tempCommand);
			commandExecuted.compose(tempCommand);
			
			tempCommand = CommandFactory.INSTANCE.createSetCommand(LABEL, attribute,
					LogicalDataModelPackage.eINSTANCE.getAttribute_Required(), true);
			cmd.compose(tempCommand);
			commandExecuted.compose(tempCommand);
			
			if (PreferenceUtil.getAutoMigrate()) {
				tempCommand = LogicalCommandFactory.INSTANCE.createAddAttributeKeyMigrationCommand(LABEL, key, attribute);
				cmd.compose(tempCommand);
				commandExecuted.compose(tempCommand);
			}
			
			try {
				cmd.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				throw new IllegalStateException(e);
			}
			
		}

		return attribute;
	}

	protected Attribute createKey() {
		return createNewKey(getContext());
	}

	@Override
	protected CommandResult execute() throws ExecutionException {

		Attribute key = createKey();

		// A null attribute gives a cancelled result instead of an OK result.
		setResult(key != null ? CommandResult.newOKCommandResult(key) : CommandResult
				.newCancelledCommandResult());

		return getCommandResult();
	}
}
