package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployAdapterFactoryLabelProvider;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployItemProvider;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.impl.DB2ProcedureImpl;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;

public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener, SelectionListener, ModifyListener,
        IActionListener {

   // Tree viewer to select/view the object hierarchy for deploy
   protected CheckboxTreeViewer treeViewer;

   protected int treeContext;

    protected DeployWizard dw = null;
    protected String language = null;
    protected String platform = "";
    protected boolean isFolder = false;

    protected SmartText jdkHomeText;
    protected Text jdkVersionText;
    protected Text jreVersionText;
    protected Text txtWLM;

    protected Text txtBindOpts;
    protected SmartText txtRootPkg;
    protected SmartText txtJarName;
    protected int txtJarNameContext;
    protected int jdkHomeTextContext;
    protected Button btnDSNTJSPP, btnVerbose;
    protected DialogTextField dtfBindOpts;
    private DB2Routine selectedRoutine;

    protected Combo cBuildName;

    private Routine routine;

    private String sqljTranslatorClassname;
    private String sqljTranslatorPath;
    public boolean hasSQLJ;
    private ConnectionInfo conInfo;
    private IConnectionProfile profile;
    protected DB2Version db2Version;
    private ArrayList invalidJarIDRoutines = new ArrayList();
    private ArrayList invalidPackageSchemaRoutines = new ArrayList();
    protected DiagnosisHandler diagHandler;
    protected ArrayList lSQLSPNative, lSQLSP, lJavaSP, lUDF, lOtherRoutine, lPLSQLSP, lNonInlineUDF, lSPLSP;
    protected List selectedRoutines;

   private String jre = null;
    private boolean jreCalled = false;
    protected DatabaseUtil jreVersionUtil;
    protected String previousWLM;

    protected DB2DeployAdapterFactoryLabelProvider labelProvider;
    private boolean hasMoreThanOneZSP = false;
    private boolean fromProjectExplorer = true;

    /**
     * Enables the 390 specific options consistently with the DSNTJSPP selection.
     * @param cbUseDSNTJSSP_SQLJ whether the routine is SQLJ
     * @param cbUseDSNTJSSP whether DSNTJSPP is used
     */
    private void enableUseDSNTJSSPFields(boolean cbUseDSNTJSSP_SQLJ, boolean cbUseDSNTJSSP){
        cBuildName.setEnabled(cbUseDSNTJSSP);
        if (hasSQLJ){
            // For SQLJ, the root package field is off when DSNTJSPP builds Java on version 7 or
            // later. It follows the SQLJ flag otherwise, and stays off when a folder is selected.
            if (language.equalsIgnoreCase("Java") && db2Version.getVersion()>=7 && cbUseDSNTJSSP){
                txtRootPkg.setEnabled(false);
            } else if (cbUseDSNTJSSP_SQLJ){
                txtRootPkg.setEnabled(!isFolder);
            } else
                txtRootPkg.setEnabled(false);
        }
        // On version 7 verbose is always available; above 7 it follows DSNTJSPP. Below 7 its state
        // is left as it is.
        if (db2Version.getVersion()==7){
            btnVerbose.setEnabled(true);
        } else if (db2Version.getVersion()>=7){
            if (cbUseDSNTJSSP)
                btnVerbose.setEnabled(true);
            else
                btnVerbose.setEnabled(false);
        }
    }

    /**
     * Enables the WLM field for native SQL routines only when debugging.
     * @param debug
     */
    private void enableV9NativeSQLFields(boolean debug){
        txtWLM.setEnabled(debug);
    }

    /**
     * A null collection ID gives "PACKAGE(NULLID)"; "COLL1" gives "PACKAGE(COLL1)".
     */
    public void setPackage(String collid){
        if (collid != null)
            safeSetText(txtBindOpts, new StringBuilder("PACKAGE(").append(collid).append(")").toString()); //$NON-NLS-1$ $NON-NLS-2$
        else
            safeSetText(txtBindOpts, "PACKAGE(NULLID)");
    }

    public String getSqljTranslatorClassname() {
        return sqljTranslatorClassname;
    }

    public void setSqljTranslatorClassname(String sqljTranslatorClassname) {
        this.sqljTranslatorClassname = sqljTranslatorClassname;
    }

    public String getSqljTranslatorPath() {
        return sqljTranslatorPath;
    }

    public void setSqljTranslatorPath(String sqljTranslatorPath) {
        this.sqljTranslatorPath = sqljTranslatorPath;
    }

    protected boolean isCurrent() {
        return isCurrentPage();
    }

    public void updateTree(){
        TreeItem[] itms = treeViewer.getTree().getItems();
        for (int i=0; i<itms.length; i++){
            TreeItem itm = itms[i];
            itm.setChecked(true);
            Object itmObj = itm.getData();
            // Only children of DB2DeployItemProvider nodes are walked, so checking reaches two
            // levels deep; procedures there get a fresh image and their dependencies.
            if (itmObj instanceof DB2DeployItemProvider){
                TreeItem[] rtnItms = itm.getItems();
                for (int j=0; j<rtnItms.length; j++){
                    TreeItem spItm = rtnItms[j];
                    spItm.setChecked(true);
                    Object spObject = spItm.getData();
                    if (spObject instanceof DB2ProcedureImpl){
                        spItm.setImage(labelProvider.getImage(spObject));
                        createDependencies(spItm, (DB2ProcedureImpl)spObject);
                    }
                }
            }
        }
    }

    protected void updateLists(List list){
        lSQLSP.clear();
        lPLSQLSP.clear();
        // lSQLSPNative is cleared only for z/OS 9 and later, the same condition under which the
        // loop below adds to it.
        if (db2Version.isDB390() && db2Version.isAtLeast(9, -1, 5)) {
            lSQLSPNative.clear();
        }
        lSPLSP.clear();
        lJavaSP.clear();
        lOtherRoutine.clear();
        lUDF.clear();
        lNonInlineUDF.clear();
        hasSQLJ = false;
        selectedRoutines = list;
        Iterator it = list.iterator();
        while(it.hasNext()){
            Object element = it.next();
            if (element instanceof DB2Procedure){
                DB2Routine routine = (DB2Routine)element;
                // add java SP to list, only java can be sqlj
                if (routine.getLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
                    lJavaSP.add(routine);
                    // Only Java procedures can be SQLJ; hasSQLJ becomes true once and stays true
                    // for the rest of the loop.
                    if (!hasSQLJ && Utility.isSQLJ(routine))
                        hasSQLJ = true;
                } else if ("PL/SQL".equals(routine.getLanguage()) || routine instanceof PLSQLPackage) { //$NON-NLS-1$
                    lPLSQLSP.add(routine);
                } else if (routine.getLanguage().equalsIgnoreCase("SPL")) { //$NON-NLS-1$
                    lSPLSP.add(routine);
                } else if (db2Version.isDB390() && db2Version.isAtLeast(9, -1, 5)){
                    DB2Procedure procedure = (DB2Procedure) element;
                    if (Utility.isNativeSQLSP(procedure, conInfo)){
                        lSQLSPNative.add(procedure);
                    } else{
                        lSQLSP.add(procedure);
                    }
                } else {
                    lSQLSP.add(routine);
                }
            } else if (element instanceof DB2UserDefinedFunction){
                // The inline and non-inline split of UDFs is made only from z/OS 10 on.
                if (db2Version.isDB390() && db2Version.isAtLeast(10, -1, 5)){
                    // segregate non-inline SQL PL UDF from the inline UDF
                    DB2UserDefinedFunction function = (DB2UserDefinedFunction) element;
                    if (Utility.isNonInlineFunction(function, conInfo.getConnectionProfile())){
                        lNonInlineUDF.add(function);
                    } else{
                        // inline UDF goes with the other UDFs
                        lUDF.add(element);
                    }
                } else{
                    lUDF.add(element);
                }
            } else if (element instanceof Routine){
                lOtherRoutine.add(element);
            }
            // check if remember options.
            if (fromProjectExplorer && RoutinePreferences.getPreferenceStore().getBoolean("SP_REMEMBER_VALUE")){
                initRememberedOptions((DB2Routine)element);
            }
        }
        // hasMoreThanOneZSP is set here but never reset to false on a later call.
        if (platform.equalsIgnoreCase("DB2 UDB zSeries") && list.size()>1)
            hasMoreThanOneZSP = true;
    }

    /**
     * Set remembered options for z/OS, if preference is set.
     * @param currentRoutine
     */
    private void initRememberedOptions(DB2Routine currentRoutine) {
        if (platform.equalsIgnoreCase("DB2 UDB zSeries") && currentRoutine != null){
            // Only the first extended options entry of the routine is read and updated.
            ZSeriesRoutineExtOptions options = DeployWizard.castOptionsToZSeries(currentRoutine, (DB2ExtendedOptions) currentRoutine.getExtendedOptions().get(0));
            String updatedWLM = null, updatedASU = null;
            if (currentRoutine.getLanguage().equalsIgnoreCase("Java")){
                updatedWLM = getPersistedValue("BLD_JAVA_390_WLM_ENVIRONMENT_UPDATED");
                updatedASU = getPersistedValue("BLD_JAVA_390_ASU_TIME_LIMIT_UPDATED");
            } else{
                // SQL or SPL, on z/OS
                if (isRoutineUseWLM(currentRoutine, options))
                    updatedWLM = getPersistedValue("BLD_SQL_390_WLM_ENVIRONMENT_UPDATED");
                updatedASU = getPersistedValue("BLD_SQL_390_ASU_TIME_LIMIT_UPDATED");
            }
            if (updatedWLM != null && updatedWLM.length()>0)
                options.setWlm(updatedWLM);
            // The ASU value has to pass checkASUValid first, and a NumberFormatException from the
            // Integer conversion is printed and skipped, leaving the old limit in place.
            if (updatedASU != null && updatedASU.length()>0 && checkASUValid(updatedASU)){
                try{
                    options.setAsuTimeLimit(new Integer(updatedASU));
                } catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Find out whether the currentRoutine uses WLM
     * @param currentRoutine
     * @param options
     * @return true if the routine uses a WLM environment
     */
    private boolean isRoutineUseWLM(DB2Routine currentRoutine, ZSeriesRoutineExtOptions options) {
        boolean isStoredProcedure = currentRoutine instanceof DB2Procedure;
        boolean isNativeSQLSP = isStoredProcedure && Utility.isNativeSQLSP((DB2Procedure) currentRoutine, conInfo);
        boolean isUDF = currentRoutine instanceof DB2UserDefinedFunction;
        boolean isNonInline = isUDF && Utility.isNonInlineFunction((DB2UserDefinedFunction) currentRoutine, conInfo.getConnectionProfile());
        // An external (non-native) procedure always uses WLM. Native SQL procedures and non-inline
        // UDFs use it only when built for debug, and inline UDFs never do.
        if (isStoredProcedure && !isNativeSQLSP)
            return true;
        if ((isNativeSQLSP || isNonInline) && options.isForDebug()){
            return true;
        }
        return false;
    }

    /**
     * @return Returns the selectedRoutines.
     */
    public List getSelectedRoutines() {
        return selectedRoutines;
    }

    /**
     * @param selectedRoutines1 The selectedRoutines to set.
     */
    public void setSelectedRoutines(List selectedRoutines1) {
        selectedRoutines = selectedRoutines1;
        updateLists(selectedRoutines);
    }

    public void setConInfo(ConnectionInfo conInfo) {
        this.conInfo = conInfo;
        if (conInfo != null){
            profile = conInfo.getConnectionProfile();
            db2Version = DB2Version.getSharedInstance(conInfo);
            // Default options are rebuilt only when the product name changes, so setting the same
            // connection again keeps what the user entered.
            if (!platform.equalsIgnoreCase(conInfo.getDatabaseDefinition().getProduct())){
                platform = conInfo.getDatabaseDefinition().getProduct();
                createDefaultOptions();
            }
        }
    }

    private boolean isRootPackage(){
        // For Java on version 7 and above with DSNTJSPP chosen, no root package applies; every
        // other case uses one.
        if (language.equalsIgnoreCase("Java") && (db2Version.getVersion()>=7)
                 && btnDSNTJSPP.getSelection()) // use DSNTJSPP
            return false;
        return true;
    }

    public void focusGained(FocusEvent e) {
        Object esource = e.getSource();
        // Focus on the bind options text moves to the dialog text field that wraps it.
        if (esource.equals(txtBindOpts)) {
            dtfBindOpts.setFocus();
            }
        else if (txtWLM != null && !txtWLM.isDisposed() && esource == txtWLM) {
            // The WLM value at focus gain is saved so that focusLost starts a JRE lookup only when
            // the value has changed.
            previousWLM = (txtWLM.getText());
        }
    }

    public void focusLost(FocusEvent e) {
        Object esource = e.getSource();
        // The JRE lookup runs only for Java on z/OS, while the JRE field is empty and the new WLM
        // name is non-blank and differs from the saved one.
        if(txtWLM != null && !txtWLM.isDisposed() && esource == txtWLM && jreVersionText != null && !jreVersionText.isDisposed()
                && jreVersionText.getText().trim().length() == 0 && language.equalsIgnoreCase("Java") && db2Version.isDB390()) { //$NON-NLS-1$
           String wlm = txtWLM.getText();
           if(wlm.trim().length() > 0 && !wlm.equals(previousWLM)) {
               jreVersionText.setEditable(true);
                 // No lookup starts once a JRE value has been received; an existing DatabaseUtil
                 // is given the new WLM name and this listener again, then restarted.
                 if (jre == null || jre.length() == 0) {
                     jreCalled = true;
                     if (jreVersionUtil == null){
                         jreVersionUtil = new DatabaseUtil(this, conInfo, wlm);
                     } else{
                         // reuse the existing lookup
                         jreVersionUtil.setActionListener(this);
                         jreVersionUtil.setWlmname(wlm);
                     }
                     jreVersionUtil.start();
                 }
            }
        }
    }

    protected void updateJarID(DB2Procedure routine, String jarID) {
        String jarSchema = ""; //$NON-NLS-1$
        String jarName = null;
        // The jar ID is split at the index from Utility.getDot. "S.J" gives schema S and name J,
        // ".J" gives name J with an empty schema, and an ID with no dot is all name.
        int i = Utility.getDot(jarID);
        if (i != -1 && i != 0) {
            jarSchema = jarID.substring(0,i);
            jarName = jarID.substring(i+1);
        }
        else if (i == 0) {
            jarName = jarID.substring(1);
        }
        else {
            jarName = jarID;
        }

        jarSchema = SQLIdentifier.toCatalogFormat(jarSchema, conInfo);
        jarName = SQLIdentifier.toCatalogFormat(jarName, conInfo);

        DB2JavaOptions javaSP = routine.getJavaOptions();
        DB2Jar jar = javaSP.getJar();
        if (javaSP.getJar() == null) {
            jar = ModelFactory.getInstance().createDB2Jar(jarSchema, javaSP);
        }
        else {
            DB2Schema s = jar.getSchema();
            // An existing jar schema is replaced only when it is missing or a non-empty schema
            // with a different name was given; an empty schema keeps the current one.
            if (s == null || (s != null && !jarSchema.equals("") && !s.getName().equals(jarSchema))) { //$NON-NLS-1$
                jar.setSchema(ModelFactory.getInstance().createSchema(jarSchema));
            }
        }
        jar.setName(jarName);
    }

    public boolean isPageComplete(){
        return determinePageCompletion();
    }

    /**
     * Cloudscape connections are judged only on jar names and Java source files and return from
     * inside this branch, so the JDK and JRE checks below run only for other servers.
     */
    private boolean determinePageCompletion() {
        boolean result = true;
        // This local shadows the field and is read from the wizard's original connection, so it
        // can differ from the version set through setConInfo.
        DB2Version db2Version = DB2Version.getSharedInstance(dw.originalConInfo);
        if (db2Version != null && db2Version.isIBMCloudscape()){
            // A jar ID flagged as invalid outweighs every other problem: the page stays incomplete
            // and the message names those routines, joined by ", ", with "SCHEMA.NAME" when the
            // schema is explicit and non-empty.
            if (!invalidJarIDRoutines.isEmpty()){
                result = false;
                StringBuffer routineString = new StringBuffer(512);
                Iterator itInvalidJarIDRoutines = invalidJarIDRoutines.iterator();
                while (itInvalidJarIDRoutines.hasNext()){
                    DB2Routine routine = (DB2Routine) itInvalidJarIDRoutines.next();
                    if (!routine.isImplicitSchema() && (routine.getSchema() != null) && !routine.getSchema().getName().equals("")) //$NON-NLS-1$
                        routineString.append(routine.getSchema().getName()).append('.').append(routine.getName());
                    else
                        routineString.append(routine.getName());
                    if (itInvalidJarIDRoutines.hasNext())
                        routineString.append(", "); //$NON-NLS-1$
                }
                // The jar name diagnosis is set only while no other diagnosis is showing, so an
                // earlier message is not replaced.
                if (diagHandler.isPageValid()){
                    String message = NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_INVALID_JARNAME, new Object[]{routineString.toString()});
                    diagHandler.setDiagnosis(txtJarNameContext, message);
                }
                return result;
            } else{
                ArrayList inCompleteRoutines = new ArrayList();
                ArrayList sourceMissingRoutines = new ArrayList();
                Iterator itRoutines = selectedRoutines.iterator();
                while (itRoutines.hasNext()){
                    DB2Routine routine = (DB2Routine) itRoutines.next();
                    if (routine instanceof DB2Procedure && routine.getLanguage().equalsIgnoreCase("Java")){
                        DB2Procedure procedure = (DB2Procedure) routine;
                        if (procedure.getSource() == null){
                            if (!sourceMissingRoutines.contains(routine))
                                sourceMissingRoutines.add(routine);
                            result = false;
                        } else {
                            DB2Source source = (DB2Source)procedure.getSource();
                            String filename = source.getFileName();
                            // resolve a relative filename against the project location
                            if (filename != null){
                                // A relative source path is resolved as the project parent's
                                // location, then the project name, then the file name; an absolute
                                // path is used as it is.
                                java.io.File testAbsolute = new File(filename);
                                if (!testAbsolute.isAbsolute() && dw.originalProjectName != null){
                                    IProject iProjectSource = ProjectHelper.findProject(dw.originalProjectName);
                                    filename = new StringBuilder(iProjectSource.getParent().getLocation().toString()).append(java.io.File.separator).append(iProjectSource.getName()).append(java.io.File.separator).append(filename).toString();
                                }
                            }
                            // A null filename or a path that is not a regular file both count as
                            // missing source.
                            if ((filename == null) || !new File(filename.trim()).isFile()){
                                if (!sourceMissingRoutines.contains(routine))
                                    sourceMissingRoutines.add(routine);
                                result = false;
                            }
                        }
                        // The routine being edited is checked through the live jar name field
                        // further down, because its model may still hold the text from before the
                        // edit.
                        if(!routine.equals(selectedRoutine)) { //skip current routine being edited
                            DB2JavaOptions javaSP = ((DB2Procedure)routine).getJavaOptions();
                            DB2Jar jar = javaSP.getJar();
                            if (jar != null && (jar.getName() == null || jar.getName().trim().equals(""))) { //$NON-NLS-1$
                                if (!inCompleteRoutines.contains(routine))
                                    inCompleteRoutines.add(routine);
                                result = false;
                            }
                        }
                    }
                    // This check sits inside the loop, so it runs once per selected routine; the
                    // contains test keeps the edited routine from being listed twice.
                    if (selectedRoutine != null) {
                        if (txtJarName != null && !txtJarName.isDisposed()) {
                            if (txtJarName.getText().trim().equals("")) { //$NON-NLS-1$
                                result = false;
                                if (!inCompleteRoutines.contains(selectedRoutine))
                                    inCompleteRoutines.add(selectedRoutine);
                            }
                        }
                    }
                }
                if (!result){
                    // A missing source is reported ahead of a missing jar name; only one message
                    // is shown at a time, on the tree context.
                    if (!sourceMissingRoutines.isEmpty()){
                        StringBuffer routineString = new StringBuffer(512);
                        Iterator itSourceMissingRoutines = sourceMissingRoutines.iterator();
                        while (itSourceMissingRoutines.hasNext()){
                            DB2Routine routine = (DB2Routine) itSourceMissingRoutines.next();
                            if (!routine.isImplicitSchema() && (routine.getSchema() != null) && !routine.getSchema().getName().equals("")) //$NON-NLS-1$
                                routineString.append(routine.getSchema().getName()).append('.').append(routine.getName());
                            else
                                routineString.append(routine.getName());
                            if (itSourceMissingRoutines.hasNext())
                                routineString.append(", "); //$NON-NLS-1$
                        }
                        String message = NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_MISSING_SOURCE, new Object[]{routineString.toString()});
                        diagHandler.setDiagnosis(treeContext, message);
                        return result;
                    } else if (!inCompleteRoutines.isEmpty()){
                        StringBuffer routineString = new StringBuffer(512);
                        Iterator itInCompleteRoutines = inCompleteRoutines.iterator();
                        while (itInCompleteRoutines.hasNext()){
                            DB2Routine routine = (DB2Routine) itInCompleteRoutines.next();
                            if (!routine.isImplicitSchema() && (routine.getSchema() != null) && !routine.getSchema().getName().equals("")) //$NON-NLS-1$
                                routineString.append(routine.getSchema().getName()).append('.').append(routine.getName());
                            else
                                routineString.append(routine.getName());
                            if (itInCompleteRoutines.hasNext())
                                routineString.append(", "); //$NON-NLS-1$
                        }
                        String message = NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_MISSING_JARNAME, new Object[]{routineString.toString()});
                        diagHandler.setDiagnosis(treeContext, message);
                        return result;
                    }
                    return result;
                } else
                    diagHandler.clearDiagnosis(treeContext);
                return result;
            }
        }
        // must have jdk home.
        if (jdkHomeText != null && jdkVersionText != null && jreVersionText != null &&
            !jdkHomeText.isDisposed() && !jdkVersionText.isDisposed() && !jreVersionText.isDisposed()){
            result = this.isJdkHomeValid(jdkHomeText.getText(), true);
            if (result){
                String jreVersion = jreVersionText.getText();
                // An empty JRE version is compared as "1.4.0".
                if (jreVersion.length() == 0){
                    jreVersion = "1.4.0"; //$NON-NLS-1$
                }
                int[] jdkver = RoutineUtilities.parseDottedVersionString(jdkVersionText.getText());
                int[] jrever = RoutineUtilities.parseDottedVersionString(jreVersion);
                // A JDK older than the target JRE gives only a warning; the page still counts as
                // complete. Any other result clears the warning.
                if (RoutineUtilities.compareVersionArrays(jdkver, jrever) < 0){
                    result = true;
                    Object[] subs = new Object[] {jdkHomeText.getText(), jreVersionText.getText()};
                    String message = DeployUIPluginMessages.bind(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_JRE_MATCH_WARNING, subs);
                    diagHandler.setDiagnosis(jdkHomeTextContext, message, true);
                } else{
                    diagHandler.clearDiagnosis(jdkHomeTextContext);
                }
            }
        }
        // Even when the checks above pass, the page completes only when no routine has an invalid
        // package schema and the diagnosis handler reports the page valid.
        if (result && invalidPackageSchemaRoutines.isEmpty() && diagHandler.isPageValid()){
            result = true;
        } else if (result){
            result = false;
        }
        return result;
    }
}
