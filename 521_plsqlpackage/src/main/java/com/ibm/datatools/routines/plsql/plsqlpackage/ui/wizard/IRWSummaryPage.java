package com.ibm.datatools.routines.plsql.plsqlpackage.ui.wizard;

import com.ibm.datatools.common.ui.trace.TraceManager;
import com.ibm.datatools.routines.plsql.plsqlpackage.imports.ImportPackageWizardAssist;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page to permit users to finish the import process if all of the information is correct
 */
public class IRWSummaryPage extends WizardPage {

	// Primary Composite of the page
    protected Composite control;
    
    // Controls for this page
    protected Table tblSummary;

    // Assist class - public methods available for calling other wizard pieces to manage and get data
    private ImportPackageWizardAssist iwa;
    
    // Wizard class - additional protected variables and methods that correspond with the wizard
	private ImportPLSQLPackageWizard iw;
			

	/**
	 * Constructor for the Import Summary Wizard Page
	 * @param name
	 */
	public IRWSummaryPage(String name) {
		// The table rows are filled each time the page is shown, not here.
		super(name);
		this.setTitle(RoutinesMessages.SUMMARYPAGE_TITLE);
		this.setDescription(RoutinesMessages.SUMMARYPAGE_DESC);
	}
	
	/** 
	 * Helper method to save off a reference to the wizard assist class
	 * @param iwa
	 */
	public void initialize (ImportPackageWizardAssist iwa) {
		this.iwa = iwa;
		iw = (ImportPLSQLPackageWizard)this.getWizard();
	}

	public boolean isCurrent() {
		if (isCurrentPage()){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Method to build up the controls to display in the page
	 */
	public void createControl(Composite parent) {
		
		// Set up the primary composite
		this.control =  new Composite(parent, SWT.NONE);
		GridLayout glControl = new GridLayout();
		control.setLayout(glControl);

		//Build up the summary table
		tblSummary = new Table(control, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		
		tblSummary.setLinesVisible(true);
		tblSummary.setHeaderVisible(true);
		GridData gdTable = new GridData();
		// Tiny size hints stop long values from widening the wizard; the fill and grab flags then
		// size the table to the page.
		gdTable.widthHint = 1;
		gdTable.heightHint = 1;
		gdTable.horizontalAlignment = GridData.FILL;
		gdTable.verticalAlignment = GridData.FILL;
		gdTable.grabExcessHorizontalSpace = true;
		gdTable.grabExcessVerticalSpace = true;
		tblSummary.setLayoutData(gdTable);
		
		TableLayout layout = new TableLayout();
		// These 1:3 weights only size the columns the first time; the resize listener below then
		// resets the widths using 1:4.
		layout.addColumnData(new ColumnWeightData(1,true));
		TableColumn colSetting = new TableColumn(tblSummary, SWT.NONE);
		colSetting.setText(RoutinesMessages.SUMMARYPAGE_HEADER1);
		layout.addColumnData(new ColumnWeightData(3,true));
		
		TableColumn colValue = new TableColumn(tblSummary, SWT.NONE);
		colValue.setText(RoutinesMessages.SUMMARYPAGE_HEADER2);
		
		tblSummary.setLayout(layout);
		// Control the expansion of the Results table
		tblSummary.addListener(SWT.Resize, new Listener() {
			public void handleEvent(Event e) {
				// Widths are split by weight, e.g. a 500-pixel table gives 500*1/5=100 and
				// 500*4/5=400 with integer division.
				int columns[] = new int[] { 1, 4 };
				int weightsum = 0;
				for (int i = 0; i < columns.length; i++) {
					weightsum += columns[i];
				}
				TableColumn cols[] = tblSummary.getColumns();
				// Guards against the table having fewer columns than weights.
				int count = Math.min(columns.length, cols.length);

				//Get the current width of the table...
				int tablewidth = tblSummary.getSize().x;
				for (int i = 0; i < count; i++) {
					cols[i].setWidth(tablewidth * columns[i] / weightsum);
				}
			}
		});
		
        // Add help to control
       	PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.summary"); //$NON-NLS-1$	   

		this.setControl(control);
		
	}



	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
	
		if (visible) {
			// Call UI manipulations to prepare the view
			this.updateTable();			
		}
		super.setVisible(visible);
	}
	
	
	private void updateTable(){
		// Skips the update when the page is shown before its controls exist or after they are
		// disposed.
		if (this.tblSummary == null || this.tblSummary.isDisposed()) {
			return;
		}
		
		// Old rows are removed first so repeated visits do not duplicate entries.
		this.tblSummary.removeAll();
		
		ArrayList summaryItemList = getSummaryItems();
		Iterator itSummaryItemList = summaryItemList.iterator();
		while (itSummaryItemList.hasNext()){
			this.createTableItem (this.tblSummary).setText((String[])itSummaryItemList.next());
		}
	}

	private TableItem createTableItem (Table parent){
		TableItem tableItem = new TableItem (parent, SWT.NULL);
		return tableItem;
	}

	
	public void traceSummaryInfo() {

		TraceManager traceManager = RoutinesUIPlugin.getTraceManager();

		// The summary is only built when tracing for the "wizards" category is on.
		if ( traceManager.isTraceable("wizards") ) {

			ArrayList summaryItemList = getSummaryItems();
			traceManager.entering( this.getClass().getName(), "traceSummaryInfo()" );
			
			StringBuffer summary = new StringBuffer( 250 );
			
			Iterator itSummaryItems = summaryItemList.iterator();
			while ( itSummaryItems.hasNext() ){
				String[] item = (String[])itSummaryItems.next();
				summary.append( "\n\t" ).append(item[0]);
				summary.append(" = ").append(item[1]);
			}
			
			traceManager.info( summary.toString() );
	        
			traceManager.exiting( this.getClass().getName(), "traceSummaryInfo()" );
		}
	}
	
	private ArrayList getSummaryItems() {
		// Each entry is a {label, value} pair, used for the two table columns and for the trace
		// lines.
		ArrayList list = new ArrayList();
		
		list.add(new String[] {RoutinesMessages.SUMMARY_TABLE_SOURCEFILE, iwa.getSourceFileName()});
		list.add(new String[] {RoutinesMessages.SUMMARY_TABLE_OBJECTNAME, iwa.getSQLRoutineName()});
		
		return list;
	}

	
}
