package com.ibm.datatools.sqlwizard.utils;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Lays each child of a page container over its whole client area less the margins; the container asks for
 * the width and height given (unless hinted otherwise).
 */
public class PageContainerFillLayout extends org.eclipse.swt.widgets.Layout {

	private final int marginWidth;

	private final int marginHeight;

	private final int width;

	private final int height;

	public PageContainerFillLayout(int marginWidth, int marginHeight, int width, int height) {
		this.marginWidth = marginWidth;
		this.marginHeight = marginHeight;
		this.width = width;
		this.height = height;
	}

	protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
		return new Point(wHint != -1 ? wHint : width, hHint != -1 ? hHint : height);
	}

	public void layout(Composite composite, boolean flushCache) {
		Rectangle area = composite.getClientArea();
		for (Control child : composite.getChildren()) {
			child.setBounds(area.x + marginWidth, area.y + marginHeight, Math.max(0, area.width - 2 * marginWidth),
					Math.max(0, area.height - 2 * marginHeight));
		}
	}
}
