/*
 * Shows a wizard page with a two-column table that summarizes the import settings held by an
 * ImportWizardAssist. getSummaryItems builds the label/value rows. updateTable loads them into the
 * table each time the page becomes visible, and traceSummaryInfo writes them to the trace log.
 * initialize must be called before either of these, since both read the assist object it stores.
 */
package com.ibm.datatools.routines.ui.imports;

import com.ibm.datatools.routines.imports.ImportWizardAssist;
import com.ibm.datatools.common.ui.trace.TraceManager;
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

public class IRWSummaryPage extends WizardPage
{	
	protected Composite control;
	
	protected Table tblSummary;
	
	/**
	 * Source of every value shown; set by initialize and read again on each table refresh and
	 * trace.
	 */
	private ImportWizardAssist iwa;
	
	private ImportRoutineWizard iw;

    //method info keys to show in import wizard
    private String [] initialJavaKeys = {"SourceFile", "Method", "Name", "Debug","Build", "Overwrite"};
    private String [] initialSQLKeys = {"SourceFile","Method", "Name", "Debug","Build", "Overwrite"}; 
    
	public IRWSummaryPage(String pageName)
	{
		super(pageName);
		setTitle(RoutinesMessages.SUMMARYPAGE_TITLE);
		setDescription(RoutinesMessages.SUMMARYPAGE_DESC);
	}
		
	public void initialize(ImportWizardAssist iwa) 
	{
		this.iwa = iwa;
		// getWizard returns the owning wizard, so this cast throws ClassCastException unless the
		// page was added to an ImportRoutineWizard.
		iw = (ImportRoutineWizard)getWizard();
	}
	
	public boolean isCurrent()
	{
		return isCurrentPage();
	}
	
	public void createControl(Composite parent){
		control = new Composite(parent, SWT.NONE);
		GridLayout glControl = new GridLayout();
		control.setLayout(glControl);
		
		tblSummary = new Table(control, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		tblSummary.setLinesVisible (true);
		tblSummary.setHeaderVisible (true);
		
		// Width and height hints of 1 keep the table's preferred size tiny, so its size comes from
		// the space it grabs rather than from its rows.
		GridData gdTable = new GridData();
		gdTable.widthHint = 1;
		gdTable.heightHint = 1;
		gdTable.horizontalAlignment = 4;
		gdTable.verticalAlignment = 4;
		gdTable.grabExcessHorizontalSpace = true;
		gdTable.grabExcessVerticalSpace = true;
		tblSummary.setLayoutData(gdTable);
		
		TableLayout layout = new TableLayout();
		layout.addColumnData(new ColumnWeightData(1, true));
		TableColumn colSetting = new TableColumn(tblSummary, SWT.NONE);
		colSetting.setText(RoutinesMessages.SUMMARYPAGE_HEADER1);
		layout.addColumnData(new ColumnWeightData(3, true));
		TableColumn colValue = new TableColumn(tblSummary, SWT.NONE);
		colValue.setText(RoutinesMessages.SUMMARYPAGE_HEADER2);
		
	    tblSummary.setLayout(layout);
	    
	    // On every resize the table's current width is split between the columns in a 1:4 ratio.
	    // For a width of 503 the weight sum is 5, giving 503*1/5 = 100 and 503*4/5 = 402 pixels;
	    // the pixel lost to integer division stays unused.
	    tblSummary.addListener (SWT.Resize, new Listener () {
		    public void handleEvent (Event e) {
		      int[] weights = new int[] {1, 4};
		      int weightsum = 0;
		  	  for(int i = 0; i < weights.length; i++)
		  		  weightsum += weights[i];
		      TableColumn[] cols = tblSummary.getColumns ();
		      // count keeps the loop from indexing past either the weights or the columns array.
		      int count = Math.min(weights.length, cols.length);
		      int tablewidth = tblSummary.getSize().x;
		      for (int i=0; i<count; i++) cols[i].setWidth(tablewidth*weights[i]/weightsum);
		    }
		  });
	    
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.summary");
		setControl(control);
	}
	
	public void setVisible(boolean visible)
	{
		// Refreshing before the superclass shows the page means each visit reflects the choices
		// currently in the assist object.
		if (visible)
			updateTable();
		super.setVisible(visible);
	}
	
	private void updateTable() 
	{
		// The guard skips the refresh when createControl has not run yet or the table is disposed.
		// removeAll drops the previous visit's rows so they are not duplicated.
		if (tblSummary != null && !tblSummary.isDisposed()) 
		{	
			tblSummary.removeAll();			
			ArrayList summaryItemList = getSummaryItems();
			Iterator itSummaryItemList = summaryItemList.iterator();
			while (itSummaryItemList.hasNext()) {
				createTableItem(tblSummary).setText((String[])itSummaryItemList.next());
			}	
		}
	}
	
	private TableItem createTableItem(Table parent) {
		return new TableItem (parent, SWT.NONE);
	}
	/*
	 * Logs the contents of the summary page
	 */
	public void traceSummaryInfo() 
	{
		TraceManager traceManager = RoutinesUIPlugin.getTraceManager();
		// The summary is only built when the wizards trace option is on, so ordinary runs skip the
		// work.
		if (traceManager.isTraceable("wizards"))
		{
			ArrayList summaryItemList = getSummaryItems();
			traceManager.entering(getClass().getName(), "traceSummaryInfo()");
			
			StringBuffer summary = new StringBuffer(250);
			for (Iterator itSummaryItems = summaryItemList.iterator(); itSummaryItems.hasNext();) {
				String[] item = (String[])itSummaryItems.next();
				// Each row becomes a new tab-indented line of the form label = value.
				summary.append("\n\t").append(item[0]); //$NON-NLS-1$
				summary.append(" = ").append(item[1]); //$NON-NLS-1$
			}
			traceManager.info(summary.toString());
			traceManager.exiting(getClass().getName(), "traceSummaryInfo()");
		}
	}
	
	/**
	 * Each entry is a String[2] holding the label and then the value, the shape both updateTable
	 * and traceSummaryInfo expect.
	 */
	private ArrayList getSummaryItems()
	{
		ArrayList list = new ArrayList();
		list.add(new String[] {RoutinesMessages.SUMMARY_TABLE_SOURCEFILE, iwa.getSourceFileName()});
		list.add(new String[] {RoutinesMessages.SUMMARY_TABLE_OBJECTNAME, iwa.getSQLRoutineName()});
		// An import from an XMI file shows only the source file and name rows. Any other import
		// adds debug, build and overwrite rows, each shown with the true or false option text, for
		// five rows in all.
		if (!iwa.isImportFromXMIFile() ){
			if (iwa.isEnableDebug())
				list.add(new String[] {RoutinesMessages.SUMMARY_TABLE_DEBUG, RoutinesMessages.SUMMARY_TABLE_OPTION_TRUE_VALUE});
			else
				list.add(new String[] {RoutinesMessages.SUMMARY_TABLE_DEBUG, RoutinesMessages.SUMMARY_TABLE_OPTION_FALSE_VALUE});
			
			if (iwa.isBuild())
				list.add(new String[] {RoutinesMessages.SUMMARY_TABLE_BUILD, RoutinesMessages.SUMMARY_TABLE_OPTION_TRUE_VALUE});
			else
				list.add(new String[] {RoutinesMessages.SUMMARY_TABLE_BUILD, RoutinesMessages.SUMMARY_TABLE_OPTION_FALSE_VALUE});
			
			if (iwa.isReplaceExisting())
				list.add(new String[] {RoutinesMessages.SUMMARY_TABLE_OVERWRITE, RoutinesMessages.SUMMARY_TABLE_OPTION_TRUE_VALUE});
			else
				list.add(new String[] {RoutinesMessages.SUMMARY_TABLE_OVERWRITE, RoutinesMessages.SUMMARY_TABLE_OPTION_FALSE_VALUE});
		}
		return list;
	}
}
