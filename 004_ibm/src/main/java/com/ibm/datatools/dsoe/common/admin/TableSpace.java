/*
 * Holds one table space's settings, as read from configuration, and renders them as a CREATE
 * TABLESPACE statement. generateDDL and genDDLWithChangedName differ only in the name they write:
 * each joins commonPart1 (the CREATE head), a name, and commonPart2 (the IN, options and
 * terminator clauses). The buffer-pool string is mapped through the static bpToInteger table, and
 * segSize falls back to 4; commonPart2 uses both results to decide which optional clauses to emit.
 */
package com.ibm.datatools.dsoe.common.admin;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class TableSpace
{
	
	/**
	 * Declaration order is the natural order, so the TreeSet in dbversion iterates versions in
	 * this order.
	 */
	public enum DBVersion {V8C,V8N,V8/*belongs to prev two*/,V9C,V9,V9N/*belongs to V9*/,V10,V10M8,V10M9,V11M10,V11};
	public static String SEPARATOR = "  ";
	/**
	 * Maps each accepted buffer-pool key to a number; commonPart2 treats 4 as the default and then
	 * omits the BUFFERPOOL clause for non-LOB table spaces.
	 */
	private static Map<String, Integer> bpToInteger = new HashMap<String, Integer>();
	static
	{
		bpToInteger.put("BP4KTS!", 4);
		bpToInteger.put("BP8K!", 8);
		bpToInteger.put("BP16K!", 16);
		bpToInteger.put("BP32K!", 32);
	}
	private String name;
	private String changedName; // records its real name if it is used by another object. 
	private String bufferPool;
	private String lockSize;
	private String lockMax;
	private String table;
	private String qualifier;
	private Set<DBVersion> dbversion = new TreeSet<DBVersion>();
	private boolean isLob;
	private int segSize;
	/**
	 * @param defaultDBName the defaultDBName to set
	 */
	public void setDefaultDBName(String defaultDBName) {
		this.defaultDBName = defaultDBName;
	}

	/**
	 * @return the defaultDBName
	 */
	public String getDefaultDBName() {
		return defaultDBName;
	}

	private String defaultDBName;
	private boolean noLog;
	
	public String getName()
	{
		return this.name;
	}

	public int getBufferPool()
	{
		// Precondition: bufferPool must be one of the four map keys, otherwise the lookup yields
		// null and unboxing it throws NullPointerException.
		return bpToInteger.get(bufferPool);
	}

	public String getLockSize()
	{
		return this.lockSize;
	}

	public String getLockMax()
	{
		return this.lockMax;
	}

	public String getTableName()
	{
		return this.table;
	}

	public String getTableQualifier()
	{
		return this.qualifier;
	}

	public Set<DBVersion> getDbversion()
	{
		return this.dbversion;
	}

	public boolean isLob()
	{
		return this.isLob;
	}

	public boolean isNoLog()
	{
		return this.noLog;
	}
	
	public void setNoLog(boolean noLog)
	{
		this.noLog = noLog;
	}

	public int getSegSize()
	{
		return this.segSize;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setBufferPool(String bufferPool)
	{
		// A null pool becomes the key that maps to 4, so getBufferPool still works and no
		// BUFFERPOOL clause is written for a non-LOB space.
		if (bufferPool == null)
			this.bufferPool = "BP4KTS!";
		else
			this.bufferPool = bufferPool;
	}

	public String getBufferPoolInString() {
		return bufferPool;
	}
	
	public void setLockSize(String lockSize)
	{
		this.lockSize = lockSize;
	}

	public void setLockMax(String lockMax)
	{
		this.lockMax = lockMax;
	}

	public void setTable(String table)
	{
		this.table = table;
	}

	public void setQualifier(String qualifier)
	{
		this.qualifier = qualifier;
	}

	public void setDbversion(String dbversion)
	{
		if (dbversion == null)
			return;
		// Takes a comma list without the leading V, e.g. "9,10M9" gives V9 and V10M9; tokens are
		// not trimmed, so "9, 10" builds "V 10" and valueOf throws IllegalArgumentException after
		// earlier tokens were already added. Repeated calls add to the set rather than replace it.
		String[] items = dbversion.split(",");
		for (String version : items)
		{
			//V8,Vx,xxxxC,xxxxN,xxxxM8(M9,M10.....)
			String v = "V" + version;
			this.dbversion.add(DBVersion.valueOf(v));
		}
	}

	public void setLob(boolean isLob)
	{
		this.isLob = isLob;
	}

	public void setSegSize(String segSize)
	{
		// Null falls back to 4, the value commonPart2 treats as default; a non-numeric string
		// throws NumberFormatException.
		if (segSize == null)
			this.segSize = 4;
		else
			this.segSize = Integer.parseInt(segSize);
	}


	/**
	 * The bufferPool argument is what gets written after BUFFERPOOL; the field of the same name
	 * only decides whether that clause appears. E.g. a non-LOB space TS1 with defaults gives "
	 * CREATE TABLESPACE TS1" followed by the IN, LOCKSIZE and CCSID UNICODE clauses and "  ;".
	 */
	public String generateDDL(String databaseName, String bufferPool, boolean appendNoLog) {
		StringBuilder sb = new StringBuilder();
		sb.append(commonPart1());
		sb.append(name).append(SEPARATOR);
		sb.append(commonPart2(databaseName, bufferPool, appendNoLog));
		return sb.toString();
	}
	
	//generates the DDL using the changed name of this table space.
	public String genDDLWithChangedName(String databaseName, String bufferPool, boolean appendNoLog){
		StringBuilder sb = new StringBuilder();
		sb.append(commonPart1());
		// If setChangedName was never called, StringBuilder writes the text "null" as the name.
		sb.append(changedName).append(SEPARATOR);
		sb.append(commonPart2(databaseName, bufferPool, appendNoLog));
		return sb.toString();
	}
	
	public String commonPart1()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("  CREATE ");
		if (isLob) 
			sb.append("LOB ");
		sb.append("TABLESPACE ");
		return sb.toString();
	}

	public String commonPart2(String databaseName, String bufferPool, boolean appendNoLog)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("    IN ");
		// A null database name falls back to the database the loader stored for this table space.
		if (databaseName == null){
			sb.append(defaultDBName);
		}else{
			sb.append(databaseName);
		}
		// NOT LOGGED needs both the caller's flag and this table space's noLog setting.
		if (appendNoLog&& this.noLog)
		{
			sb.append(SEPARATOR);
			sb.append("    ").append("NOT LOGGED");
		}
		// LOB table spaces always get the clause; others only when their pool maps to something
		// other than 4.
		if (this.isLob() || this.getBufferPool() != 4)
		{
			sb.append(SEPARATOR);
			sb.append("    ").append("BUFFERPOOL ").append(bufferPool);
		}
		if (this.getSegSize() != 4)
		{
			sb.append(SEPARATOR);
			sb.append("    ").append("SEGSIZE ").append(segSize);
		}
		sb.append(SEPARATOR);
		// Always emitted, even when lockSize is null, in which case the text "null" is written.
		sb.append("    LOCKSIZE ").append(lockSize);
		if (this.getLockMax() != null)
		{
			sb.append(SEPARATOR);
			sb.append("    LOCKMAX ").append(lockMax);
		}
		// Only non-LOB table spaces get the CCSID clause.
		if (!isLob)
		{
			sb.append(SEPARATOR);
			sb.append("    CCSID UNICODE");
		}
		sb.append(SEPARATOR);
		sb.append("  ;");
		return sb.toString();
	}

	/**
	 * @param changedName the changedName to set
	 */
	public void setChangedName(String changedName) {
		this.changedName = changedName;
	}
	/**
	 * @return the changedName
	 */
	public String getChangedName() {
		return changedName;
	}
	
}
