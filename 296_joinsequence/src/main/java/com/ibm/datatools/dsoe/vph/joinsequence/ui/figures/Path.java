/*
 * Records a shape as boxes, each with a corner arc size kept at the same index of a parallel list,
 * and replays them onto draw2d graphics. fill and draw paint a box with square corners when its
 * arc is 0 and with rounded ones otherwise. fillGradient ignores the arcs.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.ui.figures;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;

/** The outline of a shape figure, sketched as rectangles and rounded rectangles, filled and drawn on graphics. */
public class Path {
	private final List<Rectangle> boxes = new ArrayList<Rectangle>();
	private final List<Integer> corners = new ArrayList<Integer>();

	public void addRectangle(int x, int y, int width, int height) {
		boxes.add(new Rectangle(x, y, width, height));
		corners.add(Integer.valueOf(0));
	}

	public void addRoundedRectangle(Rectangle box, float corner) {
		// The box is copied, so the caller's later changes to it do not move this outline.
		boxes.add(box.getCopy());
		// The corner is doubled and rounded to the arc size: 3.5 gives 7, while 0.2 gives
		// round(0.4) = 0, so that box is later painted with square corners.
		corners.add(Integer.valueOf(Math.round(corner * 2)));
	}

	public void fill(Graphics graphics) {
		for (int i = 0; i < boxes.size(); i++) {
			int c = corners.get(i).intValue();
			if (c == 0)
				graphics.fillRectangle(boxes.get(i));
			else
				graphics.fillRoundRectangle(boxes.get(i), c, c);
		}
	}

	public void fillGradient(Graphics graphics) {
		for (Rectangle box : boxes)
			graphics.fillGradient(box, true);
	}

	public void draw(Graphics graphics) {
		for (int i = 0; i < boxes.size(); i++) {
			int c = corners.get(i).intValue();
			if (c == 0)
				graphics.drawRectangle(boxes.get(i));
			else
				graphics.drawRoundRectangle(boxes.get(i), c, c);
		}
	}
}
