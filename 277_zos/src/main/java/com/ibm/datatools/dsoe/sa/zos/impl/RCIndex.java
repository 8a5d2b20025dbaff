package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeMap;

/**
 * A run-time object represents a index for generating runstats status and recommendation on it.
 */
@SuppressWarnings("rawtypes")
class RCIndex
{

	/**
	 * the nested class record one {@literal <NUMCOLS,COUNT>} pair for generate FREQVAL statement.
	 */
	class FrequencyPair implements Comparable<FrequencyPair>
	{

		public int numCols;

		public int count;

		/**
		 * Orders pairs by column count only, so generated FREQVAL clauses run from fewest to most
		 * columns.
		 */
		public int compareTo(FrequencyPair obj)
		{
			FrequencyPair fp = (FrequencyPair) obj;
			return this.numCols - fp.numCols;
		}

	}

	/**
	 * the nested class record one {@literal <NUMCOLS,NUMQUANTILES>} pair for generate HISTOGRAM
	 * statement.
	 */
	class HistogramPair implements Comparable<HistogramPair>
	{

		public int numCols;

		public int count;

		public int compareTo(HistogramPair obj)
		{
			HistogramPair hp = (HistogramPair) obj;
			return this.numCols - hp.numCols;
		}

	}

	// basic info
	private String creator;

	// index display name
	private String name;

	// runstats status
	private boolean missing;

	private boolean conflict;

	private boolean obsolete;

	private boolean collect;

	// flag set by any column group requires keycard stats
	private boolean keycard;

	// key info map <sequence,column name>
	private TreeMap<Integer, String> keys = new TreeMap<Integer, String>();

	// first key target count
	private int keyTargetCount;

	// list of key target group
	private LinkedList<RCKeyTargetGroup> keyTargetGroups = new LinkedList<RCKeyTargetGroup>();

	// list of frequency pairs
	private LinkedList<FrequencyPair> frequencyPairs = new LinkedList<FrequencyPair>();

	// list of histogram pairs
	private LinkedList<HistogramPair> histogramPairs = new LinkedList<HistogramPair>();

	private static String className = RCIndex.class.getName();
	
	//statistics tolerance
	private boolean statsTolerant = false;

	/**
	 * default constructor.
	 * 
	 * @param cr
	 *            index creator.
	 * @param na
	 *            index name.
	 */
	RCIndex(String cr, String na)
	{
		this.creator = cr;
		this.name = na;
	}

	/**
	 * get full name of the object.
	 * 
	 * @return full name of this run/time object.
	 */
	String getFullName()
	{
		return new StringBuilder(String.valueOf(this.creator)).append(".").append(this.name).toString();
	}

	String getFullNameWithQuote()
	{
		return new StringBuilder(String.valueOf('"')).append(this.creator).append("\".\"").append(this.name).append('"').toString();
	}

	/**
	 * get key count of the index.
	 * 
	 * @return key count.
	 */
	int getKeyCount()
	{
		// The key count is the larger of the key-column map size and the key target count, so an
		// index with key targets but no mapped columns still has a count.
		if (this.keys.size() > this.keyTargetCount) return this.keys.size();
		else return this.keyTargetCount;
	}

	/**
	 * get collecting stats.
	 * 
	 * @return true if the index is to be collected.
	 */
	boolean isCollecting()
	{
		return this.collect;
	}

	/**
	 * add a key to the index.
	 * 
	 * @param sequence
	 *            sequence number of the key.
	 * @param colName
	 *            column name of the key.
	 */
	void addKey(Integer sequence, String colName)
	{
		this.keys.put(sequence, colName);
	}

	/**
	 * add key target group.
	 * 
	 * @param keyTargetGroup
	 *            a key target group to add.
	 */
	void addKeyTargetGroup(RCKeyTargetGroup keyTargetGroup)
	{
		this.keyTargetGroups.add(keyTargetGroup);
	}

	/**
	 * set key target count.
	 * 
	 * @param count
	 *            key target count.
	 */
	void setKeyTargetCount(int count)
	{
		this.keyTargetCount = count;
	}

	/**
	 * set runstats index level status.
	 * 
	 * @param m
	 *            index missing stats.
	 * @param c
	 *            index conflict stats.
	 * @param o
	 *            index obsolete stats.
	 */
	void setStatus(boolean m, boolean c, boolean o)
	{
		this.missing = m;
		this.conflict = c;
		this.obsolete = o;
	}
	
	void setStatsTolerant(boolean tolerant)
	{
		this.statsTolerant = tolerant;
	}

	/**
	 * Mark the index and its key target groups whether to be collected or not. Resets the keycard
	 * flag and the frequency/histogram pairs before marking.
	 */
	void mark(RecommendationType type)
	{
		if (SAConst.isTraceEnabled()) Tracer.entry(7, className, "mark", null);

		// Collection state is rebuilt on every mark, so pairs from an earlier pass never carry
		// over; colgroups and key target groups must be marked after this to add their pairs.
		this.collect = false;
		this.keycard = false;

		this.frequencyPairs.clear();
		this.histogramPairs.clear();

		// A missing index is collected even when stats are tolerated and for any type.
		if (this.missing)
		{
			this.collect = true;
		}
		else if (!this.statsTolerant && RecommendationType.COMPLETE == type)
		{
			this.collect = true;
		}
		else if (!this.statsTolerant && RecommendationType.REPAIR == type && (this.missing
				|| this.conflict || this.obsolete))
		{
			this.collect = true;
		}

		// continue to mark its key target group.
		for (Iterator<RCKeyTargetGroup> it = this.keyTargetGroups.iterator(); it.hasNext();)
		{
			RCKeyTargetGroup keyTargetGroup = it.next();
			keyTargetGroup.mark(type);
		}

		if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "mark", null);
	}

	/**
	 * collect for the qualifying index.
	 * 
	 * @param keycard
	 *            set keycard for index if any.
	 * @param numCols
	 *            set freqval for index if any(frequncy level).
	 * @param count
	 *            set freqval count for index if any(frequncy level).
	 * 
	 */
	void collectForColgroup(boolean keycard, int numCols, int count)
	{
		if (SAConst.isTraceEnabled()) Tracer.entry(7, className, "collectForColgroup",
				null);

		// Any colgroup or key target group that needs stats forces the index itself into
		// collection, even if its own status did not ask for it.
		this.collect = true;

		// KEYCARD only switches on here; a later false request never clears it.
		if (keycard) this.keycard = keycard;

		// A non-positive column count means no frequency stats were asked for, so only the collect
		// and keycard flags change.
		if (numCols > 0) this.addFrequencyPair(numCols, count);

		if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "collectForColgroup",
				null);
	}
	
	/**
	 * collect for the qualifying index.
	 * 
	 * @param keycard
	 *            set keycard for index if any.
	 * @param numCols
	 *            set histogram for index if any(histogram level).
	 * @param count
	 *            set histogram quantile count for index if any(histogram level).
	 * 
	 */
	void collectHist(boolean keycard, int numCols, int count)
	{
		if (SAConst.isTraceEnabled()) Tracer.entry(7, className, "collectHist",
				null);

		this.collect = true;

		if (keycard) this.keycard = keycard;

		if (numCols > 0) this.addHistogramPair(numCols, count);

		if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "collectHist",
				null);
	}

	/**
	 * generate all clauses for the index according to the status stored in the object.
	 * 
	 * @return generated clauses.
	 */
	String generateTask(int collectFreqCount, int collectQuantileCount)
	{
		if (SAConst.isTraceEnabled()) Tracer.entry(7, className, "generateTask", null);

		StringBuffer buffer = new StringBuffer();
		buffer.append(this.getFullNameWithQuote());

		// KEYCARD is emitted for any index with more than two keys, even if no group asked for it.
		if (this.keycard || this.getKeyCount() > 2) buffer.append(" KEYCARD");

		Collections.sort(this.frequencyPairs);
		for (Iterator<FrequencyPair> it = this.frequencyPairs.iterator(); it.hasNext();)
		{
			FrequencyPair fp = it.next();
			buffer.append(" FREQVAL NUMCOLS ");
			buffer.append(String.valueOf(fp.numCols));
			buffer.append(" COUNT ");
			// A count of 0 is replaced by the caller's default, e.g. collectFreqCount 10 gives
			// COUNT 10.
			if (fp.count == 0) buffer.append(String.valueOf(collectFreqCount));
			else buffer.append(String.valueOf(fp.count));
		}

		Collections.sort(this.histogramPairs);
		for (Iterator<HistogramPair> it = this.histogramPairs.iterator(); it.hasNext();)
		{
			HistogramPair hp = it.next();
			buffer.append(" HISTOGRAM NUMCOLS ");
			buffer.append(String.valueOf(hp.numCols));
			buffer.append(" NUMQUANTILES ");
			if (hp.count == 0) buffer.append(String.valueOf(collectQuantileCount));
			else buffer.append(String.valueOf(hp.count));
		}

		if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "generateTask", null);

		return buffer.toString();
	}

	/**
	 * add a frequency pair, or combine its count with an existing pair of the same column count.
	 * 
	 * @param numCols
	 *            number of columns.
	 * @param count
	 *            frequency count.
	 */
	private void addFrequencyPair(int numCols, int count)
	{
		boolean found = false;
		for (Iterator<FrequencyPair> it = this.frequencyPairs.iterator(); it.hasNext();)
		{
			FrequencyPair fp = it.next();
			if (fp.numCols == numCols)
			{
				found = true;
				// Counts are combined with bitwise AND, not summed: counts 1 and 0 give 0, so one
				// request for the default count wins and the pair falls back to the caller's
				// default.
				fp.count &= count;
				break;
			}
		}
		if (!found)
		{
			FrequencyPair fp = new FrequencyPair();
			fp.numCols = numCols;
			fp.count = count;
			this.frequencyPairs.add(fp);
		}
	}

	private void addHistogramPair(int numCols, int count)
	{
		boolean found = false;
		for (Iterator<HistogramPair> it = this.histogramPairs.iterator(); it.hasNext();)
		{
			HistogramPair hp = it.next();
			if (hp.numCols == numCols)
			{
				found = true;
				// Same AND merge as frequency pairs: any 0 request makes the pair use the caller's
				// default quantile count.
				hp.count &= count;
				break;
			}
		}
		if (!found)
		{
			HistogramPair hp = new HistogramPair();
			hp.numCols = numCols;
			hp.count = count;
			this.histogramPairs.add(hp);
		}
	}

	String getCreator()
	{
		return this.creator;
	}

	String getName()
	{
		return this.name;
	}

	boolean getKeycard()
	{
		return this.keycard;
	}

	/**
	 * Get frequency values pairs in list.
	 * 
	 * @return Return a frequency values pairs list.
	 */
	LinkedList<FrequencyPair> getFrequencyPairs()
	{
		return this.frequencyPairs;
	}

	/**
	 * Get histogram pairs in list.
	 * 
	 * @return Return a histogram pairs list.
	 */
	LinkedList<HistogramPair> getHistogramPairs()
	{
		return this.histogramPairs;
	}
}
