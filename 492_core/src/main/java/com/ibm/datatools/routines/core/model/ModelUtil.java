package com.ibm.datatools.routines.core.model;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2ProcedureDeploy;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2RoutineExtension;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.AttributeDefinition;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.CharacterSet;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.CharacterStringDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.DataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.IntegerDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.PredefinedDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.XMLDataType;
import org.eclipse.wst.rdb.internal.models.sql.routines.Function;
import org.eclipse.wst.rdb.internal.models.sql.routines.Method;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;
import org.eclipse.wst.rdb.internal.models.sql.routines.ParameterMode;
import org.eclipse.wst.rdb.internal.models.sql.routines.Procedure;
import org.eclipse.wst.rdb.internal.models.sql.routines.Routine;
import org.eclipse.wst.rdb.internal.models.sql.routines.RoutineResultTable;
import org.eclipse.wst.rdb.internal.models.sql.routines.Source;
import org.eclipse.wst.rdb.internal.models.sql.routines.UserDefinedFunction;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;
import org.eclipse.wst.rdb.internal.models.sql.schema.TypedElement;
import org.eclipse.wst.rdb.internal.models.sql.tables.Column;
import org.eclipse.wst.rdb.internal.models.sql.tables.Table;

/**
 * Static helpers for routine models. The WeakHashMaps below attach extra state to model objects
 * and connections without changing those classes. Each map is created on first write, and readers
 * treat a missing map like a missing entry.
 */
public class ModelUtil {
	
	
	/**
	 * Entries in these maps disappear once their key object is no longer strongly reachable, so
	 * recorded values last only as long as the model object or connection itself.
	 */
	protected static WeakHashMap ciCurrentSchemaName__ = null;
	protected static WeakHashMap ciPackageOwner__ = null;
	protected static WeakHashMap ciIsDefaultUser__ = null;
	protected static WeakHashMap ciIsSQLIDChanged__ = null;
	/**
	 * This map is shared by Database and ConnectionInfo keys, so both overloads of getDelimiter
	 * and setDelimiter read and write the same table.
	 */
	protected static WeakHashMap databaseDelimiters__ = null;
	protected static WeakHashMap sourceIsSQLJ__ = null;
	protected static WeakHashMap routineOriginalName__ = null;
	protected static WeakHashMap routineOriginalSpecificName__ = null;
	protected static WeakHashMap routineOrigParmSig__ = null;
	protected static WeakHashMap routineOrigSchemaName__ = null;
	protected static WeakHashMap db2JavaProcedureOriginalJarName__ = null;
	protected static WeakHashMap db2JavaProcedureOriginalJarSchemaName__ = null;
	protected static WeakHashMap structuredTypeCopies__ = null;
	/**
	 * The delimiter returned whenever none was recorded for a database or connection.
	 */
	protected static final String DATABASE_DELIMITER_DEFAULT__ = "\""; 
	
	public static DB2RoutineRun getDB2RoutineRun(DB2Routine aRoutine) {
		return ModelFactory.getInstance().createDB2RoutineRun(aRoutine);
	}

	
	/**
	 * Returns the current schema for the connection info
	 * by looking into the WeakHashMap.
	 */
	public static String getCurrentSchemaName(ConnectionInfo ci) {
		if (ciCurrentSchemaName__ == null) {
			return null;
		}
		Object obj = ciCurrentSchemaName__.get(ci);
		if (obj != null) {
			return (String)obj;
		} else {
			return null;
		}
	}
	
	
	/**
	 * Sets a boolean value for a connection info, if the connection info
	 * is associated with the default user.
	 */
	public static void setDefaultUser(ConnectionInfo ci, boolean isDefaultUser) {
		if(ciIsDefaultUser__ == null)
			ciIsDefaultUser__ = new WeakHashMap();
		
		// Storing false is different from storing nothing only at the map level; isDefaultUser
		// returns false in both cases.
		ciIsDefaultUser__.put(ci, new Boolean(isDefaultUser));
	}
	
	
	/**
	 * Returns a boolean value showing if the connection info was 
	 * found in the map and is set to true or false.
	 */
	public static boolean isDefaultUser(ConnectionInfo ci) {
		if (ciIsDefaultUser__ == null) {
			return false;
		}
		Object obj = ciIsDefaultUser__.get(ci);
		if (obj != null) {
			return ((Boolean)obj).booleanValue();
		} else {
			return false;
		}
	}
	
	
	/**
	 * Sets a boolean value associated with the connection info, 
	 * which shows whether the SQL user id has changed.
	 */
	public static void setSQLIDChanged(ConnectionInfo ci, boolean isSQLIDChanged) {
		if(ciIsSQLIDChanged__ == null)
			ciIsSQLIDChanged__ = new WeakHashMap();
		
		ciIsSQLIDChanged__.put(ci, new Boolean(isSQLIDChanged));
	}
	
	
	/**
	 * Returns true if the connection has a new SQL user id, 
	 * false otherwise.
	 */
	public static boolean isSQLIDChanged(ConnectionInfo ci) {
		if (ciIsSQLIDChanged__ == null) {
			return false;
		}
		Object obj = ciIsSQLIDChanged__.get(ci);
		if (obj != null) {
			return ((Boolean)obj).booleanValue();
		} else {
			return false;
		}
	}	
	
	
	/**
	 * Gets the delimiter stored for the Database, or the default 
	 * double quote if none has been set.
	 */
    public static String getDelimiter(Database aDatabase) {    	
    	if (databaseDelimiters__ == null) {
    		return DATABASE_DELIMITER_DEFAULT__;
    	}
		// An explicitly stored null delimiter also falls back to the default.
		Object obj = databaseDelimiters__.get(aDatabase);
		if (obj != null) {
			return (String)obj;
		} else {
			return DATABASE_DELIMITER_DEFAULT__;
		}
    }

    
	/**
	 * Sets the delimiter used by the Database
	 */
    public static void setDelimiter(Database aDatabase, String delimiter) {    	
    	if (databaseDelimiters__ == null) {
    		databaseDelimiters__ = new WeakHashMap();
    	} 
		databaseDelimiters__.put(aDatabase, delimiter);
    }


    
    /**
	 * Gets the delimiter stored for the connection, or the default 
	 * double quote if none has been set.
	 */
    public static String getDelimiter(ConnectionInfo ci) {    	
    	if (databaseDelimiters__ == null) {
    		return DATABASE_DELIMITER_DEFAULT__;
    	}
		Object obj = databaseDelimiters__.get(ci);
		if (obj != null) {
			return (String)obj;
		} else {
			return DATABASE_DELIMITER_DEFAULT__;
		}
    }
    
    
    /**
	 * Sets the delimiter used by the connection
	 */
    public static void setDelimiter(ConnectionInfo ci, String delimiter) {    	
    	if (databaseDelimiters__ == null) {
    		databaseDelimiters__ = new WeakHashMap();
    	} 
		databaseDelimiters__.put(ci, delimiter);
    }
    
    

    /**
     * Returns whether the routine source is in SQLJ.  If we don't have 
     * a file name, or if the file name doesn't end with .sqlj or .SQLJ, 
     * we return false.
     * @param aSource	The source whose file name we want to check
     * @return True if the source is in SQLJ, false otherwise.
     */
    public static boolean isSQLJ(DB2Source aSource) {
    	
    	// Unlike isSQLJ(Source), this overload decides by file extension and ignores the map.
    	// Which one runs depends on the declared type of the argument, not the runtime type.
    	String fileName = aSource.getFileName();
    	// Only the all-lower or all-upper extension counts, so a name ending in .Sqlj gives false.
    	if (fileName != null && (fileName.endsWith(".sqlj") || fileName.endsWith(".SQLJ")))	{
    		return true;
    	} else {
    		return false;
    	}
    }
    
    
    /**
     * Sets a boolean value associated with a Source, which determines 
     * whether or not the routine source is in SQLJ.
     */
    public static void setSQLJ(Source aSource, boolean isSQLJ) {
    	if(sourceIsSQLJ__ == null)
    		sourceIsSQLJ__ = new WeakHashMap();
    	
    	sourceIsSQLJ__.put(aSource, new Boolean(isSQLJ));
    }
    
    
    /**
     * Returns true if the routine source is in SQLJ.
     */
    public static boolean isSQLJ(Source aSource) {
    	// This reads only what setSQLJ stored; for sources never registered it is false.
    	if (sourceIsSQLJ__ == null) {
    		return false;
    	}
		Object obj = sourceIsSQLJ__.get(aSource);
		if (obj != null) {
			return ((Boolean)obj).booleanValue();
		} else {
			return false;
		}
    }
    
    
    /**
     * Returns a string which is the routine name schema qualified and with 
     * the database name first.
     */
    public static String getTitleBarUniqueIdentifier(Routine routine, ConnectionInfo info) {
    	String name = null;
		// The database name is prefixed only when both the schema and its database are present.
		// Otherwise the result is just the schema-qualified name.
		if (routine.getSchema() != null && routine.getSchema().getDatabase() != null) {
			name = routine.getSchema().getDatabase().getName() + ".";
		}
    	if (name == null) {
    		return getSchemaQualifiedName(routine, info);
    	} else {
    		return name + getSchemaQualifiedName(routine, info);
    	}
    }
    
    
    /**
     * Both parts are converted to SQL identifier form for the connection. With no schema, only the
     * routine name is returned.
     */
    protected static String getSchemaQualifiedName(Routine routine, 
    											   ConnectionInfo info) {
    	StringBuffer sb = new StringBuffer();
    	Schema s = routine.getSchema();
    	if (s != null) {
    		sb.append(SQLIdentifier.toSQLFormat(s.getName(),info)).append(".");
    	}
    	sb.append(SQLIdentifier.toSQLFormat(routine.getName(),info));
    	return sb.toString();
    }    
    
    
    /**
     * Returns a string which is the jar name schema qualified and with 
     * the database name first.
     */
    public static String getTitleBarUniqueIdentifier(DB2Jar jar) {
		String name = null;
		if (jar.getSchema() != null && jar.getSchema().getDatabase() != null) {
			name = jar.getSchema().getDatabase().getName() + ".";
		}
		if (name == null) {
			return getSchemaQualifiedName(jar);
		} else {
			return name + getSchemaQualifiedName(jar);
		}
	}
    
    
    /**
     * Unlike the routine variant, jar and schema names are appended as stored, without SQL
     * formatting.
     */
    protected static String getSchemaQualifiedName(DB2Jar jar) {
		StringBuffer sb = new StringBuffer();
		Schema s = jar.getSchema();
		if (s != null) {
			sb.append(s.getName()).append(".");
		}
		sb.append(jar.getName());
		return sb.toString();
	}
    
    
    /**
     * Gets the original name of a routine before there were any changes to the 
     * name (if the name has been changed).
     */
    public static String getOriginalName(Routine routine) {
    	// With nothing recorded, the current name is returned, so callers cannot tell a renamed
    	// routine from one whose original was never saved.
    	String name;
    	if(routineOriginalName__ == null) {
    		name = routine.getName();
    	}
    	else {
	    	Object obj = routineOriginalName__.get(routine);
	    	if (obj != null) {
	    		name = (String)obj;
	    	} else {
	    		name = routine.getName();
	    	}
    	}
    	return name;
    }
    
    
    /**
     * Sets the original name of a routine before any changes to the name.
     */
    public static void setOriginalName(Routine routine) {
    	if(routineOriginalName__ == null)
    		routineOriginalName__ = new WeakHashMap();
    	
    	// This captures the name at the moment of the call, so it must run before any rename for
    	// the stored value to be the original.
    	routineOriginalName__.put(routine, routine.getName());
    }
   
   
    /**
     * Gets the original specific name of a routine before any changes to the 
     * name, if any.
     */
    public static String getOriginalSpecificName(Routine routine) {
    	String specificName;
    	if(routineOriginalSpecificName__ == null) {
    		specificName = routine.getSpecificName();
    	}
    	else {
	    	Object obj = routineOriginalSpecificName__.get(routine);
	    	if (obj != null) {
	    		specificName = (String)obj;
	    	} else {
	    		specificName = routine.getSpecificName();
	    	}
    	}
    	return specificName;
    }
    
    
    /**
     * Sets the original specific name of the routine before any changes to its 
     * name, if any.
     */
    public static void setOriginalSpecificName(Routine routine) {
    	if(routineOriginalSpecificName__ == null)
    		routineOriginalSpecificName__ = new WeakHashMap();
    	
    	routineOriginalSpecificName__.put(routine, routine.getSpecificName());
    }
    
    
    /**
     * Gets the original parameter signature before a name change
     */  
    public static String getOriginalParmSignature(Routine routine) {
    	// Unlike the name getters, there is no fallback here; null means no signature was
    	// recorded.
    	String parmSignature = null;
    	if(routineOrigParmSig__ != null)
    	{
    		Object obj = routineOrigParmSig__.get(routine);
    		if(obj != null)
    			parmSignature = (String)obj;
    	}
    	return parmSignature;
    }
    
    
    /**
     * Sets the original parameter signature before a name change
     */
    public static void setOriginalParmSignature(Routine routine, String sig) {
    	if(routineOrigParmSig__ == null)
    		routineOrigParmSig__ = new WeakHashMap();
    	
    	routineOrigParmSig__.put(routine, sig);
    }
    
    
    /**
     * Gets the original schema name of a routine before a schema name 
     * change, if any. Returns null if none was recorded.
     */
    public static String getOriginalSchemaName(Routine routine) {
    	String schemaName = null;
    	if(routineOrigSchemaName__ != null) {
	    	Object obj = routineOrigSchemaName__.get(routine);
	    	if (obj != null) {
	    		schemaName = (String)obj;
	    	}
    	}
    	return schemaName;
    }
    
    
    /**
     * Sets the original schema name of a routine before it has been changed.
     */
    public static void setOriginalSchemaName(Routine routine) {
    	if(routineOrigSchemaName__ == null)
    		routineOrigSchemaName__ = new WeakHashMap();
    	
    	// The routine must already be attached to a schema at this point.
    	routineOrigSchemaName__.put(routine, routine.getSchema().getName());
    }
    
    
    /**
     * Gets the original schema name of the jar in the Java options before a 
     * schema name change, if any. Returns null if none was recorded.
     */
    public static String getOriginalJarSchemaName(DB2JavaOptions proc) {
    	String jarSchemaName = null;
    	if(db2JavaProcedureOriginalJarSchemaName__ != null) {
    		Object obj = db2JavaProcedureOriginalJarSchemaName__.get(proc);
    		if (obj != null) {
    			jarSchemaName = (String)obj;
    		}
    	}
    	return jarSchemaName;
    }


    /**
     * Sets the original schema name of the Jar inside the Java options 
     * associated with a Java procedure.
     */
    public static void setOriginalJarSchemaName(DB2JavaOptions proc) {
    	if(db2JavaProcedureOriginalJarSchemaName__ == null)
    		db2JavaProcedureOriginalJarSchemaName__ = new WeakHashMap();
    	// The Java options must hold a jar with a schema when this is called.
    	db2JavaProcedureOriginalJarSchemaName__.put(proc, proc.getJar().getSchema().getName());
    }    
    
    
    /**
     * Gets the original jar name before a name change, if any. 
     * Returns null if none was recorded.
     */
    public static String getOriginalJarName(DB2JavaOptions proc) {
    	String jarName = null;
    	if(db2JavaProcedureOriginalJarName__ != null) {
	    	Object obj = db2JavaProcedureOriginalJarName__.get(proc);
	    	if (obj != null) {
	    		jarName = (String)obj;
	    	}
    	}
    	return jarName;
    }    
    
    
    /**
     * Sets the original Jar name before a Jar name rename.
     */
    public static void setOriginalJarName(DB2JavaOptions proc) {
    	if(db2JavaProcedureOriginalJarName__ == null)
    		db2JavaProcedureOriginalJarName__ = new WeakHashMap();
    	// The Java options must hold a jar when this is called.
    	db2JavaProcedureOriginalJarName__.put(proc, proc.getJar().getName());
    }
    
    
    /**
     * Schemas are searched in the order the database lists them, and the first routine with
     * exactly this name wins. The comparison is case-sensitive and ignores delimiters.
     */
    public static Routine findRoutine(Database db, String routineName) {
		Iterator i = db.getSchemas().iterator();
		while (i.hasNext()) {
			Routine r = findRoutine((Schema)i.next(), routineName);	
			if (r != null) {
				return r;
			}
		}
		return null;
	}
    
    
    public static Routine findRoutine(Schema schema, String routineName) {
		Routine routine;
		Iterator it = schema.getRoutines().iterator();
		while (it.hasNext()) {
			routine = (Routine)it.next();
			// routineName must not be null; the comparison is plain String equality on the stored
			// name.
			if (routineName.equals(routine.getName())) {
				return routine;
			}
		}
		return null;
	}
    
    
    /**
     * Checks to see whether the routine is unique on the database.
     */
	public static boolean isUnique(Routine aRoutine) {
		// A routine not attached to a schema, or to a database through its schema, is reported
		// unique without any search.
		boolean isUnique = true;		
		// Only check when the routine is attached to a schema and a database
		Schema s = aRoutine.getSchema();
		if (s != null) {
			Database database = s.getDatabase();
			if (database != null) {
				isUnique = isUnique(database, aRoutine);        	
			}
		}
		return isUnique;
	}

	
	 /**
     * Returns whether the specified routine is unique in the given database.
     * @param database  the database to search
     * @param routine  the routine to check for uniqueness
     * @return boolean true if the routine is unique, false otherwise
     */
    public static boolean isUnique(Database database, Routine routine)
	{
		return findRoutine(database, routine) == null;
	}
	
    
    /**
     * Finds a routine in the database with the same name and, for functions, 
     * the same parameter signature as the given routine.
     */
	public static Routine findRoutine(Database database, Routine routine) {
		Routine r = null;
		if (database != null){
			// The routine must have a schema here, since its name is dereferenced directly.
			// Routines in schemas that are not found are never compared.
			Schema schema = findSchema(database, routine.getSchema().getName());
			if (schema != null) {
			    List list;
			    
			    // Procedures are compared only with procedures and functions only with functions,
			    // so a procedure and a function of the same name do not clash.
			    if(routine instanceof Procedure)
			            list = (List)getStoredProcedures(database, schema);
			    else
			            list = (List)getFunctions(database, schema);
	    
				ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
				r = findRoutine(list, routine, conInfo);
			}
		}
		return r;
	}
	
	
	// The following method not only checks name but also parm signature
	// for functions
	public static Routine findRoutine(List routineList, Routine routine) {
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
		Routine r = findRoutine(routineList, routine, conInfo);
		return r;
	}
	
	
	// Checks the name and, for functions, also the parm signature
	public static Routine findRoutine(List routineList, Routine routine, ConnectionInfo conInfo) {
		Routine r = null;
		boolean same = false;
		
		// Only the first character of the delimiter takes part in identifier comparison. When none
		// was registered for the connection, this is the default double quote.
		char delim = getDelimiter(conInfo).charAt(0);
		DB2Version db2Version = DB2Version.getSharedInstance(conInfo);
		
		// The pooled buffer serves two purposes: it builds the search name, then each candidate
		// name after a reset. It goes back to the pool once, after the loop.
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128);
		String routineFullName;
		
		// check if have version related routine 
		if (routine instanceof DB2Procedure && 
			((DB2Procedure)routine).getVersion() != null && 
			((DB2Procedure)routine).getVersion().length() > 0) {
            
			 String versionID = ((DB2Procedure)routine).getVersion();
			 if (((DB2Routine)routine).isImplicitSchema() || routine.getSchema() == null) {
                sb.append(SQLIdentifier.toSQLFormat(routine.getName(), conInfo))
                  .append(':')
                  .append(versionID);
                routineFullName = sb.toString();
			 } else {
			    sb.append(SQLIdentifier.toSQLFormat(routine.getSchema().getName(), conInfo))
			      .append('.')
                  .append(SQLIdentifier.toSQLFormat(routine.getName(), conInfo))
                  .append(':')
                  .append(versionID);
			    routineFullName = sb.toString();
			 }
		} else {
            // add schema name in front of routine name for searching, 
            // unless the schema is implicit or missing
			if (((DB2Routine)routine).isImplicitSchema() || routine.getSchema() == null) {
                routineFullName = SQLIdentifier.toSQLFormat(routine.getName(), conInfo);
            
			} else {
                sb.append(SQLIdentifier.toSQLFormat(routine.getSchema().getName(), conInfo))
                  .append('.')
                  .append(SQLIdentifier.toSQLFormat(routine.getName(), conInfo));
               routineFullName = sb.toString();
			}  // eof else not implicit schema 
		}
		
		Iterator iter = routineList.iterator();		
		
		while(iter.hasNext()) {
			String compareRoutineFullName;
			r = (Routine)iter.next();
			// The search name has already been copied out to a String, so the buffer can be
			// cleared and reused for this candidate.
			sb.setLength(0);
			if (r instanceof DB2Procedure && 
					((DB2Procedure)r).getVersion() != null &&
					((DB2Procedure)r).getVersion().length() > 0)
		     {
				 String versionID = ((DB2Procedure)r).getVersion();
				 // add version
				 if (((DB2Routine)r).isImplicitSchema() || r.getSchema() == null) {
	                    sb.append(SQLIdentifier.toSQLFormat(r.getName(), conInfo))
	                      .append(':')
	                      .append(versionID); 
		              compareRoutineFullName = sb.toString();
	                    
				 } else {
	                 sb.append(SQLIdentifier.toSQLFormat(r.getSchema().getName(), conInfo))
	                   .append('.')
	                   .append(SQLIdentifier.toSQLFormat(r.getName(), conInfo))
	                   .append(':')
	                   .append(versionID);
	                 compareRoutineFullName = sb.toString();
				 }
			 } else {
                // only add schema if it is not implicit AND has schema name
			    if (((DB2Routine)r).isImplicitSchema() || r.getSchema() == null) {                    
                     compareRoutineFullName = SQLIdentifier.toSQLFormat(r.getName(), conInfo);
                 } else {       
	                 sb.append(SQLIdentifier.toSQLFormat(r.getSchema().getName(), conInfo))
				       .append('.')
				       .append(SQLIdentifier.toSQLFormat(r.getName(), conInfo));
			         compareRoutineFullName = sb.toString();				   
                 }
			 }
			//If the full routine names are the same, check the parm signature
			//to see if the routines are the same.
			if (SQLIdentifier.equals(routineFullName, compareRoutineFullName, delim))		{
				//The passed in routine itself may be in the list; it does not count as a match.
				if (r != routine) {
					// For a procedure on DB2 for z/OS, a name match alone is a duplicate, whatever
					// the parameters.
					if (routine instanceof Procedure && db2Version.isDB390()) {
						same = true;
						break;
					}	
	
					// On other servers a procedure matches on name plus parameter count. A
					// function also needs every parameter type name to match in order.
					if (routine.getParameters().size() == r.getParameters().size()) {
						if (routine instanceof Procedure) {
							same = true;
							break;
						} else {
							same = true;
							for (int i = 0; i < r.getParameters().size(); i++)	{
								DataType mt1 = ((Parameter)routine.getParameters().get(i)).getDataType();
								DataType mt2 = ((Parameter)r.getParameters().get(i)).getDataType();
								if (!mt1.getName().equals(mt2.getName()))	{
									same = false;
									break;
								}
								//On DB2 for z/OS only the first 30 parameter types are compared
								if (i == 29 && db2Version.isDB390()) {
									break;
								}
							}
							if (same) {
								// On DB2 for i the return scalar types must also agree. Only one
								// side missing counts as a mismatch. A data type with a null name
								// is not compared and leaves the result as a match.
								if (db2Version.isDB400()) {
									//Check to make sure the return types are the same
									DataType mt1 = ((Function)routine).getReturnScaler() == null ? null : ((Function)routine).getReturnScaler().getDataType();
									DataType mt2 = ((Function)r).getReturnScaler() == null ? null : ((Function)r).getReturnScaler().getDataType();
									if ((mt1 == null && mt2 != null) || (mt2 == null && mt1 != null)) {
										same = false;
									} else if (mt1 != null && mt2 != null){
										String dtName1 = mt1.getName();
										String dtName2 = mt2.getName();
										if (dtName1 != null && dtName2 != null)	{
											if (!dtName1.equals(dtName2)) {
												same = false;
											}
										}
									}
								}
								// The loop stops only on a confirmed match, so r still holds the
								// matching routine.
								if (same) {
									break;
								}
							}
						}
					}
				}
			}
			// Clearing r after a non-matching candidate means the loop ends with r null whenever
			// nothing matched.
			r = null;
		}
		
		ReuseStringBuffer.freeBuffer(sb);
		
		// r is only trusted when a match was confirmed by a break.
		if (same) {
			return r;
		}
		return null;
	}	
	
	
	public static boolean isUniqueInProject(Routine routine, IProject project) {
		if (findRoutineInProject(routine, project) != null){
			return false;
		} else {
			return true;
		}
	}

	
	public static boolean isUniqueInProject(Routine routine, String projectName, ConnectionInfo conInfo) {
		if (findRoutineInProject(routine, projectName, conInfo) != null) {
			return false;
		} else {
			return true;
		}  	
	}
		
	
	public static Routine findRoutineInProject(Routine routine, IProject project) {
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(project);
		return findRoutineInProject(routine, project.getName(), conInfo);
	}
	
	
    // Looks for a matching routine among the procedures or functions of the named project
	public static Routine findRoutineInProject(Routine routine, String projectName, ConnectionInfo conInfo) {
		// The project name must match an open project node, or the result is null without any
		// search.
		IProject iProject = null;
		List listOfRoutines = new ArrayList();
    	Routine result = null;
	    	if(ProjectHelper.getProjectNode(projectName) != null) {
	    		iProject = ProjectHelper.getProjectNode(projectName).getProject();
				IVirtual folder = null;
				ArrayList routines = null; 
				
				if (routine instanceof DB2Procedure) {
					folder = ProjectHelper.getFolder(iProject, SPFolder.class);
					routines = RoutineProjectHelper.getRoutines(iProject, DB2Procedure.class);
				} else if (routine instanceof DB2UserDefinedFunction) {
					folder = ProjectHelper.getFolder(iProject, UDFFolder.class);
					routines = RoutineProjectHelper.getRoutines(iProject, DB2UserDefinedFunction.class);
				} 
				
				// When the virtual folder is absent or still empty, routines are loaded from the
				// project's files. Files that fail to load are skipped.
				if (folder == null || folder.getChildren().size() == 0){
					//if the folder does not exist, we will use routines from the routine project helper
					for (Iterator itRoutines = routines.iterator(); itRoutines.hasNext(); ){
						Object resource = itRoutines.next();
	                    if (resource instanceof IResource){
	                    	DB2Routine loadedRoutine = RoutinePersistence.loadDB2Routine((IFile) resource);
		                    if (loadedRoutine!= null){
		                    	listOfRoutines.add(loadedRoutine);
		                    }
	                    }
                    }
				} else {
					//get routine from current db model
	                for (Iterator itFolder = folder.getChildren().iterator(); itFolder.hasNext(); ){
	                	Object oRoutine = itFolder.next();
	                    if (oRoutine instanceof IRoutineNode) {
		                	listOfRoutines.add(((IRoutineNode)oRoutine).getRoutine());
		                }
	                } 	
				}
	    	// Matching follows the same rules as the database search, including versions and the
	    	// special cases per server.
	    	result = findRoutine(listOfRoutines, routine, conInfo);
	    	}
			return result;
	}
		
	
	public static Schema findSchema(Database database, String aSchemaName) {
		Schema schema = null;
		if (database != null) {
			if (aSchemaName != null) {
				// The connection is resolved from the database so both names can be put in that
				// connection's SQL identifier form.
				ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(database);
				schema = findSchema(conInfo, database, aSchemaName);
			}	
		}		
		return schema;
	}
	
	
	public static Schema findSchema(ConnectionInfo conInfo, Database database, String aSchemaName) {
		Schema schema = null;
		if (database != null) {
			if (aSchemaName != null) {
				String sqlSchemaName;				
				// The delimiter comes from the Database key here, while the routine search uses
				// the connection's key. Both read the shared delimiter map.
				char delim = getDelimiter(database).charAt(0);
				Iterator iterS = database.getSchemas().iterator();
				while (iterS.hasNext()) {
					schema = (Schema)iterS.next();					
					// Both sides are converted before comparing, so a quoted and an unquoted
					// spelling of the same identifier can match.
					sqlSchemaName = SQLIdentifier.toSQLFormat(aSchemaName, conInfo);
					String sqlSchemaSchemaName = SQLIdentifier.toSQLFormat(schema.getName(),conInfo);
					if (SQLIdentifier.equals(sqlSchemaName, sqlSchemaSchemaName, delim)) {
						return schema;
					} else {
						schema = null;
					}
				}
			}	// eof if schema name is not null
		}
		return schema;
	}	
	
	
	//just as the schema name, except search for jar
	public static DB2Jar findJar(ConnectionInfo ci, DB2Jar jar, String implicitSchemaName) {
		DB2Jar foundJar = null;
		Database db = null;
		String schemaName = null;
		// Online work searches the shared database, offline work the cached one.
		if (!Utility.isWorkingOffline(ci)) {
			db = ci.getSharedDatabase();
		} else {
			db = ci.getCachedDatabase();
		}
	
		char delim = getDelimiter(db).charAt(0);
		
		// A jar without a schema is looked up in the schema the caller treats as implicit.
		if (jar.getSchema() == null) {
			schemaName = implicitSchemaName;
		} else {
			schemaName = jar.getSchema().getName();
		}
	
		Schema schema = findSchema(db, schemaName);
		if (schema != null && schema instanceof DB2Schema) {
			DB2Schema db2Schema = (DB2Schema)schema;
			//now search jars for a match
			Iterator jarIter = db2Schema.getJars().iterator();
			while (jarIter.hasNext()) {
				DB2Jar jarInSchema = (DB2Jar)jarIter.next();
				String sqlSchemaJarName = SQLIdentifier.toSQLFormat(jarInSchema.getName(),ci);
				// The searched jar's name is passed as stored, while each candidate is converted
				// to SQL form first.
				if (SQLIdentifier.equals(jar.getName(), sqlSchemaJarName, ci)) {
					foundJar = jarInSchema;
					break;
				}
			}
		}
		return foundJar;
	}

	
	public static DB2Jar findJar(List jarList, DB2Jar searchJar, ConnectionInfo conInfo) {
		
		DB2Jar jar = null;
		boolean same = false;
		
		char delim = getDelimiter(conInfo).charAt(0);
		
		String jarFullName;
        // The full name is [schema.]jar, both parts in SQL form. A jar with no schema only equals
        // candidates that also have no schema.
        if (searchJar.getSchema() == null) {
           jarFullName = SQLIdentifier.toSQLFormat(searchJar.getName(),conInfo);      
        } else {
           jarFullName = 
           SQLIdentifier.toSQLFormat(searchJar.getSchema().getName(),conInfo) + 
           '.' +
           SQLIdentifier.toSQLFormat(searchJar.getName(), conInfo);
        }
		
		Iterator iter = jarList.iterator();
		
		while(iter.hasNext()) {
			String compareJarFullName;
			jar = (DB2Jar)iter.next();
            if (jar.getSchema() == null) {
               compareJarFullName = SQLIdentifier.toSQLFormat(jar.getName(),conInfo);      
            } else {
               compareJarFullName = 
               SQLIdentifier.toSQLFormat(jar.getSchema().getName(),conInfo) + 
               '.' +
               SQLIdentifier.toSQLFormat(jar.getName(), conInfo);				
            }
			if (SQLIdentifier.equals(jarFullName, compareJarFullName, delim))		{
				same = true;
				break;
			}
			// Cleared so that a search without a match returns null.
			jar = null;
		}
		
		if (same) {
			return jar;
		}
		return null;
	}	
	
	
	public static DB2Jar findJar(List jarList, String jarName, String schemaName, ConnectionInfo conInfo) {
		
		DB2Jar jar = null;
		boolean same = false;
		
		char delim = getDelimiter(conInfo).charAt(0);
		
		String jarFullName;
		// A null schemaName means only unqualified jars in the list can match.
		if (schemaName == null) {
			jarFullName = SQLIdentifier.toSQLFormat(jarName, conInfo);  			
		} else {
			jarFullName = 
				SQLIdentifier.toSQLFormat(schemaName, conInfo) + 
				'.' +
				SQLIdentifier.toSQLFormat(jarName, conInfo);   			
		}
		
		Iterator iter = jarList.iterator();
		
		while(iter.hasNext()) {
			String compareJarFullName;
			jar = (DB2Jar)iter.next();
			if (jar.getSchema() == null) {
				compareJarFullName = SQLIdentifier.toSQLFormat(jar.getName(), conInfo);  			
			} else {
				compareJarFullName = 
					SQLIdentifier.toSQLFormat(jar.getSchema().getName(), conInfo) + 
					'.' +
					SQLIdentifier.toSQLFormat(jar.getName(), conInfo);   				
			}
			if (SQLIdentifier.equals(jarFullName, compareJarFullName, delim))		{
				same = true;
				break;
			}
			jar = null;
		}
		
		if (same) {
			return jar;
		}
		return null;
	}		
	
	
	public static DB2Jar findJar(ConnectionInfo conInfo, Database database, String jarSchemaName, String jarID) {
		DB2Jar jar = null;
		if (database != null) {
			if (jarID != null) {
				char delim = getDelimiter(database).charAt(0);
				Schema foundSchema = findSchema(conInfo, database, jarSchemaName);
				
				// Also false when the schema was not found, which makes the result null.
				if (foundSchema instanceof DB2Schema) {
					Iterator jarIter = ((DB2Schema)foundSchema).getJars().iterator();
					while (jarIter.hasNext()) {
						jar = (DB2Jar)jarIter.next();
						if (SQLIdentifier.equals(SQLIdentifier.toSQLFormat(jarID, conInfo), 
											SQLIdentifier.toSQLFormat(jar.getName(),conInfo), delim)) {
							return jar;
						}
						jar = null;
					}
					
				}
			}
		}
		return jar;
	}
	
	
	public static DB2Jar findJar(Database database, String jarSchemaName, String jarID) {
		DB2Jar jar = null;
		if (database != null) {
			if (jarID != null) {
				ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(database);
				jar = findJar(conInfo, database, jarSchemaName, jarID);
			}
		}
		return jar;
	}	
	
	
	
	/**
	 * If a schema is provided, all stored procedures under the schema are given.
	 * Otherwise, all stored procedures under the database are given.
	 * @param database The database containing the routines
	 * @param aSchema The schema whose stored procedures are found.  This can be null.
	 * @return All stored procedures under the schema, or under the database if the schema is null.
	 */
	public static List getStoredProcedures(Database database, Schema aSchema) {
		return getRoutines(Procedure.class, database, aSchema);
	}
	
	
	/**
	 * This method will get and return all functions under a schema of a database.  If
	 * null is passed in as the schema, then all schemas are searched for functions. 
	 * @param database The database containing all the functions
	 * @param schema The schema whose functions are found.  This can be null.
	 * @return List  Returns all the functions from the schema if schema is non-null,
	 * otherwise, all functions are given from all schemas.
	 */
	public static List getFunctions(Database database, Schema schema) {
		return getRoutines(Function.class, database, schema);
	}
	
	
	/**
	 * This method is a basic underlying util method that is used to do
	 * the actual search.
	 */
	private static List getRoutines(Class aClass, Database database, Schema aSchema) {
		// Always a new list, so callers may change it without touching the model.
		List routineList = new ArrayList();
		
		List schemaList;
		// A null schema means every schema of the database is searched.
		if (aSchema == null) {
			schemaList = database.getSchemas();		
		} else {
			schemaList = new ArrayList();
			schemaList.add(aSchema);
		}
		
		Iterator iterS = schemaList.iterator();
		
		while (iterS.hasNext()) {
			Iterator iterR = ((Schema)iterS.next()).getRoutines().iterator();
			while (iterR.hasNext()) {
				Routine r = (Routine)iterR.next();				
				Class c = r.getClass();
				// A null class collects all routines. Otherwise isAssignableFrom also accepts
				// subclasses, so Procedure.class picks up DB2Procedure instances.
				if (aClass == null) {
					routineList.add(r);
				} else {
					if (aClass.isAssignableFrom(c)) {
						routineList.add(r);
					}
				}
			}
		}
		return routineList;
	}
	
	public static DB2Jar getCopy(DB2Jar srcJar, DB2Jar existingJar) {
		
		DB2Jar newJar;
		// Without a target, a new deep copy is made. With one, only set attributes are written
		// over the existing jar, and its references stay as they are.
		if (existingJar == null) {
			newJar = (DB2Jar) EcoreUtil.copy(srcJar);
		} else {
			newJar = existingJar;
			copyAttributes(srcJar, newJar);
		}
		
		return newJar;
	}
	
	
    public static Procedure getCopy(Procedure srcProc, Procedure existingProc) {
    	
    	Procedure newProc;
    	if (existingProc == null ) {
	        newProc = (Procedure) EcoreUtil.copy(srcProc);    
    	} else {
    		newProc = existingProc;
    		copyAttributes(srcProc, newProc);
    		// The result sets are emptied before being rebuilt from copies, so the old entries of
    		// the existing procedure do not survive.
    		newProc.getResultSet().clear();
    	}
		// Source and parameters are replaced even on a fresh EcoreUtil copy, so each parameter's
		// data type goes through getCopy(DataType).
		copyRoutineSourceAndParameters(srcProc, newProc);
		if (srcProc instanceof DB2Routine && newProc instanceof DB2Routine) {
			copyExtendedOptions((DB2Routine)srcProc, (DB2Routine)newProc);
		}
		
		// copy result sets
		newProc.getResultSet().clear();
		Iterator iter = srcProc.getResultSet().iterator();
		while(iter.hasNext()) {
			RoutineResultTable rrt = getCopy((RoutineResultTable)iter.next());
			newProc.getResultSet().add(rrt);
		}
    	return newProc;
    }
    
    
    public static Function getCopy(Function aFunc) {
    	return getCopy(aFunc, null);
    }
    
    
    public static Function getCopy(Function aFunc, Function existingFunc) {

    	Function newFunc;
    	
    	// As with procedures, an existing function keeps its identity and receives only set
    	// attributes from the source.
    	if (existingFunc == null) {
			newFunc = (Function)EcoreUtil.copy(aFunc);
		} else {
			newFunc = existingFunc;
			copyAttributes(aFunc, newFunc);
		}
    	
		copyRoutineSourceAndParameters(aFunc, newFunc);	
		RoutineResultTable rrt = aFunc.getReturnTable();
		if (rrt != null) {
			RoutineResultTable newRrt = getCopy(rrt);
			newFunc.setReturnTable(newRrt);
		} else {
			// The return table, scalar and cast are set explicitly, even to null, so an existing
			// function loses values the source does not have.
			newFunc.setReturnTable(null);
		}
		
		Parameter parm = aFunc.getReturnScaler();
		Parameter newParm = null;
		if (parm != null) {
			newParm = (Parameter)EcoreUtil.copy(parm);
		}
		newFunc.setReturnScaler(newParm);

		//		CAST
		parm = aFunc.getReturnCast();
		newParm = null;
		if (parm != null) {
			newParm = (Parameter)EcoreUtil.copy(parm);
		}
		newFunc.setReturnCast(newParm);
    	return newFunc;
    }
    
    
    public static DB2ExtendedOptions getCopy(DB2ExtendedOptions extendedOptions) {
    	DB2ExtendedOptions newExtOpts = (DB2ExtendedOptions)EcoreUtil.copy(extendedOptions);
    	return newExtOpts;
    }
    
    
    public static Method getCopy(Method aMethod) {
    	Method newMethod = (Method)EcoreUtil.copy(aMethod);
    	copyRoutineSourceAndParameters(aMethod, newMethod);
    	return newMethod;
    }
    
    
    public static DB2UserDefinedFunction getCopy(DB2UserDefinedFunction aFun) {
    	// A new empty object is passed as the target. This takes the copyAttributes path, and
    	// every reference is then copied by the calls that follow.
    	DB2UserDefinedFunction newFun = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
    	getCopy(aFun, newFun);
    	copyExtendedOptions(aFun, newFun);
    	copyRoutineExtensions(aFun, newFun);
		return newFun;
    }
    
    
    public static DB2Procedure getCopy(DB2Procedure aProc) {    	
    	DB2Procedure newProc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
    	getCopy(aProc, newProc);  	
    	
    	// The Java options and jar are copied separately from the procedure copy above. This gives
    	// the new procedure its own instances.
    	DB2JavaOptions javaOptions = aProc.getJavaOptions();
    	DB2JavaOptions newJavaOptions = null;
    	if (javaOptions != null)	{
    		newJavaOptions = (DB2JavaOptions)EcoreUtil.copy(javaOptions);
    		newProc.setJavaOptions(newJavaOptions);
    		
    		DB2Jar jar = javaOptions.getJar();    		
    		
    		if (jar != null) {
    			DB2Jar newJar = (DB2Jar)EcoreUtil.copy(jar);
    			newJavaOptions.setJar(newJar);
    			DB2Schema jarSchema = jar.getSchema();
    			if (jarSchema != null) {
    				// The jar's schema is replaced by a new schema with only the same name, so the
    				// copy does not point into the source's model.
    				DB2Schema newJarSchema = ModelFactory.getInstance().createSchema(jarSchema.getName());
    				newJar.setSchema(newJarSchema);
    			}
    		}
    		 		
    	}
    	//		RETURN
    	IntegerDataType idt = aProc.getReturn();
    	IntegerDataType newIdt = null;
    	if (idt != null) {
    		newIdt = (IntegerDataType)EcoreUtil.copy(idt);
    	}
    	// Set even when null, so the target never keeps an older return or deploy value.
    	newProc.setReturn(newIdt);
    				
    	//		DEPLOY
    	DB2ProcedureDeploy deploy = aProc.getDeploy();
    	DB2ProcedureDeploy newDeploy = null;
    	if (deploy != null) {
        	newDeploy = (DB2ProcedureDeploy)EcoreUtil.copy(deploy);
    	}
    	newProc.setDeploy(newDeploy);    	
    	
		copyExtendedOptions(aProc, newProc);
		copyRoutineExtensions(aProc, newProc);
    	return newProc;
    	
    }
    

    public static void copyExtendedOptions(DB2Routine srcRoutine, DB2Routine destRoutine) {
    	
    	//EXTENDED_OPTIONS
    	destRoutine.getExtendedOptions().clear();
		Iterator extOptsIter = srcRoutine.getExtendedOptions().iterator();
		while(extOptsIter.hasNext()) {
			DB2ExtendedOptions newExtOpts = (DB2ExtendedOptions)(EcoreUtil.copy((DB2ExtendedOptions)extOptsIter.next()));
			destRoutine.getExtendedOptions().add(newExtOpts);
		}
    }

    
    /**
     * Copies the routine extensions from the source routine to the destination routine
     * using EcoreUtils copy, this is also done in copyExtendedOptions.
     */
	protected static void copyRoutineExtensions(DB2Routine srcRoutine,
			DB2Routine destRoutine) {
		// Unlike extended options, the target is not cleared first. Extensions are appended after
		// any the target already has.
		Iterator rtnExtsIter = srcRoutine.getRoutineExtensions().iterator();
		while (rtnExtsIter.hasNext()) {
			DB2RoutineExtension newRtnExtOpts = (DB2RoutineExtension)EcoreUtil.copy((DB2RoutineExtension)rtnExtsIter.next());
			destRoutine.getRoutineExtensions().add(newRtnExtOpts);		
		}
	}
    
    
    protected static void copyRoutineSourceAndParameters(Routine src, Routine dest) {
    	// The source is copied whole; the target's previous source object is replaced, not
    	// updated.
    	Source newSrc = (Source)EcoreUtil.copy(src.getSource());
    	dest.setSource(newSrc);
    	dest.getParameters().clear();
    	Iterator iter = src.getParameters().iterator();
    	
    	while (iter.hasNext()) {
    		Parameter currentParm = (Parameter)iter.next();
    		Parameter newParm = (Parameter)EcoreUtil.copy(currentParm);
    		// Each parameter's data type is replaced by the result of getCopy(DataType). A
    		// structured type that was already copied comes back as the original object.
    		DataType copiedDT = getCopy(currentParm.getDataType());
    		newParm.setDataType(copiedDT);
    		dest.getParameters().add(newParm);
    	}
    }
    
    
    public static DB2Jar createJarCopy(DB2Jar jarToCopy) {
        DB2Jar copiedJar = getCopy(jarToCopy, null);
        if (jarToCopy.getSchema() != null) {
            DB2Schema newJarSchema = ModelFactory.getInstance().createSchema(jarToCopy.getSchema().getName());
            copiedJar.setSchema(newJarSchema);
        }
        return copiedJar;
    }
    
    
    /**
     *  Returns a new copy of the passed in result table.  The columns are copied 
     *  too, and their DataType objects are copied if required.
     */
    public static RoutineResultTable getCopy(RoutineResultTable srcResultTable)
    {
    	RoutineResultTable newTable = null;
    	
    	if (srcResultTable != null) {    		
    		newTable = (RoutineResultTable)EcoreUtil.copy(srcResultTable);
    			
    		List csList = srcResultTable.getColumns();
    		List ctList = newTable.getColumns();
    		ctList.clear();
    			
    		//Copy the columns
    		Iterator iter = csList.iterator();
    		while (iter.hasNext()) {
    			Column cS = (Column)iter.next();
    			Column cT = (Column)EcoreUtil.copy(cS);
    			// Only a column whose copy has no data type gets one from getCopy(DataType); an
    			// existing type on the copy is kept.
    			if (cT.getDataType() == null) {
    				cT.setDataType(getCopy(cS.getDataType()));
    			} 
    			// Columns are appended to the emptied column list of the copied table.
    			ctList.add(cT);
    		}
    		
    		return newTable;
    	}
    	
    	// null when the source table is null.
    	return newTable;
    }
    
    
    public static TypedElement getCopy(TypedElement srcTE) {
    	TypedElement newTE = (TypedElement)EcoreUtil.copy(srcTE);
    		
    	if (srcTE.getDataType() != null) {
    		DataType dt = getCopy(srcTE.getDataType());
    		newTE.setDataType(dt);
    	} 
    	
    	return newTE;
    }
    

    /**
     * Returns a copy of the given data type. A structured type that has 
     * already been copied is returned as it is.
     * @param srcDataType the data type to copy, may be null
     * @return the copy, or null if srcDataType is null or of another kind
     */
    public static DataType getCopy(DataType srcDataType) {
    	  
    	Object o = null;
    	
    	if (srcDataType != null) {
    		if (srcDataType instanceof PredefinedDataType) {
    			o = (PredefinedDataType)EcoreUtil.copy(srcDataType);
    	        if (srcDataType instanceof CharacterStringDataType) {
    				o = copyCharacterSet((CharacterStringDataType)srcDataType, (CharacterStringDataType)o);
    			}
    		} else if (srcDataType instanceof DistinctUserDefinedType) {
    			o = (DataType)EcoreUtil.copy(srcDataType);
    			PredefinedDataType pdt = ((DistinctUserDefinedType)srcDataType).getPredefinedRepresentation();
    			PredefinedDataType pdtCopy = (PredefinedDataType)EcoreUtil.copy(pdt);
    			if (pdt instanceof CharacterStringDataType) {
    				copyCharacterSet((CharacterStringDataType)pdt, (CharacterStringDataType)pdtCopy);
    			}
    			((DistinctUserDefinedType)o).setPredefinedRepresentation(pdtCopy);	
    		} else if (srcDataType instanceof StructuredUserDefinedType) {
    			// Structured types are tracked by source object. A source already in the map is
    			// returned itself, not its earlier copy, which ends recursion between types that
    			// refer to each other.
    			if (structuredTypeCopies__ == null) { 
    				structuredTypeCopies__ = new WeakHashMap();
    			} else {
    				if (structuredTypeCopies__.containsKey(srcDataType)) {
    					return srcDataType;	
    				}
    			}
    			
    			//Save reference in WeakHashMap instance
    			StructuredUserDefinedType oldST = (StructuredUserDefinedType)srcDataType;
    			StructuredUserDefinedType newST = (StructuredUserDefinedType)EcoreUtil.copy(oldST);
    			o = newST;
    			// The source is recorded before its attributes and methods are copied, so a nested
    			// reference back to it is seen as already copied.
    			structuredTypeCopies__.put(srcDataType, newST);
    			
    			//STs have lists of attributes and methods that we'll copy too
    			Iterator iter = oldST.getAttributes().iterator();
    			// Attributes and methods are added after EcoreUtil.copy, on top of whatever the
    			// copy already holds.
    			while (iter.hasNext()) {
    				AttributeDefinition ad = (AttributeDefinition)EcoreUtil.copy((AttributeDefinition)iter.next());
    				newST.getAttributes().add(ad);
    			}
    			Iterator iter1 = oldST.getMethods().iterator();
    			while (iter1.hasNext()) {
    				Method meth = (Method)EcoreUtil.copy((Method)iter1.next());
    				newST.getMethods().add(meth);
    			}
    			return (DataType)o; 
    			
    		}
    	}
    	
    	// Data types of any other kind give null.
    	return (DataType)o;
    }
    
    
    protected static CharacterStringDataType copyCharacterSet(CharacterStringDataType srcDataType, 
    														  CharacterStringDataType newType) {
    	if (srcDataType instanceof CharacterStringDataType) {
			CharacterSet cs = srcDataType.getCharacterSet();
			if (cs != null) {
				CharacterSet csCopy = (CharacterSet)EcoreUtil.copy(cs);
				newType.setCharacterSet(csCopy);
			}
    	}
		return newType;
    }
    
    
    protected static void copyAttributes(EObject src, EObject dest) {
      	List attrList = src.eClass().getEAllAttributes();
      	
      	if (attrList != null) {
	      	Iterator attrIter = attrList.iterator();
	      	
	      	while (attrIter.hasNext()) {
	      		EAttribute refAttr = (EAttribute)attrIter.next();
	      		// Only attributes explicitly set on the source are written. Unset ones keep the
	      		// target's current values instead of being reset.
	      		if (src.eIsSet(refAttr)) {
	      			dest.eSet(refAttr, src.eGet(refAttr));
	      		}
	      	}
      	}
    }
    
    
    public static int getJdbcEnumType(ConnectionInfo ci, DataType dt) {
    	
    	int jdbcType = java.sql.Types.OTHER;
    	
    	// Any failure, including a type name unknown to the database definition, leaves
    	// java.sql.Types.OTHER.
    	try  {
	    	// Only predefined types are looked up; distinct, structured and other types give
	    	// OTHER.
	    	if (dt instanceof PredefinedDataType) {
	    		jdbcType = ci.getDatabaseDefinition().getPredefinedDataTypeDefinition(((PredefinedDataType)dt).getName()).getJdbcEnumType();
	    	}
    	} catch (Exception e) {}
    	
    	return jdbcType;
    }
    
    
    public static boolean isBuiltInType(ConnectionInfo ci, String aType) {
    	// The type name must be known to the connection's database definition under exactly this
    	// spelling.
    	PredefinedDataTypeDefinition typeDef = ci.getDatabaseDefinition().getPredefinedDataTypeDefinition(aType);
    	if (typeDef != null) {
    		return true;
    	}
    	return false;
    }
    
    
    public static String getTableColumnTypeSig(Table aTbl, boolean includeName, boolean longForm, 
    		                                   int maxColumnNameLength, int maxColumns) {
    	StringBuffer sb = new StringBuffer();
    	List colList = aTbl.getColumns();
        List colNames = null;
        if (colList != null) {
            // if we want to include column names - we will check for duplicate names
            if (includeName){
            	HashSet columnNameSet = new HashSet(colList.size());
                colNames = new ArrayList(colList.size());
                // The suffix length is the number of digits in maxColumnNameLength. For example,
                // 30 gives 2, so room is left for suffixes up to two digits.
                int maxSuffixLength = Integer.toString(maxColumnNameLength).length();            	
            	for (int i = 0; i< colList.size(); i++) {
                    int currentIndex = 0;
                    int attempts = 0; 	
                	Column col = (Column) colList.get(i);
                	String columnName = col.getName();
                    sb.append(columnName);
                    // column name maybe already used - check for this
                    // keep generating new names until we don't get a duplicate 
                    //    or have tried the maximum number of times allowed 
                    while (columnNameSet.contains(sb.toString()) && attempts < maxColumns){
                        sb.delete(0,sb.length());
                        
                        // if original name is already near the maximum column length 
                        // then we need to shorten the name and append 
                        // incrementing numbers as the suffix
                        if(columnName.length() < (maxColumnNameLength - maxSuffixLength)) {
                            currentIndex += 1;
                            sb.append(columnName).append(currentIndex);
                        }else{
                            currentIndex += 1;
                        	sb.append(columnName.substring(0, columnName.length() - maxSuffixLength)).append(currentIndex);
                        }
                    	attempts++;
                    }
                    // After maxColumns attempts the error is only logged. The last generated name
                    // is still used, even if it is a duplicate.
                    if (attempts == maxColumns){
                        Exception e = new Exception(
                            "The maximum number of column name generation attempts has been exceeded.");
                            RoutinesCorePlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
                    }
                    // put the new column name into our list of names
                    // which is used below when building the signature
                    columnNameSet.add(sb.toString());
                    // colNames stays index-aligned with colList, which the signature loop below
                    // relies on.
                    colNames.add(i, sb.toString());
                    sb.delete(0,sb.length());
               }
            }
        	// now we have used our column name string to create our new names (or not)
            // we can reuse the string buffer so delete the contents
        	sb.delete(0, sb.length());

        	// create the column signature (with or without the name - depending on the caller)
        	for (int i = 0; i< colList.size(); i++) {
        		if (sb.length() > 0) {
        			sb.append(",");
        		}
        		Column col = (Column) colList.get(i);

        		if (includeName){
        			sb.append(colNames.get(i)).append(' ');
        		}  
        		// type name; the long form is the full DDL type string
        		String str = null;
        		// Any type that is not a distinct type is cast to PredefinedDataType here.
        		if (col.getDataType() instanceof DistinctUserDefinedType) {
        			str = ((DistinctUserDefinedType)col.getDataType()).getName();
        		} else if(longForm) { 
        			// The long form uses the full DDL type string, such as a type with its length,
        			// where the short form gives only the type name.
        			str = ParameterUtil.getDDLTypeString((PredefinedDataType)col.getDataType());
        		} else {
        			str = ((PredefinedDataType)col.getDataType()).getName();
        		}
        		sb.append(str);
        		
        	}
        } 
    	return sb.toString();
    }
    
    
    /**
     * Does nothing fancy and just adds the database name to the schema name if 
     * the schema is connected to a Database.
     */
    public static String getQualifiedName(Schema schema) {
    	// schema.toString() is used for the schema part, not getName().
    	return schema.getDatabase() == null ? 
				schema.toString() 
				: schema.getDatabase().getName() + "." + schema.toString();    								
    }

    /**
     * Returns the default schema name, derived from the connection's 
     * user name, or from the "user.name" system property if there is none.
     * This code will convert the returned userName to a SQL
     * authorization id.
     *
     */
    public static String getDefaultSchema(ConnectionInfo ci)
    {
        String name = null;

        // A connection user name is converted straight away. The system user.name is used only
        // when there is no connection or no user name.
        if (ci != null) {        
        	name = ci.getUserName();
        	if(name != null) {
        		return SQLIdentifier.convertAuthID(name, ci);
        	}
        }
        
        //if the parameter and the ci.getUserName() failed, then try
        //system property.
        if (name == null) {
			name = System.getProperty("user.name");
        }
        
        String userID = SQLIdentifier.convertAuthID(name, ci);
        return userID;
    }

    /**
     * Returns whether the product name is "DB2 UDB zSeries".
     */
    public static boolean isDB2ZSeries(ConnectionInfo ci)
    {
    	// This must equal the definition's product string exactly, including case and spacing.
    	return "DB2 UDB zSeries".equals(ci.getDatabaseDefinition().getProduct());
    }

    public static boolean isDB2ISeries(ConnectionInfo ci)
    {
    	return "DB2 UDB iSeries".equals(ci.getDatabaseDefinition().getProduct());
    }
    
    
    public static boolean isDB2LUW(ConnectionInfo ci)
    {
    	return "DB2 UDB".equals(ci.getDatabaseDefinition().getProduct());
    }
        
    public static String getUniqueName(ConnectionInfo aCon, Routine aRoutine, String aLangName) {    	
    	String baseName;
    	// A routine that is neither a procedure nor a user-defined function is named as a method.
    	if (aRoutine instanceof Procedure) {
            baseName = "PROCEDURE";
    	} else if (aRoutine instanceof UserDefinedFunction) {
            baseName = "FUNCTION";
    	} else {
            baseName = "METHOD";
    	}
        String uniqueName = getUniqueName(aCon, aRoutine.getSchema().getName(), baseName);
        // This renames the routine itself as well as returning the name. The routine must have a
        // schema.
        aRoutine.setName(uniqueName);
        return uniqueName;
    }
    
    public static String getUniqueName(ConnectionInfo aCon, String aSchemaName, String aBaseName) {
    	HashSet nameSet = new HashSet();
        Iterator iter = getRoutines(aCon).iterator();
        while( iter.hasNext() ) {
            Routine r = (Routine) iter.next();
            // Every routine on the connection must have a schema, since names are keyed as
            // schema.name.
            nameSet.add(r.getSchema().getName() + "." + r.getName());
        }

        // The counter starts at 1 and takes the first free name in the schema. If PROCEDURE1
        // exists, the result is PROCEDURE2.
        int i = 1;
        String rName;
        while( true ) {
            rName = aBaseName + Integer.toString(i++);
            if(!nameSet.contains(aSchemaName + "." + rName) ) {
                break;
            }
        }
        return rName;
    }

    private static List getRoutines(ConnectionInfo ci, Class aClass, Schema aSchema) {
    	List routineList = new ArrayList();
       	List schemaList;
       	
       	if (aSchema == null) {
       		Database database = null;
       		if (!Utility.isWorkingOffline(ci)) {
       			database = ci.getSharedDatabase();	
       		} else {
       			database = ci.getCachedDatabase();
       		}
       		schemaList = database.getSchemas();		
       	} else {
       		schemaList = new ArrayList();
       		schemaList.add(aSchema);
       	}
       	
       	Iterator iterS = schemaList.iterator();
       	
       	while (iterS.hasNext()) {
       		Iterator iterR = ((Schema)iterS.next()).getRoutines().iterator();
       		while (iterR.hasNext()) {
       			Routine r = (Routine)iterR.next();				
       			Class c = r.getClass();
       			if (aClass == null) {
            			routineList.add(r);
       			} else {
       				if (aClass.isAssignableFrom(c)) {
       					routineList.add(r);
       				}
       			}
       		}
       	}
       	return routineList;
    }
    

    /**
     * With no class and no schema, this collects every routine in every schema of the connection's
     * shared database.
     */
    public static List getRoutines(ConnectionInfo ci) {
    	return getRoutines(ci , null, null);
    }
    
    public static String getProductName(ConnectionInfo ci) {
    	return ci.getDatabaseDefinition().getProduct();
    }
    
    
    /**
     * Gets the parameter signature of the passed in routine and returns
     * the string. The signature will include parameter name (optional),
     * type, length etc., but will exclude parenthesis.
     */    
    public static String getParameterSignature(Routine aRoutine, boolean includeName, 
    										   boolean includeMode) {
    	return getParameterSignature(aRoutine, includeName, includeMode, ',');
    }
    
    
    /**
     * Get the parameter signature of the passed in routine, separated
     * by the separator parameter's character.
     */
	public static String getParameterSignature(Routine aRoutine, boolean includeName,
										boolean includeMode, char aSeparator) {
		// Parameters are joined by the separator plus a space. With ',', mode and name, the result
		// looks like IN P1 INTEGER, OUT P2 CHAR. Parentheses are never added.
		StringBuffer sb = new StringBuffer();
        boolean isSP = aRoutine instanceof Procedure;
        Iterator iter = aRoutine.getParameters().iterator();
        boolean firstTime = true;
        while(iter.hasNext()) {
            Parameter parm = (Parameter)iter.next();       
            if(firstTime)
            	firstTime = false;
            else
            	sb.append(aSeparator).append(" ");
            // The mode is written only for procedures, even when includeMode is true for a
            // function.
            if(isSP && includeMode) {
            	ParameterMode mode = parm.getMode();
            	sb.append(mode.getName()).append(" ");
            }   
            if(includeName)
            	sb.append(parm.getName()).append(" ");   	
            
            // A parameter without a data type still adds its mode and name, but no type.
            if(parm.getDataType() != null) {
            	String name = null;
            	if (parm.getDataType() instanceof XMLDataType) {
            	    name = ParameterUtil.getDDLTypeString(parm);           	      
                } else {
                    name =  (parm.getDataType() instanceof PredefinedDataType) ?
                         ParameterUtil.getDDLTypeString((PredefinedDataType)parm.getDataType(),parm.isLocator()) :
                         ParameterUtil.getDDLTypeString((DistinctUserDefinedType)parm.getDataType(),parm.isLocator());
            	}
            	sb.append(name);
            }
        }
        return sb.toString();
	}
    
	public static void updateRoutineSchema(DB2Routine aRoutine, String aSchemaName) {
		
		if (aRoutine != null) {
			Schema associatedSchema = aRoutine.getSchema();
			String sName = null;			
			ConnectionInfo connectionInfo = DatabaseResolver.determineConnectionInfo(aRoutine);
			// A blank or whitespace-only schema name counts as none.
			if (aSchemaName != null && aSchemaName.trim().length() > 0) {
				sName = aSchemaName;
			}
			
			if (sName != null && sName.trim().length() > 0) {
				
				if (associatedSchema != null) {
					//clear schemas if needed
					char delim = getDelimiter(connectionInfo).charAt(0);
					String sqlSchemaName = SQLIdentifier.toSQLFormat(associatedSchema.getName(), connectionInfo);
					String sqlName = SQLIdentifier.toSQLFormat(sName, connectionInfo);
					// Names are compared in SQL form with the delimiter. The routine moves only
					// when the schema really differs, so spelling variants of the same name do not
					// detach it.
					if (!SQLIdentifier.equals(sqlSchemaName, sqlName, delim)) {
						associatedSchema.getRoutines().remove(aRoutine);
						ModelFactory.getInstance().createSchema(aRoutine, sName);
					}	
				} else {
					ModelFactory.getInstance().createSchema(aRoutine, sName);
				}
			} else {
				//Remove the routine from the current schema
				if (associatedSchema != null) {
					// Without a schema name, the routine is detached from its schema and left with
					// none.
					associatedSchema.getRoutines().remove(aRoutine);
				}
			}
		}
	}
	
	
	// The className and methodName of the Java options are used first to build the external name
	public static String externalName(DB2Procedure aRoutine) {
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(aRoutine); 
		return externalName(aRoutine, conInfo);
	}
	
	
	public static String externalName(DB2Procedure aRoutine, ConnectionInfo conInfo) {
		// Any exception, for example missing Java options, makes the result null instead of
		// propagating.
		try {
			ReuseStringBuffer sb = ReuseStringBuffer.getBuffer();
			String className = aRoutine.getJavaOptions().getClassName();
			String methodName = aRoutine.getJavaOptions().getMethodName();
			
			// check if we are generating fully deployed java routine (attribute 4 is the parameter style)
			String parameterStyle = (String)new SQLAttribute(aRoutine, conInfo).getAttributeValue(4);
			if (parameterStyle != null && parameterStyle.equalsIgnoreCase("JAVA")) {			    
			    boolean is390V6 = (conInfo != null && Utility.isDBZOS(conInfo) && Utility.getVersion(conInfo).equals("6"));
                boolean is390V7andAbove = Utility.isDBZOSV7AndAbove(conInfo);
		        boolean isIBMCloudscape = (conInfo != null && Utility.isIBMCloudscape(conInfo));
		        
			    DB2Jar jar = aRoutine.getJavaOptions().getJar();
			    
			    // Without a jar, the JAVA style returns an empty name, because every part is added
			    // inside this branch.
			    if (jar != null) {
			        DB2Schema jarSchema = (DB2Schema)jar.getSchema();
			        
			        // get jar schema name
			        String jSchema = (jarSchema == null) ? "" : jarSchema.getName();
			        
			        // get jar ID
			        String jarID = jar.getName();
	                //extract package name from source
	                String packageName = null;
	                if (aRoutine.getSource() != null && aRoutine.getSource() instanceof DB2Source){
	                    packageName = ((DB2Source)aRoutine.getSource()).getPackageName();
	                }
	                // if no package name is set, try to determine it from the external name. 
	                if (packageName == null){
	                    packageName = JavaSPHelper.getPackageNameFromExternalName(aRoutine.getExternalName());
	                }
	                		        
			        // generate the fully deployed name
	                if(isIBMCloudscape == false)
   	                {
                        
                        if (jSchema != null && jSchema.length() > 0) {
                            // skip trailing spaces and quotes
   	                        int j = jSchema.length()-1;
                            char js = jSchema.charAt(j);
                            while (js == ' ' || js == '"') {
                                j--;
                                js = jSchema.charAt(j);
                            }
                            // A quoted schema is dropped on z/OS version 6, unquoted on version 7
                            // and above, and closed again with one quote elsewhere. For example,
                            // "MY S" gives MY S on version 7 and above.
                            if (jSchema.charAt(0) =='"') {
                                if (is390V6) {
                                    jSchema = null;
                                } else if (is390V7andAbove) { 
                                    jSchema = jSchema.substring(1,j+1);
                                } else {
                                    jSchema = jSchema.substring(0,j+1) + "\"";
                                }
                            } else {
                                jSchema = jSchema.substring(0,j+1);
                            }
                            if (jSchema != null && jSchema.length() > 0) {
                                sb.append(jSchema).append('.');
                            }                        
                        }
	                    // if jarID is null or zero length then create it
	                    if (jarID == null || jarID.length() == 0){
	                        // A missing jar ID is generated and written back to the model jar.
	                        // Building the name therefore changes the routine.
	                        jarID= Utility.getNewName();
	                        // store it in the jar in the model
	                        aRoutine.getJavaOptions().getJar().setName(jarID);
	                    }   
                        // On z/OS version 6 the jar ID is left out, which gives
                        // package.class.method after the schema.
                        if (jarID != null && jarID.length() > 0 && !is390V6) {
                            sb.append(jarID).append(':');
                        }
   	                }    	                
	                if (packageName != null && packageName.length() > 0) {
	                    sb.append(packageName).append('.');
	                }
	                // A missing class or method name is derived from the routine name and stored
	                // in the Java options. This is a second side effect on the model.
	                if (className == null || className.length() == 0) {
	                    // Convert routine-name to java, and put last in external name
	                    className = Utility.sqlToJava(aRoutine.getName(), true);
	                    aRoutine.getJavaOptions().setClassName(className);
	                }
	                sb.append(className).append('.');
	                
	                if (methodName == null || methodName.length() == 0) {
	                    // Convert routine-name to java, and put last in external name
	                    methodName = Utility.sqlToJava(aRoutine.getName(), false);
	                    aRoutine.getJavaOptions().setMethodName(methodName);
	                }
	                sb.append(methodName);
	            }
			} else {
                if (className == null || className.length() == 0) {
                    // Convert routine-name to java, and put last in external name
                    className = Utility.sqlToJava(aRoutine.getName(), true);
                    aRoutine.getJavaOptions().setClassName(className);
                }
                
                // Non-JAVA parameter styles use class!method, with no jar or package.
                sb.append(className).append('!');
  			  
                if (methodName == null || methodName.length() == 0) {
                    // Convert routine-name to java, and put last in external name
                    methodName = Utility.sqlToJava(aRoutine.getName(), false);
                    aRoutine.getJavaOptions().setMethodName(methodName);
                }
                    
                sb.append(methodName);
			}
			
			return ReuseStringBuffer.toString(sb);
        } catch (Exception e) {
			return null;
		}
	}
	
	
	public static String createJavaPath(String [] pathElements) throws Exception {
		// even number of elements
		if (pathElements.length%2 != 0) {
			throw new Exception("Internal Error: path element list must have an even number of elements");
		}
		
		StringBuffer sb = new StringBuffer(1000);
		
		// Each pair becomes one bracketed entry with no separators between entries. For example,
		// a, b, c, d gives (a,b)(c,d).
		for (int i = 0; i < pathElements.length; i++)
		{
			if (i%2 == 0) { 
				sb.append("(");
				sb.append(pathElements[i]);
				sb.append(",");
			} else {
				sb.append(pathElements[i]);
				sb.append(")");
			}
				
		}
		
		return sb.toString();	
		
	}
}
