/*
 * Shows a table's encoding scheme in a read-only drop-down and turns a changed selection into a
 * set command on the table's encoding feature. The constructor places the combo 4 pixels under the
 * given top control, with a label to its left. Update binds a table and refills the four choices.
 * The selection handler compares the picked CCSIDType with the table's current encoding and issues
 * a command only when they differ.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.datatools.core.DataToolsPlugin;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class Encoding extends AbstractGUIElement {

	private CCombo m_encodingCombo;
	private Listener m_listener;
	/**
	 * Set by update; onEncodingChanged uses it, so a selection before the first non-null update
	 * has no table to work on.
	 */
	private ZSeriesTable m_table;

	/**
	 * @param parent
	 *            the parent object.
	 * @param factory
	 *            the widget factory.
	 * @param top
	 *            the attached control top.
	 */
	public Encoding(Composite parent, TabbedPropertySheetWidgetFactory factory,
			Control top) {
		// Create the CCombo box for the encoding property
		m_encodingCombo = factory.createCCombo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		// Anchoring to the bottom of top is what stacks this row under the previous property row.
		data.top = new FormAttachment(top, 4, SWT.BOTTOM);
		m_encodingCombo.setLayoutData(data);
		// Create and associate a label to the CCombo declared previously.
		CLabel clabel = factory.createCLabel(parent,
				ResourceLoader.ENCODING_PROPERTY_LABEL_TEXT_UI_, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_encodingCombo, -5);
		data.top = new FormAttachment(m_encodingCombo, 0, SWT.CENTER);
		clabel.setLayoutData(data);
		m_listener = new Listener() {

			public void handleEvent(Event event) {
				onEncodingChanged(m_encodingCombo, event);
			}

		};
		m_encodingCombo.addListener(SWT.Selection, m_listener);
		m_encodingCombo.addListener(SWT.DefaultSelection, m_listener);

	}

	public void update(SQLObject object, boolean allowCmds) {

		if (object != null) {
			m_table = (ZSeriesTable) object;
			clearControls();
			// CCombo: Update the CCombo for the encoding combo box
			m_encodingCombo.add("ASCII");
			m_encodingCombo.add("EBCDIC");
			m_encodingCombo.add("NONE");
			m_encodingCombo.add("UNICODE");
			String encodingName = m_table.getEncoding().getName();
			if (encodingName != null) {
				// Example: a table whose encoding name is EBCDIC selects index 1.
				m_encodingCombo.select(m_encodingCombo.indexOf(encodingName));
			}
		}
	}

	public void clearControls() {
		m_encodingCombo.removeAll();
		return;
	}

	private void onEncodingChanged(Object control, Event event) {
		try {
			CCSIDType type = CCSIDType.get(m_encodingCombo.getText());
			// The command is skipped when get finds no CCSIDType for the text, or when the chosen
			// name equals the table's current encoding name.
			if (null != type
					&& type.getName().compareTo(
							m_table.getEncoding().getName()) != 0) {
				// The listeners are removed for the duration of the command and restored in the
				// finally block below.
				m_encodingCombo.removeListener(SWT.Selection, m_listener);
				m_encodingCombo.removeListener(SWT.DefaultSelection, m_listener);
				try {
					// The feature is found by the name "encoding", so this string must match the
					// model's attribute.
					EStructuralFeature feature = m_table.eClass()
							.getEStructuralFeature("encoding");
					ICommand command = CommandFactory.INSTANCE.createSetCommand(
							ResourceLoader.ENCODING_SET_COMMAND_LABEL, m_table,
							feature, type);
					DataToolsPlugin.getDefault().getCommandManager().execute(command);
				} finally {
					// Put back even if the command throws.
					m_encodingCombo.addListener(SWT.Selection, m_listener);
					m_encodingCombo.addListener(SWT.DefaultSelection, m_listener);
				}
			}
		} catch (Exception e) {
			// Failures are printed and swallowed, so the handler returns normally.
			e.printStackTrace();
		}
	}

	/**
	 * GeneralTableDetails passes this control on as the top anchor of the row below.
	 */
	public Control getAttachedControl() {
		return m_encodingCombo;
	}

}
