/*
 * Registers dimensional physical IDEF1X diagrams with the ER visibility manager while their
 * editors are open. The work happens in a static initializer, so it runs once, when the class is
 * first initialized, as the root diagram edit part's static block does by constructing an
 * instance. It adds a part listener to the workbench page active at that moment; if no page is
 * active then, no listener is added, and editors on pages opened later are not tracked.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.ERDiagramVisibilityManager;
import com.ibm.datatools.dimensional.diagram.physical.ui.visibilities.DimensionalERDiagramVisibilityAdapter;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

public class VisibilityProvider {

    static {

        if (EclipseUtilities.getActivePage() != null) {

            EclipseUtilities.getActivePage().addPartListener(new IPartListener() {

                // The three isSupportedDiagram overloads narrow step by step: editor part to its
                // diagram, a null or non-data diagram to false, then the kind and notation values.
                private boolean isSupportedDiagram(IDiagramWorkbenchPart diagramPart) {
                   return isSupportedDiagram(diagramPart.getDiagram());
                }
                
                private boolean isSupportedDiagram(Diagram diagram) {
                    if (diagram != null) {
                        if (DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(diagram.eClass())
                                && isSupportedDiagram((DataDiagram) diagram))
                            return true;
                        else
                            return false;}
                    else
                        return false;
                }
                
                private boolean isSupportedDiagram(DataDiagram diagram) {
                    // kind 6: dimensional physical, notation 2: IDEF1X
                    if ((diagram.getKind().getValue() == 6)
                            && diagram.getNotation().getValue() == 2) {

                        return true;
                    } else {
                        return false;
                    }
                }
                
                // Activation, deactivation and bring-to-top need no action; registration follows
                // only the open and close events.
                public void partActivated(IWorkbenchPart part) {
                }

                public void partBroughtToTop(IWorkbenchPart part) {
                }

                // Applies the same test as partOpened, so a supported diagram registered on
                // opening is removed when its editor closes.
                public void partClosed(IWorkbenchPart part) {
                    if (part instanceof IDiagramWorkbenchPart) {
                        IDiagramWorkbenchPart diagramPart = (IDiagramWorkbenchPart) part;
                        if (isSupportedDiagram(diagramPart)) {
                            ERDiagramVisibilityManager.INSTANCE
                                    .unregisterDiagram(diagramPart.getDiagram());
                        }
                    }
                }

                public void partDeactivated(IWorkbenchPart part) {
                }

                // Each opened supported diagram gets its own visibility adapter bound to that
                // diagram.
                public void partOpened(IWorkbenchPart part) {
                    if (part instanceof IDiagramWorkbenchPart) {
                        IDiagramWorkbenchPart diagramPart = (IDiagramWorkbenchPart) part;
                        if (isSupportedDiagram(diagramPart)) {
                            ERDiagramVisibilityManager.INSTANCE
                                    .registerDiagram(diagramPart.getDiagram(),
                                            new DimensionalERDiagramVisibilityAdapter(diagramPart
                                                    .getDiagram()));
                        }
                    }
                }
            });

        }

    }
}
