package com.ibm.datatools.diagram.internal.er.draw2d.feedback;

import com.ibm.datatools.diagram.internal.er.draw2d.IntersectionPoint;
import com.ibm.datatools.diagram.internal.er.draw2d.routers.ERRectilinearRouter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;

/**
 * Draws a connection as alternating visible and hidden runs when ERRectilinearRouter routes it.
 * setIntersectionPoints takes a list that mixes plain Point and IntersectionPoint objects, and
 * buildPoints splits it into DisplayPoints runs. A visible run ends at the next IntersectionPoint;
 * the hidden run that follows lasts until each intersection in it is paired with another on the
 * same rectangle. outlineShape passes each run to outlinePoints, which draws only visible runs;
 * with another router, or before any runs are set, it uses the inherited drawing.
 */
public class ERPolylineConnection extends PolylineConnectionEx {
	/**
	 * Holds the DisplayPoints runs built by buildPoints; it stays null until setIntersectionPoints
	 * is called.
	 */
	private List intersectionList;
	/**
	 * Debugging aid that writes each point to standard output.
	 */
	public void printPoints(PointList points) {
		int n = points.size();
		for (int i=0; i<n; i++)
			System.out.println(points.getPoint(i).toString());
	}

	public void printPoints(List points) {
		Iterator i = points.iterator();
		while (i.hasNext())
			System.out.println(i.next());
	}
	protected class DisplayPoints {
		private PointList points = new PointList();
		private List intersectionPoints = new LinkedList();
		private boolean isVisible = false;

		private DisplayPoints(boolean isVisible) {
			super();
			this.isVisible = isVisible;
		}
		private void addPoints(Object point) {
			points.addPoint((Point)point);
			if (point instanceof IntersectionPoint)
				intersectionPoints.add(point);
		}
		protected PointList getPoints() {
			return points;
		}
		protected boolean isVisible() {
			return isVisible;
		}
		
		// complete when every intersection point is paired with another on the same rectangle
		private boolean isComplete() {
			List list = new LinkedList(intersectionPoints);
			Rectangle r1, r2;
			IntersectionPoint intersection1, intersection2;
			for (int index1 = 0; index1 < list.size(); index1++) {
				intersection1 = (IntersectionPoint)list.get(index1);
				intersection2 = null;
				r1 = intersection1.getOwningRectangle();
				r2 = null;
				for (int index2 = index1 + 1; index2 < list.size(); index2++) {
					intersection2 = (IntersectionPoint)list.get(index2);				
					r2 = intersection2.getOwningRectangle();
					// An entry equal to intersection1 is not taken as its partner.
					if (intersection1.equals(intersection2) || !r1.equals(r2))
						r2 = null;
					else 
						break;
				}
				if (r2 != null) {
					list.remove(intersection1);
					list.remove(intersection2);
					// After a pair is removed, later entries shift down by two, so the loop
					// resumes one slot back, or at 0. For example, [A on r1, B on r2, C on r1]: A
					// and C pair and are removed, leaving [B], which has no partner, so the run is
					// incomplete.
					index1 = index1 == 0 ? -1: index1 - 2;
				}
			}
			return list.isEmpty();
		}
	
	}
	
	private int populateIntersectionPoints(DisplayPoints dp, int start, List points) {
		int n = points.size();
		for (int i = start; i < n; i++) {
			Point point = (Point)points.get(i);
			// The check is on the exact class, so only a plain Point can end a hidden run, and
			// only once every intersection gathered so far has a partner.
			if (point.getClass().equals(Point.class) && dp.isComplete())
				return i;
			dp.addPoints(point);
		}
		return -1;
	}

	
	private int populatePoints(DisplayPoints dp, int start, List points) {
		int n = points.size();
		// A later visible run starts at the point just before start, which ended the previous
		// hidden run, so the drawn line stays joined.
		if (start > 0 && dp.getPoints().size() == 0)
			dp.getPoints().addPoint((Point)points.get(start - 1));
		for (int i = start; i < n; i++) {
			Point point = (Point)points.get(i);
			// The intersection closes this visible run. The returned index also makes it the first
			// point of the next hidden run.
			if (point.getClass().equals(IntersectionPoint.class)) {
				dp.getPoints().addPoint(point);
				return i;
			}
			dp.addPoints(point);
		}
		return -1;
	}
	
	private List buildPoints(List points) {
		int j = 1;
		boolean initialValue = true;
		List dpList = new LinkedList();
		DisplayPoints dp = new DisplayPoints(initialValue);
		dp.addPoints(points.get(0));
		// j becomes -1 when a populate call reaches the end of the list. Each run is added before
		// the next one is made, so the last, partial run is kept.
		while (j != -1) {
			if (initialValue)
				j = populatePoints(dp, j, points);
			else
				j = populateIntersectionPoints(dp, j, points);
			dpList.add(dp);
			if (j != -1)
				dp = new DisplayPoints(initialValue = !initialValue);
		}
		return dpList;
	}
	public void printAllPoints() {
		System.out.println("############  ALL POINTS  #############");
		printPoints(getSmoothPoints());
	}
	public void printNewPoints() {
		System.out.println("############  NEW POINTS  #############");
		Iterator i = intersectionList.iterator();
		while (i.hasNext()) {
			DisplayPoints dp = (DisplayPoints)i.next();
			System.out.println("############  NEW DP  ############# Visible -> " + dp.isVisible());
			printPoints(dp.getPoints());
			
		}
		
	}

	protected void outlineShape(Graphics g) {
		if (intersectionList != null) {
			if (getConnectionRouter() instanceof ERRectilinearRouter) {
				Iterator iterator = intersectionList.iterator();
				while (iterator.hasNext()) {
					DisplayPoints points = (DisplayPoints)iterator.next();
					outlinePoints(g, points);
				}
				return;
			}
		}
		super.outlineShape(g);
	}
	
	/**
	 * Only visible runs are drawn here; hidden runs are skipped unless a subclass overrides this
	 * method.
	 */
	protected void outlinePoints(Graphics g, DisplayPoints points) {
		if (points.isVisible())
			g.drawPolyline(points.getPoints());
	}

	public void setIntersectionPoints(List intersectionPoints) {
		this.intersectionList = buildPoints(intersectionPoints);
	}

}
