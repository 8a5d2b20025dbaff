/*
 * Read-only view of one explain diagnostic: its message ID, code, related explain object and
 * message tokens.
 */
package com.ibm.datatools.dsoe.explain.luw;

public interface ExplainDiagnosticMsg
{
	public abstract int getMessageID();

	public abstract int getCode();

	public abstract ExplainObject getExplainObject();

	public abstract String[] getMessageTokens();
}
