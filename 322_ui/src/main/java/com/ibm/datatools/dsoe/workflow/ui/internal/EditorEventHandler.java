/*
 * Routes workflow-editor events to handlers that switch folder tabs on or off, enable, remove or
 * select menu items, store session attributes and create or reuse project nodes for statements,
 * versions and workloads. handleEvent first dispatches on the event type. It then recomputes the
 * z/OS and license flags from the connection and the database configuration cache and applies them
 * to the manage tab and the licensed menu items. Because this refresh runs after the handler, a
 * handler that reads those instance flags sees the values left by the previous event. Version
 * nodes are found or added through getVersion and newVersion4MiniProjTree, which keep the
 * context's version name and version object consistent. The handlers pass data to the editor views
 * through session attributes.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal;

import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisInfo;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo;
import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.ia.zos.IndexAnalysisInfo;
import com.ibm.datatools.dsoe.parse.zos.FormatInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.tap.core.model.ITAPInfo;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.project.model.impl.StatementGroup;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.workflow.ui.EditorRegister;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * One instance keeps its boolean fields across events. They all start false and are only updated
 * inside handleEvent when an active database connection is present, so without a connection they
 * keep whatever the last connected event set.
 */
public class EditorEventHandler implements IEventHandler
{
	/**
	 * Class name passed to every Tracer call in this handler.
	 */
	private static final String className = EditorEventHandler.class.getName();

	/**
	 * True only for a z/OS connection whose license is QWT or trial. It drives TAB02.MENUITEM02.
	 */
	private boolean enableAdvancedStatus = false;

	/**
	 * Briefly set to the z/OS result, then overwritten: it ends up true only for the OQT product
	 * on z/OS with a QWT or trial license and with the WCC package group reported enabled.
	 */
	private boolean enableManage = false;

	/**
	 * Visual plan hint flag: z/OS with a QT, QWT or trial license.
	 * setReviewSingleQueryMenuItemsStatus reads it to gate TAB05.CATEGORY01.MENUITEM10.
	 */
	private boolean enableVPH = false;

	/**
	 * What-if flag, computed the same way as enableVPH. It gates TAB04/TAB05 MENUITEM07/09.
	 */
	private boolean enableWhatIf = false;

	private boolean enableWorkload = false;

	private boolean enableCaptureQM = false;

	private boolean enableCaptureAPPLSRC = false;

	/**
	 * Set from DBConUtil.isDBZOS on the current connection. setReviewSingleQueryMenuItemsStatus
	 * uses this stored value, not a fresh check.
	 */
	private boolean isZOS = false;

	/**
	 * The three license flags are filled only when DSOEConstants.isOQTProduct holds; otherwise all
	 * three are false, which turns every enable flag off even on z/OS.
	 */
	private boolean isQT = false;

	private boolean isQWT = false;

	private boolean isTrial = false;

	/**
	 * Set to true by the version-node and review-single-query handlers for partial SQL.
	 * handleEvent reads it afterwards to enable or disable the access path report item
	 * TAB05.CATEGORY01.MENUITEM05. It keeps its value until one of those handlers assigns it
	 * again.
	 */
	private boolean disableAPReport = false;

	
	/**
	 * Attribute names read from the SQL to tune. Each value found is copied into the statement's
	 * context options under the same key.
	 */
	private interface BridgeConst
	{
		String PROJECT_NAME = "PROJECT_NAME";
		String SOURCE_FILE = "SOURCE_FILE";
		String LINE_NUMBER = "LINE_NUMBER";
		String SQLID = "SQLID";
		String QUERYNO = "QUERYNO";
		String SCHEMA = "SCHEMA";
	}
	
	/**
	 * Context-option keys used when a workload overwrites a tuned query's settings and when
	 * addStatement renumbers a new statement.
	 */
	public static final String QUERY_SOURCE = "QUERY_SOURCE";
	public static final String REEXPLAIN = "REEXPLAIN";
	public static final String QUERYNO = "QUERYNO";
	/**
	 * An SQL whose attribute "partial" equals "YES" is treated as partial. Handlers then steer to
	 * the capture item and may disable the access path report.
	 */
	public static final String PARTIAL = "partial";
	public static final String YES = "YES";
	/**
	 * Compared with the database type's string form, so tutorial z/OS projects get the same
	 * z/OS-only menus as real z/OS connections.
	 */
	public static final String TUTORIAL_ZOS = "TUTORIAL_ZOS";
	/**
	 * View id passed to showTuningFunctionView when captured SQL comes from the IQE source.
	 */
	public static final String CAPTURE_FROM_DS_EDITOR = "CaptureFromDataStudioEditor";
	
	@Override
	public void handleEvent(IContextExt context, Event event)
	{
		// A null event or context returns before any tab or menu change, so the menu refresh below
		// is skipped as well.
		if (event == null || context == null)
			return;

		String type = event.getType();

		if (Tracer.isEnabled())
		{
			Tracer.trace(0, className, "handleEvent(IContextExt context, Event event)", "editor event: "
					+ (type != null ? type : "null"));
		}
		
		// Type names match case-insensitively. An unknown or null type runs no handler but still
		// goes through the tab and menu refresh below.
		if ("TUNE_SELECTED_QUERY".equalsIgnoreCase(type))
		{
			this.handleTuneSelectedQuery(context, event);
		}
		else if ("CAPTURE_SQL_FROM_IQE".equalsIgnoreCase(type))
		{
			this.handleCaptureSQLFromIQE(context, event);
		}
		else if ("REVIEW_SINGLE_QUERY_RECOMMENDATIONS".equalsIgnoreCase(type))
		{
			this.handleReviewSingleQueryRecommendations(context, event);
		}
		else if ("TEST_CANDIDATE_INDEXES".equalsIgnoreCase(type))
		{
			this.handleInvokeTestCandidateIndexes(context, event);
		}
		else if ("REVIEW_TEST_CANDIDATE_INDEXES".equalsIgnoreCase(type))
		{
			this.handleReviewTestCandidateIndexes(context, event);
		}
		else if ("REVIEW_VISUAL_PLAN_HINT".equalsIgnoreCase(type))
		{
			this.handleReviewVisualPlanHInt(context, event);
		}			
		else if ("REVIEW_WORKLOAD_RECOMMENDATIONS".equalsIgnoreCase(type))
		{
			this.handleReviewWorkloadRecommendations(context, event);
		}

		else if ("OPEN_EDITOR".equalsIgnoreCase(type))
		{
			this.handleOpenWorkflowEditor(context);
		}

		else if ("OPEN_MONITOR".equalsIgnoreCase(type))
		{
			this.handleOpenWorkflowFromMonitorList(context, event);
		}

		else if ("SAVE_OPM_WORKLOAD".equalsIgnoreCase(type))
		{
			this.handleOpenWorkflowFromOPMWorkload(context, event);
		}

		else if ("TUNE_SELECTED_WORKLOAD".equalsIgnoreCase(type))
		{
			this.handleTuneFromSelectedWorkload(context, event);
		}

		else if ("OPEN_EDITOR_FORM_PROJECT_NODE".equalsIgnoreCase(type))
		{
			// The method name is passed in only so the project-node handler can label the
			// exceptions it traces.
			this.handleOpenWorkflowFromProjectNodes(context, event, "handleEvent(IContextExt context, Event event)");
		}
		
		// The manage tab is disabled first and re-enabled below only when a connection is active
		// and enableManage holds. Without an active connection it therefore stays off for this
		// event.
		context.getService().setFolderTabEnabled("manageTab", false);
		ConnectionInfo connInfo = context.getConnectionInfo();
		DBConfigCacheManager dccm = context.getDBConfigCacheManager();	
		
		// All flag recomputation happens only when there is connection info, a config cache, and
		// the cache reports the connection as active.
		if (connInfo != null && dccm!=null && dccm.getDbinfo().isDBConnectionActive())//user has connected to a database or by pass db connection to use workflow editor
		{
			isZOS = enableManage = DBConUtil.isDBZOS(connInfo);
			if(DSOEConstants.isOQTProduct)
			{
				// The license string is compared with each ProductType name, so at most one of the
				// three flags is true for a given license value.
				isQT = ProductType.QT.name().equals(dccm.getDbstatus().getDB_LICENSE());
				isQWT = ProductType.QWT.name().equals(dccm.getDbstatus().getDB_LICENSE());
				isTrial = ProductType.TRIAL.name().equals(dccm.getDbstatus().getDB_LICENSE());
			}
			else
			{
				isQT = false;
				isQWT = false;
				isTrial = false;
			}		
				
			Hashtable<String, Boolean> statusTable = context.getAdvisorStatus(); 
			// A missing status table or a missing WCC entry leaves WCC treated as disabled. A
			// present entry is cast to Boolean as stored.
			Boolean isWCCEnabled=false;
			if (statusTable!=null){
				Object wccStatus= statusTable.get(AccessConfigInfoFromDB.pkgGroup.WCC.name());
				if (wccStatus!=null) isWCCEnabled=(Boolean)wccStatus;
			}
			
			// Example: z/OS with a QT license gives advancedStatus=false, manage=false, VPH=true,
			// whatIf=true, workload=false, captureQM=true and captureAPPLSRC=true. On a non-z/OS
			// connection every flag is false.
			enableAdvancedStatus = isZOS&& (isQWT||isTrial);
			enableManage = DSOEConstants.isOQTProduct&&isZOS && (isQWT||isTrial) && isWCCEnabled;
			enableVPH = isZOS&& (isQT||isQWT||isTrial);
			enableWhatIf = isZOS&& (isQT||isQWT||isTrial);
			enableWorkload = isZOS && (isQWT||isTrial);
			enableCaptureQM = isZOS && (isQT||isQWT||isTrial);
			enableCaptureAPPLSRC = isZOS && (isQT||isQWT||isTrial);

			
			context.getService().setFolderTabEnabled("manageTab", enableManage);
			// The workload categories of TAB04 and TAB05 are expanded only when workload tuning is
			// licensed.
			context.getService().setCategoryMenuExpanded("TAB04.CATEGORY02", enableWorkload);
			context.getService().setCategoryMenuExpanded("TAB05.CATEGORY02", enableWorkload);
			
			// On z/OS the licensed items are enabled or disabled each time, so they can come back
			// after a license change. On other databases the same items are removed outright
			// instead.
			if (isZOS)
			{
				context.getService().setMenuItemEnabled("TAB02.MENUITEM02", enableAdvancedStatus);
				context.getService().setCategoryMenuExpanded("TAB04.SUBMENU01", enableVPH||enableWhatIf);
				context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM08", enableVPH);
				context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM07", enableWhatIf);
				context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM05", true);
				context.getService().setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU01.MENUITEM_QM", enableCaptureQM);
				context.getService().setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU01.MENUITEM_APPLSRC", enableCaptureAPPLSRC);
				
				// The TAB05 single-query items are refreshed only when TAB05 is enabled and a
				// single-query review is already open. This overrides what the handler just set
				// for items 09 and 10 with the license flags.
				if(context.getService().isFolderTabEnabled("TAB05"))
				{
					if(context.hasOpenedReviewSingleQuery())
					{
						context.getService().setCategoryMenuExpanded("TAB05.SUBMENU01", enableVPH||enableWhatIf);
						context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM10", enableVPH);
						context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM09", enableWhatIf);
						// Reflects the partial-SQL decision made by the handler that ran just
						// before in this call.
						if(disableAPReport)
							context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM05", false);
						else
							context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM05", true);
						context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM07", true);
					}
				}
				
			}
			else
			{
				// Removal is used on non-z/OS connections, so these items are not available for
				// the rest of this editor's session from here on.
				context.getService().removeMenuItem("TAB02.MENUITEM02");
				context.getService().removeSubmenu("TAB04.SUBMENU01");
				context.getService().removeSubmenu("TAB05.SUBMENU01");
				context.getService().removeMenuItem("TAB04.CATEGORY01.MENUITEM05");
				context.getService().removeMenuItem("TAB05.CATEGORY01.MENUITEM05");
				context.getService().removeMenuItem("TAB05.CATEGORY01.MENUITEM07");
				
				context.getService().removeMenuItem("TAB04.CATEGORY02.MENUITEM01");
				context.getService().removeMenuItem("TAB04.CATEGORY02.MENUITEM02");
				context.getService().removeMenuItem("TAB04.CATEGORY02.MENUITEM04");
				context.getService().removeMenuItem("TAB04.CATEGORY02.MENUITEM05");
				
				context.getService().removeMenuItem("TAB05.CATEGORY02.MENUITEM01");
				context.getService().removeMenuItem("TAB05.CATEGORY02.MENUITEM02");
				context.getService().removeMenuItem("TAB05.CATEGORY02.MENUITEM03");
				context.getService().removeMenuItem("TAB05.CATEGORY02.MENUITEM04");
				
			}
		}
	}
	
	/**
	 * Opens the manage tab for saving a workload from OPM. The session marker tells the manage
	 * view where it was opened from.
	 */
	private void handleOpenWorkflowFromOPMWorkload(IContextExt context, Event event) {
		// open folder tab 01
		context.getService().setFolderTabEnabled("TAB01", true);
		// open folder tab 02
		context.getService().setFolderTabEnabled("TAB02", true);
		// select manage tab
		context.getService().selectFolderTab("manageTab");
		// set save workloads session
		context.getSession().setAttribute("OPM_SAVE_WORKLOAD", "OPM_SAVE_WORKLOAD");

		// The bitwise AND keeps only the basic status bits of the full check's return code.
		// Example: rc 5 (binary 101) with bits 4 gives 4, which is at least 1, so the
		// configuration page is shown. A result of 0 means none of those bits is set, and the
		// manage workload view opens instead.
		if ((context.getDBConfigCacheManager().fullDBCheckRC
				& context.getDBConfigCacheManager().basicStatusBits) >= 1) 
		{
			// select config menu item on tab01 except full DB Refresh successfully
			context.getService().selectFolderTab("TAB01");
			context.getService().selectMenuItem("TAB01.MENUITEM01");
		} 
		else
		{
			// select manage workload on manage tab
			context.getService().selectMenuItem("manageWorkloadViewMenu");
		}
	}

	/**
	 * Creates or reuses the version that holds a visual plan hint result, using the VPH name
	 * prefix.
	 */
	public IVersion newVersion4VPH(IContextExt context)
	{
		return newVersion4MiniProjTree(context,com.ibm.datatools.dsoe.workflow.ui.Messages.VPH_PREFIX);
	}
	/**
	 * Creates or reuses the version that holds a what-if result, using the WHATIF name prefix.
	 */
	public IVersion newVersion4WHATIF(IContextExt context)
	{
		return newVersion4MiniProjTree(context,com.ibm.datatools.dsoe.workflow.ui.Messages.WHATIF_PREFIX);		
	}
	/**
	 * Finds or adds the version named in the context under the current statement and gives it a
	 * full clone of the current SQL. The context must hold a statement. Unlike getVersion, it
	 * never saves a version; it only marks a reused one as saved before moving on to a new name.
	 */
	public IVersion newVersion4MiniProjTree(IContextExt context,String versionPrefix)
	{	
		IVersion version;
		if (context.getVersionName() == null)
		{
			if (context.getVersionName() != null)
			{
				context.setVersionName(context.getVersionName());
			}
			else
			{
				// Without a stored name, the next name is derived from the statement's children
				// and the prefix, and kept in the context for the lookups below.
				String versionName = ProjectUtil.getNextName(context.getStatement(), versionPrefix);
				context.setVersionName(versionName);
			}
		}

		// Three cases. With no version in the context, an existing child of that name is reused
		// and its SQL is replaced. A context version with another name is dropped so a new one is
		// added under the current name. A context version with the same name is marked saved and a
		// fresh name is generated, so each repeated review gets its own version.
		version = context.getVersion();
		if (version == null)
		{
			version = context.getStatement().getVersion(context.getVersionName());
			if (version != null)
			{
				version.setSQL(ProjectUtil.fullCloneSQL(context.getVSQL()));
			}
		}
		else if (!version.getName().equalsIgnoreCase(context.getVersionName()))
		{
			version = null;
		}
		else
		{
			version.setSaved(true);
			context.setVersionName(ProjectUtil.getNextName(context.getStatement(), versionPrefix));
			context.setVersionName(context.getVersionName());
			version = null;
		}

		// A null from addVersion is followed by a lookup of a child with the same name, so an
		// existing node is returned instead of null when one is there. In that case the context's
		// version stays as set just above.
		if (version == null)
		{
			version = context.getStatement().addVersion(context.getVersionName());
			context.setVersion(version);
			if (version != null)
			{
				version.setSQL(ProjectUtil.fullCloneSQL(context.getVSQL()));
			}
			else
			{
				if (context.getStatement().containsChild(context.getVersionName()))
				{
					version = (IVersion) context.getStatement().getVersion(context.getVersionName());
				}
			}
		}
		return version;
	}
	/**
	 * Opens the single-query review for a visual plan hint result and jumps to the hint report
	 * item.
	 */
	private void handleReviewVisualPlanHInt(IContextExt context, Event event)
	{
		// Outside demo mode, the version is filled with the context's first preference map.
		// Marking its info as loaded is what the review template view uses to refresh.
		IVersion version = this.newVersion4VPH(context);

		if (!context.isDemo() && version != null)
		{
			version.saveProperties(context.getPreferences(0));
			// here we need set a flag to notify, use to Refresh Review Template View
			version.setInfoLoaded(true);

			context.setVersion(version);
		}

		// open folder tab 01
		context.getService().setFolderTabEnabled("TAB01", true);
		// open folder tab 02
		context.getService().setFolderTabEnabled("TAB02", true);
		// open folder tab 04
		context.getService().setFolderTabEnabled("TAB04", true);
		// open folder tab 05
		context.getService().setFolderTabEnabled("TAB05", true);
		// open folder tab 06
		context.getService().setFolderTabEnabled("TAB06", DSOEConstants.isOQTProduct);

		context.setHasOpenedReviewSingleQuery(true);

		// Workload items follow whether the invoke-workload view was opened before, so a
		// single-query review does not hide an open workload flow.
		setInvokeWorkloadMenuItemsStatus(context, context.hasOpenedInvokeWorkloadView());
		setReviewWorkloadMenuItemsStatus(context, context.hasOpenedInvokeWorkloadView());
		// The reset runs before MENUITEM10 is enabled below, because the reset only enables it for
		// z/OS. handleEvent may still set it from enableVPH afterwards when the review is marked
		// open.
		resetReviewSingleQueryMenuItemsStatus(context);

		// select folder tab 05
		context.getService().selectFolderTab("TAB05");
		// enable visual plan hint menu item
		context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM10", true);		
	}

	/**
	 * Opens the editor on a project tree node. Statement, version and workload nodes each set up
	 * their own tabs, context state and selected menu item. Any other node only gets the part name
	 * and, in demo mode, the demo menu setup.
	 */
	private void handleOpenWorkflowFromProjectNodes(IContextExt context, Event event, String methodName)
	{
		INode node = (INode) event.getData().get("PROJECT_NODE");
		// Marks statement and version opens in the session so the editor does not run its refresh
		// for them. Demo projects never set the marker.
		if (!context.getProjectModel().isDemo())
		{
			// not invoke refresh if user selected a statement node or a version node
			if (node instanceof IStatement || node instanceof IVersion)
			{
				context.getSession().setAttribute("OPEN_QUERY_OR_VERSION_FROM_PROJECT", Boolean.TRUE);
			}
		}
		
		// Demo mode counts as connected, so its tabs are not disabled for lack of a database.
		boolean hasDBConnection = true;
		if (!context.isDemo())
		{
			hasDBConnection = Utility.isDBConnected(context);			
		}
		
		// Statement node: the node becomes the current statement and its SQL the working SQL. The
		// current working version is cleared because no version was chosen.
		if (node instanceof IStatement)// statement node
		{
			IStatement statement = (IStatement) node;
			context.setStatement(statement);
			context.setVSQL(statement.getSQL());
			context.getSession().setAttribute("CURRENT_WORKIING_NODE", statement);
			context.getSession().setAttribute("CURRENT_WORKING_VERSION", null);
			// A demo statement is switched to its first child version, so demo statements must
			// have at least one version. Both the parent and the version are reloaded before their
			// SQL is used.
			if (context.getProjectModel().isDemo())
			{
				IVersion version = ((IVersion) context.getStatement().getChildren()[0]);
				context.setStatement((IStatement) version.getParent());
				version.getParent().reload(true);
				context.setVersion(version);
				version.reload();
				context.setVersionName(version.getName());
				context.setVSQL(version.getSQL());
			}		
			
			// open folder tab 01
			context.getService().setFolderTabEnabled("TAB01", true);
			// open folder tab 02
			context.getService().setFolderTabEnabled("TAB02", hasDBConnection);
			// open folder tab 04
			context.getService().setFolderTabEnabled("TAB04", true);
			// disable folder tab 05 when no version nodes selected
			context.getService().setFolderTabEnabled("TAB05", false);
			// open folder tab 06
			context.getService().setFolderTabEnabled("TAB06", DSOEConstants.isOQTProduct&&hasDBConnection);

			// No workload is involved, so both workload menu groups are disabled before the
			// single-query items are reset.
			setInvokeWorkloadMenuItemsStatus(context, false);

			setReviewWorkloadMenuItemsStatus(context, false);

			resetReviewSingleQueryMenuItemsStatus(context);

			// A statement with no SQL text opens the statement tab so SQL can be entered.
			// Otherwise the tuning tab is shown. Demo mode always goes to the tuning tab.
			if(!context.isDemo()&&(context.getVSQL()==null||context.getVSQL().getText().length() == 0))//no query for statement
			{
				context.getService().selectFolderTab("TAB02");
			}
			else//query exists
			{
				// select folder tab 04
				context.getService().selectFolderTab("TAB04");
			}
			
			if (context.isDemo())
			{
				context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02");
			}
			else
			{
				// An incomplete database configuration takes priority and shows the configuration
				// item. The same bitwise test as in the OPM handler applies.
				if ((context.getDBConfigCacheManager().fullDBCheckRC
						& context.getDBConfigCacheManager().basicStatusBits) >= 1)
				{
					// select config menu item on tab01
					context.getService().selectFolderTab("TAB01");
					context.getService().selectMenuItem("TAB01.MENUITEM01");
				}
				else if(context.getVSQL() != null && context.getVSQL().getAttr(PARTIAL)!=null && context.getVSQL().getAttr(PARTIAL).equals(YES))// when partial sql, go directly to capture sql
				{
					context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02");
				}			
				else if (context.getVSQL() != null && context.getVSQL().getText().length() != 0)
				{
					// select statement properties menu item
					context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02");					
				}
				else
				{
					context.getService().selectMenuItem("TAB02.CATEGORY01.MENUITEM02");
				}
			}

			// Registers the workflow editor with the project model after the node is set up.
			EditorRegister.register(context.getProjectModel(), context.getWorkflowEditor());
		}
		else if (node instanceof IVersion)// Version node
		{
			// Version node: its parent statement becomes current, and the refresh flag makes
			// getVersion consider saving the current version later. A version that is not fresh is
			// reloaded and gets any preferences it lacks from the context.
			IVersion version = (IVersion) node;
			IStatement statement = (IStatement) version.getParent();
			context.setStatement(statement);
			context.getSession().setAttribute("CURRENT_WORKIING_NODE", version.getParent());
			context.getSession().setAttribute("CURRENT_WORKING_VERSION", version);
			context.setRefreshSingleQueryReviewView(true);
			if(!version.isFresh())
			{
				version.reload();
				loadVersionPrefs(context, version);
			}
			context.setVersion(version);
			// The version comes from the project tree, so it is marked saved, and its name becomes
			// the context's version name. Later getVersion calls then match it by name.
			version.setSaved(true);
			context.setVersionName(node.getName());
			context.setVSQL(version.getSQL());
			
			// The version's context options are copied to the statement only when the statement
			// has none. The clone keeps later edits on the statement from changing the version's
			// own Properties.
			if ((context.getStatement().getContextOptions() == null || context.getStatement().getContextOptions().size() == 0)
					&& version.getProperties("context_options") != null)
			{
				Properties versionProps = (Properties) version
						.getProperties(
								"context_options")
						.clone();
				context.getStatement().setContextOptions(versionProps);
			}

			context.setHasOpenedReviewSingleQuery(true);

			// open folder tab 01
			context.getService().setFolderTabEnabled("TAB01", hasDBConnection);
			// open folder tab 02
			context.getService().setFolderTabEnabled("TAB02", hasDBConnection);
			// open folder tab 04
			context.getService().setFolderTabEnabled("TAB04", hasDBConnection);
			// open folder tab 05
			context.getService().setFolderTabEnabled("TAB05", true);
			// open folder tab 06
			context.getService().setFolderTabEnabled("TAB06", hasDBConnection&&DSOEConstants.isOQTProduct);
			
			// Without a connection, the TAB05 items that need the database are disabled and their
			// groups collapsed.
			if(!hasDBConnection)
			{
				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM06", false);
				context.getService().setCategoryMenuExpanded("TAB05.SUBMENU01", false);
				context.getService().setCategoryMenuExpanded("TAB05.CATEGORY02", false);

				context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM04", false);
				context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM02", false);
				context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM03", false);		
				context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM01", false);
				
				// z/OS projects (or the z/OS tutorial) keep the hint, what-if and item 07 entries
				// but disable them; other database types have them removed.
				if(context.getProjectModel()!=null&&context.getProjectModel().getDBType()!=null&&(context.getProjectModel().getDBType().equals(DatabaseType.DB2ZOS)||context.getDatabaseType().equals(DatabaseType.TUTORIAL_ZOS)))
				{
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM07", false);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM10", false);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM09", false);
				}
				else
				{
					context.getService().removeSubmenu("TAB05.SUBMENU01");
					context.getService().removeSubmenu("TAB05.CATEGORY01.MENUITEM07");
					context.getService().removeSubmenu("TAB05.CATEGORY01.MENUITEM10");
					context.getService().removeSubmenu("TAB05.CATEGORY01.MENUITEM09");
				}
			}
			
			// select folder tab 05
			context.getService().selectFolderTab("TAB05");
			resetReviewSingleQueryMenuItemsStatus(context);
			SQL sql = version.getSQL();
			// Both branches set the same default for TAB04. Partial SQL with no ParseInfo also
			// disables the access path report through the disableAPReport field, which handleEvent
			// applies after this handler returns.
			if (context.getVSQL().getAttr(PARTIAL)!=null && context.getVSQL().getAttr(PARTIAL).equals(YES))// when partial sql
			{
          		context.getService().setTabDefaultSelectedMenuItem("TAB04",
						"TAB04.CATEGORY01.MENUITEM02");
				if(sql.getInfo(ParseInfo.class.getName())==null)
					disableAPReport = true;
			}
			else
			{
	      		context.getService().setTabDefaultSelectedMenuItem("TAB04",
					"TAB04.CATEGORY01.MENUITEM02");
			}
			
			// select link
			if (context.getDatabaseType().equals(DatabaseType.DB2ZOS))
			{
				if (sql.getInfo(AccessPathZOSAnalysisInfo.class.getName()) == null
						&& sql.getInfo(QueryRewriteZOSAnalysisInfo.class.getName()) == null
						&& sql.getInfo(StatisticsAnalysisInfo.class.getName()) == null
						&& sql.getInfo(IndexAnalysisInfo.class.getName()) == null && sql.getInfo(WorkloadIndexAnalysisInfo.class.getName()) == null&& sql.getInfo(com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo.class.getName()) == null)
				{
					if (sql.getInfo(AccessPlanGraphInfo.class.getName()) == null 
						&& sql.getInfo(com.ibm.datatools.dsoe.apg.zos.AccessPlanGraphInfo.class.getName()) == null)
					{
						if (sql.getInfo(AnnotateInfo.class.getName()) == null && sql.getInfo(FormatInfo.class.getName())==null)
						{
							if (sql.getInfo(VPHInfo.class.getName()) != null)
							{
								context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM10");
							}
							else
							{
								context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01");
							}
						}
						else
						{
							context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM02");
						}
					}
					else
					{
						context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM03");
					}
				}
				else
				{
					context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01");
				}	
			}
			else if (context.getDatabaseType().equals(DatabaseType.DB2LUW))
			{
				// For LUW, any advisor result opens the query report. Without one, an access plan
				// graph selects item 03 and LUW annotation selects item 02. If neither is present,
				// no item is selected here.
				if (sql.getInfo(AccessPathAnalysisInfo.class.getName()) == null
						&& sql.getInfo(QueryRewriteLUWAnalysisInfo.class.getName()) == null
						&& sql.getInfo(com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo.class.getName()) == null
						&& sql.getInfo(com.ibm.datatools.dsoe.ia.luw.IndexAnalysisInfo.class.getName()) == null )
				{
                     
					 if(sql.getInfo(AccessPlanGraphInfo.class.getName()) != null)
					 {
                         context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM03");
					 }
                     else if(sql.getInfo(LUWAnnotateInfo.class.getName()) != null)
                     {
                          context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM02"); 
                     }
				}
				else
				{
					context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01");
				}
			}
			else
			{
				context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01");
			}

			EditorRegister.register(version.getProjectModel(), context.getWorkflowEditor());
		}
		
		else if (node instanceof IWorkload) {
			IWorkload workload = (IWorkload) node;
			Workload wl = null;
			context.setWorkload(workload);

			context.getSession().setAttribute("CURRENT_WORKIING_NODE", workload);
			context.getSession().setAttribute("CURRENT_WORKING_VERSION", null);

			if (!context.isDemo()) {
				try {
					wl = WorkloadControlCenterFacade.getWorkload(context.getConnection(),
							workload.getWorkloadName());
					context.getSession().setAttribute("WORKLOAD_TO_TUNE", wl);
					context.getSession().setAttribute("WORKLOAD_TO_REVIEW", wl);
					context.getSession().setAttribute("OPEN_WORKLOAD_FROM_PROJECT", "YES");
				} catch (ResourceNotFoundException e) {
					if (Tracer.isEnabled()) {
						Tracer.exception(0, className, methodName, e);
					}
				} catch (DataAccessException e) {
					if (Tracer.isEnabled()) {
						Tracer.exception(0, className, methodName, e);
					}
				}
			}

			// Tabs 04 to 06 are available only when the workload was found.
			boolean workloadFound = wl != null;

			// open folder tab 01
			context.getService().setFolderTabEnabled("TAB01", true);
			// open folder tab 02
			context.getService().setFolderTabEnabled("TAB02", true);
			// open folder tab 04
			context.getService().setFolderTabEnabled("TAB04", workloadFound);
			// open folder tab 05
			context.getService().setFolderTabEnabled("TAB05", workloadFound);
			// open folder tab 06
			context.getService().setFolderTabEnabled("TAB06", workloadFound);

			setInvokeWorkloadMenuItemsStatus(context, true);

			setReviewWorkloadMenuItemsStatus(context, true);

			setReviewSingleQueryMenuItemsStatus(context, context.hasOpenedReviewSingleQuery());

			// A workload node without a name goes to the manage tab so a workload can be chosen. A
			// named one opens the workload advisor item on TAB04.
			if (workload.getWorkloadName() == null || workload.getWorkloadName().length() < 1) {
				// select manage workload on manage tab
				context.getService().selectFolderTab("manageTab");
				context.getService().selectMenuItem("manageWorkloadViewMenu");
			} else {
				// select open workload advisor menu item on tab04
				context.getService().selectFolderTab("TAB04");
				context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02");
			}

			context.getService().setTabDefaultSelectedMenuItem("TAB05", "TAB05.CATEGORY02.MENUITEM02");

			EditorRegister.register(context.getProjectModel(), context.getWorkflowEditor());
		}


		// Runs for every node type and titles the editor with the node's display name.
		context.getWorkflowEditor().setPartName(Utility.getDisplayName(node));

		if (context.isDemo())
		{
		    setDemoMenuItems(context);
		}
	}

	/**
	 * Opens workload tuning. When the current workload node's comment is "DEFAULTPAGE=manage", it
	 * is placed in the session for the tuning view to associate. The cast requires that node to be
	 * a ProjectModelWCC.
	 */
	private void handleTuneFromSelectedWorkload(IContextExt context, Event event) {
		Workload workload = (Workload) event.getData().get("WORKLOAD_TO_TUNE");

		IWorkload workloadNode = context.getWorkload();
		if (workloadNode != null
				&& "DEFAULTPAGE=manage".equalsIgnoreCase(((ProjectModelWCC) workloadNode)
						.getComment())) {
			context.getSession().setAttribute("WORKLOAD_NODE_TO_ASSOCIATE", workloadNode);
		}

		// open folder tab 01
		context.getService().setFolderTabEnabled("TAB01", true);
		// open folder tab 02
		context.getService().setFolderTabEnabled("TAB02", true);
		// open folder tab 04
		context.getService().setFolderTabEnabled("TAB04", true);
		// open folder tab 05
		context.getService().setFolderTabEnabled("TAB05", true);

		setInvokeWorkloadMenuItemsStatus(context, true);

		setReviewWorkloadMenuItemsStatus(context, true);

		// Single-query review items follow whether such a review was opened. Their z/OS check uses
		// the isZOS value stored by the previous event.
		setReviewSingleQueryMenuItemsStatus(context, context.hasOpenedReviewSingleQuery());

		context.getService().setTabDefaultSelectedMenuItem("TAB05", "TAB05.CATEGORY02.MENUITEM02");

		// select folder tab 04
		context.getService().selectFolderTab("TAB04");
		// select menu item
		context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02");
	}

	/**
	 * Opens the manage tab for a monitor entry. The entry reaches the view only through the
	 * session attribute, which is set only when the event carries one.
	 */
	private void handleOpenWorkflowFromMonitorList(IContextExt context, Event event) {
		// open folder tab 01
		context.getService().setFolderTabEnabled("TAB01", true);
		// open folder tab 02
		context.getService().setFolderTabEnabled("TAB02", true);
		// select manage tab
		context.getService().selectFolderTab("manageTab");

		if (event.getData().get("MONITOR_INFO_TO_OPEN") != null) {
			context.getSession().setAttribute("MONITOR_INFO_TO_OPEN",
					event.getData().get("MONITOR_INFO_TO_OPEN"));
		}

		if ((context.getDBConfigCacheManager().fullDBCheckRC
				& context.getDBConfigCacheManager().basicStatusBits) >= 1) 
		{
			// select config menu item on tab01 except full DB Refresh successfully
			context.getService().selectFolderTab("TAB01");
			context.getService().selectMenuItem("TAB01.MENUITEM01");
		} 
		else
		{
			// select manage workload on manage tab
			context.getService().selectMenuItem("manageWorkloadViewMenu");
		}
	}

	/**
	 * Opens the editor with no query or workload. TAB04 and TAB05 stay disabled until a query or
	 * workload is chosen.
	 */
	private void handleOpenWorkflowEditor(IContextExt context) 
	{
		// open folder tab 01
		context.getService().setFolderTabEnabled("TAB01", true);
		// open folder tab 02
		context.getService().setFolderTabEnabled("TAB02", true);
		// disable folder tab 04
		context.getService().setFolderTabEnabled("TAB04", false);
		// disable folder tab 05
		context.getService().setFolderTabEnabled("TAB05", false);
		// open folder tab 06
		context.getService().setFolderTabEnabled("TAB06", DSOEConstants.isOQTProduct);
		
		// Example: status "enabled" or "partial" with a masked check result of 0 goes to SQL entry
		// on TAB02. Any other status, or a masked result above 0, shows the configuration item.
		// The check calls getDbstatus() on the cache, so the cache must be present.
		String status = context.getDBConfigCacheManager().getDbstatus().getDB_STATUS();
		// if status is enabled, go to statement directly, otherwise select layout menu item
        if((DBConfigCacheManager.configStatusType.enabled.name().equals(status) || DBConfigCacheManager.configStatusType.partial.name().equals(status)) &&
        		(context.getDBConfigCacheManager().fullDBCheckRC
				& context.getDBConfigCacheManager().basicStatusBits) <= 0)
        {
        	// select folder tab 02
    		context.getService().selectFolderTab("TAB02");
            // select enter SQL menu item on statement tab
            context.getService().selectMenuItem("TAB02.CATEGORY01.MENUITEM02");
        }
        else
        {
			// select config menu item on tab01 except full DB Refresh successfully
			context.getService().selectFolderTab("TAB01");
			context.getService().selectMenuItem("TAB01.MENUITEM01");
        }		
	}

	/**
	 * Shows workload recommendations and makes sure the project has a workload node for the
	 * reviewed workload, then points the context and session at that node.
	 */
	private void handleReviewWorkloadRecommendations(IContextExt context, Event event)
	{
		Workload workload = (Workload) event.getData().get("WORKLOAD_TO_REVIEW");

		// set invoke data in session
		context.getSession().setAttribute("WORKLOAD_TO_REVIEW", workload);

		IWorkload workloadNode = context.getWorkload();

		// Same subsystem (case-insensitive) with an empty workload name: the node is simply named
		// after the reviewed workload.
		if (workloadNode != null
				&& workloadNode.getSubsystemName().equalsIgnoreCase(context.getSubsystemName())&&workloadNode.getWorkloadName().length()<1)
		{
			workloadNode.setWorkloadName(workload.getName());
		}
		else if (workloadNode == null
				|| !workloadNode.getSubsystemName().equalsIgnoreCase(context.getSubsystemName())||!workloadNode.getWorkloadName().equals(workload.getName()))
		{
			IWorkloadGroup queryGroup = null;
			if (workloadNode != null)
			{
				queryGroup = (IWorkloadGroup) workloadNode.getParent();
			}
			if (queryGroup != null)
			{
				workloadNode = queryGroup.addWorkload(workload.getName());
			}
			else
			{
				IGroup[] groups = context.getProjectModel().getGroups();
				if (groups != null && groups.length != 0)
				{
					for (int i = 0; i < groups.length; i++)
					{
						if (groups[i] instanceof IWorkloadGroup)
						{
							queryGroup = (IWorkloadGroup) groups[i];
							break;
						}
					}

				}
				if (queryGroup == null)
				{
					queryGroup = (IWorkloadGroup) context.getProjectModel().addGroup("Workload Group 1", 1);//default
				}

				workloadNode = queryGroup.addWorkload(workload.getName());
			}
		}

		context.setWorkload(workloadNode);

		// variable with current working node
		context.getSession().setAttribute("CURRENT_WORKIING_NODE", workloadNode);
		context.getSession().setAttribute("CURRENT_WORKING_VERSION", null);

		// When no component status map exists yet, one is created with all five workload
		// components set to "NOT RUN". The review view then shows no results instead of finding no
		// map.
		HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) context.getSession()
				.getAttribute("WORKLOAD_COMPONENTS_STATUS");
		String notRunStatus = "NOT RUN";
		if (statusMap == null)
		{
			statusMap = new HashMap<COMPONENT, String>();

			statusMap.put(COMPONENT.WSA, notRunStatus);
			statusMap.put(COMPONENT.WQA, notRunStatus);
			statusMap.put(COMPONENT.WIA, notRunStatus);
			statusMap.put(COMPONENT.WAQT, notRunStatus);
			statusMap.put(COMPONENT.WORKLOAD_REPORT, notRunStatus);
		}
		
		context.getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);
		

		// open folder tab 01
		context.getService().setFolderTabEnabled("TAB01", true);
		// open folder tab 02
		context.getService().setFolderTabEnabled("TAB02", true);
		// open folder tab 04
		context.getService().setFolderTabEnabled("TAB04", true);
		// open folder tab 05
		context.getService().setFolderTabEnabled("TAB05", true);
		// open folder tab 06
		context.getService().setFolderTabEnabled("TAB06", DSOEConstants.isOQTProduct);

		setInvokeWorkloadMenuItemsStatus(context, true);

		setReviewWorkloadMenuItemsStatus(context, true);

		setReviewSingleQueryMenuItemsStatus(context, context.hasOpenedReviewSingleQuery());
		// select folder tab 05
		context.getService().selectFolderTab("TAB05");
		//select menu item
		context.getService().selectMenuItem("TAB05.CATEGORY02.MENUITEM02");
		
		// The table-report flag selects the workload table report item once and is then reset to
		// false, so later reviews start from the recommendations item.
		if(context.getSession().getAttribute("WORKLOAD_TABLE_REPORT") != null)
		{
			Boolean reportGenerated=(Boolean)context.getSession().getAttribute("WORKLOAD_TABLE_REPORT");
			if(reportGenerated != null && reportGenerated)
			{
				context.getService().selectMenuItem("TAB05.CATEGORY02.MENUITEM03");
			}
			context.getSession().setAttribute("WORKLOAD_TABLE_REPORT", false);	
		}
	}

	/**
	 * Shows what-if results. A what-if version is created or reused first, then its SQL is
	 * replaced by a clone of the qualified SQL from the event when one is given. This relies on
	 * the context holding that version.
	 */
	private void handleReviewTestCandidateIndexes(IContextExt context, Event event) {

		this.newVersion4WHATIF(context);		



		if(event.getData().get("WHATIF_SQL_TO_REVIEW") != null) {

			SQL sql=(SQL)event.getData().get("WHATIF_SQL_TO_REVIEW"); //qualified SQL
			((IVersion)context.getVersion()).setSQL(ProjectUtil.fullCloneSQL(sql));
		}
		//userCreatedIndexes
		if(event.getData().get("USER_CREATED_INDEXES") != null)
		{
			// User-created indexes are passed on to the context as the raw list from the event.
			context.setUserCreatedIndexes((ArrayList)event.getData().get("USER_CREATED_INDEXES"));
			
		}

		context.setHasOpenedReviewSingleQuery(true);

		// open folder tab 01
		context.getService().setFolderTabEnabled("TAB01", true);
		// open folder tab 02
		context.getService().setFolderTabEnabled("TAB02", true);
		// open folder tab 04
		context.getService().setFolderTabEnabled("TAB04", true);
		// open folder tab 05
		context.getService().setFolderTabEnabled("TAB05", true);
		// open folder tab 06
		context.getService().setFolderTabEnabled("TAB06", DSOEConstants.isOQTProduct);

		setInvokeWorkloadMenuItemsStatus(context, context.hasOpenedInvokeWorkloadView());

		setReviewWorkloadMenuItemsStatus(context, context.hasOpenedInvokeWorkloadView());

		resetReviewSingleQueryMenuItemsStatus(context);

		// select folder tab 05
		context.getService().selectFolderTab("TAB05");

		// The what-if item is enabled explicitly after the reset, which enables it only for z/OS.
		// It is then selected.
		context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM09", true);
		context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM09");
	}

	/**
	 * Opens the what-if invocation item. The properties from the event reach the view through the
	 * session only.
	 */
	private void handleInvokeTestCandidateIndexes(IContextExt context, Event event) {


		Properties props=(Properties)event.getData().get("WHATIF_PROPS");
		context.getSession().setAttribute("WHATIF_PROPS", props);

		// open folder tab 01
		context.getService().setFolderTabEnabled("TAB01", true);
		// open folder tab 02
		context.getService().setFolderTabEnabled("TAB02", true);
		// open folder tab 04
		context.getService().setFolderTabEnabled("TAB04", true);
		// open folder tab 05
		context.getService().setFolderTabEnabled("TAB05", true);
		// open folder tab 06
		context.getService().setFolderTabEnabled("TAB06", DSOEConstants.isOQTProduct);

		setInvokeWorkloadMenuItemsStatus(context, context.hasOpenedInvokeWorkloadView());

		setReviewWorkloadMenuItemsStatus(context, context.hasOpenedInvokeWorkloadView());

		setReviewSingleQueryMenuItemsStatus(context, context.hasOpenedReviewSingleQuery());

		// select folder tab 04
		context.getService().selectFolderTab("TAB04");
		// select invoke candidate indexes menu item on statement tab
		context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM07");
	}

	/**
	 * Shows single-query tuning results. It puts the SQL on the current (or a new) statement,
	 * finds or creates the result version, saves it when any invoked component finished, and picks
	 * the first report from the invoked components and their statuses.
	 */
	private void handleReviewSingleQueryRecommendations(IContextExt context, Event event)
	{
		// This local z/OS check shadows the field and is computed from the current connection, so
		// it does not depend on flags from an earlier event.
		boolean isZOS = DBConUtil.isDBZOS(context.getConnectionInfo());
		
		IVersion version = null;
		SQL sql = (SQL) event.getData().get("SQL_TO_REVIEW");
		ProjectUtil.cloneSQL(sql);
		IStatement stmt = context.getStatement();
		if (stmt == null)
		{
			stmt = context.createStatement();
		}
		stmt.setSQL(sql);
		context.getSession().setAttribute("CURRENT_WORKIING_NODE", stmt);
		context.setHasOpenedReviewSingleQuery(true);

		// Outside demo mode both the component array and the status map must be present. Each
		// invoked component needs a status entry, and the selection below also looks up APG,
		// ANNOTATION and others directly.
		COMPONENT[] tuned = (COMPONENT[]) event.getData().get("SINGLE_QUERY_INVOKED_COMPONENTS");

		HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) event.getData()
				.get("SINGLE_QUERY_COMPONENTS_STATUS");

		context.setVSQL(sql);

		// Only non-internal, non-demo projects merge preferences. A version with no preferences
		// gets all of the context's. Otherwise only keys it lacks are added. Example: version {A},
		// context {A, B} saves only B.
		if (!context.getProjectModel().isInternal() && !context.isDemo())
		{
			version = getVersion(context);
			if (version != null)
			{
				// need also set version preference
				Map<String, Properties> versionPrefs = version.getPropertiesMap();
				Set<String> versionPrefKeys = versionPrefs.keySet();
				Map<String, Properties> contextPrefs = context.getPreferences(0);
				Set<String> contextPrefKeys = contextPrefs.keySet();
				if (versionPrefKeys == null || versionPrefKeys.size() == 0)
				{
					version.saveProperties(contextPrefs);
				}
				else
				{
					if (contextPrefs != null && contextPrefs.size() != 0)
					{
						Map<String, Properties> missingPrefs = new HashMap<String, Properties>();
						for (String contextPrefKey : contextPrefKeys)
						{
							if (!versionPrefKeys.contains(contextPrefKey))
							{
								missingPrefs.put(contextPrefKey, contextPrefs.get(contextPrefKey));
							}
						}

						if (missingPrefs.size() != 0)
						{
							version.saveProperties(missingPrefs);
						}
					}
				}

				// end need also set version preference

				version.setSQL(ProjectUtil.fullCloneSQL(context.getVSQL()));

				context.setVersion(version);
			}
		}
		else
		{
			// Internal and demo projects overwrite the version's preferences with the context's
			// without checking for null. Demo versions are then reloaded so the stored demo SQL
			// becomes the working SQL.
			version = getVersion(context);
			version.saveProperties(context.getPreferences(0));
			version.setSQL(ProjectUtil.fullCloneSQL(context.getVSQL()));
			context.setVersion(version);

			if (context.isDemo())
			{
				context.setVersion(version);
				version.reload();
				context.setVSQL(version.getSQL());
			}
		}
		context.getSession().setAttribute("CURRENT_WORKING_VERSION", (INode) context.getVersion());

		// if there are no any recommendation, should't save version
		if (!context.isDemo())
		{
			// The version counts as valid when at least one invoked component reports "FINISHED".
			// Example: APG "FAILED" and QA "FINISHED" gives true, so an unsaved version is saved.
			// It is marked saved either way, so getVersion will not save it later.
			boolean isAnalysisResultValid = false;
			for (int i = 0; i < tuned.length; i++)
			{
				isAnalysisResultValid |= ((String) statusMap.get(tuned[i])).equals("FINISHED");
			}

			if (isAnalysisResultValid && !context.getVersion().isSaved())
			{
				context.getVersion().save();
			}
			context.getVersion().setSaved(true);// when not isAnalysisResultValid set this flag to true
		}
		// open folder tab 01
		context.getService().setFolderTabEnabled("TAB01", true);
		// open folder tab 02
		context.getService().setFolderTabEnabled("TAB02", true);
		// open folder tab 04
		context.getService().setFolderTabEnabled("TAB04", true);
		// open folder tab 05
		context.getService().setFolderTabEnabled("TAB05", true);
		// open folder tab 06
		context.getService().setFolderTabEnabled("TAB06", DSOEConstants.isOQTProduct);

		setInvokeWorkloadMenuItemsStatus(context, context.hasOpenedInvokeWorkloadView());

		setReviewWorkloadMenuItemsStatus(context, context.hasOpenedInvokeWorkloadView());

		resetReviewSingleQueryMenuItemsStatus(context);
		context.getSession().setAttribute("SINGLE_QUERY_VERSION_CREATED", false);
		// Demo mode shows the query report, or the access path report when that session flag is
		// set. It resets the flag, disables the textual access plan item and returns before any
		// component-based selection.
		if (context.isDemo())
		{
			// select folder tab 05
			context.getService().selectFolderTab("TAB05");
			// select query report menu item
			context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01");
			Boolean apreportGen = (Boolean)context.getSession().getAttribute(
					"SINGLE_QUERY_APG_REPORT");
			if (apreportGen != null && apreportGen)
			{
				// select access path report menu item
				context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM05");
			}
			context.getSession().setAttribute("SINGLE_QUERY_APG_REPORT", false);
			context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM20", false);
			return;
		}
		// assign components in session for refresh review tuner view
		context.getSession().setAttribute("SINGLE_QUERY_INVOKED_COMPONENTS", tuned);

		// assign components status map in session for refresh review tuner view
		context.getSession().setAttribute("SINGLE_QUERY_COMPONENTS_STATUS", statusMap);
		System.out.print(statusMap.toString());

		// For partial SQL the access path report is disabled unless QUERY_REPORT was among the
		// invoked components. Example: tuned [APG] disables it, [APG, QUERY_REPORT] keeps it.
		if (context.getVSQL().getAttr(PARTIAL)!=null && context.getVSQL().getAttr(PARTIAL).equals(YES))
		{
			disableAPReport =true;
			for(int i = 0; i< tuned.length; i++)
			{
				if(tuned[i] == COMPONENT.QUERY_REPORT)
					disableAPReport = false;
			}
		}
		else
		{
			disableAPReport = false;
		}
		if(disableAPReport)
			context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM05", false);
		else
			context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM05", true);
		
		// APG Report
		if (tuned.length == 1 && tuned[0] == COMPONENT.APG
				&& !statusMap.get(tuned[0]).equalsIgnoreCase("FAILED")
				|| (tuned.length == 2
						&& (tuned[0] == COMPONENT.QUERY_FORMATTER || tuned[0] == COMPONENT.ANNOTATION)
						&& tuned[1] == COMPONENT.APG && statusMap.get(tuned[0]).equalsIgnoreCase(
						"FAILED")))
		{
			// disable formatted statement menu item
            context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM02", false);
            if(isZOS)
            	context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM09", false);
            // select folder tab 05
            context.getService().selectFolderTab("TAB05");

			// select APG report menu item
			context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM03");
		}
		// QUERY REPORT
		else if (tuned.length == 1
				&& (tuned[0] == COMPONENT.QUERY_FORMATTER || tuned[0] == COMPONENT.ANNOTATION)
				&& !statusMap.get(tuned[0]).equalsIgnoreCase("FAILED")||(tuned.length == 2
						&& (tuned[0] == COMPONENT.QUERY_FORMATTER || tuned[0] == COMPONENT.ANNOTATION)
						&& tuned[1] == COMPONENT.APG && statusMap.get(tuned[1]).equalsIgnoreCase(
						"FAILED")))
		{
	         context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM03", false);
	         if(isZOS)
	         	context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM09", false);
	         // select folder tab 05
	         context.getService().selectFolderTab("TAB05");

	         // select formatted statement menu item
	         context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM02");
		}
		// Formatted STMT + APG
		else if ((tuned.length == 2)
				&& (tuned[0] == COMPONENT.QUERY_FORMATTER || tuned[0] == COMPONENT.ANNOTATION)
				&& COMPONENT.APG == tuned[1] && !statusMap.get(tuned[0]).equalsIgnoreCase("FAILED")
				&& !statusMap.get(tuned[1]).equalsIgnoreCase("FAILED"))
		{
	        if(isZOS)
	        	context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM09", false);
	        // select folder tab 05
	        context.getService().selectFolderTab("TAB05");
	        
			// select APG report menu item
			context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM03");
		}
		
		else
		if (noAdvisor(tuned, statusMap)
				&& (containComponent(tuned, COMPONENT.QUERY_FORMATTER) || containComponent(tuned,
						COMPONENT.ANNOTATION))
				&& containComponent(tuned, COMPONENT.QUERY_REPORT)
				&& (!statusMap.get(COMPONENT.QUERY_FORMATTER).equalsIgnoreCase("FAILED") || !statusMap
						.get(COMPONENT.ANNOTATION).equalsIgnoreCase("FAILED"))
				&& !statusMap.get(COMPONENT.QUERY_REPORT).equalsIgnoreCase("FAILED"))
		{
			if(isZOS)
			{
				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM09", false);
			}
			// select folder tab 05
			context.getService().selectFolderTab("TAB05");
			context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM02");
		}
		else
		{
			// select folder tab 05
			context.getService().selectFolderTab("TAB05");

			// select query report menu item
			context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01");

			// APG Report
			if (!statusMap.get(COMPONENT.APG).equalsIgnoreCase("FINISHED"))
			{
				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM03", false);
			}

			// formatted statement
			if (!statusMap.get(COMPONENT.ANNOTATION).equalsIgnoreCase("FINISHED"))
			{
				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM02", false);
			}

			// if no tuner invoked, select query report
			if (noAdvisor(tuned, statusMap))
			{
				// when no advisor invoked and tuning report finished

				if (statusMap.get(COMPONENT.TUNING_REPORT).equalsIgnoreCase("FINISHED"))
				{
					// select summary report menu item
					context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM04");
				}
				else if (statusMap.get(COMPONENT.WHAT_IF) != null&& statusMap.get(COMPONENT.WHAT_IF).equalsIgnoreCase("FINISHED")&&isZOS)
				{
					context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM09");
				}
				else if (statusMap.get(COMPONENT.VPH) != null&& statusMap.get(COMPONENT.VPH).equalsIgnoreCase("FINISHED")&&isZOS)
				{
					context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM10");
				}	
				else if(statusMap.get(COMPONENT.CAPTURE_SQL)!=null&&statusMap.get(COMPONENT.CAPTURE_SQL).equals("FINISHED")&&isZOS)
				{
					//select capture query in tap view
					context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM07");
				}
				else if (statusMap.get(COMPONENT.APG).equalsIgnoreCase("FINISHED"))
				{
					context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM03");
				}
				else if (!statusMap.get(COMPONENT.ANNOTATION).equalsIgnoreCase("FINISHED")
						&& !statusMap.get(COMPONENT.QUERY_FORMATTER).equalsIgnoreCase("FINISHED"))
				{
					if (statusMap.get(COMPONENT.QUERY_REPORT).equalsIgnoreCase("FINISHED"))
					{
						// select access path report menu item
						context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM05");
					}
					else
					{
						// select query report menu item
						context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01");
					}
				}
				else
				{
					// select formatted statement menu item
					context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM02");
				}
			}
		}

		// Session flags for a generated summary or access path report override the selection and
		// are then reset to false. The summary flag is checked first, so when its attribute is
		// present the APG flag is left untouched.
		if (context.getSession().getAttribute("SINGLE_QUERY_SUMMARY_REPORT") != null)
		{
			Boolean summaryreportGen = (Boolean) context.getSession().getAttribute(
					"SINGLE_QUERY_SUMMARY_REPORT");
			if (summaryreportGen != null && summaryreportGen)
			{
				// select summary report menu item
				context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM04");
			}
			//set to false, so that Menu Item should not select if not selected
			context.getSession().setAttribute("SINGLE_QUERY_SUMMARY_REPORT", false);
		}
		else if (context.getSession().getAttribute("SINGLE_QUERY_APG_REPORT") != null)
		{
			Boolean apReportGen = (Boolean) context.getSession().getAttribute(
					"SINGLE_QUERY_APG_REPORT");
			if (apReportGen != null && apReportGen)
			{
				// select access path report menu item
				context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM05");
			}
			//set to false, so that Menu Item should not select if not selected
			context.getSession().setAttribute("SINGLE_QUERY_APG_REPORT", false);
		}

		// A textual access plan among the invoked components enables its item. It is selected only
		// when it was the sole component; otherwise the item is disabled.
		boolean isTextualAccessPlanSelected = false;
		for(COMPONENT c : tuned){
			if(c == COMPONENT.TAP){
				//textual access plan was selected.
				isTextualAccessPlanSelected = true;
				break;
			}
		}
		if(isTextualAccessPlanSelected){
	         // enable menu 'Textual Access Plan'
	         context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM20", true);

			 // if textual access plan is the only component
			 if(tuned.length == 1){
			   	 // select menu item 'Textual Access Plan'
				 context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM20");	
			 }
		}else{
	         // disable menu 'Textual Access Plan'
	         context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM20", false);
		}
	}

	/**
	 * Starts capture of SQL that comes from another editor or catalog object. The source and SQL
	 * list are kept in the session, and the source decides which capture item opens.
	 */
	private void handleCaptureSQLFromIQE(IContextExt context, Event event)
	{
		context.getSession().setAttribute("SOURCE", event.getData().get("SOURCE"));
		context.getSession().setAttribute("SQL_LIST", event.getData().get("SQL_LIST"));

		// open folder tab 01
		context.getService().setFolderTabEnabled("TAB01", true);
		// open folder tab 02
		context.getService().setFolderTabEnabled("TAB02", true);
		// disable folder tab 04
		context.getService().setFolderTabEnabled("TAB04", false);
		// disable folder tab 05
		context.getService().setFolderTabEnabled("TAB05", false);
		// open folder tab 06
		context.getService().setFolderTabEnabled("TAB06", DSOEConstants.isOQTProduct);
		// select folder tab 02
		context.getService().selectFolderTab("TAB02");

		String source = (String) event.getData().get("SOURCE");

		// The number of captured SQL is the list size, or 0 when the attribute is not a List.
		int sqlCount = 0;
		if (context.getSession().getAttribute("SQL_LIST") instanceof List<?>)
			sqlCount = ((List<?>)context.getSession().getAttribute("SQL_LIST")).size();
		context.getSession().setAttribute("CAPTURE_FROM_DS_SOURCES", sqlCount);
		
		if ((context.getDBConfigCacheManager().fullDBCheckRC
				& context.getDBConfigCacheManager().basicStatusBits) >= 1)
		{
			// select config menu item on tab01 except full DB Refresh successfully
			context.getService().selectFolderTab("TAB01");
			context.getService().selectMenuItem("TAB01.MENUITEM01");
		}
		else
		{
			// Each source maps to one capture item. Function, trigger and view sources share an
			// item per platform. An unknown or null source selects nothing, leaving TAB02 shown
			// without a selected item.
			if ("IQE".equals(source))
				// show the capture view for the Data Studio editor
				context.getService().showTuningFunctionView(CAPTURE_FROM_DS_EDITOR);
			else if ("DS_PACKAGE_ZOS".equals(source))
				context.getService().selectMenuItem("TAB02.CATEGORY02.SUBMENU01.MENUITEM02");
			else if ("DS_PACKAGE_LUW".equals(source))
				context.getService().selectMenuItem("TAB02.CATEGORY02.SUBMENU02.MENUITEM01");
			else if ("DS_FUNCTION_ZOS".equals(source))
				context.getService().selectMenuItem("TAB02.CATEGORY02.SUBMENU01.MENUITEM12");
			else if ("DS_FUNCTION_LUW".equals(source))
				context.getService().selectMenuItem("TAB02.CATEGORY02.SUBMENU02.MENUITEM06");
			else if ("DS_SP_ZOS".equals(source))
				context.getService().selectMenuItem("TAB02.CATEGORY02.SUBMENU01.MENUITEM05");
			else if ("DS_SP_LUW".equals(source))
				context.getService().selectMenuItem("TAB02.CATEGORY02.SUBMENU02.MENUITEM02");
			else if ("DS_TRIGGER_ZOS".equals(source))
				context.getService().selectMenuItem("TAB02.CATEGORY02.SUBMENU01.MENUITEM12");
			else if ("DS_TRIGGER_LUW".equals(source))
				context.getService().selectMenuItem("TAB02.CATEGORY02.SUBMENU02.MENUITEM06");
			else if ("DS_VIEW_ZOS".equals(source))
				context.getService().selectMenuItem("TAB02.CATEGORY02.SUBMENU01.MENUITEM12");
			else if ("DS_VIEW_LUW".equals(source))
				context.getService().selectMenuItem("TAB02.CATEGORY02.SUBMENU02.MENUITEM06");
		}
	}

	/**
	 * Puts an SQL sent for tuning into the project. A current non-empty query first gets a new
	 * statement node through addStatement. The SQL's bridge attributes are copied into the
	 * statement's context options before the tuning item is selected.
	 */
	private void handleTuneSelectedQuery(IContextExt context, Event event)
	{
		SQL sql = context.getVSQL();
		SQL tuneSql = (SQL) event.getData().get("SQL_TO_TUNE");
		// an empty current query means this is the first query
		if (sql != null && sql.getText() != null && !"".equals(context.getVSQL().getText()))
		{
			// The new statement becomes current inside addStatement, so the code below updates
			// that node and not the previous one.
			addStatement(context, tuneSql);
		}
		
		sql = tuneSql;
		
		IStatement stmt = context.getStatement();
		if (stmt == null)
		{
			stmt = context.createStatement();
		}
		
		// The statement and the working SQL hold a clone, while the attributes are still read from
		// the SQL in the event. The statement's context options must already exist.
		SQL sqlCloned = ProjectUtil.cloneSQL(sql);
		stmt.setSQL(sqlCloned);
		Properties props = stmt.getContextOptions();
		// SQLID, QUERYNO, SCHEMA, PROJECT, SOURCE_FILE, LINE_NUMBER
		Object value = sql.getAttr(BridgeConst.SQLID);
		if (value != null)
			props.put(BridgeConst.SQLID, sql.getAttr(BridgeConst.SQLID));
		
		// QUERYNO is stored as its string form; the other attributes are stored as the objects
		// found.
		value = sql.getAttr(BridgeConst.QUERYNO);
		if (value != null)
		    props.put(BridgeConst.QUERYNO, value.toString());

		value = sql.getAttr(BridgeConst.SCHEMA);
		if (value != null)
			props.put(BridgeConst.SCHEMA, sql.getAttr(BridgeConst.SCHEMA));
		
		value = sql.getAttr(BridgeConst.PROJECT_NAME);
		if (value != null)
			props.put(BridgeConst.PROJECT_NAME, sql.getAttr(BridgeConst.PROJECT_NAME));
		
		value = sql.getAttr(BridgeConst.SOURCE_FILE);
		if (value != null)
			props.put(BridgeConst.SOURCE_FILE, sql.getAttr(BridgeConst.SOURCE_FILE));
		
		value = sql.getAttr(BridgeConst.LINE_NUMBER);
		if (value != null)
			props.put(BridgeConst.LINE_NUMBER, sql.getAttr(BridgeConst.LINE_NUMBER));
		
		
		
		// The input-text marker is moved from the event to the session, so a reused event does not
		// carry it again.
		if (event.getData().get("CAPTURE_FROM_INPUT_TEXT") != null && event.getData().get("CAPTURE_FROM_INPUT_TEXT").equals("YES"))
		{
			context.getSession().setAttribute("CAPTURE_FROM_INPUT_TEXT", "YES");
			event.getData().remove("CAPTURE_FROM_INPUT_TEXT");
		}
		// Workload settings overwrite four context options. Properties rejects null values, so the
		// overwrite map must hold QUERY_SOURCE, REEXPLAIN, QUERYNO and SCHEMA. The resulting
		// options are also put in the session.
		if (event.getData().get("WORKLOAD_OVERWRITE_CONTEXT") != null) {
			Properties overwriteProps = (Properties) event.getData().get("WORKLOAD_OVERWRITE_CONTEXT");
			props.put(QUERY_SOURCE, overwriteProps.get(QUERY_SOURCE));
			props.put(REEXPLAIN, overwriteProps.get(REEXPLAIN));
			props.put(QUERYNO, overwriteProps.get(QUERYNO));
			props.put(BridgeConst.SCHEMA, overwriteProps.get(BridgeConst.SCHEMA));
			event.getData().remove("WORKLOAD_OVERWRITE_CONTEXT");
			context.getSession().setAttribute("WORKLOAD_OVERWRITE_CONTEXT", props);
			
			// For a query from a workload that must not be re-explained, the original explain and
			// parse infos are added to the clone so their results stay with the tuned SQL.
			if (sql.getAttr("FROM_WORKLOAD") != null && sql.getAttr("FROM_WORKLOAD").equals("Y")) {
				if (overwriteProps.get(REEXPLAIN) != null && overwriteProps.get(REEXPLAIN).equals("NO")) {
					ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
					ParseInfo parseInfo = (ParseInfo) sql.getInfo(ParseInfo.class.getName());
					
					if (explainInfo != null) {
						sqlCloned.addInfo(explainInfo);
					}
					
					if (parseInfo != null) {
						sqlCloned.addInfo(parseInfo);
					}
				}
			}
		}
		context.getSession().setAttribute("QUERY_SENT_TO_INVOKE", "YES");
		context.setVSQL(sqlCloned);

		// open folder tab 01
		context.getService().setFolderTabEnabled("TAB01", true);
		// open folder tab 02
		context.getService().setFolderTabEnabled("TAB02", true);
		// open folder tab 04
		context.getService().setFolderTabEnabled("TAB04", true);
		// open folder tab 05
		if (sql.getSqlInfoList() == null && !context.hasOpenedInvokeWorkloadView())
			context.getService().setFolderTabEnabled("TAB05", false);
		else
			context.getService().setFolderTabEnabled("TAB05", true);
		// open folder tab 06
		context.getService().setFolderTabEnabled("TAB06", DSOEConstants.isOQTProduct);

		setInvokeWorkloadMenuItemsStatus(context, context.hasOpenedInvokeWorkloadView());

		setReviewWorkloadMenuItemsStatus(context, context.hasOpenedInvokeWorkloadView());

		setReviewSingleQueryMenuItemsStatus(context, context.hasOpenedReviewSingleQuery());

		// Partial and complete SQL select the same TAB04 item.
		if (context.getVSQL().getAttr(PARTIAL)!=null && context.getVSQL().getAttr(PARTIAL).equals(YES))
		{
			// select capture SQL menu item on statement tab
			context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02");
		}
		else
		{
			// select query properties menu item on statement tab
			context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02");
		}

	}

	/**
	 * Switches the four workload tuning items on TAB04. Demo mode uses the database type's string;
	 * otherwise DB2ZOS maps to "DB2_ZOS" and every other type to "DB2_LUW". Only z/OS and the z/OS
	 * tutorial change anything; other types leave the items as they are.
	 */
	private void setInvokeWorkloadMenuItemsStatus(IContextExt context, boolean enabled)
	{
		String dbType = null;
		if (context.isDemo())
		{
			dbType = context.getDatabaseType().toString();
		}
		else
		{
			dbType = (context.getDatabaseType().equals(com.ibm.datatools.dsoe.common.da.DatabaseType.DB2ZOS))?"DB2_ZOS":"DB2_LUW";
		}
		// invoke workload only enabled for z/OS
		if (dbType.equals("DB2_ZOS")||dbType.equals(TUTORIAL_ZOS))
		{
			context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM01", enabled);

			context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM02", enabled);

			context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM04", enabled);

			context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM05", enabled);
		}
	}

	/**
	 * Same type mapping as the invoke helper, applied to the four workload review items on TAB05.
	 */
	private void setReviewWorkloadMenuItemsStatus(IContextExt context, boolean enabled)
	{
		String dbType = null;
		if (context.isDemo())
		{
			dbType = context.getDatabaseType().toString();
		}
		else
		{
			dbType = (context.getDatabaseType().equals(com.ibm.datatools.dsoe.common.da.DatabaseType.DB2ZOS))?"DB2_ZOS":"DB2_LUW";
		}
		// review workload recommendations only enabled for z/OS
		if (dbType.equals("DB2_ZOS")||dbType.equals(TUTORIAL_ZOS))
		{
			context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM01", enabled);

			context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM02", enabled);

			context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM03", enabled);

			context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM04", enabled);
		}
	}

	/**
	 * Recomputes the single-query review items from the current SQL's infos and the connection.
	 * The query and summary reports are always enabled, item 06 follows the connection, and the
	 * z/OS items are only ever enabled here, never disabled.
	 */
	private void resetReviewSingleQueryMenuItemsStatus(IContextExt context)
	{
		boolean hasDBConnection = true;
		if (!context.isDemo())
		{
			hasDBConnection = Utility.isDBConnected(context);
		}
		
		// view query report, always enabled
		context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM01", true);

		// view formatted statement
		context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM02", containInfo(context,"TAB05.CATEGORY01.MENUITEM02"));

		// view APG report
		context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM03", containInfo(context,"TAB05.CATEGORY01.MENUITEM03"));

		// view summary report, always enable
		context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM04", true);

		// enabled only if there is a db connection
		context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM06", hasDBConnection);
		
		String dbType = null;
		if (context.isDemo())
		{
			dbType = context.getDatabaseType().toString();
		}
		else
		{
			dbType = (context.getDatabaseType().equals(com.ibm.datatools.dsoe.common.da.DatabaseType.DB2ZOS))?"DB2_ZOS":"DB2_LUW";
		}
		
		//textual access plan, disabled for the z/OS tutorial, otherwise enabled when the query has TAP info
		if(dbType.equals(TUTORIAL_ZOS))
		{
			 context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM20", false);
		}
		else
		{
			// A missing current SQL leaves the item disabled.
			SQL sql = context.getVSQL();
			if(sql != null && sql.getInfo(ITAPInfo.class.getName()) != null)
			{
				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM20", true);
			}
			else
			{
			    context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM20", false);	
			}
		}

		// only enabled for z/OS
		if (dbType.equals("DB2_ZOS") || dbType.equals(TUTORIAL_ZOS))
		{
			context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM05", true);
			// The z/OS tutorial enables the what-if, hint and item 07 entries even without a
			// connection.
			if (hasDBConnection || dbType.equals(TUTORIAL_ZOS))
			{
				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM09", true);
				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM10", true);
				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM07", true);
			}
		}
	}

	/**
	 * Enables or disables the review items together, only when the stored isZOS is true. The
	 * what-if and hint items are additionally gated by the license flags from the last connected
	 * handleEvent.
	 */
	private void setReviewSingleQueryMenuItemsStatus(IContextExt context, boolean enabled)
	{
		// only applies to z/OS
			if(isZOS)
			{
				//view query report
				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM01", enabled);
						
				//APG report and formatted statement are only disabled here, never enabled
				if(!enabled)
				{
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM03", enabled);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM02", enabled);
				}
				
				// view summary report
				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM04", enabled);

				// view access path report
				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM05", enabled);

				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM07", enabled);

				// Without a what-if license the item stays disabled whatever enabled says; the
				// hint item below works the same way.
				if(!enableWhatIf)
				{
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM09", false);
				}
				else
				{
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM09", enabled);
				}
				if(!enableVPH)
				{
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM10", false);
				}
				else
				{
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM10", enabled);
				}

				context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM06", enabled);
			}
	}
	
	/**
	 * Reports whether the working SQL holds the result info behind a review item. Example: on
	 * z/OS, item 03 needs either APG info class, and item 02 needs AnnotateInfo or FormatInfo. LUW
	 * checks only the generic APG info and LUW annotation. A null SQL, another item or another
	 * database type gives false.
	 */
	private boolean containInfo(IContextExt context,String menuItem)
	{
		SQL sql = context.getVSQL();
		if (sql == null)
			return false;
		if(context.getDatabaseType().equals(com.ibm.datatools.dsoe.common.da.DatabaseType.DB2ZOS)||context.getDatabaseType().equals(DatabaseType.TUTORIAL_ZOS))
		{
		    if(menuItem.equalsIgnoreCase("TAB05.CATEGORY01.MENUITEM03"))
		    {
			    if(sql.getInfo(AccessPlanGraphInfo.class.getName())!= null || sql.getInfo(com.ibm.datatools.dsoe.apg.zos.AccessPlanGraphInfo.class.getName())!= null)
			    {
			    	return true;
			    }
		    }
		    else if(menuItem.equalsIgnoreCase("TAB05.CATEGORY01.MENUITEM02"))
		    {
			    if(sql.getInfo(AnnotateInfo.class.getName())!= null || sql.getInfo(FormatInfo.class.getName())!= null)
			    {
			    	return true;
			    }	
		    }
		}
        else if(context.getDatabaseType().equals(com.ibm.datatools.dsoe.common.da.DatabaseType.DB2LUW)||context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW))
        {
        	if(menuItem.equalsIgnoreCase("TAB05.CATEGORY01.MENUITEM03"))
		    {
            	// This LUW branch checks the SQL's stored access plan graph info.
            	if(sql.getInfo(AccessPlanGraphInfo.class.getName())!=null)
            		return true;
		    }
		    else if(menuItem.equalsIgnoreCase("TAB05.CATEGORY01.MENUITEM02"))
		    {
                if(sql.getInfo(LUWAnnotateInfo.class.getName())!=null)
                	return true;
		    }
        }
		return false;
	}

	/**
	 * Adjusts menus for tutorial projects. A z/OS tutorial workload shows only the workload
	 * categories and disables the single-query items. A z/OS tutorial without a workload collapses
	 * the workload categories. An LUW tutorial disables the what-if, hint and all workload items.
	 */
	private void setDemoMenuItems(IContextExt context)
	{
	    if (context.getWorkload() != null && context.getDatabaseType().equals(com.ibm.datatools.dsoe.common.da.DatabaseType.TUTORIAL_ZOS))
	    {
	        context.getService().setCategoryMenuExpanded("TAB04.CATEGORY01", false);
	        context.getService().setCategoryMenuExpanded("TAB05.CATEGORY01", false); 
	        context.getService().setCategoryMenuExpanded("TAB04.CATEGORY02", true);
	        context.getService().setCategoryMenuExpanded("TAB05.CATEGORY02", true);
            context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM01", false);
            context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM02", false);
            context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM03", false);
            context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM01", false);
            context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM02", false);
            context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM03", false);
            context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM04", false);
            context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM06", false);
            context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM05", false);
            context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM07", false);
            context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM05", false);
            context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM07", false);
            context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM07", false);
            context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM08", false);
            context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM09", false);
            context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM10", false);
	    }
		if (context.getWorkload() == null && context.getDatabaseType().equals(com.ibm.datatools.dsoe.common.da.DatabaseType.TUTORIAL_ZOS))
	    {
	            context.getService().setCategoryMenuExpanded("TAB04.CATEGORY02", false);
	            context.getService().setCategoryMenuExpanded("TAB05.CATEGORY02", false);     
	    }
		
		if (context.getWorkload() == null && context.getDatabaseType().equals(com.ibm.datatools.dsoe.common.da.DatabaseType.TUTORIAL_LUW))
		{
                context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM07", false);
                context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM08", false);
                context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM09", false);
                context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM10", false);
                

                context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM01", false);
                context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM02", false);
                context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM04", false);
                context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM05", false);

                context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM01", false);
                context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM02", false);
                context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM03", false);
                context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM04", false);   
		}
	}


	/**
	 * True only when the inputs are non-empty and IA, QA, SA and APA all report "NOT RUN". The map
	 * must hold entries for all four; a null or empty array or map gives false.
	 */
	private boolean noAdvisor(COMPONENT[] tuned, HashMap<COMPONENT, String> statusMap)
	{
		boolean noAdvisor=false;

		if (tuned == null||tuned.length==0||statusMap==null||statusMap.size()==0)
			return false;


		if (tuned.length > 0 && statusMap.get(COMPONENT.IA).equalsIgnoreCase("NOT RUN")
				&& statusMap.get(COMPONENT.QA).equalsIgnoreCase("NOT RUN")
				&& statusMap.get(COMPONENT.SA).equalsIgnoreCase("NOT RUN")
				&& statusMap.get(COMPONENT.APA).equalsIgnoreCase("NOT RUN"))
			noAdvisor=true;


		return noAdvisor;

	}

	/**
	 * Linear scan using reference equality, which suits enum constants. A null or empty array or a
	 * null component gives false.
	 */
	private boolean containComponent(COMPONENT[] tuned, COMPONENT component)
	{
		boolean found = false;

		if (tuned == null||tuned.length==0||component==null)
			return false;


		for(int i = 0; i < tuned.length; i++)
		{
			if (component==tuned[i])
				found=true;
		}
		return found;
	}

	/**
	 * Finds or creates the version that stores single-query results, named with the version
	 * prefix. Unlike the mini-tree helper, it saves a version it replaces. It does not put the
	 * result into the context, so callers call setVersion.
	 */
	public IVersion getVersion(IContextExt context)
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(0, className, "getVersion()", "get analysis result version");
		}

		if (context.getVersionName() == null)
		{
			String versionName = ProjectUtil.getNextName(context.getStatement(),
					Messages.VERSION_PREFIX);
			context.setVersionName(versionName);
		}

		IVersion version = context.getVersion();

		if (version == null)
		{
			version = context.getStatement().getVersion(context.getVersionName());
			if (version != null)
			{
				version.setSQL(ProjectUtil.fullCloneSQL(context.getVSQL()));
			}
		}
		else if (!version.getName().equalsIgnoreCase(context.getVersionName()))
		{
			version.save();
			version.setSaved(true);
			version = null;
		}
		else if (context.refreshSingleQueryReviewView() && !version.isSaved() && isVersionValid(context))
		{
			version.save();
			version.setSaved(true);
			context.setVersionName(ProjectUtil.getNextName(context.getStatement(),
					Messages.VERSION_PREFIX));
			context.setVersionName(context.getVersionName());
			version = null;
		}

		// A null from addVersion falls back to an existing child of that name, as in
		// newVersion4MiniProjTree.
		if (version == null)
		{
			version = context.getStatement().addVersion(context.getVersionName());
			if (version != null)
			{
				version.setSQL(ProjectUtil.fullCloneSQL(context.getVSQL()));
			}
			else
			{
				if (context.getStatement().containsChild(context.getVersionName()))
				{
					version = (IVersion) context.getStatement().getVersion(context.getVersionName());
				}
			}
		}

		if (Tracer.isEnabled())
		{
			Tracer.exit(
					0,
					className,
					"getVersion()",
					"get analysis result version: "
							+ (version != null ? version.getName() : "no version"));
		}

		return version;
	}
	
	/**
	 * Reads the invoked components and their status map from the session and returns true when any
	 * component is "FINISHED". Example: [SA, IA] with "FAILED" and "FINISHED" gives true; a
	 * missing context, session or attribute gives false.
	 */
	public boolean isVersionValid(IContext context)
	{
		boolean isAnalysisResultValid = false;
		if(context == null || context.getSession() == null)
			return isAnalysisResultValid;
		
		COMPONENT[] tuned= (COMPONENT[])context.getSession().getAttribute("SINGLE_QUERY_INVOKED_COMPONENTS");
		HashMap<COMPONENT,String> statusMap=(HashMap<COMPONENT,String>) context.getSession().getAttribute("SINGLE_QUERY_COMPONENTS_STATUS");
		
		if (tuned==null||statusMap==null)
			return isAnalysisResultValid;
		
		for(int i=0; i<tuned.length; i++)
			isAnalysisResultValid |=  ((String)statusMap.get(tuned[i])).equals("FINISHED");
			
		return isAnalysisResultValid;
	}

	/**
	 * Adds the tuned SQL as a new statement in the current statement's group, after keeping the
	 * previous query and options in the context. The group must be a StatementGroup and the
	 * current statement must have context options, since they are cloned before any null check.
	 */
	private void addStatement(IContextExt context, SQL tuneSql) {
		context.setPreviousQuery(context.getVSQL());
		context.setPreviousQueryContextOptions(context.getContextOptions());
		// get parent group of current statement node
		StatementGroup stmtGroup = (StatementGroup) context.getStatement().getParent();
		// add a new statement node to statement group
		String stmtName = Utility.getNextName(stmtGroup, Messages.STATEMENT_PREFIX);
		IStatement stmt = stmtGroup.addStatement(stmtName);
		stmt.setSQL(tuneSql);
		Properties ctxOptions = (Properties) context.getStatement().getContextOptions().clone();
		stmt.setContextOptions(ctxOptions);
		// The new statement's QUERYNO is one above the highest number in the group. Example:
		// existing 100 and 105 give 106.
		if (stmt.getContextOptions() != null) {
			// set QUERYNO
			int nQNo = getMaxExistingQueryNumber(context);
			Properties contextOptions = stmt.getContextOptions();
			nQNo ++;
			contextOptions.setProperty(QUERYNO, String.valueOf(nQNo));
		}
		// A copied REEXPLAIN of "NO" is switched to "YES" with EXPLAIN_MODE "0", so the new
		// statement is explained again instead of reusing the previous query's explain setting.
		if (stmt.getContextOptions() != null && stmt.getContextOptions().getProperty(REEXPLAIN) != null
				&& stmt.getContextOptions().getProperty(REEXPLAIN).equals("NO")) {
			stmt.getContextOptions().setProperty(REEXPLAIN, YES);
			stmt.getContextOptions().setProperty("EXPLAIN_MODE", "0");
		}

		stmt.save();

		// The new statement becomes current and the version state is cleared, so the next
		// getVersion starts a fresh name under it. The project is saved afterwards.
		context.setStatement(stmt);
		context.setVSQL(tuneSql);

		context.setVersionName(null);
		context.setVersion(null);
		context.setVersionName(null);
        
		context.getProjectModel().save();
		//in session initialized with all userCreatedIndexes to clear
		if(context.getSession().getAttribute("WHATIF_CUSTOMIZED_INDEXES")!=null)
		{
			context.getSession().setAttribute("WHATIF_CUSTOMIZED_INDEXES","CLEAR");
		}
		context.getSession().setAttribute("HAS_TUNED_QUERY_NODE", "NO");
	}

	/**
	 * Scans the current statement's siblings and returns the largest QUERYNO, or 0 when none is
	 * set. A non-numeric value makes the Integer parse throw NumberFormatException.
	 */
	private int getMaxExistingQueryNumber(IContext context) {
		int maxQNo = 0;
		
		IStatementGroup currStmtGroup = (IStatementGroup) context.getStatement().getParent();
		for (int i = 0; i < currStmtGroup.getChildren().length; i++) {
			IStatement stmt = (IStatement) currStmtGroup.getChildren()[i];
			Properties ctxOptions = stmt.getContextOptions();
			if (ctxOptions != null) {
				String qNo = ctxOptions.getProperty(QUERYNO);
				if (qNo != null && qNo.length() > 0) {
					int temp = (new Integer(qNo)).intValue();
					if (temp > maxQNo) {
						maxQNo = temp;
					}
				}
			}
		}
		
		return maxQNo;
	}

	/**
	 * Adds the context's first preference map to the version. A version without preferences
	 * receives all of them; otherwise only keys it lacks. A null version is ignored.
	 */
	private void loadVersionPrefs(IContext context, IVersion version) {
		if (version != null) {
			// need also set version preference
			Map<String, Properties> versionPrefs = version.getPropertiesMap();
			Set<String> versionPrefKeys = versionPrefs.keySet();
			Map<String, Properties> contextPrefs = context.getPreferences(0);
			Set<String> contextPrefKeys = contextPrefs.keySet();
			if (versionPrefKeys == null || versionPrefKeys.size() == 0) {
				version.saveProperties(contextPrefs);
			} else {
				if (contextPrefs != null && contextPrefs.size() != 0) {
					Map<String, Properties> missingPrefs = new HashMap<String, Properties>();
					for (String contextPrefKey : contextPrefKeys) {
						if (!versionPrefKeys.contains(contextPrefKey)) {
							missingPrefs.put(contextPrefKey, contextPrefs.get(contextPrefKey));
						}
					}

					if (missingPrefs.size() != 0) {
						version.saveProperties(missingPrefs);
					}
				}
			}
			// end need also set version preference
		}
	}
}
