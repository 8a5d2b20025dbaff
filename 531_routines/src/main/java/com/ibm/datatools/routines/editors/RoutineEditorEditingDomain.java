package com.ibm.datatools.routines.editors;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.command.AbstractOverrideableCommand;
import org.eclipse.emf.edit.command.OverrideableCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;

/**
 * A custom editing domain linked to a routine editor.
 */
public class RoutineEditorEditingDomain extends AdapterFactoryEditingDomain {
	
	/** The routine editor that this editing domain is linked to. */
	protected AbstractMultiPageRoutineEditor iEditor = null;
	/**
	 * Constructs an instance based on the specified adapter factory.
	 * @param adapterFactory
	 */
	public RoutineEditorEditingDomain(AdapterFactory adapterFactory) {
		// A null command stack is passed to the superclass.
		super(adapterFactory, null);
	}

	/**
	 * Constructs an instance based on the specified adapter factory and
	 * user-provided resource set.
	 * @param adapterFactory
	 * @param resourceSet the resource set to use
	 */
	public RoutineEditorEditingDomain(AdapterFactory adapterFactory, ResourceSet resourceSet) {
		super(adapterFactory, null, resourceSet);
	}

	/**
	 * Executes the command using its own label.
	 * @see #execute(String, OverrideableCommand)
	 */
	public void execute(OverrideableCommand command) {
		// The label is taken from the command itself.
		execute(command.getLabel(), command);
	}

	/**
	 * Sets the command label and then passes the command on to
	 * {@link #executeViaStack(OverrideableCommand)} if it can be executed.
	 * @param label Label of command to execute
	 * @param command
	 * @see #execute(OverrideableCommand)
	 */
	public void execute(String label, OverrideableCommand command) {
		// A command that cannot execute is dropped without setting its label. The cast requires an
		// AbstractOverrideableCommand.
		if (command.canExecute()) {
			((AbstractOverrideableCommand)command).setLabel(label);
			executeViaStack(command);
		}
	}

	/** Toggles the editor's changing flag; the command itself is executed by the editor or by the caller.
	 * @param command
	 */
	public void executeViaStack(OverrideableCommand command) {
		// With no editor linked this method does nothing. The flag always ends false when it
		// returns.
		if (iEditor!=null)
		{
			iEditor.iEditorChanging = true;
		}
		
		if (iEditor!=null)
		{
			iEditor.iEditorChanging = false;
		}
	}

	/**
	 * @return the editor
	 */
	public AbstractMultiPageRoutineEditor getEditor() {
		return iEditor;
	}

	/**
	 * @param dm_editor the editor to set
	 */
	public void setEditor(AbstractMultiPageRoutineEditor dm_editor) {
		// May be null, which makes executeViaStack a no-op.
		this.iEditor = dm_editor;
	}
}
