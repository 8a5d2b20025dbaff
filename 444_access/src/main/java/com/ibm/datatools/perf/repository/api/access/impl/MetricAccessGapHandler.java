package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataTimestamp;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.MetricType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.IColumnDefinition;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;

import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Class which handles gaps within set of metrics retrieved during 
 * query execution.
 */
public class MetricAccessGapHandler {
 private final static String COPYRIGHT =
   "Licensed Materials - Property of Example Corp\n" +
   "5724-F89\n"+
   "5724-F90\n"+
   "5655-J49\n"+
   "5655-J50\n"+
   "5697-H82\n"+
   "\n" +
   "(C) Copyright Example Corp. 1985, 2009.\n";

    /**
     * Set by nothing shown in this class; fillGapsDeprecated reads timestamps[0] and needs it
     * filled with at least one entry first.
     */
    private DataTimestamp[] timestamps;
    
    private TimeDefinition retrievalInterval;
    
    /**
     * Creates new MetricAccessGapHandler instance.
     * @param monitoredSystemId database system id (not used)
     * @param interval the retrieval interval in which gaps are searched
     * @param samplingInterval (not used)
     * @param rsConfigCache (not used)
     */
    public MetricAccessGapHandler(Integer monitoredSystemId, TimeDefinition interval, int samplingInterval, RSConfigCache rsConfigCache) {
        // Only the retrieval interval is kept; the other parameters are ignored, so gaps are found
        // purely from metric timestamps and this interval.
        this.retrievalInterval = interval;
    }
    

    /**
     *Fills null values in Map containing metrics retrieved from specified
     *column identifiers basing on provided DataTimestamp object.
     * @param seriesColDefs collections of IColumnDefinition objects which 
     * metric had retrieved during query
     * @param allMetricsMap map which stores all metrics retrieved for specified 
     * column idendifiers
     */
    public void fillGapsDeprecated(Collection<IColumnDefinition> seriesColDefs, Map<IMetricDefinitionForMonitoringType, Map<SingleMetric, SingleMetric>> allMetricsMap) {
        if (seriesColDefs.size()< 1) return; //return if there is no metrics
        IColumnDefinition firstMetricColDef = (IColumnDefinition)seriesColDefs.iterator().next();
        IMetricDefinitionForMonitoringType firstMetricDef = (IMetricDefinitionForMonitoringType)firstMetricColDef.getColumnIdentifier().getMetricDefinition();
        // Gaps are found from the first column's timestamps only and then applied to every column,
        // so all columns are assumed to share the same timestamp keys.
        Iterator seriesMapIter = ((Map)allMetricsMap.get(firstMetricDef)).keySet().iterator(); //iterator through metric timestamps
        
        if (seriesMapIter.hasNext() == false) return; //return if iterator empty
        
        //Start filling gaps
        //initialize
        Calendar intervalStart = timestamps[0].getTimestamp(); //first start interval in real data = earliers timestamp
        Calendar currentMetricTime = ((SingleMetric)seriesMapIter.next()).getCalendarValue();
        long currentMetricTimeMillis = currentMetricTime.getTimeInMillis();
        boolean lastMetricValue = false; //flag indicating if current metric value is last in map 
        Set gapsToAdd = new LinkedHashSet(); //Set with TimeDefinition objects which describes gaps to add
        
        //loop through timestamps
        for(int i=1; i <timestamps.length+1; i++) {
            boolean metricExistsInInterval = false;
            Calendar intervalEnd; //real timestamp demarking interval end
            if (i < timestamps.length) {
                DataTimestamp ts = (DataTimestamp)timestamps[i];
                intervalEnd = ts.getTimestamp();
            }else{
                //if timestamp is last one pick interval end from retrieval interval
                intervalEnd = this.retrievalInterval.getEndTime();
            }
            long intervalEndMillis = intervalEnd.getTimeInMillis();
            //loop through metric timestamps and check if there is any metric time
            //in current interval
            while(currentMetricTimeMillis < intervalEndMillis && lastMetricValue == false) {
                metricExistsInInterval = true; //at least one metric exists
                //is there any other metric in the list ?
                if (seriesMapIter.hasNext()) {
                    currentMetricTime = ((SingleMetric)seriesMapIter.next()).getCalendarValue(); //get next metric time
                    currentMetricTimeMillis = currentMetricTime.getTimeInMillis();
                } else {
                    //metric value is last one, continue to next interval
                    lastMetricValue = true;
                }
            }
            //check if gap had appeared 
            if (metricExistsInInterval == true) {
                //gap had not appeared, do nothing
            } else {
                //gap detected - create TimeDefinition and save it in gapsToAdd set
                TimeDefinition gapTime = new TimeDefinition(intervalStart, intervalEnd);
                gapsToAdd.add(gapTime);
            }
            // Intervals are contiguous: each one starts where the previous ended, whether or not
            // it was a gap.
            intervalStart = intervalEnd;
        }
        
        //loop through gapsToAdd - add to seriesMap NOT_POPULATED metrics
        Iterator it = gapsToAdd.iterator();
        while(it.hasNext()) {
            TimeDefinition td = (TimeDefinition)it.next();
            // The key carries the gap start as its time value, so in a sorted map the placeholder
            // lands where the missing sample would be.
            SingleMetric timeMetric = SingleMetric.createSingleMetric(td.getStartTime(), DataType.Date, td.getStartTime(), td.getEndTime());
            SingleMetric invalidMetric = SingleMetric.createInvalidMetric(MetricType.NOT_POPULATED, td.getStartTime(), td.getEndTime());
        
            Iterator colDefIter = seriesColDefs.iterator();
            while(colDefIter.hasNext()) {
                IColumnDefinition colDef = (IColumnDefinition)colDefIter.next();
                IMetricDefinitionForMonitoringType def = (IMetricDefinitionForMonitoringType)colDef.getColumnIdentifier().getMetricDefinition();
                Map metricMap = (Map)allMetricsMap.get(def);
                metricMap.put(timeMetric, invalidMetric);
            }
        }
    }
    
    
    
    /**
     *Fills null values in Map containing metrics retrieved from specified
     *column identifiers basing on the intervals between neighbouring metric
     *timestamps.
     * @param seriesColDefs collections of IColumnDefinition objects which 
     * metric had retrieved during query
     * @param allMetricsMap map which stores all metrics retrieved for specified 
     * column idendifiers
     */
    public void fillGaps(Collection<IColumnDefinition> seriesColDefs, Map<IMetricDefinitionForMonitoringType, TreeMap<SingleMetric, SingleMetric>> allMetricsMap) {
        if (seriesColDefs.size()< 1) return; //return if there is no metrics
        IColumnDefinition firstMetricColDef = (IColumnDefinition)seriesColDefs.iterator().next();
        IMetricDefinitionForMonitoringType firstMetricDef = (IMetricDefinitionForMonitoringType)firstMetricColDef.getColumnIdentifier().getMetricDefinition();
        // The keys are read in TreeMap order, so the window receives timestamps in ascending
        // order.
        Set/*<SingleMetric>*/ seriesMap = ((Map)allMetricsMap.get(firstMetricDef)).keySet(); //metric timestamps
        // Six values give five intervals: two before, the one under test at index 2, and two
        // after.
        TimeWindow window = new TimeWindow(6);
        //Start filling gaps
        
        Set gapsToAdd = new LinkedHashSet(); //Set with TimeDefinition objects which describes gaps to add
        
        Iterator seriesMapIter = seriesMap.iterator();
        //if there are some metric elements in this map
        while(seriesMapIter.hasNext()) {
            window.addValue(((SingleMetric)seriesMapIter.next()).getCalendarValue());
            // The last flag lets determineGaps also fill the stretch between the final metric and
            // the retrieval end.
            gapsToAdd.addAll(determineGaps(window, (seriesMapIter.hasNext() == false)));
        }
        
        //At this place gapsToAdd contains all gaps to add
        
        Iterator it = gapsToAdd.iterator();
        while(it.hasNext()) {
            TimeDefinition td = (TimeDefinition)it.next();
            SingleMetric timeMetric = SingleMetric.createSingleMetric(td.getStartTime(), DataType.Date, td.getStartTime(), td.getEndTime());
            SingleMetric invalidMetric = SingleMetric.createInvalidMetric(MetricType.NOT_POPULATED, td.getStartTime(), td.getEndTime());            
            Iterator colDefIter = seriesColDefs.iterator();
            while(colDefIter.hasNext()) {
                IColumnDefinition colDef = (IColumnDefinition)colDefIter.next();
                IMetricDefinitionForMonitoringType def = (IMetricDefinitionForMonitoringType)colDef.getColumnIdentifier().getMetricDefinition();
                Map metricMap = (Map)allMetricsMap.get(def);
                // Adding placeholders to the first column's map changes the set being iterated
                // above, so this runs only after all gaps are collected.
                metricMap.put(timeMetric, invalidMetric);
            }
        }
    }
    
    /**
     * @param window to process
     * @param last true if the window's newest value is the last metric value
     * @return a collection with TimeDefinition objects
     */
    private Collection determineGaps(TimeWindow window, boolean last) {
        Set gapsToAdd = new LinkedHashSet(); //Set with TimeDefinition objects which describes gaps to add
        //check if window is at the beginning
        if (window.getNumberOfValues() == 2) {
            Long intervalLength = window.getInterval(0);
            // Leading gap: filled right to left from the first metric back toward the retrieval
            // start, in steps of the first observed interval.
            gapsToAdd.addAll(fillGap(gapsToAdd, retrievalInterval.getStartTime().getTimeInMillis(), window.getWindowValueAsMillis(0), intervalLength, window.getTimeZone(), false));
        } else if (window.getNumberOfValues() == 6) {
            long maxIntervalPast = Math.max(window.getInterval(0).longValue(), window.getInterval(1).longValue());
            long maxIntervalFuture = Math.max(window.getInterval(3).longValue(), window.getInterval(4).longValue());
            Long investigatedInterval = window.getInterval(2);
            // An interval counts as a gap only if it is more than 10% longer than each of its two
            // neighbours on both sides. Example: past 60 s and 60 s, future 60 s and 62 s; 180 s
            // exceeds both 66 s and 68.2 s, so it is a gap.
            if ((investigatedInterval.longValue() > maxIntervalPast*1.1)&&(investigatedInterval.longValue() > maxIntervalFuture*1.1)) { //found a gap
                // Filled left to right from the metric before the gap using the larger past
                // interval as step length.
                gapsToAdd.addAll(fillGap(gapsToAdd, window.getWindowValueAsMillis(2), window.getWindowValueAsMillis(3), maxIntervalPast, window.getTimeZone(), true));
            }
        }
        // getLastInterval needs at least two values, for which
        // interval[numberOfValues-2] exists.
        if ((last)&&(window.getNumberOfValues() > 1)) {
          //end of time window
            gapsToAdd.addAll(fillGap(gapsToAdd, window.getLastWindowValueAsMillis(), retrievalInterval.getEndTime().getTimeInMillis(), window.getLastInterval(), window.getTimeZone(), true));
        }
        return gapsToAdd;
    }
    
    /**
     * Fills gaps
     * @param gapsToAdd set the gap definitions are added to
     * @param leftBound left bound of the gap in milliseconds
     * @param rightBound right bound of the gap in milliseconds
     * @param samplingInterval length of each gap entry in milliseconds
     * @param timeZone time zone of the created calendars
     * @param leftToRight true: left to right, false: right to left
     * @return the given gapsToAdd set
     */
    private Set fillGap(Set gapsToAdd ,Long leftBound, Long rightBound, Long samplingInterval, TimeZone timeZone, boolean leftToRight) {
        for(Long timeInMillis = leftBound.longValue()+samplingInterval.longValue();
                    (timeInMillis <= rightBound.longValue()-samplingInterval.longValue()&&(leftToRight));
                    timeInMillis += samplingInterval.longValue()) {
                addGapValue(gapsToAdd, timeInMillis, timeInMillis+samplingInterval.longValue(), samplingInterval, timeZone);
        }
        for(Long timeInMillis = rightBound.longValue();
                    (timeInMillis >= (leftBound.longValue()+samplingInterval.longValue())&&(!leftToRight));
                    timeInMillis -= samplingInterval.longValue()) {
                addGapValue(gapsToAdd, timeInMillis-samplingInterval.longValue(), timeInMillis, samplingInterval, timeZone);
        }
        return gapsToAdd;
    }

    /**
     * Calendars are built in the series' time zone so the created TimeDefinitions match the zone
     * of real metric values.
     */
    private void addGapValue(Set gapsToAdd, Long fromInMillis,
            Long toInMillis, Long samplingInterval, TimeZone timeZone) {

        Calendar gapTimeLeft = new GregorianCalendar(timeZone);
        Calendar gapTimeRight = new GregorianCalendar(timeZone);
        gapTimeLeft.setTimeInMillis(fromInMillis);
        gapTimeRight.setTimeInMillis(toInMillis);
        TimeDefinition timeDef = new TimeDefinition(gapTimeLeft, gapTimeRight);
        gapsToAdd.add(timeDef);
    }

    public static void main(String[] args) {
        Calendar c1 = new GregorianCalendar();
        Calendar c2 = new GregorianCalendar();
        c1.set(2009, 7, 28, 22, 30, 0);
        c2.set(2009, 7, 28, 23, 30, 0);
        c1.set(Calendar.MILLISECOND, 0);
        c2.set(Calendar.MILLISECOND, 0);
        TimeDefinition td = new TimeDefinition(c1, c2);
        new MetricAccessGapHandler(22, td, 5, null);
    }
    
    
    /**
     * Sliding window over the newest timestamps; interval[i] is always window[i+1] minus
     * window[i].
     */
    private class TimeWindow {
        Calendar[] window;
        Long[] interval;
        int windowSize;
        int numberOfValues = 0;
        
        public TimeWindow(int windowSize) {
            this.windowSize = windowSize;
            this.window = new Calendar[windowSize];
            this.interval = new Long[windowSize-1];
        }
        
        public void addValue(Calendar timeValue) {
            // Shifting happens only once the window is full, dropping the oldest value and
            // interval before the new one goes in at the end.
            for(int i=0; (i < numberOfValues-1)&&(numberOfValues == window.length); i++) {
                //need to make a shift
                window[i] = window[i+1];
                if (i < numberOfValues-2) {
                    interval[i] = interval[i+1];
                }
            }
            if (numberOfValues < windowSize)
                numberOfValues++;
            //assign window value
            window[numberOfValues-1] = timeValue;
            //compute interval
            if (numberOfValues > 1) {
                interval[numberOfValues-2] = window[numberOfValues-1].getTimeInMillis() - window[numberOfValues-2].getTimeInMillis();
            }
            
        }
        
        public Long getWindowValueAsMillis(int index) {
            assert (index < numberOfValues);
            return new Long(window[index].getTimeInMillis());
        }
        
        public Long getLastWindowValueAsMillis() {
            assert (numberOfValues > 1);
            return new Long(window[numberOfValues-1].getTimeInMillis());
        }
        
        public int getNumberOfValues() {
            return this.numberOfValues;
        }
        
        public Long getInterval(int index) {
            return interval[index];
        }
        
        public Long getLastInterval() {
            assert (numberOfValues > 1);
            return interval[numberOfValues-2];
        }
        /**
         * @return Returns the timezone of the time window entries.
         */
        public TimeZone getTimeZone() {
            assert (numberOfValues > 1);
            return window[0].getTimeZone();
        }

        /* (non-Javadoc)
         * @see java.lang.Object#toString()
         */
        public String toString() {
            StringBuffer buf = new StringBuffer();
            for(int i=0; i<numberOfValues; i++) {
                buf.append(window[i].getTime().toString());
                // Always true inside the loop, so a separator follows every entry, including the
                // last.
                if (i < numberOfValues)
                    buf.append(';');
            }
            return buf.toString();
        }
    }
}
