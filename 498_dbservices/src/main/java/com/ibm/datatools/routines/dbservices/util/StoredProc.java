/*
 * Describes one stored procedure as plain data. Package-private text, flag and int-code fields
 * each start at a default value. Integer codes cover SQL data access, security and special
 * registers. A separate set of index constants names the slots of a boolean differences array:
 * slot 0 flags that anything differs, and each other slot flags one attribute. The two static
 * methods only print a procedure or such an array to standard output.
 */
package com.ibm.datatools.routines.dbservices.util;

public class StoredProc {
    /**
     * Codes for the sqlData field, which starts at MODIFIES_SQL_DATA (0).
     */
    public static final int MODIFIES_SQL_DATA = 0;
    public static final int CONTAINS_SQL = 1;
    public static final int READS_SQL_DATA = 2;

    /**
     * Codes for the securityType field, which starts at SECURITY_DB2 (0).
     */
    public static final int SECURITY_DB2 = 0;
    public static final int SECURITY_USER = 1;
    public static final int SECURITY_DEFINER = 2;

    /**
     * Codes for the specialRegisters field, which starts at INHERIT_SPECIAL_REGISTERS (0).
     */
    public static final int INHERIT_SPECIAL_REGISTERS = 0;
    public static final int DEFAULT_SPECIAL_REGISTERS = 1;

	/**
	 * Text attributes start as the empty string rather than null, so printSP shows <> for an unset
	 * value instead of <null>.
	 */
	String name = "";
	String parms = "";
	String body = "";
	/**
	 * The result set count is held as text and starts as "0", not as an int.
	 */
	String resultSets = "0";
	boolean deterministic = false;
	int sqlData = MODIFIES_SQL_DATA;
	String collectionID = "";
	String asuTime = "";
	boolean stayResident = false;
	int securityType = SECURITY_DB2;
	boolean commitOnReturn = false;
	String wlmEnvironment = "";
	String runOptions = "";
    int specialRegisters = INHERIT_SPECIAL_REGISTERS;
	String externalName = "";
	String programType = "";
	/** PARAMETER CCSID and PARAMETER VARCHAR options (z/OS). */
	String parmCCSID = "";
	String parmVARCHAR = "";

	// Column number offsets into boolean[] of StoredProc differences
	public static final int spDiff = 0;
	/**
	 * Each index from here to 18 flags one attribute, and printDiffs reads these slots only when
	 * slot spDiff (0) is true.
	 */
	public static final int parmsDiff = 1;
	public static final int bodyDiff = 2;
	public static final int optionsDiff = 3;
	public static final int resultSetsDiff = 4;
	public static final int deterministicDiff = 5;
	public static final int sqlDataDiff = 6;
	public static final int collectionIDDiff = 7;
	public static final int asuTimeDiff = 8;
	public static final int stayResidentDiff = 9;
	public static final int securityTypeDiff = 10;
	public static final int commitOnReturnDiff = 11;
	public static final int wlmEnvironmentDiff = 12;
	public static final int runOptionsDiff = 13;
    public static final int specialRegistersDiff = 14;
	public static final int externalNameDiff = 15;
	public static final int programTypeDiff = 16;
	public static final int parmCCSIDDiff = 17;
	public static final int parmVARCHARDiff = 18;
	/**
	 * Array length, not an index: a differences array must hold numDiff (19) entries, so indices 0
	 * to 18 are valid. A new field needs a new index below this, and this value must grow with it.
	 */
	public static final int numDiff = 19;

	/**
	 * Prints one attribute per line in the form name = <value>, with int codes shown as numbers.
	 * For example, a procedure with securityType SECURITY_USER prints sp.securityType = <1>. A
	 * null sp throws NullPointerException at the first println.
	 */
	public static void printSP( StoredProc sp ) {
		System.out.println( "sp.name = <" + sp.name + ">" );
		System.out.println( "sp.parms = <" + sp.parms + ">" );
		System.out.println( "sp.body = <" + sp.body + ">" );
		System.out.println( "sp.resultSets = <" + sp.resultSets + ">" );
		System.out.println( "sp.deterministic = <" + sp.deterministic + ">" );
		System.out.println( "sp.sqlData = <" + sp.sqlData + ">" );
		System.out.println( "sp.collectionID = <" + sp.collectionID + ">" );
		System.out.println( "sp.asuTime = <" + sp.asuTime + ">" );
		System.out.println( "sp.stayResident = <" + sp.stayResident + ">" );
		System.out.println( "sp.securityType = <" + sp.securityType + ">" );
		System.out.println( "sp.commitOnReturn = <" + sp.commitOnReturn + ">" );
		System.out.println( "sp.wlmEnvironment = <" + sp.wlmEnvironment + ">" );
		System.out.println( "sp.runOptions = <" + sp.runOptions + ">" );
		System.out.println( "sp.specialRegisters = <" + sp.specialRegisters + ">" );
		System.out.println( "sp.externalName = <" + sp.externalName + ">" );
		System.out.println( "sp.programType = <" + sp.programType + ">" );
	}

	/**
	 * Reads slot spDiff first. When it is false, the method prints only "no spDiff" and reads no
	 * other slot, so even a one-entry array works. When it is true, the method reads every index
	 * up to parmVARCHARDiff (18), so the array needs at least numDiff entries or an
	 * ArrayIndexOutOfBoundsException is thrown. Only true slots are printed, so each printed line
	 * ends in <true>.
	 */
	public static void printDiffs( boolean[] diffs ) {
		if( diffs[spDiff] ) {
			System.out.println( "spDiff = <" + diffs[spDiff] + ">" );
			if( diffs[parmsDiff] ) System.out.println( "parmsDiff = <" + diffs[parmsDiff] + ">" );
			if( diffs[bodyDiff] ) System.out.println( "bodyDiff = <" + diffs[bodyDiff] + ">" );
			if( diffs[optionsDiff] ) System.out.println( "optionsDiff = <" + diffs[optionsDiff] + ">" );
			if( diffs[resultSetsDiff] ) System.out.println( "resultSetsDiff = <" + diffs[resultSetsDiff] + ">" );
			if( diffs[deterministicDiff] ) System.out.println( "deterministicDiff = <" + diffs[deterministicDiff] + ">" );
			if( diffs[sqlDataDiff] ) System.out.println( "sqlDataDiff = <" + diffs[sqlDataDiff] + ">" );
			if( diffs[collectionIDDiff] ) System.out.println( "collectionIDDiff = <" + diffs[collectionIDDiff] + ">" );
			if( diffs[asuTimeDiff] ) System.out.println( "asuTimeDiff = <" + diffs[asuTimeDiff] + ">" );
			if( diffs[stayResidentDiff] ) System.out.println( "stayResidentDiff = <" + diffs[stayResidentDiff] + ">" );
			if( diffs[securityTypeDiff] ) System.out.println( "securityTypeDiff = <" + diffs[securityTypeDiff] + ">" );
			if( diffs[commitOnReturnDiff] ) System.out.println( "commitOnReturnDiff = <" + diffs[commitOnReturnDiff] + ">" );
			if( diffs[wlmEnvironmentDiff] ) System.out.println( "wlmEnvironmentDiff = <" + diffs[wlmEnvironmentDiff] + ">" );
			if( diffs[runOptionsDiff] ) System.out.println( "runOptionsDiff = <" + diffs[runOptionsDiff] + ">" );
		    if( diffs[specialRegistersDiff] ) System.out.println( "specialRegistersDiff = <" + diffs[specialRegistersDiff] + ">" );
			if( diffs[externalNameDiff] ) System.out.println( "extrnalNameDiff = <" + diffs[externalNameDiff] + ">" );
			if( diffs[programTypeDiff] ) System.out.println( "programTypeDiff = <" + diffs[programTypeDiff] + ">" );
			if( diffs[parmCCSIDDiff] ) System.out.println( "parmCCSIDDiff = <" + diffs[parmCCSIDDiff] + ">" );
			if( diffs[parmVARCHARDiff] ) System.out.println( "parmVARCHARDiff = <" + diffs[parmVARCHARDiff] + ">" );
		}
		else System.out.println( "no spDiff" );
	}
}
