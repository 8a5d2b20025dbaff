/*
 * Shows the chosen import settings as a read-only two-column table of label and value on a wizard
 * page, and can also write them to the plugin trace. initialize must run first to supply the
 * ImportWizardAssist that getSummaryItems reads. Each time the page is shown, setVisible rebuilds
 * the table from that list. traceSummaryInfo formats the same list as "label = value" lines.
 * Column widths start from TableLayout weights, and a resize listener then sets them in proportion
 * to the table width.
 */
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

public class IRWSummaryPage extends WizardPage {
	protected Composite control;
	// Table widget to contain the summary information
	protected Table tblSummary;
	
	/**
	 * Holds the source of every value in the summary. It stays null until initialize runs, so
	 * building the table or the trace before then throws a NullPointerException.
	 */
	private ImportWizardAssist iwa;
	private ImportRoutineWizard iw;
	
	
	// Initial table contents - Java routine
	private String[] initialJavaKeys = { "SourceFile",  "Method",  "Name",  "Debug",  "Build",  "Overwrite" };
	
	// Initial table contents - SQL routine
	private String[] initialSQLKeys = { "SourceFile",  "Method",  "Name",  "Debug",  "Build",  "Overwrite" };
	
	public IRWSummaryPage(String pageName) {
		super(pageName);
		setTitle( RoutinesMessages.SUMMARYPAGE_TITLE);
		setDescription( RoutinesMessages.SUMMARYPAGE_DESC);
	}
	
	public void initialize( ImportWizardAssist iwa) {
		this.iwa = iwa;
		// The cast throws a ClassCastException if this page is added to a wizard that is not an
		// ImportRoutineWizard.
		iw = (ImportRoutineWizard) getWizard();
	}
	
	public boolean isCurrent() {
		return isCurrentPage();
	}
	
	public void createControl( Composite parent) {
		control = new Composite( parent, SWT.NONE);
		GridLayout glControl = new GridLayout();
		control.setLayout( glControl);
		// Property table widget - with header, no multiselect, full-row selection
		tblSummary = new Table( control, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tblSummary.setLinesVisible( true);
		tblSummary.setHeaderVisible( true);
		GridData gdTable = new GridData();
		// Tiny size hints stop the row contents from setting the page's preferred size, so the
		// table only takes the space that the fill and grab settings give it.
		gdTable.widthHint = 1;
		gdTable.heightHint = 1;
		gdTable.horizontalAlignment = GridData.FILL;
		gdTable.verticalAlignment = GridData.FILL;
		gdTable.grabExcessHorizontalSpace = true;
		gdTable.grabExcessVerticalSpace = true;
		tblSummary.setLayoutData( gdTable);
		
		// Column headings;
		TableLayout layout = new TableLayout();
		// These 1:3 weights size the columns at first layout. Any later resize event replaces them
		// with the 1:4 split computed in the listener below.
		layout.addColumnData( new ColumnWeightData( 1,true));
		TableColumn colSetting = new TableColumn(tblSummary, SWT.NONE);
		colSetting.setText( RoutinesMessages.SUMMARYPAGE_HEADER1);
		layout.addColumnData( new ColumnWeightData( 3,true));
		TableColumn colValue = new TableColumn(tblSummary, SWT.NONE);
		colValue.setText( RoutinesMessages.SUMMARYPAGE_HEADER2);
		tblSummary.setLayout( layout);
		
		// re-size columns proportionally when the table's width changes
		tblSummary.addListener( SWT.Resize, new Listener() {
			@Override
			public void handleEvent( Event e) {
				// Worked example: a width of 500 gives a weight sum of 5, so the columns get 100
				// and 400. Integer division drops remainders, so a width of 503 gives 100 and 402.
				int[] weights = { 1, 4 };
				// total the weights
				int weightsum = 0;
				for ( int i = 0; i < weights.length; i++ )
					weightsum += weights[i];
				TableColumn[] cols = tblSummary.getColumns();
				// set the column widths based on their weights
				int count = Math.min( weights.length,cols.length);
				int tablewidth = tblSummary.getSize().x;
				for ( int i = 0; i < count; i++ )
					cols[i].setWidth( (tablewidth * weights[i]) / weightsum);
			}
		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp( control,"com.ibm.datatools.routines.infopop.summary");
		setControl( control);
	}

	@Override
	public void setVisible( boolean visible) {
		// The rows are rebuilt only when the page is shown, so settings changed on earlier pages
		// appear after the user goes back and returns.
		if ( visible )
			updateTable();
			
		super.setVisible( visible);
	}


	
	// Refresh the tabledata
	private void updateTable() {
		// Skips the update before createControl has run or after the widget is disposed.
		if ( tblSummary == null || tblSummary.isDisposed() )
			return;
		// Clears the old rows first so that repeated visits do not pile up duplicates.
		tblSummary.removeAll();
		ArrayList summaryItemList = getSummaryItems();
		Iterator itSummaryItemList = summaryItemList.iterator();
		// Each entry is a two-string array, label then value, and setText spreads it across the
		// two columns.
		while ( itSummaryItemList.hasNext() )
			// Create item and set its text, broken down into two cols
			createTableItem( tblSummary).setText( (String[]) itSummaryItemList.next() );
	}
	
	private TableItem createTableItem( Table parent) {
		return new TableItem( parent, SWT.NONE);
	}
	
	/**
	 * Trace the "summary" - the data as presented on the table
	 */
	public void traceSummaryInfo() {
		TraceManager traceManager = RoutinesPlugin.getTraceManager();
		// The list is built and formatted only when the "wizards" trace category is enabled.
		if ( traceManager.isTraceable("wizards")) {
			ArrayList summaryItemList = getSummaryItems();
			traceManager.entering( getClass().getName(),
				"traceSummaryInfo()");
			StringBuffer summary = new StringBuffer( 250);
			Iterator itSummaryItems = summaryItemList.iterator();
			while ( itSummaryItems.hasNext() ) {
				String[] item = (String[]) itSummaryItems.next();
				// Reads only the first two strings of each entry, so every entry must have at
				// least two elements.
				summary.append( "\n\t" ).append( item[0]);
				summary.append( " = " ).append( item[1]);
			}
			traceManager.info( summary.toString());
			traceManager.exiting( getClass().getName(),
				"traceSummaryInfo()");
		}
	}
	
	/**
	 * Builds the rows in a fixed order: source file and routine name, then debug, build and
	 * overwrite as true or false messages. For an XMI import the last three are left out, so the
	 * list has either 2 or 5 rows.
	 */
	private ArrayList getSummaryItems() {
		ArrayList list = new ArrayList();
		// Source file name:
		list.add( new String[] {
				RoutinesMessages.SUMMARY_TABLE_SOURCEFILE,
				iwa.getSourceFileName()
			}
		);
		// Routine name:
		list.add( new String[] {
				RoutinesMessages.SUMMARY_TABLE_OBJECTNAME,
				iwa.getSQLRoutineName()
			}
		);
		// Other options only when not importing from an XMI file
		if ( ! ( iwa.isImportFromXMIFile()) ) {
			// Debug:
			if ( iwa.isEnableDebug() )
				list.add( new String[] {
						RoutinesMessages.SUMMARY_TABLE_DEBUG,
						RoutinesMessages.SUMMARY_TABLE_OPTION_TRUE_VALUE
					}
				);
			else 
				list.add( new String[] {
						RoutinesMessages.SUMMARY_TABLE_DEBUG,
						RoutinesMessages.SUMMARY_TABLE_OPTION_FALSE_VALUE
				}
			);
			// build:
			if ( iwa.isBuild() )
				list.add( new String[] {
						RoutinesMessages.SUMMARY_TABLE_BUILD,
						RoutinesMessages.SUMMARY_TABLE_OPTION_TRUE_VALUE
					}
				);
			else 
				list.add( new String[] {
						RoutinesMessages.SUMMARY_TABLE_BUILD,
						RoutinesMessages.SUMMARY_TABLE_OPTION_FALSE_VALUE
				}
			);
			
			// overwrite existing:
			if ( iwa.isReplaceExisting() )
				list.add( new String[] {
						RoutinesMessages.SUMMARY_TABLE_OVERWRITE,
						RoutinesMessages.SUMMARY_TABLE_OPTION_TRUE_VALUE
					}
				);
			else 
				list.add( new String[] {
						RoutinesMessages.SUMMARY_TABLE_OVERWRITE,
						RoutinesMessages.SUMMARY_TABLE_OPTION_FALSE_VALUE
				}
			);
		}
		return list;
	}
	
}
