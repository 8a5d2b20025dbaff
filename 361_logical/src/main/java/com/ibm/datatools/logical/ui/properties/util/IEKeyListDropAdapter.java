/*
 * Drop adapter for a key list table that builds every drag-and-drop command as an
 * IEKeyListDragAndDropCommand. helper keeps one command per drop target, revalidating it while the
 * target stays the same and rebuilding it when the target changes. drop uses the last command
 * information that helper recorded, executes the command through the DataToolsPlugin command
 * manager, then clears all drag state.
 */
package com.ibm.datatools.logical.ui.properties.util;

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
 * Used to create a drop adapter for a key list table viewer.
 */
public class IEKeyListDropAdapter extends TableViewerDropAdapter {

	/**
	 * Makes the stored command information produce the key-reordering command instead of EMF's
	 * default one.
	 */
	private class IEKeyListDragAndDropCommandInformation extends
			EditingDomainViewerDropAdapter.DragAndDropCommandInformation {

		/**
		 * @param domain
		 * @param target
		 * @param location
		 * @param operations
		 * @param operation
		 * @param source
		 */
		public IEKeyListDragAndDropCommandInformation(EditingDomain domain,
				Object target, float location, int operations, int operation,
				Collection source) {
			super(domain, target, location, operations, operation, source);

		}

		public Command createCommand() {
			return IEKeyListDragAndDropCommand.create(domain,
					target, location, operations, operation, source);
		}
	}
	
	public IEKeyListDropAdapter(EditingDomain domain, Viewer viewer) {
		super(domain, viewer);
	}

	public void drop(DropTargetEvent event) {
		// Builds the command from the information helper recorded, or directly from the event if
		// helper recorded none.
		if (dragAndDropCommandInformation != null) {
			command = dragAndDropCommandInformation.createCommand();
		} else {
			source = extractDragSource(event.data);
			Object target = extractDropTarget(event.item);
			command = IEKeyListDragAndDropCommand.create(domain, target, getLocation(event),
					event.operations, originalOperation, source);
		}

		if (command.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(command);
		} else {
			// A refused drop reports DROP_NONE and frees the command.
			event.detail = DND.DROP_NONE;
			command.dispose();
		}

		// Clearing this state makes the next drag start from scratch.
		command = null;
		commandTarget = null;
		source = null;
		dragAndDropCommandInformation = null;
	}
	
	protected void helper(DropTargetEvent event) {
		// Default to selection feedback plus the automatic feedback.
		event.feedback = DND.FEEDBACK_SELECT
				| getAutoFeedback();
		// With no drag source there is nothing to drop, so the stored information is cleared.
		if (source == null) {
			source = getDragSource(event);
			if (source == null) {
				dragAndDropCommandInformation = null;
				return;
			}
		}

		Object target = extractDropTarget(event.item);

		float location = getLocation(event);
		boolean valid = false;
		if (command == null) {
			dragAndDropCommandInformation = new IEKeyListDragAndDropCommandInformation(
					domain, target, location, event.operations,
					originalOperation, source);
			commandTarget = target;
			command = dragAndDropCommandInformation.createCommand();
			valid = command.canExecute();
		} else if (target == commandTarget
				&& command instanceof DragAndDropFeedback) {
			valid = (
					(DragAndDropFeedback) command)
					.validate(target, location, event.operations,
							originalOperation, source);
			dragAndDropCommandInformation = new IEKeyListDragAndDropCommandInformation(
					this.domain, target, location, event.operations,
					originalOperation, source);
		} else {
			// The target has changed, so the old command is disposed and replaced.
			dragAndDropCommandInformation = new IEKeyListDragAndDropCommandInformation(
					domain, target, location, event.operations,
					originalOperation, source);
			commandTarget = target;
			command.dispose();
			command = dragAndDropCommandInformation.createCommand();
			valid = command.canExecute();
		}

		// A feedback-capable command sets both the operation and the feedback; any other command
		// only blocks the drop when it cannot execute.
		if (command instanceof DragAndDropFeedback) {
			DragAndDropFeedback dragAndDropFeedback = (DragAndDropFeedback) command;
			event.detail = dragAndDropFeedback.getOperation();
			event.feedback = dragAndDropFeedback.getFeedback()
					| getAutoFeedback();
		} else if (!valid) {
			event.detail = DND.DROP_NONE;
		}
	}
}
