/*
 * Builds a wizard page that shows server and user-mapping settings as rows of two read-out tables.
 * The constructor stores the discovered server. createControl makes a composite through the
 * wizard's widget factory and hands it to createGUI, which stacks a label and a table for each
 * section, with a spacer between them. Each table comes from createTable, which adds the two
 * columns and a TableViewer with text cell editors. setSummaryData then fills both tables, so it
 * must run after createControl has created them.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.wizard;

import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.ServerDiscoveryUIResources;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

public class SummaryPage extends RDBWizardPage implements Listener
{
    private static final String TITLE 	   		= ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SUMMARY_PAGE_TITLE;
    private static final String SUMMARY_MSG		= ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SUMMARY_MSG;
    
    /**
     * Column header texts, also used as the viewer's column properties for cell editing.
     */
    private static final String SETTING    	= ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SUMMARY_PAGE_SETTING;
    private static final String VALUE		= ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SUMMARY_PAGE_VALUE;
 
    private static final String SERVER_INFO		= ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SUMMARY_PAGE_SERVER_LABEL;
    private static final String NAME		= ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SUMMARY_PAGE_SERVER_NAME;
    private static final String TYPE 	= ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SUMMARY_PAGE_SERVER_TYPE;
    private static final String VERSION	= ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SUMMARY_PAGE_SERVER_VERSION;
    private static final String OPTIONS = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SUMMARY_PAGE_SERVER_OPTIONS;
    private static final String USER_ID = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SUMMARY_PAGE_SERVER_USER_ID;
    private static final String USER_INFO		= ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SUMMARY_PAGE_USER_MAPPING_LABEL;
    private static final String LOCAL_USER_ID = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SUMMARY_PAGE_USER_MAPPING_LOCAL_USER_ID;
    private static final String REMOTE_USER_ID = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SUMMARY_PAGE_USER_MAPPING_REMOTE_USER_ID;
    
    /**
     * Values from the most recent setSummaryData call; db2UserIDValue keeps its earlier value when
     * that call passes a null ID.
     */
    String serverNameValue;
    String serverTypeValue;
 	String serverVersionValue;
 	String serverOptionsValue;
 	String db2UserIDValue;
 	
 	String localUserIDValue;
 	String remoteUserIDValue;

	/**
	 * Created by createGUI, so they are null until createControl has run.
	 */
	protected Table serverTable;
	protected Table userTable;
	/**
	 * Reassigned on each createTable call, so after createGUI it holds the user table's viewer;
	 * each table also keeps its own viewer through setData.
	 */
	private TableViewer tableViewer;
	
    /**
     * Its wrapper ID decides whether the server table gets a user ID row.
     */
    private LUWDiscoveredServer discoveredServer;

    public SummaryPage(String pageName, LUWDiscoveredServer server)
	{
		this(pageName, 0, server);
	}


	/**
	 * initialize and dialogSettingInit are empty here and overridable, so a subclass version runs
	 * during construction, before any controls exist.
	 */
	public SummaryPage(String pageName, int contentOptions, LUWDiscoveredServer server)
	{
		super(pageName);
		discoveredServer = server;
		 setTitle(TITLE);
		initialize();
		dialogSettingInit();
	}

	protected void initialize()
	{
	}
	/**
	 * Static, so the first createTable call fills headers and layouts once, and every later table
	 * and SummaryPage instance reuses them.
	 */
	protected static String[] headers;
	protected static ColumnLayoutData[] layouts;
	protected static String[] columnProperties = {SETTING, VALUE};
	public void dialogSettingInit()
    {
    }

	public void createControl(Composite parent)
	{
		RSCCoreUIWidgetFactory factory = CreateServerWizard.getUIFactory();
		Composite composite = factory.createComposite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 5;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
		initializeDialogUnits(composite);
		createGUI(composite, factory);
		// determinePageCompletion always returns true, so the page counts as complete as soon as
		// it is built.
		setPageComplete(determinePageCompletion());
		setControl(composite);
		// Links this composite to a help context ID for the workbench help system.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,"com.ibm.datatools.db2.luw.serverdiscovery.ui.crt_serv_summary");
	}

	@Override
	protected boolean determinePageCompletion()
	{
		return true;
	}

	public void createGUI(Composite parent, RSCCoreUIWidgetFactory factory)
	{
		setMessage(SUMMARY_MSG);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		// Replaces the two-column layout set in createControl with one column, so labels, tables
		// and spacer stack top to bottom.
		parent.setLayout(gridLayout);

		Label serverInfoLabel = factory.createLabel(parent, SWT.NONE);
        serverInfoLabel.setText(SERVER_INFO);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		serverInfoLabel.setLayoutData(gd);
		
		serverTable = createTable(parent, factory);
		GridData gdTable = new GridData();
		// A height hint of 100 px keeps each table short; rows beyond that scroll, because the
		// table has the V_SCROLL style.
		gdTable.heightHint = 100;
		gdTable.horizontalAlignment = GridData.FILL;
		gdTable.grabExcessHorizontalSpace = true;
		serverTable.setLayoutData(gdTable);
		
		// The empty label with height hint 50 only opens a vertical gap between the server and
		// user sections.
		Label dummyLabel = factory.createLabel(parent, SWT.NONE);
		dummyLabel.setText("");
		gd = new GridData();
		gd.heightHint = 50;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		dummyLabel.setLayoutData(gd);
		
		Label userMappingInfo = factory.createLabel(parent, SWT.NONE);
		userMappingInfo.setText(USER_INFO);
		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.FILL;
		gd2.grabExcessHorizontalSpace = true;
		userMappingInfo.setLayoutData(gd2);
		
		userTable = createTable(parent, factory);
		GridData gdTable2 = new GridData();
		gdTable2.heightHint = 100;
		gdTable2.horizontalAlignment = GridData.FILL;
		gdTable2.grabExcessHorizontalSpace = true;
		userTable.setLayoutData(gdTable2);
		
	}
	protected Table createTable(Composite parent, RSCCoreUIWidgetFactory factory) {
		Table table = factory.createTable(parent, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		
		// createGUI replaces this fill layout data with its own GridData right after the call
		// returns.
		table.setLayoutData(GridUtil.createFill());

		// 1. Create the layout.
		TableLayout layout = new TableLayout();
		table.setLayout(layout);
		
		// 2. Add the headers
		if (headers == null) 
			headers = new String[] {SETTING, VALUE};
		
		if (layouts == null) 
			layouts = new ColumnLayoutData[] {new ColumnPixelData(130, true), new ColumnPixelData(500, true)};
		
		TableColumn[] columns = new TableColumn[headers.length];
		TableColumn tc;			
		// headers[i] and layouts[i] are paired by index, so both arrays need the same length.
		for (int i = 0; i < headers.length; i++) {
			layout.addColumnData(layouts[i]);
			tc = new TableColumn(table, SWT.LEFT, i);
			tc.setResizable(layouts[i].resizable);
			tc.setText(headers[i]);
			columns[i] = tc;
		}
		
		tableViewer = createTableViewer(table);
		// Stores the viewer on the table so each table's own viewer stays reachable after the
		// tableViewer field is overwritten.
		table.setData(tableViewer);
		
		return table;
	}
	protected TableViewer createTableViewer(Table table) {
		TableViewer currentViewer = new TableViewer(table);			
		// Text cell editors for each column to allow cell editing
		currentViewer.setColumnProperties(columnProperties);
		// Only the first columnProperties.length slots (two) get a TextCellEditor; the remaining
		// slots stay null.
		CellEditor[] editors = new CellEditor[5];
		for (int i = 0; i < columnProperties.length - 0; i++) {
			editors[i] = new TextCellEditor(table);
		}
		currentViewer.setCellEditors(editors);
		
		return currentViewer;
	}
	/**
	 * Each argument becomes the value cell of one row; the setting cell comes from the resource
	 * label constants.
	 */
	public void setSummaryData(String serverName, String serverType, String serverVersion, String serverOptions, String db2UserID, String localUserID, String remoteUserID){
		serverNameValue = serverName;
		serverTypeValue = serverType;
		serverVersionValue = serverVersion;
		serverOptionsValue = serverOptions;
		if (db2UserID != null)
			db2UserIDValue = db2UserID;
		localUserIDValue = localUserID;
		remoteUserIDValue = remoteUserID;
		// Clearing first makes a repeated call replace the rows instead of appending more.
		serverTable.removeAll();
		userTable.removeAll();
		TableItem item = new TableItem(serverTable, SWT.NONE);
		String[] values = {NAME, serverNameValue};
		item.setText(values);
		
		item = new TableItem(serverTable, SWT.NONE);
		String[] value = {TYPE, serverTypeValue};
		item.setText(value);
		
		item = new TableItem(serverTable, SWT.NONE);
		String[] values3 = {VERSION, serverVersionValue};
		item.setText(values3);
		
		item = new TableItem(serverTable, SWT.NONE);
		String[] values4 = {OPTIONS, serverOptionsValue};
		item.setText(values4);
		// The match ignores case, so "drda" also adds the fifth row with the DB2 user ID; any
		// other wrapper leaves the server table at four rows.
		if (discoveredServer.getWrapperID().equalsIgnoreCase("DRDA")) {
			item = new TableItem(serverTable, SWT.NONE);
			String[] values2 = {USER_ID, db2UserIDValue};
			item.setText(values2);
		}
		
		// The user table always gets exactly two rows, local ID then remote ID.
		item = new TableItem(userTable, SWT.NONE);
		String[] value3 = {LOCAL_USER_ID, localUserIDValue};
		item.setText(value3);
		
		item = new TableItem(userTable, SWT.NONE);
		String[] value4 = {REMOTE_USER_ID, remoteUserIDValue};
		item.setText(value4);
		
	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	public void handleEvent(Event e) {
	}
}
