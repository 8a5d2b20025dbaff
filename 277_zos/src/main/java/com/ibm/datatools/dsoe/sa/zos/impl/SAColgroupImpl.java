package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.CorrelationReason;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;
import com.ibm.datatools.dsoe.sa.zos.SAColgroup;
import com.ibm.datatools.dsoe.sa.zos.SATable;

import java.sql.Timestamp;
import java.util.LinkedList;

/**
 * Holds the statistics state of one column group and derives from it whether the group needs
 * attention. Setters are package-private, so only classes in this package fill it in.
 */
public class SAColgroupImpl implements SAColgroup{

	private String name;
	/**
	 * -1 is the sentinel for "no uniform statistics"; getMissingUniformStats compares against
	 * exactly -1, so a real cardinality of 0 still counts as present.
	 */
	private double cardinality = -1;
	private Timestamp uniformStatsTime;
	private Timestamp freqStatsTime;
	private Timestamp histStatsTime;
	/**
	 * Only the Tolerant flag gets the initializer; conflictingUniformStats starts false. Tolerant
	 * starts true and can only be cleared, never set back, by setConflictingUniformStats.
	 */
	private boolean conflictingUniformStats,conflictingUniformStatsTolerant = true;
	/**
	 * Same split as above: conflictingFreqStats starts false, the tolerant flag starts true.
	 */
	private boolean conflictingFreqStats,conflictingFreqStatsTolerant = true;
	/**
	 * Same split as above: conflictingHistStats starts false, the tolerant flag starts true.
	 */
	private boolean conflictingHistStats,conflictingHistStatsTolerant = true;
	private boolean obsoleteUniformStats,obsoleteFreqStats,obsoleteHistStats;
	private boolean invalidFreqStats,invalidHistStats;
	private boolean underflowed;
	private boolean correlated;
	private CorrelationReason correlationReason;
	private boolean pointSkew;
	private PointSkewReason pointSkewReason;
	private boolean rangeSkew;
	private RangeSkewReason rangeSkewReason;
	/**
	 * Gates the missing-frequency check in isProblematic: a point skew without frequencies counts
	 * only when this is true.
	 */
	private boolean highConfident = false;
	
	/** The list of frequencies.*/
	private LinkedList<Frequency> frequencies = new LinkedList<Frequency>();
	/** The list of histograms.*/
	private LinkedList<Histogram> histograms = new LinkedList<Histogram>();
	
	private SATableImpl table;
	
	/**
	 * Get the name of the colgroup.
	 * @return
	 */
	public String getName(){
		return this.name;
	}
	
	/**
	 * Get the cardinality of the colgroup.
	 * @return
	 */
	public double getCardinality(){
		return this.cardinality;
	}
	
	/**
	 * Get the time that the uniform statistics was collected.
	 * @return
	 */
	public Timestamp getUniformStatsTime(){
		return this.uniformStatsTime;
	}
	
	/**
	 * Get the time that the frequency statistics was collected.
	 * @return
	 */
	public Timestamp getFreqStatsTime(){
		return this.freqStatsTime;
	}
	
	/**
	 * Get the time that the histogram statistics was collected.
	 * @return
	 */
	public Timestamp getHistStatsTime(){
		return this.histStatsTime;
	}
	
	/**
	 * To make sure the existence of the uniform statistics.
	 * @return
	 */
	public boolean getMissingUniformStats(){
		// Exact comparison with the -1 default, so any value set through setCardinality, even
		// negative ones other than -1, reads as present.
		if(this.cardinality == -1)			
			return true;
		return false;
	}
	
	/**
	 * To make sure the existence of the frequency statistics.
	 * @return
	 */
	public boolean getMissingFreqStats(){
		// Missing means no Frequency was ever added; the stored values themselves are not
		// inspected.
		return this.frequencies.isEmpty();
	}
	
	/**
	 * To make sure the existence of the histogram statistics.
	 * @return
	 */
	public boolean getMissingHistStats(){
		return this.histograms.isEmpty();
	}
	
	/**
	 * To make sure the conflicting of the uniform statistics.
	 * @return
	 */
	public boolean getConflictingUniformStats(){
		return this.conflictingUniformStats;
	}
	
	/**
	 * To make sure the conflicting of the frequency statistics.
	 * @return
	 */
	public boolean getConflictingFreqStats(){
		return this.conflictingFreqStats;
	}
	
	/**
	 * To make sure the conflicting of the histogram statistics.
	 * @return
	 */
	public boolean getConflictingHistStats(){
		return this.conflictingHistStats;
	}
	
	/**
	 * Whether a conflict in the uniform statistics is tolerated.
	 * @return
	 */
	public boolean getConflictingUniformStatisticsTolerant() {
		return this.conflictingUniformStatsTolerant;
	}
	
	/**
	 * Whether a conflict in the frequency statistics is tolerated.
	 * @return
	 */
	public boolean getConflictingFrequencyStatisticsTolerant() {
		return this.conflictingFreqStatsTolerant;
	}
	
	/**
	 * Whether a conflict in the histogram statistics is tolerated.
	 * @return
	 */
	public boolean getConflictingHistogramStatisticsTolerant() {
		return this.conflictingHistStatsTolerant;
	}
	
	/**
	 * To make sure the obsolescence of the uniform statistics.
	 * @return
	 */
	public boolean getObsoleteUniformStats(){
		return this.obsoleteUniformStats;	
	}
	
	/**
	 * To make sure the obsolescence of the frequency statistics.
	 * @return
	 */
	public boolean getObsoleteFreqStats(){
		return this.obsoleteFreqStats;
	}
	
	/**
	 * To make sure	the obsolescence of the histogram statistics.
	 * @return
	 */
	public boolean getObsoleteHistStats(){
		return this.obsoleteHistStats;
	}
	
	/**
	 * To make sure the invalidation of the frequency statistics.
	 * @return
	 */
	public boolean getInvalidFreqStats(){
		return this.invalidFreqStats;
	}
	
	/**
	 * To make sure the invalidation of the histogram statistics.
	 * @return
	 */
	public boolean getInvalidHistStats(){
		return this.invalidHistStats;
	}
	
	/**
	 * To make sure the underflowed.
	 * @return
	 */
	public boolean getUnderflowed(){
		return this.underflowed;
	}
	
	/**
	 * To make sure the correlation.
	 * @return
	 */
	public boolean getCorrelated(){
		return this.correlated;
	}
	
	/**
	 * To get the correlation reason of the colgroup.
	 * @return
	 */
	public CorrelationReason getCorrReason(){
		return this.correlationReason;
	}
	
	/**
	 * To make sure the point skew.
	 * @return
	 */
	public boolean getPointSkew(){
		return this.pointSkew;
	}
	
	/**
	 * To get the point skew reason.
	 * @return
	 */
	public PointSkewReason getPointSkewReason(){
		return this.pointSkewReason;
	}
	
	/**
	 * To make sure the range skew.
	 * @return
	 */
	public boolean getRangeSkew(){
		return this.rangeSkew;
	}
	
	/**
	 * To get the range skew reason.
	 * @return
	 */
	public RangeSkewReason getRangeSkewReason(){
		return this.rangeSkewReason;
	}
	
	/**
	 * Get the "highConfident" flag of this colgroup.
	 * @return
	 */
	public boolean getHighConfident() {
		return this.highConfident;
	}
	
	/**
	 * True if any statistic is missing where it matters, conflicting without tolerance, obsolete,
	 * invalid or underflowed. Missing frequency or histogram statistics alone do not count; they
	 * need the matching skew flag.
	 */
	public boolean isProblematic(){
		// A name without a comma is read as a single-column group; name must be non-null here or
		// this throws.
		if((this.getMissingUniformStats() && (this.getCorrelated() || !this.name.contains(","))) //correlated colgroup or colgroup with a single column
			|| (this.highConfident && this.getMissingFreqStats() && this.pointSkew)
			|| (this.getMissingHistStats() && this.rangeSkew)
			|| (this.conflictingUniformStats && !this.conflictingUniformStatsTolerant)
			|| (this.conflictingFreqStats && !this.conflictingFreqStatsTolerant)
			|| (this.conflictingHistStats && !this.conflictingHistStatsTolerant)
			|| this.obsoleteUniformStats
			|| this.obsoleteFreqStats
			|| this.obsoleteHistStats
			|| this.invalidFreqStats
			|| this.invalidHistStats
			|| this.underflowed) 
			return true;
		return false;
	}
	
	/**
	 * Get the table that this colgroup belongs to.
	 * @return
	 */
	public SATable getTable(){
		return this.table;
	}
	
	/**
	 * Set the cardinality of this colgroup.
	 * @param cardinality
	 */
	void setCardinality(double cardinality){
		this.cardinality = cardinality;
	}
	
	/**
	 * Set the cardinality conflict of this colgroup.
	 * @param conflictingUniformStats
	 * @param tolerant
	 */
	void setConflictingUniformStats(boolean conflictingUniformStats, boolean tolerant){
		// The conflict flag is overwritten on every call, but the tolerant flag is sticky: once
		// one caller passes false, later calls with true leave it false.
		this.conflictingUniformStats = conflictingUniformStats;
		if(!tolerant)
			conflictingUniformStatsTolerant = false;
	}
	
	/**
	 * Set the frequency statistics conflict of this colgroup.
	 * @param conflictingFreqStats
	 * @param tolerant
	 */
	void setConflictingFreqStats(boolean conflictingFreqStats, boolean tolerant){
		// Sticky tolerance as in setConflictingUniformStats.
		this.conflictingFreqStats = conflictingFreqStats;
		if(!tolerant)
			conflictingFreqStatsTolerant = false;
	}
	
	/**
	 * Set the histogram statistics conflict of this colgroup.
	 * @param conflictingHistStats
	 * @param tolerant
	 */
	void setConflictingHistStats(boolean conflictingHistStats, boolean tolerant){
		// Sticky tolerance as in setConflictingUniformStats.
		this.conflictingHistStats = conflictingHistStats;
		if(!tolerant)
			conflictingHistStatsTolerant = false;
	}

	/**
	 * Set the obsolescence of the uniform statistics.
	 * @param obsoleteUniformStats
	 */
	void setObsoleteUniformStats(boolean obsoleteUniformStats){
		this.obsoleteUniformStats = obsoleteUniformStats;
	}
	
	/**
	 * Set the obsolescence of the frequency statistics.
	 * @param obsoleteFreqStats
	 */
	void setObsoleteFreqStats(boolean obsoleteFreqStats){
		this.obsoleteFreqStats = obsoleteFreqStats;
	}
	
	/**
	 * Set the obsolescence of the histogram statistics.
	 * @param obsoleteHistStats
	 */
	void setObsoleteHistStats(boolean obsoleteHistStats){
		this.obsoleteHistStats = obsoleteHistStats;
	}
	
	/**
	 * Set the invalidation of the frequency statistics. 
	 * @param invalidFreqStats
	 */
	void setInvalidFreqStats(boolean invalidFreqStats){
		this.invalidFreqStats = invalidFreqStats;
	}
	
	/**
	 * Set the invalidation of the histogram statistics.
	 * @param invalidHistStats
	 */
	void setInvalidHistStats(boolean invalidHistStats){
		this.invalidHistStats = invalidHistStats;
	}
	
	/**
	 * Set the underflowed.
	 * @param underflowed
	 */
	void setUnderflowed(boolean underflowed){
		this.underflowed = underflowed;
	}
	
	/**
	 * set the correlation.
	 * @param correlated
	 */
	void setCorrelated(boolean correlated){
		this.correlated = correlated;
	}
	
	/**
	 * Set the correlation reason.
	 * @param correlationReason
	 */
	void setCorrReason(CorrelationReason correlationReason){
		this.correlationReason = correlationReason;
	}
	
	/**
	 * Set the time that the frequency statistics was collected.
	 * @param freqStatsTime
	 */
	void setFreqStatsTime(Timestamp freqStatsTime){
		this.freqStatsTime = freqStatsTime;
	}
	
	/**
	 * Set the time that the histogram statistics was collected.
	 * @param histStatsTime
	 */
	void setHistStatsTime(Timestamp histStatsTime){
		this.histStatsTime = histStatsTime;
	}
	
	/**
	 * Set the column group name of this colgroup.
	 * @param name
	 */
	void setName(String name){
		this.name = name;
	}
	
	/**
	 * Set the point skew of this column group.
	 * @param pointSkew
	 */
	void setPointSkew(boolean pointSkew){
		this.pointSkew = pointSkew;
	}
	
	/**
	 * Set the point skew reason of this column group.
	 * @param pointSkewReason
	 */
	void setPointSkewReason(PointSkewReason pointSkewReason){
		this.pointSkewReason = pointSkewReason;
	}
	
	/**
	 * Set the range skew of this column group.
	 * @param rangeSkew
	 */
	void setRangeSkew(boolean rangeSkew){
		this.rangeSkew = rangeSkew;
	}
	
	/**
	 * Set the range skew reason of this column group.
	 * @param rangeSkewReason
	 */
	void setRangeSkewReason(RangeSkewReason rangeSkewReason){
		this.rangeSkewReason = rangeSkewReason;
	}
	
	/**
	 * Set the time that the uniform statistics was collected.
	 * @param uniformStatsTime
	 */
	void setUniformStatsTime(Timestamp uniformStatsTime){
		this.uniformStatsTime = uniformStatsTime;
	}
	
	/**
	 * Set the table of this column group.
	 * @param table
	 */
	void setTable(SATableImpl table){
		this.table = table;
	}
		
	/**
	 * Set the flag of "highConfident".
	 * @param highConfident
	 */
	void setHighConfident(boolean highConfident) {
		this.highConfident = highConfident;
	}
	
	/**
	 * Appends in call order; duplicates are kept, and any entry makes getMissingFreqStats false.
	 */
	void addFrequency(String val, double freq){
		this.frequencies.add(new Frequency(val, freq));
	}
	
	/**
	 * Returns the live list, so callers in this package can change it and thereby the
	 * missing-frequency result.
	 */
	LinkedList<Frequency> getFrequencies(){
		return this.frequencies;
	}
	
	/**
	 * Appends in call order with no check on No; the byte arrays are stored as given, not copied.
	 */
	void addHistogram(int No,byte[] lowValue, byte[] highValue, double frequency, double cardinality){
		this.histograms.add(new Histogram(No, lowValue, highValue, frequency, cardinality));
	}
	
	/**
	 * Returns the live list; changes affect getMissingHistStats.
	 */
	LinkedList<Histogram> getHistograms(){
		return this.histograms;
	}
	
	/**
	 * One value/frequency pair of the frequency statistics.
	 */
	public class Frequency{
		private String colValue;
		private double frequency;
		
		public Frequency(String value, double freq){
			this.colValue = value;
			this.frequency = freq;
		}
		
		public String getValue(){
			return this.colValue;
		}
		
		public double getFrequency(){
			return this.frequency;
		}
	}
	
	/**
	 * One histogram entry: a value range from lowValue to highValue with its frequency and
	 * cardinality.
	 */
	public class Histogram{
		private int No;
		private byte[] lowValue;
		private byte[] highValue;
		private double frequency;
		private double cardinality;
		
		public Histogram(int No, byte[] lowValue, byte[] highValue, double frequency, double cardinality){
			this.No = No;
			this.lowValue = lowValue;
			this.highValue = highValue;
			this.frequency = frequency;
			this.cardinality = cardinality;
		}
		
		public int getNo(){
			return this.No;
		}
		
		/**
		 * Returns a copy, so callers cannot alter the stored bounds through the result.
		 */
		public byte[] getLowValue() {
			return lowValue == null ? null : lowValue.clone();
		}
	
		public byte[] getHighValue() {
			return highValue == null ? null : highValue.clone();
		}
	
		public double getFrequency() {
			return frequency;
		}
	
		public double getCardinality(){
			return this.cardinality;
		}
	}

}
