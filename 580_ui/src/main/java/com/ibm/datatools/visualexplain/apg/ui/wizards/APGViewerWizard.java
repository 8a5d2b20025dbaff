/*
 * Collects explain options for an ExplainStoredProcedure and writes them into that object.
 * addPages makes sure the procedure has connection info, by asking the user or by reconnecting its
 * existing profile, and then builds a general option page and a stored-procedure option page that
 * share that info. Navigation goes from the general page to the stored-procedure page.
 * performFinish copies the values of both pages into the procedure. It also writes them to the
 * preference store when each page's save option is set, using keys that depend on the connection's
 * database type. The procedure must be non-null before addPages runs, because addPages
 * dereferences it.
 */
package com.ibm.datatools.visualexplain.apg.ui.wizards;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.visualexplain.apg.ui.UIResource;
import com.ibm.datatools.visualexplain.apg.ui.VisualExplainAPGUIPlugin;
import com.ibm.datatools.visualexplain.apg.ui.preferences.APGPreferencePage;
import com.ibm.datatools.visualexplain.apg.ui.util.APGUtil;
import com.ibm.datatools.visualexplain.data.ExplainStoredProcedure;

import java.sql.Connection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class APGViewerWizard extends Wizard implements INewWizard 
{
  /**
   * Both pages are created in addPages and read in createPageControls and performFinish, so
   * addPages has to run before those methods.
   */
  private APGViewerOptionPage APGOptionPage = null;
  private APGViewerSPOptionPage APGSPOptionPage = null;
  /**
   * Set only by init and handed to both pages; it stays null if init is never called.
   */
  private IStructuredSelection selection = null;
  protected Database database;
  protected Connection connection = null;
  /**
   * Results are not returned: performFinish writes every chosen option into this object in place,
   * and the caller reads them from it.
   */
  private ExplainStoredProcedure sp;
  
  public APGViewerWizard(ExplainStoredProcedure proc){
    super();
    setWindowTitle(UIResource.getText("VE_WIZARD_TITLE"));
    setDefaultPageImageDescriptor(getImageDescription());
    setNeedsProgressMonitor(true);    
    if (proc != null) {
      this.sp = proc;
    }
  }
  /**
   * On a malformed URL the error is printed, logged and shown in a dialog on a new Shell, and null
   * is returned, so the wizard then has no default page image.
   */
  private ImageDescriptor getImageDescription(){
    java.net.URL url = null;
    ImageDescriptor iD = null;
    try {
      url = new java.net.URL("platform:/plugin/com.ibm.datatools.visualexplain.apg.ui/icons/visualexplain_wizard.gif");
      iD = ImageDescriptor.createFromURL(url);
    }
    catch (java.net.MalformedURLException e) {
      e.printStackTrace();
      VisualExplainAPGUIPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
      MessageDialog.openError(new Shell(), UIResource.getText("MSG_ERROR"), e.getMessage());
    }
    return iD;
  }
  /** 
      * Adds pages to this wizard.
   */
  public void addPages() {
    //If no connection passed, ask the user for one
    if (sp.getConninfo() == null) {
      // No connection info yet, so the user is asked for one before any page is built; the pages
      // below receive whatever this returns.
      sp.setConninfo(APGUtil.requestConnectionFromUser());
    }
    else {
      // An existing profile is reconnected first so that both pages start from a live connection.
      ConnectionProfileUIUtility.reestablishConnection(sp.getConninfo().getConnectionProfile(), true, false);
    }
    // The connection info is settled above before this point, and both pages are given the same
    // object.
    APGOptionPage = new APGViewerOptionPage(UIResource.getText("VE_WIZARD_GENERAL_OPTION_TITLE"), selection, sp.getQueryDelimiter(), sp.getConninfo());
    addPage(APGOptionPage);
    APGSPOptionPage = new APGViewerSPOptionPage(UIResource.getText("VE_WIZARD_SP_OPTION_TITLE"), selection, sp.getConninfo());
    addPage(APGSPOptionPage);
  }

  @Override
  public void createPageControls(Composite pageContainer) {
	  super.createPageControls(pageContainer);
      // Runs after super.createPageControls because the page's controls only exist once that call
      // returns; when isOracle is true, the retain-explain-records option is disabled and the APG
      // options are enabled.
      if (APGUtil.isOracle(sp.getConninfo())){
         APGOptionPage.disablebRetainExplainRecords();
         APGOptionPage.enableAPGOptions();
	}
  }
  
  public IWizardPage getNextPage(IWizardPage wizardPage){
    IWizardPage nextPage = null;
    // The general page is recognised by its name, which addPages sets from the same text key, so
    // it always leads to the stored-procedure page; any other page uses the default order.
    if (wizardPage.getName().equals(UIResource.getText("VE_WIZARD_GENERAL_OPTION_TITLE"))) {
      nextPage = APGSPOptionPage;
    }
    else {
      nextPage = super.getNextPage(wizardPage);
    }
    return nextPage;
  }
  /** 
  * Finishing is always allowed.
  */
  public boolean canFinish() {
    return true;
  }

  /**
  * Prepares this wizard and resources to finish wizards.
  */
  public boolean performFinish() {

    // General-page values are copied first; the getters are read even when the user never opened
    // the second page.
    sp.setRetainExplainRecord(APGOptionPage.getBRetainExplainRecords());
    sp.setQueryDelimiter(APGOptionPage.getTQueryDelimiter());
    sp.setTraceViewer(APGOptionPage.getBTraceViewer());
    sp.setTraceSP(APGOptionPage.getBTraceSP());
    sp.setTracePath(APGOptionPage.getTTracePath());
    sp.setCreateExplainTables(APGOptionPage.getBCreateExplainTables());
    // An empty DB name or stogroup falls back to the stored preference, then to its default
    sp.setZOSdbname(APGOptionPage.getTDBname().trim().equals("") ? (APGPreferencePage.PREFERENCE_STORE.getString("zosVEDatabaseName").trim().equals("") ? APGPreferencePage.PREFERENCE_STORE.getDefaultString("zosVEDatabaseName") : APGPreferencePage.PREFERENCE_STORE.getString("zosVEDatabaseName")) : APGOptionPage.getTDBname());
    // The storage group uses the same fallback as the DB name: a page value of "  " and a stored
    // preference of "" give the preference default, while a non-blank page value such as " SG1 "
    // is kept untrimmed.
    sp.setStorageGroup(APGOptionPage.getTStogroup().trim().equals("") ? (APGPreferencePage.PREFERENCE_STORE.getString("zosVEStorageGroup").trim().equals("") ? APGPreferencePage.PREFERENCE_STORE.getDefaultString("zosVEStorageGroup") : APGPreferencePage.PREFERENCE_STORE.getString("zosVEStorageGroup")) : APGOptionPage.getTStogroup());

    // Every stored-procedure option is copied whatever the database type; only the saving further
    // down depends on the type.
    sp.setCurrentDegree(APGSPOptionPage.getCDegree());
    sp.setCurrentMTTFO(APGSPOptionPage.getCMTTFO());
    sp.setCurrentRefreshAge(APGSPOptionPage.getCRefreshAge());
    sp.setCurrentSchema(APGSPOptionPage.getCSchema());
    sp.setCurrentSqlid(APGSPOptionPage.getCSqlid());
    sp.setCurrentFedAsync(APGSPOptionPage.getCFedAsync());
    sp.setCurrentIsolation(APGSPOptionPage.getCIsolation());
    sp.setCurrentOptProf(APGSPOptionPage.getCOptProf());
    sp.setCurrentPath(APGSPOptionPage.getTPath());
    sp.setCurrentQueryOpt(APGSPOptionPage.getCQueryOpt());
    sp.setCurrentUser(APGSPOptionPage.getCUser());
    sp.setCollation(APGSPOptionPage.getCCollation());
    sp.setExtDirectives(APGSPOptionPage.getCExtDirectives());
    sp.setOptGoal(APGSPOptionPage.getCOptGoal());
    sp.setOptCompInd(APGSPOptionPage.getCOptCompInd());
    sp.setOptimLevel(APGSPOptionPage.getCOptimLevel());
    sp.setPdqPriority(APGSPOptionPage.getSPdqPriority());
    sp.setPlanTableName(APGSPOptionPage.getPlanTableName());
    sp.setOptimizerMode(APGSPOptionPage.getOptimizerMode());
    // When the page returns null, any query-acceleration value already on the procedure is kept.
    if (APGSPOptionPage != null && APGSPOptionPage.getQueryAcceleration() != null) {
        sp.setQueryAcceleration(APGSPOptionPage.getQueryAcceleration());
    }
  
    // Preferences are only written after the procedure is filled, and only when the user chose to
    // save them on the page.
    if (APGOptionPage.getBAPGOptions()) {
      saveAPGOptions();
    }
    if (APGSPOptionPage.getBSPOptions()) {
      saveSPOptions();
    }

    return true;
  }
  /**
  * Initializes this wizard with the workbench and current selected objects.
  */
  public void init(IWorkbench workbench, IStructuredSelection selection) {
    // Kept only so addPages can pass it to both pages later.
    this.selection = selection;
  }

  private void saveAPGOptions() {
    APGPreferencePage.PREFERENCE_STORE.setValue("retainExpainRecordPreference", APGOptionPage.getBRetainExplainRecords());
    APGPreferencePage.PREFERENCE_STORE.setValue("sqlStmtDelimiterPreference", APGOptionPage.getTQueryDelimiter());
    APGPreferencePage.PREFERENCE_STORE.setValue("bTraceSPPreference", APGOptionPage.getBTraceSP());
    APGPreferencePage.PREFERENCE_STORE.setValue("bTraceViewerPreference", APGOptionPage.getBTraceViewer());
    //Save a non-empty trace path
    if (APGOptionPage.getTTracePath()!= null && !APGOptionPage.getTTracePath().equals("") && (APGOptionPage.getBTraceSP() || APGOptionPage.getBTraceViewer())) {
      APGPreferencePage.PREFERENCE_STORE.setValue("workpathPreference", APGOptionPage.getTTracePath());
    }
    APGPreferencePage.PREFERENCE_STORE.setValue("zosVECreateExplainTable", APGOptionPage.getBCreateExplainTables());
    // The raw page values are stored, blank ones included; a blank stored value makes the fallback
    // in performFinish use the preference default the next time.
    if (APGOptionPage.getBCreateExplainTables()) {
      APGPreferencePage.PREFERENCE_STORE.setValue("zosVEDatabaseName", APGOptionPage.getTDBname());
      APGPreferencePage.PREFERENCE_STORE.setValue("zosVEStorageGroup", APGOptionPage.getTStogroup());
    }
  }

    /**
     * Keys are chosen by database type, and the checks run in order so that only the first
     * matching branch saves; without connection info nothing is saved.
     */
    private void saveSPOptions() {
        ConnectionInfo coninfo = sp.getConninfo();

        if (coninfo == null) {
            return;
        }

        if (APGUtil.isDBZOS(coninfo)) {
            APGPreferencePage.PREFERENCE_STORE.setValue("zosCurrentDegreePreference", APGSPOptionPage.getCDegree());
            APGPreferencePage.PREFERENCE_STORE.setValue("zosCurrentMTTFOPreference", APGSPOptionPage.getCMTTFO());
            APGPreferencePage.PREFERENCE_STORE.setValue("zosCurrentRefreshAgePreference", APGSPOptionPage.getCRefreshAge());
            APGPreferencePage.PREFERENCE_STORE.setValue("zosCurrentSchemaPreference", APGSPOptionPage.getCSchema());
            APGPreferencePage.PREFERENCE_STORE.setValue("zosCurrentSQLIDPreference", APGSPOptionPage.getCSqlid());
            if (APGSPOptionPage != null && APGSPOptionPage.getQueryAcceleration() != null) {
                APGPreferencePage.PREFERENCE_STORE.setValue("zosQueryAccelerationPreference", APGSPOptionPage.getQueryAcceleration());
            }
        }
        else if (APGUtil.isUNO(coninfo)) {
            APGPreferencePage.PREFERENCE_STORE.setValue("luwCurrentDegreePreference", APGSPOptionPage.getCDegree());
            APGPreferencePage.PREFERENCE_STORE.setValue("luwCurrentMTTFOPreference", APGSPOptionPage.getCMTTFO());
            APGPreferencePage.PREFERENCE_STORE.setValue("luwCurrentRefreshAgePreference", APGSPOptionPage.getCRefreshAge());
            APGPreferencePage.PREFERENCE_STORE.setValue("luwCurrentSchemaPreference", APGSPOptionPage.getCSchema());
            APGPreferencePage.PREFERENCE_STORE.setValue("luwCurrentFedAsyncPreference", APGSPOptionPage.getCFedAsync());
            APGPreferencePage.PREFERENCE_STORE.setValue("luwCurrentIsolationPreference", APGSPOptionPage.getCIsolation());
            APGPreferencePage.PREFERENCE_STORE.setValue("luwCurrentOptProfPreference", APGSPOptionPage.getCOptProf());
            APGPreferencePage.PREFERENCE_STORE.setValue("luwCurrentPathPreference", APGSPOptionPage.getTPath());
            APGPreferencePage.PREFERENCE_STORE.setValue("luwCurrentQueryOptPreference", APGSPOptionPage.getCQueryOpt());
            // Column-group statistics are saved only for this type, and performFinish does not
            // copy them into the procedure.
            APGPreferencePage.PREFERENCE_STORE.setValue("luwColumnGroupStatPerference", APGSPOptionPage.getBColGroupStat());
        }
        else if (APGUtil.isIDS(coninfo)) {
            APGPreferencePage.PREFERENCE_STORE.setValue("idsCollationPreference", APGSPOptionPage.getCCollation());
            APGPreferencePage.PREFERENCE_STORE.setValue("idsExtDirectivesPreference", APGSPOptionPage.getCExtDirectives());
            APGPreferencePage.PREFERENCE_STORE.setValue("idsOptgoalPreference", APGSPOptionPage.getCOptGoal());
            APGPreferencePage.PREFERENCE_STORE.setValue("idsOptCompIndPreference", APGSPOptionPage.getCOptCompInd());
            APGPreferencePage.PREFERENCE_STORE.setValue("idsOptimLevelPreference", APGSPOptionPage.getCOptimLevel());
            APGPreferencePage.PREFERENCE_STORE.setValue("idsPdqPriorityPreference", APGSPOptionPage.getSPdqPriority());
        }
        else if (APGUtil.isOracle(coninfo)) {
            // For this type only the optimizer mode and the plan table name are kept.
            APGPreferencePage.PREFERENCE_STORE.setValue("oracleOptimizerModePreference", APGSPOptionPage.getOptimizerMode());
            APGPreferencePage.PREFERENCE_STORE.setValue("oraclePlanTablePreference", APGSPOptionPage.getPlanTableName());
        }
    }
}
