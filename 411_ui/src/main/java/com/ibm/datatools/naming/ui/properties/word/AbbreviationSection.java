/*
 * Single-line property field that shows and edits the input object's abbreviation through a
 * ColumnAbbreviation column object. The constructor builds the text field and its label. update
 * copies the column's value for the current input into the field. onLeaveText trims the typed text
 * and writes it back through modify when the field loses focus or Enter is pressed. The same
 * column object serves both reads and writes, so the field always maps to one property.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.naming.ui.properties.AbstractNamingGUIElement;
import com.ibm.datatools.naming.ui.table.ColumnAbbreviation;
import com.ibm.datatools.naming.ui.table.IColumn;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class AbbreviationSection extends AbstractNamingGUIElement {
	private IColumn abbreviationObject = new ColumnAbbreviation();
	private Text abbreviationField;
	
	public AbbreviationSection(Composite parentComposite,
			TabbedPropertySheetPage page) {
		super(page);
		// The column is marked editable before the field is created because the field copies its
		// editable state from the column a few lines below.
		abbreviationObject.setEditable(true);
		abbreviationField = getWidgetFactory().createText(parentComposite,
				"");
		abbreviationField.setEditable(abbreviationObject.isEditable());
		FormData data = new FormData();
		// The field starts 110 pixels from the left edge and stretches to the right edge. The
		// label below is top-aligned with it and ends 5 pixels before it, so the label fills that
		// 110-pixel gap.
		data.top = new FormAttachment(0, 3);
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		abbreviationField.setLayoutData(data);
		CLabel abbreviationFieldLabel = getWidgetFactory().createCLabel(
				parentComposite, abbreviationObject.getLabelText());
		data = new FormData();
		data.top = new FormAttachment(abbreviationField, 0, SWT.TOP);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(abbreviationField, -5);
		abbreviationFieldLabel.setLayoutData(data);

		Listener abbreviationFieldListener = new Listener() {
			public void handleEvent(Event e) {
				onLeaveText(e);
			}
		};

		// Either leaving the field or pressing Enter commits the value, so an edit is saved
		// without the user having to move focus.
		this.abbreviationField.addListener(SWT.FocusOut,
				abbreviationFieldListener);
		this.abbreviationField.addListener(SWT.DefaultSelection,
				abbreviationFieldListener);
	}
	
	protected void onLeaveText(Event e) {
		SQLObject model = getInputObject();		
     	// The trimmed text is put back into the widget before saving, so the field shows exactly
     	// what was stored. For example, "  ACCT " is both saved and shown as "ACCT".
     	this.abbreviationField.setText(this.abbreviationField.getText().trim());
     	this.abbreviationObject.modify(model,this.abbreviationField.getText());
		
	}
	
	public void update(SQLObject obj, boolean isSelected) {
		super.update(obj, isSelected);
		// update may arrive after the widget has been disposed, and setting text on a disposed
		// control would fail. The cast assumes the column returns a String for this object.
		if (!abbreviationField.isDisposed()) {
			this.abbreviationField.setText((String) abbreviationObject.getValue(obj));
		}
	}

}
