package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * 
 *         Column array null value component
 */
public class ColumnArrayNullValue extends AbstractClassicGUIElement {
	/** null value text */
	private Text nullValueText = null;

	/** CAC column */
	private CACColumn cacColumn = null;

	/** null value listener */
	private Listener nullValueTextListener = null;

	/** modify text listener */
	private ModifyListener modifyListener = null;

	/** null value label */
	private CLabel nullValueLabel = null;

	/** true for null all */
	private boolean bNullAll = false;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            the parent component
	 * @param widgetFactory
	 *            widget factory for creating GUI component
	 * @param anchor
	 *            location anchor
	 */
	public ColumnArrayNullValue(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory, Control anchor) {
		// Leaves 130 pixels on the left for the label, which is attached to the text's left edge
		// with a 5-pixel gap.
		super();
		nullValueText = widgetFactory.createText(parent, "");//$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(0, 130);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(anchor, 4, SWT.BOTTOM);
		nullValueText.setLayoutData(data);
		// The default limit of 32 matches the limit used for arrays without the null-all setting.
		nullValueText.setTextLimit(32);
		nullValueLabel = widgetFactory.createCLabel(parent,
				Messages.ColumnArrayNullValue_0);
		FormData labelData = new FormData();
		labelData.left = new FormAttachment(0, 0);
		labelData.right = new FormAttachment(nullValueText, -5);
		labelData.top = new FormAttachment(nullValueText, 0,
				SWT.CENTER);
		nullValueLabel.setLayoutData(labelData);
		nullValueTextListener = new Listener() {
			public void handleEvent(Event event) {
				onLeaveText(event);
			}
		};
		// Only leaving the field or pressing Enter writes the value to the model; typing only runs
		// dialogChanged.
		nullValueText.addListener(SWT.FocusOut, nullValueTextListener);
		nullValueText.addListener(SWT.DefaultSelection, nullValueTextListener);
		modifyListener = new ModifyListener() {

			public void modifyText(ModifyEvent event) {
				dialogChanged();
			}

		};
		nullValueText.addModifyListener(modifyListener);
	}

	/**
	 * Text leaving event
	 * 
	 * @param event
	 *            the focus event
	 */
	private void onLeaveText(Event event) {
		updateNullValue();

	}

	/**
	 * Update null value property
	 * 
	 */
	private void updateNullValue() {
		// Does nothing until update has bound a column that belongs to an array.
		if (cacColumn != null && cacColumn.getInArray() != null) {
			if (cacColumn.getInArray().getNullValue() != null) {
				// If value does not change, do nothing.
				if (cacColumn.getInArray().getNullValue().equals(
						nullValueText.getText()))
					return;
			}

			CACArray array = cacColumn.getInArray();
			EAttribute attribute = CACModelPackage.eINSTANCE
					.getCACArray_NullValue();
			IDataToolsCommand command = CommandFactory.INSTANCE
					.createSetCommand(Messages.ColumnArrayNullValue_1, array,
							attribute, nullValueText.getText().trim());
			// The change goes through the shared command manager instead of setting the attribute
			// directly.
			DataToolsPlugin.getDefault().getCommandManager().execute(command);
		}
	}

	/**
	 * Update GUI
	 * 
	 * @param sqlObject
	 *            object
	 * @param bReadOnly
	 *            true for read only
	 */
	public void update(SQLObject sqlObject, boolean bReadOnly) {
		String nullValue = null;
		if (!(sqlObject instanceof CACColumn))
			return;

		cacColumn = (CACColumn) sqlObject;
		// The modify listener is detached so that loading the stored value does not trigger
		// dialogChanged.
		nullValueText.removeModifyListener(modifyListener);
		// Cleared first so that a column with no array shows an empty field.
		nullValueText.setText("");
		// Without an array the null value text stays empty
		if (cacColumn.getInArray() != null) {
			nullValue = cacColumn.getInArray().getNullValue(); // update
			// NULLVALUE
			if (nullValue != null) {
				// Room for a stored X' value of up to 67 characters before the limits below apply.
				nullValueText.setTextLimit(67);
				nullValueText.setText(nullValue);
			}

			// With null-all set, the limit is 5 if the stored value contains X' anywhere,
			// otherwise 1. bNullAll keeps its old value when the column has no array.
			if (cacColumn.getInArray().isNullAll()) {
				bNullAll = true;
				if (nullValue != null && nullValue.length() > 0) {
					// Set max length as 5 for X' model
					if (nullValue.indexOf("x'") > -1
							|| nullValue.indexOf("X'") > -1) {
						nullValueText.setTextLimit(5);
					} else {
						// Set max length as 1 for none-X' model
						nullValueText.setTextLimit(1);
					}
				} else {
					// Set max length as 1 for none-X' model
					nullValueText.setTextLimit(1);
				}

			} else {
				bNullAll = false;
				nullValueText.setTextLimit(nullValue != null && nullValue.toUpperCase().startsWith("X'") ? 67 : 32);
			}
		}
		nullValueText.addModifyListener(modifyListener);
		// Disable editing when read only or not in an array
		if ((bReadOnly || cacColumn.getInArray() == null)
				&& nullValueText.getEnabled())
			nullValueText.setEditable(false);

	}

	/**
	 * Return the control that is being shown.
	 */
	public Control getAttachedControl() {
		return nullValueText;
	}

	/**
	 * Validate the contents of the controls
	 */
	private void dialogChanged() {

		// The listener is detached because setText below would otherwise call dialogChanged again.
		if (modifyListener != null) {
			nullValueText.removeModifyListener(modifyListener);
		}
		String willInputText = nullValueText.getText();
		// Checks use this upper-cased copy, but characters are copied from willInputText, so the
		// typed case is kept.
		String originalText = willInputText.toUpperCase();

		StringBuffer finalText = new StringBuffer();
		boolean bDataCount = false;
		if (originalText.length() > 0) {
			for (int inputCount = 0; inputCount < originalText.length(); inputCount++) {
				boolean bAdd = false;
				if (bNullAll) {

					// In null-all mode, the first character decides the limit: 'X' allows 5
					// characters, as in X'00'; anything else allows 1.
					if (inputCount == 0) {
						// Check 1st data whether X or not, if yes, , then max
						// length is 5, ex: X'00'
						if (originalText.charAt(inputCount) == 'X') {
							nullValueText.setTextLimit(5);
						} else {
							// Set max length as 1 for none-X' model
							nullValueText.setTextLimit(1);
						}
						bAdd = true;
					} else if (inputCount == 1 || inputCount == 4) {
						// Check for 2nd and 5th data, it should be '
						if ((originalText.charAt(0) == 'X')
								&& (originalText.charAt(inputCount) == '\'')) {
							bAdd = true;
						}
					} else {
						bAdd = isValidNumbers(originalText.charAt(inputCount));
					}
				} else {
					// Check for X' letters as 1st and 2nd data
					if ((inputCount == 0)) {
						bAdd = true;
					} else if ((inputCount == 1)) {
						if (originalText.charAt(0) == 'X'
								&& (originalText.charAt(inputCount) == '\'')) {
							// An X' prefix allows 67 characters, and every later character is
							// restricted to hex digits or a quote.
							nullValueText.setTextLimit(67); // max length is 67
							// for X' model
							bAdd = true;
							bDataCount = true;
						} else {
							nullValueText.setTextLimit(32); // max length is 32
							// for non-X'
							// model
							bAdd = true;
						}
					} else {
						if (bDataCount) {
							bAdd = isValidNumbers(originalText
									.charAt(inputCount));
						} else {
							bAdd = true;
						}
					}

				}

				// Input is cut at the first space or rejected character. For example, "X'0G'" in
				// null-all mode becomes "X'0".
				if (willInputText.charAt(inputCount) != ' ' && bAdd) {
					finalText.append(willInputText.charAt(inputCount));
				} else {
					break;
				}
			}
			if (!willInputText.equals(finalText.toString())) {
				// The caret is moved to the end of the shortened text.
				nullValueText.setText(finalText.toString().trim());
				nullValueText.setSelection(finalText.toString().length());
			}
		}
		if (modifyListener != null) {
			nullValueText.addModifyListener(modifyListener);
		}
	}

	/*
	 * For X' value, check if is chars is acceptable
	 */
	private boolean isValidNumbers(char theChar) {
		// As 0 - F or ' characters
		if (theChar == '0' || theChar == '1' || theChar == '2'
				|| theChar == '3' || theChar == '4' || theChar == '5'
				|| theChar == '6' || theChar == '7' || theChar == '8'
				|| theChar == '9' || theChar == 'A' || theChar == 'B'
				|| theChar == 'C' || theChar == 'D' || theChar == 'E'
				|| theChar == 'F' || theChar == '\'') {
			return true;
		}
		return false;
	}

	/**
	 * update the property.
	 * 
	 * @param bNullAll
	 *            the bNullAll to set
	 */
	public void updateProperty(boolean bNullAll) {
		this.bNullAll = bNullAll;
		if (this.bNullAll) {

			if (modifyListener != null) {
				nullValueText.removeModifyListener(modifyListener);
			}

			String theText = nullValueText.getText().trim();
			// The length should be great than 1 in order to check sub string
			if (theText.length() > 1
					&& theText.substring(0, 2).equalsIgnoreCase("X'")) {
				nullValueText.setTextLimit(5);
				if (theText.length() > 5) {
					nullValueText.setText(theText.substring(0, 4) + "'");
					updateNullValue();
				}
			} else if (theText.length() > 1) {
				nullValueText.setText(theText.substring(0, 1));
				nullValueText.setTextLimit(1);
				updateNullValue();
			}

			if (modifyListener != null) {
				nullValueText.addModifyListener(modifyListener);
			}
		} else {
			nullValueText.setTextLimit(32);
		}
	}

	public void setEnabledProperty(boolean enable) {
		this.nullValueLabel.setEnabled(enable);
		this.nullValueText.setEditable(enable);
		if (!enable) {
			if (modifyListener != null) {
				nullValueText.removeModifyListener(modifyListener);
			}
			// Disabling clears the field and writes the trimmed empty value to the model, with the
			// listener detached so the clear is not validated.
			nullValueText.setText("");
			updateNullValue();
			if (modifyListener != null) {
				nullValueText.addModifyListener(modifyListener);
			}
		}
	}

}
