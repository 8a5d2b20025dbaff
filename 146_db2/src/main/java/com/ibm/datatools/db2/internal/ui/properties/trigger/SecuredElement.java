/*
 * update keeps the selected object only when it is a DB2 trigger or function, copies its secured
 * flag into the check box, and enables the box only for such an object in editable mode. A click
 * runs onSecuredChanged, which turns the new box state into an EMF set command on the feature
 * named "secured" and runs it through the data tools command manager. The model is therefore never
 * written directly.
 */
package com.ibm.datatools.db2.internal.ui.properties.trigger;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Trigger;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The SECURED option of a DB2 trigger or function (whether it may run on tables under row and
 * column access control): a check box whose change is a command of the data tools' command manager.
 */
public class SecuredElement extends AbstractGUIElement {

	private final Button m_securedCheckBox;
	private SQLObject m_object;

	public SecuredElement(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_securedCheckBox = factory.createButton(parent, ResourceLoader.FGAC_SECURED_CHECKBOX_LABEL, SWT.CHECK | SWT.FLAT);
		FormData data = new FormData();
		// The box sits 110 pixels from the left, under the control above it, or at the top when
		// there is none; the label fills the space before it.
		data.left = new FormAttachment(0, 110);
		data.top = attachedControl == null ? new FormAttachment(0, 0) : new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_securedCheckBox.setLayoutData(data);
		CLabel label = factory.createCLabel(parent, ResourceLoader.FGAC_SECURED_LABEL);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_securedCheckBox, -5);
		data.top = new FormAttachment(m_securedCheckBox, 0, SWT.CENTER);
		label.setLayoutData(data);
		m_securedCheckBox.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onSecuredChanged();
			}
		});
	}

	/**
	 * Any other object, null included, counts as not secured.
	 */
	private boolean isSecured() {
		return m_object instanceof DB2Trigger ? ((DB2Trigger) m_object).isSecured()
				: m_object instanceof DB2Function && ((DB2Function) m_object).isSecured();
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		// Other kinds of object are dropped, so later clicks do nothing for them.
		m_object = obj instanceof DB2Trigger || obj instanceof DB2Function ? obj : null;
		m_securedCheckBox.setSelection(isSecured());
		m_securedCheckBox.setEnabled(m_object != null && !readOnly);
	}

	private void onSecuredChanged() {
		boolean secured = m_securedCheckBox.getSelection();
		// When there is no trigger or function, or the box already matches the model, no command
		// is issued, which avoids commands that change nothing.
		if (m_object == null || secured == isSecured())
			return;
		// The feature is looked up by name on the object's own class, so one path serves triggers
		// and functions alike.
		EStructuralFeature feature = m_object.eClass().getEStructuralFeature("secured"); //$NON-NLS-1$
		String label = m_object instanceof DB2Trigger ? ResourceLoader.FGAC_MODIFY_TRIGGER_SECURED : ResourceLoader.FGAC_MODIFY_FUNCTION_SECURED;
		DataToolsPlugin.getDefault().getCommandManager().execute(
				CommandFactory.INSTANCE.createSetCommand(label, m_object, feature, Boolean.valueOf(secured)));
	}

	public Control getAttachedControl() {
		return m_securedCheckBox;
	}

	public void EnableControls(boolean enable) {
		// Enabling still requires a trigger or function to be shown.
		m_securedCheckBox.setEnabled(enable && m_object != null);
	}
}
