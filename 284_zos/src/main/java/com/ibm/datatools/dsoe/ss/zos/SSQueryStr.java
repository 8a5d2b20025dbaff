/*
 * Builds the text of SELECT statements that read catalog tables under the SYSIBM schema and a few
 * explain tables (PLAN_TABLE and two DSN_ tables). There is one static method per query, each
 * returning a new String, and the class keeps no state. Most methods take a creator or owner plus
 * an object name and place them verbatim between single quotes in the WHERE clause. A null
 * argument therefore becomes the text null through string concatenation. Methods with V5 to V9
 * suffixes differ only in the columns, joins or sort keys they use, and choosing a variant is left
 * to callers. Nothing here runs SQL, and some strings end with a semicolon while others do not.
 */
package com.ibm.datatools.dsoe.ss.zos;

/**
 * Has only static members and no fields, so no instance is needed.
 */
public class SSQueryStr
{
	/**
	 * Matches the dependent side (DCREATOR, DNAME) and returns the base objects that side depends
	 * on, in a stable sorted order. importMqtStr runs the same lookup in the other direction.
	 */
	public static String getViewDepStr(String creator, String name)
	{
		String query = "SELECT BCREATOR, BNAME, BTYPE FROM SYSIBM.SYSVIEWDEP " + "WHERE DCREATOR = '"
		        + creator + "' " + "AND DNAME = '" + name + "' "
		        + "ORDER BY BCREATOR, BNAME, BTYPE;";
		return query;
	}

	/**
	 * Goes from a base table to the owner and name of each auxiliary table linked to it.
	 * getTableNameByAuxStr goes the other way. There is no ORDER BY, so row order is left to the
	 * server.
	 */
	public static String getAuxTableStr(String creator, String name)
	{
		String query = "SELECT AUXTBOWNER, AUXTBNAME FROM SYSIBM.SYSAUXRELS "
		        + " WHERE TBOWNER = '" + creator + "' AND TBNAME = '" + name + "'";
		return query;
	}

	/**
	 * Uses the V8 column list with APPEND added as the last column. Code that reads results by
	 * position sees one extra trailing column.
	 */
	public static String getSystablesV9Str(String creator, String name)
	{
		String query = "SELECT NAME, CREATOR, DBNAME, TSNAME, CARD, NPAGES, PCTPAGES,"
		        + "PCTROWCOMP, CHECKS,EDPROC, VALPROC, COLCOUNT, AUDITING, DATACAPTURE, KEYOBID,"
		        + "OBID, TYPE, CLUSTERTYPE, CARDF, ENCODING_SCHEME," + "TABLESTATUS, NPAGESF, SPACEF, AVGROWLEN, RELCREATED,"
		        + "SPLIT_ROWS, SECURITY_LABEL, STATSTIME,"
		        + "NUM_DEP_MQTS, PARTKEYCOLNUM," + "APPEND "
		        + " FROM SYSIBM.SYSTABLES WHERE CREATOR = '" + creator + "' AND NAME = '" + name
		        + "'";

		return query;
	}

	/**
	 * Compared with the V7 list, adds SPLIT_ROWS and SECURITY_LABEL before STATSTIME, and
	 * NUM_DEP_MQTS and PARTKEYCOLNUM after it.
	 */
	public static String getSystablesV8Str(String creator, String name)
	{
		String query = "SELECT NAME, CREATOR, DBNAME, TSNAME, CARD, NPAGES, PCTPAGES,"
		        + "PCTROWCOMP, CHECKS,EDPROC, VALPROC, COLCOUNT, AUDITING, DATACAPTURE, KEYOBID,"
		        + "OBID, TYPE, CLUSTERTYPE, CARDF, ENCODING_SCHEME," + "TABLESTATUS, NPAGESF, SPACEF, AVGROWLEN, RELCREATED,"
		        + "SPLIT_ROWS, SECURITY_LABEL, STATSTIME," + "NUM_DEP_MQTS, PARTKEYCOLNUM"
		        + " FROM SYSIBM.SYSTABLES WHERE CREATOR = '" + creator + "' AND NAME = '" + name
		        + "'";

		return query;
	}

	/**
	 * This is the shortest SYSTABLES column list here and ends at STATSTIME.
	 */
	public static String getSystablesV7Str(String creator, String name)
	{
		String query = "SELECT NAME, CREATOR, DBNAME, TSNAME, CARD, NPAGES, PCTPAGES,"
		        + "PCTROWCOMP, CHECKS,EDPROC, VALPROC, COLCOUNT, AUDITING, DATACAPTURE, KEYOBID,"
		        + "OBID, TYPE, CLUSTERTYPE, CARDF, ENCODING_SCHEME,"
		        + "TABLESTATUS, NPAGESF, SPACEF, AVGROWLEN, RELCREATED,"
		        + "STATSTIME "
		        + " FROM SYSIBM.SYSTABLES " + " WHERE CREATOR = '" + creator + "' AND NAME = '"
		        + name + "'";

		return query;
	}
	/**
	 * Takes no arguments. It reads the declared LENGTH of the NAME column of SYSIBM.SYSTABLES
	 * itself, which tells a caller how long a table name may be on the connected server.
	 */
	public static String getSystcolumnsStr()
	{
		String query = "SELECT LENGTH FROM SYSIBM.SYSCOLUMNS WHERE NAME = 'NAME' "
		        + "AND TBNAME = 'SYSTABLES' AND TBCREATOR = 'SYSIBM' ";
		return query;
	}

	/**
	 * Returns per-partition statistics rows for one table, sorted by PARTITION. The owner is
	 * matched through OWNER, not CREATOR. Compared with V5, this version only appends CARDF.
	 */
	public static String getSystabStatsV6Str(String creator, String name)
	{
		String query = "SELECT CARD, NPAGES, PCTPAGES, NACTIVE, PCTROWCOMP, PARTITION,"
		        + "STATSTIME, IBMREQD, DBNAME," + "TSNAME, CARDF"
		        + " FROM SYSIBM.SYSTABSTATS " + "WHERE OWNER = '" + creator + "' "
		        + " AND NAME = '" + name + "' " + "ORDER BY PARTITION;";

		return query;
	}

	/**
	 * Selects the same as the V6 variant minus CARDF. The space before IBMREQD's comma does not
	 * change the column list.
	 */
	public static String getSystabStatsV5Str(String creator, String name)
	{
		String query = "SELECT CARD, NPAGES, PCTPAGES, NACTIVE, PCTROWCOMP, PARTITION,"
		        + "STATSTIME, IBMREQD , DBNAME, TSNAME"
		        + " FROM SYSIBM.SYSTABSTATS " + "WHERE OWNER = '" + creator + "' "
		        + "AND NAME = '" + name + "' " + " ORDER BY PARTITION;";

		return query;
	}

	/**
	 * A table space is identified by name plus database, so both arguments are needed. Compared
	 * with the V6 list, this version appends MAXPARTITIONS.
	 */
	public static String getSystablespaceV9Str(String name, String dbname)
	{
		String query = "SELECT NTABLES, NACTIVE, SPACE, NACTIVEF, STATSTIME, MAXPARTITIONS"
		        + " FROM SYSIBM.SYSTABLESPACE WHERE NAME = '" + name + "' " + "AND DBNAME = '"
		        + dbname + "';";

		return query;
	}

	/**
	 * Adds NACTIVEF to the V5 list and ends before MAXPARTITIONS.
	 */
	public static String getSystablespaceV6Str(String name, String dbname)
	{
		String query = "SELECT NTABLES, NACTIVE, SPACE, NACTIVEF, STATSTIME"
		        + " FROM SYSIBM.SYSTABLESPACE WHERE NAME = '" + name + "' " + "AND DBNAME = '"
		        + dbname + "';";

		return query;
	}

	/**
	 * Returns only NTABLES, NACTIVE, SPACE and STATSTIME.
	 */
	public static String getSystablespaceV5Str(String name, String dbname)
	{
		String query = "SELECT  NTABLES, NACTIVE, SPACE, STATSTIME"
		        + " FROM SYSIBM.SYSTABLESPACE WHERE NAME = '" + name + "' " + "AND DBNAME = '"
		        + dbname + "';";

		return query;
	}

	/**
	 * Returns statistics for every index on one table, limited to indexes whose DBNAME equals the
	 * given database, sorted by index name. V7 adds SPACEF before STATSTIME.
	 */
	public static String getSysindexesV6Str(String creator, String name, String dbname)
	{
		String query = " SELECT NAME, CREATOR, CLUSTERED, FIRSTKEYCARD, FULLKEYCARD,"
		        + "NLEAF, NLEVELS, CLUSTERRATIO, FIRSTKEYCARDF, FULLKEYCARDF,"
		        + "CLUSTERRATIOF, STATSTIME"
		        + " FROM SYSIBM.SYSINDEXES WHERE TBCREATOR = '" + creator + "' "
		        + "AND TBNAME = '" + name + "' " + "AND DBNAME = '" + dbname + "'  "
		        + "ORDER BY NAME;";

		return query;
	}

	/**
	 * Same as V6 with SPACEF inserted before STATSTIME, so STATSTIME moves one position later.
	 */
	public static String getSysindexesV7Str(String creator, String name, String dbname)
	{
		String query = " SELECT NAME, CREATOR, CLUSTERED, FIRSTKEYCARD, FULLKEYCARD,"
		        + "NLEAF, NLEVELS, CLUSTERRATIO, FIRSTKEYCARDF, FULLKEYCARDF,"
		        + "CLUSTERRATIOF, SPACEF, STATSTIME"
		        + " FROM SYSIBM.SYSINDEXES WHERE TBCREATOR = '" + creator + "' "
		        + "AND TBNAME = '" + name + "' " + "AND DBNAME = '" + dbname + "'  "
		        + "ORDER BY NAME;";

		return query;
	}

	/**
	 * Adds DATAREPEATFACTORF before CLUSTERRATIOF, which shifts CLUSTERRATIOF, SPACEF and
	 * STATSTIME one position compared with V7.
	 */
	public static String getSysindexesV9Str(String creator, String name, String dbname)
	{
		String query = " SELECT NAME, CREATOR, CLUSTERED, FIRSTKEYCARD, FULLKEYCARD,"
		        + "NLEAF, NLEVELS, CLUSTERRATIO, FIRSTKEYCARDF, FULLKEYCARDF,"
		        + "DATAREPEATFACTORF, CLUSTERRATIOF, SPACEF, STATSTIME"
		        + " FROM SYSIBM.SYSINDEXES WHERE TBCREATOR = '" + creator + "' "
		        + "AND TBNAME = '" + name + "' " + "AND DBNAME = '" + dbname + "'  "
		        + "ORDER BY NAME;";

		return query;
	}

	/**
	 * Returns column statistics in COLNO order. HIGH2KEY and LOW2KEY come back twice: raw, and as
	 * HEX strings aliased HIGH2KEYHEX and LOW2KEYHEX, so the binary key values can be carried as
	 * text. This version appends STATS_FORMAT and HIDDEN to the V7 list.
	 */
	public static String getSysColumnsV8Str(String creator, String name)
	{
		String query = "SELECT NAME, COLNO, COLTYPE, COLCARD, HIGH2KEY, LOW2KEY,"
		        + "HEX(HIGH2KEY) as HIGH2KEYHEX, HEX(LOW2KEY) as LOW2KEYHEX, COLCARDF, STATSTIME,"
		        + "STATS_FORMAT, HIDDEN"
		        + " FROM SYSIBM.SYSCOLUMNS " + " WHERE TBCREATOR = '" + creator + "' "
		        + "AND TBNAME = '" + name + "' " + "ORDER BY COLNO;";

		return query;
	}

	/**
	 * Ends at STATSTIME, without STATS_FORMAT or HIDDEN.
	 */
	public static String getSysColumnsV7Str(String creator, String name)
	{
		String query = "SELECT NAME, COLNO, COLTYPE, COLCARD, HIGH2KEY, LOW2KEY,"
		        + "HEX(HIGH2KEY) as HIGH2KEYHEX, HEX(LOW2KEY) as LOW2KEYHEX, COLCARDF, STATSTIME"
		        + " FROM SYSIBM.SYSCOLUMNS " + "WHERE TBCREATOR = '" + creator + "' "
		        + "AND TBNAME = '" + name + "' " + "ORDER BY COLNO;";

		return query;
	}

	/**
	 * Joins partition-level column statistics (S1) to SYSCOLUMNS (S2) on owner, table and column
	 * name to pick up COLNO and COLTYPE. Rows come out grouped by partition, then column number.
	 * S1.NAME is selected both as the seventh column and as the last one, and STATS_FORMAT sits
	 * just before that last NAME.
	 */
	public static String getSysColStatsV8Str(String creator, String name)
	{
		String query = "SELECT S1.HIGHKEY, S1.HIGH2KEY, S1.LOWKEY, S1.LOW2KEY, S1.COLCARD,"
		        + "S1.PARTITION, S1.NAME, S2.COLNO, S2.COLTYPE,"
		        + "HEX(S1.HIGHKEY) as HIGHKEYHEX, HEX(S1.HIGH2KEY) as HIGH2KEYHEX,"
		        + "HEX(S1.LOWKEY) as LOWKEYHEX, HEX(S1.LOW2KEY) as LOW2KEYHEX,"
		        + "S1.STATSTIME, S1.IBMREQD, S1.COLCARDDATA,"
		        + "S1.STATS_FORMAT ,S1.NAME "
		        + "FROM SYSIBM.SYSCOLSTATS S1, SYSIBM.SYSCOLUMNS S2 " + "WHERE S1.TBOWNER = '"
		        + creator + "' " + "AND S1.TBNAME  = '" + name + "' "
		        + "AND S1.TBOWNER = S2.TBCREATOR " + "AND S1.TBNAME  = S2.TBNAME "
		        + "AND S1.NAME    = S2.NAME " + "ORDER BY S1.PARTITION, S2.COLNO, S1.NAME;";
		return query;
	}

	/**
	 * Identical to the V8 variant except that STATS_FORMAT is absent, so the trailing S1.NAME
	 * follows COLCARDDATA directly.
	 */
	public static String getSysColStatsV7Str(String creator, String name)
	{
		String query = "SELECT S1.HIGHKEY, S1.HIGH2KEY, S1.LOWKEY, S1.LOW2KEY, S1.COLCARD,"
		        + "S1.PARTITION, S1.NAME, S2.COLNO, S2.COLTYPE,"
		        + "HEX(S1.HIGHKEY) as HIGHKEYHEX, HEX(S1.HIGH2KEY) as HIGH2KEYHEX,"
		        + "HEX(S1.LOWKEY) as LOWKEYHEX, HEX(S1.LOW2KEY) as LOW2KEYHEX,"
		        + "S1.STATSTIME, S1.IBMREQD, S1.COLCARDDATA,"
		        + "S1.NAME "
		        + "FROM SYSIBM.SYSCOLSTATS S1, SYSIBM.SYSCOLUMNS S2 " + "WHERE S1.TBOWNER = '"
		        + creator + "' " + "AND S1.TBNAME  = '" + name + "' "
		        + "AND S1.TBOWNER = S2.TBCREATOR " + "AND S1.TBNAME  = S2.TBNAME "
		        + "AND S1.NAME    = S2.NAME " + "ORDER BY S1.PARTITION, S2.COLNO, S1.NAME;";
		return query;
	}

	/**
	 * Returns distribution statistics for one table's columns. Instead of joining on owner and
	 * table, the SYSCOLUMNS side is filtered by the same creator and name literals, so both tables
	 * are narrowed before matching on column NAME. Within each column, the most frequent values
	 * come first. COLGROUPCOLNO and COLVALUE are each returned raw and in HEX form.
	 */
	public static String getSysColDistStr(String creator, String name)
	{
		String query = "SELECT S1.FREQUENCY, S1.STATSTIME, S1.IBMREQD, S1.NAME, "
		        + "S1.COLVALUE, S2.COLNO, S1.TYPE, S1.CARDF, HEX(S1.COLGROUPCOLNO) as COLGROUPCOLNOHEX,"
		        + "S1.COLGROUPCOLNO, S1.NUMCOLUMNS, S1.FREQUENCYF, HEX(S1.COLVALUE) as COLVALUEHEX"
		        + " FROM SYSIBM.SYSCOLDIST S1, SYSIBM.SYSCOLUMNS S2 " + "WHERE S1.TBOWNER = '"
		        + creator + "' " + "AND S1.TBNAME  = '" + name + "' "
		        + "AND S2.TBCREATOR = '" + creator + "' " + "AND S2.TBNAME  = '" + name + "' "
		        + "AND S1.NAME    = S2.NAME "
		        + "ORDER BY S2.COLNO, S1.FREQUENCY DESC, S1.COLVALUE;";

		return query;

	}

	/**
	 * Same as getSysColDistStr, with QUANTILENO and hex forms of LOWVALUE and HIGHVALUE appended
	 * after COLVALUEHEX, so all earlier columns keep their positions.
	 */
	public static String getV9SysColDistStr(String creator, String name)
	{
		String query = "SELECT S1.FREQUENCY, S1.STATSTIME, S1.IBMREQD, S1.NAME, "
		        + "S1.COLVALUE, S2.COLNO, S1.TYPE, S1.CARDF, HEX(S1.COLGROUPCOLNO) as COLGROUPCOLNOHEX,"
		        + "S1.COLGROUPCOLNO, S1.NUMCOLUMNS, S1.FREQUENCYF, HEX(S1.COLVALUE) as COLVALUEHEX, "
		        + "S1.QUANTILENO, HEX(LOWVALUE) as LOWVALUEHEX, HEX(HIGHVALUE) as HIGHVALUEHEX"
		        + " FROM SYSIBM.SYSCOLDIST S1, SYSIBM.SYSCOLUMNS S2 " + "WHERE S1.TBOWNER = '"
		        + creator + "' " + "AND S1.TBNAME  = '" + name + "' "
		        + "AND S2.TBCREATOR = '" + creator + "' " + "AND S2.TBNAME  = '" + name + "' "
		        + "AND S1.NAME    = S2.NAME "
		        + "ORDER BY S2.COLNO, S1.FREQUENCY DESC, S1.COLVALUE;";

		return query;
	}

	/**
	 * Produces exactly the same text as getSysDatabaseV8Str.
	 */
	public static String getSysDatabaseV9Str(String dbname)
	{
		String query = "SELECT S1.BPOOL, S1.STGROUP, S1.ROSHARE,"
		        + "S1.TYPE, S1.ENCODING_SCHEME, S1.GROUP_MEMBER, S1.INDEXBP"
		        + " FROM SYSIBM.SYSDATABASE S1 " + "WHERE S1.NAME = '" + dbname + "'";

		return query;
	}
	public static String getSysDatabaseV8Str(String dbname)
	{
		String query = "SELECT S1.BPOOL, S1.STGROUP, S1.ROSHARE,"
		        + "S1.TYPE, S1.ENCODING_SCHEME, S1.GROUP_MEMBER, S1.INDEXBP"
		        + " FROM SYSIBM.SYSDATABASE S1 " + "WHERE S1.NAME = '" + dbname + "'";

		return query;
	}
	/**
	 * Compared with the V8 and V9 variants, this one lacks INDEXBP.
	 */
	public static String getSysDatabaseV5Str(String dbname)
	{
		String query = "SELECT S1.BPOOL, S1.STGROUP, S1.ROSHARE,"
		        + "S1.TYPE, S1.ENCODING_SCHEME, S1.GROUP_MEMBER"
		        + " FROM SYSIBM.SYSDATABASE S1 " + "WHERE S1.NAME = '" + dbname + "'";

		return query;
	}

	/**
	 * Returns one row per partition of the table space. SYSTABLESPACE (S1) gives space-wide
	 * settings, SYSTABLEPART (S2) gives per-partition storage and free space, and SYSDATABASE (S3)
	 * gives the database TYPE. S1.TYPE is aliased TSTYPE so it stays distinct from S3.TYPE.
	 * Compared with V8, this version adds MAXPARTITIONS after ENCODING_SCHEME.
	 */
	public static String getSysTSV9Str(String name, String dbname)
	{
		String query = "SELECT S1.SEGSIZE, S1.PARTITIONS, S2.VCATNAME, S2.STORNAME,"
		        + "S2.PQTY, S2.SQTY, S1.ERASERULE, S2.COMPRESS,"
		        + "S2.GBPCACHE, S1.LOCKMAX, S1.BPOOL, S1.LOCKRULE,"
		        + "S1.CLOSERULE, S2.PARTITION, S2.FREEPAGE, S2.PCTFREE," + "S1.TYPE as TSTYPE, "
		        + "S1.MAXROWS, S1.LOCKPART, S1.ENCODING_SCHEME," + "S1.MAXPARTITIONS,"
		        + "S1.LOG, S2.TRACKMOD, S3.TYPE, S1.DSSIZE"
		        + " FROM SYSIBM.SYSTABLESPACE S1, SYSIBM.SYSTABLEPART S2,"
		        + "SYSIBM.SYSDATABASE   S3 " + "WHERE S1.NAME  = '" + name + "' "
		        + "AND S1.DBNAME= '" + dbname + "'  " + "AND S1.DBNAME = S2.DBNAME "
		        + "AND S1.NAME   = S2.TSNAME " + "AND S3.NAME   = S2.DBNAME "
		        + "ORDER BY S2.PARTITION;";

		return query;
	}

	/**
	 * Same as V9 without MAXPARTITIONS. It still joins SYSDATABASE for S3.TYPE and reads LOG,
	 * TRACKMOD and DSSIZE.
	 */
	public static String getSysTSV8Str(String name, String dbname)
	{
		String query = "SELECT S1.SEGSIZE, S1.PARTITIONS, S2.VCATNAME, S2.STORNAME,"
		        + "S2.PQTY, S2.SQTY, S1.ERASERULE, S2.COMPRESS,"
		        + "S2.GBPCACHE, S1.LOCKMAX, S1.BPOOL, S1.LOCKRULE,"
		        + "S1.CLOSERULE, S2.PARTITION, S2.FREEPAGE, S2.PCTFREE," + "S1.TYPE as TSTYPE, "
		        + "S1.MAXROWS, S1.LOCKPART, S1.ENCODING_SCHEME,"
		        + "S1.LOG, S2.TRACKMOD, S3.TYPE, S1.DSSIZE"
		        + " FROM SYSIBM.SYSTABLESPACE S1, SYSIBM.SYSTABLEPART S2,"
		        + "SYSIBM.SYSDATABASE   S3 " + "WHERE S1.NAME  = '" + name + "' "
		        + "AND S1.DBNAME= '" + dbname + "'  " + "AND S1.DBNAME = S2.DBNAME "
		        + "AND S1.NAME   = S2.TSNAME " + "AND S3.NAME   = S2.DBNAME "
		        + "ORDER BY S2.PARTITION;";

		return query;
	}

	/**
	 * Uses no SYSDATABASE join and stops at ENCODING_SCHEME. Only SYSTABLESPACE and SYSTABLEPART
	 * are joined, per partition.
	 */
	public static String getSysTSV5Str(String name, String dbname)
	{
		String query = "SELECT S1.SEGSIZE, S1.PARTITIONS, S2.VCATNAME, S2.STORNAME,"
		        + "S2.PQTY, S2.SQTY, S1.ERASERULE, S2.COMPRESS,"
		        + "S2.GBPCACHE, S1.LOCKMAX, S1.BPOOL, S1.LOCKRULE,"
		        + "S1.CLOSERULE, S2.PARTITION, S2.FREEPAGE, S2.PCTFREE," + "S1.TYPE as TSTYPE, "
		        + "S1.MAXROWS, S1.LOCKPART, S1.ENCODING_SCHEME"
		        + " FROM SYSIBM.SYSTABLESPACE S1, SYSIBM.SYSTABLEPART S2 " + "WHERE S1.NAME  = '"
		        + name + "' " + "AND S1.DBNAME= '" + dbname + "' " + "AND S1.DBNAME = S2.DBNAME "
		        + "AND S1.NAME   = S2.TSNAME " + "ORDER BY S2.PARTITION;";

		return query;
	}

    /**
     * Left-joins the table's columns (ColTab) to any sequence that SYSSEQUENCESDEP records for the
     * same creator, table and column (SeqTab). Columns with no sequence still appear, with nulls
     * in the SeqTab columns. Select * returns the ColTab columns first, then the SeqTab columns,
     * ordered by COLNO. A column matched by several sequence rows would appear once per match.
     */
    public static String getColV9Str(String creator, String name)
    {

        String query = "Select * From (SELECT TBCREATOR,TBNAME, NAME, COLNO, COLTYPE, LENGTH, SCALE, NULLS, DEFAULT,"
                + "FOREIGNKEY, FLDPROC, DEFAULTVALUE, TYPESCHEMA, TYPENAME,HIDDEN,LENGTH2"
                + " FROM SYSIBM.SYSCOLUMNS WHERE TBCREATOR = '"
                + creator + "' " + "AND TBNAME = '" + name + "' " + ") AS ColTab "
                + "Left outer Join"
                + "("
                + "Select A.SEQTYPE,A.MINVALUE,A.START,A.INCREMENT,A.MAXVALUE,A.CYCLE,A.CACHE, A.ORDER,B.DCREATOR,B.DNAME,B.DCOLNAME "
                + "From SYSIBM.SYSSEQUENCES A, SYSIBM.SYSSEQUENCESDEP B "
                + "Where  A.SEQUENCEID=B.BSEQUENCEID "
                + ") AS SeqTab "
                + "ON (ColTab.TBCREATOR=SeqTab.DCREATOR AND ColTab.TBNAME=SeqTab.DNAME AND ColTab.NAME=SeqTab.DCOLNAME) "
                + "ORDER BY COLNO;";
        
        return query;
    }
    
    /**
     * Reads the field procedure entry for a single column of one table from SYSFIELDS. The string
     * has no trailing semicolon.
     */
    public static String getFieldProcV8Str(String creator, String name, String colName)
    {
    	String query = "Select FLDPROC From SYSIBM.SYSFIELDS where TBCREATOR='" +creator +"' and TBNAME='" +name +"' and NAME='" +colName +"'";
    	return query;
    }
    
	/**
	 * Identical to getColV9Str except that HIDDEN is not selected, so every later column sits one
	 * position earlier.
	 */
	public static String getColV8Str(String creator, String name)
	{

	    String query = "Select * From (SELECT TBCREATOR,TBNAME, NAME, COLNO, COLTYPE, LENGTH, SCALE, NULLS, DEFAULT,"
	            + "FOREIGNKEY, FLDPROC, DEFAULTVALUE, TYPESCHEMA, TYPENAME,LENGTH2"
	            + " FROM SYSIBM.SYSCOLUMNS WHERE TBCREATOR = '"
	            + creator + "' " + "AND TBNAME = '" + name + "' " + ") AS ColTab "
	            + "Left outer Join"
	            + "("
	            + "Select A.SEQTYPE,A.MINVALUE,A.START,A.INCREMENT,A.MAXVALUE,A.CYCLE,A.CACHE, A.ORDER,B.DCREATOR,B.DNAME,B.DCOLNAME "
	            + "From SYSIBM.SYSSEQUENCES A, SYSIBM.SYSSEQUENCESDEP B "
	            + "Where  A.SEQUENCEID=B.BSEQUENCEID "
	            + ") AS SeqTab "
	            + "ON (ColTab.TBCREATOR=SeqTab.DCREATOR AND ColTab.TBNAME=SeqTab.DNAME AND ColTab.NAME=SeqTab.DCOLNAME) "
	            + "ORDER BY COLNO;";
	    
	    return query;
	}

	/**
	 * Returns a plain column list with no sequence join and no TYPESCHEMA, TYPENAME or LENGTH2.
	 * TBCREATOR and TBNAME are not returned either, unlike in the V8 and V9 variants.
	 */
	public static String getColV5Str(String creator, String name)
	{
		String query = "SELECT NAME, COLNO, COLTYPE, LENGTH, SCALE, NULLS, DEFAULT,"
		        + "FOREIGNKEY, FLDPROC, DEFAULTVALUE" + " FROM SYSIBM.SYSCOLUMNS "
		        + "WHERE TBCREATOR = '" + creator + "' " + "AND TBNAME = '" + name + "' "
		        + "ORDER BY COLNO;";

		return query;
	}

	/**
	 * Joins SYSINDEXES to SYSKEYS on index creator and name and keeps indexes with UNIQUERULE 'P'.
	 * The result has one row per key column, with COLSEQ giving its place in the key and COLCOUNT
	 * repeated on every row. A table with no such index yields no rows.
	 */
	public static String getPrimaryKey(String creator, String name)
	{
		String query = "SELECT  B.COLSEQ, B.COLNAME, A.COLCOUNT"
		        + " FROM SYSIBM.SYSINDEXES A, SYSIBM.SYSKEYS B WHERE A.TBCREATOR = '" + creator
		        + "' AND A.TBNAME = '" + name + "' AND A.NAME      = B.IXNAME "
		        + "AND A.CREATOR   = B.IXCREATOR  AND A.UNIQUERULE = 'P' "
		        + "ORDER BY  B.COLSEQ, B.COLNAME;";

		return query;
	}

	/**
	 * Same as getPrimaryKey but filters UNIQUERULE 'C'. The index name is neither selected nor
	 * sorted on, so rows from several matching indexes are ordered together by COLSEQ and COLNAME.
	 */
	public static String getUniqueKey(String creator, String name)
	{
		String query = "SELECT  B.COLSEQ, B.COLNAME, A.COLCOUNT"
		        + " FROM SYSIBM.SYSINDEXES A, SYSIBM.SYSKEYS B WHERE A.TBCREATOR = '" + creator
		        + "' AND A.TBNAME = '" + name + "' AND A.NAME      = B.IXNAME "
		        + "AND A.CREATOR   = B.IXCREATOR  AND A.UNIQUERULE = 'C' "
		        + "ORDER BY  B.COLSEQ, B.COLNAME;";

		return query;
	}

	/**
	 * Returns the name and condition text of each check constraint on the table, with no ORDER BY.
	 */
	public static String getCheckConstraintStr(String creator, String name)
	{
		String query = "SELECT CHECKNAME, CHECKCONDITION FROM SYSIBM.SYSCHECKS WHERE TBOWNER = '"
		        + creator + "' AND TBNAME = '" + name + "';";

		return query;
	}

	/**
	 * Keeps only tables with PARTKEYCOLNUM > 0 and columns with PARTKEY_COLSEQ > 0, sorted by that
	 * sequence. SYSTABLEPART is limited to rows with PARTITION = 1 and an IXNAME of one blank,
	 * which keeps each key column from being repeated once per partition.
	 */
	public static String getTablePartitionColV8Str(String creator, String name)
	{
		String query = "SELECT B.COLTYPE ,  B.NAME, B.PARTKEY_COLSEQ, B.PARTKEY_ORDERING,"
		        + "A.PARTKEYCOLNUM FROM "
		        + "SYSIBM.SYSTABLES  A,SYSIBM.SYSCOLUMNS B,SYSIBM.SYSTABLEPART C "
		        + " WHERE A.CREATOR = '" + creator + "' AND A.NAME = '" + name + "' "
		        + "AND A.CREATOR = B.TBCREATOR  AND A.NAME    = B.TBNAME "
		        + " AND A.PARTKEYCOLNUM > 0 AND B.PARTKEY_COLSEQ > 0 "
		        + " AND A.TSNAME = C.TSNAME AND A.DBNAME = C.DBNAME "
		        + " AND C.PARTITION = 1 " + "AND C.IXNAME = ' '  ORDER BY B.PARTKEY_COLSEQ;";

		return query;
	}

	/**
	 * Lists each logical partition's LIMITKEY for a table with a partitioning key, in LOGICAL_PART
	 * order. It keeps only SYSTABLEPART rows with a positive LOGICAL_PART and an IXNAME of one
	 * blank.
	 */
	public static String getTablePartitionV8Str(String creator, String name)
	{
		String query = "SELECT  B.PARTITION,B.LOGICAL_PART, B.LIMITKEY  "
		        + "FROM SYSIBM.SYSTABLES A," + "SYSIBM.SYSTABLEPART B "
		        + "WHERE A.NAME = '" + name + "' AND A.CREATOR = '" + creator + "'"
		        + " AND A.TSNAME  = B.TSNAME AND A.DBNAME  = B.DBNAME"
		        + " AND A.PARTKEYCOLNUM > 0 AND B.LOGICAL_PART > 0 "
		        + " AND B.IXNAME = ' '  ORDER BY B.LOGICAL_PART;";

		return query;
	}

	/**
	 * Returns one row per column of each foreign key on the table, joining SYSRELS to
	 * SYSFOREIGNKEYS on relationship name, creator and table. Sorting by RELNAME and then COLSEQ
	 * keeps each key's columns together and in order. ENFORCED is appended as the last column.
	 */
	public static String getForeignKeyV8Str(String creator, String name)
	{
		String query = "SELECT A.DELETERULE, A.RELNAME, A.COLCOUNT, B.COLSEQ, B.COLNAME,"
		        + "A.REFTBCREATOR, A.REFTBNAME, A.ENFORCED "
		        + "FROM SYSIBM.SYSRELS A, SYSIBM.SYSFOREIGNKEYS B "
		        + "WHERE A.CREATOR = '" + creator + "' AND A.TBNAME = '" + name + "' "
		        + "AND A.RELNAME = B.RELNAME "
		        + " AND A.CREATOR = B.CREATOR AND A.TBNAME  = B.TBNAME "
		        + "ORDER BY A.RELNAME, A.DELETERULE, "
		        + "A.COLCOUNT, B.COLSEQ, B.COLNAME;";

		return query;
	}

	/**
	 * Same join and sort as the V8 variant, but without ENFORCED.
	 */
	public static String getForeignKeyV7Str(String creator, String name)
	{
		String query = "SELECT A.DELETERULE, A.RELNAME, A.COLCOUNT, B.COLSEQ, B.COLNAME,"
		        + "A.REFTBCREATOR, A.REFTBNAME "
		        + "FROM SYSIBM.SYSRELS A, SYSIBM.SYSFOREIGNKEYS B "
		        + "WHERE A.CREATOR = '" + creator + "' AND A.TBNAME = '" + name + "' "
		        + "AND A.RELNAME = B.RELNAME "
		        + "AND A.CREATOR = B.CREATOR AND A.TBNAME  = B.TBNAME "
		        + "ORDER BY A.RELNAME, A.DELETERULE, A.COLCOUNT, B.COLSEQ, B.COLNAME;";

		return query;
	}
	
	/**
	 * Goes from an auxiliary table back to its base table, which is the reverse of getAuxTableStr.
	 * It also returns the PARTITION and COLNAME stored with that link.
	 */
	public static String getTableNameByAuxStr(String auxTbCreator, String auxTbName) {
		String query = "SELECT TBOWNER , TBNAME,PARTITION, COLNAME FROM SYSIBM.SYSAUXRELS "
			+" WHERE  AUXTBOWNER   ='" + auxTbCreator + "' AND AUXTBNAME ='" + auxTbName + "'";
		return query;
	}

	/**
	 * Builds a nested query. The inner TABLE(...) S joins SYSINDEXES, SYSKEYS and SYSCOLUMNS and
	 * adds COMPRESS, IX_EXTENSION_TYPE, KEYTARGET_COUNT and ENVID. The outer query left-joins
	 * SYSKEYTARGETS where key sequence equals COLSEQ, adding TYPENAME, LENGTH, KEYSEQ and
	 * DERIVED_FROM, which stay null when no key target matches. The outer list omits the inner
	 * COLTYPE, LENGTH, SCALE and NULLS, and the outer ORDER BY (creator, name, COLSEQ, without
	 * OBID) sets the final order.
	 */
	public static String getCreateIndexV9Str(String creator, String name)
	{
		String query = "SELECT S.CREATOR, S.NAME, S.UNIQUERULE, S.INDEXTYPE, S.COLCOUNT,"
				+ "S.COMPRESS,S.IX_EXTENSION_TYPE, S.KEYTARGET_COUNT,"
		        + "S.ERASERULE, S.CLOSERULE, S.COLNAME, S.ORDERING, S.COLSEQ,"
				+ "S.CLUSTERING, S.PGSIZE, S.BPOOL, S.PIECESIZE, S.COPY, S.PADDED,"
				+ "S.ENVID,LI611.TYPENAME, LI611.LENGTH,LI611.KEYSEQ,LI611.DERIVED_FROM FROM "
		        +"TABLE(  SELECT A.CREATOR, A.NAME, A.UNIQUERULE, A.INDEXTYPE, A.COLCOUNT, A.COMPRESS,"
		        +"A.IX_EXTENSION_TYPE,A.KEYTARGET_COUNT,"
		        +"A.ERASERULE, A.CLOSERULE, B.COLNAME, B.ORDERING, B.COLSEQ,"
		        +"C.COLTYPE, C.LENGTH, C.SCALE, C.NULLS,"
		        +"A.CLUSTERING, A.PGSIZE, A.BPOOL, A.PIECESIZE, A.COPY,"
		        +"A.PADDED,A.ENVID FROM SYSIBM.SYSINDEXES A, SYSIBM.SYSKEYS B, "
		        +"SYSIBM.SYSCOLUMNS C  "
		        +"WHERE A.TBCREATOR = '"
				+ creator + "' "
				+ "AND A.TBNAME = '"
				+ name
				+ "' "
				+ "AND A.CREATOR = B.IXCREATOR "
		        +" AND A.NAME = B.IXNAME AND A.TBCREATOR = C.TBCREATOR "
				+ "AND A.TBNAME = C.TBNAME AND B.COLNAME = C.NAME "
		        +" ORDER BY A.OBID, A.CREATOR, A.NAME, B.COLSEQ ) AS S "
				+"LEFT OUTER JOIN SYSIBM.SYSKEYTARGETS LI611 "
		+ "ON (S.CREATOR=LI611.IXSCHEMA AND S.NAME=LI611.IXNAME AND S.COLSEQ=LI611.KEYSEQ) ORDER BY S.CREATOR, S.NAME,S.COLSEQ";
		

		return query;
	}

	/**
	 * Returns one row per index key column. Key entries are matched to SYSCOLUMNS by column name,
	 * so only entries whose COLNAME names a column of the table appear. Indexes come in OBID order
	 * and their columns by COLSEQ. PADDED is the addition over V6.
	 */
	public static String getCreateIndexV8Str(String creator, String name)
	{
		String query = " SELECT A.CREATOR, A.NAME, A.UNIQUERULE, A.INDEXTYPE, A.COLCOUNT,"
		        + "A.ERASERULE, A.CLOSERULE, B.COLNAME, B.ORDERING, B.COLSEQ,"
		        + "C.COLTYPE, C.LENGTH, C.SCALE, C.NULLS,"
		        + "A.CLUSTERING, A.PGSIZE, A.BPOOL, A.PIECESIZE, A.COPY,A.PADDED "
		        + " FROM SYSIBM.SYSINDEXES A, SYSIBM.SYSKEYS B, SYSIBM.SYSCOLUMNS C  "
		        + "WHERE A.TBCREATOR = '"
		        + creator + "' " + "AND A.TBNAME = '" + name + "' "
		        + "AND A.CREATOR = B.IXCREATOR " + " AND A.NAME = B.IXNAME "
		        + "AND A.TBCREATOR = C.TBCREATOR " + "AND A.TBNAME = C.TBNAME "
		        + "AND B.COLNAME = C.NAME " + " ORDER BY A.OBID, A.CREATOR, A.NAME, B.COLSEQ;";

		return query;
	}

	/**
	 * Sorts by index creator and name only, without OBID, so indexes may come out in a different
	 * order than in the later variants. COPY and PADDED are not selected.
	 */
	public static String getCreateIndexV5Str(String creator, String name)
	{
		String query = " SELECT A.CREATOR, A.NAME, A.UNIQUERULE, A.INDEXTYPE, A.COLCOUNT,"
		        + "A.ERASERULE, A.CLOSERULE, B.COLNAME, B.ORDERING, B.COLSEQ,"
		        + "C.COLTYPE, C.LENGTH, C.SCALE, C.NULLS,"
		        + "A.CLUSTERING, A.PGSIZE, A.BPOOL, A.PIECESIZE "
		        + "FROM SYSIBM.SYSINDEXES A, SYSIBM.SYSKEYS B, "
		        + "SYSIBM.SYSCOLUMNS C WHERE A.TBCREATOR = '" + creator + "' "
		        + "AND A.TBNAME = '" + name + "' " + "AND A.CREATOR = B.IXCREATOR "
		        + "AND A.NAME = B.IXNAME  AND A.TBCREATOR = C.TBCREATOR  "
		        + "AND A.TBNAME = C.TBNAME  AND B.COLNAME = C.NAME "
		        + "ORDER BY              A.CREATOR, A.NAME, B.COLSEQ;";

		return query;
	}

	/**
	 * Adds COPY to the V5 list and puts OBID first in the sort.
	 */
	public static String getCreateIndexV6Str(String creator, String name)
	{
		String query = " SELECT A.CREATOR, A.NAME, A.UNIQUERULE, A.INDEXTYPE, A.COLCOUNT,"
		        + "A.ERASERULE, A.CLOSERULE, B.COLNAME, B.ORDERING, B.COLSEQ,"
		        + "C.COLTYPE, C.LENGTH, C.SCALE, C.NULLS,"
		        + "A.CLUSTERING, A.PGSIZE, A.BPOOL, A.PIECESIZE, A.COPY "
		        + " FROM SYSIBM.SYSINDEXES A, SYSIBM.SYSKEYS B, SYSIBM.SYSCOLUMNS C "
		        + "WHERE A.TBCREATOR = '" + creator + "' "
		        + "AND A.TBNAME = '" + name + "' " + "AND A.CREATOR = B.IXCREATOR "
		        + "AND A.NAME = B.IXNAME  AND A.TBCREATOR = C.TBCREATOR  "
		        + "AND A.TBNAME = C.TBNAME  AND B.COLNAME = C.NAME "
		        + "ORDER BY A.OBID, A.CREATOR, A.NAME, B.COLSEQ;";

		return query;
	}

	/**
	 * Walks index part to index, to table, to the table space parts, and picks the SYSTABLEPART
	 * row whose IXCREATOR, IXNAME and PARTITION match the index part. This pairs each index
	 * partition's storage settings with its LIMITKEY. PARTITION <> 0 drops the partition 0 rows
	 * that getNonPartIndexStr reads.
	 */
	public static String getIndexPartStr(String creator, String name)
	{
		String query = "SELECT A.PARTITION, A.PQTY, A.SQTY, A.STORTYPE, A.STORNAME,"
		        + "A.VCATNAME, B.LIMITKEY, A.FREEPAGE, A.PCTFREE, A.GBPCACHE "
		        + "FROM SYSIBM.SYSINDEXPART A, SYSIBM.SYSTABLEPART B, "
		        + "SYSIBM.SYSINDEXES I, SYSIBM.SYSTABLES T "
		        + "WHERE A.IXCREATOR = '" + creator + "' " + "AND A.IXNAME = '" + name
		        + "' " + "AND A.IXCREATOR = I.CREATOR " + "AND A.IXNAME = I.NAME "
		        + "AND I.TBCREATOR = T.CREATOR " + "AND I.TBNAME = T.NAME "
		        + "AND T.DBNAME = B.DBNAME " + "AND T.TSNAME = B.TSNAME "
		        + "AND A.IXCREATOR = B.IXCREATOR " + "AND A.IXNAME = B.IXNAME "
		        + "AND A.PARTITION = B.PARTITION " + "AND A.PARTITION <> 0 "
		        + "ORDER BY A.PARTITION; ";
		return query;
	}

	/**
	 * Uses the same storage columns as getNonPartIndexStr, but without PARTITION in the select and
	 * without any partition filter. Every SYSINDEXPART row of the index is therefore returned, in
	 * no set order.
	 */
	public static String getIndexOtherClauseStr(String creator, String name)
	{
		String query = "SELECT A.PQTY, A.SQTY,A.STORTYPE, A.STORNAME,A.VCATNAME, A.LIMITKEY, A.FREEPAGE,"
		        + "A.PCTFREE, A.GBPCACHE "
		        + "FROM SYSIBM.SYSINDEXPART A " + "WHERE A.IXCREATOR = '" + creator
		        + "' " + "AND A.IXNAME = '" + name + "' ";

		return query;
	}

	/**
	 * Keeps only the PARTITION = 0 row of the index.
	 */
	public static String getNonPartIndexStr(String creator, String name)
	{
		String query = "SELECT A.PARTITION, A.PQTY, A.SQTY,A.STORTYPE, A.STORNAME,A.VCATNAME, A.LIMITKEY, A.FREEPAGE,"
		        + "A.PCTFREE, A.GBPCACHE "
		        + "FROM SYSIBM.SYSINDEXPART A " + "WHERE A.IXCREATOR = '" + creator
		        + "' " + "AND A.IXNAME = '" + name + "' " + "AND A.PARTITION = 0;";

		return query;
	}

	/**
	 * Same as getNonPartIndexStr but keeps only the PARTITION = 1 row.
	 */
	public static String getDPSIndexStr(String creator, String name)
	{
		String query = "SELECT A.PARTITION, A.PQTY, A.SQTY,A.STORTYPE, A.STORNAME,A.VCATNAME, A.LIMITKEY, A.FREEPAGE,"
		        + "A.PCTFREE, A.GBPCACHE "
		        + "FROM SYSIBM.SYSINDEXPART A " + "WHERE A.IXCREATOR = '" + creator
		        + "' " + "AND A.IXNAME = '" + name + "' " + "AND A.PARTITION = 1;";

		return query;
	}

	/**
	 * Returns the view's TEXT rows sorted by SEQNO, so appending TEXT values in row order gives
	 * the view's text in sequence.
	 */
	public static String getViewStrForViewDDL(String creator, String name)
	{
		String query = "SELECT   SEQNO,  TEXT " + "FROM SYSIBM.SYSVIEWS "
		        + "WHERE  CREATOR ='" + creator + "' " + "AND NAME ='" + name + "' "
		        + "ORDER BY  SEQNO;";

		return query;
	}

	/**
	 * Returns one row per volume of the storage group, pairing VCATNAME with VOLID. Because of the
	 * inner join, a storage group with no SYSVOLUMES rows yields nothing.
	 */
	public static String getStogroupDDLStr(String name)
	{
		String query = "SELECT VCATNAME , VOLID "
		        + "FROM SYSIBM.SYSSTOGROUP A , SYSIBM.SYSVOLUMES B "
		        + "WHERE A.NAME = B.SGNAME  AND A.NAME ='" + name + "'";

		return query;
	}
	
	/**
	 * Reverse of getViewDepStr: matches the base side (BCREATOR, BNAME) and lists the dependent
	 * objects with their DTYPE.
	 */
	public static String importMqtStr(String creator, String name)
	{
		String query = "SELECT DCREATOR, DNAME, DTYPE FROM SYSIBM.SYSVIEWDEP "
				+ "WHERE BCREATOR = '" + creator + "' "
				+ "AND BNAME = '" + name + "' "
				+ "ORDER BY DCREATOR, DNAME, DTYPE;";

		return query;
	}

	/**
	 * whereClause goes verbatim between the FROM and the ORDER BY, so it must carry its own WHERE
	 * keyword. An empty clause selects every row of SYSDATATYPES.
	 */
	public static String getUdtDdlQuery(String whereClause)
	{
		String query = " SELECT SCHEMA, NAME,SOURCESCHEMA, SOURCETYPE, LENGTH, SCALE, SUBTYPE," 
			+ "ENCODING_SCHEME  FROM SYSIBM.SYSDATATYPES "
			+ whereClause + " ORDER BY NAME ";
		return query;
	}

	/**
	 * Returns key-target statistics for every index on one table, matched on index schema and
	 * name. HIGH2KEY and LOW2KEY are returned only in HEX form, and there is no ORDER BY.
	 */
	public static String getSysKeyTargetsStr(String creator, String name)
	{
		String query = "SELECT B.IXNAME,B.IXSCHEMA, B.STATSTIME, B.CARDF,HEX(B.HIGH2KEY) as HIGH2KEYHEX,"
		        + "HEX(B.LOW2KEY) as LOW2KEYHEX,B.KEYSEQ,B.STATS_FORMAT "
		        + "FROM SYSIBM.SYSINDEXES A,SYSIBM.SYSKEYTARGETS B "
		        + "WHERE A.TBCREATOR='" + creator + "' "
		        + "AND A.TBNAME='" + name + "' "
		        + "AND A.CREATOR=B.IXSCHEMA "
		        + "AND A.NAME=B.IXNAME;";
		return query;
	}
	
	/**
	 * Returns per-key-target distribution statistics for all indexes of the table. KEYVALUE,
	 * KEYGROUPKEYNO, LOWVALUE and HIGHVALUE come back only as HEX strings.
	 */
	public static String getSysKeyTgtDistStr(String creator, String name)
	{
		String query = "SELECT B.STATSTIME,B.IBMREQD, B.IXSCHEMA,B.IXNAME,B.KEYSEQ,"
		        + "HEX(B.KEYVALUE) as KEYVALUEHEX,B.TYPE,B.CARDF, "
		        + "HEX(B.KEYGROUPKEYNO) as KEYGROUPKEYNOHEX,B.NUMKEYS,"
		        + "B.FREQUENCYF,B.QUANTILENO,HEX(B.LOWVALUE) as LOWVALUEHEX,"
		        + "HEX(B.HIGHVALUE) as HIGHVALUEHEX "
		        + "FROM SYSIBM.SYSINDEXES A,SYSIBM.SYSKEYTGTDIST B "
		        + "WHERE A.TBCREATOR='" + creator + "' "
		        + "AND A.TBNAME='" + name + "' "
		        + "AND A.CREATOR=B.IXSCHEMA "
		        + "AND A.NAME=B.IXNAME;";
		return query;
	}

	/**
	 * Lists only the creator and name of each index on the table and reads nothing from
	 * SYSKEYTGTDIST.
	 */
	public static String getDelSysKeyTgtDistStr(String creator, String name)
	{
		String query = "SELECT A.CREATOR,A.NAME " 
		        + "FROM SYSIBM.SYSINDEXES A WHERE A.TBCREATOR='" 
		        + creator + "' " 
		        + "AND A.TBNAME='" + name + "' ;";
		return query;
	}

	/**
	 * Self-joins SYSTABLES. T2 is the named table and T1 is every table in the same database and
	 * table space, except those with TYPE 'C'. The named table matches its own join, so it is
	 * returned as well unless its own TYPE is 'C'.
	 */
	public static String getCloneTableV9Str(String creator, String name)
	{
		// The tab before T1.TSNAME supplies the only whitespace after the preceding AND.
		String query = "SELECT T1.CREATOR, T1.NAME FROM SYSIBM.SYSTABLES T1, "
				+ "SYSIBM.SYSTABLES T2 WHERE T1.TYPE<>'C' AND T1.DBNAME = T2.DBNAME AND"
				+ "\tT1.TSNAME = T2.TSNAME AND T2.CREATOR='"
				+ creator + "' AND T2.NAME='" + name + "'";
		return query;
	}
	/**
	 * routineID is an int appended without quotes, so ROUTINEID is compared numerically. The
	 * TEXT_ENVID value is of the kind getSysenvInfoStr filters on as ENVID.
	 */
	public static String getSqlProcedureV9Str(int routineID)
	{
		String query = "SELECT SCHEMA, NAME, TEXT_ENVID, TEXT FROM SYSIBM.SYSROUTINES "
				+"WHERE ROUTINEID="+routineID;
		return query;
	}
	
	/**
	 * envid is a String but is appended without quotes, so it must hold numeric text. For example,
	 * "3" gives WHERE ENVID=3.
	 */
	public static String getSysenvInfoStr(String envid)
	{
		String query = "SELECT * FROM SYSIBM.SYSENVIRONMENT WHERE ENVID="+envid;
		return query;
	}

	/**
	 * Returns the key sequence and DERIVED_FROM of each key target of one index, in KEYSEQ order.
	 * The creator is matched against IXSCHEMA, the column the other SYSKEYTARGETS queries here
	 * join to SYSINDEXES.CREATOR.
	 */
	public static String getQueryToSearchSYSKEYTARGETS(String creator, String indexName)
	{
		String query = "SELECT KEYSEQ, DERIVED_FROM FROM SYSIBM.SYSKEYTARGETS "
			+ "WHERE IXSCHEMA='"+creator+"' AND IXNAME='"+indexName+"' ORDER BY KEYSEQ";
		return query;
	}
	
	/**
	 * where_clause is wrapped in parentheses so an OR inside it cannot bypass the alias filter.
	 * For example, CREATOR='X' OR NAME='Y' becomes TYPE='A' and (CREATOR='X' OR NAME='Y').
	 */
	public static String getAliasStr(String where_clause)
	{
		String query = "SELECT CREATOR, NAME,TBCREATOR,TBNAME FROM SYSIBM.SYSTABLES Where TYPE='A' and ("
	            + where_clause + ")";
	    return query;
	}
	
	/**
	 * Unlike getAliasStr, the clause follows Where directly with no parentheses and no other
	 * predicate, so it must be a complete condition on its own.
	 */
	public static String getSynonymStr(String where_clause)
	{
		String query = "SELECT CREATOR, NAME,TBCREATOR,TBNAME FROM SYSIBM.SYSSYNONYMS Where "
	            + where_clause;
	    return query;
	}
	
	/**
	 * Calls GETVARIABLE('SYSIBM.VERSION') against the one-row SYSDUMMY1 table, giving a single
	 * column named VERSION.
	 */
	public static String getV9ModeStr()
	{
		String query = "SELECT GETVARIABLE('SYSIBM.VERSION') AS VERSION FROM SYSIBM.SYSDUMMY1 ";
		return query;
	}
	
	/**
	 * PLAN_TABLE is unqualified, so the connection's current schema determines which table is
	 * read. sqlid is appended unquoted as the QUERYNO value and must be numeric text, while
	 * bindTime is quoted and compared with BIND_TIME.
	 */
	public static String get_PLAN_TABLE_Str(String sqlid, String bindTime)
	{
		String query = "SELECT * FROM PLAN_TABLE WHERE QUERYNO = " + sqlid + " AND BIND_TIME = '" + bindTime + "'"
				       +" ORDER BY TIMESTAMP, QUERYNO, QBLOCKNO, PLANNO, MIXOPSEQ;";
               
		return query;
	}

	/**
	 * Follows the get_PLAN_TABLE_Str pattern, but the time is matched against EXPLAIN_TIME. Rows
	 * are sorted by query block, plan and IMSEQNO.
	 */
	public static String get_DSN_DETCOST_TABLE_Str(String sqlid, String bindTime)
	{
		String query = "SELECT * FROM DSN_DETCOST_TABLE WHERE QUERYNO = " + sqlid + " AND EXPLAIN_TIME = '" + bindTime + "'"
		               + " ORDER BY QUERYNO, QBLOCKNO, PLANNO, IMSEQNO;";
		 
		return query;
	}

	/**
	 * Same QUERYNO and EXPLAIN_TIME filter, with predicate rows sorted by query block and then
	 * PREDNO.
	 */
	public static String get_DSN_PREDICAT_TABLE_Str(String sqlid, String bindTime)
	{
		String query = "SELECT * FROM DSN_PREDICAT_TABLE WHERE QUERYNO = " + sqlid + " AND EXPLAIN_TIME = '" + bindTime + "'"
		               + " ORDER BY QUERYNO, QBLOCKNO, PREDNO;";
     
		return query;
	}
}
