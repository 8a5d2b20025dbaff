/*
 * Filters global action handler operations for diagram parts. It returns false only when the
 * active part is a diagram workbench part whose diagram is a DataDiagram with the server explorer
 * view kind, and every other case returns true.
 */
package com.ibm.datatools.diagram.er.internal.ui.policies;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.datanotation.DatanotationPackage;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProviderPolicy;
import org.eclipse.gmf.runtime.common.ui.services.action.global.GlobalActionHandlerOperation;
import org.eclipse.gmf.runtime.common.ui.services.action.global.IGlobalActionHandlerContext;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IWorkbenchPart;

public class ERDiagramGlobalActionHandlerPolicy implements IProviderPolicy {
	
	public boolean provides(IOperation operation) {
		
		if (operation instanceof GlobalActionHandlerOperation) {
			GlobalActionHandlerOperation globalOperation = (GlobalActionHandlerOperation)operation;
			IGlobalActionHandlerContext actionContext = globalOperation.getContext();

			IWorkbenchPart part = actionContext.getActivePart();
			if (part instanceof IDiagramWorkbenchPart) {
				
				Diagram diagram = ((IDiagramWorkbenchPart)part).getDiagram();
				// Checking the diagram's EClass against the DataDiagram type makes the cast on the
				// next line hold.
				if (DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(diagram.eClass())) {
					if (((DataDiagram)diagram).getViewKind() != DataDiagramViewKind.SERVER_EXPLORER_LITERAL) {
						return true;
					}else  {
						return false;
					}
				}
				
			}
		}
		// Other operations, parts that are not diagram parts, and diagrams that are not data
		// diagrams all end here and are accepted.
		return true;
	}
	
}
