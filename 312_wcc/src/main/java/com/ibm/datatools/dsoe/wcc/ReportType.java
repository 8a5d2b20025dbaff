package com.ibm.datatools.dsoe.wcc;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * This class specifies the report type of the report condition in <code>ReportCondition</code>.  
 * The report type mainly comes from consolidated report titles, for example, DBNAME, TSNAME, STAT_EXEC, 
 * and so on.
 *   
 *
 */
public class ReportType {

	private final int reportType;

	private ReportType(int reportType) {
		this.reportType = reportType;
	}

	/**
	 * <p>
	 * Returns the integer value for <code>ReportType</code>.
	 * 
	 * @return an integer value for <code>ReportType</code>
	 * <p>
	 */

	public Integer toInt() {
		return new Integer(reportType);
	}

	/**
	 * <p>
	 * Returns the ReportType associated with the input integer value.
	 * 
	 * @param reportType an integer value for <code>ReportType</code>
	 * @return a <code>ReportType</code> associated with the input int
	 * <p>
	 */

	public final static ReportType getType(int reportType) {
		switch (reportType) {
		case 1:
			return STMT_OBJECT_DB;
		case 2:
			return STMT_OBJECT_TS;
		case 3:
			return STMT_OBJECT_TB;
		case 4:
			return STMT_OBJECT_IX;
		case 5:
			return STMT_OBJECT_TBC;
		case 11:
			return STMT_ACCESSPATH_ACCESSTYPE;
		case 12:
			return STMT_ACCESSPATH_JOIN_METHOD;
		case 13:
			return STMT_ACCESSPATH_JOIN_TYPE;
		case 14:
			return STMT_ACCESSPATH_SORT;
		case 15:
			return STMT_ACCESSPATH_PREFETCH;
		case 16:
			return STMT_ACCESSPATH_PARALLELISM;
		case 17:
			return STMT_ACCESSPATH_INDEXONLY;
		case 18:
			return STMT_ACCESSPATH_MATCHING_INDEX_SCAN;
		case 21:
			return STMT_ACCUM_EXEC;
		case 22:
			return STMT_ACCUM_CPU;
		case 23:
			return STMT_ACCUM_ELAPSE;
		case 24:
			return STMT_ACCUM_GETPAGE;
		case 25:
			return STMT_ACCUM_SYNIO;
		case 26:
			return STMT_AVG_CPU;
		case 27:
			return STMT_AVG_ELAPSE;
		case 28:
			return STMT_AVG_GETPAGE;
		case 29:
			return STMT_AVG_SYNIO;
		case 30:
			return STMT_STAT_GPAGB;
		case 31:
			return STMT_STAT_EXECB;
		default:
			return STMT_OBJECT_DB;
		}
	}

	public final String toString() {
		switch (reportType) {
		case 1:
			return "DBNAME";
		case 2:
			return "TSNAME";
		case 3:
			return "TNAME";
		case 4:
			return "ACCESSNAME";
		case 5:
			return "CREATOR";
		case 11:
			return "ACCESSTYPE";
		case 12:
			return "METHOD";
		case 13:
			return "JOIN_TYPE";
		case 14:
			return "SORT";
		case 15:
			return "PREFETCH";
		case 16:
			return "PARALLELISM_MODE";
		case 17:
			return "INDEXONLY";
		case 18:
			return "( ACCESSTYPE = \'I \' OR ACCESSTYPE = \'I1\' OR ACCESSTYPE = \'N \' OR ACCESSTYPE = \'MX\') AND MATCHCOLS ";
		case 21:
			return "STAT_EXEC";
		case 22:
			return "STAT_CPU";
		case 23:
			return "STAT_ELAP";
		case 24:
			return "STAT_GPAG";
		case 25:
			return "STAT_SUS_SYNIO";
		case 26:
			return "AVG_STAT_CPU";
		case 27:
			return "AVG_STAT_ELAP";
		case 28:
			return "AVG_STAT_GPAG";
		case 29:
			return "AVG_STAT_SUS_SYNIO";
		case 30:
			return "STAT_GPAGB";
		case 31:
			return "STAT_EXECB";
		default:
			return "DBNAME";
		}
	}

	/**
	 * The report type is DBNAME.
	 */
	public static final ReportType STMT_OBJECT_DB = new ReportType(1);

	/**
	 * The report type is TSNAME.
	 */
	public static final ReportType STMT_OBJECT_TS = new ReportType(2);

	/**
	 * The report type is TNAME.
	 */
	public static final ReportType STMT_OBJECT_TB = new ReportType(3);

	/**
	 * The report type is ACCESSNAME.
	 */
	public static final ReportType STMT_OBJECT_IX = new ReportType(4);

	/**
	 * The report type is CREATOR.
	 */
	public static final ReportType STMT_OBJECT_TBC = new ReportType(5);

	/**
	 *  The report type is ACCESSTYPE.
	 */
	public static final ReportType STMT_ACCESSPATH_ACCESSTYPE = new ReportType(
			11);

	/**
	 * The report type is METHOD
	 */
	public static final ReportType STMT_ACCESSPATH_JOIN_METHOD = new ReportType(
			12);

	/**
	 * The report type is JOIN_TYPE
	 */
	public static final ReportType STMT_ACCESSPATH_JOIN_TYPE = new ReportType(
			13);

	/**
	 * The report type is SORT
	 */	
	public static final ReportType STMT_ACCESSPATH_SORT = new ReportType(14);

	/**
	 * The report type is PREFETCH
	 */	
	public static final ReportType STMT_ACCESSPATH_PREFETCH = new ReportType(15);

	/**
	 * The report type is PARALLELISM_MODE
	 */	
	public static final ReportType STMT_ACCESSPATH_PARALLELISM = new ReportType(
			16);

	/**
	 * The report type is INDEXONLY
	 */
	public static final ReportType STMT_ACCESSPATH_INDEXONLY = new ReportType(17);

	/**
	 * The report type is MATCHCOLS
	 */
	public static final ReportType STMT_ACCESSPATH_MATCHING_INDEX_SCAN = new ReportType(
			18);

	/**
	 * The report type is STAT_EXEC
	 */
	public static final ReportType STMT_ACCUM_EXEC = new ReportType(21);

	/**
	 * The report type is STAT_CPU
	 */
	public static final ReportType STMT_ACCUM_CPU = new ReportType(22);

	/**
	 * The report type is STAT_ELAP
	 */

	public static final ReportType STMT_ACCUM_ELAPSE = new ReportType(23);

	/**
	 * The report type is STAT_GPAG
	 */
	public static final ReportType STMT_ACCUM_GETPAGE = new ReportType(24);

	/**
	 * The report type is STAT_SUS_SYNIO
	 */
	public static final ReportType STMT_ACCUM_SYNIO = new ReportType(25);

	/**
	 * The report type is AVG_STAT_CPU
	 */
	public static final ReportType STMT_AVG_CPU = new ReportType(26);

	/**
	 * The report type is AVG_STAT_ELAP
	 */
	public static final ReportType STMT_AVG_ELAPSE = new ReportType(27);

	/**
	 * The report type is AVG_STAT_GPAG
	 */
	public static final ReportType STMT_AVG_GETPAGE = new ReportType(28);

	/**
	 * The report type is AVG_STAT_SUS_SYNIO
	 */
	public static final ReportType STMT_AVG_SYNIO = new ReportType(29);

	/**
	 * The report type is STAT_GPAGB
	 */
	public static final ReportType STMT_STAT_GPAGB = new ReportType(30);

	/**
	 * The report type is STAT_EXECB
	 */
	public static final ReportType STMT_STAT_EXECB = new ReportType(31);

	static List<ReportType> allReportTypes = new LinkedList<ReportType>();
	static {
		allReportTypes.add(STMT_OBJECT_DB);
		allReportTypes.add(STMT_OBJECT_TS);
		allReportTypes.add(STMT_OBJECT_TB);
		allReportTypes.add(STMT_OBJECT_IX);
		allReportTypes.add(STMT_OBJECT_TBC);
		allReportTypes.add(STMT_ACCESSPATH_ACCESSTYPE);
		allReportTypes.add(STMT_ACCESSPATH_JOIN_METHOD);
		allReportTypes.add(STMT_ACCESSPATH_JOIN_TYPE);
		allReportTypes.add(STMT_ACCESSPATH_SORT);
		allReportTypes.add(STMT_ACCESSPATH_PREFETCH);
		allReportTypes.add(STMT_ACCESSPATH_PARALLELISM);
		allReportTypes.add(STMT_ACCESSPATH_INDEXONLY);
		allReportTypes.add(STMT_ACCUM_EXEC);
		allReportTypes.add(STMT_ACCUM_CPU);
		allReportTypes.add(STMT_ACCUM_ELAPSE);
		allReportTypes.add(STMT_ACCUM_GETPAGE);
		allReportTypes.add(STMT_ACCUM_SYNIO);
		allReportTypes.add(STMT_AVG_CPU);
		allReportTypes.add(STMT_AVG_ELAPSE);
		allReportTypes.add(STMT_AVG_GETPAGE);
		allReportTypes.add(STMT_AVG_SYNIO);
		allReportTypes.add(STMT_STAT_GPAGB);
		allReportTypes.add(STMT_STAT_EXECB);
	}

	/**
	 * Returns the ReportType by pass in the name.
	 * @param columnName the string type name
	 * @return the ReportType for the name, or null if none matches
	 */
	public static ReportType valueOf(String columnName) {
		for (Iterator iterator = allReportTypes.iterator(); iterator.hasNext();) {
			ReportType reportType = (ReportType) iterator.next();
			if (reportType.toString().equals(columnName))
				return reportType;
		}
		return null;
	}
}
