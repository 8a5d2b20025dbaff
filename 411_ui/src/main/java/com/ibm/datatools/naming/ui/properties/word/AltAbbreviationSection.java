/*
 * Single-line property field for the input object's alternate abbreviation, backed by a
 * ColumnAltAbbreviation column object. The constructor builds the field and its label. update
 * fills the field from the column's value. onLeaveText trims the text and stores it through modify
 * on focus loss or Enter. It has the same layout and behaviour as the abbreviation field, so the
 * two rows line up in the sheet.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.naming.ui.properties.AbstractNamingGUIElement;
import com.ibm.datatools.naming.ui.table.ColumnAltAbbreviation;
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

public class AltAbbreviationSection extends AbstractNamingGUIElement {
	private IColumn altAbbreviationObject = new ColumnAltAbbreviation();
	private Text altAbbreviationField;
	
	public AltAbbreviationSection(Composite parentComposite,
			TabbedPropertySheetPage page) {
		super(page);
		// This must precede the field's creation, because the field's editable flag is read from
		// the column just after.
		altAbbreviationObject.setEditable(true);
		altAbbreviationField = getWidgetFactory().createText(parentComposite,
				"");
		altAbbreviationField.setEditable(altAbbreviationObject.isEditable());
		FormData data = new FormData();
		// The field is 3 pixels from the top, 110 from the left, and stretches to the right edge.
		// The label is placed in the 110-pixel gap, top-aligned with the field, with a 5-pixel
		// space before it.
		data.top = new FormAttachment(0, 3);
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		altAbbreviationField.setLayoutData(data);
		CLabel altAbbreviationFieldLabel = getWidgetFactory().createCLabel(
				parentComposite, altAbbreviationObject.getLabelText());
		data = new FormData();
		data.top = new FormAttachment(altAbbreviationField, 0, SWT.TOP);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(altAbbreviationField, -5);
		altAbbreviationFieldLabel.setLayoutData(data);

		Listener altAbbreviationFieldListener = new Listener() {
			public void handleEvent(Event e) {
				onLeaveText(e);
			}
		};

		// Focus loss and default selection share one listener, so Enter and leaving the field save
		// the value the same way.
		this.altAbbreviationField.addListener(SWT.FocusOut,
				altAbbreviationFieldListener);
		this.altAbbreviationField.addListener(SWT.DefaultSelection,
				altAbbreviationFieldListener);
	}
	
	protected void onLeaveText(Event e) {
		SQLObject model = getInputObject();		
     	// The widget is updated with the trimmed string first, so what the user sees matches what
     	// modify stores. For example, " ALT " becomes "ALT" in both.
     	this.altAbbreviationField.setText(this.altAbbreviationField.getText().trim());
     	this.altAbbreviationObject.modify(model,this.altAbbreviationField.getText());
		
	}

	public void update(SQLObject obj, boolean isSelected) {
		super.update(obj, isSelected);
		// This skips the update when the field is already disposed. The String cast assumes the
		// column value for this object is text.
		if (!altAbbreviationField.isDisposed()) {
			this.altAbbreviationField.setText((String) altAbbreviationObject.getValue(obj));
		}
	}
}
