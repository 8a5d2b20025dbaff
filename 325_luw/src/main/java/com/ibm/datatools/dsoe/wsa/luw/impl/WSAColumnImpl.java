/*
 * Holds the statistics picture for one table column: its cardinality, null count, frequency and
 * quantile records, skew and uniformity flags, and the status of each kind of statistic. Callers
 * fill it through setters and addFrequencyRecord/addQuantileRecord. determineExistingStatistics
 * then classifies what is present from the record counts, subCount and the cardinality. Point and
 * range skew reasons are tallied per reason code in two maps, separately from the boolean skew
 * flags. getAnalysisAndStatus combines the flags, tallies, recommended stats and statuses into one
 * text report.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.WSAFrequency;
import com.ibm.datatools.dsoe.wsa.luw.WSAHistogram;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsType;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsTypeReason;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableObjectStatus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class WSAColumnImpl implements WSAColumn
{

	private double card;

	private String name;

	private boolean pointSkew;

	private boolean rangeSkew;

	private boolean uniform;

	private boolean likeStats;

	private boolean uniqueIndexDefined;

	private int colNo;

	private WSATableImpl table;

	private boolean missing;

	private boolean conflicting;

	private boolean ok;

	/**
	 * Package-private and starts at NONE; it changes only through setRequiredStats and is printed
	 * as the recommendation in getAnalysisAndStatus.
	 */
	WSAColumnStatsType requiredStats = WSAColumnStatsType.NONE;

	/**
	 * Starts at NO_SKEW; getReason and getRequiredStatsReason both return this same field.
	 */
	WSAColumnStatsTypeReason requiredStatsReason = WSAColumnStatsTypeReason.NO_SKEW;

	/**
	 * Both keys start as empty strings rather than null, so their getters return non-null text
	 * until a setter passes null.
	 */
	private String high2Key = "";

	private String low2Key = "";

	private boolean colCardEqualsTableCard = false;

	/**
	 * determineExistingStatistics counts any value above zero as LIKE statistics being present.
	 */
	private int subCount;

	private int subDelimLength;

	private long numNulls;
	
	public double getCardinality()
	{
		return card;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * The name is only wrapped in double quotes; a null name yields the text null between the
	 * quotes.
	 */
	public String getNameInQuotes()
	{
		return "\"" + name + "\"";
	}

	/**
	 * Returns MISSING until setFreqStatus is called, because freqStatus is initialised to MISSING.
	 */
	public WSATableObjectStatus getFrequencyStatus()
	{
		return freqStatus;
	}

	public WSATableObjectStatus getQuantileStatus()
	{
		return quantileStatus;
	}

	public WSATableObjectStatus getUniformStatus()
	{
		return uniformStatus;
	}

	public boolean isFrequencyStatsRequired()
	{
		return false;
	}

	public boolean isPointSkew()
	{
		return pointSkew;
	}

	public boolean isQauntileStatsRequired()
	{
		return false;
	}

	public boolean isUniform()
	{
		return uniform;
	}

	public boolean isLike()
	{
		return likeStats;
	}

	public void setUniform(boolean v)
	{
		uniform = v;
	}

	public void setLike(boolean v)
	{
		likeStats = v;
	}

	public boolean isRangeSkew()
	{
		return rangeSkew;
	}

	public void setCard(double card)
	{
		this.card = card;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setPointSkew(boolean pointSkew)
	{
		this.pointSkew = pointSkew;
	}

	/**
	 * Sets no flag; it increments a per-code tally, e.g. calls with 3, 3, 5 leave {3=2, 5=1}. The
	 * first call for a code finds null and stores 1.
	 */
	public void setPointSkewReason(int reasonCode)
	{
		Integer value = pointSkewReasonHash.get(reasonCode);
		if (value == null)
		{
			value = 1;
		}
		else
		{
			value = value + 1;
		}
		pointSkewReasonHash.put(reasonCode,value);
	}

	/**
	 * Same tallying as setPointSkewReason, but in the range-skew map, and independent of the
	 * rangeSkew flag.
	 */
	public void setRangeSkewReason(int reasonCode)
	{
		Integer value = rangeSkewReasonHash.get(reasonCode);
		if (value == null)
		{
			value = 1;
		}
		else
		{
			value = value + 1;
		}
		rangeSkewReasonHash.put(reasonCode,value);
	}
	
	public void setRangeSkew(boolean rangeSkew)
	{
		this.rangeSkew = rangeSkew;
	}

	public void setQuantileStatus(WSATableObjectStatus quantileStatus)
	{
		this.quantileStatus = quantileStatus;
	}

	public void setFreqStatus(WSATableObjectStatus freqStatus)
	{
		this.freqStatus = freqStatus;
	}

	public void setUniformStatus(WSATableObjectStatus uniformStatus)
	{
		this.uniformStatus = uniformStatus;
	}

	/**
	 * Name and cardinality come first, then every frequency record and then every quantile record,
	 * in insertion order, each appended through its own toString with no separator added here.
	 */
	@Override
	public String toString()
	{
		StringBuffer sbf = new StringBuffer();
		sbf.append("Name=" + name + " ");
		sbf.append("Card=" + card + " ");

		Iterator<WSAFrequency> it = this.frequencyList.iterator();
		while (it.hasNext())
		{
			WSAFrequency f = it.next();
			sbf.append(f);
		}

		Iterator<WSAHistogram> it2 = this.histogramList.iterator();
		while (it2.hasNext())
		{
			WSAHistogram h = it2.next();
			sbf.append(h);
		}
		return sbf.toString();
	}
	
	/**
	 * A reason tally is printed only while its skew flag is true; tallies recorded while the flag
	 * is false are kept but not shown. Entries come out in HashMap order, not in code or count
	 * order.
	 */
	public String getAnalysisAndStatus()
	{
		StringBuffer sbf = new StringBuffer();
		sbf.append("*************************************");
		sbf.append("Name=" + name + " ");
		sbf.append("Card=" + card + " ");
		sbf.append("\n==>ANALYSIS");
		sbf.append("\npoint skew=" + isPointSkew());
		if(isPointSkew())
		{
			Iterator<Map.Entry<Integer,Integer>> it = pointSkewReasonHash.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry<Integer, Integer> e = it.next();
				sbf.append("reason=" + e.getKey() + " count=" + e.getValue());
			}
		}
		sbf.append("\nrange skew=" + isRangeSkew());
		if(isRangeSkew())
		{
			Iterator<Map.Entry<Integer,Integer>> it = rangeSkewReasonHash.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry<Integer, Integer> e = it.next();
				sbf.append("reason=" + e.getKey() + " count=" + e.getValue());
			}
		}
		sbf.append("\nuniform=" + isUniform());
		sbf.append("\nlike=" + isLike());
		sbf.append("\n<==ANALYSIS");
		sbf.append("\n==>STATUS");
		sbf.append("\nRecommended Stats:" + getRequiredStats());
		sbf.append("\nUniform Status:" +getUniformStatus());
		sbf.append("\nFrequency Status:" +getFrequencyStatus());
		sbf.append("\nQuantile Status:" +getQuantileStatus());
		sbf.append("\n<==STATUS");
		sbf.append("*************************************");
		
		return sbf.toString();
	}

	/**
	 * Iterates the live internal list, so Iterator.remove changes this column, and adding a record
	 * during iteration makes the LinkedList iterator fail fast.
	 */
	public Iterator<WSAHistogram> getHistograms()
	{
		return this.histogramList.iterator();
	}

	public Iterator<WSAFrequency> getFrequencies()
	{
		return this.frequencyList.iterator();
	}

	public int getHistogramsSize()
	{
		return this.histogramList.size();
	}

	public int getFrequenciesSize()
	{
		return this.frequencyList.size();
	}

	/**
	 * Records are appended in call order and duplicates are kept; each one adds to the frequency
	 * size used by determineExistingStatistics.
	 */
	public void addFrequencyRecord(WSAFrequency f)
	{
		this.frequencyList.add(f);
	}

	/**
	 * Quantile records go to histogramList, whose size alone decides whether quantile statistics
	 * exist.
	 */
	public void addQuantileRecord(WSAHistogram h)
	{
		this.histogramList.add(h);
	}
	
	private LinkedList<WSAHistogram> histogramList = new LinkedList<WSAHistogram>();

	private LinkedList<WSAFrequency> frequencyList = new LinkedList<WSAFrequency>();

	/**
	 * All three statuses start as MISSING until the matching setter runs.
	 */
	private WSATableObjectStatus quantileStatus = WSATableObjectStatus.MISSING;

	private WSATableObjectStatus freqStatus = WSATableObjectStatus.MISSING;

	private WSATableObjectStatus uniformStatus = WSATableObjectStatus.MISSING;

	/**
	 * Maps a reason code to the number of times it was reported; filled only by
	 * setPointSkewReason.
	 */
	private HashMap<Integer,Integer> pointSkewReasonHash = new HashMap<Integer,Integer>();

	private HashMap<Integer,Integer> rangeSkewReasonHash = new HashMap<Integer,Integer>();

	public boolean isUniqueIndexDefined()
	{
		return uniqueIndexDefined;
	}

	public void setUniqueIndexDefined(boolean isUniqueIndexDefined)
	{
		this.uniqueIndexDefined = isUniqueIndexDefined;
	}

	public int getColNo()
	{
		return colNo;
	}

	public void setColNo(int num)
	{
		this.colNo = num;
	}

	public WSATableImpl getTable()
	{
		return table;
	}

	public void setTable(WSATableImpl table)
	{
		this.table = table;
	}

	public WSAColumnStatsType getRequiredStats()
	{
		return this.requiredStats;
	}

	public void setRequiredStats(WSAColumnStatsType requiredStats)
	{
		this.requiredStats = requiredStats;
	}

	public boolean isConflicting()
	{
		return conflicting;
	}

	public boolean isMissing()
	{
		return missing;
	}

	public void setMissing(boolean missing)
	{
		this.missing = missing;
	}

	public void setConflicting(boolean conflicting)
	{
		this.conflicting = conflicting;
	}

	public boolean isOK()
	{
		return ok;
	}

	public void setOK(boolean ok)
	{
		this.ok = ok;
	}

	/**
	 * An empty list gives 0; counts 4 and 6 give 10. The compound assignment narrows each long sum
	 * back to int, so totals above Integer.MAX_VALUE wrap around.
	 */
	public int getSumOfFrequencyRecords()
	{
		int sum = 0;
		Iterator<WSAFrequency> it = this.frequencyList.iterator();
		while (it.hasNext())
		{
			WSAFrequency f = it.next();
			sum += f.getValCount();
		}
		return sum;
	}

	public String getHigh2Key()
	{
		return high2Key;
	}

	public String getLow2Key()
	{
		return low2Key;
	}

	@Override
	public WSAColumnStatsTypeReason getReason()
	{
		return this.requiredStatsReason;
	}

	public WSAColumnStatsTypeReason getRequiredStatsReason()
	{
		return requiredStatsReason;
	}

	public void setRequiredStatsReason(WSAColumnStatsTypeReason requiredStatsReason)
	{
		this.requiredStatsReason = requiredStatsReason;
	}

	public void setHigh2Key(String high2Key)
	{
		this.high2Key = high2Key;
	}

	public void setLow2Key(String low2Key)
	{
		this.low2Key = low2Key;
	}
	
	public void setColCardEqualsTableCard(boolean colCardEqualsTableCard)
	{
		this.colCardEqualsTableCard = colCardEqualsTableCard;
	}

	public boolean isColCardEqualsTableCard()
	{
		return colCardEqualsTableCard;
	}

	public int getSubCount()
	{
		return subCount;
	}

	public void setSubCount(int subCount)
	{
		this.subCount = subCount;
	}

	public int getSubDelimLength()
	{
		return subDelimLength;
	}

	public void setSubDelimLength(int subDelimLength)
	{
		this.subDelimLength = subDelimLength;
	}
	
	/**
	 * The checks are ordered, and the first match wins, so frequency records take precedence, then
	 * quantile records, then a positive subCount. For example, freqSize 2, histSize 0 and subCount
	 * 1 give FREQUENCY_AND_LIKE. card is a double compared exactly with -1.
	 */
	public WSAColumnStatsType determineExistingStatistics()
	{
		WSAColumnStatsType result = WSAColumnStatsType.NONE;

		// A cardinality of -1 leaves the result at NONE
		if (card != -1)
		{
			int freqSize = getFrequenciesSize();
			int histSize = getHistogramsSize();
			// All three kinds must be present for this branch; each later branch drops one kind,
			// so the full combinations are tested before the partial ones.
			if (freqSize > 0 && histSize > 0 && subCount > 0)
			{
				result = WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE;
			}
			else if (freqSize > 0 && histSize > 0)
			{
				result = WSAColumnStatsType.FREQ_AND_QUANTILE;
			}
			else if (freqSize > 0 && subCount > 0)
			{
				result = WSAColumnStatsType.FREQUENCY_AND_LIKE;
			}
			else if (freqSize > 0)
			{
				result = WSAColumnStatsType.FREQUENCY;
			}
			else if (histSize > 0 && subCount > 0)
			{
				result = WSAColumnStatsType.QUANTILE_AND_LIKE;
			}
			else if (histSize > 0)
			{
				result = WSAColumnStatsType.QUANTILE;
			}
			else if (subCount > 0)
			{
				result = WSAColumnStatsType.LIKE;
			}
			else
			{
				// Reached only when there are no records of either kind and subCount is not
				// positive, so any cardinality other than -1 counts as uniform statistics.
				result = WSAColumnStatsType.UNIFORM;
			}
		}
		return result;
	}

	/**
	 * Stored as given and returned by getNumNulls; nothing in this class reads it.
	 */
	public void setNumNulls(long numNulls) {
		this.numNulls = numNulls;
	}

	@Override
	public long getNumNulls() {
		return numNulls;
	}

}
