// Stand-in for org.eclipse.gmf.runtime.common.ui.services.properties.extended.MultiButtonCellEditor of the
// graphical modelling runtime (not served): a cell editor showing its value in a label followed by buttons; a
// button runs its IPropertyAction and a value it answers becomes the editor's value and is applied.
package org.eclipse.gmf.runtime.common.ui.services.properties.extended;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public abstract class MultiButtonCellEditor extends CellEditor {

	private Composite editor;
	private Label label;
	private Object value;

	public MultiButtonCellEditor(Composite parent) {
		this(parent, SWT.NONE);
	}

	public MultiButtonCellEditor(Composite parent, int style) {
		super(parent, style);
		initButtons();
	}

	/** Adds the editor's buttons with addButton. */
	protected abstract void initButtons();

	protected Control createControl(Composite parent) {
		editor = new Composite(parent, getStyle());
		GridLayout layout = new GridLayout(1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		editor.setLayout(layout);
		editor.setBackground(parent.getBackground());
		label = new Label(editor, SWT.LEFT);
		label.setBackground(parent.getBackground());
		label.setLayoutData(new GridData(GridData.FILL_BOTH));
		return editor;
	}

	/** Adds a button that runs the action; a value the action answers is set and applied. */
	protected void addButton(String buttonLabel, final IPropertyAction action) {
		Button button = new Button(editor, SWT.DOWN);
		button.setText(buttonLabel);
		((GridLayout) editor.getLayout()).numColumns++;
		button.addListener(SWT.Selection, event -> {
			Object newValue = action.execute(editor);
			if (newValue != null) {
				boolean newValidState = isCorrect(newValue);
				if (newValidState) {
					markDirty();
					doSetValue(newValue);
				}
				fireApplyEditorValue();
			}
		});
		editor.layout(true);
	}

	protected Label getLabel() {
		return label;
	}

	protected Object doGetValue() {
		return value;
	}

	protected void doSetFocus() {
		editor.setFocus();
	}

	protected void doSetValue(Object newValue) {
		value = newValue;
		updateLabel(newValue);
	}

	/** Shows the value in the label. */
	protected void updateLabel(Object newValue) {
		if (label != null && !label.isDisposed())
			label.setText(newValue == null ? "" : newValue.toString()); //$NON-NLS-1$
	}
}
