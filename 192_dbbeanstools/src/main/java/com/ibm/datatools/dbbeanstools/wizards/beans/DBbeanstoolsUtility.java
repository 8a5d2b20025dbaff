package com.ibm.datatools.dbbeanstools.wizards.beans;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.dbbeanstools.DBbeanstoolsMessages;
import com.ibm.datatools.dbbeanstools.DBbeanstoolsPlugin;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.Query;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.parsers.sql.postparse.PostParseProcessor;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManagerProvider;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.DataTypeResolver;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.ToolFactory;
import org.eclipse.jdt.core.formatter.CodeFormatter;
import org.eclipse.jface.text.Document;
import org.eclipse.text.edits.TextEdit;

/**
 * This class contains the utility methods required to support Java Bean
 * generation
 */

public class DBbeanstoolsUtility {
	
	/**
	 * The list of SQL data type numbers the plugin knows about
	 */
	
	final static int[] sqlTypeNumbers = {
		java.sql.Types.CHAR,
		java.sql.Types.VARCHAR,
		java.sql.Types.LONGVARCHAR,
		java.sql.Types.INTEGER,
		java.sql.Types.TINYINT,
		java.sql.Types.SMALLINT,
		java.sql.Types.DECIMAL,
		java.sql.Types.NUMERIC,
		java.sql.Types.BIT,
		java.sql.Types.BIGINT,
		java.sql.Types.REAL,
		java.sql.Types.FLOAT,
		java.sql.Types.DOUBLE,
		java.sql.Types.BINARY,
		java.sql.Types.VARBINARY,
		java.sql.Types.LONGVARBINARY,
		java.sql.Types.DATE,
		java.sql.Types.TIME,
		java.sql.Types.TIMESTAMP,
		java.sql.Types.BLOB,
		java.sql.Types.CLOB,
		java.sql.Types.DISTINCT,
		java.sql.Types.DATALINK,
		java.sql.Types.OTHER
	};
		
	/**
	 * SQL type names, in the same order as sqlTypeNumbers.
	 */	
		
	final static String[] sqlTypeNames = {
		new String("CHAR"),
		new String("VARCHAR"),
		new String("LONGVARCHAR"),
		new String("INTEGER"),
		new String("TINYINT"),
		new String("SMALLINT"),
		new String("DECIMAL"),
		new String("NUMERIC"),
		new String("BIT"),
		new String("BIGINT"),
		new String("REAL"),
		new String("FLOAT"),
		new String("DOUBLE"),
		new String("BINARY"),
		new String("VARBINARY"),
		new String("LONGVARBINARY"),
		new String("DATE"),
		new String("TIME"),
		new String("TIMESTAMP"),
		new String("BLOB"),
		new String("CLOB"),
		new String("DISTINCT"),
		new String("DATALINK"),
		new String("OTHER")
	};
		
	/**
	 * The list of java types that can be used for each 
	 * SQL type
	 */
	
	final static String[] javaTypesForSql = {
		new String("String"),
		new String("String"),
		new String("String"),
		new String("Integer"),
		new String("Integer"),
		new String("Short"),
		new String("java.math.BigDecimal"),
		new String("java.math.BigDecimal"),
		new String("Boolean"),
		new String("Long"),
		new String("Float"),
		new String("Double"),
		new String("Double"),
		new String("byte[]"),
		new String("byte[]"),
		new String("byte[]"),
		new String("java.sql.Date"),
		new String("java.sql.Time"),
		new String("java.sql.Timestamp"),
		new String("byte[]"),
		new String("String"),
		new String("Object"),
		new String("String"),
		new String("Object")
	};	
														
	// ****************************************************************************
	// * Function		: getJavaTypeForSql
	// * Purpose		: get the Java name associated with this sql type number
	// * Parms		: typenumber
	// *			----------------------------------------------------		
	// * Returns		: string of java type name (e.g. 'String')
	// ****************************************************************************

	public static String getJavaTypeForSql(int typenumber) {
		// Codes 9, 10 and 11 are remapped to DATE, TIME and TIMESTAMP, and OTHER to CHAR, so OTHER
		// yields "String" here, never "Object".
		String returnvalue;

		// Map the legacy date/time type codes (9, 10, 11) to their JDBC
		// equivalents and treat OTHER as CHAR

		if (typenumber == 9) {
			typenumber = java.sql.Types.DATE;
		} else if (typenumber == 10) {
			typenumber = java.sql.Types.TIME;
		} else if (typenumber == 11) {
			typenumber = java.sql.Types.TIMESTAMP;
		} else if (typenumber == java.sql.Types.OTHER) {
			typenumber = java.sql.Types.CHAR;
		}

		// Search the list for a matching sql type		 
		returnvalue = "";
		// The three tables are indexed together, so an entry added to one must be added at the
		// same position in the other two.
		for (int i = 0; i < sqlTypeNumbers.length; i++) {
			if (typenumber == sqlTypeNumbers[i]) {
				returnvalue = javaTypesForSql[i];
				break;
			}
		}
		// An unknown code returns "", which would produce ".class" with no type name in generated
		// code.
		return returnvalue;
	}	
																																				
	// ****************************************************************************
	// * Function		: getSqlModeName
	// * Purpose		: get the name associated with this parameter mode
	// * Parms		: ParamMode
	// *			----------------------------------------------------		
	// * Returns		: string name for the parameter type
 	// 						"In", "Out", "InOut", or "" if unknown
	// ****************************************************************************

	public static String getSqlModeName (ParameterMode param_mode) {
		String retval = "";
		// Other mode values leave the result empty, which would make the generated constant just
		// procedureColumn.
		int num = param_mode.getValue();
		
		if (num == ParameterMode.IN) {
			retval ="In";
		} 
		else if (num == ParameterMode.INOUT) {
			retval ="InOut";
		}
		else if (num == ParameterMode.OUT) {
			retval ="Out";
		}
		
		return retval;
	}
	
	
	// ****************************************************************************
	// * Function		: getSqlTypeName
	// * Purpose		: get the name associated with this sql type number
	// * Parms		: typenumber
	// *			----------------------------------------------------		
	// * Returns		: string of sql type
	// ****************************************************************************

	public static String getSqlTypeName(int typenumber) {
		String returnvalue;

		// Map the legacy date/time type codes (9, 10, 11) to their JDBC
		// equivalents and treat OTHER as CHAR

		if (typenumber == 9) {
			typenumber = java.sql.Types.DATE;
		} else if (typenumber == 10) {
			typenumber = java.sql.Types.TIME;
		} else if (typenumber == 11) {
			typenumber = java.sql.Types.TIMESTAMP;
		} else if (typenumber == java.sql.Types.OTHER) {
			typenumber = java.sql.Types.CHAR;
		}

		returnvalue = "";
		// Uses the same remapping as getJavaTypeForSql, so the name and the Java type always come
		// from the same table slot.
		for (int i = 0; i < sqlTypeNumbers.length; i++) {
			if (typenumber == sqlTypeNumbers[i]) {
				returnvalue = sqlTypeNames[i];
				break;
			}
		}
		return returnvalue;
	}		
												

	// ****************************************************************************
	// * Function		: genSPParameterDefinitions
	// * Purpose		: generate Java code which defines the Stored Procedure
	// *				parameters
	// * Parms		: dbDef - the database definition
	// *			  storedproc - the Stored Procedure
	// *			----------------------------------------------------		
	// * Returns		: java code
	// ****************************************************************************
	// 		e.g.
	// 		parmMetaData.setParameter(1,"INPUTDEPT", java.sql.DatabaseMetaData.procedureColumnIn, java.sql.Types.VARCHAR, String.class);
	// 		parmMetaData.setParameter(2,"MAXPAYONE", java.sql.DatabaseMetaData.procedureColumnInOut, java.sql.Types.DECIMAL, java.math.BigDecimal.class);
	// 		parmMetaData.setParameter(3,"MINBONUS", java.sql.DatabaseMetaData.procedureColumnOut, java.sql.Types.INTEGER, Integer.class);


	public static String genSPParameterDefinitions(DatabaseDefinition dbDef, Procedure storedproc) {
		// Parameter positions start at 1, the way JDBC numbers them; a procedure with no
		// parameters gives an empty string.
		StringBuffer sb =  new StringBuffer(10);
	  	String parmname;
	  	int subscript = 0;
		int sqlType; 
		
		Parameter aParm;
		Iterator parm_iter = storedproc.getParameters().iterator();
		if (parm_iter.hasNext()) {
			while (parm_iter.hasNext()) {
				subscript ++;
				aParm= (Parameter)parm_iter.next();
				parmname = aParm.getName();
				sb.append("\n\t\t\tparmMetaData.setParameter(");
				sb.append(new Integer(subscript).toString() + ",\"");
				sb.append(parmname);
				sb.append("\", java.sql.DatabaseMetaData.procedureColumn");
				sb.append(getSqlModeName(aParm.getMode()));
				sb.append(", ");
				// get the type number for the parameter
									
  			  	sqlType = getParameterType(dbDef, aParm);
				sb.append("\n\t\t\t\tjava.sql.Types." + getSqlTypeName(sqlType));
				sb.append(", ");
				sb.append(getJavaTypeForSql(sqlType));
				sb.append(".class");
				sb.append (");");
				
			}
		}
		
		return sb.toString();
	}
			
  // ****************************************************************************
  // * Function		: getParameterType
  // * Purpose		: get the sql type (java.sql.Types) of a ParameterType
  // * Parms		: ParameterType
  // *			----------------------------------------------------		
  // * Returns		: int JDBC enum value.
                    //  0 if the parameter or its data type is missing.
  // ****************************************************************************  

  public static int getParameterType(DatabaseDefinition dbDef, Parameter parm ){
    if ( parm != null) {
      DataType dataType = parm.getDataType();
      if ( dataType != null) {
        return getJDBCEnumType(dbDef, dataType );
      }
    }
    return 0;
  }
  
  
  
  
  // **************************************************************************** 
  // * Function	: getJDBCEnumType( DatabaseDefinition, DataType )  
  // * Purpose	: get the JDBC enum for given mma data type.
  // * Params		: DatabaseDefinition
  // *			  DataType : mma data type object 
  // * Returns	: int : type value
  // ****************************************************************************  

  public static int getJDBCEnumType(DatabaseDefinition dbDef, DataType dataType ){
    // Initialize the type with the default value (OTHER).
    int jtype = 1111;
    // MMA data types can be "PredefinedDataType", "DistinctUserDefinedType", 
    // or "StructuredUserDefinedType".  They have "predefinide rep".
    // We find a PredefinedDataTypeDefinition obj using the predef rep obj's name 
    // and get the jdbc enum type value for the jdbcEnumType attribute.
    PredefinedDataTypeDefinition typeDef = null;
    if( dataType != null ) {
      if( dataType instanceof PredefinedDataType ) {
	// Get the predefinede type descriptor
	typeDef = dbDef.getPredefinedDataTypeDefinition(dataType.getName());
	// A type name the definition does not know gives a null typeDef and therefore a
	// NullPointerException here.
	jtype = typeDef.getJdbcEnumType();
      }
        // If userdefined data, find predef type 
      else if( dataType instanceof DistinctUserDefinedType ) { 
        PredefinedDataType predefRep = 
	  ((DistinctUserDefinedType)dataType).getPredefinedRepresentation();
	if( predefRep != null ) {
	  // Get the predefinede type descriptor
	  typeDef = dbDef.getPredefinedDataTypeDefinition(predefRep.getName());
	  // A distinct type without a predefined representation keeps the default 1111, which is
	  // java.sql.Types.OTHER.
	  jtype = typeDef.getJdbcEnumType();
	}
      }
    }
    return jtype;
  }

	// ****************************************************************************
	// * Function		: genSetSPInputParameters
	// * Purpose		: generate Java code which sets the values of the
	// *				Stored Procedure IN/INOUT parameters
	// * Parms		: storedproc - the Stored Procedure
	// *			----------------------------------------------------		
	// * Returns		: java code
	// ****************************************************************************

	public static String genSetSPInputParameters(Procedure storedproc) {
		StringBuffer sb =  new StringBuffer(10);
	  	String parmname;
	  	boolean need_header = true;
	  	int mode;

		Iterator parm_iter=storedproc.getParameters().iterator();			
		while (parm_iter.hasNext()){
			Parameter aParm= (Parameter)parm_iter.next();
			mode = aParm.getMode().getValue(); 
			// Mode values 0 and 2 are compared as raw numbers; only those parameters get a set
			// call, and the header is written once before the first of them.
			if ( (mode == 0) || (mode == 2) ) {
				if (need_header) {
					sb.append("\n\n");
					sb.append("\t\t// ");
					sb.append(DBbeanstoolsMessages.cmtSetParms);
					need_header = false;					
				}
				parmname = aParm.getName();
				sb.append("\n");
				
				sb.append("\t\tprocCall.setParameter(\"");
				sb.append(parmname);
				sb.append("\", ");
				// The parameter name is used both as the string key and as the Java variable, so
				// it has to be a valid Java identifier.
				sb.append(parmname);
				sb.append(");");
			}
		}
	
		return sb.toString();}
	
	// ****************************************************************************
	// * Function		: genGetParameters
	// * Purpose		: generate Java code which gets the Stored Procedure
	// *				parameter values
	// * Parms		: storedproc - the Stored Procedure
	// *			----------------------------------------------------		
	// * Returns		: java code
	// ****************************************************************************
	public static String genGetParameters (Procedure storedproc) {
		  boolean first_time = true;
		  StringBuffer sb =  new StringBuffer(10);
		  
		  Iterator parm_iter=storedproc.getParameters().iterator();			
		  while (parm_iter.hasNext()){
			Parameter aParm= (Parameter)parm_iter.next();
			// Every mode other than 0 gets a get call; an empty string is returned when no
			// parameter qualifies.
			if (aParm.getMode().getValue() != 0) {
				if (first_time) {
					sb.append("\n\n");
					sb.append("\t\t// ");
					sb.append(DBbeanstoolsMessages.cmtGetParms);
					first_time = false;					
				}		
				
				String parmname = aParm.getName();
				sb.append("\n");
				sb.append("\t\tprocCall.getParameter(\"");
				sb.append(parmname);
				sb.append("\");");
			}
		 }
		return sb.toString();}

		// ****************************************************************************
		// * Function		: formatCode
		// * Purpose		: format a block of Java text code
		// * Parms		: the unformatted java text
		// *			----------------------------------------------------		
		// * Returns		: the formatted java
		// ****************************************************************************

		public static String formatCode(String sourcestring) {
			String eol = System.getProperties().getProperty("line.separator");
			// Formats the text as a whole compilation unit with the workspace's JDT options and
			// the platform line separator.
			TextEdit texteditor = ToolFactory.createCodeFormatter(JavaCore.getOptions()).format(
					CodeFormatter.K_COMPILATION_UNIT, sourcestring, 0, sourcestring.length(), 0, eol);
				
			
			if (texteditor == null) {
				// Extremely unlikely we will be unable to format the
				// java string, but we can always use unformatted text

				DBbeanstoolsPlugin.getDefault().writeLog(IStatus.WARNING, 0,
				"###Warning..DBbeanstoolsUtilty:formatCode...formatter failed to format (no edit returned). Will use unformatted text instead", null);

				// Returning the input unchanged keeps generation going when formatting fails.
				return sourcestring;
			} else {
				// Do the actual reformatting

				try {
					Document doc = new Document(sourcestring);
					texteditor.apply(doc, 0);
					return doc.get();
				} catch (Exception e) {

					// Extremely unlikely we will be unable to format the
					// java string, but we can always use unformatted text

					DBbeanstoolsPlugin.getDefault().writeLog(IStatus.WARNING, 0,
					"###Warning..DBbeanstoolsUtilty:formatCode...formatter failed to format. Will use unformatted text instead",e);

					return sourcestring;

				}
			}
		}

		/**
		 * Doubles each backslash, so a\b becomes a\\b; run this before escapeQuotes, since the
		 * reverse order would double the backslashes escapeQuotes adds.
		 */
		public static String doubleBackslash(String teststring) {
			// Out string contains strings. \ characters must be doubled up to
			// avoid them being interpreted as escape characters in the
			// generated code.
			int stmtIndex = -1;
			int numBackslashes = 0;

			StringBuffer backslashInStr = new StringBuffer(teststring);

			while (true) {
				// Searches the original string, while the insert position adds the count of
				// backslashes already inserted to allow for the shift; e.g. in "\\x" the second
				// one, at 1, is inserted at 2.
				stmtIndex = teststring.indexOf("\\", stmtIndex+1);
				if (stmtIndex == -1) {
					// End of string reached
					return backslashInStr.toString();
				} else {
					backslashInStr.insert(stmtIndex+numBackslashes, "\\");
					// Each added "\" adds 1 char to offset
					numBackslashes++;
				}

			}
		}
		// **********************************************************************************************
		// *   Function		: escapeQuotes
		// *   Purpose		: In java strings, double quotes must be preceded by a \ to avoid
		// *					the quote being interpreted as the terminating char of the string
		// *   Parms			: string to analyse
		// *					------------------------------------------------------
		// *   Returns		: string with " replaced with \"
		// **********************************************************************************************

		public static String escapeQuotes(String teststring) {

			int stmtIndex = -1;
			int numQuotes = 0;

			StringBuffer quotesInStr = new StringBuffer(teststring);
			// searching teststring for quotes and inserting \ for each one

			while (true) {
				stmtIndex = teststring.indexOf("\"", stmtIndex + 1);
				if (stmtIndex == -1) {
					// End of string reached
					return quotesInStr.toString();
				} else {
					// Each earlier insertion shifts later positions right by one, so the third
					// quote goes in at its original index plus 2.
					quotesInStr.insert(stmtIndex+numQuotes, "\\");
					// Each added "\" adds 1 char to offset
					numQuotes++;
				}

			}
		}
		
		// **********************************************************************************************
		// *   Function		: removeQuotes
		// *   Purpose		: remove the quotes in a java strings.
		// *   Parms			: string to analyse
		// *					------------------------------------------------------
		// *   Returns		: string with " removed
		// **********************************************************************************************

		public static String removeQuotes(String teststring) {

			int stmtIndex = -1;
			// to decrease -1 after deleting
			int numQuotes = 0;

			StringBuffer quotesInStr = new StringBuffer(teststring);
			// searching teststring for quotes and removing them

			while (true) {
				stmtIndex = teststring.indexOf("\"", stmtIndex + 1);
				if (stmtIndex == -1) {
					// End of string reached
					return quotesInStr.toString();
				} else {
					// Each earlier deletion shifts later positions left by one, hence the
					// subtraction.
					quotesInStr.deleteCharAt(stmtIndex-numQuotes);
					// Each removed quote shifts the offset back by 1 char
					numQuotes++;
				}

			}
		}
	
	/**
	 * Create query statement
	 * @param query
	 * @param aDb - database of the query
	 * @param coninfo - conninfo of the query
	 * @param proj - project containing the query file
	 * @return query statement
	 * @throws CoreException
	 */
		
	public static QueryStatement getQueryStatement(Query query, Database aDb, ConnectionInfo coninfo, IProject proj) throws CoreException {
		boolean genSchema = true;
		String currenSchemaName = null;
		IFile file = (IFile) query.getResource();
		InputStream iStream = file.getContents();
		// Uses the platform default charset rather than the file's encoding; the reader is
		// closed once reading ends.
		BufferedReader in = new BufferedReader(new InputStreamReader(iStream));
		String tmpStr ="";
		StringBuffer queryBuffer = new StringBuffer(500);
		try {
		while (tmpStr != null){
			tmpStr = in.readLine();
			if(tmpStr != null) {
				queryBuffer.append(tmpStr);
				// Line breaks are normalised to the platform separator, and a final separator is
				// added even when the file lacked one.
				queryBuffer.append(System.getProperty("line.separator"));
			}
		}
		} catch (IOException e) {
				DBbeanstoolsPlugin.getDefault().writeLog(IStatus.ERROR, 0,
				"###Error..DBbeanstoolsUtilty:getQueryStatement()..Exception..",e);
				throw new CoreException(new Status(IStatus.ERROR,"com.ibm.datatools.dbbeanstools", IStatus.ERROR,
				e.getMessage(),e));
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// nothing more can be done here
			}
		}
		// Resolves unqualified table names against the project's current schema, folded to the
		// connection's catalog case.
		currenSchemaName = SQLIdentifier.toCatalogFormat(ProjectHelper.getCurrentSchema(proj),coninfo);
		genSchema = ProjectHelper.isGenerateSchema(proj);
		TableReferenceResolver sqlPP0 = new TableReferenceResolver(aDb, currenSchemaName);
		DataTypeResolver sqlPP1 = new DataTypeResolver(); 
		    
		List<PostParseProcessor> postParseProcessors = new ArrayList<PostParseProcessor>();
		// Table references are resolved first so that the data type resolver can see the resolved
		// tables.
		postParseProcessors.add(0, sqlPP0);
		postParseProcessors.add(1, sqlPP1);
		    		    
		SQLQuerySourceFormat sourceFormat= SQLQuerySourceFormat.copyDefaultFormat();
		if (!genSchema) {
			// When schema generation is off, the current schema is left out of the formatted SQL.
			sourceFormat.setOmitSchema(currenSchemaName);
		}
		SQLQueryParserManager sqp = SQLQueryParserManagerProvider.getInstance().getParserManager(aDb.getVendor(), aDb.getVersion());
		sqp.configParser(sourceFormat,postParseProcessors);
		SQLQueryParseResult parseResult;
		try {
			parseResult = sqp.parseQuery(queryBuffer.toString());
		} catch (Exception e) {
			throw new CoreException(new Status(IStatus.ERROR,"com.ibm.datatools.dbbeanstools", IStatus.ERROR,
			e.getMessage(),e));
		}

		QueryStatement statement;

		// A null parse result is treated as a file with no statement.
		if (parseResult != null) {
			statement = parseResult.getQueryStatement();
		} else {
			throw new CoreException(new Status(IStatus.ERROR,"com.ibm.datatools.dbbeanstools", IStatus.ERROR,
			"File is does not contain an SQL statement.",null));
		}
		return statement;
		
}
}
