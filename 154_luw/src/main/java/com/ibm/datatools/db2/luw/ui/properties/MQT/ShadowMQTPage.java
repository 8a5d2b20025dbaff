/*
 * Shows the columns of a DB2 materialized query table in a three-column SWT table (name, primary
 * key, data type) wrapped in a JFace TableViewer. The constructor builds the table, its columns
 * and cell editors, then attaches the label provider, cell modifier and content provider, and the
 * first two keep a reference back to this page. update(SQLObject, boolean) sets the viewer input
 * and enables the controls only when the table is editable, maintained by replication and
 * column-organized. update(Object, String[]) refreshes one row after the cell modifier changes it.
 */
package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.table.ColumnContentProvider;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.luw.MaintenanceType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ShadowMQTPage extends AbstractGUIElement{
	private Table m_table;

	private TableViewer m_tableViewer;

	private DB2MaterializedQueryTable m_mqt;

	/**
	 * These index constants are read by the label provider and must match the order of
	 * COLUMN_LABELS.
	 */
	public final int NAME_COLUMN = 0;

	public final int PK_COLUMN = 1;
	public final int TYPE_COLUMN = 2;

	/**
	 * Holds one editor per column, filled by addColumns in the same index order, because the
	 * viewer picks an editor by column index.
	 */
	private CellEditor[] m_editors = new CellEditor[3];

	/**
	 * Serves both as header text and as the viewer's column property ids, so the cell modifier
	 * compares the property it receives against these same strings.
	 */
	public static String[] COLUMN_LABELS = { ResourceLoader.COL_NAME_TEXT,
			ResourceLoader.COL_PRIMARY_KEY_TEXT, ResourceLoader.COL_DATATYPE_TEXT };

	public ShadowMQTPage(Composite parent, TabbedPropertySheetWidgetFactory factory) {

		parent.setLayout(new GridLayout(1, false));
		m_table = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		m_table.setHeaderVisible(true);

		m_table.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridData gd = new GridData(GridData.FILL_BOTH);
		// Small size hints stop the table's preferred size from growing with its rows, while
		// FILL_BOTH still stretches it over the available space.
		gd.heightHint = 50;
		gd.widthHint = 50;
		m_table.setLayoutData(gd);
		m_tableViewer = new TableViewer(m_table);
		// Hash lookup lets the viewer find the item for an element quickly when a single row is
		// updated.
		m_tableViewer.setUseHashlookup(true);
		m_tableViewer.setColumnProperties(COLUMN_LABELS);
		addColumns();
		m_tableViewer.setColumnProperties(COLUMN_LABELS);
		m_tableViewer.setCellEditors(m_editors);
		m_tableViewer.setLabelProvider(new ShadowMQTLabelProvider(this));
		m_tableViewer.setCellModifier(new ShadowMQTColumnCellModifier(this));
		m_tableViewer.setContentProvider(new ColumnContentProvider());
	
	}

	private void addColumns() {
		TableColumn[] columns = m_table.getColumns();

		for (int i = 0; i < COLUMN_LABELS.length; i++) {
			String label = COLUMN_LABELS[i];
			if (label != null) {
				TableColumn column;
				if (i < columns.length) {
					// the column exists, use it
					column = columns[i];
				} else {
					// the column doesn't exist, create it
					column = new TableColumn(m_table, SWT.NONE);
				}

				column.setText(label);

				if(i ==0){
					m_editors[i] = new TextCellEditor(m_table);
				}
				else if(i ==1){
					m_editors[i] = new CheckboxCellEditor(m_table);
				}
				else if(i ==2){
					// The data type combo starts with no items to choose from.
					String[] comboitems = new String[0];
					m_editors[i] = new ComboBoxCellEditor(m_table, comboitems, SWT.DROP_DOWN);
				}

			}
		}
		// Weights 40/30/30 split the table width between name, primary key and type; the name
		// column cannot be resized, the other two can.
		ColumnLayoutData c1Layout = new ColumnWeightData(40, false);
		ColumnLayoutData c2Layout = new ColumnWeightData(30, true);
		ColumnLayoutData c3Layout = new ColumnWeightData(30, true);

		TableLayout layout = new TableLayout();
		layout.addColumnData(c1Layout);
		layout.addColumnData(c2Layout);
		layout.addColumnData(c3Layout);
		m_table.setLayout(layout);

	}

	/**
	 * Updates the controls when new data is made available.
	 * 
	 * @param obj
	 *            the newly available data
	 * @param readOnly
	 *            whether the table is read-only
	 */
	public void update(SQLObject obj, boolean readOnly) {

		m_readOnly = readOnly;

		m_mqt = (DB2MaterializedQueryTable) obj;
		// A disposed table cannot take new input, so the method stops here and leaves the enabled
		// state as it was.
		if(m_table.isDisposed())return;
		if (m_mqt != null) {
			m_tableViewer.setInput(m_mqt);
		}
		// For example, a replication-maintained, column-organized MQT opened for editing gets
		// enabled controls; any other maintenance type or organization, a read-only view or a null
		// input disables them.
		if(!m_readOnly && m_mqt != null)
		{
			if(m_mqt.getMaintainedBy() == MaintenanceType.REPLICATION_LITERAL && 
					m_mqt.getOrganizeBy() == DB2TableOrganization.COLUMN_LITERAL)
				EnableControls(true);
			else
			    EnableControls(false);
		} 
		else {
			EnableControls(false);
		}
	}
	public void update(Object obj, String[] properties) {

		// Refreshes only the named properties of the row showing obj; the cell modifier calls this
		// after it changes the primary key.
		m_tableViewer.update(obj, properties);
	}
}
