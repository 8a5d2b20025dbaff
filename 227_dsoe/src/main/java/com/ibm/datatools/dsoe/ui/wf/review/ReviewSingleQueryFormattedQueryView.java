/*
 * Builds a workflow view that shows one SQL statement as a formatted query, for either a z/OS or
 * an LUW database. createControl decides the platform from the connection info or the project
 * model and builds the header, the toolbars and an empty tab folder. initialize then calls init,
 * which may refine the platform from the database configuration cache and adds one LUW tab or two
 * z/OS tabs (before and after query transformation). Toolbar buttons forward to the LUW tab or to
 * the z/OS tab tracked in currentTab, and update refreshes the context, the query version, the
 * tabs and the connection status. createControl must run before initialize, because init needs the
 * tab folder and toolkit that createControl creates.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.ConnectionStatusWidget;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ReviewSingleQueryFormattedQueryView extends AbstractTuningFunctionView {
	static final String className = ReviewSingleQueryFormattedQueryView.class.getName();
	/**
	 * Background for the selected tab in the tab folder. It is created with a null device, so it
	 * is not bound to a particular display.
	 */
	public static final Color TAB_COLOR = new Color(null, 207, 227, 250);
	private FormToolkit toolkit;
	private IContext context = null;
	CTabFolder top ;
	private DBConfigCacheManager cmgr = null;
	private DBConfigInfo dbstatus = null;
	public SQL sql;
	private ConnectionWrapper connWrapper;
	private FormattedQueryTab4ZOS originTabZOS;
	private FormattedQueryTab4ZOS transTabZOS;
	/**
	 * The z/OS tab that the client toolbar actions act on. init sets it to the original tab, and
	 * the tab folder's selection listener moves it between the two z/OS tabs. It stays null in LUW
	 * mode.
	 */
	private FormattedQueryTab4ZOS currentTab;
	
	private FormattedQueryTab4LUW originTabLUW;

	private Label viewDescLabel = null;
	private ToolBar toolbar;
	private ToolItem expandAllToolItem;
	private ToolItem collapseAllToolItem;
	private ToolItem customizeToolItem;
	private ToolItem resetToolItem;
	private ToolItem saveToolItem;
	private ToolItem printToolItem;
	
	private ToolItem showQueryToolItem;
	private ToolItem copyQueryToolItem;
	/**
	 * Both flags can end up true: see the tutorial branch in createControl and the cache lookup in
	 * init. Most dispatch code tests isLUW first, so LUW behaviour wins when both are set.
	 */
	Boolean isLUW = false;
	Boolean isZOS = false;
	
	private IVersion version; 
	public Boolean createdVersion = false;
	
	/** The connection status widget. */
	private ConnectionStatusWidget connWidget;

	/**
	 * Builds the control tree view, form, panel, header, toolbar, separator, client toolbar and
	 * tab folder. It also fixes the connection wrapper and the platform flags. The tabs themselves
	 * are created later, in init.
	 */
	public Control createControl(Composite parent, int style) {
		Composite view = new Composite(parent, SWT.FLAT);
		view.setBackground(ColorConstants.listBackground);
		FillLayout viewLayout = new FillLayout();
		viewLayout.marginWidth = 10;
		viewLayout.marginHeight = 5;
		view.setLayout(viewLayout);

		toolkit = new FormToolkit(view.getDisplay());
		Form form = toolkit.createForm(view);
		form.getBody().setLayout(new FillLayout());

		Composite panel = toolkit.createComposite(form.getBody(), SWT.FLAT);
		GridLayout layout = new GridLayout();  
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		panel.setLayout(layout);

		context = new Context(getRuntimeContext());
		// A live connection is used only for a non-demo project that has connection info; the
		// platform then comes from that connection's database type.
		if (context != null && context.getProjectModel() != null && context.getConnectionInfo() != null && !context.getProjectModel().isDemo()) {
			connWrapper = new ConnectionWrapper(context.getConnectionInfo());
			DatabaseType dbType = DatabaseUtil.genDatabaseType(context.getConnectionInfo());
			if (dbType == DatabaseType.DB2ZOS) {
				isZOS = true;
			} else if (dbType == DatabaseType.DB2LUW) {
				isLUW = true;
			}
		} else {
			// Demo projects, or projects without connection info, get a wrapper built from the
			// project model instead.
			connWrapper = new ConnectionWrapper(context.getProjectModel());
			// With no connection info, the flags are first taken from the wrapper's own database
			// type.
			if (context.getConnectionInfo() == null) {
				isLUW = connWrapper.getType().equals(DatabaseType.DB2LUW);
				isZOS = connWrapper.getType().equals(DatabaseType.DB2ZOS);
			}
			// Any database type other than TUTORIAL_LUW sets isZOS. If the wrapper type was LUW,
			// this leaves both flags true.
			if(context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW))
				isLUW = true;
			else isZOS = true;		
		}
		// Shares the chosen wrapper through the context so other components can reach the same
		// connection.
		context.setConnectionWrapper(connWrapper);
		// The z/OS help id is used only when the view is not also flagged LUW. Otherwise the LUW
		// id applies, and neither is set if both flags are false.
		if (isZOS && !isLUW)
		{
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(panel, "com.ibm.datatools.dsoe.ui.rev_sng_frmt_zos");
			setContextHelpId("com.ibm.datatools.dsoe.ui.rev_sng_frmt_zos");
		}
		else
		if (isLUW)
		{
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(panel, "com.ibm.datatools.dsoe.ui.rev_sng_frmt_luw");
			setContextHelpId("com.ibm.datatools.dsoe.ui.rev_sng_frmt_luw");
		}
		
		createHeader(panel);
		createToolBar(panel);

		Label separator = toolkit.createSeparator(panel, SWT.SEPARATOR
				| SWT.HORIZONTAL);
		GridData separatorData = new GridData(GridData.FILL_HORIZONTAL);
		separatorData.grabExcessHorizontalSpace = true;
		separator.setLayoutData(separatorData);
		createClientToolbar(panel);
		 // Created empty here; init inserts the tabs at fixed indexes 0 and 1.
		 top = new CTabFolder(panel, SWT.TOP | SWT.BORDER);
		top.setBackground(panel.getParent().getBackground());
		top.setLayoutData(new GridData(GridData.FILL_BOTH));
		top.setMaximized(true);
		top.setBorderVisible(true);
		top.setSimple(false);
		top.setSelectionBackground(TAB_COLOR);

		// In z/OS mode, index 0 selects the original-query tab and index 1 the transformed tab, so
		// toolbar actions follow the visible tab. LUW mode has a single tab, so this does nothing
		// there.
		top.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (isZOS) {
					int index = top.getSelectionIndex();
					if (index == 0) {
						currentTab = originTabZOS;
					} else if (index == 1) {
						currentTab = transTabZOS;
					}
				}
			}
		});
		// Registers the panel to follow changes of the dialog font.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, panel);

		return view;
	}

	/**
	 * Adds the query tabs to the tab folder. When not in demo mode, it first reads the database
	 * type from the config cache. That step can only turn flags on, never off, so it adds to what
	 * createControl decided.
	 */
	private void init() {
		if (!context.isDemo()) {
			try {

				cmgr = context.getDBConfigCacheManager();
				if (cmgr != null) {
					dbstatus = cmgr.getDbstatus();
					// A failure here is traced and swallowed, for example a null status or a null
					// type string. The flags then keep their values from createControl.
					if (dbstatus.getDB_TYPE().equals("DB2_LUW")) {
						isLUW = true;
					} else if (dbstatus.getDB_TYPE().equals("DB2_ZOS")) {
						isZOS = true;
					}
				}
			} catch (Exception e) {
				if (Tracer.isEnabled())
					Tracer.exception(0, ReviewSingleQueryFormattedQueryView.class.getName(), "init()" +
							"", e);
			}
		}
		

		if (isLUW) {
			// original SQL tab
			CTabItem originalTabItem = new CTabItem(top, SWT.NONE, 0);
			originalTabItem.setText(OSCUIMessages.ANNOTATION_AFTER_PARSE);
			originTabLUW = new FormattedQueryTab4LUW(
					getRuntimeContext());
			Composite comp = originTabLUW.createPartControl(top,
					toolkit);
			originalTabItem.setControl(comp);
			
			//Select the formatted tab
			top.setSelection(0);
		}
		else if (isZOS)
		{
			// original SQL tab
			CTabItem originalTabItem = new CTabItem(top, SWT.NONE, 0);
			originalTabItem.setText(OSCUIMessages.QATAB_ORIGINAL_TITLE);
			originTabZOS = new FormattedQueryTab4ZOS(
					getRuntimeContext(), QueryStage.PRETRANS);
			Composite comp = originTabZOS.createPartControl(top,
					toolkit);
			originTabZOS.desclabel.setText(OSCUIMessages.ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_ORIGTAB_DESC);
			originalTabItem.setControl(comp);            
			// transformed SQL tab
			CTabItem transTabItem = new CTabItem(top, SWT.NONE, 1);

			transTabItem.setText(OSCUIMessages.QATAB_TRANSFORMED_TITLE);
			transTabZOS = new FormattedQueryTab4ZOS(
					getRuntimeContext(), QueryStage.AFTERTRANS);
			comp = transTabZOS.createPartControl(top, toolkit);
			transTabZOS.desclabel.setText(OSCUIMessages.ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_TRANSTAB_DESC);
			transTabItem.setControl(comp);
			
			//Select the formatted tab
			top.setSelection(0);
			// Programmatic setSelection does not fire SWT selection events. Without this line,
			// currentTab would stay null until the user clicked a tab, and the toolbar actions
			// would fail.
			currentTab = originTabZOS;
		}		
		
	}

	/**
	 * Create the header of the page
	 * 
	 * @param panel
	 */
	private void createHeader(Composite panel) {
		// The extra description is shown only when the OQT product flag is set and the
		// connection's license type is QT, QWT or TRIAL. Without a connection, no license is
		// checked.
		boolean hasLicense4QryAnnotation = false;
		if (context != null && context.getConnection() != null){
			try
			{
				ProductLicense lic = LicenseManager.checkLicense(context.getConnection());
				if (DSOEConstants.isOQTProduct)
					if (lic.getType() == ProductType.QT || lic.getType() == ProductType.QWT || lic.getType() == ProductType.TRIAL)
					{
						hasLicense4QryAnnotation = true;
					}
			}
            catch (ConnectionFailException e)
            {
            	// Connection or SQL failures during the license check are only traced, and the
            	// header falls back to the base description.
            	if (Tracer.isEnabled())
        			Tracer.exception(0, className, "createHeader(Composite panel)", e);
            }
            catch (OSCSQLException e)
            {
            	if (Tracer.isEnabled())
        			Tracer.exception(0, className, "createHeader(Composite panel)", e);
            }
		}
		
		// The text is the base description, plus two spaces and the second description when
		// licensed. Otherwise it is the base description alone.
		viewDescLabel = toolkit
				.createLabel(
						panel,
						new StringBuilder(String.valueOf(OSCUIMessages.ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_VIEW_DESC)).
						append(hasLicense4QryAnnotation? "  "+OSCUIMessages.ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_VIEW_DESC2 : "" ).toString()
						,SWT.WRAP);
		
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		viewDescLabel.setLayoutData(gd);
		
		  // connection 
		connWidget = new ConnectionStatusWidget(panel, toolkit);

	}

	/**
	 * Create the toolbar for this tab
	 * 
	 * @param panel
	 */
	private void createToolBar(Composite panel) {

		// create toolbar:
		toolbar = new ToolBar(panel, SWT.FLAT | SWT.LEFT);
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
		toolbar.setBackground(ColorConstants.listBackground);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		toolbar.setLayoutData(gd);

		// Opens the formatted query in a dialog. The dialog gets isLUW and the shared context, so
		// it can choose the matching platform.
		showQueryToolItem = new ToolItem(toolbar, SWT.PUSH);
		showQueryToolItem.setImage(ImageEntry
				.createImage("openQueryInDialogIcon.gif"));
		showQueryToolItem
		.setToolTipText(OSCUIMessages.ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_OPEN_DIALOG_TOOLTIP);
		showQueryToolItem.setEnabled(true);
		showQueryToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				FormattedQueryDialog dialog = new FormattedQueryDialog(OSCUIMessages.ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_OPEN_DIALOG_TITLE, isLUW, context);
				dialog.open();

			}
		});

	}

	/**
	 * Adds expand, collapse, customize, save, print, reset and copy buttons. Each forwards to the
	 * LUW tab when isLUW is set, otherwise to the z/OS tab, and does nothing if neither flag is
	 * set.
	 */
	protected void createClientToolbar(Composite panel) {
		ToolBar clientToolbar = new ToolBar(panel, SWT.FLAT | SWT.LEFT);
		clientToolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(clientToolbar));
		clientToolbar.setBackground(panel.getBackground());

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		clientToolbar.setLayoutData(gd);

		expandAllToolItem = new ToolItem(clientToolbar, SWT.PUSH);
		expandAllToolItem.setImage(ImageEntry.createImage("expand_all.gif"));
		expandAllToolItem
				.setToolTipText(OSCUIMessages.ANNOTATION_TAB_EXPANDALL_TOOLTIP);
		expandAllToolItem.setEnabled(true);
		expandAllToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(isLUW)
					originTabLUW.expandAll(true);
				else if(isZOS)
					currentTab.expandAll(true);				
			}
		});

		collapseAllToolItem = new ToolItem(clientToolbar, SWT.PUSH);
		collapseAllToolItem
				.setImage(ImageEntry.createImage("collapse_all.gif"));
		collapseAllToolItem
				.setToolTipText(OSCUIMessages.ANNOTATION_TAB_COLLAPSEALL_TOOLTIP);
		collapseAllToolItem.setEnabled(true);
		collapseAllToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(isLUW)
					originTabLUW.expandAll(false);
				else if(isZOS)
					currentTab.expandAll(false);
			}
		});

		customizeToolItem = new ToolItem(clientToolbar, SWT.PUSH);
		customizeToolItem.setImage(ImageEntry
				.createImage("customize_annot_sort_keys.gif"));
		customizeToolItem
				.setToolTipText(OSCUIMessages.ANNOTATION_TAB_CUSTOMIZE_TOOLTIP);
		customizeToolItem.setEnabled(true);
		customizeToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(isLUW)
					originTabLUW.customizeAnnotations();
				else if(isZOS)
					currentTab.customizeAnnotations();
				}
		});

		ToolItem saperator1 = new ToolItem(clientToolbar, SWT.SEPARATOR);
		saperator1.setEnabled(true);

		saveToolItem = new ToolItem(clientToolbar, SWT.PUSH);
		saveToolItem.setImage(ImageEntry.createImage("save.gif"));
		saveToolItem.setToolTipText(OSCUIMessages.ANNOTATION_TAB_SAVE_TOOLTIP);
		saveToolItem.setEnabled(true);
		saveToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(isLUW)
					originTabLUW.handleSave();
				else if(isZOS)
					currentTab.handleSave();				
			}
		});

		printToolItem = new ToolItem(clientToolbar, SWT.PUSH);
		printToolItem.setImage(ImageEntry.createImage("print.gif"));
		printToolItem
				.setToolTipText(OSCUIMessages.ANNOTATION_TAB_PRINT_TOOLTIP);
		printToolItem.setEnabled(true);
		printToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(isLUW)
					originTabLUW.handlePrint();
				else if(isZOS)
					currentTab.handlePrint();				
			}
		});

		resetToolItem = new ToolItem(clientToolbar, SWT.PUSH);
		resetToolItem.setImage(ImageEntry.createImage("reset_text.gif"));
		resetToolItem.setToolTipText(OSCUIMessages.ANNOTATION_TAB_RESET_TOOLTIP);
		resetToolItem.setEnabled(true);
		resetToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(isLUW)
					originTabLUW.reset();
				else if(isZOS)
					currentTab.reset();
			}
		});

		// Copy on z/OS always uses the original-query tab, whichever tab is selected.
		copyQueryToolItem = new ToolItem(clientToolbar, SWT.PUSH);
		copyQueryToolItem.setImage(ImageEntry.createImage("copy_sql.gif"));
		copyQueryToolItem
		.setToolTipText(OSCUIMessages.ANNOTATION_TAB_COPY_QUERY_TOOLTIP);
		copyQueryToolItem.setEnabled(true);
		copyQueryToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(isLUW)
					originTabLUW.handleCopyQuery();
				else if(isZOS)
					originTabZOS.handleCopyQuery();
			}
		});

	}

	@Override
	public void destroy() {
		context = null;
		toolkit.dispose();

	}

	/**
	 * Part of the workflow lifecycle; the tabs exist only after this call.
	 */
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext) {
		init();

	}

	/**
	 * Re-initialises the context from the workflow, may replace the stored query version, then
	 * refreshes the tabs and the connection status.
	 */
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext) {
		if (context != null) {
			context.init(workflowContext);
			// Demo mode refreshes the tabs, restores their description texts and returns early. It
			// skips the version handling and the connection widget update.
			if (context.isDemo()) {
				if (isLUW) {
					originTabLUW.update(workflowContext);
				}
				else if (isZOS) {
					originTabZOS.update(workflowContext);
					originTabZOS.desclabel.setText(OSCUIMessages.ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_ORIGTAB_DESC);
					transTabZOS.update(workflowContext);
					transTabZOS.desclabel.setText(OSCUIMessages.ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_TRANSTAB_DESC);
				}
				return;
			}
			
			// Copies the runtime context's refresh request into the view's context, so the version
			// step below runs only when a refresh was requested.
			context.setRefreshSingleQueryReviewView(this.getRuntimeContext().refreshSingleQueryReviewView());
			if (context.refreshSingleQueryReviewView() || context.isDemo()) {
			    // The version is taken as is when the invoked components are exactly one of
			    // QUERY_FORMATTER or ANNOTATION, or that pair followed by APG. Example:
			    // [ANNOTATION, APG] keeps it, while [QUERY_FORMATTER, ANNOTATION] goes to the else
			    // branch.
			    COMPONENT[] tuned = (COMPONENT[]) context.getSession().getAttribute("SINGLE_QUERY_INVOKED_COMPONENTS");
			    if (tuned != null && ((tuned.length == 1 && (tuned[0] == COMPONENT.QUERY_FORMATTER || tuned[0] == COMPONENT.ANNOTATION)) || 
				    (tuned.length == 2 && (tuned[0] == COMPONENT.QUERY_FORMATTER || tuned[0] == COMPONENT.ANNOTATION) && (tuned[1] == COMPONENT.APG)))) {
			    	version = context.getWorkflowContext().getVersion();
			    	context.setVersion(version);
			    }
			    else {
			    	// For other component lists, the version stores the current preferences (index
			    	// 0) and receives a full clone of the workflow's VSQL. It is then set on both
			    	// the view's context and the workflow context.
			    	version = context.getWorkflowContext().getVersion();
					if (version != null) {
						version.saveProperties(context.getPreferences(0));
						version.setSQL(ProjectUtil.fullCloneSQL(context.getWorkflowContext().getVSQL()));
						context.setVersion(version);
						context.getWorkflowContext().setVersion(version);
					}
			    }
			    // The refresh flag is cleared in both contexts, so later updates reuse the version
			    // until a new refresh is requested.
			    context.setRefreshSingleQueryReviewView(false);
			    this.getRuntimeContext().setRefreshSingleQueryReviewView(false);
			}

			if (isLUW) {
				originTabLUW.update(workflowContext);
			} else if (isZOS) {
				originTabZOS.update(workflowContext);
				transTabZOS.update(workflowContext);
			}
			// update the connection status
			updateConnectionWidget();
		} else {
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "update( IContext )", "Null context found...");
		}
	}
	
	/**
	 * update connection info.
	 */
	public void updateConnectionWidget() {
		if (connWidget != null) {
			if (context == null) {
				connWidget.update(null);
			} else if (context.isDemo()) {
				connWidget.update(context.getDatabaseType().toString(), true);
			} else {
				connWidget.update(context.getConnectionInfo());
			}
		}
	}



}
