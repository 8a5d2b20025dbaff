package com.ibm.datatools.routines.ui.importwizard;

import com.ibm.datatools.common.ui.trace.TraceManager;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.imports.ImportWizardAssist;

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
 * The page in the import stored procedure/UDF wizard where the source parameters
 * are displayed for user to review.
 * 
 */
public class IRWSummaryPage extends WizardPage {
	protected Composite control;	
	protected Table tblSummary;
	
	private ImportWizardAssist iwa;
	private ImportRoutineWizard iw; // just for easy access to the wizard instance for handling data, page flipping, etc..
	
	/**
	 * These key lists are not read anywhere in this class. The summary rows come from
	 * getSummaryItems.
	 */
	@SuppressWarnings("unused")
	private String[] initialJavaKeys = new String[] {
			"SourceFile", //$NON-NLS-1$
			"Method", //$NON-NLS-1$
			"Name", //$NON-NLS-1$
			"Debug", //$NON-NLS-1$
			"Build", //$NON-NLS-1$
			"Overwrite" //$NON-NLS-1$
	};	
	@SuppressWarnings("unused")
	private String[] initialSQLKeys = new String[] {
			"SourceFile", //$NON-NLS-1$
			"Method", //$NON-NLS-1$
			"Name", //$NON-NLS-1$
			"Debug", //$NON-NLS-1$
			"Build", //$NON-NLS-1$
			"Overwrite" //$NON-NLS-1$
    };
	
	public IRWSummaryPage(String name) {
		super(name);
		
		setTitle(RoutinesMessages.SUMMARYPAGE_TITLE);
		setDescription(RoutinesMessages.SUMMARYPAGE_DESC);
	}
	
	/**
	 * Initializes the summary page with its parent wizard and the corresponding
	 * <code>ImportWizardAssist</code> object
	 * @param iwa the <code>ImportWizardAssist</code> object
	 */
	public void initialize(ImportWizardAssist iwa) {
		this.iwa = iwa;
		iw = (ImportRoutineWizard) getWizard();
	}
	
	/**
	 * Returns true if this page is the currently active one
	 * @return true if this page is the currently active one
	 */
	public boolean isCurrent() {
		return isCurrentPage();
	}
	
	/**
	 * Creates the SWT control for this wizard page.
	 * @param parent the parent control
	 */
	public void createControl(Composite parent) {
		control = new Composite(parent, SWT.NONE);
		
		GridLayout glControl = new GridLayout();
		control.setLayout(glControl);
		
		tblSummary = new Table(control, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tblSummary.setLinesVisible(true);
		tblSummary.setHeaderVisible(true);
		GridData gdTable = new GridData();
		// A 1x1 hint stops the table's content from enlarging the page. FILL together with grab
		// lets the table take up the free space instead.
		gdTable.widthHint = 1;
		gdTable.heightHint = 1;
		gdTable.horizontalAlignment = GridData.FILL;
		gdTable.verticalAlignment = GridData.FILL;
		gdTable.grabExcessHorizontalSpace = true;
		gdTable.grabExcessVerticalSpace = true;
		tblSummary.setLayoutData(gdTable);
		
        TableLayout layout = new TableLayout();
        // The TableLayout weights are 1:3, but the resize listener sets the widths itself at 1:4.
        layout.addColumnData(new ColumnWeightData(1, true));
        TableColumn colSetting = new TableColumn(tblSummary, SWT.NONE);
        colSetting.setText(RoutinesMessages.SUMMARYPAGE_HEADER1);
        layout.addColumnData(new ColumnWeightData(3, true));
        TableColumn colValue = new TableColumn(tblSummary, SWT.NONE);
        colValue.setText(RoutinesMessages.SUMMARYPAGE_HEADER2);
        tblSummary.setLayout(layout);
        tblSummary.addListener(SWT.Resize, new Listener() {
	            public void handleEvent(Event e) {
	                // Each column width is tableWidth * weight / sum, truncated. For example, a
	                // 500-pixel table gives 100 and 400. Only as many columns as there are weights
	                // are resized.
	                int[] weights = new int[] {1, 4};
	                
	                int weightsum = 0;
	                for(int i=0; i<weights.length; i++)
	                    weightsum += weights[i];
	                
	                TableColumn[] cols = tblSummary.getColumns();
	                int count = Math.min(weights.length, cols.length);
	                int tablewidth = tblSummary.getSize().x;
	                for(int i=0; i<count; i++)
	                    cols[i].setWidth((tablewidth*weights[i])/weightsum);
	            }
        });
		
		// Infopop
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.summary"); //$NON-NLS-1$

		setControl(control);
	}

	/**
	 * Displays the data in the wizard page.
	 * @param visible flag indicating whether this wizard page is visible
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			// The rows are rebuilt every time the page is shown, so they match choices made on
			// earlier pages.
			updateTable();
		}
		super.setVisible(visible);
	}

	/*
	 * Updates this table with current list of summary items.
	 */
	private void updateTable() {
		// The method does nothing before createControl has run or after the table is disposed.
		if (tblSummary == null || tblSummary.isDisposed())
			return;
		
		// clear out the current summary table items
		tblSummary.removeAll();
		
        ArrayList summaryItemList = getSummaryItems(); 

		Iterator itSummaryItemList = summaryItemList.iterator();
		while (itSummaryItemList.hasNext())
			createTableItem(tblSummary).setText((String[])itSummaryItemList.next());
	}

	private TableItem createTableItem(Table parent) {
		TableItem ti = new TableItem(parent, SWT.NONE);
		return ti;
	}

	/**
	 * Traces the summary information if the wizards component of Data Tools Framework tracing 
	 * is enabled.
	 */
	public void traceSummaryInfo() {
		TraceManager traceManager = RoutinesPlugin.getTraceManager();
		// The summary is built only when "wizards" tracing is on, so nothing is computed
		// otherwise.
		if( traceManager.isTraceable( "wizards" ) ) { //$NON-NLS-1$

	        ArrayList summaryItemList = getSummaryItems();
			// Now write out these options
			traceManager.entering(getClass().getName(), "traceSummaryInfo()"); //$NON-NLS-1$

			StringBuffer summary = new StringBuffer(250);
			Iterator itSummaryItems = summaryItemList.iterator();
			while (itSummaryItems.hasNext()){
				String[] item = ((String[])itSummaryItems.next());
                // Each row is a two-element array, label then value. The trace writes one
                // tab-indented "label = value" line per row.
                summary.append("\n\t").append(item[0]); //$NON-NLS-1$
                summary.append(" = ").append(item[1]); //$NON-NLS-1$
			}
			traceManager.info(summary.toString());
			traceManager.exiting(getClass().getName(), "traceSummaryInfo()"); //$NON-NLS-1$
		}
	}

	/**
	 * Derives the list of all the summary items to be displayed in this wizard page.
	 * @return list of all the summary items
	 */
	private ArrayList getSummaryItems() {
		// The row order is source file, object name, debug, build, overwrite. The flag rows always
		// show the true or false message, never a raw boolean.
		ArrayList list = new ArrayList();
		
        list.add(new String[] {RoutinesMessages.SUMMARY_TABLE_SOURCEFILE, iwa.getSourceFileName()});
		list.add(new String[] {RoutinesMessages.SUMMARY_TABLE_OBJECTNAME, iwa.getNewRoutineName()});
			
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
        
        return list;
    }
}
