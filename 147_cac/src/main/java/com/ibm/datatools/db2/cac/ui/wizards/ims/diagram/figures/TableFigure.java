/*
 * Draw2d box for a table: a bold name label stacked above two compartment figures by a
 * ToolbarLayout, on an opaque light-yellow background. Selection is stored by setSelected, which
 * repaints; paintFigure then swaps the border between a 5-pixel black line for a selected figure
 * and a 2-pixel raised border otherwise. The color and font are static and shared by all
 * instances.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.SimpleRaisedBorder;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class TableFigure extends Figure
{
	public static Color classColor = new Color(null, 255, 255, 206);
	private static Font classFont = new Font(null, "Arial", 10, SWT.BOLD);
	private CompartmentFigure attributeFigure = new CompartmentFigure();
	private CompartmentFigure methodFigure = new CompartmentFigure();
	private boolean selected;
	
	public TableFigure(String name) {
		ToolbarLayout layout = new ToolbarLayout();
		this.setLayoutManager(layout);
		this.setBorder(new SimpleRaisedBorder(2));
		Insets i = getInsets();
		i.top = 3;
		i.bottom = 3;
		i.left = 6;
		i.right = 6;
		setBackgroundColor(classColor);
		setOpaque(true);
		Label classLabel = new Label(name);
		classLabel.setFont(classFont);
		add(classLabel);
		add(attributeFigure);
		add(methodFigure);
	}
	
	public CompartmentFigure getAttributesCompartment() {
		return attributeFigure;
	}
	
	public CompartmentFigure getMethodsCompartment() {
		return methodFigure;
	}
	
	protected void paintFigure(Graphics graphics) {
		// The instanceof checks swap the border only when the selection state and current border
		// disagree, not on every paint.
		if (selected == true && !(getBorder() instanceof LineBorder)) {
            graphics.pushState();
            setBorder(new LineBorder(ColorConstants.black, 5));
            graphics.popState();
		} else if (!selected && !(getBorder() instanceof SimpleRaisedBorder)) setBorder(new SimpleRaisedBorder(2));
		super.paintFigure(graphics);
	}
	
	public void setSelected (boolean b) {
		selected = b;
		// Repainting runs paintFigure, which applies the border matching the new state.
		repaint();
	}
	
}
