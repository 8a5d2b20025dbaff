/*
 * Shows a set mapping as a two-column table of source and target locations inside a tabbed
 * properties section. The constructor builds the table, its viewer, two text cell editors and a
 * label provider once. update wraps a mapping in a SetMapping, and loadColumns then replaces every
 * row using its source and target location arrays. refresh does nothing, so the table changes only
 * when update is called.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.util.MSLConfigureSlash;
import com.ibm.datatools.metadata.mapping.ui.properties.helpers.SetMappingTableItem;
import com.ibm.datatools.metadata.mapping.ui.util.SetMapping;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class SetmappingTablesSection extends MappingGUIElement{

	private Table m_tablesTable = null;
	private TableViewer m_tablesTableViewer = null;

	/**
	 * Used as the viewer's column properties; their order matches SOURCE_COLUMN_INDEX,
	 * TARGET_COLUMN_INDEX and the column and editor positions set in the constructor.
	 */
	private String [] m_columnNames = {MappingUIResources.MAPPING_EDITOR_PROPERTIES_SUBMAPPING_TABLE_SOURCE, MappingUIResources.MAPPING_EDITOR_PROPERTIES_SUBMAPPING_TABLE_TARGET};
	
	protected static final int SOURCE_COLUMN_INDEX = 0;
	protected static final int TARGET_COLUMN_INDEX = 1;

	public SetmappingTablesSection(Composite composite,
			TabbedPropertySheetPage page) {
		super(page);

	    Composite setmappingTableComposite = new Composite(composite, SWT.FLAT | SWT.BORDER);
	    setmappingTableComposite.setBackground(composite.getBackground());
        // Attachments at 0 and 100 percent pin the bordered composite to all four edges of its
        // parent, so the table area fills the section.
        FormData data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.top = new FormAttachment(0, 0);
        data.bottom = new FormAttachment(100, 0);
        data.right = new FormAttachment(100, 0);
        setmappingTableComposite.setLayoutData(data);
        // One column with zero margins keeps the table flush inside the bordered composite.
        GridLayout gridLayout = new GridLayout(1, true);
        gridLayout.marginHeight = 0;
        gridLayout.marginWidth = 0;
        setmappingTableComposite.setLayout(gridLayout);

        m_tablesTable = new Table(setmappingTableComposite, SWT.FLAT | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
        m_tablesTable.setHeaderVisible(true);
        m_tablesTable.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
		m_tablesTableViewer = new TableViewer(m_tablesTable);
		// Hash lookup makes the viewer map row elements to table items through a hash table.
		m_tablesTableViewer.setUseHashlookup(true);
		m_tablesTableViewer.setColumnProperties(m_columnNames);
		    	        
		// Editor indices 0 and 1 match the column indices passed to TableColumn below.
		CellEditor[] editors = new CellEditor[2];
		TableColumn tableColumn = new TableColumn(m_tablesTable, SWT.LEFT, 0);
		tableColumn.setText(MappingUIResources.MAPPING_EDITOR_PROPERTIES_SUBMAPPING_TABLE_SOURCE);
		tableColumn.setWidth(150);
		editors[0] = new TextCellEditor(m_tablesTable);
			
		tableColumn = new TableColumn(m_tablesTable, SWT.LEFT, 1);
		tableColumn.setText(MappingUIResources.MAPPING_EDITOR_PROPERTIES_SUBMAPPING_TABLE_TARGET);
		tableColumn.setWidth(150);
		editors[1] = new TextCellEditor(m_tablesTable);
			
		m_tablesTableViewer.setCellEditors(editors);
	    m_tablesTableViewer.setLabelProvider(new SetMappingTableLabelProvider());
	}

	/**
	 * Sets the mapping 
	 * @param mapping
	 * @param readOnly
	 */
	public void update (MSLMapping mapping, boolean readOnly) {
		// A null mapping leaves the table as it is; a null or disposed table is never touched.
		if(mapping!=null) {
			if (m_tablesTable != null && m_tablesTable.isDisposed())
				return;
			else if (m_tablesTable != null)
				loadColumns(new SetMapping(mapping));
		}
	}
	
	/**
	 * Rows run to the longer of the two arrays, and the shorter side is padded with empty strings;
	 * for example 3 sources and 1 target give 3 rows, the last two with an empty target. Each
	 * present location is passed through MSLConfigureSlash.returnSlash before display.
	 */
	private void loadColumns(SetMapping setMapping) {		
		// Old rows are cleared first because every call rebuilds the whole table.
		m_tablesTable.removeAll();
		String [] sourceLocations = setMapping.getSourceLocations();
		String [] targetLocations = setMapping.getTargetLocations();
		for (int i = 0; i < (sourceLocations.length > targetLocations.length ? sourceLocations.length : targetLocations.length); i++) {
			String sourceLocation = null;
			if (i >= sourceLocations.length)
				sourceLocation = ""; 
			else
				sourceLocation = MSLConfigureSlash.returnSlash(sourceLocations[i]);
			
			String targetLocation = null;
			if (i >= targetLocations.length)
				targetLocation = ""; 
			else
				targetLocation = MSLConfigureSlash.returnSlash(targetLocations[i]);
			
			SetMappingTableItem item = new SetMappingTableItem(sourceLocation, targetLocation);
			// Inserting at index i keeps the rows in array order.
			m_tablesTableViewer.insert(item, i);
		}		
	}

	public void refresh() {
	}

}
