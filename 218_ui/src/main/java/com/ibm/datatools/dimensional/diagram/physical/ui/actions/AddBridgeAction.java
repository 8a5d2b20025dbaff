/*
 * Canvas context menu action that creates a bridge table, offered only on dimensional physical
 * diagrams. The base view element action does the creation, from the bridge element type, id,
 * label and icon passed to its constructor. This class only decides where the action is offered,
 * by checking the kind of the clicked part's diagram.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.actions;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.internal.core.actions.AbstractViewElementAction;
import com.ibm.datatools.dimensional.diagram.physical.ui.utils.DimensionalERType;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Context menu action of the diagram canvas that creates a bridge table, offered only on dimensional physical diagrams.
 */
public class AddBridgeAction extends AbstractViewElementAction
{
	/**
	 * Bridge table label from the dimensional resources, used as the action's text.
	 */
	private static final String STR_ENTITY = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_ER_PALETTE_BRIDGE_TABLE;

	public AddBridgeAction(IWorkbenchPage workbenchPage)
	{
		// The bridge element type passed here decides what the base action creates; the id string
		// identifies the action.
		super(workbenchPage, DimensionalERType.BRIDGE_TYPE, "com.ibm.datatools.dimensional.diagram.addBridge", STR_ENTITY, DimensionalIconsUtils.getBridgeImageDescriptor());

	}

	@Override
	protected boolean isSupported(IGraphicalEditPart part)
	{
		// Only the diagram canvas itself qualifies; a click on a table or any other shape returns
		// false.
		if (part instanceof DiagramEditPart)
		{
			Diagram diagram = ((DiagramEditPart)part).getDiagramView().getDiagram();
			// A diagram that is not a data diagram has no kind to check and is refused.
			if (diagram instanceof DataDiagram)
			{
				// Kinds are enum literals, so an identity check is enough; logical dimensional and
				// plain physical diagrams fall through to false.
				if (((DataDiagram)diagram).getKind() == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
				{
					return true;
				}
			}
		}

		return false;
	}
}
