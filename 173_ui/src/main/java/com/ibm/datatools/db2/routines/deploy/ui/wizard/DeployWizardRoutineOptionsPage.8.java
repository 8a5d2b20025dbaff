package com.ibm.datatools.db2.routines.deploy.ui.wizard;
import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.io.File;
import java.util.Hashtable;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

@SuppressWarnings("restriction")
public class DeployWizardRoutineOptionsPage extends WizardPage implements
		FocusListener, SelectionListener, ModifyListener, IActionListener {
	protected DeployWizard dw;

	protected String language;

	protected String platform = "";

	protected Composite compOptions; // Options

	protected Composite compRoutineOpts; // Routine Options Group

	protected Composite compBuildOpts; // Build options Group

	protected boolean isFolder;

	protected boolean isSP;

	protected boolean isNativeSQL;

	protected boolean isNonInlineUDF;

	protected boolean isUDF;

	private int currentOpts;

	protected Text txtSqljLocation;

	protected Text txtSqljClass;

	protected Text txtCollID;

	protected Text txtWLM;

	protected Text txtBuildOwner;

	protected Text txtBindOpts;

	protected SmartText txtRootPkg;

	protected SmartText txtJarName;

	protected SmartText txtASU;
	
	protected Text txtSourceLocation;

	protected Button btnApplyToAll;

	protected Button btnApplyDefaults;
	
	protected Button btnApplyGlobals;
	
	protected Button btnEnableDebug;


	protected Button btnDSNTJSPP;

	protected Button btnResident;

	protected Button btnDB2;

	protected Button btnUser;

	protected Button btnDefiner;

	protected Button btnVerbose;

	protected DialogTextField dtfCompileOpts;

	protected DialogTextField dtfBindOpts;

	// Build Name
	protected Combo cBuildName;

	// Label for 'Use DSNTJSPP preprocessor.'
	protected Label lblUseDSNTJSPP;

	private DB2Routine selectedRoutine;

	private Hashtable hDefaultOptionsJavaSP;

	private String sqljTranslatorClassname;

	private String sqljTranslatorPath;

	public boolean hasSQLJ;

	private ConnectionInfo conInfo;

	private IConnectionProfile profile;

	protected DB2Version db2Version;

	private JavaPathComposite javaPathComposite;

	/**
	 * Fills the z/OS Java options from the default options of a folder.
	 */
	@SuppressWarnings("unchecked")
	protected void updateOPV_zSeries_Java_Folder() {
		safeSetText(txtCollID, (String) hDefaultOptionsJavaSP
				.get("ADVOPTS_COLLECTIONID"));
		// Use DSNTJSPP option
		if (db2Version.getVersion() >= 7) {
			boolean status = false;
			if (hDefaultOptionsJavaSP.get("ADVOPTS_DSNTJSPP") != null) {
				status = ((Boolean) hDefaultOptionsJavaSP
						.get("ADVOPTS_DSNTJSPP")).booleanValue();
			}
			btnDSNTJSPP.setSelection(status);
		}
		safeSetText(txtWLM, getJavaWLM());
		// These entries are cast and unboxed without a null check, so the defaults table must
		// contain ASUTIMELIMIT, STAYRESIDENT and BUILDSCHEMA.
		safeSetText(txtASU, ((Integer) hDefaultOptionsJavaSP
				.get("ADVOPTS_ASUTIMELIMIT")).toString());
		btnResident.setSelection(((Boolean) hDefaultOptionsJavaSP
				.get("ADVOPTS_STAYRESIDENT")).booleanValue());
		Integer externalSecurity = (Integer) hDefaultOptionsJavaSP
				.get("ADVOPTS_EXTERNALSECURITY");
		// Security code 1 selects User, 2 selects Definer, and any other value selects DB2; the
		// three buttons are kept mutually exclusive. When the entry is missing, the buttons keep
		// their current state.
		if (externalSecurity != null) {
			int extSec = externalSecurity.intValue();
			switch (extSec) {
			case 1:
				btnUser.setSelection(true);
				btnDefiner.setSelection(false);
				btnDB2.setSelection(false);
				break;
			case 2:
				btnDefiner.setSelection(true);
				btnUser.setSelection(false);
				btnDB2.setSelection(false);
				break;
			default:
				btnDB2.setSelection(true);
				btnUser.setSelection(false);
				btnDefiner.setSelection(false);
				break;
			}
		}

		String buildSchema = (String) hDefaultOptionsJavaSP
				.get("ADVOPTS_BUILDSCHEMA");
		// An empty build schema means the builder name is used alone; otherwise it is qualified as
		// schema.builder.
		if (buildSchema.equals("")) {
			selectOrAddItem((String) hDefaultOptionsJavaSP
					.get("ADVOPTS_BUILDER"));
		} else {
			selectOrAddItem(buildSchema + "."
					+ (String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
		}

		// Compile opts
		String jcopts = null;
		// From version 7 on, the compile options depend on DSNTJSPP, so btnDSNTJSPP must be set
		// above before this point. COMPENVJU is used when DSNTJSPP is off.
		if (db2Version.getVersion() >= 7) {
			if (!btnDSNTJSPP.getSelection()) {
				jcopts = (String) hDefaultOptionsJavaSP
						.get("ADVOPTS_COMPENVJU");
			} else
				jcopts = (String) hDefaultOptionsJavaSP
						.get("ADVOPTS_COMPENVJ");
		} else
			jcopts = (String) hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ");

		safeSetText(dtfCompileOpts, jcopts);
		safeToggleEnableDebugging(jcopts);
		// Bind options are split into two parts: part 0 goes to the plain text field and part 1 to
		// the dialog field, and a null part clears its field.
		String[] bindOptsPartsSQL = Utility
				.getBindOptsParts((String) hDefaultOptionsJavaSP
						.get("ADVOPTS_BINDENVJ"));

		if (bindOptsPartsSQL[0] != null)
			safeSetText(txtBindOpts, bindOptsPartsSQL[0].trim());
		else
			safeSetText(txtBindOpts, "");

		if (bindOptsPartsSQL[1] != null)
			safeSetText(dtfBindOpts, bindOptsPartsSQL[1].trim());
		else
			safeSetText(dtfBindOpts, "");
		if (hasSQLJ && isRootPackage()) {
			safeSetText(txtRootPkg, "");
		}
		// btnVerbose
		boolean status_verbose = false;
		if (hDefaultOptionsJavaSP.get("ADVOPTS_VERBOSE") != null) {
			status_verbose = ((Boolean) hDefaultOptionsJavaSP
					.get("ADVOPTS_VERBOSE")).booleanValue();
		}
		btnVerbose.setSelection(status_verbose);

		if (com.ibm.datatools.common.util.Utility.isMJSSupported(profile)) {
			(javaPathComposite).copyMultipleJarDataToPanel(null);
		}
		if (hasSQLJ) {
			safeSetText(txtSqljClass, sqljTranslatorClassname);
			safeSetText(txtSqljLocation, sqljTranslatorPath);
		}
	}

	/**
	 * Fills the z/OS Java options from the selected routine.
	 */
	protected void updateOPV_zSeries_Java_SelRtn() {
		ZSeriesRoutineExtOptions options = null;
		// When the routine has no extended options, only the SQLJ translator fields are filled,
		// and the other controls keep their values.
		if (!selectedRoutine.getExtendedOptions().isEmpty()) {
			options = DeployWizard.castOptionsToZSeries(selectedRoutine,
					(DB2ExtendedOptions) selectedRoutine.getExtendedOptions()
							.get(0));
			if (options.getColid() != null)
				safeSetText(txtCollID, options.getColid());
			else
				safeSetText(txtCollID, "");
			// Use DSNTJSPP option
			if (db2Version.getVersion() >= 7) {
				// A non-empty build name means DSNTJSPP was used; a null build name leaves the
				// button unchanged.
				if (options.getBuildName() != null) {
					if (options.getBuildName().equals(""))
						btnDSNTJSPP.setSelection(false);
					else
						btnDSNTJSPP.setSelection(true);
				}
			}
			// A blank build owner falls back to the preference value, but only when the wizard was
			// started from the project explorer.
			if (options.getBuildOwner() != null
					&& options.getBuildOwner().trim().length() > 0)
				safeSetText(txtBuildOwner, options.getBuildOwner());
			else {
				safeSetText(txtBuildOwner, "");
				if (dw.fromProjectExplorer) {
					String prefBldOwner = ((DeployWizard)dw).getBuildOwnerFromPreferences();
					if (prefBldOwner != null)
						safeSetText(txtBuildOwner, prefBldOwner);
				}
			}
			if (options.getWlm() != null)
				safeSetText(txtWLM, options.getWlm());
			else
				safeSetText(txtWLM, "");
			safeSetText(txtASU, new Integer(options.getAsuTimeLimit())
					.toString());
			btnResident.setSelection(options.isStayResident());
			int extSec = options.getExternalSecurity();
			switch (extSec) {
			case 1:
				btnUser.setSelection(true);
				btnDefiner.setSelection(false);
				btnDB2.setSelection(false);
				break;
			case 2:
				btnDefiner.setSelection(true);
				btnUser.setSelection(false);
				btnDB2.setSelection(false);
				break;
			default:
				btnDB2.setSelection(true);
				btnUser.setSelection(false);
				btnDefiner.setSelection(false);
				break;
			}

			if (options.getBuildName() == null) {
				safeSetText(cBuildName, "");
			} else {
				// A build schema is assumed whenever a build name is present; an empty schema
				// leaves the name unqualified.
				if (options.getBuildSchema().equals("")) {
					safeSetText(cBuildName, options.getBuildName());
				} else {
					selectOrAddItem(options.getBuildSchema() + "."
							+ options.getBuildName());
				}
			}

			String jcopts = options.getCompileOpts();
			if (jcopts == null) {
				safeSetText(dtfCompileOpts, "");
			} else {
				safeSetText(dtfCompileOpts, jcopts);
				safeToggleEnableDebugging(jcopts);
			}
			String prefPkgOwner = "";
			if (dw.fromProjectExplorer) {
				prefPkgOwner = ((DeployWizard) dw).getPackageOwnerFromPreferences();
			}
			String[] bindOptsPartsSQL = Utility.getBindOptsParts(options
					.getBindOpts());
			if (bindOptsPartsSQL != null) {
				if (bindOptsPartsSQL[0] != null)
					safeSetText(txtBindOpts, bindOptsPartsSQL[0].trim());
				else
					safeSetText(txtBindOpts, "");

				if (bindOptsPartsSQL[1] != null) {

					// A package owner from preferences is merged into the second bind-options part
					// and overrides the stored owner.
					if (prefPkgOwner != null && prefPkgOwner.length() > 0) {
						safeSetText(dtfBindOpts, Utility.combinePackageOwner(
								bindOptsPartsSQL[1], prefPkgOwner));
					} else {
						safeSetText(dtfBindOpts, bindOptsPartsSQL[1].trim());
					}
				} else
					safeSetText(dtfBindOpts, "");
			} else
				safeSetText(dtfBindOpts, "");
			// SQLJ Bind Option
			if (Utility.isSQLJ(selectedRoutine)) {
				DB2Source theSource = (DB2Source) selectedRoutine.getSource();
				if (theSource != null) {
					// Use the value from metadata for SQLJ package name.
					if (theSource.getDb2PackageName() != null)
						safeSetText(txtRootPkg, theSource.getDb2PackageName());
					else
						safeSetText(txtRootPkg, "");
				}
			}
			// btnVerbose
			btnVerbose.setSelection(options.isVerbose());
			if (com.ibm.datatools.common.util.Utility.isMJSSupported(profile)) {
				if (selectedRoutine instanceof DB2Procedure) {
					if (((DB2Procedure) selectedRoutine).getJavaOptions()
							.getJar() != null) {
						(javaPathComposite)
								.copyMultipleJarDataToPanel(((DB2Procedure) selectedRoutine)
										.getJavaOptions().getJar());
					}
				}
			}
		}
		if (hasSQLJ) {
			safeSetText(txtSqljClass, sqljTranslatorClassname);
			safeSetText(txtSqljLocation, sqljTranslatorPath);
		}
	}
	

	protected void updateOPV_Cloudscape() {
		// Cloudscape Java jar handling differs from other platforms.
		if (selectedRoutine != null && language.equalsIgnoreCase("Java")) {
			String jarName;
			String jarSchema;
			// The routine is cast to DB2Procedure, so only procedures are expected here. The jar
			// name is shown as schema.name in SQL identifier format, or as the name alone when
			// there is no schema.
			if (((DB2Procedure) selectedRoutine).getJavaOptions().getJar() != null) {
				jarSchema = "";
				if (((DB2Procedure) selectedRoutine).getJavaOptions().getJar()
						.getSchema() != null
						&& !((DB2Procedure) selectedRoutine).getJavaOptions()
								.getJar().getSchema().getName().equals(""))
					jarSchema = ((DB2Procedure) selectedRoutine)
							.getJavaOptions().getJar().getSchema().getName();
				jarName = ((DB2Procedure) selectedRoutine).getJavaOptions()
						.getJar().getName();

				if (jarName != null && jarSchema != null
						&& !jarSchema.equals(""))
					safeSetText(txtJarName,
							SQLIdentifier.toSQLFormat(jarSchema, conInfo) + "."
									+ SQLIdentifier.toSQLFormat(jarName,
											conInfo));
				else if (jarName != null)
					safeSetText(txtJarName, SQLIdentifier.toSQLFormat(jarName,
							conInfo));
				else
					safeSetText(txtJarName, "");
			} else
				safeSetText(txtJarName, "");
		}
	}

	protected void safeToggleEnableDebugging(String opts) {
		// SQL routines have no debug toggle; the box is checked when the compile options contain
		// the -g flag.
		if (( this.btnEnableDebug != null) && (!this.btnEnableDebug.isDisposed()) && (!this.language.equalsIgnoreCase("SQL"))) {
			this.btnEnableDebug.setSelection(Utility.isFlagSet(opts, "-g")); 
		}
	}
	
	/*-------------------------------------------------------------------------*/
	/* Methods for Handling Options */
	/*-------------------------------------------------------------------------*/
	/**
	 * Rebuilds the options panel for the current platform and language.
	 * @param routine
	 */
	@SuppressWarnings("restriction")
	protected void updateOptionsPanel(Routine routine) {
		if (platform.equalsIgnoreCase("Informix")) {
			// currentOpts records which panel layout is built, so a panel is disposed and
			// recreated only when the layout changes; values 1 and 9 through 3..8 each name one
			// layout.
			if (currentOpts != 9) {
				disposeOptions();
				createIDSOptions(compOptions, language);
				currentOpts = 9;
			}
		} else if (platform.equalsIgnoreCase("Oracle")) {
			if (currentOpts != 1) {
				disposeOptions();
				if (isSP)
					createPLSQLOptions(compOptions, language, true);
				else
					createPLSQLOptions(compOptions, language, false);
				currentOpts = 1;
			}
		} else if (platform.equalsIgnoreCase("Sybase")) {
			if (currentOpts != 1) {
				disposeOptions();
				if (isSP)
					createLUWOptions(compOptions, language, true);
				else
					createLUWOptions(compOptions, language, false);
				currentOpts = 1;
			}
		} else if (platform.equalsIgnoreCase("DB2 UDB")) {
			if (language.equalsIgnoreCase("SQL")) {
				if (currentOpts != 1) {
					disposeOptions();
					if (isSP)
						createLUWOptions(compOptions, language, true);
					else
						createLUWOptions(compOptions, language, false);
					currentOpts = 1;
				}
			} else if (language.equalsIgnoreCase("PL/SQL")) {
				if (currentOpts != 1) {
					disposeOptions();
					if (isSP)
						createLUWOptions(compOptions, language, true);
					else
						createLUWOptions(compOptions, language, false);
					currentOpts = 1;
				}
			} else if (language.equalsIgnoreCase("Java")) {
				if (currentOpts != 2) {
					disposeOptions();
					createLUWOptions(compOptions, language, true);
					currentOpts = 2;
				}
				if (hasSQLJ) {
					if (isFolder)
						enableSQLJFields(hasSQLJ);
					else
						enableSQLJFields(Utility.isSQLJ(routine));
				}
				// The Cloudscape controls are added on every call for a single routine, even when
				// the Java panel itself was not rebuilt.
				if (!isFolder)
					addCloudscapeSpecificControls(compOptions);
			} else if (language.equalsIgnoreCase("PL/SQL")) {
				if (currentOpts != 1) {
					disposeOptions();
					if (isSP)
						createPLSQLOptions(compOptions, language, true);
					else
						createPLSQLOptions(compOptions, language, false);
					currentOpts = 1;
				}
			}
		} else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
			if (language.equalsIgnoreCase("SQL")) {
				if (db2Version.isAtLeast(9, -1, 5)) {
				if (!isNativeSQL && !isNonInlineUDF) {
					if (currentOpts != 3) {
						disposeOptions();
						// Inside this branch isNonInlineUDF is already false, so this test reduces
						// to isUDF.
						if (isUDF && !isNonInlineUDF) {
							createZseriesTableUDFOptions(compOptions, language);
						} else {
							createZSeriesOptions(compOptions, language);
							compRoutineOpts.layout(true);
						}
						currentOpts = 3;
					}
				} else if ((isNativeSQL || isNonInlineUDF) && currentOpts != 8) {
					disposeOptions();
					createZSeriesV9Options(compOptions, language);
					currentOpts = 8;
				}
			  } else {
				// Older versions.
				if (currentOpts != 3) {
					disposeOptions();
					createZSeriesOptions(compOptions, language);
					currentOpts = 3;
					compRoutineOpts.layout(true);
				}
			  }

			} else if (language.equalsIgnoreCase("Java")) {
				if (currentOpts != 4) {
					disposeOptions();
					createZSeriesOptions(compOptions, language);
					currentOpts = 4;
					compRoutineOpts.layout(true);
				}
				
				if (hasSQLJ) {
					if ( isFolder )
						enableSQLJFields(hasSQLJ);
					else
						enableSQLJFields(Utility.isSQLJ(routine));
				}
								
				// Whether DSNTJSPP is selected can change the SQLJ fields.
				if (db2Version.isDB390() && db2Version.isAtLeast(9, -1, 5)) {
					lblUseDSNTJSPP.setEnabled(false);
					btnDSNTJSPP.setEnabled(false);
				}
				else {
					lblUseDSNTJSPP.setEnabled(true);
					btnDSNTJSPP.setEnabled(true);
					if (isFolder) {
						enableUseDSNTJSSPFields(hasSQLJ, btnDSNTJSPP.getSelection());
					}
					else
						enableUseDSNTJSSPFields(Utility.isSQLJ(selectedRoutine), btnDSNTJSPP.getSelection());
						
				}

			}
		} else if (platform.equalsIgnoreCase("DB2 UDB iSeries")) {
			if (language.equalsIgnoreCase("SQL")) {
				if (currentOpts != 5) {
					disposeOptions();
					createAS400Options(compOptions, language);
					currentOpts = 5;
				}
			} else if (language.equalsIgnoreCase("Java")) {
				if (currentOpts != 6) {
					disposeOptions();
					createAS400Options(compOptions, language);
					currentOpts = 6;
				}
				if (hasSQLJ) {
					// Enable SQLJ fields.
					if ( isFolder )
						enableSQLJFields(hasSQLJ);
					else
						enableSQLJFields(Utility.isSQLJ(routine));
				}
			}
		} else if ((db2Version != null && db2Version.isIBMCloudscape())
				&& language.equalsIgnoreCase("Java")) {
			// This check has an empty body, so the Cloudscape Java panel is always disposed and
			// rebuilt, unlike the other platforms, which rebuild only when currentOpts changes.
			if (currentOpts == 7) {}
			disposeOptions();
			if (!isFolder)
				addCloudscapeSpecificControls(compOptions);
			currentOpts = 7;
		}

		// Folders get an Apply Defaults button and single routines an Apply Globals button;
		// whichever of the two is present is disposed first, so at most one of them exists at a
		// time.
		if (db2Version == null || !db2Version.isIBMCloudscape()) {
			if (isFolder) {
				// Show apply defaults button for advanced options, if not
				// already shown.
				if (btnApplyDefaults == null || btnApplyDefaults.isDisposed()) {
					if (!(btnApplyGlobals == null || btnApplyGlobals.isDisposed()))
						btnApplyGlobals.dispose();
					createApplyDefaultsButton(compOptions);
				}
			} else {
				// Show apply globals button for advanced options, if not already shown.
				if (btnApplyGlobals == null || btnApplyGlobals.isDisposed()) {
					if (!(btnApplyDefaults == null || btnApplyDefaults.isDisposed()))
						btnApplyDefaults.dispose();
					// Apply To All sits in its own composite, so the parent is disposed together
					// with it.
					if (!(btnApplyToAll == null || btnApplyToAll.isDisposed())) {
						Composite parent = btnApplyToAll.getParent();
						btnApplyToAll.dispose();
						parent.dispose();
					}
					createApplyGlobalsButton(compOptions);
				}
			}
		}
		compOptions.layout(true);

		if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
			// Only a zSeries panel that kept its build and routine groups is relaid out here; the
			// native SQL and non-inline UDF panel on a DB390 server at version 9.5 or later, and
			// the table UDF panel, are skipped.
			if (!db2Version.isDB390() || !db2Version.isAtLeast(9, -1, 5) || (!isNativeSQL && !isNonInlineUDF)) {
				if (!(isUDF && !isNonInlineUDF)) {
					compBuildOpts.layout(true);
					compRoutineOpts.layout(true);
				}
			}
		}
		
		// Rebuilding the panel can change which fields exist, so the completion state is
		// recomputed.
		setPageComplete(isPageComplete());
	}
	
	private void addCloudscapeSpecificControls(Composite parent) {
		DB2Version db2Version = DB2Version
				.getSharedInstance(((DeployWizard) dw).originalConInfo);
		DB2Version db2VersionTarget = DB2Version.getSharedInstance(conInfo);
		// The check uses the version of the source connection, while the jar field's mode uses the
		// target connection.
		if (db2Version.isIBMCloudscape()) {
			if (((DB2Routine) selectedRoutine).getSource() != null) {
				createJarName(parent, (db2VersionTarget.isIBMCloudscape()));
				String filename = "";
				if (((DB2Routine) selectedRoutine).getSource() != null) {
					DB2Source source = (DB2Source) ((DB2Routine) selectedRoutine)
							.getSource();	
					filename = source.getFileName();
					if (filename != null) {
						// Add project name if required.
						File testAbsolute = new File(filename);
						// A relative source file name is resolved against the location of the
						// original project's parent, then the project name.
						if (!filename.trim().equals("")
								&& !testAbsolute.isAbsolute()) {
							IProject iProjectSource = ProjectHelper
									.findProject(dw.originalProjectName);
							filename = iProjectSource.getParent().getLocation()
									.toString()
									+ File.separator
									+ iProjectSource.getName()
									+ File.separator + filename;
						}
					} else
						filename = "";
				}
				// Show source location
				createSourceLocation(parent);
				// Populate source location field.
				txtSourceLocation.setText(filename);
			} 

		}
	}

	private void changeState(Control control, boolean enabled) {
		if (control != null) {
			if (!control.isDisposed()) {
				// The enabled argument is ignored, and the control is always disabled.
				control.setEnabled(false);
			}
		}
	}





}
