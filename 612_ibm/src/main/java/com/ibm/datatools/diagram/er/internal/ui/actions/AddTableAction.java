/*
 * Palette-style action that adds a base table view element to a diagram. The base class receives
 * the element type, id, label and icon, and this class only decides where the action is allowed.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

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

public class AddTableAction extends AbstractViewElementAction
{
	private static final String STR_TABLE = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_TABLE;

	public AddTableAction(IWorkbenchPage workbenchPage)
	{
		super(workbenchPage, ERType.BASE_TABLE, 
				"com.ibm.datatools.diagram.er.ui.addTable", STR_TABLE,
				ImageDescription.getTableDescriptor());
	}
	
	/**
	 * Allowed only on the diagram's own edit part, and only when that diagram is a DataDiagram of
	 * physical kind. Other diagram kinds, non-data diagrams and any other edit part return false.
	 */
	protected boolean isSupported(IGraphicalEditPart part)
	{
		if (part instanceof DiagramEditPart)
		{
			Diagram diagram = ((DiagramEditPart) part).getDiagramView().getDiagram();
			if (diagram instanceof DataDiagram && ((DataDiagram) diagram).getKind() == DataDiagramKind.PHYSICAL_LITERAL)
				return true;
		}
		return false;
	}
}
