/*
 * Imports a performance data set into local storage, either from an exported zip file or by
 * extracting it from an OPM repository for a chosen monitored database, aggregation interval and
 * timeframe. Choosing an OPM profile reconnects its repository connection profile under a busy
 * cursor. If the repository passes its checks, a background thread lists the monitored databases,
 * and picking one starts another thread that loads the timeframes for all four intervals. Worker
 * threads hand results back through Display.asyncExec, and timeframeThreadID, bumped whenever a
 * profile change resets state or new timeframes are requested, lets results of older requests be
 * told apart from the current one. Most state changes end in validate, which sets the error
 * message and the OK button; on OK the chosen source is imported or scheduled for extraction, and
 * the selected profile, database and time zone choice are stored as dialog settings for the next
 * open.
 */
package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.metadata.datatransfer.DataManager;
import com.ibm.datatools.appmgmt.metadata.datatransfer.OPMDataManager;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.profiler.opm.api.ManagerFactory;
import com.ibm.datatools.appmgmt.profiler.opm.api.OPMAPIRepositoryManager;
import com.ibm.datatools.appmgmt.profiler.opm.api.OPMMonitoredDatabase;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.util.RepositoryUtil;
import com.ibm.datatools.javatool.plus.ui.widgets.DisplayFormatter;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.opmintg.profile.OPMProfile;
import com.ibm.datatools.opmintg.profile.OPMProfileManager;
import com.ibm.datatools.opmintg.ui.profile.dialogs.NewOPMProfileWizard;
import com.ibm.datatools.opmintg.ui.widgets.OPMTimeframeComposite;
import com.ibm.datatools.opmintg.ui.widgets.OPMTimeframeContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.zip.ZipInputStream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressConstants;

/**
 * A import performance data set dialog.
 */
public class ImportOPMPerformanceDataSetDialog extends TitleAreaDialog implements OPMTimeframeContainer {
    
    // name data set controls
    protected FileDialog browseFilesDlg;
    /**
     * Rows are added in savedDataList order, so a selection index here is also an index into
     * savedDataList.
     */
    protected List perfDataSetsList;
    /**
     * Name the imported data set is stored under; every edit reruns validate, and a blank value
     * keeps OK disabled.
     */
    protected Text targetPerfDataSetName;

    // source selection controls
    protected Button savedDataSetBtn;
    protected Label existingPerfDataSetLbl;
    /**
     * Read-only path of the zip file to import; only the browse dialog fills it, and each change
     * reruns validate.
     */
    protected Text sourceFilePath;    

    /**
     * Opens browseFilesDlg, which the constructor limits to zip files.
     */
    protected Button browseBtn;
    /**
     * Radio that chooses OPM extraction; its selection decides which branch of validate and of
     * okPressed runs, and it starts selected.
     */
    protected Button newDataSetBtn;
    
    // OPM controls
    protected Group opmProfileGroup;
    protected Label opmProfileLbl;
    /**
     * Read-only list of OPM profile names; its text is looked up by name in
     * handleOPMProfleSelection and stored in dialog settings on OK.
     */
    protected Combo opmProfileCombo;
    protected Group monDbGroup;
    protected Label monDbName;
    /**
     * Holds getDatabaseIdentifier strings in the same order as monDBs, or a single pending entry
     * while the list loads; validate reads its enabled state as the sign that a usable list is
     * present.
     */
    protected Combo monitoredDBCombo;
    protected Button newOPMProfileBtn;
    /**
     * Chooses the start time, end time and time zone; it receives the request ID and calls into
     * this dialog through the container methods near the end of the file.
     */
    protected OPMTimeframeComposite timeframeControl;
    /**
     * Created hidden; its selection is still passed to extractOPMdata as the debug flag.
     */
    protected Button debugBtn;
    
    // data members
    protected java.util.List<DataInfo> savedDataList = OPMDataManager.getInstance().listData(false);
    protected DateFormat dateFormatter = DateFormat.getDateTimeInstance();
    protected ImportPerformanceDataHandler importPerformanceDataHandler;
    /**
     * Monitored databases of the current repository in combo order; set to null on a profile
     * change and replaced only when the background lookup delivers.
     */
    protected java.util.List<OPMMonitoredDatabase> monDBs;
    /**
     * Currently chosen monitored database; null means none, and handleOPMProfleSelection treats
     * null as a reason to reload even for the same connection profile.
     */
    protected OPMMonitoredDatabase monitoredDatabase;
    
    // Statement aggregation control data members
    protected OPMAPIRepositoryManager.AggregationInterval aggregationInterval = OPMAPIRepositoryManager.AggregationInterval._1Day;
    protected Group aggIntevalGroup;
    protected Button f1MinBtn, f15MinBtn, f1HrBtn, f1DayBtn;
    
    /**
     * True when the OPM profile or its repository connection profile cannot be found; validate
     * reports it only while opmProfile is non-null.
     */
    protected boolean noConProfile = false;
    /**
     * Set by the connection check in handleOPMProfleSelection; the next three flags are only
     * reread when this one is false, and validate reads them in order to pick a single message.
     */
    protected boolean isValidOPMRepository = false;
    protected boolean isOPMRepository = false;
    protected boolean isOPMRepositoryCompatible = false;
    protected boolean isEIActivated = false;
    protected boolean isEISupportedForDatabase = false;
    /**
     * Database name of the repository connection, bound into the not-an-OPM-repository and
     * not-activated messages.
     */
    protected String databaseName = "";
    
    /**
     * List for the current interval, set by handleAggregationIntervalSelection.
     */
    protected ArrayList <Calendar> selectedTimes;
    protected LinkedHashMap <Calendar, LinkedHashMap<Integer, ArrayList<Integer>>> startDates;
    protected ArrayList <Calendar> opmStartTimes = new ArrayList<Calendar>();
    protected ArrayList <Calendar> opmEndTimes = new ArrayList<Calendar>();

    /**
     * One list per interval, all filled by a single getTimeframes call on a worker thread, so
     * switching the interval later only hands a different list to the timeframe control.
     */
    protected ArrayList <Calendar> times_1Min = new ArrayList <Calendar>();
    protected ArrayList <Calendar> times_15Min = new ArrayList <Calendar>();
    protected ArrayList <Calendar> times_1Hr = new ArrayList <Calendar>();
    protected ArrayList <Calendar> times_1Day = new ArrayList <Calendar>();
    
    /**
     * Manager for the current repository connection; null means no usable connection, which
     * validate reports by asking for a connection.
     */
    protected OPMAPIRepositoryManager opmAPIManager;
    /**
     * Section named DIALOG_SETTINGS, found or created in initializeWithDialogSettings;
     * saveDialogSettings relies on that having run first.
     */
    protected IDialogSettings fSettings;
    protected static final String DIALOG_SETTINGS = "opmSection"; //$NON-NLS-1$
    /**
     * Key strings under which values are stored; changing their text makes settings saved under
     * the old key unreachable.
     */
    protected static final String SELECTED_OPMPROFILE = "opmProfile"; //$NON-NLS-1$
    protected static final String SELECTED_MONITOREDDATABASE = "moniteredDatabase"; //$NON-NLS-1$
    protected static final String USE_LOCAL_TIMEZONE = "useLocalTimeZone"; //$NON-NLS-1$
    public static final String DatabaseConnectionsCategoryID = "org.eclipse.datatools.connectivity.db.category";
    /**
     * Monitored database identifier read from settings; it is restored only while the profile
     * combo still shows savedOpmProfileName.
     */
    protected String savedMonitoredDatabase;
    protected OPMProfile opmProfile;
    protected IConnectionProfile savedConProfile;
    protected String savedOpmProfileName;
    
    /**
     * Most recently scheduled extraction job; extractOPMdataJob reads its in-dialog property to
     * decide whether to select the new data set.
     */
    protected Job extractMetricsJob;
    
    /**
     * Relative folder path joined with the platform file separator.
     */
    public static final String OPM_DIRECTORY = "pureQueryFolder" + File.separator + "exec";
    /**
     * Counter stamped on timeframe requests; each reset or new request increments it, and the
     * current value is exposed through getCurrentTimeframeThreadID.
     */
    protected int timeframeThreadID;

    /**
     * Constructs an import performance data set dialog.
     * 
     * @param parentShell the parent shell
     * @param importPerformanceDataHandler return a handler providing access to
     *        the current action bar.
     */
    public ImportOPMPerformanceDataSetDialog(Shell parentShell,
            ImportPerformanceDataHandler importPerformanceDataHandler) {
        super(parentShell);
        this.importPerformanceDataHandler = importPerformanceDataHandler;
        
        // The file dialog is created once and reused for every browse, owned by the parent shell
        // and filtered to zip files.
        browseFilesDlg = new FileDialog(parentShell, SWT.OPEN);
        browseFilesDlg.setText(PlusResourceLoader.ImportPerformanceDataSetDialog_OpenPerformanceDataFile);
        String[] extensions = new String[1];
        extensions[0] = "*.zip";
        browseFilesDlg.setFilterExtensions(extensions); 
    }
    
    @Override
    protected Point getInitialSize() {
        Point result = super.getInitialSize();
        Point dialogAreaSize = dialogArea.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        // Width is the default width capped at the larger of 600 and the dialog area's preferred
        // width; with a default of 800 and an area of 500 wide, max(600, 500) is 600 and min(800,
        // 600) gives 600.
        result.x = Math.min(result.x, Math.max(600, dialogAreaSize.x));
        return result;
    }
    
    @Override
    public int open() {
        // Clears any message left from an earlier opening before the shell shows.
        setErrorMessage(null);
        return super.open();
    }

    @Override
    public void create() {
        // The shell style is only applied when super.create builds the shell, so RESIZE must be
        // added before that call.
        setShellStyle(getShellStyle() | SWT.RESIZE);
        super.create();
    }

    @SuppressWarnings("restriction")
    @Override
    public Control createDialogArea(Composite parent) {
        getShell().setText(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_ImportOPMData);
        setTitle(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_ImportOPMData);
        setTitleImage(PlusUIPlugin.getDefault().getImage("icons/importOPMDataWizard.gif"));
        setMessage(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_ImportInstruction1);

        // Composite
        Composite clientArea = new Composite((Composite) super.createDialogArea(parent), SWT.NONE);

        GridLayout layout = new GridLayout();
        layout.marginTop = 10;
        layout.marginLeft = 10;
        layout.marginRight = 10;
        layout.numColumns = 1;
        clientArea.setLayout(layout);

        // FILL_BOTH lets the groups grow when the resizable shell is enlarged.
        clientArea.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        // add name performance data set controls
        createPerformanceDataSetNameControls(clientArea);

        // add performance data source selection controls
        createSourceSelectionControls(clientArea);

        // Attaches the context help ID to the whole client area.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(clientArea, "com.ibm.datatools.javatool.plus.ui.importOPMPerformanceDataSetDialog");
        
        return clientArea;
    }
    
    @Override
    protected Control createContents(Composite parent) {
        Control control = super.createContents(parent);
        // Settings are restored only after super.createContents has built both the dialog area and
        // the button bar, because the restore can run handleOPMProfleSelection and validate, which
        // use the combos and the OK button.
        initializeWithDialogSettings();
        // Clears whatever message validate set during the restore, so the dialog opens without an
        // error shown.
        setErrorMessage(null);
        return control;
    }
    
    protected void createPerformanceDataSetNameControls(Composite composite) {
        // create data set name group
        Group perfDataSet = new Group(composite, SWT.NONE);
        // Picking a saved entry in the list copies its name into the name field, which is how an
        // existing data set is chosen to be overwritten.
        perfDataSet.setText(PlusResourceLoader.ImportPerformanceDataSetDialog_PeformanceDataSet);
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        perfDataSet.setLayout(layout);
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.horizontalAlignment = SWT.FILL;
        gd.verticalAlignment = SWT.FILL;
        // The minimum height keeps the list usable when the shell is shrunk.
        gd.minimumHeight = 100;
        gd.horizontalSpan = 1;
        perfDataSet.setLayoutData(gd);

        Label savedNamesLbl = new Label(perfDataSet, SWT.NONE);
        savedNamesLbl.setText(PlusResourceLoader.Profile_Saved_Data_Names);
        gd = new GridData();
        gd.horizontalSpan = 2;
        savedNamesLbl.setLayoutData(gd);

        perfDataSetsList = new List(perfDataSet, SWT.HORIZONTAL | SWT.V_SCROLL | SWT.BORDER);
        for (DataInfo savedDataInfo : savedDataList) {
            perfDataSetsList.add(DisplayFormatter.format(savedDataInfo, " | ", dateFormatter));
        }
        gd = new GridData();
        gd.horizontalSpan = 3;
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.horizontalAlignment = SWT.FILL;
        gd.verticalAlignment = SWT.FILL;
        gd.heightHint = 50;
        perfDataSetsList.setLayoutData(gd);
        perfDataSetsList.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // getSelectionIndex returns -1 when nothing is selected, and the guard keeps that
                // value away from savedDataList.get.
                int selIndex = perfDataSetsList.getSelectionIndex();
                if (selIndex != -1) {
                    targetPerfDataSetName.setText((savedDataList.get(selIndex)).getName());
                    validate();
                }
            }
        });

        Label nameLbl = new Label(perfDataSet, SWT.NONE);
        nameLbl.setText(PlusResourceLoader.ImportPerformanceDataSetDialog_Name);

        targetPerfDataSetName = new Text(perfDataSet, SWT.BORDER);

        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        targetPerfDataSetName.setLayoutData(gd);
        targetPerfDataSetName.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                validate();
            }
        });
    } 

    protected void createSourceSelectionControls(Composite composite) {
        // create source group
        Group source = new Group(composite, SWT.NONE);
        // Two radios share this group: the zip file controls belong to the first, and the OPM
        // profile, monitored database, interval and timeframe controls to the second.
        source.setText(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_SourceOfImport);

        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        source.setLayout(layout);
        GridData gd = new GridData();
        gd.horizontalAlignment = SWT.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalSpan = 1;
        source.setLayoutData(gd);

        // select saved performance data set
        savedDataSetBtn = new Button(source, SWT.RADIO);
        savedDataSetBtn.setText(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_FromExported);
        gd = new GridData();
        gd.horizontalSpan = 2;
        savedDataSetBtn.setLayoutData(gd);
        savedDataSetControls(source);
        
        // select import performance data
        newDataSetBtn = new Button(source, SWT.RADIO);
        newDataSetBtn.setText(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_FromOPM);
        newDataSetBtn.addSelectionListener(new SelectionAdapter() {
            
            @Override
            public void widgetSelected(SelectionEvent e) {
                // SWT radios also notify the button that loses its selection, so this one listener
                // handles both choices, giving the file controls the opposite state of the OPM
                // controls.
                boolean enabled = newDataSetBtn.getSelection();
                
                existingPerfDataSetLbl.setEnabled(!enabled);
                sourceFilePath.setEnabled(!enabled);
                browseBtn.setEnabled(!enabled);
                                
                opmProfileGroup.setEnabled(enabled);
                opmProfileLbl.setEnabled(enabled);
                opmProfileCombo.setEnabled(enabled);
                monDbGroup.setEnabled(enabled);
                monDbName.setEnabled(enabled);
                monitoredDBCombo.setEnabled(enabled);
                newOPMProfileBtn.setEnabled(enabled);
                f1MinBtn.setEnabled(enabled);
                f15MinBtn.setEnabled(enabled);
                f1HrBtn.setEnabled(enabled);
                f1DayBtn.setEnabled(enabled);
                timeframeControl.enableTimeframeControls(enabled);
                
                // Even with OPM chosen, the monitored database combo stays off while the
                // repository is not valid, no connection profile is held, or the list is still
                // loading.
                if (!isValidOPMRepository || savedConProfile == null ||
                    monitoredDBCombo.getText().equals(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_pending) ) {
                    monitoredDBCombo.setEnabled(false);
                }
                // The timeframe controls need a chosen database in an enabled combo, so they are
                // switched off again otherwise.
                if ((monitoredDatabase == null) || (!monitoredDBCombo.isEnabled())) {
                    timeframeControl.enableTimeframeControls(false);
                }
                validate();
            }
        });
        gd = new GridData();
        gd.horizontalSpan = 2;
        newDataSetBtn.setLayoutData(gd);        

        // add new OPM performance data controls
        createOPMProfileControls(source);
        createMonitoredDatabaseControls(source);
        createAggregationIntervalControls(source);

        // Built before initializeOPMProfileCombo because that method can run
        // handleOPMProfleSelection, which touches timeframeControl.
        timeframeControl = new OPMTimeframeComposite(source, 1, 10, this);
        // At this point the combo holds no text, so only the names are loaded and no connection is
        // attempted.
        initializeOPMProfileCombo();
        
        debugBtn = new Button(source, SWT.CHECK);
        debugBtn.setText("Enable debugging");
        debugBtn.setVisible(false);
        
        // initialize controls       
        newDataSetBtn.setSelection(true);
        
        // Selecting a radio programmatically sends no selection event, so the listener above does
        // not run and the file controls are disabled here by hand.
        existingPerfDataSetLbl.setEnabled(false);
        sourceFilePath.setEnabled(false);
        browseBtn.setEnabled(false);        
    }
    
    // create controls for selecting stored performance data set 
    protected void savedDataSetControls(Composite composite) {
        Composite savedDataComposite = new Composite(composite, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;   
        savedDataComposite.setLayout(layout);
        GridData gd = new GridData();
        gd.horizontalAlignment = SWT.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalSpan = 2;
        gd.horizontalIndent = 10;
        savedDataComposite.setLayoutData(gd);

        existingPerfDataSetLbl = new Label(savedDataComposite, SWT.NONE);
        existingPerfDataSetLbl.setText(PlusResourceLoader.ImportPerformanceDataSetDialog_PerformanceDataFile);
        gd = new GridData();
        gd.horizontalSpan = 1;
        existingPerfDataSetLbl.setLayoutData(gd);

        sourceFilePath = new Text(savedDataComposite, SWT.BORDER | SWT.READ_ONLY);
        gd = new GridData();
        gd.horizontalAlignment = SWT.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalSpan = 1;
        sourceFilePath.setLayoutData(gd);
        sourceFilePath.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                validate();
            }
        });

        browseBtn = new Button(savedDataComposite, SWT.PUSH);
        browseBtn.setText(PlusResourceLoader.Profile_Import_Browse);
        browseBtn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // open returns null when the user cancels, leaving the path unchanged; a chosen
                // path fires the modify listener and so validate.
                String selectedFile = browseFilesDlg.open();
                if (selectedFile != null) {
                    sourceFilePath.setText(selectedFile);
                }
            }
        });
    }

    protected void createOPMProfileControls(Composite composite) {
        // create OPM profile group
        opmProfileGroup = new Group(composite, SWT.NONE);
        // Groups the profile combo and a New button that opens the profile wizard.
        opmProfileGroup.setText(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_ConnectionToOPMRepository);
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        opmProfileGroup.setLayout(layout);
        GridData gd = new GridData();
        gd.horizontalAlignment = SWT.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalSpan = 2;
        gd.horizontalIndent = 10;
        opmProfileGroup.setLayoutData(gd);
        
        // create name label and combo
        opmProfileLbl = new Label(opmProfileGroup, SWT.NONE);
        opmProfileLbl.setText(PlusResourceLoader.ImportPerformanceDataSetDialog_Name);
        gd = new GridData();
        gd.horizontalAlignment = SWT.END;
        gd.horizontalSpan = 1;
        opmProfileLbl.setLayoutData(gd);
        
        opmProfileCombo = new Combo(opmProfileGroup, SWT.READ_ONLY);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 1;
        opmProfileCombo.setLayoutData(gd);
        opmProfileCombo.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Every selection, even of the same name, goes through handleOPMProfleSelection,
                // which decides itself whether a reload is needed.
                handleOPMProfleSelection();
            }
        });
        
        // create new button
        newOPMProfileBtn = new Button(opmProfileGroup, SWT.PUSH);
        newOPMProfileBtn.setText(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_New);
        newOPMProfileBtn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                handleNewOPMProfile();
            }
        });
    }
    
    protected void createMonitoredDatabaseControls(Composite composite) {
        // create monitored database group
        monDbGroup = new Group(composite, SWT.NONE);
        monDbGroup.setText(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_MonitoredDatabase);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        monDbGroup.setLayout(layout);
        GridData gd = new GridData();
        gd.horizontalAlignment = SWT.FILL;
        gd.horizontalSpan = 2;
        gd.horizontalIndent = 10;
        monDbGroup.setLayoutData(gd);

        // create name label and combo
        monDbName = new Label(monDbGroup, SWT.NONE);
        monDbName.setText(PlusResourceLoader.ImportPerformanceDataSetDialog_Name);
        gd = new GridData();
        gd.horizontalAlignment = SWT.END;
        gd.horizontalSpan = 1;
        monDbName.setLayoutData(gd);

        monitoredDBCombo = new Combo(monDbGroup, SWT.READ_ONLY);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 1;
        monitoredDBCombo.setLayoutData(gd);
        monitoredDBCombo.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                handleMonitoredDBSelection();
            }
        });
        // Stays disabled until getMonitoredDatabases delivers a list on the UI thread.
        monitoredDBCombo.setEnabled(false);

    }

    protected void createAggregationIntervalControls(Composite composite) {
        aggIntevalGroup = new Group(composite, SWT.NONE);
        // Four radios, each calling handleAggregationIntervalSelection only when it becomes
        // selected, since SWT also notifies the radio losing the selection and each change would
        // otherwise be handled twice.
        aggIntevalGroup.setText(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_AggregationLevel);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        aggIntevalGroup.setLayout(layout);
        GridData gd = new GridData();
        gd.horizontalAlignment = SWT.FILL;
        gd.verticalAlignment = SWT.FILL;
        gd.grabExcessVerticalSpace = true;
        gd.horizontalIndent = 10;
        aggIntevalGroup.setLayoutData(gd);
        aggIntevalGroup.setToolTipText(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_AggLevelToolTip);

        // 1 Day button
        f1DayBtn = new Button(aggIntevalGroup, SWT.RADIO);
        f1DayBtn.setText(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_1Day);
        gd = new GridData();
        gd.horizontalSpan = 1;
        f1DayBtn.setLayoutData(gd);
        f1DayBtn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (f1DayBtn.getSelection()) {                  
                    handleAggregationIntervalSelection();
                }
            }
        });

        // 1 Hour button
        f1HrBtn = new Button(aggIntevalGroup, SWT.RADIO);
        f1HrBtn.setText(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_1Hour);
        gd = new GridData();
        gd.horizontalSpan = 1;
        f1HrBtn.setLayoutData(gd);
        f1HrBtn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (f1HrBtn.getSelection()) {                   
                    handleAggregationIntervalSelection();
                }
            }
        });

        // 15 minute button
        f15MinBtn = new Button(aggIntevalGroup, SWT.RADIO);
        f15MinBtn.setText(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_15Min);
        gd = new GridData();
        gd.horizontalSpan = 1;
        f15MinBtn.setLayoutData(gd);
        f15MinBtn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (f15MinBtn.getSelection()) {                 
                    handleAggregationIntervalSelection();
                }
            }
        });

        // 1 minute button
        f1MinBtn = new Button(aggIntevalGroup, SWT.RADIO);
        f1MinBtn.setText(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_1Min);
        gd = new GridData();
        gd.horizontalSpan = 1;
        f1MinBtn.setLayoutData(gd);
        f1MinBtn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (f1MinBtn.getSelection()) {                  
                    handleAggregationIntervalSelection();
                }
            }
        });
        
        // default
        f1DayBtn.setSelection(true);
        aggregationInterval = OPMAPIRepositoryManager.AggregationInterval._1Day;   
        f1MinBtn.setEnabled(false);
        f15MinBtn.setEnabled(false);
        f1HrBtn.setEnabled(false);
        f1DayBtn.setEnabled(false);

    } 
    
    protected void initializeOPMProfileCombo() {
        // Rebuilds the names from the profile manager each time, so a profile created in the
        // wizard shows up.
        java.util.List<OPMProfile> profiles = OPMProfileManager.getInstance().getOPMProfiles();
        ArrayList<String> opmProfileNames = new ArrayList<String>();
        for (OPMProfile opmProfile : profiles) {
            opmProfileNames.add(opmProfile.getName());
        }
        
        // setItems clears the combo text, so the current name is read first, put back, and its
        // selection handler rerun; an empty name skips the handler.
        String savedOPMProfileName = opmProfileCombo.getText();
        opmProfileCombo.setItems(opmProfileNames.toArray(new String[opmProfileNames.size()]));
        if (!savedOPMProfileName.equals("")) {
            opmProfileCombo.setText(savedOPMProfileName);
            handleOPMProfleSelection();
        }
    }

    // method to determine if this is a valid OPM Repository model
    protected void handleOPMProfleSelection() {
        
        // Resolves the chosen name to an OPM profile, then to its repository connection profile,
        // and reconnects only when that connection profile differs from the saved one or no
        // database is chosen yet.
        opmProfile = OPMProfileManager.getInstance().getOPMProfile(opmProfileCombo.getText());
        if (opmProfile == null) {
            // a null opm profile name is possible.  
            timeframeThreadID++;
            monitoredDatabase = null;
            monitoredDBCombo.removeAll();
            monitoredDBCombo.setEnabled(false);
            timeframeControl.clearAndDisableControls();
            savedConProfile = null;
            noConProfile = true;
            opmAPIManager = null;
            validate();
            return;
        }
        // Reset before looking up the connection profile; the branch below sets it again when that
        // lookup fails.
        noConProfile = false;
        
        IConnectionProfile profile = ProfileManager.getInstance().
                getProfileByName(opmProfile.getOpmRepositoryConProfileName());
        
        if (profile == null) {
            // a null profile is possible if the name of the connection is changed after 
            // the OPM profile is defined for this particular connection. 
            timeframeThreadID++;
            monitoredDatabase = null;
            monitoredDBCombo.removeAll();
            monitoredDBCombo.setEnabled(false);
            timeframeControl.clearAndDisableControls();
            savedConProfile = null;
            noConProfile = true;
            opmAPIManager = null;
            validate();
            
        } else if (profile != savedConProfile || monitoredDatabase == null) { 
            
            // A changed connection profile, or no database chosen yet, forces a full reset;
            // choosing the same profile again with a database already selected leaves everything
            // as it is.
            timeframeThreadID++;
            savedConProfile = profile;
            opmAPIManager = null;
            monDBs = null;
            monitoredDatabase = null;
            monitoredDBCombo.removeAll();
            monitoredDBCombo.setEnabled(false);
            timeframeControl.clearAndDisableControls();
            // Clears the earlier error so a message from this attempt is not mixed with an old
            // one.
            setErrorMessage(null);
            Runnable connectTask = new Runnable() {

                @Override
                public void run() {
     
                    // Returns null when the connection cannot be made, and that path deselects the
                    // profile so the user chooses again.
                    ConnectionInfo conInfo = Utils.reestablishConnection(profile, true, true);
                    if (conInfo != null) {
                        try {
                            opmAPIManager = ManagerFactory.getOPMAPIRepositoryManager(profile);
                            isValidOPMRepository = opmAPIManager.isValidEIRepository();
                            isOPMRepository = true;
                            // A valid repository skips the finer checks; otherwise the three flags
                            // and the database name are read so validate can say why, and
                            // savedConProfile is cleared so choosing this profile again retries.
                            if (!isValidOPMRepository) {
                                isOPMRepository = opmAPIManager.isOPMRepository();
                                isOPMRepositoryCompatible = opmAPIManager.isCompatible();
                                isEIActivated = opmAPIManager.isEIActivated();
                                savedConProfile = null;        
                                databaseName = ConnectionProfileUtility.getDatabaseName(profile);
                             }
                        } catch (MetadataException e) {
                            // Logged, shown with its cause text, and the profile selection cleared
                            // so no half-set manager stays in use.
                            PlusUIPlugin.writeLog(e);
                            displayFullErrorMessage(e, getShell());
                            isValidOPMRepository = false;
                            savedConProfile = null;
                            opmAPIManager = null;
                            opmProfile = null;
                            opmProfileCombo.deselectAll();
                        }
                    } else {
                        isValidOPMRepository = false;
                        savedConProfile = null;
                        opmProfile = null;
                        opmProfileCombo.deselectAll();
                    }
                    validate();
                }
            };
            // showWhile runs the task synchronously on the UI thread with a busy cursor, so the
            // flag read just below is already set.
            BusyIndicator.showWhile(Display.getCurrent(), connectTask);
            // The monitored database lookup starts only for a valid repository; otherwise validate
            // has already reported the reason from the flags.
            if (isValidOPMRepository) {
                getMonitoredDatabases();
            }
        }
    }

    protected void handleNewOPMProfile() {

        NewOPMProfileWizard wizard = new NewOPMProfileWizard();
        WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
        dialog.create();
        // open blocks until the wizard closes, so the following refresh sees any profile it
        // created.
        dialog.open();
        initializeOPMProfileCombo();

    }
    
    protected void getMonitoredDatabases() {

        // A single pending entry is shown with the combo disabled; validate treats the disabled
        // combo as not ready, and the radio listener checks for this text.
        monitoredDBCombo.add(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_pending);
        monitoredDBCombo.setEnabled(false);
        monitoredDBCombo.select(0);

        // The profile and manager are copied to finals so the worker uses this request's values
        // even if the fields change while it runs.
        final IConnectionProfile threadConProfile = savedConProfile;
        final OPMAPIRepositoryManager threadManager = opmAPIManager;
        
        Thread newThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {  
                    // The repository query runs off the UI thread; identifiers are built here as
                    // well so the UI thread only installs them.
                    final java.util.List<OPMMonitoredDatabase> threadMonDbs = threadManager.getMonitoredDatabases();
                    final ArrayList<String> conNames = new ArrayList<String>();
                    for (OPMMonitoredDatabase monDB : threadMonDbs) {
                        conNames.add(getDatabaseIdentifier(monDB));
                    }
                   
                    Display display = PlatformUI.getWorkbench().getDisplay();
                    // Stops when the combo or the workbench display is already disposed, since no
                    // widget may be touched then.
                    if (monitoredDBCombo.isDisposed() ||  
                            display == null || display.isDisposed()) {
                        return;
                    }
                    
                    display.asyncExec(new Runnable() {
                        @Override
                        public void run() {
    
                            // A reply for a connection profile that is no longer current is
                            // dropped, so a slow answer to an earlier choice cannot overwrite a
                            // later one.
                            if (threadConProfile != savedConProfile) {
                                return;
                            }
    
                            // monDBs and the combo items are set together in the same order, which
                            // handleMonitoredDBSelection relies on to map an index to a database.
                            monDBs = threadMonDbs;
                            monitoredDBCombo.setItems(conNames.toArray(new String[conNames.size()]));
                            monitoredDBCombo.setEnabled(true);
                            
                            // The saved database is restored only when the profile shown is still
                            // the one it was saved with; otherwise the user picks from the fresh
                            // list.
                            if (savedMonitoredDatabase != null && 
                                opmProfileCombo.getText().equals(savedOpmProfileName)) {
                                monitoredDBCombo.setText(savedMonitoredDatabase);
                                handleMonitoredDBSelection();
                            } else {
                                monitoredDBCombo.setEnabled(true);
                            }
                            
                            validate();
                        }
                    });
                } catch (MetadataException e) {
                    PlusUIPlugin.writeLog(e);                
                    Display display = PlatformUI.getWorkbench().getDisplay();
                    if (monitoredDBCombo.isDisposed() || 
                            display == null || display.isDisposed()) {
                        return;
                    }
                    display.asyncExec(new Runnable() {
                        @Override
                        public void run() {
                            // Drops the pending entry so no stale text remains, then shows the
                            // detailed error.
                            monitoredDBCombo.removeAll();
                            displayFullErrorMessage(e, getShell());
                        }
                    });
                    
                }
            }
        });

        // start new thread
        newThread.setPriority(Thread.currentThread().getPriority() - 1);
        // Started at one priority below the calling thread, so the UI thread keeps precedence.
        newThread.start();
    }
    
    protected String getDatabaseIdentifier(OPMMonitoredDatabase monDB) {
        // Builds host:port/database (connection); for host dbhost, port 50000, database SAMPLE and
        // connection conn1 it gives dbhost:50000/SAMPLE (conn1), the same text stored in settings
        // and matched back by indexOf.
        return monDB.getHostName() + ":" + monDB.getPort() + "/" + 
            monDB.getDbName() + " (" + monDB.getConnectionName() +")";
    }
   
    protected void handleMonitoredDBSelection() {
        // A negative index means nothing is selected; otherwise the index maps straight into
        // monDBs, and timeframes are reloaded only when the chosen database actually changes.
        int selectedMonitoredDatabaseIndex = monitoredDBCombo.getSelectionIndex();
        if (selectedMonitoredDatabaseIndex >= 0) {
            OPMMonitoredDatabase selectedDB = monDBs.get(monitoredDBCombo.getSelectionIndex());
            if (monitoredDatabase != selectedDB) {
                monitoredDatabase = selectedDB;
                // Set true on each new choice, so the not-supported message in validate does not
                // appear for a selected database here.
                isEISupportedForDatabase = true;
                obtainStartEndTimes(monitoredDatabase, aggregationInterval);
            }
        }
        validate();
    }
    
    protected void obtainStartEndTimes(final OPMMonitoredDatabase stmtMonitoredDatabase,
            final OPMAPIRepositoryManager.AggregationInterval aggInterval) {
        
        //Capture the current modification count of the thread.
        //This will be incremented and used as the key for each scheduled job and the current count is used here to identify 
        //the current runnable.
        
        timeframeControl.setCombosToPending();
        f1MinBtn.setEnabled(false);
        f15MinBtn.setEnabled(false);
        f1HrBtn.setEnabled(false);
        f1DayBtn.setEnabled(false);
        // Each request takes a new ID captured in a final, so the worker reports under the ID of
        // the request that started it.
        timeframeThreadID++;
        final int threadID = timeframeThreadID;
        
        Thread newThread = new Thread(new Runnable() {
            
            @Override
            public void run() {

                try {
                    // One repository call fills all four lists, so later interval switches reuse
                    // them without another query.
                    opmAPIManager.getTimeframes(stmtMonitoredDatabase,
                                         times_1Min,
                                         times_15Min,
                                         times_1Hr,
                                         times_1Day);
                    
                    // This local shadows the field of the same name, and the switch uses the
                    // interval captured when the request started, not the current field.
                    ArrayList<Calendar> selectedTimes = null;
                    switch (aggInterval) {
                    case _1Min:
                        selectedTimes = times_1Min;
                        break;
                    case _15Min:
                        selectedTimes = times_15Min;
                        break;
                    case _1Hr:
                        selectedTimes = times_1Hr;
                        break;
                    case _1Day:
                        selectedTimes = times_1Day;
                        break;
                    default:
                        break;
                    }

                    // Called on the worker thread with this request's ID so the timeframe control
                    // can compare it with getCurrentTimeframeThreadID.
                    timeframeControl.initializeTimeframeModel(selectedTimes, threadID);
                    
                } catch (MetadataException e) {
                    PlusUIPlugin.writeLog(e);
                    // The error is shown through asyncExec because this catch runs on the worker
                    // thread.
                    Display display = PlatformUI.getWorkbench().getDisplay();
                    if (display == null || display.isDisposed()) {
                        return;
                    }
                    display.asyncExec(new Runnable() {
                        @Override
                        public void run() {
                            // Leaves the timeframe and interval controls disabled, as a failed
                            // load has no times to choose from.
                            timeframeControl.clearAndDisableControls();
                            f1MinBtn.setEnabled(false);
                            f15MinBtn.setEnabled(false);
                            f1HrBtn.setEnabled(false);
                            f1DayBtn.setEnabled(false);
                            if (e instanceof MetadataException) {
                                displayFullErrorMessage(e, PlusUIPlugin.getShell());
                            } else {
                                Status status = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.plus.ui", 0, e.getLocalizedMessage(), null);
                                ErrorDialog.openError(PlusUIPlugin.getShell(),
                                        PlusResourceLoader.Profile_Import_Performance_Data_Dialog_Title,
                                        PlusResourceLoader.Profile_Import_Performance_Data_Dialog_Error_Message, status);
                            }
                        }
                    });
                    
                } 
            }
        });

        newThread.setPriority(Thread.currentThread().getPriority() - 1);
        newThread.start(); 
    } 
    
    public void handleTimeframeInitializationComplete() {
        // Timeframe controls follow the OPM radio, and the interval radios disabled by
        // obtainStartEndTimes become usable again.
        timeframeControl.enableTimeframeControls(newDataSetBtn.getSelection());
        f1MinBtn.setEnabled(true);
        f15MinBtn.setEnabled(true);
        f1HrBtn.setEnabled(true);
        f1DayBtn.setEnabled(true);
        validate();
    }
    
    protected void handleAggregationIntervalSelection() {
        
        // Update selected aggregation interval   
        if (f1MinBtn.getSelection()) {
            aggregationInterval = OPMAPIRepositoryManager.AggregationInterval._1Min;
            selectedTimes = times_1Min;
        } else if (f15MinBtn.getSelection()) {
            aggregationInterval = OPMAPIRepositoryManager.AggregationInterval._15Min;
            selectedTimes = times_15Min;
        } else if (f1HrBtn.getSelection()) {
            aggregationInterval = OPMAPIRepositoryManager.AggregationInterval._1Hr;
            selectedTimes = times_1Hr;
        } else if (f1DayBtn.getSelection()) {
            aggregationInterval = OPMAPIRepositoryManager.AggregationInterval._1Day;
            selectedTimes = times_1Day;
        } 
        
        // Reuses the already loaded list and passes -1 instead of timeframeThreadID, as no new
        // repository request is made.
        timeframeControl.initializeTimeframeModel(selectedTimes, -1);
    }

    @Override
    protected void okPressed() {
        try {

            // Check name conflict
            if (checkExistingName(targetPerfDataSetName.getText())) {
                MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_WARNING
                        | SWT.YES | SWT.NO);
                mb.setMessage(NLS.bind(PlusResourceLoader.Profile_Overwrite_Performance_Dataset_Confirmation, targetPerfDataSetName.getText()));
                mb.setText(PlusResourceLoader.ImportPerformanceDataSetDialog_DataSetExists);

                boolean confirm = mb.open() == SWT.YES;
                if (!confirm) {
                    // Answering No returns without closing, leaving the dialog open for another
                    // name.
                    return;
                }
            }
            
            if (newDataSetBtn.getSelection()) {

                Calendar selectedStartTime = timeframeControl.getSelectedStartTime();
                Calendar selectedEndTime = timeframeControl.getSelectedEndTime();
                
                // When either time is missing nothing is extracted, yet settings are saved and the
                // dialog closes.
                if (selectedStartTime != null && selectedEndTime != null) {
                    // The time zone ID and whether it came from the local or the database choice
                    // are passed as separate arguments.
                    String timeZoneID = timeframeControl.getSelectedTimeZone().getID();
                    String timeZoneSelection;
                    if (timeframeControl.isUseLocalTimeZone()) {
                        timeZoneSelection = "local";
                    } else {
                        timeZoneSelection = "database";
                    }
                    // Only schedules a Job, so the dialog closes before extraction finishes and
                    // extraction errors are reported by the job itself, not by the catch below.
                    extractOPMdata(targetPerfDataSetName.getText(),
                            opmAPIManager,
                            monitoredDatabase,
                            selectedStartTime, selectedEndTime,
                            timeZoneID, timeZoneSelection,
                            debugBtn.getSelection());           
                }
            } else {
                // The zip import runs synchronously, so a failure reaches the catch below and the
                // dialog stays open.
                importSavedData(targetPerfDataSetName.getText(), sourceFilePath.getText());
            }

            // Settings are stored only after the import step returned without an exception.
            saveDialogSettings();
            super.okPressed();
            
        } catch (Exception e) {
            PlusUIPlugin.writeLog(e);
            // The exception is attached to the status so the error dialog can show its details.
            Status status = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.plus.ui", 0, e.getLocalizedMessage(), e);
            ErrorDialog.openError(getShell(),
                    PlusResourceLoader.ImportOPMPerformanceDataSetDialog_ImportOPMData,
                    PlusResourceLoader.Profile_Import_Performance_Data_Dialog_Error_Message,
                    status);
        }

    }

    protected void validate() {
       
        // Checks run in priority order and the first failing one sets the message; every branch
        // also sets OK, which is enabled only in the two success branches at the end.
        setErrorMessage(null);
        if (targetPerfDataSetName.getText().trim().length() == 0) {
            setErrorMessage(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_SpecifyName);
            getButton(OK).setEnabled(false);
            
        } else if (newDataSetBtn.getSelection()) {
            
            // in this case, the connection profile of the OPM repository no longer exists
            // after the OPM profile was selected.
            if (opmProfile != null && noConProfile) {
                // The OPM profile is still selected but its named repository connection is gone,
                // so both names go into the message.
                String msg = NLS.bind(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_ConProfileDoesntExist,
                        new String[] {opmProfile.getName(), opmProfile.getOpmRepositoryConProfileName()});
                setErrorMessage(msg);
                getButton(OK).setEnabled(false);
                
            } else if (opmAPIManager == null) {
                // No manager means no profile is chosen or the connection attempt failed.
                setErrorMessage(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_SelectConnection);
                getButton(OK).setEnabled(false);

            } else if (!isValidOPMRepository) {
                // Reports the first failing flag, from not an OPM repository, to incompatible
                // version, to not activated.
                if (!isOPMRepository) {
                    setErrorMessage(NLS.bind(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_NotOPMRepository,databaseName));
                } else if (!isOPMRepositoryCompatible) {
                    setErrorMessage(NLS.bind(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_NotCompatible,
                    		opmAPIManager.getVersion()));
                } else if (!isEIActivated) {
                    setErrorMessage(NLS.bind(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_EINotActivated,databaseName));
                }
                getButton(OK).setEnabled(false);
                
            } else if (monitoredDBCombo.isEnabled()) {
                // The combo is enabled and loaded, so a missing database is now the user's choice
                // still to make.
                if (monitoredDatabase == null) {
                    setErrorMessage(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_SelectMonitoredDatabase);
                    getButton(OK).setEnabled(false);
                } else if (!isEISupportedForDatabase) {
                    setErrorMessage(NLS.bind(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_EINotSupportedForDatabase,
                            getDatabaseIdentifier(monitoredDatabase)));
                    getButton(OK).setEnabled(false);
                } else {
                    getButton(OK).setEnabled(true);
                    // OK is enabled first, then validateTimeframeControl may turn it off again and
                    // set the timeframe message.
                    validateTimeframeControl();
                }
            } else {
                // A disabled combo means the list is still loading, so OK stays off without any
                // message.
                getButton(OK).setEnabled(false);
            }
                    
        } else if (sourceFilePath.getText().trim().length() == 0) {
            // Only the path is checked here; whether the file holds a data set is checked in
            // importSavedData.
            setErrorMessage(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_NotPerformanceDataSetFile);
            getButton(OK).setEnabled(false);
            
        } else {
            getButton(OK).setEnabled(true);
        }
    }
    
    protected void validateTimeframeControl() {
        
        if (newDataSetBtn.getSelection()) {
            // OK stays off while the timeframe controls are disabled, and the composite's message
            // is shown when it has one; a null message leaves OK as validate set it.
            if (!timeframeControl.isTimeframeControlEnabled()) {
                getButton(OK).setEnabled(false);
            } else if (timeframeControl.getValidationMessage() != null) {
                setErrorMessage(timeframeControl.getValidationMessage());
                getButton(OK).setEnabled(false);
            }
        }
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        // OK starts disabled until validate finds the input complete.
        getButton(OK).setEnabled(false);
    }
    
    protected void initializeWithDialogSettings() {
 
        IDialogSettings settings =  PlusUIPlugin.getDefault().getDialogSettings(); 
        fSettings = settings.getSection(DIALOG_SETTINGS);
        // On first use no section exists, so one is created and added to the plugin settings to
        // receive what saveDialogSettings stores.
        if (fSettings == null) {
            fSettings = new DialogSettings(DIALOG_SETTINGS);
            settings.addSection(fSettings);
        }

        if (fSettings.get(SELECTED_OPMPROFILE) != null) {
            savedOpmProfileName = fSettings.get(SELECTED_OPMPROFILE);
            OPMProfile opmProfile = OPMProfileManager.getInstance().getOPMProfile(savedOpmProfileName);
            if (opmProfile != null) {
                IConnectionProfile conProfile = ProfileManager.getInstance().
                        getProfileByName(opmProfile.getOpmRepositoryConProfileName());
                // A saved profile is reselected only if its connection is already connected, so
                // opening the dialog does not start a connection to a disconnected repository.
                if (conProfile != null && conProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
                    opmProfileCombo.setText(savedOpmProfileName);
                    handleOPMProfleSelection();
                }
            }
        }
        
        if (fSettings.get(SELECTED_MONITOREDDATABASE) != null) {

            savedMonitoredDatabase = fSettings.get(SELECTED_MONITOREDDATABASE);
            // The database list loads asynchronously, so the combo may still hold only the pending
            // entry; then the callback in getMonitoredDatabases restores savedMonitoredDatabase
            // once the list arrives.
            if (monitoredDBCombo.indexOf(savedMonitoredDatabase) >= 0) {
                monitoredDBCombo.setText(savedMonitoredDatabase);
                handleMonitoredDBSelection();
            }
        }

        if (fSettings.get(USE_LOCAL_TIMEZONE) != null) {
            // Applied last, after any reload above, so the restored time zone choice is not reset
            // by clearing the timeframe controls.
            boolean useLocalTimeZone = fSettings.getBoolean(USE_LOCAL_TIMEZONE);
            timeframeControl.setUseLocalTimeZone(useLocalTimeZone);
        }
    }
    
    protected void saveDialogSettings() {
        
        // Stores the combo texts as shown, including the getDatabaseIdentifier string, which the
        // restore matches back by exact text.
        fSettings.put(SELECTED_OPMPROFILE, opmProfileCombo.getText());
        fSettings.put(SELECTED_MONITOREDDATABASE, monitoredDBCombo.getText());
        fSettings.put(USE_LOCAL_TIMEZONE, timeframeControl.isUseLocalTimeZone());
    }
    
    protected boolean checkExistingName(String name) {
        // Compares ignoring case against the list read when the dialog was constructed; an empty
        // list returns false.
        for (DataInfo info : savedDataList) {
            if (info.getName().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }
    
    @SuppressWarnings("restriction")
    protected void extractOPMdata(final String perfDataSetName, final OPMAPIRepositoryManager opmAPIManager,
            final OPMMonitoredDatabase monitoredDatabase,
            final Calendar startTime, final Calendar endTime,
            final String timeZoneID, final String timeZoneSelection,
            final boolean debug) {

        // run the extract execution metrics as a 'background fork'.
        extractMetricsJob =
                new Job(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_ImportPerformanceData) {
                    @Override
                    protected IStatus run(IProgressMonitor monitor) {
                        monitor.beginTask(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_ImportPerformanceData,
                                IProgressMonitor.UNKNOWN);
                        // The total work is unknown, so the monitor shows indefinite progress
                        // until done.
                        extractOPMdataJob(perfDataSetName, opmAPIManager, monitoredDatabase, startTime, endTime,
                                timeZoneID, timeZoneSelection, debug, monitor);
                        monitor.done();
                        // Returns OK even after a failure, because extractOPMdataJob shows its own
                        // errors on the UI thread.
                        return Status.OK_STATUS;
                    }
                };

        // A user job may first show a progress dialog that the user can send to the background;
        // the in-dialog property read later reflects this.
        extractMetricsJob.setUser(true);
        extractMetricsJob.schedule();
    }
    
    @SuppressWarnings({"restriction", "rawtypes", "unchecked", "null"})
    protected void extractOPMdataJob(final String perfDataSetName, final OPMAPIRepositoryManager opmAPIManager,
            final OPMMonitoredDatabase monitoredDatabase, final Calendar startTime, final Calendar endTime,
            final String timeZoneID, final String timeZoneSelection, final boolean debug, final IProgressMonitor monitor) {

        OutputStream outs = null;
        try {
            // The data set folder is created first and the extract is written into it as
            // OPM_extract.epd, the same file importSavedData checks for.
            File opmDataSet = OPMDataManager.getInstance().createOPMDataSet(perfDataSetName);
            outs = new FileOutputStream(opmDataSet.getAbsolutePath() + File.separator + "OPM_extract.epd");

            // Debug output is written when either the trace setting or the debug flag is set; the
            // non-short-circuit | evaluates both sides.
            boolean writeDebugInfo = RepositoryUtil.isTraceProfileData() | debug;
            // Uses the aggregationInterval field as it stands when the job runs, not a copy taken
            // at scheduling time.
            opmAPIManager.createEPDData(monitoredDatabase, outs, aggregationInterval,
                    startTime, endTime, timeZoneID, timeZoneSelection, monitor, writeDebugInfo);

            // Flushed before the UI is told the data set exists, so the data written so far has
            // been pushed to the file.
            outs.flush();

            // Determine whether the job was scheduled to run 'in the background' or
            // in the 'foreground' (e.g., while the dialog was running).
            //
            // if the job was scheduled in the foreground, then the new data set
            // is also selected.
            Boolean b = (Boolean) (extractMetricsJob.getProperty(IProgressConstants.PROPERTY_IN_DIALOG));
            final boolean runningInForegroundProperty;
            // A missing property is treated as running in the background, in which case the new
            // data set is listed but not selected.
            if (b != null) {
                runningInForegroundProperty = b.booleanValue();
            } else {
                runningInForegroundProperty = false;
            }
            
            Display display = PlatformUI.getWorkbench().getDisplay();
            if (display == null || display.isDisposed()) {
                return;
            }
            // The action bar is updated through asyncExec because this runs on the job's thread.
            display.asyncExec(new Runnable() {
                @Override
                public void run() {
                    importPerformanceDataHandler.getActionBar().populateComboBoxes();
                    if (runningInForegroundProperty) {
                        importPerformanceDataHandler.getActionBar().selectDataSet(perfDataSetName);
                    }
            }});

        } catch (final Exception e) {
            PlusUIPlugin.writeLog(e);
            Display display = PlatformUI.getWorkbench().getDisplay();
            if (display == null || display.isDisposed()) {
                return;
            }
            display.asyncExec(new Runnable() {
                @Override
                public void run() {
                    // MetadataException gets the detailed cause text; any other exception falls
                    // back to toString when it has no localized message.
                    if (e instanceof MetadataException) {
                        displayFullErrorMessage((MetadataException) e, PlusUIPlugin.getShell());
                    } else {
                        String msg = e.getLocalizedMessage();
                        if (msg == null) {
                            msg = e.toString();
                        }
                        Status status = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.plus.ui", 0,
                                msg, null);
                        ErrorDialog.openError(PlusUIPlugin.getShell(),
                                PlusResourceLoader.Profile_Import_Performance_Data_Dialog_Title,
                                PlusResourceLoader.Profile_Import_Performance_Data_Dialog_Error_Message, status);
                    }
                }
            });

        } finally {
            // The stream is closed in finally on both paths, and a failure while closing is
            // dropped so it cannot hide the outcome above.
            if (outs != null) {
                try {
                    outs.close();
                } catch (IOException e) {
                    // ignore this exception
                }
            }
        }
    }
  
    protected void importSavedData(String name, String filename) throws Exception {
        // Read data from the file and store it in the manager
        ZipInputStream zipInputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filename);
            zipInputStream = new ZipInputStream(fileInputStream);
            // Hands the zip stream to the OPM data manager under the chosen name; its exceptions
            // pass up to okPressed.
            OPMDataManager.getInstance().importData(name,
                    zipInputStream);
        } finally {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            if (zipInputStream != null) {
                zipInputStream.close();
            }
        }
        // make sure the data set is imported correctly
        DataManager dataManager = importPerformanceDataHandler.getActionBar().getManager();
        // The imported data set is looked up through the action bar's manager to find where it was
        // stored.
        DataInfo dataInfo = dataManager.getDataInfo(name);
        File statFile = new File(dataInfo.getPath() + File.separator + "OPM_extract.epd");
        // The presence of OPM_extract.epd is taken as the sign that the zip held OPM performance
        // data.
        if (statFile.exists()) {
            // populate data sets
            importPerformanceDataHandler.getActionBar().populateComboBoxes();
        } else {
            // if the stat file doesn't exist, remove the data set
            dataManager.removeSavedData(dataInfo);
            // The data set is removed first, so a zip without the extract leaves no entry behind
            // when okPressed shows this error.
            throw new Exception(PlusResourceLoader.ImportOPMPerformanceDataSetDialog_NotPerformanceDataSet);
        }
    }
    
    // implement OPMTimeframeContainer interface
    public void handleTimeframeModified() {
        // Any timeframe edit reruns the full validation, since the timeframe message is only set
        // from within validate.
        validate();
    }
    
    public int getCurrentTimeframeThreadID() {
        // Returns the latest request ID, which advances on every reset or new timeframe request.
        return timeframeThreadID;
    }
    
    protected void displayFullErrorMessage(MetadataException e, Shell shell) {
        // show the most specific cause message of the exception in the error dialog,
        // falling back to the exception itself.
        String msg = (opmAPIManager != null) ? opmAPIManager.getCauseErrorMessage(e) : null;
        // Falls back to toString when there is no manager or it gives an empty cause text.
        if (msg == null || msg.equals("")) {
            msg = e.toString();
        }
        // The cause text is used as an NLS pattern, with the explanation and user response strings
        // filling its first two placeholders; a pattern with {0} and {1} gets both.
        Status status = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.plus.ui", 0,  
                NLS.bind(msg, 
                        PlusResourceLoader.ImportOPMPerformanceDataSetDialog_Explanation, 
                        PlusResourceLoader.ImportOPMPerformanceDataSetDialog_UserResponse), null);
        ErrorDialog.openError(shell,
                PlusResourceLoader.ImportOPMPerformanceDataSetDialog_ImportOPMData,
                PlusResourceLoader.ImportOPMPerformanceDataSetDialog_ErrorSeeLog, status);
    }
 
}
