/*
 * Builds a scrollable task-management view with three panels stacked in one composite: a common
 * panel, a workload info panel and a task table, all refreshed from the runtime context.
 * createControl creates the panels, links the task table to the info panel and makes the table the
 * common panel's workload provider. update needs createControl to have run first, because it gives
 * the panels a WorkloadSubsystem and the listener stored in the session, then refreshes both.
 * destroy disposes the toolkit.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ManageTaskView extends AbstractTuningFunctionView
{
  public static final String ID = "manageTaskView"; //$NON-NLS-1$

  public static final String HELP_ID = "mng_mng_mngwrkld_wrkldsched"; //$NON-NLS-1$
  public static final String HELP_ID_DB2LUW = "mng_db2luw_schedule"; //$NON-NLS-1$

  private FormToolkit toolkit;

  private WorkloadCommonPanel cp;

  private WorkloadTaskTablePanel wttp;

  private WorkloadInfoPanel wip;

  public Control createControl(Composite parent, int style)
  {
    // Display.getCurrent is null off the UI thread, so this must run on the UI thread; the toolkit
    // is kept in a field so destroy can dispose it.
    toolkit = new FormToolkit(Display.getCurrent());
    DatabaseType dbType = getRuntimeContext().getProjectModel().getDBType();

    ScrolledComposite fullComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
    GridLayout gl = new GridLayout();
    fullComp.setLayout(gl);
    // Expanding in both directions lets the content stretch to fill the viewport, while the
    // minimum size set at the end makes scroll bars appear once the view is smaller than the
    // panels.
    fullComp.setExpandHorizontal(true);
    fullComp.setExpandVertical(true);
    GridData gridData = new GridData(GridData.VERTICAL_ALIGN_FILL
      | GridData.HORIZONTAL_ALIGN_FILL
      | GridData.GRAB_HORIZONTAL
      | GridData.GRAB_VERTICAL);
    fullComp.setLayoutData(gridData);
    fullComp.setBackground(fullComp.getParent().getBackground());

    Composite comp = toolkit.createComposite(fullComp);
    comp.setLayout(new GridLayout());
    // The common panel gets the LUW description text whatever the database type is.
    cp = new WorkloadCommonPanel(OSCUIMessages.WORKLOAD_TASKTAB_COMMONPANEL_DESC_DB2LUW);
    cp.setDbType(dbType);
    cp.createViewFrame(comp, toolkit);

    wip = new WorkloadInfoPanel();
    wip.createViewFrame(comp, toolkit);

    wttp = new WorkloadTaskTablePanel();
    wttp.setDbType(dbType);
    wttp.createViewFrame(comp, toolkit);
    wttp.setWorkloadInfoPanel(wip);
    cp.setWorkloadProvider(wttp);

    // Only LUW and z/OS get a help context; any other database type gets none.
    if (dbType.equals(DatabaseType.DB2LUW))
    {
      PlatformUI.getWorkbench().getHelpSystem().setHelp(comp, "com.ibm.datatools.dsoe.ui." + HELP_ID_DB2LUW);
      this.setContextHelpId("com.ibm.datatools.dsoe.ui." + HELP_ID_DB2LUW);
    }
    else if (dbType.equals(DatabaseType.DB2ZOS))
    {
      PlatformUI.getWorkbench().getHelpSystem().setHelp(comp, "com.ibm.datatools.dsoe.ui." + HELP_ID);
      this.setContextHelpId("com.ibm.datatools.dsoe.ui." + HELP_ID);
    }
    fullComp.setContent(comp);
    // The minimum size is computed only after all panels are added, so it covers their full
    // preferred size.
    fullComp.setMinSize(fullComp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    
    return fullComp;
  }

  public void destroy()
  {
    if (toolkit != null)
    {
      toolkit.dispose();
      // Clearing the field makes a second call a no-op.
      toolkit = null;
    }
  }

  public void initialize(IContext context)
  {
  }

  public void update(IContext context)
  {
    WorkloadSubsystem connProvider = null;
    // With no connection and no demo mode, the panels keep whatever subsystem they had before.
    if (context.getConnection() != null)
    {
      connProvider = new WorkloadSubsystem(new ConnectionProvider4WCC(context.getConnectionProfile()));
      this.cp.setWorkloadSubsystem(connProvider);
      this.wttp.setWorkloadSubsystem(connProvider);
    }
    else if (context.isDemo())
    {
      connProvider = new WorkloadSubsystem();
      this.cp.setWorkloadSubsystem(connProvider);
      this.wttp.setWorkloadSubsystem(connProvider);
    }

    // The listener comes from ManageWorkloadView.update, which stores its list table panel under
    // this key, so it is null until that view has been updated with a connection.
    IListWorkloadListener listener = (IListWorkloadListener) context.getSession().getAttribute(
      "WORKLOAD_LIST_LISTENER");
    cp.setListWorkloadListener(listener);
    cp.setContext(context);
    this.wttp.setContext(context);

    // The common panel refreshes first, then the task table, both on the calling thread.
    this.cp.update();
    this.wttp.update();

  }
}
