/*
 * Keeps a registry of controls per JFace font key and, on registration, applies that key's font to
 * the control and recursively to its descendants, raising Button and Composite layout hints so the
 * new font still fits. Disposed controls drop out of the registry through a dispose listener.
 * During recursion a child that is itself registered is skipped with its whole subtree, so it
 * keeps its own key's font.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Applies the JFace font registered under a key to registered controls and
 * their child widgets.
 * 
 */
public class FontPropertyChangeListener {

	/**
	 * Maps a font key to the controls registered under it; disposal removes controls from these
	 * lists but never removes keys.
	 */
	private static HashMap register = new HashMap();

	/**
	 * Every registered control across all keys; setFont checks it to stop descending into controls
	 * that carry a font of their own.
	 */
	private static ArrayList controlList = new ArrayList();
	
	/**
	 * Labels or Sections in this list are left untouched, with their subtrees, during recursive
	 * font application.
	 */
	private static ArrayList boldFontList = new ArrayList();

	/**
	 * Register the control in the font change listener list. The control can be
	 * Shell, Composite, Button and so on.
	 * 
	 * @param targetControl
	 */
	public static void regist(String fontKey, Control targetControl) {
		ArrayList list = (ArrayList) register.get(fontKey);
		if (list == null) {
			list = new ArrayList();
		}
		// A repeat registration under the same key is ignored; the same control under two keys
		// lands in both lists and twice in controlList.
		if (list.contains(targetControl))
			return;
		list.add(targetControl);
		register.put(fontKey, list);
		controlList.add(targetControl);
		final ArrayList ownerList = list;
		// The listener captures this key's list so the widget is removed from the same list it was
		// added to.
		targetControl.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				ownerList.remove(e.widget);
				controlList.remove(e.widget);
			}
		});
		// inherent is false here, so the top control always gets the font even though it is
		// already in controlList.
		setFont(targetControl, JFaceResources.getFont(fontKey), false);
	}

	private static void setFont(Object object, Font font,boolean inherent) {
		if (inherent && (controlList.contains(object) || 
				(boldFontList.contains(object) 
						&& (object instanceof Label || object instanceof Section))))
			return;
		if (object instanceof Control) {
			Control control = (Control) object;
			control.setFont(font);
			Object o = control.getLayoutData();
			if (control instanceof Button && (o instanceof GridData) ) {
				GC gc = new GC(control);
				// The width of one Q in the new font times the label length estimates the button
				// width, e.g. 8 pixels times Cancel's 6 characters gives 48; an explicit widthHint
				// below that is raised, and minimumWidth is set to it.
				Point p = gc.stringExtent("Q");
				gc.dispose();
				if (control instanceof Button) {
					int size = p.x * ((Button) control).getText().length();
					if (((GridData) o).widthHint != -1
							&& ((GridData) o).widthHint < size)
						((GridData) o).widthHint = size;
					((GridData) o).minimumWidth = size;
				}
			}
			if (control instanceof Composite) {
				Control[] cs = ((Composite) control).getChildren();
				for (int size = cs.length; size-- > 0;) {
					setFont(cs[size], font,true);
				}
				Point p = ((Composite) control).computeSize(SWT.DEFAULT, SWT.DEFAULT,true);
				o = control.getLayoutData();
				// After the children change, the preferred size is recomputed and only explicit
				// hints (not -1) below it are raised; a CLabel's height hint is left alone.
				if (o instanceof GridData) {
					if (((GridData) o).widthHint != -1
							&& ((GridData) o).widthHint < p.x)
						((GridData) o).widthHint = p.x;
					if (((GridData) o).heightHint != -1
							&& !(control instanceof CLabel)
							&& ((GridData) o).heightHint < p.y)
						((GridData) o).heightHint = p.y;
				}
				((Composite) control).layout(true, true);
			}
			control.redraw();
		}
	}
}
