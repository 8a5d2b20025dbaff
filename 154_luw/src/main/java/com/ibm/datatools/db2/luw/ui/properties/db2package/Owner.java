/*
 * Displays the owner of an LUW database package, taken from its creator attribute, as a labeled
 * read-only text. initialize creates the field and its label, and update refreshes the text from
 * the package. getAttachedControl and getLabelString let OptionsSection place the next element
 * under this field and sort this element by label.
 */
package com.ibm.datatools.db2.luw.ui.properties.db2package;

import com.ibm.datatools.db2.internal.ui.properties.ISortableElement;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Owner extends AbstractGUIElement implements ISortableElement {

	private Text m_ownerLabel;

	public void initialize(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {  // $codepro.audit.disable extraOrder

		m_ownerLabel = AccessibilityUtils.createReadOnlyText(composite, ""); //$NON-NLS-1$
		FormData data = new FormData();
		// With a preceding control, the field copies that control's horizontal edges and sits 4
		// pixels beneath it. Otherwise it fills from 120 pixels in to the right edge, at the top.
		if (attachedControl != null) {
			data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
			data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		} else {
			data.left = new FormAttachment(0, 120);
			data.right = new FormAttachment(100, 0);
			data.top = new FormAttachment(0, 0);
		}
		m_ownerLabel.setLayoutData(data);
		CLabel Label = factory.createCLabel(composite, ResourceLoader.OWNER_LABEL);
		data = new FormData();
		// The label ends 5 pixels left of the field and is vertically centered on it, so the two
		// stay on one row.
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_ownerLabel, -5);
		data.top = new FormAttachment(m_ownerLabel, 0, SWT.CENTER);
		Label.setLayoutData(data);
		AccessibilityUtils.associateLabelAndText(Label, m_ownerLabel);
	}

	public void update(SQLObject obj, boolean readOnly) {  // $codepro.audit.disable extraOrder

		if (obj != null) {
			// A null object leaves the text as it was; any non-null object must be an
			// LUWDatabasePackage or the cast throws.
			LUWDatabasePackage dbpackage = (LUWDatabasePackage) obj;

			// A null creator clears the text; the owner shown is the package
			// creator.
			if (dbpackage.getCreator() != null) {
				m_ownerLabel.setText(dbpackage.getCreator());
			} else {
				m_ownerLabel.setText(""); //$NON-NLS-1$
			}
		}
	}

	public Control getAttachedControl() {
		return m_ownerLabel;
	}

	/**
	 * Return the labelString value.
	 *
	 * @see com.ibm.datatools.db2.internal.ui.properties.ISortableElement#getLabelString()
	 */
	public String getLabelString() {
		return ResourceLoader.OWNER_LABEL;
	}

}
