/*
 * Hosts the workflow assistant panel as an Eclipse editor and links it to a tuning project. init
 * must run before createPartControl, because it creates the panel (getContext delegates to it),
 * wires the editor, cache manager, input, connection and project model into the panel's context,
 * and closes the editor when the project is already open elsewhere. createPartControl then builds
 * the controls and calls intialize, which disables menu items by database type, loads preferences
 * and advisor status into the context, and sends one start event chosen from the input. Saving
 * persists the project model and refreshes the workspace tree. dispose drops unsaved fresh
 * versions, lowers the static EDITOR_OPENED count and unregisters the editor.
 */
package com.ibm.datatools.dsoe.workflow.ui;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigInfo;
import com.ibm.datatools.dsoe.dbconfig.ui.util.CacheAdvisorStatus;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.ITuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorContext;
import com.ibm.datatools.dsoe.workflow.ui.internal.WorkflowEditorMainPanel;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.part.EditorPart;

/**
 * Editor part for one workflow session; its project model, statement and service are all reached
 * through the panel's WorkflowEditorContext.
 */
public class DSOEWorkflowEditor extends EditorPart {
	/**
	 * Class name passed to Tracer by closeEditor.
	 */
	static final String className = DSOEWorkflowEditor.class.getName();
	// number of currently opened workflow editors
	public static int EDITOR_OPENED = 0;

	/**
	 * Class name passed to Utility.exceptionTrace by dispose, init, createPartControl and
	 * intialize.
	 */
	private static String CLASSNAME = DSOEWorkflowEditor.class.getName();
	public static final String ID = "com.ibm.datatools.dsoe.workflow.ui.editor";
	private static final String DATA_PERSPECTIVE_ID = "com.ibm.datatools.querytuner.perspective.id";
	/**
	 * Created in init; getContext dereferences it, so calling getContext before init throws.
	 */
	private WorkflowEditorMainPanel panel = null;
	/**
	 * Set in init only when the editor input is a DSOEWorkflowEditorInput; intialize and the three
	 * menu-status methods dereference it without a null check.
	 */
	DSOEWorkflowEditorInput input = null;
	/**
	 * Starts true, so a non-internal, non-demo project reports a save on close until
	 * setDirty(false) is called.
	 */
	private boolean dirty = true;
	private boolean isdemo = false;
	private boolean isProjectDeleted = false;
	/**
	 * Computed in init; when true, init closes this editor instead of showing a second one for the
	 * project.
	 */
	private boolean hasProjectOpenedInAnotherEditor = false;

	/**
	 * Does not touch the dirty flag; with no project model in the context nothing is saved or
	 * refreshed.
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
		//perform save project
		IProjectModel prj = getContext().getProjectModel();
		if (prj != null) {
			prj.save();
			refreshPrjTree(prj);
		}
	}

	/**
	 * Does nothing for internal projects. Otherwise it reloads the project's resource tree from
	 * disk, then refreshes the Project Explorer viewer at that resource if the view is open. Each
	 * step catches and prints its own exception, so a failed disk refresh still lets the viewer
	 * refresh run.
	 */
	public void refreshPrjTree(IProjectModel prj) {
		if (!prj.isInternal()) {// refresh project tree
			try {
				prj.getResource()
						.refreshLocal(IResource.DEPTH_INFINITE, null);
			} catch (CoreException e) {
				e.printStackTrace();
			}

			IViewPart view = null;
			// The broad catch also covers a missing active window or page, which makes this call
			// chain throw a NullPointerException.
			try {
				view = PlatformUI
						.getWorkbench()
						.getActiveWorkbenchWindow()
						.getActivePage()
						.findView(
								"org.eclipse.ui.navigator.ProjectExplorer");
				if (view != null && view instanceof CommonNavigator)
					((CommonNavigator) view).getCommonViewer().refresh(
							prj.getResource());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The else binds to the inner if, so the result is true only for a non-internal, non-demo
	 * project whose dirty flag is set; with no project model it is false.
	 */
	@Override
	public boolean isSaveOnCloseNeeded() {
		//internal and demo projects are never saved on close
		IProjectModel prj = getContext().getProjectModel();
		if (prj != null)
			if (prj.isInternal())
				return false;
			else
				return (!isdemo) ? this.isDirty() : false;

		return false;
	}

	/**
	 * Firing PROP_DIRTY makes the workbench query isDirty again and update the save state shown
	 * for this editor.
	 */
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}

	public void setIsDemo(boolean isdemo) {
		this.isdemo = isdemo;
	}

	public boolean isDemo() {
		return isdemo;
	}

	/**
	 * No-op; isSaveAsAllowed returns false, so Save As is not offered for this editor.
	 */
	@Override
	public void doSaveAs() {
	}

	/**
	 * Anything thrown while zooming out or dropping fresh versions is traced and swallowed, so
	 * clearing the tuning views, unregistering and super.dispose still run.
	 */
	public void dispose() {
		String methodName = "public void dispose()";
		EDITOR_OPENED--;
		try {
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
			IWorkbenchPage page = window.getActivePage();
			// Clamps the shared count at zero; for example, disposing with the count at 0 takes it
			// to -1 and then back to 0.
			if (EDITOR_OPENED <= 0)
				EDITOR_OPENED = 0;
			// Only when the last counted editor goes away and the page has an active part is the
			// page zoomed out.
			if (EDITOR_OPENED == 0 && page != null) {
				IWorkbenchPartReference partRef = page
						.getActivePartReference();
				if (partRef != null)
					page.zoomOut();
			}
			if (this.getContext() != null) {
				IProjectModel prj = this.getContext().getProjectModel();
				IStatement stmt = this.getContext().getStatement();
				// clean out the un-saved buffered versions
				if (!prj.isDemo() && !prj.isInternal()) {
					clearUnSavedVersions(stmt);
				}
			}
		} catch (Throwable e) {
			if (Utility.isTraceEnabled())
				Utility.exceptionTrace(e, CLASSNAME, methodName, "" + e.getMessage());
		}

		if (panel != null)
			panel.clearAllTuningFunctionViews();

		EditorRegister.unregister(this);
		super.dispose();
	}

	/**
	 * Removes every child version marked fresh from its parent statement, then refreshes the
	 * project tree once, and only if at least one version was removed. The instanceof test also
	 * turns a null statement into a no-op.
	 */
	private void clearUnSavedVersions(IStatement stmt) {
		boolean flag = false;
		if (stmt instanceof IStatement) {
			IStatement statment = (IStatement) stmt;
			Object[] versions = statment.getChildren();
			if (versions.length > 0)
				for (Object v : versions) {
					if (v instanceof IVersion) {
						IVersion version = (IVersion) v;
						if (version.isFresh()) {
							version.getParent().removeVersion(version
									.getName());
							flag = true;
						}
					}
				}
		}
		if (flag)
			refreshPrjTree(stmt.getProjectModel()); // refresh project tree after removing versions
	}

	/**
	 * Resolves the project name from the node's workspace resource and checks for another open
	 * editor before building anything. It then creates the panel, sets site and input, and for a
	 * DSOEWorkflowEditorInput fills the context. A failed connection is only traced, so init still
	 * completes without connection info in the context.
	 */
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		String methodName = "public void init(...)";
		String projName = null;
		// decide if a project has already been opened in an editor
		if (input instanceof DSOEWorkflowEditorInput) {
			DSOEWorkflowEditorInput ei = (DSOEWorkflowEditorInput) input;
			if (ei != null && ei.getNode() != null
					&& ei.getNode().getResource() != null
					&& ei.getNode().getResource().getProject() != null)
				projName = ((DSOEWorkflowEditorInput) input).getNode()
						.getResource().getProject().getName();

		}

		// Any count above zero from Utility.isEditorOpen marks this editor as a duplicate.
		if (projName != null && Utility.isEditorOpen(projName) > 0)
			hasProjectOpenedInAnotherEditor = true;
		else
			hasProjectOpenedInAnotherEditor = false;

		// The panel must exist before the context is filled below and before any later getContext
		// call.
		panel = new WorkflowEditorMainPanel();
		setSite(site);
		setInput(input);
		if (input != null && input instanceof DSOEWorkflowEditorInput) {
			this.input = (DSOEWorkflowEditorInput) input;
			WorkflowEditorContext context = panel.getContext();
			context.setWorkflowEditor(this);
			context.setDBConfigCacheManager(this.input
					.getDBConfigCacheManager());
			context.setWorkflowEditorInput(this.input);
			try {
				context.setConnectionInfo(this.input.getConnectionInfo());
			} catch (ConnectionFailException e) {
				if (Utility.isTraceEnabled())
					Utility.exceptionTrace(e, CLASSNAME, methodName, ""
							+ e.getMessage());
			}
			IProjectModel projectModel = null;
			// Capture input gets a new internal project, while project-node input reuses the model
			// that owns the node; any other input type leaves the context without a project model.
			if (this.input.getInputType() == DSOEWorkflowEditorInput.CAPTURE_DATA) {
				projectModel = ProjectManager.createInternalProject();
				// project model must know its connection profile for later to
				// access data
				projectModel
						.setConnProfileID(this.input.getConnectionInfo()
								.getConnectionProfile().getInstanceID());
				context.setProjectModel(projectModel);

			} else if (this.input.getInputType() == DSOEWorkflowEditorInput.PROJECT_NODE) {
				projectModel = Utility.getProjectModel(this.input.getNode());
				context.setProjectModel(projectModel);
			}

			// Capture input has no node, so the duplicate check is repeated with the model's own
			// name; for example, an internal project whose name is already open in an editor marks
			// this one as a duplicate.
			if (projName == null && projectModel != null) {
				projName = projectModel.getName();
				if (projName != null && Utility.isEditorOpen(projName) > 0)
					hasProjectOpenedInAnotherEditor = true;
			}
			if (projectModel != null && projectModel.isDemo())
				setIsDemo(true);
			// The title comes from the statement's display name when one is set, otherwise from
			// the project name.
			if (context.getStatement() != null)
				setPartName(context.getStatement());
			else if (context.getProjectModel() != null) {
				setPartName(context.getProjectModel().getName());
			}
		}

		if (hasProjectOpenedInAnotherEditor) {
			// this project has been opened in another editor, don't allow
			// duplication
			setDirty(false);
			this.closeEditor();
			// The information box is parented on the first shell of the current display and names
			// the project that is already open.
			MessageBox box = new MessageBox(
					Display.getCurrent().getShells()[0],
					SWT.YES | SWT.ICON_INFORMATION);
			box.setText(Messages.EDITOR_TITLE);
			box.setMessage(NLS.bind(Messages.NEW_EDITOR_NOT_SUPPORTED, projName));
			box.open();
			return;
		}
	}

	@Override
	public void setPartName(String partName) {
		super.setPartName(partName);
	}

	public String getTitleToolTip() {
		//return the name of the part
		return this.getPartName();
	}

	/**
	 * Titles the editor with the node's display name from Utility.getDisplayName.
	 */
	public void setPartName(INode node) {
		super.setPartName(Utility.getDisplayName(node));
	}

	public WorkflowEditorContext getContext() {
		return panel.getContext();

	}

	public boolean isDirty() {
		return dirty;
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * FillLayout lets the single panel take the whole editor area. Any Throwable, including one
	 * from intialize, is traced and swallowed, so a failure leaves a partly built editor and no
	 * error is shown.
	 */
	public void createPartControl(Composite parent) {
		String methodName = "public void createPartControl(Composite parent)";
		try {
			parent.setLayout(new FillLayout());
			panel.createControl(parent, SWT.FLAT);
			panel.setEditor(this);
			intialize();
		} catch (Throwable e) {
			if (Utility.isTraceEnabled())
				Utility.exceptionTrace(e, CLASSNAME, methodName, "" + e.getMessage());
		}
	}

	/**
	 * Menu states are set first, then preferences and advisor status go into the context before
	 * any start event is sent. For capture input the event depends on the SQL list: null opens the
	 * monitor or an empty editor, exactly one SQL is tuned directly or saved as an OPM workload,
	 * and any other size, including an empty list, is saved as an OPM workload or captured.
	 * Project-node input sends the node itself.
	 */
	private void intialize() {
		String methodName = "private void intialize()";
		initCaptureTabMenuItemStatus();
		this.initInvokeTabMenuItemStatus();
		this.initReviewTabMenuItemStatus();

		try {
			retrieveSingleQueryPreference();
			retrieveWorkloadPreference();

			// Demo projects skip the advisor status lookup.
			if (!this.isDemo())
				retrieveAdvisorStatus();
			if (input.getInputType() == DSOEWorkflowEditorInput.CAPTURE_DATA) {
				if (input.getSQLs() == null) {
					//check if this editor is opened from monitor, if yes, open monitor
					if ("MONITOR_VIEW".equals(input
							.getSource())) {
						Event event = new Event("OPEN_MONITOR");
						event.getData().put("MONITOR_INFO_TO_OPEN",
								input.getCaptureProps());
						this.getContext().getService().sendEvent(event);

					} else {
						Event event = new Event("OPEN_EDITOR");
						this.getContext().getService().sendEvent(event);
					}
				} else if (input.getSQLs() != null
						&& input.getSQLs().size() == 1) {
					if ("OPM".equals(input.getSource())
							&& "WORKLOAD"
									.equals(input.getCaptureProps()
											.getProperty(
													"TYPE"))) {
						//save the sql list to project
						Event event = new Event("SAVE_OPM_WORKLOAD");
						this.getContext().getSession().setAttribute(
								"SQL_LIST", input.getSQLs());
						this.getContext().getService().sendEvent(event);

					} else {
						SQL sql = input.getSQLs().get(0);
						Event event = new Event("TUNE_SELECTED_QUERY");
						event.getData().put("SQL_TO_TUNE", sql);
						this.getContext().getService().sendEvent(event);
					}
				} else {
					// For example, three SQLs from source "OPM" with TYPE "WORKLOAD" send
					// SAVE_OPM_WORKLOAD with the list in both the session and the event, while the
					// same list from any other source sends CAPTURE_SQL_FROM_IQE.
					Event event = null;
					if ("OPM".equals(input.getSource())
							&& "WORKLOAD"
									.equals(input.getCaptureProps()
											.getProperty(
													"TYPE"))) {
						event = new Event("SAVE_OPM_WORKLOAD");
						this.getContext().getSession().setAttribute(
								"SQL_LIST", input.getSQLs());

					} else
						event = new Event("CAPTURE_SQL_FROM_IQE");

					event.getData().put("SOURCE",
							input.getSource());
					event.getData().put("SQL_LIST",
							input.getSQLs());
					this.getContext().getService().sendEvent(event);

				}
			} else if (input.getInputType() == DSOEWorkflowEditorInput.PROJECT_NODE) {

				Event event = new Event("OPEN_EDITOR_FORM_PROJECT_NODE");
				event.getData().put("PROJECT_NODE",
						input.getNode());
				this.getContext().getService().sendEvent(event);

			}

		} catch (Throwable e) {
			if (Utility.isTraceEnabled())
				Utility.exceptionTrace(e, CLASSNAME, methodName, "" + e.getMessage());
		}
	}

	/**
	 * Needs both the cached database status and the database info. It picks the z/OS or LUW
	 * computation by database type, so any other type, including the tutorial types, leaves the
	 * advisor status unset.
	 */
	private void retrieveAdvisorStatus() {
		if (this.getContext() == null || this.getContext().getDBConfigCacheManager() == null)
			return;
		final DBConfigInfo dbcfginfo = this.getContext()
				.getDBConfigCacheManager().getDbstatus();
		final AccessConfigInfoFromDB dbinfo = this.getContext()
				.getDBConfigCacheManager().getDbinfo();
		CacheAdvisorStatus cas = new CacheAdvisorStatus();
		if (dbcfginfo != null && dbinfo != null && cas != null) {
			if (this.getContext().getDatabaseType() == DatabaseType.DB2ZOS)
				this.getContext().setAdvisorStatus(
						cas.getAdvisorStatusZOS(dbcfginfo, dbinfo.getDbrel()));
			else if (this.getContext().getDatabaseType() == DatabaseType.DB2LUW)
				this.getContext().setAdvisorStatus(
						cas.getAdvisorStatusLUW(dbcfginfo, dbinfo.getDbrel()));
		}
	}

	/**
	 * Stores the four workload property sets under fixed keys at index 1 of the context
	 * preferences, while retrieveSingleQueryPreference uses index 0.
	 */
	private void retrieveWorkloadPreference() {
		Map<String, Properties> propsMap = new HashMap<String, Properties>();
		Properties prop = null;
		prop = PrefConfiguration.getWIAConfiguration(); //workload capture preference
		propsMap.put("wia_options", prop);
		prop = PrefConfiguration.getWQAFullConfiguration(); //workload query annotator preference
		propsMap.put("wqa_options", prop);
		prop = PrefConfiguration.getWSAConfiguration(); //workload summary preference
		propsMap.put("wsa_options", prop);
		prop = PrefConfiguration.getWAQTConfiguration4ZOS(); //workload advisor preference 
		propsMap.put("waqt_options", prop);
		this.getContext().setPreference(propsMap, 1);
	}

	/**
	 * Builds the single-query property sets under fixed keys. The statistics and index sets start
	 * from the z/OS properties, and putAll adds the LUW ones, so an LUW entry replaces any z/OS
	 * entry with the same key.
	 */
	private void retrieveSingleQueryPreference() {
		Map<String, Properties> propsMap = new HashMap<String, Properties>();
		Properties prop = PrefConfiguration.getAPAConfiguration(); //access path analyze preference
		propsMap.put("apa_options", prop);
		prop = PrefConfiguration.getAPGConfiguration(); //access path graph preference
		propsMap.put("apg_options", prop);
		prop = PrefConfiguration.getQueryReportConfiguration4GUI(); //query report preference
		propsMap.put("report_options", prop);
		// the statistics and what-if index advisor sets of both platforms (their keys carry the
		// platform's suffix, which the run takes off)
		prop = PrefConfiguration.getSAConfiguration4ZOS(); //statment analyze preference
		prop.putAll(PrefConfiguration.getSAConfiguration4LUW());
		propsMap.put("sa_options", prop);
		prop = PrefConfiguration.getQIAConfiguration4ZOS(); // predicate analyze preference
		prop.putAll(PrefConfiguration.getQIAConfiguration4LUW());
		propsMap.put("qia_options", prop);
		prop = PrefConfiguration.getAnnotatorConfiguration4GUI(); //query annotator preference
		propsMap.put("qa_options", prop);
		// A separate call fills this key, so qa_options and qa_trans_options each hold the object
		// that call returned.
		prop = PrefConfiguration.getAnnotatorConfiguration4GUI(); //advisor results browser query annotator preference
		propsMap.put("qa_trans_options", prop);
		prop = PrefConfiguration.getQueryAdvisorConfiguration(); // query advisor preference
		propsMap.put("qr_options", prop);
		prop = PrefConfiguration.getContextparamsConfiguration4ZOS(); //get context reader preference for zos
		propsMap.put("context_options_zos", prop);
		prop = PrefConfiguration.getContextparamsConfiguration4LUW(); //get context reader preference for luw
		propsMap.put("context_options_luw", prop);
		this.getContext().setPreference(propsMap, 0);
	}

	// initialize capture tab according to DB type
	private void initCaptureTabMenuItemStatus() {
		// Without connection info no menu item is changed.
		if (input.getConnectionInfo() == null)
			return;
		IWorklfowEditorService service = getContext().getService();
		// The database definition is tested first and the context's tutorial type second. z/OS
		// disables three capture items in SUBMENU02 and collapses CATEGORY02, while LUW disables
		// the SUBMENU01 items plus one CATEGORY01 item and collapses CATEGORY01.
		if (DB2Version.isDB2OS390(input.getConnectionInfo()
				.getDatabaseDefinition())
				|| panel.getContext().getDatabaseType().equals(
						DatabaseType.TUTORIAL_ZOS)) {

			service.setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU02.MENUITEM01",
					false);
			service.setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU02.MENUITEM02",
					false);
			service.setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU02.MENUITEM06",
					false);
			service.setCategoryMenuExpanded("TAB02.CATEGORY02", false);

		} else if (DB2Version.isDB2UDB(input.getConnectionInfo()
				.getDatabaseDefinition())
				|| panel.getContext().getDatabaseType().equals(
						DatabaseType.TUTORIAL_LUW)) {
			service.setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU01.MENUITEM01",
					false);
			service.setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU01.MENUITEM02",
					false);
			service.setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU01.MENUITEM03",
					false);
			service.setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU01.MENUITEM04",
					false);
			service.setMenuItemEnabled(
					"TAB02.CATEGORY02.SUBMENU01.MENUITEM_QM", false);
			service.setMenuItemEnabled(
					"TAB02.CATEGORY02.SUBMENU01.MENUITEM_APPLSRC", false);
			service.setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU01.MENUITEM05",
					false);
			service.setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU01.MENUITEM06",
					false);
			service.setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU01.MENUITEM07",
					false);
			service.setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU01.MENUITEM08",
					false);
			service.setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU01.MENUITEM12",
					false);

			service.setMenuItemEnabled("TAB02.CATEGORY01.MENUITEM04", false);
			service.setCategoryMenuExpanded("TAB02.CATEGORY01", false);

		}
	}

	/**
	 * Changes only LUW (real or tutorial) connections; for z/OS every invoke-tab item stays as the
	 * panel built it.
	 */
	private void initInvokeTabMenuItemStatus() {
		if (input.getConnectionInfo() == null)
			return;
		IWorklfowEditorService service = getContext().getService();
		if (DB2Version.isDB2UDB(input.getConnectionInfo()
				.getDatabaseDefinition())
				|| panel.getContext().getDatabaseType().equals(
						DatabaseType.TUTORIAL_LUW)) {
			// disable the items not available on LUW
			service.setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM05", false);
			service.setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM07", false);
			service.setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM01", false);
			service.setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM02", false);
			service.setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM04", false);
			service.setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM05", false);
		}
	}

	/**
	 * Same rule as the invoke tab, applied to the TAB05 items.
	 */
	private void initReviewTabMenuItemStatus() {
		if (input.getConnectionInfo() == null)
			return;
		IWorklfowEditorService service = getContext().getService();
		if (DB2Version.isDB2UDB(input.getConnectionInfo()
				.getDatabaseDefinition())
				|| panel.getContext().getDatabaseType().equals(
						DatabaseType.TUTORIAL_LUW)) {

			// disable the items not available on LUW
			service.setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM05", false);
			service.setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM07", false);
			service.setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM01", false);
			service.setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM02", false);
			service.setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM03", false);
			service.setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM04", false);
		}
	}

	/**
	 * Each time the editor gains focus, the view of the selected menu item is updated from the
	 * context, then focus passes to the panel.
	 */
	@Override
	public void setFocus() {
		MenuItem menuItem = getContext().getService().getSelectedMenuItem();
		if (menuItem != null) {
			//update if click on the view again
			String viewID = getContext().getService().getSelectedMenuItem()
					.getViewId();
			if (viewID != null) {
				ITuningFunctionView view = getContext().getService()
						.getTuningFunctionViewByID(viewID);
				if (view != null) {
					view.update(this.getContext());
				}
			}
		}
		if (panel != null)
			panel.setFocus();
	}

	public boolean isProjDeleted() {
		return isProjectDeleted;
	}

	public void setProjDeleted(boolean isDeleted) {
		isProjectDeleted = isDeleted;
	}

	/**
	 * Closes without saving. Any failure, including an Error, is passed to Tracer only when
	 * tracing is enabled and is otherwise dropped.
	 */
	private void closeEditor() {
		try {
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchPage activePage = workbench.getActiveWorkbenchWindow()
					.getActivePage();
			activePage.closeEditor(this, false);

		} catch (Exception e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "closeEditor()",
						e);
		} catch (Throwable ee) {
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "closeEditor()",
						ee);
		}
	}

}
