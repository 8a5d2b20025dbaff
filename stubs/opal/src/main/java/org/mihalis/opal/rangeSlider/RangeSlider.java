// Stands in for org.mihalis.opal.rangeSlider.RangeSlider of the Opal SWT widgets (not served): a horizontal slider
// with two thumbs, the lower and the upper value between the minimum and the maximum; dragging a thumb (the nearer
// one) or the arrow keys move it, and the selection listeners are told.
package org.mihalis.opal.rangeSlider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TypedListener;

public class RangeSlider extends Canvas {

	private static final int THUMB = 8;

	private int minimum = 0;
	private int maximum = 100;
	private int lowerValue = 0;
	private int upperValue = 100;
	private boolean dragLower;
	private boolean dragging;

	public RangeSlider(Composite parent, int style) {
		// Only SWT.BORDER is kept from the style, so SWT.VERTICAL still gives a horizontal slider
		// in this stub; Opal's RangeSlider takes SWT.HORIZONTAL or SWT.VERTICAL and draws the
		// vertical one upright.
		super(parent, SWT.DOUBLE_BUFFERED | (style & SWT.BORDER));
		addListener(SWT.Paint, e -> paint(e.gc));
		addListener(SWT.MouseDown, e -> {
			if (!isEnabled()) {
				return;
			}
			dragLower = Math.abs(e.x - position(lowerValue)) <= Math.abs(e.x - position(upperValue)) && e.x <= position(upperValue);
			dragging = true;
			moveTo(e.x);
		});
		addListener(SWT.MouseMove, e -> {
			if (dragging) {
				moveTo(e.x);
			}
		});
		addListener(SWT.MouseUp, e -> dragging = false);
		addListener(SWT.KeyDown, e -> {
			int step = e.keyCode == SWT.ARROW_LEFT ? -1 : e.keyCode == SWT.ARROW_RIGHT ? 1 : 0;
			if (step != 0 && isEnabled()) {
				if ((e.stateMask & SWT.SHIFT) != 0) {
					setValues(lowerValue, Math.max(lowerValue, Math.min(maximum, upperValue + step)), true);
				} else {
					setValues(Math.min(upperValue, Math.max(minimum, lowerValue + step)), upperValue, true);
				}
			}
		});
	}

	public Point computeSize(int wHint, int hHint, boolean changed) {
		return new Point(wHint == SWT.DEFAULT ? 150 : wHint, hHint == SWT.DEFAULT ? 2 * THUMB + 4 : hHint);
	}

	private int position(int value) {
		Rectangle area = getClientArea();
		int width = Math.max(1, area.width - 2 * THUMB);
		int range = Math.max(1, maximum - minimum);
		return THUMB + (int) ((long) (value - minimum) * width / range);
	}

	private void moveTo(int x) {
		Rectangle area = getClientArea();
		int width = Math.max(1, area.width - 2 * THUMB);
		int value = minimum + Math.round((float) (x - THUMB) * (maximum - minimum) / width);
		value = Math.max(minimum, Math.min(maximum, value));
		if (dragLower) {
			setValues(Math.min(value, upperValue), upperValue, true);
		} else {
			setValues(lowerValue, Math.max(value, lowerValue), true);
		}
	}

	private void setValues(int lower, int upper, boolean notify) {
		if (lower == lowerValue && upper == upperValue) {
			return;
		}
		lowerValue = lower;
		upperValue = upper;
		redraw();
		if (notify) {
			Event event = new Event();
			event.widget = this;
			notifyListeners(SWT.Selection, event);
		}
	}

	private void paint(GC gc) {
		Rectangle area = getClientArea();
		int y = area.height / 2;
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		gc.drawLine(THUMB, y, area.width - THUMB, y);
		gc.setBackground(getDisplay().getSystemColor(isEnabled() ? SWT.COLOR_LIST_SELECTION : SWT.COLOR_WIDGET_NORMAL_SHADOW));
		int lower = position(lowerValue), upper = position(upperValue);
		gc.fillRectangle(lower, y - 1, Math.max(1, upper - lower), 3);
		for (int x : new int[] { lower, upper }) {
			gc.fillRectangle(x - THUMB / 2, y - THUMB, THUMB, 2 * THUMB);
		}
	}

	public void addSelectionListener(SelectionListener listener) {
		checkWidget();
		TypedListener typed = new TypedListener(listener);
		addListener(SWT.Selection, typed);
	}

	public void setMinimum(int minimum) {
		this.minimum = Math.min(minimum, maximum);
		setValues(Math.max(lowerValue, this.minimum), Math.max(upperValue, this.minimum), false);
		redraw();
	}

	public void setMaximum(int maximum) {
		this.maximum = Math.max(maximum, minimum);
		setValues(Math.min(lowerValue, this.maximum), Math.min(upperValue, this.maximum), false);
		redraw();
	}

	public int getLowerValue() {
		return lowerValue;
	}

	public void setLowerValue(int value) {
		setValues(Math.max(minimum, Math.min(value, upperValue)), upperValue, false);
	}

	public int getUpperValue() {
		return upperValue;
	}

	public void setUpperValue(int value) {
		setValues(lowerValue, Math.min(maximum, Math.max(value, lowerValue)), false);
	}
}
