/*
 * An EMF editing domain for the jar editor that runs a command only when the command can execute.
 * It labels the command before handing it on to executeViaStack. A linked MultiPageJarEditor has
 * its iEditorChanging flag set and then cleared there.
 */
package com.ibm.datatools.routines.editors;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.command.AbstractOverrideableCommand;
import org.eclipse.emf.edit.command.OverrideableCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;

/**
 * This extends AdapterFactoryEditingDomain
 */
public class JarEditorEditingDomain extends AdapterFactoryEditingDomain {


	/**
	 * Stays null until setEditor is called, and executeViaStack checks for null before touching
	 * it.
	 */
	protected MultiPageJarEditor iEditor = null;


	public JarEditorEditingDomain(AdapterFactory adapterFactory)
	{
		// The null argument is the command stack, so no stack is supplied to the superclass.
		super(adapterFactory, null);
	}
	public JarEditorEditingDomain(AdapterFactory adapterFactory,  ResourceSet resourceSet)
	{
		super(adapterFactory, null, resourceSet);
	}



	public void execute(OverrideableCommand command)
	{
		execute(command.getLabel(), command);
	}

	/**
	 * A command whose canExecute returns false is dropped without any signal. The cast requires
	 * the command to be an AbstractOverrideableCommand, or a ClassCastException is thrown.
	 */
	public void execute(String label, OverrideableCommand command)
	{
		if (command.canExecute())
		{
			((AbstractOverrideableCommand)command).setLabel(label);
			executeViaStack(command);
		}
	}

	public void executeViaStack(OverrideableCommand command)
	{


		if (iEditor != null) iEditor.iEditorChanging = true;
		if (iEditor != null) iEditor.iEditorChanging = false;
	}

	public MultiPageJarEditor getEditor(){
		return iEditor;
	}

	public void setEditor(MultiPageJarEditor editor){
		this.iEditor = editor;
	}
}
