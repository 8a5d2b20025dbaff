/*
 * Displays the trimmed source DBMS name of a change-capture object as a caption and value row on a
 * tabbed property sheet, placed below an attached control. getAttachedControl returns the value
 * label so a following row can be laid out beneath it.
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACChangeCapture;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DBMSName extends AbstractGUIElement {

	private CLabel m_dbmsNameLabel;
	
	public DBMSName(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		FormData data = null;
		// The value column runs from 110 pixels to the right edge, with its top VSPACE below
		// attachedControl.
		m_dbmsNameLabel = factory.createCLabel(composite, "", SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
		m_dbmsNameLabel.setLayoutData(data);
		// The caption fills from the left edge to HSPACE short of the value label and is centred
		// vertically on it, so the value label must exist first.
		CLabel label = factory.createCLabel(composite, Messages.DBMSName_0, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_dbmsNameLabel, -ITabbedPropertyConstants.HSPACE);
		data.top = new FormAttachment(m_dbmsNameLabel, 0, SWT.CENTER);
		label.setLayoutData(data);
	}
	
	@Override
	public void update(SQLObject obj, boolean readOnly) {

		// Only change-capture objects update the label; any other object keeps the previous text,
		// while a null DBMS value clears it.
		if(obj instanceof CACChangeCapture) {
			CACChangeCapture changeCapture = (CACChangeCapture) obj;
			if(changeCapture.getSourceDBMS() != null) {
				m_dbmsNameLabel.setText(changeCapture.getSourceDBMS().trim());
			} else {
				m_dbmsNameLabel.setText(new String());
			}
		}
	}
	
	public Control getAttachedControl() {
		return m_dbmsNameLabel;
	}
}
