/*
 * Passes every command, undo, redo, flush and save mark to whichever page stack
 * setCurrentCommandStack last installed, and answers queries from it. While none is installed it
 * answers false, null or an empty array. It listens to the installed page stack and relays that
 * stack's events to its own two listener lists, so actions bound once to this stack follow the
 * active page. Switching pages moves that listening to the new stack and then fires a change
 * event.
 */
package com.ibm.datatools.metadata.server.browser.ui.editors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CommandStackEvent;
import org.eclipse.gef.commands.CommandStackEventListener;
import org.eclipse.gef.commands.CommandStackListener;

/**
 * The command stack of the multi-page editor: it hands commands, undo and redo on to the stack of
 * the current page; its listeners hear the current page's stack (and a change of page).
 */
public class DelegatingCommandStack extends CommandStack implements CommandStackEventListener, CommandStackListener {

	/**
	 * Null until a page is installed; every delegating method checks it first.
	 */
	private CommandStack currentCommandStack;

	/**
	 * Kept here, not in the superclass, because stackChanged re-fires the page stack's events to
	 * these. ArrayList.add keeps duplicates, so a listener added twice is told twice.
	 */
	private final List eventListeners = new ArrayList();

	private final List listeners = new ArrayList();

	public void setCurrentCommandStack(CommandStack stack) {
		// Same stack again: returning here keeps this stack from registering twice on it and skips
		// a needless change event.
		if (currentCommandStack == stack) {
			return;
		}
		// Unhooking the old page's stack stops its later events from reaching this stack's
		// listeners.
		if (currentCommandStack != null) {
			currentCommandStack.removeCommandStackEventListener(this);
			currentCommandStack.removeCommandStackListener(this);
		}
		currentCommandStack = stack;
		if (currentCommandStack != null) {
			currentCommandStack.addCommandStackEventListener(this);
			currentCommandStack.addCommandStackListener(this);
		}
		// Fired even when the new stack is null, so undo and redo actions re-read canUndo and
		// canRedo, which are false with no page.
		commandStackChanged(new java.util.EventObject(this));
	}

	public void stackChanged(CommandStackEvent event) {
		// Iterates a copy so a listener may remove itself while being told, without a
		// ConcurrentModificationException.
		for (Iterator i = new ArrayList(eventListeners).iterator(); i.hasNext();) {
			((CommandStackEventListener) i.next()).stackChanged(event);
		}
	}

	public void commandStackChanged(java.util.EventObject event) {
		for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			((CommandStackListener) i.next()).commandStackChanged(event);
		}
	}

	public void addCommandStackEventListener(CommandStackEventListener listener) {
		eventListeners.add(listener);
	}

	public void removeCommandStackEventListener(CommandStackEventListener listener) {
		eventListeners.remove(listener);
	}

	public void addCommandStackListener(CommandStackListener listener) {
		listeners.add(listener);
	}

	public void removeCommandStackListener(CommandStackListener listener) {
		listeners.remove(listener);
	}

	public boolean canRedo() {
		return currentCommandStack != null && currentCommandStack.canRedo();
	}

	public boolean canUndo() {
		return currentCommandStack != null && currentCommandStack.canUndo();
	}

	/**
	 * With no page stack the command is not run and nothing reports it.
	 */
	public void execute(Command command) {
		if (currentCommandStack != null) {
			currentCommandStack.execute(command);
		}
	}

	public void flush() {
		if (currentCommandStack != null) {
			currentCommandStack.flush();
		}
	}

	public Object[] getCommands() {
		return currentCommandStack == null ? new Object[0] : currentCommandStack.getCommands();
	}

	public Command getRedoCommand() {
		return currentCommandStack == null ? null : currentCommandStack.getRedoCommand();
	}

	public Command getUndoCommand() {
		return currentCommandStack == null ? null : currentCommandStack.getUndoCommand();
	}

	public boolean isDirty() {
		return currentCommandStack != null && currentCommandStack.isDirty();
	}

	public void markSaveLocation() {
		if (currentCommandStack != null) {
			currentCommandStack.markSaveLocation();
		}
	}

	public void redo() {
		if (currentCommandStack != null) {
			currentCommandStack.redo();
		}
	}

	public void undo() {
		if (currentCommandStack != null) {
			currentCommandStack.undo();
		}
	}
}
