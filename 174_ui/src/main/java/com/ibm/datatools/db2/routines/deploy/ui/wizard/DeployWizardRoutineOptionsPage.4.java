package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import java.util.Hashtable;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;

public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener, SelectionListener,
        ModifyListener, DiagnosisListener
{
    private DeployWizard dw;
    
    protected String language;
    protected String platform = "";
    protected boolean isSP;
    protected boolean isSQLJ;
    protected boolean isNativeSQL;

    /*
     * ================== declare the widgets ======================
     */

    // Database option widgets:
    protected Text txtCompOpts;
    protected Text txtPreCompOpts;
    protected Text txtSqljLocation;
    protected Text txtSqljClass;
    protected Text txtDB2Package;
    protected Text txtCollID;
    protected Text txtWLM;
    protected Text txtBuildOwner;
    protected Text txtRootPkg;
    protected SmartText txtJarName;
    protected SmartText txtPackageSchema;
    protected SmartText txtASU;
    protected Button btnEnableDebug;
    protected Button btnDSNTJSPP;
    protected Button btnResident;
    protected Button btnDB2;
    protected Button btnUser;
    protected Button btnDefiner;
    protected Button btnVerbose;
    protected DialogTextField dtfRuntime1;
    protected DialogTextField dtfPreCompileOpts;
    protected DialogTextField dtfCompileOpts;
    protected DialogTextField dtfPreLinkOpts;
    protected DialogTextField dtfLinkOpts;
    protected DialogTextField dtfBindOpts;
    protected Combo cBuildName;
    private DB2Routine selectedRoutine;
    private String sqljTranslatorClassname;
    private String sqljTranslatorPath;

    protected boolean hasSQLJ;

    private ConnectionInfo conInfo;

    private DB2Version db2Version;

    private JavaPathComposite javaPathComposite;

    protected void updateOptionsPanelValuesToExtendedOptions(DB2Routine routine)
    {
        DB2ExtendedOptions options = null;

        if (routine.getExtendedOptions().isEmpty()) return;
        // The emptiness test is made on the parameter, but the options are then read from
        // selectedRoutine; the two must be the same routine or the page edits options of a
        // different one.
        options = (DB2ExtendedOptions) selectedRoutine.getExtendedOptions().get(0);
        if (platform.equalsIgnoreCase("DB2 UDB")
                        || platform.equalsIgnoreCase("DB2 UDB iSeries"))
        {
            if (language.equalsIgnoreCase("SQL")) //$NON-NLS-1$
            {
                if (txtCompOpts != null && !txtCompOpts.isDisposed())
                    options.setCompileOpts(txtCompOpts.getText());

                if (isSP)
                {
                    // for SP only
                    options.setPreCompileOpts(txtPreCompOpts.getText());
                    if (platform.equalsIgnoreCase("DB2 UDB")
                                    || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version
                                                    .isAtLeast(5, 4)))
                    {
                        boolean debug = btnEnableDebug.getSelection();
                        options.setForDebug(debug);
                    }
                }
            }
            else if (language.equalsIgnoreCase("Java"))
            {
                options.setCompileOpts(txtCompOpts.getText());
                // The debug flag follows the "-g" compile option on LUW V9 and iSeries V5.4 or later
                if ((db2Version.isUNO() && db2Version.isAtLeast(9))
                                || (db2Version.isDB400() && db2Version.isAtLeast(5, 4)))
                {
                    // On these levels the debug flag is derived from the compile options rather
                    // than the checkbox: "-g -O" gives true, "-O" gives false, and the checkbox is
                    // then set to match so the page and the model agree.
                    boolean debug = options.getCompileOpts().indexOf("-g") > -1; //$NON-NLS-1$
                    options.setForDebug(debug);
                    if (btnEnableDebug != null && !btnEnableDebug.isDisposed())
                        btnEnableDebug.setSelection(debug);
                }

                // for Java only
                if (hasSQLJ)
                {
                    sqljTranslatorClassname = txtSqljClass.getText();
                    sqljTranslatorPath = txtSqljLocation.getText();

                    if (isSQLJ
                                    && (platform.equalsIgnoreCase("DB2 UDB") || (platform
                                                    .equalsIgnoreCase("DB2 UDB iSeries") && db2Version
                                                    .isAtLeast(5, 3))))
                    {

                        // DB2 LUW: bind options, package schema and root package
                        if (platform.equalsIgnoreCase("DB2 UDB"))
                        {

                            if (dtfBindOpts != null && !dtfBindOpts.isDisposed())
                                options.setBindOpts(dtfBindOpts.getText());

                            if (db2Version.isAtLeast(8, 2) && txtPackageSchema != null
                                            && !txtPackageSchema.isDisposed())
                                options.setColid(txtPackageSchema.getText());

                            if (txtRootPkg != null && !txtRootPkg.isDisposed())
                            {
                                DB2Source theSource = (DB2Source) routine.getSource();
                                theSource.setDb2PackageName(txtRootPkg.getText());

                                // The root package name is also written into the precompile
                                // options as "PACKAGE USING <name>", replacing any earlier
                                // precompile options; with "MYPKG" the result is "PACKAGE USING
                                // MYPKG".
                                String preComp = "PACKAGE USING " + txtRootPkg.getText();
                                options.setPreCompileOpts(preComp);
                            }
                        }
                        else
                        {
                            // iSeries
                            if (txtDB2Package != null && !txtDB2Package.isDisposed())
                            {
                                DB2Source theSource = (DB2Source) routine.getSource();
                                theSource.setDb2PackageName(txtDB2Package.getText());
                            }
                        }
                    }
                }
            }
        }
        else if (platform.equalsIgnoreCase("DB2 UDB zSeries"))
        {
            ZSeriesRoutineExtOptions zSeriesOptions = (ZSeriesRoutineExtOptions) options;

            if (language.equalsIgnoreCase("SQL"))
            {
                if (db2Version.isAtLeast(9) && isNativeSQL)
                {
                    // An empty or non-numeric ASU field leaves the limit at 0 instead of failing;
                    // "abc" or "" is stored as 0, "500" as 500.
                    int asuTimeLimit = 0;
                    try
                    {
                        asuTimeLimit = (new Integer(txtASU.getText())).intValue();
                    }
                    catch (NumberFormatException e)
                    {
                    }
                    zSeriesOptions.setAsuTimeLimit(asuTimeLimit);
                    zSeriesOptions.setBuildOwner(txtBuildOwner.getText());
                    zSeriesOptions.setBindOpts(dtfBindOpts.getText());

                    zSeriesOptions.setForDebug(btnEnableDebug.getSelection());
                    zSeriesOptions.setWlm(txtWLM.getText());
                }
                else
                {
                    zSeriesOptions.setColid(txtCollID.getText());
                    zSeriesOptions.setWlm(txtWLM.getText());

                    int asuTimeLimit = 0;
                    try
                    {
                        asuTimeLimit = (new Integer(txtASU.getText())).intValue();
                    }
                    catch (NumberFormatException e)
                    {
                    }
                    zSeriesOptions.setAsuTimeLimit(asuTimeLimit);

                    zSeriesOptions.setRunTimeOpts(dtfRuntime1.getText());
                    zSeriesOptions.setStayResident(btnResident.getSelection());

                    // External security is encoded as 0 for DB2, 1 for USER and 2 for DEFINER;
                    // USER is checked first, so it wins if more than one button reports selected.
                    int value = 0;
                    if (btnUser.getSelection())
                        value = 1;
                    else if (btnDefiner.getSelection()) value = 2;

                    zSeriesOptions.setExternalSecurity(value);

                    // The build name field holds a qualified name split into schema (part 0) and
                    // name (part 1); a missing part becomes "" so the setters never receive null.
                    String buildSchema = Utility.getIdentifierPart(cBuildName.getText(), 0);
                    String buildName = Utility.getIdentifierPart(cBuildName.getText(), 1);

                    if (buildSchema == null)
                        buildSchema = "";
                    if (buildName == null)
                        buildName = "";

                    zSeriesOptions.setBuildName(buildName);
                    zSeriesOptions.setBuildSchema(buildSchema);
                    if (db2Version.isAtLeast(8))
                        zSeriesOptions.setBuildOwner(txtBuildOwner.getText());
                    zSeriesOptions.setPreCompileOpts(dtfPreCompileOpts.getText());
                    zSeriesOptions.setCompileOpts(dtfCompileOpts.getText());
                    zSeriesOptions.setPrelinkOpts(dtfPreLinkOpts.getText());
                    zSeriesOptions.setLinkOpts(dtfLinkOpts.getText());
                    // The bind options and the collection ID are combined into two parts joined by
                    // a single space, so the stored string always carries the collection along
                    // with the typed options.
                    String[] bindOptsSQL = Utility.createBindParts(dtfBindOpts.getText(), txtCollID.getText());
                    zSeriesOptions.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
                    if (db2Version.isAtLeast(8))
                        zSeriesOptions.setForDebug(btnEnableDebug.getSelection());
                }
            }
            else if (language.equalsIgnoreCase("Java"))
            {
                zSeriesOptions.setColid(txtCollID.getText());
                zSeriesOptions.setWlm(txtWLM.getText());
                int asuTimeLimit = 0;
                try
                {
                    asuTimeLimit = (new Integer(txtASU.getText())).intValue();
                }
                catch (NumberFormatException e)
                {
                }
                zSeriesOptions.setAsuTimeLimit(asuTimeLimit);

                zSeriesOptions.setStayResident(btnResident.getSelection());
                // Unlike the SQL branch, nothing is set when no security button is selected, so
                // the routine keeps its previous value.
                if (btnUser.getSelection())
                    zSeriesOptions.setExternalSecurity(1);
                else if (btnDefiner.getSelection())
                    zSeriesOptions.setExternalSecurity(2);
                else if (btnDB2.getSelection())
                    zSeriesOptions.setExternalSecurity(0);

                // From version 7, build name and schema are filled only when DSNTJSPP is chosen
                // and cleared otherwise; before 7 the raw field text goes into the build name and
                // the schema is left untouched.
                if (db2Version.getVersion() >= 7)
                {
                    if (btnDSNTJSPP.getSelection())
                    {
                        String buildSchema = Utility.getIdentifierPart(cBuildName.getText(), 0);
                        String buildName = Utility.getIdentifierPart(cBuildName.getText(), 1);
                        if (buildSchema == null)
                            buildSchema = "";
                        if (buildName == null)
                            buildName = "";
                        zSeriesOptions.setBuildName(buildName);
                        zSeriesOptions.setBuildSchema(buildSchema);
                    }
                    else
                    {
                        zSeriesOptions.setBuildName("");
                        zSeriesOptions.setBuildSchema("");
                    }
                }
                else
                    zSeriesOptions.setBuildName(cBuildName.getText());

                zSeriesOptions.setCompileOpts(dtfCompileOpts.getText());
                // On version 9 and later the debug flag again follows "-g" in the compile options,
                // overwriting any earlier value.
                if (db2Version.isAtLeast(9))
                    if (zSeriesOptions.getCompileOpts().indexOf("-g") > -1) //$NON-NLS-1$
                        zSeriesOptions.setForDebug(true);
                    else
                        zSeriesOptions.setForDebug(false);
                String[] bindOptsSQL = Utility.createBindParts(dtfBindOpts.getText(), txtCollID.getText());
                zSeriesOptions.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
                // Root package
                if (Utility.isSQLJ(routine) && isRootPackage())
                {
                    DB2Source theSource = (DB2Source) routine.getSource();
                    theSource.setDb2PackageName(txtRootPkg.getText());
                }

                zSeriesOptions.setVerbose(btnVerbose.getSelection());

                if (hasSQLJ)
                {
                    sqljTranslatorClassname = txtSqljClass.getText();
                    sqljTranslatorPath = txtSqljLocation.getText();
                }
                
                if (db2Version.getVersion() >= 9)
                {
                    // This cast assumes the routine is a procedure; a function reaching here would
                    // raise ClassCastException.
                    if (((DB2Procedure) routine).getJavaOptions().getJar() != null)
                    {
                        javaPathComposite.copyMultipleJarsToDB2Jar(((DB2Procedure) routine).getJavaOptions().getJar());
                    }
                }
            }

        }

        // Cloudscape is detected from the connection the wizard started with, not the target
        // platform, so the jar ID is set even when the platform branches above did nothing.
        DB2Version db2VersionSource = new DB2Version(dw.originalConInfo);

        if (db2VersionSource.isIBMCloudscape() && language.equalsIgnoreCase("Java"))
        {
            if (txtJarName != null && !txtJarName.isDisposed())
            {
                updateJarID((DB2Procedure) routine, txtJarName.getText());
            }
        }
    }
    
    /**
     * Writes the same page values as updateOptionsPanelValuesToExtendedOptions, but into a keyed
     * table instead of the model; keys must match what the consumer of the table reads.
     */
    protected void updateOptionsPanelValuesToHashTable(Hashtable options)
    {
        if (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries"))
        {
            // ============================= LUW and iSeries
            if (language.equalsIgnoreCase("SQL"))
            {
                if (txtCompOpts != null && !txtCompOpts.isDisposed()) options.put("ADVOPTS_COMPILE", txtCompOpts.getText());
                if (isSP)
                {
                    // for SP only
                    options.put("ADVOPTS_PRECOMPILE", txtPreCompOpts.getText());
                    if (platform.equalsIgnoreCase("DB2 UDB")
                                    || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 4)))
                        options.put("ADVOPTS_DEBUG", new Boolean(btnEnableDebug.getSelection()));
                }
            }
            else if (language.equalsIgnoreCase("Java"))
            {
                options.put("ADVOPTS_COMPILE", txtCompOpts.getText());
                if (hasSQLJ)
                {
                    sqljTranslatorClassname = txtSqljClass.getText();
                    sqljTranslatorPath = txtSqljLocation.getText();

                    // The combined test admits only the LUW platform at version 8.2 or later; the
                    // iSeries alternative can never pass because the second clause requires "DB2
                    // UDB".
                    if ((platform.equalsIgnoreCase("DB2 UDB") || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 3)))
                                    && platform.equalsIgnoreCase("DB2 UDB") && db2Version.isAtLeast(8, 2))
                    {

                        if (dtfBindOpts != null && !dtfBindOpts.isDisposed()) options.put("ADVOPTS_BINDENVJ", dtfBindOpts.getText());
                        if (txtPackageSchema != null && !txtPackageSchema.isDisposed()) options.put("ADVOPTS_COLLECTIONID",
                                        txtPackageSchema.getText());
                    }

                }
            }
        }
        
        // ============================= z/OS
        else if (platform.equalsIgnoreCase("DB2 UDB zSeries"))
        {
            if (language.equalsIgnoreCase("SQL"))
            {
                if (db2Version.isAtLeast(9) && isNativeSQL)
                {
                    int asuTimeLimit = 0;
                    try
                    {
                        asuTimeLimit = (new Integer(txtASU.getText()))
                                        .intValue();
                    }
                    catch (NumberFormatException e)
                    {
                    }
                    options.put("ADVOPTS_ASUTIMELIMIT", new Integer(asuTimeLimit));
                    options.put("ADVOPTS_BUILDOWNER", txtBuildOwner.getText());
                    options.put("ADVOPTS_BINDENVJ", dtfBindOpts.getText());

                    options.put("ADVOPTS_DEBUG", new Boolean(btnEnableDebug.getSelection()));
                    options.put("ADVOPTS_WLMENVJ", txtWLM.getText());
                }
                else
                {
                    options.put("ADVOPTS_COLLECTIONID", txtCollID.getText());
                    options.put("ADVOPTS_WLMENVJ", txtWLM.getText());

                    int asuTimeLimit = 0;
                    try
                    {
                        asuTimeLimit = (new Integer(txtASU.getText())).intValue();
                    }
                    catch (NumberFormatException e)
                    {
                    }
                    options.put("ADVOPTS_ASUTIMELIMIT", new Integer(asuTimeLimit));
                    // With debug on at version 8 or later, runtime and compile options go under
                    // the TEST keys instead of the normal ones, so exactly one of each pair is
                    // present in the table.
                    if (db2Version.isAtLeast(8) && btnEnableDebug.getSelection())
                    {
                        options.put("ADVOPTS_RUNTIMETEST", dtfRuntime1.getText());
                    }
                    else
                    {
                        options.put("ADVOPTS_RUNTIME", dtfRuntime1.getText());
                    }
                    options.put("ADVOPTS_STAYRESIDENT", new Boolean(btnResident.getSelection()));

                    int value = 0;
                    if (btnUser.getSelection())
                        value = 1;
                    else if (btnDefiner.getSelection()) value = 2;

                    options.put("ADVOPTS_EXTERNALSECURITY", new Integer(value));

                    String buildSchema = Utility.getIdentifierPart(cBuildName.getText(), 0);
                    String buildName = Utility.getIdentifierPart(cBuildName.getText(), 1);

                    if (buildSchema == null)
                        buildSchema = "";
                    if (buildName == null)
                        buildName = "";

                    options.put("ADVOPTS_BUILDER", buildName);
                    options.put("ADVOPTS_BUILDSCHEMA", buildSchema);

                    if (db2Version.isAtLeast(8))
                    {
                        options.put("ADVOPTS_BUILDOWNER", txtBuildOwner.getText());
                    }

                    options.put("ADVOPTS_PRECOMPILE", dtfPreCompileOpts.getText());

                    if (db2Version.isAtLeast(8) && btnEnableDebug.getSelection())
                    {
                        options.put("ADVOPTS_COMPILETEST", dtfCompileOpts.getText());
                    }
                    else
                    {
                        options.put("ADVOPTS_COMPILE", dtfCompileOpts.getText());
                    }

                    options.put("ADVOPTS_ADVOPTS_PRELINK", dtfPreLinkOpts.getText());
                    options.put("ADVOPTS_LINK", dtfLinkOpts.getText());
                    String[] bindOptsSQL = Utility.createBindParts(dtfBindOpts.getText(), txtCollID.getText());
                    options.put("ADVOPTS_BINDENVJ", bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
                    if (db2Version.isAtLeast(8))
                        options.put("ADVOPTS_DEBUG", new Boolean(btnEnableDebug.getSelection()));
                }
            }
            else if (language.equalsIgnoreCase("Java"))
            {
                options.put("ADVOPTS_COLLECTIONID", txtCollID.getText());
                // The WLM environment is stored under the same key whatever DSNTJSPP says.
                if (db2Version.getVersion() >= 7)
                {
                    if (btnDSNTJSPP.getSelection())
                        options.put("ADVOPTS_WLMENVJ", txtWLM.getText());
                    else
                        options.put("ADVOPTS_WLMENVJ", txtWLM.getText());

                }
                else
                {
                    options.put("ADVOPTS_WLMENVJ", txtWLM.getText());
                }

                if (db2Version.getVersion() >= 7)
                    options.put("ADVOPTS_DSNTJSPP", new Boolean(btnDSNTJSPP.getSelection()));

                int asuTimeLimit = 0;
                try
                {
                    asuTimeLimit = (new Integer(txtASU.getText()))
                                    .intValue();
                }
                catch (NumberFormatException e)
                {
                }
                options.put("ADVOPTS_ASUTIMELIMIT", new Integer(asuTimeLimit));

                options.put("ADVOPTS_STAYRESIDENT", new Boolean(btnResident.getSelection()));

                int value = 0;
                if (btnUser.getSelection())
                    value = 1;
                else if (btnDefiner.getSelection()) value = 2;

                options.put("ADVOPTS_EXTERNALSECURITY", new Integer(value));

                if (db2Version.getVersion() >= 7)
                {
                    if (btnDSNTJSPP.getSelection())
                    {
                        String buildSchema = Utility.getIdentifierPart(cBuildName.getText(), 0);
                        String buildName = Utility.getIdentifierPart(cBuildName.getText(), 1);
                        if (buildSchema == null)
                            buildSchema = "";

                        if (buildName == null)
                            buildName = "";

                        options.put("ADVOPTS_BUILDER", buildName);
                        options.put("ADVOPTS_BUILDSCHEMA", buildSchema);
                    }

                }
                else
                {
                    options.put("ADVOPTS_BUILDER", cBuildName.getText());
                }

                // From version 7, compile and bind options go to the ...J keys with DSNTJSPP and
                // to the ...JU keys without it; before version 7 only the ...J keys are used.
                if (db2Version.getVersion() >= 7)
                {
                    if (btnDSNTJSPP.getSelection())
                    {
                        options.put("ADVOPTS_COMPENVJ", dtfCompileOpts.getText());
                    }
                    else
                    {
                        options.put("ADVOPTS_COMPENVJU", dtfCompileOpts.getText());
                    }
                }
                else
                {
                    options.put("ADVOPTS_COMPENVJ", dtfCompileOpts.getText());
                }

                String[] bindOptsSQL = Utility.createBindParts(dtfBindOpts.getText(), txtCollID.getText());

                if (db2Version.getVersion() >= 7)
                {
                    if (btnDSNTJSPP.getSelection())
                    {
                        options.put("ADVOPTS_BINDENVJ", bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
                    }
                    else
                    {
                        options.put("ADVOPTS_BINDENVJU", bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
                    }
                }
                else
                {
                    options.put("ADVOPTS_BINDENVJ", bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
                }

                // SQLJ translator class and path are kept on the page rather than in the table,
                // for either platform.
                options.put("ADVOPTS_VERBOSE", new Boolean(btnVerbose.getSelection()));

                if (hasSQLJ)
                {
                    sqljTranslatorClassname = txtSqljClass.getText();
                    sqljTranslatorPath = txtSqljLocation.getText();
                }
            }
            // ========================================================================
        }
        else
        {
            // =================== Cloudscape
            if (Utility.isIBMCloudscape(conInfo))
            {
                if (language.equalsIgnoreCase("Java"))
                {
                }
            }
        }

    }


}
