/*
 * Maps between the five accelerator sizes, given as a size label, a blade count or a memory limit
 * in GB, and gives a worker count for a label or a memory limit. Each lookup compares its input
 * with the five fixed constants. When nothing matches, it falls back to the small configuration,
 * so a misspelled label or an unlisted count yields small figures rather than an error. The class
 * also holds shared key strings, tag strings and bit-valued reason codes, plus a helper that
 * rounds a numeric string to a set number of decimal places.
 */
package com.ibm.datatools.dsoe.wsva.luw;

import java.text.DecimalFormat;

/**
 * 
 * This class contain constants used in WAQT framework
 * 
 */

public final class WAQTConst
{
	// below are constants to indicate which type of accelerator is used.
	public static final String WAQT_ACCELERATOR_TYPE = "WAQT_ACCELERATOR_TYPE";
	public static final String WAQT_ACCELERATOR_TYPE_REAL = "REAL";
	public static final String WAQT_ACCELERATOR_TYPE_VIRTUAL = "VIRTUAL";
	
	public static final String WAQT_ACC_SIZE = "WAQT_ACC_SIZE";
	
	// below are constants to represent different accelerator size strings
	public static final String WAQT_ACC_SIZE_XTRASMALL = "XS (7 blades)";
	/**
	 * The lookup methods compare these labels case-insensitively. The blade count written in each
	 * label equals the WAQT_NUMBER_OF_BLADES constant of the same size, so a label and its count
	 * must be changed together.
	 */
	public static final String WAQT_ACC_SIZE_SMALL = "S (14 blades)";
	public static final String WAQT_ACC_SIZE_MEDIUM = "M (28 blades)";
	public static final String WAQT_ACC_SIZE_LARGE = "L (42 blades)";
	public static final String WAQT_ACC_SIZE_XTRALARGE = "XL (56 blades)";
	
	public static final String WAQT_MEM_LIMIT = "WAQT_MEM_LIMIT";
	
	// below all fixed memory size configurations
	public static final int WAQT_MEM_LIMIT_XTRASMALL_IN_GB = 160;
	/**
	 * The int lookups use these limits as switch case labels, so all five must stay distinct
	 * compile-time constants; a duplicate value would stop the switch statements from compiling.
	 */
	public static final int WAQT_MEM_LIMIT_SMALL_IN_GB = 352;
	public static final int WAQT_MEM_LIMIT_MEDIUM_IN_GB = 704;
	public static final int WAQT_MEM_LIMIT_LARGE_IN_GB = 1056;
	public static final int WAQT_MEM_LIMIT_XTRALARGE_IN_GB = 1408;
	
	
	/**
	 * These counts are the case labels in getAcceleratorMemoryLimitInGB(int) and
	 * getAcceleratorSizeForBlades, so they must stay distinct too.
	 */
	public static final int WAQT_NUMBER_OF_BLADES_XTRASMALL = 7;
	public static final int WAQT_NUMBER_OF_BLADES_SMALL = 14;
	public static final int WAQT_NUMBER_OF_BLADES_MEDIUM = 28;
	public static final int WAQT_NUMBER_OF_BLADES_LARGE = 42;
	public static final int WAQT_NUMBER_OF_BLADES_XTRALARGE = 56;

	public static final int WAQT_NUMBER_OF_WORKERS_XTRASMALL = 5;
	public static final int WAQT_NUMBER_OF_WORKERS_SMALL = 11;
	public static final int WAQT_NUMBER_OF_WORKERS_MEDIUM = 23;
	public static final int WAQT_NUMBER_OF_WORKERS_LARGE = 35;
	public static final int WAQT_NUMBER_OF_WORKERS_XTRALARGE = 46;

	public static final String IS_WAQT_CONTEXT_UPDATED = "IS_WAQT_CONTEXT_UPDATED";
	public static final String WAQT_REAL_ACCELERATOR_NAME = "WAQT_REAL_ACCELERATOR_NAME";
	public static final String WAQT_ACTIVE_ACCELERATOR_NAMES = "WAQT_ACTIVE_ACCELERATOR_NAMES";
	
	public static final String WAQT_INFO_TAG = "WorkloadAQTAnalysisInfo";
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
	
	public static final String WAQT_PARAMETERS_TAG = "Parameters";
	
	// below constants will be used to represent that a mart is empty because no 
	// equijoin was found.
	public static final int WAQT_REASON_NO_EQUIJOIN_FOUND = 0x0001;
	// below constants will be used to represent no mart available because cost too low
	public static final int WAQT_REASON_BELOW_COST_THRESHOLD = 0x0002;
	// below constants will be used to represent that the AQT creator failed
	public static final int WAQT_REASON_AQTCREATOR_FAILURE = 0x0004;
	// below represents that the recommended AQT was not matched
	public static final int WAQT_REASON_AQT_NOT_MATCHED = 0x0008;
	// below represents that the memory limit has been reached
	public static final int WAQT_REASON_MEMORY_LIMIT_REACHED = 0x0010;
	
	/**
	 * Private so the class cannot be instantiated; every member is static.
	 */
	private WAQTConst()
	{
	}
	
	/**
	 * Maps a size label to its memory limit, ignoring case, so "m (28 blades)" gives 704.
	 * accelSize must be non-null because equalsIgnoreCase is called on it, and any unlisted label
	 * gives the small limit of 352.
	 */
	public static int getAcceleratorMemoryLimitInGB(String accelSize)
	{
		int memLimit = WAQT_MEM_LIMIT_SMALL_IN_GB;
		if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_XTRASMALL))
		{
			memLimit = WAQT_MEM_LIMIT_XTRASMALL_IN_GB;
		}
		else if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_SMALL))
		{
			memLimit = WAQT_MEM_LIMIT_SMALL_IN_GB;
		}
		else if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_MEDIUM))
		{
			memLimit = WAQT_MEM_LIMIT_MEDIUM_IN_GB;
		}
		else if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_LARGE))
		{
			memLimit = WAQT_MEM_LIMIT_LARGE_IN_GB;
		}
		else if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_XTRALARGE))
		{
			memLimit = WAQT_MEM_LIMIT_XTRALARGE_IN_GB;
		}
		else
		{
			memLimit = WAQT_MEM_LIMIT_SMALL_IN_GB;
		}
		return memLimit;
	}
	
	/**
	 * A count that matches none of the five cases keeps the small default, so 20 blades gives 352
	 * rather than a value between neighbouring sizes.
	 */
	public static int getAcceleratorMemoryLimitInGB(int numBlades)
	{
		int memLimit = WAQT_MEM_LIMIT_SMALL_IN_GB;
		switch(numBlades)
		{
		case WAQT_NUMBER_OF_BLADES_XTRASMALL:
		{
			memLimit = WAQT_MEM_LIMIT_XTRASMALL_IN_GB;
			break;
		}
		case WAQT_NUMBER_OF_BLADES_SMALL:
		{
			memLimit = WAQT_MEM_LIMIT_SMALL_IN_GB;
			break;
		}
		case WAQT_NUMBER_OF_BLADES_MEDIUM:
		{
			memLimit = WAQT_MEM_LIMIT_MEDIUM_IN_GB;
			break;
		}
		case WAQT_NUMBER_OF_BLADES_LARGE:
		{
			memLimit = WAQT_MEM_LIMIT_LARGE_IN_GB;
			break;
		}
		case WAQT_NUMBER_OF_BLADES_XTRALARGE:
		{
			memLimit = WAQT_MEM_LIMIT_XTRALARGE_IN_GB;
			break;
		}
		}
		return memLimit;
	}
	
	/**
	 * Uses the same label matching and small fallback as the string memory lookup but returns the
	 * blade count, so "L (42 blades)" gives 42.
	 */
	public static int getNumberOfBladesInAccelerator(String accelSize)
	{
		int numBlades = WAQT_NUMBER_OF_BLADES_SMALL;
		if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_XTRASMALL))
		{
			numBlades = WAQT_NUMBER_OF_BLADES_XTRASMALL;
		}
		else if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_SMALL))
		{
			numBlades = WAQT_NUMBER_OF_BLADES_SMALL;
		}
		else if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_MEDIUM))
		{
			numBlades = WAQT_NUMBER_OF_BLADES_MEDIUM;
		}
		else if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_LARGE))
		{
			numBlades = WAQT_NUMBER_OF_BLADES_LARGE;
		}
		else if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_XTRALARGE))
		{
			numBlades = WAQT_NUMBER_OF_BLADES_XTRALARGE;
		}
		else
		{
			numBlades = WAQT_NUMBER_OF_BLADES_SMALL;
		}
		return numBlades;
	}
	
	/**
	 * Reverses getAcceleratorMemoryLimitInGB(int) for the five listed limits, so 1056 gives 42. A
	 * limit that is not exactly one of them, such as 1000, gives 14.
	 */
	public static int getNumberOfBladesInAccelerator(int memLimit)
	{
		int numBlades = WAQT_NUMBER_OF_BLADES_SMALL;
		switch(memLimit)
		{
		case WAQT_MEM_LIMIT_XTRASMALL_IN_GB:
		{
			numBlades = WAQT_NUMBER_OF_BLADES_XTRASMALL;
			break;
		}
		case WAQT_MEM_LIMIT_SMALL_IN_GB:
		{
			numBlades = WAQT_NUMBER_OF_BLADES_SMALL;
			break;
		}
		case WAQT_MEM_LIMIT_MEDIUM_IN_GB:
		{
			numBlades = WAQT_NUMBER_OF_BLADES_MEDIUM;
			break;
		}
		case WAQT_MEM_LIMIT_LARGE_IN_GB:
		{
			numBlades = WAQT_NUMBER_OF_BLADES_LARGE;
			break;
		}
		case WAQT_MEM_LIMIT_XTRALARGE_IN_GB:
		{
			numBlades = WAQT_NUMBER_OF_BLADES_XTRALARGE;
			break;
		}
		}
		return numBlades;
	}
	
	/**
	 * Uses the same matching and fallback for worker counts, so "XL (56 blades)" gives 46 and an
	 * unknown label gives 11.
	 */
	public static int getNumberOfWorkersInAccelerator(String accelSize)
	{
		int numWorkers = WAQT_NUMBER_OF_WORKERS_SMALL;
		if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_XTRASMALL))
		{
			numWorkers = WAQT_NUMBER_OF_WORKERS_XTRASMALL;
		}
		else if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_SMALL))
		{
			numWorkers = WAQT_NUMBER_OF_WORKERS_SMALL;
		}
		else if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_MEDIUM))
		{
			numWorkers = WAQT_NUMBER_OF_WORKERS_MEDIUM;
		}
		else if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_LARGE))
		{
			numWorkers = WAQT_NUMBER_OF_WORKERS_LARGE;
		}
		else if(accelSize.equalsIgnoreCase(WAQT_ACC_SIZE_XTRALARGE))
		{
			numWorkers = WAQT_NUMBER_OF_WORKERS_XTRALARGE;
		}
		else
		{
			numWorkers = WAQT_NUMBER_OF_WORKERS_SMALL;
		}
		return numWorkers;
	}
	
	/**
	 * Keyed by the exact memory limit: 704 gives 23, and any unlisted limit gives 11.
	 */
	public static int getNumberOfWorkersInAccelerator(int memLimit)
	{
		int numWorkers = WAQT_NUMBER_OF_WORKERS_SMALL;
		switch(memLimit)
		{
		case WAQT_MEM_LIMIT_XTRASMALL_IN_GB:
		{
			numWorkers = WAQT_NUMBER_OF_WORKERS_XTRASMALL;
			break;
		}
		case WAQT_MEM_LIMIT_SMALL_IN_GB:
		{
			numWorkers = WAQT_NUMBER_OF_WORKERS_SMALL;
			break;
		}
		case WAQT_MEM_LIMIT_MEDIUM_IN_GB:
		{
			numWorkers = WAQT_NUMBER_OF_WORKERS_MEDIUM;
			break;
		}
		case WAQT_MEM_LIMIT_LARGE_IN_GB:
		{
			numWorkers = WAQT_NUMBER_OF_WORKERS_LARGE;
			break;
		}
		case WAQT_MEM_LIMIT_XTRALARGE_IN_GB:
		{
			numWorkers = WAQT_NUMBER_OF_WORKERS_XTRALARGE;
			break;
		}
		}
		return numWorkers;
	}
	
	/**
	 * Returns the canonical label, so a case-varied label sent through
	 * getAcceleratorMemoryLimitInGB(String) and back comes out as the constant: "xs (7 blades)"
	 * gives 160, which gives "XS (7 blades)". Unlisted limits give the small label.
	 */
	public static String getAcceleratorSizeForMemLimit(int memLimit)
	{
		String accelSize = WAQT_ACC_SIZE_SMALL;
		switch(memLimit)
		{
			case WAQT_MEM_LIMIT_XTRASMALL_IN_GB:
			{
				accelSize = WAQT_ACC_SIZE_XTRASMALL;
				break;
			}
			case WAQT_MEM_LIMIT_SMALL_IN_GB:
			{
				accelSize = WAQT_ACC_SIZE_SMALL;
				break;
			}
			case WAQT_MEM_LIMIT_MEDIUM_IN_GB:
			{
				accelSize = WAQT_ACC_SIZE_MEDIUM;
				break;
			}
			case WAQT_MEM_LIMIT_LARGE_IN_GB:
			{
				accelSize = WAQT_ACC_SIZE_LARGE;
				break;
			}
			case WAQT_MEM_LIMIT_XTRALARGE_IN_GB:
			{
				accelSize = WAQT_ACC_SIZE_XTRALARGE;
				break;
			}
		}
		return accelSize;
	}

	/**
	 * 56 gives "XL (56 blades)", and any unlisted count gives "S (14 blades)".
	 */
	public static String getAcceleratorSizeForBlades(int numBlades)
	{
		String accelSize = WAQT_ACC_SIZE_SMALL;
		switch(numBlades)
		{
			case WAQT_NUMBER_OF_BLADES_XTRASMALL:
			{
				accelSize = WAQT_ACC_SIZE_XTRASMALL;
				break;
			}
			case WAQT_NUMBER_OF_BLADES_SMALL:
			{
				accelSize = WAQT_ACC_SIZE_SMALL;
				break;
			}
			case WAQT_NUMBER_OF_BLADES_MEDIUM:
			{
				accelSize = WAQT_ACC_SIZE_MEDIUM;
				break;
			}
			case WAQT_NUMBER_OF_BLADES_LARGE:
			{
				accelSize = WAQT_ACC_SIZE_LARGE;
				break;
			}
			case WAQT_NUMBER_OF_BLADES_XTRALARGE:
			{
				accelSize = WAQT_ACC_SIZE_XTRALARGE;
				break;
			}
		}
		return accelSize;
	}
	/**
	 * Rounds a numeric string half-up to decimalPlaces digits and prints exactly that many digits
	 * after the separator. Double.valueOf throws NumberFormatException on text that is not a
	 * number. DecimalFormat uses the default locale's symbols, so the separator may not be a dot.
	 */
	public static String decValueOf(String doubleStr, int decimalPlaces) {
		Double d = Double.valueOf(doubleStr);
		DecimalFormat df = null;
		// Double.compareTo ranks NaN above every other value, so "NaN" and "Infinity" come back
		// unchanged, like any value above Long.MAX_VALUE. Large negative values are still
		// formatted.
		if (d.compareTo(Double.valueOf(Long.MAX_VALUE)) > 0) { // Out of range
			return doubleStr;
		}
		int precision = 1;
		// One '0' is appended per decimal place, so 2 places gives "#0.00". This keeps at least
		// one integer digit and trailing zeros, so 1.5 prints as "1.50".
		String format = decimalPlaces > 0 ? "#0." : "#0";
		// The loop keeps precision as an int, so ten or more places overflow it. Zero places gives
		// the pattern "#0" with precision 1.
		for (int i = 0; i < decimalPlaces; i++) {
			precision *= 10;
			format += "0";
		}
		// Rounding is done by hand before formatting. "3.14159" with 2 places gives floor(314.159
		// + 0.5) / 100 = 3.14. "-2.5" with 0 places gives floor(-2.0) = -2, so ties move toward
		// positive infinity.
		d = Math.floor(d * precision + 0.5) / precision;
		df = new DecimalFormat(format);
		String s = df.format(d);
		return s;
	}

}
