/*
 * Gives a string attribute one segment for each distinct non-null value. calculateSegments, called
 * by the constructor, groups data points by value in a Hashtable and keeps null-valued points
 * aside. It then builds one single-value StringSegment per key and sorts them by value. segment()
 * reads those groups in that order, fills the per-segment arrays, writes each point's segment
 * index (-1 for nulls) and the largest group size, and finally orders every group by failed
 * constraints.
 */
package com.ibm.datatools.attributesexplorer.utils;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class StringSegmentor extends Segmentor {

    /**
     * Maps each distinct value to the Vector of data points holding it; it is cleared and refilled
     * on every calculateSegments call, and segment() reads it.
     */
    Hashtable fHashTable = new Hashtable();
    
    Vector fNulls = new Vector();

    public StringSegmentor(DataModel model, int attributeIndex) {
        super(model, attributeIndex);
        calculateSegments();
    }

    /*
     * @see Segmentor#calculateSegments
     */
    public void calculateSegments() {
        DataPoint[] dataPoints = fModel.getDataPoints();
        fHashTable.clear();
        fNulls.removeAllElements();

        if (dataPoints.length >= 1) {
            String value = null;
            Vector v = null;
            DataPoint dp = null;

            for (int i = 0; i < dataPoints.length; i++) {
                dp = dataPoints[i];
                // Values must be Strings or null; any other type throws ClassCastException.
                value = (String) dp.attributeValues[fAttributeIndex];

                if (value != null) {
                    v = (Vector) fHashTable.get(value);
                    if (v != null) {
                        v.addElement(dp);
                    } else {
                        v = new Vector();
                        v.addElement(dp);
                        fHashTable.put(value, v);
                    }
                } else {
                    fNulls.addElement(dp);
                }
            }

            // One segment per distinct value.
            fNoOfSegments = fHashTable.size();

            //set up the segments
            fSegments = new StringSegment[fNoOfSegments];
            // Hashtable key order is unspecified, so the array is sorted afterwards to give a
            // fixed order.
            Enumeration keys = this.fHashTable.keys();
            for (int i = 0; i < fNoOfSegments; i++) {
                String key = (String) keys.nextElement();
                // Example: values "b", "a", "b" give keys "a" and "b"; after sorting, segment 0 is
                // "a" with one point and segment 1 is "b" with two.
                fSegments[i] = new StringSegment(key, key, 1);
            }
            //Sort the segments
            Arrays.sort(fSegments);

            // The data points are binned in segment().
            fSegmentedValues = null;
        } else {
            fNoOfSegments = 0;
            fSegmentedValues = null;
            fMaximumSegmentSize = 0;
            fSegments = null;
        }
    }

    /*
     * @see Segmentor#segment
     */
    public void segment() {
        DataPoint[] dataPoints = fModel.getDataPoints();

        if (dataPoints.length >= 1) {
            fSegmentedValues = new DataPoint[fNoOfSegments][];
            fMaximumSegmentSize = 0;

            for (int i = 0; i < fNoOfSegments; i++) {
                // The segment minimum is its key, which finds the group of points for that value.
                String key = (String) fSegments[i].getMinimum();
                Vector v = (Vector) fHashTable.get(key);

                int noOfDataPointsInSeg = v.size();
                fSegmentedValues[i] = new DataPoint[noOfDataPointsInSeg];

                if (noOfDataPointsInSeg > fMaximumSegmentSize)
                    fMaximumSegmentSize = noOfDataPointsInSeg;

                for (int j = 0; j < noOfDataPointsInSeg; j++) {
                    fSegmentedValues[i][j] = (DataPoint) v.elementAt(j);
                    // Writes this segmentor's index into the point, so the point knows its segment
                    // after the array order is fixed.
                    fSegmentedValues[i][j].segmentIndices[fAttributeIndex] = i;
                }

            }
            
            int noOfDataPointsInSeg = fNulls.size();
            fNullValues = new DataPoint[ noOfDataPointsInSeg ];
            for( int j =0 ; j < noOfDataPointsInSeg  ; j++ )
            {
                fNullValues[j] = (DataPoint)fNulls.elementAt(j);
                fNullValues[j].segmentIndices[fAttributeIndex] = -1;
            }
            // Sorts every segment and the null group by ascending constraintsFailed; the arrays
            // must already be filled.
            sortSegments();

        } else {
            fSegmentedValues = null;
            fNullValues = null;
        }
    }
    
    /**
     * A linear search with equals, so matching is exact and case-sensitive; a value with no
     * segment, or null, gives -1.
     */
    public int getSegmentIndexForValue(Object value)
    {
        int retval = -1;
        if (value != null)
        {
            String stringValue = (String)value;
            for (int i = 0; i < fSegments.length; i++)
            {
                if (stringValue.equals((String)fSegments[i].getMinimum()))
                {
                    retval = i;
                    break;
                }
            }
        }
        return retval;
    }

}
