/*
 * Shows a table's data capture setting in a read-only drop-down on a tabbed property sheet, and
 * writes a changed choice back to the table through a set command run by the command manager. The
 * constructor builds and lays out the combo and its label. Update binds the element to a table and
 * refills the two choices. A later selection runs onDataCaptureChanged against that bound table,
 * so update has to run before the user can select anything.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.xtools.common.core.command.CommandManager;
import com.ibm.xtools.common.core.command.ICommand;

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
import org.eclipse.wst.common.ui.properties.internal.provisional.TabbedPropertySheetWidgetFactory;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;

/**
 * The DataCapture (combo box) represents the property for data capture setting.
 * 
 */
public class DataCapture extends AbstractGUIElement {

	/**
	 * Table bound by the last non-null update; the change handler both reads and writes this one.
	 */
	private CCombo m_dataCaptureCombo;
	private Listener m_listener;
	private ZSeriesTable m_table;

	/**
	 * @param parent
	 *            the parent object.
	 * @param factory
	 *            the widget factory.
	 * @param top
	 *            the attached control top.
	 */
	public DataCapture(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control top) {
		m_dataCaptureCombo = factory.createCCombo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		FormData data = new FormData();
		// The combo starts 110 pixels from the left edge, stretches to the right edge, and sits 4
		// pixels below the bottom of the control passed in as top.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(top, 4, SWT.BOTTOM);
		m_dataCaptureCombo.setLayoutData(data);
		// Create and associate a label to the CCombo declared previously.
		CLabel clabel = factory.createCLabel(parent,
				ResourceLoader.DATA_CAPTURE_PROPERTY_LABEL_TEXT_UI_, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label fills from the left edge to 5 pixels short of the combo and is centred
		// vertically on it.
		data.right = new FormAttachment(m_dataCaptureCombo, -5);
		data.top = new FormAttachment(m_dataCaptureCombo, 0, SWT.CENTER);
		clabel.setLayoutData(data);
		m_listener = new Listener() {

			public void handleEvent(Event event) {
				onDataCaptureChanged(m_dataCaptureCombo, event);
			}

		};
		m_dataCaptureCombo.addListener(SWT.Selection, m_listener);
		m_dataCaptureCombo.addListener(SWT.DefaultSelection, m_listener);
	}

	public void update(SQLObject object, boolean allowCmds) {

		// A null object leaves the previously bound table and the current items untouched.
		if (object != null) {
			m_table = (ZSeriesTable) object;
			// Items are cleared first so that repeated updates don't append the two choices again.
			clearControls();
			// CCombo: Update the CCombo for the data capture combo box
			m_dataCaptureCombo.add("CHANGES");
			m_dataCaptureCombo.add("NONE");
			String dataCaptureName = m_table.getDataCapture().getName();
			// indexOf gives 0 for CHANGES, 1 for NONE and -1 for any name not in the list.
			if (dataCaptureName != null) {
				m_dataCaptureCombo.select(m_dataCaptureCombo
						.indexOf(dataCaptureName));
			}
		}
	}

	public void clearControls() {
		m_dataCaptureCombo.removeAll();
		return;
	}

	private void onDataCaptureChanged(Object control, Event event) {
		try {
			// A null result from get skips the command, as does a name equal to the table's
			// current one.
			DataCaptureType type = DataCaptureType.get(m_dataCaptureCombo.getText());
			// Example: the table is at CHANGES and the user picks NONE, so the names differ and a
			// command is issued; picking CHANGES instead compares equal and does nothing.
			if (null != type && type.getName().compareTo(m_table.getDataCapture().getName()) != 0) {
				// Both listeners are detached while the command runs, so no selection event raised
				// during execution re-enters this handler.
				m_dataCaptureCombo.removeListener(SWT.Selection, m_listener);
				m_dataCaptureCombo.removeListener(SWT.DefaultSelection, m_listener);
				try {
					// The feature is looked up by the name "dataCapture" on the table's EClass, so
					// this string must match the model's attribute name.
					EStructuralFeature feature = m_table.eClass()
							.getEStructuralFeature("dataCapture");
					ICommand command = CommandFactory.INSTANCE.createSetCommand(
							ResourceLoader.DATA_CAPTURE_SET_COMMAND_LABEL, m_table,
							feature, type);
					CommandManager.getDefault().execute(command);
				} finally {
					// Listeners come back whether or not the command completes.
					m_dataCaptureCombo.addListener(SWT.Selection, m_listener);
					m_dataCaptureCombo.addListener(SWT.DefaultSelection, m_listener);
				}
			}
		} catch (Exception e) {
			// Any exception, from the lookup or from the command, is only printed, so the event
			// handler itself never throws.
			e.printStackTrace();
		}
	}

	public Control getAttachedControl() {
		return m_dataCaptureCombo;
	}

}
