/*
 * Reads SQL routine attributes from a routine model and fills in defaults when the model holds no
 * value. Callers pass an integer attribute code to getAttributeValue. That method reads the
 * matching property from the routine, or from its first z/OS extended option. If the result is
 * null, getDefaultValue picks a table by the DB2Version family (z/OS, iSeries, Derby, otherwise
 * DB2) and by version level. Several default tables call back into getAttributeValue(3) for the
 * language, so a missing language is replaced by the platform default before it is compared.
 */
package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * This class is used to get attribute values and default values for generic SQL implementations
 *
 */
public class SQLAttribute {
	
	/**
	 * The routine every attribute is read from; each lookup and default branch depends on its
	 * runtime subtype.
	 */
	protected Routine routine = null; 
	/**
	 * Chooses which default table getDefaultValue uses and which version-gated blocks inside it
	 * run.
	 */
	protected DB2Version db2Version = null;
	/**
	 * Set only by the ConnectionInfo constructor; the other constructors leave it null.
	 */
	protected ConnectionInfo conInfo = null;
	/**
	 * May stay null, for example when a null ConnectionInfo is passed; attribute 20 then falls
	 * back to the JVM user name.
	 */
	protected IConnectionProfile profile = null;

	/**
	* Constructor
	* 
	* @param routine -
	* Routine object
	* @param profile -
	* IConnectionProfile
	*/
	public SQLAttribute(Routine routine, IConnectionProfile profile) {
		
		this.routine = routine;
		this.profile = profile;
		
		// The version is resolved once here and reused by every later default lookup.
		db2Version = DB2Version.getSharedInstance(profile);
	
	}

	/**
	 * Constructor
	 * 
	 * @param routine -Routine object
	 * @param dbCon - Database object
	 * 
	 */
	public SQLAttribute(Routine routine, Database dbCon ){
		
		this.routine = routine;
		// The profile comes from the project that contains the routine, not from the Database
		// argument.
		profile  = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));

		db2Version = DB2Version.getSharedInstance(profile);
		
	}
	
	/**
	 * Constructor
	 *
	 * @param routine -Routine object
	 * @param connectionInfo -connectionInfo object
	 */

	public SQLAttribute(Routine routine, ConnectionInfo connectionInfo) {
		
		this.routine = routine;
		conInfo = connectionInfo;
		// With a null ConnectionInfo the profile stays null, but the version lookup below still
		// runs.
		if(connectionInfo != null) {
			profile = connectionInfo.getConnectionProfile();
		}
		
		db2Version = DB2Version.getSharedInstance(connectionInfo);
		
	}
	
/**
 * Gets the attribute value for a routine object
 * @param attribute -
 * int representing the routine attribute
 * @return the attribute value
 */
	public Object getAttributeValue(int attribute){
		
		Object value = null;
				
		
		// Codes here include 0 (return clause), 1 (specific name), 2 (external name), 3
		// (language), 4 (parameter style), 5 (deterministic), 6 (fenced) and 8 (SQL data access).
		// The default methods use the same codes.
		switch(attribute) {
		case 0:
			// Subtype-specific attributes stay null for other routine kinds, which sends them to
			// the default lookup at the end.
			if (routine instanceof DB2UserDefinedFunction)
				value = ((DB2UserDefinedFunction) routine).getReturnClause();
			break;
		case 1:
			value = routine.getSpecificName();
			break;
		case 2:
			value = routine.getExternalName();
			break;
		case 3:
			value = routine.getLanguage();
			break;
		case 4:
			value = routine.getParameterStyle();
			break;
		case 5:
			// A primitive is wrapped here, so attribute 5 is never null and its default is never
			// consulted.
			value = new Boolean(routine.isDeterministic());
			break;
		case 6:
			if (routine instanceof DB2Routine)
				value = ((DB2Routine) routine).getFenced();
			break;
		case 7:
			if (routine instanceof DB2Procedure)
				value = new Boolean(((DB2Procedure) routine).isNullInput());
			break;
		case 8:
			// Maps the data-access enum ordinal to its SQL clause text. Any other ordinal is
			// reported as READS SQL DATA, so attribute 8 never reaches the default lookup.
			switch(routine.getSqlDataAccess().getValue()){
				case 0:
					value = "NO SQL";
					break;
				case 1:
					value = "CONTAINS SQL";
					break;
				case 2:
					value = "READS SQL DATA";
					break;
				case 3:
					value = "MODIFIES SQL DATA";
					break;		
				default: value = "READS SQL DATA";
			}
				
			break;
		case 9:
			if (routine instanceof DB2UserDefinedFunction)
				value = new Boolean(((DB2UserDefinedFunction) routine)
						.isExternalAction());
			break;
		case 10:
			if (routine instanceof DB2UserDefinedFunction)
				value = new Integer(((DB2UserDefinedFunction) routine)
						.getScratchPadLength());
			break;
		case 11:
			if (routine instanceof DB2UserDefinedFunction)
				value = new Boolean(((DB2UserDefinedFunction) routine)
						.isFinalCall());
			break;
		case 12:
			if (routine instanceof DB2UserDefinedFunction)
				value = new Boolean(((DB2UserDefinedFunction) routine)
						.isAllowParallel());
			break;
		case 13:
			if (routine instanceof DB2Routine) {
				value = new Boolean(((DB2Routine) routine).isDbInfo());
			}
			break;
		case 14:
			if (routine instanceof DB2UserDefinedFunction)
				value = ((DB2UserDefinedFunction) routine).getTransformGroup();
			break;
		case 16:
			if (routine instanceof DB2UserDefinedFunction)
				value = new Integer(((DB2UserDefinedFunction) routine)
						.getCardinality());
			break;
		case 31:
			if (routine instanceof DB2UserDefinedFunction)
				value = new Boolean(((DB2UserDefinedFunction) routine)
						.isNullCall());
			break;
		case 17:
			if (routine instanceof DB2Routine)
				value = new Boolean(((DB2Routine) routine).isFederated());
			break;
		case 18:
			if (routine instanceof DB2Routine)
				value = ((DB2Routine) routine).getThreadsafe();
			break;
		// Codes 24 and 33 read nothing and always return whatever the default table gives.
		case 24:
			break;
		case 33:
			break;
		case 20:
		case 21:
		case 22:
		case 23:
		case 25:
		case 26:
		case 27:
		case 28:
			// Codes 20 to 28 need a DB2Routine with at least one extended option. Code 28 passes
			// this test but has no inner case, so it always ends up with the default.
			if (routine instanceof DB2Routine && !((DB2Routine) routine).getExtendedOptions().isEmpty()
					&& ((DB2Routine) routine).getExtendedOptions().iterator().next() instanceof ZSeriesRoutineExtOptions) {
				// Only the first extended option is read, and only when it is of the z/OS options
				// type; otherwise the value is left null and the defaults are used.
				DB2ExtendedOptions extOptions = (DB2ExtendedOptions) ((DB2Routine) routine)
						.getExtendedOptions().iterator().next();
				switch (attribute) {
				case 20:
					// For native SQL routines on z/OS, attribute 20 reports a schema instead of
					// the option's collection id.
					if(isNativeSQL(routine, db2Version)){
						if(routine.getSchema() == null){
							// With no schema, the connection user id or the JVM user name is used,
							// upper-cased. For example, user "dbuser" gives "DBUSER".
							if(profile != null)
								value =  ConnectionProfileUtility.getUID(profile).toUpperCase();
							else 
								value = System.getProperty("user.name").toUpperCase();
						}
						else 
							value = routine.getSchema().getName();
					}
					else {
						// For non-native routines the collection id is read straight from the z/OS
						// options.
						value = ((ZSeriesRoutineExtOptions) extOptions)
							.getColid();
					}
					break;
				case 21:
					value = ((ZSeriesRoutineExtOptions) extOptions).getWlm();
					break;
				case 22:
					value = new Integer(
							((ZSeriesRoutineExtOptions) extOptions)
									.getAsuTimeLimit());
					break;
				case 23:
					value = new Boolean(
							((ZSeriesRoutineExtOptions) extOptions)
									.isStayResident());
					break;
					
				case 25: 
					value = new Integer(
							((ZSeriesRoutineExtOptions) extOptions)
									.getExternalSecurity());
					break;
				case 26:
					value = ((ZSeriesRoutineExtOptions)extOptions).getRunTimeOpts();
					break;
				case 27:
					value = new Boolean(((ZSeriesRoutineExtOptions)extOptions).isCommitOnReturn());
					break;
				}
			}
			break;
		// If the routine is not a procedure, control falls into default, and the null value is
		// then replaced by the default for 34.
		case 34:
			if (routine instanceof DB2Procedure) {
				switch (attribute) {
				case 34:
					value = new Integer(
							((DB2Procedure) routine).getMaxResultSets());
					break;
				}
				break;
			}	
		default:
			break;
		}
		
		// A null can mean the model has no value, the subtype does not apply, or the code is
		// unhandled. The default may itself be null.
		if(value == null) { 
			value = getDefaultValue(attribute);
		}
		
		return value;
	}
	
public Object getDefaultValue(int attribute){
		
		Object value = null;
 
		
		// z/OS is checked first, so a z/OS connection never reaches the other tables. iSeries is
		// chosen only at level 5 or higher; anything else that is not Derby uses the DB2 table.
		if(db2Version.isDB390()){
			value = getOS390DefaultValue(attribute);
		}
		else if (db2Version.isDB400() && db2Version.isAtLeast(5)){
			value = getAS400DefaultValue(attribute);
		}
		else if (db2Version.isDerby()) {
			value = getIBMCloudscapeDefaultValue(attribute);
		}
		else {
			value = getDB2DefaultValue(attribute);
		}
		return value;
	}
	
	public Object getOS390DefaultValue(int attribute) {
		
		Object value = null;
	
		// The version-6 block and the block below are separate checks. The second block overwrites
		// value only for the codes it lists; codes it does not list keep whatever the first block
		// produced.
		if(db2Version.isExactly(6)){
			switch(attribute){
				case 1:
					value = null;
					break;
				case 2:
					if(routine instanceof DB2Procedure){
						// Calling getAttributeValue rather than the model means a missing language
						// resolves to this table's own default, ASSEMBLE, before the comparison.
						String lang = (String)getAttributeValue(3);
						if(lang != null && lang.equalsIgnoreCase("SQL")) {
							value = null;
						}
						else value = null;
						}
					else if(routine instanceof DB2UserDefinedFunction) {
						String lang = (String)getAttributeValue(3);
						if(lang != null && lang.equalsIgnoreCase("SQL")) {
							value = null;
						}
						else value = null;
					}
					break;
				case 3:
					value = "ASSEMBLE";
					break;
				case 4:
					if(routine instanceof DB2UserDefinedFunction){
						value = null;
					}
					else if(routine instanceof DB2Procedure) {
						value = null;
					}
					break;
				case 5:
					value = new Boolean(false);
					break;
				case 6:
					if(routine instanceof DB2Procedure) {
						value = "FENCED";
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = "FENCED";
					}
					break;
				case 7:
					value = new Boolean(true);
					break;
				case 8:
					if(routine instanceof DB2Procedure){
						value = "MODIFIES SQL DATA";
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = "READS SQL DATA";
					}
					break;
				case 9:
					if(routine instanceof DB2Procedure){
						value = new Boolean(false);
					}
					else if(routine instanceof DB2Routine){
						value = new Boolean(true);
					}
					break;
				case 11:
					if(routine instanceof DB2Procedure){
						value = null;
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = new Boolean(false);
					}
					break;
				case 12:
					if(routine instanceof DB2Procedure){
						value = null;
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = new Boolean(true);
					}
					break;
				case 13:
					value = new Boolean(false);
					break;
				case 20:
					if(routine instanceof DB2Procedure){
						value = "NO COLLID";
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = "NO COLLID";
					}
					break;
				case 21:	
					value = null;
					break;
				case 22:
					value = new Integer(0);
					break;
				case 23:
					value = "STAY RESIDENT NO";
					break;
				case 25:
					value = "SECURITY DB2";
					break;
				case 26:
					value = null;
					break;
				case 27:
					if(routine instanceof DB2Procedure){
						value = new Boolean(false);
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = null;
					}
					break;
				case 34:
					if(routine instanceof DB2Procedure){
						value = null;
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = null;
					}
					value = new Integer(0);
					break;				
				default: 
					value = null;
					
				}
			}
		// For level 7 and up this switch sets the result; codes not listed here keep the value
		// from the block above.
		if(db2Version.isAtLeast(7)){
			switch(attribute){
				case 4:
					if(routine instanceof DB2UserDefinedFunction){
						String lang = (String)getAttributeValue(3);
						// A UDF whose language is anything other than SQL defaults to DB2SQL; an
						// SQL function, or a null language, gets no parameter style.
						if(lang != null && !lang.equalsIgnoreCase("SQL")) {
							value = "DB2SQL";
						}
						else value = null;
				}
					break;
				case 6:
					if(routine instanceof DB2Procedure){
						value = "FENCED";
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = "FENCED";
					}
					break;
				case 8:
					if(routine instanceof DB2Procedure){
						value = "MODIFIES SQL DATA";
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = "READS SQL DATA";
					}
					break;
					
				case 12:
					if(routine instanceof DB2Procedure){
						value = null;
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = null;
					}
					break;
				case 13:
					value = new Boolean(false);
					break;
				case 20:
					if(routine instanceof DB2Procedure){
						value = "NO COLLID";
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = "NO COLLID";
					}
					break;
				case 21:	
					value = null; 
					break;
				case 22:
					value = new Integer(0);
					break;
				default: 
					break;
				
			}
		}	
		return value;
	}
	
	public Object getAS400DefaultValue(int attribute) {
		
		Object value = null;
		
		// getDefaultValue only calls this at level 5 or higher, and this guard repeats that check
		// for direct callers.
		if(db2Version.isAtLeast(5)){
			switch(attribute){
				case 1:
					value = null;
					break;
				case 3:
					value = "C";
					break;
				case 5:
					value = new Boolean(false);
					break;
				case 6:
					value = "FENCED";
					break;
				case 7:
					value = new Boolean(false);
					break;
				case 8:
					if(routine instanceof DB2Procedure){
						value = "MODIFIES SQL DATA";
					}
					else if(routine instanceof DB2UserDefinedFunction){
						// The language comparisons in this table ignore case, so "sql" and "SQL"
						// both suppress the default.
						String lang  = (String)getAttributeValue(3);
						if(lang!= null && lang.equalsIgnoreCase("SQL")){
							value = null;
						}
						else value = "READS SQL DATA";
					}
					break;
				case 9:
					if(routine instanceof DB2Procedure){
						value = null;
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = new Boolean(true);
					}
					break;
				case 10:
					if(routine instanceof DB2Procedure){
						value = null;
					}
					else if(routine instanceof DB2UserDefinedFunction){
						String lang = (String)getAttributeValue(3);
						if(lang != null && lang.equalsIgnoreCase("SQL")){
							value = null;
						}
						else value = new Integer(0);
					}
					break;
				case 11:
					if(routine instanceof DB2Procedure){
						value = null;
					}
					else if(routine instanceof DB2UserDefinedFunction){
						String lang = (String)getAttributeValue(3);
						if(lang != null && lang.equalsIgnoreCase("sql")){
							value = null;
						}
						else value = new Boolean(false);
					}
					break;
				case 12:
					value = null;
					break;
				case 13:
					// Only SQL procedures get a DBINFO default of false; procedures in other
					// languages and all UDFs get null.
					if(routine instanceof DB2Procedure){
						String lang = (String)getAttributeValue(3);
						if(lang != null && lang.equalsIgnoreCase("SQL"))
							value = new Boolean(false);
						else value = null;
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = null;
					}
					break;
				case 34:
					if(routine instanceof DB2Procedure){
						value = new Integer(0);
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = null;
					}
					break;		
				default:
					break;
				}
			}
		
		return value;
	}
	
	public Object getDB2DefaultValue(int attribute) {
		
		Object value = null;
		String lang;
		
		// The level-7 block fills in the base defaults. The level-8 block below then overrides
		// codes 3, 4, 8, 17, 18 and 19. A level-8 UDF in Java gets READS SQL DATA for code 8, not
		// the NO SQL set here.
		if(db2Version.isAtLeast(7)){
			switch(attribute){
				case 0:
					value = null;
					break;
				case 1:
					value= null;
					break;
				case 3:
					value = null;
					break;
				case 4:
					
					if(routine instanceof DB2Procedure){
						// At level 8 a null language resolves to SQL through the default for code
						// 3. At level 7 it stays null and takes the non-SQL branch, giving
						// DB2DARI.
						lang = (String)getAttributeValue(3);
						if(lang != null && lang.equalsIgnoreCase("SQL")) {
							value = null;
							}
						else value = "DB2DARI";
						}
					else if(routine instanceof DB2UserDefinedFunction){
						lang = (String)getAttributeValue(3);
						if (lang != null && (lang.equalsIgnoreCase("OLEDB") || lang.equalsIgnoreCase("SQL"))){
							value = null;
						}
						
						else value = "DB2SQL"; 
					}
					break;
				case 5:
					value = new Boolean(false);
					break;	
				case 6:
					// SQL and OLEDB routines run NOT FENCED from level 8 and FENCED before that;
					// routines in every other language default to FENCED.
					lang = (String)getAttributeValue(3);
					if(lang != null && (lang.equalsIgnoreCase("SQL") || lang.equalsIgnoreCase("OLEDB"))){	  
						if(db2Version.isAtLeast(8)){ 
							value = "NOT FENCED";
						}
					    else{ 
							value = "FENCED";
						}
					}
					else {
						value = "FENCED";
					}
				   break;
				case 7:
					if(routine instanceof DB2Procedure){
						value = new Boolean(false);
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = new Boolean(true);
					}
					break;
				case 8:
					if(routine instanceof DB2Procedure){
						value = "MODIFIES SQL DATA";
					}
					else if(routine instanceof DB2UserDefinedFunction){
						lang = (String)getAttributeValue(3);
						if (lang != null && (lang.equalsIgnoreCase("OLEDB") || lang.equalsIgnoreCase("SQL"))){
							value = null;
						}
						else {
							value = "NO SQL";
						}
					}
					break;
				case 9:
					value = new Boolean(true);
					break;
				case 10:
					if(routine instanceof DB2UserDefinedFunction){
						lang = (String)getAttributeValue(3);
						if (lang != null && (lang.equalsIgnoreCase("OLEDB") || lang.equalsIgnoreCase("SQL"))){
							value = null;
						}
						else value = new Integer(0);
					}
					break;
				case 11:
					value = new Boolean(false);
					break;
				case 12:
					value = new Boolean(true);
					break;
				case 13:
					// The language is fetched once here and shared by both subtype branches below.
					lang = (String)getAttributeValue(3);
					if(routine instanceof DB2Procedure){
						if(lang != null && lang.equalsIgnoreCase("SQL")) {
							value = new Boolean(false);
						}
						else value = null;
					}
					else if(routine instanceof DB2UserDefinedFunction){
						if (lang != null && (lang.equalsIgnoreCase("SQL") || lang.equalsIgnoreCase("OLEDB"))){
							value = null;
						}
						else {
							value = new Boolean(false);
						}
					}
					break;
				case 14:
					value = null;
					break;
				case 16:
					value = null;
					break;
				case 31: 
						// For functions the default is true unless the language is SQL. A
						// procedure always gets false.
						if(routine instanceof DB2Procedure){
							value = new Boolean(false);
						}
						else if( routine instanceof DB2UserDefinedFunction){
							lang = (String)getAttributeValue(3);
							if(lang != null && lang.equalsIgnoreCase("SQL")){
								value = new Boolean(false);
								}
							else {
								value = new Boolean(true);
								}
								}
						break;
				// Code 32 has a default here even though getAttributeValue never reads it from the
				// model.
				case 32:
					value = new Boolean(false);
					break;
				case 34:
					if(routine instanceof DB2Procedure){
						value = new Integer(0);
					}
					else if(routine instanceof DB2UserDefinedFunction){
						value = null;
					}
					break;
				default:
					break;
			}
		}
			
		// These cases replace the level-7 results for the same codes. For example, code 3 becomes
		// "SQL" instead of null.
		if(db2Version.isAtLeast(8)){
			switch(attribute){
				case 3:
					value = "SQL";
					break;
				case 4:
							if(routine instanceof DB2Procedure){
								value = null;
							}
							else if(routine instanceof DB2UserDefinedFunction){
								lang = (String)getAttributeValue(3);
								if (lang != null && (lang.equalsIgnoreCase("OLEDB") || lang.equalsIgnoreCase("SQL"))) {
									value = null;
								}
								else {
									value = "DB2GENERAL";
								}
							}	
						break;
				case 18:
							// The threadsafe default depends on the routine's stored fenced
							// setting, not on the default for code 6. A fenced Java routine gets
							// FENCED THREADSAFE, while a null fenced value on a non-SQL routine
							// leaves the result null.
							lang = (String)getAttributeValue(3);
							if(routine instanceof DB2Procedure && (lang != null && lang.equalsIgnoreCase("SQL"))){
								value = null;
							}
							else if(routine instanceof DB2Routine && ((DB2Routine) routine).getFenced() != null && ((DB2Routine) routine).getFenced().equalsIgnoreCase("FENCED")){
								if (lang != null && lang.equalsIgnoreCase("Java")) {
									value = "FENCED THREADSAFE";
								}
								else {
									value = null;
								}
							
							}
							else if (routine instanceof DB2Routine && ((DB2Routine) routine).getFenced() != null && !((DB2Routine) routine).getFenced().equalsIgnoreCase("FENCED")){
								value = null;
							}
							
							
						break;
				case 8:
							if(routine instanceof DB2Procedure){
								value = "MODIFIES SQL DATA";
							}
							else if(routine instanceof DB2UserDefinedFunction){
								lang = (String)getAttributeValue(3);
								if (lang != null && (lang.equalsIgnoreCase("OLEDB") || lang.equalsIgnoreCase("SQL"))){
									value = null;
								}
								else {
									value = "READS SQL DATA";
								}
							}
						break;
				case 17:
					lang = (String)getAttributeValue(3);
					if(routine instanceof DB2Procedure){
						if(lang != null && lang.equalsIgnoreCase("SQL")) {
							value = null;
						}
						else value = new Boolean(false);
					}
					else if(routine instanceof DB2UserDefinedFunction){
						if (lang != null && (lang.equalsIgnoreCase("OLEDB") || lang.equalsIgnoreCase("SQL"))){
							value = null;
						}
						else {
							value = new Boolean(false);
						}
					}
					
				break;
				case 19:
					// Every language except OLEDB, including a null language, defaults to
					// inheriting special registers.
					lang = (String)getAttributeValue(3);
					if(lang != null && lang.equalsIgnoreCase("OLEDB")) {
						value = null;
					}
					else value = "INHERIT SPECIAL REGISTERS";
					
				break;
				default:
					break;
			}
			
			
			}
		
		return value;
	}
	
	public Object getIBMCloudscapeDefaultValue(int attribute) {
		
		Object value = null;
		// Derby defaults do not depend on routine subtype or version; codes not listed, such as
		// language, give null.
		switch(attribute){
			case 4:
				value = "Java";
				break;
			case 5:
				value = new Boolean(false);
				break;
			case 6:
				value = "NOT FENCED";
				break;
			case 7:
				value = new Boolean(false);
				break;
			case 8:
				value = "MODIFIES SQL DATA";
				break;
			case 9:
				value = new Boolean(true);
				break;
			case 11:
				value = new Boolean(false);
				break;
			case 12:
				value = new Boolean(true);
				break;
			case 31: 
				value = new Boolean(false);
				break;
			case 34:
				value = new Integer(0);
				break;
			default:
				break;
		}
		return value;
	}
	
	
	/**
	 * Returns true if the routine is a native SQL routine on DB2 for z/OS
	 * 
	 * @param routine Routine object
	 * @param conInfo ConnectionInfo object
	 * @return boolean - the value
	 */
	   
	   public static boolean isNativeSQL(DB2Routine routine, ConnectionInfo conInfo){
		   // Builds a fresh DB2Version from the connection rather than using the shared instance,
		   // then applies the same test.
		   DB2Version db2Version = new DB2Version(conInfo);
		   return isNativeSQL(routine, db2Version);
	   }
	   
	   /**
	    * Returns true if the routine is a native SQL routine on DB2 for z/OS
	    * 
	    * @param routine Routine object
	    * @param db2Version DB2Version object
	    * @return boolean - the value
	    */
	    public static boolean isNativeSQL(Routine routine, DB2Version db2Version){
	    	
		   boolean result = false;
		   String language = routine.getLanguage();
		   
		   // The mod is only considered for version 9; any later version qualifies.
		   if(db2Version.isDB390() && (db2Version.isAtLeast(10) || (db2Version.isAtLeast(9) && db2Version.getMod() >=5)) && "SQL".equalsIgnoreCase(language)){
			   String fenced= null;
			   if(routine instanceof DB2Routine){
				   fenced = ((DB2Routine)routine).getFenced();
			   }
				String externalName = routine.getExternalName();
				
				
				
				// Blank fenced counts as native. NOT FENCED counts only when the external name is
				// null or blank. For example, fenced "FENCED" gives false, and NOT FENCED with
				// external name "PKG.PROC" also gives false.
				if(fenced == null || fenced.length() == 0 || (fenced.equalsIgnoreCase("NOT FENCED") && (externalName == null || externalName.trim().length() == 0))){
					result = true;				
				}
		   }
		   return result;
	   }
}
