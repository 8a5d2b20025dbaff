/*
 * A resizable dialog that shows either a three-column table of elements or a read-only block of
 * text, depending on which constructor built it. The constructor records the mode in dialogStyle,
 * configureShell applies the title, and createDialogArea reads the mode to build the matching
 * area. The button bar has a single Close button.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.mqudf.table.ColumnTableLabelProvider;

import java.util.Vector;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class CustomMessageDialog extends Dialog {

	/**
	 * The rows for table mode. It is read only by createTableArea, and it stays null when the
	 * message constructor is used.
	 */
	private Vector tableElements;
	private String msg;
    private String title;
    private int dialogStyle;
	protected Button btnClose;

    /**
     * These are the two values dialogStyle can take. createDialogArea compares against them to
     * decide which area to build.
     */
    public static int TABLE = 1;
    public static int MESSAGE = 2;
    
    
	public CustomMessageDialog(Shell shell, String title, Vector tableElements) {
		super(shell);
		// SWT.RESIZE is added to the default shell style so the user can enlarge the dialog, and
		// the FILL_BOTH table or FILL text grows with it.
		setShellStyle(getShellStyle() | SWT.RESIZE); 
		this.tableElements = tableElements;
		this.title = title;
		this.dialogStyle = TABLE;
	}

    public CustomMessageDialog(Shell shell, String title, String message) {
     super(shell);
		setShellStyle(getShellStyle() | SWT.RESIZE); 
     // msg and tableElements are set here only, so this mode leaves tableElements null.
     dialogStyle = MESSAGE;
     msg = message;
     this.title = title;
    }


	protected void configureShell(Shell newShell) {
         super.configureShell(newShell);
         // The shell is created after the constructor has run, so title is already set here.
         newShell.setText(title);
	}

	public Control createDialogArea(Composite parent) {
    	// The base dialog supplies the container. If dialogStyle matches neither mode, the area is
    	// returned empty.
    	Composite composite = (Composite)super.createDialogArea(parent);

        if (dialogStyle == TABLE) {
        	createTableArea(composite);
        } else if (dialogStyle == MESSAGE) {
        	createMessageArea(composite);
        }
        return composite;
    }
	
	public void createTableArea(Composite composite) {		
		Table table = new Table(composite, SWT.SINGLE | SWT.BORDER);
		TableViewer tableViewer = new TableViewer (table);
		table.setHeaderVisible (true);
		table.setLinesVisible (true);
		GridData gd1 = new GridData (GridData.FILL_BOTH);
		// The table asks for 320 pixels of height but can stretch in both directions because of
		// FILL_BOTH.
		gd1.heightHint = 320;			
		table.setLayoutData (gd1);
							
		TableColumn column1 = new TableColumn (table, SWT.SINGLE | SWT.BORDER);
		column1.setText(RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN);
		column1.setWidth(125);

		TableColumn column2 = new TableColumn (table, SWT.SINGLE | SWT.BORDER);
		column2.setText(RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE);
		column2.setWidth(110);

		TableColumn column4 = new TableColumn (table, SWT.SINGLE | SWT.BORDER);
		column4.setText(RoutinesMessages.MQ_COLUMN_PAGE_HEADING_VALUE);
		column4.setWidth(135);

		// Set the table column property names
		String[] columnNames = new String[3];
		columnNames[0] = RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN;
		columnNames[1] = RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE;
		columnNames[2] = RoutinesMessages.MQ_COLUMN_PAGE_HEADING_VALUE;
		// The property names are the same header strings, in the same order as the three columns
		// created above.
		tableViewer.setColumnProperties(columnNames);
		
		// Set the label provider
		ColumnTableLabelProvider tlp = new ColumnTableLabelProvider(true);
		tableViewer.setLabelProvider(tlp);
	
		// Elements are added one at a time in Vector order. An empty Vector gives a table with
		// headers only.
		for(int i=0;i<tableElements.size() ;i++) {				
			tableViewer.add(tableElements.elementAt(i));		
		}	
	}
    
    public void createMessageArea(Composite composite) {
    	
	    // The container's layout is replaced with one column and margins of 20 pixels horizontally
	    // and 10 vertically.
	    GridLayout gridLayout = new GridLayout();
	    gridLayout.numColumns = 1;
    	gridLayout.marginWidth = 20;
    	gridLayout.marginHeight = 10;    	
     	composite.setLayout(gridLayout);
			
		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;
		// A preferred size of 400 by 140 is the starting point, and the text box still grows with
		// the dialog.
		gridData1.widthHint = 400;
		gridData1.heightHint = 140;
			
		// Long messages wrap and scroll vertically, and READ_ONLY stops the user from editing the
		// text.
		Text txtStatement = new Text(composite, SWT.MULTI | SWT.BORDER | 
				SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY);
		txtStatement.setText(msg);
		txtStatement.setLayoutData(gridData1);


   	}
   	
   	
	/**
	 * Adds buttons 
	 */
	protected void createButtonsForButtonBar(Composite parent) {

		// Using CANCEL_ID makes a press run the dialog's cancel handling, which closes it. Passing
		// false keeps it from being the default button.
		btnClose = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CLOSE_LABEL, false);

	}

}
