package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import java.util.Hashtable;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

/**
 * Wizard page that holds per-language default option tables and copies them into a routine's
 * extended options for the chosen platform and version.
 */
public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener,
		SelectionListener, ModifyListener, IActionListener {
	protected String language;
	protected String platform = ""; //$NON-NLS-1$
	protected boolean isNativeSQL;
	protected boolean isNonInlineUDF;
	protected boolean isUDF;
	protected Button btnDSNTJSPP;
	private Hashtable hDefaultOptionsSQLSP, hDefaultOptionsSQLSPNative,hDefaultOptionsJavaSP, hDefaultOptionsPLSQLSP;
	protected DB2Version db2Version;

	/**
	 * Copies the default advanced options into the first extended options of the routine,
	 * depending on the target platform, the target version and the routine language.
	 * Target platform and target version should be set before calling this method.
	 * 
	 * @param routine the target routine
	 */
	protected void updateDefaultOptionsToExtendedOptions(DB2Routine routine) {
		// A null routine or one with no extended options is left unchanged.
		if(routine == null)
			return;
		DB2ExtendedOptions dbExtOpts = null;
		if(  routine.getExtendedOptions().isEmpty()  ){
			return;
		}
		
		// Only the first extended options entry receives defaults; any further entries are not
		// touched.
		dbExtOpts = (DB2ExtendedOptions)routine.getExtendedOptions().get(0);		
		if (platform.equalsIgnoreCase("DB2 UDB")  || platform.equalsIgnoreCase("DB2 UDB iSeries")  ) { //$NON-NLS-1$ //$NON-NLS-2$
			if(language.equalsIgnoreCase("SQL")) {//$NON-NLS-1$
				dbExtOpts.setCompileOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE")); //$NON-NLS-1$
				dbExtOpts.setPreCompileOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE")); //$NON-NLS-1$
				// The stored value must be a Boolean; a missing key makes the unboxing throw a
				// NullPointerException.
				dbExtOpts.setForDebug(((Boolean)hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue()); //$NON-NLS-1$
			} else if( language.equalsIgnoreCase("PL/SQL")){ //$NON-NLS-1$
				dbExtOpts.setCompileOpts((String)hDefaultOptionsPLSQLSP.get("ADVOPTS_COMPILE")); //$NON-NLS-1$
				dbExtOpts.setPreCompileOpts((String)hDefaultOptionsPLSQLSP.get("ADVOPTS_PRECOMPILE")); //$NON-NLS-1$
				dbExtOpts.setForDebug(((Boolean)hDefaultOptionsPLSQLSP.get("ADVOPTS_DEBUG")).booleanValue()); //$NON-NLS-1$
			} else if( language.equalsIgnoreCase("Java")) { //$NON-NLS-1$
				dbExtOpts.setCompileOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPILE")); //$NON-NLS-1$
				// debug follows the -g flag of the compile options
				if((db2Version.isUNO() && db2Version.isAtLeast(9)) 
						|| (db2Version.isDB400() && db2Version.isAtLeast(5, 4))){
					// Debug is derived from the compile options just set, so this must follow
					// setCompileOpts; e.g. compile options "-g" give debug true, and without "-g"
					// it is false.
					dbExtOpts.setForDebug(Utility.isFlagSet(dbExtOpts.getCompileOpts(), "-g")); //$NON-NLS-1$
				}
				// Bind options and collection ID apply only to SQLJ routines on the "DB2 UDB"
				// platform, not iSeries; the collection ID needs version 8.2 or later.
				if(Utility.isSQLJ(routine)) {
					if (platform.equalsIgnoreCase("DB2 UDB")){  //$NON-NLS-1$
						dbExtOpts.setBindOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));	 //$NON-NLS-1$				
						if(db2Version.isAtLeast(8, 2)) {
							dbExtOpts.setColid((String)hDefaultOptionsJavaSP.get("ADVOPTS_COLLECTIONID")); //$NON-NLS-1$
						}
					}
				}
			}		
		} else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) { //$NON-NLS-1$
			// On zSeries the first extended options are handled through the zSeries options
			// returned here; the platform string must be set first, as only three exact platform
			// names (case ignored) take any branch.
			ZSeriesRoutineExtOptions zOptions = DeployWizard.castOptionsToZSeries(routine, dbExtOpts);
			if (language.equalsIgnoreCase("SQL")) { //$NON-NLS-1$
				// Native SQL procedures and non-inline UDFs use the native table and set only
				// debug, WLM, ASU limit, build owner and bind options; other SQL options stay as
				// they were.
				if(db2Version.isAtLeast(9, -1,5) && (isNativeSQL || isNonInlineUDF)) {
					boolean isDebug = ((Boolean)hDefaultOptionsSQLSPNative.get("ADVOPTS_DEBUG")).booleanValue(); //$NON-NLS-1$
			    	zOptions.setForDebug(isDebug);
			    	zOptions.setWlm((String)hDefaultOptionsSQLSPNative.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
					int asuTimeLimit = 0; 
					// The table must hold an Integer under this key, otherwise the cast or
					// unboxing throws.
					asuTimeLimit = ((Integer)hDefaultOptionsSQLSPNative.get("ADVOPTS_ASUTIMELIMIT")).intValue(); //$NON-NLS-1$
					zOptions.setAsuTimeLimit(asuTimeLimit);
					zOptions.setBuildOwner((String)hDefaultOptionsSQLSPNative.get("ADVOPTS_BUILDOWNER")); //$NON-NLS-1$								
					zOptions.setBindOpts((String)hDefaultOptionsSQLSPNative.get("ADVOPTS_BINDENVJ"));	 //$NON-NLS-1$	
				} else if(!isUDF) {					
					boolean isDebug = ((Boolean)hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue(); //$NON-NLS-1$
			    	zOptions.setForDebug(isDebug);
					zOptions.setColid((String)hDefaultOptionsSQLSP.get("ADVOPTS_COLLECTIONID")); //$NON-NLS-1$
					zOptions.setWlm((String)hDefaultOptionsSQLSP.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
					int asuTimeLimit = 0; 
					asuTimeLimit = ((Integer)hDefaultOptionsSQLSP.get("ADVOPTS_ASUTIMELIMIT")).intValue(); //$NON-NLS-1$
					zOptions.setAsuTimeLimit(asuTimeLimit);
					// Debug picks the test variant for run-time options and, below, for compile
					// options, so isDebug must be read before either is set.
					if (isDebug)
						zOptions.setRunTimeOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST")); //$NON-NLS-1$
					else 
						zOptions.setRunTimeOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME")); //$NON-NLS-1$
					zOptions.setStayResident(((Boolean)hDefaultOptionsSQLSP.get("ADVOPTS_STAYRESIDENT")).booleanValue()); //$NON-NLS-1$
					zOptions.setBuildName(((String)hDefaultOptionsSQLSP.get("ADVOPTS_BUILDER"))); //$NON-NLS-1$
					zOptions.setBuildSchema(((String)hDefaultOptionsSQLSP.get("ADVOPTS_BUILDSCHEMA"))); //$NON-NLS-1$
					// Build owner is set only for version 8 and later when isAtLeast(8, -1, 5)
					// holds.
					if (db2Version.isAtLeast(8, -1,5)) {
						String s = (String)hDefaultOptionsSQLSP.get("ADVOPTS_BUILDOWNER"); //$NON-NLS-1$
						zOptions.setBuildOwner((String)hDefaultOptionsSQLSP.get("ADVOPTS_BUILDOWNER")); //$NON-NLS-1$								
					}
					zOptions.setPreCompileOpts(((String)hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE")));							 //$NON-NLS-1$
					if (isDebug)
						zOptions.setCompileOpts(((String)hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST"))); //$NON-NLS-1$
					else 
						zOptions.setCompileOpts(((String)hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE")));							 //$NON-NLS-1$
					zOptions.setPrelinkOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_ADVOPTS_PRELINK")); //$NON-NLS-1$
					zOptions.setLinkOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_LINK")); //$NON-NLS-1$
					zOptions.setBindOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_BINDENVJ"));	 //$NON-NLS-1$				
				}
			} else if (language.equalsIgnoreCase("Java")) { //$NON-NLS-1$
				zOptions.setColid((String)hDefaultOptionsJavaSP.get("ADVOPTS_COLLECTIONID")); //$NON-NLS-1$
				if (db2Version.isAtLeast(8, -1,5)) {
					zOptions.setBuildOwner((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDOWNER")); //$NON-NLS-1$												
				}
				// the DSNTJSPP button selects which set of defaults applies
				if (btnDSNTJSPP.getSelection())
			    	zOptions.setWlm((String)hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
				else 
			    	zOptions.setWlm((String)hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJU")); //$NON-NLS-1$
				int asuTimeLimit = 0; 
				asuTimeLimit = ((Integer)hDefaultOptionsJavaSP.get("ADVOPTS_ASUTIMELIMIT")).intValue(); //$NON-NLS-1$
				zOptions.setAsuTimeLimit(asuTimeLimit);
				zOptions.setStayResident(((Boolean)hDefaultOptionsJavaSP.get("ADVOPTS_STAYRESIDENT")).booleanValue()); //$NON-NLS-1$
				zOptions.setExternalSecurity(((Integer)hDefaultOptionsJavaSP.get("ADVOPTS_EXTERNALSECURITY")).intValue()); //$NON-NLS-1$
				// From version 7 the DSNTJSPP button chooses the build name and schema; without it
				// they are set to empty strings, while older versions always take the table
				// defaults.
				if (db2Version.getVersion() >= 7) { 
					if (btnDSNTJSPP.getSelection()) {
						zOptions.setBuildName(((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"))); //$NON-NLS-1$
						zOptions.setBuildSchema(((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA"))); //$NON-NLS-1$
					} else {
						zOptions.setBuildName(""); //$NON-NLS-1$
						zOptions.setBuildSchema(""); //$NON-NLS-1$
					}
				}
				else {
					zOptions.setBuildName(((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"))); //$NON-NLS-1$
					zOptions.setBuildSchema(((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA"))); //$NON-NLS-1$
				}
				// Same rule for compile options: version 7 and later switch between the ENVJ and
				// ENVJU sets by the button, older versions always use ENVJ.
				if (db2Version.getVersion() >= 7) {
					if (btnDSNTJSPP.getSelection())
			    		zOptions.setCompileOpts(((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ"))); //$NON-NLS-1$
					else 
						zOptions.setCompileOpts(((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJU"))); //$NON-NLS-1$
				} else 
					zOptions.setCompileOpts(((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ"))); //$NON-NLS-1$
				if(db2Version.isAtLeast(9, -1, 5)) {
					// Runs after the compile options are chosen above, so debug tracks the "-g"
					// flag of whichever compile set applied.
					zOptions.setForDebug(Utility.isFlagSet(zOptions.getCompileOpts(), "-g")); //$NON-NLS-1$
				}
				// Bind options follow the same version 7 and button rule as compile options.
				if (db2Version.getVersion() >= 7) { 
					if (btnDSNTJSPP.getSelection())
			    		zOptions.setBindOpts(((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"))); //$NON-NLS-1$
					else 
						zOptions.setBindOpts(((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJU"))); //$NON-NLS-1$
				} else 
					zOptions.setBindOpts(((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"))); //$NON-NLS-1$							 
				zOptions.setVerbose(((Boolean)hDefaultOptionsJavaSP.get("ADVOPTS_VERBOSE")).booleanValue()); //$NON-NLS-1$
			}
		} else {	
			// Other platforms get no defaults; the Cloudscape Java case does nothing.
			if(db2Version != null && db2Version.isIBMCloudscape()){
				if(language.equalsIgnoreCase("Java")) { //$NON-NLS-1$
				}
			}
		}
	}
}
