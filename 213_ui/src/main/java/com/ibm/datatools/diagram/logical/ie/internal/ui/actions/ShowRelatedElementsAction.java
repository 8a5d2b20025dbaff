/*
 * Adds the elements related to a selected IE entity shape to the diagram by building an
 * IEShowRelatedLogicalElementsCommand, and isSupported limits the action to IE entity parts.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.internal.core.actions.AbstractShowRelatedElementsAction;
import com.ibm.datatools.diagram.logical.internal.ie.commands.IEShowRelatedLogicalElementsCommand;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;

import java.util.Collections;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.ui.IWorkbenchPage;

/**
 * 
 * Shows the elements related to a selected IE entity on the diagram.
 *  
 */
public class ShowRelatedElementsAction extends AbstractShowRelatedElementsAction {


	/**
	 * Built for one given shape edit part, unlike the constructor below, which works from the
	 * workbench page.
	 */
	public ShowRelatedElementsAction(ShapeNodeEditPart editPart) {
		super(editPart);
	}

	public ShowRelatedElementsAction(IWorkbenchPage page) {
		super(page);
	}

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.diagram.internal.core.actions.AbstractShowRelatedElementsAction#addElementsToDiagram()
     */
    protected Command addElementsToDiagram() {

        // Uses the inherited diagramEP and editPart fields and the base class's request, with
        // IELogicalType.ALL as the only type in the filter list. ICommandProxy wraps the GMF
        // command so it can run as a GEF Command.
        return new ICommandProxy(new IEShowRelatedLogicalElementsCommand(diagramEP,
                Collections.singletonList(editPart), Collections
                        .singletonList(IELogicalType.ALL), null, true,
                getRequest()));
    }

	/**
	 * Only IE entity parts qualify; any other part, including null, returns false.
	 */
	protected boolean isSupported(IGraphicalEditPart part) {
        if (part instanceof IEEntityEditPart)
            return true;
        else return false;
	}

 }
