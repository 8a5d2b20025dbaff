package com.ibm.datatools.diagram.internal.er.draw2d;

import org.eclipse.draw2d.PositionConstants;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrapLabel;

/**
 * The label of a diagram's name on a diagram note: its icon and its name, wrapped and centred.
 */
public class DiagramNameFigure extends WrapLabel {

	public DiagramNameFigure() {
		setTextWrap(true);
		setTextWrapAlignment(PositionConstants.CENTER);
	}
}
