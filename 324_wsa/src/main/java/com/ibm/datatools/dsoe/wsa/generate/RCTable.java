/*
 * Holds one table's collection decision, together with the indexes and column groups considered
 * for it, keyed by full name. preprocessing sets the table's own collect flag from the
 * recommendation type and status, then marks every index and column group. It escalates the type
 * to COMPLETE when the table conflicts or has no rows. merge combines a same-named instance:
 * partitions, sampling and children are merged when both instances are partition-level or both are
 * whole-table, and a whole-table instance replaces a partition-level one.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wsa.analyze.WSAParameters;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

/**
 * 
 * 
 * <p>
 * Represents a table to consider in the Recommender
 * 
 */
class RCTable
{
	private String creator;
	private String name;
	private boolean sampling;
	/**
	 * -1 means no rate was given; mergeSampling substitutes the parameter default for it.
	 */
	private int sampleRate = -1;
	
	private boolean missing;
	private boolean conflict;
	private boolean obsolete;
	private boolean norow;
	
	private boolean collect;
	
	/**
	 * Keyed by getFullName, so a second index with the same creator and name replaces the first.
	 */
	private HashMap<String, RCIndex> indexes = new HashMap<String, RCIndex>();
	private HashMap<String, RCColgroup> colgroups =	 new HashMap<String, RCColgroup>();
	private LinkedList<RCColgroup> runstatsColumns = new LinkedList<RCColgroup>();
	private LinkedList<RCColgroup> runstatsColgroups = new LinkedList<RCColgroup>();
	
	/**
	 * Empty means the whole table; setPartsToCollect stores the given set itself, and merge adds
	 * into it.
	 */
	private TreeSet<Integer> partsToCollect = new TreeSet<Integer>();
	private static String className = RCTable.class.getName();
	
	
	//suppresses the collection of the table statistics
	private boolean timeTolerant = false;
	
	private WSATableImpl wsaTable = null;
	
	
	
	WSATableImpl getWsaTable() {
		return wsaTable;
	}

	void setWsaTable(WSATableImpl wsaTable) {
		this.wsaTable = wsaTable;
	}

	RCIndex getIndex(String idxFullName) {
		return indexes.get(idxFullName);
	}
	
	
	void addIndex(RCIndex index) {
		indexes.put(index.getFullName(), index);
	}
	
	
	String getFullName(){
		return creator + '.' + name;
	}
	
	
	String getFullNameWithQuote(){
		return '"' + creator + "\".\"" + name + '"' ;

	}
	
	
	void setProperties( String creator,
	                    String name,
	                    boolean sample,
	                    TreeSet<Integer> parts)
	{
		this.creator = creator;
		this.name = name;
		this.sampling = sample;
		setPartsToCollect( parts);
	}
	

	
	void addColgroup( RCColgroup colgroup)
	{
		colgroups.put( colgroup.getFullName(), colgroup);
	}
	
	
	public HashMap<String, RCColgroup> getColgroups() {
		return colgroups;
	}

	public TreeSet<Integer> getPartsToCollect() {
		return partsToCollect;
	}

	void setStatus( boolean missing, boolean conflict, boolean obsolete, boolean norow)
	{
		this.missing = missing;
		this.conflict = conflict;
		this.obsolete = obsolete;
		this.norow = norow;
	}
	
	
	void preprocessing( RecommendationType type)
	{
		collect=false;
		
		
		// Same rule as RCIndex.mark: by precedence, missing alone turns collection on, even when
		// the table is time tolerant.
		if( !timeTolerant && RecommendationType.COMPLETE == type)
			this.collect = true;
		else if( !timeTolerant && RecommendationType.REPAIR == type && (this.conflict || this.obsolete || this.norow) || this.missing)
			this.collect = true;
		
		//conflict or norow, then type=complete
		if (this.conflict || this.norow)
			type = RecommendationType.COMPLETE;
		
		// Only the local type is changed, and the children are marked after it so the escalation
		// reaches them.
		for( RCIndex index : indexes.values())
			index.mark( type);
		
		for( RCColgroup colgroup : colgroups.values())
			colgroup.mark( type);
	}
	
	
	/*
	 * Empty all attributes
	 */
	void dispose(){
		this.creator=null;
		this.name=null;
		this.missing=false;
		this.conflict=false;
		this.norow=false;
		this.collect=false;
		this.sampling=false;
		this.sampleRate=-1;
		
		this.runstatsColumns.clear();
		this.runstatsColgroups.clear();
		
		// A new set is assigned rather than cleared, so a set passed in through setPartsToCollect
		// is not emptied.
		this.partsToCollect = new TreeSet<Integer>();
		
		for(RCIndex index : this.indexes.values())
			index.dispose();
		this.indexes.clear();
		
		for(RCColgroup colgroup : this.colgroups.values())
			colgroup.dispose();
		this.colgroups.clear();
		
		WSAElementFactory.drop(this);
	}

	String getName() {
		return name;
	}

	boolean isSampling() {
		return sampling;
	}

	LinkedList<RCColgroup> getRunstatsColumns() {
		return runstatsColumns;
	}

	List<RCColgroup> getRunstatsColgroups() {
		return runstatsColgroups;
	}

	HashMap<String, RCIndex> getIndexes() {
		return indexes;
	}

	boolean getCollect() {
		return collect;
	}

	void setCollect(boolean collect) {
		this.collect = collect;
	}

	int getSampleRate() {
		return sampleRate;
	}

	String getCreator() {
		return creator;
	}

	
	void merge(RCTable anotherInstance, WSAParameters paramters) {
	
		// Only same-named tables are merged; anything else is traced and ignored.
		if (anotherInstance.getFullName() != null && anotherInstance.getFullName().equals(this.getFullName())){
			
			if (this.wsaTable ==null && anotherInstance.wsaTable !=null){
				this.wsaTable = anotherInstance.wsaTable;
			}
			
			
			
			this.timeTolerant =  this.timeTolerant || anotherInstance.timeTolerant;
			// Once either side is time tolerant, the table's own collect flag is off, while the
			// children keep their own decisions.
			if (this.timeTolerant )
				collect=false;
			
			// Both partition-level: partitions are unioned, indexes and colgroups are merged by
			// full name.
			if (this.partsToCollect.size() > 0 && anotherInstance.getPartsToCollect().size() > 0) {
				//merge the partitions and the sampling parameter
				
				this.partsToCollect.addAll(anotherInstance.getPartsToCollect());
				mergeSampling(anotherInstance, paramters);
				
				// Children missing on this side are adopted as they are; same-named ones are
				// merged into this side's object.
				for (RCIndex newIndex : anotherInstance.getIndexes().values()) {
					RCIndex index = this.indexes.get(newIndex.getFullName());
					if( index == null)
						this.addIndex(newIndex);
					else
						index.merge( newIndex,  paramters);
				}
				
				for (RCColgroup newColgroup : anotherInstance.getColgroups().values()) {
					RCColgroup colgroup = this.colgroups.get(newColgroup.getFullName());
					if (colgroup == null)
						this.addColgroup(newColgroup);
					else
						colgroup.merge( newColgroup, paramters);
				}
			}
			else if (this.partsToCollect.size() > 0) {
				// the whole-table instance takes priority over the partition-level one
				this.partsToCollect = new TreeSet<Integer>();
				// This side takes the other's sampling, rate and child maps; both instances then
				// share the same maps, and this side's own children are dropped.
				this.sampling = anotherInstance.isSampling();
				this.sampleRate = anotherInstance.getSampleRate();
				this.indexes = anotherInstance.getIndexes();
				this.colgroups = anotherInstance.getColgroups();
			}
			else if (anotherInstance.getPartsToCollect().size() <= 0) {
				mergeSampling(anotherInstance, paramters);
				
				Iterator<RCIndex> idxIt = anotherInstance.getIndexes().values().iterator();
				
				while (idxIt.hasNext()) {
					RCIndex newIndex = idxIt.next();
					RCIndex index = this.indexes.get(newIndex.getFullName());
					
					if( index == null)
						this.addIndex(newIndex);
					else
						index.merge( newIndex,  paramters);
					
				}
				
				Iterator<RCColgroup> cgIt = anotherInstance.getColgroups().values().iterator();
				
				while (cgIt.hasNext()) {
					RCColgroup newColgroup = cgIt.next();
					RCColgroup colgroup = this.colgroups.get(newColgroup.getFullName());
					if (colgroup == null)
						this.addColgroup(newColgroup);
					else
						colgroup.merge( newColgroup, paramters);
				}
			}
		} else {
			
			if( WSAConst.isTraceEnabled() )
				Tracer.trace(19, className, "merge", "non-matching");	
		
		}
	
	}
	
	
	
	/**
	 * If the other side does not sample, sampling is turned off; if both sample, the larger rate
	 * is kept, reading -1 as the default. Example: this side -1, default 10 and other 30 give 30.
	 * If only the other samples, this side stays unsampled.
	 */
	private void mergeSampling(RCTable anotherInstance, WSAParameters paramters) {
		
			if (!anotherInstance.sampling) {
				
				this.sampling = false;
				
			} else if (this.sampling) {
				
				if (this.sampleRate == -1)
				{	
					//default sampling rate
					this.sampleRate=paramters.getSamplingRate();
				}
				int otherRate = anotherInstance.getSampleRate() == -1 ? paramters.getSamplingRate() : anotherInstance.getSampleRate();
				if (otherRate > this.sampleRate)
					//the larger value will be kept
					this.sampleRate=otherRate;
			}
	}


	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSample(boolean sample) {
		this.sampling = sample;
	}

	public void setSampleRate(int sampleRate) {
		this.sampleRate = sampleRate;
	}

	public void setPartsToCollect(TreeSet<Integer> parts) {
		// null becomes an empty set, so the size checks in merge need no null test; a non-null set
		// is stored as it is.
		this.partsToCollect = (parts == null ? new TreeSet<Integer>() : parts);
	}

	
	@Override
	public String toString() {
		
		return getFullName();
	}


	void setTimeTolerant(boolean timeTolerant) {
		this.timeTolerant = timeTolerant;
	}
}
