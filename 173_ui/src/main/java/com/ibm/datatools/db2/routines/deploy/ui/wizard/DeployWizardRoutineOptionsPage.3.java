package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.util.Hashtable;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;

public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener, SelectionListener,
        ModifyListener, IActionListener
{
    protected DeployWizard dw;
    protected String language;
    protected String platform = ""; //$NON-NLS-1$
    protected boolean isFolder;
    protected boolean isNativeSQL;
    protected boolean isNonInlineUDF;
    protected SmartText jdkHomeText;
    protected Text txtCompOpts;
    protected Text jdkVersionText;
    protected Text jreVersionText;
    protected Text txtCollID;
    protected Text txtWLM;
    protected SmartText txtASU;
    protected Text txtSourceLocation;
    protected DialogTextField dtfCompileOpts;
    private DB2Routine selectedRoutine;
    private Hashtable hDefaultOptionsSQLSP;
    private Hashtable hDefaultOptionsSQLSPNative;
    private Hashtable hDefaultOptionsJavaSP;
    private Hashtable hDefaultOptionsPLSQLSP;
    private String sqljTranslatorClassname;
    private String sqljTranslatorPath;
    protected DB2Version db2Version;
    protected String jdkHomeValue;
    /**
     * Read once when the page is built; every default below comes from this store, mostly through
     * its default values rather than values the user has saved.
     */
    private IPreferenceStore prefStore = RoutinePreferences.getPreferenceStore();
    /**
     * The two "changed by input" flags record that the user typed into the WLM or ASU field. The
     * matching "init set" flags mark a programmatic fill, so that the next modify event is not
     * counted as user input.
     */
    private boolean wlmChangedByInput = false;
    private boolean asuChangedByInput = false;
    private boolean asuInitSet = false;
    private boolean wlmInitSet = false;

    /*
     * This method loops through all the items and items below that and changes their checked state to be unchecked
     */
    public void uncheckChildren(TreeItem[] itms2)
    {
        // Recursion goes one level per tree depth, unchecking every descendant.
        for (int ii = 0; ii < itms2.length; ii++)
        {
            itms2[ii].setChecked(false);
            if (itms2[ii].getItems().length > 0)
            {
                uncheckChildren(itms2[ii].getItems());
            }
        }
    }

    public void widgetDefaultSelected(SelectionEvent e)
    {
    }

    public void modifyText(ModifyEvent e)
    {
        Object esource = e.getSource();

        // Listen for changes to explicitly provided JDK Home
        if (jdkHomeText != null && !jdkHomeText.isDisposed() && (esource == jdkHomeText.getChild()))
        {
            jdkHomeValue = jdkHomeText.getText();
            // The typed value is always recorded, but version fields are refreshed only for a
            // value the control accepts.
            if (jdkHomeText.isValueValid())
                populateVersionFields();
        }
        else if (esource == jdkVersionText || esource == jreVersionText)
        {
            setPageComplete(isPageComplete());
        }
        else if (esource == txtCompOpts)
        {
            /*
             * Toggle the "Enable debugging" option according to the compile
             * options of the common routine options.
             */
            safeToggleEnableDebugging(safeGetText(txtCompOpts));
        }
        else if (dtfCompileOpts != null && !dtfCompileOpts.isDisposed() && (esource == dtfCompileOpts.getTextWidget()))
        {
            /*
             * Toggle the "Enable debugging" option according to the compile
             * options of the SP options.
             */
            safeToggleEnableDebugging(safeGetText(dtfCompileOpts));
        }
        else if (esource == txtCollID)
        {
            setPackage(txtCollID.getText());
        }
        else if (esource == txtSourceLocation)
        {
            /*
             * If file path is valid, store path in Source object. Also store
             * the package name in the Source object.
             */
            String filename = txtSourceLocation.getText();

            DB2Source source = null;

            // The inner null test repeats the outer one, so the createSource branch is never
            // reached. source stays null when the routine has no source, and the file name is then
            // not stored anywhere.
            if (selectedRoutine.getSource() != null)
            {
                if (selectedRoutine.getSource() != null)
                {
                    source = (DB2Source) selectedRoutine.getSource();
                }
                else
                {
                    source = ModelFactory.getInstance().createSource(selectedRoutine);
                }
            }

            // The trimmed path must name an existing regular file; directories and blank text fall
            // through to the else branch. The untrimmed text is what gets stored as the file name.
            if (filename != null && filename.length() > 0 && new File(filename.trim()).isFile())
            {
                if (source != null)
                {
                    source.setFileName(filename);
                    source.setPackageName(RoutineUtilities.getPackagename(filename));

                    // Only procedures carry Java options. The class name is taken from the same
                    // path as the package name, and the Java options object is created on first
                    // use.
                    if (selectedRoutine instanceof DB2Procedure)
                    {
                        DB2Procedure procedure = (DB2Procedure) selectedRoutine;

                        if (procedure.getJavaOptions() == null)
                        {
                            procedure.setJavaOptions(DB2ModelFactory.eINSTANCE.createDB2JavaOptions());
                        }

                        procedure.getJavaOptions().setClassName(RoutineUtilities.getClassName(filename));
                    }
                }
            }
            else
            {
                if (source != null)
                {
                    // An invalid path clears the stored file name rather than keeping the last
                    // valid one, so page completion can see that no source file is set.
                    source.setFileName(""); //$NON-NLS-1$
                }
            }

            // Validate page completion
            determinePageCompletion();
            // Buttons are refreshed right after the completion check so that Next and Finish
            // follow the new source location at once.
            getWizard().getContainer().updateButtons();
        }
        else if (((Control) esource).getParent() == txtASU)
        {
            if (!isFolder)
            {
                // The first modify event after a programmatic fill only clears asuInitSet. Any
                // later event marks the value as typed by the user. Folder selections never set
                // either flag.
                if (!asuInitSet)
                    asuChangedByInput = true;
                else
                    asuInitSet = false;
            }
        }

        else if (esource == txtWLM)
        {
            if (!isFolder)
            {
                // Same handshake as the ASU field. A programmatic fill sets wlmInitSet, and that
                // fill's own modify event clears it instead of counting as user input.
                if (!wlmInitSet)
                    wlmChangedByInput = true;
                else
                    wlmInitSet = false;
            }
        }
    }

    /*
     * This method is responsible for creating the default options to be used
     * for various languages. Here, options are retrieved from the preferences
     * store.
     */
    protected void createDefaultOptions()
    {

        // The tables are cleared first so that calling this again, for example after the platform
        // changes, leaves no keys from the previous run. The native table is cleared only for z/OS
        // V9 and later, which is the only case that fills it.
        hDefaultOptionsSQLSP.clear();

        if (db2Version.isDB390() && db2Version.isAtLeast(9, -1, 5))
        {
            hDefaultOptionsSQLSPNative.clear();
        }

        hDefaultOptionsJavaSP.clear();

        // Only platforms other than "DB2 UDB" and "DB2 UDB iSeries" enter this branch; those two
        // take the short defaults in the else branch. Inside, only zSeries gets full defaults, and
        // other platforms leave the tables empty.
        if (!platform.equalsIgnoreCase("DB2 UDB") && !platform.equalsIgnoreCase("DB2 UDB iSeries")) //$NON-NLS-1$ //$NON-NLS-2$
        {
        if (platform.equalsIgnoreCase("DB2 UDB zSeries")) { //$NON-NLS-1$
            if (db2Version.isAtLeast(9, -1, 5))
            {
                // DEFAULTS FOR NATIVE SQL
                hDefaultOptionsSQLSPNative.put("ADVOPTS_WLMENVJ", getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"));
                hDefaultOptionsSQLSPNative.put("ADVOPTS_BINDENVJ", getDefaultString("BLD_SQL_390_BIND_OPTIONS_NATIVE"));
                hDefaultOptionsSQLSPNative.put("ADVOPTS_BUILDOWNER", ""); //$NON-NLS-1$ //$NON-NLS-2$
                // A build owner saved in the project is reused only when deploying from the
                // project explorer to a like server that is the same target. Otherwise it stays
                // the empty string set just above.
                if (dw!= null && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer)
                {
                    if (RoutineProjectHelper.getBuildOwner(ProjectHelper.findProject(dw.originalProjectName)) != null){
                    hDefaultOptionsSQLSPNative.put("ADVOPTS_BUILDOWNER",
                            RoutineProjectHelper.getBuildOwner(ProjectHelper.findProject(dw.originalProjectName)));
                    }
                }

                hDefaultOptionsSQLSPNative.put("ADVOPTS_DEBUG", new Boolean(false)); //$NON-NLS-1$
                hDefaultOptionsSQLSPNative.put("ADVOPTS_ASUTIMELIMIT", new Integer(prefStore.getDefaultInt("BLD_SQL_390_ASU_TIME_LIMIT"))); //$NON-NLS-1$

            }

            hDefaultOptionsSQLSP.put("ADVOPTS_COLLECTIONID", getDefaultString("SP_SQL_TAG_COLLID")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_WLMENVJ", getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_ASUTIMELIMIT", new Integer(prefStore.getDefaultInt("BLD_SQL_390_ASU_TIME_LIMIT"))); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_RUNTIME", getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_RUNTIMETEST", getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_STAYRESIDENT", new Boolean(prefStore.getDefaultBoolean("BLD_SQL_390_STAY_RESIDENT"))); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_EXTERNALSECURITY", new Integer(prefStore.getDefaultInt("BLD_SQL_390_EXTERNAL_SECURITY"))); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_BUILDER", getDefaultString("BLD_SQL_390_BUILD_UTILITY_NAME")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_BUILDSCHEMA", getDefaultString("BLD_SQL_390_BUILD_UTILITY_SCHEMA")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_BUILDOWNER", ""); //$NON-NLS-1$ //$NON-NLS-2$
            
            // For non-native SQL, the project build owner also requires version 8 or later.
            if (dw!=null && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer && db2Version.isAtLeast(8, -1, 5))  
            {
                
                if (RoutineProjectHelper.getBuildOwner(ProjectHelper.findProject(dw.originalProjectName)) != null){
                hDefaultOptionsSQLSP.put("ADVOPTS_BUILDOWNER", RoutineProjectHelper.getBuildOwner(ProjectHelper
                    .findProject(dw.originalProjectName)));
                }
            }
            hDefaultOptionsSQLSP.put("ADVOPTS_PRECOMPILE", getDefaultString("BLD_SQL_390_PRECOMPILE_OPTIONS")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_COMPILE", getDefaultString("BLD_SQL_390_COMPILE_OPTIONS")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_COMPILETEST", getDefaultString("BLD_SQL_390_COMPILE_OPTIONS_DEBUG")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_ADVOPTS_PRELINK", getDefaultString("BLD_SQL_390_PRELINK_OPTIONS")); //$NON-NLS-1$

            hDefaultOptionsSQLSP.put("ADVOPTS_LINK", getDefaultString("BLD_SQL_390_LINK_OPTIONS")); //$NON-NLS-1$

            // The bind options are split against the SQL collection id, and the two parts are
            // joined with a single space. The result is read back below when a package owner is
            // merged in.
            String[] bindOptsSQL = Utility.createBindParts(getDefaultString("BLD_SQL_390_BIND_OPTIONS"), getDefaultString("SP_SQL_TAG_COLLID"));

            hDefaultOptionsSQLSP.put("ADVOPTS_BINDENVJ", bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
            if (dw!=null && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer)
            {

                IProject project = ProjectHelper.findProject(dw.originalProjectName);
                
				if (RoutineProjectHelper.getPackageOwner(project) != null)
				{
					String packageOwner = RoutineProjectHelper.getPackageOwner(project);
					// A blank or whitespace-only package owner leaves the bind options as built
					// above.
					if (packageOwner != null && packageOwner.trim().length() > 0)
					{
						hDefaultOptionsSQLSP.put("ADVOPTS_BINDENVJ", Utility
								.combinePackageOwner((String) hDefaultOptionsSQLSP.get("ADVOPTS_BINDENVJ"), packageOwner));
					}
				}
			}
            hDefaultOptionsSQLSP.put("ADVOPTS_DEBUG", new Boolean(false)); //$NON-NLS-1$

            // defaults for DB2 UDB for z/OS Java
            hDefaultOptionsJavaSP.put("ADVOPTS_COLLECTIONID", getDefaultString("SP_JAVA_TAG_COLLID")); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_DSNTJSPP", new Boolean(prefStore.getDefaultBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP"))); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_BUILDOWNER", ""); //$NON-NLS-1$ //$NON-NLS-2$

            hDefaultOptionsJavaSP.put("ADVOPTS_WLMENVJ", getDefaultString("BLD_JAVA_390_WLM_ENVIRONMENT")); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_WLMENVJU", getDefaultString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT")); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_ASUTIMELIMIT", new Integer(prefStore.getDefaultInt("BLD_JAVA_390_ASU_TIME_LIMIT"))); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_STAYRESIDENT", new Boolean(prefStore.getDefaultBoolean("BLD_JAVA_390_STAY_RESIDENT"))); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_EXTERNALSECURITY", new Integer(prefStore.getDefaultInt("BLD_JAVA_390_EXTERNAL_SECURITY"))); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_BUILDER", getDefaultString("BLD_JAVA_390_BUILD_UTILITY_NAME")); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_BUILDSCHEMA", getDefaultString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA")); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_COMPENVJ", getDefaultString("BLD_JAVA_390_COMPILE_OPTIONS")); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_COMPENVJU", prefStore.getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS")); //$NON-NLS-1$

            String[] bindOptsJava = Utility.createBindParts(getDefaultString("BLD_JAVA_390_BIND_OPTIONS"), getDefaultString("SP_JAVA_TAG_COLLID"));

            hDefaultOptionsJavaSP.put("ADVOPTS_BINDENVJ", bindOptsJava[0] + " " + bindOptsJava[1]); //$NON-NLS-1$
            if (dw!=null  && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer)
            {

                IProject project = ProjectHelper.findProject(dw.originalProjectName);
			if (RoutineProjectHelper.getPackageOwner(project) != null)
			{
				String packageOwner = RoutineProjectHelper.getPackageOwner(project);
				if (packageOwner != null && packageOwner.trim().length() > 0)
				{
					hDefaultOptionsJavaSP.put("ADVOPTS_BINDENVJ", Utility
							.combinePackageOwner((String) hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"), packageOwner));
				}
			}
            }
            // This resets the build owner put earlier in this method, so the version-checked
            // project owner below is the only one that can survive.
            hDefaultOptionsJavaSP.put("ADVOPTS_BUILDOWNER", ""); //$NON-NLS-1$ //$NON-NLS-2$
            if (dw!=null && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer) {
              
            if(db2Version.isAtLeast(8, -1, 5) && (RoutineProjectHelper.getBuildOwner(ProjectHelper.findProject(dw.originalProjectName)) != null)) 
            {
                hDefaultOptionsJavaSP.put("ADVOPTS_BUILDOWNER", RoutineProjectHelper.getBuildOwner(ProjectHelper
                    .findProject(dw.originalProjectName)));
            }
        }
            hDefaultOptionsJavaSP.put("ADVOPTS_BINDENVJU", prefStore.getString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS")); //$NON-NLS-1$

            // Each call creates a new root package name, so every rebuild of the defaults gives a
            // different value.
            hDefaultOptionsJavaSP.put("ADVOPTS_ROOTPKG", DbUtil.getNewShortName()); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_VERBOSE", new Boolean(false)); //$NON-NLS-1$
            
        }
       				else if (db2Version != null && db2Version.isIBMCloudscape())
        {
            // Do nothing for IBMCloudscape
        }
        }
        else
        { // "DB2 UDB"
            // This covers LUW and iSeries, where only empty compile and precompile options and
            // debug off are defaulted.
            hDefaultOptionsSQLSP.put("ADVOPTS_COMPILE", ""); //$NON-NLS-1$ //$NON-NLS-2$
            hDefaultOptionsSQLSP.put("ADVOPTS_PRECOMPILE", ""); //$NON-NLS-1$
            hDefaultOptionsSQLSP.put("ADVOPTS_DEBUG", new Boolean(false)); //$NON-NLS-1$

            hDefaultOptionsJavaSP.put("ADVOPTS_COMPILE", ""); //$NON-NLS-1$
            hDefaultOptionsJavaSP.put("ADVOPTS_BINDENVJ", ""); //$NON-NLS-1$
            hDefaultOptionsJavaSP.put("ADVOPTS_COLLECTIONID", ""); //$NON-NLS-1$
            hDefaultOptionsJavaSP.put("ADVOPTS_DEBUG", new Boolean(false)); //$NON-NLS-1$
        }

        // The SQLJ translator settings use the user's saved values on every platform, not the
        // store defaults.
        sqljTranslatorClassname = prefStore.getString("BUILD_GEN_SQLJ_CLASS"); //$NON-NLS-1$
        sqljTranslatorPath = prefStore.getString("BUILD_GEN_SQLJ_PATH"); //$NON-NLS-1$
    }

    /*
     * This method is responsible for updating the deploy options panel based on
     * current selections.
     */    
    public void updatePreviouslySelectedRoutine()
    {

        // If a routine is previously selected, update the deploy options with
        // the previous one
        if (selectedRoutine != null)
        {
            // The previous routine's panel values are copied into its extended options first, so
            // user edits survive before the panel switches to something else.
            updateLocalVariablesBySelection(selectedRoutine);
            updateOptionsPanelValuesToExtendedOptions(selectedRoutine);
        }

        // If a folder is selected, we display the default options for the
        // current language.
        if (isFolder)
        {
            // If DB2 UDB for z/OS V9 and above
            if (db2Version.isDB390() && db2Version.isAtLeast(9, -1, 5) && (isNativeSQL || isNonInlineUDF))
            {
                updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSPNative);
            }
            else if (language.equalsIgnoreCase("SQL")) //$NON-NLS-1$
            {
                updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSP);
            }
            else if (language.equalsIgnoreCase("Java")) //$NON-NLS-1$
            {
                updateOptionsPanelValuesToHashTable(hDefaultOptionsJavaSP);
            }
            else if (language.equalsIgnoreCase("PL/SQL")) //$NON-NLS-1$
            {
                // No code here fills hDefaultOptionsPLSQLSP, so its contents depend on where it is
                // set up.
                updateOptionsPanelValuesToHashTable(hDefaultOptionsPLSQLSP);
            }
        }
    }

}
