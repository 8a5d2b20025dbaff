package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.AuditType;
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

/**
 * The Audit (CCombo box) represents the property for the audit setting.
 * 
 */
public class Audit extends AbstractGUIElement {

	private CCombo m_auditCombo;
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
	public Audit(Composite parent, TabbedPropertySheetWidgetFactory factory,
			Control top) {
		// Create the constructs that make up the Audit Combo box.
		m_auditCombo = factory.createCCombo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		FormData data = new FormData();
		// The combo starts 110 pixels from the left edge, leaving that column for the label.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		m_auditCombo.setLayoutData(data);
		// Create and associate a label to the CCombo declared previously.
		CLabel clabel = factory.createCLabel(parent,
				ResourceLoader.AUDIT_PROPERTY_LABEL_TEXT_UI_, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_auditCombo, -5);
		data.top = new FormAttachment(m_auditCombo, 0, SWT.CENTER);
		clabel.setLayoutData(data);
		// One shared listener instance is kept so the exact same object can be removed and
		// re-added around a model update.
		m_listener = new Listener() {

			public void handleEvent(Event event) {
				onAuditChanged(m_auditCombo, event);
			}

		};
		m_auditCombo.addListener(SWT.Selection, m_listener);
		m_auditCombo.addListener(SWT.DefaultSelection, m_listener);
	}

	public void update(SQLObject object, boolean allowCmds) {

		if (object != null) {
			// The caller must pass a ZSeriesTable; any other SQLObject fails here with a
			// ClassCastException.
			m_table = (ZSeriesTable) object;
			clearControls();
			// CCombo: Update the CCombo for the audit combo box
			m_auditCombo.add("ALL");
			m_auditCombo.add("CHANGES");
			m_auditCombo.add("NONE");
			// The name is matched to the items above, so they must spell the AuditType names
			// exactly or indexOf returns -1 and nothing is selected.
			String autditTypeName = m_table.getAudit().getName();
			if (autditTypeName != null) {
				m_auditCombo.select(m_auditCombo.indexOf(autditTypeName));
			}
		}
	}

	public void clearControls(){
		m_auditCombo.removeAll();
		return ;
	}

	/**
	 * Changes AuditType of the table.
	 */
	private void onAuditChanged(Object control, Event event) {
		try {
			AuditType type = AuditType.get(m_auditCombo.getText());
			
			// Only a value that differs from the model's current audit setting produces a command,
			// so reselecting the same entry leaves the undo history unchanged.
			if (null != type && type.getName().compareTo(m_table.getAudit().getName()) != 0) {
				// Listeners are detached while the command runs so that any combo change caused by
				// the model update does not re-enter this handler and issue a second command.
				m_auditCombo.removeListener(SWT.Selection, m_listener);
				m_auditCombo.removeListener(SWT.DefaultSelection, m_listener);
				try {
				EStructuralFeature feature = m_table.eClass()
						.getEStructuralFeature("audit");
				ICommand command = CommandFactory.INSTANCE.createSetCommand(
						ResourceLoader.AUDIT_SET_COMMAND_LABEL, m_table, feature, type);
				DataToolsPlugin.getDefault().getCommandManager().execute(command);
				} finally {
				// Reattached whether or not the command throws, so the combo keeps responding
				// to later selections.
				m_auditCombo.addListener(SWT.Selection, m_listener);
				m_auditCombo.addListener(SWT.DefaultSelection, m_listener);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public Control getAttachedControl() {
		return m_auditCombo;
	}

}
