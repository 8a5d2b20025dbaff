package com.ibm.datatools.db2.luw.ui.ddl;

import com.ibm.datatools.core.fe.ExtendDdlBuilder;
import com.ibm.datatools.core.db2.luw.ddl.builder.LUWDdlBuilder;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.FederatedProcedure;

/**
 * Builds DROP, CREATE and COMMENT ON text for federated procedures; any other object type yields
 * an empty string rather than an error.
 */
public class FederatedProcedureDdlBuilder extends
                                         LUWDdlBuilder
                                         implements
                                         ExtendDdlBuilder
{

	protected final static String		PROCEDURE	= "PROCEDURE";
	protected final static String		SERVER		= "SERVER";
	protected final static String		SOURCE		= "SOURCE";
	protected final static String		PARAMETERS	= "NUMBER OF PARAMETERS";
	protected final static String		UNIQUEID	= "UNIQUE ID";
	protected final static String		SPECIFIC	= "SPECIFIC";
	protected final static String		WITH_RETURN_TO_CLIENT_ALL	= "WITH RETURN TO CLIENT ALL";
	protected final static String		DETERMINISTIC	= "DETERMINISTIC";
	protected final static String		EXTERNAL_ACTION	= "EXTERNAL ACTION";
	protected final static String		NO_SQL	= "NO SQL";
	protected final static String		CONTAINS_SQL	= "CONTAINS SQL";
	protected final static String		MODIFIES_SQL_DATA	= "MODIFIES SQL DATA";
	protected final static String		READS_SQL_DATA	= "READS SQL DATA";



	public String getOption()
	{
		return ResourceLoader.DATATOOLS_DB2_LUW_UI_FSP_TITLE;
	}


	public String getOptionDescription()
	{
		return ResourceLoader.DATATOOLS_DB2_LUW_UI_FSP_DESCRIPTION;
	}


	public String buildDropStatement( Object sqlobject, boolean quoteIdentifiers, boolean qualifyNames )
	{

		String statement = "";
		if( sqlobject instanceof FederatedProcedure )
		{
			statement = dropProcedure((FederatedProcedure) sqlobject, quoteIdentifiers, qualifyNames);
		}

		return statement;

	}

	public String buildCreateStatement( Object sqlobject, boolean quoteIdentifiers, boolean qualifyNames )
	{

		String statement = "";
		if( sqlobject instanceof FederatedProcedure )
		{
			statement = createProcedure((FederatedProcedure) sqlobject, quoteIdentifiers, qualifyNames);
		}

		return statement;

	}

	/**
	 * The method checks the object type that were passed to and make a call the
	 * proper method for generating the comment info SQL statement.
	 */
	public String buildCommentOnStatement( Object sqlobject, boolean quoteIdentifiers, boolean qualifyNames )
	{

		String statement = "";
		if( sqlobject instanceof FederatedProcedure )
		{
			statement = commentOn((FederatedProcedure) sqlobject, quoteIdentifiers, qualifyNames);
		}

		return statement;

	}


	/**
	 * Returns the DROP PROCEDURE statement for the federated procedure.
	 */
	private String dropProcedure( FederatedProcedure fsp, boolean quoteIdentifiers, boolean qualifyNames )
	{
		StringBuffer result = new StringBuffer("DROP ");
		result.append(PROCEDURE).append(" ").append(getLocalName(fsp, quoteIdentifiers, qualifyNames));
		return result.toString();
	}

	/**
	 * Clause order is fixed: name, SOURCE, optional parameter count and unique id, FOR SERVER,
	 * optional SPECIFIC and result-set clause, data access, then determinism and external action,
	 * each on its own tab-indented line.
	 */
	private String createProcedure( FederatedProcedure fsp, boolean quoteIdentifiers, boolean qualifyNames )
	{
		String statement = "CREATE PROCEDURE ";
		statement = statement.concat(String.valueOf(getLocalName(fsp, quoteIdentifiers, qualifyNames)));
		// SOURCE xxxx
		statement = statement.concat(NEWLINE).concat("\t").concat(SOURCE).concat(" ");
		statement = statement.concat(String.valueOf(getRemoteName(fsp, quoteIdentifiers, qualifyNames)));
		// NUMBER OF PARAMETERS N
		if( fsp.getNumberOfParameters() > 0 )
		{
			statement = statement.concat(NEWLINE).concat("\t").concat(PARAMETERS).concat(" ");
			// The trailing space is kept before the next newline; it is harmless but makes the
			// line end in whitespace.
			statement += Integer.toString(fsp.getNumberOfParameters()) + " ";
		}
		if( fsp.getRemoteUniqueId() != null && fsp.getRemoteUniqueId().length() > 0 ){
			statement = statement.concat(NEWLINE).concat("\t").concat(UNIQUEID).concat(" ");
			statement = statement.concat(fsp.getRemoteUniqueId());
		}
		// FOR SERVER xxxx
		statement = statement.concat(NEWLINE).concat("\t").concat("FOR").concat(" ").concat(SERVER).concat(" ");
		statement = statement.concat(String.valueOf(getRemoteServerName(fsp, quoteIdentifiers, qualifyNames)));		
		// SPECIFIC name
		if( fsp.getSpecificName() != null && fsp.getSpecificName().length() > 0 )
		{
			statement = statement.concat(NEWLINE).concat("\t").concat(SPECIFIC).concat(" ").concat(fsp.getSpecificName());
		}
		// WITH RETURN TO CLIENT ALL or a count
		if( fsp.getResultSetsToClient() != null && fsp.getResultSetsToClient().length() > 0 )
		{
			statement = statement.concat(NEWLINE).concat("\t").concat("WITH RETURN TO CLIENT").concat(" ");
			statement = statement.concat(fsp.getResultSetsToClient());
		}
		// Reads the attributes from the procedure itself, so both catalog-loaded and
		// model-built procedures are handled.
		if( fsp.getSqlDataAccess() != null )
		{
			int access_type = fsp.getSqlDataAccess().getValue();
			String access = null;
			// SQL data access kind values
			switch( access_type )
			{
				case 0:
					access = NO_SQL;
					break;
				case 1:
					access = CONTAINS_SQL;
					break;
				case 2:
					access = READS_SQL_DATA;
					break;
				case 3:
					access = MODIFIES_SQL_DATA;
					break;
				default:
					break;
			}
			if( access != null ){
				statement = statement.concat(NEWLINE).concat("\t").concat(access);
			}
		}
		// Determinism and external action are always written, either in positive or negated form,
		// so the statement never relies on server defaults for them.
		if( fsp.isDeterministic() )
		{
			statement = statement.concat(NEWLINE).concat("\t").concat(DETERMINISTIC);
		}
		else
		{
			statement = statement.concat(NEWLINE).concat("\t").concat("NOT").concat(" ").concat(DETERMINISTIC);
		}
		if( fsp.isExternalAction() )
		{
			statement = statement.concat(NEWLINE).concat("\t").concat(EXTERNAL_ACTION);
		}
		else
		{
			statement = statement.concat(NEWLINE).concat("\t").concat("NO").concat(" ").concat(EXTERNAL_ACTION);
		}

		return statement;
	}

	/**
	 * the local procedure name, optionally prefixed with its schema
	 * 
	 * @return the local procedure name, prefixed with schema when qualifyNames is set
	 */
	private String getLocalName( FederatedProcedure fsp, boolean quoteIdentifiers, boolean qualifyNames )
	{
		// The schema is read even when qualifyNames is false, so a procedure without a schema
		// fails here regardless.
		String schemaName = getCorrectValueWithDoubleQuotes(fsp.getSchema().getName(), quoteIdentifiers);
		String fspName = "";
		fspName = getCorrectValueWithDoubleQuotes(fsp.getName(), quoteIdentifiers);
		if( qualifyNames )
		{
			// For example schema S and name P with quoting give "S"."P".
			fspName = new StringBuffer(String.valueOf(schemaName)).append(".").append(fspName).toString();
		}
		return fspName;
	}

	/**
	 * Remote parts are joined with dots, skipping an empty schema or package: schema S, no package
	 * and name P give S.P. qualifyNames is ignored here.
	 */
	private String getRemoteName( Object fsp, boolean quoteIdentifiers, boolean qualifyNames )
	{
		String schemaName = "";
		String packageName = "";
		String fspName = "";
		String result = "";
		fspName = getCorrectValueWithDoubleQuotes(((FederatedProcedure) fsp).getRemoteProcedureName(), quoteIdentifiers);
		// A null remote schema, like a null package below, leaves that part empty.
		if( ((FederatedProcedure) fsp).getRemoteSchema() != null )
		{
			schemaName = getCorrectValueWithDoubleQuotes(((FederatedProcedure) fsp).getRemoteSchema(), quoteIdentifiers);
		}
		if( ((FederatedProcedure) fsp).getRemotePackage() != null )
		{
			packageName = getCorrectValueWithDoubleQuotes(((FederatedProcedure) fsp).getRemotePackage(), quoteIdentifiers);
		}
		if( schemaName.length() > 0 )
		{
			result = result.concat(schemaName).concat(".");
		}
		if( packageName.length() > 0 )
		{
			result = result.concat(packageName).concat(".");
		}
		result = result.concat(String.valueOf(fspName));
		return result;
	}

	private String getRemoteServerName( Object fsp, boolean quoteIdentifiers, boolean qualifyNames )
	{
		return getCorrectValueWithDoubleQuotes(((FederatedProcedure) fsp).getRemoteServer(), quoteIdentifiers);
	}
	
	/**
	 * In order for the original/imported case sensitive values to be recreated, need to surround them with double quotes.
	 */
	private String getCorrectValueWithDoubleQuotes( String value, boolean quoteIdentifiers )
	{
		// Empty values stay unquoted so no "" identifier is produced; a null value throws here.
		if( quoteIdentifiers && value.length() > 0 )
		{
			value = getDoubleQuotedString(value);
		}
		return value;
	}

	/**
	 * Quotes the name if requested or if it holds a lowercase letter or any listed punctuation,
	 * for example my_proc becomes delimited while MYPROC stays as is.
	 */
	public static String getValidName( String name, boolean quoteIdentifiers, String delimiter )
	{
		String result = name;
		// process each char
		boolean quoteName = false;
		for( int i = 0; i < name.length(); i++ )
		{
			char c = name.charAt(i);
			// The scan stops at the first character that forces quoting.
			if( Character.isLowerCase(c) || "_`~!@#$%^&*()-=+[]{}\\|;:'\"<>,./?".indexOf(c) >= 0 )
			{
				quoteName = true;
				break;
			}
		}
		if( (quoteIdentifiers || quoteName) && name.length() > 0 )
		{
			result = getDelimitedString(name, delimiter);
		}
		return result;
	}

	/*
	 * Converts a name to a delimited string.
	 */
	public static String getDelimitedString( String orignal, String delimiter )
	{
		// Each delimiter inside the name is doubled to escape it: with delimiter " the name a"b
		// becomes "a""b". Leading, trailing and consecutive delimiters are each doubled as well.
		String result = orignal.replace(delimiter, delimiter.concat(delimiter));
		return delimiter.concat(result).concat(delimiter);
	}


}
