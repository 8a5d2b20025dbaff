/*
 * Checks that an edge's bounding rectangle covers both its line points and its arrow head points,
 * and that its height is at least one.
 */
package com.ibm.datatools.dsoe.ape.web.graph.layout.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.ape.web.graph.layout.Point;
import com.ibm.datatools.dsoe.ape.web.graph.layout.Rectangle;

import org.junit.jupiter.api.Test;

/** An edge of the plan graph is bounded by its line and its arrow head, never empty. */
class EdgeImplTest {

	@Test
	void theBoundsHoldLineAndArrowAndAreNeverFlat() {
		EdgeImpl edge = new EdgeImpl();
		edge.addLinePoint(new Point(10, 5));
		edge.addLinePoint(new Point(40, 5));
		edge.addArrowPoint(new Point(36, 1));
		edge.addArrowPoint(new Point(44, 9));
		// The line runs x 10..40 at y 5 and the arrow spans x 36..44, y 1..9, so the bounds run x
		// 10..44 (width 34) and y 1..9 (height 8).
		Rectangle bounds = edge.getBoundingRectangle();
		assertEquals(10, bounds.x);
		assertEquals(1, bounds.y);
		assertEquals(34, bounds.width);
		assertEquals(8, bounds.height);

		EdgeImpl straight = new EdgeImpl();
		straight.addLinePoint(new Point(10, 5));
		straight.addLinePoint(new Point(40, 5));
		straight.addArrowPoint(new Point(40, 5));
		// Every point lies on y 5, so the height would be 0, yet 1 is expected; the width is 40
		// minus 10.
		Rectangle flat = straight.getBoundingRectangle();
		assertEquals(30, flat.width);
		assertEquals(1, flat.height);
	}
}
