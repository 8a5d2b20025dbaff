package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener, SelectionListener, ModifyListener, IActionListener {

	protected DeployWizard dw;
	protected String language;
	protected String platform = "";
	protected boolean isSP;
	protected boolean isSQLJ;
	protected boolean isNativeSQL;
	protected boolean isNonInlineUDF;
	protected boolean isUDF;
	protected Text txtCompOpts;
	protected Text txtPreCompOpts;
	protected Text txtSqljLocation;
	protected Text txtSqljClass;
	protected Text txtCollID;
	protected Text txtWLM;
	protected Text txtBuildOwner;
	protected SmartText txtDB2Package;
	protected SmartText txtRootPkg;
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
	protected DialogTextField dtfPreCompOpts;
	protected DialogTextField dtfCompileOpts;
	protected DialogTextField dtfPreLinkOpts;
	protected DialogTextField dtfLinkOpts;
	protected DialogTextField dtfBindOpts;
	protected Combo cBuildName;
	protected Combo onlineCheckDD;
	private String sqljTranslatorClassname;
	private String sqljTranslatorPath;
	public boolean hasSQLJ;
	private IConnectionProfile profile;
	protected DB2Version db2Version;
	private JavaPathComposite javaPathComposite;

	/**
	 * Update the options in the Extended Options of the source objects.
	 */
	protected void updateOptionsPanelValuesToExtendedOptions(DB2Routine routine) {
		DB2ExtendedOptions options = null;
		String oldCompileOpts;
		if (routine == null) {
			return;
		}
		// Only the first extended-options entry is updated. A routine with no entries leaves
		// everything untouched, including the jar ID step at the end.
		if (!routine.getExtendedOptions().isEmpty()) {
			options = (DB2ExtendedOptions) routine.getExtendedOptions().get(0);
			if (platform.equalsIgnoreCase("Oracle")) {
				if (txtCompOpts != null && !txtCompOpts.isDisposed()) {
					options.setCompileOpts(txtCompOpts.getText());
				}
				if (isSP) {
					if ((txtPreCompOpts != null) && (!txtPreCompOpts.isDisposed())) {
						if (txtPreCompOpts.getText().length() > 0) {
							options.setPreCompileOpts(txtPreCompOpts.getText());
						}
					}
				}
				options.setForDebug(btnEnableDebug.getSelection());
			} else if (platform.equalsIgnoreCase("Informix")) {
				// informix
				options.setForDebug(btnEnableDebug.getSelection());
			} else if (platform.equalsIgnoreCase("Sybase")) {
				// sybase
				options.setForDebug(btnEnableDebug.getSelection());
			} else if (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries")) {
				if (language.equalsIgnoreCase("SQL") || language.equalsIgnoreCase("PL/SQL")) {
					if (txtCompOpts != null && !txtCompOpts.isDisposed()) {
						options.setCompileOpts(txtCompOpts.getText());
					}
					// txtPreCompOpts is not null-checked here, unlike txtCompOpts, so it must
					// exist whenever isSP is true on the LUW and iSeries paths.
					if (isSP && !txtPreCompOpts.isDisposed()) {
						options.setPreCompileOpts(txtPreCompOpts.getText());
						// Because && binds tighter than ||, plain "DB2 UDB" sets the debug flag at
						// any version; only iSeries needs at least 5.4.
						if (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 4)) {
							options.setForDebug(btnEnableDebug.getSelection());
						}
					} else if (isUDF) {
						if (platform.equalsIgnoreCase("DB2 UDB") && db2Version.isAtLeast(9, 7) || platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 4)) {
							options.setForDebug(btnEnableDebug.getSelection());
						}
					}
				
				} else if (language.equalsIgnoreCase("Java")) {
					oldCompileOpts = options.getCompileOpts();
					//transfer the compile options
					options.setCompileOpts(txtCompOpts.getText());
					//set debug mode based on finalized compile options
					if ((db2Version.isUNO() && db2Version.isAtLeast(9)) || (db2Version.isDB400() && db2Version.isAtLeast(5, 4))) {
						// The debug flag is taken from "-g" in the compile options just stored,
						// not from the checkbox. The checkbox is then reset to match, so a "-g"
						// typed into the options overrides the user's click.
						boolean debug = Utility.isFlagSet(options.getCompileOpts(), "-g");
						boolean originalFlag = options.isForDebug();
						options.setForDebug(debug);
						if (btnEnableDebug != null && !btnEnableDebug.isDisposed()) {
							btnEnableDebug.setSelection(debug);
						}
						
						//check to see if we have changed debug state or other compile options;
						//if so, the routine needs to be recompiled
						String newCompileOpts = options.getCompileOpts();
						// A routine is marked for recompile (state 3) only when it has no pending
						// change (state 0). This happens when the debug flag flips or the compile
						// options differ ignoring case. A null on either side skips the text
						// comparison.
						if (debug ^ originalFlag || (oldCompileOpts != null && newCompileOpts != null && !oldCompileOpts.equalsIgnoreCase(newCompileOpts))) {
							if (routine.getChangeState() == 0) {
								routine.setChangeState(3);
							}
						}
					}
					
					if (hasSQLJ && !txtSqljClass.isDisposed()) {
						sqljTranslatorClassname = txtSqljClass.getText();
						sqljTranslatorPath = txtSqljLocation.getText();
						// The SQLJ options are saved for LUW at any version, and for iSeries only
						// from 5.3. iSeries stores only the root package name, with no bind
						// options.
						if (isSQLJ && (platform.equalsIgnoreCase("DB2 UDB") || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 3)))) {
							//no bindOpts for iSeries proc
							if (platform.equalsIgnoreCase("DB2 UDB")) {
								if (dtfBindOpts != null && !dtfBindOpts.isDisposed()) {
									options.setBindOpts(dtfBindOpts.getText());
								}
								// The package schema is saved as the collection ID only from LUW
								// 8.2 onward.
								if (db2Version.isAtLeast(8, 2)) {
									if (txtPackageSchema != null && !txtPackageSchema.isDisposed()) {
										options.setColid(txtPackageSchema.getText());
									}
								}
								if (txtRootPkg != null && !txtRootPkg.isDisposed()) {
									DB2Source theSource = (DB2Source) routine.getSource();
									theSource.setDb2PackageName(txtRootPkg.getText()); // this is root package in SQLJ source
									// add package name to pre compile option
									String preComp = "PACKAGE USING " + txtRootPkg.getText();
									options.setPreCompileOpts(preComp);
								}
							} else {
								// on iSeries
								// set root package name
								if (txtDB2Package != null && !txtDB2Package.isDisposed()) {
									DB2Source theSource = (DB2Source) routine.getSource();
									theSource.setDb2PackageName(txtDB2Package.getText()); // this is root package in SQLJ source
								}
							}
						}
					}
				}
			} else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
				// On zSeries all values go through the zSeries view of the same extended options.
				// The recompile check further down reads the old compile options from options and
				// compares them with what options2 just set.
				ZSeriesRoutineExtOptions options2 = DeployWizard.castOptionsToZSeries(routine, options);
				//1.save old compile opts
				oldCompileOpts = options.getCompileOpts();
				if (oldCompileOpts == null) {
					oldCompileOpts = "";
				}
				
				if (language.equalsIgnoreCase("SQL")) {
					// Native SQL procedures and non-inline UDFs on version 9 or later take this
					// path, which sets no collection ID and no build name. Other UDFs fall through
					// and save nothing on zSeries.
					if (db2Version.isAtLeast(9, -1, 5) && (isNativeSQL || isNonInlineUDF)) {
						int asuTimeLimit = 0;
						try{
							// ASU text that is empty or not a number is stored as 0. For example,
							// "abc" gives 0 and "120" gives 120.
							asuTimeLimit = (new Integer(txtASU.getText())).intValue();
						}
						catch (NumberFormatException nfe) {
							// keep the default limit of 0
						}
						options2.setAsuTimeLimit(asuTimeLimit);
						options2.setBuildOwner(txtBuildOwner.getText());
						if (dtfBindOpts != null && !dtfBindOpts.isDisposed()) {
							String bindOpts = dtfBindOpts.getText();
							options2.setBindOpts(bindOpts);
						} else {
							options2.setBindOpts("");
						}
						options2.setForDebug(btnEnableDebug.getSelection());
						options2.setWlm(txtWLM.getText());
					}
					else if (!isUDF) {
						options2.setColid(txtCollID.getText());
						options2.setWlm(txtWLM.getText());
						int asuTimeLimit = 0;
						try{
							asuTimeLimit = (new Integer(txtASU.getText())).intValue();
						}
						catch (NumberFormatException nfe) {
							// keep the default limit of 0
						}
						options2.setAsuTimeLimit(asuTimeLimit);

						if (db2Version.isAtLeast(8, -1, 5)) {
							boolean isDebug = btnEnableDebug.getSelection();
							options2.setForDebug(isDebug);
						}

						options2.setRunTimeOpts(dtfRuntime1.getText());
						options2.setStayResident(btnResident.getSelection());
						// external security: 0 = DB2, 1 = user, 2 = definer
						int value = 0;
						if (btnUser.getSelection()) {
							value = 1;
						} else if (btnDefiner.getSelection()) {
							value = 2;
						}
						options2.setExternalSecurity(value);
						
						// The build name is split into schema (part 0) and name (part 1). A
						// missing part is stored as "" rather than null.
						String buildSchema = Utility.getIdentifierPart(cBuildName.getText(), 0);
						String buildName = Utility.getIdentifierPart(cBuildName.getText(), 1);
						if (buildSchema == null) {
							buildSchema = "";
						}
						if (buildName == null) {
							buildName = "";
						}
						options2.setBuildName(buildName);
						options2.setBuildSchema(buildSchema);

						if (db2Version.isAtLeast(8, -1, 5)) {
							options2.setBuildOwner(txtBuildOwner.getText());
						}

						options2.setPreCompileOpts(dtfPreCompOpts.getText());
						options2.setCompileOpts(dtfCompileOpts.getText());
						options2.setPrelinkOpts(dtfPreLinkOpts.getText());
						options2.setLinkOpts(dtfLinkOpts.getText());
						// createBindParts combines the bind text with the collection ID. Its two
						// parts are joined with a single space.
						String bindOptsSQL[] = Utility.createBindParts(dtfBindOpts.getText(), txtCollID.getText());
						options2.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]);
					}
				} else if (language.equalsIgnoreCase("Java")) {// Java
					//DB/2 UDB for OS/390 and z/OS providers
					//db2 jobs
					options2.setColid(txtCollID.getText());
					options2.setBuildOwner(txtBuildOwner.getText());
					options2.setWlm(txtWLM.getText());
					int asuTimeLimit = 0;
					try{		
						asuTimeLimit = (new Integer(txtASU.getText())).intValue();
					}
					catch (NumberFormatException nfe) {
						// keep the default limit of 0
					}
					options2.setAsuTimeLimit(asuTimeLimit);
					options2.setStayResident(btnResident.getSelection());

					// Unlike the SQL path, when no security button is selected the previous
					// external security value is kept.
					if (btnUser.getSelection()) {
						options2.setExternalSecurity(1);
					} else {
						if (btnDefiner.getSelection()) {
							options2.setExternalSecurity(2);
						} else {
							if (btnDB2.getSelection()) {
								options2.setExternalSecurity(0);
							}
						}
					}
					//Build Name
					//If version is below 7 write the full text from the combo. Else process field
					//If >= 7 AND dsntjspp is selected separate values.
					if (db2Version.getVersion() >= 7) {
						if (btnDSNTJSPP.getSelection()) {
							String buildSchema = Utility.getIdentifierPart(cBuildName.getText(), 0);
							String buildName = Utility.getIdentifierPart(cBuildName.getText(), 1);
							if (buildSchema == null) {
								buildSchema = "";
							}
							if (buildName == null) {
								buildName = "";
							}
							options2.setBuildName(buildName);
							options2.setBuildSchema(buildSchema);
						} else {
							options2.setBuildName("");
							options2.setBuildSchema("");
						}
					} else {
						options2.setBuildName(cBuildName.getText());
					}
					options2.setCompileOpts(dtfCompileOpts.getText());
					//on line check
					if (onlineCheckDD.getSelectionIndex() == 0) {
						options2.setOnlineCheck(true);
					} else {
						options2.setOnlineCheck(false);
					}
					
					
					//set debug mode based on compile options
					if (db2Version.isAtLeast(9, -1, 5)) {
						boolean debug = Utility.isFlagSet(options2.getCompileOpts(), "-g");
						boolean originalDebugFlag = options2.isForDebug();
						//only change the change state when
						//-for debug flag has been changed recently and change state is not set
						//-or compile options have changed
						if (debug ^ originalDebugFlag || !(oldCompileOpts.equalsIgnoreCase(options.getCompileOpts()))) {
							//only requiring set to recompile if the current change status is none
							if (routine.getChangeState() == 0) {
								routine.setChangeState(3);
							}
						}
						
						// The debug flag is written only after the comparison above, because that
						// comparison needs the previous value of isForDebug.
						options2.setForDebug(debug);
					}
					
					String bindOptsSQL[] = Utility.createBindParts(dtfBindOpts.getText(), txtCollID.getText());
					options2.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]);
					
					if (Utility.isSQLJ(routine)) {
						if (isRootPackage()) {
							DB2Source theSource = (DB2Source) routine.getSource();
							theSource.setDb2PackageName(txtRootPkg.getText());
						}
					}
					options2.setVerbose(btnVerbose.getSelection());

					if (hasSQLJ) {
						sqljTranslatorClassname = txtSqljClass.getText();
						sqljTranslatorPath = txtSqljLocation.getText();
					}

					// update MJS folder with the selected jars
					if (com.ibm.datatools.common.util.Utility.isMJSSupported(profile) && ((DB2Procedure) routine).getJavaOptions().getJar() != null) {
						javaPathComposite.copyMultipleJarsToDB2Jar(((DB2Procedure) routine).getJavaOptions().getJar());
					}

				}
			}
			// This local variable shadows the field and is taken from the wizard's original
			// connection info, so the Cloudscape check uses that connection rather than the page's
			// db2Version.
			DB2Version db2Version = DB2Version.getSharedInstance(dw.originalConInfo);
			if (db2Version.isIBMCloudscape() && language.equalsIgnoreCase("Java")) {
				if (txtJarName != null && !txtJarName.isDisposed()) {
					updateJarID((DB2Procedure) routine, txtJarName.getText());
				}
			}
		}

		return;
	}

	
}
