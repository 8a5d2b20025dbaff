package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This class adds a primary key to an entity and adds an attribute to that
 * primary key.
 */
public class AddEntityPrimaryKeyAndAttributeCommand extends DataToolsCommand {

	/*
	 * is used to perform the primary key add command.
	 */
	private Entity entity;

	/**
	 * Captured on execute so undo and redo check edit access on the same resource.
	 */
	private Resource resource;
	/**
	 * Kept so the sub-commands in add run with the caller's monitor.
	 */
	private IProgressMonitor monitor;
	
	/**
	 * Creates an instance of <code>AddEntityPrimaryKeyAndAttributeCommand</code>.
	 * 
	 * @param label -
	 *            Localized Label for this command
	 * @param entity -
	 *            the model instance on which the add entity primary key and
	 *            attribute methods operate and against which undo/redo will
	 *            work.
	 * @param attribute -
	 *            is the new attribute that needs to be added to the entity
	 */
	public AddEntityPrimaryKeyAndAttributeCommand(String label, Entity entity,
			Attribute attribute) {
		super(label);
		this.entity = entity;
		this.attribute = attribute;
	}

	/**
	 * Add the attribute to particular primary key
	 * 
	 * @param monitor -
	 *            a progress monitor to display feedback information
	 * @param info -
	 *            uninterpreted hook parameter object for hosting applications
	 * 
	 * @return <code>CommandResult</code> - Return the status of this command's
	 *         execution and an optional object as return state.
	 * 
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) {
		
		this.monitor = monitor;
		
		resource = entity.eResource();
		// If edit access is refused, the command cancels before any key or attribute is added.
		if (!validateEdit(resource)) {
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}
		
		add(entity, commands, attribute, new Vector() );
		if (commands.size() < 2) {
			try {
				doUndoWithResult(monitor, info);
			} catch (ExecutionException e) {
			}
			return CommandResult.newErrorCommandResult(getLabel());
		}

		addAffectedObject(entity);
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Undo the attribute add
	 * 
	 * @param monitor -
	 *            a progress monitor to display feedback information
	 * @param info -
	 *            uninterpreted hook parameter object for hosting applications
	 * 
	 * @return <code>CommandResult</code> - Return the status of this command's
	 *         execution and an optional object as return state.
	 * 
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource))
			return CommandResult.newCancelledCommandResult();

		// Reverse order removes the attribute from the primary key before the key itself is
		// removed.
		ListIterator it = commands.listIterator(commands.size());
		while (it.hasPrevious()) {
			ICommand cmd = (ICommand) it.previous();
			cmd.undo(monitor, info);
		}

		return CommandResult.newOKCommandResult();
	}

	/**
	 * Redo the attribute add
	 * 
	 * @param monitor -
	 *            a progress monitor to display feedback information
	 * @param info -
	 *            uninterpreted hook parameter object for hosting applications
	 * 
	 * @return <code>CommandResult</code> - Return the status of this command's
	 *         execution and an optional object as return state.
	 * 
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource))
			return CommandResult.newCancelledCommandResult();

		// Redo recreates the key first, then adds the attribute to it.
		Iterator it = commands.listIterator();
		while (it.hasNext()) {
			ICommand cmd = (ICommand) it.next();
			cmd.redo(monitor, info);
		}

		return CommandResult.newOKCommandResult();
	}

	/*
	 * Method for adding an entity primary key and attribute 
	 * 
	 */
	private void add(Entity entity, List commands, Attribute attribute, Vector processedForeignKeys) {
		
		// Add an entity primary key on active entity
		//
		try {
			// Must run first, because the next step reads the primary key back from the entity. A
			// failed step is not recorded.
			ICommand cmd = LogicalCommandFactory.INSTANCE
			.createAddEntityPrimaryKeyCommand("",
					entity);
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
			return;
		}
		
		// Add the entity key attribute to the primary key
		// 
		try {
			// The key is read after the step above, so it is the one just added.
			ICommand cmd = LogicalCommandFactory.INSTANCE
			.createAddEntityKeyAttributeCommand("", entity
					.getPrimaryKey(), attribute);
			cmd.execute(monitor, null);
			commands.add(cmd);
		} catch (ExecutionException e) {
		}
	}

	/*
	 * Data members	
	 */
	private List commands = new LinkedList();
	private Attribute attribute;
}
