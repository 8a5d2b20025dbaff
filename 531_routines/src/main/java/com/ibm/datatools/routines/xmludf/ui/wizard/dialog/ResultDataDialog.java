/*
 * Shows a message dialog holding a read-only table of sample result rows. createTableArea builds a
 * single-selection table in the given parent with three columns: column name, data type and value.
 * It adds one row for each element of the vector passed to the constructor, and a
 * ColumnTableLabelProvider supplies the cell texts. The same vector is also handed to the
 * superclass.
 */
package com.ibm.datatools.routines.xmludf.ui.wizard.dialog;

import com.ibm.datatools.routines.mqudf.CustomMessageDialog;
import com.ibm.datatools.routines.mqudf.table.ColumnTableElement;
import com.ibm.datatools.routines.mqudf.table.ColumnTableLabelProvider;
import com.ibm.datatools.routines.xmludf.NewXMLUDFWizard;

import java.util.Vector;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

public class ResultDataDialog  extends CustomMessageDialog {

	/**
	 * Kept so that createTableArea can read the rows after construction.
	 */
	private Vector tableElements;	

	public ResultDataDialog(Shell parenShell, String sqlText, 
			Vector elements) {
		super(parenShell, sqlText, elements);		
		tableElements = elements;
	}	
	
	public void createTableArea(Composite parent){		
		
		Table table = new Table (parent, SWT.SINGLE | SWT.BORDER);		
	
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.routines.xml_udf_sample");
		
		TableViewer tv= new TableViewer(table);

		table.setHeaderVisible(true);
		table.setLinesVisible(true);		
		
		// FILL_BOTH lets the table grow with the dialog, and the 320-pixel height hint sets its
		// preferred height.
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint=320;  
		table.setLayoutData(gd);		
			
		TableColumn name = new TableColumn (table, SWT.SINGLE | SWT.BORDER);
		name.setText(NewXMLUDFWizard.XML_RESULT_HEADING_COLUMN);
		name.setWidth(125);
	
		TableColumn type = new TableColumn (table, SWT.SINGLE | SWT.BORDER);
		type.setText(NewXMLUDFWizard.XML_COLUMN_PAGE_HEADING_DATA_TYPE); 		
		type.setWidth(110);
		
		TableColumn value = new TableColumn (table, SWT.SINGLE | SWT.BORDER);
		value.setText(NewXMLUDFWizard.XML_RESULT_HEADING_VALUE);
		value.setWidth(150);


		// Property names repeat the header texts in the same left-to-right order as the three
		// columns created above.
		String[] headers = {NewXMLUDFWizard.XML_RESULT_HEADING_COLUMN,
							NewXMLUDFWizard.XML_COLUMN_PAGE_HEADING_DATA_TYPE,
							NewXMLUDFWizard.XML_RESULT_HEADING_VALUE};
						   		
		tv.setColumnProperties(headers);

		ColumnTableLabelProvider tlp = new ColumnTableLabelProvider(true);
		tv.setLabelProvider(tlp);
		
		// Adds each element as one row; an empty vector leaves a table with only the headers. Any
		// element that is not a ColumnTableElement makes the cast throw ClassCastException.
		for (int i = 0; i < tableElements.size(); ++i){
			ColumnTableElement element = (ColumnTableElement) tableElements.elementAt(i);
			tv.add(tableElements.elementAt(i));
		}
	}
	

}
