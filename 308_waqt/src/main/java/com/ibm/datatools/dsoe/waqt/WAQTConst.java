/*
 * Central constants for WAQT: property keys, the five accelerator size labels, per-size tables of
 * memory in GB, blades and workers, XML tag names and empty-mart reason codes. The static lookups
 * translate between a size label, a blade count and a memory limit. Each lookup matches exactly,
 * with labels compared ignoring case, and falls back to the small size (14 blades, 11 workers, 352
 * GB) for any other input. decValueOf formats a numeric string to fixed decimals without exponent
 * notation. The class holds no state and has no public constructor.
 */
package com.ibm.datatools.dsoe.waqt;

import java.text.DecimalFormat;

public final class WAQTConst {

	// properties to control real accelerator / virtual accelerator properties
	public static final String WAQT_ACCELERATOR_TYPE = "WAQT_ACCELERATOR_TYPE";
    /**
     * Accepted values of the WAQT_ACCELERATOR_TYPE property.
     */
    public static final String WAQT_ACCELERATOR_TYPE_REAL = "REAL";
    public static final String WAQT_ACCELERATOR_TYPE_VIRTUAL = "VIRTUAL";

    
	// properties to control real accelerator size used to represent number of blades configured and corresponding memory limit
	public static final String WAQT_ACC_SIZE = "WAQT_ACC_SIZE";
    /**
     * The String lookups compare against these full labels, blade text included, so a bare "XS"
     * matches none of them and falls to the small defaults.
     */
    public static final String WAQT_ACC_SIZE_XTRASMALL = "XS (7 blades)";
    public static final String WAQT_ACC_SIZE_SMALL = "S (14 blades)";
    public static final String WAQT_ACC_SIZE_MEDIUM = "M (28 blades)";
    public static final String WAQT_ACC_SIZE_LARGE = "L (42 blades)";
    public static final String WAQT_ACC_SIZE_XTRALARGE = "XL (56 blades)";

	// memory limit property (in GB)
	public static final String WAQT_MEM_LIMIT = "WAQT_MEM_LIMIT";

	//different memory limits corresponding to each accelerator size
	public static final int WAQT_MEM_LIMIT_XTRASMALL_IN_GB = 160;
	/**
	 * Row by row the three tables line up with the labels: XS 7 blades, 5 workers, 160 GB; S 14,
	 * 11, 352; M 28, 23, 704; L 42, 35, 1056; XL 56, 46, 1408. The int lookups switch on these
	 * values, so the entries within each table must stay distinct for the case labels to compile.
	 */
	public static final int WAQT_MEM_LIMIT_SMALL_IN_GB = 352;
	public static final int WAQT_MEM_LIMIT_MEDIUM_IN_GB = 704;
	public static final int WAQT_MEM_LIMIT_LARGE_IN_GB = 1056;
	public static final int WAQT_MEM_LIMIT_XTRALARGE_IN_GB = 1408;

	//different number of blade configurations for each accelerator size
	public static final int WAQT_NUMBER_OF_BLADES_XTRASMALL = 7;
	public static final int WAQT_NUMBER_OF_BLADES_SMALL = 14;
	public static final int WAQT_NUMBER_OF_BLADES_MEDIUM = 28;
	public static final int WAQT_NUMBER_OF_BLADES_LARGE = 42;
	public static final int WAQT_NUMBER_OF_BLADES_XTRALARGE = 56;
	
	//different number of worker configurations for each accelerator size
	public static final int WAQT_NUMBER_OF_WORKERS_XTRASMALL = 5;
	public static final int WAQT_NUMBER_OF_WORKERS_SMALL = 11;
	public static final int WAQT_NUMBER_OF_WORKERS_MEDIUM = 23;
	public static final int WAQT_NUMBER_OF_WORKERS_LARGE = 35;
	public static final int WAQT_NUMBER_OF_WORKERS_XTRALARGE = 46;

	// key indicating whether the WAQT context was updated.
	public static final String IS_WAQT_CONTEXT_UPDATED = "IS_WAQT_CONTEXT_UPDATED";

	// key for the real accelerator name.
	public static final String WAQT_REAL_ACCELERATOR_NAME = "WAQT_REAL_ACCELERATOR_NAME";

	// key for the names of active accelerators.
	public static final String WAQT_ACTIVE_ACCELERATOR_NAMES = "WAQT_ACTIVE_ACCELERATOR_NAMES";

	// Definition for AQT generation XML file tags.
	public static final String WAQT_INFO_TAG = "WorkloadAQTAnalysisInfo";

	/**
	 * The indentation groups child tag names under the Mart, Table and Statement tags.
	 */
	public static final String WAQT_MART_TAG = "Mart";
		public static final String WAQT_MART_NAME_TAG = "Name";
	    public static final String WAQT_MART_FACT_TABLE_TAG = "FactTable";
	    public static final String WAQT_MART_NUM_STMTS_TAG = "NumStatements";
		public static final String WAQT_MART_MEMORY_SIZE_TAG = "MemorySize";
		public static final String WAQT_MART_BENEFIT_TAG = "Benefit";
		public static final String WAQT_MART_XML_TAG = "InputMartXML";

		public static final String WAQT_MART_TABLE_TAG = "Table";
			public static final String WAQT_MART_TABLE_NAME_TAG = "TbName";
			public static final String WAQT_MART_TABLE_CREATOR_TAG = "TbCreator";
			public static final String WAQT_MART_TABLE_SIZE_TAG = "TbSize";
			public static final String WAQT_MART_TABLE_FACT_TAG = "isFact";
			public static final String WAQT_MART_TABLE_CARD_TAG = "Cardinality";
	
		public static final String WAQT_MART_STATEMENT_TAG = "Statement";
			public static final String WAQT_MART_STATEMENT_TEXT_TAG = "SQL";
			public static final String WAQT_MART_STATEMENT_ORIGINAL_COST_TAG = "OriginalCost";
			public static final String WAQT_MART_STATEMENT_NEW_COST_TAG = "NewCost";
			public static final String WAQT_MART_STATEMENT_COST_BENEFIT_TAG = "CostBenefit";
			
	public static final String WAQT_MART_EMPTY_REASON_TAG = "ReasonCode";
	
	// empty Mart Reason code definition.
	public static final int WAQT_REASON_NO_EQUIJOIN_FOUND = 1;
	/**
	 * The codes are distinct powers of two (1, 2, 4, 8, 16), so each occupies its own bit.
	 */
	public static final int WAQT_REASON_BELOW_COST_THRESHOLD = 2;
	public static final int WAQT_REASON_AQTCREATOR_FAILURE = 4;
	public static final int WAQT_REASON_AQT_NOT_MATCHED = 8;
	public static final int WAQT_REASON_MEMORY_LIMIT_REACHED = 16;
	
	/**
	 * Private, so the class is used only through its static members.
	 */
	private WAQTConst() {
		
	}
	
	/**
	 * Compares the whole label ignoring case, e.g. "l (42 blades)" gives 1056; any other string
	 * gives 352, and a null label throws NullPointerException at the first equalsIgnoreCase call.
	 */
	public static int getAcceleratorMemoryLimitInGB(String accelSize) {
		int memLimit = WAQTConst.WAQT_MEM_LIMIT_SMALL_IN_GB;
		
		if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_XTRASMALL)) {
			memLimit = WAQTConst.WAQT_MEM_LIMIT_XTRASMALL_IN_GB;
		} else if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_SMALL)) {
			memLimit = WAQTConst.WAQT_MEM_LIMIT_SMALL_IN_GB;
		} else if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_MEDIUM)) {
			memLimit = WAQTConst.WAQT_MEM_LIMIT_MEDIUM_IN_GB;
		} else if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_LARGE)) {
			memLimit = WAQTConst.WAQT_MEM_LIMIT_LARGE_IN_GB;
		} else if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_XTRALARGE)) {
			memLimit = WAQTConst.WAQT_MEM_LIMIT_XTRALARGE_IN_GB;
		} else {
			//default is small
			memLimit = WAQTConst.WAQT_MEM_LIMIT_SMALL_IN_GB;	
		}
		
		return memLimit;
	}

	/**
	 * Needs an exact blade count: 28 gives 704, while a count between sizes such as 20 is not
	 * rounded to a neighbour and gives the small 352.
	 */
	public static int getAcceleratorMemoryLimitInGB(int numBlades) {
		int memLimit = WAQTConst.WAQT_MEM_LIMIT_SMALL_IN_GB;
		
		switch (numBlades) {
		case WAQTConst.WAQT_NUMBER_OF_BLADES_XTRASMALL:
			memLimit = WAQTConst.WAQT_MEM_LIMIT_XTRASMALL_IN_GB;
			break;
		case WAQTConst.WAQT_NUMBER_OF_BLADES_SMALL:
			memLimit = WAQTConst.WAQT_MEM_LIMIT_SMALL_IN_GB;
			break;
		case WAQTConst.WAQT_NUMBER_OF_BLADES_MEDIUM:
			memLimit = WAQTConst.WAQT_MEM_LIMIT_MEDIUM_IN_GB;
			break;
		case WAQTConst.WAQT_NUMBER_OF_BLADES_LARGE:
			memLimit = WAQTConst.WAQT_MEM_LIMIT_LARGE_IN_GB;
			break;
		case WAQTConst.WAQT_NUMBER_OF_BLADES_XTRALARGE:
			memLimit = WAQTConst.WAQT_MEM_LIMIT_XTRALARGE_IN_GB;
			break;
		default:
			break;
		}

		return memLimit;
	}

	/**
	 * Same label matching as the memory lookup: "XL (56 blades)" gives 56, any unknown label gives
	 * 14, and null throws NullPointerException.
	 */
	public static int getNumberOfBladesInAccelerator(String accelSize) {
		int numBlades = WAQTConst.WAQT_NUMBER_OF_BLADES_SMALL;
		
		if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_XTRASMALL)) {
			numBlades = WAQTConst.WAQT_NUMBER_OF_BLADES_XTRASMALL;
		} else if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_SMALL)) {
			numBlades = WAQTConst.WAQT_NUMBER_OF_BLADES_SMALL;
		} else if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_MEDIUM)) {
			numBlades = WAQTConst.WAQT_NUMBER_OF_BLADES_MEDIUM;
		} else if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_LARGE)) {
			numBlades = WAQTConst.WAQT_NUMBER_OF_BLADES_LARGE;
		} else if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_XTRALARGE)) {
			numBlades = WAQTConst.WAQT_NUMBER_OF_BLADES_XTRALARGE;
		} else {
			//default is small
			numBlades = WAQTConst.WAQT_NUMBER_OF_BLADES_SMALL;
		}
		
		return numBlades;
	}

	/**
	 * The switch compares against the GB table, so the argument must be a whole number of GB: 1056
	 * gives 42 and 1000 gives 14. An MB figure such as 360448 matches nothing and also gives 14.
	 */
	public static int getNumberOfBladesInAccelerator(int memLimit) {
		int numBlades = WAQTConst.WAQT_NUMBER_OF_BLADES_SMALL;

		switch (memLimit) {
		case WAQTConst.WAQT_MEM_LIMIT_XTRASMALL_IN_GB:
			numBlades = WAQTConst.WAQT_NUMBER_OF_BLADES_XTRASMALL;
			break;
		case WAQTConst.WAQT_MEM_LIMIT_SMALL_IN_GB:
			numBlades = WAQTConst.WAQT_NUMBER_OF_BLADES_SMALL;
			break;
		case WAQTConst.WAQT_MEM_LIMIT_MEDIUM_IN_GB:
			numBlades = WAQTConst.WAQT_NUMBER_OF_BLADES_MEDIUM;
			break;
		case WAQTConst.WAQT_MEM_LIMIT_LARGE_IN_GB:
			numBlades = WAQTConst.WAQT_NUMBER_OF_BLADES_LARGE;
			break;
		case WAQTConst.WAQT_MEM_LIMIT_XTRALARGE_IN_GB:
			numBlades = WAQTConst.WAQT_NUMBER_OF_BLADES_XTRALARGE;
			break;
		default:
			break;
		}
		
		return numBlades;
	}
	
	/**
	 * Label to worker count: "M (28 blades)" gives 23, any unknown label gives 11, and null throws
	 * NullPointerException.
	 */
	public static int getNumberOfWorkersInAccelerator(String accelSize) {
		int numWorkers = WAQTConst.WAQT_NUMBER_OF_WORKERS_SMALL;
		
		if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_XTRASMALL)) {
			numWorkers = WAQTConst.WAQT_NUMBER_OF_WORKERS_XTRASMALL;
		} else if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_SMALL)) {
			numWorkers = WAQTConst.WAQT_NUMBER_OF_WORKERS_SMALL;
		} else if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_MEDIUM)) {
			numWorkers = WAQTConst.WAQT_NUMBER_OF_WORKERS_MEDIUM;
		} else if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_LARGE)) {
			numWorkers = WAQTConst.WAQT_NUMBER_OF_WORKERS_LARGE;
		} else if (accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_XTRALARGE)) {
			numWorkers = WAQTConst.WAQT_NUMBER_OF_WORKERS_XTRALARGE;
		} else {
			//default is small
			numWorkers = WAQTConst.WAQT_NUMBER_OF_WORKERS_SMALL;
		}
		
		return numWorkers;
	}

	/**
	 * Memory limit in whole GB to worker count: 160 gives 5 and any value outside the table gives
	 * 11.
	 */
	public static int getNumberOfWorkersInAccelerator(int memLimit) {
		int numWorkers = WAQTConst.WAQT_NUMBER_OF_WORKERS_SMALL;

		switch (memLimit) {
		case WAQTConst.WAQT_MEM_LIMIT_XTRASMALL_IN_GB:
			numWorkers = WAQTConst.WAQT_NUMBER_OF_WORKERS_XTRASMALL;
			break;
		case WAQTConst.WAQT_MEM_LIMIT_SMALL_IN_GB:
			numWorkers = WAQTConst.WAQT_NUMBER_OF_WORKERS_SMALL;
			break;
		case WAQTConst.WAQT_MEM_LIMIT_MEDIUM_IN_GB:
			numWorkers = WAQTConst.WAQT_NUMBER_OF_WORKERS_MEDIUM;
			break;
		case WAQTConst.WAQT_MEM_LIMIT_LARGE_IN_GB:
			numWorkers = WAQTConst.WAQT_NUMBER_OF_WORKERS_LARGE;
			break;
		case WAQTConst.WAQT_MEM_LIMIT_XTRALARGE_IN_GB:
			numWorkers = WAQTConst.WAQT_NUMBER_OF_WORKERS_XTRALARGE;
			break;
		default:
			break;
		}

		return numWorkers;
	}
	
	/**
	 * Reverse of the label-to-memory lookup: 704 gives "M (28 blades)" and unmatched values give
	 * the small label. The result is always one of the constants, so a label-to-number-to-label
	 * round trip restores the constant's case.
	 */
	public static String getAcceleratorSizeForMemLimit(int memLimit) {
		String accelSize = WAQTConst.WAQT_ACC_SIZE_SMALL;
		
		switch (memLimit) {
		case WAQTConst.WAQT_MEM_LIMIT_XTRASMALL_IN_GB:
			accelSize = WAQTConst.WAQT_ACC_SIZE_XTRASMALL;
			break;
		case WAQTConst.WAQT_MEM_LIMIT_SMALL_IN_GB:
			accelSize = WAQTConst.WAQT_ACC_SIZE_SMALL;
			break;
		case WAQTConst.WAQT_MEM_LIMIT_MEDIUM_IN_GB:
			accelSize = WAQTConst.WAQT_ACC_SIZE_MEDIUM;
			break;
		case WAQTConst.WAQT_MEM_LIMIT_LARGE_IN_GB:
			accelSize = WAQTConst.WAQT_ACC_SIZE_LARGE;
			break;
		case WAQTConst.WAQT_MEM_LIMIT_XTRALARGE_IN_GB:
			accelSize = WAQTConst.WAQT_ACC_SIZE_XTRALARGE;
			break;
		default:
			break;
		}
		
		return accelSize;
	}
	
	/**
	 * Blade count to label: 7 gives "XS (7 blades)" and any other count outside the table gives
	 * the small label.
	 */
	public static String getAcceleratorSizeForBlades(int numBlades) {
		String accelSize = WAQTConst.WAQT_ACC_SIZE_SMALL;
		
		switch (numBlades) {
		case WAQTConst.WAQT_NUMBER_OF_BLADES_XTRASMALL:
			accelSize = WAQTConst.WAQT_ACC_SIZE_XTRASMALL;
			break;
		case WAQTConst.WAQT_NUMBER_OF_BLADES_SMALL:
			accelSize = WAQTConst.WAQT_ACC_SIZE_SMALL;
			break;
		case WAQTConst.WAQT_NUMBER_OF_BLADES_MEDIUM:
			accelSize = WAQTConst.WAQT_ACC_SIZE_MEDIUM;
			break;
		case WAQTConst.WAQT_NUMBER_OF_BLADES_LARGE:
			accelSize = WAQTConst.WAQT_ACC_SIZE_LARGE;
			break;
		case WAQTConst.WAQT_NUMBER_OF_BLADES_XTRALARGE:
			accelSize = WAQTConst.WAQT_ACC_SIZE_XTRALARGE;
			break;
		default:
			break;
		}
		
		return accelSize;
	}
	
	/**
	 * For a proper decimal output eliding the scientific notation
	 * 
	 * @param doubleStr
	 * @param decimalPlaces
	 * @return the value rounded and formatted with the given number of decimal places
	 */
	public static String decValueOf(String doubleStr, int decimalPlaces) {
		// Parsing throws NumberFormatException for non-numeric text and NullPointerException for
		// null.
		Double d = new Double(doubleStr);
		String s = null;
		DecimalFormat df = null;
		// Values above Long.MAX_VALUE come back as the original string; Double.compareTo also
		// ranks positive infinity and NaN above it, so those are returned unchanged too.
		if (d.compareTo (new Double (Long.MAX_VALUE)) > 0) {
			return doubleStr;
		}
		
		// For decimalPlaces 2 the loop builds "#0.00" with precision 100; zero or negative places
		// give "#0" with precision 1. Because precision is an int, it stays exact only up to 9
		// places.
		int precision = 1;
		String format = decimalPlaces > 0 ? "#0." : "#0";
		for (int i = 0; i < decimalPlaces; i++) {
			precision *= 10;
			format = format + "0";
		}
		// Rounds half up before formatting: 3.14159 with 2 places gives floor(314.159 + 0.5) / 100
		// = 3.14. With 0 places, -2.5 gives floor(-2.0) = -2, so halves move toward positive
		// infinity.
		d = java.lang.Math.floor (d * precision + 0.5) / precision;
		// The pattern has no exponent part and "#0" keeps one integer digit, so 0.5 with 2 places
		// prints "0.50". The separators come from the default locale, so the decimal mark can be a
		// comma.
		df = new DecimalFormat(format);
		s = df.format (d);
		
		return s;
	}
}
