/*
 * Decides, for one key target group of an index, whether cardinality, frequency and histogram
 * statistics should be collected, and reports the decision to the owning RCIndex. setProperties
 * records which statistics are wanted, and setStatus records their missing, conflict, obsolete and
 * invalid state. setIndex must be called before mark, which uses the index. mark recomputes the
 * flags from the recommendation type and then calls the index's collectForColgroup and
 * collectHist.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

/**
 * 
 * 
 * <p>
 * Represents a index/table column keytarget and its profile statistics.
 * 
 */
class RCKeyTargetGroup
{	
	/**
	 * Number of columns in the group; getColCount returns it, and mark compares it with the index
	 * key count.
	 */
	private int keyTargetCount;
	
	private boolean cardinality;
	private boolean frequency;
	private boolean histogram;
	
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
	
	private boolean collectCardinality;
	private boolean collectFrequency;
	private boolean collectHistogram;
	/**
	 * After mark these are -1 when the statistic is not collected and 0 when it is;
	 * RCIndex.generateTask replaces 0 with its default count.
	 */
	private int collectFreqCount = 0;
	private int collectQuantileCount = 0;
	
	// mark if a statistics which missing/conflicting/obsolete has been collected already
	private boolean cardinalityCollected;
	private boolean frequencyCollected;
	private boolean histogramCollected;
	private RCIndex index;

	private static String className = RCKeyTargetGroup.class.getName();

	
	void setProperties(boolean cardinality, boolean frequency, boolean histogram)
	{
		this.cardinality = cardinality;
		this.frequency = frequency;
		this.histogram = histogram;
	}
	
	int getColCount()
	{
		return keyTargetCount;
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

	boolean isCardinalityCollected() {
		return cardinalityCollected;
	}

	boolean isFrequencyCollected() {
		return frequencyCollected;
	}

	boolean isHistogramCollected() {
		return histogramCollected;
	}

	int getCollectCount() {
		return collectFreqCount;
	}

	int getCollectQuantileCount() {
		return collectQuantileCount;
	}

	/**
	 * Set from outside this class; mark clears all three collected marks.
	 */
	void setCardinalityCollected() {
		cardinalityCollected =true;
	}

	void setFrequencyCollected() {
		frequencyCollected = true;
	}

	void setHistogramCollected() {
		histogramCollected = true;
		
	}
	 
	void setKeyTargetCount(int keyTargetCount) {
		this.keyTargetCount = keyTargetCount;
	}
	
	void setIndex( RCIndex index)
	{
		this.index = index;
	}
	
	
	void setStatus( boolean missing, boolean fmissing, boolean hmissing, boolean conflict, boolean fconflict, boolean hconflict, 
			boolean obsolete, boolean fobsolete, boolean hobsolete, boolean finvalid, boolean hinvalid)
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
	
	void mark( RecommendationType type)
	{
		// every time the collect flags, counts and collected marks are refreshed
		collectCardinality =false;
		collectFrequency =false;
		collectHistogram =false;
		collectFreqCount=-1;
		collectQuantileCount=-1;
		cardinalityCollected=false;
		frequencyCollected=false;
		histogramCollected=false;
		
		// COMPLETE collects each statistic that is wanted or is conflicting or obsolete; frequency
		// and histogram are also collected when invalid. Missing plays no part here.
		if( RecommendationType.COMPLETE == type){
			if( cardinality || conflict || obsolete)
				collectCardinality = true;
			else
				collectCardinality = false;
				
			if( frequency || fconflict || fobsolete || finvalid){
				collectFrequency = true;
				collectFreqCount = 0;
			}else
				collectFrequency = false;
				
			if( histogram || hconflict || hobsolete || hinvalid){
				collectHistogram = true;
				collectQuantileCount = 0;
			}else
				collectHistogram = false;	
		}
		else if( RecommendationType.REPAIR == type){
			// By precedence, a wanted statistic must also be missing, but conflict, obsolete or
			// invalid alone triggers collection even when the statistic is not wanted. Any other
			// type leaves all three flags false.
			if( cardinality && missing || conflict || obsolete)
				collectCardinality = true;
			else
				collectCardinality = false;
				
			if( frequency && fmissing || fconflict || fobsolete || finvalid){
				collectFrequency = true;
                collectFreqCount = 0;
			}else
				collectFrequency = false;

			if( histogram && hmissing || hconflict || hobsolete || hinvalid){
				collectHistogram = true;
				collectQuantileCount = 0;
			}else
				collectHistogram = false;				
		}
		
		
		// check if the recommendation task need to be generated
		if( this.collectCardinality || this.collectFrequency || this.collectHistogram){
			// Keycard is requested only when cardinality is collected and the group has at least
			// two columns but fewer than the index key count. Example: index with 4 keys and a
			// group of 2 columns gives true; a group of 4 gives false. numCols is -1 when
			// frequency is not collected, which the index ignores.
			index.collectForColgroup( this.collectCardinality && index.getKeyCount() > this.getColCount() && this.getColCount() >= 2 , this.collectFrequency? this.getColCount() : -1, this.collectFreqCount);
			// Called even when no histogram is collected, so it repeats the keycard request and
			// leaves the index's collect flag true.
			index.collectHist( this.collectCardinality && index.getKeyCount() > this.getColCount() && this.getColCount() >= 2 , this.collectHistogram? this.getColCount() : -1, this.collectQuantileCount);			
		}
		else
			if( WSAConst.isTraceEnabled() )
				Tracer.trace(19, className, "mark", "do not collect");
	
	}
	

	/*
	 * Empty all attributes
	 */
	void dispose(){
		keyTargetCount=0;
		
		cardinality=false;
		frequency=false;
		histogram=false;
		
		missing=false;
		fmissing=false;
		hmissing=false;
		conflict=false;
		fconflict=false;
		hconflict=false;
		finvalid=false;
		hinvalid=false;
		
		collectCardinality=false;
		collectFrequency=false;
		collectHistogram=false;
		collectFreqCount=0;
		collectQuantileCount=0;
		
		cardinalityCollected=false;
		frequencyCollected=false;
		histogramCollected=false;
		
		// Drops the back reference to the owning index.
		index=null;
		
		WSAElementFactory.drop(this);
	}
}
