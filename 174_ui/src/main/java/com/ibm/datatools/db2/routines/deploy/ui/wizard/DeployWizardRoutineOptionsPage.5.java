package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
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
        ModifyListener, DiagnosisListener {


    /** The wizard to which this page belongs */
    private DeployWizard dw;
    protected String language;
    protected String platform = "";


    /** Indicates if the original source of the routine is a folder */
    protected boolean isFolder;
    /** Indicates if the routine is a stored procedure */
    protected boolean isSP;
    protected boolean isSQLJ;
    protected boolean isNativeSQL;
    /** Text field for compile options */
    protected Text txtCompOpts;
    /** Text field for precompile options */
    protected Text txtPreCompOpts;
    /** Text field for SQLJ translator location on LUW */
    protected Text txtSqljLocation;
    /** Text field for SQLJ classname */
    protected Text txtSqljClass;

    /** Text field for DB2Package option on iSeries */
    protected Text txtDB2Package;

    /** Text field for collection identifier on z/OS */
    protected Text txtCollID;
    /** Text field for workload on z/OS - I-series */
    protected Text txtWLM;

    /** Text field for owner on z/OS */
    protected Text txtBuildOwner;
    /** Text field for bind options on z/OS */
    protected Text txtBindOpts;

     /** Text field for Root Package */
    protected Text txtRootPkg;   

    /** Text field for the jar name */
    protected SmartText txtJarName;

    /** Text field for the Package Schema option */
    protected SmartText txtPackageSchema;

    /** Text field for the ASU time limit option */
    protected SmartText txtASU;
    
    /** Button for  debug option */
    protected Button btnEnableDebug;
    
    // for DSNTJSPP routines : z/OS 7+
   
    /** Button for  DSNTJSPP */    
    protected Button btnDSNTJSPP;

    /** Check box for "Stay Resident" option */
    protected Button btnResident;

    protected Button btnDB2, btnUser, btnDefiner;

    /** Check box for verbose option in Java*/
    protected Button btnVerbose;


    protected DialogTextField dtfRuntime1;
    protected DialogTextField dtfPreCompileOpts;
    protected DialogTextField dtfCompileOpts;
    protected DialogTextField dtfPreLinkOpts;
    protected DialogTextField dtfLinkOpts;
    protected DialogTextField dtfBindOpts;

    /** Combobox containing build names */
    protected Combo cBuildName;

    private DB2Routine selectedRoutine;

    private Hashtable hDefaultOptionsSQLSP;
    private Hashtable hDefaultOptionsSQLSPNative;
    private Hashtable hDefaultOptionsJavaSP;
    private String sqljTranslatorClassname;
    private String sqljTranslatorPath;

    protected boolean hasSQLJ;

    private ConnectionInfo conInfo;
    private DB2Version db2Version;

    private JavaPathComposite javaPathComposite;



	/**
	 * Refreshes the option controls from the default options (folder) or from the
	 * selected routine's extended options, depending on platform and language.
	 */
	protected void updateOptionsPanelValues() {
		// Branches on the platform name, compared ignoring case. "DB2 UDB" and "DB2 UDB iSeries"
		// share this branch, and "DB2 UDB zSeries" takes the one below. Any other platform fills
		// no option controls here, but the Cloudscape jar name step at the end still runs.
		if (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries")) {
			if (language.equalsIgnoreCase("SQL")) {
				if (isFolder) {
					if (isSP) {
						txtPreCompOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE"));
					}
					if (!(txtCompOpts==null || txtCompOpts.isDisposed()))
						txtCompOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));
					// The debug check box is filled only for stored procedures on "DB2 UDB", or on
					// iSeries at version 5.4 or later. Other combinations leave it untouched.
					if (isSP && (platform.equalsIgnoreCase("DB2 UDB") || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,4)))) {
						btnEnableDebug.setSelection(((Boolean) hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue());
					}
				} else {//not folder
					DB2ExtendedOptions options = null;
					// Only the first extended options entry is read. When the routine has none,
					// every control keeps whatever it showed before, instead of being cleared.
					if (!selectedRoutine.getExtendedOptions().isEmpty()) {
						options = (DB2ExtendedOptions) selectedRoutine.getExtendedOptions().get(0);
						if (isSP) {
							if (options.getPreCompileOpts() == null) {
								txtPreCompOpts.setText("");
							} else {
								txtPreCompOpts.setText(options.getPreCompileOpts());
							}
						}
						if (!(txtCompOpts==null || txtCompOpts.isDisposed())) {
							if (options.getCompileOpts() == null) {
								txtCompOpts.setText("");
							} else {
								txtCompOpts.setText(options.getCompileOpts());
							}
						}
						if (isSP && (platform.equalsIgnoreCase("DB2 UDB") || ((platform.equalsIgnoreCase("DB2 UDB iSeries")) && db2Version.isAtLeast(5,4)))) {
							btnEnableDebug.setSelection(options.isForDebug());
						}

					}
				}
			} else if ( language.equalsIgnoreCase("Java")) {
				if (isFolder) {
					txtCompOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COMPILE"));
					// SQLJ fields are filled only when the routine has SQLJ, and the platform is
					// "DB2 UDB" or iSeries at version 5.3 or later. On "DB2 UDB" the bind options,
					// package schema and root package are set. On iSeries only the DB2 package
					// field is set.
					if (hasSQLJ && (platform.equalsIgnoreCase("DB2 UDB") || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,3)))) {
						if (platform.equalsIgnoreCase("DB2 UDB")) {
							if (!(dtfBindOpts==null || dtfBindOpts.isDisposed()))
								dtfBindOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));
							// The package schema field is filled only from version 8.2. It is also
							// skipped when the field was never created or is disposed.
							if(db2Version.isAtLeast(8,2)) {
								if (!(txtPackageSchema==null || txtPackageSchema.isDisposed()))
									txtPackageSchema.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COLLECTIONID"));
							}

							if(!(txtRootPkg==null || txtRootPkg.isDisposed()))
								txtRootPkg.setText("");
						} else {
							if (!(txtDB2Package == null || txtDB2Package.isDisposed()))
								txtDB2Package.setText("");
						}
					}
				} else {
					DB2ExtendedOptions options = null;
					if (!selectedRoutine.getExtendedOptions().isEmpty()) {
						options = (DB2ExtendedOptions) selectedRoutine.getExtendedOptions().get(0);
						if (options.getCompileOpts() == null)
							txtCompOpts.setText("");
						else
							txtCompOpts.setText(options.getCompileOpts());
						if ((platform.equalsIgnoreCase("DB2 UDB") || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,3)))
									&& hasSQLJ ) {
							if (platform.equalsIgnoreCase("DB2 UDB")){
								if (!(dtfBindOpts==null || dtfBindOpts.isDisposed())) {
									if (options.getBindOpts() != null) {
										dtfBindOpts.setText(options.getBindOpts());
									} else {
										dtfBindOpts.setText("");
									}
								}
								if(db2Version.isAtLeast(8,2)) {
									if (!(txtPackageSchema==null || txtPackageSchema.isDisposed())) {
										// The package schema shows the collection id only for SQLJ
										// routines. Otherwise it is blanked even when a collection
										// id is stored.
										if (isSQLJ && (options.getColid()!= null)) {
											txtPackageSchema.setText(options.getColid());
										} else {
											txtPackageSchema.setText("");
										}
									}
								}
								if (!(txtRootPkg==null || txtRootPkg.isDisposed())) {
									if (!isSQLJ) {
										txtRootPkg.setText("");
									} else {
										// For SQLJ the root package, and on iSeries the DB2
										// package, come from the routine source's package name,
										// not from the extended options.
										DB2Source theSource = (DB2Source) ((DB2Routine) selectedRoutine).getSource();
										txtRootPkg.setText(theSource.getDb2PackageName());
									}
								}
							} else {//DB2 UDB iSeries
								if (!(txtDB2Package==null || txtDB2Package.isDisposed())) {
									if (!isSQLJ) {
										txtDB2Package.setText("");
									} else {
										DB2Source theSource = (DB2Source) ((DB2Routine) selectedRoutine).getSource();
										txtDB2Package.setText(theSource.getDb2PackageName());
									}
								}
							}
						}
					}
				}

				// The SQLJ translator class and path are filled for both folders and existing
				// routines whenever SQLJ is present.
				if (hasSQLJ) {
					txtSqljClass.setText(sqljTranslatorClassname);
					txtSqljLocation.setText(sqljTranslatorPath);
				}
			}


		} else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
			if (language.equalsIgnoreCase("SQL")) {
				//Native SQLP Routines
				if (db2Version.isAtLeast(9) && isNativeSQL) {
					if (isFolder) {
						//Get the default options of a SQL Routine
						boolean isDebug = ((Boolean) hDefaultOptionsSQLSPNative.get("ADVOPTS_DEBUG")).booleanValue();
						btnEnableDebug.setSelection(isDebug);
						// Called after the check box is set, with the same debug value, so the
						// native SQL fields that depend on debug agree with the box.
						enableV9NativeSQLFields(isDebug);
						txtWLM.setText((String) hDefaultOptionsSQLSPNative.get("ADVOPTS_WLMENVJ"));
						txtASU.setText(((Integer) hDefaultOptionsSQLSPNative.get("ADVOPTS_ASUTIMELIMIT")).toString());
						txtBuildOwner.setText((String) hDefaultOptionsSQLSPNative.get("ADVOPTS_BUILDOWNER"));
						dtfBindOpts.setText((String) hDefaultOptionsSQLSPNative.get("ADVOPTS_BINDENVJ"));
					} else {
						//get extended options from the SQL Routine object
						ZSeriesRoutineExtOptions options = null;
						if (!selectedRoutine.getExtendedOptions().isEmpty()) {
							options = (ZSeriesRoutineExtOptions) selectedRoutine.getExtendedOptions().get(0);
							boolean isDebug = options.isForDebug();
							btnEnableDebug.setSelection(isDebug);
							enableV9NativeSQLFields(isDebug);
							if (options.getWlm() != null) {
								txtWLM.setText(options.getWlm());
							} else if(isNativeSQL) {
								txtWLM.setText(RoutinePreferences.getPreferenceStore()
										.getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"));
							} else {
								txtWLM.setText("");
							} 
							// The ASU time limit is an int, so it always shows a number and never
							// blank. An unset value shows whatever the model returns.
							txtASU.setText(new Integer(options.getAsuTimeLimit()).toString());

							if (options.getBuildOwner() != null) {
								txtBuildOwner.setText(options.getBuildOwner());
							} else {
								txtBuildOwner.setText("");
							}

							if (options.getBindOpts() != null) {
								dtfBindOpts.setText(options.getBindOpts());
							} else {
								dtfBindOpts.setText("");
							}
						}
					}
				// SQLPL ROutines	
				} else {
					if (isFolder) {
						//Get the default options of a SQL Routine
						boolean isDebug = false;
                        // Debug exists only from version 8. Below that, isDebug stays false, so
                        // the non-test runtime and compile defaults are chosen further down.
                        if (db2Version.isAtLeast(8)) {
                            isDebug = ((Boolean) hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue();
                            btnEnableDebug.setSelection(isDebug);
                        }
						txtCollID.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COLLECTIONID"));
						txtWLM.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_WLMENVJ"));
						txtASU.setText(((Integer) hDefaultOptionsSQLSP.get("ADVOPTS_ASUTIMELIMIT")).toString());
						// When debug is on (version 8 or later), the runtime and compile option
						// fields take the test variants of the defaults.
						if (db2Version.isAtLeast(8) && isDebug) {
							dtfRuntime1.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST"));
						} else {
							dtfRuntime1.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME"));
						} 
						btnResident.setSelection(((Boolean) hDefaultOptionsSQLSP.get("ADVOPTS_STAYRESIDENT")).booleanValue());
						Integer externalSecurity = (Integer) hDefaultOptionsSQLSP.get("ADVOPTS_EXTERNALSECURITY");
						// External security maps 1 to User, 2 to Definer, and any other value to
						// DB2. Exactly one of the three buttons ends up selected. A null default
						// leaves the buttons as they were.
						if (externalSecurity != null) { // can be null
							int extSec = externalSecurity.intValue();
							switch (extSec) {
								case 1 :
									btnUser.setSelection(true);
									btnDefiner.setSelection(false);
									btnDB2.setSelection(false);
									break;
								case 2 :
									btnDefiner.setSelection(true);
									btnUser.setSelection(false);
									btnDB2.setSelection(false);
									break;
								default :
									btnDB2.setSelection(true);
									btnUser.setSelection(false);
									btnDefiner.setSelection(false);
									break;
							}
						}
						String buildSchema = (String) hDefaultOptionsSQLSP.get("ADVOPTS_BUILDSCHEMA");
						// The build name is qualified with the schema only when the schema is
						// non-empty. For example, schema "S" and builder "B" give "S.B", and an
						// empty schema gives "B".
						if (buildSchema.equals("")) {
							cBuildName.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_BUILDER"));
						} else {
							cBuildName.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_BUILDSCHEMA") + "." + (String) hDefaultOptionsSQLSP.get("ADVOPTS_BUILDER"));
						}
                        if (db2Version.isAtLeast(8)) {
                            txtBuildOwner.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_BUILDOWNER"));
                        }
						dtfPreCompileOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE"));
						if (isDebug) {
							dtfCompileOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST"));
						} else {
							dtfCompileOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));
						}
						dtfPreLinkOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_ADVOPTS_PRELINK"));
						dtfLinkOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_LINK"));
						// The bind options string is split into two parts. Part 0 goes to the bind
						// options text and part 1 to the bind options dialog field, each trimmed.
						// A null part clears its field.
						String[] bindOptsPartsSQL = Utility.getBindOptsParts((String) hDefaultOptionsSQLSP.get("ADVOPTS_BINDENVJ"));
						if (bindOptsPartsSQL[0] != null) { // need to check for null and reset to empty
							txtBindOpts.setText(bindOptsPartsSQL[0].trim());
						} else {
							txtBindOpts.setText("");
						}
						if (bindOptsPartsSQL[1] != null) {  // need to check for null and reset to empty
							dtfBindOpts.setText(bindOptsPartsSQL[1].trim());
						} else {
							dtfBindOpts.setText("");
						}
					} else {
						//get extended options from the SQL Routine object
						ZSeriesRoutineExtOptions options = null;
						if (!selectedRoutine.getExtendedOptions().isEmpty()) {
							options = (ZSeriesRoutineExtOptions) selectedRoutine.getExtendedOptions().get(0);
							if (db2Version.isAtLeast(8)) {
								boolean isDebug = options.isForDebug();
								btnEnableDebug.setSelection(isDebug);
							}
							if (options.getColid() != null) {
								txtCollID.setText(options.getColid());
							} else {
								txtCollID.setText("");
							}
							if (options.getWlm() != null) {
								txtWLM.setText(options.getWlm());
							} else {
								txtWLM.setText("");
							} 
							txtASU.setText(new Integer(options.getAsuTimeLimit()).toString());
							dtfRuntime1.setText(options.getRunTimeOpts());
							btnResident.setSelection(options.isStayResident());
							int extSec = options.getExternalSecurity();
							switch (extSec) {
								case 1 :
									btnUser.setSelection(true);
									btnDefiner.setSelection(false);
									btnDB2.setSelection(false);
									break;
								case 2 :
									btnDefiner.setSelection(true);
									btnUser.setSelection(false);
									btnDB2.setSelection(false);
									break;
								default :
									btnDB2.setSelection(true);
									btnUser.setSelection(false);
									btnDefiner.setSelection(false);
									break;
							}
							if (options.getBuildName() == null) {
								cBuildName.setText("");
							} else {
								// When a build name is present, the build schema is assumed
								// non-null. An empty schema shows the bare build name.
								if (options.getBuildSchema().equals("")) {
									cBuildName.setText(options.getBuildName());
								} else {
									cBuildName.setText(options.getBuildSchema() + "." + options.getBuildName());
								}
							}
							if (db2Version.isAtLeast(8)) {
								if (options.getBuildOwner() != null) {
									txtBuildOwner.setText(options.getBuildOwner());
								} else {
									txtBuildOwner.setText("");
								}
							}
							if (options.getPreCompileOpts() != null) {
								dtfPreCompileOpts.setText(options.getPreCompileOpts());
							} else {
								dtfPreCompileOpts.setText("");
							}
							dtfCompileOpts.setText(options.getCompileOpts());
							if (options.getPrelinkOpts() != null) {
								dtfPreLinkOpts.setText(options.getPrelinkOpts());
							} else {
								dtfPreLinkOpts.setText("");
							}
							if (options.getLinkOpts() != null) {
								dtfLinkOpts.setText(options.getLinkOpts());
							} else {
								dtfLinkOpts.setText("");
							}

							if (options.getBindOpts() != null) {
								String[] bindOptsPartsSQL = Utility.getBindOptsParts(options.getBindOpts());
								if (bindOptsPartsSQL[0] != null) {
									txtBindOpts.setText(bindOptsPartsSQL[0].trim());
								} else {
									txtBindOpts.setText("");
								}
								if (bindOptsPartsSQL[1] != null) {
									dtfBindOpts.setText(bindOptsPartsSQL[1].trim());
								} else {
									dtfBindOpts.setText("");
								}
							} else {
								// With no stored bind options, only the dialog field is cleared.
								// The bind options text keeps its previous value.
								dtfBindOpts.setText("");
							}

						}
					}
				}
			} else if (language.equalsIgnoreCase("Java")) {
				if (isFolder) {
					txtCollID.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COLLECTIONID"));

					// The DSNTJSPP choice exists only from version 7. When the box is unchecked,
					// the "JU" default keys are used for WLM, compile and bind options. When it is
					// checked, the "J" keys are used. Before version 7 the "J" keys are always
					// used.
					if (db2Version.getVersion() >= 7) {
						boolean status = false;
						if (hDefaultOptionsJavaSP.get("ADVOPTS_DSNTJSPP") != null) {
							status = ((Boolean) hDefaultOptionsJavaSP.get("ADVOPTS_DSNTJSPP")).booleanValue();
						}
						btnDSNTJSPP.setSelection(status);

						// Reads back the selection set just above, so the box must be set before
						// this point.
						if (!btnDSNTJSPP.getSelection()) {
							txtWLM.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJU"));
						} else {
							txtWLM.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ"));
						}

					} else {
						txtWLM.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ"));
					}

					txtASU.setText(((Integer) hDefaultOptionsJavaSP.get("ADVOPTS_ASUTIMELIMIT")).toString());
					btnResident.setSelection(((Boolean) hDefaultOptionsJavaSP.get("ADVOPTS_STAYRESIDENT")).booleanValue());
					Integer externalSecurity = (Integer) hDefaultOptionsJavaSP.get("ADVOPTS_EXTERNALSECURITY");
					if (externalSecurity != null) {
						// can be null
						int extSec = externalSecurity.intValue();
						switch (extSec) {
							case 1 :
								btnUser.setSelection(true);
								btnDefiner.setSelection(false);
								btnDB2.setSelection(false);
								break;
							case 2 :
								btnDefiner.setSelection(true);
								btnUser.setSelection(false);
								btnDB2.setSelection(false);
								break;
							default :
								btnDB2.setSelection(true);
								btnUser.setSelection(false);
								btnDefiner.setSelection(false);
								break;
						}
					}

					String buildSchema = (String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA");
					if (buildSchema.equals("")) {
						cBuildName.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
					} else {
						cBuildName.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA") + "." + (String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
					}

					if (db2Version.getVersion() >= 7) {
						if (!btnDSNTJSPP.getSelection()) {
							dtfCompileOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJU"));
						} else {
							dtfCompileOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ"));
						}
					} else {
						dtfCompileOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ"));
					}

					// Stays null only if no branch below assigns it. The null check further down
					// guards the split parts.
					String[] bindOptsPartsSQL = (String[]) null;
					if (db2Version.getVersion() >= 7) {
						if (!btnDSNTJSPP.getSelection()) {
							bindOptsPartsSQL = Utility.getBindOptsParts((String) hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJU"));
						} else {
							bindOptsPartsSQL = Utility.getBindOptsParts((String) hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));
						}
					} else {
						bindOptsPartsSQL = Utility.getBindOptsParts((String) hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));
					}
					if (bindOptsPartsSQL != null) {
						if (bindOptsPartsSQL[0] != null) {
							txtBindOpts.setText(bindOptsPartsSQL[0].trim());
						} else {
							txtBindOpts.setText("");
						}
						if (bindOptsPartsSQL[1] != null) {
							dtfBindOpts.setText(bindOptsPartsSQL[1].trim());
						} else {
							dtfBindOpts.setText("");
						}
					}

					if (hasSQLJ) {
						if (isRootPackage())
							txtRootPkg.setText("");
					}
					// A missing verbose default counts as unchecked.
					boolean status_verbose = false;
					if (hDefaultOptionsJavaSP.get("ADVOPTS_VERBOSE") != null) {
						status_verbose = ((Boolean) hDefaultOptionsJavaSP.get("ADVOPTS_VERBOSE")).booleanValue();
					}
					btnVerbose.setSelection(status_verbose);
					// From version 9, a folder starts with an empty jar panel by passing null.
					if (db2Version.isAtLeast(9)) {
						javaPathComposite.copyMultipleJarDataToPanel(null);
					}
				} else {
					//get extended options from the routine object
					ZSeriesRoutineExtOptions options = null;
					if (!selectedRoutine.getExtendedOptions().isEmpty()) {
						options = (ZSeriesRoutineExtOptions) selectedRoutine.getExtendedOptions().get(0);
						if (options.getColid() != null)
							txtCollID.setText(options.getColid());
						else
							txtCollID.setText("");
						// For an existing routine, DSNTJSPP is checked when a build name is stored
						// and non-empty, and unchecked when it is empty. A null build name leaves
						// the box as it was.
						if (db2Version.getVersion() >= 7) {
							if (options.getBuildName() != null) {
								if (options.getBuildName().equals("")) {
									btnDSNTJSPP.setSelection(false);
								} else {
									btnDSNTJSPP.setSelection(true);
								}
							}
						}

						if (options.getWlm() != null) {
							txtWLM.setText(options.getWlm());
						} else {
							txtWLM.setText("");
						}
						txtASU.setText(new Integer(options.getAsuTimeLimit()).toString());
						btnResident.setSelection(options.isStayResident());
						int extSec = options.getExternalSecurity();
						switch (extSec) {
							case 1 :
								btnUser.setSelection(true);
								btnDefiner.setSelection(false);
								btnDB2.setSelection(false);
								break;
							case 2 :
								btnDefiner.setSelection(true);
								btnUser.setSelection(false);
								btnDB2.setSelection(false);
								break;
							default :
								btnDB2.setSelection(true);
								btnUser.setSelection(false);
								btnDefiner.setSelection(false);
								break;
						}
						if (options.getBuildName() == null) {
							cBuildName.setText("");
						} else {
							if (options.getBuildSchema().equals("")) {
								cBuildName.setText(options.getBuildName());
							} else {
								cBuildName.setText(options.getBuildSchema() + "." + options.getBuildName());
							}
						}
						if (options.getCompileOpts() != null) {
							dtfCompileOpts.setText(options.getCompileOpts());
						} else {
							dtfCompileOpts.setText("");
						}
						if (options.getBindOpts() != null) {
							String[] bindOptsPartsSQL = Utility.getBindOptsParts(options.getBindOpts());
							if (bindOptsPartsSQL[0] != null) {
								txtBindOpts.setText(bindOptsPartsSQL[0].trim());
							} else {
								txtBindOpts.setText("");
							}
							if (bindOptsPartsSQL[1] != null) {
								dtfBindOpts.setText(bindOptsPartsSQL[1].trim());
							} else {
								dtfBindOpts.setText("");
							}
						} else {
							dtfBindOpts.setText("");
						}

						// The root package is taken from the source's package name only for SQLJ
						// routines. A null source leaves the field unchanged, and a null name
						// clears it.
						if (Utility.isSQLJ(selectedRoutine)) {
							DB2Source theSource = (DB2Source) ((DB2Routine) selectedRoutine).getSource();

							if (theSource != null) {
								if (theSource.getDb2PackageName() != null)
									txtRootPkg.setText(theSource.getDb2PackageName());
								else
									txtRootPkg.setText("");
							}
						}
						btnVerbose.setSelection(options.isVerbose());
					}
					// Jar data is copied only from version 9 and only for procedures that have a
					// jar. Without a jar the panel keeps its earlier contents.
					if (db2Version.isAtLeast(9)) {
						if (selectedRoutine instanceof DB2Procedure) {
							if (((DB2Procedure)selectedRoutine).getJavaOptions().getJar() != null) {
								javaPathComposite.copyMultipleJarDataToPanel(((DB2Procedure)selectedRoutine).getJavaOptions().getJar());
							}
						}
					}
				}

				if (hasSQLJ) {
					txtSqljClass.setText(sqljTranslatorClassname);
					txtSqljLocation.setText(sqljTranslatorPath);
				}
			}
		}
		
		//show the jar name when the source or target is Cloudscape
		DB2Version db2VersionSource = new DB2Version(dw.originalConInfo);
		if ((Utility.isIBMCloudscape(conInfo) || db2VersionSource.isIBMCloudscape())&& selectedRoutine != null) {
			if ((language.equalsIgnoreCase("Java"))) {	    
		    	// For Java routines this step casts the routine to DB2Procedure, so it expects a
		    	// procedure. A routine without a jar shows an empty jar name.
		    	if (((DB2Procedure) selectedRoutine).getJavaOptions().getJar() != null) {
						String jarSchema = "";
						if ((((DB2Procedure) selectedRoutine).getJavaOptions().getJar().getSchema() == null)
							|| (((DB2Procedure) selectedRoutine).getJavaOptions().getJar().getSchema().getName().equals(""))) {
							jarSchema = "";
						}
						else {
							jarSchema = ((DB2Procedure) selectedRoutine).getJavaOptions().getJar().getSchema().getName();
						}
						String jarName = ((DB2Procedure) selectedRoutine).getJavaOptions().getJar().getName();         
						
						// The jar name is qualified with its schema only when the schema name is
						// non-empty. Each part is formatted as an SQL identifier for the target
						// connection. For example, schema "S" and jar "J" give the two formatted
						// names joined by ".".
						if ((jarName != null) && (jarSchema != null) && (!jarSchema.equals(""))){						            		  
						      txtJarName.setText(SQLIdentifier.toSQLFormat(jarSchema, conInfo)
							    	+ "." + SQLIdentifier.toSQLFormat(jarName, conInfo));
						}
						else if(jarName != null) {
							  txtJarName.setText(SQLIdentifier.toSQLFormat(jarName, conInfo));   
						}
						else {
							txtJarName.setText("");
						}  
					}
					else {
						txtJarName.setText("");
					}
		      }
		   }
	    }

}
