/*
 * A two-column table viewer built on a multi-select, full-row-select, scrolling, bordered table
 * that shows headers but hides grid lines. A weighted layout splits the width equally between the
 * two columns. Only the second column gets a cell editor. The table's style is fixed in the
 * constructor.
 */
package com.ibm.datatools.db2.databasepackage.internal.ui.dialog;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class ColumnGridViewer extends TableViewer {

    private Table table;
    private TableColumn c1, c2;    
    
	/**
	 * Returns empty text and no image for every object and column; the constructor does not
	 * install it.
	 */
	class ColumnGridLabelProvider extends LabelProvider implements
			ITableLabelProvider {
		public String getColumnText(Object object, int columnIndex) {
			return ""; //$NON-NLS-1$
		}

		public Image getColumnImage(Object object, int columnIndex) {
			return null;
		}
	}
    
	/**
	 * A plain TextCellEditor subclass that adds no behaviour.
	 */
	class AliasCellEditor
		extends TextCellEditor {
		public AliasCellEditor(Composite parent){
			super(parent);
		}
	}

	public ColumnGridViewer(Composite parent, int style) {
		super(new Table(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER));
		
        table = this.getTable();
        table.setLinesVisible(false);
        table.setHeaderVisible(true);

        // create the table columns
        c1 = new TableColumn(table, SWT.NULL);
        // The initial widths of 70 each add up to the 140 widthHint set below; the TableLayout
        // weights then govern resizing.
        c1.setWidth(70);
        c1.setText( "Column 1" );
        
        c2 = new TableColumn(table, SWT.NULL);
        c2.setWidth(70);
        c2.setText( "Column 2" );
       
        TableLayout tableLayout = new TableLayout();
        // Weight 50 for each column gives them equal shares of the width, and true keeps both
        // columns user-resizable.
        tableLayout.addColumnData(new ColumnWeightData(50, true));
        tableLayout.addColumnData(new ColumnWeightData(50, true));
        table.setLayout(tableLayout);
    
        // The table grows in both directions, with a preferred size of 140 by 50 pixels.
        GridData gd_attachTableData = new GridData(GridData.FILL_BOTH);		            
        gd_attachTableData.widthHint = 140;
        gd_attachTableData.heightHint = 50;
        table.setLayoutData(gd_attachTableData);
	    
	    // Property names are matched to columns by index, so their order must follow the columns
	    // created above.
	    String[] COLUMN_PROPERTIES =
			{"Property 1", "Property 2"};
	    this.setColumnProperties(COLUMN_PROPERTIES);
	    
        // editors[0] is left null, so the first column has no editor; only the second column is
        // editable as text.
        CellEditor[] editors = new CellEditor[2]; 
        
        editors[1] = new AliasCellEditor(table);
        
        this.setCellEditors(editors);
	}

}
