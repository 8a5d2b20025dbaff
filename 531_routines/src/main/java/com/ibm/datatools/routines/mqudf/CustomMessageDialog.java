/*
 * Resizable dialog with a single Close button that shows either a three-column table of elements
 * or a read-only block of text. The constructor chosen sets dialogStyle, and createDialogArea
 * reads it to build the table area or the message area. configureShell puts the title on the
 * window.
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

	private  Vector tableElements;
	private String msg;
	private String title;
	private int dialogStyle;
	
	protected Button btnClose;
	/**
	 * Values for dialogStyle: the table constructor selects TABLE and the message constructor
	 * selects MESSAGE.
	 */
	public static int TABLE=1;
	public static int MESSAGE=2;
	
	public CustomMessageDialog(Shell shell, String title, Vector tableElements) {
		super(shell);
		
		// Adds SWT.RESIZE to the default shell style so the user can enlarge the table or the
		// text.
		setShellStyle ( getShellStyle() | SWT.RESIZE );
		this.tableElements = tableElements;
		this.title = title;
		dialogStyle = TABLE;
	}


	public CustomMessageDialog(Shell shell, String title, String message) {
		super(shell);
		
		setShellStyle ( getShellStyle() | SWT.RESIZE );
		dialogStyle=MESSAGE;
		msg = message;
		this.title = title;
	}
	
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(title);
	}
		
	public Control createDialogArea(Composite parent) {

		Composite composite = (Composite) super.createDialogArea(parent);
		// Any other style value leaves the area empty.
		if(dialogStyle==TABLE)
			createTableArea(composite);
		else if(dialogStyle==MESSAGE)
			createMessageArea(composite);
		return composite;
	}
	
	/**
	 * The rows come from tableElements, which must be non-null. Each element is added to the
	 * viewer in order, and ColumnTableLabelProvider draws its cells. The column properties reuse
	 * the header strings in the same order as the columns.
	 */
	public void createTableArea(Composite composite){

		Table table = new Table(composite, SWT.BORDER | SWT.SINGLE);
		TableViewer tableViewer = new TableViewer(table);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData gd = new GridData(GridData.FILL_BOTH);
		// A height hint of 320 pixels gives room for several rows before the table scrolls.
		gd.heightHint=320;
		table.setLayoutData(gd);
		TableColumn nameColumn = new TableColumn(table, SWT.BORDER | SWT.SINGLE);
		nameColumn.setText(RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN);
		nameColumn.setWidth(125);
 
		TableColumn typeColumn = new TableColumn(table, SWT.BORDER | SWT.SINGLE);
		typeColumn.setText(RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE);
		typeColumn.setWidth(110);

		TableColumn valueColumn = new TableColumn(table, SWT.BORDER | SWT.SINGLE);
		valueColumn.setText(RoutinesMessages.MQ_COLUMN_PAGE_HEADING_VALUE);
		valueColumn.setWidth(135);
		
		String[] columnProperties = new String[3];
		columnProperties[0] = RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN;
		columnProperties[1] = RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE;
		columnProperties[2] = RoutinesMessages.MQ_COLUMN_PAGE_HEADING_VALUE;
		tableViewer.setColumnProperties(columnProperties);

		ColumnTableLabelProvider tlp= new ColumnTableLabelProvider(true);
		tableViewer.setLabelProvider(tlp);
		for (int i=0; i< tableElements.size(); i++){
			tableViewer.add(tableElements.elementAt(i));
		}
		
	}
	
	public void createMessageArea(Composite composite){

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.marginWidth = 20;
		gridLayout.marginHeight = 10;
		
		// Replaces the layout of the composite from the superclass with a single-column grid that
		// has wider side margins.
		composite.setLayout(gridLayout);
		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;
		gridData1.widthHint = 400;
		gridData1.heightHint = 140;
		Text txtStatement = new Text(composite, SWT.MULTI
				|  SWT.READ_ONLY
				| SWT.WRAP
				| SWT.V_SCROLL 
				| SWT.BORDER);
		// msg must be non-null here, because SWT's Text.setText rejects null with an
		// IllegalArgumentException.
		txtStatement.setText(msg);
		txtStatement.setLayoutData(gridData1);
		
	}

	protected void createButtonsForButtonBar(Composite parent) {
		
	      // Only one button is created. It uses the CANCEL id, so pressing it closes the dialog
	      // through the standard cancel path with CANCEL as the return code.
	      btnClose = createButton(parent, CANCEL, IDialogConstants.CLOSE_LABEL,
	                false);


	}
	
}
