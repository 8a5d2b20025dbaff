package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import java.util.Hashtable;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;

// Deploy wizard page for the routine options. Builds the default deployment options for each
// platform and language, and pushes the stored option values into a routine's extended options.
public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener, SelectionListener, ModifyListener, DiagnosisListener {

	private DeployWizard dw;		// Reference to the parent deploy wizard

	protected String language;
	protected String platform = "";	// e.g. 'DB2 UDB', 'DB2 UDB iSeries' or 'DB2 UDB zSeries'
	protected boolean isFolder;
	protected boolean isNativeSQL;

	protected Button btnDSNTJSPP;// check box for whether JSPP option is to be applied

	
	private DB2Routine selectedRoutine;
	
	private Hashtable hDefaultOptionsSQLSP;
	private Hashtable hDefaultOptionsSQLSPNative;	
	private Hashtable hDefaultOptionsJavaSP;
	private String sqljTranslatorClassname;
	private String sqljTranslatorPath;

	private ConnectionInfo conInfo;
	
	private DB2Version db2Version;


	/**
	 * Rebuilds the default option tables for the current platform and DB2 version. The tables are
	 * cleared first, so keys from an earlier platform never linger, and the values are the
	 * preference defaults rather than user-changed preferences, except where noted.
	 */
	protected void createDefaultOptions() {
		hDefaultOptionsSQLSP.clear(); 
		// The native SQL table is cleared only for DB2 for z/OS 9.5 and later, the same condition
		// under which it is refilled below, so older versions keep whatever it held before.
		if (db2Version.isDB390() && db2Version.isAtLeast(9) && db2Version.getMod()>=5) { // db2 9.5
			hDefaultOptionsSQLSPNative.clear();						
		}
		hDefaultOptionsJavaSP.clear();

		if (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries")) {
			hDefaultOptionsSQLSP.put("ADVOPTS_COMPILE", "");
			hDefaultOptionsSQLSP.put("ADVOPTS_PRECOMPILE", "");
			hDefaultOptionsSQLSP.put("ADVOPTS_DEBUG", new Boolean(false));

			hDefaultOptionsJavaSP.put("ADVOPTS_COMPILE", "");
			hDefaultOptionsJavaSP.put("ADVOPTS_BINDENVJ", "");
			hDefaultOptionsJavaSP.put("ADVOPTS_COLLECTIONID", "");
			hDefaultOptionsJavaSP.put("ADVOPTS_DEBUG", new Boolean(false));
		} else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) { // zOS


			// native SQL
			if (db2Version.isAtLeast(9) && db2Version.getMod()>= 5) {
				hDefaultOptionsSQLSPNative.put("ADVOPTS_WLMENVJ", 
						RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"));				
				hDefaultOptionsSQLSPNative.put("ADVOPTS_BINDENVJ", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BIND_OPTIONS_NATIVE"));
				hDefaultOptionsSQLSPNative.put("ADVOPTS_BUILDOWNER", ""); // Package owner
				// The project's build owner replaces the empty default only when the wizard was
				// opened from the project explorer on a like server that is not a different
				// target; a null build owner keeps the empty string.
				if (dw != null && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer) {
					IProject prj = ProjectHelper.findProject(dw.originalProjectName);
					if (RoutineProjectHelper.getBuildOwner(prj) != null)
						hDefaultOptionsSQLSPNative.put("ADVOPTS_BUILDOWNER", RoutineProjectHelper.getBuildOwner(prj));
				}
				
				hDefaultOptionsSQLSPNative.put("ADVOPTS_DEBUG", new Boolean(false));
				hDefaultOptionsSQLSPNative.put("ADVOPTS_ASUTIMELIMIT", new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_SQL_390_ASU_TIME_LIMIT")));
			}			
			
			hDefaultOptionsSQLSP.put("ADVOPTS_COLLECTIONID", RoutinePreferences.getPreferenceStore().getDefaultString("SP_SQL_TAG_COLLID"));		
			hDefaultOptionsSQLSP.put("ADVOPTS_WLMENVJ", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT"));
			hDefaultOptionsSQLSP.put("ADVOPTS_ASUTIMELIMIT", new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_SQL_390_ASU_TIME_LIMIT")));
			hDefaultOptionsSQLSP.put("ADVOPTS_RUNTIME", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS"));
			hDefaultOptionsSQLSP.put("ADVOPTS_RUNTIMETEST", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG"));
			hDefaultOptionsSQLSP.put("ADVOPTS_STAYRESIDENT", new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean("BLD_SQL_390_STAY_RESIDENT")));			
			hDefaultOptionsSQLSP.put("ADVOPTS_EXTERNALSECURITY", new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_SQL_390_EXTERNAL_SECURITY")));
			hDefaultOptionsSQLSP.put("ADVOPTS_BUILDER", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BUILD_UTILITY_NAME"));			
			hDefaultOptionsSQLSP.put("ADVOPTS_BUILDSCHEMA", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
			hDefaultOptionsSQLSP.put("ADVOPTS_BUILDOWNER", ""); // Package owner
			// a build owner set in the project overrides the preference default
			if (dw != null && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer) {
				if (db2Version.isAtLeast(8)) {
					IProject prj = ProjectHelper.findProject(dw.originalProjectName);
					if (RoutineProjectHelper.getBuildOwner(prj) != null) 
						hDefaultOptionsSQLSP.put("ADVOPTS_BUILDOWNER", RoutineProjectHelper.getBuildOwner(prj));
				}
			}
			hDefaultOptionsSQLSP.put("ADVOPTS_PRECOMPILE", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_PRECOMPILE_OPTIONS"));
			hDefaultOptionsSQLSP.put("ADVOPTS_COMPILE", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_COMPILE_OPTIONS"));			
			hDefaultOptionsSQLSP.put("ADVOPTS_COMPILETEST", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_COMPILE_OPTIONS_DEBUG"));			
			hDefaultOptionsSQLSP.put("ADVOPTS_ADVOPTS_PRELINK", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_PRELINK_OPTIONS"));
			hDefaultOptionsSQLSP.put("ADVOPTS_LINK", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_LINK_OPTIONS"));
			
			String[] bindOptsSQL = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BIND_OPTIONS"),
					RoutinePreferences.getPreferenceStore().getDefaultString("SP_SQL_TAG_COLLID"));
			// The two parts returned for the bind options are joined with one space; a null part
			// is written as the text "null" by String.valueOf.
			hDefaultOptionsSQLSP.put("ADVOPTS_BINDENVJ", new StringBuffer(String.valueOf(bindOptsSQL[0])).append(" ").append(bindOptsSQL[1]).toString());
			
			if (dw != null && dw.fromProjectExplorer && dw.isLikeServer && !dw.isDifferentTargetServer) {
				IProject prj = ProjectHelper.findProject(dw.originalProjectName);
				// A package owner that is null, empty or only blanks leaves the bind options built
				// above unchanged; otherwise it is merged into them.
				if (RoutineProjectHelper.getPackageOwner(prj) != null) {
					String bindOwner = RoutineProjectHelper.getPackageOwner(prj);
					if (bindOwner != null && bindOwner.trim().length() >0)
						hDefaultOptionsSQLSP.put("ADVOPTS_BINDENVJ", Utility.combinePackageOwner((String)hDefaultOptionsSQLSP.get("ADVOPTS_BINDENVJ"), bindOwner));							
				}
			}
			hDefaultOptionsSQLSP.put("ADVOPTS_DEBUG", new Boolean(false));				

			hDefaultOptionsJavaSP.put("ADVOPTS_COLLECTIONID", RoutinePreferences.getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID"));
			hDefaultOptionsJavaSP.put("ADVOPTS_DSNTJSPP", new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP")));
			hDefaultOptionsJavaSP.put("ADVOPTS_WLMENVJ", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_WLM_ENVIRONMENT")); // if btn selected
			hDefaultOptionsJavaSP.put("ADVOPTS_WLMENVJU", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT")); // if not selected
			
			hDefaultOptionsJavaSP.put("ADVOPTS_ASUTIMELIMIT", new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_JAVA_390_ASU_TIME_LIMIT")));
			hDefaultOptionsJavaSP.put("ADVOPTS_STAYRESIDENT", new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean("BLD_JAVA_390_STAY_RESIDENT")));			
			hDefaultOptionsJavaSP.put("ADVOPTS_EXTERNALSECURITY", new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_JAVA_390_EXTERNAL_SECURITY")));
			hDefaultOptionsJavaSP.put("ADVOPTS_BUILDER", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_BUILD_UTILITY_NAME"));			
			hDefaultOptionsJavaSP.put("ADVOPTS_BUILDSCHEMA", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA"));
			hDefaultOptionsJavaSP.put("ADVOPTS_COMPENVJ", RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_COMPILE_OPTIONS")); // if btn selected
			// Unlike its neighbours, this value and the unselected bind options are read with
			// getString, so they follow the current preference rather than the default.
			hDefaultOptionsJavaSP.put("ADVOPTS_COMPENVJU", RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS")); // if not selected
			String[] bindOptsJava = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_BIND_OPTIONS"),
					RoutinePreferences.getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID"));
			hDefaultOptionsJavaSP.put("ADVOPTS_BINDENVJ", new StringBuffer(String.valueOf(bindOptsJava[0])).append(" ").append(bindOptsJava[1]).toString());
			hDefaultOptionsJavaSP.put("ADVOPTS_BINDENVJU", RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS")); // if not selected			
			// Each call of this method asks for a new short name, so the root package default
			// changes every time the defaults are rebuilt.
			hDefaultOptionsJavaSP.put("ADVOPTS_ROOTPKG", DbUtil.getNewShortName());
			
			hDefaultOptionsJavaSP.put("ADVOPTS_VERBOSE", new Boolean(false));

		} else { // Extended Data Source
			// The result of this call is not kept; no defaults are stored for other data sources,
			// so the tables stay empty after the clear above.
			Utility.isIBMCloudscape(conInfo);
		}
		
		// The SQLJ translator settings are read for every platform, after the per-platform
		// defaults, using current rather than default preference values.
		sqljTranslatorClassname = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_CLASS");
		sqljTranslatorPath = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_PATH");
	}


	/**
	 * Saves what the options panel shows before another routine is selected: into the routine
	 * previously selected, if there is one, and, when a folder is selected, into the default table
	 * matching the native SQL flag or the language.
	 */
	public void updatePreviouslySelectedRoutine() {
		
		if (selectedRoutine != null) {
			updateOptionsPanelValuesToExtendedOptions(selectedRoutine);
		}
		if (isFolder) {
			// Native SQL on DB2 for z/OS 9 or later uses its own table; a language other than SQL
			// or Java stores nothing.
			if (db2Version.isDB390() && db2Version.isAtLeast(9) && isNativeSQL) {
				updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSPNative);
			} else {
				if (language.equalsIgnoreCase("SQL")) {
					updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSP);
				} else if (language.equalsIgnoreCase("Java")) {
					updateOptionsPanelValuesToHashTable(hDefaultOptionsJavaSP);
				}
			}
		}
	}
	
	
	/**
	 * Copies the default option table matching platform, language and version into the first
	 * extended options of the routine. A routine with no extended options is left untouched. Each
	 * value is cast to the type it was stored with, so a missing key or a key stored with another
	 * type fails here.
	 */
	protected void updateDefaultOptionsToExtendedOptions(DB2Routine routine) {
		DB2ExtendedOptions opts = null;

		if (routine.getExtendedOptions().isEmpty())
			return; // no extended options to update
		opts = (DB2ExtendedOptions)routine.getExtendedOptions().get(0);

		if (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries")){
			if (language.equalsIgnoreCase("SQL")) {
				opts.setCompileOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));				
				opts.setPreCompileOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE"));
				opts.setForDebug(((Boolean)hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue());
			}  else if (language.equalsIgnoreCase("Java")) {
				opts.setCompileOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPILE"));
				// On DB2 for Linux, UNIX and Windows 9 or later and DB2 for i 5.4 or later, the
				// debug flag follows the compile options: any "-g" in them turns debugging on.
				// This needs the compile options to be non-null.
				if ((db2Version.isUNO() && db2Version.isAtLeast(9)) || (db2Version.isDB400() && db2Version.isAtLeast(5,4))) {
					if (opts.getCompileOpts().indexOf("-g") > -1)
						opts.setForDebug(true); 
					else
						opts.setForDebug(false);
				}

				// Bind options and the collection ID are set only for SQLJ routines on DB2 UDB,
				// not on iSeries; the collection ID also needs version 8.2 or later.
				if (Utility.isSQLJ(routine)  && platform.equalsIgnoreCase("DB2 UDB")) {
					opts.setBindOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));
					if (db2Version.isAtLeast(8,2)) { // 8.2
						opts.setColid((String)hDefaultOptionsJavaSP.get("ADVOPTS_COLLECTIONID"));
					}
				}
			}
		} else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
			// On z/OS the extended options are expected to be the z/OS subtype; any other type
			// fails on this cast.
			ZSeriesRoutineExtOptions zOpts = (ZSeriesRoutineExtOptions)opts;
			if (language.equalsIgnoreCase("SQL")) {
				// native SQL
				if (db2Version.isAtLeast(9) && isNativeSQL) {					
					boolean forDebug = ((Boolean)hDefaultOptionsSQLSPNative.get("ADVOPTS_DEBUG")).booleanValue();    	        				            		           
		        	zOpts.setForDebug(forDebug);		       		            		           
		        	zOpts.setWlm((String)hDefaultOptionsSQLSPNative.get("ADVOPTS_WLMENVJ"));

		        	int asuTimeLimit = 0;		        	
		        	asuTimeLimit =  ((Integer)hDefaultOptionsSQLSPNative.get("ADVOPTS_ASUTIMELIMIT")).intValue();		        		        	
		    		zOpts.setAsuTimeLimit(asuTimeLimit);
		    		
		    		zOpts.setBuildOwner((String)hDefaultOptionsSQLSPNative.get("ADVOPTS_BUILDOWNER"));		    		
		    		zOpts.setBindOpts((String)hDefaultOptionsSQLSPNative.get("ADVOPTS_BINDENVJ")); 
				} else {
					boolean forDebug = ((Boolean)hDefaultOptionsSQLSP.get("ADVOPTS_DEBUG")).booleanValue();
					zOpts.setForDebug(forDebug);
					zOpts.setColid((String)hDefaultOptionsSQLSP.get("ADVOPTS_COLLECTIONID"));
					zOpts.setWlm((String)hDefaultOptionsSQLSP.get("ADVOPTS_WLMENVJ"));

					int asuTimeLimit = 0;
		        	asuTimeLimit =  ((Integer)hDefaultOptionsSQLSP.get("ADVOPTS_ASUTIMELIMIT")).intValue();
		    		zOpts.setAsuTimeLimit(asuTimeLimit);
		    		// runtime options depend on the debug setting
		    		if (forDebug)
		    			zOpts.setRunTimeOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST"));
		    		else
			    		zOpts.setRunTimeOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME"));
					zOpts.setStayResident(((Boolean)hDefaultOptionsSQLSP.get("ADVOPTS_STAYRESIDENT")).booleanValue());
					zOpts.setBuildName((String)hDefaultOptionsSQLSP.get("ADVOPTS_BUILDER"));
					zOpts.setBuildSchema((String)hDefaultOptionsSQLSP.get("ADVOPTS_BUILDSCHEMA"));

					// The build owner is copied only for version 8 or later, matching when the
					// project value is applied to the defaults.
					if (db2Version.isAtLeast(8))
						zOpts.setBuildOwner((String)hDefaultOptionsSQLSP.get("ADVOPTS_BUILDOWNER"));					

					zOpts.setPreCompileOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_PRECOMPILE"));
					// As with the runtime options, the debug flag picks which compile options are
					// used.
					if (forDebug)
						zOpts.setCompileOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST"));
					else
						zOpts.setCompileOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));

					zOpts.setPrelinkOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_ADVOPTS_PRELINK"));
					zOpts.setLinkOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_LINK"));						
					 
		    		zOpts.setBindOpts((String)hDefaultOptionsSQLSP.get("ADVOPTS_BINDENVJ")); 					
				}
			} else if (language.equalsIgnoreCase("Java")) {    			        						    		
				zOpts.setColid((String)hDefaultOptionsJavaSP.get("ADVOPTS_COLLECTIONID"));
				// The JSPP check box selects between two sets of WLM environment, compile and bind
				// options; before version 7 the check box is ignored and the selected set is
				// always used.
				if (btnDSNTJSPP.getSelection()) {
					zOpts.setWlm((String)hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ"));
				} else {
					zOpts.setWlm((String)hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJU"));
				}
				int asuTimeLimit = 0;
	        	asuTimeLimit =  ((Integer)hDefaultOptionsJavaSP.get("ADVOPTS_ASUTIMELIMIT")).intValue();
				zOpts.setAsuTimeLimit(asuTimeLimit);
				zOpts.setStayResident(((Boolean)hDefaultOptionsJavaSP.get("ADVOPTS_STAYRESIDENT")).booleanValue());
				zOpts.setExternalSecurity(((Integer)hDefaultOptionsJavaSP.get("ADVOPTS_EXTERNALSECURITY")).intValue());
				if (db2Version.getVersion()>=7) {
					if (btnDSNTJSPP.getSelection()) {
						zOpts.setBuildName((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
						zOpts.setBuildSchema((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA"));
					} else {
						// With JSPP off on version 7 or later, build utility name and schema are
						// cleared, not left as before.
						zOpts.setBuildName("");
						zOpts.setBuildSchema("");
					}
				} else { // any other db2 version
					zOpts.setBuildName((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
					zOpts.setBuildSchema((String)hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA"));
				}
				if (db2Version.getVersion()>=7) {
					if (btnDSNTJSPP.getSelection())
		    			zOpts.setCompileOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ"));    			
		    		else {
		    			zOpts.setCompileOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJU"));
		    		}						    			
				} else // any other db2 version
					zOpts.setCompileOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ"));
				if (db2Version.isAtLeast(9)) { // set forDebug from the -g compile option
					// From version 9 the debug flag is taken from the compile options just set, so
					// it must follow setting them; "-g" anywhere in the string counts.
					if (zOpts.getCompileOpts().indexOf("-g") > -1)
						zOpts.setForDebug(true); 
					else
						zOpts.setForDebug(false);
				}											
				if (db2Version.getVersion()>=7) {
					if (btnDSNTJSPP.getSelection())
						zOpts.setBindOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));
	    			else
	    				zOpts.setBindOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJU"));
				} else // any other db2 version
					zOpts.setBindOpts((String)hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));    			
    			zOpts.setVerbose(((Boolean)hDefaultOptionsJavaSP.get("ADVOPTS_VERBOSE")).booleanValue()); // all db2 versions
			}
		} else if (Utility.isIBMCloudscape(conInfo)) {
			if (language.equalsIgnoreCase("Java")) {
			}
		}
	}

	
}
