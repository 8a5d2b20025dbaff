/*
 * Builds the workload management view: a compare panel whose body holds a compare list table,
 * wired both ways as listener and provider. initialize publishes the table panel in the session,
 * creates the opening-menu map if it is absent, and starts WCC initialization on a background
 * thread when a connection exists. update sets up the panels' WorkloadSubsystem once per view and
 * stores the table panel as the listener that ManageTaskView reads, then queues a panel refresh on
 * the UI thread. In demo mode it instead shows a restriction message and moves to another tab.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.compare.WorkloadCompareListTablePanel;
import com.ibm.datatools.dsoe.ui.workload.compare.WorkloadComparePanel;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ManageWorkloadView extends AbstractTuningFunctionView
{

  public static final String HELP_ID_DB2_ZOS = "mng_mng_mngwrkld"; //$NON-NLS-1$
  public static final String HELP_ID_DB2_LUW = "mng_db2luw_mng_workloads"; //$NON-NLS-1$
  public static final String ID = "manageWorkloadView"; //$NON-NLS-1$
  public static final String MENU_ID = "manageWorkloadViewMenu";

  public static final String MANAGE_CATEGORY = "manageCategory";

  private FormToolkit toolkit;

  private WorkloadCommonPanel cp;

  private WorkloadListTablePanel wlp;

  public Control createControl(Composite parent, int style)
  {

    toolkit = new FormToolkit(Display.getCurrent());
    DatabaseType dbType = getRuntimeContext().getProjectModel().getDBType();

    Composite fullComp = toolkit.createComposite(parent);
    fullComp.setLayout(new FillLayout());

    Composite comp = toolkit.createComposite(fullComp);
    comp.setLayout(new GridLayout());

    // create workloadCommonPanel
    cp = new WorkloadComparePanel();
    cp.setDbType(dbType);
    // The list table is created inside the body composite returned here, not directly in comp.
    Composite fromBody = cp.createViewFrame(comp, toolkit);

    // create workloadListTablePanel
    wlp = new WorkloadCompareListTablePanel();
    wlp.setDbType(dbType);
    wlp.createViewFrame(fromBody, toolkit);
    wlp.setWorkloadCommonPanel(cp); // pass workloadCommonPanel to WorkloadLIstTablePanel

    // set listWorkloadListener of workloadCommonPanel to workloadListTablePanel
    cp.setListWorkloadListener(wlp);
    cp.setWorkloadProvider(wlp); // set workload provider

    // Help is registered on the parent composite and only for LUW or z/OS.
    if (dbType.equals(DatabaseType.DB2LUW))
    {
      PlatformUI.getWorkbench().getHelpSystem()
        .setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID_DB2_LUW);
      this.setContextHelpId("com.ibm.datatools.dsoe.ui." + HELP_ID_DB2_LUW);
    }
    else if (dbType.equals(DatabaseType.DB2ZOS))
    {
      PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID_DB2_ZOS);
      this.setContextHelpId("com.ibm.datatools.dsoe.ui." + HELP_ID_DB2_ZOS);
    }
    return fullComp;
  }

  public void destroy()
  {
    if (toolkit != null)
    {
      toolkit.dispose();
      toolkit = null;
    }
  }

  /**
   * wlp is only set by createControl, so calling this first would store null in the session.
   */
  public void initialize(IContext context)
  {
    context.getSession().setAttribute("WORKLOAD_LIST_TABLE_PANEL", wlp);
    Object obj = context.getSession().getAttribute("WORKLOAD_OPENING_MENU_MAP");
    // The map is created only when absent, so entries already in the session survive a later
    // initialize.
    if (obj == null)
    {
      Map<String, ManageMenuModel> workloadMenuModelMap = new HashMap<String, ManageMenuModel>();
      context.getSession().setAttribute("WORKLOAD_OPENING_MENU_MAP", workloadMenuModelMap);
    }

    if (context.getConnection() != null)
    {
      // The connection check and facade setup run off the UI thread so a slow database does not
      // freeze the view.
      new Thread()
      {
        public void run()
        {
          try
          {
            Connection conn = context.getConnection();
            if (conn.isClosed())
            {
              // A closed connection skips initialization; if isClosed throws, the error is only
              // traced and initialization still proceeds.
              return;
            }
          }
          catch (SQLException e)
          {
            if (Tracer.isEnabled())
              Tracer.trace(0, this.getClass().getName(), "initializeWCCParameter",
                "Error initializing WCC for subsystems");
          }

          initializeWCCParameter(context.getConnection());
        }
      }.start();
    }
  }

  /**
   * Copies preferences into properties, writing booleans as "Y" or "N"; the explain procedure
   * schema and name are added only when that procedure is enabled, so with it off the set holds
   * just PATH, ENABLE_WCC_SP and USE_EXPLAIN_SP=N.
   */
  private void initializeWCCParameter(Connection connection)
  {
    IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
    Properties props = new Properties();
    props.put("PATH", DSOEConstants.TEMP_PATH);
    props.put("ENABLE_WCC_SP", store.getBoolean("TUNE_WORKLOAD_USE_WCC_SP") ? "Y" : "N");
    props.setProperty("USE_EXPLAIN_SP", store.getBoolean("EXPLAINER_STORE_PROCEDUCE_ENABLE") ? "Y" : "N");
    if (store.getBoolean("EXPLAINER_STORE_PROCEDUCE_ENABLE"))
    {
      props.setProperty("EXPLAIN_SP_SCHEMA", store.getString("PROCSCHEMA"));
      props.setProperty("EXPLAIN_SP_NAME", store.getString("PROCNAME"));
    }
    try
    {
      WorkloadControlCenterFacade.initialize(connection, props);
    }
    catch (DSOEException e)
    {
      // A failure is traced only when tracing is on and is otherwise dropped.
      if (Tracer.isEnabled()) Tracer.trace(0, this.getClass().getName(), "initializeWCCParameter",
        "Error initializing WCC for subsystems");
    }

  }

  public void update(final IContext context)
  {
    // A null event also triggers the subsystem getConnection call below.
    this.update(context, null);
  }

  public void update(final IContext context, final Map event)
  {

    // Demo mode returns early, so the panels get a subsystem here but are not refreshed by this
    // method.
    if (context.isDemo())
    {
      WorkloadSubsystem connProvider = new WorkloadSubsystem();
      this.cp.setWorkloadSubsystem(connProvider);
      this.wlp.setWorkloadSubsystem(connProvider);
      // The message box uses the display's first shell as its parent.
      MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
      box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
      box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
      box.open();
      context.getService().setFolderTabEnabled("TAB04", true);
      context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02");
      return;
    }

    if (context.getConnection() != null)
    {
      // The subsystem is built only the first time, and later calls reuse it.
      if (cp.getWorkloadSubsystem() == null)
      {
        WorkloadSubsystem connProvider = new WorkloadSubsystem(new ConnectionProvider4WCC(context
          .getConnectionProfile()));
        this.cp.setWorkloadSubsystem(connProvider);
        this.cp.setContext(context);
        this.wlp.setWorkloadSubsystem(connProvider);
        this.wlp.setContext(context);
        // ManageTaskView.update reads this key to get its list listener.
        context.getSession().setAttribute("WORKLOAD_LIST_LISTENER", wlp);
      }

      if (event == null)
        cp.getWorkloadSubsystem().getConnection();
    }

    // asyncExec queues the refresh on the UI thread and returns at once; the refresh also runs
    // when there is no connection.
    Display.getDefault().asyncExec(new Runnable()
    {
      public void run()
      {
        cp.update();
        wlp.update();
      }
    });

  }
}
