/*
 * Shows an Adabas table's view name in a read-only text field with a caption label on a tabbed
 * property page. The constructor lays both widgets out in a form layout below a given control.
 * update copies the view name from the selected model object into the field, and
 * getAttachedControl hands the text field on so the next element can be placed beneath this one.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.adabas;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACAdabasTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class AdabasViewName extends AbstractClassicGUIElement {

	private Text viewNameText = null;
	private CACAdabasTable adabasTable = null;
	private CLabel viewNameLabel = null;

	/**
	 * @param parent -
	 *            the parent composite
	 * @param factory -
	 *            the widget factory
	 * @param attachedControl -
	 *            the control this element is placed below
	 */
	public AdabasViewName(Composite parent, TabbedPropertySheetWidgetFactory factory,
		Control attachedControl) {
		// create text control at the second column
		viewNameText = factory.createText(parent, "", SWT.READ_ONLY);
		// The text field starts 85 pixels from the left edge, stretches to the right edge, and
		// sits 4 pixels below the bottom of attachedControl.
		FormData data = new FormData();
		data.left = new FormAttachment(0, 85);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		viewNameText.setLayoutData(data);

		// create label control
		viewNameLabel = factory.createCLabel(parent, Messages.AdabasViewName_0);
		// The text field is created first because the label's layout attaches to it: the label
		// spans from the left edge to 5 pixels short of the text and is centred on it vertically.
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(viewNameText, -5);
		data.top = new FormAttachment(viewNameText, 0, SWT.CENTER);
		viewNameLabel.setLayoutData(data);

	}

	/**
	 * Any object that is not a CACAdabasTable, including null, leaves both the field and the
	 * cached table as they were.
	 */
	public void update(final SQLObject obj, boolean enabled) {
		// Only update if not null AND instanceof CACAdabasTable
		if ((obj instanceof CACAdabasTable)) {
			adabasTable = (CACAdabasTable) obj;
			if (adabasTable.getViewName() == null) {
				viewNameText.setText("");
			} else {
				viewNameText.setText(adabasTable.getViewName());
			}
		}
	}

	public Control getAttachedControl() {
		return viewNameText;
	}
}
