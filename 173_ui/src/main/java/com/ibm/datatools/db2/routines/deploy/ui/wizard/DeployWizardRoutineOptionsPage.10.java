package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import java.sql.Connection;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * This page enables the user to enter deployment options specific to DB2 stored
 * procedures, such as compile options and procedure options.
 */
public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener, SelectionListener, ModifyListener, IActionListener
{
  protected DeployWizard    dw;    // the container wizard

  // composite for grouping fields used to build a stored procedure
  protected Composite compRoutineOpts, compBuildOpts, compJavaPath;
  /**
   * This decides whether the per-file SQLJ package fields can be enabled in enableSQLJFields.
   */
  protected boolean isFolder; // true if this is building a folder, false if just
                     // one file
  protected boolean isSP;

  // main labels
  protected Label   lblBuildUtility, lblBuildOwner, lblBindOpts, lblPreCompOpts, lblRuntime,
                    lblCompileOpts, onlineCheck,
                    lblPreLinkOpts, lblLinkOpts, lblWLMEnvironment, lblASU;

  // text fields
  protected Text txtSqljLocation, txtSqljClass, txtCollID, txtWLM, txtBuildOwner, txtBindOpts;
  protected SmartText txtDB2Package, txtRootPkg, txtPackageSchema, txtASU;
  /**
   * This is the context handle returned by diagHandler.handleDiagnosis for txtASU. It is only
   * meaningful after the first ASUTIME field has been created, and it is reused whenever that
   * field is rebuilt.
   */
  protected int txtASUContext;

  // buttons and related
  protected Button       btnBrowseSqlj, btnDSNTJSPP, btnBrowseCollID, btnResident, btnDB2, btnUser, btnDefiner, btnVerbose;
  protected DialogTextField  dtfRuntime1, dtfPreCompOpts, dtfCompileOpts, dtfPreLinkOpts, dtfLinkOpts, dtfBindOpts;
  protected Combo        cBuildName, onlineCheckDD;
  protected Label        lblUseDSNTJSPP;
  protected TabFolder    tab390;
  public boolean hasSQLJ;
  
  private ConnectionInfo conInfo;

  private IConnectionProfile profile;
  protected DB2Version db2Version;
  private JavaPathComposite javaPathComposite;
  protected DiagnosisHandler diagHandler;
  private Color backgroundColor;
  
  /**
   * These are the build utility names read from the server in initBuildOpts. The field is not
   * reset before the query. If the query fails or is skipped, the names from an earlier call are
   * still used to fill cBuildName.
   */
  private Vector buildnms = null;

  /**
   * Creates the fields for a DB/2 host package
   * 
   * @param parent
   *          the parent composite
   */
  protected void createAS400Options(Composite parent, String language)
  {
    if (language.equalsIgnoreCase("SQL")){
      if (isSP)
        createPreCompileOptions(parent);
      createCompileOptions(parent);
      if (db2Version.isAtLeast(5,4))
        createEnableDebug(parent);
    }else if (language.equalsIgnoreCase("Java")){      
      createCompileOptions(parent);
      if (isSP)
        if (db2Version.isAtLeast(5,4))
          createEnableDebug(parent);
      createJavaFields(parent);
      // The DB2 package and SQLJ location fields exist only when hasSQLJ is set, so code touching
      // them elsewhere must allow for their absence.
      if (hasSQLJ){
        createDB2Package(parent);
        createSQLJLoc(parent);
      }
    }
  }
  /**
   * Creates the fields for a DB/2 host package
   * 
   * @param parent
   *          the parent composite
   */
  protected void createZSeriesV9Options(Composite parent, String language)
  {
      setDescription(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_PERSISTENCE_DESC);
      
      if(language.equalsIgnoreCase("SQL"))
      {
    	  //WLM Routine Options
          lblWLMEnvironment = new Label(parent, SWT.NONE);
          lblWLMEnvironment.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_WLMENVIRONMENT_MN);
          txtWLM = new Text(parent, SWT.SINGLE | SWT.BORDER);
          // The WLM environment name is capped at 32 characters. The focus and modify listeners
          // let the page react to edits.
          txtWLM.setTextLimit(32);
          CompositeLayout.setHorizontalSpan(txtWLM, 2);
          txtWLM.addFocusListener(this);
          txtWLM.addModifyListener(this);
          
    	  //Procedure Options
    	  lblBindOpts = new Label(parent, SWT.NONE);
          lblBindOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PROCEDURE_OPTIONS_MN);
          dtfBindOpts = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_PROCEDURE_OPTIONS, null);
          dtfBindOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNPROCOPTS);
          // Procedure options accept up to 1024 characters, much longer than the 255 allowed for
          // the other option fields.
          dtfBindOpts.getTextWidget().setTextLimit(1024);
          CompositeLayout.setHorizontalSpan(dtfBindOpts, 2);
          
          //BuildOwner
          lblBuildOwner = new Label(parent, SWT.NONE);
          lblBuildOwner.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILDOWNER_MN );
          txtBuildOwner = new Text(parent, SWT.SINGLE | SWT.BORDER);
          txtBuildOwner.setTextLimit(128);
          CompositeLayout.setHorizontalSpan(txtBuildOwner, 2);
          
          //ASUTIME 
          lblASU = new Label(parent, SWT.NONE);
          lblASU.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ASUTIME_LIMIT_MN);
          
          // watch this .... there could be a case where that has been previously created, so 2 diags get created ....
          boolean replace = txtASU != null;
          txtASU = SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER, SmartConstants.VALUE_WHOLE_NUMBER);
          txtASU.addModifyListener(this);
          CompositeLayout.setHorizontalSpan(txtASU, 2);
          
          // Keep this branch in step with the one in initRoutineOpts. Both paths write txtASU and
          // txtASUContext, so whichever runs second must replace the diagnosis, not add another.
          if (replace){
            diagHandler.replaceDiagnosis(txtASUContext, txtASU);
          } else
            txtASUContext = diagHandler.handleDiagnosis(txtASU);
          
          //Enable debug
          createEnableDebug(parent);
      }      
  }
  /**
   * Creates the fields for a DB/2 host package
   * 
   * @param parent
   *          the parent composite
   */
  protected void createZSeriesOptions(Composite parent, String language)
  {
    setDescription(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_PERSISTENCE_DESC);


    tab390 = new TabFolder(parent, SWT.NONE);
    CompositeLayout.setResizable(tab390, 3);
    CompositeLayout.setHorizontalSpan(tab390, 3);

    // item for routine options
    TabItem itemRoutineOpts = new TabItem(tab390, SWT.NONE);
    itemRoutineOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ROUTINE_TAB_MN);

    compRoutineOpts = new Composite(tab390, SWT.NONE);
    CompositeLayout.setResizable(compRoutineOpts, 3);
    compRoutineOpts.setLayout(new CompositeLayout(3, 5));
    initRoutineOpts(compRoutineOpts, language);

    itemRoutineOpts.setControl(compRoutineOpts);

    TabItem itemBuildOpts = new TabItem(tab390, SWT.NONE);
    itemBuildOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILD_TAB_MN);

    compBuildOpts = new Composite(tab390, SWT.NONE);
    CompositeLayout.setResizable(compBuildOpts, 3);
    compBuildOpts.setLayout(new CompositeLayout(3, 5));
    initBuildOpts(compBuildOpts, language);

    itemBuildOpts.setControl(compBuildOpts);

    // The binary deploy panel is set up only at or above version isAtLeast(8,-1,5).
    if (db2Version.isAtLeast(8,-1,5))
      setup390BinaryDeployPanel();
    
    // The Java path tab appears only for Java routines when the profile supports MJS.
    if (com.ibm.datatools.common.util.Utility.isMJSSupported(profile) && language.equalsIgnoreCase("Java")) {
            TabItem itemJavaPath = new TabItem(tab390, SWT.NONE);
      itemJavaPath.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_JAVAPATH_TAB_MN);

      compJavaPath = new Composite(tab390, SWT.NONE);
      CompositeLayout.setResizable(compJavaPath, 3);
      compJavaPath.setLayout(new CompositeLayout(1, 5));
      initJavaPath(compJavaPath, language);

      itemJavaPath.setControl(compJavaPath);
    }
  }
  
  protected void createZseriesTableUDFOptions(Composite parent, String language)
  {
    // no table UDF options are created
  }

  protected void initJavaPath(Composite parent, String language) {
        // initJavaPath repeats the MJS check, so javaPathComposite stays null when it is called
        // for a profile without MJS support.
        IProject project = ProjectHelper.findProject(dw.originalProjectName);
        if (com.ibm.datatools.common.util.Utility.isMJSSupported(profile)) {
          javaPathComposite = new JavaPathComposite(parent, SWT.NONE, 0, project);
        }
  }
  /**
   * Inits the Routine Options fields for a DB/2 host package
   * 
   * @param parent
   *          the parent composite
   */
  protected void initRoutineOpts(Composite parent, String language)
  {
      // collection ID
      Label lblCollID = new Label(parent, SWT.LEFT);
      lblCollID.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_COLLECTIONID_MN);
      txtCollID = new Text(parent, SWT.BORDER);
      txtCollID.addModifyListener(this);

      // helper for Collection ID's
      btnBrowseCollID = new Button(parent, SWT.PUSH);
      btnBrowseCollID.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BROWSE );
      btnBrowseCollID.setToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNCOLLID);
      btnBrowseCollID.addSelectionListener(this);

      if(language.equalsIgnoreCase("SQL")){
          //runtime
          lblRuntime = new Label(parent, SWT.NONE);
          lblRuntime.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RUNTIME_MN);
          dtfRuntime1 = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_RUNTIME, null);
          dtfRuntime1.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNRUNTIME1);
          dtfRuntime1.getTextWidget().setTextLimit(255);
          CompositeLayout.setHorizontalSpan(dtfRuntime1,2);
      }
      else if(language.equalsIgnoreCase("Java"))
      {
    	  // The DSNTJSPP option group is only offered for Java on version 7 or later servers.
    	  if (db2Version.getVersion() >= 7){
          Group gDSNTJSPP = new Group(parent, SWT.NONE);
          // DSNTJSPP
          CompositeLayout.setHorizontalSpan(gDSNTJSPP, 3);
          gDSNTJSPP.setLayout(new CompositeLayout(1, 5));
          lblUseDSNTJSPP = new Label(gDSNTJSPP, SWT.WRAP);
          lblUseDSNTJSPP.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILD_USING_DSNTJSPP_DESC);
          btnDSNTJSPP = new Button(gDSNTJSPP, SWT.CHECK);
          btnDSNTJSPP.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILD_USING_DSNTJSPP);
          btnDSNTJSPP.addSelectionListener(this);	  
    	  }
      }   
      lblWLMEnvironment = new Label(parent, SWT.NONE);
      lblWLMEnvironment.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_WLMENVIRONMENT_MN);
      txtWLM = new Text(parent, SWT.SINGLE | SWT.BORDER);
      txtWLM.setTextLimit(32);
      CompositeLayout.setHorizontalSpan(txtWLM, 2);
      txtWLM.addFocusListener(this);
      txtWLM.addModifyListener(this);
      
      
      //ASUTIME 
      lblASU = new Label(parent, SWT.NONE);
      lblASU.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ASUTIME_LIMIT_MN);
      // This has the same rule as the V9 path. A txtASU that exists from an earlier build of the
      // controls means the stored diagnosis context is rebound to this new widget. Otherwise a
      // fresh context is kept in txtASUContext for later replacement.
      boolean replace = txtASU != null;
      txtASU = SmartFactory
            .createSmartText(parent, SWT.SINGLE | SWT.BORDER, SmartConstants.VALUE_WHOLE_NUMBER);
      CompositeLayout.setHorizontalSpan(txtASU, 2);
      txtASU.addModifyListener(this);
      
      if (replace){
        diagHandler.replaceDiagnosis(txtASUContext, txtASU);
      } else
        txtASUContext = diagHandler.handleDiagnosis(txtASU);

      // stay resident
      btnResident = new Button(parent, SWT.CHECK);
      btnResident.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_STAY_RESIDENT_MN);
      CompositeLayout.setHorizontalSpan(btnResident, 3);  
      
      // The three security radio buttons share gSecurity, so SWT lets only one of them be selected
      // at a time. None is selected here.
      Group gSecurity = new Group(parent, SWT.NONE);
      gSecurity.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_EXTERNAL_SECURITY);
      CompositeLayout.setHorizontalSpan(gSecurity, 3);
      gSecurity.setLayout(new CompositeLayout(3, 5));

      btnDB2 = new Button(gSecurity, SWT.RADIO);
      btnDB2.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RDB2);

      btnUser = new Button(gSecurity, SWT.RADIO);
      btnUser.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RUSER);
      CompositeLayout.setLeftIndent(btnUser, 20);

      btnDefiner = new Button(gSecurity, SWT.RADIO);
      btnDefiner.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_RDEFINER);
      CompositeLayout.setLeftIndent(btnDefiner, 20);
      
      // The SQLJ location field is added to the routine tab only for Java sources that contain
      // SQLJ.
      if (language.equalsIgnoreCase("Java") && hasSQLJ){
        createSQLJLoc(parent);
      }

  }

  /**
   * Inits the build option fields for a DB/2 host package
   * 
   * @param parent
   *          the parent composite
   */
  protected void initBuildOpts(Composite parent, String language)
  {
	  lblBuildUtility = new Label(parent, SWT.NONE);
      lblBuildUtility.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILDER_MN);
      cBuildName = new Combo(parent, SWT.DROP_DOWN);
      CompositeLayout.setHorizontalSpan(cBuildName, 2);

      Connection con = null;
      // The build utility list is only queried when the profile's connection can be
      // re-established. Otherwise the combo keeps only what buildnms already holds, which is
      // nothing on a first call.
      if (ConnectionProfileUIUtility.reestablishConnection(profile, false, false)){
        conInfo = ConnectionProfileUtility.getConnectionInfo(profile);
  
        try{
            con = conInfo.getSharedConnection();
    
            if(language.equalsIgnoreCase("Java")){
              buildnms = DbUtil.getJavaBuildUtilityNames(con);
            }else{
                // Servers at version 7 or later are queried with level 7, and older servers with
                // level 6. Java routines use a separate query regardless of version.
                if (db2Version.isAtLeast(7))
                    buildnms = DbUtil.getBuildUtilityNames(con, 7);
                else
                    buildnms = DbUtil.getBuildUtilityNames(con, 6);
            }
        }
        catch(Exception e){
          System.out.println(
                             "SpBuildOptionsPanel - Exception e "
                                 + e.getMessage());
          ConService.checkException(e, conInfo, con);
          Utility.formatMsg(e);
        }
      }
      
      // Each returned name goes through selectOrAddItem, so the combo is built from the list one
      // entry at a time. An empty or null list leaves the combo empty.
      if (buildnms != null && buildnms.size() != 0){
        for (int ii = 0; ii < buildnms.size(); ii++){
          String item = (String) buildnms.elementAt(ii);            
          selectOrAddItem(item);
        }
      }

      // For SQL, the build owner appears only at or above isAtLeast(8,-1,5), and precompile
      // options are always added. Java gets the build owner under the same version gate below.
      if (language.equalsIgnoreCase("SQL")){
          // BuildOwner
    	  if (db2Version.isAtLeast(8,-1,5)){
      		  lblBuildOwner = new Label(parent, SWT.NONE);
              lblBuildOwner.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILDOWNER_MN);
              txtBuildOwner = new Text(parent, SWT.SINGLE | SWT.BORDER);
              txtBuildOwner.setTextLimit(128);
              CompositeLayout.setHorizontalSpan(txtBuildOwner, 2);
    	  }

          // Precompile Options
          lblPreCompOpts = new Label(parent, SWT.NONE);
          lblPreCompOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PRECOMPILE_MN);
          dtfPreCompOpts = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_PRECOMPILE, null);
          dtfPreCompOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNPRECOMPOPTS);
          dtfPreCompOpts.getTextWidget().setTextLimit(255);
          CompositeLayout.setHorizontalSpan(dtfPreCompOpts, 2);
      }
      if (language.equalsIgnoreCase("Java") && db2Version.isAtLeast(8,-1,5)){
    		  lblBuildOwner = new Label(parent, SWT.NONE);
              lblBuildOwner.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILDOWNER_MN);
              txtBuildOwner = new Text(parent, SWT.SINGLE | SWT.BORDER);
              txtBuildOwner.setTextLimit(128);
              CompositeLayout.setHorizontalSpan(txtBuildOwner, 2);
      }
      lblCompileOpts = new Label(parent, SWT.NONE);
      lblCompileOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_COMPILE_MN);
      dtfCompileOpts = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_COMPILE, null);
      dtfCompileOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNCOMPOPTS1);
      CompositeLayout.setHorizontalSpan(dtfCompileOpts, 2);
      dtfCompileOpts.getTextWidget().setTextLimit(255);
      // Only the compile options field reports edits to this page. Precompile, prelink and link
      // fields have no modify listener.
      dtfCompileOpts.getTextWidget().addModifyListener(this);
      
      // Online check
      onlineCheck = new Label(parent, SWT.NONE);
      onlineCheck.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ONLINE_CHECK);

      onlineCheckDD = new Combo(parent, SWT.DROP_DOWN);
      CompositeLayout.setHorizontalSpan(onlineCheckDD, 2);
      // Online check offers YES and NO, and YES is selected by default.
      onlineCheckDD.add("YES",0);
      onlineCheckDD.add("NO",1);
      onlineCheckDD.select(0);

      if(language.equalsIgnoreCase("Java")){
        createJavaFields(parent);
      }

      if (language.equalsIgnoreCase("SQL")){
        // PreLink Options
        lblPreLinkOpts = new Label(parent, SWT.NONE);
        lblPreLinkOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PRELINK_MN);
        dtfPreLinkOpts = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_PRELINK, null);
        dtfPreLinkOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNPRELINKOPTS);
        CompositeLayout.setHorizontalSpan(dtfPreLinkOpts, 2);
        dtfPreLinkOpts.getTextWidget().setTextLimit(255);

        // Link Options
        lblLinkOpts = new Label(parent, SWT.NONE);
        lblLinkOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_LINK_MN);
        dtfLinkOpts = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_LINK, null);
        dtfLinkOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNLINKOPTS);
        CompositeLayout.setHorizontalSpan(dtfLinkOpts, 2);
        dtfLinkOpts.getTextWidget().setTextLimit(255);
      }

      // Bind Options
      lblBindOpts = new Label(parent, SWT.NONE);
      lblBindOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BIND_MN);
      // Two bind option controls are created: a plain text field with the page background colour
      // and focus listener, and a dialog field limited to 1024 characters.
      txtBindOpts = new Text(parent, SWT.SINGLE | SWT.BORDER);
      txtBindOpts.setBackground(backgroundColor);
      txtBindOpts.addFocusListener(this);
      dtfBindOpts = new DialogTextField(parent, SWT.BORDER, DeployUIPluginMessages.DEPLOY_OPTIONS_BIND, null);
      dtfBindOpts.setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNBINDOPTS);
      dtfBindOpts.getTextWidget().setTextLimit(1024);
      
      if (language.equalsIgnoreCase("Java") && hasSQLJ){
    	  createRootPackage(parent);
      }
      
      if (language.equalsIgnoreCase("Java")){
    	// verbose
    	  btnVerbose = new Button(parent, SWT.CHECK);
          btnVerbose.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_VERBOSE_MN);

          CompositeLayout.setHorizontalSpan(btnVerbose, 3);
          btnVerbose.addSelectionListener(this);
      }
      
      // Debug is enabled for SQL at isAtLeast(8,-1,5) and for Java only at isAtLeast(9,-1,5).
      if ((language.equalsIgnoreCase("SQL") && db2Version.isAtLeast(8,-1,5)) ||
    		  (language.equalsIgnoreCase("Java") && db2Version.isAtLeast(9,-1,5))){
      		createEnableDebug(parent);
      }

  }

  /**
   * The SQLJ location, browse button and class fields are dereferenced without checks. They must
   * exist before this is called. The package fields are optional: they are only created on some
   * paths and may be disposed, so they are checked first.
   */
  private void enableSQLJFields(boolean isSQLJ)
  {
    txtSqljLocation.setEnabled(isSQLJ);
    btnBrowseSqlj.setEnabled(isSQLJ);
    txtSqljClass.setEnabled(isSQLJ);
    if (txtPackageSchema != null && !txtPackageSchema.isDisposed())
      txtPackageSchema.setEnabled(isSQLJ);
    // The root package is editable only for SQLJ when a single file is deployed. It also needs
    // either a server that is not DB390 or isRootPackage() returning true. For a folder deployment
    // it is always disabled.
    if (txtRootPkg != null && !txtRootPkg.isDisposed())
      txtRootPkg.setEnabled(isSQLJ && !isFolder && !db2Version.isDB390()
        || isSQLJ && !isFolder && isRootPackage());
    // A DB2 package name applies to one file only, so it is disabled whenever a folder is being
    // deployed.
    if (txtDB2Package != null && !txtDB2Package.isDisposed())
      txtDB2Package.setEnabled(isSQLJ && !isFolder);
  }
}
