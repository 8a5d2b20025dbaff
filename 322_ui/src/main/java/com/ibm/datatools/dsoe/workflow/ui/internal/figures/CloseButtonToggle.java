/*
 * Draw2d toggle that shows the close image with a text tooltip and draws a rounded highlight while
 * the pointer is over it. Its own mouse listener passes each press to handleButtonDown, which arms
 * and presses the button model only for button 1. The static block sets the shared highlight
 * colour and tooltip margin once, before any instance is built.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal.figures;

import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ButtonModel;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.Toggle;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public class CloseButtonToggle extends Toggle {
	private static final Color PIN_HOTSPOT_COLOR;

	private static final Border TOOLTIP_BORDER;

	public CloseButtonToggle(String tooltip) {
		super(new ImageFigure(Utility.getImage("close.gif")));
		this.setRolloverEnabled(true);
		this.setRequestFocusEnabled(false);
		// Appending an empty string turns a null tooltip into the text "null" instead of passing
		// null to the Label.
		Label tooltipFigure = new Label( tooltip + "");
		tooltipFigure.setBorder(TOOLTIP_BORDER);
		this.setToolTip(tooltipFigure);
		this.setOpaque(false);
		this.setEnabled(true);
		this.addMouseListener(new MouseListener() {
			public void mousePressed(MouseEvent me) {
				CloseButtonToggle.this.handleButtonDown(me.button);
			}

			public void mouseReleased(MouseEvent me) {
			}

			public void mouseDoubleClicked(MouseEvent me) {
			}
		});
	}

	protected boolean handleButtonDown(int button) {
		if (button == 1) {
			this.internalGetEventDispatcher().requestRemoveFocus(this);
			this.getModel().setArmed(true);
			this.getModel().setPressed(true);
		}

		// Returns true for every button, including those it ignores.
		return true;
	}

	protected void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);
		ButtonModel model = this.getModel();
		
		// highlight the button while the mouse hovers over it
		if(this.isRolloverEnabled() && model.isMouseOver()){
			graphics.setBackgroundColor(PIN_HOTSPOT_COLOR);
			Rectangle r = this.getClientArea().getCopy();
			// Shrinking by one pixel on each side keeps the rounded fill inside the client area.
			r.shrink(1, 1);
			graphics.fillRoundRectangle(r, 3, 3);
		}
	}

	static {
		PIN_HOTSPOT_COLOR = FigureUtilities.mixColors(ColorConstants.listBackground, ColorConstants.buttonDarker,
				0.6D);
		TOOLTIP_BORDER = new MarginBorder(0, 2, 1, 0);
	}
}
