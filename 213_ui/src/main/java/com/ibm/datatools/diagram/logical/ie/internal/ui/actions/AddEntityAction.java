package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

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

/**
 * Create an action that activated by a palette to add a entity.
 */
public class AddEntityAction extends AbstractViewElementAction {
	private static final String STR_ENTITY = ResourceLoader.INSTANCE
			.queryString("DATATOOLS.DIAGRAM.IE.PALETTE.ENTITY"); //$NON-NLS-1$

	/**
	 * Creates an instance of Add Entity operation.
	 *
	 * @param workbenchPage
	 *            WorkbenchPage that host this action
	 */
	public AddEntityAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, IELogicalType.ENTITY, "com.ibm.datatools.diagram.logical.ie.ui.addEntity", //$NON-NLS-1$
				STR_ENTITY, ImageDescription.getEntityDescriptor());
	}

	/**
	 * Return if the selected part is supported by this action.
	 *
	 * @param part
	 *            Selected Diagram EditPart
	 * @return Whether or not this action supports the given EditPart
	 */
	protected boolean isSupported(IGraphicalEditPart part) {
		// Only the diagram background counts, so shapes and connections never enable entity
		// creation.
		if (!(part instanceof DiagramEditPart))
			return false;
		Diagram model = ((DiagramEditPart) part).getDiagramView()
				.getDiagram();
		// The diagram must be a DataDiagram of logical kind; physical or other kinds of diagrams
		// are rejected.
		if (model instanceof DataDiagram
                && ((DataDiagram) model).getKind() == DataDiagramKind.LOGICAL_LITERAL)
            return true;
        return false;
	}
}
