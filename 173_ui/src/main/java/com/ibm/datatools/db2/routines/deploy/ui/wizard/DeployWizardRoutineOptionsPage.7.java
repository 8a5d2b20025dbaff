package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ExtendedOptions;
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

/**
 * Wizard page that fills the routine deployment options from either stored defaults (the *_Folder
 * methods) or the extended options saved on the selected routine (the *_SelRtn methods). Which
 * controls exist depends on the platform and routine kind, so most writes go through safeSetText
 * and several paths check for null or disposed widgets first.
 */
public class DeployWizardRoutineOptionsPage extends WizardPage implements
		FocusListener, SelectionListener, ModifyListener, IActionListener {
	// Handles to Wizard Main Object
	protected DeployWizard dw;

	// General Capabilities for content generation
	protected String platform = "";
	protected boolean isSP;
	protected boolean isSQLJ;
	protected boolean isNativeSQL;
	protected boolean isNonInlineUDF;
	protected boolean isUDF;

	// Fields for this wizard page
	protected Text txtCompOpts;
	protected Text txtPreCompOpts;
	protected Text txtSqljLocation;
	protected Text txtSqljClass;
	protected Text txtCollID;
	protected Text txtWLM; // zOS
	protected Text txtBuildOwner; // zOS
	protected Text txtBindOpts; // zOS
	protected SmartText txtDB2Package;
	protected SmartText txtRootPkg;
	protected SmartText txtPackageSchema;
	protected SmartText txtASU; // zOS
	protected Button btnEnableDebug;
	protected Button btnDSNTJSPP; // z/OS Java
	protected Button btnResident; // zOS
	protected Button btnDB2, btnUser, btnDefiner; // zOS
	protected DialogTextField dtfRuntime1; // Runtime Options: ExtSQL
	protected DialogTextField dtfPreCompOpts; // Precompiler Options: ExtSQL
	protected DialogTextField dtfCompileOpts; // ExtSQL
	protected DialogTextField dtfPreLinkOpts; // ExtSQL
	protected DialogTextField dtfLinkOpts; // Link options: ExtSQL
	protected DialogTextField dtfBindOpts; // Bind options
	protected Combo cBuildName; // ExtSQL

	// Our Selected Routine
	private DB2Routine selectedRoutine;

	// Storage for Default Options
	private Hashtable hDefaultOptionsSQLSP; // [Extended SQL] Defaults

	private Hashtable hDefaultOptionsSQLSPNative; // [NativeSQL] Defaults
	private Hashtable hDefaultOptionsJavaSP; // [Java] Defaults

	// Storage for SQLJ results
	private String sqljTranslatorClassname;
	private String sqljTranslatorPath;
	public boolean hasSQLJ;
    protected DB2Version db2Version;

	/**
	 * Update the options fields from the routine extended options object attached to the selected routine.
	 */
	protected void updateOPV_LUW_AS400_SQL_SelRtn() {
		// Collect the information from the Options object in the routine
		DB2ExtendedOptions options = null;
		
		// The options list of the routine may be empty.
		if (!this.selectedRoutine.getExtendedOptions().isEmpty()){
			// Only the first extended options entry is read; any further entries are ignored. The
			// list-empty check above is needed because get(0) would throw on an empty list.
			options = (DB2ExtendedOptions) this.selectedRoutine
			.getExtendedOptions().get(0);
			if (this.isSP) {
				if (options.getPreCompileOpts() == null) {
					this.safeSetText(this.txtPreCompOpts, ""); //$NON-NLS-1$
				} else {
					this.safeSetText(this.txtPreCompOpts, options
							.getPreCompileOpts());
				}
			}
			if (this.txtCompOpts != null && !this.txtCompOpts.isDisposed()) {
				if (options.getCompileOpts() == null) {
					this.safeSetText(this.txtCompOpts, ""); //$NON-NLS-1$
				} else {
					this.safeSetText(this.txtCompOpts, options
							.getCompileOpts());
				}
			}
			
            populateJavaFields();

			// Debug selection is only restored on DB2 UDB, or on iSeries at version 5.4 or later;
			// on other platforms the button keeps its current state. The disposed check is needed
			// because the button may have been disposed when the page was rebuilt.
			if (this.isSP && !this.btnEnableDebug.isDisposed() && (this.platform.equalsIgnoreCase("DB2 UDB") || (this.platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 4)))) {
				this.btnEnableDebug.setSelection(options.isForDebug());
			}
            else if (this.isUDF && !this.btnEnableDebug.isDisposed() && (this.platform.equalsIgnoreCase("DB2 UDB") && db2Version.isAtLeast(9, 7) || (this.platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 4)))) {
                this.btnEnableDebug.setSelection(options.isForDebug());
            }
			}
	}

    protected void updateOPV_LUW_AS400_Java_Folder() {
        // The default compile options also drive the debug toggle, so they must be set before
        // safeToggleEnableDebugging reads them.
        String jcopts = (String) this.hDefaultOptionsJavaSP.get("ADVOPTS_COMPILE");  //$NON-NLS-1$
        this.safeSetText(this.txtCompOpts, jcopts);
        safeToggleEnableDebugging(jcopts);
        populateJavaFields();
        
        // Package and bind fields are only filled when SQLJ is present, on DB2 UDB or on iSeries
        // at 5.3 or later. DB2 UDB uses the bind, schema and root package fields, while iSeries
        // uses only txtDB2Package.
        if (hasSQLJ && (platform.equalsIgnoreCase("DB2 UDB") || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 3)))) {
            if (platform.equalsIgnoreCase("DB2 UDB")) {
                this.safeSetText(this.dtfBindOpts, (String) this.hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
                // The package schema field is only filled on DB2 UDB 8.2 or later, and only when
                // the control exists.
                if(db2Version.isAtLeast(8, 2) && this.txtPackageSchema != null && ! this.txtPackageSchema.isDisposed()){
                    this.safeSetText(this.txtPackageSchema, (String) this.hDefaultOptionsJavaSP.get("ADVOPTS_COLLECTIONID")); //$NON-NLS-1$
                }
            
                this.safeSetText(this.txtRootPkg, ""); //$NON-NLS-1$
            } else {
                this.safeSetText(this.txtDB2Package, ""); //$NON-NLS-1$                        
            }
        }
        // The translator class and path are filled whenever SQLJ is present, whatever the
        // platform, from values held on this page rather than from the routine.
        if (hasSQLJ) {
            this.safeSetText(this.txtSqljClass, sqljTranslatorClassname);
            this.safeSetText(this.txtSqljLocation, sqljTranslatorPath);            
        }
    }

    protected void updateOPV_LUW_AS400_Java_SelRtn() {
        DB2ExtendedOptions options = null;
        
        // Unlike the SQL variant, this method also tolerates a null selected routine. With no
        // routine or no options, only the SQLJ translator fields below are updated.
        if(this.selectedRoutine != null && !this.selectedRoutine.getExtendedOptions().isEmpty()){
            options = (DB2ExtendedOptions) this.selectedRoutine
            .getExtendedOptions().get(0);
            String jcopts = options.getCompileOpts();
            if (jcopts == null) {
                this.safeSetText(this.txtCompOpts, "");
            } else {
                this.safeSetText(this.txtCompOpts, jcopts);
                // The debug toggle is only re-evaluated when compile options exist; with null
                // options the button keeps its previous state.
                this.safeToggleEnableDebugging(jcopts);
            }
            populateJavaFields();

            if ((this.platform.equalsIgnoreCase("DB2 UDB") || (this.platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 3))) && hasSQLJ) {
                if (this.platform.equalsIgnoreCase("DB2 UDB")) {
                    if (this.dtfBindOpts != null && !this.dtfBindOpts.isDisposed()) {
                        if (options.getBindOpts() != null) 
                        {
                            this.safeSetText(this.dtfBindOpts, options.getBindOpts());
                        } 
                        else 
                        {
                            this.safeSetText(this.dtfBindOpts, "");
                        }
                    }
                    if(db2Version.isAtLeast(8, 2) && this.txtPackageSchema != null && ! this.txtPackageSchema.isDisposed()){
                        // The saved collection id is used only for SQLJ routines; otherwise the
                        // schema is cleared, so stale values are not carried over to non-SQLJ
                        // routines.
                        if (this.isSQLJ && options.getColid() != null) 
                        {
                            this.safeSetText(this.txtPackageSchema, options.getColid());
                        } 
                        else 
                        {
                            this.safeSetText(this.txtPackageSchema, "");
                        }
                    }
                    if (this.txtRootPkg != null && !this.txtRootPkg.isDisposed()) {
                        if (!this.isSQLJ) {
                            this.safeSetText(this.txtRootPkg, "");
                        } else {
                            // This assumes the routine source is a DB2Source; a different source
                            // type would throw ClassCastException here.
                            DB2Source theSource = (DB2Source) this.selectedRoutine.getSource();
                            this.safeSetText(this.txtRootPkg, theSource.getDb2PackageName());    
                        }
                    }
                }
                else {
                    if (this.txtDB2Package != null && !this.txtDB2Package.isDisposed()) {
                        if (!this.isSQLJ) {
                            this.safeSetText(this.txtDB2Package, "");                                    
                        } else {
                            DB2Source theSource = (DB2Source) this.selectedRoutine.getSource();
                            this.safeSetText(this.txtDB2Package, theSource.getDb2PackageName());
                        }                                
                    }
                }
            }
        }
        if (hasSQLJ) {
            this.safeSetText(this.txtSqljClass, sqljTranslatorClassname);

            this.safeSetText(this.txtSqljLocation, sqljTranslatorPath);
        }
    }

	protected void updateOPV_zSeries_NativeSQL_Folder() {
		// The defaults table must hold a Boolean under this key; a missing key throws
		// NullPointerException during unboxing.
		boolean isDebug = ((Boolean) this.hDefaultOptionsSQLSPNative.get("ADVOPTS_DEBUG")).booleanValue(); //$NON-NLS-1$
		this.btnEnableDebug.setSelection(isDebug);
		// The V9 native SQL fields follow the debug state, so they are enabled or disabled
		// together with the checkbox.
		this.enableV9NativeSQLFields(isDebug);

		this.safeSetText(this.txtWLM, (String) this.hDefaultOptionsSQLSPNative
				.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
		// The ASU time limit is stored as an Integer and shown as decimal text, for example 0 is
		// shown as "0".
		this.safeSetText(this.txtASU, ((Integer) this.hDefaultOptionsSQLSPNative
				.get("ADVOPTS_ASUTIMELIMIT")).toString()); //$NON-NLS-1$
		this.safeSetText(this.txtBuildOwner,
				(String) this.hDefaultOptionsSQLSPNative.get("ADVOPTS_BUILDOWNER")); //$NON-NLS-1$
		this.safeSetText(this.dtfBindOpts, (String) this.hDefaultOptionsSQLSPNative
				.get("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
	}

	protected void updateOPV_zSeries_NativeSQL_SelRtn() {
		ZSeriesRoutineExtOptions options = null;
		if (!this.selectedRoutine.getExtendedOptions().isEmpty()) {
			options = DeployWizard.castOptionsToZSeries(
					this.selectedRoutine, (DB2ExtendedOptions) this.selectedRoutine
							.getExtendedOptions().get(0));

			boolean isDebug = options.isForDebug();
			this.btnEnableDebug.setSelection(isDebug);
			this.enableV9NativeSQLFields(isDebug);

			// WLM precedence is the saved value first, then the native WLM preference for native
			// SQL or non-inline UDFs, and otherwise blank.
			if (options.getWlm() != null) {
				this.safeSetText(this.txtWLM, options.getWlm());
			} else if (this.isNativeSQL || this.isNonInlineUDF) {
				// Native SQL or Non-Inline Function
				this
						.safeSetText(
								this.txtWLM,
								RoutinePreferences
										.getPreferenceStore()
										.getString(
												"BLD_SQL_390_WLM_ENVIRONMENT_NATIVE")); //$NON-NLS-1$
			} else {                
				this.safeSetText(this.txtWLM, ""); // leave WLM blank
            }

			this.safeSetText(this.txtASU, new Integer(options
					.getAsuTimeLimit()).toString());

			// A build owner made only of blanks counts as unset. The field is cleared first, so
			// when no preference exists it stays empty rather than keeping the previous routine's
			// owner.
			if (options.getBuildOwner() != null && options.getBuildOwner().trim().length() > 0) {
				this.safeSetText(this.txtBuildOwner, options.getBuildOwner());
			} else {
            	this.safeSetText(this.txtBuildOwner, "");
            	if (dw.fromProjectExplorer) {
                    String prefBldOwner = dw.getBuildOwnerFromPreferences();
                    if (prefBldOwner != null) {
                        this.safeSetText(txtBuildOwner, prefBldOwner);
                    }
                }
			}

			if (options.getBindOpts() != null) {
				this.safeSetText(this.dtfBindOpts, options.getBindOpts());
			} else {
				this.safeSetText(this.dtfBindOpts, "");
			}
			
			// Package owner merging only happens for launches from the project explorer and only
			// when bind options exist. The chosen owner is also written back into the routine
			// options object, not just into the displayed text.
			if (dw.fromProjectExplorer && options.getBindOpts() != null){
				String pkgOwner = options.getPackageOwner();
				if (pkgOwner == null) {
					pkgOwner = dw.getPackageOwnerFromPreferences();
				}
				if(pkgOwner != null)  {
					options.setPackageOwner(pkgOwner);
					this.safeSetText(this.dtfBindOpts, Utility.concatPackageOwner(options.getBindOpts(), pkgOwner));
				}
			}
		}
	}

	protected void updateOPV_zSeries_UDFSQL_Folder() {
		boolean isDebug = ((Boolean) this.hDefaultOptionsSQLSPNative.get("ADVOPTS_DEBUG")).booleanValue(); //$NON-NLS-1$
		this.btnEnableDebug.setSelection(isDebug);
	}

	protected void updateOPV_zSeries_UDFSQL_SelRtn() {
		ZSeriesRoutineExtOptions options = null;
		if (!this.selectedRoutine.getExtendedOptions().isEmpty()) {
			options = DeployWizard.castOptionsToZSeries(
					this.selectedRoutine, (DB2ExtendedOptions) this.selectedRoutine
							.getExtendedOptions().get(0));

			boolean isDebug = options.isForDebug();
			this.btnEnableDebug.setSelection(isDebug);
		}
	}

	protected void updateOPV_zSeries_ExtSQL_Folder() {
		boolean isDebug = false;
		// Debug defaults apply only from version 8 at the level 5 checked here. On older levels
		// isDebug stays false, which also selects the non-test runtime and compile defaults below.
		if (db2Version
				.isAtLeast(8, -1, 5)) {
			isDebug = ((Boolean) this.hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue(); //$NON-NLS-1$
			this.btnEnableDebug.setSelection(isDebug);
		} 
		
		this.safeSetText(this.txtCollID, (String) this.hDefaultOptionsSQLSP
				.get("ADVOPTS_COLLECTIONID")); //$NON-NLS-1$
		this.safeSetText(this.txtWLM, (String) this.hDefaultOptionsSQLSP
				.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
		this.safeSetText(this.txtASU, ((Integer) this.hDefaultOptionsSQLSP
				.get("ADVOPTS_ASUTIMELIMIT")).toString()); //$NON-NLS-1$

		if (db2Version.isAtLeast(8, -1, 5)
				&& isDebug) {
			this.safeSetText(this.dtfRuntime1,
					(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST")); //$NON-NLS-1$
		} else {
			this.safeSetText(this.dtfRuntime1,
					(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME")); //$NON-NLS-1$
		}

		// The defaults table must hold a Boolean for stay-resident; a missing key throws
		// NullPointerException.
		this.btnResident.setSelection(((Boolean) this.hDefaultOptionsSQLSP
				.get("ADVOPTS_STAYRESIDENT")).booleanValue()); //$NON-NLS-1$

		Integer externalSecurity = (Integer) this.hDefaultOptionsSQLSP
				.get("ADVOPTS_EXTERNALSECURITY"); //$NON-NLS-1$
		if (externalSecurity != null) {
			int extSec = externalSecurity.intValue();
			// External security codes: 1 selects User, 2 selects Definer, and 0 or any other value
			// selects DB2. Exactly one of the three buttons ends up selected. A null default
			// leaves all three unchanged.
			switch (extSec) {
			case 1:
				this.btnUser.setSelection(true);
				this.btnDefiner.setSelection(false);
				this.btnDB2.setSelection(false);
				break;
			case 2:
				this.btnDefiner.setSelection(true);
				this.btnUser.setSelection(false);
				this.btnDB2.setSelection(false);
				break;
			case 0:
			default:
				this.btnDB2.setSelection(true);
				this.btnUser.setSelection(false);
				this.btnDefiner.setSelection(false);
				break;
			}
		}

		String buildSchema = (String) this.hDefaultOptionsSQLSP
				.get("ADVOPTS_BUILDSCHEMA"); //$NON-NLS-1$
		// The builder is shown as "schema.builder" when a build schema is set, for example "S.B",
		// and as the bare builder otherwise. A missing schema key throws NullPointerException
		// here.
		if (buildSchema.equals("")) //$NON-NLS-1$
		{
			this.selectOrAddItem((String) this.hDefaultOptionsSQLSP
					.get("ADVOPTS_BUILDER")); //$NON-NLS-1$
		} else {
			this.selectOrAddItem(((String) this.hDefaultOptionsSQLSP
					.get("ADVOPTS_BUILDSCHEMA"))+"." //$NON-NLS-1$ //$NON-NLS-2$
					+ ((String) this.hDefaultOptionsSQLSP
							.get("ADVOPTS_BUILDER"))); //$NON-NLS-1$
		}

		if (db2Version
				.isAtLeast(8, -1, 5)) {
			this.safeSetText(this.txtBuildOwner,
					(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_BUILDOWNER")); //$NON-NLS-1$
		}

		this.safeSetText(this.dtfPreCompOpts,
				(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE")); //$NON-NLS-1$

		if (isDebug) {
			this.safeSetText(this.dtfCompileOpts,
					(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST")); //$NON-NLS-1$
		} else {
			this.safeSetText(this.dtfCompileOpts,
					(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE")); //$NON-NLS-1$
		}

		this.safeSetText(this.dtfPreLinkOpts,
				(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_ADVOPTS_PRELINK")); //$NON-NLS-1$
		this.safeSetText(this.dtfLinkOpts,
				(String) this.hDefaultOptionsSQLSP.get("ADVOPTS_LINK")); //$NON-NLS-1$
		// Bind options are split into two parts: part 0 goes to txtBindOpts and part 1 to
		// dtfBindOpts, each trimmed. A null part clears its field.
		String bindOptsPartsSQL[] = Utility.getBindOptsParts((String) this.hDefaultOptionsSQLSP.get("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
		if (bindOptsPartsSQL[0] != null) {
			this.safeSetText(this.txtBindOpts, bindOptsPartsSQL[0].trim());
		} else {
			this.safeSetText(this.txtBindOpts, ""); //$NON-NLS-1$
		}
		if (bindOptsPartsSQL[1] != null) {
			this.safeSetText(this.dtfBindOpts, bindOptsPartsSQL[1].trim());
		} else {
			this.safeSetText(this.dtfBindOpts, ""); //$NON-NLS-1$
		}

	}

	protected void updateOPV_zSeries_ExtSQL_SelRtn() {
		ZSeriesRoutineExtOptions options = null;
		if (!this.selectedRoutine.getExtendedOptions().isEmpty()) {
			options = DeployWizard.castOptionsToZSeries(
					this.selectedRoutine, (DB2ExtendedOptions) this.selectedRoutine
							.getExtendedOptions().get(0));
			if (db2Version.isAtLeast(8, -1, 5)) {
				boolean isDebug = options.isForDebug();
				if (this.btnEnableDebug != null
						&& !this.btnEnableDebug.isDisposed()) {
					this.btnEnableDebug.setSelection(isDebug);
				}
			}

			if (options.getWlm() != null) {
				this.safeSetText(this.txtWLM, options.getWlm());
			} else {
				this.safeSetText(this.txtWLM, ""); 
			}

			this.safeSetText(this.txtASU, new Integer(options
					.getAsuTimeLimit()).toString());
			// Runtime and compile options are passed through without a null check, unlike the
			// neighbouring fields.
			this.safeSetText(this.dtfRuntime1, options.getRunTimeOpts());

			this.btnResident.setSelection(options.isStayResident());

			int extSec = options.getExternalSecurity();
			switch (extSec) {
			case 1:
				this.btnUser.setSelection(true);
				this.btnDefiner.setSelection(false);
				this.btnDB2.setSelection(false);
				break;
			case 2:
				this.btnDefiner.setSelection(true);
				this.btnUser.setSelection(false);
				this.btnDB2.setSelection(false);
				break;
			default:
				this.btnDB2.setSelection(true);
				this.btnUser.setSelection(false);
				this.btnDefiner.setSelection(false);
				break;
			}

			// A build name is only shown when a non-empty build schema is also present; a name
			// without a schema clears the combo.
			if (options.getBuildName() == null) {
				this.safeSetText(this.cBuildName, ""); //$NON-NLS-1$
			} else if (options.getBuildSchema() != null
					&& !options.getBuildSchema().equals("")) //$NON-NLS-1$

			{
				this.selectOrAddItem(options.getBuildSchema() + "." //$NON-NLS-1$
						+ options.getBuildName());
			} else {
				this.safeSetText(this.cBuildName, ""); //$NON-NLS-1$
			}

			if (db2Version.isAtLeast(8, -1, 5)) {
                if (options.getBuildOwner() != null && options.getBuildOwner().trim().length() > 0) {
                    this.safeSetText(this.txtBuildOwner, options
                            .getBuildOwner());
                } else {
                    this.safeSetText(this.txtBuildOwner, "");
                    if (dw.fromProjectExplorer) {
                        String prefBldOwner = dw.getBuildOwnerFromPreferences();
                        if (prefBldOwner != null) {
                            this.safeSetText(txtBuildOwner, prefBldOwner);
                        }
                    }
                }
			}

			if (options.getPreCompileOpts() != null) {
				this.safeSetText(this.dtfPreCompOpts, options
						.getPreCompileOpts());
			} else {
				this.safeSetText(this.dtfPreCompOpts, ""); //$NON-NLS-1$
			}
			this.safeSetText(this.dtfCompileOpts, options.getCompileOpts());
			if (options.getPrelinkOpts() != null) {
				this.safeSetText(this.dtfPreLinkOpts, options.getPrelinkOpts());
			} else {
				this.safeSetText(this.dtfPreLinkOpts, ""); //$NON-NLS-1$
			}
			if (options.getLinkOpts() != null) {
				this.safeSetText(this.dtfLinkOpts, options.getLinkOpts());
			} else {
				this.safeSetText(this.dtfLinkOpts, ""); //$NON-NLS-1$
			}

			String prefPkgOwner = ""; //$NON-NLS-1$
			if (dw.fromProjectExplorer) {
				prefPkgOwner = dw.getPackageOwnerFromPreferences();
			}
			
			if (options.getBindOpts() != null) {
				String[] bindOptsPartsSQL = Utility.getBindOptsParts(options.getBindOpts());
				if (bindOptsPartsSQL[0] != null) {
					this.safeSetText(this.txtBindOpts, bindOptsPartsSQL[0].trim());
				} else {
					this.safeSetText(this.txtBindOpts, ""); //$NON-NLS-1$
				}
				if (bindOptsPartsSQL[1] != null) {
					// A package owner taken from preferences is merged into the second bind part
					// and also stored on the options object. Without one, part 1 is shown
					// untrimmed, unlike the defaults path.
					if (prefPkgOwner != null && prefPkgOwner.length() > 0) {
						options.setPackageOwner(prefPkgOwner);
						this.safeSetText(this.dtfBindOpts, Utility.combinePackageOwner(bindOptsPartsSQL[1], prefPkgOwner));
					} else {
	                    this.safeSetText(this.dtfBindOpts, bindOptsPartsSQL[1]);
                    }
				} else {
					this.safeSetText(this.dtfBindOpts, ""); //$NON-NLS-1$
				}
			} else {
				this.safeSetText(this.txtBindOpts, ""); //$NON-NLS-1$
				this.safeSetText(this.dtfBindOpts, ""); //$NON-NLS-1$
			}

			if (options.getColid() != null) {
				this.safeSetText(this.txtCollID, options.getColid());
			} else {
				this.safeSetText(this.txtCollID, ""); //$NON-NLS-1$
			}
		}
	}

	protected String getJavaWLM() {
		String wlm;
		// From version 7 on, the WLM default depends on the DSNTJSPP button: unselected uses the
		// ADVOPTS_WLMENVJU key and selected uses ADVOPTS_WLMENVJ. Earlier versions always use
		// ADVOPTS_WLMENVJ, and the button is not read.
		if (db2Version.getVersion() >= 7) {
			if (!this.btnDSNTJSPP.getSelection()) {
				wlm = (String) this.hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJU"); //$NON-NLS-1$
			} else {
				wlm = (String) this.hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ"); //$NON-NLS-1$
			}
		} else {
			wlm = (String) this.hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ"); //$NON-NLS-1$
		}
		return wlm;
	}
}
