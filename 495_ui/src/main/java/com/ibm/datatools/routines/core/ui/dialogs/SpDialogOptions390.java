/*
 * Builds the modal dialog that edits the advanced build and runtime options for routines on a z/OS
 * server, working directly on the Hashtable passed in by the caller. The constructor stores that
 * table, resolves the server version from the connection profile and sets the language mode.
 * createDialogArea reads each option to fill widgets, and which widgets exist depends on language,
 * the native flag and the server version. okPressed writes widget values back under the matching
 * keys before closing. The listener methods keep compile and runtime text in step on the debug
 * options, and swap field contents when the DSNTJSPP checkbox is toggled.
 */
package com.ibm.datatools.routines.core.ui.dialogs;

import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.dbservices.util.DbUtil;

import java.sql.Connection;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Advanced options dialog for building routines on DB2 for z/OS.
 */
public class SpDialogOptions390 extends TrayDialog implements SelectionListener, FocusListener, ModifyListener
{
    //hold the values of the options set by the user
    protected Hashtable advOptions;
    /**
     * Raw language string. updateLanguage compares it with "Java" case-sensitively, and
     * addBuildUtilityNames compares it ignoring case.
     */
    protected String language;
    /**
     * When false, the root package row is hidden and okPressed never stores ADVOPTS_ROOTPKG.
     */
    protected boolean isStatic;
    protected DialogTextField dtfTest;
    /**
     * The tab folder and both tab items are created only for non-native routines; the native
     * layout puts its widgets straight on the dialog area.
     */
    protected TabFolder tabFolder;
    protected TabItem buildItem;
    protected TabItem spItem;
    
    protected Label lBuildItemDescr;
    protected Label lSpItemDescr;
    protected Label lBuildItemEmpty;
    protected Label lSpItemEmpty;
    protected Label lRuntime;
    protected Label lWLMEnviron;
    protected Label lDSNTJSPP;
    
    protected Group gSecurity;
    protected Group gDSNTJSPP;
    /**
     * Created only for non-native SQL routines, and read back in okPressed only on that path.
     */
    protected Button bResident;
    protected Button bDB2;
    protected Button bUser;
    protected Button bDefiner;
    /**
     * Created only for non-native Java routines on a z/OS server at version 8 or lower; every
     * later read of it sits behind the same version check.
     */
    protected Button bDSNTJSPP;
    protected Button bVerbose;
    /**
     * Created only for non-native SQL routines. It is null for Java, and modifyText checks for
     * that before rewriting it.
     */
    protected DialogTextField dtfRuntime1;
    /**
     * Limited to 18 characters in both layouts. Its source key depends on language and on the
     * DSNTJSPP checkbox.
     */
    protected Text tWLMEnviron;
    
    protected Label lBuildName;
    protected Label lBuildOwner;
    protected Label lProcOpts;
    protected Label lPreCompileOpts;
    protected Label lCompileOpts;
    protected Label lBindOpts;
    protected Label lRootPkg;
    protected Label lblASU;
    
    protected Text tBuildOwner;
    protected Text tProcOpts;
    protected Text txtASU;
    protected DialogTextField dtfPreCompileOpts;
    protected DialogTextField dtfCompileOpts;
    protected DialogTextField dtfBindOpts;
    
    protected Label lHpjCompileOpts;
    protected Label lPreLinkOpts;
    protected Label lLinkOpts;
    
    protected DialogTextField dtfHpjCompileOpts;
    protected DialogTextField dtfPreLinkOpts;
    protected DialogTextField dtfLinkOpts;
    protected DialogTextField dtfProcOpts;
    
    /**
     * Builder name combo, filled from the stored default and then from the names the server
     * reports.
     */
    protected Combo cBuildName;
    
    /**
     * Shows the collection id as "PACKAGE(...)" in the widget background colour. focusGained sends
     * focus on to the bind options field, so the user does not type here.
     */
    protected Text tBindOpts;
    /**
     * Root package name; its length limit and visibility depend on the server version, isStatic
     * and the DSNTJSPP checkbox.
     */
    protected Text tRootPkg;
    
    protected Composite compSP;
    protected Composite compBuild;
    
    /**
     * Language modes stored in optsLang; updateLanguage maps "Java" to the Java mode and every
     * other string to SQL.
     */
    protected static final int OPTS390_LANG_SQL = 0;
    protected static final int OPTS390_LANG_JAVA = 1;
    
    protected int optsLang = OPTS390_LANG_SQL; // Assume SQL until updated
    
    // is debug checkbox ticked.
    protected boolean isForDebug;
    
    // is native SQL?
    protected boolean isNative;

    //background color of the package text field.
    protected Color backgroundColor;

    /**
     * Profile whose connection supplies build utility names and whose shared DB2Version drives the
     * version checks.
     */
    protected IConnectionProfile profile;
    
    protected DB2Version version;

    /**
     * Unwraps the connection info to its profile and delegates. A null connectionInfo passes a
     * null profile on to DB2Version.getSharedInstance.
     */
    public SpDialogOptions390( Control parentControl, Hashtable advOptions,
            ConnectionInfo connectionInfo, String language, boolean isStatic, boolean isNative )
    {
        this( parentControl, advOptions,
                connectionInfo == null ? null : connectionInfo.getConnectionProfile(), language, isStatic, isNative );
    }

    /**
     * Preconditions: language must be non-null, because updateLanguage calls equals on it, and
     * advOptions must hold a Boolean under ADVOPTS_DEBUG, or the unboxing below throws.
     */
    public SpDialogOptions390( Control parentControl, Hashtable advOptions,
            IConnectionProfile profile, String language, boolean isStatic, boolean isNative )
    {
        super( parentControl.getShell());
        this.advOptions = advOptions;
        this.isStatic = isStatic;
        this.isNative = isNative;
        // A system colour belongs to the display, so this dialog never disposes it; it paints the
        // package field to look like a label.
        backgroundColor = parentControl.getShell().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
        this.profile = profile;
        // The version must be set before createDialogArea runs, because nearly every widget choice
        // there asks it for the server type and release.
        this.version = DB2Version.getSharedInstance(profile);
        // Sets optsLang before any widget is created. Calling it later does not rebuild the
        // dialog.
        updateLanguage(language);
        // Initial debug state. The modify listeners may change it while the user edits, and
        // okPressed stores it back under ADVOPTS_DEBUG.
        this.isForDebug = ((Boolean)getAdvOption("ADVOPTS_DEBUG")).booleanValue();
    }
    
    /**
     * Lets the user resize the dialog; the text fields use FILL layouts, so they stretch with it.
     */
    protected boolean isResizable()
    {
        return true;
    }
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell( Shell newShell )
    {
        super.configureShell(newShell);
        // Title shown in the dialog shell.
        newShell.setText( RoutinesCoreUIMessages.SP_CREATE_OPTIONS390_TITLE );
    }
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea( Composite parent )
    {
        // Uses the parent dialog area and gives it a one-column grid. The native path later
        // replaces this with three columns.
        Composite composite = (Composite) super.createDialogArea(parent);
        GridLayout gridLayout = new GridLayout();
        composite.setLayout(gridLayout);
        
        GridData gridData = new GridData(GridData.FILL_BOTH);
     
        // Non-native routines get two tabs, routine options and build options; native procedures
        // get one flat form with the WLM environment, procedural options and build owner.
        if(!isNative)//routine 
        {
        	tabFolder = new TabFolder(composite, SWT.NONE);
            tabFolder.setLayoutData(gridData);        
            // spItem is created before buildItem, so it sits at index 0, which the later
            // setSelection(0) opens first.
            spItem = new TabItem(tabFolder, SWT.NONE);
            buildItem = new TabItem(tabFolder, SWT.NONE);
            spItem.setText(RoutinesCoreUIMessages.SP_CREATE_SP_OPTIONS);
            buildItem.setText(RoutinesCoreUIMessages.PREF_BUILD_OPTIONS_TITLE);
            
            GridData gdSp01;
            GridData gdSp02;
            
            // Three columns: a label in one and its field spanning two, or a control spanning all
            // three.
            compSP = new Composite(tabFolder, SWT.NONE);
            GridLayout gl1 = new GridLayout();
            gl1.numColumns = 3;
            compSP.setLayout(gl1);

            gdSp01 = new GridData();
            gdSp01.horizontalSpan = 3;
            lSpItemDescr = new Label(compSP, SWT.WRAP);
            lSpItemDescr.setText(RoutinesCoreUIMessages.SP_CREATE_OPTIONS_BUILD_EXPL);
            lSpItemDescr.setLayoutData(gdSp01);
            
            gdSp02 = new GridData();
            gdSp02.horizontalSpan = 3;
            lSpItemEmpty = new Label(compSP, SWT.NONE);
            lSpItemEmpty.setLayoutData(gdSp02);
            
          //this is WLM Runtime options.
            if (optsLang == OPTS390_LANG_SQL && !isNative )
            {
                GridData gdSp03;
                GridData gdSp04;
                
                gdSp03 = new GridData();
                String labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_RUNTIME_MN;
                lRuntime = new Label(compSP, SWT.NONE);
                lRuntime.setText(labelName);
                lRuntime.setLayoutData(gdSp03);
                
                gdSp04 = new GridData();
                gdSp04.horizontalAlignment = GridData.FILL;
                gdSp04.grabExcessHorizontalSpace = true;
                gdSp04.horizontalSpan = 2;
                // In debug mode the field shows ADVOPTS_RUNTIMETEST, otherwise ADVOPTS_RUNTIME.
                // okPressed picks the key by isForDebug at OK time, which may have changed since,
                // so the text can be saved under the other key.
                dtfRuntime1 = new DialogTextField(compSP, SWT.BORDER, RoutinesCoreUIMessages.SP_CREATE_OPTIONS_RUNTIME, null); 
                if(isForDebug)
                    dtfRuntime1.setText((String)getAdvOption("ADVOPTS_RUNTIMETEST"));
                else
                    dtfRuntime1.setText((String)getAdvOption("ADVOPTS_RUNTIME"));
                dtfRuntime1.setButtonToolTipText(RoutinesCoreUIMessages.TT_SP_ZOPTIONS_BTNRUNTIME1);
                dtfRuntime1.setLayoutData(gdSp04);
                dtfRuntime1.getTextWidget().setTextLimit(255);
                // Added after the initial setText, so filling the field does not fire modifyText;
                // later edits resync the compile options' debug setting.
                dtfRuntime1.addModifyListener(this);
                
                // Always true inside this branch, which already requires SQL mode.
                lRuntime.setVisible(optsLang == OPTS390_LANG_SQL);
                dtfRuntime1.setVisible(optsLang == OPTS390_LANG_SQL);
            }
            else if (language.equals("Java") && version.isDB390()
                    && version.isAtMost(8))
            {
                GridLayout gl4;
                GridData gdSp13;
                
                GridData gdSp14 = new GridData(GridData.FILL_HORIZONTAL);
                gdSp14.horizontalSpan = 3;
                gl4 = new GridLayout();
                gl4.makeColumnsEqualWidth = true;
                gl4.numColumns = 1;
                gDSNTJSPP = new Group(compSP, SWT.NONE);
                gDSNTJSPP.setLayoutData(gdSp14);
                gDSNTJSPP.setLayout(gl4);
                
                // Warning about the limitations of building with DSNTJSPP.
                gdSp14 = new GridData(GridData.FILL_HORIZONTAL);
                lDSNTJSPP = new Label(gDSNTJSPP, SWT.WRAP);
                lDSNTJSPP.setText(RoutinesCoreUIMessages.SP_CREATE_OPTIONS_BUILD_USING_DSNTJSPP_DESC);
                // A 300 dialog-unit width hint makes the wrapping label break into lines instead
                // of widening the dialog to one long row.
                gdSp14.widthHint = convertHorizontalDLUsToPixels(300);
                lDSNTJSPP.setLayoutData(gdSp14);
                
                gdSp13 = new GridData(GridData.FILL_HORIZONTAL);
                gdSp13.horizontalAlignment = GridData.FILL;
                String labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_BUILD_USING_DSNTJSPP;
                bDSNTJSPP = new Button(gDSNTJSPP, SWT.CHECK);
                bDSNTJSPP.setText(labelName);
                // A missing ADVOPTS_DSNTJSPP entry counts as unchecked; a present entry must be a
                // Boolean.
                boolean status = false;
                if (getAdvOption("ADVOPTS_DSNTJSPP") != null)
                    status = ((Boolean) getAdvOption("ADVOPTS_DSNTJSPP")).booleanValue();
                bDSNTJSPP.setSelection(status);
                bDSNTJSPP.setLayoutData(gdSp13);
                // Toggling the checkbox reaches widgetSelected, which swaps the WLM, compile and
                // bind fields between their two key sets.
                bDSNTJSPP.addSelectionListener(this);
            }
            
            GridData gdSp06;
            GridData gdSp07;
            GridData gdASU;
            GridData gdLASU;
            
            gdSp06 = new GridData();
            String labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_WLMENVIRONMENT_MN;
            lWLMEnviron = new Label(compSP, SWT.NONE);
            lWLMEnviron.setText(labelName);
            lWLMEnviron.setLayoutData(gdSp06);
            
            gdSp07 = new GridData(GridData.FILL_HORIZONTAL);
            gdSp07.horizontalSpan = 2;
            // Java reads ADVOPTS_WLMENVJU unless the DSNTJSPP checkbox exists and is checked, in
            // which case it reads ADVOPTS_WLMENVJ. SQL always reads ADVOPTS_WLMENVJ.
            tWLMEnviron = new Text(compSP, SWT.SINGLE | SWT.BORDER);
            if (optsLang == OPTS390_LANG_JAVA)
            {
                if (version.isDB390() && version.isAtMost(8))
                {
                    // The checkbox exists here because the same version check created it in the
                    // Java branch above.
                    if (!bDSNTJSPP.getSelection())
                        tWLMEnviron.setText((String) getAdvOption("ADVOPTS_WLMENVJU"));
                    else
                        tWLMEnviron.setText((String) getAdvOption("ADVOPTS_WLMENVJ"));
                }
                else
                    tWLMEnviron.setText((String) getAdvOption("ADVOPTS_WLMENVJU"));
            }
            else
            {
                tWLMEnviron.setText((String) getAdvOption("ADVOPTS_WLMENVJ")); 
            }
            tWLMEnviron.setTextLimit(18);
            tWLMEnviron.setLayoutData(gdSp07);
            
            //ASUTIMELIMIT
            gdLASU = new GridData();          
            lblASU = new Label(compSP, SWT.NONE);
            labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_ASUTIME_LIMIT_MN;
            lblASU.setText(labelName);
            lblASU.setLayoutData(gdLASU);
            
            gdASU = new GridData(GridData.FILL_HORIZONTAL); 
            gdASU.horizontalSpan = 2;
            txtASU = new Text(compSP,  SWT.SINGLE | SWT.BORDER);
            // Requires an Integer under ADVOPTS_ASUTIMELIMIT; a missing value throws
            // NullPointerException on toString.
            txtASU.setText(((Integer)getAdvOption("ADVOPTS_ASUTIMELIMIT")).toString());
            txtASU.setLayoutData(gdASU);
            
            //Stay Resident on zOS checkbox
            if (optsLang == OPTS390_LANG_SQL && !isNative)
            {
                GridData gdSp08;
                gdSp08 = new GridData(GridData.FILL_HORIZONTAL);
                gdSp08.horizontalSpan = 3;
                gdSp08.horizontalAlignment = GridData.FILL;
                labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_STAY_RESIDENT;
                bResident = new Button(compSP, SWT.CHECK);
                bResident.setText(labelName);
                // Requires a Boolean under ADVOPTS_STAYRESIDENT.
                bResident.setSelection(((Boolean)getAdvOption("ADVOPTS_STAYRESIDENT")).booleanValue());
                bResident.setLayoutData(gdSp08);
            }
            
            //external security
            if(!isNative)//routine
            {
            	GridData gdSp09;
            	GridData gdSp10;
            	GridData gdSp11;
            	GridData gdSp12;   
            	
                // Three radio buttons in one Group form a single exclusive choice, shown in three
                // equal-width columns.
                gdSp09 = new GridData(GridData.FILL_HORIZONTAL);
                gdSp09.horizontalSpan = 3;
                labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_EXTERNAL_SECURITY;
                GridLayout gl2 = new GridLayout();
                gl2.makeColumnsEqualWidth = true;
                gl2.numColumns = 3;
                gSecurity = new Group(compSP, SWT.NONE);
                gSecurity.setText(labelName);
                gSecurity.setLayoutData(gdSp09);
                gSecurity.setLayout(gl2);
                
                gdSp10 = new GridData();
                bDB2 = new Button(gSecurity, SWT.RADIO);
                bDB2.setText(RoutinesCoreUIMessages.SP_CREATE_OPTIONS_RDB2);
                bDB2.setLayoutData(gdSp10);
                
                gdSp11 = new GridData();
                bUser = new Button(gSecurity, SWT.RADIO);
                bUser.setText(RoutinesCoreUIMessages.SP_CREATE_OPTIONS_RUSER);
                bUser.setLayoutData(gdSp11);
                
                gdSp12 = new GridData();
                bDefiner = new Button(gSecurity, SWT.RADIO);
                bDefiner.setText(RoutinesCoreUIMessages.SP_CREATE_OPTIONS_RDEFINER);
                bDefiner.setLayoutData(gdSp12);
                
                // Maps 0 to DB2, 1 to user and 2 to definer. Any other stored value, for example
                // 3, leaves all three unselected, and getExternalSecurity then reports 0.
                setExternalSecurity(((Integer) getAdvOption("ADVOPTS_EXTERNALSECURITY"))
                        .intValue());
            } 
            spItem.setControl(compSP);
            
            //this is building options
            GridData gdBuild01;
            GridData gdBuild02;
            // Four columns: label in one, field across three. The bind row splits the three into
            // the package display (one) and the options field (two).
            compBuild = new Composite(tabFolder, SWT.NONE);
            // The same context help id is set on the shell in both layouts.
            PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(), "com.ibm.datatools.routines.core.ui.infopop.sp_zoptions");
            GridLayout gl3 = new GridLayout();
            gl3.numColumns = 4;
            compBuild.setLayout(gl3);
            
            // Groups as (non-native SQL) or (Java on anything other than z/OS 9 or later). For
            // example, Java on z/OS 8 gets the builder combo, but Java on z/OS 9 does not, and
            // cBuildName stays null.
            if(!isNative&&optsLang == OPTS390_LANG_SQL || !( version.isDB390() && version.isAtLeast(9) ) && optsLang == OPTS390_LANG_JAVA)
            {
                gdBuild01 = new GridData();
                gdBuild01.horizontalSpan = 4;
                lBuildItemDescr = new Label(compBuild, SWT.WRAP);
                lBuildItemDescr.setText(RoutinesCoreUIMessages.SP_CREATE_OPTIONS_BUILD_EXPL);
                lBuildItemDescr.setLayoutData(gdBuild01);
                
                gdBuild02 = new GridData();
                gdBuild02.horizontalSpan = 4;
                lBuildItemEmpty = new Label(compBuild, SWT.NONE);
                lBuildItemEmpty.setLayoutData(gdBuild02);
                
                GridData gdBuild03;
                GridData gdBuild04;
                
                gdBuild03 = new GridData();
                gdBuild03.horizontalSpan = 1;
                labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_BUILDER_MN;
                lBuildName = new Label(compBuild, SWT.NONE);
                lBuildName.setText(labelName);
                lBuildName.setLayoutData(gdBuild03);
    
                Vector buildnms = null;
                if (buildnms == null)
                {
                    buildnms = new Vector();
                }
                
                gdBuild04 = new GridData(GridData.FILL_HORIZONTAL);
                gdBuild04.horizontalSpan = 3;
                cBuildName = new Combo(compBuild, SWT.DROP_DOWN);
                cBuildName.setLayoutData(gdBuild04);
                for (int i = 0; i < buildnms.size(); i++)
                {
                    cBuildName.add((String) buildnms.get(i));
                }
    
                // The stored default builder name is not in the list, so it is inserted at index 0
                // and selected. A null default adds nothing.
                String defaultBldNme = (String) getAdvOption("ADVOPTS_BUILDER");
                if(defaultBldNme != null)
                {
	                if (!buildnms.contains(defaultBldNme))
	                {
	                    cBuildName.add(defaultBldNme, 0);
	                    cBuildName.select(0);
	                }
	                else
	                {
	                    cBuildName.select(buildnms.indexOf(defaultBldNme));
	                }
                }
            
           	// Runs after the default is added, so a server name equal to the default is skipped by
           	// addUniqueBuildName rather than listed twice.
           	addBuildUtilityNames();
            }
            
          //this is procedural options
            if (optsLang == OPTS390_LANG_SQL && isNative)
            {
                GridData gdBuild19;
                GridData gdBuild20;
                                
                gdBuild19 = new GridData();
                gdBuild19.horizontalSpan = 1;
                labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_PROC_MN;
                lProcOpts = new Label(compBuild, SWT.NONE);
                lProcOpts.setText(labelName);
                lProcOpts.setLayoutData(gdBuild19);
                
                gdBuild20 = new GridData();
                gdBuild20.horizontalSpan = 3;
                gdBuild20.grabExcessHorizontalSpace = true;
                gdBuild20.horizontalAlignment = GridData.FILL;
                tProcOpts = new Text(compBuild, SWT.SINGLE | SWT.BORDER);
                tProcOpts.setLayoutData(gdBuild20);
                tProcOpts.setText((String) getAdvOption("ADVOPTS_BINDENVJ"));
            }
            
            // Build owner row for SQL on z/OS servers where isAtLeast(8, -1, 5) holds. The value
            // comes from ADVOPTS_BUILDOWNER.
            if(optsLang == OPTS390_LANG_SQL && version.isDB390() && version.isAtLeast(8, -1, 5))
            {
                GridData gdBuild19;
                GridData gdBuild20;
                                
                gdBuild19 = new GridData();
                gdBuild19.horizontalSpan = 1;
                labelName = RoutinesCoreUIMessages.SP_PROP_BUILDOWNER_MN;
                lBuildOwner = new Label(compBuild, SWT.NONE);
                lBuildOwner.setText(labelName);
                lBuildOwner.setLayoutData(gdBuild19);
                
                gdBuild20 = new GridData();
                gdBuild20.horizontalSpan = 3;
                gdBuild20.grabExcessHorizontalSpace = true;
                gdBuild20.horizontalAlignment = GridData.FILL;
                tBuildOwner = new Text(compBuild, SWT.SINGLE | SWT.BORDER);
                // The limit is 128 characters.
                if(version.isDB390() && version.isAtLeast(8, -1, 5))
                    tBuildOwner.setTextLimit(128);
                else
                    tBuildOwner.setTextLimit(8);
                tBuildOwner.setLayoutData(gdBuild20);
                // Text.setText rejects null, so ADVOPTS_BUILDOWNER must be present whenever this
                // row is built.
                tBuildOwner.setText((String)getAdvOption("ADVOPTS_BUILDOWNER"));
            }
            
            // Precompile options exist only for non-native SQL routines. okPressed writes them
            // back under ADVOPTS_PRECOMPILE.
            if (optsLang == OPTS390_LANG_SQL && !isNative)
            {
                GridData gdBuild05;
                GridData gdBuild06;
                
                gdBuild05 = new GridData();
                gdBuild05.horizontalSpan = 1;
                labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_PRECOMPILE_MN;
                lPreCompileOpts = new Label(compBuild, SWT.NONE);
                lPreCompileOpts.setText(labelName);
                lPreCompileOpts.setLayoutData(gdBuild05);
                
                gdBuild06 = new GridData(GridData.FILL_HORIZONTAL);
                gdBuild06.horizontalSpan = 3;
                dtfPreCompileOpts = new DialogTextField(compBuild, SWT.BORDER, RoutinesCoreUIMessages.SP_CREATE_OPTIONS_PRECOMPILE, null);
                dtfPreCompileOpts.setLayoutData(gdBuild06);
                dtfPreCompileOpts.setText((String) getAdvOption("ADVOPTS_PRECOMPILE"));
                dtfPreCompileOpts.setButtonToolTipText(RoutinesCoreUIMessages.TT_SP_ZOPTIONS_BTNPRECOMPOPTS);
                dtfPreCompileOpts.getTextWidget().setTextLimit(255);
                
                // Always true here, because the enclosing check already requires SQL.
                boolean showit = (optsLang == OPTS390_LANG_SQL);
                lPreCompileOpts.setVisible(showit);
                dtfPreCompileOpts.setVisible(showit);
            }
            
            // Every non-native routine gets a compile options field. Its text is set further down,
            // after the language and DSNTJSPP checks.
            if (!isNative)
            {
            	GridData gdBuild07;
                GridData gdBuild08;  
            	labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_COMPILE_MN;
                gdBuild07 = new GridData();
                gdBuild07.horizontalSpan = 1;
                lCompileOpts = new Label(compBuild, SWT.NONE);
                lCompileOpts.setText(labelName);
                lCompileOpts.setLayoutData(gdBuild07);
                
                gdBuild08 = new GridData(GridData.FILL_HORIZONTAL);
                gdBuild08.horizontalSpan = 3;
                gdBuild08.grabExcessHorizontalSpace = true;
                // A width hint of 1, together with grab and fill, lets the field take the space
                // the grid offers without long option text widening the dialog.
                gdBuild08.widthHint = 1;
                dtfCompileOpts = new DialogTextField(compBuild, SWT.BORDER, RoutinesCoreUIMessages.SP_CREATE_OPTIONS_COMPILE, null);
                dtfCompileOpts.setButtonToolTipText(RoutinesCoreUIMessages.TT_SP_ZOPTIONS_BTNCOMPOPTS1);
                dtfCompileOpts.setLayoutData(gdBuild08);
                dtfCompileOpts.getTextWidget().setTextLimit(255);
                // Registered before the text is set, so filling it fires modifyText. That may
                // change isForDebug and, for SQL, rewrite the runtime field; setForDebug at the
                // end restores the flag from the stored option.
                dtfCompileOpts.addModifyListener(this);
            }
            
            // Java reads ADVOPTS_COMPENVJU only while DSNTJSPP is unchecked on version 8 or lower,
            // and ADVOPTS_COMPENVJ otherwise, including on servers above version 8. okPressed also
            // writes the text back to ADVOPTS_COMPENVJ in that case.
            if(optsLang == OPTS390_LANG_JAVA)
            {
                if (version.isDB390() && version.isAtMost(8))
                {   
                    if (!bDSNTJSPP.getSelection())
                        dtfCompileOpts.setText((String) getAdvOption("ADVOPTS_COMPENVJU"));
                    else 
                        dtfCompileOpts.setText((String) getAdvOption("ADVOPTS_COMPENVJ"));
                }
                else
                {
                    dtfCompileOpts.setText((String) getAdvOption("ADVOPTS_COMPENVJ"));
                }
            }
            else if (!isNative)
            {
                // Non-native SQL keeps its compile options under ADVOPTS_COMPILETEST, the key
                // okPressed writes them back to.
                dtfCompileOpts.setText((String) getAdvOption("ADVOPTS_COMPILETEST"));
            }            
            if (optsLang == OPTS390_LANG_SQL && !isNative)
            {
                labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_PRELINK_MN;
                GridData gdBuild15;
                GridData gdBuild16;
                                
                gdBuild15 = new GridData();
                gdBuild15.horizontalSpan = 1;
                lPreLinkOpts = new Label(compBuild, SWT.NONE);
                lPreLinkOpts.setText(labelName);
                lPreLinkOpts.setLayoutData(gdBuild15);    
                
                gdBuild16 = new GridData(GridData.FILL_HORIZONTAL);
                gdBuild16.horizontalSpan = 3;
                dtfPreLinkOpts = new DialogTextField(compBuild, SWT.BORDER, RoutinesCoreUIMessages.SP_CREATE_OPTIONS_PRELINK, null);
                // Read from ADVOPTS_ADVOPTS_PRELINK, the same key okPressed writes the prelink
                // text to.
                dtfPreLinkOpts.setText((String) getAdvOption("ADVOPTS_ADVOPTS_PRELINK"));
                dtfPreLinkOpts.setButtonToolTipText(RoutinesCoreUIMessages.TT_SP_ZOPTIONS_BTNPRELINKOPTS);
                dtfPreLinkOpts.setLayoutData(gdBuild16);
                dtfPreLinkOpts.getTextWidget().setTextLimit(255);
                
                lPreLinkOpts.setVisible(optsLang == OPTS390_LANG_SQL);
                dtfPreLinkOpts.setVisible(optsLang == OPTS390_LANG_SQL);
            }
            
            if (optsLang == OPTS390_LANG_SQL && !isNative)
            {
                labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_LINK_MN;
                GridData gdBuild17;
                GridData gdBuild18;
                
                gdBuild17 = new GridData();
                gdBuild17.horizontalSpan = 1;
                lLinkOpts = new Label(compBuild, SWT.NONE);
                lLinkOpts.setText(labelName);
                lLinkOpts.setLayoutData(gdBuild17);
                
                gdBuild18 = new GridData(GridData.FILL_HORIZONTAL);
                gdBuild18.horizontalSpan = 3;
                dtfLinkOpts = new DialogTextField(compBuild, SWT.BORDER, RoutinesCoreUIMessages.SP_CREATE_OPTIONS_LINK, null);
                // Link options are stored under ADVOPTS_LINK for SQL routines only.
                dtfLinkOpts.setText((String) getAdvOption("ADVOPTS_LINK"));
                dtfLinkOpts.setButtonToolTipText(RoutinesCoreUIMessages.TT_SP_ZOPTIONS_BTNLINKOPTS);
                dtfLinkOpts.setLayoutData(gdBuild18);
                dtfLinkOpts.getTextWidget().setTextLimit(255);
                
                lLinkOpts.setVisible(optsLang == OPTS390_LANG_SQL);
                dtfLinkOpts.setVisible(optsLang == OPTS390_LANG_SQL);
            }
            if(!isNative)
            {
                labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_BIND_MN;
                GridData gdBuild10;
                GridData gdBuild11; 
                GridData gdBuild12;
                gdBuild10 = new GridData();
                gdBuild10.horizontalSpan = 1;
                lBindOpts = new Label(compBuild, SWT.NONE);
                lBindOpts.setText(labelName);
                lBindOpts.setLayoutData(gdBuild10);
                
                gdBuild11 = new GridData();
                gdBuild11.horizontalSpan = 1;
                tBindOpts = new Text(compBuild, SWT.SINGLE|SWT.BORDER);
                // The widget background colour makes this field look like a label rather than an
                // editable box.
                tBindOpts.setBackground(backgroundColor);
                tBindOpts.setLayoutData(gdBuild11);
                // focusGained passes focus on to the bind options text, so clicking or tabbing
                // here lands in the editable field.
                tBindOpts.addFocusListener(this);
                // Fills the package display and also writes the same collection id back into the
                // table, so the table is touched even if the dialog is later cancelled.
                setPackage((String)getAdvOption("ADVOPTS_COLLECTIONID"));
                
                gdBuild12 = new GridData(GridData.FILL_HORIZONTAL);
                gdBuild12.horizontalSpan = 2;
                dtfBindOpts = new DialogTextField(compBuild, SWT.BORDER, RoutinesCoreUIMessages.SP_CREATE_OPTIONS_BIND, null);
                dtfBindOpts.setButtonToolTipText(RoutinesCoreUIMessages.TT_SP_ZOPTIONS_BTNBINDOPTS);
                // Bind options allow up to 1024 characters, longer than the 255 used by the other
                // option fields.
                dtfBindOpts.getTextWidget().setTextLimit(1024);
                dtfBindOpts.setLayoutData(gdBuild12);
                dtfBindOpts.getTextWidget().setTextLimit(1024);
                
                // Java reads ADVOPTS_BINDENVJ only when DSNTJSPP is checked on version 8 or lower,
                // and ADVOPTS_BINDENVJU otherwise. SQL always reads ADVOPTS_BINDENVJ.
                if (optsLang == OPTS390_LANG_JAVA)
                {
                    if (version.isDB390() && version.isAtMost(8))
                    {
                        if(!bDSNTJSPP.getSelection())
                            dtfBindOpts.setText((String) getAdvOption("ADVOPTS_BINDENVJU"));
                        else
                            dtfBindOpts.setText((String) getAdvOption("ADVOPTS_BINDENVJ"));
                    }
                    else
                        dtfBindOpts.setText((String) getAdvOption("ADVOPTS_BINDENVJU"));
                }
                else
                {
                    dtfBindOpts.setText((String) getAdvOption("ADVOPTS_BINDENVJ"));
                }
            }
                                
             	// The root package row is built for every non-native routine; only its visibility
             	// changes with isStatic and the DSNTJSPP checkbox.
             	GridData gdBuild21;
                GridData gdBuild22;
                 
                gdBuild21 = new GridData();
                gdBuild21.horizontalSpan = 1;
                lRootPkg = new Label(compBuild, SWT.NONE);
                lRootPkg.setText(RoutinesCoreUIMessages.SP_CREATE_OPTIONS_390_ROOTPACKAGE);
                lRootPkg.setLayoutData(gdBuild21);
                
                gdBuild22 = new GridData();
                gdBuild22.horizontalSpan = 3;
                gdBuild22.horizontalAlignment = GridData.FILL;
                tRootPkg = new Text(compBuild, SWT.SINGLE | SWT.BORDER);
                // Servers passing isAtLeast(8, -1, 5) allow 127 characters; older ones allow 7.
                if(version.isDB390() && version.isAtLeast(8, -1, 5))
                    tRootPkg.setTextLimit(127);
                else
                    tRootPkg.setTextLimit(7);
                tRootPkg.setLayoutData(gdBuild22);
                // With no stored root package, a generated name from DbUtil.getNewShortName fills
                // the field. It is saved only when okPressed stores ADVOPTS_ROOTPKG.
                String value = (String)getAdvOption("ADVOPTS_ROOTPKG");
                if( value == null)
                 value = DbUtil.getNewShortName();
                tRootPkg.setText(value);
               
                // Hidden when the routine is not static, and also for static Java on version 8 or
                // lower while DSNTJSPP is checked. setDSNTJSPP applies the same rule again after
                // each toggle.
                if(isStatic)
                {
                    if (optsLang == OPTS390_LANG_JAVA)
                    {
                        if(version.isDB390() && version.isAtMost(8))
                        {
                            if(bDSNTJSPP.getSelection())
                            {
                                lRootPkg.setVisible(false);
                                tRootPkg.setVisible(false);
                            }
                        }
                    }
                }
                else
                {
                    lRootPkg.setVisible(false);
                    tRootPkg.setVisible(false);
                }
                
                // The verbose checkbox exists only for Java on version 8 or lower and requires a
                // Boolean under ADVOPTS_VERBOSE.
                if (language.equals("Java") && version.isDB390() && version.isAtMost(8))
                {
                    GridData gdBuild23;
                    gdBuild23 = new GridData(GridData.FILL_HORIZONTAL);
                    gdBuild23.horizontalSpan = 3;
                    gdBuild23.horizontalAlignment = GridData.FILL;
                    bVerbose = new Button(compBuild, SWT.CHECK);
                    bVerbose.setText(RoutinesCoreUIMessages.SP_CREATE_OPTIONS_VERBOSE_MN);
                    bVerbose.setSelection(((Boolean)getAdvOption("ADVOPTS_VERBOSE")).booleanValue());
                    bVerbose.setLayoutData(gdBuild23);
                    bVerbose.addSelectionListener(this);
                	
                    // Visible only while DSNTJSPP is checked. setDSNTJSPP repeats this whenever
                    // the checkbox is toggled.
                    if(version.isDB390() && version.isAtMost(8))
                    {
                        if(bDSNTJSPP.getSelection())
                            bVerbose.setVisible(true);
                        else 
                            bVerbose.setVisible(false);
                        
                    }
                }
            
            buildItem.setControl(compBuild);
            // Opens the routine options tab first.
            tabFolder.setSelection(0);
            if(optsLang == OPTS390_LANG_JAVA)
            {
                // Applies the checkbox state to the builder row, root package and verbose
                // visibility in one place; widgetSelected reuses the same method.
                if(version.isDB390() && version.isAtMost(8))
                    setDSNTJSPP(bDSNTJSPP.getSelection());
            }
            
        }
        else//native procedure
        {
        	// Native procedures put every widget straight on the dialog area, with no tabs, no
        	// compile or bind fields and no external security.
        	GridData gdSp01 = new GridData();
        	gdSp01.horizontalSpan = 3;
            lSpItemDescr = new Label(composite, SWT.WRAP);
            lSpItemDescr.setText(RoutinesCoreUIMessages.SP_CREATE_OPTIONS_BUILD_EXPL);
            lSpItemDescr.setLayoutData(gdSp01);
            
            GridData gdSp02 = new GridData();
            gdSp02.horizontalSpan = 3;
            lSpItemEmpty = new Label(composite, SWT.NONE);
            lSpItemEmpty.setLayoutData(gdSp02);
         
            PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(), "com.ibm.datatools.routines.core.ui.infopop.sp_zoptions");    
            GridLayout gl1 = new GridLayout();
            gl1.numColumns = 3;
            // Replaces the one-column layout set at the start; the two labels created above each
            // span all three columns.
            composite.setLayout(gl1);
            
            GridData gdSp06;
            GridData gdSp07;
            GridData gdBuild06;
            
            gdSp06 = new GridData();
            gdSp06.horizontalSpan = 1;
            String labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_WLMENVIRONMENT_MN;
            lWLMEnviron = new Label(composite, SWT.NONE);
            lWLMEnviron.setText(labelName);
            lWLMEnviron.setLayoutData(gdSp06);
            
            gdSp07 = new GridData();
            gdSp07.grabExcessHorizontalSpace = true;
            gdSp07.horizontalAlignment = GridData.FILL;
            gdSp07.horizontalSpan = 2;
            tWLMEnviron = new Text(composite, SWT.SINGLE | SWT.BORDER);
            // Native procedures always read the WLM environment from ADVOPTS_WLMENVJ, the key
            // okPressed writes for SQL.
            tWLMEnviron.setText((String) getAdvOption("ADVOPTS_WLMENVJ"));
            tWLMEnviron.setTextLimit(18);
            tWLMEnviron.setLayoutData(gdSp07);
            
            // Without debug the WLM environment row is shown disabled. okPressed still writes its
            // unchanged text back.
            if(!isForDebug)
            {
                lWLMEnviron.setEnabled(false);
                tWLMEnviron.setEnabled(false);
            }
            
            // Procedural options share ADVOPTS_BINDENVJ with the non-native bind options, and
            // okPressed writes this field there when isNative is set.
            if(optsLang == OPTS390_LANG_SQL && isNative)
            {
                GridData gdBuild19;
                GridData gdBuild20;
                
                gdBuild19 = new GridData();
                gdBuild19.horizontalSpan = 1;
                labelName = RoutinesCoreUIMessages.SP_CREATE_OPTIONS_PROC_MN;
                lProcOpts = new Label(composite, SWT.NONE);
                lProcOpts.setText(labelName);
                lProcOpts.setLayoutData(gdBuild19);

                gdBuild06 = new GridData(GridData.FILL_HORIZONTAL);
                gdBuild06.horizontalSpan = 2;
                dtfProcOpts = new DialogTextField(composite, SWT.BORDER, RoutinesCoreUIMessages.SP_CREATE_OPTIONS_BIND, null);
                dtfProcOpts.setLayoutData(gdBuild06);
                dtfProcOpts.setText((String) getAdvOption("ADVOPTS_BINDENVJ"));
                dtfProcOpts.setButtonToolTipText(RoutinesCoreUIMessages.TT_SP_ZOPTIONS_BTNBINDOPTS2);
                dtfProcOpts.getTextWidget().setTextLimit(255);

            }
            
            // Same build owner row as in the tab layout, but spanning two of the three columns.
            if(optsLang == OPTS390_LANG_SQL && version.isDB390() && version.isAtLeast(8, -1, 5))
            {
                GridData gdBuild19;
                GridData gdBuild20;
                                
                gdBuild19 = new GridData();
                gdBuild19.horizontalSpan = 1;
                labelName = RoutinesCoreUIMessages.SP_PROP_BUILDOWNER_MN;
                lBuildOwner = new Label(composite, SWT.NONE);
                lBuildOwner.setText(labelName);
                lBuildOwner.setLayoutData(gdBuild19);
                
                gdBuild20 = new GridData();
                gdBuild20.horizontalSpan = 2;
                gdBuild20.grabExcessHorizontalSpace = true;
                gdBuild20.horizontalAlignment = GridData.FILL;
                tBuildOwner = new Text(composite, SWT.SINGLE | SWT.BORDER);
                if(version.isDB390() && version.isAtLeast(8, -1, 5))
                    tBuildOwner.setTextLimit(128);
                else
                    tBuildOwner.setTextLimit(8);
                tBuildOwner.setLayoutData(gdBuild20);
                tBuildOwner.setText((String)getAdvOption("ADVOPTS_BUILDOWNER"));
            }
           
        }
        
        // Restores isForDebug from ADVOPTS_DEBUG, undoing any change made by the modifyText calls
        // that fired while fields were being filled.
        setForDebug();
        return composite;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    public void okPressed()
    {
        // Copies widget values back into the shared table before the dialog closes. The keys
        // written depend on language, the native flag, server version and the DSNTJSPP checkbox,
        // and match the keys createDialogArea read from.
        if (!isNative)
        {	// START - ASUTIMELIMIT
            int asuTimeLimit=0;
            try {
                // new Integer does not trim, so text such as " 5" or "abc" throws
                // NumberFormatException and the previously stored limit is kept.
                asuTimeLimit = new Integer(txtASU.getText()).intValue();	
                putAdvOption("ADVOPTS_ASUTIMELIMIT", new Integer(asuTimeLimit));
            } catch(NumberFormatException e1) {
                //don't update the value
            }
            // END - ASUTIMELIMIT
            
            // START - EXTERNALSECURITY
            putAdvOption("ADVOPTS_EXTERNALSECURITY", new Integer(getExternalSecurity()));
            // END - EXTERNALSECURITY
            
        	if(version.isDB390() && version.isAtMost(8) && optsLang == OPTS390_LANG_JAVA || optsLang == OPTS390_LANG_SQL)
        		putAdvOption("ADVOPTS_BUILDER", cBuildName.getText());
        }
        
        // go through the individual options
        if (optsLang == OPTS390_LANG_SQL)
        {
            if (!isNative)
            {
                // Written back to ADVOPTS_COMPILETEST, the key this field was read from for SQL.
                putAdvOption("ADVOPTS_COMPILETEST", dtfCompileOpts
                        .getText());
                putAdvOption("ADVOPTS_ADVOPTS_PRELINK", dtfPreLinkOpts
                        .getText());
                putAdvOption("ADVOPTS_LINK", dtfLinkOpts.getText());
                putAdvOption("ADVOPTS_STAYRESIDENT", new Boolean(bResident
                        .getSelection()));
                // The runtime text goes to the debug or non-debug key according to isForDebug now.
                // Only the non-debug value is trimmed.
                if (isForDebug)
                {
                    putAdvOption("ADVOPTS_RUNTIMETEST", dtfRuntime1.getText());
                }
                else
                {
                    putAdvOption("ADVOPTS_RUNTIME", dtfRuntime1.getText().trim());
                }
                putAdvOption("ADVOPTS_PRECOMPILE", dtfPreCompileOpts
                        .getText());
            }
            // Same version check that decided whether the build owner field was created.
            if(version.isDB390() && version.isAtLeast(8, -1, 5))
            {
                putAdvOption("ADVOPTS_BUILDOWNER", tBuildOwner.getText());
            }
            
            // Both native and non-native SQL store the WLM environment under ADVOPTS_WLMENVJ.
            putAdvOption("ADVOPTS_WLMENVJ", tWLMEnviron.getText());
            // Native procedures save the procedural options field into the key the non-native bind
            // options use.
            if (!isNative)
                putAdvOption("ADVOPTS_BINDENVJ", dtfBindOpts.getText());
            else
                putAdvOption("ADVOPTS_BINDENVJ", dtfProcOpts.getText());
                
            // isForDebug has followed the TEST option in the compile and runtime fields through
            // modifyText, so the stored debug flag matches the last edit.
            putAdvOption("ADVOPTS_DEBUG", isForDebug ? Boolean.TRUE
                    : Boolean.FALSE);
        }
        else if (optsLang == OPTS390_LANG_JAVA)
        {
        	// On version 8 or lower the DSNTJSPP checkbox picks the key set: unchecked writes the
        	// JU keys and, for static routines, the trimmed root package; checked writes the J
        	// keys.
        	if(version.isDB390() && version.isAtMost(8))
        	{
        		putAdvOption("ADVOPTS_DSNTJSPP", new Boolean(bDSNTJSPP.getSelection()));
        		if ( !bDSNTJSPP.getSelection())
        		{
        			putAdvOption("ADVOPTS_WLMENVJU", tWLMEnviron.getText());
        			putAdvOption("ADVOPTS_COMPENVJU", dtfCompileOpts.getText());
        			putAdvOption("ADVOPTS_BINDENVJU", dtfBindOpts.getText());
        			if( isStatic )
        				putAdvOption("ADVOPTS_ROOTPKG", tRootPkg.getText().trim()); //include trim.
        				
            	}
            	else
            	{
            		putAdvOption("ADVOPTS_WLMENVJ", tWLMEnviron.getText());
              		putAdvOption("ADVOPTS_COMPENVJ", dtfCompileOpts.getText());
              		putAdvOption("ADVOPTS_BINDENVJ", dtfBindOpts.getText());
        		}
        	}
        	else
        	{
            	putAdvOption("ADVOPTS_WLMENVJU", tWLMEnviron.getText());
            	putAdvOption("ADVOPTS_COMPENVJU", dtfCompileOpts.getText());
            	putAdvOption("ADVOPTS_BINDENVJU", dtfBindOpts.getText());
            	if( isStatic)
            		putAdvOption("ADVOPTS_ROOTPKG", tRootPkg.getText().trim()); //include trim.
        		
        	}
        		
            // The compile text is also written to ADVOPTS_COMPENVJ, except while DSNTJSPP is
            // unchecked on z/OS version 8 or lower. The
            // Java debug flag is set only by whether -g appears in it.
            String comps = dtfCompileOpts.getText();
            // Recomputes the debug flag from the final compile text, whatever modifyText last set.
            boolean g = Utility.isFlagSet(comps, "-g");
            setForDebug(g);
            if (!(version.isDB390() && version.isAtMost(8)) || bDSNTJSPP.getSelection())
                putAdvOption("ADVOPTS_COMPENVJ", comps);
           
            putAdvOption("ADVOPTS_DEBUG", g ? Boolean.TRUE : Boolean.FALSE);
            
        }
        
        // The verbose checkbox exists only for Java on version 8 or lower; the null check covers
        // every other path.
        if (bVerbose!=null&&(!bVerbose.isDisposed())&& version.isDB390() && version.isAtMost(8))
            putAdvOption("ADVOPTS_VERBOSE", new Boolean(bVerbose.getSelection()));
        
        // Must come last: the parent closes the dialog and disposes the widgets read above.
        super.okPressed();
    }
    
    
    /**
     * Adds build utility names reported by the server to the builder combo. It does nothing when
     * the connection cannot be re-established, when no connection info is found, or when the query
     * fails or returns an empty list.
     */
    protected void addBuildUtilityNames()
    {
        Connection con = null;
        boolean connectionEstablished = ConnectionProfileUIUtility.reestablishConnection(profile, false, false);
        if(connectionEstablished)
        {
            Vector buildnms = null;
            ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile);
            if (conInfo != null)
            {                
                try
                {
                    // Uses the profile's shared connection and does not close it here.
                    con = conInfo.getSharedConnection();
                    // Java asks for Java build utility names; other languages pass 7 for servers
                    // at version 7 or later and 6 for older ones.
                    if(language.equalsIgnoreCase("Java"))
                    {
                        buildnms = DbUtil.getJavaBuildUtilityNames(con);
                    }
                    else
                    {
                        if(version.isAtLeast(7))
                              buildnms = DbUtil.getBuildUtilityNames(con, 7);
                        else
                              buildnms = DbUtil.getBuildUtilityNames(con, 6);
                    }
    
                }
                catch (Exception e)
                {
                    // Errors go to ConService.checkException and Utility.formatMsg. buildnms stays
                    // null, so the method returns without adding names.
                    ConService.checkException(e, conInfo, con);
                    Utility.formatMsg(e);
                }
            }
            if (buildnms == null || buildnms.size() == 0)
                return;
    
            // Each name is inserted at index 0, so the order reverses: server names A then B end
            // up as B, A, followed by the default entry.
            for (int ii = 0; ii < buildnms.size(); ii++)
            {
                String item = (String) buildnms.elementAt(ii);
                addUniqueBuildName(item);
            }
        }
    }


    /**
     * Inserts a non-empty name at the top of the builder combo unless an exactly equal entry,
     * case-sensitive, is already there. It does nothing when the combo was never created.
     */
    public void addUniqueBuildName(String item) 
    {
        if (item != null && item.length() != 0)
        {
            boolean found = false;
            if (cBuildName != null)
            {
                int count = cBuildName.getItemCount();
                for (int i = 0; i < count; i++)
                {
                    if (item.equals(cBuildName.getItem(i)))
                    {
                        found = true;
                        break;
                    }
                }
                if (!found)
                    cBuildName.add(item, 0);
            }
        }
    }

	/**
	 * Shows the collection id in the package field and stores it under ADVOPTS_COLLECTIONID. A
	 * null id is ignored, "" shows "PACKAGE(NULLID)", and "COLL1" shows "PACKAGE(COLL1)". It also
	 * does nothing once the field is disposed.
	 */
	public void setPackage(String collid)
	{
        if (tBindOpts != null && !tBindOpts.isDisposed() && collid!=null)
        {
            if("".equals(collid))
            {
                tBindOpts.setText("PACKAGE(NULLID)");
            }
            else
            {
                tBindOpts.setText("PACKAGE(" + collid +")");
            }
            putAdvOption("ADVOPTS_COLLECTIONID", collid);
         }
	}

    /**
     * Returns 0 for DB2, 1 for user and 2 for definer. It also returns 0 when the radios were
     * never created, as in native procedures, or when none is selected.
     */
    public int getExternalSecurity()
    {
        int i = 0;
        if (bDB2 != null)
            if (bDB2.getSelection() == true)
                i = 0;
            else if (bUser.getSelection() == true)
                i = 1;
            else if (bDefiner.getSelection() == true)
                i = 2;

        return i;
    }

    /**
     * Requires the three radio buttons to exist. Exactly one is selected for 0, 1 or 2, and none
     * for any other value.
     */
    public void setExternalSecurity(int extsec)
    {
        bDefiner.setSelection(extsec == 2);
        bDB2.setSelection(extsec == 0);
        bUser.setSelection(extsec == 1);
    }

	/**
	 * Reloads the debug flag from the table, discarding the in-memory value the listeners may have
	 * set.
	 */
	protected void setForDebug()
	{
        this.isForDebug = ((Boolean)getAdvOption("ADVOPTS_DEBUG")).booleanValue();
	}
	
    /**
     * Handles only the DSNTJSPP checkbox on version 8 or lower; events from the verbose checkbox
     * also arrive here and are ignored. The fields are reloaded from the table, so edits typed
     * before the toggle are replaced, not kept.
     */
    public void widgetSelected(SelectionEvent e)
    {
        if ( version.isDB390() && version.isAtMost(8) &&  e.getSource().equals(bDSNTJSPP))
         {
             setDSNTJSPP(bDSNTJSPP.getSelection());
             if (bDSNTJSPP.getSelection())
             {
                 tWLMEnviron.setText((String)getAdvOption("ADVOPTS_WLMENVJ"));
                 // The compile listener is detached while the text is replaced, so the swap does
                 // not recompute isForDebug or rewrite the runtime options.
                 dtfCompileOpts.removeModifyListener(this);
                 dtfCompileOpts.setText((String)getAdvOption("ADVOPTS_COMPENVJ"));
                 dtfCompileOpts.addModifyListener(this);
                 if( !isNative )
                     dtfBindOpts.setText((String)getAdvOption("ADVOPTS_BINDENVJ"));
             }
             else
             {
            	 // Before switching to the JU set, the current root package text is saved, so a
            	 // static routine keeps what was typed there.
            	 if( isStatic && tRootPkg!=null && (!tRootPkg.isDisposed()))
            	 {
	                 String tempStr = tRootPkg.getText().trim();
	                 putAdvOption("ADVOPTS_ROOTPKG", tempStr);
            	 }
                 tWLMEnviron.setText((String)getAdvOption("ADVOPTS_WLMENVJU"));
                 dtfCompileOpts.removeModifyListener(this);
                 dtfCompileOpts.setText((String)getAdvOption("ADVOPTS_COMPENVJU"));
                 dtfCompileOpts.addModifyListener(this);
                 if( !isNative )
                     dtfBindOpts.setText((String)getAdvOption("ADVOPTS_BINDENVJU"));
             }                   
          }
    }
    /**
     * Shows the builder combo only while DSNTJSPP is checked. The root package is shown only for
     * static routines, and for Java only while DSNTJSPP is unchecked. Verbose follows the
     * checkbox. It requires the builder combo, root package and verbose widgets to have been
     * created.
     */
    private void setDSNTJSPP(boolean checked)
    {
        
        cBuildName.setVisible(checked);
        lBuildName.setVisible(checked);
    	if(isStatic)
        {
            if (optsLang == OPTS390_LANG_JAVA && bDSNTJSPP.getSelection())
            {
                lRootPkg.setVisible(false);
                tRootPkg.setVisible(false);
            }
            else 
            {
                lRootPkg.setVisible(true);
                tRootPkg.setVisible(true);
            }
        }
        else
        {
            lRootPkg.setVisible(false);
            tRootPkg.setVisible(false);
        }
        
        if (version.isDB390() && version.isAtMost(8))
        {   
            if(bDSNTJSPP.getSelection())
                bVerbose.setVisible(true);
            else 
                bVerbose.setVisible(false);
            
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent e) 
    {
    }

    /**
     * Reads straight from the caller's table, so a missing key returns null, which the unboxing
     * and setText calls above depend on.
     */
    public Object getAdvOption(String key)
    {
        return advOptions.get(key);
    }
    
    /**
     * @param key
     * @param value
     */
    public void putAdvOption(String key, Object value)
    {
        // Writes straight into the caller's table. Hashtable rejects null keys and values with
        // NullPointerException.
        advOptions.put(key, value);
    }
    
    public void setStatic(boolean isStatic)
    {
        // Affects only later widget creation, okPressed and setDSNTJSPP; visibility already
        // applied is not changed.
        this.isStatic = isStatic;
    }

    public void setForDebug(boolean isForDebug)
    {
        // Updates only the in-memory flag; okPressed decides whether it reaches ADVOPTS_DEBUG.
        this.isForDebug = isForDebug;
    }
    
    public void updateLanguage(String language)
    {
        this.language = language;
        // Exact, case-sensitive match: "Java" selects the Java mode, while "java" or any other
        // string selects SQL.
        if (language.equals("Java"))
        {
            this.optsLang = OPTS390_LANG_JAVA;
        }
        else
        {
            this.optsLang = OPTS390_LANG_SQL;
        }
    }

    public void focusGained(FocusEvent e)
    {
       // Passes focus on from the package display to the bind options text, so focus never stays
       // in the package field.
       if(!isNative && e.getSource().equals(tBindOpts))
         {
          dtfBindOpts.getTextWidget().setFocus();
         }
    }

    public void focusLost(FocusEvent e)
    {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    public void modifyText(ModifyEvent e)
    {
        // Keeps the debug state in step with what the user types. Java reads it from the -g flag
        // in the compile options. SQL reads the TEST option from whichever of compile or runtime
        // changed, then rewrites the other one with Utility.parseAndReplace.
        Object source = e.getSource();
        if (dtfCompileOpts.getTextWidget() == source)
        {
            String compileOptions = dtfCompileOpts.getText();
            if (compileOptions != null)
            {
                if (optsLang == OPTS390_LANG_JAVA)
                {
                    setForDebug(Utility.isFlagSet(compileOptions, "-g"));
                }
                else
                {
                    boolean debug = Utility.isOptionSet(compileOptions, "TEST");
                    setForDebug(debug);
                    if ((dtfRuntime1 != null) && (!dtfRuntime1.isDisposed()))
                    {
                        String runtimeOptions = dtfRuntime1.getText();
                        runtimeOptions = Utility.parseAndReplace(runtimeOptions, debug, runtimeOptions);
                        // The listener is removed around setText; otherwise rewriting the runtime
                        // field would fire modifyText for it, which would rewrite the compile
                        // field and loop.
                        dtfRuntime1.removeModifyListener(this);
                        dtfRuntime1.setText(runtimeOptions);
                        dtfRuntime1.addModifyListener(this);
                    }
                }
            }
        }
        else if (dtfRuntime1.getTextWidget() == source)
        {
            String runtimeOptions = dtfRuntime1.getText();
            // Runtime edits drive debug only in SQL mode; Java has no runtime field.
            if (runtimeOptions != null && optsLang != OPTS390_LANG_JAVA)
            {
                boolean debug = Utility.isOptionSet(runtimeOptions, "TEST");
                setForDebug(debug);
                if ((dtfCompileOpts != null) && (!dtfCompileOpts.isDisposed()))
                {
                    String compileOptions = dtfCompileOpts.getText();
                    compileOptions = Utility.parseAndReplace(compileOptions, debug, compileOptions);
                    // Detached for the same reason as in the compile branch, so the two fields do
                    // not keep rewriting each other.
                    dtfCompileOpts.removeModifyListener(this);
                    dtfCompileOpts.setText(compileOptions);
                    dtfCompileOpts.addModifyListener(this);
                }
            }
        }
    }
    
    
}
