/*
 * Shows the nicknames of a remote table as a read-only, single-selection, two-column table. The
 * constructor builds the SWT table, wraps it in a TableViewer, adds the headers and weighted
 * layout, and installs a NicknameLabelProvider that reads the column names back through
 * getColumnNames. Each call to update(SQLObject, boolean) clears the rows and inserts the table's
 * nicknames in iteration order.
 */
package com.ibm.datatools.db2.luw.federation.ui.properties.remotetable;

import com.ibm.datatools.db2.luw.federation.ui.ServerExplorerUIPlugin;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWNickname;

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

public class NicknameTable extends AbstractGUIElement {
    
    private Table m_table = null;  
    private TableViewer m_tableViewer = null;
    private ECatRemoteTable m_remotetable = null;
    
    /**
     * These are the header texts, in display order: schema first, then name.
     */
    public static String[] COLUMN_LABELS =
    {
	    ResourceLoader.NICKNAME_SCHEMA_TEXT,
	    ResourceLoader.NICKNAME_NAME_TEXT
    };
    
    /**
     * These are the viewer column properties that the label provider matches cell text against;
     * their order must match COLUMN_LABELS or cells land under the wrong header.
     */
    private String[] m_columnNames =
    {   
	    ResourceLoader.NICKNAME_SCHEMA_TEXT,
	    ResourceLoader.NICKNAME_NAME_TEXT
    };
    
    public NicknameTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl){
	m_table = new Table(composite, SWT.SINGLE | SWT.READ_ONLY | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
	m_table.setHeaderVisible(true);
	GridData gdata = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
	m_table.setLayoutData(gdata);
	
	m_tableViewer = new TableViewer(m_table);
	m_tableViewer.setUseHashlookup(true);
	// This must come before setLabelProvider, since the label provider resolves columns through
	// these names.
	m_tableViewer.setColumnProperties(m_columnNames);

	addColumns();
	
	// The table fills its parent form, with a 5 pixel gap at the top.
	FormData data = new FormData();        
        data.left = new FormAttachment(0,0);
        data.right = new FormAttachment(100,0);
        data.top = new FormAttachment(0,5);
        data.bottom = new FormAttachment(100,0);
        
        m_table.setLayoutData(data);
        m_tableViewer.setLabelProvider(new NicknameLabelProvider(this));

    }
    
    /**
     * Existing columns are relabelled in place and new ones are created only for missing indexes,
     * so a second call does not add duplicate columns; a null label skips its column.
     */
    private void addColumns() {
	TableColumn[] columns = m_table.getColumns();
	
	for(int i = 0; i < COLUMN_LABELS.length; i++) {
	    String str = COLUMN_LABELS[i];
	    if (str != null){
		TableColumn column;
		if(i < columns.length) {
		    column = columns[i];
		}
		else {
		    column = new TableColumn(m_table, SWT.NONE);
		}
		column.setText(str);
	    }
	}
	// The widths are split 40:60, so a 500 pixel wide table gets a 200 pixel schema column and a
	// 300 pixel name column; only the second one is resizable.
	ColumnLayoutData c1Layout = new ColumnWeightData(40,false);
	ColumnLayoutData c2Layout = new ColumnWeightData(60,true);
	
	TableLayout layout = new TableLayout();
	
	layout.addColumnData(c1Layout);
	layout.addColumnData(c2Layout);
	m_table.setLayout(layout);
    }
    
    public void update(SQLObject obj, boolean readOnly) {
	m_remotetable = (ECatRemoteTable) obj;
	
	// A null object returns early, so the rows from the previous object remain.
	if (m_remotetable == null) return;
	loadColumns();
    }
    
    private void loadColumns() {
	if ((m_table != null) && (m_table.getItemCount() > 0)) {
	    m_table.removeAll();
	}
	
	if (m_remotetable.getNickname() == null) return;
	
	int i = 0;
	Iterator nicknameItor = m_remotetable.getNickname().iterator();
	try {
	    while (nicknameItor.hasNext()) {
		LUWNickname entry = (LUWNickname) nicknameItor.next();
		
		// Each entry is inserted at position i, which keeps the model's iteration order.
		m_tableViewer.insert(entry, i);
		i++;
	    }
	}
	catch (Exception e) {
	    ServerExplorerUIPlugin.getDefault().log(e.getLocalizedMessage(), e);
	}
    }
    
    /**
     * This returns a fixed-size list backed by the array.
     */
    public List getColumnNames() {
	return Arrays.asList(m_columnNames);
    }
    
    /**
     * Refreshes one row's labels for the given properties without reloading the whole table.
     */
    public void update(Object obj, String properties[]) {
	m_tableViewer.update(obj, properties);
    }
}
