/*
 * Builds the force-applications form and keeps its table of connected applications in step with
 * the database and with the rows the user picks. The form has refresh, select-all and deselect-all
 * buttons, a group whose caption carries a timestamp, an optional partition combo, and a sortable
 * tree. fetchAppTable queries SYSIBMADM.APPLICATIONS joined with SNAPAPPL_INFO, refills the
 * input's shared application list with one row per APPL_ID, and hands the input to the viewer.
 * widgetSelected routes events by widget type: the combo changes the partition filter and reloads,
 * tree selection writes the selected handles into the input's force list, and the buttons reload
 * or select and then refire a tree selection. Shared state is the partition filter, the sort
 * column and direction, and m_input's lists.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.applications.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.applications.ApplicationsTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.DbBackup;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionAdapter;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class controls the display of Forcing Applications Page
 * 
 */

public class DB2LuwApplicationsPage extends AbstractGUIElement implements SelectionListener {

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$
    }

    /**
     * Set only when the selected object is a Database; while it is null, fetchAppTable leaves the
     * table empty and the timestamp unchanged.
     */
    Database m_database = null;
	private ScrolledComposite sc;
	private Tree m_appTable;
	private TreeViewer m_appTableViewer;
	private Button m_RefreshButton;

    
    /**
     * The viewer's input and the owner of the application list and the comma-separated force list
     * that this page writes.
     */
    private ApplicationsTAInput m_input;

	// Column indices of the applications table
	public static final int CONNECTION_COLUMN_INDEX = 0;
	public static final int DBNAME_COLUMN_INDEX = 1;
	public static final int APPL_NAME_COLUMN_INDEX = 2;
	public static final int APPL_STATUS_COLUMN_INDEX = 3;
	public static final int APPL_HANDLE_COLUMN_INDEX = 4;
	public static final int AUTH_ID_COLUMN_INDEX = 5;
	public static final int CLIENT_LOGIN_ID_COLUMN_INDEX = 6;
	/**
	 * This column is created only for partitioned instances, and it is added last so that indices
	 * 0 to 6 are the same in both layouts.
	 */
	public static final int PARTITION_NUM_COLUMN_INDEX = 7;

	/**
	 * -1 means no column has been clicked yet, so the first click on any header starts with
	 * reverseSort set to true.
	 */
	private int previousSelectedColumnIndex = -1;
	private boolean reverseSort;

	/**
	 * Clicking the same header twice toggles the direction: a first click on column 2 sets
	 * previous to 2 and reverse to true, and a second click flips reverse to false. Clicking
	 * another header resets reverse to true.
	 */
	SelectionAdapter columnSelectionListener = new SelectionAdapter(){
		public void widgetSelected(SelectionEvent e) {	  
		    // sets the currently selected sort column    
		    int selectedColumnIndex = m_appTable.indexOf((TreeColumn) e.widget);    
		    if (selectedColumnIndex == previousSelectedColumnIndex) {      
		      // reverse sort order      
		      reverseSort = !reverseSort;    
		    }    
		    else {      
		    		previousSelectedColumnIndex = selectedColumnIndex;      
		    		reverseSort = true;    
		    }    
		    // sort the data based on column and sort order    
		    ApplicationTableSorter sorter = new ApplicationTableSorter(selectedColumnIndex, reverseSort);    
		    // Installing a new sorter makes the viewer re-sort its current rows, so no new query
		    // is run.
		    m_appTableViewer.setSorter(sorter);  

	
		}
	};

	private Form m_form;
	

	private Button m_SelectAllButton;
	private Button m_DeselectAllButton;

	
	private String RefreshString = IAManager.DB2LuwApplicationsPage_Refresh;
	private String SelectAllString = IAManager.DB2LuwApplicationsPage_SelectAll;
	private String DeselectAllString = IAManager.DB2LuwApplicationsPage_DeselectAll;
	private final String allPartitions = IAManager.TA_OPT_PARTITION_WIDGET_SELECT_ALL_STR;

    /**
     * Holds either the all-partitions label or one partition number taken from the combo.
     * fetchAppTable compares it with the label to choose between the unfiltered and the filtered
     * query.
     */
    private String m_PartitionNum = allPartitions;


    Combo m_PartitionSelection;
	Group m_Group;
	/**
	 * Shares the date format used for backup timestamps, so the group caption is formatted the
	 * same way.
	 */
	SimpleDateFormat m_DateFormat = DbBackup.tvtFullPrintFormat;

	public DB2LuwApplicationsPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl,
			SQLObject p_sel, TaskAssistantInput p_input) {
		// The input must be an ApplicationsTAInput, or this cast throws before any widget is
		// built.
		m_input = (ApplicationsTAInput)p_input;
	    if(p_sel instanceof Database) m_database = (Database) p_sel;

		 int spacing = 10;
		 // The toolkit is disposed together with the form through the dispose listener, which ties
		 // its resources to the form's life.
		 final FormToolkit m_toolkit = new FormToolkit(p_composite .getDisplay ());
		 
		 m_form = m_toolkit.createForm(p_composite);		 
		 m_form.addDisposeListener(new DisposeListener() {
			 public void widgetDisposed(DisposeEvent e) {
				 m_toolkit.dispose();
			 }
		 });
		 m_form.getBody().setLayout(new FormLayout());
		 m_form.setText(IAManager.DB2LuwApplicationsPage_ForceApplications);
		 m_toolkit.decorateFormHeading(m_form);

		 m_RefreshButton = m_toolkit.createButton(m_form.getBody(), RefreshString, SWT.PUSH);
		 m_RefreshButton.setToolTipText(IAManager.DB2LuwApplicationsPage_RefreshToolTip);
		 FormData m_RefreshFormData = new FormData();
		 m_RefreshFormData.top = new FormAttachment(0, spacing);
		 m_RefreshFormData.left = new FormAttachment(0, 0);
		 m_RefreshButton.setLayoutData(m_RefreshFormData);
		 m_RefreshButton.addSelectionListener(this);
		 
		 
		 m_SelectAllButton = m_toolkit.createButton(m_form.getBody(), SelectAllString, SWT.PUSH);
		 m_SelectAllButton.setToolTipText(IAManager.DB2LuwApplicationsPage_SelectAllToolTip);
		 FormData m_SelectAllFormData = new FormData();
		 m_SelectAllFormData.top = new FormAttachment(0, spacing);
		 m_SelectAllFormData.left = new FormAttachment(m_RefreshButton, spacing * 2);
		 m_SelectAllButton.setLayoutData(m_SelectAllFormData);	
		 m_SelectAllButton.addSelectionListener(this);
		 
		 
		 m_DeselectAllButton = m_toolkit.createButton(m_form.getBody(), DeselectAllString, SWT.PUSH);
		 m_DeselectAllButton.setToolTipText(IAManager.DB2LuwApplicationsPage_DeselectAllToolTip);
		 FormData m_DeselectAllFormData = new FormData();
		 m_DeselectAllFormData.top = new FormAttachment(0, spacing);
		 m_DeselectAllFormData.left = new FormAttachment(m_SelectAllButton, spacing * 2);
		 m_DeselectAllButton.setLayoutData(m_DeselectAllFormData);	
		 m_DeselectAllButton.addSelectionListener(this);
		 

		 Label m_Label1 = m_toolkit.createLabel(m_form.getBody(), IAManager.DB2LuwApplicationsPage_Label1, SWT.WRAP);
		 FormData m_Label1FormData = new FormData();
			m_Label1FormData.width = 400;
		 m_Label1FormData.top = new FormAttachment(m_RefreshButton, spacing, SWT.LEFT);
		 m_Label1FormData.left = new FormAttachment(0, 0);
		 m_Label1.setLayoutData(m_Label1FormData);

		 m_Group = new Group(m_form.getBody(), SWT.SHADOW_IN | SWT.SHADOW_NONE);
		 // Shows the construction time; fetchAppTable rewrites the caption with the current time
		 // on every reload.
		 m_Group.setText(IAManager.DB2LuwApplicationsPage_TimestampLabel + m_DateFormat.format(Calendar.getInstance().getTime()));
		
		  FormData m_GroupFormData = new FormData();
			m_GroupFormData.top = new FormAttachment(m_Label1, spacing);
			m_GroupFormData.left = new FormAttachment(0, 0);
			m_Group.setLayoutData(m_GroupFormData);
		 
		 GridLayout m_GridLayout = new GridLayout();
	     m_GridLayout.numColumns = 1;
	     m_Group.setLayout(m_GridLayout);
	        
	     // The combo exists only for partitioned instances, so m_PartitionSelection stays null
	     // otherwise. widgetSelected compares against it by calling equals on the event's combo,
	     // not on this field.
	     if (m_input.isPartitioned())  {
	            String instructions = IAManager.TA_OPT_PARTITION_WIDGET_INSTRUCTIONS_APPLICATION;
	            m_toolkit.createLabel(m_Group, instructions);
	            m_PartitionSelection = new Combo(m_Group, SWT.DROP_DOWN | SWT.READ_ONLY);
	            // The first item is the all-partitions label and the partition numbers follow it;
	            // the setText call then selects that label, matching the initial m_PartitionNum.
	            m_PartitionSelection.setItems(getAllPartitions());
	            m_PartitionSelection.setText(allPartitions);
	            m_PartitionSelection.addSelectionListener(this);
	     }
		    
		 // The tree sits inside a ScrolledComposite, which does not size its content itself, so
		 // fetchAppTable sets the tree size explicitly after each load.
		 sc = new ScrolledComposite(m_Group, SWT.V_SCROLL | SWT.H_SCROLL);
		 m_appTable = new Tree(sc, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL
					| SWT.FULL_SELECTION);
			sc.setContent(m_appTable);
			
			m_appTable.setHeaderVisible(true);

			m_appTableViewer = new TreeViewer(m_appTable);

			m_appTableViewer.setContentProvider(new ApplicationTableContentProvider());
			m_appTableViewer.setLabelProvider(new ApplicationTableLabelProvider());

			final TreeColumn colConnection = new TreeColumn(m_appTable, SWT.NONE, CONNECTION_COLUMN_INDEX);
			colConnection.setText(IAManager.DB2LuwApplicationsPage_Connection);
			colConnection.setWidth(200);
			colConnection.addSelectionListener(columnSelectionListener);

			final TreeColumn colDBName = new TreeColumn(m_appTable, SWT.NONE, DBNAME_COLUMN_INDEX);
			colDBName.setText(IAManager.DB2LuwApplicationsPage_DatabaseName);
			colDBName.setWidth(100);
			colDBName.addSelectionListener(columnSelectionListener);

			final TreeColumn colAppName = new TreeColumn(m_appTable, SWT.NONE, APPL_NAME_COLUMN_INDEX);
			colAppName.setText(IAManager.DB2LuwApplicationsPage_ApplicationName);
			colAppName.setWidth(100);
			colAppName.addSelectionListener(columnSelectionListener);

			final TreeColumn colStatus = new TreeColumn(m_appTable, SWT.NONE, APPL_STATUS_COLUMN_INDEX);
			colStatus.setText(IAManager.DB2LuwApplicationsPage_Status);
			colStatus.setWidth(100);
			colStatus.addSelectionListener(columnSelectionListener);

			final TreeColumn colAppHandle = new TreeColumn(m_appTable, SWT.NONE, APPL_HANDLE_COLUMN_INDEX);
			colAppHandle.setText(IAManager.DB2LuwApplicationsPage_ApplicationHandle);
			colAppHandle.setWidth(100);
			colAppHandle.addSelectionListener(columnSelectionListener);

			final TreeColumn colAuthID = new TreeColumn(m_appTable, SWT.NONE, AUTH_ID_COLUMN_INDEX);
			colAuthID.setText(IAManager.DB2LuwApplicationsPage_AuthorizationID);
			colAuthID.setWidth(100);
			colAuthID.addSelectionListener(columnSelectionListener);

			final TreeColumn colClientLoginID = new TreeColumn(m_appTable, SWT.NONE, CLIENT_LOGIN_ID_COLUMN_INDEX);
			colClientLoginID.setText(IAManager.DB2LuwApplicationsPage_ClientLoginID);
			colClientLoginID.setWidth(100);
			colClientLoginID.addSelectionListener(columnSelectionListener);

			// The page itself listens to the tree; each selection change rebuilds the force list.
			m_appTable.addSelectionListener(this);

	     // The partition column is inserted at index 7 only after columns 0 to 6 exist; otherwise
	     // the insert index would be out of range.
	     if (m_input.isPartitioned())  {
	            final TreeColumn colPartitionNum = new TreeColumn(m_appTable, SWT.NONE, PARTITION_NUM_COLUMN_INDEX);
	            colPartitionNum.setText(IAManager.DB2LuwApplicationsPage_PartitionNum);
	            colPartitionNum.setWidth(100);
	            colPartitionNum.setAlignment(SWT.RIGHT);
	            colPartitionNum.addSelectionListener(columnSelectionListener);
	     }		 
		 
			// The first load runs after every column exists, so the label provider has all columns
			// to fill.
			fetchAppTable();
		 m_toolkit.adapt(sc);
		 m_toolkit.adapt(m_Group);
		 
	}  
	
	/**
	 * The array has one slot more than the partition count for the all-partitions label. For
	 * example, 3 partitions give 4 entries: the label, then each partition number. getParts must
	 * yield no more entries than getNumberOfParts reports.
	 */
	public String[] getAllPartitions() {
        String[] allPartitionList = new String[m_input.getInstanceModel().getNumberOfParts() + 1];
        allPartitionList[0] = allPartitions;
        int i = 1;
        for (Partition pm : m_input.getInstanceModel().getParts()) {
            allPartitionList[i] = pm.getPartitionNum();
            i++;
        }
        return allPartitionList;
	}
	


	/**
	 * Reloads the rows: it picks one of three queries, keeps the first row for each APPL_ID,
	 * refreshes the viewer and clamps the tree size. An SQLException on a closed connection shuts
	 * the page down.
	 */
	void fetchAppTable() {
		if (m_database == null)
			return;
		
		
		m_Group.setText(IAManager.DB2LuwApplicationsPage_TimestampLabel
				+ m_DateFormat.format(Calendar.getInstance().getTime()));
		// The connection belongs to the catalog object, so this method closes only the statement
		// it creates.
		Connection connection=((ICatalogObject)m_database).getConnection();
		Statement stmt = null;
		try {
			stmt = connection.createStatement();
			String query;
			String catalogNode = null;
			
            // Three queries are possible. A partitioned instance with all partitions uses no node
            // filter. A partitioned instance with one partition adds a COORD_NODE_NUM filter. A
            // non-partitioned instance does not select COORD_NODE_NUM at all, so that column is
            // read only in partitioned mode.
            if (m_input.isPartitioned())  {
                if (m_PartitionNum.equals(allPartitions)) {
                    // Ordering by APPL_ID first keeps all rows of one application adjacent, which
                    // the duplicate check below relies on. Within one id, the kept row is the one
                    // with the lowest COORD_NODE_NUM and the latest snapshot.
                    query = new String("SELECT DISTINCT A.APPL_ID, A.DB_NAME, A.APPL_NAME, A.APPL_STATUS, A.AGENT_ID," + //$NON-NLS-1$
                    		" A.AUTHID, S.PRIMARY_AUTH_ID, A.COORD_NODE_NUM, A.SNAPSHOT_TIMESTAMP" +   //$NON-NLS-1$
                    		" FROM SYSIBMADM.APPLICATIONS A, SYSIBMADM.SNAPAPPL_INFO S WHERE A.APPL_ID = S.APPL_ID" +   //$NON-NLS-1$
                    		" ORDER BY A.APPL_ID, A.COORD_NODE_NUM, A.SNAPSHOT_TIMESTAMP DESC");  //$NON-NLS-1$
                }
                else {
                    query = new String("SELECT DISTINCT A.APPL_ID, A.DB_NAME, A.APPL_NAME, A.APPL_STATUS, A.AGENT_ID," + //$NON-NLS-1$
                    		" A.AUTHID, S.PRIMARY_AUTH_ID, A.COORD_NODE_NUM, A.SNAPSHOT_TIMESTAMP" +   //$NON-NLS-1$
                    		" FROM SYSIBMADM.APPLICATIONS A, SYSIBMADM.SNAPAPPL_INFO S" +   //$NON-NLS-1$
                    		" WHERE A.APPL_ID = S.APPL_ID AND A.COORD_NODE_NUM = " + m_PartitionNum +   //$NON-NLS-1$
                    		" ORDER BY A.APPL_ID, A.COORD_NODE_NUM, A.SNAPSHOT_TIMESTAMP DESC");  //$NON-NLS-1$
                }
                // The catalog partition number is kept as text and compared with each row's
                // coordinator number below.
                catalogNode = m_input.getInstanceModel().getCatalogPartition().getPartitionNum();
            }
            else {
                query = new String("SELECT DISTINCT A.APPL_ID, A.DB_NAME, A.APPL_NAME, A.APPL_STATUS, A.AGENT_ID," + //$NON-NLS-1$
                		" A.AUTHID, S.PRIMARY_AUTH_ID, A.SNAPSHOT_TIMESTAMP" +   //$NON-NLS-1$
                		" FROM SYSIBMADM.APPLICATIONS A, SYSIBMADM.SNAPAPPL_INFO S WHERE A.APPL_ID = S.APPL_ID" +   //$NON-NLS-1$
                		" ORDER BY A.APPL_ID, A.SNAPSHOT_TIMESTAMP DESC");  //$NON-NLS-1$
            }
			ResultSet rs = stmt.executeQuery(query);
			// The list is cleared and refilled in place, so the input's own list object now holds
			// the new rows.
			ArrayList<Application> applicationList = m_input.getApplicationList();
            applicationList.clear();
			String appPrevious = "";  //$NON-NLS-1$
			
			// rows are ordered by application id, so only the first row of each id is kept
			while (rs.next()) {
				// A new Application is built for every row, including duplicates that are then
				// discarded.
				Application appl = new Application();
				String applId;
				appl.setConnection(applId = rs.getString("APPL_ID")); //$NON-NLS-1$
				appl.setDatabaseName(rs.getString("DB_NAME")); //$NON-NLS-1$
				appl.setApplicationName(rs.getString("APPL_NAME")); //$NON-NLS-1$
				appl.setApplicationStatus(rs.getString("APPL_STATUS")); //$NON-NLS-1$
				appl.setApplicationHandle(rs.getLong("AGENT_ID")); //$NON-NLS-1$
				appl.setAuthorizationId(rs.getString("AUTHID"));	 //$NON-NLS-1$
				appl.setClientLoginId(rs.getString("PRIMARY_AUTH_ID")); //$NON-NLS-1$
                if (m_input.isPartitioned())  {
                    short partitionNumber = rs.getShort("COORD_NODE_NUM");
                    appl.setPartitionNum(partitionNumber);
                    // For example, a catalog partition of "0" and a row with COORD_NODE_NUM 0 give
                    // Short.toString equal to "0", so that row is flagged as the catalog
                    // partition.
                    if (Short.toString(partitionNumber).equals(catalogNode)) {
                    	appl.setCatalogPartition(true);
                    }   
                }
                // Rows with ids X, X, Y add only the first X and then Y, because the second X
                // matches the previous id.
                if (!appPrevious.equals(applId))
                	applicationList.add(appl);
                appPrevious = applId;
			}
			
		// Setting the same input again makes the viewer read the refilled list.
		m_appTableViewer.setInput(m_input);
		
		// The natural size is capped at 500 on each axis; for example, 820 by 130 becomes 500 by
		// 130, and the scrolled composite supplies scrollbars beyond that.
		Point  pt= m_appTable.computeSize(SWT.DEFAULT, SWT.DEFAULT,true);
		if(pt.x>500)pt.x=500;
		if(pt.y>500)pt.y=500;
		m_appTable.setSize(pt);

		 } catch(SQLException e) {
			 // A failure on a closed connection disables the three buttons, empties the force
			 // list, disconnects the profile and shows an error. Any other SQL failure is only
			 // printed.
			 try {
				if(connection.isClosed()) {
					m_RefreshButton.setEnabled(false);
					m_DeselectAllButton.setEnabled(false);
					m_SelectAllButton.setEnabled(false);
					m_input.setForceList("");
					// disconnect the connection profile of the closed connection
					if(connection instanceof ConnectionAdapter) {
						IConnectionProfile cp= ((ConnectionAdapter)connection).getConnectionInfo().getConnectionProfile();
						cp.disconnect();
					}
					MessageDialog.openError(m_form.getShell(), IAManager.ApplicationsTAName, IAManager.DB2LuwApplicationsPage_ConnectionClosed);
				}
				else
					e.printStackTrace();
			 } catch (SQLException exception) {
				 exception.printStackTrace();
			}			 
		 } finally {
			// Closing the statement also closes its current ResultSet under JDBC, so rs is not
			// closed separately.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		 }
	}

	/**
	 * Default selection, such as a double-click, is ignored.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

	}

	/**
	 * Dispatches by the type of widget that fired, so one listener serves the combo, the tree and
	 * all three buttons.
	 */
	public void widgetSelected(SelectionEvent e) {
		Control c = (Control) e.widget;
		Combo m = null;
		
		if (c instanceof Combo)
			m = (Combo)c;
		if (m != null && m.equals(m_PartitionSelection)) {
            int idx = m.getSelectionIndex();
            // A negative index means nothing is selected, and the previous partition filter is
            // kept.
            if (idx >= 0)
                m_PartitionNum = m.getItem(idx);
            // The force list is emptied because the reload replaces the rows that were selected.
            m_input.setForceList("");
            // Update the applications table with a new partition selection
            fetchAppTable();
		}
		if (c instanceof Tree) {
			int i;
			// Rebuilds the force list from the current selection. For example, selected handles 12
			// and 47 give "12, 47", and an empty selection gives an empty string.
			m_input.setForceList("");
			String appHandleArray = "";
			TreeItem[] appArray = m_appTable.getSelection();
			
			for (i = 0; i < appArray.length; i++) {
				// The handle is read from the displayed text of the handle column, so it depends
				// on what the label provider shows there.
				appHandleArray = appHandleArray + appArray[i].getText(APPL_HANDLE_COLUMN_INDEX);
				if (i < (appArray.length - 1)) {
					appHandleArray = appHandleArray + ", "; //$NON-NLS-1$
				}
			}
			
			m_input.setForceList(appHandleArray);
		}
			
		if (c instanceof Button) {
			Button b = (Button)c;
			if (b.equals(m_RefreshButton)) {
				fetchAppTable();
			}
			if (b.equals(m_SelectAllButton)) {
				m_appTable.selectAll();
				// A synthetic Selection event makes the tree's listeners, this method included,
				// run again with the tree as the source, so the force list follows the new
				// selection.
				Event e_new = new Event();
				e_new.item = m_appTable;
				e_new.type = SWT.Selection;
				e_new.display = m_appTable.getDisplay();
				m_appTable.notifyListeners(SWT.Selection, e_new);
			}
			if (b.equals(m_DeselectAllButton)) {
				// With nothing selected, the refired tree event leaves the force list empty.
				m_appTable.deselectAll();
				Event e_new = new Event();
				e_new.item = m_appTable;
				e_new.type = SWT.Selection;
				e_new.display = m_appTable.getDisplay();
				m_appTable.notifyListeners(SWT.Selection, e_new);
			}
		}
			
	}
}
