package com.ibm.datatools.diagram.internal.er.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.ERDiagramVisibilityManager;
import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.DiagramVisibilityAdapter;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Registers physical IE diagrams with the visibility manager when their parts open
 * and unregisters them when the parts close.
 * 
 *
 */
public class VisibilityProvider {

	static {
		// The static block runs once per class load. If no page is active at that moment, no
		// listener is added.
		if( EclipseUtilities.getActivePage() != null ) {
			EclipseUtilities.getActivePage().addPartListener( 
				new IPartListener() 
				{
					// Activation, bring-to-top and deactivation are ignored. Only open and close
					// change registration.
					public void partActivated(IWorkbenchPart part)
					{
					}

					private boolean isSupportedDiagram(IDiagramWorkbenchPart p) {
						return isSupportedDiagram(p.getDiagram());
					}
					
					// Null diagrams and non-DataDiagram diagrams are unsupported. The cast runs
					// only after the type check.
					private boolean isSupportedDiagram(Diagram d) {
						boolean result = false;
						if (d != null) {
							if (DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(d.eClass())) {
								result = isSupportedDiagram((DataDiagram)d);
							}
						}
						
						return result;
					}
					
					
					/**
					 * Gets the diagram Kind and determines if diagram type is supported
					 * 
					 * @return <code>true</code> if the DataDiagram it represents is displayable,
					 * <code>false</code> otherwise.
					 */
					private boolean isSupportedDiagram(DataDiagram p) {
						boolean able = false;		
						
						// physical kind (1) with IE notation (2)
						if((p.getKind().getValue() == 1)){
							if (p.getNotation().getValue() == 2){
								able = true;
							}
						}
						return able;
					}

					public void partBroughtToTop(IWorkbenchPart part)
					{
					}

					public void partClosed(IWorkbenchPart part)
					{
						if (part instanceof IDiagramWorkbenchPart)
						{
							IDiagramWorkbenchPart diagramWorkbenchPart = (IDiagramWorkbenchPart) part;
							if (isSupportedDiagram(diagramWorkbenchPart)){
							   // partOpened uses the same check, so every diagram registered on
							   // open is unregistered on close.
							   ERDiagramVisibilityManager.INSTANCE.unregisterDiagram(diagramWorkbenchPart.getDiagram());
						   }
						}
					}

					public void partDeactivated(IWorkbenchPart part)
					{
					}

					public void partOpened(IWorkbenchPart part)
					{
						if (part instanceof IDiagramWorkbenchPart)
						{
							IDiagramWorkbenchPart diagramWorkbenchPart = (IDiagramWorkbenchPart) part;
							if (isSupportedDiagram(diagramWorkbenchPart)) {
								// Each open registers a fresh DiagramVisibilityAdapter bound to
								// that diagram.
								ERDiagramVisibilityManager.INSTANCE.registerDiagram(diagramWorkbenchPart.getDiagram(), new DiagramVisibilityAdapter(diagramWorkbenchPart.getDiagram()));
						   }
						}
					}
				}
			);
		}
	}
}
