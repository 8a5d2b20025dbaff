/*
 * Holds one column group's statistics decision. setProperties and setStatus load what analysis
 * found, setTimeTolerant sets the time-tolerance flags, and mark(type) turns these into collect
 * flags, value counts and an index that collects on the group's behalf. ColgroupConsolidator later
 * sets the *Collected flags when another group covers this one. isCardNeed, isFreqNeed and
 * isHistNeed then report what still needs a statement of its own. merge folds a group with the
 * same full name into this one, and dispose resets the object and passes it to
 * WSAElementFactory.drop.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.sa.zos.util.CatalogValueDecoding;
import com.ibm.datatools.dsoe.wsa.analyze.WSAParameters;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.util.Iterator;
import java.util.LinkedList;

class RCColgroup {

	/**
	 * Threshold flags from setProperties; each can turn on collection only in mark's COMPLETE
	 * branch.
	 */
	private boolean			uniformThresholdReached;
	private boolean			nonuniformThresholdReached;
	private boolean			histThresholdReached;
	
	/**
	 * Largest literal count; mark asks for frequency once it reaches 10, even without point skew.
	 */
	private int				maxLiteralCount;
	
	/**
	 * Whether card, freq and hist apply to this group at all; mark uses them to gate the
	 * material-change and skew rules.
	 */
	private boolean			cardinality;
	private boolean			frequency;
	private boolean			histogram;
	
	//profile status runtime
	private boolean			missing						= false;
	private boolean			fmissing					= false;
	private boolean			hmissing					= false;
	
	private boolean			conflict					= false;
	private boolean			fconflict					= false;
	private boolean			hconflict					= false;
	
	private boolean			uobsolete					= false;
	private boolean			fobsolete					= false;
	private boolean			hobsolete					= false;
	
	private boolean			finvalid					= false;
	private boolean			hinvalid					= false;
	
	private boolean			correlation					= false;
	
	private boolean			pointskew					= false;
	
	/**
	 * Time-tolerance flags: they block most triggers of the matching kind in mark, and they veto
	 * that kind outright in merge and for profile groups.
	 */
	private boolean			ttuni						= false;
	private boolean			ttfreq						= false;
	private boolean			tthist						= false;
	
	private boolean			skewOnDefault				= false;
	
	private boolean			rangeskew					= false;
	
	private boolean			underflow					= false;
	
	
	//mark
	private boolean			collectCardinality;
	private boolean			collectFrequency;
	private boolean			collectHistogram;
	/**
	 * 0 lets the system decide and 1 asks for the top value only. mark sets -1 before deciding,
	 * and -1 stays if nothing is chosen.
	 */
	private int				collectFreqCount			= 0;
	private int				collectQuantileCount		= 0;
	/**
	 * Index that collects card and freq for this group; while it is non-null, isCardNeed and
	 * isFreqNeed return false.
	 */
	private RCIndex			collectIndex				= null;
	/**
	 * Index chosen for the histogram; checked by isHistNeed.
	 */
	private RCIndex			collectHistIndex			= null;
	
	//state
	private boolean			cardinalityCollected;
	private boolean			frequencyCollected;
	private boolean			histogramCollected;
	
	private boolean			fromIndex					= false;	// derived from index columns
	/**
	 * Column order fixes the full name used by merge and the prefix tests in ColgroupConsolidator.
	 */
	private LinkedList<RCColumn> columns				= new LinkedList<RCColumn>();
	private LinkedList<RCIndex>	qualifyingIndexes		= new LinkedList<RCIndex>();
	/**
	 * Candidates for collectHistIndex; qualifyingIndexes serves card and freq.
	 */
	private LinkedList<RCIndex> keySeqQualifyingIndexes	= new LinkedList<RCIndex>();

	private LinkedList<RCColgroup> auxs					= new LinkedList<RCColgroup>();
	
	private static String className  = RCColgroup.class.getName();

	private boolean fromProfile = false;

	private WSAColgroupImpl wsaColgroup = null;

	/**
	 * Set once ColgroupConsolidator has rearranged the columns, so canReordered refuses a second
	 * rearrangement.
	 */
	private boolean reordered = false;

	/**
	 * Forces cardinality on; mark then keeps the profile settings apart from time-tolerance
	 * vetoes.
	 */
	public void setFromProfile() {
		this.fromProfile = true;
		this.collectCardinality = true;
	}

	/**
	 * Joins names with commas and no spaces, e.g. columns A and B give "A,B".
	 */
	String getFullName() {
		StringBuffer sb = new StringBuffer();
		Iterator<RCColumn> it = columns.iterator();
		while (it.hasNext()) {
			RCColumn column = it.next();
			String colName = column.getName();
			sb.append(colName);
			if (it.hasNext()) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	/**
	 * Same list with each name in double quotes, e.g. "A","B".
	 */
	String getFullNameWithQuote() {
		StringBuffer sb = new StringBuffer();
		Iterator<RCColumn> it = columns.iterator();
		while (it.hasNext()) {
			RCColumn column = it.next();
			String colName = column.getNameWithQuote();
			sb.append(colName);
			if (it.hasNext()) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	int getColCount() {
		return columns.size();
	}

	/**
	 * Returns the live list, so a caller's changes alter this group.
	 */
	LinkedList<RCColumn> getColumns() {
		return columns;
	}

	boolean isCollectingCardinality() {
		return collectCardinality;
	}
	

	boolean isCollectingFrequency() {
		return collectFrequency;
	}

	boolean isCollectingHistogram() {
		return collectHistogram;
	}

	boolean isCollectedByIndex() {
		if (collectIndex != null) {
			return true;
		} else {
			return false;
		}
	}
	
	boolean isHistCollectedByIndex() {
		if (collectHistIndex != null) {
			return true;
		} else {
			return false;
		}
	}

	boolean isCardinalityCollected() {
		return cardinalityCollected;
	}

	boolean isFrequencyCollected() {
		return frequencyCollected;
	}

	boolean isHistogramCollected() {
		return histogramCollected;
	}

	void setProperties(boolean c, boolean f, boolean h, boolean uniformThresholdReached, boolean nonuniformThresholdReached, 
			boolean histThresholdReached) {
		this.cardinality = c;
		this.frequency = f;
		this.histogram = h;
		
		this.uniformThresholdReached = uniformThresholdReached;
		this.nonuniformThresholdReached = nonuniformThresholdReached;
		this.histThresholdReached = histThresholdReached;
	}

	int getCollectFreqCount() {
		return collectFreqCount;
	}
	
	int getCollectQuantileCount() {
		return collectQuantileCount;
	}

	void setCardinalityCollected() {
		this.cardinalityCollected = true;
	}

	void setFrequencyCollected() {
		this.frequencyCollected = true;
	}


	void setHistogramCollected() {
		this.histogramCollected = true;
	}

	void addColumn(RCColumn column) {
		this.columns.add(column);
	}

	void addQualifyingIndex(RCIndex idx) {
		this.qualifyingIndexes.add(idx);
	}
	
	void addKeySeqQualifyingIndex(RCIndex idx) {
		this.keySeqQualifyingIndexes.add(idx);
	}

	/**
	 * Several parameters are stored under other names: cstddev goes to pointskew, trend to
	 * rangeskew, constant to skewOnDefault, doh to hconflict and xobs to uobsolete. The
	 * time-tolerance flags are not touched here.
	 */
	void setStatus(boolean m, boolean mf, boolean mh, boolean co, boolean cof, boolean doh, boolean xobs, boolean fobs, boolean hobs, boolean finv, boolean hinv, boolean corr,
			boolean cstddev, boolean trend, boolean constant,  boolean underflow, int maxLiteralCount, boolean xfromIndex) {
		this.missing = m;
		this.fmissing = mf;
		this.hmissing = mh;
		this.conflict = co;
		this.fconflict = cof;
		this.hconflict = doh;
		this.uobsolete = xobs;
		this.fobsolete = fobs;
		this.hobsolete = hobs;
		this.finvalid = finv;
		this.hinvalid = hinv;
		this.correlation = corr;
		this.pointskew = cstddev;
		this.rangeskew = trend;
		this.skewOnDefault = constant;
		this.underflow = underflow;
		this.maxLiteralCount = maxLiteralCount;
		this.fromIndex = xfromIndex;
	}

	/*
	 * Mark this colgroup with RUNSTATS requirements.
	 */
	void mark(RecommendationType type) {

		// A profile group skips all rule evaluation and index choice; only the time-tolerance
		// flags can switch a kind off.
		if (fromProfile) {
			if (ttuni)
				collectCardinality = false;
			if (ttfreq)
				collectFrequency = false;
			if (tthist)
				collectHistogram = false;

			if (WSAConst.isTraceEnabled()) {
				Tracer.trace(19, className, "mark", "a colgroup generate from profile");
			}
			return; // Colgroup from profile keeps its settings
		}

		// Reset before the rules run. A type other than COMPLETE or REPAIR leaves every kind off
		// and returns below without choosing an index.
		collectCardinality = false;
		collectFrequency = false;
		collectHistogram = false;
		collectFreqCount = -1;
		collectQuantileCount = -1;

		cardinalityCollected = false;
		frequencyCollected = false;
		histogramCollected = false;
	
		// Freq and hist are skipped when the summed maximum column length exceeds 2000, which
		// leaves them off with count -1.
		boolean lengthExceeded = isLengthExceeded();
		
		//card
		if (RecommendationType.COMPLETE == type) {
			//material changes
			if (this.cardinality && this.missing && (this.correlation || getColCount() == 1)) {
	   			// Material change: missing cardinality on a correlated or single-column group wins
	   			// even over ttuni.
	   			collectCardinality = true;
	   		} 
			//minor changes
	   		else if (ttuni) {
	   			collectCardinality = false;
	   		} 
			else if (this.cardinality && (this.correlation || getColCount() == 1) || this.conflict || this.uobsolete || this.underflow || this.uniformThresholdReached) {
				// && binds tighter than ||, so conflict, uobsolete, underflow or the uniform
				// threshold each trigger alone; only the cardinality clause needs correlation or a
				// single column.
				collectCardinality = true;
			}else {
				collectCardinality = false;
			}
			
		} else if (RecommendationType.REPAIR == type) {
			if(!ttuni && (this.conflict || this.uobsolete || this.underflow) || this.cardinality && this.missing && (this.correlation || getColCount() == 1)) {
				// In REPAIR the repair flags count only without ttuni, while the material-change
				// case applies regardless.
				collectCardinality = true;
			}			
			else {
				collectCardinality = false;
			}
		}
		
		//freq
		if (!lengthExceeded) {
			if (RecommendationType.COMPLETE == type) {
				//material changes
				if (this.frequency && this.fmissing && (this.pointskew || this.maxLiteralCount >= 10)) {
					// Point skew or at least 10 literals justifies frequency; skewOnDefault
					// narrows it to the top value.
					this.collectFrequency = true;
					
					if(skewOnDefault) {
						collectFreqCount = 1; // top 1
					} else {
						collectFreqCount = 0;     // default to system decide
					}
				} 
					//minor changes
				else if (ttfreq) {
					collectFrequency = false;
				} 
					//for complete type
				else if (this.frequency && (this.pointskew || this.maxLiteralCount >= 10) || this.fconflict || this.fobsolete || this.finvalid
						|| (this.underflow && (this.missing || (!this.missing && !ttuni))  && (!this.missing || !ttfreq)) || (this.nonuniformThresholdReached && this.pointskew)) {
					// ttfreq is false here, so the underflow clause reduces to underflow alone
					// when card is missing, and to underflow without ttuni otherwise.
					collectFrequency = true;

					if(skewOnDefault)
						collectFreqCount = 1; // top 1
					else
						collectFreqCount = 0; // default to system decide
				} else {
					collectFrequency = false;
				}
				
			} else if (RecommendationType.REPAIR == type) {
				if (!ttfreq && (this.fconflict || this.fobsolete || this.finvalid || (this.underflow && !this.fmissing))) {
					// Repair flags come first unless ttfreq is set; underflow counts here only
					// when frequency is not missing.
					collectFrequency = true;

					if(skewOnDefault)
						collectFreqCount = 1; // top 1
					else
						collectFreqCount = 0; // default to system decide
				}
				else if (this.frequency && this.fmissing && (this.pointskew || this.maxLiteralCount >= 10)) {
					collectFrequency = true;

					if(skewOnDefault)
						collectFreqCount = 1; // top 1
					else
						collectFreqCount = 0; // default to system decide
				} else collectFrequency = false;
			}
		}
		
		//hist
		if (!lengthExceeded) {
			if (RecommendationType.COMPLETE == type) {
				//material changes
				if (this.histogram && this.hmissing && this.rangeskew) {
					this.collectHistogram = true;
					// Quantile count 0 leaves the number to the default, which merge may replace
					// with the configured count.
					collectQuantileCount = 0; // default
				} else if (tthist) {
					collectHistogram = false;
				} else if (this.histogram && this.rangeskew || this.hconflict || this.hobsolete || this.hinvalid || (this.histThresholdReached && this.rangeskew) ) {
				    collectHistogram = true;
					collectQuantileCount = 0; // default
				} else {
					collectHistogram = false;
				}
				
			} else if (RecommendationType.REPAIR == type) {
				if (!tthist && (this.hconflict || this.hobsolete || this.hinvalid)) {
					collectHistogram = true;
					collectQuantileCount = 0; // default
				}
				else if (this.histogram && this.hmissing && this.rangeskew) {
					collectHistogram = true;
					collectQuantileCount = 0; // default
				}  else collectHistogram = false;
			}
		}

		if (!collectCardinality && !collectFrequency && !collectHistogram) {
			if (WSAConst.isTraceEnabled()) {
				Tracer.trace(19, className, "mark", "do not collect");
			}
			// Nothing to collect, so no index is asked to gather anything.
			return;
		}
		
		//card and freq
		if (!this.qualifyingIndexes.isEmpty()) {
			
			// minIndex tracks the eligible index with the fewest keys. An index is eligible when
			// card is missing, the group came from index columns, the group has one column, or the
			// index has more keys than the group has columns.
			RCIndex minIndex=null;
			Iterator<RCIndex> it = this.qualifyingIndexes.iterator();
			while (it.hasNext()) {
				RCIndex index = it.next();
				if (minIndex == null || minIndex.getKeyCount() > index.getKeyCount()) {
					if(missing || fromIndex || (getColCount() == 1) || (getColCount() < index.getKeyCount()) ) {
						minIndex = index;
					}
				}
				// In REPAIR the first eligible index that is already collecting wins, skipping
				// spatial indexes in this step; COMPLETE takes minIndex instead.
				if (index.isCollecting()) {
					if(index.getWsaIndex().getExtensionType() == IndexExtensionType.SPATIAL_INDEX) {
						continue;
					}
					if(RecommendationType.COMPLETE == type) {
						//do not change in complete
					} else if(missing || fromIndex || (getColCount() == 1) || (getColCount() < index.getKeyCount()) ) {
						collectIndex = index;
						break;
					}
					
				}
			}
			if (collectIndex == null) {
				collectIndex = minIndex;
			}
			if( collectIndex != null) {
				// A unique index whose key count equals the group's column count makes every value
				// distinct, so frequency is not requested (-1).
				boolean cgUnique = collectIndex.isUnique() && (collectIndex.getKeyCount() == getColCount() );
				// Cardinality goes through the index only for a group of at least 2 columns that
				// has fewer columns than the index keys, e.g. 2 columns on a 3-key index gives
				// true and on a 2-key index gives false.
				collectIndex.collectForColgroup(collectCardinality && (collectIndex.getKeyCount() > getColCount()) && (getColCount() >= 2), 
					collectFrequency && !cgUnique ? getColCount() : -1, collectFreqCount);
			}
		}	
		
		//hist
		if (this.collectHistogram && !this.keySeqQualifyingIndexes.isEmpty()) {
			// Histogram index choice has no eligibility test: the candidate with the fewest keys,
			// or in REPAIR the first one already collecting.
			RCIndex minIndex = null; 
			Iterator<RCIndex> it = this.keySeqQualifyingIndexes.iterator();
			while (it.hasNext()) {
				RCIndex index = it.next();
				if (minIndex == null || minIndex.getKeyCount() > index.getKeyCount()) {
					minIndex = index;
				}
				if (index.isCollecting()) {
					if(RecommendationType.COMPLETE == type) {
						//do not change in complete
					} else {
						collectHistIndex = index;
						break;
					}
					
				}
			}
			if (collectHistIndex == null) {
				collectHistIndex = minIndex;
			} 
			if( collectHistIndex != null){
				collectHistIndex.collectHist(collectCardinality && (collectHistIndex.getKeyCount() > getColCount()) && (getColCount() >= 2), 
						collectHistogram ? getColCount() : -1, collectQuantileCount);
			}
		}
	}

	private boolean isLengthExceeded() {
		// Adds each column's catalog maximum length; a total of exactly 2000 still passes and 2001
		// exceeds.
		boolean exceeded = false;
		int maxLength = 0;
		for(Iterator<RCColumn> it = columns.iterator(); it.hasNext(); ) {
			RCColumn column = it.next();
			maxLength += CatalogValueDecoding.getMaxLength(column.getType(), column.getLength(), column.isNullable());
		}
		if(maxLength > 2000) {
			exceeded = true;
		}
		return exceeded;
	}

	int getMaxLiteralCount() {
		return maxLiteralCount;
	}

	void setMaxLiteralCount(int maxLiteralCount) {
		this.maxLiteralCount = maxLiteralCount;
	}

	LinkedList<RCColgroup> getAuxs() {
		return auxs;
	}

	void setAuxs(LinkedList<RCColgroup> auxs) {
		this.auxs = auxs;
	}

	void dispose() {

		// Resets the decision fields, disposes each column, empties the lists and passes the
		// object to WSAElementFactory.drop.
		this.uniformThresholdReached = false;
		this.nonuniformThresholdReached = false;
		this.histThresholdReached = false;
		
		this.maxLiteralCount = 0;

		this.cardinality = false;
		this.frequency = false;
		this.histogram = false;

		this.missing = false;
		this.fmissing = false;
		this.hmissing = false;

		this.conflict = false;
		this.fconflict = false;
		this.hconflict = false;

		this.finvalid = false;
		this.hinvalid = false;

		this.correlation = false;
		this.pointskew = false;
		this.skewOnDefault = false;
		
		this.rangeskew = false;
		this.underflow = false;

		this.collectCardinality = false;
		this.collectFrequency = false;
		this.collectHistogram = false;
		this.collectFreqCount = 0;
		this.collectQuantileCount = 0;
		this.collectIndex = null;
		this.collectHistIndex = null;

		this.cardinalityCollected = false;
		this.frequencyCollected = false;
		this.histogramCollected = false;

		
		this.fromIndex = false;
		
		this.fromProfile = false;

		Iterator<RCColumn> it = this.columns.iterator();
		while (it.hasNext()) {
			RCColumn column = it.next();
			column.dispose();
		}
		this.columns.clear();
		this.auxs.clear();
		this.qualifyingIndexes.clear();
		this.keySeqQualifyingIndexes.clear();
		WSAElementFactory.drop(this);
	}

	void merge(RCColgroup newColgroup, WSAParameters parameters) {

		// Only an identical full name merges, so A,B and B,A stay separate.
		if (newColgroup.getFullName() == null || !newColgroup.getFullName().equals(this.getFullName())) {
			if (WSAConst.isTraceEnabled()) {
				Tracer.trace(19, className, "merge", "non-matching");
			}
			return;
		}

	
		if (newColgroup.isCollectingFrequency()) {
			collectFrequency = true;
			
			// A count of 0 becomes the configured default before the comparison, so the larger
			// count wins, e.g. own 0, default 10 and new 20 gives 20. Quantiles follow the same
			// rule.
			if (collectFreqCount == 0) {
				collectFreqCount = parameters.getFrequencyValueCount();
			}
			
			if (newColgroup.getCollectFreqCount() > collectFreqCount) {
				collectFreqCount = newColgroup.getCollectFreqCount();
			}
		}
		if (newColgroup.isCollectingHistogram()) {
			collectHistogram = true;
			
			if (collectQuantileCount == 0) {
				collectQuantileCount = parameters.getQuantileCount();
			}
			
			if (newColgroup.getCollectQuantileCount() > collectQuantileCount) {
				collectQuantileCount = newColgroup.getCollectQuantileCount();
			}
		}
		
		fromProfile = fromProfile || newColgroup.fromProfile;
		// Merging always turns cardinality on unless the OR-ed time-tolerance flags below veto it.
		collectCardinality = true;
		if(this.wsaColgroup == null && newColgroup.wsaColgroup != null) {
			this.wsaColgroup = newColgroup.wsaColgroup;
		}
		ttuni = ttuni || newColgroup.ttuni;
		ttfreq = ttfreq || newColgroup.ttfreq;
		tthist = tthist || newColgroup.tthist;
		// The vetoes run last, so a time-tolerant flag from either group overrides every setting
		// above.
		if(ttuni) {
			collectCardinality = false;
		}
		if(ttfreq) {
			collectFrequency = false;
		}
		if(tthist) {
			collectHistogram = false;
		}
	}

	//set frequency collection and number of frequent values
	void setCollectFrequency(boolean frequency, int frequencyValueCount) {
		this.collectFrequency = frequency;
		this.collectFreqCount = frequencyValueCount;
	}
	//set histogram collection and number of quantiles
	void setCollectHistogram(boolean histogram, int quantileCount) {
		this.collectHistogram = histogram;
		this.collectQuantileCount = quantileCount;
	}
	
	void setCollectCard(boolean collect) {
		this.collectCardinality = collect;
	}

	public String toString() {
		return this.getFullName();
	}

	boolean isCardNeed() {
		// Cardinality needs its own statement only when it is wanted, not covered by consolidation
		// and not gathered by collectIndex.
		if(this.collectCardinality && !this.cardinalityCollected && this.collectIndex == null) {
			return true;
		} else {
			return false;
		}
	}
	
	boolean isFreqNeed() {
		if(this.collectFrequency && !this.frequencyCollected && this.collectIndex == null) {
			return true;
		} else {
			return false;
		}
	}
	
	boolean isHistNeed() {
		// Uses collectHistIndex, not collectIndex.
		if(this.collectHistogram && !this.histogramCollected && this.collectHistIndex == null) {
			return true;
		} else {
			return false;
		}
	}

	void setWsaColgroup(WSAColgroupImpl wsaColgroup) {
		this.wsaColgroup = wsaColgroup;
	}

	WSAColgroupImpl getWsaColgroup() {
		return wsaColgroup;
	}

	boolean canReordered() {
		// Only a group missing card, freq and hist, and not yet reordered, may have its columns
		// rearranged.
		if(!reordered && missing && fmissing && hmissing) return true;
		else return false;
	}

	void setReordered(boolean reordered) {
		this.reordered = reordered;
	}

	void setColumns(LinkedList<RCColumn> columns) {
		 // Replaces the list reference itself; getFullName reflects the new order at once.
		 this.columns = columns;
	}

	void setTimeTolerant(boolean u, boolean f, boolean h) {
		this.ttuni = u;
		this.ttfreq = f;
		this.tthist = h;		
	}

}
