/*
 * Opens a diagram editor through IRegistrationManager when the command's element is a DataDiagram;
 * any other element is skipped without error.
 */
package com.ibm.datatools.project.ui.internal.extensions.commands;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.OpenDiagramCommand;
import org.eclipse.gmf.runtime.notation.Diagram;

public class OpenDataDiagramCommand extends OpenDiagramCommand {

    public OpenDataDiagramCommand (EObject element) {
        super(element);
    }

    @SuppressWarnings("rawtypes")
    protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
        DataDiagram diagram = null; 
        if(getElement() instanceof DataDiagram)
            diagram = (DataDiagram) getElement();

        if(diagram != null)
            IRegistrationManager.INSTANCE.openEditor((Diagram) diagram);
        
        // The result is OK whether or not an editor was opened, so callers cannot tell a
        // non-DataDiagram element from success.
        return CommandResult.newOKCommandResult();
    }

}
