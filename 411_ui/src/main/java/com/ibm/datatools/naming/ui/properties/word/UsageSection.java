/*
 * Edits a Word's usage text in a multi-line, wrapping field that fills the space beside its label.
 * A ColumnUsage object does the reading and writing. The update method puts the text it returns
 * into the field. The field writes its text back through modify only when it loses focus or gets a
 * default selection, not on each keystroke.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.naming.ui.properties.AbstractNamingGUIElement;
import com.ibm.datatools.naming.ui.table.ColumnUsage;
import com.ibm.datatools.naming.ui.table.IColumn;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class UsageSection extends AbstractNamingGUIElement {

	/**
	 * Shared with the accessibility listener, which reads this object's label text to name the
	 * field.
	 */
	protected IColumn usageObject;

	private StyledText usageField;

	public UsageSection(Composite parentComposite,
			TabbedPropertySheetPage page) {
		// need to call the super class constructor before doing anything else
		super(page);

		// create the column object used to execute get / set value
		usageObject = new ColumnUsage();
		usageObject.setEditable(true);

		// create the composite holding the text box
		Composite usageFieldComposite = new Composite(parentComposite,
				SWT.NONE);

		usageFieldComposite.setBackground(parentComposite.getBackground());
		// This key and value mark the composite for the forms toolkit's border painting, so a
		// toolkit that paints borders for the parent draws a tree-style border around the field.
		usageFieldComposite.setData("FormWidgetFactory.drawBorder", 
								"treeBorder");
		
        FormData data = new FormData();

        data.top = new FormAttachment(0, 3);
        data.left =
            new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        // Attached to the parent's right and bottom edges so the field grows with the space the
        // section gets; the 110-pixel left offset leaves room for the label.
        data.bottom = new FormAttachment(100, 0);

        usageFieldComposite.setLayoutData(data);
        
        final GridLayout gridLayout = new GridLayout(1, true);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		usageFieldComposite.setLayout(gridLayout);

		// create the text box
		usageField =
			new StyledText(
				usageFieldComposite,
				SWT.FLAT | SWT.WRAP | SWT.MULTI | SWT.V_SCROLL);
		usageField.setText("");
		// Follows the column object's editable flag, which is set to true just above.
		usageField.setEditable(usageObject.isEditable());
		usageField.getAccessible().addAccessibleListener(
				new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						// The CLabel is not linked to the text widget, so screen readers get the
						// field's name from this listener instead.
						e.result = usageObject.getLabelText();
					}
				});

		GridData gData = new GridData(GridData.FILL_BOTH);
		gData.heightHint = 50;
		// Small size hints keep the preferred size modest instead of letting the wrapped text ask
		// for room to fit its content; FILL_BOTH then stretches the field over whatever space the
		// composite has.
		gData.widthHint = 50;
		usageField.setLayoutData(gData);
		
		// create the label
		CLabel usageFieldLabel = getWidgetFactory().createCLabel(parentComposite,
				usageObject.getLabelText());

		// set the label location
		data = new FormData();

		data.top = new FormAttachment(usageFieldComposite, 0, SWT.TOP);
		data.left = new FormAttachment(0, 0);
		data.right =
			new FormAttachment(usageFieldComposite, -5);
		usageFieldLabel.setLayoutData(data);

		// store the text when the field loses focus or on default selection
        Listener usageFieldListener = new Listener() {
            public void handleEvent(Event e) {
                onLeaveText(e);
            }
        };

        usageField.addListener(SWT.FocusOut, usageFieldListener);
        // One listener saves on both focus loss and default selection, so edits reach the model
        // only when the user leaves the field.
        usageField.addListener(SWT.DefaultSelection, usageFieldListener);

	}

	protected void onLeaveText(Event e) {
		SQLObject model = getInputObject();
		// Writes the whole current text to the current input, even when it has not changed.
		usageObject.modify(model, usageField.getText());
	
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);

		if (!usageField.isDisposed()) {
			// The value is cast to String; StyledText rejects null text, so the column object has
			// to return a string for every input passed here.
			usageField.setText((String) usageObject.getValue(obj));
		}
	}
}
