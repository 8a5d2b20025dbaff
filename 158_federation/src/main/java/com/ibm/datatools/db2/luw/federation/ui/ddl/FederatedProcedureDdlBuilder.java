/*
 * Builds DB2 LUW DDL text for federated procedures: a DROP PROCEDURE statement, a multi-line
 * CREATE PROCEDURE ... SOURCE ... FOR SERVER statement, and comment statements produced by the
 * inherited commentOn. Each of the three public build methods checks the object's type first and
 * returns an empty string for anything that is not a FederatedProcedure. The local name, remote
 * name and server name all pass through getCorrectValueWithDoubleQuotes, which quotes a part only
 * when quoting is requested and the part is non-empty. getOption and getOptionDescription supply
 * the label and description text from ResourceLoader.
 */
package com.ibm.datatools.db2.luw.federation.ui.ddl;

import com.ibm.datatools.core.db2.luw.ddl.builder.LUWDdlBuilder;
import com.ibm.datatools.core.fe.ExtendDdlBuilder;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.FederatedProcedure;

public class FederatedProcedureDdlBuilder extends LUWDdlBuilder implements
		ExtendDdlBuilder {

	/**
	 * Clause keywords spliced into the CREATE PROCEDURE text; PARAMETERS and UNIQUEID hold the
	 * full multi-word clause names.
	 */
	protected static final String PROCEDURE = "PROCEDURE"; //$NON-NLS-1$
	protected static final String SERVER = "SERVER"; //$NON-NLS-1$
	protected static final String SOURCE = "SOURCE"; //$NON-NLS-1$
	protected static final String PARAMETERS = "NUMBER OF PARAMETERS"; //$NON-NLS-1$
	protected static final String UNIQUEID = "UNIQUE ID"; //$NON-NLS-1$
	protected static final String SPECIFIC = "SPECIFIC"; //$NON-NLS-1$
	protected static final String WITH_RETURN_TO_CLIENT_ALL = "WITH RETURN TO CLIENT ALL"; //$NON-NLS-1$
	protected static final String DETERMINISTIC = "DETERMINISTIC"; //$NON-NLS-1$
	protected static final String EXTERNAL_ACTION = "EXTERNAL ACTION"; //$NON-NLS-1$
	protected static final String NO_SQL = "NO SQL"; //$NON-NLS-1$
	protected static final String CONTAINS_SQL = "CONTAINS SQL"; //$NON-NLS-1$
	protected static final String MODIFIES_SQL_DATA = "MODIFIES SQL DATA"; //$NON-NLS-1$
	protected static final String READS_SQL_DATA = "READS SQL DATA"; //$NON-NLS-1$
		

	public FederatedProcedureDdlBuilder() {
	}
	public String getOption()
	{
		return ResourceLoader.DATATOOLS_DB2_LUW_UI_FSP_TITLE;
	}

	public String getOptionDescription() {
		return ResourceLoader.DATATOOLS_DB2_LUW_UI_FSP_DESCRIPTION;
	}
	/**
	 * Returning an empty string rather than failing lets callers pass any model object to every
	 * registered builder.
	 */
	public String buildDropStatement(Object sqlobject, boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = ""; //$NON-NLS-1$

		if (sqlobject instanceof FederatedProcedure) {
			statement = dropProcedure((FederatedProcedure) sqlobject, quoteIdentifiers, qualifyNames);
		}
		return statement;
	}

	public String buildCreateStatement(Object sqlobject, boolean quoteIdentifiers, boolean qualifyNames) {		
		String statement = ""; //$NON-NLS-1$

		if (sqlobject instanceof FederatedProcedure) {
			statement = createProcedure((FederatedProcedure) sqlobject, quoteIdentifiers, qualifyNames);
		}
		return statement;
	}

	/**
	 * The comment text itself comes from the inherited commentOn; this method only filters by
	 * type.
	 */
	public String buildCommentOnStatement(Object sqlobject, boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = ""; //$NON-NLS-1$

		if (sqlobject instanceof FederatedProcedure) {
			statement = commentOn((FederatedProcedure) sqlobject, quoteIdentifiers, qualifyNames);
		}
		return statement;
	}
	
	private String dropProcedure(FederatedProcedure fsp, boolean quoteIdentifiers, boolean qualifyNames) {
		return "DROP PROCEDURE " + getLocalName(fsp, quoteIdentifiers, qualifyNames); //$NON-NLS-1$
	}

	/**
	 * Each clause goes on its own tab-indented line after NEWLINE. Example: schema S, name P,
	 * remote schema RS, no remote package, remote name RP, 2 parameters, server SRV, no SQL access
	 * value, not deterministic, no external action, qualifying without quoting gives CREATE
	 * PROCEDURE S.P, SOURCE RS.RP, NUMBER OF PARAMETERS 2, FOR SERVER SRV, NOT DETERMINISTIC, NO
	 * EXTERNAL ACTION.
	 */
	private String createProcedure(FederatedProcedure fsp, boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = "CREATE PROCEDURE " + getLocalName(fsp, quoteIdentifiers, qualifyNames); //$NON-NLS-1$

		statement += NEWLINE + "\t" + SOURCE + " " + getRemoteName(fsp, quoteIdentifiers, qualifyNames); //$NON-NLS-1$ //$NON-NLS-2$
		
		// A count of zero or less leaves the clause out; when present, the clause ends with a
		// trailing space.
		if (fsp.getNumberOfParameters() > 0)
		    statement += NEWLINE + "\t" + PARAMETERS + " " + Integer.toString(fsp.getNumberOfParameters()) + " "; //$NON-NLS-1$ //$NON-NLS-2$
		
		if ((fsp.getRemoteUniqueId() != null) && (fsp.getRemoteUniqueId().length() > 0))
		    statement += NEWLINE + "\t" + UNIQUEID + " " + fsp.getRemoteUniqueId(); //$NON-NLS-1$ //$NON-NLS-2$
		
		// FOR SERVER is always written, so getRemoteServer must not return null: its length() is
		// read while quoting.
		statement += NEWLINE + "\t" + "FOR" + " " + SERVER + " " + getRemoteServerName(fsp, quoteIdentifiers, qualifyNames); //$NON-NLS-1$ //$NON-NLS-2$
		
		if ((fsp.getSpecificName() != null) && (fsp.getSpecificName().length() > 0))
		    statement += NEWLINE + "\t" + SPECIFIC + " " + fsp.getSpecificName(); //$NON-NLS-1$ //$NON-NLS-2$
		
		// The stored value follows WITH RETURN TO CLIENT, so with a value of ALL the line reads
		// WITH RETURN TO CLIENT ALL.
		if ((fsp.getResultSetsToClient() != null) && (fsp.getResultSetsToClient().length() > 0))
		    statement += NEWLINE + "\t" + "WITH RETURN TO CLIENT" + " " + fsp.getResultSetsToClient(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		// The remaining clauses are read from the procedure itself, so catalog-loaded and
		// model-built procedures are both handled.
		if (fsp.getSqlDataAccess() != null)
		    {
	            // Values 0 to 3 map to NO SQL, CONTAINS SQL, READS SQL DATA and MODIFIES SQL DATA
	            // in that order.
	            int access_type = fsp.getSqlDataAccess().getValue();
		        String access = null;
		        switch (access_type) 
			    {
			       case  0:
			    	   access= NO_SQL;
			    	   break;
			       case  1:
			    	   access= CONTAINS_SQL;
			    	   break;
			       case  2:
			    	   access= READS_SQL_DATA;
			    	   break;
			       case  3:
			    	   access= MODIFIES_SQL_DATA;
			    	   break;
		           default:
		                                            
			    }
		        // Any value outside 0 to 3 leaves access null, and then no access clause is
		        // written.
		        if (access != null)
		          statement += NEWLINE + "\t" + access; //$NON-NLS-1$
		    }
		// Exactly one of DETERMINISTIC or NOT DETERMINISTIC is always written.
		if (fsp.isDeterministic())
		     statement += NEWLINE + "\t" + DETERMINISTIC; //$NON-NLS-1$
		else
		     statement += NEWLINE + "\t" + "NOT" + " " + DETERMINISTIC; //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
		
		// Likewise, exactly one of EXTERNAL ACTION or NO EXTERNAL ACTION is always written.
		if (fsp.isExternalAction())
		     statement += NEWLINE + "\t" + EXTERNAL_ACTION; //$NON-NLS-1$
		else
		     statement += NEWLINE + "\t" +"NO" + " " + EXTERNAL_ACTION; //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$		
		return statement;
	}

	/**
	 * The schema name is read and quoted even when qualifyNames is false, so the procedure must
	 * always have a schema.
	 */
	private String getLocalName(FederatedProcedure  fsp, boolean quoteIdentifiers, boolean qualifyNames) {

		String schemaName = getCorrectValueWithDoubleQuotes(fsp.getSchema().getName(), quoteIdentifiers);
		String fspName = ""; //$NON-NLS-1$
		fspName = getCorrectValueWithDoubleQuotes(fsp.getName(), quoteIdentifiers);

		if (qualifyNames) {
			fspName = schemaName + "." + fspName; //$NON-NLS-1$
		}
		return fspName;
	}	
	
	/**
	 * Joins the remote schema, package and procedure name with dots, dropping empty parts; schema
	 * RS, no package and name RP give RS.RP, and only the name remains when both of the other
	 * parts are empty.
	 */
	private String getRemoteName(Object fsp, boolean quoteIdentifiers, boolean qualifyNames) {

		String schemaName = ""; //$NON-NLS-1$
		String packageName = ""; //$NON-NLS-1$
		String fspName = ""; //$NON-NLS-1$
		String result = ""; //$NON-NLS-1$

		// The remote procedure name is required: unlike the schema and package, it is not checked
		// for null before its length is read.
		fspName = getCorrectValueWithDoubleQuotes(((FederatedProcedure)fsp).getRemoteProcedureName(), quoteIdentifiers);
		// A null remote schema, like a null package below, leaves that part empty.
		if (((FederatedProcedure)fsp).getRemoteSchema()!=null)
		   schemaName = getCorrectValueWithDoubleQuotes(((FederatedProcedure)fsp).getRemoteSchema(), quoteIdentifiers);
		if (((FederatedProcedure)fsp).getRemotePackage()!=null)
		   packageName = getCorrectValueWithDoubleQuotes(((FederatedProcedure)fsp).getRemotePackage(), quoteIdentifiers);
		
		if (schemaName.length() > 0)
			result += schemaName + "."; //$NON-NLS-1$
		if (packageName.length() > 0)
			result += packageName + "."; //$NON-NLS-1$
		result += fspName;

		return result;
	}	

	private String getRemoteServerName(Object fsp, boolean quoteIdentifiers, boolean qualifyNames) {

		String serverName = ""; //$NON-NLS-1$

		serverName = getCorrectValueWithDoubleQuotes(((FederatedProcedure)fsp).getRemoteServer(), quoteIdentifiers);
		
		return serverName;
	}	

	/**
	 * An empty value stays empty even when quoting is on, so callers can test length() afterwards;
	 * the actual quoting is done by the inherited getDoubleQuotedString.
	 */
	private String getCorrectValueWithDoubleQuotes(String value, boolean quoteIdentifiers) {
		if (quoteIdentifiers && value.length()>0) {
			value = getDoubleQuotedString(value);
		}
		return value;
	}	

	/**
	 * Delimits the name when quoting is requested or when the name has a lowercase letter or one
	 * of the listed punctuation characters, underscore included. For example, ORDERS with quoting
	 * off is returned as is, while Orders or MY_TAB get delimited. An empty name is always
	 * returned unchanged.
	 */
	public static String getValidName(String name, boolean quoteIdentifiers, String delimiter) {

		String result = name;
		boolean quoteName = false;
		char c;
		// The scan stops at the first character that forces delimiting, because one such character
		// is enough.
		for ( int i = 0 ; i < name.length() ; i++ ) {
			c = name.charAt(i);
			if (Character.isLowerCase(c) || "_`~!@#$%^&*()-=+[]{}\\|;:'\"<>,./?".indexOf(c)>=0) { //$NON-NLS-1$
				quoteName = true;
				break;
			}
			
		}

		if ((quoteIdentifiers || quoteName) && name.length()>0) {
			result = getDelimitedString(name, delimiter);
		}
		return result;

	}


	/**
	 * Doubles each delimiter found inside the text and then wraps it; with delimiter " the text
	 * a"b becomes "a""b". Consecutive, leading and trailing delimiters are each doubled as well.
	 */
	public static String getDelimitedString(String orignal, String delimiter)
	{
		String result = orignal.replace(delimiter, delimiter+delimiter);

		return delimiter + result + delimiter;

	}	
}
