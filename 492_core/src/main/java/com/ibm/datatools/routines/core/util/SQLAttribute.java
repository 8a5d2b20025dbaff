/*
 * Answers attribute queries about a DB2 routine model, keyed by integer codes, returning the value
 * held in the routine or else a default chosen from the platform and version of its connection.
 * getAttributeValue reads the routine, including its z/OS extended options, and on a null result
 * calls getDefaultValue, which picks one of four default tables through DB2Version and the
 * connection info. Several table entries call back into getAttributeValue(3) to learn the routine
 * language, so a missing language is itself filled from the same tables. The routine, connection
 * info and version are fixed by the constructor and shared by every call, while isNativeSQL is
 * static and needs no instance.
 */
package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;

/* This class provides the default values based on OS of the DB2 connection. The
 * values for attributes of Routines such as the collection id, WLM name, etc.
 * are supplied here as needed. 
 */

public class SQLAttribute {

	/**
	 * Routine model being queried; every lookup reads it directly and many defaults branch on
	 * whether it is a DB2Procedure or a DB2UserDefinedFunction.
	 */
	protected DB2Routine routine = null;

	/**
	 * Built once from the connection in the constructor; its platform and version checks select
	 * both the default table and the entries inside it.
	 */
	protected DB2Version db2Version = null;

	/**
	 * Supplies the user name used as the native SQL collection id fallback, and is passed to the
	 * Cloudscape check and to isNativeSQL.
	 */
	protected ConnectionInfo conInfo = null;

	/**
	 * Resolves the connection information from the routine through DatabaseResolver instead of
	 * taking it from the caller.
	 */
	public SQLAttribute(DB2Routine routine, Database dbCon) {
		this.routine = routine;
		conInfo = DatabaseResolver.determineConnectionInfo(routine);
		db2Version = new DB2Version(conInfo);

	}

	/**
	 * Uses the caller's connection information as given, and derives the version from that same
	 * object so the two agree.
	 */
	public SQLAttribute(DB2Routine routine, ConnectionInfo ci) {
		this.routine = routine;
		conInfo = ci;
		this.db2Version = new DB2Version(ci);
	}

	/*
	 * Reads the attribute from the routine model; when it is not set, the
	 * platform specific default is returned instead.
	 */
	public Object getAttributeValue(int attribute) {

		// Null here means the model gave no value, and the last step swaps in the platform
		// default; cases that box a primitive never leave null, so their defaults are reached only
		// when the case is skipped.
		Object value = null;
		switch (attribute) {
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
			value = new Boolean(routine.isDeterministic());
			break;
		case 6:
			value = routine.getFenced();
			break;
		case 7:
			// Only procedures carry this flag; for a user defined function value stays null and
			// the default table answers instead.
			if (routine instanceof DB2Procedure)
				value = new Boolean(((DB2Procedure) routine).isNullInput());
			break;
		case 8:

			// Maps the access enum's ordinal to its clause text, and an unknown ordinal falls back
			// to READS SQL DATA, so this code never reaches the defaults. Example: ordinal 3
			// yields MODIFIES SQL DATA.
			switch (routine.getSqlDataAccess().getValue()) {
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
			default:
				value = "READS SQL DATA";
			}
			break;
		case 13:
			value = new Boolean(routine.isDbInfo());
			break;
		case 17:
			value = new Boolean(routine.isFederated());
			break;
		case 18:
			value = routine.getThreadsafe();
			break;

		/*
		 * zOS specific attributes are kept in the extended options
		 */
		case 20:
		case 21:
		case 22:
		case 23:
		case 25:
		case 26:
		case 27:
		case 28:
			// Only the first extended option is read, and only when it is of the z/OS options type;
			// otherwise the value is left null and the defaults are used.
			if (routine.getExtendedOptions().isEmpty()
					|| !(routine.getExtendedOptions().iterator().next() instanceof ZSeriesRoutineExtOptions))
				break;
			// Held as the general type; each case below narrows it to ZSeriesRoutineExtOptions,
			// which the guard above has already checked.
			DB2ExtendedOptions extOptions = (DB2ExtendedOptions) routine
					.getExtendedOptions().iterator().next();
			// Code 28 passes the guard but matches nothing here, so it ends null and goes to the
			// defaults.
			switch (attribute) {
			case 20:
				// For native SQL the collection id is the routine's schema name, or the connection
				// user name in upper case when no schema is set; otherwise the colid stored in the
				// options is used. Example: user admin with no schema gives ADMIN.
				if (isNativeSQL(routine, conInfo)) {
					if (routine.getSchema() == null) {
						value = conInfo.getUserName().toUpperCase();
					} else {
						value = routine.getSchema().getName();
					}
				} else {
					value = ((ZSeriesRoutineExtOptions) extOptions).getColid();
				}
				break;
			case 21:
				value = ((ZSeriesRoutineExtOptions) extOptions).getWlm();
				break;
			case 22:
				value = new Integer(((ZSeriesRoutineExtOptions) extOptions)
						.getAsuTimeLimit());
				break;
			case 23:
				value = new Boolean(((ZSeriesRoutineExtOptions) extOptions)
						.isStayResident());
				break;
			case 25:
				value = new Integer(((ZSeriesRoutineExtOptions) extOptions)
						.getExternalSecurity());
				break;
			case 26:
				value = ((ZSeriesRoutineExtOptions) extOptions).getRunTimeOpts();
				break;
	
			case 27:
				value = 
					new Boolean(((ZSeriesRoutineExtOptions) extOptions)
					.isCommitOnReturn());
			}
			break;
			
		// These codes are never read from the model; they resolve only through getDefaultValue.
		case 24:
		case 33:
			break;

		default:
			// Codes not listed above depend on the routine kind: procedures answer only 34,
			// functions answer their own set, and any other code stays null.
			if (routine instanceof DB2Procedure) {
				switch (attribute) {
				case 34:
					value = new Integer(((DB2Procedure) routine).getMaxResultSets());
				}

			} else if (routine instanceof DB2UserDefinedFunction) {
				switch (attribute) {
				case 0:
					value = ((DB2UserDefinedFunction) routine).getReturnClause();
					break;
				case 9:
					value = new Boolean(((DB2UserDefinedFunction) routine)
							.isExternalAction());
					break;
				case 10:
					value = new Integer(((DB2UserDefinedFunction) routine)
							.getScratchPadLength());
					break;
				case 11:
					value = new Boolean(((DB2UserDefinedFunction) routine)
							.isFinalCall());
					break;
				case 12:
					value = new Boolean(((DB2UserDefinedFunction) routine)
							.isAllowParallel());
					break;
				case 14:
					value = ((DB2UserDefinedFunction) routine).getTransformGroup();
					break;
				case 16:
					value = new Integer(((DB2UserDefinedFunction) routine)
							.getCardinality());
					break;
				case 31:
					value = new Boolean(((DB2UserDefinedFunction) routine)
							.isNullCall());
					break;
				}
			}
			break;
		}

		// Also reached for codes no case handles, so such a code returns whatever the platform
		// table gives, which may be null.
		if (value == null) {
			value = getDefaultValue(attribute);
		}
		return value;
	}

	/**
	 * Tests run in a fixed order: z/OS first, then the DB400 check that also needs isAtLeast(5),
	 * then Cloudscape, and any other connection uses the DB2 table. A DB400 connection failing the
	 * version check falls through to the Cloudscape test and then possibly the DB2 table.
	 */
	public Object getDefaultValue(int attribute) {
		if (db2Version.isDB390())
			return getOS390DefaultValue(attribute);

		if (db2Version.isDB400() && db2Version.isAtLeast(5))
			return getAS400DefaultValue(attribute);
		
		if(Utility.isIBMCloudscape(conInfo))
			return getIBMCloudscapeDefaultValue(attribute);

		return getDB2DefaultValue(attribute);
	}

	/**
	 * Two blocks run in sequence: the first applies when isExactly(6), the second when
	 * isAtLeast(7) and overwrites value for the codes it lists. A code the matching block does not
	 * list stays null; for example code 3 yields ASSEMBLE only under the first block.
	 */
	public Object getOS390DefaultValue(int attribute) {
		Object value = null;
		String lang;

		if (db2Version.isExactly(6))
			switch (attribute) {
			case 1:
				value = null;
				break;
			case 2:
				if (routine instanceof DB2Procedure) {
					// Reads the language through getAttributeValue, which may fall back to this
					// method for code 3; that entry returns ASSEMBLE or null without asking for
					// the language again, so the lookup cannot loop.
					lang = (String) getAttributeValue(3);
					if (lang != null && lang.equalsIgnoreCase("SQL")) {
						value = null;
					}
					else {
						value = null;
					}
				} else if (routine instanceof DB2UserDefinedFunction) {
					lang = (String) getAttributeValue(3);
					if (lang != null && lang.equalsIgnoreCase("SQL")) {
						value = null;
					} else {
						value = null;
					}
				}
				break;
			case 3:
				value = "ASSEMBLE";
				break;
			case 4:
				if (routine instanceof DB2UserDefinedFunction)
					value = null;
				else if (routine instanceof DB2Procedure) {
					value = null;
				}
				break;
			case 5:
				value = new Boolean(false);
				break;
			case 6:
				if (routine instanceof DB2Procedure) {
					value = "FENCED";
				} else if (routine instanceof DB2UserDefinedFunction) {
					value = "FENCED";
				}
				break;
			case 7:
				value = new Boolean(true);
				break;
			case 8:
				if (routine instanceof DB2Procedure) {
					value = "MODIFIES SQL DATA";
				} else if (routine instanceof DB2UserDefinedFunction) {
					value = "READS SQL DATA";
				}
				break;
			case 9:
				if (routine instanceof DB2Procedure) {
					value = new Boolean(false);
				} else if (routine instanceof DB2Routine) {
					value = new Boolean(true);
				}
				break;
			case 11:
				if (routine instanceof DB2Procedure) {
					value = null;
				} else if (routine instanceof DB2UserDefinedFunction) {
					value = new Boolean(false);
				}
				break;
			case 12:
				if (routine instanceof DB2Procedure) {
					value = null;
				} else if (routine instanceof DB2UserDefinedFunction) {
					value = new Boolean(true);
				}
				break;
			case 13:
				value = new Boolean(false);
				break;
			case 20:
				if (routine instanceof DB2Procedure) {
					value = "NO COLLID";
				} else if (routine instanceof DB2UserDefinedFunction) {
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
			case 34:
				value = new Integer(0);
				break;
			case 26:
					value = null;
					break;

			case 25:
				value = "SECURITY DB2";
				break;
				
			// Functions stay null here, so they get no commit on return default.
			case 27:
				if(routine instanceof DB2Procedure)
					value = new Boolean(false);
				else if(routine instanceof DB2UserDefinedFunction)
					value = null;	
			}
		if (db2Version.isAtLeast(7)) {
			switch (attribute) {
			case 4:
				if (routine instanceof DB2UserDefinedFunction) {
					// Functions with a known language other than SQL get DB2SQL, while SQL
					// functions and an unknown language get null; procedures keep whatever the
					// first block set.
					lang = (String) getAttributeValue(3);
					if (lang != null && (!lang.equalsIgnoreCase("SQL"))) {
						value = "DB2SQL";
					} else {
						value = null;
					}
				}
				break;
			case 6:
				if (routine instanceof DB2Procedure) {
					value = "FENCED";
				} else if (routine instanceof DB2UserDefinedFunction) {
					value = "FENCED";
				}
				break;

			case 8:
				if (routine instanceof DB2Procedure) {
					value = "MODIFIES SQL DATA";
				} else if (routine instanceof DB2UserDefinedFunction) {
					value = "READS SQL DATA";
				}
				break;
			case 12:
				if (routine instanceof DB2Procedure) {
					value = null;
				} else if (routine instanceof DB2UserDefinedFunction) {
					value = null;
				}
				break;
			case 13:
				value = new Boolean(false);
				break;

			case 20:
				if (routine instanceof DB2Procedure) {
					value = "NO COLLID";
				} else if (routine instanceof DB2UserDefinedFunction) {
					value = "NO COLLID";
				}
				break;
			case 21:
				value = null;
				break;

			case 22:
				value = new Integer(0);
				break;

			}
		}
		return value;
	}

	/**
	 * Supplies defaults only when isAtLeast(5), so direct callers on older versions get null for
	 * every code. Codes not listed, such as 20 to 28, also return null.
	 */
	public Object getAS400DefaultValue(int attribute) {
		Object value = null;
		String lang;
		if (db2Version.isAtLeast(5)) {
			switch (attribute) {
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
				if (routine instanceof DB2Procedure)
					value = "MODIFIES SQL DATA";
				else if (routine instanceof DB2UserDefinedFunction) {
					// SQL functions get no data access default and others get READS SQL DATA;
					// because the language comes through getAttributeValue, a routine with no
					// language reaches case 3 here and is treated as C.
					lang = (String) getAttributeValue(3);
					if (lang != null && lang.equalsIgnoreCase("SQL"))
						value = null;
					else
						value = "READS SQL DATA";
				}
				break;
			case 9:
				if (routine instanceof DB2Procedure) {
					value = null;
				} else if (routine instanceof DB2UserDefinedFunction) {
					value = new Boolean(true);
				}
				break;
			case 10:
				if (routine instanceof DB2Procedure) {
					value = null;
				} else if (routine instanceof DB2UserDefinedFunction) {
					lang = (String) getAttributeValue(3);
					if (lang != null && lang.equalsIgnoreCase("SQL"))
						value = null;
					else
						value = new Integer(0);
				}
				break;
			case 11:
				if (routine instanceof DB2Procedure) {
					value = null;
				} else if (routine instanceof DB2UserDefinedFunction) {
					lang = (String) getAttributeValue(3);
					if (lang != null && lang.equalsIgnoreCase("sql"))
						value = null;
					else
						value = new Boolean(false);
				}
				break;
			case 12:
				value = null;
				break;
			case 13:
				if (routine instanceof DB2Procedure) {
					lang = (String) getAttributeValue(3);
					if (lang != null && lang.equalsIgnoreCase("SQL"))
						value = new Boolean(false);
					else
						value = null;
				} else if (routine instanceof DB2UserDefinedFunction) {
					value = null;
				}
				break;
			case 34:
				if (routine instanceof DB2Procedure)
					value = new Integer(0);
				else if (routine instanceof DB2UserDefinedFunction)
					value = null;
			}
		}

		return value;
	}

	/**
	 * Two tables are applied in order: codes set under isAtLeast(7) keep their value unless the
	 * isAtLeast(8) block overwrites them. Example: a function written in C on a connection passing
	 * both checks gets DB2SQL for code 4 from the first block, then DB2GENERAL from the second.
	 */
	public Object getDB2DefaultValue(int attribute) {
		Object value = null;
		String lang;

		if (db2Version.isAtLeast(7)) {

			switch (attribute) {
			case 34:
				if (routine instanceof DB2Procedure) {
					value = new Integer(0);
				} else if (routine instanceof DB2UserDefinedFunction) {
					value = null;
				}
				break;

			case 0:
				value = null;
				break;
			case 1:
				value = null;
				break;
			case 3:
				// Left null here, and this entry does not consult getAttributeValue, so the
				// language lookups in other entries cannot recurse through code 3.
				value = null;
				break;
			case 4:
				if (routine instanceof DB2Procedure) {
					lang = (String) getAttributeValue(3);
					if (lang != null && (lang.equalsIgnoreCase("SQL"))) {
						value = null;
					} else {
						value = "DB2DARI";
					}
				} else if (routine instanceof DB2UserDefinedFunction) {
					lang = (String) getAttributeValue(3);
					if ((lang != null)
							&& (lang.equalsIgnoreCase("OLEDB") || lang
									.equalsIgnoreCase("SQL")))
						value = null;
					else
						value = "DB2SQL";
				}
				break;
			case 5:
				value = new Boolean(false);
				break;
			case 6:

				// SQL and OLEDB routines default to NOT FENCED once isAtLeast(8) holds and to
				// FENCED before that; every other language, including an unknown one, is FENCED.
				lang = (String) getAttributeValue(3);
				if ((lang != null)
						&& (lang.equalsIgnoreCase("SQL") || lang
								.equalsIgnoreCase("OLEDB"))) {
					if (db2Version.isAtLeast(8))
						value = "NOT FENCED";
					else
						value = "FENCED";
				} else
					value = "FENCED";
				break;
			case 7:
				if (routine instanceof DB2Procedure) {
					value = new Boolean(false);
				} else if (routine instanceof DB2UserDefinedFunction) {
					value = new Boolean(true);
				}
				break;
			case 8:
				if (routine instanceof DB2Procedure) {
					value = "MODIFIES SQL DATA";
				} else if (routine instanceof DB2UserDefinedFunction) {
					lang = (String) getAttributeValue(3);
					if ((lang != null)
							&& (lang.equalsIgnoreCase("OLEDB") || lang
									.equalsIgnoreCase("SQL")))
						value = null;
					else
						value = "NO SQL";
				} 
				break;
			case 9:
				value = new Boolean(true);
				break;
			case 10:
				if (routine instanceof DB2UserDefinedFunction) {
					lang = (String) getAttributeValue(3);
					if ((lang != null)
							&& (lang.equalsIgnoreCase("OLEDB") || lang
									.equalsIgnoreCase("SQL")))
						value = null;
					else
						value = new Integer(0);
				}
				break;
			case 11:
				value = new Boolean(false);
				break;
			case 12:
			{
				value = new Boolean(true);
				break;
			}
			case 13:
				
				lang = (String) getAttributeValue(3);
				// Procedures get false only when written in SQL; functions get false only when not
				// written in SQL or OLEDB, and null otherwise.
				if(routine instanceof DB2Procedure){
					if((lang != null) && (lang.equalsIgnoreCase("SQL")))
						value = new Boolean(false);
					else
						value = null;
				}
				else if(routine instanceof DB2UserDefinedFunction){
					if ((lang != null)
							&& (lang.equalsIgnoreCase("SQL") || lang
									.equalsIgnoreCase("OLEDB")))
						value = null;
					else
						value = new Boolean(false);
				}
				
				break;
			case 14:
				value = null;
				break;
			case 16:
				value = null;
				break;				
			case 31:
				if (routine instanceof DB2Procedure) {

					value = new Boolean(false);
				} else if (routine instanceof DB2UserDefinedFunction) {

					lang = (String) getAttributeValue(3);
					// SQL functions default to false; other languages, including an unknown one,
					// default to true.
					if (lang != null && (lang.equalsIgnoreCase("SQL"))) {
						value = new Boolean(false);
					} else {
						value = new Boolean(true);
					}
				}
				break;
			case 32:
				value = new Boolean(false);
				break;
			}
		}

		if (db2Version.isAtLeast(8)) {
			switch (attribute) {
			// Overrides the null from the first block, so on these versions a routine with no
			// language counts as SQL in every language check that goes through
			// getAttributeValue(3).
			case 3:
				value = "SQL";
				break;

			case 4:
				// Procedures lose the DB2DARI default set above and get null.
				if (routine instanceof DB2Procedure) {
					value = null;
				} else if (routine instanceof DB2UserDefinedFunction) {
					lang = (String) getAttributeValue(3);
					if ((lang != null)
							&& (lang.equalsIgnoreCase("OLEDB") || lang
									.equalsIgnoreCase("SQL")))
						value = null;
					else
						value = "DB2GENERAL";
				}
				break;
			case 8:
				if (routine instanceof DB2Procedure) {
					value = "MODIFIES SQL DATA";
				} else if (routine instanceof DB2UserDefinedFunction) {
					lang = (String) getAttributeValue(3);
					if (lang != null
							&& (lang.equalsIgnoreCase("OLEDB") || lang
									.equalsIgnoreCase("SQL")))
						value = null;
					else
						value = "READS SQL DATA";
				}
				break;

			case 17:

				lang = (String) getAttributeValue(3);
				if (routine instanceof DB2Procedure) {
					if (lang != null && (lang.equalsIgnoreCase("SQL")))
						value = null;
					else
						value = new Boolean(false);
				} else if (routine instanceof DB2UserDefinedFunction) {
					if ((lang != null)
							&& (lang.equalsIgnoreCase("OLEDB") || lang
									.equalsIgnoreCase("SQL")))
						value = null;
					else
						value = new Boolean(false);
				}
				break;

			case 18:
				lang = (String) getAttributeValue(3);
				// Only functions and non SQL procedures are considered, and of those only a FENCED
				// routine whose language is Java, ignoring case, gets FENCED THREADSAFE; a null
				// fenced value leaves value as it was, which is null since the first block has no
				// code 18.
				if (!(routine instanceof DB2Procedure)
						|| (lang == null || (!lang.equalsIgnoreCase("SQL")))) {
					if (routine.getFenced() != null
							&& routine.getFenced().equalsIgnoreCase("FENCED")) {
						if (lang == null || (!(lang.equalsIgnoreCase("Java"))))
							value = null;
						else
							value = "FENCED THREADSAFE";
					} else if (routine.getFenced() != null
							&& (!routine.getFenced().equalsIgnoreCase("FENCED")))
						value = null;
				} else
					value = null;
				break;

			case 19:
				lang = (String) getAttributeValue(3);
				// Every language except OLEDB, including an unknown one, gets INHERIT SPECIAL
				// REGISTERS.
				if(lang != null && lang.equalsIgnoreCase("OLEDB")) 
					value = null;
				else
					value = "INHERIT SPECIAL REGISTERS";
				break;
			}
		}
		return value;
	}
	/**
	 * Fixed defaults with no version or language checks, and codes not listed return null. Unlike
	 * the other tables this one never calls getAttributeValue, so it does not read the routine.
	 */
	public Object getIBMCloudscapeDefaultValue(int attribute) {
		Object value = null;
		switch (attribute) {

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
	    }
		return value;
	}
	/**
	 * Native SQL requires z/OS at version 9 with modification level 5 or higher, or any later
	 * version, language SQL, and either no fenced value or NOT FENCED with a blank external name.
	 * The modification level is only considered for version 9.
	 */
	public static boolean isNativeSQL(DB2Routine routine, ConnectionInfo conInfo) {
		boolean result = false;
		// Builds its own version from the given connection instead of an instance field, so it
		// serves any routine and connection pair.
		DB2Version db2Version = new DB2Version(conInfo);
		String language = routine.getLanguage();
		// Example: a z/OS connection at version 9 whose getMod() returns 4 fails this test, while
		// a mod of 5 passes.
		if (db2Version.isDB390() && (db2Version.isAtLeast(10) || (db2Version.isAtLeast(9) && db2Version.getMod() >=5))) {
			if ("SQL".equalsIgnoreCase(language)) {
				String fenced = routine.getFenced();
				String externalName = routine.getExternalName();
				// An empty fenced string counts like null. With NOT FENCED, an external name of
				// only spaces still qualifies because it is trimmed, while a name such as PROC1
				// does not; FENCED never qualifies.
				if (fenced == null
						|| fenced.length() == 0
						|| (fenced.equalsIgnoreCase("NOT FENCED") && (externalName == null || externalName.trim().length() == 0)))
					result = true;
			}
		}
		return result;
	}
}
