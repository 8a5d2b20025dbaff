package com.ibm.datatools.dsoe.workflow.ui.internal.figures;

/**
 * The label of a palette entry (image, name and description by layout mode): the palette's own
 * detailed label, whose fonts the owning edit part releases when it goes.
 */
public class DetailedLabelFigure extends org.eclipse.gef.internal.ui.palette.editparts.DetailedLabelFigure {

	/**
	 * Releases the fonts this label made.
	 */
	public void dispose() {
		super.dispose();
	}
}
