/*
 * Holds the statistics state gathered for one column: its name, cardinality, nullability and
 * default, point and range skew reasons, whether frequency and histogram statistics exist, and
 * several conflict flags, plus the conflicts and column references attached to it. Callers fill it
 * through the setters and then read isProblematic, which folds the missing-cardinality, conflict
 * and skew checks into one answer. A cardinality of -1 marks uniform statistics as missing, and a
 * skew reason of 0 means no skew.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.list.Frequencies;
import com.ibm.datatools.dsoe.explain.luw.list.Histograms;

import java.util.LinkedList;

public class CSColumn {
	
	private String colname;
	/**
	 * The value -1 is the marker that isUniformStatsMissing reads as missing uniform statistics.
	 */
	private double cardinality;
	
	private boolean hasDefault;
	private boolean isNullable;

	/**
	 * Zero means no skew; any other value is kept as the reason and makes the matching isPointSkew
	 * or isRangeSkew return true.
	 */
	private int pointSkewReason;
	private int rangeSkewReason;
	private boolean uniformStatsRequired;

	private boolean conflicting;  // this value is used to indicate if there are conflicting for the 
								  // column that involves FREQUENCIES, HISTOGRAMS and UNIFORM STATS. Thus,
								  // any conflict caused by index, column group will less useful.
	private boolean freqStatsAvailable;
	private boolean histStatsAvailable;
	
	private Frequencies frequencies; 
	private Histograms histograms;
	
	private boolean histConflicting;
	private boolean freqConflicting;
	
	/**
	 * Conflicts and column references accumulate here, and the getters hand out these same lists,
	 * so anything a caller adds through them changes this column.
	 */
	private LinkedList<Conflict> conflictList = new LinkedList<Conflict>();
	private LinkedList<CSColumnRef> csColumnRefList = new LinkedList<CSColumnRef>();
	
	private boolean colCardEqualsTableCard = false;
	private long numNulls;
	
	/**
	 * Both constructors start with no skew, no conflicts and no frequency or histogram statistics;
	 * cardinality is left at 0.0, so isUniformStatsMissing stays false until -1 is set.
	 */
	CSColumn(String col){
		this.colname = col;
		this.pointSkewReason = 0;
		this.rangeSkewReason = 0;
		this.uniformStatsRequired = false;
		this.conflicting = false;
		this.freqStatsAvailable = false;
		this.histStatsAvailable = false;
		this.histConflicting = false;
		this.freqConflicting = false;
	}
	
	/**
	 * Leaves colname null until setColname is called.
	 */
	CSColumn(){
		this.pointSkewReason = 0;
		this.rangeSkewReason = 0;
		this.uniformStatsRequired = false;
		this.conflicting = false;
		this.freqStatsAvailable = false;
		this.histStatsAvailable = false;
		this.histConflicting = false;
		this.freqConflicting = false;
	}
	
	public void addToCSColumnRefList(CSColumnRef csColumnRef){
		this.csColumnRefList.add(csColumnRef);
	}
	
	public LinkedList<CSColumnRef> getCSColumnRefList(){
		return this.csColumnRefList;
	}
	
	public void setColname(String colname) {
		this.colname = colname;
	}
	
	public String getColname(){
		return this.colname;
	}
	
	public void setCardinality(double cardinality){
		this.cardinality = cardinality;
	}
	
	public double getCardinality(){
		return this.cardinality;
	}

	public void setHasDefault(boolean hasDefault){
		this.hasDefault = hasDefault;
	}
	
	public boolean isHasDefault(){
		return this.hasDefault;
	}

	public void setIsNullable(boolean isNullable){
		this.isNullable = isNullable;
	}
	
	public boolean isNullable(){
		return this.isNullable;
	}

	/**
	 * Only the exact value -1 counts as missing; 0 or any other number is treated as present.
	 */
	public boolean isUniformStatsMissing(){
		if (this.cardinality == -1)
			return true;
		else
			return false;
	}
	
	public void setPointSkew(int pointSkewReason){
		this.pointSkewReason = pointSkewReason;
	}
	
	public int getPointSkewReason(){
		return this.pointSkewReason;
	}

	public void setRangeSkew(int rangeSkewReason){
		this.rangeSkewReason = rangeSkewReason;
	}

	public int getRangeSkewReason(){
		return this.rangeSkewReason;
	}

	/**
	 * Any non-zero reason, positive or negative, counts as skew.
	 */
	public boolean isPointSkew(){
		if (this.pointSkewReason != 0)
			return true;
		else
			return false;
	}
	
	public boolean isRangeSkew(){
		if (this.rangeSkewReason != 0)
			return true;
		else
			return false;
	}
	
	public void setUniformStatsRequired(boolean value) {
		this.uniformStatsRequired = value;
	}
	
	public boolean isUniformStatsRequired() {
		return this.uniformStatsRequired;
	}
	
	public boolean isConflicting(){
		return this.conflicting;
	}
	
	public void setConflicting(boolean conflicting){
		this.conflicting = conflicting;
	}
	
	public void setHistConflicting(boolean conflicting){
		this.histConflicting = conflicting;
	}
	
	public boolean isHistConflicting(){
		return this.histConflicting;
	}

	public void setFreqConflicting(boolean conflicting){
		this.freqConflicting = conflicting;
	}
	
	public boolean isFreqConflicting(){
		return this.freqConflicting;
	}

	
	/**
	 * Returns true when uniform statistics are missing, any of the three conflict flags is set, or
	 * a skew lacks its supporting statistics. The skew part is only counted when there is no
	 * histogram: point skew also needs frequencies to be absent, and range skew needs a reason
	 * other than 1. For example, point skew reason 2 with no frequencies but a histogram gives
	 * false, while the same column with no histogram gives true.
	 */
	public boolean isProblematic (){
		
		if(!( this.isUniformStatsMissing() || 
				this.isConflicting() ||
				this.isHistConflicting() || 
				this.isFreqConflicting() || 
				   (((this.isPointSkew() && !this.isFreqStatsAvailable()) || 
				   (this.isRangeSkew() && (this.rangeSkewReason!=1))) &&
				// Even though we know rangeskew, while have NO histogram
				// should flag this case
				   !this.isHistStatsAvailable())))
			return false;
		else
			return true;
	}
	
	public void setFreqStatsAvailable(boolean freqStatsAvailable){
		this.freqStatsAvailable = freqStatsAvailable;
	}
	
	public boolean isFreqStatsAvailable(){
		return this.freqStatsAvailable;
	}

	public void setHistStatsAvailable(boolean histStatsAvailable){
		this.histStatsAvailable = histStatsAvailable;
	}
	
	public boolean isHistStatsAvailable(){
		return this.histStatsAvailable;
	}

	public Frequencies getFrequencies() {
		return frequencies;
	}

	public void setFrequencies(Frequencies frequencies) {
		this.frequencies = frequencies;
	}

	public Histograms getHistograms() {
		return histograms;
	}

	public void setHistograms(Histograms histograms) {
		this.histograms = histograms;
	}

	public void addConflict(Conflict conflict) {
		this.conflictList.add(conflict);
	}

	public LinkedList<Conflict> getConflictList() {
		return this.conflictList;
	}

	public void setColCardEqualsTableCard(boolean colCardEqualsTableCard) {
		this.colCardEqualsTableCard = colCardEqualsTableCard;
	}

	public boolean isColCardEqualsTableCard() {
		return colCardEqualsTableCard;
	}

	public void setNumNulls(long nullNum){
		this.numNulls = nullNum;
	}
	
	public long getNumNulls(){
		return this.numNulls;
	}
	
}
