/*
 * Shows a separator entry as a SeparatorFigure and gives it no tooltip text.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal.parts;

import com.ibm.datatools.dsoe.workflow.ui.internal.figures.SeparatorFigure;
import com.ibm.datatools.dsoe.workflow.ui.model.Separator;

import org.eclipse.draw2d.IFigure;

public class SeparatorEditPart extends AbstractMenuEntryPart {

	public SeparatorEditPart(Separator separator) {
		super(separator);
	}

	protected IFigure createFigure() {
		return new SeparatorFigure();
	}

	protected String getToolTipText() {
		return null;
	}

}
