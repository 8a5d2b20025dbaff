package com.ibm.datatools.dimensional.diagram.logical.ui.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.ERDiagramVisibilityManager;
import com.ibm.datatools.dimensional.diagram.logical.ui.visibilities.DimensionalIEDiagramVisibilityAdapter;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Registers supported diagrams with the visibility manager while they are open.
 */
public class VisibilityProvider {

	static {
		// Provide viewer listener so can monitor state of open editors
		//
		if (EclipseUtilities.getActivePage() != null) // check that active page is present
		{
			// The listener is added only if an active page exists when this class initializes.
			// That happens once, so it sees only parts opened on that page after this point.
			EclipseUtilities.getActivePage().addPartListener(new IPartListener () 
				
			{
				
				private boolean isSupportedDiagram (IDiagramWorkbenchPart part) 
				{
					boolean result = false;
					
					// getDiagram() may return null; the Diagram overload below treats that as
					// unsupported.
					result = isSupportedDiagram(part.getDiagram());
					
					return result;
				}
				
				private boolean isSupportedDiagram (Diagram diagram) 
				{
					boolean result = false;					
					
					if (diagram != null)
					{
						// first check if its a data diagram
						if (DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(diagram.eClass()))
						{
							DataDiagram dataDiagram = (DataDiagram) diagram;
							
							result = isSupportedDiagram(dataDiagram);
						}
					}

					return result;
				}
				
				// Both getKind() and getNotation() must be non-null here.
				private boolean isSupportedDiagram (DataDiagram diagram)
				{
					boolean result = false;

					// kind value 5 is dimensional logical, notation value 2 is IE crow's foot
					if (diagram.getKind().getValue() == 5 && 
							diagram.getNotation().getValue() == 2)						
					{
						result = true;
					}
					
					return result;
				}
				
				public void partActivated(IWorkbenchPart part) 
				{
				}

				public void partBroughtToTop(IWorkbenchPart part) 
				{
				}

				public void partClosed(IWorkbenchPart part) 
				{						
					// called when a previously open diagram gets closed - unregister the diagram from visibility management
					if (part instanceof IDiagramWorkbenchPart) 
					{
						IDiagramWorkbenchPart iDiagram = (IDiagramWorkbenchPart) part;
						if (isSupportedDiagram(iDiagram))
						{
							// Uses the same support test as partOpened, so every diagram
							// registered on open is unregistered on close.
							ERDiagramVisibilityManager.INSTANCE.unregisterDiagram(iDiagram.getDiagram());
						}
					}
				}

				public void partDeactivated(IWorkbenchPart part) 
				{
				}

				public void partOpened(IWorkbenchPart part) 
				{
					// called when diagram gets opened - register the diagram for visibility management
					if (part instanceof IDiagramWorkbenchPart) 
					{
						IDiagramWorkbenchPart iDiagram = (IDiagramWorkbenchPart) part;
						if (isSupportedDiagram(iDiagram))
						{
							ERDiagramVisibilityManager.INSTANCE.registerDiagram(iDiagram.getDiagram(), new DimensionalIEDiagramVisibilityAdapter (iDiagram.getDiagram()));
						}
					}
				}
				
			});
		}
	}

}
