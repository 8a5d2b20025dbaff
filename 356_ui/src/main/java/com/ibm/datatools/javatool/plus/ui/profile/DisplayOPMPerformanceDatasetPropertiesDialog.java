package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.metadata.datatransfer.OPMDataManager;
import com.ibm.datatools.appmgmt.profiler.finder.PerformanceInfoDetails;
import com.ibm.datatools.appmgmt.profiler.finder.PerformanceInfoFinder;
import com.ibm.datatools.appmgmt.profiler.opm.api.OPMAPIRepositoryManager;
import com.ibm.datatools.appmgmt.profiler.opm.api.OPMMonitoredDatabase;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.widgets.DisplayFormatter;
import com.ibm.datatools.javatool.plus.ui.widgets.PerformanceDataSetActionBar;
import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Provides the DisplayOPMPerformanceDatasetPropertiesDialog dialog 
 */
public class DisplayOPMPerformanceDatasetPropertiesDialog extends TrayDialog{

	/**
	 * Reference to Action Bar.
	 */
	protected PerformanceDataSetActionBar actionBar;
	
	/**
	 * Reference to performance data set combo box.
	 */
	protected Combo perfDsCombo;
	
	/**
	 * Reference to the OPM server URL text
	 */
	protected Text opmServerURL;
	
	/**
	 * Reference to the OPM monitored DB text
	 */
	protected Text opmMonitoredDB;
	
	/**
	 * Reference to the OPM monitored DB type text
	 */
	protected Text opmMonitoredDBType;
	
	/**
	 * Reference to the OPM extraction time text
	 */
	protected Text opmExtractTime;
	
	/**
	 * Reference to the OPM aggregation level text. 
	 */
	protected Text opmAggLevel;	
	
	/**
	 * Reference to the OPM time zone text
	 */
	protected Text opmTimeZone;		
	
	/**
	 * Reference to the OPM start time text. 
	 */
	protected Text opmStartTime;
	
	/**
	 * Reference to the OPM end time text
	 */
	protected Text opmEndTime;		
	
	/**
	 * Reference to the saved OPM dataset information.
	 */
	protected List<DataInfo> savedDataList;
	
	/**
	 * Creates a resizable dialog.
	 * 
	 * @param parentShell The parent shell
	 * @param actionBar The action bar providing the current selection
	 */
	public DisplayOPMPerformanceDatasetPropertiesDialog(Shell parentShell, PerformanceDataSetActionBar actionBar) {
		super(parentShell);
		// RESIZE is added to the default style so the user can widen the dialog for long entries.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.actionBar = actionBar;		
	}	
	
	@Override
	protected Point getInitialSize() {
		// Get initial request size
		Point result = super.getInitialSize();
		// Update width if needed
		result.x = Math.max(result.x, 650);	
		return result;
	}	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public Control createDialogArea(Composite parent) {			
		getShell().setText(PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_Title);
		
		Composite clientArea = new Composite((Composite)super.createDialogArea(parent), SWT.NONE);			
		GridLayout layout = new GridLayout();
		layout.marginBottom = 10;
		layout.marginTop = 10;
		layout.marginLeft = 10;
		layout.marginRight = 10;
		layout.numColumns = 2;		
		clientArea.setLayout(layout);
		clientArea.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
		
		createPerformanceDatasetControls(clientArea);
		createPerformanceDatasetDetailsControl(clientArea);
		// The controls must exist before initialization, which fills the combo and may populate
		// the detail fields.
		initializeControls();
		
		PlatformUI.getWorkbench().getHelpSystem().
		setHelp(clientArea, "com.ibm.datatools.javatool.plus.ui.displayOPMPerformanceDatasetPropertiesDialog");
		
		return clientArea;
	}

	/**
	 * Creates performance dataset controls 
	 * 
	 * @param composite The composite which will be the parent
	 */
	protected void createPerformanceDatasetControls(Composite composite){
		// Create the performance data sets group
		Group perfDsGroup = new Group(composite, SWT.None);
		perfDsGroup.setText(PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_PerformanceDataSets);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		perfDsGroup.setLayout(layout);		
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;	
		gd.horizontalSpan = 2;		
		perfDsGroup.setLayoutData(gd);
		
		// Create the performance data sets combo
		perfDsCombo = new Combo(perfDsGroup, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;		
		gd.horizontalSpan = 1;
		gd.widthHint = 150;
		perfDsCombo.setLayoutData(gd);
		// Each user selection refreshes the detail fields from the matching saved entry.
		perfDsCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handlePerfDsSelection(perfDsCombo.getSelectionIndex());
			}
		});		
	}
	
	/**
	 * Creates the OPM control which will display specific details about the selected performance data set.
	 * 
	 * @param parent The composite which will be the parent
	 */
	protected void createPerformanceDatasetDetailsControl(Composite parent) {		
		// Create group
		Group opmDetails = new Group(parent, SWT.None);
		opmDetails.setText(PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_PerformanceDataSetsDetails);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		opmDetails.setLayout(layout);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;		
		opmDetails.setLayoutData(gd);
		
		// Create the extraction time label
		Label extractTimeLabel = new Label(opmDetails, SWT.None);
		extractTimeLabel.setText(PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_ExtractionTime);
		gd = new GridData();
		gd.horizontalAlignment = SWT.END;	
		gd.horizontalSpan = 1;		
		extractTimeLabel.setLayoutData(gd);
		
		// Create the extraction time text
		opmExtractTime = new Text(opmDetails, SWT.READ_ONLY);		
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;	
		gd.horizontalSpan = 1;
		opmExtractTime.setLayoutData(gd);
		
		// Create the server URL label
		Label serverUrlLabel = new Label(opmDetails, SWT.None);
		serverUrlLabel.setText(PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_ServerURL);
		gd = new GridData();
		gd.horizontalAlignment = SWT.END;	
		gd.horizontalSpan = 1;		
		serverUrlLabel.setLayoutData(gd);
		
		// Create the server URL text
		opmServerURL = new Text(opmDetails, SWT.READ_ONLY);		
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;	
		gd.horizontalSpan = 1;
		opmServerURL.setLayoutData(gd);
		
		// Create the monitored DB label
		Label monitoredDbLabel = new Label(opmDetails, SWT.None);
		monitoredDbLabel.setText(PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_MonitoredDatabase);
		gd = new GridData();
		gd.horizontalAlignment = SWT.END;	
		gd.horizontalSpan = 1;		
		monitoredDbLabel.setLayoutData(gd);
		
		// Create the monitored DB text
		opmMonitoredDB = new Text(opmDetails, SWT.READ_ONLY);		
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;	
		gd.horizontalSpan = 1;
		opmMonitoredDB.setLayoutData(gd);	

		// Create the monitored DB type label
		Label monitoredDbTypeLabel = new Label(opmDetails, SWT.None);
		monitoredDbTypeLabel.setText(PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_MonitoredDatabaseType);
		gd = new GridData();
		gd.horizontalAlignment = SWT.END;	
		gd.horizontalSpan = 1;		
		monitoredDbTypeLabel.setLayoutData(gd);
		
		// Create the monitored DB type text
		opmMonitoredDBType = new Text(opmDetails, SWT.READ_ONLY);		
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;	
		gd.horizontalSpan = 1;
		opmMonitoredDBType.setLayoutData(gd);
	
		// Create the aggregation level label
		Label aggLevelLabel = new Label(opmDetails, SWT.None);
		aggLevelLabel.setText(PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_AggregationLevel);
		gd = new GridData();
		gd.horizontalAlignment = SWT.END;	
		gd.horizontalSpan = 1;		
		aggLevelLabel.setLayoutData(gd);
		
		// Create the aggregation level text
		opmAggLevel = new Text(opmDetails, SWT.READ_ONLY);		
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;	
		gd.horizontalSpan = 1;
		opmAggLevel.setLayoutData(gd);
		
		// Create the time zone label
		Label timeZoneLabel = new Label(opmDetails, SWT.None);
		timeZoneLabel.setText(PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_TimeZone);
		gd = new GridData();
		gd.horizontalAlignment = SWT.END;	
		gd.horizontalSpan = 1;		
		timeZoneLabel.setLayoutData(gd);
		
		// Create the time zone text
		opmTimeZone = new Text(opmDetails, SWT.READ_ONLY);		
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;	
		gd.horizontalSpan = 1;
		opmTimeZone.setLayoutData(gd);		
		
		// Create the start time label
		Label startTimeLabel = new Label(opmDetails, SWT.None);
		startTimeLabel.setText(PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_StartTime);
		gd = new GridData();
		gd.horizontalAlignment = SWT.END;	
		gd.horizontalSpan = 1;		
		startTimeLabel.setLayoutData(gd);
		
		// Create the start time text
		opmStartTime = new Text(opmDetails, SWT.READ_ONLY);		
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;	
		gd.horizontalSpan = 1;
		opmStartTime.setLayoutData(gd);		
		
		// Create the end time label
		Label endTimeLabel = new Label(opmDetails, SWT.None);
		endTimeLabel.setText(PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_EndTime);
		gd = new GridData();
		gd.horizontalAlignment = SWT.END;	
		gd.horizontalSpan = 1;		
		endTimeLabel.setLayoutData(gd);
		
		// Create the end time text
		opmEndTime = new Text(opmDetails, SWT.READ_ONLY);		
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;	
		gd.horizontalSpan = 1;
		opmEndTime.setLayoutData(gd);		
	}	
	
	/**
	 * Initializes the control for this composite
	 */
	protected void initializeControls(){		
		// Retrieve all of the data info for saved OPM dataset information
		savedDataList = OPMDataManager.getInstance().listData(false);
		DataInfo dataInfo = actionBar.getComboASelection();
		DateFormat dateFormatter = DateFormat.getDateTimeInstance();
		for (DataInfo savedDataInfo : savedDataList) {
			perfDsCombo.add(DisplayFormatter.format(savedDataInfo, " | ", dateFormatter));
			// Check if we found a saved configuration that matches dataInfo.
			if (dataInfo != null){
				// Entries are matched by name, not identity, so that indexOf below finds the saved
				// instance. If several share the name, the last one wins. If none match, the
				// action bar's object stays and indexOf returns -1.
				if (savedDataInfo.getName().equals(dataInfo.getName())){
					dataInfo = savedDataInfo;
				}
			}
		}
		if (dataInfo != null) {
			// A -1 index passed to Combo.select is ignored, leaving nothing selected and the
			// detail fields empty.
			int selectionIndex = savedDataList.indexOf(dataInfo);
			perfDsCombo.select(selectionIndex);
			// Update details only when the selection is one of the saved data sets
			if (selectionIndex >= 0) {
				handlePerfDsSelection(selectionIndex);
			}
		} 
	}
	
	/**
	 * Handles a selection of a performance database or OPM data set.
	 * 
	 * @param selectionIndex the selection index
	 */
	protected void handlePerfDsSelection(int selectionIndex){
		// Retrieve the data from the performance dataset
		DataInfo dataInfo;
		try {
			// selectionIndex must be a valid position in savedDataList, because combo entries are
			// added in the same order as the list. Only MetadataException is caught, so a bad
			// index propagates.
			dataInfo = savedDataList.get(selectionIndex);
			PerformanceInfoDetails details = PerformanceInfoFinder.getOPMPerformanceInfoDetails(dataInfo);
			populateDetails(details);
		} catch (MetadataException e) {
			PlusUIPlugin.writeLog(e);
			opmExtractTime.setText("");
			opmServerURL.setText("");
			opmMonitoredDB.setText("");
			opmMonitoredDBType.setText("");
			opmAggLevel.setText("");
			opmTimeZone.setText("");
			opmStartTime.setText("");
			opmEndTime.setText("");
		}		
	}
	
	/**
	 * Populates details for the performance data set.
	 * 
	 * @param details the details regarding the performance data set. 
	 */
	protected void populateDetails(PerformanceInfoDetails details){
		if (details != null){
			Properties props = details.getProperties();
			PerformanceInfoDetails.PerformanceDataOrigin origin = details.getSource();
			if (origin == PerformanceInfoDetails.PerformanceDataOrigin.OPM){
				String prop = props.getProperty("OPMExtractTime", "");				
				// Offset of the local time zone at the current time
				long timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
				String timeString;
				if (!prop.equals("")){
					// Adjust the time by the local time zone offset
					long utcTime = Long.valueOf(prop).longValue();
					long localTime = utcTime + timezoneOffset;
					timeString = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(localTime);
					boolean daylight = TimeZone.getDefault().inDaylightTime(new Date(localTime));
					timeString = timeString + " " + TimeZone.getDefault().getDisplayName(daylight, TimeZone.SHORT);
				} else{
					timeString = "";
				}
				opmExtractTime.setText(timeString);
				opmServerURL.setText(props.getProperty("OPMServerURL", ""));
				opmMonitoredDB.setText(getDatabaseIdentifier(props));
				opmMonitoredDBType.setText(getMonitoredDatabaseType(props));	
				opmAggLevel.setText(getAggregationLevel(props));
				// Values other than "local" or "database" leave the time zone field empty instead
				// of showing the raw value.
				String timeZoneValue = "";
				prop = props.getProperty("OPMTimeZoneSelected", "");
				if (!prop.equals("")){
					if (prop.equals("local")) {
						timeZoneValue = PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_LocalTimeZone;
					} else if (prop.equals("database")) {						
						timeZoneValue = PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_DatabaseTimeZone;
					}
				}
				opmTimeZone.setText(timeZoneValue);
				DateFormat df = null;
				TimeZone displayTimeZone = null;
				// When OPMTimeZone is set, start and end times are formatted in that zone, and the
				// suffix names the same zone. When it is absent, the default zone is used for
				// both. An ID that TimeZone.getTimeZone does not recognize falls back to GMT.
				prop = props.getProperty("OPMTimeZone", "");
				if (!prop.equals("")){
					displayTimeZone = TimeZone.getTimeZone(prop);
					df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
					df.setTimeZone(displayTimeZone);
				} else{
					displayTimeZone = TimeZone.getDefault();
					df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
				}				

				prop = props.getProperty("OPMStartTime", "");
				if (!prop.equals("")){
					long utcTime = Long.valueOf(prop).longValue();
					// Unlike the extraction time, start and end times are not shifted by hand. The
					// formatter's own time zone does the conversion, so adding an offset here
					// would apply it twice.
					long localTime = utcTime;
					timeString = df.format(localTime);		
					// Daylight time is checked for the displayed instant in the display zone, so
					// the short name matches the offset the formatter applied.
					boolean daylight = displayTimeZone.inDaylightTime(new Date(localTime));
					timeString = timeString + " " + displayTimeZone.getDisplayName(daylight, TimeZone.SHORT);					
					
				} else{
					timeString = "";
				}
				opmStartTime.setText(timeString);
				prop = props.getProperty("OPMEndTime", "");
				if (!prop.equals("")){
					long utcTime = Long.valueOf(prop).longValue();
					long localTime = utcTime;
					timeString = df.format(localTime);		
					boolean daylight = displayTimeZone.inDaylightTime(new Date(localTime));
					timeString = timeString + " " + displayTimeZone.getDisplayName(daylight, TimeZone.SHORT);					
					
				} else{
					timeString = "";
				}
				opmEndTime.setText(timeString);					
			} else{
				opmExtractTime.setText("");
				opmAggLevel.setText("");
				opmTimeZone.setText("");
				opmServerURL.setText("");
				opmMonitoredDB.setText("");
				opmMonitoredDBType.setText("");
				opmStartTime.setText("");
				opmEndTime.setText("");				
			}
		} else{ 
			// The combo selection is read back to name the data set in the log. This assumes the
			// selection lies inside savedDataList. With index -1, get throws
			// IndexOutOfBoundsException.
			int selectionIndex = perfDsCombo.getSelectionIndex();
			DataInfo dataInfo = savedDataList.get(selectionIndex);
			PlusUIPlugin.writeLog(1, 0, "ERROR - No details for OPM performance dataset " + dataInfo.getName(), null);
			opmExtractTime.setText("");
			opmServerURL.setText("");
			opmMonitoredDB.setText("");
			opmMonitoredDBType.setText("");
			opmStartTime.setText("");
			opmEndTime.setText("");				
		}
	}
	
	/**
	 * Creates the database identifier based on the hostname, port, database name and connection name.
	 * 
	 * @param props The properties for the monitored database
	 * @return The database identifier
	 */
	protected String getDatabaseIdentifier(Properties props){
		String hostName = props.getProperty("OPMMonitoredServerName");
		String portName = props.getProperty("OPMMonitoredServerPort");
		String dbName = props.getProperty("OPMMonitoredDBName");
		String dbConnectionName = props.getProperty("OPMMonitoredDBConnectionName");			
		// Missing properties are not defaulted, so each absent part appears as the text "null" in
		// the identifier.
		return hostName + ":" + portName + "/" + dbName + " (" + dbConnectionName + ")";		
	}
	
	/**
	 * Determines the monitored database type
	 * 
	 * @param props The properties for the monitored database 
	 * @return The monitored database type.
	 */
	protected String getMonitoredDatabaseType(Properties props) {
		String monitoredDBType = props.getProperty("OPMMonitoredDBType", "");
		if (monitoredDBType.equals(OPMMonitoredDatabase.TYPE_DB2_LUW)) {
			return PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_DB2LUW;
		} else if (monitoredDBType.equals(OPMMonitoredDatabase.TYPE_DB2_zOS)) {
			return PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_DB2zOS;
		} else if (monitoredDBType.equals(OPMMonitoredDatabase.TYPE_IDS)) {
			return PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_Informix;
		} else if (monitoredDBType.equals(OPMMonitoredDatabase.TYPE_ORACLE)) {
			return PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_Oracle;
		} else if (monitoredDBType.equals(OPMMonitoredDatabase.TYPE_SQLServer)) {
			return PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_SQLServer;
		}
		// An unrecognized type is shown as stored. A missing property gives an empty string.
		return monitoredDBType;
	}

	/**
	 * Returns the aggregation level
	 * 
	 * @param props The properties for the monitored database.
	 * @return The aggregation level 
	 */
	protected String getAggregationLevel(Properties props){
		// A missing level displays the no-metrics text, and an unknown level name is shown as
		// stored.
		String savedAggregationLevel = props.getProperty("OPMExtractAggLevelName", PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_NoMetrics);
		if (savedAggregationLevel.equals(OPMAPIRepositoryManager.AggregationInterval._1Min.name())) {
			return PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_1Min;
		} else if (savedAggregationLevel.equals(OPMAPIRepositoryManager.AggregationInterval._15Min.name())) {
			return PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_15Min;
		} else if (savedAggregationLevel.equals(OPMAPIRepositoryManager.AggregationInterval._1Hr.name())) {
			return PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_1Hour;
		} else if (savedAggregationLevel.equals(OPMAPIRepositoryManager.AggregationInterval._1Day.name())) {
			return PlusResourceLoader.DisplayOPMPerformanceDatasetPropertiesDialog_1Day;
		} 		
		return savedAggregationLevel;					
	}
	
	/**
	 * Creates the dialogs button components
	 * 
	 * @param parent The parent composite for the dialog
	 */
	protected void createButtonsForButtonBar(Composite parent) {		
		// Only a Close button is offered, since the dialog only displays values. It uses the OK id
		// so pressing it ends the dialog normally.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);		
	}		
}
