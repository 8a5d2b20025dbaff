package com.ibm.datatools.db2.iseries.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.iseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.db.models.db2.iSeries.ISeriesAlias;
import com.ibm.db.models.db2.iSeries.ISeriesColumn;
import com.ibm.db.models.db2.iSeries.ISeriesTable;
import com.ibm.db.models.db2.iSeries.ISeriesView;

import java.lang.reflect.Method;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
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

/**
 * Field for the System name property control in the properties editor
 */
public class SystemName extends AbstractGUIElement {

	private SQLObject m_objWithSystemName;

	private Text m_systemNameText;

	private CLabel m_systemNameLabel;

	private Listener m_systemNameListener;

	/**
	 * Default constructor
	 * 
	 * @param composite
	 * @param widgetFactory
	 * @param attachedControl
	 */
	public SystemName(Composite composite,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachedControl) {
		// The text field is created first because the label's layout attaches to it.
		m_systemNameText = widgetFactory.createText(composite, "");

		FormData data = new FormData();
		// With a control above, the field stays aligned to that control's left and right edges and
		// sits 4 pixels below it. Otherwise it fills from 110 pixels in to the right edge of the
		// composite, leaving room for the label.
		if (attachedControl != null) {
			data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
			data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
			data.top = new FormAttachment(attachedControl,
					4, SWT.BOTTOM);
		} else {
			data.left = new FormAttachment(0, 110);
			data.right = new FormAttachment(100, 0);
			data.top = new FormAttachment(0, 0);
		}
		// The original background is kept before any layout change so the base element can restore
		// it later.
		m_defaultColor = m_systemNameText.getBackground();
		m_systemNameText.setLayoutData(data);

		m_systemNameLabel = widgetFactory.createCLabel(composite,
				ResourceLoader.DATATOOLS_DB2_ISERIES_UI_SYSTEM_NAME_LABEL);
		data = new FormData();
		data.left = new FormAttachment(0, 0); 
		// The label ends 5 pixels left of the text and is vertically centred on it.
		data.right = new FormAttachment(m_systemNameText, -5);
		data.top = new FormAttachment(m_systemNameText, 0, SWT.CENTER);
		m_systemNameLabel.setLayoutData(data);

		m_systemNameListener = new TextChangeListener() {
			protected void changeProperty(Event e) {
				onLeaveText(e);
			}
		};

		// Changes are committed only on focus loss or Enter, not on every keystroke.
		m_systemNameText.addListener(SWT.FocusOut, m_systemNameListener);
		m_systemNameText.addListener(SWT.DefaultSelection, m_systemNameListener);
	}

	/**
	 * Handle the change of the System Name property
	 * 
	 * @param e
	 */
	private void onLeaveText(Event e) {
		// Stays null when the object has no public getSystemName or the call fails. The reflection
		// exception is swallowed on purpose, and null is handled below.
		String sysName = null;
		try {
			// Read the current system name reflectively, if the object has one
			Method mGSysName = m_objWithSystemName.getClass().getMethod(
					"getSystemName", (Class[])null);
			if (mGSysName != null) {
				// get the name of the object
				sysName = (String) mGSysName.invoke(m_objWithSystemName,
						(Object[])null);
			}
		} catch (Exception ex) {
			// do nothing; we check the returned name below to see if we found
			// one
		}

		// No stored name plus empty input means nothing has changed, so no command is issued.
		if (sysName == null) {
			// If we didn't find the name and the text is empty then we do nothing
			if (m_systemNameText.getText().length() == 0
					|| m_systemNameText.getText().equals("")) {
				return;
			}
		} else {
			// Compare the existing name to the user input; if they're the same we do nothing.
			if (sysName.compareTo(m_systemNameText.getText()) == 0)
				return;
		}

		// The feature is looked up by its name for each model type. Unlisted types, and types
		// without a system name, leave sf null, and the edit is then silently ignored.
		EStructuralFeature sf = null;
		// Pick the system name feature (by feature name) based on the object
		// type
		if (m_objWithSystemName instanceof ISeriesTable ) {
			// Table is tested before the other types.
			sf = m_objWithSystemName.eClass().getEStructuralFeature("systemName");
		} else if (m_objWithSystemName instanceof ISeriesColumn ) {
					sf = m_objWithSystemName.eClass().getEStructuralFeature("systemName");

		} else if (m_objWithSystemName instanceof ISeriesAlias) {
			sf = m_objWithSystemName.eClass().getEStructuralFeature("systemName");
		} else if (m_objWithSystemName instanceof ISeriesView) {
			sf = m_objWithSystemName.eClass().getEStructuralFeature("systemName");
		}

			// The set command goes through the plugin's command manager, so the edit can be
			// undone. The element is then refreshed from the model.
			if (sf != null) {
				// build the command to change the feature based on the text
				// entered by user
				ICommand rc = CommandFactory.INSTANCE.createSetCommand(
						 ResourceLoader.DATATOOLS_DB2_ISERIES_UI_SYSTEM_NAME_CHANGE,
						m_objWithSystemName, sf, m_systemNameText.getText());
				// execute the command
				DataToolsPlugin.getDefault().getCommandManager().execute(rc);

				// Update the properties settings
				update(m_objWithSystemName, m_readOnly);
		}
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		// A null object leaves the previous binding and text unchanged.
		if (obj == null)
			return;

		super.update(obj, readOnly);
		m_objWithSystemName = obj;

		// Objects without getSystemName, or whose getter returns null, show an empty field rather
		// than stale text.
		String systemName = null;
		try {
			Method mGetSystemName = m_objWithSystemName.getClass().getMethod(
					"getSystemName", (Class[])null);
			if (mGetSystemName != null) {
				systemName = (String) mGetSystemName.invoke(m_objWithSystemName,
						(Object[])null);
			}
		} catch (Exception e) {
			// do nothing; we'll check the value below
		}

		if (systemName != null)
			m_systemNameText.setText(systemName);
		else
			m_systemNameText.setText("");
	}

	/**
	 * Makes the system name text editable or not depending on the enable
	 * param
	 * 
	 * @param enable
	 *            True makes the text editable, false makes it read-only
	 */
	public void EnableControls(boolean enable) {
		m_systemNameText.setEditable(enable);
	}

	/**
	 * returns the attached control
	 */
	@Override
	public Control getAttachedControl() {
		return m_systemNameText;
	}
}
