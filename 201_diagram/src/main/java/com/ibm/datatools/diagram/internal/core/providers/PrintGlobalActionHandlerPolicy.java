/*
 * Acts as a provider policy that admits a global action handler only when the active part is a
 * diagram editor showing one of three kinds of diagram: a data diagram of the project explorer
 * view kind, any dependency diagram, or another diagram carrying a ProjectExplorerDiagram
 * annotation.
 */
package com.ibm.datatools.diagram.internal.core.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.datanotation.DatanotationPackage;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProviderPolicy;
import org.eclipse.gmf.runtime.common.ui.services.action.global.GetGlobalActionHandlerOperation;
import org.eclipse.gmf.runtime.common.ui.services.action.global.IGlobalActionHandlerContext;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IWorkbenchPart;

public class PrintGlobalActionHandlerPolicy implements IProviderPolicy {

    @Override
    public boolean provides(IOperation operation) {
        if (operation instanceof GetGlobalActionHandlerOperation) {
            GetGlobalActionHandlerOperation globalOperation = (GetGlobalActionHandlerOperation) operation;
            IGlobalActionHandlerContext actionContext = globalOperation.getContext();
            // The active part comes from the operation's context, so a property sheet or other
            // non-diagram view fails the check below.
            IWorkbenchPart part = actionContext.getActivePart();
            
            if(part instanceof IDiagramWorkbenchPart) {
                Diagram diagram = ((IDiagramWorkbenchPart)part).getDiagram();
                // isSuperTypeOf also accepts subclasses of DataDiagram, so the cast below holds
                // for them too. Such a diagram qualifies only when its view kind is the project
                // explorer literal.
                if(DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(diagram.eClass())) {
                    DataDiagram dataDiagram = (DataDiagram) diagram;
                    if(dataDiagram.getViewKind() == DataDiagramViewKind.PROJECT_EXPLORER_LITERAL) 
                        return true;
                    else 
                        return false;
                }
                //The provider should support Dependency Diagrams
                else if(DatanotationPackage.eINSTANCE.getDependencyDiagram().isSuperTypeOf(diagram.eClass()))
                	return true;
                else {
                	// Diagrams of other types qualify only when they have an annotation whose
                	// source is ProjectExplorerDiagram.
                	if (diagram.getEAnnotation("ProjectExplorerDiagram") != null)
                		return true; 
                	return false;
                }              
            }
        }
        // The policy declines any other operation type, and any active part that is not a diagram
        // workbench part.
        return false;
    }
}
