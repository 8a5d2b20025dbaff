/*
 * Shows a server's nicknames in a read-only, single-selection table with a schema column and a
 * name column. The constructor builds the table, its viewer, its columns and its form placement,
 * then gives the viewer a NicknameLabelProvider that reads the column properties back through
 * getColumnNames. Each update with a server clears the rows and inserts that server's nicknames in
 * model order, while a null object leaves the current rows in place.
 */
package com.ibm.datatools.db2.luw.ui.properties.server;

import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWServer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class NicknameTable extends AbstractGUIElement
{
	private Table m_table = null;
	private TableViewer m_tableViewer = null;

	private LUWServer m_server = null;

	/**
	 * Header texts in the same order as m_columnNames, so index i of one names the column whose
	 * property is index i of the other.
	 */
	public static String[] COLUMN_LABELS = {ResourceLoader.ALIAS_TABLE_COLUMN_SCHEMA,ResourceLoader.ALIAS_TABLE_COLUMN_NICKNAME};
	
	private String[] m_columnNames = {com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.NICKNAME_SCHEMA_TEXT,
									  com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.NICKNAME_NAME_TEXT};
	
	public NicknameTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) 
	{
		m_table = new Table (composite, SWT.FULL_SELECTION | SWT.SINGLE | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER );
		m_table.setHeaderVisible(true);
		m_table.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		m_tableViewer = new TableViewer(m_table);
		m_tableViewer.setUseHashlookup(true);
		
		// These property names are what the label provider compares against when it picks each
		// cell's text.
		m_tableViewer.setColumnProperties(m_columnNames);
		addColumns();
		
		// This form placement takes over from the grid data set above and fills the parent, with a
		// 5-pixel gap at the top.
		FormData data = new FormData();
	    data.left = new FormAttachment(0,0);
	    data.right = new FormAttachment(100,0);
	    data.top = new FormAttachment(0, 5);
 	    data.bottom = new FormAttachment(100,0);
	    m_table.setLayoutData(data);

		m_tableViewer.setLabelProvider(new NicknameLabelProvider(this));
	}
	
	private void addColumns()
	{
		// Existing columns are reused by index and only the missing ones are created, so on a new
		// table both columns are created here.
		TableColumn[] columns = m_table.getColumns();
		
		for (int i=0; i<COLUMN_LABELS.length; ++i)
		{
			String str = COLUMN_LABELS[i];
			if (str != null)
			{
				TableColumn column = null;
				if (i < columns.length)
					column = columns[i];
				else
					column = new TableColumn(m_table, SWT.NONE);
				column.setText(str);
			}
		}
		
		// Weights 40 and 60 split the width 2 to 3, and only the second column can be resized by
		// the user.
		ColumnLayoutData		c1Layout = new ColumnWeightData(40, false);
		ColumnLayoutData		c2Layout = new ColumnWeightData(60, true);

		
		TableLayout layout = new TableLayout();
		layout.addColumnData(c1Layout);
		layout.addColumnData(c2Layout);
		
		m_table.setLayout(layout);
	}
	
	public void update(SQLObject obj, boolean m_readOnly)
	{
		m_server = (LUWServer)obj;
		if (m_server == null)
			return;
		loadColumns();
	}
	
	private void loadColumns()
    {
		Iterator nicknameItor = m_server.getNicknames().iterator();
		int i = 0;

		// Rows are rebuilt from scratch, so nicknames from the previously shown server do not
		// linger.
		m_table.removeAll();

		try {
			while (nicknameItor.hasNext())
			{
				LUWNickname entry = (LUWNickname) nicknameItor.next();

				m_tableViewer.insert( entry,i++);
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
    }
	
	public List getColumnNames() { return Arrays.asList(m_columnNames); }
	
	public void update(Object obj, String[] properties)
	{
		m_tableViewer.update(obj, properties);
	}
}
