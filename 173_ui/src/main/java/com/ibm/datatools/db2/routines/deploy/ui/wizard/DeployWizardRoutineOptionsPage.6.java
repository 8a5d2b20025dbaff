package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.GetJreVerActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page that collects deployment options for the selected routines, shows the JDK and JRE
 * versions, and listens for the result of the background JRE version lookup.
 */
public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener, SelectionListener, ModifyListener, IActionListener {


	/**
	 * If this deployment was invoked from project explorer, then the wizard and options page are partially initialized
	 * from the PM preferences for the given project.
	 * For this reason, we allow access back to the wizard.
	 */
	protected DeployWizard dw;
	

	// The SQL dialect of routines to be deployed (may be SQL, Java, PL/SQL, etc)
	protected String language;
	
	// The platform being deployed to
	protected String platform = "";
	
	// True if the selected routine belongs to a folder that is being deployed
	protected boolean isFolder;
	
	// True if the selected routine is a Stored Procedure (as opposed to a User Defined Function)
	protected boolean isSP;
	
	// True if the selected routine is based on a Native SQL dialect
	protected boolean isNativeSQL;
	
	// Target version supports native sql and the selected routine is based on Non Inlined UDF SQL
	protected boolean isNonInlineUDF;
	
	// True if the selected routine is a User Defined Function (as opposed to a SP)
	protected boolean isUDF;

	// SWT controls of the options page
	protected SmartText jdkHomeText;
	protected Text txtCompOpts;
	protected Text jdkVersionText;
	protected Text jreVersionText;
	protected Text txtPreCompOpts;

	// These fields of form are used for Java
	protected Text txtSqljLocation;	
	// Class name of SQLJ translator.
	protected Text txtSqljClass;	
	// Collection ID text field.
	protected Text txtCollID;	
	// WLM Environment text field.
	protected Text txtWLM;	
	// Build owner name text field.
	protected Text txtBuildOwner;	
	//Bind package collection name text field.
	protected SmartText txtPackageSchema;	
	protected SmartText txtASU; // ASU Time field.
	protected Button btnEnableDebug;	
	protected Button btnDSNTJSPP;
	protected Button btnResident;
	protected Button btnUser;
	protected Button btnDefiner;
	protected Button btnVerbose;
	protected DialogTextField dtfRuntime1;
	protected DialogTextField dtfPreCompOpts;
	protected DialogTextField dtfCompileOpts;
	protected DialogTextField dtfPreLinkOpts;
	protected DialogTextField dtfLinkOpts;
	protected DialogTextField dtfBindOpts;
	protected Combo cBuildName;
	
	
	
	
	// The selected routine
	private DB2Routine selectedRoutine;

	// Default options for SQL stored procedures
	private Hashtable hDefaultOptionsSQLSP; 

	
	//Class name of SQLJ translator.
	private String sqljTranslatorClassname; 
	
	//SQLJ translator path.
	private String sqljTranslatorPath; 
	
	//Determines whether SQLJ translator is there.
	public boolean hasSQLJ; 	

	

	
	/**
	 * Information about the connection
	 */
	private ConnectionInfo conInfo;
	

	/**
	 * the DB2Version of the database to deploy
	 */
	protected DB2Version db2Version;
	
	protected ArrayList lPLSQLPackage;
	
	private String jre = null;
	private boolean jreCalled = false;
	protected DatabaseUtil jreVersionUtil;
	
	protected String jdkHomeValue ;
	
	private IPreferenceStore prefStore = RoutinePreferences.getPreferenceStore();
	

	/**
	 * 
	 * Save the values set throughout the options panel
	 */
	protected void updateOptionsPanelValuesToHashTable(Hashtable options)
	{
		// "DB2 UDB" and "DB2 UDB iSeries" go to the else branch further down; every other platform
		// is handled here.
		if ( ! (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries")) )
		{	
			if ( platform.equalsIgnoreCase("DB2 UDB zSeries") )
			{
				if (language.equalsIgnoreCase("SQL"))
				{
					// Native SQL and non-inlined UDFs on DB2 9 and later only record this small
					// set of options; external SQL procedures record the fuller set below.
					if (db2Version.isAtLeast(9, -1, 5) && (isNativeSQL || isNonInlineUDF))
					{
						// If the ASU field is empty or not a whole number, the parse fails and 0
						// is stored instead.
						int asuTimeLimit=0;
						try
						{
							asuTimeLimit=(new Integer(safeGetText(txtASU))).intValue();
						}
						catch (java.lang.NumberFormatException e)
						{
						}
						options.put("ADVOPTS_ASUTIMELIMIT", new Integer(asuTimeLimit));
						options.put("ADVOPTS_BUILDOWNER", safeGetText(txtBuildOwner));
						options.put("ADVOPTS_BINDENVJ", safeGetText(dtfBindOpts));
						options.put("ADVOPTS_DEBUG", (new Boolean(btnEnableDebug.getSelection())));
						options.put("ADVOPTS_WLMENVJ", safeGetText(txtWLM));
					}
					else if ( ! isUDF)
					{
						options.put("ADVOPTS_COLLECTIONID", safeGetText(txtCollID));
						options.put("ADVOPTS_WLMENVJ", safeGetText(txtWLM));
						int asuTimeLimit=0;
						try
						{
							asuTimeLimit=(new Integer(safeGetText(txtASU))).intValue();
						}
						catch (java.lang.NumberFormatException e)
						{
						}
						options.put("ADVOPTS_ASUTIMELIMIT", new Integer(asuTimeLimit));
			
						// With debug on, from DB2 8, the runtime options are stored under the test
						// key instead of ADVOPTS_RUNTIME, so only one of the two keys is set.
						if (db2Version.isAtLeast(8, -1, 5) && btnEnableDebug.getSelection())
							options.put("ADVOPTS_RUNTIMETEST", safeGetText(dtfRuntime1));
						else
							options.put("ADVOPTS_RUNTIME", safeGetText(dtfRuntime1));
						options.put("ADVOPTS_STAYRESIDENT", new Boolean(btnResident.getSelection()));
			
						// Encodes the external security radio buttons: user is 1, definer is 2,
						// and neither selected is 0. User takes precedence if both report
						// selected.
						int value=0;
		
						if (btnUser.getSelection())
							value=1;
						else if (btnDefiner.getSelection())
							value=2;
						else
							value=0;
						options.put("ADVOPTS_EXTERNALSECURITY", new Integer(value));
		
						// Part 0 of the qualified build name is the schema and part 1 is the name.
						// A missing part is stored as "" so the map never holds null for these
						// keys.
						String buildSchema = Utility.getIdentifierPart(safeGetText(cBuildName), 0);
						String buildName = Utility.getIdentifierPart(safeGetText(cBuildName), 1);
						if (buildSchema == null)
							buildSchema = "";
						if (buildName == null)
							buildName = "";
						options.put("ADVOPTS_BUILDER", buildName);
						options.put("ADVOPTS_BUILDSCHEMA", buildSchema);
						
						if (db2Version.isAtLeast(8, -1, 5))
							options.put("ADVOPTS_BUILDOWNER", safeGetText(txtBuildOwner));

						options.put("ADVOPTS_PRECOMPILE", safeGetText(dtfPreCompOpts));
						// The same split applies to compile options: with debug on, from DB2 8,
						// they go under the test key.
						if (db2Version.isAtLeast(8, -1, 5) && btnEnableDebug.getSelection())
							options.put("ADVOPTS_COMPILETEST", safeGetText(dtfCompileOpts));
						else
							options.put("ADVOPTS_COMPILE", safeGetText(dtfCompileOpts));
						options.put("ADVOPTS_ADVOPTS_PRELINK", safeGetText(dtfPreLinkOpts));
						options.put("ADVOPTS_LINK", safeGetText(dtfLinkOpts));
				
						String[] bindOptsSQL = Utility.createBindParts(safeGetText(dtfBindOpts),safeGetText(txtCollID));
						// Stores the two parts built from the bind options and collection ID,
						// joined by one space.
						options.put("ADVOPTS_BINDENVJ", bindOptsSQL[0] + " " + bindOptsSQL[1]);
				
						if(db2Version.isAtLeast(8, -1, 5))
							options.put("ADVOPTS_DEBUG", new Boolean(btnEnableDebug.getSelection()));

					}
					
				}
				else if (language.equalsIgnoreCase("Java"))
				{
					options.put("ADVOPTS_COLLECTIONID", safeGetText(txtCollID));
					
					// WLM Environment Name.
					if(db2Version.getVersion()>=7)
					{
						if(btnDSNTJSPP.getSelection() )
							options.put("ADVOPTS_WLMENVJ", safeGetText(txtWLM));
						else
							options.put("ADVOPTS_WLMENVJ", safeGetText(txtWLM));
					}
					else
						options.put("ADVOPTS_WLMENVJ", safeGetText(txtWLM));
					
					//  Check box for DSNTJSPP
					if(db2Version.getVersion() >= 7)
						options.put("ADVOPTS_DSNTJSPP", new Boolean((btnDSNTJSPP.getSelection())));
					
					int asuTimeLimit=0;
					try
					{
						asuTimeLimit=(new Integer(safeGetText(txtASU))).intValue();						
					}
					catch (java.lang.NumberFormatException e)
					{
					}
					options.put("ADVOPTS_ASUTIMELIMIT", new Integer(asuTimeLimit));
					options.put("ADVOPTS_STAYRESIDENT", new Boolean(btnResident.getSelection()));
					int value=0;
					if (btnUser.getSelection()) value=1;
					else if (btnDefiner.getSelection()) value=2;
					else value=0;
					options.put("ADVOPTS_EXTERNALSECURITY", new Integer(value));
					
					
					// From version 7, the builder is stored only when DSNTJSPP is selected, split
					// into schema and name. Before version 7, the raw combo text is stored
					// unsplit.
					if (db2Version.getVersion() >= 7)
					{
						if(btnDSNTJSPP.getSelection())
						{
							String buildSchema = Utility.getIdentifierPart(safeGetText(cBuildName), 0);
							String buildName = Utility.getIdentifierPart(safeGetText(cBuildName), 1);
							if (buildSchema == null)
								buildSchema = "";
							if (buildName == null)
								buildName = "";
							options.put("ADVOPTS_BUILDER", buildName);
							options.put("ADVOPTS_BUILDSCHEMA", buildSchema);
						}
					}
					else
						options.put("ADVOPTS_BUILDER", safeGetText(cBuildName));
					
					// From version 7, the DSNTJSPP check box decides the key: ADVOPTS_COMPENVJ
					// when selected, ADVOPTS_COMPENVJU when not. Before version 7 it is always
					// ADVOPTS_COMPENVJ.
					if (db2Version.getVersion() >= 7)
					{
						if(btnDSNTJSPP.getSelection() )
							options.put("ADVOPTS_COMPENVJ", safeGetText(dtfCompileOpts));
						else
							options.put("ADVOPTS_COMPENVJU", safeGetText(dtfCompileOpts));
					}
					else
						options.put("ADVOPTS_COMPENVJ", safeGetText(dtfCompileOpts));
					
					
					String[] bindOptsSQL = Utility.createBindParts(safeGetText(dtfBindOpts), safeGetText(txtCollID));
					
					if (db2Version.getVersion() >= 7)
					{
						if(btnDSNTJSPP.getSelection() )
							options.put("ADVOPTS_BINDENVJ", bindOptsSQL[0] + " " + bindOptsSQL[1]);
						else
							options.put("ADVOPTS_BINDENVJU", bindOptsSQL[0] + " " + bindOptsSQL[1]);
					}
					else
						options.put("ADVOPTS_BINDENVJ", bindOptsSQL[0] + " " + bindOptsSQL[1]);

					options.put("ADVOPTS_VERBOSE", new Boolean(btnVerbose.getSelection()));

					// The SQLJ translator values are kept in fields, not put in the options map.
					if (hasSQLJ)
					{
						// Translator Class Name.
						sqljTranslatorClassname = safeGetText(txtSqljClass);
						// Path will be entered as Text.
						
						sqljTranslatorPath = safeGetText(txtSqljLocation);
					}
				} // end (language == Java)

			}
			else if ((db2Version != null) && db2Version.isIBMCloudscape())
			{
				if (language.equalsIgnoreCase("Java")) { 	
				
				}
			}

		} //else (platform == LUW, iSeries)
		else
		{
			if (language.equalsIgnoreCase("SQL"))
			{
				// The compile options control may be absent or disposed on this layout, so it is
				// checked before reading.
				if(txtCompOpts!=null && !txtCompOpts.isDisposed())
					options.put("ADVOPTS_COMPILE", safeGetText(txtCompOpts));
				options.put("ADVOPTS_PRECOMPILE", safeGetText(txtPreCompOpts));
				
				// DB2 on LUW or iSeries
				if (btnEnableDebug!=null && !btnEnableDebug.isDisposed() &&
					(platform.equalsIgnoreCase("DB2 UDB") ||
					 platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,4) ))
				{
					options.put("ADVOPTS_DEBUG", (new Boolean(btnEnableDebug.getSelection())));
				}

			}
			else if (language.equalsIgnoreCase("PL/SQL"))
			{
				if(txtCompOpts!=null && !txtCompOpts.isDisposed())
					options.put("ADVOPTS_COMPILE", safeGetText(txtCompOpts));
				options.put("ADVOPTS_PRECOMPILE", safeGetText(txtPreCompOpts));

				// DB2 on LUW or iSeries
				if (btnEnableDebug!=null && !btnEnableDebug.isDisposed() &&
					(platform.equalsIgnoreCase("DB2 UDB") ||
					 platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,4) ))
				{
					options.put("ADVOPTS_DEBUG", (new Boolean(btnEnableDebug.getSelection())));
				}

			}
			else if (language.equalsIgnoreCase("Java"))
			{
				options.put("ADVOPTS_COMPILE", safeGetText(txtCompOpts));
				if (hasSQLJ)
				{
					// Translator Class Name.
					sqljTranslatorClassname = safeGetText(txtSqljClass);
					// Path will be entered as Text.
					sqljTranslatorPath = safeGetText(txtSqljLocation);

					// As above, the 5.3 check applies only to iSeries. The inner test then limits
					// bind options and package schema to "DB2 UDB" at 8.2 or later.
					if (  ( platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,3) ) )
					{
						if ( platform.equalsIgnoreCase("DB2 UDB") && db2Version.isAtLeast(8, 2) )
						{  
							// Bind opts.
							options.put("ADVOPTS_BINDENVJ", safeGetText(dtfBindOpts));
							// Package Schema.
							options.put("ADVOPTS_COLLECTIONID", safeGetText(txtPackageSchema));
						}			
						
					}
	
				}
			} 
		}
	}

	/**
	 * The Java home is filled in first because populateVersionFields reads it to work out the JDK
	 * level.
	 */
	protected void populateJavaFields ()
	{
		populateJavaHome();
		populateVersionFields();
	}

	protected void populateVersionFields ()
	{
		String jdkHome;
		// JDK Version
		// Validate that the path is to the
		// parent of the "bin" dir
		// and not to the "bin" dir itself.
		if(jdkHomeText != null && !jdkHomeText.isDisposed()
				&& jdkVersionText != null
				&& !jdkVersionText.isDisposed()
				&& jdkHomeText.isValueValid() && isJdkHomeValid(jdkHomeText.getText(), false))
		{
			jdkHome = jdkHomeText.getText();
			if(jdkHome.length() > 0) {
				// get the jdk level and fill it into the text
				// area readonly
				String level = ClientUtil.getJdkLevel(jdkHome);
				if(level != null) {
					jdkVersionText.setText(level);
					jdkVersionText.setEditable(false);
				}
			}
			
		} else {
			// jdk home is invalid or blank
			if(jdkVersionText != null && !jdkVersionText.isDisposed()) {
				// so don't show jdk version
				jdkVersionText.setText("");
				jdkVersionText.setEditable(true);
			}
		}

		String wlm;
		
		// JRE Version
		if (jreVersionText!=null && !jreVersionText.isDisposed())
		{
			// The JRE lookup runs only while the JRE field is blank, so a value the user typed is
			// never replaced.
			if (jreVersionText.getText().trim().length() == 0)
			{				
				wlm = null;
				
				// if z/OS and wlm is blank, use the default value
				if (db2Version.isDB390())
				{	
					wlm = getJavaWLM();

					// if WLM is specified, use it
					if( safeGetText(txtWLM).trim().length() > 0)
					{
						wlm = safeGetText(txtWLM);
					}
				}
				
				jreVersionText.setEditable(true);
				// jreCalled makes sure the background DatabaseUtil lookup starts at most once per
				// page. The result comes back later through actionCompleted.
				if((jre == null || jre.length() ==0) && !jreCalled)
				{
					jreCalled = true;
					if (jreVersionUtil == null)
					{
						jreVersionUtil = new DatabaseUtil(this, conInfo, wlm);
					}
					jreVersionUtil.start();
				}
				else
				{
					// A JRE found by an earlier lookup is reused here instead of starting the
					// lookup again.
					if (jre!=null && jre.trim().length()>0 && jreVersionText.getText().length()==0)
					{
						jreVersionText.setText(jre);
						jreVersionText.setEditable(false);
					}
				}
			}
		}

		// Completion state is recomputed because the version fields may have just changed.
		setPageComplete(isPageComplete());
	}	

	/**
	 * @see IActionListener#actionCompleted(Object, ActionEvent)
	 */
	public void actionCompleted(Object source, ActionEvent event) {
		if (event instanceof GetJreVerActionEvent)
		{
			if (jreVersionText!=null && !jreVersionText.isDisposed())
			{
				// The lookup result is cached in jre so that populateVersionFields can reuse it
				// later.
				jre = ((GetJreVerActionEvent)event).getJreVersion();
				if (jre!=null && jre.trim().length()>0)
				{
					// Existing text is kept, because the user may have typed a value while the
					// lookup was running.
					if (jreVersionText.getText().length()==0)
						jreVersionText.setText(jre);
					jreVersionText.setEditable(false);
				}
				else
				{
					// No version came back, so the field stays editable and the user can enter it
					// by hand.
					jreVersionText.setEditable(true);
				}
			}
		}
	}

	/**
	 * @see IActionListener#actionStatusChanged(ActionEvent)
	 */
	public void actionStatusChanged(ActionEvent event) {
//		don't care about this action here
	}
	
	protected void populateJavaHome()
	{
		String jdkHome;
		if(jdkHomeText != null && !jdkHomeText.isDisposed()) {
			jdkHome = getInitialJavaHome();
			// An empty home leaves the field and the version fields untouched.
			if(jdkHome.length() > 0) {
				jdkHomeText.setText(jdkHome);
				populateVersionFields();
			}
		}
	}
	
	/**
	 * Lookup order: an explicit jdkHomeValue, then the project's setting, then the preference
	 * store, then the workspace default. The project's setting is used only when the wizard came
	 * from project explorer and the target server is unchanged. A candidate that fails validation
	 * becomes "".
	 */
	protected String getInitialJavaHome() {
		String jdkHome = null;
		if(jdkHomeValue != null && jdkHomeValue.trim().length() > 0) {
			return jdkHomeValue;
		}
		if (dw != null
				&& dw.fromProjectExplorer		//means that the wizard was invoked from project explorer
				&& dw.isLikeServer	//means that the current server attributes are cached
				&& !dw.isDifferentTargetServer
		) {
			IProject currentProject = dw.getProject();					
			if ( currentProject != null) {
				jdkHome = RoutineProjectHelper.getJdkHome(currentProject);
			}
		}
		if (jdkHome == null || jdkHome.length() == 0) {
			jdkHome = prefStore.getString("BUILD_GEN_JAVA_HOME");
		}
		if (jdkHome == null || jdkHome.length() == 0) { // read workspace preferences
			jdkHome = RoutinePreferences.getDefaultJdkHome();
		}
		// Validate the JDK home value:
		if (!isJdkHomeValid(jdkHome,false)) { //false means no messages
			jdkHome=null;
		}
		jdkHome = jdkHome != null ? jdkHome : ""; //never return null
		return jdkHome;
	}
	
	

	/**
	 * Determine which values that should be passed up to the options panel
	 */
	protected void updateOptionsPanelValues()
	{
		// Oracle is handled here and then also falls into the platform chain below, so more than
		// one update method can run.
		if (platform.equalsIgnoreCase("Oracle"))
		{
			if (isSP)
			{
				updateOPV_PLSQL();
			}
			else
			{
				updateOPV_PLSQL_PKG();
			}
		}
		
		if (platform.equalsIgnoreCase("Informix"))
			updateOPV_IDS_SQL_SelRtn();		

		else if (platform.equalsIgnoreCase("Informix"))
			updateOPV_Sybaes();		

		else if (!platform.equalsIgnoreCase("DB2 UDB") && !platform.equalsIgnoreCase("DB2 UDB iSeries"))
		{
			if (platform.equalsIgnoreCase("DB2 UDB zSeries"))
			{
				if (language.equalsIgnoreCase("SQL"))
				{
					if(db2Version.isAtLeast(9, -1, 5) && (isNativeSQL || isNonInlineUDF))
					{
						if (isFolder)
							updateOPV_zSeries_NativeSQL_Folder();
						else
							updateOPV_zSeries_NativeSQL_SelRtn();
					}
					
					else if ( ! isUDF)
					{
						if (isFolder)
							updateOPV_zSeries_ExtSQL_Folder();
						else
							updateOPV_zSeries_ExtSQL_SelRtn();
					}
				}
				else if (language.equalsIgnoreCase("Java"))
				{
					if (isFolder)
						updateOPV_zSeries_Java_Folder();
					else
						updateOPV_zSeries_Java_SelRtn();
				}
			}
		}
		else
		{
			if (language.equalsIgnoreCase("SQL"))
			{
				if (isFolder)
					updateOPV_LUW_AS400_SQL_Folder();
				else
					updateOPV_LUW_AS400_SQL_SelRtn();
			}
			else if (!lPLSQLPackage.isEmpty())
			{
				if (isFolder)
				{
					updateOPV_PLSQL_PKG_Folder();
				}
				else
				{
					updateOPV_PLSQL_PKG();
				}
			}
			else if (language.equalsIgnoreCase("Java"))	
			{
				if (isFolder)
					updateOPV_LUW_AS400_Java_Folder();
				else
					updateOPV_LUW_AS400_Java_SelRtn();
			}		
			
			

			
			else if (language.equalsIgnoreCase("PL/SQL"))
			{
				if (isSP)
				{
					updateOPV_PLSQL();
				}
			}
			else if (selectedRoutine instanceof PLSQLPackage )
			{
				updateOPV_PLSQL_PKG();
			}
		}
		
		// dw must be set here, because the source connection's version is read from
		// dw.originalConInfo.
		DB2Version db2VersionSource = DB2Version.getSharedInstance(dw.originalConInfo);
		
		// This reads as (target is Cloudscape) or (source is Cloudscape). Either one applies the
		// Cloudscape options.
		if (db2Version != null && db2Version.isIBMCloudscape() || db2VersionSource.isIBMCloudscape())
		{
			updateOPV_Cloudscape();	
		}
	}
	protected void updateOPV_PLSQL_PKG_Folder() {
	}
	
	private void updateOPV_Sybaes()
	{
		//Always enabled for Sybase.			
	    btnEnableDebug.setSelection(true);
	}
	
	protected void updateOPV_LUW_AS400_SQL_Folder()
	{
	//	 set compile options text
		if (isSP)
			safeSetText(txtPreCompOpts,(String) hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE"));
		if(txtCompOpts!=null && !txtCompOpts.isDisposed()){
			String opts = (String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE");
			safeSetText(txtCompOpts,opts );
			// The debug state is derived from the default compile options string.
			safeToggleEnableDebugging( opts );
		}

		// DB2 on LUW or iSeries
		if (btnEnableDebug!=null && !btnEnableDebug.isDisposed() && 
				(platform.equalsIgnoreCase("DB2 UDB") ||
						platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,4) ))
			btnEnableDebug.setSelection(((Boolean)hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue());
	}

	protected void updateOPV_PLSQL()
	{
		/*
		 * Check of debug to enable the selected routine box.
		 */
		DB2ExtendedOptions options=null;
		if(selectedRoutine == null)
			return;
		// Only the first extended options entry is read. With no entries, all fields are left as
		// they are.
		if( !selectedRoutine.getExtendedOptions().isEmpty())
		{
			options = (DB2ExtendedOptions) selectedRoutine.getExtendedOptions().get(0);
			
			if (isSP)
			{
				if( options.getPreCompileOpts() == null ){
					safeSetText(txtPreCompOpts, "");					
				} else {
					safeSetText(txtPreCompOpts, options.getPreCompileOpts());	
					
				}
			}
			if(txtCompOpts!=null && !txtCompOpts.isDisposed())
			{
				if(options.getCompileOpts()==null)
					safeSetText(txtCompOpts, "");
				else
					safeSetText(txtCompOpts, options.getCompileOpts());
			}
			// The Java fields are refreshed after the compile text is set.
			populateJavaFields();
			if (isSP && !btnEnableDebug.isDisposed())
				btnEnableDebug.setSelection(options.isForDebug());
		}
	}

	protected void updateOPV_PLSQL_PKG()
	{
	}
	
	protected void updateOPV_IDS_SQL_SelRtn()
	{
		/*
		 * Check of debug to enable the selected routine box.
		 */
		DB2ExtendedOptions options=null;
		// selectedRoutine must be non-null here; unlike updateOPV_PLSQL, this method does not
		// check it.
		if(!selectedRoutine.getExtendedOptions().isEmpty())
		{
			options = (DB2ExtendedOptions) selectedRoutine.getExtendedOptions().get(0);
			// Informix only.
			if ((btnEnableDebug!=null && !btnEnableDebug.isDisposed()) &&
			(platform.equalsIgnoreCase("Informix")))
			{
					btnEnableDebug.setSelection(options.isForDebug());
			}
		}
	}

}
