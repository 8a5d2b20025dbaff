/*
 * Shows balloon tooltips for a control when the mouse hovers over it or it gains focus, and hides
 * them on mouse-down, mouse exit or focus loss. The tip text is read from the widget's data under
 * the TOOLTIP key. For a ToolBar, the text comes from the item under the point. The tag flag and
 * the list are shared by all listeners, so a tip is created only while no tip is marked as
 * showing.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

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

public class PrefToolTip {
	public static final String TOOLTIP = "OSC_TOOLTIP";
	/**
	 * True while a tip is showing; hover and focus events are ignored until a closing event resets
	 * it.
	 */
	boolean tag;
	private Point tipPosition;
	/**
	 * Holds the created ToolTips; each closing handler disposes and removes only the first entry.
	 */
	ArrayList list = new ArrayList();

	public PrefToolTip() {
		tag = false;
	}

	public void activateHoverHelp(final Control control) {
		control.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if (tag) {
					if (list.size() > 0)
						if (list.get(0) != null&&!((ToolTip)list.get(0)).isDisposed()) {
							((ToolTip)list.get(0)).setVisible(false);
							((ToolTip)list.get(0)).dispose();
							list.remove(0);
						}
					tag = false;
				}
			}
		});

		control.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseExit(MouseEvent e) {
				if (tag) {
					if (list.size() > 0)
						if (list.get(0) != null&&!((ToolTip)list.get(0)).isDisposed()) {
							((ToolTip)list.get(0)).setVisible(false);
							((ToolTip)list.get(0)).dispose();
							list.remove(0);
						}
				}
				// Unlike mouseDown and focusLost, the flag is cleared even when no tip was
				// showing.
				tag = false;
			}

			public void mouseHover(MouseEvent event) {
				if (tag) {
					return;
				}
				tag = true;

				Point pt = new Point(event.x, event.y);
				Widget widget = event.widget;
				// On a toolbar, the text belongs to the item under the pointer; if there is no
				// item, the flag is reset so a later hover can try again.
				if (widget instanceof ToolBar) {
					ToolBar w = (ToolBar) widget;
					widget = w.getItem(pt);
					if (widget == null) {
						tag = false;
						return;
					}
				}
				// Event coordinates are relative to the control; the balloon needs display
				// coordinates.
				tipPosition = control.toDisplay(pt);
				ToolTip tip = new ToolTip(control.getShell(), SWT.BALLOON);
				list.add(tip);
				tip.setLocation(tipPosition);
				String text = (String) widget.getData(TOOLTIP);
				// A widget with no TOOLTIP data gets an empty balloon rather than a null text.
				tip.setText(text != null ? text : "");
				tip.setVisible(true);
			}
		});

		control.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent event) {
				if (tag) {
					return;
				}
				tag = true;

				Point size = control.getSize();
				// Focus events carry no pointer position, so the tip is placed at the control's
				// center, e.g. (40,10) for an 80x20 control.
				Point pt = new Point(size.x/2, size.y/2);
				Widget widget = event.widget;
				if (widget instanceof ToolBar) {
					ToolBar w = (ToolBar) widget;
					widget = w.getItem(pt);
					if (widget == null) {
						tag = false;
						return;
					}
				}
				tipPosition = control.toDisplay(pt);
				ToolTip tip = new ToolTip(control.getShell(), SWT.BALLOON);
				list.add(tip);
				tip.setLocation(tipPosition);
				String text = (String) widget.getData(TOOLTIP);
				tip.setText(text != null ? text : "");
				tip.setVisible(true);
			}

			public void focusLost(FocusEvent e) {
				if (tag) {
					if (list.size() > 0)
						if (list.get(0) != null&&!((ToolTip)list.get(0)).isDisposed()) {
							((ToolTip)list.get(0)).setVisible(false);
							((ToolTip)list.get(0)).dispose();
							list.remove(0);
						}
					tag = false;
				}
			}
		});
	}
}
