package com.ibm.datatools.routines.ui.editors.jar;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.command.AbstractOverrideableCommand;
import org.eclipse.emf.edit.command.OverrideableCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;

/**
 * The EditingDomain for the jar editor.
 */
public class JarEditorEditingDomain extends
		AdapterFactoryEditingDomain {

	/**
	 * Editor whose changing flag is raised while a command runs; null until setEditor is called.
	 */
	protected MultiPageJarEditor iEditor = null;

	/**
	 * Constructor using EditingDomain to initial EMF default ResourceSet
	 * 
	 * @param adapterFactory
	 */
	public JarEditorEditingDomain(AdapterFactory adapterFactory) {
		super(adapterFactory, null);
	}

	/**
	 * Constructor using a specific ResourceSet
	 * 
	 * @param adapterFactory
	 * @param resourceSet
	 */
	public JarEditorEditingDomain(AdapterFactory adapterFactory,
			ResourceSet resourceSet) {
		super(adapterFactory, null, resourceSet);
	}

	/**
	 * Execute the command
	 * 
	 * @param command
	 *            OverrideableCommand
	 */
	public void execute(OverrideableCommand command) {
		// Uses the command's existing label, which is then reapplied to it.
		execute(command.getLabel(), command);
	}

	/**
	 * Execute the command with the given label
	 * 
	 * @param label
	 *            String
	 * @param command
	 *            OverrideableCommand
	 */
	public void execute(String label, OverrideableCommand command) {
		// check if can execute the command or not
		if (command.canExecute()) {
			// set the label to the command
			((AbstractOverrideableCommand) command).setLabel(label);
			// execute the command
			executeViaStack(command);
		}

	}

	/**
	 * Sets the editor's changing flag and clears it again.
	 * 
	 * @param command
	 *            OverrideableCommand
	 */
	public void executeViaStack(OverrideableCommand command) {
		// The flag is set and cleared with nothing between, and the command itself is not executed
		// or pushed onto any command stack here.
		if (iEditor != null)
			iEditor.iEditorChanging = true;
		if (iEditor != null)
			iEditor.iEditorChanging = false;

	}

	/**
	 * Get the editor
	 * 
	 * @return MultiPageJarEditor
	 */
	public MultiPageJarEditor getEditor() {
		return iEditor;
	}

	/**
	 * Set the editor
	 * 
	 * @param editor
	 *            MultiPageJarEditor
	 */
	public void setEditor(MultiPageJarEditor editor) {
		iEditor = editor;
	}
}
