/*
 * Adds a database view to the diagram, reusing the generic ER view type, action id, label and
 * icon, but limited to dimensional physical data diagrams.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.actions;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.internal.core.actions.AbstractViewElementAction;
import com.ibm.datatools.diagram.internal.er.util.ERType;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IWorkbenchPage;

public class AddViewAction extends AbstractViewElementAction
{
	private static final String STR_VIEW = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_VIEW;

	public AddViewAction(IWorkbenchPage workbenchPage)
	{
		super(workbenchPage, ERType.VIEW_TABLE, "com.ibm.datatools.diagram.er.ui.addView", STR_VIEW, ImageDescription.getViewDescriptor());
	}

	@Override
	protected boolean isSupported(IGraphicalEditPart part)
	{
		// Views are added only from the diagram surface, and only when that diagram is a
		// DataDiagram of the dimensional physical kind; every other case returns false.
		if (part instanceof DiagramEditPart)
		{
			Diagram diagram = ((DiagramEditPart)part).getDiagramView().getDiagram();
			if (diagram instanceof DataDiagram)
			{
				if (((DataDiagram)diagram).getKind() == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
				{
					return true;
				}
			}
		}

		return false;
	}
}
