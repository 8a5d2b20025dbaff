/*
 * Defines a diagram action that adds a bridge element, offered only on the canvas of a dimensional
 * logical data diagram. The constructor passes the superclass the page, the bridge element type, a
 * fixed action id, the palette text and the bridge icon. isSupported then decides from the
 * targeted edit part whether the action applies.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.actions;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.internal.core.actions.AbstractViewElementAction;
import com.ibm.datatools.dimensional.diagram.logical.ui.utils.DimensionalIEType;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IWorkbenchPage;

public class AddBridgeAction extends AbstractViewElementAction {

    /**
     * Palette text for the bridge, handed to the superclass next to the icon.
     */
    private static final String STR_ENTITY = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_IE_PALETTE_BRIDGE_ENTITY;

    public AddBridgeAction(IWorkbenchPage workbenchPage) {
        super(workbenchPage, DimensionalIEType.BRIDGE_TYPE, "com.ibm.datatools.dimensional.diagram.addBridge", STR_ENTITY, DimensionalIconsUtils.getBridgeImageDescriptor());
    }

    /**
     * True only for a diagram edit part whose diagram is a DataDiagram of kind
     * DIMENSIONAL_LOGICAL_LITERAL. Shapes inside the diagram and any other diagram kind give
     * false.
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
