/*
 * Records one failure met while loading a statement: the source file, statement id, section
 * number, query text, expression and the exception raised, all set only in the constructor and
 * read back through getters.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader;

public class LoaderError
{
	private String sourceFile=null;
	private String statementId=null;
	private int section=0;
	private String queryText=null;
	private String expression=null;
	private Exception error = null;
	
	/**
	 * Any argument may be null; each value is stored as given, with no checks.
	 */
	public LoaderError(String sourceFile, String statementId, int section,
			String queryText, String expression, Exception error)
	{
		this.sourceFile = sourceFile;
		this.statementId = statementId;
		this.section = section;
		this.queryText = queryText;
		this.expression = expression;
		this.error = error;
	}
	
	public String getSourceFile()
	{
		return sourceFile;
	}
	
	public String getStatementId()
	{
		return statementId;
	}
	
	public int getSection()
	{
		return section;
	}
	
	public String getQueryText()
	{
		return queryText;
	}
	
	public String getExpression()
	{
		return expression;
	}
	
	public Exception getError()
	{
		return error;
	}
	
	
}
