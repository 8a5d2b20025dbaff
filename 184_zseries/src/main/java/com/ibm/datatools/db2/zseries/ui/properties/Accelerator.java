/*
 * Read-only text field, with a label, that shows a z/OS table's accelerator name in a tabbed
 * property section. It is laid out below the control passed in, and update refills it from the
 * selected object.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The accelerator a z/OS table is accelerated on (its ACCELERATOR name, set by the catalog), shown
 * read-only in the table's General section.
 */
public class Accelerator extends AbstractGUIElement {
	private Text m_acceleratorText;

	public Accelerator(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		Label label = factory.createLabel(composite, ResourceLoader.Accelerator_Text_Label, SWT.NONE);
		int labelWidth = label.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		m_acceleratorText = factory.createText(composite, "", SWT.BORDER | SWT.READ_ONLY); //$NON-NLS-1$
		FormData data = new FormData();
		// The text starts 110 px from the left, or 15 px past a label wider than 105 px: a 120 px
		// label puts it at 135.
		data.left = new FormAttachment(0, labelWidth > 105 ? labelWidth + 15 : 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_acceleratorText.setLayoutData(data);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_acceleratorText, 0);
		// The label fills the space up to the text box and is vertically centred on it.
		data.top = new FormAttachment(m_acceleratorText, 0, SWT.CENTER);
		label.setLayoutData(data);
	}

	public void update(SQLObject obj, boolean readOnly) {
		// Cleared first, so a non-table object or a table with no accelerator shows an empty field
		// instead of the previous value.
		clearControls();
		if (obj instanceof ZSeriesTable && ((ZSeriesTable) obj).getAccelerator() != null)
			m_acceleratorText.setText(((ZSeriesTable) obj).getAccelerator());
	}

	public void clearControls() {
		m_acceleratorText.setText(""); //$NON-NLS-1$
	}

	public void EnableControls(boolean enable) {
		m_acceleratorText.setEnabled(enable);
	}

	/**
	 * The text box is the control that the next element in the section attaches below.
	 */
	public Control getAttachedControl() {
		return m_acceleratorText;
	}
}
