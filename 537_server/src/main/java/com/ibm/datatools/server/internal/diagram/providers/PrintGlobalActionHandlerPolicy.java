/*
 * Provider policy that lets a global action handler be offered only while a server explorer
 * diagram is the active part. The operation must be a global action handler request whose active
 * part is a diagram workbench part. That part must show either a data diagram of the server
 * explorer view kind or another diagram annotated ServerExplorerDiagram.
 */
package com.ibm.datatools.server.internal.diagram.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProviderPolicy;
import org.eclipse.gmf.runtime.common.ui.services.action.global.GetGlobalActionHandlerOperation;
import org.eclipse.gmf.runtime.common.ui.services.action.global.IGlobalActionHandlerContext;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IWorkbenchPart;

public class PrintGlobalActionHandlerPolicy
 implements IProviderPolicy
{

	public boolean provides(IOperation operation) {
		if(operation instanceof GetGlobalActionHandlerOperation){
			GetGlobalActionHandlerOperation globalOperation = (GetGlobalActionHandlerOperation) operation;
			IGlobalActionHandlerContext actionContext = globalOperation.getContext();
			IWorkbenchPart part =  actionContext.getActivePart();
			if (part instanceof IDiagramWorkbenchPart) {
				Diagram diagram = ((IDiagramWorkbenchPart)part).getDiagram();
				// Same test as DiagramBookmarkDecorator uses: an annotated data diagram of another
				// view kind still returns false, and any active part that is not a diagram part
				// falls through to false.
				if (diagram instanceof DataDiagram) {
					if (((DataDiagram) diagram).getViewKind() == DataDiagramViewKind.SERVER_EXPLORER_LITERAL) {
						return true;
					}
					return false;
				} else if (diagram != null && diagram.getEAnnotation("ServerExplorerDiagram") != null) {
					return true;
				}
				return false;
			}
		}
		return false;
	}


}
