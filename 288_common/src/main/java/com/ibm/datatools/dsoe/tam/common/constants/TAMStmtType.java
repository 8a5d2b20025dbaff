/*
 * Turns statement-type codes into shared TAMStmtType constants whose toString gives a readable
 * label. getType is the entry point: it trims the code, maps each known short or long spelling to
 * one constant, and wraps any other text in a fresh instance. Callers can compare known types by
 * identity, because TAMType does not override equals.
 */
package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * To define a class representing the statement type.
 * 
 */
public class TAMStmtType extends TAMType
{
	/**
	 * Each constant is a single shared instance, and its string is what toString reports. For
	 * example, COMPSQL prints "COMPOUND STATEMENT".
	 */
	public final static TAMStmtType SELECT = new TAMStmtType("SELECT");
	public final static TAMStmtType DELETE = new TAMStmtType("DELETE");
	public final static TAMStmtType INSERT = new TAMStmtType("INSERT");
	public final static TAMStmtType UPDATE = new TAMStmtType("UPDATE");
	public final static TAMStmtType CALL = new TAMStmtType("CALL");
	public final static TAMStmtType COMPSQL = new TAMStmtType("COMPOUND STATEMENT");
	public final static TAMStmtType SIREFRESH = new TAMStmtType("SET INTEGRITY");
	public final static TAMStmtType MERGE = new TAMStmtType("MERGE");
	public final static TAMStmtType OTHERS = new TAMStmtType("OTHERS");
	public final static TAMStmtType TRUNCATE = new TAMStmtType("TRUNC");
	public final static TAMStmtType PRUNED = new TAMStmtType("PRUNED");
	public final static TAMStmtType UNKNOWN = new TAMStmtType("UNKNOWN");

	// Don't allow default instantiation
	private TAMStmtType(String type)
	{
		super(type);
	}

	/**
	 * Several spellings map to one constant, so " S ", "SELECT" and "SELUPD" all return the same
	 * SELECT instance. Matching is exact and case-sensitive after trimming, which means "select"
	 * falls through to the last line.
	 */
	public static TAMStmtType getType(String typeDesc)
	{
		// A null code returns null rather than a type, so callers must check for null before
		// calling toString.
		if (typeDesc == null)
			return null;
		else if (typeDesc.trim().equals("S") || typeDesc.trim().equals("SELECT") || typeDesc.trim().equals("SELUPD"))
			return TAMStmtType.SELECT;
		else if (typeDesc.trim().equals("D") || typeDesc.trim().equals("DC") || typeDesc.trim().equals("DELETE") || typeDesc.trim().equals("DELCUR"))
			return TAMStmtType.DELETE;
		else if (typeDesc.trim().equals("I") || typeDesc.trim().equals("INSERT"))
			return TAMStmtType.INSERT;
		else if (typeDesc.trim().equals("U") || typeDesc.trim().equals("UC") || typeDesc.trim().equals("UPDATE") || typeDesc.trim().equals("UPDCUR"))
			return TAMStmtType.UPDATE;
		else if (typeDesc.trim().equals("CL"))
			return TAMStmtType.CALL;
		else if (typeDesc.trim().equals("CP"))
			return TAMStmtType.COMPSQL;
		else if (typeDesc.trim().equals("SI"))
			return TAMStmtType.SIREFRESH;
		else if (typeDesc.trim().equals("M"))
			return TAMStmtType.MERGE;
		else if(typeDesc.trim().equals("PRUNED"))
			return TAMStmtType.PRUNED;
		else if(typeDesc.trim().equals("TRUNCA"))
			return TAMStmtType.TRUNCATE;
		else if(typeDesc.trim().equals("UNKNOWN"))
			return TAMStmtType.UNKNOWN;

		// Unmatched text gets a new, untrimmed instance on every call, so getType("XYZ") twice
		// gives two distinct objects that both print "XYZ". Those objects never equal each other
		// or any constant.
		return new TAMStmtType(typeDesc);
	}
}
