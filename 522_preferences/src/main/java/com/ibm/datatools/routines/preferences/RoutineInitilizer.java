/*
 * Makes the first extended-options entry of a DB2 routine match the target server: z/OS routine
 * options for a DB390 target and generic DB2 options otherwise. A mismatched or missing entry is
 * replaced. Only newly created z/OS options go through initOptions. initOptions fills fields from
 * RoutinePreferences store keys. It picks each key by language (Java or SQL, case-insensitive), by
 * the options' debug flag, and by whether the JCC driver is used.
 */
package com.ibm.datatools.routines.preferences;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.preference.IPreferenceStore;

public class RoutineInitilizer {

	/**
	 * These constants are matched case-insensitively against the routine's language string.
	 */
	final public static String JAVA = "Java";
	final public static String SQL  = "SQL";

	public RoutineInitilizer() {
		super();
	}
	
	public static void initRoutine(DB2Routine aRoutine, DB2Version aTargetDB, boolean isJCCDriver ) {
		// A null routine or target leaves everything unchanged.
		if ( aRoutine == null || aTargetDB ==null ) {
			return ;
		}
		EList eoList = aRoutine.getExtendedOptions();
		if ( !eoList.isEmpty() ) {
			// Only the first entry is inspected. When it already has the right kind, nothing
			// changes and its existing settings are kept.
			DB2ExtendedOptions eo =  (DB2ExtendedOptions)eoList.get(0);
			if (  aTargetDB.isDB390() ) {
				if (!(eo instanceof ZSeriesRoutineExtOptions) ){			
					// Clearing removes every entry, not just the first, before the single
					// replacement is added.
					eoList.clear();
					eo =  ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
					initOptions(eo, aRoutine.getLanguage(),isJCCDriver);
					eoList.add(eo);
				}
			} else {
				if (eo instanceof ZSeriesRoutineExtOptions){
					eoList.clear();
					// Generic options are added without any preference defaults.
					eo =  DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
					eoList.add(eo);
				}
			}
		} else {
			if (  aTargetDB.isDB390() ) {
				DB2ExtendedOptions eo =  ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
				initOptions(eo, aRoutine.getLanguage(),isJCCDriver);
				eoList.add(eo);

			} else {
				DB2ExtendedOptions eo =  DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
				eoList.add(eo);
			}
		}
		
		return;
	}
	
	public static void initOptions(DB2ExtendedOptions anExtOption, String aLang, boolean isJCCDriver) {
		// Options that are not z/OS routine options are left untouched.
		if ( anExtOption == null  || !(anExtOption instanceof ZSeriesRoutineExtOptions)) {
			return;
		}
		ZSeriesRoutineExtOptions eo = (ZSeriesRoutineExtOptions)anExtOption;
		// Each block below fills a field only when it is null or empty. The exceptions are ASU
		// time limit, stay resident, external security and commit on return, which are always
		// overwritten from the store, and the classpath compile jars, which are always cleared.
		IPreferenceStore pStore = RoutinePreferences.getPreferenceStore();
		eo.setClasspathCompileJars("");

		// preCompOps
		if (  eo.getPreCompileOpts() == null ||  eo.getPreCompileOpts().length() == 0 ) {
			 eo.setPreCompileOpts(pStore.getString("BLD_SQL_390_PRECOMPILE_OPTIONS")); 
		}

		//compileOpts *
		if ( eo.getCompileOpts() == null ||  eo.getCompileOpts().length() == 0 ) {
			// A language other than Java or SQL leaves compile options, collid, bind options,
			// run-time options, build name, build schema and WLM unset.
			if ( JAVA.equalsIgnoreCase(aLang)){
				
				if ( eo.isForDebug() ) {
					eo.setCompileOpts(pStore.getString("BLD_JAVA_390_COMPILE_OPTIONS_DEBUG")); 
				} else {
					eo.setCompileOpts(pStore.getString("BLD_JAVA_390_COMPILE_OPTIONS")); 
				}
			} else if( SQL.equalsIgnoreCase(aLang)) {
				
				if ( eo.isForDebug() ) {
					eo.setCompileOpts(pStore.getString("BLD_SQL_390_COMPILE_OPTIONS_DEBUG"));
				} else {
					eo.setCompileOpts(pStore.getString("BLD_SQL_390_COMPILE_OPTIONS"));
				}
			}
		}
		
		//linkOpts
		if (  eo.getLinkOpts() == null ||  eo.getLinkOpts().length() == 0 ) {
			eo.setLinkOpts(pStore.getString("BLD_SQL_390_LINK_OPTIONS")); 
		}
		
		//collid*
		if (  eo.getColid() == null ||  eo.getColid().length() == 0 ) {
			if ( SQL.equalsIgnoreCase(aLang)){
				eo.setColid(pStore.getString("SP_SQL_TAG_COLLID")); 
			} else if( JAVA.equalsIgnoreCase(aLang)) {
				eo.setColid(pStore.getString("SP_JAVA_TAG_COLLID"));		
			}
		}
		
		//bindOpts
		if (  eo.getBindOpts() == null ||  eo.getBindOpts().length() == 0 ) {
			// This runs after the collid default has been applied, so a collid of "MYCOLL" gives
			// "PACKAGE(MYCOLL) " followed by the stored bind options. Moving this block above the
			// collid block would change the result.
			String pkg ="PACKAGE(" + eo.getColid() + ") ";
			if ( SQL.equalsIgnoreCase(aLang)){
				eo.setBindOpts(pkg + pStore.getString("BLD_SQL_390_BIND_OPTIONS")); 
			} else if( JAVA.equalsIgnoreCase(aLang)) {
				eo.setBindOpts(pkg + pStore.getString("BLD_JAVA_390_BIND_OPTIONS")); 
			}
		}		
		
		//asuTimeLimit
    	String asuTimeLimit;
    	// Any language other than Java, including null, reads the SQL keys here and in the next
    	// three settings.
    	if ( JAVA.equalsIgnoreCase( aLang ) ) {
    		asuTimeLimit  =  pStore.getString("BLD_JAVA_390_ASU_TIME_LIMIT");
    	} else {
    	   	asuTimeLimit  =  pStore.getString("BLD_SQL_390_ASU_TIME_LIMIT");
    	}
		// Integer.parseInt throws NumberFormatException when the stored value is empty or not
		// numeric, and that stops the remaining initialization.
		eo.setAsuTimeLimit(Integer.parseInt( asuTimeLimit ));
		
		//stayResident
    	String  stayResident;
    	if ( JAVA.equalsIgnoreCase( aLang ) ) {
    		stayResident  =  pStore.getString("BLD_JAVA_390_STAY_RESIDENT");
    	} else {
    		stayResident  =  pStore.getString("BLD_SQL_390_STAY_RESIDENT");
    	}
		// The stored string itself is parsed; only "true" (any case) yields true.
		eo.setStayResident(Boolean.valueOf(stayResident).booleanValue());
		
		//External Security 0, 1,2
    	String externalSecurity;
    	if ( JAVA.equalsIgnoreCase( aLang ) ) {
    		externalSecurity  =  pStore.getString("BLD_JAVA_390_EXTERNAL_SECURITY");
    	} else {
    		externalSecurity  =  pStore.getString("BLD_SQL_390_EXTERNAL_SECURITY");
    	}
		// The stored text is converted to 0, 1 or 2 through externalSecurity2Int.
		eo.setExternalSecurity(externalSecurity2Int(externalSecurity));
		
		
		
		//CommitOnReturn
    	String commitOnReturn;
    	if ( JAVA.equalsIgnoreCase( aLang ) ) {
    		commitOnReturn  =  pStore.getString("BLD_JAVA_390_COMMIT_ON_RETURN");
    	} else {
    		commitOnReturn   =  pStore.getString("BLD_SQL_390_COMMIT_ON_RETURN");
    	}
		// As with stay resident, only the text "true" in any case yields true.
		eo.setCommitOnReturn(Boolean.valueOf(commitOnReturn).booleanValue());
		
		//runTimeOpts
		if (  eo.getRunTimeOpts() == null ||  eo.getRunTimeOpts().length() == 0 ) {
			
			if ( JAVA.equalsIgnoreCase(aLang)){
				
				if ( eo.isForDebug() ) {
					eo.setRunTimeOpts(pStore.getString("BLD_JAVA_390_RUNTIME_OPTIONS_DEBUG")); 
				} else {
					eo.setRunTimeOpts(pStore.getString("BLD_JAVA_390_RUNTIME_OPTIONS")); 
				}
			} else if( SQL.equalsIgnoreCase(aLang)) {
				
				if ( eo.isForDebug() ) {
					eo.setRunTimeOpts(pStore.getString("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG"));
				} else {
					eo.setRunTimeOpts(pStore.getString("BLD_SQL_390_RUNTIME_OPTIONS"));
				}
			}
		}
		
		//prelinkOpts
		if (  eo.getPrelinkOpts() == null ||  eo.getPrelinkOpts().length() == 0 ) {
			eo.setPrelinkOpts(pStore.getString("BLD_SQL_390_PRELINK_OPTIONS")); 
		}
		
		//buildName *
		if (  eo.getBuildName() == null ||  eo.getBuildName().length() == 0 ) {
			if ( JAVA.equalsIgnoreCase(aLang)){
				
				// With the JCC driver, Java routines get an empty build utility name and schema
				// instead of the stored values.
				if ( isJCCDriver ) {
					eo.setBuildName(""); 
				} else {
					eo.setBuildName(pStore.getString("BLD_JAVA_390_BUILD_UTILITY_NAME")); 
				}
			} else if( SQL.equalsIgnoreCase(aLang)) {
				eo.setBuildName(pStore.getString("BLD_SQL_390_BUILD_UTILITY_NAME"));
			}
		}
		
		//buildSchema *
		if (  eo.getBuildSchema() == null ||  eo.getBuildSchema().length() == 0 ) {
			if ( JAVA.equalsIgnoreCase(aLang)){
				
				if ( isJCCDriver ) {
					eo.setBuildSchema(""); 
				} else {
					eo.setBuildSchema(pStore.getString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA")); 
				}
			} else if( SQL.equalsIgnoreCase(aLang)) {
				eo.setBuildSchema(pStore.getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
			}
		}
		
		//wlm
		if (  eo.getWlm() == null ||  eo.getWlm().length() == 0 ) {
			if ( JAVA.equalsIgnoreCase(aLang)){
				
				// Java routines on the JCC driver read a separate WLM environment key.
				if ( isJCCDriver ) {
					eo.setWlm(pStore.getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT")); 
				} else {
					eo.setWlm(pStore.getString("BLD_JAVA_390_WLM_ENVIRONMENT")); 
				}
			} else if( SQL.equalsIgnoreCase(aLang)) {
				eo.setWlm(pStore.getString("BLD_SQL_390_WLM_ENVIRONMENT"));
			}
		}	
	}
	
	/**
	 * Case-insensitive mapping: "definer" gives 2, "USER" gives 1, and null or any other text
	 * gives 0.
	 */
	protected static int externalSecurity2Int(String anExtSec)
	{
		int extSec = 0;
		// none - 0 ,user - 1, definer - 2.
		if ("DEFINER".equalsIgnoreCase(anExtSec)){ //$NON-NLS-1$
			extSec = 2;
		} else if ("USER".equalsIgnoreCase(anExtSec)){ //$NON-NLS-1$
			extSec = 1;
		}
		return extSec;
	}
}
