/*
 * Shows a join index's columns in a two-column SWT table that fills its parent form. The
 * constructor builds the table, its header columns and a TableViewer over it. update feeds the
 * viewer an array of the join index's columns, which ColumnLabelProvider turns into row text.
 * getAttachedControl gives the table so that other controls can attach to it.
 */
package com.ibm.datatools.teradata.ui.properties.JoinIndex;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.teradata.TeradataJoinIndex;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The columns of a Teradata join index (those its SQL selects), by name and data type.
 */
public class ColumnsPage extends AbstractGUIElement {

	/**
	 * These are the positions of the name and data type columns, in the order the header labels
	 * are created below.
	 */
	public final int COLUMNS_NAME_COLUMN_INDEX = 0;
	public final int COLUMNS_PROPERTIES_COLUMN_INDEX = 1;

	private final Table m_table;
	private final TableViewer m_tableViewer;

	public ColumnsPage(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		m_table = factory.createTable(parent, SWT.FULL_SELECTION | SWT.BORDER);
		m_table.setHeaderVisible(true);
		m_table.setLinesVisible(true);
		// Attaching all four edges at 0 and 100 percent makes the table fill the parent. FormData
		// only takes effect when the parent uses a FormLayout.
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);
		m_table.setLayoutData(data);
		String[] labels = { ResourceLoader.COL_NAME_TEXT, ResourceLoader.COL_DATATYPE_TEXT };
		for (String label : labels) {
			TableColumn column = new TableColumn(m_table, SWT.LEFT);
			column.setText(label);
			column.setWidth(200);
		}
		// ArrayContentProvider makes each array element one row.
		m_tableViewer = new TableViewer(m_table);
		m_tableViewer.setContentProvider(ArrayContentProvider.getInstance());
		m_tableViewer.setLabelProvider(new ColumnLabelProvider(this));
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		// Objects other than join indexes, or a disposed table, leave the rows as they were.
		if (obj instanceof TeradataJoinIndex && !m_table.isDisposed())
			m_tableViewer.setInput(((TeradataJoinIndex) obj).getColumns().toArray());
	}

	public Control getAttachedControl() {
		return m_table;
	}
}
