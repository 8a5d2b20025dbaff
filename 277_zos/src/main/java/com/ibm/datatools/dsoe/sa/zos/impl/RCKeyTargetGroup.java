package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

/**
 * A run-time object class represents a key target group for generating runstats status and
 * recommendation on it.
 */
class RCKeyTargetGroup
{

	private int keyTargetCount;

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
	
	// statistics tolerance status
	private boolean stuni = false;

	private boolean stfreq = false;

	private boolean sthist = false;

	// collectable level statuses
	private boolean collectCardinality;

	private boolean collectFrequency;

	private boolean collectHistogram;

	private int collectCount = 0;

	private int collectQuantileCount = 0;

	// already collected markers
	private boolean cardinalityCollected;

	private boolean frequencyCollected;

	private boolean histogramCollected;

	// internal data members
	private RCIndex index;

	private static String className = RCKeyTargetGroup.class.getName();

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
	RCKeyTargetGroup(boolean cardinality, boolean frequency, boolean histogram)
	{
		this.cardinality = cardinality;
		this.frequency = frequency;
		this.histogram = histogram;
	}

	/**
	 * get key count of the key target group.
	 * 
	 * @return key count.
	 */
	int getColCount()
	{
		return this.keyTargetCount;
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

	int getCollectCount()
	{
		return this.collectCount;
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
	 * set key target count.
	 */
	void setKeyTargetCount(int keyTargetCount)
	{
		this.keyTargetCount = keyTargetCount;
	}

	/**
	 * set index to the key target group.
	 * 
	 * @param index
	 *            index.
	 */
	void setIndex(RCIndex index)
	{
		this.index = index;
	}

	/**
	 * set runstats and stats statuses.
	 */
	void setStatus(boolean missing, boolean fmissing, boolean hmissing, boolean conflict,
			boolean fconflict, boolean hconflict, boolean obsolete, boolean fobsolete,
			boolean hobsolete, boolean finvalid, boolean hinvalid)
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
	}
	
	void setStatsTolerant(boolean uniTolerant, boolean freqTolerant, boolean histTolerant)
	{
		this.stuni = uniTolerant;
		this.stfreq = freqTolerant;
		this.sthist = histTolerant;
	}

	/**
	 * mark keyTargetGroup under inspection whether to be collected or not, and signal its index
	 * to collect the required stats.
	 */
	void mark(RecommendationType type)
	{
		if (SAConst.isTraceEnabled()) Tracer.entry(7, className, "mark", null);

		// initialize collectable status
		this.collectCardinality = false;
		this.collectFrequency = false;
		this.collectHistogram = false;
		this.collectCount = -1;
		this.collectQuantileCount = -1;
		// init already collected status
		this.cardinalityCollected = false;
		this.frequencyCollected = false;
		this.histogramCollected = false;

		if (RecommendationType.COMPLETE == type)
		{
			// by cardinality level
			if (this.cardinality && this.missing) this.collectCardinality = true;
			else if (!stuni && (this.cardinality || this.conflict || this.obsolete))
				this.collectCardinality = true;
			else this.collectCardinality = false;

			// by frequency level
			if (this.frequency && this.fmissing)
			{
				this.collectFrequency = true;
				// 0 always stands for the caller's default count; a key target group never asks
				// for a count of 1.
				this.collectCount = 0;
			}
			else if (!stfreq && (this.frequency || this.fconflict || this.fobsolete || this.finvalid))
			{
				this.collectFrequency = true;
				this.collectCount = 0;
			}
			else this.collectFrequency = false;

			// by histogram level
			if (this.histogram && this.hmissing)
			{
				this.collectHistogram = true;
				this.collectQuantileCount = 0;
			}
			else if (!sthist && (this.histogram || this.hconflict || this.hobsolete || this.hinvalid))
			{
				this.collectHistogram = true;
				this.collectQuantileCount = 0;
			}
			else this.collectHistogram = false;
		}
		else if (RecommendationType.REPAIR == type)
		{
			// by cardinality level
			if (!stuni && (this.conflict || this.obsolete) || this.cardinality && this.missing) this.collectCardinality = true;
			else this.collectCardinality = false;

			// by frequency level
			if (!stfreq && (this.fconflict || this.fobsolete || this.finvalid) || this.frequency && this.fmissing)
			{
				this.collectFrequency = true;
				this.collectCount = 0;
			}
			else this.collectFrequency = false;

			// by histogram level
			if (!sthist && (this.hconflict || this.hobsolete || this.hinvalid) || this.histogram && this.hmissing)
			{
				this.collectHistogram = true;
				this.collectQuantileCount = 0;
			}
			else this.collectHistogram = false;
		}

		// The index is signalled only when something is collected, so an unneeded group leaves its
		// index unchanged.
		if (!this.collectCardinality && !this.collectFrequency && !this.collectHistogram)
		{
			if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "mark", "do not collect");
			return;
		}
		// signal the index to be collected
		this.index.collectForColgroup(this.collectCardinality && this.index.getKeyCount() > this.getColCount()
				&& this.getColCount() >= 2, this.collectFrequency ? this.getColCount() : -1, this.collectCount);
		// Always called as well; with no histogram the column count is -1, so only the collect and
		// keycard flags are set.
		this.index.collectHist(this.collectCardinality && this.index.getKeyCount() > this.getColCount()
				&& this.getColCount() >= 2, this.collectHistogram ? this.getColCount() : -1, this.collectQuantileCount);

		if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "mark", "collect");
	}
}
