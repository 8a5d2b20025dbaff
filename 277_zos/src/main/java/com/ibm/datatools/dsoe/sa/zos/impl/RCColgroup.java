package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.CatalogValueDecoding;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * A run-time object class represents a colgroup for generating runstats status and recommendation
 * on it.
 */
@SuppressWarnings("rawtypes")
class RCColgroup
{

	// colstats levels
	private boolean cardinality;

	private boolean frequency;

	private boolean histogram;

	// runstats level statuses
	private boolean missing = false;

	private boolean fmissing = false;

	private boolean hmissing = false;

	private boolean conflict = false;

	private boolean fconflict = false;

	private boolean hconflict = false;

	private boolean obsolete = false;

	private boolean fobsolete = false;

	private boolean hobsolete = false;

	private boolean finvalid = false;

	private boolean hinvalid = false;

	private boolean correlation = false;

	private boolean pointskew = false;

	private boolean fromIndex = false;

	private boolean skewOnDefault = false;

	private boolean rangeskew = false;

	private boolean underflow = false;

	// collectable level statuses
	private boolean collectCardinality;

	private boolean collectFrequency;

	private boolean collectHistogram;

	private int collectFreqCount = 0;

	private int collectQuantileCount = 0;

	private RCIndex collectIndex = null;

	private RCIndex collectHistIndex = null;

	// already collected markers
	private boolean cardinalityCollected;

	private boolean frequencyCollected;

	private boolean histogramCollected;

	// internal data members
	private LinkedList<RCColumn> columns = new LinkedList<RCColumn>();

	private LinkedList<RCIndex> qualifyingIndexes = new LinkedList<RCIndex>();

	private LinkedList<RCIndex> keySeqQualifyingIndexes = new LinkedList<RCIndex>();

	private LinkedList<RCColgroup> auxs = null;

	private SAColgroupImpl saColgroup = null;

	private boolean reordered = false;

	private static String className = RCColgroup.class.getName();
	
	// statistics tolerance
	private boolean stuni = false;

	private boolean stfreq = false;

	private boolean sthist = false;

	/**
	 * default constructor.
	 * 
	 * @param cardinality
	 *            cardinality stats level.
	 * @param frequency
	 *            frequency stats level.
	 * @param histogram
	 *            histogram stats level.
	 */
	RCColgroup(boolean cardinality, boolean frequency, boolean histogram)
	{
		this.cardinality = cardinality;
		this.frequency = frequency;
		this.histogram = histogram;
	}

	/**
	 * get full name of the object.
	 * 
	 * @return full name of this run/time object.
	 */
	String getFullName()
	{
		StringBuffer sb = new StringBuffer();
		for (Iterator<RCColumn> it = this.columns.iterator(); it.hasNext();)
		{
			RCColumn column = it.next();
			String colName = column.getName();
			sb.append(colName);
			if (it.hasNext()) sb.append(",");
		}
		return sb.toString();
	}

	/**
	 * get full name of the object with quote.
	 * 
	 * @return full name of this run/time object with quote.
	 */
	String getFullNameWithQuote()
	{
		StringBuffer sb = new StringBuffer();
		for (Iterator<RCColumn> it = this.columns.iterator(); it.hasNext();)
		{
			RCColumn column = it.next();
			String colName = column.getNameWithQuote();
			sb.append(colName);
			if (it.hasNext()) sb.append(",");
		}
		return sb.toString();
	}

	/**
	 * get column count of the column group.
	 * 
	 * @return column count.
	 */
	int getColCount()
	{
		return this.columns.size();
	}

	/**
	 * get columns list of the column group.
	 * 
	 * @return columns list.
	 */
	LinkedList<RCColumn> getColumns()
	{
		return this.columns;
	}

	/**
	 * set columns list of the column group.
	 * 
	 * @param columns
	 *            columns list.
	 */
	void setColumns(LinkedList<RCColumn> columns)
	{
		this.columns = columns;
	}

	/**
	 * get collecting cardinality stats.
	 * 
	 * @return cardinality stats.
	 */
	boolean isCollectingCardinality()
	{
		return this.collectCardinality;
	}

	/**
	 * get collecting frequency stats.
	 * 
	 * @return frequency stats.
	 */
	boolean isCollectingFrequency()
	{
		return this.collectFrequency;
	}

	/**
	 * get collecting histogram stats.
	 * 
	 * @return histogram stats.
	 */
	boolean isCollectingHistogram()
	{
		return this.collectHistogram;
	}

	/**
	 * if collected by a index.
	 * 
	 * @return true if collected by a index, otherwise false.
	 */
	boolean isCollectedByIndex()
	{
		if (this.collectIndex != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * if collected by a hist index.
	 * 
	 * @return true if collected by a hist index, otherwise false.
	 */
	boolean isHistCollectedByIndex()
	{
		if (this.collectHistIndex != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * get cardinality collected.
	 * 
	 * @return cardinality collected.
	 */
	boolean isCardinalityCollected()
	{
		return this.cardinalityCollected;
	}

	/**
	 * get frequency collected.
	 * 
	 * @return frequency collected.
	 */
	boolean isFrequencyCollected()
	{
		return this.frequencyCollected;
	}

	/**
	 * get histogram collected.
	 * 
	 * @return histogram collected.
	 */
	boolean isHistogramCollected()
	{
		return this.histogramCollected;
	}

	int getCollectFreqCount()
	{
		return this.collectFreqCount;
	}

	int getCollectQuantileCount()
	{
		return this.collectQuantileCount;
	}

	/**
	 * set cardinality collected.
	 */
	void setCardinalityCollected()
	{
		this.cardinalityCollected = true;
	}

	/**
	 * set frequency collected.
	 */
	void setFrequencyCollected()
	{
		this.frequencyCollected = true;
	}

	/**
	 * set histogram collected.
	 */
	void setHistogramCollected()
	{
		this.histogramCollected = true;
	}

	/**
	 * add a column to the column group.
	 * 
	 * @param column
	 */
	void addColumn(RCColumn column)
	{
		this.columns.add(column);
	}

	/**
	 * add a qualifying index.
	 * 
	 * @param idx
	 */
	void addQualifyingIndex(RCIndex idx)
	{
		this.qualifyingIndexes.add(idx);
	}

	/**
	 * add a key-sequence qualifying index.
	 * 
	 * @param idx
	 */
	void addKeySeqQualifyingIndex(RCIndex idx)
	{
		this.keySeqQualifyingIndexes.add(idx);
	}

	/**
	 * set runstats and stats statuses.
	 */
	void setStatus(boolean missing, boolean fmissing, boolean hmissing, boolean conflict, boolean fconflict, boolean hconflict, boolean obsolete,
			boolean fobsolete, boolean hobsolete, boolean finvalid, boolean hinvalid, boolean correlation, boolean pointskew, boolean rangeskew,
			boolean skewOnDefault, boolean underflow, boolean fromIndex)
	{
		this.missing = missing;
		this.fmissing = fmissing;
		this.hmissing = hmissing;
		this.conflict = conflict;
		this.fconflict = fconflict;
		this.hconflict = hconflict;
		this.obsolete = obsolete;
		this.fobsolete = fobsolete;
		this.hobsolete = hobsolete;
		this.finvalid = finvalid;
		this.hinvalid = hinvalid;
		this.correlation = correlation;
		this.pointskew = pointskew;
		this.rangeskew = rangeskew;
		this.skewOnDefault = skewOnDefault;
		this.underflow = underflow;
		this.fromIndex = fromIndex;
	}
	
	void setStatsTolerant(boolean uniTolerant, boolean freqTolerant, boolean histTolerant)
	{
		this.stuni = uniTolerant;
		this.stfreq = freqTolerant;
		this.sthist = histTolerant;
	}

	/**
	 * mark colgroup to be collect.
	 */
	void mark(RecommendationType type)
	{
		if (SAConst.isTraceEnabled()) Tracer.entry(7, className, "mark", null);

		// initialize collectable status
		this.collectCardinality = false;
		this.collectFrequency = false;
		this.collectHistogram = false;
		// -1 means no frequency count was chosen; the frequency branches below set 0 or 1, and 0
		// later stands for the caller's default count when the FREQVAL clause is generated.
		this.collectFreqCount = -1;
		this.collectQuantileCount = -1;
		this.collectIndex = null;
		this.collectHistIndex = null;
		// init already collected status
		this.cardinalityCollected = false;
		this.frequencyCollected = false;
		this.histogramCollected = false;

		// A group whose summed maximum column length exceeds 2000 never gets frequency or
		// histogram collection, in either recommendation type.
		boolean lengthExceeded = this.isLengthExceeded();

		if (RecommendationType.COMPLETE == type)
		{
			// by cardinality level
			if (this.cardinality && this.missing && (this.correlation || this.getColCount() == 1)) this.collectCardinality = true;
			else if (!stuni && (this.cardinality && (this.correlation || this.getColCount() == 1) || this.conflict || this.obsolete || this.underflow))
				this.collectCardinality = true;
			else this.collectCardinality = false;

			// by frequency level
			if (!lengthExceeded)
			{
				// A skew on the default value asks for a count of 1; otherwise 0 defers to the
				// default count passed to generateTask.
				if (this.frequency && this.fmissing && this.pointskew)
				{
					this.collectFrequency = true;
					if (this.skewOnDefault)
						this.collectFreqCount = 1;
					else this.collectFreqCount = 0;
				}
				else if (!stfreq && (this.frequency && this.pointskew || this.fconflict || this.fobsolete || this.finvalid || this.underflow))
				{
					this.collectFrequency = true;
					if (this.skewOnDefault)
						this.collectFreqCount = 1;
					else this.collectFreqCount = 0;
				}
				else this.collectFrequency = false;
			}

			// by histogram level
			if (!lengthExceeded)
			{
				if (this.histogram && this.hmissing && this.rangeskew)
				{
					this.collectHistogram = true;
					this.collectQuantileCount = 0;
				}
				else if (!sthist && (this.histogram && this.rangeskew || this.hconflict || this.hobsolete || this.hinvalid))
				{
					this.collectHistogram = true;
					this.collectQuantileCount = 0;
				}
				else this.collectHistogram = false;
			}
		}
		else if (RecommendationType.REPAIR == type)
		{
			// by cardinality level
			if (!stuni && (this.conflict || this.obsolete || this.underflow) || this.cardinality && this.missing && (this.correlation || this.getColCount() == 1)) this.collectCardinality = true;
			else this.collectCardinality = false;

			// by frequency level
			if (!lengthExceeded)
			{
			// Underflow triggers frequency repair only when frequency stats are not also missing;
			// missing ones are handled by the pointskew term instead.
			if (!stfreq && (this.fconflict || this.fobsolete || this.finvalid || this.underflow && !this.fmissing) || this.frequency && this.fmissing
					&& this.pointskew)
			{
				this.collectFrequency = true;
				if (this.skewOnDefault)
					this.collectFreqCount = 1;
				else this.collectFreqCount = 0;
			}
			else this.collectFrequency = false;
			}

			// by histogram level
			if (!lengthExceeded)
			{
			if (!sthist && (this.hconflict || this.hobsolete || this.hinvalid) || this.histogram && this.hmissing && this.rangeskew)
			{
				this.collectHistogram = true;
				this.collectQuantileCount = 0;
			}
			else this.collectHistogram = false;
			}
		}

		// With nothing to collect, no index is chosen and no clauses are pushed to any index.
		if (!this.collectCardinality && !this.collectFrequency && !this.collectHistogram)
		{
			if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "mark", "do not collect");
			return;
		}
		else
		{
			// to select a qualifying index, may raise priority of cardinality/frequency/histogram
			// stat collection
			if (!this.qualifyingIndexes.isEmpty())
			{
				RCIndex minIndex = null;
				for (Iterator<RCIndex> it = this.qualifyingIndexes.iterator(); it.hasNext();)
				{
					RCIndex index = it.next();
					// Among indexes the group may use, the one with the fewest keys wins; on a
					// tie, the first one in the list is kept.
					if ((minIndex == null || minIndex.getKeyCount() > index.getKeyCount())
							&& (this.missing || this.fromIndex || this.getColCount() == 1 ||  this.getColCount() < index.getKeyCount()))
					{
						minIndex = index;
					}
					// Under REPAIR an index already marked for collection is reused first, so no
					// extra index is scanned; COMPLETE always takes the smallest index.
					if (index.isCollecting()
							&& RecommendationType.COMPLETE != type
							&& (this.missing || this.fromIndex || this.getColCount() == 1 ||  this.getColCount() < index.getKeyCount()))
					{
						this.collectIndex = index;
						break;
					}
				}
				// Falls back to the smallest usable index; this may stay null when no index passes
				// the column-count rule.
				if (this.collectIndex == null)
				{
					this.collectIndex = minIndex;
				}

				if (this.collectIndex != null)
				{
					this.collectIndex.collectForColgroup(
							this.collectCardinality && this.collectIndex.getKeyCount() > this.getColCount() && this.getColCount() >= 2,
							this.collectFrequency ? this.getColCount() : -1, this.collectFreqCount);
				}
			}
			
			// Histograms use only key-sequence qualifying indexes and apply no column-count rule;
			// collectHistIndex is reset at the top of this method, so each call chooses its
			// index afresh.
			if (this.collectHistogram && !this.keySeqQualifyingIndexes.isEmpty())
			{
				RCIndex minIndex = null;
				for (Iterator<RCIndex> it = this.keySeqQualifyingIndexes.iterator(); it.hasNext();)
				{
					RCIndex index = it.next();
					if (minIndex == null || minIndex.getKeyCount() > index.getKeyCount()) minIndex = index;
					if (index.isCollecting()
							&& RecommendationType.COMPLETE != type)
					{
						this.collectHistIndex = index;
						break;
					}
				}
				if (this.collectHistIndex == null)
				{
					this.collectHistIndex = minIndex;
				}

				if (this.collectHistIndex != null)
				{
					this.collectHistIndex.collectHist(
							this.collectCardinality && this.collectHistIndex.getKeyCount() > this.getColCount() && this.getColCount() >= 2,
							this.collectHistogram ? this.getColCount() : -1, this.collectQuantileCount);
				}
			}
			if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "mark", "collect");
		}
	}

	/**
	 * get auxiliary colgroups.
	 * 
	 * @return auxiliary colgroups.
	 */
	LinkedList<RCColgroup> getAuxs()
	{
		return this.auxs;
	}

	/**
	 * set auxiliary colgroups.
	 * 
	 * @param auxs
	 *            auxiliary colgroups.
	 */
	void setAuxs(LinkedList<RCColgroup> auxs)
	{
		this.auxs = auxs;
	}

	private boolean isLengthExceeded()
	{
		boolean exceeded = false;
		int maxLength = 0;
		// Calculate the sum of column length
		for (Iterator<RCColumn> it = this.columns.iterator(); it.hasNext();)
		{
			RCColumn column = it.next();
			// Each column adds its catalog maximum length, which depends on type, length and
			// nullability.
			maxLength += CatalogValueDecoding.getMaxLength(column.getType(), column.getLength(), column.isNullable());
		}
		if (maxLength > 2000)
		{
			exceeded = true;
		}
		return exceeded;
	}

	boolean canReordered()
	{
		// Only a group that has never been reordered and lacks all three stat kinds can be
		// reordered.
		if (!this.reordered && this.missing && this.fmissing && this.hmissing) return true;
		return false;
	}

	void setSaColgroup(SAColgroupImpl saColgroup)
	{
		this.saColgroup = saColgroup;
	}

	SAColgroupImpl getSaColgroup()
	{
		return this.saColgroup;
	}

	void setReordered(boolean reordered)
	{
		this.reordered = reordered;
	}
}
