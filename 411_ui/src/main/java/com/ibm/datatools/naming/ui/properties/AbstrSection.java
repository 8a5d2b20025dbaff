/*
 * Builds a labelled single-line text field in a form-layout composite and keeps it in step with
 * one property of the selected SQL object through an IColumn helper. update fills the field from
 * the helper's value for the object. When the field loses focus or the user presses Enter,
 * onLeaveText trims the text and hands it to the helper to write back to the input object.
 */
package com.ibm.datatools.naming.ui.properties;

import com.ibm.datatools.naming.ui.table.ColumnAbstract;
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

public class AbstrSection extends AbstractNamingGUIElement {
	
	/**
	 * This helper supplies the label text, reads the value for an object and applies edits. It is
	 * made editable in the constructor before the field copies its editable flag.
	 */
	private IColumn abstractObject=(IColumn)new ColumnAbstract(); 
	
	private Text abstractField;
	
	
	public AbstrSection (Composite parentComposite , TabbedPropertySheetPage page){
		
		super(page);
		abstractObject.setEditable(true);
		abstractField = getWidgetFactory().createText(parentComposite, ""); //$NON-NLS-1$
		abstractField.setEditable(abstractObject.isEditable());
		FormData data = new FormData();
		data.top   = new FormAttachment(0,1);
		data.left  = new FormAttachment(0,110);
		data.right = new FormAttachment(100,0);
		abstractField.setLayoutData(data);
		CLabel abstractFieldLabel = getWidgetFactory().createCLabel(parentComposite, abstractObject.getLabelText());
		data = new FormData();
		// The label is top-aligned with the field and ends 5 pixels left of it. The field starts
		// 110 pixels from the left edge, which leaves that strip for the label.
		data.top   = new FormAttachment(abstractField,0,SWT.TOP);
		data.left = new FormAttachment(0,0);
		data.right = new FormAttachment(abstractField,-5);
		abstractFieldLabel.setLayoutData(data);
				Listener abstractFieldListener = new Listener() {
					
					public void handleEvent(Event e) {
							onLeaveText(e);
					}
				};
				// Both focus loss and default selection (Enter) commit the value, so the edit is
				// written whichever way the user leaves the field.
				abstractField.addListener(SWT.FocusOut,abstractFieldListener); 
				abstractField.addListener(SWT.DefaultSelection,abstractFieldListener);	
				
		
		
	}
	protected void onLeaveText(Event e) {

			SQLObject inputObject = getInputObject();
			// Trimming first means leading and trailing spaces never reach the model, and the
			// field shows the trimmed text.
			abstractField.setText(abstractField.getText().trim());
		        abstractObject.modify(inputObject, abstractField.getText());
		}

	public void update(SQLObject obj, boolean isReadOnly)
	  {
		super.update(obj,isReadOnly);

		// A refresh can arrive after the widget is gone, and setText on a disposed SWT widget
		// throws.
		if(!this.abstractField.isDisposed()) {
		this.abstractField.setText((String) abstractObject.getValue(obj));
	  }
	}
}
