package com.ibm.datatools.routines.ui.editors;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.command.AbstractOverrideableCommand;
import org.eclipse.emf.edit.command.OverrideableCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;

/**
 * Editing domain that labels overrideable commands and flags the owning editor as changing while a
 * command is handled.
 */
public class RoutineEditorEditingDomain extends AdapterFactoryEditingDomain {
    
    // define the containing editor
    protected AbstractMultiPageRoutineEditor iEditor = null;
    
    /*
     * constructor
     */
    public RoutineEditorEditingDomain(AdapterFactory adapterFactory) {
        // The null argument is the command stack, so this domain is created without one.
        super(adapterFactory, null);
    }

    /*
     * constructor
     */
    public RoutineEditorEditingDomain(AdapterFactory adapterFactory,
            ResourceSet resourceSet) {
        super(adapterFactory, null, resourceSet);
    }
    
    /*
     * override to redirect the command's execution to {@link #execute(String, OverrideableCommand)}
     * @param command the command to be executed; must be overrideable
     * @see #execute(String, OverrideableCommand)
     */
    public void execute(OverrideableCommand command) {
        // call execute(String, Command)
        execute(command.getLabel(), command);
    }
    
    /*
     * override to label the command and mediate the command's execution
     * @param label the label of the command
     * @param command the command to be executed; must be overrideable
     */
    public void execute(String label, OverrideableCommand command) {
        // label the command
        if (command.canExecute()) {
            ((AbstractOverrideableCommand)command).setLabel(label);
            
            // Reached only when canExecute() is true. The cast before it throws ClassCastException
            // for an OverrideableCommand that is not an AbstractOverrideableCommand.
            executeViaStack(command);
        }
    }
    
    /*
     * marks the editor as changing while the command is handled
     * @param command the command to be executed; must be overrideable
     */
    public void executeViaStack(OverrideableCommand command) {
        
        // Both null checks let the domain run with no editor attached. iEditorChanging is true
        // only inside this method and is always false on return.
        if (iEditor != null) {
            iEditor.iEditorChanging = true;
        }
        
        if (iEditor != null) {
            iEditor.iEditorChanging = false;
        }
    }
    
    /*
     * returns the editor using the model
     */
    public AbstractMultiPageRoutineEditor getEditor() {
        return iEditor;
    }
    
    /*
     * define the editor using the model
     */
    public void setEditor(AbstractMultiPageRoutineEditor editor) {
        // May be null; executeViaStack then has no editor flag to set.
        iEditor = editor;
    }
}
