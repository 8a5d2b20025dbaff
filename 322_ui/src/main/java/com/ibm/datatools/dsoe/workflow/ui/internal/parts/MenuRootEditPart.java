/*
 * Root of the menu palette: an opaque figure with the list background and foreground colours. When
 * its visuals are registered it installs a toolbar layout and a PaletteAnimator. The animator
 * listens to layout changes and is stored in the viewer's edit part registry under its class, so
 * other parts can find it.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal.parts;

import com.ibm.datatools.dsoe.workflow.ui.internal.figures.Constants;
import com.ibm.datatools.dsoe.workflow.ui.internal.figures.PaletteAnimator;
import com.ibm.datatools.dsoe.workflow.ui.model.FolderTab;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.internal.ui.palette.editparts.PaletteToolbarLayout;
import org.eclipse.swt.graphics.Color;

public class MenuRootEditPart extends AbstractMenuEntryPart {

	/** The animator controller. */
	private PaletteAnimator controller;

	/**
	 * Creates a new MenuRootEditPart.
	 * 
	 * @param model
	 *            the graphical palette model
	 */
	public MenuRootEditPart(FolderTab model) {
		super(model);
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
	 */
	public IFigure createFigure() {
		Figure f = new Figure();
		f.setOpaque(true);
		Color background = Constants.WIDGET_LIST_BACKGROUND;
		f.setForegroundColor(ColorConstants.listForeground);
		f.setBackgroundColor(background);
		return f;
	}

	/**
	 * Left empty because the colours are set once in createFigure and nothing is read from the
	 * model.
	 */
	protected void refreshVisuals() {
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#registerVisuals()
	 */
	protected void registerVisuals() {
		super.registerVisuals();
		controller = new PaletteAnimator();
		getViewer().getEditPartRegistry().put(PaletteAnimator.class,
				controller);
		PaletteToolbarLayout layout = new PaletteToolbarLayout();
		getFigure().setLayoutManager(layout);
		getFigure().addLayoutListener(controller);
	}

}
