/*
 * Checkbox that shows and sets the input object's modifier flag through a ColumnModifier column
 * object. update sets the box from the column's Boolean value. Each click calls onLeaveCheckbox,
 * which writes the new state back through modify only when the input is a Word.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.naming.ui.properties.AbstractNamingGUIElement;
import com.ibm.datatools.naming.ui.table.ColumnModifier;
import com.ibm.datatools.naming.ui.table.IColumn;
import com.ibm.db.models.naming.Word;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ModifierSection extends AbstractNamingGUIElement {
	private IColumn modifierObject = new ColumnModifier();
	private Button modifierCheckbox;

	public ModifierSection(Composite parentComposite, TabbedPropertySheetPage page) {
		super(page);
		modifierObject.setEditable(true);
		modifierCheckbox = getWidgetFactory().createButton(parentComposite, modifierObject.getLabelText(), SWT.CHECK);
		// The box starts cleared; its real state comes from the first update call.
		modifierCheckbox.setSelection(false);
		modifierCheckbox.setEnabled(modifierObject.isEditable());
		FormData data = new FormData();
		// The checkbox uses the same 110-pixel indent as the text fields in the other sections,
		// but it has no separate label because the checkbox shows the label text itself.
		data.top = new FormAttachment(0, 2);
		data.left = new FormAttachment(0, 110);
		modifierCheckbox.setLayoutData(data);

		modifierCheckbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onLeaveCheckbox(e);
			}
		});
		
	
	}

	protected void onLeaveCheckbox(SelectionEvent e) {

		SQLObject model = getInputObject();

		// With no input, or an input that is not a Word, the click changes only the checkbox and
		// nothing is stored.
		if ((model == null) || !(model instanceof Word)) {
			return;
		}

		// The column receives a Boolean object, not a primitive.
		this.modifierObject.modify(model, new Boolean(
				this.modifierCheckbox.getSelection()));
	}

	public void update(SQLObject obj, boolean isSelected) {
		super.update(obj, isSelected);
		if (!modifierCheckbox.isDisposed()) {
			// The cast and unboxing assume getValue returns a non-null Boolean for this object; a
			// null would throw NullPointerException.
			this.modifierCheckbox.setSelection(((Boolean) modifierObject.getValue(obj)).booleanValue());
		}
	}

}
