package com.ibm.datatools.attributesexplorer.utils;

/**
 * Base class for per-attribute binning: calculateSegments builds the segments, then segment()
 * fills fSegmentedValues and fNullValues.
 */
public abstract class Segmentor {

    static public final int CUSTOMIZE_ACTION = 0;

    protected final DataModel fModel;

    // Index of the attribute being measured.
    protected final int fAttributeIndex;

    // Count of number of segments for this attribute.
    protected int fNoOfSegments;

    // Size of the largest segment.
    protected int fMaximumSegmentSize;

    // The segments of this attribute.
    protected Segment[] fSegments;

    // Whether the segments have been customized.
    private boolean fCustomizedSegments;

    // The data points that have segments corresponding to this attribute.
    protected DataPoint fSegmentedValues[][];

    // Data points which are in segment -1.
    protected DataPoint fNullValues[];

    public Segmentor(DataModel model, int attributeIndex) {
        fModel = model;
        fAttributeIndex = attributeIndex;
    }

    public int getSegmentCount() {
        return fNoOfSegments;
    }

    public int getMaximumSegmentSize() {
        return fMaximumSegmentSize;
    }

    /**
     * Valid only after segment() has run; before that fSegmentedValues is null.
     */
    public DataPoint[] getDataValues(int segment) {
        return fSegmentedValues[segment];
    }

    public DataPoint[] getNullValues() {
        return fNullValues;
    }

    /**
     * 
     * Calculates the segments (minimum, maximum and width) for the current
     * attribute.
     *  
     */
    public abstract void calculateSegments();

    /**
     * 
     * Bins the data by their values for each attribute.
     *  
     */
    public abstract void segment();

    public Segment[] getSegments() {
        return fSegments;
    }

    /**
     * Orders the data points of each segment and of the null segment by the
     * number of failed constraints.
     */
    public void sortSegments() {

        // Orders points by ascending constraintsFailed count.
        Comparator c = new Comparator() {

            public int compare(Object dp1, Object dp2) {
                return (((DataPoint) dp1).constraintsFailed - ((DataPoint) dp2).constraintsFailed);
            }

        };
        DataPoint[] segmentValues = null;
        for (int segmentIndex = 0; segmentIndex < fNoOfSegments; segmentIndex++) {
            segmentValues = fSegmentedValues[segmentIndex];
            Sorter.sort(segmentValues, c);
        }
        
        // now sort the null values
        Sorter.sort(fNullValues, c);
    }

    /**
     * 
     * Calculates the segment index for a given value, or -1 if no segment
     * holds it.
     */
    public abstract int getSegmentIndexForValue(Object value);

    /**
     * Returns whether the first segment has equal minimum and maximum.
     */
    public boolean singleValuedSegments() {
        if (fNoOfSegments > 0)
            return fSegments[0].getMinimum().equals(fSegments[0].getMaximum());
        else
            return false;
    }
    
    /**
     * Returns the data model of this segmentor.
     */
    public DataModel getDataModel() {
        return fModel;
    }
    
    /**
     * Returns the attribute index  of this segmentor.
     */
    public int getAttributeIndex() {
        return fAttributeIndex;
    }

}
