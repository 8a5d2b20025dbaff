/*
 * Read-only text field with a label that shows the full SQL data type of the selected column.
 * update writes PropertyUtil.getCompleteDataType for a CACColumn and an empty string for any other
 * object, and never changes the model. The field sits 130 pixels from the left, 4 pixels below
 * attachedControl, and is returned as the anchor for the next element.
 */
package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.cac.CACColumn;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Section element showing a column's SQL data type (read only: it follows the classic data type,
 * which ColumnClassicDataType sets).
 */
public class ColumnSqlDataType extends AbstractClassicGUIElement {

	private Text sqlDataTypeText = null;

	public ColumnSqlDataType(Composite parentComposite,
			TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {
		// Created before its label, because the label's layout is attached to this field.
		sqlDataTypeText = widgetFactory.createText(parentComposite, "", SWT.READ_ONLY); //$NON-NLS-1$
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 130);
		formData.right = new FormAttachment(100, 0);
		formData.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		sqlDataTypeText.setLayoutData(formData);

		CLabel label = widgetFactory.createCLabel(parentComposite, Messages.ColumnSqlDataType_0);
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(sqlDataTypeText, -5);
		// The label fills the space left of the field with a 5-pixel gap and is centred vertically
		// on it.
		formData.top = new FormAttachment(sqlDataTypeText, 0, SWT.CENTER);
		label.setLayoutData(formData);
	}

	/**
	 * readOnly is not used: the field is always read-only, and null or other objects clear it.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		if (obj instanceof CACColumn)
			sqlDataTypeText.setText(PropertyUtil.getCompleteDataType((CACColumn) obj));
		else
			sqlDataTypeText.setText(""); //$NON-NLS-1$
	}

	public Control getAttachedControl() {
		return sqlDataTypeText;
	}
}
