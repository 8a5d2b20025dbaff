/*
 * Decides whether a global action handler provider applies. It only does so for a get-handler
 * request whose active part is a diagram editor showing a project-explorer data diagram, a
 * dependency diagram, or a diagram annotated as a project-explorer diagram; every other request is
 * declined.
 */
package com.ibm.datatools.project.ui.internal.extensions.providers;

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

public class PrintGlobalActionHandlerPolicy implements IProviderPolicy{

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.service.IProviderPolicy#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
	 */
	public boolean provides(IOperation operation) {
		// Other operation kinds, and requests whose active part is not a diagram workbench part,
		// fall through to the final false.
		if (operation instanceof GetGlobalActionHandlerOperation) {
			GetGlobalActionHandlerOperation globalOperation = (GetGlobalActionHandlerOperation) operation;
			IGlobalActionHandlerContext actionContext = globalOperation.getContext();
			IWorkbenchPart part = actionContext.getActivePart();
			if(part instanceof IDiagramWorkbenchPart){
				Diagram diagram = ((IDiagramWorkbenchPart)part).getDiagram();					
				// Uses the EMF metamodel so subclasses of the data diagram type also match; only
				// these are cast and checked for their view kind.
				if(DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(diagram.eClass())){
					if(((DataDiagram)diagram).getViewKind() == DataDiagramViewKind.PROJECT_EXPLORER_LITERAL){
						return true;
					}else{
						return false;
					}
				}else if(DatanotationPackage.eINSTANCE.getDependencyDiagram().isSuperTypeOf(diagram.eClass())){
					return true;
				}else if(diagram.getEAnnotation("ProjectExplorerDiagram") != null) {
					return true;
				}else {
					return false;
				}
			}
			
		}
		return false;
	}

}
