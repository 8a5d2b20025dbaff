package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class ShowFocusScrolledComposite extends ScrolledComposite {
	private static final int MARGIN = 10;
	public static final int ALL = 0;
	public static final int SUBSET = 1;
	private static final Class COMPOSITE;
	private Class fSubSet[];
	private Point fPoint;
	
	static {
		COMPOSITE = Composite.class;
	}
	
	public ShowFocusScrolledComposite(Composite parent, int style) {
		super(parent, style);
		fPoint = new Point(0,0);
		fSubSet = new Class[] { 
			Button.class,
			Text.class,
			ToggleControl.class,
			LinkLabel.class,
			Table.class,
			CCombo.class
		};
	}

	/***
	 * Show the control so that it is fully in view.
	 * @param control
	 */
	public void showControl(Control control) {
		Rectangle controlBounds = getAbsoluteBounds(control);
		Rectangle scrollableBounds = getAbsoluteBounds(this);
		// Scroll down only when the control's bottom is within 5 px of the viewport's bottom or
		// below it, then leave MARGIN px beneath it. For example, a viewport at y=100 with height
		// 200 and a control at y=290 with height 20 at origin 0 give a new origin y of
		// 0+290+20+10-200-100 = 20.
		if (scrollableBounds.y + scrollableBounds.height < controlBounds.y + controlBounds.height + 5) {
			Point origin = getOrigin();
			setOrigin(origin.x,
					(origin.y + controlBounds.y + controlBounds.height + MARGIN) - scrollableBounds.height - scrollableBounds.y);
		} else if (controlBounds.y - 5 < scrollableBounds.y) {
			Point origin = getOrigin();
			// This scrolls up so the control's top sits MARGIN px below the viewport's top. The
			// result is clamped at 0 because the origin cannot be negative.
			int newY = ((origin.y - scrollableBounds.y) + controlBounds.y) - MARGIN;
			setOrigin(origin.x, newY < 0 ? 0 : newY);
		}
	}
	

	private Rectangle getAbsoluteBounds(Control control) {
		// fPoint stays (0,0), so this yields the control's top-left corner in display coordinates.
		// This lets bounds from different parents be compared.
		Point location = control.toDisplay(fPoint);
		Rectangle relativeRect = control.getBounds();
		return new Rectangle(location.x, location.y, relativeRect.width, relativeRect.height);
	}

	
	/***
	 * Set the property to automatically show the focussed control.
	 * @param style either ShowFocusScrolledComposite.ALL or 
	 *  ShowFocusScrolledComposite.SUBSET. If SUBSET, then only controls
	 *  that are instances of the subset classes (by default Button, Text,
	 *  ToggleControl, LinkLabel, Table and CCombo) will have the property.
	 *  Any controls embedded in other composite structures will also be
	 *  considered.
	 */
	public void init(int style) {
		FocusListener focusListener = 
			new FocusListener() {
				public void focusGained(FocusEvent e) {
					showControl((Control)e.widget);
				}
				public void focusLost(FocusEvent e) { }
			};
		// Only the children that exist now get the listener, so call this after the content is
		// built. Each call adds a new listener instance.
		parseChildren(this, style, focusListener);
	}

	/***
	 * Recursively parse the children.
	 * @param composite
	 * @param style
	 * @param focusListener
	 */
	private void parseChildren(Composite composite, int style, FocusListener focusListener) {
		Control[] children = composite.getChildren();
		Control control = null;
		for (int i = 0;i < children.length; i++) {
			control = children[i];
			if (style == SUBSET) {
				// let's only add the listener to the instances we must.
				for (int j = 0; j < fSubSet.length; j++) {
					if (fSubSet[j].isInstance(control))
						control.addFocusListener(focusListener);
				}
			} else {
				// let's add the focus listener to all
				control.addFocusListener(focusListener);
			}
			// Composites are always descended into, even when they are not in the subset, so
			// nested matching controls are still reached.
			if (COMPOSITE.isInstance(control))
				parseChildren((Composite)control, style, focusListener);
		}
	}
	
	/***
	 * User-definable subset of controls that we will add a FocusListener.
	 * This only applies with the subset property enabled for this class.
	 * @param subset
	 */
	public void setSubSet(Class[] subset) {
		// This takes effect only for a later init call with SUBSET.
		fSubSet = subset;
	}

}
