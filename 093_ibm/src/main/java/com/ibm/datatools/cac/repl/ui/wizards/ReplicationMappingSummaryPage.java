/*
 * Shows a read-only table with one row per object being added to a subscription, listing its name,
 * the chosen apply type and the log position. initializeContent rebuilds the rows when the control
 * is created and again each time the page becomes visible. It pulls the apply type, log position
 * and either the DBD map or the DSN list from the enclosing ReplicationMappingsWizard, so changes
 * made on earlier pages appear here. The content provider ignores the viewer input and returns the
 * cols field, and the label provider maps column indexes 0 to 2 onto SummaryColumn getters.
 */
package com.ibm.datatools.cac.repl.ui.wizards;

import com.ibm.datatools.cac.common.AutoResizeTableLayout;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.CDAResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class ReplicationMappingSummaryPage extends WizardPageWithHelp{
	public static final String WIZARD_PAGE_ID = "com.ibm.datatools.cac.repl.ui.wizards.replicationMappingSummaryPage"; //$NON-NLS-1$
	private static final String WIZARD_PAGE_HELP_ID_I2I = "add_replication_mappings_summary_i2i"; //$NON-NLS-1$
	private static final String WIZARD_PAGE_HELP_ID_V2V = "add_replication_mappings_summary_v2v"; //$NON-NLS-1$
	
	private TableViewer 		tableViewer;
	private Table  				table;
	private TableColumn 		nameColumn;	
	                       		
	private TableColumn 		applyTypeColumn;	
	private TableColumn 		logPositionColumn;
	
	/**
	 * Replaced with a new list on every initializeContent call. ContentProvider reads this field
	 * directly rather than the viewer input.
	 */
	private ArrayList<SummaryColumn> cols = new ArrayList<SummaryColumn>();
	
	private Subscription		subscription;
	/**
	 * Create the wizard page.
	 */
	public ReplicationMappingSummaryPage(Subscription sub) {
		// sub type 2 maps DBDs, sub type 3 maps data set names
		super(WIZARD_PAGE_ID, sub.getSourceSub().getSubType()==2?WIZARD_PAGE_HELP_ID_I2I:WIZARD_PAGE_HELP_ID_V2V);
		setTitle(Messages.REPLICATION_MAPPINGS_SUMMARY_TITLE);
		setDescription(Messages.REPLICATION_MAPPINGS_SUMMARY_DESCRIPTION);
		setImageDescriptor(CDAResources.getImageDescriptor("icons/wizard_mapping.gif")); //$NON-NLS-1$
		
		// Kept so initializeContent can choose between the DBD map and the DSN list by source sub
		// type.
		subscription = sub;
	}

	/**
	 * Create contents of the wizard.
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout gridLayout = new GridLayout();
		container.setLayout(gridLayout);
		setControl(container);

		tableViewer = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER);
	    tableViewer.setLabelProvider(new TableLabelProvider());
		tableViewer.setContentProvider(new ContentProvider());
		table = tableViewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		GridData tableGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		table.setLayoutData(tableGridData);
		
        nameColumn = new TableColumn(table,SWT.NONE);
		nameColumn.setText(Messages.REPLICATION_MAPPINGS_SUMMARY_NAME);
		nameColumn.setAlignment(SWT.LEFT);
		
		applyTypeColumn = new TableColumn(table,SWT.NONE);
		applyTypeColumn.setText(Messages.REPLICATION_MAPPINGS_SUMMARY_APPLY_TYPE);
		
		logPositionColumn = new TableColumn(table,SWT.NONE);
		logPositionColumn.setText(Messages.REPLICATION_MAPPINGS_SUMMARY_LOG_POSITION);
		
		AutoResizeTableLayout tableLayout = new AutoResizeTableLayout();
		// Weights of 25, 25 and 50 with minimum widths of 15, 15 and 50 pixels. They apply in
		// creation order, so they must stay aligned with the columns above and with the indexes in
		// getColumnText.
		tableLayout.addColumnData(new ColumnWeightData(25, 15, true));
		tableLayout.addColumnData(new ColumnWeightData(25, 15, true));
		tableLayout.addColumnData(new ColumnWeightData(50, 50, true));
		table.setLayout(tableLayout);
		
		// Runs once here and again from setVisible. The casts inside require the page's wizard to
		// be a ReplicationMappingsWizard.
		initializeContent();
	}
	/**
	 * Method to initialize content (when user "goes back" to the page)
	 */
	private void initializeContent(){
		cols = new ArrayList<SummaryColumn>();
		// Any apply type other than the adaptive literal is displayed as standard apply.
		String applyType = ((ReplicationMappingsWizard)getWizard()).getApplyType().equals(ApplyType.ADDAPTIVE_APPLY_LITERAL)
		?Messages.REPLICATION_MAPPINGS_APPLY_TYPE_ADAPTIVE_APPLY_TT:Messages.REPLICATION_MAPPINGS_APPLY_TYPE_STANDARD_APPLY_TT;
		
		String logPosition = ((ReplicationMappingsWizard)getWizard()).getLogPosition();
		
		// Null and the empty string are distinct cases: null shows the parked message, "" shows
		// the current-position message, and any other string is shown verbatim.
		if(logPosition==null)
			logPosition=Messages.REPLICATION_MAPPINGS_SUMMARY_LOG_POSITION_PARKED;
		else if (logPosition.equals("")) //$NON-NLS-1$
			logPosition=Messages.REPLICATION_MAPPINGS_SUMMARY_LOG_POSITION_CURRENT;
		
		// Sub type 2 builds one row per DBD map entry. The row name is the DBD display name rather
		// than the map key, and the row order follows the key set's iteration.
		if (subscription.getSourceSub().getSubType()==2)
		{
			Map<String, DBD> DBDsToAdd = ((ReplicationMappingsWizard)getWizard()).getDBDsToAdd();
			
	        Set<String> setOfKeys = DBDsToAdd.keySet();
	        String[] keys = setOfKeys.toArray(new String[0]);
	        int count = keys.length;
	        
	        for (int i=0;i<count;i++) {
	                //find corresponding DBD in the map
	                DBD dbd = DBDsToAdd.get(keys[i]);
	                SummaryColumn tempCol = new SummaryColumn(dbd.getDisplayName(),applyType,logPosition);
	                cols.add(tempCol);
	        }
		}
		else if (subscription.getSourceSub().getSubType()==3)
		{
			List<String> dsnList = ((ReplicationMappingsWizard)getWizard()).getDSNsToAdd();
			for (String dsnName:dsnList)
			{
				SummaryColumn tempCol = new SummaryColumn(dsnName,applyType,logPosition);
                cols.add(tempCol);
			}
		}
 	        

		// Setting the input refreshes the viewer, which then fetches its rows from the newly built
		// cols.
		tableViewer.setInput(cols);
	}
	/**
	 * Override setVisible()
	 */
	public void setVisible(boolean visible) {
		// Rows are rebuilt only when the page is shown, not when it is hidden.
		super.setVisible(visible);
		if(visible){
			//get the selected from the previous page
			initializeContent();
		}
	}
	
	/**
	 * Content Provider
	 */
	private class ContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {
			return cols.toArray();
		}
		public void dispose() {
		}
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
	
	/**
	 * Label Provider
	 */
	private class TableLabelProvider extends LabelProvider implements ITableLabelProvider {


		public String getColumnText(Object element, int columnIndex) {

			String result = null;
			SummaryColumn summaryColumn = (SummaryColumn) element;
			switch (columnIndex) {
			case 0:
				result = summaryColumn.getName();
				break;
			case 1:
				result = summaryColumn.getApplyType();
				break;
			case 2:
				result = summaryColumn.getLogPosition();
				break;
			default:
				break;
			}
			// A null getter value or an unknown column index becomes an empty cell.
			if (result == null) {
				result = ""; //$NON-NLS-1$
			}
			
			return result;
		}
		
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	//internal class to construct a column for the summary page
	private class SummaryColumn{
		
		private String name;
		private String applyType;
		private String logPosition;
		public SummaryColumn(String name, String applyType, String logPosition)
		{
			this.name=name;
			this.applyType=applyType;
			this.logPosition=logPosition;
		}
		public String getName() {
			return name;
		}
		public String getApplyType() {
			return applyType;
		}
		public String getLogPosition() {
			return logPosition;
		}
		
		
		
	}
}
