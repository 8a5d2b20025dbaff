/*
 * Property element that shows a zSeries table's volatile flag as a check box placed below a given
 * control. update mirrors the model value into the check box. Each toggle runs a set command on
 * the plugin's command manager, without comparing against the current value.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Volatile extends AbstractGUIElement {
	
	private static final String BUTTON_LABEL = ResourceLoader.VOLATILE_PROPERTY_LABEL_TEXT;
	private static final String COMMAND_LABEL = ResourceLoader.VOLATILE_SET_COMMAND_LABEL;

	private Button m_volatileButton;
	private ZSeriesTable m_table;
	
	public Volatile(Composite composite,TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_volatileButton = factory.createButton(composite, BUTTON_LABEL, SWT.CHECK|SWT.FLAT);  
		m_volatileButton.setSize(140, 21);
	    FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// Placed 4 pixels below the attached control and flush with the form's left edge.
		data.top = new FormAttachment(attachedControl, 4);
		m_volatileButton.setLayoutData(data);
		m_volatileButton.addListener(SWT.Selection, new Listener () {
			public void handleEvent (Event event) {
				onVolatileToggled();
			}
		});
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		// A null object is stored as it is, and the check box keeps its last state.
		m_table = (ZSeriesTable)obj;
		m_readOnly = readOnly;
		if (m_table != null)	
			m_volatileButton.setSelection(m_table.isVolatile());
		if (readOnly)
			super.update(obj, readOnly);
	}
	
	private void onVolatileToggled() {
	    // SWT has already flipped the selection when this runs, so the value read here is the one
	    // to store.
	    boolean isVolatile =  m_volatileButton.getSelection(); 
	    // the table's volatile attribute
	    EStructuralFeature feature = m_table.eClass().getEStructuralFeature("volatile"); //$NON-NLS-1$
		// The flag is boxed because the set command takes an Object value.
		IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, m_table, feature, new Boolean(isVolatile));

        // Execution goes through the core plugin's shared command manager.
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	@Override
	public void EnableControls(boolean enable) {
		m_volatileButton.setEnabled(enable);
	}

	@Override	
	public Control getAttachedControl() {
		return m_volatileButton;
	}
}
