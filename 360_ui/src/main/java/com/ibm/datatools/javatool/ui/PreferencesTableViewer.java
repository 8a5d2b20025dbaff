/*
 * Shows SQL-to-Java type mapping pairs in a two-column table where only the Java column can be
 * edited. Each element is a String[] holding the SQL type at index 0 and the Java type at index 1.
 * The cell modifier turns the Java type into an index into DataUIPlugin.JAVATYPES for a read-only
 * combo box, then writes the chosen name back into the pair and refreshes that row.
 */
package com.ibm.datatools.javatool.ui;

import com.ibm.datatools.sqlxeditor.util.NavigableTableViewer;
import com.ibm.datatools.sqlxeditor.util.TableNavigator;

import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class PreferencesTableViewer extends NavigableTableViewer
{
	/**
	 * Lets the anonymous cell modifier call update on this viewer; it is set in the constructor.
	 */
	private PreferencesTableViewer tableViewer;

	public static final String SQL_TYPE="SQLType"; //$NON-NLS-1$
	public static final String JAVA_TYPE="JavaType"; //$NON-NLS-1$
	
	protected TableColumn c1;
	protected TableColumn c2;
	
	protected Table table;
	protected TableNavigator navigator;
	protected ComboBoxCellEditor parmTypeComboBoxCellEditor;	
	
	class SQLToJavaMappingContentProvider implements IStructuredContentProvider
	{
		List<Object> prefArray;

		public void dispose() {}

		public void inputChanged (Viewer v, Object oldInput, Object newInput) {
			// The input must be a List or null; getElements returns null until a list is set.
			prefArray = (List<Object>)newInput;
		}

		public Object[] getElements(Object inputElement)
		{
			if (prefArray != null)
				return prefArray.toArray();
			return null;
		}
	}

	class SQLToJavaMappingLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		public String getColumnText(Object object, int columnIndex) {
			// Elements that are not String[] show empty text; column 0 reads slot 0 and any other
			// column reads slot 1.
			if(object instanceof String[]) {
				String[] rtProp = (String[])object;
				if(columnIndex == 0) {
				    return rtProp[0];
				}
				return rtProp[1];
			}
			return ""; //$NON-NLS-1$
		}

		public Image getColumnImage(Object object, int columnIndex) {
			return null;
		}
	}

	/**
	 * Cell modifier for the table viewer
	 */
	private ICellModifier cellModifier = new ICellModifier()
	{
		public Object getValue(Object element, String property) {
			// A Java type missing from JAVATYPES falls back to index 0, so the combo box shows its
			// first entry.
			if(property == JAVA_TYPE) {
				int index = 0;
				for(int i = 0; i<DataUIPlugin.JAVATYPES.length; i++) {
					if(DataUIPlugin.JAVATYPES[i].equals(((String[])element)[1])) {
						index = i;
						break;
					}
				}
				return index;
			}
			return null;
		}

		public boolean canModify(Object element, String property) {
			if(property == JAVA_TYPE) {
				return true;
			}
			return false;
		}

		public void modify(Object element, String property, Object value) {
			// Here the element is the table Item, whose data holds the String[] pair.
			Item item = (Item) element;
			String[] rtProps = (String[])item.getData();
			if (property.equals(JAVA_TYPE)) {
				// The value is the combo box index, mapped back to a type name; the pair is
				// changed in place, so the input list holds the new value.
				rtProps[1] = DataUIPlugin.JAVATYPES[((Integer) value).intValue()];
			}
			// Repaints only this row, and only for the edited property.
			tableViewer.update(new String[][] {rtProps}, new String[] {property});
		}
	};
	
	public PreferencesTableViewer(Composite parent) {
		super(new Table(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL));

		tableViewer = this;
		
		table = getTable();

		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		c1 = new TableColumn(table, SWT.NONE);
		c1.setText(ResourceLoader.TypeMappingPreferencesTableViewer_SQLType);
		
		c2 = new TableColumn(table, SWT.NONE);
		c2.setText(ResourceLoader.TypeMappingPreferencesTableViewer_JavaType);
		
		TableLayout layout = new TableLayout();
		layout.addColumnData(new ColumnWeightData(50, true));
		layout.addColumnData(new ColumnWeightData(50, true));
		table.setLayout(layout);

		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 140;
		table.setLayoutData(data);
	
		// Property order matches the column order, so JAVA_TYPE names column 1.
		String[] p = new String[]{SQL_TYPE, JAVA_TYPE};
		setColumnProperties(p);
		parmTypeComboBoxCellEditor =  new ComboBoxCellEditor(table, DataUIPlugin.JAVATYPES, SWT.READ_ONLY);
		// Column 0 gets no editor, which keeps the SQL type read-only.
		CellEditor[] cellEditors = new CellEditor[2];
		cellEditors[1] = parmTypeComboBoxCellEditor;
		CellEditor[] cellEd = cellEditors;
		setCellEditors(cellEd);
		setCellModifier(cellModifier);

		setContentProvider(new SQLToJavaMappingContentProvider());
		setLabelProvider(new SQLToJavaMappingLabelProvider());

		navigator = getNavigator();
		// On a navigator selection, focus goes first to the navigator's parent, then back to the
		// navigator.
		navigator.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				navigator.getParent().forceFocus();
				navigator.forceFocus();
			}
		});		
	}	
}
