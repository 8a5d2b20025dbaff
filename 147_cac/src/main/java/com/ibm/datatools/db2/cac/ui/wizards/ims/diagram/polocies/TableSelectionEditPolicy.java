package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.polocies;

import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.figures.TableFigure;
import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.parts.TableEditPart;

import org.eclipse.gef.editpolicies.NonResizableEditPolicy;

/**
 * An EditPolicy used with TableEditParts for providing custom feedback
 * specific to Table. Mostly delegates work to the TableFigure for
 * handling the visuals.
 */
public class TableSelectionEditPolicy extends NonResizableEditPolicy {

    /**
     * The host must be a TableEditPart with a TableFigure, or the casts fail.
     */
    private TableFigure getTableFigure() {
        TableEditPart part = (TableEditPart) getHost();
        return (TableFigure)part.getFigure();
    }

	protected void hideSelection() {
		getTableFigure().setSelected(false);
	}

	/**
	 * Primary and secondary selection look the same; both just mark the figure selected.
	 */
	protected void showPrimarySelection() {
		getTableFigure().setSelected(true);
	}

	protected void showSelection() {
		getTableFigure().setSelected(true);
	}

}
