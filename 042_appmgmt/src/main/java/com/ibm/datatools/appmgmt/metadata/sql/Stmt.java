/*
 * Holds one statement as a long key and its text, with an empty constructor and setters so the
 * fields can also be filled one at a time.
 */
package com.ibm.datatools.appmgmt.metadata.sql;

public class Stmt 
{
	protected long stmt_key;
	protected String text;
	
	public Stmt() {}

	public Stmt(long stmt_key, String text)
	{
		this.stmt_key = stmt_key;
		this.text = text;
	}
	
	public long getStmt_key() 
	{
		return stmt_key;
	}
	public void setStmt_key(long stmt_key) 
	{
		this.stmt_key = stmt_key;
	}
	public String getText() 
	{
		return text;
	}
	public void setText(String text) 
	{
		this.text = text;
	}
}
