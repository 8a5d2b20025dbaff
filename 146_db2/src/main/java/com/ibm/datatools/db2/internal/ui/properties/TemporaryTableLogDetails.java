/*
 * Shows and edits the logging option of an LUW temporary table through a read-only drop-down of
 * three fixed strings. Each call to update refills the combo, maps the table's current
 * LUWTemporaryTableLoggingOption to its string and selects it, then enables the combo unless
 * read-only. A selection maps the chosen text back to an option and runs a set command through the
 * plug-in's command manager only when it differs from the model. getAttachedControl hands out the
 * combo so a following element can attach below it.
 */
package com.ibm.datatools.db2.internal.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;
import com.ibm.db.models.db2.luw.LUWTemporaryTableLoggingOption;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class TemporaryTableLogDetails extends AbstractGUIElement 
{
	private CCombo m_logCombo;
	private Listener m_logListener;
	private LUWTemporaryTable m_table;
	private Label loggedLabel;
	
	/**
	 * These strings are both the combo items and the keys onLogChanged matches case-insensitively,
	 * so both mappings must stay in step with them.
	 */
	public static String ON_NOTLOGGED_COMBO_ITEM_PRESERVE_ROWS = "NOT LOGGED ON ROLLBACK PRESERVE ROWS";
	public static String ON_LOGGED_COMBO_ITEM = "LOGGED";
	public static String ON_NOTLOGGED_COMBO_ITEM_DELETE_ROWS = "NOT LOGGED ON ROLLBACK DELETE ROWS";
	
	public TemporaryTableLogDetails(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		loggedLabel = factory.createLabel(composite, ResourceLoader.LOGGED_PROPERTY_LABEL_TEXT_UI,SWT.NULL);
		int labelWidth = loggedLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		
		m_logCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
		
		FormData data = new FormData();	
		// Example: a 120-pixel label puts the combo's left edge at 135, while any label of 105 or
		// less leaves it at a fixed 110.
		if (labelWidth > 105)
		{
			data.left = new FormAttachment(0, labelWidth + 15);
		}
		else
		{
			data.left = new FormAttachment(0, 110);
		}	
		data.right = new FormAttachment(100,0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_logCombo.setLayoutData(data);
		
		data = new FormData();		
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_logCombo, 0);
		// The label is centred vertically on the combo and its right edge ends where the combo
		// begins.
		data.top = new FormAttachment(m_logCombo, 0, SWT.CENTER);
		loggedLabel.setLayoutData(data);
		
		m_logListener = new Listener()
		{
			public void handleEvent(Event event) 
			{
				onLogChanged(m_logCombo, event);
			}
		};
		m_logCombo.addListener(SWT.Selection, m_logListener);
		m_logCombo.addListener(SWT.DefaultSelection, m_logListener);
	}
	
	public void update(SQLObject obj, boolean readOnly) 
	{		
		super.update(obj, readOnly);
		if(obj != null)
		{
			// Any non-null input that is not an LUWTemporaryTable makes this cast throw
			// ClassCastException.
			m_table = (LUWTemporaryTable)obj;
		
			// Clearing first stops repeated updates from appending the three items again.
			clearControls();	
			
			m_logCombo.add(ON_NOTLOGGED_COMBO_ITEM_DELETE_ROWS);
			m_logCombo.add(ON_NOTLOGGED_COMBO_ITEM_PRESERVE_ROWS);
			m_logCombo.add(ON_LOGGED_COMBO_ITEM);
			
			String logOption = null;
			if(m_table.getLogOption().equals(LUWTemporaryTableLoggingOption.NOT_LOGGED_DELETE_ROWS_LITERAL))
			{
				logOption = ON_NOTLOGGED_COMBO_ITEM_DELETE_ROWS;
			}
			else if(m_table.getLogOption().equals(LUWTemporaryTableLoggingOption.NOT_LOGGED_PRESERVE_ROWS_LITERAL))
			{
				logOption = ON_NOTLOGGED_COMBO_ITEM_PRESERVE_ROWS;
			}
			else if(m_table.getLogOption().equals(LUWTemporaryTableLoggingOption.LOGGED_LITERAL))
			{
				logOption = ON_LOGGED_COMBO_ITEM;
			}
			
			// An option matching none of the three literals leaves no item selected.
			if (logOption != null)
			{
				m_logCombo.select(m_logCombo.indexOf(logOption));
			}			
						
			
			EnableControls(!readOnly);	
		}
	}
	
	private void onLogChanged(Object source, Event event)
	{
		try
		{
			String logOption = m_logCombo.getText();
			// Starting from the model's option means unrecognised text leaves logged unchanged, so
			// no command is issued.
			LUWTemporaryTableLoggingOption logged = m_table.getLogOption();
			
			if (logOption.equalsIgnoreCase(ON_NOTLOGGED_COMBO_ITEM_DELETE_ROWS))
			{
				logged = LUWTemporaryTableLoggingOption.NOT_LOGGED_DELETE_ROWS_LITERAL;
			}
			else if (logOption.equalsIgnoreCase(ON_NOTLOGGED_COMBO_ITEM_PRESERVE_ROWS))
			{
				logged = LUWTemporaryTableLoggingOption.NOT_LOGGED_PRESERVE_ROWS_LITERAL;
			}
			else if (logOption.equalsIgnoreCase(ON_LOGGED_COMBO_ITEM))
			{
				logged = LUWTemporaryTableLoggingOption.LOGGED_LITERAL;
			}
			
			// Identity comparison works because EMF enum literals are singletons.
			if (logOption != null && logged != m_table.getLogOption())
			{				
				// The feature is looked up by its name, so it depends on the model's attribute
				// being called logOption.
				EStructuralFeature feature = m_table.eClass().getEStructuralFeature("logOption");
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.LOGGED_SET_COMMAND_LABEL, m_table, feature, logged);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// The read-only flag is recovered from the combo's enabled state, which update last
			// set to its inverse.
			if (m_table != null)
			{
				// Show the option the model still holds.
				update(m_table, !m_logCombo.getEnabled());
			}
		}
	}
	
	public void clearControls() 
	{
		m_logCombo.removeAll();
	}
	public void EnableControls(boolean enable)
	{
		m_logCombo.setEnabled(enable);
	}
	public Control getAttachedControl()
	{
		// Returning the combo lets the next element attach itself below this row.
		return m_logCombo;
	}
}
