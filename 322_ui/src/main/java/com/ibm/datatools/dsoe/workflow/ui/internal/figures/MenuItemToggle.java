package com.ibm.datatools.dsoe.workflow.ui.internal.figures;

import org.eclipse.draw2d.ButtonModel;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Toggle;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

/**
 * The clickable body of a menu item of the workflow palette: a toggle around the item's label,
 * filled in the selection colour while selected and lighter while the mouse is over it.
 */
public class MenuItemToggle extends Toggle {

	private static final Color SELECTED_COLOR = FigureUtilities.mixColors(ColorConstants.listBackground,
			ColorConstants.menuBackgroundSelected, 0.4D);

	public MenuItemToggle(IFigure contents) {
		super(contents);
		setRolloverEnabled(true);
		setRequestFocusEnabled(true);
		setOpaque(false);
	}

	protected void paintFigure(Graphics graphics) {
		ButtonModel model = getModel();
		if (isEnabled() && (model.isSelected() || model.isMouseOver())) {
			graphics.setBackgroundColor(model.isSelected() ? SELECTED_COLOR : Constants.HOVER_COLOR);
			Rectangle r = getClientArea().getCopy();
			r.shrink(1, 1);
			graphics.fillRoundRectangle(r, 3, 3);
		}
		super.paintFigure(graphics);
	}
}
