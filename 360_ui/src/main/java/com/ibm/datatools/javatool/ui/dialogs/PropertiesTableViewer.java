/*
 * Table viewer that lists property/value pairs as two equally weighted, editable text columns,
 * with each row a String[] held in a List input. The content provider keeps the List given on
 * input change and returns its elements; the label provider shows element 0 or 1 of each row. The
 * cell modifier trims typed text, writes it into the row array in place and refreshes that row. A
 * navigator from the superclass moves between cells, with focus forced back to it on each
 * selection.
 */
package com.ibm.datatools.javatool.ui.dialogs;

import com.ibm.datatools.javatool.ui.ResourceLoader;

import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TextCellEditor;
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
import com.ibm.datatools.sqlxeditor.util.NavigableTableViewer;
import com.ibm.datatools.sqlxeditor.util.TableNavigator;

/**
 * Navigable table viewer that edits property/value pairs stored as
 * <code>String[]</code> rows.
 */
public class PropertiesTableViewer extends NavigableTableViewer
{

	class RuntimePropertiesContentProvider implements IStructuredContentProvider
	{

		List				propArray;

		public void dispose()
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
			// The input must be a List or null; any other type fails this cast.
			propArray = (List) newInput;
		}

		public Object[] getElements(Object inputElement)
		{
			if (propArray != null)
			{
				return propArray.toArray();
			}
			// Returns null rather than an empty array when no input has been set.
			return null;
		}

	}

	class RuntimePropertiesLabelProvider extends LabelProvider implements ITableLabelProvider
	{

		public String getColumnText(Object object, int columnIndex)
		{
			if (object instanceof String[])
			{
				String[] rtProp = (String[]) object;
				// Any column index other than 0 shows element 1, so each row must have at least
				// two entries.
				if (columnIndex == 0)
				{
					return rtProp[0];
				}
				else
				{
					return rtProp[1];
				}
			}
			else
			{
				// Elements that are not String[] show an empty cell.
				return "";
			}
		}

		public Image getColumnImage(Object object, int columnIndex)
		{
			return null;
		}

	}
	/**
	 * Holds this viewer for the anonymous cell modifier, where this refers to the modifier itself.
	 */
	private PropertiesTableViewer tableViewer;
	/**
	 * These constants are the column property keys; getValue and canModify compare with ==, so
	 * they match only the same String instances passed to setColumnProperties, while modify uses
	 * equals.
	 */
	public static final String	Prop_Property	= "Property";
	public static final String	Prop_Value		= "Value";
	protected TableColumn		c1, c2;
	protected Table				table;
	protected TableNavigator	navigator;
	private ICellModifier		cellModifier	= new ICellModifier()
												{

													public Object getValue(Object element, String property)
													{
														if (property == Prop_Property)
														{
															return ((String[]) element)[0];
														}
														else if (property == Prop_Value)
														{
															return ((String[]) element)[1];
														}
														else
														{
															return null;
														}
													}

													/*
													 * (non-Javadoc)
													 * 
													 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
													 *      java.lang.String)
													 */
													public boolean canModify(Object element, String property)
													{
														if (property == Prop_Property)
														{
															return true;
														}
														else if (property == Prop_Value)
														{ return true; }
														return false;
													}

													/*
													 * (non-Javadoc)
													 * 
													 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object,
													 *      java.lang.String, java.lang.Object)
													 */
													public void modify(Object element, String property, Object value)
													{
														// modify receives the table Item rather than the
														// row, and the row array is that item's data.
														Item item = (Item) element;
														String[] rtProps = (String[]) item.getData();
														if (property.equals(Prop_Property))
														{
															// Edits are trimmed and stored straight into the
															// shared row array, so the List given as input sees
															// the change.
															rtProps[0] = ((String) value).trim();
														}
														else if (property.equals(Prop_Value))
														{
															rtProps[1] = ((String) value).trim();
														}
														// Refreshes only the edited row and only for the
														// changed property.
														tableViewer.update(new String[][] {rtProps}, new String[] {property});
													}

												};

	public PropertiesTableViewer(Composite parent)
	{
		super(new Table(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL));
		tableViewer = this;
		table = (Table) getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		c1 = new TableColumn(table, SWT.NONE);
		c1.setText(ResourceLoader.GeneratorPropertiesTableViewer_Property);
		c2 = new TableColumn(table, SWT.NONE);
		c2.setText(ResourceLoader.GeneratorPropertiesTableViewer_Value);
		TableLayout layout = new TableLayout();
		// Both columns get weight 50 and are resizable, so they split the table width evenly.
		layout.addColumnData(new ColumnWeightData(50, true));
		layout.addColumnData(new ColumnWeightData(50, true));
		table.setLayout(layout);
		GridData data = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
		// Asks the layout for about 140 pixels of height.
		data.heightHint = 140;
		table.setLayoutData(data);
		// Create the table cell editors
		String[] columnProperties = {Prop_Property, Prop_Value};
		setColumnProperties(columnProperties);
		// Editor order matches columnProperties, so the first editor edits the property and the
		// second the value.
		CellEditor[] editors = {new TextCellEditor(table), new TextCellEditor(table)};
		setCellEditors(editors);
		// Set the cell modifier for the viewer
		setCellModifier(cellModifier);
		// Set the providers
		setContentProvider(new RuntimePropertiesContentProvider());
		setLabelProvider(new RuntimePropertiesLabelProvider());

		navigator = getNavigator();
		navigator.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Forces focus to the navigator's parent first, then to the navigator itself, so
				// keyboard input returns to it after each selection.
				navigator.getParent().forceFocus();
				navigator.forceFocus();
				return;
			}
		});
	}
}
