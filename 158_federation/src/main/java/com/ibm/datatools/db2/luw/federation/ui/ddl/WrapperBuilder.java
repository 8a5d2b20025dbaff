/*
 * Generates DB2 federation DDL text for wrappers: DROP WRAPPER, CREATE WRAPPER with optional
 * LIBRARY and OPTIONS clauses, and COMMENT ON WRAPPER. The three public build methods dispatch on
 * the model object's type. An LUWWrapper goes to a private helper that reads its name, library,
 * options or description. An LUWServer yields a bare statement whose wrapper name
 * RemoteServerBuilder derives from the server type, and any other object yields an empty string.
 * Quoting helpers put identifiers in double quotes and the library path in single quotes when
 * asked.
 */
package com.ibm.datatools.db2.luw.federation.ui.ddl;

import com.ibm.datatools.core.db2.luw.ddl.builder.LUWDdlBuilder;
import com.ibm.datatools.core.fe.ExtendDdlBuilder;
import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.util.Iterator;
import java.util.List;

public class WrapperBuilder extends LUWDdlBuilder implements ExtendDdlBuilder
{

//============================================================================
// Member Data
//============================================================================

	protected static final String WRAPPER = "WRAPPER"; //$NON-NLS-1$
	/**
	 * Keyword that opens the clause built by buildWrapperOptions.
	 */
	protected static final String OPTIONS = "OPTIONS"; //$NON-NLS-1$
	protected static final String LIBRARY = "LIBRARY"; //$NON-NLS-1$

	public WrapperBuilder()
	{
	}

	/**
	 * Label and description that the DDL extension shows for this builder.
	 */
	public String getOption()
	{
		return FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_WRAPPER_TITLE;
	}

	public String getOptionDescription()
	{
		return FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_WRAPPER_DESCRIPTION;
	}

	/**
	 * For a server, the wrapper name is derived from its server type and is never quoted, e.g.
	 * "DROP WRAPPER " followed by that name.
	 */
	public String buildDropStatement(Object sqlobject, boolean quoteIdentifiers, boolean qualifyNames)
	{
		String statement = ""; //$NON-NLS-1$
		if (sqlobject instanceof LUWWrapper)
			statement = dropWrapperName((LUWWrapper)sqlobject, quoteIdentifiers, qualifyNames);
		else if (sqlobject instanceof LUWServer)
			statement = "DROP WRAPPER " + RemoteServerBuilder.getWrapperName(((LUWServer)sqlobject).getServerType());
		return statement;
	}

	/**
	 * Same dispatch as buildDropStatement; the server branch emits no LIBRARY or OPTIONS clause.
	 */
	public String buildCreateStatement(Object sqlobject, boolean quoteIdentifiers, boolean qualifyNames)
	{
		String statement = ""; //$NON-NLS-1$
		if (sqlobject instanceof LUWWrapper)
			statement = createWrapperName((LUWWrapper)sqlobject, quoteIdentifiers, qualifyNames);
		else if (sqlobject instanceof LUWServer)
			statement = "CREATE WRAPPER " + RemoteServerBuilder.getWrapperName(((LUWServer)sqlobject).getServerType());
		return statement;
	}

	/**
	 * Only wrappers get a comment statement; the result is null when the wrapper has no
	 * description and empty for other types.
	 */
	public String buildCommentOnStatement(Object sqlobject, boolean quoteIdentifiers, boolean qualifyNames)
	{
		String statement = ""; //$NON-NLS-1$
		if (sqlobject instanceof LUWWrapper)
			statement = commentOnWrapperName((LUWWrapper)sqlobject, quoteIdentifiers, qualifyNames);
		return statement;
	}

	private String commentOnWrapperName(LUWWrapper wrapper, boolean quoteIdentifiers, boolean qualifyNames)
	{
		String comment = wrapper.getDescription();
		// return null if there is no description on wrapper
		if(comment==null||comment.length()==0)
			return null;
		// getName comes from LUWDdlBuilder; for description "x" the result is COMMENT ON WRAPPER
		// name IS, a line break, then 'x' single-quoted.
		String name = getName(wrapper, quoteIdentifiers);
		return "COMMENT ON " + WRAPPER + " " + name + " " + "IS" + NEWLINE + getSingleQuotedString(comment); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		
	}

	/**
	 * instanceof is false for null, so buildDropStatement always reaches the first branch with a
	 * real wrapper.
	 */
	private String dropWrapperName(LUWWrapper wrapper, boolean quoteIdentifiers, boolean qualifyNames)
	{
		String statement = ""; //$NON-NLS-1$
		if (wrapper != null)
		{
			statement = "DROP " + WRAPPER + " " + //$NON-NLS-1$ //$NON-NLS-2$
				getCorrectValueWithDoubleQuotes(wrapper.getName(), quoteIdentifiers);
		}
		else
		{
			statement = "DROP " + WRAPPER + " " + getCorrectValueWithDoubleQuotes(WRAPPER, true);
		}
		return statement;
	}
	
	private String createWrapperName(LUWWrapper wrapper, boolean quoteIdentifiers, boolean qualifyNames)
	{
		String statement = ""; //$NON-NLS-1$
		if (wrapper != null)
		{
			statement = "CREATE " + WRAPPER + " " + //$NON-NLS-1$ //$NON-NLS-2$
				getCorrectValueWithDoubleQuotes(wrapper.getName(), quoteIdentifiers);
			// LIBRARY is left out when the model has none, and the path is always single-quoted
			// whatever quoteIdentifiers says.
			if (wrapper.getLibrary() != null) {
				statement += " " + LIBRARY + " " + getCorrectValueWithSingleQuotes(wrapper.getLibrary(),true);
			}
			// buildWrapperOptions returns "" when there are no options, which leaves only a
			// trailing space.
			statement += " " + buildWrapperOptions(wrapper);
		}
		else
		{
			// With no wrapper, the keywords themselves are used as the quoted name and library.
			statement = "CREATE " + WRAPPER + " " + getCorrectValueWithDoubleQuotes(WRAPPER, true) + " " + LIBRARY + " " + getCorrectValueWithSingleQuotes(LIBRARY,true);
		}
		return statement;
	}
	
	/**
	 * Produces OPTIONS ( ADD a 'x', b 'y' ) across indented lines; ADD appears once, before the
	 * first option only.
	 */
	private String buildWrapperOptions(LUWWrapper wrapper) {
		String statement = ""; //$NON-NLS-1$
		String opt = ""; //$NON-NLS-1$
		List options = wrapper.getOptions();
		LUWOption option;
		for (Iterator it = options.iterator(); it.hasNext();) {
			option = (LUWOption)it.next();
			// Values are wrapped in single quotes, with quotes inside the value doubled.
			opt += option.getName() + " " + "'" + String.valueOf(option.getValue()).replace("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			// A separator goes between options only, so none follows the last one.
			if( it.hasNext()) {
				opt += ", " + NEWLINE + "\t" + "\t";}
		}
		// An empty option list gives no OPTIONS clause at all.
		if (opt.length() > 0) {
			statement += OPTIONS + " (" + NEWLINE + "\t" + "\t" + "ADD" + " " + opt + NEWLINE + "\t" + ")";
		}
		return statement;
	}
	
	/**
	 * When the flag is false the value is returned as given; value must be non-null because
	 * length() is called on it.
	 */
	private String getCorrectValueWithDoubleQuotes(String value, boolean quoteIdentifiers) {
		
		if (quoteIdentifiers && value.length() >= 0){
			value = getDoubleQuotedString(value);
		}
		return value;
	}
	
	private String getCorrectValueWithSingleQuotes(String value, boolean quoteIdentifiers) {
		
		if (quoteIdentifiers && value.length() >= 0){
			value = getSingleQuotedString(value);
		}
		return value;
	}
}
