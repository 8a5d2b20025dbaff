/*
 * Holds what the statistics advisor gathers for one column group of a table: its uniform,
 * frequency and histogram statistics with their timestamps, flags for missing, conflicting,
 * obsolete and invalid statistics, reference counts by confidence, skew and correlation reasons,
 * and links to its table, columns, indexes, single-column groups and parents. Package code fills
 * it through the setters and add methods, and the public getters expose the results through
 * WSAColgroup. Several answers are derived rather than stored. Missing uniform statistics means
 * cardinality is still -1, and missing frequency or histogram statistics means the matching list
 * is empty. Skew or correlation is reported whenever a reason has been recorded. dispose resets
 * every field to its starting value and then passes the object to WSAElementFactory.drop.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.sa.zos.CorrelationReason;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;
import com.ibm.datatools.dsoe.wsa.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.WSATable;

import java.sql.Timestamp;
import java.util.LinkedList;

/**
 * 
 * The Workload Statistics Advisor implementation of WSAColgroup.
 * 
 *
 */
public class WSAColgroupImpl implements WSAColgroup {
	
	// data for colgroup
	private String name;
	/**
	 * Column numbers of the group as a byte array; it starts as null, so getColgroupcolnoLength
	 * and getColgroupcolno need setColgroupcolno to have run first.
	 */
	private byte[] colgroupcolno = null;
	/**
	 * -1 marks that no uniform statistics are known; getMissingUniformStats tests for exactly -1,
	 * while isAvailableUniformStatistics also rejects -2.
	 */
	private	double cardinality = -1;
	/**
	 * Records which setter last stored the cardinality: true after setCardinalityByIndex, false
	 * after setCardinality.
	 */
	private boolean cardFromIndex = false;
	private Timestamp uniformStatsTime ;
	private Timestamp freqStatsTime ;
	private Timestamp histStatsTime ;
	
	private boolean conflictingUniformStats = false;
	private boolean conflictingFreqStats = false;
	private boolean conflictingHistStats = false;

	/**
	 * The tolerant flags start true and their setters can only lower them to false, so one
	 * non-tolerant conflict stays recorded until dispose.
	 */
	private boolean conflictingUniformStatsTolerant = true;
	private boolean conflictingFreqStatsTolerant = true;
	private boolean conflictingHistStatsTolerant = true;
		
	private boolean uniformObsolete = false;
	private boolean freqObsolete = false;
	private boolean histObsolete = false;
	private boolean invalidFreqStats;
	private boolean invalidHistStats;
	
	/**
	 * Only the high and medium counts feed getReferenceCount and getWeightedReferenceCount; the
	 * histogram counts are read only through their own package getters.
	 */
	private int highConfRefCount = 0;
	private int mediumConfRefCount = 0;
	private int histConfRefCount = 0;
	private float weightedHighConfRefCount = 0;
	private float weightedMediumConfRefCount = 0;
	private float weightedHistConfRefCount = 0;
	
	/**
	 * Point skew and correlation reasons are kept free of repeats by their add methods, while
	 * range skew reasons are appended as given; insertion order is the order the array getters
	 * return.
	 */
	private LinkedList<PointSkewReason> pointSkewReasons = new LinkedList<PointSkewReason>();
	private LinkedList<RangeSkewReason> rangeSkewReasons = new LinkedList<RangeSkewReason>();
	private LinkedList<CorrelationReason> corrReasons = new LinkedList<CorrelationReason>();
	
	private boolean underflowed = false;
	/**
	 * An empty list here is what getMissingFreqStats and getMissingHistStats report as missing
	 * statistics, so clearing a list also makes that statistic count as missing.
	 */
	private LinkedList<Frequency> frequencies = new LinkedList<Frequency>();
	private LinkedList<Histogram> histograms = new LinkedList<Histogram>();
	
	
	private WSATableImpl table;
	private short maxLiteralCount = 0;
	/**
	 * Related groups, filled by addSingleColgroup and addParent; the getters hand out these same
	 * lists, so changes made by callers show up here.
	 */
	private LinkedList<WSAColgroupImpl> singleColgroups = new LinkedList<WSAColgroupImpl>();
	private LinkedList<WSAColgroupImpl> parents = new LinkedList<WSAColgroupImpl>();
	
	// WSA internal used variables	
	private boolean uniformThresholdReached = false;
	private boolean nonuniformThresholdReached = false;
	private boolean histThresholdReached = false;
	private boolean problematic = false;
	/**
	 * Columns making up the group; equals, hashCode, getColCount and isSingleColumn all work from
	 * this collection rather than from the name string.
	 */
	private WSAColumns columns = new WSAColumns();
	private LinkedList<WSAIndexImpl> qualifyingIndexes = new LinkedList<WSAIndexImpl>();
	private LinkedList<WSAIndexImpl> keySeqQualifyingIndexes = new LinkedList<WSAIndexImpl>();

	// methods declared by interface WSAColgroup
	public String getName() {
	
		return this.name;
	}
	public double getCardinality() {
	
		return this.cardinality;
	}
	public Timestamp getUniformStatsTime() {
		
		return this.uniformStatsTime;
	}
	public Timestamp getFreqStatsTime() {
		
		return this.freqStatsTime;
	}
	public Timestamp getHistStatsTime() {
		
		return this.histStatsTime; 
	}

	public boolean getMissingUniformStats(){
		// Only the exact starting value -1 counts as missing; -2 or any other value reports
		// uniform statistics as present.
		if(-1 == this.cardinality){
			return true;
		}
		else{
			return false;
		}
	}
	
	public boolean getMissingFreqStats(){
		return this.frequencies.isEmpty();	
	}
	
	public boolean getMissingHistStats(){
		return this.histograms.isEmpty();	
	}
	
	public boolean getConflictingUniformStats() {
		return this.conflictingUniformStats;
	}
	public boolean getConflictingFreqStats(){
		return this.conflictingFreqStats;
	}
	public boolean getConflictingHistStats(){
		return this.conflictingHistStats;
	}
	
	public boolean getConflictingUniformStatisticsTolerant(){
		return this.conflictingUniformStatsTolerant;
	}
	public boolean getConflictingFrequencyStatisticsTolerant(){
		return this.conflictingFreqStatsTolerant;
	}
	public boolean getConflictingHistogramStatisticsTolerant(){
		return this.conflictingHistStatsTolerant;
	}

	
	public boolean getObsoleteUniformStats() {
		return this.uniformObsolete;
	}
	public boolean getObsoleteFreqStats() {
		return this.freqObsolete;
	}
	public boolean getObsoleteHistStats() {
		return this.histObsolete;
	}
	public boolean getInvalidFreqStats(){
		return this.invalidFreqStats;
	}
	public boolean getInvalidHistStats(){
		return this.invalidHistStats;
	}
	
	public boolean getCorrelated() {
		return !this.corrReasons.isEmpty();
	}
	public CorrelationReason[] getCorrReasons() {
		// Copies the reasons into a new array in insertion order; changing the returned array
		// leaves the stored list as it was.
		CorrelationReason[] array = new CorrelationReason[this.corrReasons.size()];
		for (int i=0; i<array.length; i++){
			array[i] = this.corrReasons.get(i);
		}
		return array;
	}
	public boolean getPointSkew() {
		return !this.pointSkewReasons.isEmpty();
	}
	public PointSkewReason[] getPointSkewReasons() {
		PointSkewReason[] array = new PointSkewReason[this.pointSkewReasons.size()];
		for (int i=0; i<array.length; i++){
			array[i] = this.pointSkewReasons.get(i);
		}
		return array;
	}
	public boolean getRangeSkew() {
		return !this.rangeSkewReasons.isEmpty();
	}
	public RangeSkewReason[] getRangeSkewReasons() {
		RangeSkewReason[] array = new RangeSkewReason[this.rangeSkewReasons.size()];
		for (int i=0; i<array.length; i++){
			array[i] = this.rangeSkewReasons.get(i);
		}
		return array;
	}
	public boolean getUnderflowed() {
		return this.underflowed;
	}
	
	public WSATable getTable(){
		return this.table;
	}
	
	public boolean isProblematic(){
		return problematic;
	}
	
	void setProblematic(boolean problematic){
		this.problematic = problematic;
	}

	public int getReferenceCount(){
		// Histogram references are left out of this sum; for example high 3, medium 2 and
		// histogram 5 give 5.
		return this.highConfRefCount + this.mediumConfRefCount;
	}
	
	public float getWeightedReferenceCount(){
		return this.weightedHighConfRefCount + this.weightedMediumConfRefCount;
	}

	public int getColgroupcolnoLength(){
		return this.colgroupcolno.length;
	}

	public WSAColumns getColumns(){
		return columns;
	}
 
	boolean isAvailableUniformStatistics(){	
		// Both -1 and -2 count as unavailable, so this can return false even when
		// getMissingUniformStats also returns false.
		if ((this.cardinality != -1) && (this.cardinality != -2)){
			return true;
		}
		else{
			return false;
		}
	}
	
	boolean getSkewOnDefault(){
		// True as soon as any one of these three point skew reasons has been added, whatever other
		// reasons are present.
		if(this.pointSkewReasons.contains(PointSkewReason.COL_OP_DEFAULT_VALUE) 
				|| this.pointSkewReasons.contains(PointSkewReason.COL_IS_NULL) 
				|| this.pointSkewReasons.contains(PointSkewReason.COL_OP_BLANKS)){
			return true;
		}
		else{
			return false;
		}
	}

	int getHighConfRefCount(){
		return this.highConfRefCount;
	}
	
	int getMediumConfRefCount(){
		return this.mediumConfRefCount;
	}
	
	int getHistConfRefCount(){
		return this.histConfRefCount;
	}
	
	float getWeightedHighConfRefCount(){
		return this.weightedHighConfRefCount;
	}
	
	float getWeightedMediumConfRefCount(){
		return this.weightedMediumConfRefCount;
	}
	
	float getWeightedHistConfRefCount(){
		return this.weightedHistConfRefCount;
	}
	
	LinkedList<WSAColgroupImpl> getSingleColgroups(){
		return this.singleColgroups;
	}
	
	LinkedList<WSAColgroupImpl> getParents(){
		return this.parents;
	}
	
	int getColCount(){
		return this.columns.size();
	}
	
	boolean isSingleColumn(){
		// Counts entries in columns, not names in the name string, so the answer depends on
		// addColumn having been called.
		if(getColCount() == 1){
			return true;
		}else{
			return false;
		}
		
	}
	
	/**
	 * Treats both names as comma-separated column lists and reports whether every name of the
	 * other group also appears in this one, in any order. For example "A,B,C" contains "C,A" but
	 * not "A,D". The split keeps spaces, so "A, B" yields " B", which does not match "B". A group
	 * always contains itself.
	 */
	boolean contains(WSAColgroupImpl colgroup){
		
		//Cut the column names from the name string
		String[] colNames = this.name.split(",");
		String[] sonColNames = colgroup.getName().split(",");

		LinkedList<String> cols = new LinkedList<String>();
		LinkedList<String> sonCols = new LinkedList<String>();
		for(int i=0; i<colNames.length;i++){
			
			cols.add(colNames[i]);
		}
		
		for(int i=0; i<sonColNames.length;i++){
			
			sonCols.add(sonColNames[i]);
		}
		
		if(cols.containsAll(sonCols)){
			return true;
		}else{
			return false;
		}
		
	}
	
	// package methods for generating data
	void addSingleColgroup(WSAColgroupImpl singleColgroup){
		this.singleColgroups.add(singleColgroup);
	}
	
	void addParent(WSAColgroupImpl parent){
		this.parents.add(parent);
	}
	
	void setCardinality(double cardinality){
		this.cardinality = cardinality;
		this.cardFromIndex = false;
	}
	
	/**
	 * Same as setCardinality but marks the value as taken from an index, which isCardFromIndex
	 * then reports.
	 */
	void setCardinalityByIndex(double cardinality){
		this.cardinality = cardinality;
		this.cardFromIndex = true;
	}

	void setConflictingUniformStats(boolean conflictingUniformStats, boolean tolerant){
		this.conflictingUniformStats =  conflictingUniformStats;
		// Only a false tolerant value is stored; passing true never resets the flag. For example
		// calls with (true, false) and then (false, true) leave the conflict flag false but
		// tolerant still false.
		if(!tolerant){
			this.conflictingUniformStatsTolerant =  tolerant;
		}
	}
	
	void setConflictingFreqStats(boolean conflictingFreqStats, boolean tolerant){
		this.conflictingFreqStats =  conflictingFreqStats;
		if(!tolerant){
			this.conflictingFreqStatsTolerant =  tolerant;
		}
	}
	
	void setConflictingHistStats(boolean conflictingHistogramStats, boolean tolerant){
		this.conflictingHistStats =  conflictingHistogramStats;
		if(!tolerant){
			this.conflictingHistStatsTolerant =  tolerant;
		}
	}
	
	void setObsoleteUniformStats(boolean uniformObsolete){
		this.uniformObsolete = uniformObsolete;
	}
	
	void setObsoleteFreqStats(boolean freqObsolete){
		this.freqObsolete = freqObsolete;
	}
	
	void setObsoleteHistStats(boolean histObsolete){
		this.histObsolete = histObsolete;
	}
	
	void setInvalidFreqStats(boolean invalidFreqStats){
		this.invalidFreqStats = invalidFreqStats;
	}
	
	void setInvalidHistStats(boolean invalidHistStats){
		this.invalidHistStats = invalidHistStats;
	}
	
	void setFreqStatsTime(Timestamp freqStatsTime){
		this.freqStatsTime = freqStatsTime;
	}
	
	void setHistStatsTime(Timestamp histStatsTime){
		this.histStatsTime = histStatsTime;
	}
	

	void setHighConfRefCount(int highConfRefCount){
		this.highConfRefCount = highConfRefCount;
	}
	
	void setMediumConfRefCount(int mediumConfRefCount){
		this.mediumConfRefCount = mediumConfRefCount;
	}
	
	void setHistConfRefCount(int histConfRefCount){
		this.histConfRefCount = histConfRefCount;
	}
	
	
	void setName(String name) {
		this.name = name;
	}
	
	byte[] getColgroupcolno() {
		// Returns a copy so callers cannot change the stored array; the setter below keeps the
		// passed array itself.
		return colgroupcolno.clone();
	}
	void setColgroupcolno(byte[] colgroupcolno) {
		this.colgroupcolno = colgroupcolno;
	}
	void setTable(WSATableImpl table){
		this.table = table;
	}
	
	void setUnderflowed(boolean underflowed){
		this.underflowed = underflowed;
	}
	
	void setUniformStatsTime(Timestamp uniformStatsTime){
		this.uniformStatsTime = uniformStatsTime;
	}
	void setWeightedHighConfRefCount(float weightedHighConfRefCount){
		this.weightedHighConfRefCount = weightedHighConfRefCount;
	}
	
	void setWeightedMediumConfRefCount(float weightedMediumConfRefCount){
		this.weightedMediumConfRefCount = weightedMediumConfRefCount;
	}
	
	void setWeightedHistConfRefCount(float weightedHistConfRefCount){
		this.weightedHistConfRefCount = weightedHistConfRefCount;
	}
	
	void addPointSkewReason(PointSkewReason reason){
		// contains relies on the reason type's equals; a reason already present is not added
		// again, so it keeps its first position.
		if(! this.pointSkewReasons.contains(reason)){
			this.pointSkewReasons.add(reason);
		}
	}
	
	void addCorrReason(CorrelationReason reason){
		if(! this.corrReasons.contains(reason)){
			this.corrReasons.add(reason);
		}
	}
	
	void addRangeSkewReason(RangeSkewReason reason){
		
		// Unlike the point skew and correlation adders, this appends without checking, so the same
		// reason can appear more than once in getRangeSkewReasons.
		this.rangeSkewReasons.add(reason);
	}
	
	short getMaxLiteralCount(){
		
		return this.maxLiteralCount;
	}
	
	void setMaxLiteralCount(short maxLiteralCount){
		this.maxLiteralCount = maxLiteralCount;
	}

	boolean isNonuniformThresholdReached() {
		return nonuniformThresholdReached;
	}

	void setNonuniformThresholdReached(boolean nonuniformThresholdReached) {
		this.nonuniformThresholdReached = nonuniformThresholdReached;
	}

	boolean isUniformThresholdReached() {
		return uniformThresholdReached;
	}

	void setUniformThresholdReached(boolean uniformThresholdReached) {
		this.uniformThresholdReached = uniformThresholdReached;
	}

	boolean isHistThresholdReached() {
		return histThresholdReached;
	}

	void setHistThresholdReached(boolean histThresholdReached) {
		this.histThresholdReached = histThresholdReached;
	}

	void addColumn(WSAColumn column){
		this.columns.addColumn(column);

	}

	LinkedList<WSAIndexImpl> getQualifyingIndexes(){
		
		return this.qualifyingIndexes;
	}

	LinkedList<WSAIndexImpl> getKeySeqQualifyingIndexes(){
		
		return this.keySeqQualifyingIndexes;
	}
	
	void addQualifyingIndex(WSAIndexImpl qualifyingIndex){
		
		this.qualifyingIndexes.add(qualifyingIndex);
	}

	void addKeySeqQualifyingIndex(WSAIndexImpl keySeqQualifyingIndex){
		
		this.keySeqQualifyingIndexes.add(keySeqQualifyingIndex);
	}
	
	/**
	 * Value and frequency pair for one frequency statistic; as an inner class each instance
	 * belongs to a group, and addFrequency creates them.
	 */
	public class Frequency {
		
		private String colValue;
		private double frequency;
		
		public Frequency(String value, double freq){
			colValue = value;
			frequency = freq;
		}
		
		public String getValue(){
			return colValue;
		}
		
		public double getFrequency(){
			return frequency;
		}
		
	}
	
	void addFrequency(String val, double freq){
		frequencies.add(new Frequency(val, freq));
	}
	
	void clearFrequencies(){
		this.frequencies.clear();
		// The time is cleared with the list so a group without frequencies also has no frequency
		// statistics time.
		this.freqStatsTime = null;
	}
	
	LinkedList<Frequency> getFrequencies(){
		return this.frequencies;
	}
	
	
	public class Histogram {
		
		private int No;
		private byte[] lowValue;
		private byte[] highValue;
		private double frequency;
		private double cardinality;
		
		/**
		 * The byte arrays are stored as passed; only the getters copy them.
		 */
		public Histogram(int No, byte[] lowValue, byte[] highValue, double frequency, double cardinality){
			this.No = No;
			this.lowValue = lowValue;
			this.highValue = highValue;
			this.frequency = frequency;
			this.cardinality = cardinality;
		}
		
		public int getNo(){
			return No;
		}
		
		public byte[] getLowValue(){
			return lowValue.clone();
		}

		public byte[] getHighValue(){
			return highValue.clone();
		}

		public double getFrequency(){
			return frequency;
		}
		
		public double getCardinality(){
			return cardinality;
		}
		
		
	}
	/**
	 * Keeps histograms sorted by No by inserting each new entry before the first one with a larger
	 * No. For example with Nos 1 and 3 stored, adding 2 goes to index 1, giving 1, 2, 3. Adding
	 * another 3 finds no larger No and is appended after the existing 3, so equal numbers keep
	 * their arrival order.
	 */
	void addHistogram(int No,byte[] lowValue, byte[] highValue, double frequency, double cardinality){
		
		//Follow the order of No when storing the histogram
		
		if(! histograms.isEmpty()){

			boolean inserted = false;
			for(int i=0; i<histograms.size();i++){
				Histogram histogram = histograms.get(i);
				if(histogram.getNo()>No){
					histograms.add(i,new Histogram(No, lowValue, highValue, frequency, cardinality));
					inserted = true;
					break;
				}
			}
			
			if(!inserted){
				histograms.add(new Histogram(No, lowValue, highValue, frequency, cardinality));
			}
			
		}else{
		
			histograms.add(new Histogram(No, lowValue, highValue, frequency, cardinality));
			
		}
		
	}
	
	void clearHistograms(){
		this.histograms.clear();
		// As with frequencies, dropping the histograms also drops their timestamp.
		this.histStatsTime = null;
	}
	
	
	LinkedList<Histogram> getHistograms(){
		return this.histograms;
	}
	
	boolean isCardFromIndex(){
		return this.cardFromIndex;
	}
	
	/**
	 * Puts every field back to its declared starting value, so cardinality becomes -1 and the
	 * tolerant flags become true again. Lists are cleared in place, but columns gets a new
	 * WSAColumns, and dispose is not called on the old column objects. The object is handed to
	 * WSAElementFactory.drop only after the reset.
	 */
	void dispose()
	{    
		this.name = null;
		this.colgroupcolno = null;
		this.cardinality = -1;
		this.cardFromIndex = false;
		this.uniformStatsTime = null;
		this.freqStatsTime = null;
		this.histStatsTime = null;
		this.invalidFreqStats = false;
		this.invalidHistStats = false;
		this.conflictingUniformStats =false;
		this.conflictingFreqStats = false;
		this.conflictingHistStats = false;

		this.conflictingUniformStatsTolerant = true;
		this.conflictingFreqStatsTolerant = true;
		this.conflictingHistStatsTolerant = true;
			
		this.uniformObsolete = false;
		this.freqObsolete = false;
		this.histObsolete = false;
		this.highConfRefCount = 0;
		this.mediumConfRefCount = 0;
		this.histConfRefCount = 0;
		this.weightedHighConfRefCount = 0;
		this.weightedMediumConfRefCount = 0;
		this.weightedHistConfRefCount = 0;		
		this.pointSkewReasons.clear();	
		this.rangeSkewReasons.clear();
		this.frequencies.clear();
		this.histograms.clear();
		this.corrReasons.clear();
		this.underflowed = false;
		this.table = null;
		this.maxLiteralCount = 0;
		this.singleColgroups.clear();
		this.parents.clear();
		
		// WSA internal used variables
		this.uniformThresholdReached = false;
		this.nonuniformThresholdReached = false;
		this.histThresholdReached = false;
		this.problematic = false;
		
		this.columns = new WSAColumns();
		
		this.qualifyingIndexes.clear();
		this.keySeqQualifyingIndexes.clear();
		
		WSAElementFactory.drop(this);
		
	
	}
	
	/**
	 * Two groups are equal when each one's column list contains every column of the other,
	 * ignoring order and name. WSAColumn does not override equals, so this matches the same column
	 * objects, not columns with equal attributes. Objects of other types go to Object.equals.
	 */
	public boolean equals(Object obj){
		
		if(obj instanceof WSAColgroupImpl){
			WSAColgroupImpl cg = (WSAColgroupImpl)obj;
			LinkedList<WSAColumn> colList = this.columns.getColumns();
			LinkedList<WSAColumn> anotherColList = cg.getColumns().getColumns();
			if(colList.containsAll(anotherColList)&&anotherColList.containsAll(colList)){
				return true;
			}else{
				return false;
			}
		}else{
			return super.equals(obj);
		}
		
		
	}
	
	/**
	 * Sums the column hash codes, so the result does not depend on column order, as equals also
	 * ignores it; a group with no columns hashes to 0.
	 */
	public int hashCode(){
		
		int ret = 0;
		
		for(WSAColumn col:this.columns.getColumns()){
			ret+=col.hashCode();
		}
		
		return ret;
		
	}
	
}
