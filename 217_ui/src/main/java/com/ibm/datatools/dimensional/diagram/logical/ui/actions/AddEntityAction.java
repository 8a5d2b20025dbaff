/*
 * Defines a diagram action that adds a plain logical entity from the generic IE notation, admitted
 * only on dimensional logical diagrams. Unlike the dimensional add actions, its type, palette text
 * and icon come from the logical IE utilities rather than the dimensional ones.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.actions;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.internal.core.actions.AbstractViewElementAction;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;
import com.ibm.datatools.diagram.logical.internal.ie.util.resources.ResourceLoader;
import com.ibm.datatools.logical.ui.properties.util.icons.ImageDescription;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IWorkbenchPage;

public class AddEntityAction extends AbstractViewElementAction {

    /**
     * Palette text is looked up by key through the logical IE ResourceLoader when the class is
     * first initialised.
     */
    private static final String STR_ENTITY = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.PALETTE.ENTITY"); //$NON-NLS-1$

    public AddEntityAction(IWorkbenchPage workbenchPage) {
        super(workbenchPage, IELogicalType.ENTITY, "com.ibm.datatools.dimensional.diagram.addEntity", STR_ENTITY, ImageDescription.getEntityDescriptor());
    }

    /**
     * True only when the part is the diagram edit part and its DataDiagram kind is
     * DIMENSIONAL_LOGICAL_LITERAL. Every other part or diagram kind yields false.
     */
    protected boolean isSupported(IGraphicalEditPart part) {
        if (part instanceof DiagramEditPart) {
            Diagram diagram = ((DiagramEditPart) part).getDiagramView().getDiagram();
            if (diagram instanceof DataDiagram && ((DataDiagram) diagram).getKind() == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL) {
                return true;
            }
        }
        return false;
    }

}
