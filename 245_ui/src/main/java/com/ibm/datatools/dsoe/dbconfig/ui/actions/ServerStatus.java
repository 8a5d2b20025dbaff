/*
 * Shows, in a tabbed property section, how far the database behind a selected connection profile
 * is set up for query tuning, and lets the user change it. setInput reads the profile's connection
 * info and builds a Subsystem from its URL, user, password and server version. It then rebuilds
 * the section: a SubsystemInfoPart with wizard buttons for a z/OS server, or a grid of explain
 * tables, index advisor stored procedure and automatic statistics rows for an LUW server. Status
 * checks run in DBCFGJobHandler jobs off the UI thread, report outcomes through
 * getCaller().notify, and update widgets inside Display.syncExec blocks. The LUW job and its
 * syncExec block pass results through plain fields such as isCreated, partial, spStatus, iaVersion
 * and value.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.admin.LUWExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.LUWExplainTableManager.packageStatus;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectType;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGJobHandler;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.dbconfig.ui.util.IndexAdvisorUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReader;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.wizards.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.dbconfig.ui.wizards.SubsystemWizard;
import com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer;
import com.ibm.datatools.dsoe.sa.luw.util.GetDBConfig;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The parent composite comes from createControls, but the controls are built only in setInput,
 * because their layout depends on whether the selected profile is a z/OS or an LUW database.
 */
public class ServerStatus extends AbstractPropertySection
{

  /**
   * Passed as the class name to every log and trace call in this class.
   */
  private String className = ServerStatus.class.getName();

  /**
   * A non-null toolkit means controls were built for an earlier input. setInput disposes them and
   * the toolkit before it builds new ones.
   */
  FormToolkit toolkit;

  /**
   * Root composite inside the scrolled form for both layouts; its shell is the parent of the
   * configuration wizard dialog.
   */
  private Composite lower;

  /**
   * Kept from createControls so that each setInput call can clear it and fill it again.
   */
  public Composite parent;

  public StatusPartInView sv;

  public SubsystemInfoPart subsystemInfoPart;

  Section enabledComponentsSection;

  private List enabledComponentList;

  /**
   * Kept across setInput calls. It changes only when the first selected element is a connection
   * profile, so another kind of selection reuses the last profile's info.
   */
  private ConnectionInfo coninfo = null;

  Subsystem subsystem;

  IConnectionProfile profile = null;

  Connection con = null;

  String dbname = "";

  /**
   * Index 0 holds the user id and index 1 the password. The user id also serves as explain SQLID,
   * qualifier and SQLID, and as the first schema the LUW checks look at.
   */
  String[] uidpwd = null;

  String dbalias = "";

  String url = "";

  String hostname = "";

  /**
   * Default port. It stays in effect when the URL has no "//" part or no ":port" after the host.
   */
  String portnum = "50000";

  boolean isLUW = false;

  boolean isZOS = false;

  /**
   * Passed to the SubsystemUtil checks and set on TableManager during the z/OS refresh. It starts
   * from the LOCAL_DATABASE_STATUS preference and is then switched by the two refresh buttons; the
   * last button used decides later refreshes.
   */
  boolean enablecache = false;

  Label statusLabel, statusImage, spStatusLabel, spStatusImage, spImage, autoStatsStatusLabel,
      autoStatsStatusImage;

  Button enableBtn, enableSPBtn;

  /**
   * Schema whose explain tables the LUW checks last found: the login user id, or SYSTOOLS when the
   * user's own tables are missing. It is shown upper-cased in the status label and the error
   * messages.
   */
  String userEnabled;

  ToolItem statusRefresh;

  /**
   * True when IndexAdvisorUtil.indexSPExists found the index advisor stored procedure. It is
   * written by the jobs and read in their syncExec blocks and in refreshEnabledComponentsforLUW.
   */
  Boolean spStatus = false;

  /**
   * Version pair from IndexAdvisorSP.getIASPVersion, shown as "[0].[1]". Entry 1 picks the image:
   * 0 gives partial, 1 gives connected. It stays null when the procedure is missing or reports no
   * version.
   */
  int[] iaVersion = null;

  /**
   * Set when checkPackageStatus returns FULL for the schema being checked; the syncExec blocks
   * then show the enabled label and disable the enable button.
   */
  Boolean isCreated = false;

  /**
   * Set when checkPackageStatus returns PARTIAL. It turns the explain row and the stored procedure
   * row to the partial image.
   */
  boolean partial = false;

  /**
   * Last result of LUWExplainTableManager.checkPackageStatus. refreshEnabledComponentsforLUW reads
   * it, together with spStatus, to fill the enabled components list.
   */
  packageStatus isEnabled;

  /**
   * Automatic statistics setting read by refreshLUWStatus and compared as "OFF" or "UNKNOWN" in
   * its syncExec block.
   */
  String value = "";

  Section statusSection;

  /**
   * Created only for LUW servers in initiateSubsytem. It enables the index advisor procedure,
   * grants on it and reads its version.
   */
  IndexAdvisorSP iaSp = null;

  protected Composite statusComposite;

  /**
   * The super call must come first so the tabbed sheet has set up the section before the parent is
   * stored for setInput.
   */
  public void createControls(Composite parent, TabbedPropertySheetPage atabbedpropertysheetpage)
  {
    super.createControls(parent, atabbedpropertysheetpage);
    this.parent = parent;

  }

  /**
   * Order matters here: coninfo must be taken from the selection before initiateSubsytem runs, and
   * the old controls must be disposed before the z/OS or LUW builder adds new ones to the same
   * parent.
   */
  public void setInput(IWorkbenchPart part, ISelection selection)
  {
    final String METHOD_NAME = "setInput";
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.infoLogTrace(className, METHOD_NAME, "Setting up the Query Tuner Status view");
    }
    if (selection instanceof IStructuredSelection)
    {
      Object selected = ((IStructuredSelection) selection).getFirstElement();
      //get the connection profile and get the connection info object of it
      if (selected instanceof IConnectionProfile)
      {
        IConnectionProfile iprofile = (IConnectionProfile) selected;
        coninfo = ConnectionProfileUtility.getConnectionInfo(iprofile);
      }
    }
    // initiateSubsytem is called on each setInput, so the Subsystem, its connection and the
    // platform flags are rebuilt each time the section gets input.
    super.setInput(part, selection);
    initiateSubsytem();
    // the tabbed sheet hands this section every profile: the rows of the profile shown before give way
    if (toolkit != null)
    {
      // Child controls are disposed before the toolkit, so no widget of the old form outlives the
      // toolkit that made it.
      for (Control control : parent.getChildren())
        control.dispose();
      toolkit.dispose();
      toolkit = null;
    }
    // start to create controls
    if (toolkit == null)
    {
      // When the database is neither z/OS nor LUW, no builder runs and the section stays empty.
      if (isZOS)
      {
        createPartControlZOS(parent);
      }
      else if (isLUW)
      {
        createPartControlLUW(parent);
      }
    }
    // the new rows are laid out in the tab the sheet laid out for the profile shown before
    parent.getParent().layout(true, true);
    // The help context is set on every input.
    part.getSite().getWorkbenchWindow().getWorkbench().getHelpSystem()
        .setHelp(parent, "com.ibm.datatools.dsoe.dbconfig.ui.config_subsystem");

  }

  /**
   * Fills the Subsystem and the connection fields from coninfo. Failures are shown in message
   * boxes rather than thrown, so setInput always goes on to build controls from whatever was set.
   */
  private void initiateSubsytem()
  {
    if (coninfo != null)
    {
      try
      {
        // A failed connection shows the error and is logged. The platform flags below are still
        // read from the same connection info.
        ConnectionFactory.buildConnection(coninfo);
      }
      catch (DSOEException ex)
      {
        DBCUIUtil.showErrorDialog(ex);
        DBCUIPlugin.writeLog(ex);
      }
      if (coninfo != null)
      {
        isZOS = DBConUtil.isDBZOS(coninfo);
        isLUW = DBConUtil.isUNO(coninfo);
      }
    }
    // Any exception in this block ends in the single check-connection message box, including the
    // one raised when no connection info was ever set. The fields set before the failure keep
    // their new values.
    try
    {
      profile = coninfo.getConnectionProfile();
      dbalias = coninfo.getName();
      dbname = ConnectionProfileUtility.getDatabaseName(profile);
      uidpwd = ConnectionProfileUtility.getUidPwd(profile);
      url = ConnectionProfileUtility.getURL(profile);
      hostname = "";
      portnum = "50000";
      // take host name and port number from the "//host:port/" part of the URL
      if (url.indexOf("//") != -1)
      {
        StringTokenizer st = new StringTokenizer(url, "//");
        while (st.hasMoreTokens())
        {
          st.nextToken();
          if (st.hasMoreTokens())
          {
            // nextToken("/") also sets '/' as the delimiter for st, and returns "myhost:50001".
            // Splitting that on ':' gives hostname "myhost" and portnum "50001". A URL without
            // ":port" keeps portnum at "50000". The break statements stop all three loops after
            // this first host part.
            StringTokenizer st1 = new StringTokenizer(st.nextToken("/"), ":");
            while (st1.hasMoreTokens())
            {
              hostname = st1.nextToken();
              if (st1.hasMoreTokens())
              {
                portnum = st1.nextToken();
              }
              break;
            }
            break;
          }
          break;
        }
      }

      // The Subsystem is marked connected and cataloged before a connection exists.
      // refreshSubystemStatus later calls refreshConnection to decide whether it is really
      // connected.
      subsystem = new Subsystem();
      subsystem.setConinfo(coninfo);
      subsystem.setAlias(dbalias);
      subsystem.setConnected(true);
      subsystem.setCataloged(true);
      try
      {
        // On failure the box uses the first shell of the current display, so this must run on the
        // UI thread. The Subsystem keeps no connection and the setup goes on.
        subsystem.setConnection(ConnectionFactory.buildConnection(coninfo));
      }
      catch (ConnectionFailException e)
      {
        DBCUIPlugin.writeLog(e);
        MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR | SWT.OK);
        box.setText(DBCConstants.MENU_ITEM);
        box.setMessage(DBCConstants.CHECK_CONNECTION);
        box.open();
      }

      // One user id fills explain SQLID, user id and qualifier; the password comes from index 1 of
      // the same array.
      subsystem.setExplainSQLID(uidpwd[0]); //put userid as explain sqlid by default
      subsystem.setUserid(uidpwd[0]);
      subsystem.setQualifier(uidpwd[0]);
      subsystem.setPassword(uidpwd[1]);
      subsystem.setPortNumber(portnum);
      subsystem.setName(dbname);
      subsystem.setHostName(hostname);
      // Comparison is case-insensitive through upper-casing: "sysadm" counts as SYSADM too.
      subsystem.setSysadm(uidpwd[0].toUpperCase().equals("SYSADM"));
      try
      {
        // Version string, numeric version and CM mode all come from one query on the Subsystem's
        // connection. A failure shows an error dialog and leaves them unset.
        String str = TableManager.getDBVersion(subsystem.getConnection());
        subsystem.setVersionStr(str);
        subsystem.setVersion(SubsystemUtil.getVersion(str));
        subsystem.setCmMode(SubsystemUtil.isCM(str));
      }
      catch (DSOEException ex)
      {
        DBCUIUtil.showErrorDialog(ex);
        DBCUIPlugin.writeLog(ex);
      }

      subsystem.setSQLID(uidpwd[0].toUpperCase());
      // Replaces the version set from the version string above with the one DBConUtil derives from
      // the connection info.
      subsystem.setVersion(DBConUtil.getDBVer(coninfo));
      // Only LUW servers get an IndexAdvisorSP; the LUW controls rely on iaSp being set here.
      if (isLUW)
        iaSp = new IndexAdvisorSP(subsystem);
    }
    catch (Exception e)
    {
      MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR | SWT.OK);
      box.setText(DBCConstants.MENU_ITEM);
      box.setMessage(DBCConstants.CHECK_CONNECTION);
      box.open();
    }
  }

  /**
   * Builds the z/OS layout: a scrolled form whose body holds the SubsystemInfoPart. Its buttons
   * are wired up, and the first status refresh starts right away.
   */
  public void createPartControlZOS(Composite parent)
  {
    final String METHOD_NAME = "createPartControlZOS";
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleEntry(className, METHOD_NAME);
    }
    toolkit = new FormToolkit(parent.getDisplay());
    ScrolledForm form = toolkit.createScrolledForm(parent);
    GridLayout layout = new GridLayout();
    layout.marginWidth = 0;
    form.getBody().setLayout(layout);
    lower = toolkit.createComposite(form.getBody());
    lower.setLayout(new GridLayout());
    GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
    lower.setLayoutData(gridData);
    // Shares the single MenuControler instance as paint listener, as the LUW layout does for its
    // sections.
    lower.addPaintListener(MenuControler.getMCInstance());
    subsystemInfoPart = new SubsystemInfoPart(subsystem, toolkit, lower);
    // Must follow the creation of subsystemInfoPart, since hookListener reads its buttons and tool
    // items.
    hookListener();

    IPreferenceStore store = OEPreferenceInitializer.getPreferenceStore();
    // The preference picks whether the first refresh uses cached status. Later the refresh buttons
    // overwrite enablecache.
    boolean b1 = store.getBoolean("LOCAL_DATABASE_STATUS");
    this.enablecache = b1;

    refreshSubystemStatus();

    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleExit(className, METHOD_NAME);
    }
  }

  /**
   * Links each z/OS button to the configuration wizard with its own task number, or to a refresh
   * mode. Most wizard buttons call updateSubsystemView after the wizard's open returns, so the
   * view redraws from the Subsystem.
   */
  private void hookListener()
  {
    final String METHOD_NAME = "hookListener()";
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleEntry(className, METHOD_NAME);
    }
    Button pkgButton = subsystemInfoPart.statusPart.pkgButton;
    pkgButton.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          // Task number 1 opens the wizard for the package button.
          showSubsystemWizard(1);
          updateSubsystemView();
        }
      });
    subsystemInfoPart.enableExplainUser.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          // Task number 3 opens the wizard for the explain user button.
          showSubsystemWizard(3);
          updateSubsystemView();
        }
      });
    Button createTableButton = subsystemInfoPart.statusPart.tableButton;
    createTableButton.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          // tables of an older version are migrated instead of created
          if (subsystem.getTableStatus() == StatusType.INCORRECT_VERSION)
          {
            // When the tables have the INCORRECT_VERSION status, SubsystemInfoPart migrates them
            // and no wizard opens; otherwise the wizard runs with task number 5.
            subsystemInfoPart.migrateWCC();
          }
          else
          {
            showSubsystemWizard(5);
            updateSubsystemView();
          }
        }
      });
    Button saTablesButton = subsystemInfoPart.statusPart.statsProfileTableButton;
    saTablesButton.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          // Task number 4 opens the wizard for the statistics profile tables.
          showSubsystemWizard(4);
          updateSubsystemView();
        }
      });
    subsystemInfoPart.serverRefresh.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          // refresh at standard mode
          enablecache = false;
          refreshSubystemStatus();
        }
      });
    subsystemInfoPart.cacheRefresh.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          //switch to refresh at cache mode
          enablecache = true;
          // enablecache stays true after this, so later refreshes also run in cache mode until the
          // server refresh button is used.
          refreshSubystemStatus();
        }
      });
    subsystemInfoPart.userToolItem.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          // Task number 2 only opens the wizard; unlike the other wizard buttons, no view update
          // follows here.
          showSubsystemWizard(2);
        }
      });
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleExit(className, METHOD_NAME);
    }
  }

  /**
   * Does nothing without a Subsystem. When the refreshed connection is live, a user job runs the
   * checks and then updates the view on the UI thread; otherwise the view is redrawn at once from
   * the Subsystem as it stands.
   */
  public void refreshSubystemStatus()
  {
    final String METHOD_NAME = "refreshSubystemStatus()";
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleEntry(className, METHOD_NAME);
    }
    if (subsystem != null)
    {
      // isConnected is read after refreshConnection, so it shows the state of the newly refreshed
      // connection.
      subsystem.refreshConnection();
      if (subsystem.isConnected())
      {
        DBCFGUserThread t = new DBCFGUserThread()
        {
          public void run()
          {
            try
            {
              // Package status is checked first. The explain, authid, table, statistics advisor
              // and plan comparison checks run only when the BASIC package is bound.
              SubsystemUtil.checkPackageStatus(subsystem, enablecache);
              if (subsystem.isPkgBound("BASIC"))
              {
                SubsystemUtil.checkExplainTableStatus(subsystem, enablecache,
                    new ArrayList<String>(), new ArrayList<String>());
                // Runs after the explain table check because it copies the new explain status into
                // the authid list.
                synAuthidStatus(subsystem);
                SubsystemUtil.checkTableStatus(subsystem, enablecache, new ArrayList<String>(),
                    new ArrayList<String>());

                //check statistics advisor tables...
                {
                  // The global TableManager cache flag is set to this view's mode only for the
                  // statistics advisor check. The finally block restores the old value even when
                  // building the connection or the check throws.
                  boolean oldCache = TableManager.isCacheEnabled();
                  TableManager.setCacheEnabled(enablecache);
                  Boolean checkEnabled = null;
                  try
                  {
                    java.sql.Connection conn = ConnectionFactory.buildConnection(coninfo);
                    checkEnabled = SATableManager.checkEnabled(conn);
                  }
                  finally
                  {
                    TableManager.setCacheEnabled(oldCache);
                  }
                  // checkEnabled is set only when the try block ends normally. A throw there skips
                  // these lines and reaches the catch blocks after the flag has been restored.
                  if (checkEnabled)
                  {
                    subsystem.setStatsProfileTableStatus(StatusType.YES);
                    // The result is also written to the DB info cache under "SA" as a table that
                    // is CORRECT or MISSING, so cache-mode refreshes can reuse it.
                    SubsystemUtil.updateDBInfoCache(subsystem, "SA",
                        DBObjectType.TABLE, DBObjectStatusType.CORRECT, null);
                  }
                  else
                  {
                    subsystem.setStatsProfileTableStatus(StatusType.NO);
                    SubsystemUtil.updateDBInfoCache(subsystem, "SA",
                        DBObjectType.TABLE, DBObjectStatusType.MISSING, null);
                  }
                }

                //check plan comparison tables...
                SubsystemUtil.checkPlanComparisonTableStatus(subsystem);
              }
              // A notification with no data reports success to the job's caller; the catch blocks
              // below send the exception as data instead.
              getCaller().notify(new Notification());
            }
            catch (DSOEException e)
            {
              Notification no = new Notification();
              no.data = e;
              getCaller().notify(no);
              DBCUIPlugin.writeLog(e);
            }
            catch (Exception e)
            {
              Notification no = new Notification();
              no.data = e;
              getCaller().notify(no);
              DBCUIPlugin.writeLog(e);
            }
            // Runs after the try block whether or not a check failed, so the Subsystem's enabled
            // state and the view are updated with whatever status was gathered. syncExec keeps
            // widget access on the UI thread.
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
              {
                public void run()
                {
                  syncSubsystemStatus(subsystem);
                  updateSubsystemView();
                }
              });
          }
        };
        // The job is a user job and cannot be cancelled, so a started status check always runs to
        // its end.
        DBCFGJobHandler job = new DBCFGJobHandler(DBCConstants.PROGRESS_REFRESH_SUBSYSTEM_STATUS,
            t);
        job.setUser(true);
        job.setCancelable(false);
        job.schedule();
      }
      else
      {
        // A disconnected Subsystem is drawn at once on the calling thread, with no job.
        updateSubsystemView();
      }
      if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
      {
        DBCUIUtil.simpleEntry(className, METHOD_NAME);
      }
    }

  }

  /**
   * Turns the gathered statuses into the Subsystem's enabled and partially-enabled flags and tells
   * SubsystemManager listeners.
   */
  public void syncSubsystemStatus(Subsystem subsystem)
  {
    final String METHOD_NAME = "syncSubsystemStatus( Subsystem subsystem )";
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleEntry(className, METHOD_NAME);
    }
    // Fully enabled needs all three of package, explain and table status at YES.
    boolean full = subsystem.getPkgStatus() == StatusType.YES
        && subsystem.getExplainStatus() == StatusType.YES
        && subsystem.getTableStatus() == StatusType.YES;
    // Example: BASIC bound, explain NO, table status PARTIAL gives full false and partial true, so
    // the Subsystem is enabled and marked partial.
    boolean partial = subsystem.isPkgBound("BASIC")
        && (subsystem.getExplainStatus() == StatusType.YES
            || subsystem.getTableStatus() == StatusType.PARTIAL || subsystem.getTableStatus() == StatusType.YES);
    if (subsystem.isConnected())
    {
      if (full)
      {
        if (!subsystem.isEnabled())
        {
          subsystem.setEnabled(true);
        }
        // Event type 5 is fired on each full or partial sync, even when the Subsystem was already
        // enabled.
        SubsystemChangeEvent event = new SubsystemChangeEvent(subsystem, 5);
        SubsystemManager.fireSubsystemChange(event);
        subsystem.setPartialEnabled(false);
      }
      else if (partial)
      {
        if (!subsystem.isEnabled())
        {
          subsystem.setEnabled(true);
        }
        SubsystemChangeEvent event = new SubsystemChangeEvent(subsystem, 5);
        SubsystemManager.fireSubsystemChange(event);
        subsystem.setPartialEnabled(true);
      }
      else
      {
        // Event type 6 is fired only on the change from enabled to disabled, not when the
        // Subsystem was already disabled.
        if (subsystem.isEnabled())
        {
          subsystem.setEnabled(false);
          SubsystemChangeEvent event = new SubsystemChangeEvent(subsystem, 6);
          SubsystemManager.fireSubsystemChange(event);
        }
        subsystem.setPartialEnabled(false);
      }
    }
    else
    {
      // A Subsystem that lost its connection is reset instead of being judged by its statuses.
      subsystem.reset();
    }
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleExit(className, METHOD_NAME);
    }
  }

  /**
   * Keeps the Subsystem's authid list in line with the current explain status of its SQLID. The
   * SQLID was upper-cased in initiateSubsytem, and the match here ignores case.
   */
  private void synAuthidStatus(Subsystem subsystem)
  {
    final String METHOD_NAME = "synAuthidStatus( Subsystem subsystem )";
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleEntry(className, METHOD_NAME);
    }
    StatusType type = subsystem.getExplainStatus();
    java.util.List result = subsystem.getAuthIDs();
    boolean found = false;
    int i = 0;
    while (i < result.size())
    {
      Authid authid = (Authid) result.get(i);
      // Only the first matching entry is handled; the break leaves any later duplicate as it was.
      if (authid.id.equalsIgnoreCase(subsystem.getSQLID()))
      {
        found = true;
        // Status NO removes the entry; any other status overwrites the entry's status.
        if (type == StatusType.NO)
        {
          result.remove(i);
        }
        else
        {
          authid.status = type;
        }
        break;
      }
      i++;
    }
    // add the current SQLID when it is not listed yet
    if (!found)
    {
      // A missing SQLID is added only for YES, INCORRECT_VERSION or UNKNOWN_FORMAT. With any other
      // status the list stays without it.
      if (type == StatusType.YES || type == StatusType.INCORRECT_VERSION
          || type == StatusType.UNKNOWN_FORMAT)
      {
        Authid authid = new Authid();
        authid.id = subsystem.getSQLID();
        authid.status = type;
        result.add(authid);
      }
    }
    // The list, changed in place, is also written back through setAuthIDs.
    subsystem.setAuthIDs(result);
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleExit(className, METHOD_NAME);
    }
  }

  /**
   * Redraws the z/OS part from the Subsystem. It uses subsystemInfoPart, so it needs the z/OS
   * controls and must run on the UI thread.
   */
  private void updateSubsystemView()
  {
    final String METHOD_NAME = "updateSubsystemView()";
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleEntry(className, METHOD_NAME);
    }

    subsystemInfoPart.setInput(subsystem);

    // The user tool item is disabled first, so it stays disabled when there is no Subsystem.
    subsystemInfoPart.userToolItem.setEnabled(false);
    if (subsystem != null)
    {

      // It is enabled only outside tutorial mode and when the package status is neither NO nor
      // UNKNOWN. Example: status PARTIAL in a normal Subsystem enables it.
      subsystemInfoPart.userToolItem.setEnabled(!subsystem.isTutorial()
          && subsystem.getPkgStatus() != StatusType.NO
          && subsystem.getPkgStatus() != StatusType.UNKNOWN);
    }
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleExit(className, METHOD_NAME);
    }
  }

  /**
   * Uses this view's Subsystem. The public overload lets callers pass another one.
   */
  private void showSubsystemWizard(final int taskType)
  {
    final String METHOD_NAME = "showSubsystemWizard( int type )";
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleEntry(className, METHOD_NAME);
    }

    showSubsystemWizard(subsystem, taskType);
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleExit(className, METHOD_NAME);
    }
  }

  public void showSubsystemWizard(Subsystem subsystem, final int taskType)
  {
    final String METHOD_NAME = "showSubsystemWizard( Subsystem subsystem, int type )";
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleEntry(className, METHOD_NAME);
    }
    // The task number goes unchanged to SubsystemWizard, which decides what the wizard shows.
    SubsystemWizard wizard = new SubsystemWizard(subsystem, taskType);
    DBCWizardDialog dialog = new DBCWizardDialog(lower.getShell(), wizard)
      {
        protected void configureShell(Shell newShell)
        {
          super.configureShell(newShell);
          // The dialog shell is given a fixed size of 600 by 660 pixels after the standard shell
          // setup.
          newShell.setSize(600, 660);
        }
      };
    dialog.open();
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleExit(className, METHOD_NAME);
    }
  }

  /**
  *  Creates all the controls of the view
  *  
  * @param parent
  * Composite
  */
  private void createPartControlLUW(Composite parent)
  {
    // Builds the LUW layout: a status section with a refresh tool bar and four-column rows for
    // explain tables, index advisor stored procedure and automatic statistics, then a collapsed
    // list of enabled components. Both status and list start empty or unknown and are filled by
    // refreshLUWStatus.
    final String METHOD_NAME = "createPartControlLUW( Composite parent )";
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleEntry(className, METHOD_NAME);
    }
    GridLayout layout;
    GridData data;

    // The toolkit made here is the one setInput disposes before the next input.
    toolkit = new FormToolkit(parent.getDisplay());
    ScrolledForm form = toolkit.createScrolledForm(parent); // parent is composite
    layout = new GridLayout();
    layout.marginWidth = 0;
    form.getBody().setLayout(layout);

    lower = toolkit.createComposite(form.getBody());
    lower.setLayout(new GridLayout()); // one column
    data = new GridData(GridData.FILL_HORIZONTAL);
    lower.setLayoutData(data);
    lower.addPaintListener(MenuControler.getMCInstance());
    // set up a form section to show the LUW explain status
    statusSection = toolkit.createSection(lower, Section.DESCRIPTION | Section.COMPACT
        | Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE | Section.EXPANDED);
    // The section uses a grid layout so that DialogUtil.createSection can set generalComposite as
    // its client below.
    statusSection.setLayout(new GridLayout());

    statusSection.setLayoutData(new GridData(GridData.FILL_BOTH));
    Composite generalComposite = toolkit.createComposite(statusSection);
    GridLayout layout1 = new GridLayout();
    generalComposite.setLayout(layout1);
    generalComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    statusSection.addPaintListener(MenuControler.getMCInstance());

    // set up a tool bar for Refresh button
    ToolBar bar = new ToolBar(generalComposite, SWT.FLAT | SWT.RIGHT | SWT.WRAP);
    GridData data1 = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING
        | GridData.VERTICAL_ALIGN_BEGINNING);
    data1.grabExcessHorizontalSpace = true;
    bar.setLayoutData(data1);
    toolkit.adapt(bar, false, false);
    // The refresh item gets its listener in createListenersforLUW.
    statusRefresh = new ToolItem(bar, SWT.PUSH);
    statusRefresh.setImage(ImageEntry.createImage("refreshDB.gif"));
    statusRefresh.setDisabledImage(ImageEntry.createImage("refresh_disabled.gif"));
    statusRefresh.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_REFRESH_DATABASE);

    Label sep = toolkit.createSeparator(generalComposite, SWT.HORIZONTAL);
    sep.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false, 2, 1));
    FontPropertyChangeListener.regist("com.ibm.datatools.dsoe.ui.generallabel", generalComposite);

    // Four columns per row: name label, status image, status text with a 300 pixel width hint, and
    // an action button. The automatic statistics row has no button.
    statusComposite = new Composite(generalComposite, SWT.NONE);
    GridLayout layout4 = new GridLayout();
    layout4.numColumns = 4;
    statusComposite.setLayout(layout4);
    data = new GridData(GridData.FILL_BOTH);
    statusComposite.setLayoutData(data);

    Label label = new Label(statusComposite, SWT.LEFT);
    label.setText(DBCConstants.SUBSYSTEM_VIEW_EXPLAIN_STATUS);
    statusImage = new Label(statusComposite, SWT.LEFT);
    // The unknown image and text stay until the first refresh job's syncExec block replaces them.
    statusImage.setImage(ImageEntry.createImage("unknown.gif"));
    statusLabel = new Label(statusComposite, SWT.LEFT);
    GridData dt = new GridData();
    dt.widthHint = 300;
    statusLabel.setLayoutData(dt);
    statusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);

    // enableBtn's listener in createListenersforLUW enables the explain tables.
    enableBtn = DBCUIUtil.createButton(statusComposite,
        DBCConstants.SUBSYSTEM_STATUS_CREATE_IA_SP_BUTTON);

    Label spnamelabel = new Label(statusComposite, SWT.LEFT);
    spnamelabel.setText(DBCConstants.SUBSYSTEM_STATUS_ENABLE_SP_LABEL);

    spStatusImage = new Label(statusComposite, SWT.LEFT);
    spStatusImage.setImage(ImageEntry.createImage("unknown.gif"));

    spStatusLabel = new Label(statusComposite, SWT.LEFT);
    dt = new GridData();
    dt.widthHint = 300;
    spStatusLabel.setLayoutData(dt);
    spStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);

    // enableSPBtn's listener in createListenersforLUW enables the index advisor stored procedure.
    this.enableSPBtn = DBCUIUtil.createButton(statusComposite,
        DBCConstants.SUBSYSTEM_STATUS_CREATE_EXPLAIN_BUTTON);

    Label statslabel = new Label(statusComposite, SWT.LEFT);
    statslabel.setText(DBCConstants.SUBSYSTEM_VIEW_AUTO_STATS);
    autoStatsStatusImage = new Label(statusComposite, SWT.LEFT);
    autoStatsStatusImage.setImage(ImageEntry.createImage("unknown.gif"));
    autoStatsStatusLabel = new Label(statusComposite, SWT.LEFT);
    autoStatsStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);

    DialogUtil.createSection(statusSection, DBCConstants.SUBSYSTEM_VIEW_INFO_STATUS,
        generalComposite);

    data = new GridData(GridData.FILL_HORIZONTAL);
    statusSection.setLayoutData(data);
    // set text description on status section according to server version
    String verStr = subsystem.getVersionStr();
    if (verStr.contains("0905"))
    {
      statusSection.setDescription(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_DESCRIPTION_LUW + " "
          + DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_DESCRIPTION_LUW_APAR95);
    }
    else if (verStr.contains("0901"))
    {
      statusSection.setDescription(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_DESCRIPTION_LUW + " "
          + DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_DESCRIPTION_LUW_APAR91);
    }
    else
    {
      statusSection.setDescription(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_DESCRIPTION_LUW);
    }

    enabledComponentsSection = toolkit.createSection(lower, Section.COMPACT
        | Section.TITLE_BAR
        | Section.TREE_NODE
        | Section.TWISTIE);
    enabledComponentsSection.setLayout(new GridLayout());

    enabledComponentsSection.setLayoutData(new GridData(GridData.FILL_BOTH));
    Composite enabledComponentsComposite = toolkit.createComposite(enabledComponentsSection);
    layout = new GridLayout();
    layout.marginLeft = 10;
    enabledComponentsComposite.setLayout(layout);
    enabledComponentsComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    // Read-only list; refreshEnabledComponentsforLUW fills it after each LUW refresh.
    enabledComponentList = new List(enabledComponentsComposite, SWT.READ_ONLY
        | SWT.V_SCROLL | SWT.H_SCROLL);
    data = new GridData(GridData.HORIZONTAL_ALIGN_END);
    enabledComponentList.setLayoutData(data);
    FontPropertyChangeListener.regist("com.ibm.datatools.dsoe.ui.generallabel",
        enabledComponentsComposite);
    DialogUtil.createSection(enabledComponentsSection,
        DBCConstants.SUBSYSTEM_STATUS_ENABLEDADVISORS_SECTION, enabledComponentsComposite);
    // The components section starts collapsed, unlike the status section created with EXPANDED.
    enabledComponentsSection.setExpanded(false);
    data = new GridData(GridData.FILL_BOTH);
    enabledComponentsSection.setLayoutData(data);
    enabledComponentsSection.addPaintListener(MenuControler.getMCInstance());

    // The first refresh job is scheduled before the listeners are added; it updates the widgets
    // through syncExec when done.
    refreshLUWStatus();
    createListenersforLUW();

    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleExit(className, METHOD_NAME);
    }

  }

  /**
   * Wires the LUW refresh item and both enable buttons. Each button runs its work in a user job
   * and ends its syncExec block with refreshLUWStatus, so the whole grid is read again from the
   * server after any change.
   */
  private void createListenersforLUW()
  {
    final String METHOD_NAME = "createListenersforLUW()";
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleEntry(className, METHOD_NAME);
    }
    // Captured as final so the job classes below can read the login user id.
    final String userid = uidpwd[0];
    partial = false;
    isCreated = false;
    this.userEnabled = userid;
    statusRefresh.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          refreshLUWStatus();
        }
      });

    // Looks for explain tables under the login user first. When neither partial nor full tables
    // are found there, it creates them under SYSTOOLS and checks SYSTOOLS again.
    enableBtn.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          DBCFGUserThread t = new DBCFGUserThread()
          {
            public void run()
            {
              try
              {
                // Uses the connection info's shared connection, so all of this section's LUW calls
                // go through one connection.
                isEnabled = LUWExplainTableManager.checkPackageStatus(
                    coninfo.getSharedConnection(), userid);

                if (isEnabled.equals(packageStatus.PARTIAL))
                {
                  // asyncExec queues the error box on the UI thread and returns at once, so the
                  // job goes on without waiting for the user.
                  Display.getDefault().asyncExec(new Runnable()
                    {
                      public void run()
                      {
                        MessageBox box = new MessageBox(
                            (Display.getCurrent().getActiveShell()), SWT.ICON_ERROR | SWT.OK);
                        box.setText(DBCConstants.MENU_ITEM);
                        String temp = userEnabled;

                        // Two message ids are used: one when the partial tables belong to a user
                        // other than SYSTOOLS, one when they belong to SYSTOOLS. The user name
                        // fills the message's token.
                        if (!temp.equalsIgnoreCase("SYSTOOLS"))
                        {
                          box.setMessage(getOSCMessage("99030114",
                              new String[] { userEnabled.toUpperCase() }));
                        }
                        else
                        {
                          box.setMessage(getOSCMessage("99030115",
                              new String[] { userEnabled.toUpperCase() }));
                        }

                        box.open();
                      }
                    });
                  isCreated = false;
                  partial = true;
                  getCaller().notify(new Notification());
                }
                else if (isEnabled.equals(packageStatus.FULL)) // created already
                {
                  isCreated = true;
                  userEnabled = userid;
                  partial = false;
                }
                else
                {
                  isCreated = false;
                  partial = false;
                }

                // Tables are created only when the user's own check found neither a partial nor a
                // full set. A partial set is never completed here.
                if (partial == false && isCreated == false)
                {
                  // isCreated takes the result of enable, but the recheck that follows overwrites
                  // it from the SYSTOOLS package status.
                  isCreated = LUWExplainTableManager.enable(coninfo.getSharedConnection(),
                      "SYSTOOLS");
                  isEnabled = LUWExplainTableManager.checkPackageStatus(
                      coninfo.getSharedConnection(), "SYSTOOLS");

                  if (isEnabled.equals(packageStatus.PARTIAL))
                  {
                    Display.getDefault().asyncExec(new Runnable()
                      {
                        public void run()
                        {
                          MessageBox box = new MessageBox(
                              (Display.getCurrent().getActiveShell()), SWT.ICON_ERROR | SWT.OK);
                          box.setText(DBCConstants.MENU_ITEM);
                          String temp = userEnabled;
                          if (!temp.equalsIgnoreCase("SYSTOOLS"))
                          {
                            box.setMessage(getOSCMessage("99030114",
                                new String[] { userEnabled.toUpperCase() }));
                          }
                          else
                          {
                            box.setMessage(getOSCMessage("99030115",
                                new String[] { userEnabled.toUpperCase() }));
                          }

                          box.open();
                        }
                      });
                    partial = true;
                    isCreated = false;
                    getCaller().notify(new Notification());
                  }
                  else if (isEnabled.equals(packageStatus.FULL))
                  {
                    partial = false;
                    isCreated = true;
                    // On success the label will name SYSTOOLS rather than the login user.
                    userEnabled = "SYSTOOLS";
                  }
                  else
                  {
                    partial = false;
                    isCreated = false;
                  }
                }
                getCaller().notify(new Notification());
              }
              catch (TableManagerException exp)
              {
                DBCUIPlugin.writeLog(exp);
                Notification no = new Notification();
                no.data = exp;
                getCaller().notify(no);
              }
              catch (Exception e)
              {
                DBCUIPlugin.writeLog(e);
                Notification no = new Notification();
                no.data = e;
                getCaller().notify(no);
              }

              // Runs after the try block, so the grid is updated even when the check or the enable
              // call failed.
              PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
                {
                  public void run()
                  {
                    // On success a blocking information box is shown before the labels change.
                    if (isCreated)
                    {
                      MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],
                          SWT.ICON_INFORMATION);
                      box.setMessage(DBCConstants.SUBSYSTEM_VIEW_STATUS_EXPLAIN_SUCCESS_MESSAGE);
                      box.open();
                      statusLabel.setText(userEnabled.toUpperCase() + " "
                          + DBCConstants.SUBSYSTEM_STATUS_SQLID_ENABLED);
                      statusImage.setImage(ImageEntry.createImage("connected.gif"));
                      enableBtn.setEnabled(false);
                      //update the IA SP status once the explain tables are enabled
                      if (IndexAdvisorUtil.indexSPExists(coninfo))
                      {
                        // get the min version and max version of IA SP
                        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                          DBCUIUtil
                              .infoLogTrace(
                                  className,
                                  "RefreshLUWStatus()",
                                  "calling IndexAdvisorSP.getIASPVersion(conn) to get the min version and max version after Enabling the explain tables.");
                        // Uses the Subsystem's connection, not the shared connection of the
                        // connection info.
                        int[] iaVersion = iaSp.getIASPVersion(subsystem.getConnection());
                        if (iaVersion != null)
                        {
                          // Example: version {1, 1} shows the connected image and " (1.1) " before
                          // the enabled text. Minor versions other than 0 or 1 keep the previous
                          // image.
                          if (iaVersion[1] == 0)
                          {
                            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                              DBCUIUtil
                                  .infoLogTrace(className, "RefreshLUWStatus()",
                                      "IA SP version 1.0 found. Setting the display");
                            spStatusImage
                                .setImage(ImageEntry.createImage("partial.gif"));
                          }
                          else if (iaVersion[1] == 1)
                          {
                            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                              DBCUIUtil
                                  .infoLogTrace(className, "RefreshLUWStatus()",
                                      "IA SP version 1.1 found. Setting the display");
                            spStatusImage.setImage(ImageEntry
                                .createImage("connected.gif"));
                          }
                          spStatusLabel
                              .setText(" (" + iaVersion[0] + "." + iaVersion[1] + ") "
                                  + DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED);
                        }
                        else
                        {
                          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                            DBCUIUtil
                                .infoLogTrace(className, "RefreshLUWStatus()",
                                    "LUW IA SP version not found, so setting to enabled without version");
                          spStatusImage.setImage(ImageEntry
                              .createImage("connected.gif"));
                          spStatusLabel
                              .setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED);

                        }
                        enableSPBtn.setEnabled(false);
                      }
                    }
                    else
                    {
                      // Tables that are missing or partial leave the enable button active so the
                      // user can try again.
                      enableBtn.setEnabled(true);
                      if (partial)
                      {
                        statusLabel
                            .setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_PARTIALLY_ENABLED
                                + " " + userEnabled.toUpperCase());
                        statusImage.setImage(ImageEntry.createImage("partial.gif"));
                      }
                      else
                      {
                        statusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_DISABLED);
                        statusImage
                            .setImage(ImageEntry.createImage("disconnected.gif"));
                      }
                    }
                    // Reads all three rows again from the server and rebuilds the components list.
                    refreshLUWStatus();
                  }
                });
            }
          };
          DBCFGJobHandler job = new DBCFGJobHandler(
              DBCConstants.PROGRESS_STATUS_ENABLING_EXPLAIN_TABLES, t);
          job.setUser(true);
          job.setCancelable(false);
          job.schedule();
          spStatus = false;
        }
      });

    this.enableSPBtn.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent event)
        {
          DBCFGUserThread t = new DBCFGUserThread()
          {
            public void run()
            {
              try
              {
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                  DBCUIUtil.entryTraceOnly(className, "enableSPBtn Listener", "Enabling IA SP");
                // The install is skipped when there is no IndexAdvisorSP. The checks below still
                // run.
                if (iaSp != null)
                {
                  iaSp.enableIA();
                }
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                  DBCUIUtil.entryTraceOnly(className, "enableSPBtn Listener",
                      "Completed Enabling IA SP");
                getCaller().notify(new Notification());
              }
              catch (IOException e)
              {
                Notification no = new Notification();
                // An IOException gets a resource message put before the exception text. Other
                // failures send the exception itself as notification data.
                no.data = DBCResource.getText("IA_SP_ENABLE_FILE_ERR") + "\n" + e;
                getCaller().notify(no);
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                  DBCUIUtil.errorLogTrace(className, "enableSPBtn Listener", e.getMessage());
                DBCUIPlugin.writeLog(e);
              }
              catch (OSCSQLException e)
              {
                Notification no = new Notification();
                no.data = e;
                getCaller().notify(no);
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                  DBCUIUtil.errorLogTrace(className, "enableSPBtn Listener", e.getMessage());
                DBCUIPlugin.writeLog(e);
              }
              catch (ConnectionFailException e)
              {
                Notification no = new Notification();
                no.data = e;
                getCaller().notify(no);
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                  DBCUIUtil.errorLogTrace(className, "enableSPBtn Listener", e.getMessage());
                DBCUIPlugin.writeLog(e);
              }
              catch (Exception e)
              {
                Notification no = new Notification();
                no.data = e;
                getCaller().notify(no);
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                  DBCUIUtil.errorLogTrace(className, "enableSPBtn Listener", e.getMessage());
                DBCUIPlugin.writeLog(e);
              }
              // refresh relevant fields on Status section
              try
              {
                // Runs whether or not the install above failed, so the row shows what is on the
                // server.
                spStatus = IndexAdvisorUtil.indexSPExists(coninfo);
                // this means index advisor stored procedure is enabled 
                if (iaSp != null && spStatus)
                {
                  if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.entryTraceOnly(className, "enableSPBtn Listener",
                        "Granting EXECUTE to PUBLIC on IA SP");
                  // Privileges are granted only when the procedure exists and an IndexAdvisorSP is
                  // present. Failure with SQLCODE -551 gets its own message below.
                  iaSp.grantPrivOnIASP();
                  if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.entryTraceOnly(className, "enableSPBtn Listener",
                        "Completed GRANT EXECUTE to PUBLIC on IA SP");
                  getCaller().notify(new Notification());
                }
                // Checked again after the grant so the existence result and the version come from
                // the final state.
                spStatus = IndexAdvisorUtil.indexSPExists(coninfo);
                //get the min version and max version of IA SP
                if (spStatus)
                {
                  if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    DBCUIUtil
                        .infoLogTrace(
                            className,
                            "RefreshLUWStatus()",
                            "calling IndexAdvisorSP.getIASPVersion(conn) to get the min version and max version. The expected version of IA SP is v1.1");
                  iaVersion = iaSp.getIASPVersion(subsystem.getConnection());
                }
                // The Subsystem records whether the procedure exists, alongside what the row
                // shows.
                subsystem.setIndexAdvisorSPStatus(spStatus);
              }
              catch (OSCSQLException e)
              {
                Notification no = new Notification();
                // SQLCODE -551: missing privilege for the grant
                if (e.getSqlCode().equals("-551"))
                {
                  no.data = DBCResource.getText("IA_SP_GRANT_PRIV_ERR") + "\n" + e;
                }
                else
                  no.data = e;
                getCaller().notify(no);
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                  DBCUIUtil.errorLogTrace(className, "enableSPBtn Listener", e.getMessage());
                DBCUIPlugin.writeLog(e);

              }
              catch (ConnectionFailException e)
              {
                Notification no = new Notification();
                no.data = e;
                getCaller().notify(no);
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                  DBCUIUtil.errorLogTrace(className, "enableSPBtn Listener", e.getMessage());
                DBCUIPlugin.writeLog(e);

              }
              catch (Exception e)
              {
                Notification no = new Notification();
                no.data = e;
                getCaller().notify(no);
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                  DBCUIUtil.errorLogTrace(className, "enableSPBtn Listener", e.getMessage());
                DBCUIPlugin.writeLog(e);
              }
              // Runs even after a failure above; spStatus then keeps its last value and the row
              // shows that.
              PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
                {
                  public void run()
                  {
                    if (spStatus)
                    {
                      // Partial explain tables force the partial image, whatever version the
                      // procedure reports.
                      if (partial)
                      {
                        spStatusImage.setImage(ImageEntry.createImage("partial.gif"));
                        if (iaVersion != null)
                        {
                          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                            DBCUIUtil
                                .infoLogTrace(
                                    className,
                                    "RefreshLUWStatus()",
                                    "IA SP version 1.0 found. Setting the display. But set to partial since explain tables are partially enabled.");
                          spStatusLabel
                              .setText(" (" + iaVersion[0] + "." + iaVersion[1] + ") "
                                  + DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED);
                        }
                        else
                          spStatusLabel
                              .setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_PARTIAL);
                        enableSPBtn.setEnabled(false);
                      }
                      else
                      {
                        if (iaVersion != null)
                        {
                          if (iaVersion[1] == 0)
                          {
                            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                              DBCUIUtil
                                  .infoLogTrace(className, "RefreshLUWStatus()",
                                      "IA SP version 1.0 found. Setting the display");
                            spStatusImage
                                .setImage(ImageEntry.createImage("partial.gif"));
                          }
                          else if (iaVersion[1] == 1)
                          {
                            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                              DBCUIUtil
                                  .infoLogTrace(className, "RefreshLUWStatus()",
                                      "IA SP version 1.1 found. Setting the display");
                            spStatusImage.setImage(ImageEntry
                                .createImage("connected.gif"));
                          }
                          spStatusLabel
                              .setText(" (" + iaVersion[0] + "." + iaVersion[1] + ") "
                                  + DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED);
                        }
                        else
                        {
                          if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                            DBCUIUtil
                                .infoLogTrace(className, "RefreshLUWStatus()",
                                    "LUW IA SP version not found, so setting to enabled without version");
                          spStatusImage.setImage(ImageEntry
                              .createImage("connected.gif"));
                          spStatusLabel
                              .setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED);
                        }
                        enableSPBtn.setEnabled(false);
                      }
                    }
                    else
                    {
                      // A missing procedure shows the disabled row and enables the button for
                      // another try.
                      spStatusImage.setImage(ImageEntry
                          .createImage("disconnected.gif"));
                      spStatusLabel
                          .setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_DISABLED);
                      enableSPBtn.setEnabled(true);
                    }
                    // Runs last so the explain row, the statistics row and the components list are
                    // read again too.
                    refreshLUWStatus();
                  }
                });
            }
          };

          DBCFGJobHandler job = new DBCFGJobHandler(DBCConstants.PROGRESS_STATUS_ENABLING_LUWSP, t);
          job.setUser(true);
          job.setCancelable(false);
          job.schedule();
        }
      });
    spStatus = false;

    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleExit(className, METHOD_NAME);
    }

  }

  /**
   * Reads explain table status, automatic statistics and the index advisor procedure in one user
   * job. The UI is updated once in a final syncExec block, which also rebuilds the enabled
   * components list.
   */
  private void refreshLUWStatus()
  {
    final String METHOD_NAME = "refreshLUWStatus()";
    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleEntry(className, METHOD_NAME);
    }

    // partial and isCreated are cleared before the job is scheduled, so the job starts from "no
    // tables found".
    final String userid = uidpwd[0];
    partial = false;
    isCreated = false;

    DBCFGUserThread t = new DBCFGUserThread()
    {
      public void run()
      {
        try
        {
          // Each refresh starts by naming the login user; SYSTOOLS replaces it only when the
          // fallback check finds tables there.
          userEnabled = userid;
          isEnabled = LUWExplainTableManager.checkPackageStatus(coninfo.getSharedConnection(),
              userid);

          // Partial tables of the login user show the error box and stop the search: SYSTOOLS is
          // not checked.
          if (isEnabled.equals(packageStatus.PARTIAL))
          {
            partial = true;
            Display.getDefault().asyncExec(new Runnable()
              {
                public void run()
                {
                  MessageBox box = new MessageBox((Display.getCurrent().getActiveShell()),
                      SWT.ICON_ERROR | SWT.OK);
                  box.setText(DBCConstants.MENU_ITEM);
                  String temp = userEnabled;
                  if (!temp.equalsIgnoreCase("SYSTOOLS"))
                  {
                    box.setMessage(getOSCMessage("99030114",
                        new String[] { userEnabled.toUpperCase() }));
                  }
                  else
                  {
                    box.setMessage(getOSCMessage("99030115",
                        new String[] { userEnabled.toUpperCase() }));
                  }

                  box.open();
                }
              });
          }
          else if (isEnabled.equals(packageStatus.FULL))
          {
            isCreated = true;
          }
          else
          {
            isCreated = false;
          }

          if (isCreated)
          {
            userEnabled = userid;
          }

          // SYSTOOLS is checked only when the login user has neither a partial nor a full set.
          // Example: user check EMPTY, SYSTOOLS FULL gives isCreated true and userEnabled
          // "SYSTOOLS".
          if (partial == false && isCreated == false)
          {
            isEnabled = LUWExplainTableManager.checkPackageStatus(coninfo.getSharedConnection(),
                "SYSTOOLS");
            if (isEnabled.equals(packageStatus.PARTIAL))
            {
              partial = true;
              isCreated = false;
              // userEnabled is set before the error box is queued, so the box names SYSTOOLS and
              // picks the second message id.
              userEnabled = "SYSTOOLS";
              Display.getDefault().asyncExec(new Runnable()
                {
                  public void run()
                  {
                    MessageBox box = new MessageBox((Display.getCurrent().getActiveShell()),
                        SWT.ICON_ERROR | SWT.OK);
                    box.setText(DBCConstants.MENU_ITEM);
                    String temp = userEnabled;
                    if (!temp.equalsIgnoreCase("SYSTOOLS"))
                    {
                      box.setMessage(getOSCMessage("99030114",
                          new String[] { userEnabled.toUpperCase() }));
                    }
                    else
                    {
                      box.setMessage(getOSCMessage("99030115",
                          new String[]
                            { userEnabled.toUpperCase() }));
                    }

                    box.open();
                  }
                });
            }
            else if (isEnabled.equals(packageStatus.FULL))
            {
              partial = false;
              isCreated = true;
              userEnabled = "SYSTOOLS";
            }
            else
            {
              partial = false;
              isCreated = false;
            }
            // Success is reported here only on the SYSTOOLS path. A user found with partial or
            // full tables sends no notification from this block.
            getCaller().notify(new Notification());
          }
        }
        catch (TableManagerException e)
        {
          Notification no = new Notification();
          no.data = e;
          getCaller().notify(no);
          DBCUIPlugin.writeLog(e);
        }
        catch (Exception e)
        {
          Notification no = new Notification();
          no.data = e;
          getCaller().notify(no);
          DBCUIPlugin.writeLog(e);
        }

        //run auto_stats status check here
        try
        {
          // Reads a chain of database configuration settings: auto_tbl_maint only when auto_maint
          // is "ON", then auto_runstats only when that is "ON". Example: auto_maint ON and
          // auto_tbl_maint OFF leave value "OFF", so the row shows off.
          value = GetDBConfig
              .execute(coninfo.getSharedConnection(), "auto_maint");
          if (value != null && value.trim().equals("ON"))
          {
            value = GetDBConfig
                .execute(coninfo.getSharedConnection(), "auto_tbl_maint");
            if (value != null && value.trim().equals("ON"))
              value = GetDBConfig
                  .execute(coninfo.getSharedConnection(), "auto_runstats");
          }

          getCaller().notify(new Notification());

        }
        catch (ConnectionFailException connex)
        {
          Notification no = new Notification();
          no.data = connex;
          getCaller().notify(no);
          DBCUIPlugin.writeLog(connex);
        }
        catch (OSCSQLException sqlex)
        {
          Notification no = new Notification();
          no.data = sqlex;
          getCaller().notify(no);
          DBCUIPlugin.writeLog(sqlex);
        }
        catch (DSOEException e)
        {
          Notification no = new Notification();
          no.data = e;
          getCaller().notify(no);
          DBCUIPlugin.writeLog(e);
        }
        // check index advisor stored procedure
        try
        {
          // Failures of this check go to the caller and the log and leave spStatus and iaVersion
          // as they were.
          spStatus = IndexAdvisorUtil.indexSPExists(coninfo);

          if (spStatus)
          {
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
              DBCUIUtil
                  .infoLogTrace(
                      className,
                      "RefreshLUWStatus()",
                      "calling IndexAdvisorSP.getIASPVersion(conn) to get the min version and max version. The expected version of IA SP is v1.1");
            iaVersion = iaSp.getIASPVersion(subsystem.getConnection());
          }

          getCaller().notify(new Notification());
        }
        catch (Exception e)
        {
          Notification no = new Notification();
          no.data = e;
          getCaller().notify(no);
          DBCUIPlugin.writeLog(e);
        }

        // All widget changes for this refresh happen here on the UI thread, after the three checks
        // have finished or failed.
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
          {
            public void run()
            {
              // Without a full table set the enable button stays active, with a partial or a
              // disabled label.
              if (!isCreated)
              {
                enableBtn.setEnabled(true);
                if (partial)
                {
                  statusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_PARTIALLY_ENABLED
                      + " " + userEnabled.toUpperCase());
                  statusImage.setImage(ImageEntry.createImage("partial.gif"));
                }
                else
                {
                  statusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_DISABLED);
                  statusImage.setImage(ImageEntry.createImage("disconnected.gif"));
                }
              }
              else
              {
                statusLabel.setText(userEnabled.toUpperCase() + " "
                    + DBCConstants.SUBSYSTEM_STATUS_SQLID_ENABLED);
                statusImage.setImage(ImageEntry.createImage("connected.gif"));
                enableBtn.setEnabled(false);
              }
              // Comparison trims and upper-cases the setting. Any value other than OFF or UNKNOWN,
              // including a null value, shows the on image and text.
              if (value != null && value.trim().toUpperCase().equals("OFF"))
              {
                autoStatsStatusLabel
                    .setToolTipText(DBCConstants.SUBSYSTEM_VIEW_STATUS_AUTO_STATS_TOOLTIP);
                autoStatsStatusImage.setImage(ImageEntry
                    .createImage("disconnected.gif"));
                autoStatsStatusLabel
                    .setText(DBCConstants.SUBSYSTEM_PAGE_AUTOSTATS_STATUS_OFF);

              }
              else if (value != null && value.trim().toUpperCase().equals("UNKNOWN"))
              {
                autoStatsStatusLabel
                    .setToolTipText(DBCConstants.SUBSYSTEM_VIEW_STATUS_AUTO_STATS_TOOLTIP);
                autoStatsStatusImage.setImage(ImageEntry
                    .createImage("unknown_format.gif"));
                autoStatsStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);

              }
              else
              {
                autoStatsStatusImage
                    .setImage(ImageEntry.createImage("connected.gif"));
                autoStatsStatusLabel
                    .setText(DBCConstants.SUBSYSTEM_PAGE_AUTOSTATS_STATUS_ON);
              }
              // Same rules as in the stored procedure listener, except that the partial case here
              // shows the partial text after the version.
              if (spStatus)
              {
                if (partial)
                {
                  spStatusImage.setImage(ImageEntry.createImage("partial.gif"));
                  if (iaVersion != null)
                  {
                    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                      DBCUIUtil
                          .infoLogTrace(
                              className,
                              "RefreshLUWStatus()",
                              "IA SP version 1.0 found. Setting the display. But set to partial since explain tables are partially enabled.");
                    spStatusLabel
                        .setText(" (" + iaVersion[0] + "." + iaVersion[1] + ") "
                            + DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_PARTIAL);
                  }
                  else
                    spStatusLabel
                        .setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_PARTIAL);
                  enableSPBtn.setEnabled(false);
                }
                else
                {
                  if (iaVersion != null)
                  {
                    // Example: version {1, 0} shows the partial image and " (1.0) " before the
                    // enabled text, even though the procedure exists.
                    if (iaVersion[1] == 0)
                    {
                      if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
                            "IA SP version 1.0 found. Setting the display");
                      spStatusImage.setImage(ImageEntry.createImage("partial.gif"));
                    }
                    else if (iaVersion[1] == 1)
                    {
                      if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
                            "IA SP version 1.1 found. Setting the display");
                      spStatusImage
                          .setImage(ImageEntry.createImage("connected.gif"));
                    }
                    spStatusLabel
                        .setText(" (" + iaVersion[0] + "." + iaVersion[1] + ") "
                            + DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED);
                  }
                  else
                  {
                    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                      DBCUIUtil
                          .infoLogTrace(className, "RefreshLUWStatus()",
                              "LUW IA SP version not found, so setting to enabled without version");
                    spStatusImage.setImage(ImageEntry
                        .createImage("connected.gif"));
                    spStatusLabel
                        .setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED);

                  }
                  enableSPBtn.setEnabled(false);
                }
              }
              else
              {
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                  DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
                      "IA SP is disabled. Setting the display for disabled");
                spStatusImage
                    .setImage(ImageEntry.createImage("disconnected.gif"));
                spStatusLabel
                    .setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_DISABLED);
                enableSPBtn.setEnabled(true);
              }
              // Called inside the syncExec block because it changes widgets, and last because it
              // reads isEnabled and spStatus as the job left them.
              refreshEnabledComponentsforLUW();
            }
          });
      }
    };
    // Like the other jobs here, a user job that cannot be cancelled.
    DBCFGJobHandler job = new DBCFGJobHandler(DBCConstants.PROGRESS_STATUS_REFRESH, t);
    job.setUser(true);
    job.setCancelable(false);
    job.schedule();
    spStatus = false;
    value = "";
    isCreated = false;
    iaVersion = null;

    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
    {
      DBCUIUtil.simpleExit(className, METHOD_NAME);
    }

  }

  /**
   * Fills the components list from the last package status and procedure check. Example: FULL with
   * the procedure present lists four components; FULL or PARTIAL without it lists the first three.
   */
  private void refreshEnabledComponentsforLUW()
  {
    // The list is cleared first, so each call shows only the current result.
    enabledComponentList.removeAll();
    // PARTIAL with the procedure present also lists three components, leaving out the index
    // advisor entry.
    if (isEnabled == packageStatus.FULL && spStatus)
    {
      enabledComponentList.add(DBCConstants.QUERY_TUNER_QUERY_ANNOTATION);
      enabledComponentList.add(DBCConstants.QUERY_TUNER_APG_COST_COMPARISON);
      enabledComponentList.add(DBCConstants.QUERY_TUNER_STATISTICS_ADVISOR);
      enabledComponentList.add(DBCConstants.QUERY_TUNER_INDEX_ADVISOR);
    }
    else if (isEnabled == packageStatus.PARTIAL && spStatus)
    {
      enabledComponentList.add(DBCConstants.QUERY_TUNER_QUERY_ANNOTATION);
      enabledComponentList.add(DBCConstants.QUERY_TUNER_APG_COST_COMPARISON);
      enabledComponentList.add(DBCConstants.QUERY_TUNER_STATISTICS_ADVISOR);
    }
    else if (isEnabled == packageStatus.EMPTY && spStatus)
    {
      enabledComponentList.add(DBCConstants.SERVER_COMPONENTS_ENABLED_NONE);
    }
    else if (isEnabled == packageStatus.FULL && !spStatus)
    {
      enabledComponentList.add(DBCConstants.QUERY_TUNER_QUERY_ANNOTATION);
      enabledComponentList.add(DBCConstants.QUERY_TUNER_APG_COST_COMPARISON);
      enabledComponentList.add(DBCConstants.QUERY_TUNER_STATISTICS_ADVISOR);
    }
    else if (isEnabled == packageStatus.PARTIAL && !spStatus)
    {
      enabledComponentList.add(DBCConstants.QUERY_TUNER_QUERY_ANNOTATION);
      enabledComponentList.add(DBCConstants.QUERY_TUNER_APG_COST_COMPARISON);
      enabledComponentList.add(DBCConstants.QUERY_TUNER_STATISTICS_ADVISOR);
    }
    else if (isEnabled == packageStatus.EMPTY && !spStatus)
    {
      enabledComponentList.add(DBCConstants.SERVER_COMPONENTS_ENABLED_NONE);
    }
    else if (enabledComponentList != null && enabledComponentList.getItemCount() <= 0)
    {
      // After removeAll the list has no items, so any other status, including none at all, gets
      // the single none entry.
      enabledComponentList.add(DBCConstants.SERVER_COMPONENTS_ENABLED_NONE);
    }

    // Layout runs again because the number of list rows may have changed.
    enabledComponentsSection.layout();
  }

  /**
   * Tries three sources in turn: the workbench display's active shell, the current display's
   * active shell, then the active workbench window's shell.
   */
  public Shell getDefaultShell()
  {
    String methodName = "public static Shell getDefaultShell()";
    Shell shell = null;
    try
    {
      // An exception anywhere in the chain ends the search; it is only traced, and the method goes
      // on to the final null check.
      shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
      if (shell == null)
        shell = Display.getCurrent().getActiveShell();
      if (shell == null)
      {
        shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
      }
    }
    catch (Exception e)
    {
      if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
        DBCUIUtil.simpleExit(className, methodName);
    }
    // When no shell was found, a new top-level Shell is returned, so callers never get null.
    if (shell == null)
    {
      return new Shell();
    }
    else
      return shell;
  }

  /**
   * Static so the job code and callers outside an instance can build the same localized messages.
   */
  public static String getOSCMessage(String id, String[] tokens)
  {
    String methodName = "getOSCMessage";
    String className = ServerStatus.class.getName();

    // The message id and its tokens go together to ResourceReader, which builds the text.
    DBCFGMessage message = new DBCFGMessage(id, tokens);
    String msg = "";
    try
    {
      msg = ResourceReader.getResource(message);
    }
    catch (ResourceReaderException ex)
    {
      if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
      {
        DBCUIUtil.exceptionLogTrace(ex, className, methodName, "Failed to load message for " + id);
      }
    }
    // A message that fails to load comes back as an empty string, so a MessageBox shows no text
    // instead of failing.
    return msg;
  }
}
