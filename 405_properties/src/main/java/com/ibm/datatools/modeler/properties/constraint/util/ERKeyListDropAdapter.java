/*
 * Drop adapter for a key member table that uses ERKeyListDragAndDropCommand in place of the
 * standard EMF drag and drop command, both while the pointer moves and at the drop. helper builds
 * or revalidates a command for the current target and location. It keeps that command in the
 * inherited command, commandTarget, source and dragAndDropCommandInformation fields, and sets the
 * viewer feedback from it. drop then makes a command from the stored information, runs it through
 * the DataToolsPlugin command manager, and clears that shared state so the next drag starts empty.
 */
package com.ibm.datatools.modeler.properties.constraint.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.properties.util.TableViewerDropAdapter;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.DragAndDropFeedback;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.dnd.EditingDomainViewerDropAdapter;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;

/**
 * Designed to add primary key <br>
 * - Extend TableViewerDropAdapter
 */

public class ERKeyListDropAdapter extends TableViewerDropAdapter{
	/**
	 * Constructor 
	 * @param editingDomain - EditingDomain
	 * @param viewer - Viewer
	 */
	public ERKeyListDropAdapter(EditingDomain editingDomain, Viewer viewer) {
		super(editingDomain, viewer);
	}

	/**
	 * Records the latest target, location, operations and source, so that a command of the ER key
	 * list type can be rebuilt from them at any time.
	 */
	private class ERKeyListDragAndDropCommandInformation extends EditingDomainViewerDropAdapter.DragAndDropCommandInformation{
		/** 
		 * Constructor
		 * @param domain - EditingDomain
		 * @param target - Object
		 * @param location - float
		 * @param operations - int
		 * @param operation - int
		 * @param collection - Collection
		 */
		public ERKeyListDragAndDropCommandInformation(EditingDomain domain, 
				Object target, 
				float location, 
				int operations, 
				int operation, 
				Collection collection) {
			super(domain, target, location, operations, operation, collection);
		}
		
		/*
		 * @see org.eclipse.emf.edit.ui.dnd.EditingDomainViewerDropAdapter$DragAndDropCommandInformation#createCommand()
		 */
		public Command createCommand() {
			return new ERKeyListDragAndDropCommand(domain, target, location, operations, operation, source);
		}
	}
	
	/**
	 * @see org.eclipse.emf.edit.ui.dnd.EditingDomainViewerDropAdapter#drop(org.eclipse.swt.dnd.DropTargetEvent)
	 */
	public void drop(DropTargetEvent event) {
		if (dragAndDropCommandInformation != null) {
			// Information stored by helper describes the last drag position, so the drop command
			// is built from it.
			command = dragAndDropCommandInformation.createCommand();
		} else {
			// Without stored information, the source comes from the event data and the target from
			// the item under the pointer.
			source = extractDragSource(event.data);
			Object target = extractDropTarget(event.item);
			command = ERKeyListDragAndDropCommand.create(domain, target, getLocation(event), event.operations, originalOperation, source);
		}
        
		// A command that cannot execute is disposed, and the drop is reported as DROP_NONE so that
		// no move is completed at the source.
		if (command.canExecute()) {
            DataToolsPlugin.getDefault().getCommandManager().execute(command);
		}
		else {
			event.detail = DND.DROP_NONE;
            command.dispose();
		}
		
		// Clearing every field makes the next helper call look up a new source and build a new
		// command.
		command = null;
		commandTarget = null;
		source = null;
        dragAndDropCommandInformation = null;

	}
	
	/**
	 * @see org.eclipse.emf.edit.ui.dnd.EditingDomainViewerDropAdapter#helper(org.eclipse.swt.dnd.DropTargetEvent)
	 */
	protected void helper(DropTargetEvent event) {
		// Tell the viewer what feedback to give.
		//
		event.feedback = DND.FEEDBACK_SELECT | getAutoFeedback();

		// valid is false only when a new command cannot execute or a reused one fails validation,
		// and it matters only for commands without DragAndDropFeedback.
		boolean valid = false;
		if (source == null) {
			// The source is looked up once per drag; if the event carries none, no command is
			// built and only the select feedback set above applies.
			source = getDragSource(event);
			if (source == null) {
                dragAndDropCommandInformation = null;
                return;
			}
		}
	
		Object target = extractDropTarget(event.item);
		float location = getLocation(event);
		// There are three cases. The first pass builds a command. The same target with a
		// feedback-capable command is revalidated in place for the new location and operation. A
		// changed target disposes the old command and builds a new one.
		if (command == null) {
			dragAndDropCommandInformation = new ERKeyListDragAndDropCommandInformation(domain, target, location, event.operations, originalOperation, source);
            commandTarget = target;
            command = dragAndDropCommandInformation.createCommand();	
            	valid = command.canExecute();
		} else if (target == commandTarget && command instanceof DragAndDropFeedback) {
			valid = ((DragAndDropFeedback)command).validate(target, location, event.operations, originalOperation, source);
			// The information is refreshed even when the command is reused, so a later drop sees
			// the current location.
			dragAndDropCommandInformation = new ERKeyListDragAndDropCommandInformation(domain, target, location, event.operations, originalOperation, source);
		} else {
            dragAndDropCommandInformation = new ERKeyListDragAndDropCommandInformation(domain, target, location, event.operations, originalOperation, source);
            commandTarget = target;
            command.dispose();
			command = dragAndDropCommandInformation.createCommand();	
			valid = command.canExecute();
		}
		
		// A feedback-capable command decides both the operation and the insert feedback; otherwise
		// only an invalid command changes detail, setting it to DROP_NONE.
		if (command instanceof DragAndDropFeedback) {
			DragAndDropFeedback dragAndDropFeedback = (DragAndDropFeedback)command;
			event.detail = dragAndDropFeedback.getOperation();
			event.feedback = dragAndDropFeedback.getFeedback() | getAutoFeedback();
		} else if (!valid) {
			event.detail = DND.DROP_NONE;
		}
	}
}
