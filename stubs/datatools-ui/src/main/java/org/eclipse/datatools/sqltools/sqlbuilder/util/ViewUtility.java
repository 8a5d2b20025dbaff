// Stands in for the data tools SQL builder's ViewUtility (sqltools.sqlbuilder): composites, groups,
// labels and buttons laid out on a grid.
package org.eclipse.datatools.sqltools.sqlbuilder.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ViewUtility {

	/** A composite filling its cell, its children in the given number of columns. */
	public static Composite createComposite(Composite parent, int numColumns) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(numColumns, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		return composite;
	}

	/** A titled group, its children in the given number of columns, taking the cell's width if asked. */
	public static Group createGroup(Composite parent, int numColumns, String text, boolean grabHorizontal) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(text == null ? "" : text); //$NON-NLS-1$
		group.setLayout(new GridLayout(numColumns, false));
		GridData data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		data.grabExcessHorizontalSpace = grabHorizontal;
		group.setLayoutData(data);
		return group;
	}

	public static Label createLabel(Composite parent, String text) {
		Label label = new Label(parent, SWT.LEFT);
		label.setText(text == null ? "" : text); //$NON-NLS-1$
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		return label;
	}

	public static Button createCheckBox(Composite parent, String text) {
		return createButton(parent, text, SWT.CHECK);
	}

	public static Button createRadioButton(Composite parent, String text) {
		return createButton(parent, text, SWT.RADIO);
	}

	public static Button createPushButton(Composite parent, String text) {
		return createButton(parent, text, SWT.PUSH);
	}

	/** An empty row spanning the given number of columns. */
	public static Label createVerticalFiller(Composite parent, int span) {
		Label filler = new Label(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = span;
		filler.setLayoutData(data);
		return filler;
	}

	private static Button createButton(Composite parent, String text, int style) {
		Button button = new Button(parent, style);
		button.setText(text == null ? "" : text); //$NON-NLS-1$
		button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		return button;
	}

	/** Grid data that fill the cell both ways and take the space left. */
	public static GridData createFill() {
		return new GridData(GridData.FILL_BOTH);
	}

	/** A single-line text field filling its cell across, at least the given width. */
	public static Text createTextField(Composite parent, int widthHint) {
		Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = widthHint;
		text.setLayoutData(data);
		return text;
	}
}
