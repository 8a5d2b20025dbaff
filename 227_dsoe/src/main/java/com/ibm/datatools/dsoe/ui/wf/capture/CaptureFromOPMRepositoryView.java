/*
 * Lets the user pick an OPM repository profile and a timeframe, check that repository in a
 * background job, filter SQL statements through a FilterWidget, show them in a CaptureOutputTable,
 * and turn the shown statements into workload source definitions. createControl builds the outer
 * form and must run first, because initialize adds its sections into the composite and toolkit
 * that createControl creates. update then decides whether to show a statement list handed over in
 * the session or the repository and filter sections. Choosing a repository may prompt for
 * credentials before a CheckOPMProfileStatusThread job runs; its callback,
 * handleCheckOPMProfileStatus, stores the profile, shows the latest data time and enables or
 * disables capture. outputMode records how the table was last filled, and getSourceDef branches on
 * it.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.connection.ConnInputDialog;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.web.common.RawManagedDatabase;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;
import com.ibm.datatools.opmintg.profile.OPMProfile;
import com.ibm.datatools.opmintg.profile.OPMProfileManager;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Capture from OPM repository: UI for capture workload from OPM repository
 * 
 * 
 */
public class CaptureFromOPMRepositoryView extends AbstractCaptureView implements ICaptureFromFilterView,
		ISaveWorkloadSupport, CheckOPMProfileStatusThread.ICheckOPMProfileStatusListener{
	
	/**
	 * Class name passed to the tracer when output(List, View) fails.
	 */
	private static final String CLASS_NAME = CaptureFromOPMRepositoryView.class.getName();
	/**
	 * Parallel to columnNames: the ID at index i belongs to the header at index i.
	 */
	final String[] columnIDs = new String[] { "STMT_ID", "STMT_TEXT" }; //$NON-NLS-1$ //$NON-NLS-2$
	final String[] columnNames = new String[] { OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_NO,
			OSCUIMessages.CAPTURE_SQL_OUTPUT_TABLE_COLUMN_STATEMENT_TEXT };

	private CaptureOutputTable outputTable;
	private FormToolkit toolkit;
	private Section outputSection;
	private ConnectionStatusWidget connWidget;
	private Section repositoryInfoSection;
	private FilterWidget filterWidget; // the sub component responsible for SQL filter function
	private Label topMessage;
	/**
	 * Single-column grid created in createControl; every later section is stacked into it in
	 * creation order.
	 */
	private Composite c;
	private Label latestTimeLabel;
	/**
	 * Set in initialize from the context; chooses the OPM_ZOS or OPM_LUW filter view type and
	 * decides whether getSourceDef splits statements into package and cache lists.
	 */
	private boolean isDB2ZOS=false;
	private CaptureSQLEnvToolbar captureQueryEnvToolBar;
	private Label separatorLine = null;
	/**
	 * Read-only combo of OPM profile names; getConnProfile matches its text against profiles.
	 */
	private Combo filterList;
	/**
	 * Reloaded with the combo in initRepositoryList, so a name shown in the combo always has a
	 * matching entry here.
	 */
	private List<OPMProfile> profiles;
	/**
	 * EMPTY at start, INPUT after output(List), FILTER after a successful output(List, View).
	 */
	private ViewOutputMode outputMode = ViewOutputMode.EMPTY;
	/**
	 * Index of the timeframe combo entry: 0 is 15 minutes and 6 is one month; the initial 2 (one
	 * hour) matches the combo's default selection.
	 */
	public int timeframe = 2;
	/**
	 * Set only by handleCheckOPMProfileStatus; null after a failed or cleared check.
	 */
	public IConnectionProfile opmProfile;
	private Properties toSet;
	/**
	 * Refreshed from the connection on each update; the output methods use it to choose the table
	 * columns.
	 */
	private int db2Version;

	/**
	 * this method is used to draw the UI
	 * 
	 * <p>
	 * {@inheritDoc}
	 */
	public Control createControl(Composite parent, int style) {

		Composite container = new Composite(parent, SWT.FLAT);
		container.setBackground(ColorConstants.listBackground);
		FillLayout layout1 = new FillLayout();
		layout1.marginWidth = 10;
		layout1.marginHeight = 5;
		container.setLayout(layout1);

		// The toolkit is shared by every section built in initialize and is disposed in destroy.
		toolkit = new FormToolkit(container.getDisplay());
		Form form = toolkit.createForm(container);
		form.getBody().setLayout(new FillLayout());
		// Children appear top to bottom: message label, connection widget, repository section,
		// filter widget, output section.
		c = toolkit.createComposite(form.getBody(), SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		c.setLayout(layout);
		createTop(c);
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent); //$NON-NLS-1$

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui.opmintg_db2_capwrkldopm");
		this.setContextHelpId("com.ibm.datatools.dsoe.ui.opmintg_db2_capwrkldopm");
		return container;
	}

	/**
	 * Nothing is built while the context is null. isDB2ZOS is set before the FilterWidget is
	 * created, because the widget's view type depends on it. Capture stays disabled until a
	 * repository check succeeds and handleCheckOPMProfileStatus enables it.
	 */
	public void initialize(IContext context) {
		if (context != null) {
			this.context = context;
			connWidget = new ConnectionStatusWidget(c, toolkit);
			connWidget.setHelpContextID("com.ibm.datatools.dsoe.ui.opmintg_db2_capwrkldopm");
			repositoryInfoSection = createRepositoryInfoSection(c, toolkit);
			isDB2ZOS=GUIUtil.isDB2z(context);
			ViewType viewtype=isDB2ZOS?ViewType.OPM_ZOS:ViewType.OPM_LUW;
			filterWidget = new FilterWidget(this, c, toolkit,viewtype);
			filterWidget.setCaptureButtonStatus(false);
			createStatementsSection(c);
			FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", c); //$NON-NLS-1$
			updateConnectionWidget(connWidget);
		}
	}

	/**
	 * top message label
	 * 
	 * @param c
	 */
	private void createTop(Composite c) {
		// Grabbing and filling the width lets the wrapped text reflow when the view is resized.
		topMessage = toolkit.createLabel(c, OSCUIMessages.CAPTURE_SQL_OPM_MSG, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		topMessage.setLayoutData(gd);
	}

	private void createStatementsSection(Composite parent) {
		outputSection = toolkit.createSection(parent, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
		outputSection.setText(OSCUIMessages.CAPTURE_SQL_SECTION_TITLE_CAPTURE_OUTPUT);
		Composite container = toolkit.createComposite(outputSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		container.setLayout(layout);

		outputTable = new CaptureOutputTable(this, container, toolkit);
		Button clearBtn = new Button(container, SWT.FLAT);
		clearBtn.setText(OSCUIMessages.CAPTURE_SQL_CLEAR);
		// Removing SQL_LIST keeps the next update from showing the launched list again; update is
		// then called so that, with an empty table, the output section is hidden and the filter
		// sections are shown.
		clearBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (context != null) {
					context.getSession().removeAttribute("SQL_LIST");
					outputTable.clearOutput();
					CaptureFromOPMRepositoryView.this.update(context);
				}
			}
		});

		HelpAction.addHelpIcon(outputSection, getOutputTableHelpID());
		outputSection.setClient(container);
		outputSection.setLayoutData(GUIUtil.createGrabBoth());
		outputSection.setExpanded(true);
		// Kept hidden until output is called or update finds rows already in the table.
		outputSection.setVisible(false);
	}

	/**
	 * this method frees resources
	 */
	public void destroy() {
		// Clearing the context first makes the clear button's listener do nothing after
		// destruction, because it checks for a null context.
		context=null;
		toolkit.dispose();
	}

	/**
	 * Because the data could come from two sources, UI would be enable or disable depending on whether we have data and other conditions such
	 * as whether ready for feasibility.
	 * 
	 * Possibly the UI section would be empty, or just copy input UI section data in, or have to to SQL filter.
	 * 
	 * <p>
	 * {@inheritDoc}
	 */
	public void update(IContext context) {

		super.update(context);
		updateConnectionWidget(connWidget);
		// Read before any output call in this method, because both output methods pass db2Version
		// to getViewColumns.
		db2Version = DBUtil.getDB2LowestCompatVersion(context.getConnection());
		if (isFunctionEnable()) {
			List<SQL> sqls = null;
			// A missing or non-list attribute fails the instanceof test and leaves sqls null.
			if (context.getSession().getAttribute("SQL_LIST") instanceof List)
				sqls = (List<SQL>) context.getSession().getAttribute("SQL_LIST");
			boolean isContextLaunchSource = false;
			if ("CONTEXT_LAUNCH".equals(context.getSession().getAttribute("SOURCE")))
				isContextLaunchSource = true;
			// Both a list and a CONTEXT_LAUNCH source are needed. The list is removed after
			// display, so on the next update the else branch runs: the repository and filter
			// sections come back, and the output section stays visible because the table still has
			// rows.
			if (sqls != null && isContextLaunchSource) {
					output(sqls);
					setVisible(repositoryInfoSection, false);
					filterWidget.setVisible(false);
				context.getSession().removeAttribute("SQL_LIST");
			} else {
				//update the repository info section and then update filter section
				setVisible(repositoryInfoSection, true);
				filterWidget.setVisible(true);
				filterWidget.setEnable(true);
				filterWidget.update(getConnectionWrapper());
				outputSection.setVisible(false);
				// A table filled by output(List) has no view, so the default view-type name for
				// this database is restored instead.
				if (outputTable.hasOutput() ) {// tell filter view the name of last selection
					filterWidget.restoreFilterName(outputTable.getView() != null ? outputTable.getView().name : 
						(isDB2ZOS ? ViewType.OPM_ZOS.toString():ViewType.OPM_LUW.toString()));
					outputSection.setVisible(true);
				}
			}
		} else {
			// With the function disabled, the filter is disabled and the output section hidden,
			// but the repository section keeps its last visibility.
			filterWidget.setEnable(false);
			outputSection.setVisible(false);
		}
	}

	/**
	 * Hides by setting the width and height hints to zero on the control's existing GridData, so
	 * the control must already carry GridData. Shows by installing fresh grab-horizontal layout
	 * data, which discards those hints. Control.setVisible is never called, and the parent is laid
	 * out again so the size change takes effect.
	 */
	public void setVisible(Control section, boolean visible) {
		if (!visible) {
			GridData gd = (GridData) section.getLayoutData();
			gd.widthHint = 0;
			gd.heightHint = 0;
			section.getParent().layout();
		} else {
			section.setLayoutData(GUIUtil.createGrabHorizon());
			section.getParent().layout();
		}
	}

	public void output(List<SQL> result) {
		outputSection.setVisible(true);
		String[] columnNames=null;
		String[] columnIDs=null;
		// DB2LUW uses the OPM_LUW columns and any other database type uses OPM_ZOS. The same array
		// supplies both headers and IDs, and no tooltips are passed.
		if (DatabaseType.DB2LUW.equals(context.getDatabaseType()) ){
			columnNames = ViewType.OPM_LUW.getViewColumns(db2Version);
			columnIDs = ViewType.OPM_LUW.getViewColumns(db2Version);
		}else{
			columnNames = ViewType.OPM_ZOS.getViewColumns(db2Version);
			columnIDs = ViewType.OPM_ZOS.getViewColumns(db2Version);
		}
		outputTable.update(result, new TableColumns(columnNames, columnIDs, null));
		// Marks the rows as unfiltered input, so getSourceDef attaches empty condition lists.
		outputMode = ViewOutputMode.INPUT;

	}

	public void output(List<SQL> result, View view) {
		outputSection.setVisible(true);
		try {
			// Headers, IDs and tooltips all come from the view's own type, and
			// customizeTableColumns is applied after the rows are loaded.
			outputTable.update(result, new TableColumns(view.type.getViewColumns(db2Version), view.type.getViewColumns(db2Version),
					view.type.getViewColumnsTooltips(db2Version)));
			outputTable.customizeTableColumns(view);
			outputMode = ViewOutputMode.FILTER;
		} catch (Exception e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, CLASS_NAME, "output", e);
			e.printStackTrace();
			outputSection.setVisible(false);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public IContext getContext() {
		return context;
	}

	public ConnectionWrapper getConnectionWrapper() {
		return super.getConnectionWrapper();
	}

	public View getFilterView() {
		return filterWidget.getView();

	}

	public String getFilterWidgetHelpID() {
		return "com.ibm.datatools.dsoe.ui.opmintg_db2_capwrkldopm";
	}

	public String getOutputTableHelpID() {
		return "";
	}

	public void clearOuput(String name) {
		// The section is hidden only when clearOutput reports that no rows remain.
		if (outputTable.clearOutput(name)) // output becomes empty
			outputSection.setVisible(false);

	}

	/**
	 * The source def for OPM repository can be "LuwPackageCache","Package" and "Cache", depending on the database a user is connected
	 * and the filter a used selected.
	 * @see com.ibm.datatools.dsoe.ui.wf.capture.ISaveWorkloadSupport#getSourceDef()
	 */
	@Override
	public List<Queries2WorkloadSourceDef> getSourceDef() {
		// In FILTER mode, conditions are taken from the filter widget's current view when this
		// runs and the filter name passed is null. On z/OS, statements are split by their SOURCE
		// attribute: for SOURCE values CACHE, PACKAGE, CACHE the package definition gets 1
		// statement and the cache definition gets 2. Statements with any other source are dropped,
		// and both definitions are added even when empty, package first. LUW yields a single
		// LUWPACKAGECACHE definition holding every statement.
		List<Queries2WorkloadSourceDef> result = new ArrayList<Queries2WorkloadSourceDef>(1);
		if (outputMode == ViewOutputMode.FILTER) {
			String filterName = null;
			List<SQL> sqlList = outputTable.getSQLs();
			if( this.isDB2ZOS ){
				ArrayList<SQL> sql_from_cache = new ArrayList<SQL>();
				ArrayList<SQL> sql_from_pkg = new ArrayList<SQL>();
				for(int i=0;i<sqlList.size();i++){
					SQL sql = sqlList.get(i);
					String srcType = sql.getAttr("SOURCE").toString();
					if(SourceType.CACHE.toString().equals(srcType)){
						sql_from_cache.add(sql);
					}else if(SourceType.PACKAGE.toString().equals(srcType)){
						sql_from_pkg.add(sql);
					}
				}
				result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.PACKAGE, getConditions(), sql_from_pkg, filterName));
				result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.CACHE, getConditions(), sql_from_cache, filterName));
			}else{
			result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.LUWPACKAGECACHE, getConditions(), sqlList, filterName));
		}
		}else {
			// Same split as above, but with empty condition lists and no filter name.
			if( this.isDB2ZOS ){
				ArrayList<SQL> sql_from_cache = new ArrayList<SQL>();
				ArrayList<SQL> sql_from_pkg = new ArrayList<SQL>();
				for(int i=0;i<outputTable.getSQLs().size();i++){
					SQL sql = outputTable.getSQLs().get(i);
					String srcType = sql.getAttr("SOURCE").toString();
					if(SourceType.CACHE.toString().equals(srcType)){
						sql_from_cache.add(sql);
					}else if(SourceType.PACKAGE.toString().equals(srcType)){
						sql_from_pkg.add(sql);
					}
				}
				result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.PACKAGE, new ArrayList<Condition>(), sql_from_pkg));
				result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.CACHE, new ArrayList<Condition>(), sql_from_cache));
			}else
		result.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.LUWPACKAGECACHE, new ArrayList<Condition>(), outputTable.getSQLs()));
		}
		return result;
	}
	
	private List<Condition> getConditions() {
		// Arrays.asList returns a fixed-size list backed by the view's conditions array, so it
		// cannot be added to and reflects changes to that array.
		List<Condition> conditions = Arrays.asList(filterWidget.getView().conditions);
		return conditions;
	}
	
	private Section createRepositoryInfoSection(Composite parent, FormToolkit toolkit) {
		Section section = toolkit.createSection(parent, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
		section.setText(OSCUIMessages.CAPTURE_SQL_OPM_REPOSITORY_INFO_SECTION_TITLE);
		HelpAction.addHelpIcon(section, "com.ibm.datatools.dsoe.ui.opmintg_db2_capwrkldopminfo");
		
		Composite infoComp = toolkit.createComposite(section);
		// Three columns: the description spans the whole row, followed by a label/combo/New button
		// row and a label/combo/latest-time row.
		infoComp.setLayout(new GridLayout(3, false));
		infoComp.setLayoutData(GUIUtil.createGrabHorizon());
		
		Label descritpionLabel = toolkit.createLabel(infoComp, OSCUIMessages.CAPTURE_SQL_OPM_REPOSITORY_INFO_SECTION_DESC, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 3;
		descritpionLabel.setLayoutData(gd);
		
		createRepositoryList(infoComp, toolkit);
		createTimeFrame(infoComp, toolkit);

		GUIUtil.createSpacer(infoComp);
		section.setClient(infoComp);
		section.setLayoutData(GUIUtil.createGrabHorizon());
		section.setExpanded(true);
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(infoComp, "com.ibm.datatools.dsoe.ui.opmintg_db2_capwrkldopminfo");
		
		return section;
	}
	
	private void createRepositoryList(Composite parent, FormToolkit toolkit) {
		toolkit.createLabel(parent, OSCUIMessages.CAPTURE_SQL_OPM_REPOSITORY_INFO_LIST_LABEL);

		filterList = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
	    GridData gd2 = new GridData();
		// In high contrast mode 250 is only a lower bound, so the combo can grow with larger
		// fonts; otherwise its preferred width is fixed at 250.
		if (parent.getDisplay().getHighContrast())
			gd2.minimumWidth = 250;
		else 
			gd2.widthHint = 250;
		filterList.setLayoutData(gd2);
		toolkit.adapt(filterList);
		// Each selection may prompt for credentials and then starts a status-check job.
		filterList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Check repository
				checkRepositoryServer();
			}
		});
		// The combo is filled before the New button is created, so the button takes the third
		// column of the row.
		initRepositoryList();
		Button newButton = new Button(parent, SWT.PUSH);
		newButton.setText(OSCUIMessages.CAPTURE_SQL_OPM_REPOSITORY_INFO_NEW_REPOSITORY_LABEL);
		newButton.setToolTipText(OSCUIMessages.CAPTURE_SQL_OPM_REPOSITORY_INFO_NEW_REPOSITORY_TOOLTIP);
		
		newButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				doAdd();
			}
		});
		
	}
	
	private void createTimeFrame(Composite parent, FormToolkit toolkit){
		toolkit.createLabel(parent, OSCUIMessages.CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_LABEL_CHOOSE);
		final Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData gd2 = new GridData();
		if (parent.getDisplay().getHighContrast())
			gd2.minimumWidth = 250;
		else 
			gd2.widthHint = 250;
		combo.setLayoutData(gd2);
		
		// The order in which entries are added defines the index stored in timeframe.
		combo.add(OSCUIMessages.CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_COMBO_LABEL_15MINS);
		combo.add(OSCUIMessages.CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_COMBO_LABEL_30MINS);
		combo.add(OSCUIMessages.CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_COMBO_LABEL_1HOUR);
		combo.add(OSCUIMessages.CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_COMBO_LABEL_6HOURS);
		combo.add(OSCUIMessages.CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_COMBO_LABEL_1DAY);
		combo.add(OSCUIMessages.CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_COMBO_LABEL_1WEEK);
		combo.add(OSCUIMessages.CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_COMBO_LABEL_1MONTH);
	    latestTimeLabel = toolkit.createLabel(parent, "");
	    GridData gd = new GridData();
	    gd.grabExcessHorizontalSpace = true;
	    gd.horizontalAlignment = GridData.FILL;
	    latestTimeLabel.setLayoutData(gd);
	    
		// Combo.select sends no selection event, so timeframe keeps its initial value of 2, which
		// matches this index.
		combo.select(2); // set default as 1 hour
		combo.addSelectionListener(new SelectionAdapter() {
	        public void widgetSelected(SelectionEvent e) {
	        	timeframe = combo.getSelectionIndex();
	        }
	      });

	}
	/**
	 * Keeps the previous selection by case-insensitive name. If several profiles match, the last
	 * one wins; if none matches, selecting -1 leaves the combo with no selection.
	 */
	private void initRepositoryList() {
		// init repository list, keeping the previous selection
		String selectedProfile = filterList.getText();
		filterList.removeAll();
		profiles = OPMProfileManager.getInstance().getOPMProfiles();
		int selectIndex = -1;
		int index = 0;
		for (OPMProfile opmProfile : profiles) {
			filterList.add(opmProfile.getName());
			if (selectedProfile.equalsIgnoreCase(opmProfile.getName())) {
				selectIndex = index;
			}
			index++;
		}
		filterList.select(selectIndex);
	}
	
	private void doAdd() {
		OPMProfileManageDialog opmDlg = new OPMProfileManageDialog(GUIUtil.getShell());
		int result = opmDlg.open();
		// Window.OK is 0, so the list is reloaded only when the dialog closes with OK.
		if (result==0){
			initRepositoryList();
		}
	}
	
	/**
	 * Finds the first OPM profile whose name matches the combo text ignoring case, then the
	 * database connection profile whose name equals that profile's repository connection name
	 * exactly. A null user or password counts as blank, and so does whitespace only; either one
	 * opens a credentials dialog. The result is null when no OPM profile matches, no connection
	 * profile matches, or the dialog is cancelled.
	 */
	private IConnectionProfile getConnProfile() {
		String selectedProfileName = filterList.getText();
		OPMProfile selectedProfile = null;
		for (OPMProfile opmProfile : profiles) {
			if (selectedProfileName.equalsIgnoreCase(opmProfile.getName())) {
				selectedProfile = opmProfile;
				break;
			}
		}
		IConnectionProfile conProfile = null;
		
		if (selectedProfile!=null) {
			IConnectionProfile[] conProfiles = ProfileManager.getInstance().getProfilesByCategory("org.eclipse.datatools.connectivity.db.category");
			for (IConnectionProfile profile : conProfiles) {
				if (profile.getName().equals(selectedProfile.getOpmRepositoryConProfileName())) {
					conProfile = profile;
					RawManagedDatabase basicDB=RawManagedDatabase.buildRawManagedDBfromIConnectionProfile(conProfile);
					String user = basicDB.getUser()==null?"":basicDB.getUser();
					String pwd = basicDB.getPwd()==null?"":basicDB.getPwd();
					// if user name or password is empty, show dialog to get it
					if (user.trim().equals("") || pwd.trim().equals("")) {
						Shell shell = GUIUtil.getShell();
						ConnInputDialog dialog = new ConnInputDialog(shell, ConnectionProfileUtility.getDatabaseName(conProfile), conProfile.getName(), user, pwd, false);
						int status = dialog.open();
						if(status==IDialogConstants.OK_ID) {
							Properties oldProps = conProfile.getBaseProperties();
							// The new values are set on a copy of the base properties and applied
							// in one setBaseProperties call.
							Properties newProps = (Properties)oldProps.clone();
							newProps.setProperty("org.eclipse.datatools.connectivity.db.username", dialog.getUsername());
							newProps.setProperty("org.eclipse.datatools.connectivity.db.password", dialog.getPassword());
							// savePWD is set only when the user asks to save; otherwise the
							// existing property value is left as it is.
							if (dialog.isSave()) {
								newProps.setProperty("org.eclipse.datatools.connectivity.db.savePWD", String.valueOf(true));
							}
							conProfile.setBaseProperties(newProps);
						} else {
							conProfile = null;
						}
					}
					break;
				}
			}
		}
		return conProfile;
	}

    
	private void checkRepositoryServer(){

		// CheckOPMProfileStatusThread reports back through handleCheckOPMProfileStatus, because
		// this view registers itself as the listener.
		IConnectionProfile conProfile = getConnProfile();
		if (conProfile!=null) {
			CheckOPMProfileStatusThread thread = new CheckOPMProfileStatusThread(context,conProfile);
			thread.setCheckOPMProfileStatusListener(this);
			OSCJobHandler job = new OSCJobHandler(context.getService(), OSCUIMessages.PROGRESS_CHECK_OPM_PROFILE_STATUS, thread);
			job.setUser(true);
			job.schedule();
		} else {
			// Without a usable profile, for example after cancelling the credentials dialog, the
			// time label is cleared, the combo selection removed and capture disabled.
			setLatestTimeStamp(null);
			filterList.deselectAll();
			updateCaptureButtonStatus(false);
		}
	}
	
    /**
     * A null timestamp clears the label; otherwise the time is written as year-month-day with a
     * 24-hour clock.
     */
    public void setLatestTimeStamp(Calendar timestamp) {
    	if (timestamp == null ) {
    		latestTimeLabel.setText("");
    	} else {
        	// The SimpleDateFormat below formats in the timestamp's own zone; this way the label
        	// shows the repository's wall-clock time.
        	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        	// Cloning gives the formatter its own TimeZone object instead of sharing the
        	// Calendar's.
        	sdf.setTimeZone((TimeZone) timestamp.getTimeZone().clone());
        	String dateStr = sdf.format(timestamp.getTime());
        	// The formatted time is supplied as argument 0 of the message pattern.
        	latestTimeLabel.setText(new MessageFormat(OSCUIMessages.CAPTURE_SQL_OPM_REPOSITORY_INFO_TIMEFRAME_LABEL_LATESTDATA).format(new Object[] {dateStr}));
    	}
	}
    
    public void updateCaptureButtonStatus(boolean value) {
    	// Apart from initialize, every enable or disable of the capture button in this view goes
    	// through here.
    	filterWidget.setCaptureButtonStatus(value);
    }

	@Override
	public void handleCheckOPMProfileStatus(Calendar timestamp, IConnectionProfile connProfile) {
		this.opmProfile = connProfile;
		setLatestTimeStamp(timestamp);
		if (connProfile == null) {//the selected connection profile is changed to null
			filterList.deselectAll(); //clear the selection from previous profile name
		}
		boolean captureBtnStatus = connProfile != null? true:false;
		updateCaptureButtonStatus(captureBtnStatus);
	}
	
}
