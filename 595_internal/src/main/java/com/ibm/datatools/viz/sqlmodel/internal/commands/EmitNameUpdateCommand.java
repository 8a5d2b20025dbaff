/*
 * Undoable command that renames an Ecore named element. The old name is captured when the command
 * is built, so undo restores the name as it was at that time. Execute simply runs redo, which
 * applies the new name.
 */
package com.ibm.datatools.viz.sqlmodel.internal.commands;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Update name in the context in data tools to the name in the connected box modeled view
 *
 */
public class EmitNameUpdateCommand extends AbstractCommand{

    private static final String NAME_CHANGE = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_RENAMING;
    private ENamedElement context;
    private String newName , oldName;
    
    /**
     * @param element the element to rename
     * @param newNameValue the new name
     */
    public EmitNameUpdateCommand(ENamedElement element , String newNameValue) {
        super(NAME_CHANGE );
        context = element;
        newName = newNameValue;
        // The old name is read here and not at execute time, so undo overwrites any rename made
        // between construction and execution.
        oldName = element.getName();
    }

    public String getLabel() {
        return NAME_CHANGE;
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor , IAdaptable info)  throws ExecutionException {
        return new CommandResult(redo( monitor , info ));
    }

    @Override
    protected CommandResult doUndoWithResult(IProgressMonitor arg0, IAdaptable arg1) throws ExecutionException {
    	// Undo and redo both skip a null element and still report OK status.
    	if(context != null){
            context.setName(oldName);   
        }
        return new CommandResult(Status.OK_STATUS);
    }

	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		if(context != null){
            context.setName(newName);   
        }
        return new CommandResult(Status.OK_STATUS);
	}

    public void dispose() {
        
    }

}
