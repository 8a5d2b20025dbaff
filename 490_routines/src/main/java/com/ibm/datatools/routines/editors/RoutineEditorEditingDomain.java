/*
 * Routes overrideable commands for the routine editor through an EMF adapter-factory editing
 * domain that is built without a command stack. Both execute forms end in executeViaStack. That
 * method sets and then clears the iEditorChanging flag of any editor given to setEditor.
 */
package com.ibm.datatools.routines.editors;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.command.AbstractOverrideableCommand;
import org.eclipse.emf.edit.command.OverrideableCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;

public class RoutineEditorEditingDomain  extends AdapterFactoryEditingDomain{

	protected AbstractMultiPageRoutineEditor iEditor= null;
	/**
	 * Creates an instance.
	 */
	public RoutineEditorEditingDomain(AdapterFactory adapterFactory) {
		// The command stack argument is passed as null.
		super(adapterFactory,  null);
	}

	/**
	 * Creates an instance.
	 */
	public RoutineEditorEditingDomain(AdapterFactory adapterFactory, ResourceSet rset) {
		super(adapterFactory, null, rset);
	}

	public void execute(OverrideableCommand command) {
		execute(command.getLabel(), command);
	}
	
	public void execute(String label, OverrideableCommand command) {
		   // A command that cannot execute is ignored. One that can execute must be an
		   // AbstractOverrideableCommand, or the cast throws ClassCastException.
		   if (command.canExecute()) {
			   ((AbstractOverrideableCommand) command).setLabel(label);
			   executeViaStack(command);          
		   }
		}	

	public void executeViaStack(OverrideableCommand command) {
		if (iEditor != null)
			iEditor.iEditorChanging = true;
		if (iEditor != null)
		iEditor.iEditorChanging = false;
	}

	public AbstractMultiPageRoutineEditor getEditor() {
		return iEditor;
	}

	public void setEditor(AbstractMultiPageRoutineEditor aEditor) {
		iEditor = aEditor;
	}
}
