package com.ibm.datatools.dsoe.ui.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * The state of a check box drawn in a table cell (the disable column of existing indexes):
 * checked or not, and whether the user may change it (greyed out when not).
 */
public enum CheckBoxStatus {
	Checked(true, true), Unchecked(false, true), CheckedAndGreyedOut(true, false), UncheckedAndGreyedOut(false, false);

	private final boolean selected;

	private final boolean enabled;

	private Image image;

	private CheckBoxStatus(boolean selected, boolean enabled) {
		this.selected = selected;
		this.enabled = enabled;
	}

	public static CheckBoxStatus newInstance(boolean selected, boolean enabled) {
		if (enabled)
			return selected ? Checked : Unchecked;
		return selected ? CheckedAndGreyedOut : UncheckedAndGreyedOut;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * The status after a click: an enabled box changes its check, a greyed out one stays.
	 */
	public CheckBoxStatus toggle() {
		return enabled ? newInstance(!selected, true) : this;
	}

	/**
	 * The box as a 13 by 13 image, drawn once on the default display in its widget colours
	 * (the shadow colour for a greyed out box).
	 */
	public Image getImage() {
		if (image == null || image.isDisposed()) {
			Display display = Display.getDefault();
			image = new Image(display, 13, 13);
			GC gc = new GC(image);
			gc.setBackground(display.getSystemColor(enabled ? SWT.COLOR_LIST_BACKGROUND : SWT.COLOR_WIDGET_BACKGROUND));
			gc.fillRectangle(0, 0, 13, 13);
			gc.setForeground(display.getSystemColor(enabled ? SWT.COLOR_WIDGET_FOREGROUND : SWT.COLOR_WIDGET_NORMAL_SHADOW));
			gc.drawRectangle(0, 0, 12, 12);
			if (selected) {
				gc.setLineWidth(2);
				gc.drawPolyline(new int[] { 3, 6, 5, 9, 10, 3 });
			}
			gc.dispose();
		}
		return image;
	}
}
