/*
 * Shows the parent name of the selected glossary or word in a read-only text field, next to a
 * '...' button that runs a change-parent action on the input object. The field and button share a
 * two-column grid composite placed in the form layout, with the label attached to its left. update
 * fills the field through ModelHelper and picks the button tooltip by object type. Any other
 * object gets an empty field and the glossary tooltip.
 */
package com.ibm.datatools.naming.ui.properties;

import com.ibm.datatools.naming.ui.actions.AbstractAction;
import com.ibm.datatools.naming.ui.actions.ChangeParentGlossaryAction;
import com.ibm.datatools.naming.ui.util.ModelHelper;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.Word;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ParentSection extends AbstractNamingGUIElement {
	private Text parentGlossaryField;
	private static final String LABEL = NamingUIResources.COM_IBM_DATATOOLS_NAMING_PARENT_LABEL;
	private static final String BUTTON_LABEL_GLOSSARY = NamingUIResources.TOOLTIP_MOVE_GLOSSARY_TO;
	private static final String BUTTON_LABEL_WORD = NamingUIResources.TOOLTIP_MOVE_WORD_TO;
	private Button button;

	public ParentSection(Composite parentComposite, TabbedPropertySheetPage page) {
		super(page);

		Composite composite = new Composite(parentComposite, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);

		// Zero margins let the inner text field start exactly at the 110-pixel form offset.
		layout.marginHeight = 0;
		layout.marginWidth = 0;

		composite.setLayout(layout);
		// The background is copied so the plain SWT composite matches the page styled by the
		// widget factory.
		composite.setBackground(parentComposite.getBackground());

		FormData data = new FormData();
		data.top = new FormAttachment(0, 1);
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		composite.setLayoutData(data);

		parentGlossaryField = getWidgetFactory().createText(composite, ""); //$NON-NLS-1$

		// The field is read-only because the parent changes only through the button's action.
		parentGlossaryField.setEditable(false);
		GridData gdata = new GridData();
		gdata.horizontalAlignment = GridData.FILL;
		gdata.grabExcessHorizontalSpace = true;
		parentGlossaryField.setLayoutData(gdata);
	
		this.button = new Button(composite,  SWT.LEFT | SWT.FLAT);
		button.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_END));
		button.setText("..."); //$NON-NLS-1$
		button.setToolTipText(BUTTON_LABEL_GLOSSARY);
		button.setAlignment(SWT.CENTER);
		button.setBackground(composite.getBackground());
		// button listener
		button.addSelectionListener(new SelectionAdapter() {

			/**
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				onButtonSelected(e);
			}

		});

		CLabel parentGlossaryFieldLabel = getWidgetFactory()
				.createCLabel(parentComposite, LABEL);

		data = new FormData();
		// The label is top-aligned with the field composite and ends 5 pixels left of it.
		data.top = new FormAttachment(composite, 0, SWT.TOP);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(composite, -5);
		parentGlossaryFieldLabel.setLayoutData(data);
	}

	public void update(SQLObject obj, boolean isReadOnly) {
		super.update(obj, isReadOnly);

		// The field and the button are each checked for disposal on their own, since a refresh can
		// come after the page closes.
		if (!this.parentGlossaryField.isDisposed()) {
			// Glossary is tested before Word. For example, a Word shows ModelHelper.getParentName
			// for that word, and the move-word tooltip is set below.
			if (obj == null
					|| (!(obj instanceof Word)) && (!(obj instanceof Glossary))) {
				this.parentGlossaryField.setText(""); //$NON-NLS-1$
				return;
			} else {
				if (obj instanceof Glossary) {
					this.parentGlossaryField
							.setText(ModelHelper.getParentName((Glossary) obj));
				} else if (obj instanceof Word) {
					this.parentGlossaryField.setText(ModelHelper.getParentName((Word) obj));
				} else {
					this.parentGlossaryField.setText(""); //$NON-NLS-1$
				}
			}
		}

		// The tooltip tells the user which kind of object the button will move.
		if (!this.button.isDisposed()) {
			if (obj == null
					|| (!(obj instanceof Word)) && (!(obj instanceof Glossary))) {
				this.button.setToolTipText(BUTTON_LABEL_GLOSSARY);
			} else {
				if (obj instanceof Glossary) {
					this.button.setToolTipText(BUTTON_LABEL_GLOSSARY);
				} else if (obj instanceof Word) {
					this.button.setToolTipText(BUTTON_LABEL_WORD);
				} else {
					this.button.setToolTipText(BUTTON_LABEL_WORD);
				}
			}

		}
	}

	protected void onButtonSelected(SelectionEvent event) {

		// A fresh action is built on each click from the current input object and the workbench
		// page of the property sheet's site. It runs only if it reports itself enabled.
		AbstractAction action = new ChangeParentGlossaryAction(this
				.getShell(), this.getInputObject(), this.getPage()
				.getSite().getPage());
		if (action.isEnabled()) {
			action.run();
		}

	}

}
