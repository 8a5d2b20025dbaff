package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.input.FilterType;

/**
 * <p>
 * This specifies the type of a <code>Source</code>.
 * 
 *
 */
public class SourceType {

	private final int sourceType;

	/** identifier for plan type source */
	public static final int TYPE_PLAN = 1;

	/** identifier for package type source */
	public static final int TYPE_PACKAGE = 2;

	/** identifier for statement cache type source */
	public static final int TYPE_CACHE = 3;

	/** identifier for category type source */
	public static final int TYPE_CATEGORY = 4;

	/** identifier for filedir type source */
	public static final int TYPE_FILEDIR = 5;

	/** identifier for workload type source */
	public static final int TYPE_WORKLOAD = 6;

	/** identifier for QMF type source */
	public static final int TYPE_QMF = 7;

	/** identifier for QMFHPO type source */
	public static final int TYPE_QMFHPO = 8;

	/** identifier for MONITOR type source */
	public static final int TYPE_MONITORPROFILE = 9;
	
	/** identifier for INPUT type source */
	public static final int TYPE_INPUTTEXT = 10;
	
	/** identifier for query monitor static SQL type source */
	public static final int TYPE_QMSTATICSQL = 20 +  1;

	/** identifier for query monitor dynamic SQL type source */
	public static final int TYPE_QMDYNAMICSQL = 20 +  2;

	/** identifier for application source type source */
	public static final int TYPE_APPLSRC = 20 +  3;

	/** a staging table of statements captured on z/OS */
	public static final int TYPE_STAGINGTABLE_ZOS = 20 +  4;

	/** identifier for LUW package type source */
	public static final int TYPE_LUWPACKAGE = 30 +  1;

	/** identifier for LUW explain table type source */
	public static final int TYPE_LUWEXPLAINTABLE = 30 +  2;

	/** identifier for LUW event monitor table type source */
	public static final int TYPE_EVENTMONITORTABLE = 30 +  3;

	/** identifier for LUW package cache type source */
	public static final int TYPE_LUWPACKAGECACHE = 30 +  4;

	/** identifier for LUW package cache type source of V9.5 */
	public static final int TYPE_LUWPACKAGECACHE4v95 = 30 +  5;

	/** identifier for LUW SQL procedure type source */
	public static final int TYPE_LUWSQLPROC = 30 +  6;

	/** identifier for LUW staging table type source */
	public static final int TYPE_STAGINGTABLE = 30 +  7;

	/** identifier for LUW event monitor table type source of V9.5 */
	public static final int TYPE_EVENTMONITORTABLEV95 = 30 +  8;

	private SourceType(int srcType) {
		this.sourceType = srcType;
	}

	public final Integer toInt() {
		return new Integer(sourceType);
	}

	public final static SourceType getSourceType(int srcType) {
		switch (srcType) {
		case 1:
			return PLAN;
		case 2:
			return PACKAGE;
		case 3:
			return CACHE;
		case 4:
			return CATEGORY;
		case 5:
			return FILEDIR;
		case 6:
			return WORKLOAD;
		case 7:
			return QMF;
		case 8:
			return QMFHPO;
		case 9:
			return MONITOR;
		case 21:
			return QUERYMONITORSTATICSQL;
		case 22:
			return QUERYMONITORDYNAMICSQL;
		case 23:
			return APPLSRC;
		case 24:
			return STAGINGTABLE_ZOS;
		case 31:
			return LUWPACKAGE;
		case 32:
			return LUWEXPLAINTABLE;
		case 33:
			return EVENTMONITORTABLE;
		case 34:
			return LUWPACKAGECACHE;
		case 35:
			return LUWPACKAGECACHE4v95;
		case 36:
			return LUWSQLPROC;
		case 37:
			return STAGINGTABLE;
		case 38:
			return EVENTMONITORTABLEV95;
		default:
			return INPUT;
		}
	}

	
	public final static SourceType getSourceType(FilterType filterType) {
		SourceType result = null;
		if (filterType != FilterType.UNKNOWN) {
			if (filterType == FilterType.PLAN) {
				result = PLAN;
			} else if (filterType == FilterType.PACKAGE) {
				result = PACKAGE;
			} else if (filterType == FilterType.CACHE) {
				result = CACHE;
			} else if (filterType == FilterType.CATEGORY) {
				result = CATEGORY;
			} else if (filterType == FilterType.FILEDIR) {
				result = FILEDIR;
			} else if (filterType == FilterType.WORKLOAD) {
				result = WORKLOAD;
			} else if (filterType == FilterType.QMF) {
				result = QMF;
			} else if (filterType == FilterType.QMFHPO) {
				result = QMFHPO;
			} else if (filterType == FilterType.QUERYMONITORSTATICSQL) {
				result = QUERYMONITORSTATICSQL;
			} else if (filterType == FilterType.QUERYMONITORDYNAMICSQL) {
				result = QUERYMONITORDYNAMICSQL;
			} else if (filterType == FilterType.APPLSRC) {
				result = APPLSRC;
			} else if (filterType == FilterType.STAGINGTABLE_ZOS) {
				result = STAGINGTABLE_ZOS;
			} else if (filterType == FilterType.LUWPACKAGE) {
				result = LUWPACKAGE;
			} else if (filterType == FilterType.LUWEXPLAINTABLE) {
				result = LUWEXPLAINTABLE;
			} else if (filterType == FilterType.EVENTMONITORTABLE) {
				result = EVENTMONITORTABLE;
			} else if (filterType == FilterType.LUWPACKAGECACHE) {
				result = LUWPACKAGECACHE;
			} else if (filterType == FilterType.LUWPACKAGECACHE4v95) {
				result = LUWPACKAGECACHE4v95;
			} else if (filterType == FilterType.LUWSQLPROC) {
				result = LUWSQLPROC;
			} else if (filterType == FilterType.STAGINGTABLE) {
				result = STAGINGTABLE;
			} else if (filterType == FilterType.EVENTMONITORTABLEV95) {
				result = EVENTMONITORTABLEV95;
			}
		}
		else {
			result = MONITOR;
		}
		return result;
	}

	public final String toString() {
		String result;

		switch (sourceType) {
		case 1:
			result = PLANSTRING;
			break;
		case 2:
			result = PACKAGESTRING;
			break;
		case 3:
			result = CACHESTRING;
			break;
		case 4:
			result = CATEGORYSTRING;
			break;
		case 5:
			result = FILEDIRSTRING;
			break;
		case 6:
			result = WORKLOADSTRING;
			break;
		case 7:
			result = QMFSTRING;
			break;
		case 8:
			result = QMFHPOSTRING;
			break;
		case 9:
			result = MONITORSTRING;
			break;
		case 10:
			result = INPUTSTRING;
			break;
		case 21:
			result = QMSTATICSQLSTRING;
			break;
		case 22:
			result = QMDYNAMICSQLSTRING;
			break;
		case 23:
			result = APPLSRCSTRING;
			break;
		case 24:
			result = STAGINGTABLE_ZOSSTRING;
			break;
		case 31:
			result = LUWPACKAGESTRING;
			break;
		case 32:
			result = LUWEXPLAINTABLESTRING;
			break;
		case 33:
			result = EVENTMONITORTABLESTRING;
			break;
		case 34:
			result = LUWPACKAGECACHESTRING;
			break;
		case 35:
			result = LUWPACKAGECACHE4v95STRING;
			break;
		case 36:
			result = LUWSQLPROCSTRING;
			break;
		case 37:
			result = STAGINGTABLESTRING;
			break;
		case 38:
			result = EVENTMONITORTABLEV95STRING;
			break;
		default:
			result = INPUTSTRING;
			break;
		}
		return result;
	}
	
	public final static FilterType getFilterType(int srcType) {
		switch (srcType) {
		case 1:
			return FilterType.PLAN;
		case 2:
			return FilterType.PACKAGE;
		case 3:
			return FilterType.CACHE;
		case 4:
			return FilterType.CATEGORY;
		case 5:
			return FilterType.FILEDIR;
		case 6:
			return FilterType.WORKLOAD;
		case 7:
			return FilterType.QMF;
		case 8:
			return FilterType.QMFHPO;	
		case 21:
			return FilterType.QUERYMONITORSTATICSQL;	
		case 22:
			return FilterType.QUERYMONITORDYNAMICSQL;	
		case 23:
			return FilterType.APPLSRC;
		case 24:
			return FilterType.STAGINGTABLE_ZOS;
		case 31:
			return FilterType.LUWPACKAGE;
		case 32:
			return FilterType.LUWEXPLAINTABLE;
		case 33:
			return FilterType.EVENTMONITORTABLE;
		case 34:
			return FilterType.LUWPACKAGECACHE;
		case 35:
			return FilterType.LUWPACKAGECACHE4v95;
		case 36:
			return FilterType.LUWSQLPROC;
		case 37:
			return FilterType.STAGINGTABLE;
		case 38:
			return FilterType.EVENTMONITORTABLEV95;
		default:
			return FilterType.UNKNOWN;
		}
	}
	


	/** This source is of type plan. */
	public final static SourceType PLAN = new SourceType(TYPE_PLAN);

	/** This source is of type packages. */
	public final static SourceType PACKAGE = new SourceType(TYPE_PACKAGE);

	/** This source is of type statement cache. */
	public final static SourceType CACHE = new SourceType(TYPE_CACHE);

	/** This source is of type category. */
	public final static SourceType CATEGORY = new SourceType(TYPE_CATEGORY);

	/** This source is of type filedir. */
	public final static SourceType FILEDIR = new SourceType(TYPE_FILEDIR);

	/** This source is of type workload. */
	public final static SourceType WORKLOAD = new SourceType(TYPE_WORKLOAD);

	/** This source is of type QMF. */
	public final static SourceType QMF = new SourceType(TYPE_QMF);

	/** This source is of type QMF Historical Performance Object (QMF HPO) */
	public final static SourceType QMFHPO = new SourceType(TYPE_QMFHPO);

	/** This source is of type Monitor */
	public final static SourceType MONITOR = new SourceType(TYPE_MONITORPROFILE);
	
	/** This source is of type SQL text */
	public final static SourceType INPUT = new SourceType(TYPE_INPUTTEXT);
	
	/** This source is of type query monitor static SQL */
	public final static SourceType QUERYMONITORSTATICSQL = new SourceType(TYPE_QMSTATICSQL);
	
	/** This source is of type query monitor dynamic SQL */
	public final static SourceType QUERYMONITORDYNAMICSQL = new SourceType(TYPE_QMDYNAMICSQL);
	
	/** This source is of type application source */
	public final static SourceType APPLSRC		  = new SourceType(TYPE_APPLSRC);

	public final static SourceType STAGINGTABLE_ZOS = new SourceType(TYPE_STAGINGTABLE_ZOS);

	/** This source is of type LUW package */
	public final static SourceType LUWPACKAGE = new SourceType(TYPE_LUWPACKAGE);

	/** This source is of type LUW explain table */
	public final static SourceType LUWEXPLAINTABLE = new SourceType(TYPE_LUWEXPLAINTABLE);

	/** This source is of type LUW event monitor table */
	public final static SourceType EVENTMONITORTABLE = new SourceType(TYPE_EVENTMONITORTABLE);

	/** This source is of type LUW package cache */
	public final static SourceType LUWPACKAGECACHE = new SourceType(TYPE_LUWPACKAGECACHE);

	/** This source is of type LUW package cache of V9.5 */
	public final static SourceType LUWPACKAGECACHE4v95 = new SourceType(TYPE_LUWPACKAGECACHE4v95);

	/** This source is of type LUW SQL procedure */
	public final static SourceType LUWSQLPROC = new SourceType(TYPE_LUWSQLPROC);

	/** This source is of type LUW staging table */
	public final static SourceType STAGINGTABLE = new SourceType(TYPE_STAGINGTABLE);

	/** This source is of type LUW event monitor table of V9.5 */
	public final static SourceType EVENTMONITORTABLEV95 = new SourceType(TYPE_EVENTMONITORTABLEV95);

	/**
	 * string identifier for plan type source
	 */
	private static final String PLANSTRING = "PLAN";

	/**
	 * string identifier for package type source
	 */
	private static final String PACKAGESTRING = "PACKAGE";

	/**
	 * string identifier for statement cache type source
	 */
	private static final String CACHESTRING = "CACHE";

	/**
	 * string identifier for category type source
	 */
	private static final String CATEGORYSTRING = "CATEGORY";

	/**
	 * string identifier for filedir type source
	 */
	private static final String FILEDIRSTRING = "FILEDIR";

	/**
	 * string identifier for workload type source
	 */
	private static final String WORKLOADSTRING = "WORKLOAD";

	/**
	 * string identifier for QMF type source
	 */
	private static final String QMFSTRING = "QMF";

	/**
	 * string identifier for QMF HPO type source
	 */
	private static final String QMFHPOSTRING = "QMFHPO";

	/**
	 * string identifier for Monitor type source
	 */
	private static final String MONITORSTRING = "MONITOR";
	
	/**
	 * string identifier for INPUT type source
	 */
	private static final String INPUTSTRING = "INPUT";
	
	/**
	 * string identifier for query monitor static SQL
	 */
	private static final String QMSTATICSQLSTRING = "QUERYMONITORSTATICSQL";
	
	/**
	 * string identifier for query monitor dynamic SQL
	 */
	private static final String QMDYNAMICSQLSTRING = "QUERYMONITORDYNAMICSQL";
	
	/**
	 * string identifier for Application Source
	 */
	private static final String APPLSRCSTRING = "APPLSRC";

	private static final String STAGINGTABLE_ZOSSTRING = "STAGINGTABLE_ZOS";

	private static final String LUWPACKAGESTRING = "LUWPACKAGE";

	private static final String LUWEXPLAINTABLESTRING = "LUWEXPLAINTABLE";

	private static final String EVENTMONITORTABLESTRING = "EVENTMONITORTABLE";

	private static final String LUWPACKAGECACHESTRING = "LUWPACKAGECACHE";

	private static final String LUWPACKAGECACHE4v95STRING = "LUWPACKAGECACHE4v95";

	private static final String LUWSQLPROCSTRING = "LUWSQLPROC";

	private static final String STAGINGTABLESTRING = "STAGINGTABLE";

	private static final String EVENTMONITORTABLEV95STRING = "EVENTMONITORTABLEV95";
}
