package com.ibm.datatools.aqt.martmodel.diagram.edit.parts;

import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;

/**
 * The line of a reference between two tables; the kinds set their own end decorations and colours.
 */
public abstract class AbstractReferenceFigure extends PolylineConnectionEx {

	protected AbstractReferenceFigure() {
		setLineWidth(1);
	}
}
