package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.db2.internal.ui.properties.DB2PropertyUtil;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.ui.command.DB2CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.luw.LUWColumn;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The following class presents the LOB Logged attributes that are shown only for DB2 LUW LOB datatypes.
 * 
 */
public class Logged extends AbstractGUIElement
{

	/** the Logged checkbox */
	private Button m_loggedCheckBox = null;

	/** the selected column */
	private DB2Column m_column = null;

	/**
	 * Constructor requiring both the factory and the parent
	 * 
	 * @param composite composite
	 * @param factory factory
	 * @param attachedControl attachedControl
	 */
	public Logged(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		// The checkbox sits 20 pixels right of the attached control, vertically centred on it.
		m_loggedCheckBox = factory.createButton(composite, "", SWT.CHECK | SWT.FLAT);
		
		m_loggedCheckBox.setSize(new Point(140, 21));

		FormData data = new FormData();
		data.left = new FormAttachment(attachedControl, 20, SWT.RIGHT);
		data.top = new FormAttachment(attachedControl, 0, SWT.CENTER);
		m_loggedCheckBox.setLayoutData(data);
		
		m_loggedCheckBox.setText(ResourceLoader.COL_LOBLOGGED_TEXT);
		m_loggedCheckBox.addListener
		(
			SWT.Selection,
			new Listener()
			{
				public void handleEvent(Event event)
				{
					onLoggedToggled(m_loggedCheckBox, event);
				}
			}
		);
	}

	/**
	 * Clearing resets to logged, matching what update shows when the column has no LOB setting.
	 */
	public void clearControls()
	{
		// set logged to true
		m_loggedCheckBox.setSelection(true);
	}
	
	public void showControls(boolean show) {
		m_loggedCheckBox.setVisible(show);
	}
	
	/**
	 * Populates fields using the Column passed in
	 * 
	 * @param obj
	 *            The Column being presented
	 * @param readOnly
	 *            Whether the controls are read only
	 */
	public void update(SQLObject obj, boolean readOnly) {
		
		// check if the object is a column store
		if(!readOnly && obj instanceof DB2Column && obj instanceof ICatalogObject){
			// Catalog columns of a column-organized table are forced read only even when the
			// caller allows edits.
			Table table = ((DB2Column)obj).getTable();
			if(TableUtilities.isColumnStore(table)){
				readOnly = true;
			}
		}
		
		m_column = (DB2Column) obj;
		m_readOnly = readOnly;

		if (m_column != null) {
			// Only LUW LOB columns show the logged setting; others hide the box and reset it to
			// checked.
			if (DB2PropertyUtil.isLOBType(m_column) && m_column instanceof LUWColumn) {
				// show the controls
				m_loggedCheckBox.setSelection(((LUWColumn)m_column).isLobLogged());
				showControls(true);
			}
			else{
				// hide the controls
				m_loggedCheckBox.setSelection(true);
				showControls(false);
			}
			
		}
		
		// The base update runs even when obj is null, after m_column has been cleared.
		super.update(obj, readOnly);
		
	}

	private void onLoggedToggled(Object source, Event event) {
		try
		{
			// get the check box setting
			boolean isLoggedChecked = m_loggedCheckBox.getSelection();
			
			// only LUW columns carry the logged setting
			if (m_column instanceof LUWColumn)
			{
	
				// executing the change column logged command
				ICommand cmd = 	DB2CommandFactory.INSTANCE.createSetLOBLoggedCommand(ResourceLoader.LOB_LOGGED_CHANGE, (LUWColumn) m_column, isLoggedChecked);
				// The change goes through the command manager so it can be undone with other model
				// edits.
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
		catch (InvalidOperationException invalidOperation)
		{
			// A rejected change is reported in a message box; the checkbox returns to the model
			// state.
			if (m_column instanceof LUWColumn)
			{
				m_loggedCheckBox.setSelection(((LUWColumn)m_column).isLobLogged());
			}
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
		}
	}
	
	public Control getAttachedControl() {
		return m_loggedCheckBox;
	}

	public void EnableControls(boolean enable) {
		m_loggedCheckBox.setEnabled(enable);
	}
}
