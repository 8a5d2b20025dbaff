/*
 * Builds the clickable widget of one breadcrumb item: a composite holding an image label and a
 * text label side by side, whose mouse events go to the item's parent viewer. Setters change the
 * labels and lay the composite out again. Selection, focus and text visibility are also kept in
 * fields so callers can read them back.
 */
package com.ibm.datatools.uom.widgets.breadcrumb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The shown part of a breadcrumb item: its image and text (the text may be hidden when space is short). A click
 * selects the item in its viewer, a double click opens it.
 */
public class BreadcrumbItemInformation {

	private final AbstractBreadcrumbItem item;
	private final Composite composite;
	private final Label imageLabel;
	private final Label textLabel;
	private boolean textVisible = true;
	private boolean selected;
	private boolean focus;

	public BreadcrumbItemInformation(AbstractBreadcrumbItem item, Composite parent) {
		this.item = item;
		composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.marginHeight = 0;
		layout.marginWidth = 1;
		layout.horizontalSpacing = 2;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		imageLabel = new Label(composite, SWT.NONE);
		textLabel = new Label(composite, SWT.NONE);
		// One listener sits on the composite and on both labels, so a click anywhere on the item
		// selects it and a double click opens it.
		MouseAdapter mouse = new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				BreadcrumbItemInformation.this.item.getParentViewer().selectItem(BreadcrumbItemInformation.this.item);
			}

			public void mouseDoubleClick(MouseEvent e) {
				BreadcrumbItemInformation.this.item.getParentViewer().openItem();
			}
		};
		composite.addMouseListener(mouse);
		imageLabel.addMouseListener(mouse);
		textLabel.addMouseListener(mouse);
	}

	public void setText(String text) {
		// SWT labels reject null text, so a null text is shown as empty.
		textLabel.setText(text == null ? "" : text); //$NON-NLS-1$
		composite.layout(true);
	}

	public void setImage(Image image) {
		imageLabel.setImage(image);
		composite.layout(true);
	}

	public void setToolTip(String toolTip) {
		composite.setToolTipText(toolTip);
		imageLabel.setToolTipText(toolTip);
		textLabel.setToolTipText(toolTip);
	}

	/**
	 * Hiding the label alone would leave its grid cell in place; excluding it also removes its
	 * width from getItemWidth.
	 */
	public void setTextVisible(boolean visible) {
		textVisible = visible;
		textLabel.setVisible(visible);
		((GridData) layoutData(textLabel)).exclude = !visible;
		composite.layout(true);
	}

	public boolean isTextVisible() {
		return textVisible;
	}

	/** The width the image and (where shown) the text take. */
	public int getItemWidth() {
		// This is the preferred size, so an excluded text label adds nothing to the width.
		return composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
	}

	/** A selected item is drawn in the selection colours. */
	public void setSelected(boolean selected) {
		this.selected = selected;
		int background = selected ? SWT.COLOR_LIST_SELECTION : SWT.COLOR_WIDGET_BACKGROUND;
		int foreground = selected ? SWT.COLOR_LIST_SELECTION_TEXT : SWT.COLOR_WIDGET_FOREGROUND;
		// All three controls are coloured because each label paints its own background.
		for (org.eclipse.swt.widgets.Control c : new org.eclipse.swt.widgets.Control[] { composite, imageLabel, textLabel }) {
			c.setBackground(c.getDisplay().getSystemColor(background));
			c.setForeground(c.getDisplay().getSystemColor(foreground));
		}
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Only true moves keyboard focus; false just clears the flag.
	 */
	public void setFocus(boolean focus) {
		this.focus = focus;
		if (focus)
			composite.setFocus();
	}

	public boolean hasFocus() {
		return focus;
	}

	/**
	 * This relies on the GridData set in the constructor; the parent is not laid out again here.
	 */
	public void setVisible(boolean visible) {
		composite.setVisible(visible);
		((GridData) composite.getLayoutData()).exclude = !visible;
	}

	public void dispose() {
		composite.dispose();
	}

	/**
	 * The labels are created without layout data, so a GridData is added on first use and the cast
	 * in setTextVisible holds.
	 */
	private static Object layoutData(Label label) {
		if (!(label.getLayoutData() instanceof GridData))
			label.setLayoutData(new GridData());
		return label.getLayoutData();
	}
}
