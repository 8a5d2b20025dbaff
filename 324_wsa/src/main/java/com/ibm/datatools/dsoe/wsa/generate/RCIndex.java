/*
 * Holds one index's statistics-collection decision: its qualified name, its status flags, its key
 * columns, the key target groups built on it, and the frequency and histogram column counts
 * requested for it. RCTable.preprocessing calls mark, which rebuilds the decision from the
 * recommendation type and the index status. mark then lets each attached RCKeyTargetGroup call
 * back collectForColgroup and collectHist to add keycard, frequency and histogram requests. merge
 * folds in a same-named instance, and generateTask renders the result as one option string in
 * which a stored count of zero is replaced by the caller's default.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wsa.analyze.WSAParameters;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeMap;

/**
 * 
 * 
 * <p>
 * Represents a index to consider in the Recommender
 * 
 */
class RCIndex
{	
    /**
     * Requested frequency collection for a column count; a count of 0 means generateTask uses its
     * default count. Sorted by numCols ascending.
     */
    class FrequencyPair implements Comparable<FrequencyPair>
    {
    	public int numCols;
    	public int count;
    	public int compareTo(RCIndex.FrequencyPair obj) {return (this.numCols - obj.numCols);}
    }
    /**
     * Same shape as FrequencyPair, but count is a number of quantiles.
     */
    class HistogramPair implements Comparable<HistogramPair>
    {
    	public int numCols;
    	public int count;
    	public int compareTo(RCIndex.HistogramPair obj) {return (this.numCols - obj.numCols);}
    }
	private String creator;
	private String name;
	private boolean missing;
	private boolean conflict;
	private boolean obsolete;
	private boolean unique;
	//index needs to be collected?
	private boolean collect;
	//decide the collection task
	//if user chooses true
	//if stats was not collected
	//if the number of columns in the index is larger than the number of key target groups
	private boolean keycard;
	/**
	 * Key column names by sequence; the TreeMap keeps them in sequence order, and a repeated
	 * sequence replaces the earlier name.
	 */
	private TreeMap<Integer, String> keys = new TreeMap<Integer, String>();
	
	/**
	 * Set apart from keys; getKeyCount uses whichever of the two is larger.
	 */
	private int keyTargetCount;
	private LinkedList<RCKeyTargetGroup> keyTargetGroups = new LinkedList<RCKeyTargetGroup>();
	private LinkedList<FrequencyPair> frequencyPairs = new LinkedList<FrequencyPair>();
	private LinkedList<HistogramPair> histogramPairs = new LinkedList<HistogramPair>();
	private static String className = RCIndex.class.getName();
	
	
	
	/**
	 * When set, mark keeps collect and the existing pairs instead of recomputing them.
	 */
	private boolean fromProfile = false;
	/**
	 * Turns collection on; in mark, only timeTolerant can turn it off again.
	 */
	public void setFromProfile() {
		this.fromProfile = true;
		this.collect = true;
	
	}

	//suppresses the collection of the index statistics
	private boolean timeTolerant = false;
	
	
	/**
	 * Carried across merges: the first non-null value seen is kept.
	 */
	private WSAIndexImpl wsaIndex = null;
	
	
	String getFullName(){
		return creator + '.' + name;
	}
	
	
	String getFullNameWithQuote(){
		return '"' + creator + "\".\"" + name + '"' ;
	}
	
	
	/**
	 * Example: three key columns and a key target count of 2 give 3. isKeycard and generateTask
	 * add KEYCARD once this exceeds 2.
	 */
	int getKeyCount()
	{
		if( this.keys.size() > this.keyTargetCount)
			return this.keys.size();
		else
			return this.keyTargetCount;
	}
	
	
	boolean isCollecting() {
		return collect;
	}

	boolean isUnique() {
		return unique;
	}

	void addKey( Integer sequence, String colName)
	{
		keys.put(sequence, colName);
	}
	
	
	void addKeyTargetGroup( RCKeyTargetGroup keyTargetGroup)
	{
		keyTargetGroups.add( keyTargetGroup);
	}
	
	void setKeyTargetCount( int count)
	{
		this.keyTargetCount = count;
	}
	
	
	void setCreator(String creator) {
		this.creator = creator;
	}

	void setName(String name) {
		this.name = name;
	}
	
	
	void setStatus( boolean missing, boolean conflict, boolean obsolete, boolean unique)
	{
		this.missing = missing;
		this.conflict = conflict;
		this.obsolete = obsolete;
		this.unique = unique;
	}

	void setCollect(boolean collect)
	{
		this.collect = collect;
	}
	
	
	void mark( RecommendationType type)
	{
		// Profile indexes keep their pairs and keycard, and their key target groups are not
		// marked.
		if( this.fromProfile)
		{	
			if (this.timeTolerant)
				collect =false;
			if( WSAConst.isTraceEnabled() )
				Tracer.trace(19, className, "mark", "a index generate from profile");
		}
			
		else
		{
			this.collect = false;
			this.keycard = false;
			
			// Cleared before the groups are marked, because each group's mark adds its pairs back
			// through collectForColgroup and collectHist.
			frequencyPairs.clear();
			histogramPairs.clear();
			
			// COMPLETE collects unless the index is time tolerant, and REPAIR collects when it
			// conflicts or is obsolete. By operator precedence, missing alone sets collect for any
			// type, even when the index is time tolerant.
			if( !timeTolerant && RecommendationType.COMPLETE == type)
				this.collect = true;
			else if( !timeTolerant && (RecommendationType.REPAIR == type) && (this.conflict || this.obsolete) || this.missing)
				this.collect = true;
			
			// The groups can set collect back to true and raise keycard, even when the rules above
			// left collect false.
			Iterator<RCKeyTargetGroup> it = keyTargetGroups.iterator();
			while( it.hasNext())
			{
				RCKeyTargetGroup keyTargetGroup = it.next();
				keyTargetGroup.mark( type);
			}
		}
	}
	
	
	/**
	 * Called back from a key target group's mark. Every call turns collection on, keycard can only
	 * be raised here, and a numCols of zero or less, such as the -1 the groups pass, adds no pair.
	 */
	void collectForColgroup(boolean keycard, int numCols, int count)
	{
		this.collect = true;
		if( keycard)
			this.keycard = keycard;
		if( 0 < numCols)
			this.addFrequencyPair( numCols, count);
	}
	
	
	/**
	 * A pair that already exists for numCols is updated once: a zero count first takes freq, and
	 * the count is then raised to count if that is larger. Example: stored 0, freq 25 and count 10
	 * give 25; count 40 gives 40. A new pair stores count and ignores freq.
	 */
	void addFrequencyPair( int numCols, int count, int freq)
	{
		boolean found = false;

		Iterator<FrequencyPair> it = frequencyPairs.iterator();
		while( it.hasNext())
		{
			FrequencyPair fp = it.next();
			if( fp.numCols == numCols)
			{
				found = true;
				if( 0 == fp.count){
					fp.count = freq;
				}
				if( fp.count < count){
					fp.count = count;
				}
				break;//break means will only add once
			}
		}
			
		if( !found)
		{
			FrequencyPair fp = new FrequencyPair();
			fp.numCols = numCols;
			fp.count = count;
			frequencyPairs.add( fp);
		}
	}

	
	/**
	 * With freq 0, a zero stored count stays zero, so the default is applied later in
	 * generateTask.
	 */
	void addFrequencyPair( int numCols, int count)
	{
		addFrequencyPair( numCols, count, 0);
	}
	
	
	void collectHist(boolean keycard, int numCols, int count)
	{
		this.collect = true;
		if( keycard)
			this.keycard = keycard;
		if( 0 < numCols)
			this.addHistogramPair( numCols, count);
	}
	
	
	/**
	 * Example: keycard set, frequency pair (1, 0) and histogram pair (2, 50), with defaults 10 and
	 * 100, give "CR"."IX" KEYCARD FREQVAL NUMCOLS 1 COUNT 10 HISTOGRAM NUMCOLS 2 NUMQUANTILES 50.
	 */
	String generateTask( int collectFreqCount, int collectQuantileCount)
	{
		StringBuffer buffer = new StringBuffer();
		
		buffer.append( this.getFullNameWithQuote());
		
		if( this.keycard || this.getKeyCount() > 2)
			buffer.append(" KEYCARD");
		
		// Sorting by numCols fixes the option order whatever order the pairs were added in; it
		// reorders the stored list itself.
		Collections.sort(this.frequencyPairs);
		Iterator<FrequencyPair> it = frequencyPairs.iterator();
		while( it.hasNext()) {
			FrequencyPair fp = it.next();
			buffer.append(" FREQVAL NUMCOLS ").append(String.valueOf(fp.numCols)).append(" COUNT ");
			if (fp.count == 0)
				buffer.append(String.valueOf(collectFreqCount));
			else
				buffer.append(String.valueOf(fp.count));
		}
			
		Collections.sort(this.histogramPairs);
		Iterator<HistogramPair> it2 = histogramPairs.iterator();
		while( it2.hasNext())
		{
			HistogramPair hp = it2.next();
			buffer.append(" HISTOGRAM NUMCOLS ").append(String.valueOf(hp.numCols)).append(" NUMQUANTILES ");
			if (hp.count == 0)
				buffer.append(String.valueOf(collectQuantileCount));
			else
				buffer.append(String.valueOf(hp.count));
		}
		return buffer.toString();
	}
	
	
	/**
	 * Same update rule as addFrequencyPair, with quantile as the default for a zero count.
	 */
	void addHistogramPair( int numCols, int count, int quantile)
	{
		boolean found = false;

		Iterator<HistogramPair> it = histogramPairs.iterator();
		while( it.hasNext())
		{
			HistogramPair hp = it.next();
			if( hp.numCols == numCols)
			{
				found = true;
				if( 0 == hp.count)
					hp.count = quantile;
				if( hp.count < count)
					hp.count = count;
				break;
			}	
		}
		
		if( !found)
		{
			HistogramPair hp = new HistogramPair();
			hp.numCols = numCols;
			hp.count = count;
			histogramPairs.add( hp);
		}		
	}
	
	
	
	void addHistogramPair( int numcols, int numquantiles)
	{
		addHistogramPair( numcols, numquantiles, 0);
	}
	
	/*
	 * Empty all attributes
	 */
	void dispose(){
		this.creator=null;
		this.name=null;
		this.missing=false;
		this.conflict=false;
		this.collect=false;
		this.keycard=false;
		this.keys.clear();
		// With keys cleared as well, getKeyCount then returns 0.
		this.keyTargetCount=-1;
		
		this.fromProfile =false;
		
		this.frequencyPairs.clear();
		this.histogramPairs.clear();
		
		// Each group is disposed before the list is cleared, because the groups hold a reference
		// back to this index.
		Iterator<RCKeyTargetGroup> it = this.keyTargetGroups.iterator();
		while( it.hasNext())
		{
			RCKeyTargetGroup keyTargetGroup = it.next();
			keyTargetGroup.dispose();
		}
		this.keyTargetGroups.clear();
		
		WSAElementFactory.drop(this);
	}

	String getCreator() {
		return creator;
	}

	String getName() {
		return name;
	}

	boolean isKeycard() {	
		if( this.keycard || this.getKeyCount() > 2)
			return true;
		else
			return false;
	}

	LinkedList<FrequencyPair> getFrequencyPairs() {
		return frequencyPairs;
	}

	LinkedList<HistogramPair> getHistogramPairs() {
		return histogramPairs;
	}

	
	/**
	 * Does nothing but trace unless both full names match. Pairs from the other instance go
	 * through addFrequencyPair and addHistogramPair with the parameter defaults, so a matching
	 * pair on this side that has a zero count takes the default.
	 */
	void merge(RCIndex anotherInstance, WSAParameters paramters) {
		
		if (anotherInstance.getFullName() != null && anotherInstance.getFullName().equals(this.getFullName())){

			
			if (this.wsaIndex ==null && anotherInstance.wsaIndex !=null){
				this.wsaIndex = anotherInstance.wsaIndex;
			}
			

			
			if (anotherInstance.isKeycard())
				this.keycard=true;
			
			for (FrequencyPair frequency: anotherInstance.getFrequencyPairs()){
				addFrequencyPair(frequency.numCols, frequency.count, paramters.getFrequencyValueCount());
			}
			
			for (HistogramPair histogram: anotherInstance.getHistogramPairs()){
				addHistogramPair(histogram.numCols, histogram.count, paramters.getQuantileCount());
			}
			
			
			this.timeTolerant = this.timeTolerant || anotherInstance.timeTolerant;
			// Time tolerance wins only when no frequency or histogram work is left; otherwise
			// collection from either side is kept.
			if (this.timeTolerant && this.frequencyPairs.isEmpty() && this.histogramPairs.isEmpty())
			{
				this.collect=false;
				
			} else
			{
				this.collect = this.collect || anotherInstance.collect;
			}
			
			this.fromProfile = this.fromProfile || anotherInstance.fromProfile;

			
		} else {
			
			if( WSAConst.isTraceEnabled() )
				Tracer.trace(19, className, "merge", "non-matching");	
		
		}
	}


	public void setKeycard(boolean booleanValue) {
		this.keycard=booleanValue;
		
	}


	void setTimeTolerant(boolean timeTolerant) {
		this.timeTolerant = timeTolerant;
	}
	


	@Override
	public String toString() {
		return getFullName();
	}


	void setWsaIndex(WSAIndexImpl wsaIndex) {
		this.wsaIndex = wsaIndex;
	}


	WSAIndexImpl getWsaIndex() {
		return wsaIndex;
	}

}
