package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.diagram.internal.core.actions.AbstractShowRelatedElementsAction;
import com.ibm.datatools.diagram.internal.er.commands.ERShowRelatedPhysicalElementsCommand;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERBaseTableEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERViewTableEditPart;
import com.ibm.datatools.diagram.internal.er.util.ERType;

import java.util.Collections;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This class builds the command and invokes the ShowRelatedPhysicalElementsCommand only for BaseTables
 * and ViewTables.
 */
public class ShowRelatedElementsAction extends AbstractShowRelatedElementsAction {

	/**
	 * Creates the action for the given table edit part.
	 * 
	 * @param editPart
	 *         the shape node edit part of the table.
	 */
	public ShowRelatedElementsAction(ShapeNodeEditPart editPart) {
		super(editPart);
	}
	
	/**
	 * This constructor is used when the action will be invoked from the menu bar.
	 * 
	 * @param workbenchPage
	 *         the active editor page.
	 */
	public ShowRelatedElementsAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage);
	}
	
    @Override
	protected Command addElementsToDiagram() {
		// Shows related elements of every ER type for the one edit part this action was made for;
		// the null argument and the true flag are handed on unchanged to the command.
		return new ICommandProxy(
				new ERShowRelatedPhysicalElementsCommand(
						diagramEP,
						Collections.singletonList(editPart), 
						Collections.singletonList(ERType.ALL),
						null, 
						true, 
						getRequest()));
	}

	@Override
	protected boolean isSupported(IGraphicalEditPart part) {
		// Only base tables and view tables qualify; other table kinds and non-table parts leave
		// the action unsupported.
		if ((part instanceof ERBaseTableEditPart) ||
			(part instanceof ERViewTableEditPart)) {
			return true;
		}
		return false;
	}
	
}
