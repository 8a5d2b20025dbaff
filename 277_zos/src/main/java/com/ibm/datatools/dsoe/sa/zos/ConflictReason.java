package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * This class represents the reason of a statistics Conflict for the input table/view.
 * 
 *
 */
public final class ConflictReason {

	/**
	 * Text shown for this reason; it is set once by the private constructor and never changes, so
	 * each constant always prints the same message.
	 */
	private String reason;
	
	//Table conflict reasons
	/**
	 * The table cardinality is less than any of its column's cardinality. 
	 */
	public static final ConflictReason TABCARD_LESS_THAN_COLCARD = new ConflictReason("Table cardinality is less than column cardinality");
	/**
	 * The table cardinality is less than the column group cardinality. 
	 */
	public static final ConflictReason TABCARD_LESS_THAN_COLGROUP_CARD = new ConflictReason("Table cardinality is less than column group cardinality");
	/**
	 * The table cardinality is less than the index group key cardinality.
	 */
	public static final ConflictReason TABCARD_LESS_THAN_INDEX_KEYCARD = new ConflictReason("Table cardinality is less than index group key cardinality");
	/**
	 * There is a unique index whose full key cardinality is not equal to the table cardinality.
	 */
	public static final ConflictReason TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD = new ConflictReason("Table cardinality is not equal to the unique index full key cardinality");
	
	//Index conflict reasons
	/**
	 * There is an index whose full key cardinality is less than the first key cardinality.
	 */
	public static final ConflictReason INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD = new ConflictReason("The index full key cardinality is less than the first key cardinality");
	
	/**
	 * There is an index whose full key cardinality is less than one of its keys cardinality.
	 */
	public static final ConflictReason INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD = new ConflictReason("Index full key cardinality is less than one of its keys cardinality");
	
	/**
	 * There is a single column index whose full key cardinality is not equal to the first key cardinality.
	 */
	public static final ConflictReason SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD = new ConflictReason("Single column index full key cardinality is not equal to the first key cardinality");
	
	//Column group conflict reasons
	/**
	 * There are two column groups, one of which is a superset of the other, such that the superset column group's cardinality is less than the subset.
	 */
	public static final ConflictReason COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD = new ConflictReason("Column group cardinality is greater than its superset column group cardinality");
	/**
	 * There is a frequency statistics object whose sum of frequency is greater than 1.
	 */
	public static final ConflictReason SUM_OF_FREQUENCY_GREAT_THAN_ONE = new ConflictReason("The sum of frequency is greater than 1");
	/**
	 * There is a frequency statistics object whose frequency is out of the range.
	 */
	public static final ConflictReason FREQUENCY_OUT_OF_RANGE = new ConflictReason("The frequency is out of range");
	/**
	 * There is a frequency statistics object whose number of frequency records is greater than the column group cardinality.
	 */
	public static final ConflictReason NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD = new ConflictReason("The number of frequency records is greater than column group cardinality");
	/**
	 * There is a frequency statistics object whose maximum frequency is less than the reciprocal of the column group cardinality.
	 */
	public static final ConflictReason MAXIMUM_FREQUENCY_LESS_TAHN_RECIPROCAL_OF_COLGROUP_CARD = new ConflictReason("The maximum frequency is less than the reciprocal of column group cardinality");
	/**
	 * There is a column group such that the product of its column cardinality is less than its cardinality.
	 */
	public static final ConflictReason PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD = new ConflictReason("The product of column cardinality is less than column group cardinality");
	/**
	 * There are different column group cardinalities from indexes.
	 */
	public static final ConflictReason DIFFERENT_COLGROUP_CARD_FROM_INDEXES = new ConflictReason("There are different column group cardinalities in index catalog table");
	/**
	 * There are different column group cardinalities from uniform statistics object and indexes.
	 */
	public static final ConflictReason DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX = new ConflictReason("The cardinalities of column group are different in index and column dist catalog tables");
	/**
	 * There are different single-column column group cardinalities from indexes.
	 */
	public static final ConflictReason DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES = new ConflictReason("There are different single-column column group cardinalities in index catalog table");
	/**
	 * There are different single-column column group cardinalities from uniform statistics object and indexes.
	 */
	public static final ConflictReason DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX = new ConflictReason("The cardinalities of single-column column group are different in index and column dist catalog tables");
	/**
	 * There is a histogram statistics object whose quantile cardinality is greater than its column cardinality.
	 */
	public static final ConflictReason QUANTILE_CARD_GREATER_THAN_COLCARD = new ConflictReason("A quantile cardinality of histogram is greater than its column cardinality");
	/**
	 * There is a histogram statistics object whose quantile cardinality is greater than its column group cardinality.
	 */
	public static final ConflictReason QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD = new ConflictReason("A quantile cardinality of histogram is greater than its column group cardinality");
	/**
	 * There is a histogram statistics object whose sum of quantile cardinalities is greater than its column cardinality.
	 */
	public static final ConflictReason SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD = new ConflictReason("The sum of histogram cardinality is greater than the column cardinality");
	/**
	 * There is a histogram statistics object whose sum of quantile cardinalities is greater than its column group cardinality.
	 */
	public static final ConflictReason SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD = new ConflictReason("The sum of histogram cardinality is greater than the column group cardinality");
	/**
	 * There is a histogram statistics object whose sum of quantile frequencies is greater than 1.
	 */
	public static final ConflictReason SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE = new ConflictReason("The sum of histogram frequency is greater than 1");
	/**
	 * There is a histogram statistics object whose quantile's frequency is out of the range.
	 */
	public static final ConflictReason QUANTILE_FREQUENCY_OUT_OF_RANGE = new ConflictReason("The quantile frequency is out of range");
	/**
	 * There is a histogram statistics object whose quantile number is not continuous.
	 */
	public static final ConflictReason NONCONTINUOUS_QUANTILE_NUMBER = new ConflictReason("The quantile number is not continuous");
	/**
	 * There is a histogram statistics object whose quantile's high values is less than its low value.
	 */
	public static final ConflictReason QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE = new ConflictReason("The quantile's high values is less than its low value");
	/**
	 * There is a histogram statistics object whose quantile's high value is greater than its next quantile's low value.
	 */
	public static final ConflictReason QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE = new ConflictReason("The quantile's high value is greater than its next quantile's low value");
	
	//Key-target group conflict reasons
	/**
	 * There is at least one index that has distribution statistics but the rest does not have, though it is problematic.
	 */
	public static final ConflictReason INCONSISTENT_DRF = new ConflictReason("In the query or workload, some index(es) has/have DRF but other(s) do/does not");
	
	/**
	 * There is at least one partition of a partitioned index that has distribution statistics but the rest does not have, though it is problematic.
	 */
	public static final ConflictReason INCONSISTENT_DRF_IN_PARTITIONED_INDEX = new ConflictReason("In a partitioned index, some partition(s) has/have DRF but other(s) do/does not");
	/**
	 * The distribution statistics is less than the table size NPAGES.
	 */
	public static final ConflictReason DRF_LESS_THAN_NPAGES = new ConflictReason("The DRF is less than NPAGES of the table");
	/**
	 * The distribution statistics is greater than the table cardinality.
	 */
	public static final ConflictReason DRF_GREATER_THAN_TABCARD = new ConflictReason("The DRF is greater than the table cardinality");
	
	/**
	 * The constructor is private, so the constants declared in this class are the only instances
	 * that can exist. Callers can therefore compare reasons with == instead of equals.
	 */
	private ConflictReason(String reason) {
		this.reason = reason;
	}

	/**
	 * Returns the readable message, not the constant name. Code that matches reasons by their text
	 * breaks if a message here is reworded, so compare the constants instead.
	 */
	public String toString() {
		return this.reason;
	}
	
}
