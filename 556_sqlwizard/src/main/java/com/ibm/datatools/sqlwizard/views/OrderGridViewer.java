package com.ibm.datatools.sqlwizard.views;

import org.eclipse.datatools.sqltools.sqlbuilder.views.ComboBoxCellEditor;
import org.eclipse.datatools.sqltools.sqlbuilder.util.LabelValuePair;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import com.ibm.datatools.sqlwizard.plugin.Messages;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import com.ibm.datatools.sqlxeditor.util.NavigableTableViewer;

/**
 * <code>NavigableTableViewer</code> implementation of <code>Viewer</code>.A table-based 
 * viewer for the Order By page in the query wizard.
 *
 */
public class OrderGridViewer extends NavigableTableViewer {

	/**
	 * Class which can provide the text and image for an element. In this viewer
	 * each row must provide labels for two columns.
	 */
	static class OrderGridLabelProvider extends LabelProvider implements ITableLabelProvider {
		/**
		 * Reference to the <code>OrderGridViewer</code>
		 */
		final OrderGridViewer gridViewer;

		/**
		 * Constructor.
		 * 
		 * @param viewer reference to the owner
		 */
		OrderGridLabelProvider(OrderGridViewer viewer) {
			gridViewer = viewer;
		}

		/**
		 * Gets the text for a cell.
		 * 
		 * @param element element for the row
		 * @param columnIndex index of the column
		 * @return text
		 */
		public String getColumnText(Object element, int columnIndex) {
			String text = ""; // Null does not work for tables. //$NON-NLS-1$
			if (element instanceof OrderTableElement) {
				OrderTableElement elem = (OrderTableElement) element;
				// The text depends on the viewer's current qualified-columns setting.
				text = elem.getColumnText(columnIndex, gridViewer.qualifiedColumns);
			}
			return text;
		}

		/**
		 * Gets the image for a cell.
		 * 
		 * @param element element for row
		 * @param columnIndex index of column
		 * @return image
		 */
		public Image getColumnImage(Object element, int columnIndex) {

			// No cell shows an image.
			return null;
		}

	}

	/**
	 * Creates an editor control within a cell combo for the sort order in the last column.
	 */
	static class SortTypeComboBoxCellEditor extends ComboBoxCellEditor {

		final OrderGridViewer gridViewer;

		/**
		 * Constructor.
		 * 
		 * @param viewer associated view of the editor
		 * @param parent parent control
		 */
		public SortTypeComboBoxCellEditor(OrderGridViewer viewer, Composite parent) {
			// The two empty slots passed here are filled below through getLabelValuePairs.
			super(parent, new LabelValuePair[2]);
			gridViewer = viewer;

			// Prepare the available values for the drop down list
			LabelValuePair[] values = getLabelValuePairs();
			// These values are the strings OrderTableElement.modify compares against; keep them in
			// step.
			values[0] = new LabelValuePair("ASC", "ASC"); //$NON-NLS-1$ //$NON-NLS-2$
			values[1] = new LabelValuePair("DESC", "DESC"); //$NON-NLS-1$ //$NON-NLS-2$
		}

	}

	/**
	 * Field initialisers run after the super constructor, so getTable() already returns the table
	 * created there.
	 */
	Table table = getTable();
	TableColumn c1;
	TableColumn c2;
	OrderGridViewer.OrderGridLabelProvider orderGridLabelProvider;

	boolean qualifiedColumns;

	/**
	 * Viewer constructor.
	 */
	public OrderGridViewer(SQLDomainModel domainModel, Composite parent) {
		// FULL_SELECTION highlights the whole row, not just the first cell.
		super(new Table(parent, (SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION)));

		table.setLinesVisible(false);
		table.setHeaderVisible(true);

		c1 = new TableColumn(table, SWT.NONE);
		// Initial widths 70 and 30; the resizable weights below keep the same 70 to 30 share when
		// the table resizes.
		c1.setWidth(70);
		c1.setText(Messages.datatools_sqlwizard_notebookPage_column);

		c2 = new TableColumn(table, SWT.NONE);
		c2.setWidth(30);
		c2.setText(Messages.datatools_sqlwizard_notebookPage_sortorder);

		TableLayout laytyp = new TableLayout();
		laytyp.addColumnData(new ColumnWeightData(70, true));
		laytyp.addColumnData(new ColumnWeightData(30, true));
		table.setLayout(laytyp);

		GridData data2 = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		data2.widthHint = 50;
		data2.heightHint = 50;
		table.setLayoutData(data2);

		// Set the names for all the properties
		setColumnProperties(new String[] { "Prop Column", "Prop OrderType" }); //$NON-NLS-1$ //$NON-NLS-2$

		// Only the sort order column gets a cell editor
		CellEditor editors[] = new CellEditor[2];
		// Slot 0 stays null, so the column name cannot be edited even though Modifier accepts
		// every cell.
		editors[1] = new SortTypeComboBoxCellEditor(this, table);
		setCellEditors(editors);
		// The modifier defers the change to the row element's own modify.
		Modifier m = new Modifier();
		setCellModifier(m);

		// Rows come from the ORDER BY clause of the input statement.
		setContentProvider(new OrderGridContentProvider(domainModel.getAdapterFactory()));

		orderGridLabelProvider = new OrderGridViewer.OrderGridLabelProvider(this);

		setLabelProvider(orderGridLabelProvider);
	}

	/**
	 * Set columns to be qualified or not.
	 * 
	 * @param b true if columns are be qualified; otherwise, false
	 */
	public void setColumnsQualified(boolean b) {
		qualifiedColumns = b;
		// Refresh so every label is recomputed with the new setting.
		refresh();
	}
}
