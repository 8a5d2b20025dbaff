/*
 * Runs an Eclipse menu action that turns the SQL of a selected catalog object or project file into
 * an access plan graph in the APGViewer view. Selection events enable or disable the action and
 * cache whether the selection is a catalog object. run() then reads the SQL and connection into
 * the shared ExplainStoredProcedure holder, sets the server-type flags and the release number
 * dbrel, and chooses the common explain path or a legacy dispatcher. On the common path,
 * runCommonVE gathers register and input properties from the wizard or the preference store, and a
 * progress dialog fetches the XML on a background thread before the graph or an error is shown.
 * These steps share their state through instance fields, so run() must fill sp, the flags and
 * dbrel before any explain method reads them.
 */
package com.ibm.datatools.visualexplain.apg.ui.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.visualexplain.apg.ui.UIResource;
import com.ibm.datatools.visualexplain.apg.ui.VisualExplainAPGUIPlugin;
import com.ibm.datatools.visualexplain.apg.ui.preferences.APGPreferencePage;
import com.ibm.datatools.visualexplain.apg.ui.util.APGConstants;
import com.ibm.datatools.visualexplain.apg.ui.util.APGUtil;
import com.ibm.datatools.visualexplain.apg.ui.util.ConnectionUtils;
import com.ibm.datatools.visualexplain.apg.ui.util.FileUtilities;
import com.ibm.datatools.visualexplain.apg.ui.util.ProjectHelper;
import com.ibm.datatools.visualexplain.apg.ui.util.SQLUtil;
import com.ibm.datatools.visualexplain.apg.ui.views.APGViewer;
import com.ibm.datatools.visualexplain.apg.ui.wizards.APGViewerWizard;
import com.ibm.datatools.visualexplain.core.util.IVEDispatcher;
import com.ibm.datatools.visualexplain.core.util.VEDispatcherExtensionManager;
import com.ibm.datatools.visualexplain.data.ExplainDataAccess;
import com.ibm.datatools.visualexplain.data.ExplainStoredProcedure;
import com.ibm.datatools.visualexplain.data.util.DataUtil;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.DB2View;
import com.ibm.db.models.db2.impl.DB2ProcedureImpl;
import com.ibm.db.models.db2.impl.DB2UserDefinedFunctionImpl;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.routines.impl.ProcedureImpl;
import org.eclipse.datatools.modelbase.sql.routines.impl.UserDefinedFunctionImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.impl.ViewTableImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * APGViewerAction runs Visual Explain (access plan graph) for the SQL of the
 * selected object - DB2 LUW, DB2 for z/OS, IDS and Oracle.
 * 
 * It does:
 *   (1) retrieve selected object from ProjExplorer or DSE and get its SQL source
 *   (2) get the explain XML string from the server (stored procedure, client API
 *       or a registered VE dispatcher)
 *   (3) show the XML string in the APG viewer
 * For older servers with legacy explain enabled, the legacy VE dispatchers are launched.
 */
public class APGViewerAction extends AbstractAction {
  /**
   * Fully qualified class name, passed to Tracer so that traced exceptions from run() identify
   * this class.
   */
  private static final String className = com.ibm.datatools.visualexplain.apg.ui.actions.APGViewerAction.class.getName();

  protected static Thread progressThread = null;

  /**
   * Operating-system path of the selected project file, taken from the IFile location in
   * getObjSource; an empty or null path skips reading the SQL from the file.
   */
  private String sqlFile;

  /**
   * Shared holder used by every step: getObjSource stores the connection and credentials in it,
   * the wizard fills its settings, parseSQLSource stores the cleaned SQL, and the explain and
   * launch methods read them back.
   */
  private ExplainStoredProcedure sp = new ExplainStoredProcedure();

  /*
   * 
   * VE data layer, this is the model for MVC
   */
  private ExplainDataAccess vedata = null;

  /**
   * Looked up by the key "Oracle" inside the Oracle progress runnable; null there means no Oracle
   * dispatcher is registered, and the server is reported as not supported.
   */
  private IVEDispatcher OracleVEDispatcher;

  /**
   * XML produced by the Oracle dispatcher on the background thread and read on the calling thread
   * once the progress dialog returns; set to the empty string when no dispatcher exists or a
   * SQLException occurs.
   */
  private String oracleXMLString;

  /**
   * Message of the SQLException caught during the Oracle explain, shown as the second message
   * parameter when sqlcode is non-zero.
   */
  private String oracleErrorMessage;

  /**
   * True when an Oracle dispatcher was found; with empty XML, a false value makes the Oracle path
   * show the server-not-supported message instead of nothing.
   */
  private boolean bSupported = false;

  /* DB2 registers (isolation, partition parallelism etc) */
  private Properties regProps = new Properties();

  /**
   * Explain input options passed to ExplainDataAccess: the column group statistics flag as "Y" or
   * "N" and the statement delimiter, defaulting to ";".
   */
  private Properties xmlinProps = new Properties();

  /* sqlstate returned by the last explain call */
  private String sqlstate = "";

  /**
   * SQLCODE of the last explain attempt; the Oracle path resets it to 0 before each run so a
   * non-zero value always comes from the current call.
   */
  private int sqlcode = 0;

  /**
   * run() assigns the server-type flags in the order z/OS, LUW, IDS, Oracle, and tests a later
   * flag only when the earlier ones came out false; they then choose the register keys, the
   * cleanup routine and the explain branch.
   */
  private boolean isDB2zOS = false;

  private boolean isDB2LUW = false;

  private boolean isIDS = false;

  private boolean isOracle = false;

  /**
   * False only for an IDS connection whose driver class is not the JCC driver; it picks both the
   * parsing of the version string and the IDS release threshold in run().
   */
  private boolean isJCC = true;

  /**
   * Set to true for z/OS before runCommonVE; it lets getXMLdata skip the stored procedure on z/OS
   * below 9000 and fall back to the client API when the stored procedure returns no XML.
   */
  private boolean isAPISupported = false;
  
  /**
   * Client API options built only for z/OS by fetchAPIProperties and passed to ExplainDataAccess
   * together with isAPISupported.
   */
  private Properties apiProps = new Properties();

  /**
   * This value is used to save the status of DB catalog object It is deducted
   * during the execution of isSelectionOK() and it is used during the FW calls
   * run() method. The reason why this value is saved is that during the FW
   * calls run() method, the current selection may vary and may cause wrong
   * behavior of obtaining SQL source.
   */
  private boolean isDBCatalogObj = false;

  /**
   * This value indicates the DB2 server's DBRELEASE no
   */
  private int dbrel = 0;
  
  /**
   * This value indicates whether AQT is supported by the DB2 z/OS Server
   */
  private boolean isAQTSupported = false;

  /**
   * The same descriptor is used for the enabled and disabled images, and the menu text doubles as
   * the tooltip text.
   */
  protected void initialize() {
    try {
      ImageDescriptor enabled = ImageDescriptor
          .createFromURL(new URL(
              "platform:/plugin/com.ibm.datatools.visualexplain.apg.ui/icons/visualexplain_icon.gif"));
      ImageDescriptor disabled = enabled;
      initializeAction(enabled, disabled, APGConstants.MENU_ITEM, APGConstants.MENU_ITEM);
    } catch (MalformedURLException e) {
      // A malformed URL is only printed, and initializeAction is then never called.
      e.printStackTrace();
    }
  }

  /**
   * Enablement is recomputed on each selection change, which also refreshes the cached
   * isDBCatalogObj that run() depends on.
   */
  public void selectionChanged(SelectionChangedEvent event) {
    super.selectionChanged(event);
    setEnabled(isSelectionOK(event));
  }

  /**
   * Returns true when no routine language is found, such as for views, tables or plain SQL files;
   * for routines it returns true only when the language is "SQL" and the selection comes from the
   * Data Source Explorer or Project Explorer navigator; any exception yields false.
   */
  private boolean isSelectionOK(SelectionChangedEvent event) {
    try {
      ISelection sel = event.getSelection();
      // Computed before the structured-selection test so the cached flag matches the latest event
      // even when this method returns false.
      isDBCatalogObj = checkDBObject();

      if (!(sel instanceof IStructuredSelection))
        return false;

      Object selObj = ((IStructuredSelection) sel).getFirstElement();
      String objLang = null;

      // If it is a DB Catalog Object
      if (isDBCatalogObj == true) {
        // The DB2 model interfaces are tested before the generic routine implementations, so a DB2
        // routine takes its language from the DB2 type.
        if (selObj instanceof DB2Procedure) {
          objLang = ((DB2Procedure) selObj).getLanguage();
        } else if (selObj instanceof DB2Function) {
          objLang = ((DB2Function) selObj).getLanguage();
        } else if (selObj instanceof ProcedureImpl) {
          objLang = ((ProcedureImpl) selObj).getLanguage();
        } else if (selObj instanceof UserDefinedFunctionImpl) {
          objLang = ((UserDefinedFunctionImpl) selObj).getLanguage();
        }
      }
      // is a IBM Editor object
      else {
        // For a project resource, the routine model comes from adapting the first selected
        // element, and the file extension decides which routine type is looked up.
        IStructuredSelection isel = (IStructuredSelection) event.getSelection();

        if (isel == null || !(isel.getFirstElement() instanceof IAdaptable))
          return false;

        IAdaptable node = (IAdaptable) isel.getFirstElement();

        IResource source = (IResource) getUniqueSelection(IResource.class);
        // If no resource is selected directly, the single adaptable selection is asked for its
        // IResource adapter.
        if (source == null)
          source = (IResource) ((IAdaptable) getUniqueSelection(IAdaptable.class)).getAdapter(IResource.class);

        // get the routine language, if user selects a routine file
        if (source instanceof IFile && source.getFileExtension().equals("spxmi")) {
          if (node.getAdapter(DB2Procedure.class) != null) {
            DB2Procedure proc = (DB2Procedure) node.getAdapter(DB2Procedure.class);
            objLang = proc.getLanguage();
          }
        } else if (source instanceof IFile && source.getFileExtension().equals("udfxmi")) {
          if (node.getAdapter(DB2UserDefinedFunction.class) != null) {
            DB2UserDefinedFunction func = (DB2UserDefinedFunction) node.getAdapter(DB2UserDefinedFunction.class);
            objLang = func.getLanguage();
          }
        }
      }

      // A null language means the selection is not a routine, so the action stays enabled and
      // getObjSource decides later whether any SQL can be found.
      if (objLang == null)
        return true;

      ISelectionProvider provider = event.getSelectionProvider();

      // A non-SQL routine language, or a viewer that is not a CommonViewer, falls through to
      // false.
      if ((provider instanceof CommonViewer) && objLang.equals("SQL")) {
        String viewID = ((CommonViewer) provider).getNavigatorContentService().getViewerId();
        if (viewID.equals("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator")
            || viewID.equals("com.ibm.datatools.project.ui.projectExplorer")) {
          return true;
        }

      }
      return false;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  public void run() {
    String sqlSource = null;
    ConnectionInfo conInfo = null;
    // Reset so a release from an earlier run is never reused; parseSQLSource returns an empty
    // string while dbrel is 0.
    dbrel = 0;

    try {
      // Try to get sql Source
      sqlSource = getObjSource();
      // getObjSource returns an empty string on most failures, so only a null result, such as a
      // null routine body, stops here.
      if (sqlSource == null) {
        MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION | SWT.OK);
        box.setText(APGConstants.MENU_ITEM);
        box.setMessage(UIResource.getText("VE_NO_SQL_SELECTED"));
        box.open();
        return;
      }

      // The connection was stored by getObjSource, either from the catalog database, the project
      // or a prompt to the user.
      conInfo = sp.getConninfo();

      if (conInfo == null) {
        MessageDialog.openInformation(new Shell(), UIResource.getText("MSG_INFO"), UIResource
            .getText("OBJECT_MISSING_CONNINFO"));
        return;
      }

      if (conInfo != null) {
        // Each server-type check runs only when the previous one returned false, so at most one
        // flag is newly set to true by this call.
        isDB2zOS = APGUtil.isDBZOS(conInfo);
        if (!isDB2zOS) {
          isDB2LUW = APGUtil.isUNO(conInfo);
          if (!isDB2LUW) {
            isIDS = APGUtil.isIDS(conInfo);
            if (!isIDS) {
              isOracle = APGUtil.isOracle(conInfo);
            }
          }
        } else {
        	// The query acceleration probe applies only to z/OS; any Throwable is swallowed,
        	// traced when tracing is enabled, and isAQTSupported keeps the value it had before.
        	try {	
	        	isAQTSupported = ConnectionFactory.isQueryAccelerationSupported(conInfo.getSharedConnection());
        	}catch(Throwable e){
        		if(Tracer.isEnabled()){
        			Tracer.exception(32, className, "run()", e);
        		}
        	}		
        }

        if (isIDS) {
          // IDS connections through the JCC driver report their version in the same form as DB2,
          // which is why isJCC changes how dbrel is parsed below.
          if (ConnectionProfileUtility.getDriverClass(conInfo.getConnectionProfile()).equals(
              "com.ibm.db2.jcc.DB2Driver")) {
            isJCC = true;
          } else {
            isJCC = false;
          }
        } else {
          isJCC = true;
        }

        // Get server DB version
        String dbVersion = APGUtil.getDatabaseVersion(sp.getConninfo());

        if (dbVersion == null) {
          MessageDialog.openError(new Shell(), UIResource.getText("MSG_ERROR"), UIResource
              .getText("DB_CONN_ERROR_EXPLORER"));
          return;
        } else if (isDB2zOS || isDB2LUW || (isIDS && isJCC)) {
          // The digits after the first three characters become dbrel; for example a string ending
          // in "09050" after a three-character prefix gives 9050.
          dbrel = (new Integer(dbVersion.substring(3)).intValue());
        } else if (isIDS) {
          // Major and minor parts are read from positions 0 to 2 and 3 to 5; for example "11.50"
          // gives 11 * 100 + 50 = 1150, the scale used by the non-JCC IDS threshold below.
          dbrel = (new Integer(dbVersion.substring(0, 2)).intValue() * 100 + new Integer(dbVersion
              .substring(3, 5)).intValue());
        } else if (isOracle) {
          // Oracle takes dbrel from the database definition version as a whole integer, so "10"
          // gives 10 and meets the threshold below.
          dbrel = Integer.parseInt(conInfo.getDatabaseDefinition().getVersion());
        }
      }

      // Picks the common VE path. z/OS qualifies from 8000 up. LUW below 9050 qualifies from 9015
      // up, or when the explain stored procedure exists. LUW at 9050 or above qualifies, and so
      // does any LUW release when the luwUseSP preference is set. IDS thresholds differ by driver
      // because dbrel is built on two scales:
      // 1150 for the non-JCC form and 11500 for the JCC form. Oracle qualifies from major version
      // 10.
      if ((isDB2zOS && dbrel >= 8000)
          || (isDB2LUW && dbrel < 9050 && (dbrel >= 9015 || DataUtil.SPExists(sp.getConninfo())))
          || (isDB2LUW && (dbrel >= 9050 || APGPreferencePage.PREFERENCE_STORE.getBoolean("luwUseSP")))
          || (isIDS && ((!isJCC && dbrel >= 1150) || isJCC && dbrel >= 11500))
          || (isOracle && dbrel >= 10)) {
        // For example, LUW at 9010 with no explain stored procedure and luwUseSP unset fails every
        // clause and moves on to the legacy checks below.
        if (isDB2zOS) {
          isAPISupported = true;
        }
        runCommonVE(sqlSource);
        return;
      } else {
        // Legacy explain is used only when bEnableLegacyExplain is set; otherwise the common path
        // is still tried if DataUtil reports support for this connection.
        IPreferenceStore store = VisualExplainAPGUIPlugin.getDefault().getPreferenceStore();
        if (!store.getBoolean("bEnableLegacyExplain")) {
          // check Common VE must be supported for other DB's at different
          // releases
          if (DataUtil.commonVESupported(sp.getConninfo(), isIDS, isJCC)) {
            // isAPISupported is true here only for z/OS, the same rule as the branch above.
            isAPISupported = isDB2zOS;
            runCommonVE(sqlSource);
            return;
          } else {
            // pops a dialog telling user that VE is not supported
            MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION | SWT.OK);
            box.setText(APGConstants.MENU_ITEM);
            box
                .setMessage("Legacy VE is not supported for database "
                    + sp.getConninfo().getDatabaseName()
                    + " at release "
                    + APGUtil.getDatabaseVersion(sp.getConninfo())
                    + "; please run VE against a database with common VE stored procedure SYSPROC.EXPLAIN_SQL.");
            box.open();
            return;
          }
        } else {
          // The first statement is taken with the default delimiter, because the legacy path opens
          // no wizard that could supply another.
          String sqlsrc = SQLUtil.getFirstSQL(sqlSource, null, isIDS);
          // If we got the SQL Text, execute legacy VE
          if (!sqlsrc.equals("")) {
            sp.setSql(sqlsrc);
            // z/OS V7 goes to the z/OS legacy dispatcher and LUW from 8.2 up to launchLUWVE; any
            // other server gets the not-supported message with its release.
            if (APGUtil.isDBZOSV7(sp.getConninfo())) {
              // Launch a legacy DB2 VE V7 for z/OS client
              launchZOSVE(sp.getSql());

            } else if (APGUtil.isLUWV82AndAbove(sp.getConninfo())) {
              // For LUW 8.2 and beyond
              launchLUWVE(sp.getSql());
            } else {
              // should not come here
              String[] parm = new String[1];
              if (sp != null && sp.getConninfo() != null)
                parm[0] = ConnectionUtils.getDBRelease(sp.getConninfo());
              else
                parm[0] = UIResource.getText("MSG_UNKNOWN");
              MessageDialog.openInformation(new Shell(), UIResource.getText("MSG_INFO"),
                  UIResource.getMessage("SERVER_NOT_SUPPORTED", parm));
            }
          } else {
            // If we did not get the SQL Text, show an error and exit.
            MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION | SWT.OK);
            box.setText(APGConstants.MENU_ITEM);
            box.setMessage(UIResource.getText("VE_CANNOT_FIND_SQL"));
            box.open();
            return;
          }
        }
      }
    } catch (Exception de) {
      // Any exception in the flow is printed, logged with severity 4 and shown with the
      // explain-failed message; the action then ends.
      de.printStackTrace();
      VisualExplainAPGUIPlugin.writeLog(4, 0, de.getMessage(), de);
      MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR);
      box.setText(APGConstants.MENU_ITEM);
      box.setMessage(UIResource.getText("VE_APG_FAILED") + "\n" + de.getMessage());
      box.open();
    }
  }

  /**
   * Run the APG with common VE support, this method will invoke the APG wizard
   * to make sure the SQL parameters settings are valid.
   * 
   * @param sqlSource
   */
  private void runCommonVE(String sqlSource) {
    // Run APG for DB2 LUW/ z/OS with common VE stored procedure
    if (ConnectionProfileUIUtility.reestablishConnection(sp.getConninfo().getConnectionProfile(), true, false)) {
      // The bLauncVEWizardPreference preference decides whether the wizard collects the settings
      // or they are read straight from the preference store.
      if (APGPreferencePage.PREFERENCE_STORE
          .getBoolean("bLauncVEWizardPreference")) {
        // The delimiter is cleared before the wizard opens, so a null delimiter afterwards means
        // the user gave none and ";" is used.
        sp.setQueryDelimiter(null);

        APGViewerWizard wizard = new APGViewerWizard(sp);
        WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
        dialog.create();
        // Only CANCEL returns early; with OK and SQL present, the SQL is parsed and the wizard
        // settings copied into the property sets before the explain runs.
        int status = dialog.open();

        // User canceled
        if (status == Window.CANCEL)
          return;
        else if (status == Window.OK && sqlSource != null) {
          // Check to make sure the SQL text can be retrieved by loading the
          // file
          // entered.
          String sqlsrc = parseSQLSource(sqlSource, dbrel, sp.getQueryDelimiter());
          // An empty result means no statement was found; parseSQLSource has already told the
          // user.
          if (sqlsrc.equals(""))
            return;

          fetchRegisterFromWizard();
          xmlinProps.setProperty("luwColumnGroupStatPerference", sp
              .isColGroupStat() ? "Y" : "N");
          // A null delimiter or the two-character string of two double quotes maps to ";"; any
          // other wizard value is passed as given.
          xmlinProps.setProperty("sqlStmtDelimiterPreference", ((sp
              .getQueryDelimiter() == null) || sp.getQueryDelimiter().equals("\"\"")) ? ";" : sp
              .getQueryDelimiter());
          // Builds the z/OS client API options from the wizard values in sp.
          fetchAPIProperties(sp);
        }
      } else {
        // Without the wizard, the first statement is parsed with the default delimiter, and all
        // registers and options come from the preference store.
        String sqlsrc = parseSQLSource(sqlSource, dbrel, null);
        if (sqlsrc.equals(""))
          return;

        fetchRegisterFromPreferences();
        xmlinProps.setProperty("luwColumnGroupStatPerference",
            APGPreferencePage.PREFERENCE_STORE
                .getBoolean("luwColumnGroupStatPerference") ? "Y" : "N");
        String delim = APGPreferencePage.PREFERENCE_STORE
            .getString("sqlStmtDelimiterPreference");
        xmlinProps.setProperty("sqlStmtDelimiterPreference",
        		(delim == null || delim.equals("\"\"") ? ";" : delim));
      }

      // For z/OS this rebuilds apiProps from preference values, replacing what the wizard branch
      // set; for other servers it changes nothing.
      fetchAPIProperties(null);
      // Oracle goes through a registered dispatcher; DB2 and IDS go through ExplainDataAccess.
      if(isOracle){
        process_Oracle_explain();
      }
      else {
        process_DB2_IDS_explain();
      }
    }
  }

  /**
   * Fetches the explain XML for DB2 or IDS on a background thread, then on the calling thread
   * either opens the viewer or shows an error built from the SQLSTATE, SQLCODE or API return code.
   */
  private void process_DB2_IDS_explain() {
    IRunnableWithProgress op = new IRunnableWithProgress() {

      public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
          monitor.beginTask(UIResource.getText("VE_WIZARD_PROGRESS"), 100);
          monitor.worked(5);

          // ExplainDataAccess is built inside the runnable from the SQL, trace settings and
          // property sets prepared in runCommonVE, so it captures their values at this moment.
          vedata = new ExplainDataAccess(sp.getConninfo(), sp.getSql(), sp.isTraceSP(), sp.isRetainExplainRecord(),
              sp.getTracePath(), regProps, xmlinProps, isAPISupported, apiProps);
          monitor.worked(5);
          // getXMLdata returns a code string, stored in sqlstate; the failure message below reads
          // the codes again from vedata.
          sqlstate = getXMLdata(monitor);
          monitor.worked(100);
          monitor.done();
      }
    };

    try {
      ProgressMonitorDialog d = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
      // Forks the runnable onto a non-UI thread without a cancel button; exceptions thrown by the
      // runnable arrive as InvocationTargetException.
      d.run(true, false, op);
    } catch (InvocationTargetException e) {
      e.printStackTrace();
      MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR);
      box.setText(APGConstants.MENU_ITEM);

      box.setMessage(UIResource.getText("VE_GET_XML_EXCEPTION") + "\n" + e.getMessage());
      box.open();

    } catch (InterruptedException ie) {
      ie.printStackTrace();
      MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR);
      box.setText(APGConstants.MENU_ITEM);

      box.setMessage(UIResource.getText("VE_GET_XML_EXCEPTION") + "\n" + ie.getMessage());
      box.open();

    }

    // Missing or empty XML is treated as failure even when no exception occurred.
    if (vedata == null || vedata.getXmldata() == null || vedata.getXmldata().equals("")) {
      MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR);
      box.setText(APGConstants.MENU_ITEM);

      String[] parm = new String[2];
      int apiRC = vedata.getApiRC();
      sqlstate = vedata.getSqlstate();
      sqlcode = vedata.getSqlcode();

      // The first meaningful code wins: a SQLSTATE other than "00000", "UNKNOWN" or blank, then a
      // non-zero SQLCODE, then a non-zero API return code, else a generic error text.
      if (!sqlstate.equals("00000") && !sqlstate.equals("UNKNOWN") && !sqlstate.trim().equals("")) {
        parm[0] = "SQLSTATE " + sqlstate;
      } else if (sqlcode != 0) {
        parm[0] = "SQLCODE " + (new Integer(sqlcode)).toString();
      } else if (apiRC != 0) {
        parm[0] = "RC = " + (new Integer(apiRC)).toString();
      } else {
        parm[0] = UIResource.getText("ERROR");
      }

      // An empty message from the data layer is replaced by the unknown-message text so the second
      // parameter is never blank.
      parm[1] = (vedata.getMessage().equals("")) ? UIResource.getText("MSG_UNKNOWN") : vedata
          .getMessage();
      box
          .setMessage(UIResource
              .getMessage((sqlcode == -219 || apiRC == 3010101 || apiRC == -99981) ? "VE_FAIL_BOTH_SP_API_NO_EXPLAIN_TABLE"
                  : "VE_FAIL_BOTH_SP_API", parm));
      box.open();
    } else {
      try {
        runAPGViewer(vedata.getXmldata(), vedata.getTracepath());
      } catch (Exception e) {
        e.printStackTrace();
        MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR);
        box.setText(APGConstants.MENU_ITEM);
        box.setMessage(UIResource.getText("VE_APG_FAILED") + "\n" + e.getMessage());
        box.open();
      }

      // A non-empty message is logged with severity 2 even when the graph was shown.
      if (!vedata.getMessage().equals("")) {
        VisualExplainAPGUIPlugin.writeLog(2, 0, vedata.getMessage(), null);
      }
    }
  }

  /**
   * Fetches the Oracle explain XML through the "Oracle" dispatcher on a background thread, then
   * shows the graph, an SQL error, or the server-not-supported message.
   */
  private void process_Oracle_explain() {
    IRunnableWithProgress op = new IRunnableWithProgress() {

      public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
        try {
          // Cleared first so the error box below reacts only to a SQLException from this run.
          sqlcode = 0;

          monitor.beginTask(UIResource.getText("VE_WIZARD_PROGRESS"), 100);
          monitor.worked(5);
          OracleVEDispatcher = VEDispatcherExtensionManager.getInstance().getDispatcher("Oracle");
          monitor.worked(5);
          if (OracleVEDispatcher != null) {
            bSupported = true;
            // The dispatcher receives the shared connection, the SQL, the current schema, the
            // trace flag, the registers and the trace path.
            OracleVEDispatcher.launch(sp.getConninfo().getSharedConnection(), sp.getSql(), sp
                .getCurrentSchema(), sp.isTraceSP(), regProps, sp.getTracePath());
            oracleXMLString = OracleVEDispatcher.getXMLData();
            monitor.worked(100);
            monitor.done();
          } else {
            bSupported = false;
            oracleXMLString = "";
          }
        } catch (Exception ex) {
          ex.printStackTrace();
          // Only a SQLException records its code, state and message; other exceptions are only
          // printed.
          if (ex instanceof SQLException) {
            sqlcode = ((SQLException) ex).getErrorCode();
            sqlstate = ((SQLException) ex).getSQLState();
            oracleErrorMessage = ex.getMessage();
            oracleXMLString = "";
          }
        }
      }
    };
    try {
      ProgressMonitorDialog d = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
      d.run(true, false, op);
    } catch (InvocationTargetException e) {
      e.printStackTrace();
      MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR);
      box.setText(APGConstants.MENU_ITEM);
      box.setMessage(UIResource.getText("VE_GET_XML_EXCEPTION") + "\n" + e.getMessage());
      box.open();
    } catch (InterruptedException ie) {
      ie.printStackTrace();
      MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR);
      box.setText(APGConstants.MENU_ITEM);
      box.setMessage(UIResource.getText("VE_GET_XML_EXCEPTION") + "\n" + ie.getMessage());
      box.open();
    }

    // The error box and the viewer are separate checks, so after an SQL error the viewer still
    // opens if XML is present.
    if (sqlcode != 0) {
      MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR);
      box.setText(APGConstants.MENU_ITEM);

      String[] parm = new String[2];

      parm[0] = "SQLCODE = " + sqlcode + " SQLSTATE=" + sqlstate;
      parm[1] = oracleErrorMessage;

      box.setMessage(UIResource.getMessage("VE_FAIL_BOTH_SP_API", parm));
      box.open();

    }

    if (!oracleXMLString.equals("")) {
      try {
        runAPGViewer(oracleXMLString, sp.getTracePath());
      } catch (Exception e) {
        e.printStackTrace();
        MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR);
        box.setText(APGConstants.MENU_ITEM);
        box.setMessage(UIResource.getText("VE_APG_FAILED") + "\n" + e.getMessage());
        box.open();
      }
    } else if (!bSupported) {
      String[] parm = new String[1];

      // The message names the product and its version as reported by the connection.
      parm[0] = sp.getConninfo().getDatabaseDefinition().getProduct() + " "
          + sp.getConninfo().getDatabaseProductVersion();

      MessageDialog.openInformation(new Shell(), UIResource.getText("MSG_INFO"), UIResource
          .getMessage("SERVER_NOT_SUPPORTED", parm));
    }

  }
  
  /**
   * Only z/OS gets client API options: values come from the wizard holder when one is passed,
   * otherwise from the preference store.
   */
  private void fetchAPIProperties(ExplainStoredProcedure sp) {
  	if(isDB2zOS) {
      // A fresh Properties object replaces the previous one, so options from an earlier call never
      // carry over.
      apiProps = new Properties();
      String createExplainTables = null;
      String database = null;
      String stogroup = null;
      if (sp != null) {
        createExplainTables = sp.isCreateExplainTables() ? "YES"
            : "NO";
        database = sp.getZOSdbname();
        stogroup = sp.getStorageGroup();
      } else {
        // The default value of zosVECreateExplainTable is read here, not the value currently
        // stored for that preference.
        createExplainTables = APGPreferencePage.PREFERENCE_STORE
            .getDefaultBoolean("zosVECreateExplainTable") ? "YES"
            : "NO";
        database = APGPreferencePage.PREFERENCE_STORE
            .getString("zosVEDatabaseName");
        stogroup = APGPreferencePage.PREFERENCE_STORE
            .getString("zosVEStorageGroup");
      }

      // createExplainTables is always "YES" or "NO" at this point, so this option is always set
      // for z/OS.
      if (!(createExplainTables == null || createExplainTables.equals(""))) {
        apiProps.put("API_CREATE_EXPLAIN_TABLES", createExplainTables);
      }

      // Database name and storage group are sent only when explain tables are to be created, and
      // each only when non-empty.
      if (createExplainTables.equals("YES")) {
        if (!(database == null || database.equals(""))) {
          apiProps.put("API_ZOS_DBNAME", database);
        }
        if (!(stogroup == null || stogroup.equals(""))) {
          apiProps.put("API_STOGROUP", stogroup);
        }
      }
  	}
  }

  /**
   * Opens or activates the APG view by its id and hands it the XML with trace settings; if the
   * returned part is not an APGViewer, nothing is loaded.
   */
  private void runAPGViewer(String xmlstream, String tracepath) throws Exception {
    IViewPart viewer = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
        .showView("com.ibm.datatools.visualexplain.apg.ui.views.APGViewer");
    Properties apgProps = new Properties();
    // The viewer trace flag and log path are passed as string properties, "true" or "false" for
    // the flag.
    apgProps.setProperty("TRACE_ENABLED", sp.isTraceViewer() ? "true" : "false");
    apgProps.setProperty("LOG_FILE_PATH", tracepath);
    if (viewer != null && viewer instanceof APGViewer) {
      ((APGViewer) viewer).loadAPGXML(xmlstream, apgProps);
    }
  }

  /**
   * This method is used to check if the selected node is a DB catalog object
   * 
   * @return true if yes. false if no
   */
  private boolean checkDBObject() {
    // A NullSelectionException is swallowed, so an empty selection simply counts as not a catalog
    // object.
    ICatalogObject source = null;
    try {
      source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
    } catch (NullSelectionException nse) {
      // no catalog object selected
    }
    if (source != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Method to get source SQL from many different sources
   */
  private String getObjSource() {
    // Reads the SQL from the cached selection kind and stores the connection in sp; on most
    // failures it returns an empty string, which run() lets through to the connection check.
    String sqlSource = "";
    try {
      // Uses the flag cached by isSelectionOK rather than checking the current selection again.
      if (isDBCatalogObj == true) {
        try {
          // When no catalog object is selected directly, the single adaptable selection is adapted
          // to ICatalogObject.
          ICatalogObject source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
          if (source == null) {
            // if not, check if there is an IAdaptable
            source = (ICatalogObject) ((IAdaptable) getUniqueSelection(IAdaptable.class))
                .getAdapter(ICatalogObject.class);
          }

          if (source != null) {
            // Get database object from Source object
            Database db = source.getCatalogDatabase();

            // Get connection from DatabaseConnectionRegistry
            ConnectionInfo info = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(
                db);

            sp.setConninfo(info);
            sp.setConn(source.getConnection());

            // The SQL is a function or procedure body or a view's query expression; for a catalog
            // object of any other type the source stays empty.
            if (source instanceof DB2Function)
              sqlSource = ((DB2Function) source).getSource().getBody();
            else if (source instanceof DB2Procedure)
              sqlSource = ((DB2Procedure) source).getSource().getBody();
            else if (source instanceof DB2View)
              sqlSource = ((DB2View) source).getQueryExpression().getSQL();
            else if (source instanceof ProcedureImpl)
              sqlSource = ((ProcedureImpl) source).getSource().getBody();
            else if (source instanceof UserDefinedFunctionImpl)
              sqlSource = ((UserDefinedFunctionImpl) source).getSource().getBody();
            else if (source instanceof ViewTableImpl)
              sqlSource = ((ViewTableImpl) source).getQueryExpression().getSQL();

            System.out.println("SQL source = " + sqlSource.toString());
          }
        } catch (NullSelectionException e) {
          VisualExplainAPGUIPlugin.writeLog(4, 0, e.getMessage(), e);
          MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR);
          box.setText(APGConstants.MENU_ITEM);
          box.setMessage(UIResource.getText("VE_FAILED_TO_GET_SQL_SOURCE") + "\n" + e.getMessage());
          box.open();
        }
      } else {
        // For project files, a directly selected resource is tried first, then the adaptable
        // selection's IResource adapter.
        IResource source = (IResource) getUniqueSelection(IResource.class);
        if (source == null) {
          // if not, check if there is an IAdaptable
          source = (IResource) ((IAdaptable) getUniqueSelection(IAdaptable.class))
              .getAdapter(IResource.class);
        }

        if (source instanceof IFile) {
          sqlFile = ((IFile) source).getLocation().toOSString();

          IProject proj = source.getProject();
          // The connection is taken from the project; if it has none, the user is asked to choose
          // one below.
          sp.setConninfo(ProjectHelper.getConnectionInfo(proj));

          // this will make sure we at least have a connection
          try {
            // If the prompt throws and no connection exists, an empty string is returned at once
            // and the credentials are not copied.
            if (sp.getConninfo() == null)
              sp.setConninfo(APGUtil.requestConnectionFromUser());
          } catch (Exception ex) {
            ex.printStackTrace();

            if (sp.getConninfo() == null)
              return "";
          }

          if (sqlFile != null && !sqlFile.equals("")) {
            IStructuredSelection isel = (IStructuredSelection) event.getSelection();

            // Extensions are compared ignoring case: spxmi and udfxmi yield the routine body
            // through adapters of the first selected element, sql reads the whole file, and any
            // other extension leaves the source empty.
            if (((IFile) source).getFileExtension().equalsIgnoreCase("spxmi")) {
              IAdaptable node = (IAdaptable) isel.getFirstElement();
              DB2ProcedureImpl proc = (DB2ProcedureImpl) node.getAdapter(DB2ProcedureImpl.class);
              sqlSource = proc.getSource().getBody();
            } else if (((IFile) source).getFileExtension().equalsIgnoreCase("udfxmi")) {
              IAdaptable node = (IAdaptable) isel.getFirstElement();
              DB2UserDefinedFunctionImpl rtn = (DB2UserDefinedFunctionImpl) node
                  .getAdapter(DB2UserDefinedFunctionImpl.class);
              sqlSource = rtn.getSource().getBody();
            } else if (((IFile) source).getFileExtension().equalsIgnoreCase("sql")) {
              sqlSource = FileUtilities.readFile(sqlFile);
            }

          }
        }
      }

    } catch (Exception e) {
      // The failure is always logged, but the box is shown only when a connection is known.
      VisualExplainAPGUIPlugin.writeLog(4, 0, e.getMessage(), e);
      if (sp.getConninfo() != null) {
        MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR);
        box.setText(APGConstants.MENU_ITEM);
        box.setMessage(UIResource.getText("VE_FAILED_TO_GET_SQL_SOURCE") + "\n" + e.getMessage());
        box.open();
      }

    }
    // Setting connection credentials for APGViewerWizard
    ConnectionInfo ci = sp.getConninfo();
    // User name, password and database name are copied into sp so the wizard can show them; null
    // values leave the earlier ones in sp.
    if (ci != null) {
      IConnectionProfile profile = ci.getConnectionProfile();
      String dbName = ConnectionProfileUtility.getDatabaseName(profile);
      String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);

      if (dbName != null) {
        sp.setDatabaseName(dbName);
      }

      if (uidpwd[0] != null) {
        sp.setUserID(uidpwd[0]);
      }
      if (uidpwd[1] != null) {
        sp.setPassword(uidpwd[1]);
      }
    }

    return sqlSource;
  }

  /**
   * Launches the legacy z/OS dispatcher "LegacyDB2ZOS8" with the statement from sp, the shared
   * connection and the user id; a missing dispatcher or manager gives the not-supported message.
   */
  protected void launchZOSVE(String sqlStmt) {
    if (ConnectionProfileUIUtility.reestablishConnection(sp.getConninfo().getConnectionProfile(), true, false)) {
      try {
        // A failure to get the shared connection is logged and shown only when it has a message;
        // the null check below then reports that the database is not connected.
        sp.setConn(sp.getConninfo().getSharedConnection());
      } catch (Exception e) {
        VisualExplainAPGUIPlugin.writeLog(4, 0, e.getMessage(), e);
        if (e.getMessage() != null && !e.getMessage().equals("")) {
          MessageDialog.openError(new Shell(), UIResource.getText("MSG_ERROR"), e.getMessage());
        }
      }
      // Connect Succeeded
      if (sp.getConn() != null) {
        VEDispatcherExtensionManager extmgr = VEDispatcherExtensionManager.getInstance();
        if (extmgr != null) {
          IVEDispatcher dis = extmgr.getDispatcher("LegacyDB2ZOS8");

          if (dis != null) {

            dis.launch(sp.getSql(), sp.getConn(), sp.getUserID(), 1);

          } else {
            MessageDialog.openInformation(new Shell(), UIResource.getText("MSG_INFO"), UIResource
                .getMessage("SERVER_NOT_SUPPORTED",
                    new String[] { APGUtil.getDatabaseVersion(sp.getConninfo()) }));

          }
        } else {
          MessageDialog.openInformation(new Shell(), UIResource.getText("MSG_INFO"), UIResource
              .getMessage("SERVER_NOT_SUPPORTED",
                  new String[] { APGUtil.getDatabaseVersion(sp.getConninfo()) }));
        }
      }
      // Connect failed
      else {
        MessageDialog.openInformation(new Shell(), UIResource.getText("MSG_INFO"), UIResource
            .getMessage("DB_NOT_CONNECTED", new String[] { sp.getConninfo().getName() }));
      }

    }

  }

  /**
   * Chooses a legacy LUW dispatcher from the local DB2 client version and release and the server
   * release, parsed like dbrel in run(); servers below LUW V8 get the release-not-supported
   * message.
   */
  protected void launchLUWVE(String sqlStmt) {
    if (APGUtil.isLUWV8AndAbove(sp.getConninfo())) {
      if (ConnectionProfileUIUtility.reestablishConnection(sp.getConninfo().getConnectionProfile(),
          true, false)) {
        int clientDBVer = ClientUtil.getDB2ClientVersion();
        int clientDBRel = ClientUtil.getDB2ClientRelease();

        // Get server DB version
        String dbVersion = APGUtil.getDatabaseVersion(sp.getConninfo());

        int serverDBVerRel = (new Integer(dbVersion.substring(3))).intValue();
        VEDispatcherExtensionManager extmgr = VEDispatcherExtensionManager.getInstance();

        if (extmgr != null) {
          // Client release is 9.5 or later and server is below 9.6
          if ((clientDBVer == 9) && (clientDBRel >= 5) && (serverDBVerRel < 9060)) {
            IVEDispatcher dis = extmgr.getDispatcher("LegacyDB2LUW95");

            if (dis != null) {
              // The LUW dispatchers take the connection info and the statement passed in, not a
              // raw connection.
              dis.launch(sp.getConninfo(), sqlStmt);
            } else {
              MessageDialog.openInformation(new Shell(), UIResource.getText("MSG_INFO"),
                  UIResource.getMessage("SERVER_NOT_SUPPORTED",
                      new String[] { APGUtil.getDatabaseVersion(sp.getConninfo()) }));
            }
          }
          // If Client's release is prior to 9.5 and
          // Server's is a prior release
          else if ((clientDBVer == 9) && (clientDBRel < 5) && (serverDBVerRel < 9050)) {
            IVEDispatcher dis = extmgr.getDispatcher("LegacyDB2LUW91");

            if (dis != null) {
              dis.launch(sp.getConninfo(), sqlStmt);
            } else {
              MessageDialog.openInformation(new Shell(), UIResource.getText("MSG_INFO"),
                  UIResource.getMessage("SERVER_NOT_SUPPORTED",
                      new String[] { APGUtil.getDatabaseVersion(sp.getConninfo()) }));
            }
          }
          // Client is V8.2 or later V8 and server is from 8.2 up to below 9.0
          else if ((clientDBVer == 8) && (clientDBRel >= 2) && (serverDBVerRel < 9000)
              && (serverDBVerRel >= 8020)) {
            IVEDispatcher dis = extmgr.getDispatcher("LegacyDB2LUW82");

            if (dis != null) {
              dis.launch(sp.getConninfo(), sqlStmt);
            } else {
              MessageDialog.openInformation(new Shell(), UIResource.getText("MSG_INFO"),
                  UIResource.getMessage("SERVER_NOT_SUPPORTED",
                      new String[] { APGUtil.getDatabaseVersion(sp.getConninfo()) }));
            }
          }

          else {
            // Unsupported client/server combination
            String[] parm = new String[2];
            if (sp != null && sp.getConninfo() != null)
              parm[0] = ConnectionUtils.getDBRelease(sp.getConninfo());
            else
              parm[0] = UIResource.getText("MSG_UNKNOWN");

            parm[1] = ClientUtil.getDB2ClientLevel();

            MessageDialog.openInformation(new Shell(), UIResource.getText("MSG_INFO"), UIResource
                .getMessage("DB_REL_NOT_SUPPORTED", parm));

          }
        } else {
          // Cannot instantiate extension point for V8
          MessageDialog.openInformation(new Shell(), UIResource.getText("MSG_INFO"), UIResource
              .getMessage("SERVER_NOT_SUPPORTED",
                  new String[] { ConnectionUtils.getDBRelease(sp.getConninfo()) }));

        }
      } else {
        // Connection on CP failed
        String[] parm = new String[1];
        parm[0] = sp.getConninfo().getDatabaseName();

        MessageDialog.openError(new Shell(), UIResource.getText("MSG_ERROR"), UIResource
            .getMessage("DB_NOT_CONNECTED", parm));
      }
    }
    // Server is below DB2 LUW V8
    else {
      String[] parm = new String[2];
      if (sp != null && sp.getConninfo() != null)
        parm[0] = ConnectionUtils.getDBRelease(sp.getConninfo());
      else
        parm[0] = UIResource.getText("MSG_UNKNOWN");

      parm[1] = ClientUtil.getDB2ClientLevel();

      MessageDialog.openInformation(new Shell(), UIResource.getText("MSG_INFO"), UIResource
          .getMessage("DB_REL_NOT_SUPPORTED", parm));

    }
  }

  /**
   * Gets the explain XML data through the stored procedure and/or the client API.
   * 
   * @return the SQLSTATE, SQLCODE or API return code of the failure, or "UNKNOWN"
   */
  private String getXMLdata(IProgressMonitor monitor) {
    // Fills vedata by the stored procedure, retrying once on known LUW errors, then falls back to
    // the client API; it returns the first meaningful failure code or "UNKNOWN".
    try {
      // Get XML stream
      if (isDB2zOS && dbrel < 9000 && isAPISupported) {
        // skip the stored procedure, the client API is used below
    	sqlcode = 0;
        sqlstate = "00000";  
      } else if(isAQTSupported) {
        // skip the stored procedure when query acceleration is supported
      	sqlcode = 0;
      	sqlstate = "00000";  	
      }
      else {
        vedata.callSP();  
        sqlcode = vedata.getSqlcode();
        sqlstate = vedata.getSqlstate();
        monitor.worked(50);
      }

      // Empty XML after the stored procedure, or after skipping it, starts the recovery steps.
      if (vedata.getXmldata().equals("")) {
        // if table is not created or expires
        if (isDB2LUW) {
          // On LUW, SQLCODE -219 leads to creating the explain tables and -805 to binding the
          // stored procedure package; the stored procedure is called again only when that helper
          // returns true.
          if (sqlcode == -219 && vedata.createExplainTable()) {
            // run it again
            vedata.callSP();
            sqlcode = vedata.getSqlcode();
            sqlstate = vedata.getSqlstate();
          } else if (sqlcode == -805 && vedata.bindSPPackage()) {
            // try bind the package again

            // run it again
            vedata.callSP();
            sqlcode = vedata.getSqlcode();
            sqlstate = vedata.getSqlstate();
          }
        }

        // The client API is the last attempt and runs only when isAPISupported is set, which run()
        // sets only for z/OS.
        if (vedata.getXmldata().equals("") && isAPISupported) {
          // call JCC API
          vedata.callClientAPI();
          sqlcode = vedata.getSqlcode();
          sqlstate = vedata.getSqlstate();
        }
        monitor.worked(95);
      } else {
        monitor.worked(95);
      }
    } catch (Exception e) {
      // Errors are logged, and shown when they carry a message; the codes are then still read from
      // vedata below.
      VisualExplainAPGUIPlugin.writeLog(4, 0, e.getMessage(), e);
      if (e.getMessage() != null && !e.getMessage().equals("")) {
        MessageDialog.openError(new Shell(), UIResource.getText("MSG_ERROR"), e.getMessage());
      }
    }
    // Same precedence as in the caller: a meaningful SQLSTATE, then SQLCODE, then API return code,
    // so success with XML normally returns "UNKNOWN".
    if (!vedata.getSqlstate().trim().equals("00000") && !vedata.getSqlstate().trim().equals("UNKNOWN") && !vedata.getSqlstate().trim().equals("")) {
      return vedata.getSqlstate();

    } else if (vedata.getSqlcode() != 0) {
      return (new Integer(vedata.getSqlcode()).toString());
    } else if (vedata.getApiRC() != 0) {
      return (new Integer(vedata.getApiRC()).toString());

    } else {
      return "UNKNOWN";
    }
  }

  /**
   * Copies the server-specific registers chosen in the wizard into regProps under preference-style
   * keys; only the block for the detected server type is filled.
   */
  private void fetchRegisterFromWizard() {
    // Always clear Properties first
    regProps.clear();

    if (isDB2zOS) {
      setRegProps("zosCurrentDegreePreference", sp.getCurrentDegree());
      setRegProps("zosCurrentMTTFOPreference", sp.getCurrentMTTFO());
      setRegProps("zosCurrentRefreshAgePreference", sp.getCurrentRefreshAge());
      setRegProps("zosCurrentSchemaPreference", sp.getCurrentSchema());
      setRegProps("zosCurrentSQLIDPreference", sp.getCurrentSqlid());
      // The query acceleration register is added only when the wizard supplied a value.
      if (sp.getQueryAcceleration() != null) {
        setRegProps("zosQueryAccelerationPreference", sp.getQueryAcceleration());
      }
    } else if (isDB2LUW) {
      setRegProps("luwCurrentDegreePreference", sp.getCurrentDegree());
      setRegProps("luwCurrentMTTFOPreference", sp.getCurrentMTTFO());
      setRegProps("luwCurrentRefreshAgePreference", sp.getCurrentRefreshAge());
      setRegProps("luwCurrentSchemaPreference", sp.getCurrentSchema());
      setRegProps("luwCurrentFedAsyncPreference", sp.getCurrentFedAsync());
      setRegProps("luwCurrentIsolationPreference", sp.getCurrentIsolation());
      setRegProps("luwCurrentOptProfPreference", sp.getCurrentOptProf());
      setRegProps("luwCurrentPathPreference", sp.getCurrentPath());
      setRegProps("luwCurrentQueryOptPreference", sp.getCurrentQueryOpt());
    } else if (isIDS) {
      setRegProps("idsCollationPreference", sp.getCollation());
      setRegProps("idsExtDirectivesPreference", sp.getExtDirectives());
      setRegProps("idsOptCompIndPreference", sp.getOptCompInd());
      setRegProps("idsOptgoalPreference", sp.getOptGoal());
      setRegProps("idsOptimLevelPreference", sp.getOptimLevel());
      setRegProps("idsPdqPriorityPreference", sp.getPdqPriority());
    } else if (isOracle) {
      setRegProps("oracleOptimizerModePreference", sp.getOptimizerMode());
      setRegProps("oraclePlanTablePreference", sp.getPlanTableName());
    }
  }

  /**
   * Empty keys are ignored, and null values or "<database default>" in any case are left out, so
   * no entry is passed to the explain layer for that register.
   */
  private void setRegProps(String key, String value) {
    if (!(key == null || key.equals(""))) {
      if (!(value == null) && !value.equalsIgnoreCase("<database default>"))
        regProps.setProperty(key, value);
    }
  }

  /**
   * Same keys as fetchRegisterFromWizard, but each value is read from the preference store under
   * the key of the same name.
   */
  private void fetchRegisterFromPreferences() {
    // Always clear Properties first
    regProps.clear();

    if (isDB2zOS) {
      setRegProps("zosCurrentDegreePreference", APGPreferencePage.PREFERENCE_STORE
          .getString("zosCurrentDegreePreference"));
      setRegProps("zosCurrentMTTFOPreference", APGPreferencePage.PREFERENCE_STORE
          .getString("zosCurrentMTTFOPreference"));
      setRegProps("zosCurrentRefreshAgePreference",
          APGPreferencePage.PREFERENCE_STORE.getString("zosCurrentRefreshAgePreference"));
      setRegProps("zosCurrentSchemaPreference", APGPreferencePage.PREFERENCE_STORE
          .getString("zosCurrentSchemaPreference"));
      setRegProps("zosCurrentSQLIDPreference", APGPreferencePage.PREFERENCE_STORE
          .getString("zosCurrentSQLIDPreference"));
      if(isAQTSupported) {
    	  setRegProps("zosQueryAccelerationPreference", "<database default>");
      }
    } else if (isDB2LUW) {
      setRegProps("luwCurrentDegreePreference", APGPreferencePage.PREFERENCE_STORE
          .getString("luwCurrentDegreePreference"));
      setRegProps("luwCurrentMTTFOPreference", APGPreferencePage.PREFERENCE_STORE
          .getString("luwCurrentMTTFOPreference"));
      setRegProps("luwCurrentRefreshAgePreference",
          APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentRefreshAgePreference"));
      setRegProps("luwCurrentSchemaPreference", APGPreferencePage.PREFERENCE_STORE
          .getString("luwCurrentSchemaPreference"));
      setRegProps("luwCurrentFedAsyncPreference", APGPreferencePage.PREFERENCE_STORE
          .getString("luwCurrentFedAsyncPreference"));
      setRegProps("luwCurrentIsolationPreference", APGPreferencePage.PREFERENCE_STORE
          .getString("luwCurrentIsolationPreference"));
      setRegProps("luwCurrentOptProfPreference", APGPreferencePage.PREFERENCE_STORE
          .getString("luwCurrentOptProfPreference"));
      setRegProps("luwCurrentPathPreference",
          APGPreferencePage.PREFERENCE_STORE.getString("luwCurrentPathPreference"));
      setRegProps("luwCurrentQueryOptPreference", APGPreferencePage.PREFERENCE_STORE
          .getString("luwCurrentQueryOptPreference"));
    } else if (isIDS) {
      setRegProps("idsCollationPreference",
          APGPreferencePage.PREFERENCE_STORE.getString("idsCollationPreference"));
      setRegProps("idsExtDirectivesPreference", APGPreferencePage.PREFERENCE_STORE
          .getString("idsExtDirectivesPreference"));
      setRegProps("idsOptCompIndPreference",
          APGPreferencePage.PREFERENCE_STORE.getString("idsOptCompIndPreference"));
      setRegProps("idsOptgoalPreference",
          APGPreferencePage.PREFERENCE_STORE.getString("idsOptgoalPreference"));
      setRegProps("idsOptimLevelPreference", APGPreferencePage.PREFERENCE_STORE
          .getString("idsOptimLevelPreference"));
      setRegProps("idsPdqPriorityPreference", APGPreferencePage.PREFERENCE_STORE
          .getString("idsPdqPriorityPreference"));
    } else if (isOracle) {
      setRegProps("oracleOptimizerModePreference", APGPreferencePage.PREFERENCE_STORE
          .getString("oracleOptimizerModePreference"));
      setRegProps("oraclePlanTablePreference", APGPreferencePage.PREFERENCE_STORE
          .getString("oraclePlanTablePreference"));
    }
  }

  /**
   * Parse the SQL source using the dbrel and query delimiter
   * 
   * @param sqlSource
   * @param dbrel
   * @param stmtDel
   * @return
   */
  protected String parseSQLSource(String sqlSource, int dbrel, String stmtDel) {

    // Check to make sure the SQL text can be retrieved by loading the file
    // entered.
    if (sqlSource != null && dbrel > 0) {
      // Only the first statement is explained, split by the given delimiter or the default when
      // stmtDel is null.
      String tmpSql = SQLUtil.getFirstSQL(sqlSource, stmtDel, isIDS);

      if (tmpSql.equals("")) {
        MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION | SWT.OK);
        box.setText(APGConstants.MENU_ITEM);
        box.setMessage(UIResource.getText("VE_CANNOT_FIND_SQL"));
        box.open();
        return "";
      }
      System.out.println("input sql = " + tmpSql);
      // Clean up the SQL for the target server
      if (isDB2zOS || isIDS || (isDB2LUW && (dbrel >= 9050 || (dbrel < 9050 && dbrel >= 9015) || APGPreferencePage.PREFERENCE_STORE.getBoolean("luwUseSP")))) {
        if (isIDS) {
          sp.setSql(SQLUtil.cleanupIDS(tmpSql));
        } else {
          sp.setSql(SQLUtil.cleanup(tmpSql, false));
        }
      } else {
        if(isOracle) {
          sp.setSql(SQLUtil.cleanupOracle(tmpSql));
        } else {
          // For example, LUW at 9010 reached through an existing explain stored procedure, with
          // luwUseSP unset, is cleaned with the true flag.
          sp.setSql(SQLUtil.cleanup(tmpSql, true));
        }
      }

      System.out.println("edited sql = " + sp.getSql());
      return sp.getSql();
    }
    // A null source or a dbrel of 0, as when run() could not set a release, yields an empty string
    // without a message.
    return "";
  }
}
