/*
 * Arrange action restricted to the connectors the user selected on a data diagram.
 * createOperationSet keeps the selected connection edit parts. getSelectionParent finds the parent
 * of the source of the first connector that belongs to a DataDiagram, and that parent serves both
 * to enable the action and to produce the arrange command from the target request. Two factory
 * methods build the same action under different ids, one for menus and one for the toolbar.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.er.internal.ui.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.ArrangeAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.l10n.DiagramUIActionsPluginImages;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.ui.IWorkbenchPage;

public class ArrangeSelectedConnectors extends ArrangeAction
{
	private static final String ARRANGE_CONNECTOR_TEXT = ResourceLoader.DATATOOLS_ER_UI_ARRANGE_SELECTED_CONNECTORS;

	protected ArrangeSelectedConnectors(IWorkbenchPage workbenchPage)
	{
		super(workbenchPage, true);
	}

	/**
	 * True only when the connector has a notation view whose diagram is a DataDiagram; a null part
	 * or view gives false.
	 */
	private boolean isDataDiagram(ConnectionNodeEditPart e)
	{
		if(e != null && e.getNotationView() != null && e.getNotationView().getDiagram() instanceof DataDiagram)
		{
			return true;
		}
		return false;
	}

	/**
	 * Only the first connector that qualifies is used, and any later ones are ignored. If that
	 * connector has no source, the result is null and the search does not go on to other
	 * connectors.
	 */
	private EditPart getSelectionParent(List editparts)
	{
		for (ListIterator li = editparts.listIterator(); li.hasNext();)
		{
			Object obj = li.next();
			if (obj instanceof ConnectionNodeEditPart && isDataDiagram((ConnectionNodeEditPart)obj))
			{
				return ((ConnectionNodeEditPart)obj).getSource() != null?
						((ConnectionNodeEditPart)obj).getSource().getParent() : null;
			}
		}
		return null;
	}


	/**
	 * Enabled only when the operation set is non-empty and the first qualifying connector's source
	 * parent is a GraphicalEditPart.
	 */
	protected boolean calculateEnabled()
	{
		if (getOperationSet().size() > 0)
		{
			EditPart parentEP = getSelectionParent(getOperationSet());
			if (parentEP instanceof GraphicalEditPart)
			{
				GraphicalEditPart parent = (GraphicalEditPart)parentEP;
				if(parent != null)
				{
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * Only the first selected item is type-checked before every item is passed to getConnectors;
	 * an empty selection or a non-graphical first item yields an empty list.
	 */
	protected List createOperationSet()
	{
		List selection = getSelectedObjects();
		if (!selection.isEmpty() && selection.get(0) instanceof IGraphicalEditPart)
		{
			return getConnectors(selection);
		}
		return Collections.EMPTY_LIST;
	}


	/**
	 * Keeps only connection edit parts, in selection order; every element is cast to
	 * GraphicalEditPart first.
	 */
	protected List getConnectors(List selectedParts)
	{
		List result = new ArrayList();
		for (int i = 0; i < selectedParts.size(); i++)
		{
			GraphicalEditPart editpart = (GraphicalEditPart)selectedParts.get(i);
			if (editpart instanceof ConnectionNodeEditPart)
				result.add(editpart);
		}
		return result;
	}


	/**
	 * The parent edit part builds the arrange command from the target request; without one, an
	 * unexecutable command is returned so nothing runs.
	 */
	protected Command getCommand()
	{
		if (getOperationSet().size() >= 1)
		{
			EditPart parent = getSelectionParent(getOperationSet());
			if (parent != null)
				return parent.getCommand(getTargetRequest());
		}
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Builds the command again at run time instead of reusing the one computed for enablement.
	 */
	protected void doRun(final IProgressMonitor progressMonitor)
	{
		execute(getCommand(), progressMonitor);
	}

	/**
	 * Variant used in menus; it differs from the toolbar factory only in its id.
	 */
	public static ArrangeSelectedConnectors createArrangeSelectionConnectorAction(
			IWorkbenchPage workbenchPage)
	{
		ArrangeSelectedConnectors action = new ArrangeSelectedConnectors(workbenchPage);
		action.setId("arrangeSelectedConnectors"); //$NON-NLS-1$
		action.setText(ARRANGE_CONNECTOR_TEXT);
		action.setToolTipText(ARRANGE_CONNECTOR_TEXT);
		action.setImageDescriptor(DiagramUIActionsPluginImages.DESC_ARRANGE_ALL);
		action.setDisabledImageDescriptor(DiagramUIActionsPluginImages.DESC_ARRANGE_ALL_DISABLED);
		action.setHoverImageDescriptor(DiagramUIActionsPluginImages.DESC_ARRANGE_ALL);
		return action;
	}

	public static ArrangeSelectedConnectors createToolbarArrangeSelectionConnectorAction(
			IWorkbenchPage workbenchPage)
	{
		ArrangeSelectedConnectors action = new ArrangeSelectedConnectors(workbenchPage);
		action.setId("toolbararrangeSelectedConnectors"); //$NON-NLS-1$
		action.setText(ARRANGE_CONNECTOR_TEXT);
		action.setToolTipText(ARRANGE_CONNECTOR_TEXT);
		action.setImageDescriptor(DiagramUIActionsPluginImages.DESC_ARRANGE_ALL);
		action.setDisabledImageDescriptor(DiagramUIActionsPluginImages.DESC_ARRANGE_ALL_DISABLED);
		action.setHoverImageDescriptor(DiagramUIActionsPluginImages.DESC_ARRANGE_ALL);
		return action;
	}
}
