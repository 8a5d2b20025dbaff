/*
 * Check box for the LOB compact setting of a DB2 column, placed 20 pixels right of attachedControl
 * and centred on it vertically. update stores the column and forces read-only for catalog columns
 * of column-store tables. It shows the box with the column's compacted flag only for LOB-typed LUW
 * columns, and clears and hides it otherwise. Toggling the box runs a set-LOB-compact command
 * through the plugin's command manager. An InvalidOperationException from that path is shown in a
 * message box.
 */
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

public class Compact extends AbstractGUIElement {
	
	private Button m_compactCheckBox = null;
	private DB2Column m_column = null;
	public Compact(Composite composite, TabbedPropertySheetWidgetFactory factory,Control attachedControl)
	{
		
		m_compactCheckBox = factory.createButton(composite, "", SWT.CHECK | SWT.FLAT);
		m_compactCheckBox.setSize(new Point(140, 21));
		FormData data = new FormData();
		data.left = new FormAttachment(attachedControl,20,SWT.RIGHT);
		data.top = new FormAttachment(attachedControl,0,SWT.CENTER);
		m_compactCheckBox.setLayoutData(data);
		m_compactCheckBox.setText(ResourceLoader.COL_LOBCOMPACT_TEXT);
		
		m_compactCheckBox.addListener(SWT.Selection, 
				new Listener() 
		{
			public void handleEvent(Event event) 
			{
				onCompactToggled(m_compactCheckBox, event);
			}
		});	
	
	}
   
	public void clearControls()
	{
		m_compactCheckBox.setSelection(false);
		
	}

	public void showControls(boolean show)
	{
		m_compactCheckBox.setVisible(show);
		
		
	}

	public void update(SQLObject obj, boolean readOnly)
	{
		// Catalog columns of column-store tables are shown read-only. The table lookup is skipped
		// when the caller already passed readOnly.
		if (!readOnly && (obj instanceof DB2Column) && (obj instanceof ICatalogObject)) {
			Table table = ((DB2Column)obj).getTable();
			if (TableUtilities.isColumnStore(table)) {
				readOnly = true;
			}
		}
		// The cast is unchecked, so obj must be a DB2Column or null. With null, the box keeps its
		// last selection and visibility.
		m_column = (DB2Column) obj;
		m_readOnly = readOnly;
		if (m_column != null) 
		{
			// Both tests must pass. A LOB column that is not an LUWColumn is hidden, as is any
			// non-LOB column.
			if(DB2PropertyUtil.isLOBType(m_column) && m_column instanceof LUWColumn)
			{
				m_compactCheckBox.setSelection(((LUWColumn)m_column).isLobCompacted());
				showControls(true);

			}
			else
			{
				m_compactCheckBox.setSelection(false);
				showControls(false);
			}
		}
		
			// The base update runs last with the possibly raised readOnly, after the box state is
			// set.
			super.update(obj, readOnly);
	}
	
	private void onCompactToggled(Object source, Event event) 
	{
		try
		{
		   boolean isCompactChecked = m_compactCheckBox.getSelection();
		  // Toggling does nothing for a column that is not an LUWColumn.
		  if(m_column instanceof LUWColumn)
		  {
			   ICommand cmd = DB2CommandFactory.INSTANCE.createSetLOBCompactCommand(ResourceLoader.LOB_LOGGED_CHANGE, (LUWColumn)m_column,isCompactChecked);
			   DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		  }
		}
		catch (InvalidOperationException invalidOperation){
			// The error text is shown in a dialog, and the check box keeps the state the user gave
			// it.
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
		}
	}
	
	
	public Control getAttachedControl() 
	{
		return m_compactCheckBox;
	}
    
    public void EnableControls(boolean enable)
    {
     m_compactCheckBox.setEnabled(enable);
    }
    
}
