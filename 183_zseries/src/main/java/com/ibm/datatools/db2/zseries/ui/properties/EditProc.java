package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.datatools.core.DataToolsPlugin;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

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
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class EditProc extends AbstractGUIElement {

	private Text m_editProcText;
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
	public EditProc(Composite parent, TabbedPropertySheetWidgetFactory factory,
			Control top) {
		// Create the text field for the EditProc property
		m_editProcText = new Text(parent, SWT.NONE);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(top, 4, SWT.BOTTOM);
		m_editProcText.setLayoutData(data);
		// Create and associate a label to the text field declared previously.
		CLabel clabel = factory.createCLabel(parent,
				ResourceLoader.EDIT_PROCEDURE_PROPERTY_LABEL_TEXT_UI_,
				SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_editProcText, -5);
		data.top = new FormAttachment(m_editProcText, 0, SWT.CENTER);
		clabel.setLayoutData(data);
		m_listener = new Listener() {

			public void handleEvent(Event event) {
				onEditProcChanged(m_editProcText, event);
			}

		};
		// The value is committed on focus loss or Enter rather than on each keystroke.
		m_editProcText.addListener(SWT.FocusOut, m_listener);
		m_editProcText.addListener(SWT.DefaultSelection, m_listener);
	}

	public void update(SQLObject object, boolean allowCmds) {

		if (object != null) {
			m_table = (ZSeriesTable) object;
			clearControls();
			String editProcName = m_table.getEditProc();
			if (null != editProcName) {
				// A null edit procedure leaves the field empty, as cleared just before.
				m_editProcText.setText(editProcName);
			}
		}
	}

	public void clearControls() {
		m_editProcText.setText(""); //$NON-NLS-1$
		return;
	}

	private void onEditProcChanged(Object control, Event event) {

		try {

			String sText = m_editProcText.getText();
			String editProcName = m_table.getEditProc();
			// When the table already has an edit procedure and the text is unchanged, nothing
			// happens; when the model value is null, empty text issues no command either.
			if (null != editProcName
					&& (null == sText || sText.compareTo(editProcName) == 0))
				return;
			if (null == editProcName && (null == sText || sText.length() == 0))
				return;

			// Listeners are removed during the update so the resulting change cannot call this
			// handler again.
			m_editProcText.removeListener(SWT.FocusOut, m_listener);
			m_editProcText.removeListener(SWT.DefaultSelection, m_listener);

			try {
				EStructuralFeature feature = m_table.eClass()
						.getEStructuralFeature("editProc");
				ICommand command = CommandFactory.INSTANCE.createSetCommand(
						ResourceLoader.EDIT_PROCEDURE_SET_COMMAND_LABEL, m_table,
						feature, sText);

				DataToolsPlugin.getDefault().getCommandManager().execute(command);
			} finally {
				// Put back even if the command throws, so later edits are still committed.
				m_editProcText.addListener(SWT.FocusOut, m_listener);
				m_editProcText.addListener(SWT.DefaultSelection, m_listener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public Control getAttachedControl() {
		return m_editProcText;
	}

}
