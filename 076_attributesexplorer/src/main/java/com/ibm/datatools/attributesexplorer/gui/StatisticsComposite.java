/*
 * Shows one row of statistics per attribute in a thirteen-column table inside a composite that the
 * table fills. The constructor builds the table, then attaches the inner content, label and sorter
 * classes to a TableViewer. setContent hands the viewer an Attribute array and keeps it so that
 * getSelectedRows can turn selected rows back into positions in that array. Clicking the name or
 * type header changes the shared Sorter's column and direction, and the viewer is refreshed to
 * apply it. The resource bundle supplies every header and category label, so it must be loaded
 * before the table is built.
 */
package com.ibm.datatools.attributesexplorer.gui;

import com.ibm.datatools.attributesexplorer.AttributesExplorerPlugin;
import com.ibm.datatools.attributesexplorer.utils.Attribute;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class StatisticsComposite extends Composite {
	
	// resources
	private ResourceBundle bundle;
	
	// GUI
	private Table table;
	/**
	 * The viewer's sorter is always the inner Sorter, which the header listeners cast to and
	 * drive.
	 */
	private TableViewer viewer;
	
	// data format
	private Locale locale = Locale.getDefault();
	/**
	 * A NumberFormat number instance shows at most three fraction digits by default, and its
	 * grouping and decimal signs follow the default locale.
	 */
	private NumberFormat formatNumber = NumberFormat.getNumberInstance(locale);
	/**
	 * Counts are formatted as whole numbers with locale grouping, for example 12345 as "12,345" in
	 * a US locale.
	 */
	private NumberFormat formatInteger = NumberFormat.getIntegerInstance(locale);
	
	// data 
	private Attribute[] items;

	/**
	 * The table and viewer exist once this returns, but no rows are shown until setContent is
	 * called.
	 */
	public StatisticsComposite(Composite parent) {
		super(parent, SWT.NONE);
		
		// set resources
		bundle = AttributesExplorerPlugin.getDefault().getResourceBundle();
		
		// A FillLayout with one child lets the table take the whole area of this composite.
		setLayout(new FillLayout(SWT.VERTICAL));

		// create GUI
		table = createTableControl(this);

		viewer = new TableViewer(table);
		viewer.setContentProvider(new ViewContentProvider());
		viewer.setLabelProvider(new ViewLabelProvider());
		// A new Sorter starts at column 0 and ascending, which its compare treats as "no order",
		// so rows keep input order until a header is clicked.
		viewer.setSorter(new Sorter());
		viewer.setInput(null);
	}
	
	/**
	 * Callers can use the returned viewer to listen for selection or read its input.
	 */
	public ContentViewer getContentViewer(){
		return viewer;
	}
	
	/**
	 * Matches each selected row's element against the stored items by identity, so the indices
	 * point into the setContent array and not at display positions. For example, with input [a, b,
	 * c] sorted descending by name, the top row is c and maps to 2.
	 */
	public int[] getSelectedRows() {
		TableItem[] selectedItems = viewer.getTable().getSelection();
		int[] selection = new int[selectedItems.length];
		
		for (int i = 0; i < selectedItems.length; i++) {
			for (int j = 0; j < items.length; j++) {
				if (selectedItems[i].getData() == items[j]) {
					selection[i] = j;
					break;
				}
			}		
		}
		
		return selection;
	}
	
	/**
	 * The array's runtime type must be Attribute[], not merely an Object[] holding Attribute
	 * objects, or the cast throws ClassCastException after the viewer has already taken the input.
	 */
	public void setContent(Object[] input) {		
		
		viewer.setInput(input);
		viewer.refresh();
		items = (Attribute[])input;
	}

	public boolean setFocus(){
		return viewer.getControl().setFocus();
	}
	
	/**
	 * Each addColumnData call matches the column created next, so column data and column creation
	 * must stay in the same order. The name column has weight 10 and a 100-pixel minimum, and the
	 * other twelve have weight 5 and a 50-pixel minimum. The name column therefore gets 10 of the
	 * 70 weight units, twice the share of any other.
	 */
	private Table createTableControl(Composite parent) {
		Table table = new Table(parent, SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// 1st column with label = Field name
		TableLayout layout = new TableLayout();
		table.setLayout(layout);
		layout.addColumnData(new ColumnWeightData(10, 100, true));

		TableColumn tc = new TableColumn(table, SWT.NONE, 0);
		tc.setText(bundle.getString("col.fieldName"));
		tc.setAlignment(SWT.LEFT);
		tc.setResizable(true);
		tc.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				((Sorter) viewer.getSorter()).doSort(1);
				viewer.refresh();
			}
		});

		// 2nd column with label = Type
		layout.addColumnData(new ColumnWeightData(5, 50, true));

		tc = new TableColumn(table, SWT.NONE, 1);
		tc.setText(bundle.getString("col.dataType"));
		tc.setAlignment(SWT.LEFT);
		tc.setResizable(true);
		tc.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				((Sorter) viewer.getSorter()).doSort(2);
				viewer.refresh();
			}
		});

		// 3rd column with label = Count
		layout.addColumnData(new ColumnWeightData(5, 50, true));

		tc = new TableColumn(table, SWT.NONE, 2);
		tc.setText(bundle.getString("col.valueCount"));
		tc.setAlignment(SWT.RIGHT);
		tc.setResizable(true);
		
		// 4th column with label = Null-Count
		layout.addColumnData(new ColumnWeightData(5, 50, true));

		tc = new TableColumn(table, SWT.NONE, 3);
		tc.setText(bundle.getString("col.nullCount"));
		tc.setAlignment(SWT.RIGHT);
		tc.setResizable(true);
		
		// 5th column with label = Min
		layout.addColumnData(new ColumnWeightData(5, 50, true));

		tc = new TableColumn(table, SWT.NONE, 4);
		tc.setText(bundle.getString("col.minValue"));
		tc.setAlignment(SWT.RIGHT);
		tc.setResizable(true);

		// 6th column with label = Max
		layout.addColumnData(new ColumnWeightData(5, 50, true));

		tc = new TableColumn(table, SWT.NONE, 5);
		tc.setText(bundle.getString("col.maxValue"));
		tc.setAlignment(SWT.RIGHT);
		tc.setResizable(true);
		
		// 7th column with label = Range
		layout.addColumnData(new ColumnWeightData(5, 50, true));

		tc = new TableColumn(table, SWT.NONE, 6);
		tc.setText(bundle.getString("col.range"));
		tc.setAlignment(SWT.RIGHT);
		tc.setResizable(true);
		
		// 8th column with label = Total
		layout.addColumnData(new ColumnWeightData(5, 50, true));

		tc = new TableColumn(table, SWT.NONE, 7);
		tc.setText(bundle.getString("col.total"));
		tc.setAlignment(SWT.RIGHT);
		tc.setResizable(true);
		
		// 9th column with label = Mean
		layout.addColumnData(new ColumnWeightData(5, 50, true));

		tc = new TableColumn(table, SWT.NONE, 8);
		tc.setText(bundle.getString("col.mean"));
		tc.setAlignment(SWT.RIGHT);
		tc.setResizable(true);
		
		// 10th column with label = stdDev
		layout.addColumnData(new ColumnWeightData(5, 50, true));

		tc = new TableColumn(table, SWT.NONE, 9);
		tc.setText(bundle.getString("col.standardDeviation"));
		tc.setAlignment(SWT.RIGHT);
		tc.setResizable(true);
		
		// 11th column with label = 1st quartile
		layout.addColumnData(new ColumnWeightData(5, 50, true));

		tc = new TableColumn(table, SWT.NONE, 10);
		tc.setText(bundle.getString("col.firstQuartile"));
		tc.setAlignment(SWT.RIGHT);
		tc.setResizable(true);
		
		// 12th column with label = Median
		layout.addColumnData(new ColumnWeightData(5, 50, true));

		tc = new TableColumn(table, SWT.NONE, 11);
		tc.setText(bundle.getString("col.median"));
		tc.setAlignment(SWT.RIGHT);
		tc.setResizable(true);
		
		// 13th column with label = 3rd quartile
		layout.addColumnData(new ColumnWeightData(5, 50, true));

		tc = new TableColumn(table, SWT.NONE, 12);
		tc.setText(bundle.getString("col.thirdQuartile"));
		tc.setAlignment(SWT.RIGHT);
		tc.setResizable(true);

		return table;
	}

	/**
	 * A null type is reported as not supported. Any Number subclass is continuous, and only an
	 * exact java.sql Timestamp or Date class is temporal. Every other type, such as String, is
	 * categorical.
	 */
	private String getAttributeCategoryString(Attribute attribute) {
		if(attribute.getType() == null){
			return bundle.getString("attribute.notSupportedAttribute");
		}
		
		if(Number.class.isAssignableFrom(attribute.getType())) {
			return bundle.getString("attribute.continuousAttribute");		
		} else if((attribute.getType() == Timestamp.class) || (attribute.getType() == Date.class) || (attribute.getType() == Timestamp.class)) {
			return bundle.getString("attribute.temporalAttribute");		
		} else {
			return bundle.getString("attribute.categoricalAttribute");		
		}
	}
	
	class ViewContentProvider implements IStructuredContentProvider {

		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		}

		public void dispose() {
		}

		/**
		 * Returns the input array itself as the rows. The viewer input must be an Object[] for
		 * this cast to succeed.
		 */
		public Object[] getElements(Object parent) {
			Object[] o = (Object[]) parent;
			return o;
		}
	}
	
	class ViewLabelProvider extends LabelProvider implements
			ITableLabelProvider {
		/**
		 * The count columns show "-" for attributes with a null type. The statistic columns, index
		 * 4 onward, stay empty unless the attribute has detailed statistics.
		 */
		public String getColumnText(Object obj, int index) {
			Attribute attribute = (Attribute) obj;
			boolean hasDetailedStatistics = attribute.hasDetailedStatistics();

			if (index == 0) {
				// name column
				return attribute.getName();
				
			} else if (index == 1) {
				// attribute column
				return getAttributeCategoryString(attribute); 
				
			} else if (index == 2) {
				// value count
				return attribute.getType() != null ? formatInteger.format(attribute.getValueCount()) : "-"; 
				
			} else if (index == 3) {
				// null count
				return attribute.getType() != null ? formatInteger.format(attribute.getNullCount()) : "-"; 
				
			} else if (index == 4) {
				// min column
				if(!hasDetailedStatistics) return "";
				// Rounds to three decimals before formatting. For example, 3.14159 times 1000 is
				// 3141.59, which rounds to 3142 and shows as 3.142.
				return formatNumber.format((double) Math.round(attribute.getMinimum() * 1000) / 1000.0); 				
				
			} else if (index == 5) {
				// max column
				if(!hasDetailedStatistics) return "";				
				return formatNumber.format((double) Math.round(attribute.getMaximum() * 1000) / 1000.0); 
				
			} else if (index == 6) {
				// range column
				if(!hasDetailedStatistics) return "";				
				return formatNumber.format((double) Math.round(attribute.getRange() * 1000) / 1000.0); 
				
			} else if (index == 7) {
				// total column
				if(!hasDetailedStatistics) return "";				
				return formatNumber.format((double) Math.round(attribute.getTotal() * 1000) / 1000.0);
				
			} else if (index == 8) {
				// mean column
				if(!hasDetailedStatistics) return "";				
				return formatNumber.format((double) Math.round(attribute.getMean() * 1000) / 1000.0); 
				
			} else if (index == 9) {
				// standard deviation column
				if(!hasDetailedStatistics) return "";				
				return formatNumber.format((double) Math.round(attribute.getStandardDeviation() * 1000) / 1000.0); 
				
			} else if (index == 10) {
				// 1st quartile column
				if(!hasDetailedStatistics) return "";				
				return formatNumber.format((double) Math.round(attribute.getQuartile(1) * 1000) / 1000.0); 
				
			} else if (index == 11) {
				// median column
				if(!hasDetailedStatistics) return "";				
				return formatNumber.format((double) Math.round(attribute.getMedian() * 1000) / 1000.0); 
				
			} else {
				// 3rd quartile column
				if(!hasDetailedStatistics) return "";				
				// This else branch serves index 12 and any other index not handled above.
				return formatNumber.format((double) Math.round(attribute.getQuartile(3) * 1000) / 1000.0); 
			}
		}

		public Image getColumnImage(Object obj, int index) {
			return null;
		}
	}

	/**
	 * Holds one shared column and direction. Column 1 compares names, column 2 compares category
	 * labels, and any other column compares everything as equal.
	 */
	class Sorter extends ViewerSorter {
		private static final int ASCENDING = 0;

		private static final int DESCENDING = 1;

		private int column;

		private int direction;

		/**
		 * Clicking the same header again flips the direction through 1 - direction, from 0 to 1
		 * and back. A different header selects that column and resets to ascending.
		 */
		public void doSort(int column) {
			if (column == this.column) {
				direction = 1 - direction;
			} else {
				this.column = column;
				direction = ASCENDING;
			}
		}

		public int compare(Viewer viewer, Object e1, Object e2) {
			int rc = 0;
			Attribute p1 = (Attribute) e1;
			Attribute p2 = (Attribute) e2;
			switch (column) {
			case 1:
				// The inherited collator compares strings according to the locale rather than by
				// raw character codes.
				rc = super.collator.compare(p1.getName(), p2.getName());
				break;
			case 2:
				rc = super.collator.compare(
						getAttributeCategoryString(p1), 
						getAttributeCategoryString(p2));
				break;
			default:
				rc = 0;
			}
			// Negating an equal result of 0 leaves it 0, so descending only reverses rows that
			// actually differ.
			if (direction == DESCENDING) {
				rc = -rc;
			}
			return rc;
		}
	}
	
}
