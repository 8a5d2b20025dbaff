/*
 * Lays out a check box below the attached control, with a labelled text field below that. update
 * loads both from the column's EMF features, and edits are written back as set commands. Every
 * edit path ends in update, so after an accepted or rejected edit the controls again show the
 * model's values. Features are looked up by name on the column's EClass, so a column class lacking
 * one leaves that control blank and sends no command for it.
 */
package com.ibm.datatools.core.db2.internal.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.db2.ui.util.resources.Messages;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Property-sheet attributes of a DB2 column: its Hidden check box (the hidden attribute) and its inline length
 * (the inlineLength attribute, a number of bytes); each change runs as one set command through the command manager.
 */
public class CoreColumnAttributes extends AbstractGUIElement {
	private final Button m_hiddenButton;
	private final Text m_inlineLengthText;
	/**
	 * The column last passed to update; while it is null, feature returns null and no command can
	 * run.
	 */
	private SQLObject m_column;

	public CoreColumnAttributes(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_hiddenButton = factory.createButton(composite, Messages.CoreColumnAttributes_Hidden, SWT.CHECK | SWT.FLAT);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The box sits 4 pixels below the bottom of the control placed before it.
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_hiddenButton.setLayoutData(data);
		m_hiddenButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				set("hidden", Messages.CoreColumnAttributes_setHidden, Boolean.valueOf(m_hiddenButton.getSelection())); //$NON-NLS-1$
			}
		});

		Label label = factory.createLabel(composite, Messages.CoreColumnAttributes_inlineLength + ':', SWT.NONE);
		m_inlineLengthText = factory.createText(composite, "", SWT.BORDER); //$NON-NLS-1$
		data = new FormData();
		// The field starts at STANDARD_LABEL_WIDTH, or at the label's width plus 5 when that is
		// wider. For example, a 120-pixel label with a smaller standard width puts the field at
		// 125.
		data.left = new FormAttachment(0, Math.max(STANDARD_LABEL_WIDTH, label.computeSize(SWT.DEFAULT, SWT.DEFAULT).x + 5));
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(m_hiddenButton, 4, SWT.BOTTOM);
		m_inlineLengthText.setLayoutData(data);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// Centres the label vertically on the text field rather than aligning their tops.
		data.top = new FormAttachment(m_inlineLengthText, 0, SWT.CENTER);
		label.setLayoutData(data);
		Listener lengthListener = new Listener() {
			public void handleEvent(Event event) {
				onInlineLengthChanged();
			}
		};
		// The length is committed on focus loss and on Enter (DefaultSelection), not on each
		// keystroke, so a half-typed number is never sent as a command.
		m_inlineLengthText.addListener(SWT.FocusOut, lengthListener);
		m_inlineLengthText.addListener(SWT.DefaultSelection, lengthListener);
	}

	/**
	 * Returns null when there is no column yet or when the column's class has no feature of that
	 * name.
	 */
	private EStructuralFeature feature(String name) {
		return m_column == null ? null : m_column.eClass().getEStructuralFeature(name);
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		m_column = obj;
		m_readOnly = readOnly;
		// Clearing first keeps a previous column's values from showing when this column lacks a
		// feature or has no inline length.
		clearControls();
		EStructuralFeature hidden = feature("hidden"); //$NON-NLS-1$
		EStructuralFeature inlineLength = feature("inlineLength"); //$NON-NLS-1$
		if (hidden != null)
			m_hiddenButton.setSelection(Boolean.TRUE.equals(m_column.eGet(hidden)));
		// An inline length of 0 or less shows as empty text, matching onInlineLengthChanged, which
		// reads empty text as 0.
		if (inlineLength != null && ((Integer) m_column.eGet(inlineLength)).intValue() > 0)
			m_inlineLengthText.setText(String.valueOf(m_column.eGet(inlineLength)));
		if (readOnly)
			super.update(obj, readOnly);
	}

	/** A number of bytes, or nothing for none; anything else gives the column's value back. */
	private void onInlineLengthChanged() {
		String text = m_inlineLengthText.getText().trim();
		try {
			// The text is trimmed, so " 64 " parses to 64, while "abc" or "1.5" throws and falls
			// through to update.
			int length = text.length() == 0 ? 0 : Integer.parseInt(text);
			// A command runs only for a non-negative value that differs from the model. For
			// example, -5, or 64 when the model already holds 64, reaches update instead, which
			// rewrites the field.
			if (length >= 0 && feature("inlineLength") != null //$NON-NLS-1$
					&& length != ((Integer) m_column.eGet(feature("inlineLength"))).intValue()) { //$NON-NLS-1$
				set("inlineLength", Messages.CoreColumnAttributes_setInlineLength, Integer.valueOf(length)); //$NON-NLS-1$
				// Returns here because set has already refreshed the controls.
				return;
			}
		} catch (NumberFormatException e) {
			// not a number: the column's value is shown again
		}
		// Reached for invalid, negative or unchanged input; it puts the model's value back into
		// the field.
		update(m_column, m_readOnly);
	}

	/**
	 * name is the EMF feature name and label is the command's label. Without a column or feature
	 * no command runs, but the controls are still refreshed.
	 */
	private void set(String name, String label, Object value) {
		EStructuralFeature feature = feature(name);
		if (feature != null) {
			IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(label, m_column, feature, value);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
		update(m_column, m_readOnly);
	}

	@Override
	public void clearControls() {
		m_hiddenButton.setSelection(false);
		m_inlineLengthText.setText(""); //$NON-NLS-1$
	}

	@Override
	public void EnableControls(boolean enabled) {
		m_hiddenButton.setEnabled(enabled);
		// The field is made non-editable rather than disabled, while the check box is disabled.
		m_inlineLengthText.setEditable(enabled);
	}

	@Override
	public Control getAttachedControl() {
		// Controls added after this element attach below the text field, the lowest of its two
		// controls.
		return m_inlineLengthText;
	}
}
