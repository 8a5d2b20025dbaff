package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TypedListener;

/**
 * The triangle at the left of a flat page section's header: selected means collapsed (pointing right),
 * not selected expanded (pointing down). A click, Space or Enter flips it and tells the selection
 * listeners; the triangle takes the active colour and cursor while the mouse is over it. Written from its
 * callers in this package (FlatPageSection, ShowFocusScrolledComposite); it was in no part.
 */
public class ToggleControl extends Canvas {

	private static final int MARGIN = 2;

	private boolean selection;
	private boolean hover;
	private int height = 8;
	private Color decorationColor;
	private Color activeDecorationColor;
	private Cursor activeCursor;
	private String name;
	private String description;

	public ToggleControl(Composite parent, int style) {
		super(parent, style);
		addListener(SWT.Paint, e -> paint(e.gc));
		addListener(SWT.MouseUp, e -> {
			if (e.button == 1) {
				toggle();
			}
		});
		addListener(SWT.KeyDown, e -> {
			if (e.character == ' ' || e.character == SWT.CR) {
				toggle();
			}
		});
		addListener(SWT.MouseEnter, e -> setHover(true));
		addListener(SWT.MouseExit, e -> setHover(false));
		addListener(SWT.Traverse, e -> e.doit = true);
		getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				e.result = name;
			}

			public void getDescription(AccessibleEvent e) {
				e.result = description;
			}
		});
	}

	private void toggle() {
		setSelection(!selection);
		Event event = new Event();
		notifyListeners(SWT.Selection, event);
	}

	private void setHover(boolean hover) {
		this.hover = hover;
		setCursor(hover ? activeCursor : null);
		redraw();
	}

	private void paint(GC gc) {
		Color color = hover && activeDecorationColor != null ? activeDecorationColor : decorationColor;
		gc.setBackground(color != null ? color : getForeground());
		int h = height;
		int[] triangle = selection
				? new int[] { MARGIN, MARGIN, MARGIN + h / 2, MARGIN + h / 2, MARGIN, MARGIN + h }
				: new int[] { MARGIN, MARGIN, MARGIN + h, MARGIN, MARGIN + h / 2, MARGIN + h / 2 };
		gc.fillPolygon(triangle);
	}

	public Point computeSize(int wHint, int hHint, boolean changed) {
		int size = height + 2 * MARGIN;
		return new Point(wHint != SWT.DEFAULT ? wHint : size, hHint != SWT.DEFAULT ? hHint : size);
	}

	public void addSelectionListener(SelectionListener listener) {
		checkWidget();
		TypedListener typed = new TypedListener(listener);
		addListener(SWT.Selection, typed);
		addListener(SWT.DefaultSelection, typed);
	}

	/** True when the section is collapsed. */
	public boolean getSelection() {
		return selection;
	}

	public void setSelection(boolean selection) {
		this.selection = selection;
		redraw();
	}

	/** The triangle's height in pixels (the sections give it their banner font's height). */
	public void setHeight(int height) {
		this.height = height;
		redraw();
	}

	public void setDecorationColor(Color color) {
		decorationColor = color;
		redraw();
	}

	public void setActiveDecorationColor(Color color) {
		activeDecorationColor = color;
	}

	public void setActiveCursor(Cursor cursor) {
		activeCursor = cursor;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
		setToolTipText(description);
	}
}
