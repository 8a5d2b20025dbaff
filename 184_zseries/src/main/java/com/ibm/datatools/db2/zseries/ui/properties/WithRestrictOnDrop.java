/*
 * Shows a table's restrict-on-drop flag as a checkbox in a tabbed property sheet and writes
 * changes back through the data tools command manager. update stores the table and read-only flag
 * and copies the flag into the checkbox. Toggling the checkbox builds a set command for the
 * table's attribute, executes it, then calls update again so the checkbox shows the model's state
 * after the command ran. update must have received a table before the checkbox is toggled, because
 * the toggle handler reads m_table.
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

public class WithRestrictOnDrop extends AbstractGUIElement {
	private static final String				BUTTON_LABEL			= ResourceLoader.WITH_RESTRICT_ON_DROP_PROPERTY_LABEL_TEXT;
	private static final String				COMMAND_LABEL			= ResourceLoader.WITH_RESTRICT_ON_DROP_SET_COMMAND_LABEL;

    private Button							m_withRestrictOnDropButton;
	/**
	 * Holds the table from the latest update call; the toggle handler builds its command against
	 * this object.
	 */
	private ZSeriesTable					m_table;
    
    public WithRestrictOnDrop(final Composite composite, final TabbedPropertySheetWidgetFactory factory, final Control attachedControl) {
		m_withRestrictOnDropButton = factory.createButton(composite, BUTTON_LABEL, SWT.CHECK | SWT.FLAT);
    	m_withRestrictOnDropButton.setSize(140, 21);
    	
		FormData data = new FormData();
		// Places the checkbox directly to the right of attachedControl, with its top aligned to
		// that control's top.
		data.left = new FormAttachment(attachedControl, 0);
		data.top = new FormAttachment(attachedControl, 0, SWT.TOP);
        
        m_withRestrictOnDropButton.setLayoutData(data);

        m_withRestrictOnDropButton.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				onWithRestrictOnDropButtonToggled();
			}});
    }
    
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		// The cast expects only ZSeriesTable objects here; a null object skips the checkbox
		// refresh but is still stored.
		m_table = (ZSeriesTable) obj;
		m_readOnly = readOnly;
		if( m_table != null ) {
            m_withRestrictOnDropButton.setSelection(m_table.isRestrictOnDrop());
		}
		
		// In editable mode this method alone refreshes the control; the base update runs only when
		// read-only.
		if( readOnly )
			super.update(obj, readOnly);
	}
		
    private void onWithRestrictOnDropButtonToggled() {
    	final boolean isWithRestrictOnDrop = m_withRestrictOnDropButton.getSelection();
		// Feature ID of the table's "restrict on drop" attribute
		final EStructuralFeature feature = m_table.eClass().getEStructuralFeature(37);
		// The model is changed through a command from the shared factory rather than by setting
		// the attribute directly.
		final IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(
				COMMAND_LABEL,
				m_table,
				feature,
				new Boolean(isWithRestrictOnDrop));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        
        // Update this UI to reflect any changes in the state of this table.
        update(m_table, m_readOnly);
    }

    /* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#EnableControls(boolean)
	 */
	@Override
	public void EnableControls(boolean enabledFlag) {
    	m_withRestrictOnDropButton.setEnabled(enabledFlag);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	@Override
	public Control getAttachedControl() {
		return m_withRestrictOnDropButton;
	}
}
