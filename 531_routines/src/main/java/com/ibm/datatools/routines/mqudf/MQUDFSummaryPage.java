/*
 * Shows a read-only summary of every choice made in the MQ UDF wizard before the routine is
 * created. The page builds two tables, one for option name and value pairs and one for column
 * names and data types. Both tables are rebuilt each time the page becomes visible, by pulling
 * summary rows and column parameters from the wizard's other pages. A Show SQL button displays
 * statement text obtained from the wizard's UDF manager.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.mqudf.table.ColumnTableElement;
import com.ibm.datatools.routines.mqudf.table.ColumnTableLabelProvider;
import com.ibm.datatools.routines.mqudf.table.SummaryTableElement;
import com.ibm.datatools.routines.mqudf.table.SummaryTableLabelProvider;

import java.util.Vector;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

public class MQUDFSummaryPage extends WizardPage implements Listener {

	private Button showSqlPB;
	
	private Table summaryTable;
	private Table columnTable;
	private TableColumn nameColumn;
	private TableColumn valueColumn;
	
	private TableColumn columnNameColumn;
	private TableColumn columnValueColumn;
	
	private TableViewer summaryTableViewer;
	private TableViewer columnTableViewer;
	
	
	public MQUDFSummaryPage(String name) {
		super(name);

		setTitle(RoutinesMessages.MQ_SUMMARY_PAGE_TITLE);
		setDescription(RoutinesMessages.MQ_SUMMARY_PAGE_DESCRIPTION);
	}
	
	
	
	public void createControl(Composite parent) {

    	
		Composite page = new Composite(parent, SWT.NONE);
		
		// set the infopop
		PlatformUI.getWorkbench().getHelpSystem().setHelp(page, "com.ibm.datatools.routines.infopop.mqcreatewiz_summary"); //$NON-NLS-1$
		
		// Set the layout for this composite
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		page.setLayout(gl);
		page.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Label instrLabel = new Label(page, SWT.WRAP | SWT.LEFT);
		instrLabel.setText(RoutinesMessages.MQ_SUMMARY_PAGE_OPTIONS);
		GridData instrData = new GridData();
		instrData.heightHint = 70;
		instrData.widthHint = 450;
		instrLabel.setLayoutData(instrData);
		
		
		// Option table and its viewer. SummaryTableLabelProvider turns each SummaryTableElement
		// added in createSummary into the two cell texts.
		summaryTable = new Table(page, SWT.SINGLE | SWT.BORDER);
		summaryTableViewer = new TableViewer(summaryTable);
		
		summaryTable.setHeaderVisible(true);
		summaryTable.setLinesVisible(true);
		GridData gd = new GridData(GridData.FILL_BOTH);
		summaryTable.setLayoutData(gd);
		
		nameColumn = new TableColumn(summaryTable, SWT.SINGLE | SWT.BORDER);
		nameColumn.setText(RoutinesMessages.MQ_SUMMARY_PAGE_OPTNAME);
		nameColumn.setWidth(225);
		
		valueColumn = new TableColumn(summaryTable, SWT.SINGLE | SWT.BORDER);
		valueColumn.setText(RoutinesMessages.MQ_SUMMARY_PAGE_OPTVALUE);
		valueColumn.setWidth(225);
		
		// Viewer column properties reuse the header texts, in the same order as the columns.
		String[] columnProperties = new String[]{RoutinesMessages.MQ_SUMMARY_PAGE_OPTNAME,RoutinesMessages.MQ_SUMMARY_PAGE_OPTVALUE};
		summaryTableViewer.setColumnProperties(columnProperties);
		
		SummaryTableLabelProvider slp = new SummaryTableLabelProvider();
		summaryTableViewer.setLabelProvider(slp);
		

		// first empty line
		new Label(page, SWT.NONE);
		// second line with label only
		new Label(page,SWT.NONE).setText(RoutinesMessages.MQ_SUMMARY_PAGE_COLUMNS);
		
		// Second table, listing the UDF's columns; ColumnTableLabelProvider supplies its cell
		// texts from ColumnTableElement items.
		columnTable = new Table(page, SWT.SINGLE | SWT.BORDER);
		columnTableViewer = new TableViewer(columnTable);
		
		columnTable.setHeaderVisible(true);
		columnTable.setLinesVisible(true);
		gd = new GridData(GridData.FILL_BOTH);
		columnTable.setLayoutData(gd);
		
		columnNameColumn = new TableColumn(columnTable, SWT.SINGLE | SWT.BORDER);
		columnNameColumn.setText(RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN);
		columnNameColumn.setWidth(225);
		
		columnValueColumn = new TableColumn(columnTable, SWT.SINGLE | SWT.BORDER);
		columnValueColumn.setText(RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE);
		columnValueColumn.setWidth(225);
		
        String[] columnProperties2 = new String[]{RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN,RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE};
        columnTableViewer.setColumnProperties(columnProperties2);
		
		ColumnTableLabelProvider clp = new ColumnTableLabelProvider();
		columnTableViewer.setLabelProvider(clp);
		
		// Right-aligned push button whose selection is handled by handleEvent.
		showSqlPB = new Button(page, SWT.PUSH);
		showSqlPB.setText(RoutinesMessages.MQ_SUMMARY_PAGE_SHOWSQL);
		showSqlPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		showSqlPB.addListener(SWT.Selection, this);
		showSqlPB.setToolTipText(RoutinesMessages.TT_MQ_SUMMARYPAGE_SHOWSQL);
		
		setPageComplete(true);
		setErrorMessage(null);
		setControl(page);
	}
	
	
	
	/**
	 * Rebuilding before super.setVisible means that each time the page is shown, the tables
	 * reflect the current state of the other pages, including changes made after going back.
	 */
	public void setVisible(boolean visible) {

		if(visible)
			createSummary();
		
		super.setVisible(visible);
	}	
	
	
	/**
	 * Rebuilds both tables from scratch. Summary rows are concatenated in a fixed order: UDF
	 * selection page, name page, database name, upper-cased schema name, source page, message
	 * page, then options page.
	 */
	protected void createSummary() {

		MQUDFWizard mqwiz = (MQUDFWizard)getWizard();
		
		// Drops the rows from any earlier visit so they are not shown twice.
		summaryTable.removeAll();

		Vector summary = new Vector();
		
		summary.addAll(mqwiz.getUdfSelectPage().getSummaryData());
		summary.addAll(mqwiz.getNamePage().getSummaryData());
		Vector data = new Vector();
		// get Database and schema here
		data.add(new SummaryTableElement(
				RoutinesMessages.STARTPAGE_SCHEMA_LBL_DATABASE, 
				mqwiz.getConnectionInfo().getDatabaseName()));
		data.add(new SummaryTableElement(
				RoutinesMessages.STARTPAGE_SCHEMA_LBL_SCHEMA, 
				MQUDFWizard.toUpperFormat(mqwiz.getSchemaName())));
		summary.addAll(data);

		
		summary.addAll(mqwiz.getSourcePage().getSummaryData());
		summary.addAll(mqwiz.getMessagePage().getSummaryData());
		summary.addAll(mqwiz.getOptionsPage().getSummaryData());
		
		
		// Rows are added one at a time in the order collected above, which is the order shown.
		for(int i=0;i<summary.size();i++){
			summaryTableViewer.add(summary.elementAt(i));
		}
		
		// Empties the column viewer by removing its first element until getElementAt(0) returns
		// null. Any exception stops the loop silently and leaves the remaining rows.
		try {
		    Object element = columnTableViewer.getElementAt(0);
		    while (element != null) {
		        columnTableViewer.remove((ColumnTableElement)element);
		        element = columnTableViewer.getElementAt(0);    
		    }
		} 
		catch (Exception e) {
		    
		}
		
		Vector col;
		// Each element of the column page's vector is cast to RoutineParameter and wrapped in a
		// ColumnTableElement, so that vector must hold only RoutineParameter objects.
		col = ((MQUDFWizard)getWizard()).getColumnPage().getTableElements();
		
		for (int i = 0; i < col.size(); i++)
		{
			columnTableViewer.add(new ColumnTableElement((RoutineParameter)col.elementAt(i)));
		}
		
	}
	
	
	public void handleEvent(Event source) {
		
		// Passes the wizard's current MQ UDF info to the UDF manager's getUdfCreateStmtsForDisplay
		// and shows the returned text in a modal information dialog.
		if(source.widget == showSqlPB) {
		
			MessageDialog.openInformation(getShell(),RoutinesMessages.MQ_SUMMARY_PAGE_DIALOG, ((MQUDFWizard)getWizard()).getUdfManager().getUdfCreateStmtsForDisplay(((MQUDFWizard)getWizard()).getMQUDFInfo()));
		}	
	}
	
	
	
	public void traceSummaryInfo() {}
}
