package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.KeyTarget;
import com.ibm.datatools.dsoe.explain.zos.KeyTargetGroup;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Holds the statistics collected for one key target group of an index, kept as separate lists per
 * kind (uniform, frequency, histogram) so several collections at different times can coexist; the
 * conflict flags are set from outside and are not derived from the lists.
 */
public class CSKeyTargetGroup {
    private String name;
    private int keyTargetCount;
    private CSIndex index = null;
    private LinkedList<UniformStatistics> uniformStatistics = new LinkedList<UniformStatistics>();
    private LinkedList<FrequencyStatistics> frequencyStatistics = new LinkedList<FrequencyStatistics>();
    private LinkedList<HistogramStatistics> histogramStatistics = new LinkedList<HistogramStatistics>();
    private boolean uniformStatisticsConflict = false;
    private boolean frequencyStatisticsConflict = false;
    private boolean histogramStatisticsConflict = false;
    private KeyTargetGroup keyTargetGroup;
    private KeyTarget keyTarget;
    private SAKeyTargetGroupImpl saKeyTargetGroup;
    private LinkedList<CSKeyTargetGroup> parents = new LinkedList<CSKeyTargetGroup>();
    private LinkedList<CSKeyTargetGroup> singleKeyTargetGroups = new LinkedList<CSKeyTargetGroup>();
    private boolean uniformStatisticsConflictTolerant = true;
    private boolean frequencyStatisticsConflictTolerant = true;
    private boolean histogramStatisticsConflictTolerant = true;
    private boolean uniformStatisticsObsolete, frequencyStatisticsObsolete, histogramStatisticsObsolete;
    private boolean frequencyStatisticsInvalid, histogramStatisticsInvalid;


    
    /**
     * Get key target group name.
     * 
     * @return
     */
    public String getName() {
        return name;
    }
    
    /**
     * Get the index of this key target group.
     * 
     * @return
     */
    public CSIndex getIndex() {
        return index;
    }
    
    /**
     * Return the number of key targets in this group.
     */
    public int getKeyTargetCount() {
        return keyTargetCount;
    }
    
    /**
     * Get the uniform statistics of this key target group.
     * If there is more than one uniform statistics,
     * return the most recent one.
     * 
     * @return
     */
    public UniformStatistics getUniformStatistics() {
        UniformStatistics recent = null;
        
        // Empty list gives null, so callers must check before reading cardinality or collection
        // time.
        if(this.uniformStatistics.isEmpty()) return null;
        
        for(Iterator<UniformStatistics> it=this.uniformStatistics.iterator();it.hasNext();) {
            UniformStatistics temp = it.next();
            // Strict before() keeps the first entry among equal timestamps, so with two
            // collections at the same time the earlier-added one wins; a null collection time on
            // the current pick throws.
            if(recent==null || recent.getCollectionTime().before(temp.getCollectionTime()))  recent = temp;
        }
        return recent;
    }
    
    /**
     * Get the most recent frequency statistics.
     * @return
     */
    public FrequencyStatistics getFrequencyStatistics() {
        FrequencyStatistics recent = null;
        
        if(this.frequencyStatistics.isEmpty()) return null;
        
        for(Iterator<FrequencyStatistics> it=this.frequencyStatistics.iterator();it.hasNext();) {
            FrequencyStatistics temp = it.next();
            // Same rule as for uniform statistics: the latest collection time wins and ties keep
            // the first added.
            if(recent==null || recent.getCollectionTime().before(temp.getCollectionTime()))  recent = temp;
        }
        return recent;
    }
    
    /**
     * Get the most recent histogram_statistics
     * @return
     */
    public HistogramStatistics getHistogramStatistics() {
        HistogramStatistics recent = null;
        
        if(this.histogramStatistics.isEmpty()) return null;
        
        for(Iterator<HistogramStatistics> it=this.histogramStatistics.iterator();it.hasNext();) {
            HistogramStatistics temp = it.next();
            // Same rule as for uniform statistics: the latest collection time wins and ties keep
            // the first added.
            if(recent==null || recent.getCollectionTime().before(temp.getCollectionTime()))  recent = temp;
        }
        return recent;
    }
    
    
    /**
     * Get all uniform statistics.
     * Return empty list if there is no uniform statistics.
     */
    public LinkedList<UniformStatistics> getUniformStatisticsList() {
        // Returns the live list, not a copy; changes made by the caller alter this group and what
        // the most-recent lookups see.
        return uniformStatistics;
    }
    
    /**
     * Get all frequency statistics.
     * Return empty list if there is no frequency statistics.
     */
    public LinkedList<FrequencyStatistics> getFrequencyStatisticsList() {
        return frequencyStatistics;
    }
    
    /**
     * Get all histogram statistics.
     * Return empty list if there is no histogram statistics.
     */
    public LinkedList<HistogramStatistics> getHistogramStatisticsList() {
        return histogramStatistics;
    }
    
    /**
     * Get the frequency statistics as the given collection time.
     * @param ts
     * @return
     */
    public FrequencyStatistics getFrequencyStatistics(Timestamp ts) {
        // Exact match on collection time; when several entries share the time, the first added is
        // returned, and null means no collection at that time.
        for(Iterator<FrequencyStatistics> it=frequencyStatistics.iterator();it.hasNext();) {
            FrequencyStatistics stats = it.next();
            // Calls equals on the stored time, so a stored null time throws while a null argument
            // just fails to match.
            if(stats.getCollectionTime().equals(ts)) return stats;
        }
        return null;
    }
    
    /**
     * Get the histogram statistics as the given collection time.
     * @param ts
     * @return
     */
    public HistogramStatistics getHistogramStatistics(Timestamp ts) {
        for(Iterator<HistogramStatistics> it=histogramStatistics.iterator();it.hasNext();) {
            HistogramStatistics stats = it.next();
            if(stats.getCollectionTime().equals(ts)) return stats;
        }
        return null;
    }
    
    /**
     * Check whether it is missing uniform statistics.
     * 
     * @return
     */
    public boolean isMissingUniformStatistics() {
        return this.uniformStatistics.isEmpty();
    }
    
    /**
     * check whether it is missing frequency statistics.
     * @return
     */
    public boolean isMissingFrequencyStatistics() {
        return this.frequencyStatistics.isEmpty();
    }
    
    /**
     * check whether it is missing histogram statistics.
     * @return
     */
    public boolean isMissingHistogramStatistics() {
        return this.histogramStatistics.isEmpty();
    }
    
    /**
     * Check whether uniform statistics are conflicting
     * @return
     */
    public boolean isConflictingUniformStatistics() {
        return this.uniformStatisticsConflict;
    }
    
    /**
     * Check whether frequency statistics are conflicting.
     * @return
     */
    public boolean isConflictingFrequencyStatistics() {
        return this.frequencyStatisticsConflict;
    }
    
    /**
     * Check whether histogram statistics are conflicting.
     * @return
     */
    public boolean isConflictingHistogramStatistics() {
        return this.histogramStatisticsConflict;
    }
    
    /**
     * Set the name of this key target group.
     * 
     * @param name
     */
    void setName(String name) {
        this.name = name;
    }
    
    /**
     * Set the index.
     * @param idx
     */
    void setIndex(CSIndex idx) {
        this.index = idx;
    }
    
    void setKeyTargetCount(int keyCount){
    	this.keyTargetCount = keyCount;
    }
    
    /**
     * Add a new uniform statistics to this key target group.
     * 
     * @param card
     */
    void addUniformStatistics(double card, Timestamp ts) {
        // No check for an existing entry at the same time, so repeated adds create duplicates and
        // the lookups above pick the first.
        UniformStatistics stats = new UniformStatistics(card, ts);
        this.uniformStatistics.add(stats);
    }
    
    /**
     * Add a new frequency statistics to this key target group.
     * @param ts
     * @return
     */
    FrequencyStatistics addFrequencyStatistics(Timestamp ts) {
        // The empty statistics object is returned so the caller can fill in its values through
        // addFrequency after it is already in the list.
        FrequencyStatistics stats = new FrequencyStatistics(ts);
        frequencyStatistics.add(stats);
        return stats;
    }
    
    /**
     * Add a new histogram statistics to this key target group.
     * @param ts
     * @return
     */
    HistogramStatistics addHistogramStatistics(Timestamp ts) {
        // Returned empty so the caller can append buckets with addHistogram while it is already
        // attached to this group.
        HistogramStatistics stats = new HistogramStatistics(ts);
        histogramStatistics.add(stats);
        return stats;
    }
    
    /**
     * Set the uniform statistics conflict flag.
     * 
     * @param flag
     */
    void setUniformStatisticsConflict(boolean flag) {
        this.uniformStatisticsConflict = flag;
    }
    
    /**
     * Set the frequency statistics conflict flag.
     * @param flag
     */
    void setFrequencyStatisticsConflict(boolean flag) {
        this.frequencyStatisticsConflict = flag;
    }
    
    /**
     * Set the histogram statistics conflict flag.
     * @param flag
     */
    void setHistogramStatisticsConflict(boolean flag) {
        this.histogramStatisticsConflict = flag;
    }
    
    
    /**
     * Structure to store uniform statistics.
     */
    public class UniformStatistics {
        private double cardinality;
        private Timestamp statstime;
        
        private boolean fromIndex;
        public UniformStatistics(double c, Timestamp ts){
            this.cardinality = c;
            this.statstime = ts;
        }
        /** the cardinality is the key cardinality of the index (the group is its full key) */
        public boolean isFromIndex() {
            return fromIndex;
        }
        public double getCardinality() {
            return cardinality;
        }
        public Timestamp getCollectionTime() {
            return statstime;
        }
    }
    
    /**
     * Structure to store frequency data in frequency statistics.
     */
    public class Frequency {
        private String colValue;
        private double frequency;
        
        public Frequency(String value, double freq) {
           this.colValue = value;
            this.frequency = freq;
        }
        
        public String getValue(){
            return this.colValue;
        }
        
        public double getFrequency() {
            return this.frequency;
        }
    }
    
    /**
     * Class to store frequency statistics.
     */
    public class FrequencyStatistics {
        private LinkedList<Frequency> frequencies = new LinkedList<Frequency>();
        private Timestamp statstime;
        
        public FrequencyStatistics(Timestamp ts) {
            statstime = ts;
        }
        
       public LinkedList<Frequency> getFrequencies() {
           return this.frequencies;
       }
       public Timestamp getCollectionTime() {
           return statstime;
       }
       /**
        * Values are kept in the order added and duplicates are not merged.
        */
       public void addFrequency(String val, double freq) {
           frequencies.add(new Frequency(val, freq));
       }
    }
    
    /**
     * Structure to store histogram in histogram statistics.
     */
    public class Histogram {
        private int No;
        private byte[] lowValue;
        private byte[] highValue;
        private double frequency;
        private double cardinality;
        
        public Histogram(int No, byte[] lowValue, byte[] highValue, double frequency, double cardinality) {
            this.No = No;
            this.lowValue = lowValue;
            this.highValue = highValue;
            this.frequency = frequency;
            this.cardinality = cardinality;
        }
        
        public int getNo() {
            return this.No;
        }
        
        public byte[] getLowValue() {
            return this.lowValue;
        }
        
        public byte[] getHighValue() {
            return this.highValue;
        }
        
        public double getFrequency() {
            return this.frequency;
        }
        
        public double getCardinality() {
            return this.cardinality;
        }
    }
    
    /**
     * Class to store histogram statistics..
     */
    public class HistogramStatistics {
        private LinkedList<Histogram> histograms = new LinkedList<Histogram>();
        private Timestamp statstime;
        
        public HistogramStatistics(Timestamp ts) {
            statstime = ts;
        }
        
        public LinkedList<Histogram> getHistograms() {
            return this.histograms;
        }
        
        public Timestamp getCollectionTime() {
            return statstime;
        }
        
        /**
         * Buckets are kept in the order added; the number passed in is stored as given and not
         * checked against position.
         */
        public void addHistogram(int no, byte[] lowValue, byte[] highValue, double frequency, double card) {
            histograms.add(new Histogram(no, lowValue, highValue, frequency, card));
        }
    }

    /**
     * Get the key target group for this key target group.
     * 
     * @return
     */
    public KeyTargetGroup getKeyTargetGroup() {
        return keyTargetGroup;
    }

    /**
     * Set the key target group for this key target group.
     * 
     * @param keyTargetGroupImpl
     */
    void setKeyTargetGroup(KeyTargetGroup keyTargetGroupImpl) {
        this.keyTargetGroup = keyTargetGroupImpl;
    }
    
    /**
     * Dispose this object.
     */
    /** a key-target group of the given name (the expressions its key targets derive from, comma separated) */
    public CSKeyTargetGroup(String name) {
        this.name = name;
    }

    public CSKeyTargetGroup() {
    }

    /** the single key target of a group of one */
    public KeyTarget getKeyTarget() {
        return keyTarget;
    }

    void setKeyTargetGroup(KeyTarget keyTarget) {
        this.keyTarget = keyTarget;
    }

    public SAKeyTargetGroupImpl getSAKeyTargetGroup() {
        return saKeyTargetGroup;
    }

    void setSAKeyTargetGroup(SAKeyTargetGroupImpl saKeyTargetGroup) {
        this.saKeyTargetGroup = saKeyTargetGroup;
    }

    /** the groups of the index that hold this group's key targets and more */
    public LinkedList<CSKeyTargetGroup> getParents() {
        return parents;
    }

    void addParent(CSKeyTargetGroup parent) {
        if (!parents.contains(parent)) parents.add(parent);
    }

    /** the groups of one key target of the index whose key target this group holds */
    public LinkedList<CSKeyTargetGroup> getSingleKeyTargetGroups() {
        return singleKeyTargetGroups;
    }

    void addSingleKeyTargetGroup(CSKeyTargetGroup single) {
        if (!singleKeyTargetGroups.contains(single)) singleKeyTargetGroups.add(single);
    }

    /** every key target (by the name it derives from) of the other group is in this group */
    public boolean contains(CSKeyTargetGroup other) {
        java.util.List<String> mine = java.util.Arrays.asList(this.name.split(","));
        for (String n : other.getName().split(",")) {
            if (!mine.contains(n)) return false;
        }
        return true;
    }

    void addUniformStatisticsByColumn(double card, Timestamp ts) {
        this.uniformStatistics.add(new UniformStatistics(card, ts));
    }

    void addUniformStatisticsByIndex(double card, Timestamp ts) {
        UniformStatistics stats = new UniformStatistics(card, ts);
        stats.fromIndex = true;
        this.uniformStatistics.add(stats);
    }

    /** the group has a cardinality */
    public boolean isAvailableUniformStatistics() {
        UniformStatistics stats = getUniformStatistics();
        return stats != null && stats.getCardinality() >= 0;
    }

    /** see CSColgroup: once a conflict is not tolerated, it stays so */
    void setUniformStatisticsConflict(boolean flag, boolean tolerant) {
        this.uniformStatisticsConflict = flag;
        if (!tolerant) uniformStatisticsConflictTolerant = false;
    }

    void setFrequencyStatisticsConflict(boolean flag, boolean tolerant) {
        this.frequencyStatisticsConflict = flag;
        if (!tolerant) frequencyStatisticsConflictTolerant = false;
    }

    void setHistogramStatisticsConflict(boolean flag, boolean tolerant) {
        this.histogramStatisticsConflict = flag;
        if (!tolerant) histogramStatisticsConflictTolerant = false;
    }

    public boolean isConflictingUniformStatisticsTolerant() {
        return uniformStatisticsConflictTolerant;
    }

    public boolean isConflictingFrequencyStatisticsTolerant() {
        return frequencyStatisticsConflictTolerant;
    }

    public boolean isConflictingHistogramStatisticsTolerant() {
        return histogramStatisticsConflictTolerant;
    }

    void setUniformStatisticsObsolete(boolean flag) {
        uniformStatisticsObsolete = flag;
    }

    void setFrequencyStatisticsObsolete(boolean flag) {
        frequencyStatisticsObsolete = flag;
    }

    void setHistogramStatisticsObsolete(boolean flag) {
        histogramStatisticsObsolete = flag;
    }

    public boolean isObsoleteUniformStatistics() {
        return uniformStatisticsObsolete;
    }

    public boolean isObsoleteFrequencyStatistics() {
        return frequencyStatisticsObsolete;
    }

    public boolean isObsoleteHistogramStatistics() {
        return histogramStatisticsObsolete;
    }

    void setFrequencyStatisticsInvalid(boolean flag) {
        frequencyStatisticsInvalid = flag;
    }

    void setHistogramStatisticsInvalid(boolean flag) {
        histogramStatisticsInvalid = flag;
    }

    public boolean isInvalidFrequencyStatistics() {
        return frequencyStatisticsInvalid;
    }

    public boolean isInvalidHistogramStatistics() {
        return histogramStatisticsInvalid;
    }

    void dispose() {
        this.name = null;
        this.keyTargetCount=0;
        this.index = null;
        this.uniformStatistics.clear();
        this.frequencyStatistics.clear();
        this.histogramStatistics.clear();
        this.uniformStatisticsConflict = false;
        this.frequencyStatisticsConflict = false;
        this.histogramStatisticsConflict = false;

        this.keyTargetGroup = null;
        // Runs last so the factory gets the object back only after its state is cleared.
    }
    
}
