/*
 * A narrow composite with an up arrow above a down arrow, sized to match a neighbouring control's
 * height. computeSize takes its height from the neighbour's preferred size and uses a fixed
 * 16-pixel width unless hints are given. Each resize splits that height between the two buttons.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class TCalendarSpinner extends Composite
{
	static final int BUTTON_WIDTH = 16;
	public Button up, down;
	Control neighbour;

	public TCalendarSpinner(Composite parent, Control neighbour)
	{
		super(parent, SWT.NONE);
		this.neighbour = neighbour;
		up = new Button(this, SWT.ARROW | SWT.UP);
		down = new Button(this, SWT.ARROW | SWT.DOWN);
		addListener(SWT.Resize, new Listener()
		{
			public void handleEvent(Event e)
			{
				resize();
			}
		});
	}

	void resize()
	{
		Point pt = computeSize(-1, -1);
		// Integer halving: a height of 21 gives two 10-pixel buttons with the down one at y 11,
		// leaving a one-pixel gap.
		int buttonHeight = pt.y / 2;
		up.setBounds(0, 0, BUTTON_WIDTH, buttonHeight);
		down.setBounds(0, pt.y - buttonHeight, BUTTON_WIDTH, buttonHeight);
	}

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed)
	{
		Point pt = neighbour.computeSize(-1, -1);
		int width  = BUTTON_WIDTH;
		int height = pt.y;

		if (wHint != -1)	width  = wHint;
		if (hHint != -1)	height = hHint;

		return new Point(width, height);
	}
}
