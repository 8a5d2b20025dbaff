package com.ibm.datatools.dsoe.ui.util;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.swt.widgets.Widget;

/**
 * This is the common class for registering hover helps.
 * 
 * 
 */
public class OSCToolTip
{
	/**
	 * Constant for identifying tooltip data in each toolitem.
	 */
	public final static String TOOLTIP = "OSC_TOOLTIP"; //$NON-NLS-1$
	/**
	 * True while a tip is showing. It stops a second hover or focus event from opening another
	 * tip.
	 */
	boolean tag;

	private Point tipPosition; // The tooltip position.

	/**
	 * Tips created by show events. Hiding disposes and removes only index 0.
	 */
	ArrayList list = new ArrayList();

	/**
	 * This is the constructor of the class.
	 */
	public OSCToolTip()
	{
		tag = false;
	}

	/**
	 * @param control
	 */
	public void activateHoverHelp(final Control control)
	{
		control.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				if (tag)
				{
					if (list.size() > 0 && list.get(0) != null
							&& !((ToolTip) list.get(0)).isDisposed())
					{
						((ToolTip) list.get(0)).setVisible(false);
						((ToolTip) list.get(0)).dispose();
						list.remove(0);
					}
					tag = false;
				}

			}
		});

		control.addMouseTrackListener(new MouseTrackAdapter()
		{

			public void mouseExit(MouseEvent e)
			{
				if (tag)
				{
					if (list.size() > 0 && list.get(0) != null
							&& !((ToolTip) list.get(0)).isDisposed())
					{
						((ToolTip) list.get(0)).setVisible(false);
						((ToolTip) list.get(0)).dispose();
						list.remove(0);
					}

				}
				// Reset even when no tip was open. mouseDown and focusLost reset the flag only
				// inside the tag check.
				tag = false;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * org.eclipse.swt.events.MouseTrackAdapter#mouseHover(org.eclipse
			 * .swt.events.MouseEvent)
			 */
			public void mouseHover(MouseEvent event)
			{
				// Only trigger the tooltip when it is not triggered at that
				// time.
				if (tag)
				{
					return;
				}

				tag = true;

				Point pt = new Point(event.x, event.y);
				Object widget = event.widget;

				// The action of positioning the tooltip is different between
				// the ToolBar and other widgets.
				if (widget instanceof ToolBar)
				{
					ToolBar w = (ToolBar) widget;
					// For a tool bar the text is read from the tool item under the pointer, not
					// from the bar.
					widget = w.getItem(pt);
					if (widget == null)
					{
						tag = false;
						return;
					}
				}

				// Event coordinates are relative to the control. ToolTip.setLocation expects
				// display coordinates.
				tipPosition = control.toDisplay(pt);

				ToolTip tip = new ToolTip(control.getShell(), SWT.BALLOON);

				list.add(tip);

				tip.setLocation(tipPosition);

				// The data must be stored under TOOLTIP as a String, or the cast fails. Missing
				// data gives an empty balloon.
				String text = (String) ((Widget) widget).getData(TOOLTIP);

				tip.setText(text != null ? text : ""); //$NON-NLS-1$
				tip.setVisible(true);

			}

		});

		control.addFocusListener(new FocusListener()
		{

			public void focusGained(FocusEvent event)
			{
				// Only trigger the tooltip when it is not triggered at that
				// time.
				if (tag)
				{
					return;
				}

				tag = true;

				Point size = control.getSize();
				// Focus has no pointer position, so the tip is anchored at the control centre. For
				// example, an 80x20 control gives (40,10).
				Point pt = new Point(size.x / 2, size.y / 2);
				Object widget = event.widget;

				// The action of positioning the tooltip is different between
				// the ToolBar and other widgets.
				if (widget instanceof ToolBar)
				{
					ToolBar w = (ToolBar) widget;
					widget = w.getItem(pt);
					if (widget == null)
					{
						tag = false;
						return;
					}
				}

				tipPosition = control.toDisplay(pt);

				ToolTip tip = new ToolTip(control.getShell(), SWT.BALLOON);

				list.add(tip);

				tip.setLocation(tipPosition);

				String text = (String) ((Widget) widget).getData(TOOLTIP);

				tip.setText(text != null ? text : ""); //$NON-NLS-1$
				tip.setVisible(true);
			}

			public void focusLost(FocusEvent e)
			{
				if (tag)
				{
					if (list.size() > 0 && list.get(0) != null
							&& !((ToolTip) list.get(0)).isDisposed())
					{
						((ToolTip) list.get(0)).setVisible(false);
						((ToolTip) list.get(0)).dispose();
						list.remove(0);
					}
					tag = false;
				}
			}

		});
	}
}
