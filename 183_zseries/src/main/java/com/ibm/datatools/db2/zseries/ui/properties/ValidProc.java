/*
 * Shows a zSeries table's validation procedure name in a property-sheet text field and writes
 * edits back to the table. update loads the value from the selected table. Leaving the field or
 * pressing Enter calls onValidProcChanged, which issues a set command only when the text really
 * changed.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.xtools.common.core.command.CommandManager;
import com.ibm.xtools.common.core.command.ICommand;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wst.common.ui.properties.internal.provisional.TabbedPropertySheetWidgetFactory;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;

public class ValidProc extends AbstractGUIElement {

	private Text m_validProcText;
	private Listener m_listener;
	private ZSeriesTable m_table;

	public ValidProc(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control topControl) {
		m_validProcText = new Text(parent, SWT.NONE);
		FormData formData32 = new FormData();
		// The text field starts 110 pixels from the left, stretches to the right edge and sits 4
		// pixels below topControl. The label fills the space to its left, ends 5 pixels before it
		// and is vertically centered on it.
		formData32.left = new FormAttachment(0, 110);
		formData32.right = new FormAttachment(100, 0);
		formData32.top = new FormAttachment(topControl, 4, SWT.BOTTOM);
		m_validProcText.setLayoutData(formData32);

		CLabel validProcLabel = widgetFactory.createCLabel(parent, ResourceLoader.VALID_PROCEDURE_PROPERTY_LABEL_TEXT_UI_, SWT.NONE);
		FormData formData8 = new FormData();
		formData8.left = new FormAttachment(0, 0);
		formData8.right = new FormAttachment(m_validProcText, -5);
		formData8.top = new FormAttachment(m_validProcText, 0, SWT.CENTER);
		validProcLabel.setLayoutData(formData8);

		m_listener = new Listener() {
			public void handleEvent(Event e) {
				onValidProcChanged(m_validProcText, e);
			}
		};

		m_validProcText.addListener(SWT.FocusOut, m_listener);
		m_validProcText.addListener(SWT.DefaultSelection, m_listener);
	}

	public void update(SQLObject sqlObject, boolean listInvalidated) {
		if (sqlObject != null) {
			// The field is cleared first, so a table with no validation procedure shows an empty
			// field instead of the previous table's value. A null sqlObject leaves both the field
			// and m_table unchanged.
			m_table = (ZSeriesTable) sqlObject;
			clearControls();
			String validProc = m_table.getValidProc();
			if (validProc != null)
				m_validProcText.setText(validProc);
		}
	}

	private void onValidProcChanged(Object source, Event event) {
		try {
			String validProcToSet = m_validProcText.getText();
			String validProcOnTable = m_table.getValidProc();
			// A command is issued only when the text differs from the table's value, or when the
			// table has none yet and a name was typed.
			if ((validProcOnTable == null && validProcToSet != null && validProcToSet.length() > 0) || (validProcOnTable != null && validProcToSet != null && validProcToSet.compareTo(validProcOnTable) != 0)) {
				// The listeners are detached while the command runs, so focus-out or
				// default-selection events raised during execution do not re-enter this method.
				// The finally block re-attaches them even if execute throws.
				m_validProcText.removeListener(SWT.FocusOut, m_listener);
				m_validProcText.removeListener(SWT.DefaultSelection, m_listener);
				try {
					// The feature is looked up by its name on the table's EClass. For example,
					// with "P1" on the table and "P2" typed, P2 is set. With "P1" on the table and
					// nothing typed, an empty string is set.
					EStructuralFeature feature = m_table.eClass().getEStructuralFeature("validProc");
					ICommand command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.VALID_PROCEDURE_SET_COMMAND_LABEL, m_table, feature, validProcToSet);
					CommandManager.getDefault().execute(command);
				} finally {
					m_validProcText.addListener(SWT.FocusOut, m_listener);
					m_validProcText.addListener(SWT.DefaultSelection, m_listener);
				}
			}
		}
		catch (Exception e) {
			// Failures are only printed, so the text field keeps whatever the user typed.
			e.printStackTrace();
		}
	}

	public void clearControls() {
		m_validProcText.setText(""); //$NON-NLS-1$
	}

	public Control getAttachedControl() {
		return m_validProcText;
	}

}
