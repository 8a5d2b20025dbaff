/*
 * Splits a numeric attribute's range into equal-width segments with rounded bounds, then bins data
 * points into them. calculateSegments, called by the constructor, finds the smallest and largest
 * non-null values. It asks getSegmentation for a rounded range and a power-of-ten width, then
 * builds the RealSegment array. segment() uses those segments and fNoOfSegments to put each point
 * in the first segment whose closed interval holds its value. It records that index on the point,
 * groups points by constraintsFailed and collects null-valued points separately.
 */
package com.ibm.datatools.attributesexplorer.utils;

import java.math.BigDecimal;
import java.util.Vector;

public class RealSegmentor extends Segmentor {
	
    /**
     * 
     * If all values have the same sign and the ratio of the value nearest to
     * zero to the value farthest from zero is less than this number, the
     * range is extended to include zero.
     */
    private final static double ZERO_INCLUDE_THRESHOLD = 0.10;

    /**
     * Width of every segment, as returned by getSegmentation; it is 0 when there are no values.
     */
    private double fSegmentSize;

   
    
    public RealSegmentor(DataModel model, int attributeIndex) {
        super(model, attributeIndex);
        calculateSegments();
    }

    public void calculateSegments() {
        
        DataPoint[] dataPoints = fModel.getDataPoints();

        if (dataPoints.length >= 1) {
            
            DataPoint dp = null;
            // The starting values are the extremes of double, so the first non-null value replaces
            // both min and max.
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            Number temp = null;
            double tempDouble = 0;
            int i = 0;
            
            boolean nonNullValueFound = false;
            
            while (i < dataPoints.length) {
                dp = dataPoints[i];
                // The attribute's values must be Numbers or null; any other type throws
                // ClassCastException.
                temp = (Number) dp.attributeValues[fAttributeIndex];
                if (temp != null) {
                	nonNullValueFound = true;
                    tempDouble = temp.doubleValue();
                    if (min > tempDouble)
                        min = tempDouble;
                    if (max < tempDouble)
                        max = tempDouble;
                }
                i++;
            }

            if (nonNullValueFound == false) {
                fNoOfSegments = 0;
                fSegmentedValues = null;
                fSegmentSize = 0;
                fMaximumSegmentSize = 0;
                fSegments = null;
                return;
            }
            
            Number[] segInfo = getSegmentation(new Double(min), new Double(max));
            
            fSegmentSize = segInfo[2].doubleValue();
            // Example: an adjusted range of 0 to 100 with a segment size of 10 gives 10 segments.
            // The quotient is rounded to the nearest whole number of segments.
            double temp1 = (segInfo[1].doubleValue() - segInfo[0].doubleValue())/segInfo[2].doubleValue();
            
            // Example: when every value is 0, getSegmentation returns 0, 0, 0 and the quotient is
            // 0/0. The method then builds 32 segments that all span [0, 0], and every value falls
            // in the first one.
            if(  Double.isNaN(temp1) || Double.isInfinite(temp1))
            {
                // The range cannot be divided by the segment size, so an
                // arbitrary number of segments is used instead.
            	temp1 = 32;
            }
            fNoOfSegments = (int)Math.round(temp1);
            
            
            // Set up the segments.
            fSegments = new RealSegment[fNoOfSegments];
            // Segment bounds are counted back from the adjusted maximum, so the last segment ends
            // exactly on it. Segment 0 starts at the adjusted minimum, which absorbs any rounding
            // left over. Example: range 0 to 100 with width 10 gives segment 0 as [0, 10] and
            // segment 3 as [30, 40].
            for (int i1 = 0; i1 < fNoOfSegments; i1++) {
                if (i1 == 0)
                {
                    fSegments[i1] = new RealSegment(segInfo[0].doubleValue(),
                            segInfo[1].doubleValue()
                                    - (fNoOfSegments - i1 - 1) * fSegmentSize);
                }
                else{
                    fSegments[i1] = new RealSegment(segInfo[1].doubleValue()
                            - (fNoOfSegments - i1) * fSegmentSize,
                            segInfo[1].doubleValue()
                                    - (fNoOfSegments - i1 - 1) * fSegmentSize);
                }
            }
           
            // Binned data stays empty until segment() is called.
            fSegmentedValues = null;

        } else {
            fNoOfSegments = 0;
            fSegmentedValues = null;
            fSegmentSize = 0;
            fMaximumSegmentSize = 0;
            fSegments = null;
        }
    }

    public void segment() {

        DataPoint[] dataPoints = fModel.getDataPoints();

        if (dataPoints.length >= 1) {
            DataPoint dp;
            // There is one row per segment and one column per constraintsFailed value from 0 to
            // getAttributeCount(). Every point's constraintsFailed must lie in that range, or the
            // array index fails.
            Vector sorted[][] = new Vector[fNoOfSegments][fModel
                    .getAttributeCount() + 1];
            int i, j, k, l;
    		
            for (i = 0; i < fNoOfSegments; i++) {
                for (j = 0; j <= fModel.getAttributeCount(); j++) {
                    sorted[i][j] = new Vector();
                }
            }
            int pointsInSeg[] = new int[fNoOfSegments];
    		
            Vector nulls [] = new Vector[fModel.getAttributeCount() + 1];
            for (i=0; i<=fModel.getAttributeCount(); i++){
            	nulls[i] = new Vector();
            }
            int pointsInNullSeg = 0;
            
            int noOfDataPoints = dataPoints.length;
            int temp ;
            Number temp1  = null;
            int segno;
            for ( i = 0 ; i< noOfDataPoints  ; i++ ) {

			   dp = dataPoints[i];
			   temp1 = (Number)dp.attributeValues[fAttributeIndex];
			   // Neighbouring segments share a bound and the search returns the first match, so a
			   // value on a boundary goes to the lower segment. Null values get -1 and are
			   // collected apart.
			   segno = getSegmentIndexForValue(temp1);
				    
				if ( segno >= 0 ) {
				        dp.segmentIndices[fAttributeIndex] = segno;
				        sorted[segno][dp.constraintsFailed].addElement(dp);
				        pointsInSeg[segno]+=1;
				}else {
			    	    dp.segmentIndices[fAttributeIndex] = -1;
			    	    nulls[dp.constraintsFailed].addElement(dp);
			    	    pointsInNullSeg++;
				}	
    	    }
	
            
            // Calculate which is the largest segment
            
            fSegmentedValues = new DataPoint[fNoOfSegments][];
            fMaximumSegmentSize = 0;
            int attributeCount = fModel.getAttributeCount();
            int vectorSize;
            for (i = 0; i < fNoOfSegments; i++) {
                // Create a large vector to hold all data points in this segment
                fSegmentedValues[i] = new DataPoint[pointsInSeg[i]];
                l = 0;
                for ( j = 0 ; j <= attributeCount ; j++ )
                {
                    for ( vectorSize = sorted[i][j].size(), k = 0; 
                            k < vectorSize; k++)
                    {
                        fSegmentedValues[i][l++] = (DataPoint)sorted[i][j].elementAt(k);
                    }
                }
                if ((temp=pointsInSeg[i]) > fMaximumSegmentSize)
                {
                    fMaximumSegmentSize = temp;
                }
            }		
			
			
			
            // Null-valued points are joined in the same constraintsFailed order as the segments.
            fNullValues = new DataPoint[ pointsInNullSeg ];
            l = 0;
            for ( j = 0 ; j <= attributeCount ; j++ )
            {
                for ( vectorSize = nulls[j].size(), k = 0; 
                     k < vectorSize; k++)
                {
                    fNullValues[l++] = (DataPoint)nulls[j].elementAt(k);
                }
            }	
            
        } else {
            fSegmentedValues = null;
            fNullValues = null;
        }
    }

    /**
     * 
     * Returns the adjusted minimum, the adjusted maximum and the segment size.
     */
    private static Number[] getSegmentation(Number minimum, Number maximum) {

        Number[] result = new Double[3];

        double dMinimum = minimum.doubleValue();
        double dMaximum = maximum.doubleValue();

        // Extend the range to zero when all values are far enough on one
        // side of it.
        if (dMinimum > 0) {
            // Example: min 5 and max 100 give a ratio of 0.05, below 0.10, so the minimum becomes
            // 0; min 20 and max 100 give 0.2, so the minimum is kept.
            if (dMinimum / dMaximum < ZERO_INCLUDE_THRESHOLD)
                dMinimum = 0;
        } else if (dMaximum < 0) {
            // With all values negative, max/min is the ratio of the value nearest zero to the one
            // farthest; for example, -5 and -100 give 0.05, so the maximum becomes 0.
            if (dMaximum / dMinimum < ZERO_INCLUDE_THRESHOLD)
                dMaximum = 0;
        }

        // Identify the order of magnitude of width of one segment, aiming at
        // about ten segments over the range.

        double z = Math.round(Math.log(dMaximum / 10 - dMinimum / 10)
                / Math.log(10.0));
        // z is the base-10 logarithm of a tenth of the range, rounded, so the width is the power
        // of ten nearest to that tenth. Range 0 to 100 gives log10(10) = 1 and width 10; range 0
        // to 37 gives log10(3.7), about 0.57, which rounds to 1 and also gives width 10. Equal
        // bounds take the log of 0, so the power comes out 0.
        double segmentSize = 0.0;

        try {
            segmentSize = Math.pow(10.0, z);
        } catch (ArithmeticException ae) {
        }

        if (segmentSize > 0.0) {
            if (dMinimum < 0) {
                // A negative minimum moves down to a multiple of the width; -23 with width 10
                // gives ceil(2.3) = 3, so the minimum becomes -30. The product is computed in
                // BigDecimal and rounded once when converted to double.
                double adjust = Math.ceil(-dMinimum / segmentSize);
                dMinimum = -new BigDecimal(adjust).multiply(
                        new BigDecimal(segmentSize)).doubleValue();
            } else if (dMinimum > 0) {
                // A positive minimum moves down to a multiple of the width; 23 with width 10
                // becomes 20.
                double adjust = Math.floor(dMinimum / segmentSize);
                dMinimum = new BigDecimal(adjust).multiply(
                        new BigDecimal(segmentSize)).doubleValue();
            }

            if (dMaximum > 0) {
                // A positive maximum moves up to a multiple of the width; 37 with width 10 becomes
                // 40, giving 4 segments over 0 to 40.
                double adjust = Math.ceil(dMaximum / segmentSize);
                dMaximum = new BigDecimal(adjust).multiply(
                        new BigDecimal(segmentSize)).doubleValue();
            } else if (dMaximum < 0) {
                // A negative maximum moves toward zero; -23 with width 10 gives floor(2.3) = 2, so
                // the maximum becomes -20.
                double adjust = Math.floor(-dMaximum / segmentSize);
                dMaximum = -new BigDecimal(adjust).multiply(
                        new BigDecimal(segmentSize)).doubleValue();
            }

            result[0] = new Double(dMinimum);
            result[1] = new Double(dMaximum);
            result[2] = new Double(segmentSize);

        } else if (dMinimum == dMaximum) {

            result[0] = new Double(dMinimum);
            // Equal bounds get a segment size of one part in 1e16 of the value's magnitude, and the maximum is
            // set two steps above it. A value of 0 gives a size of 0 and a NaN segment count.
            result[2] = new Double(Math.abs(dMinimum) / 10000000000000000.0);
            result[1] = new Double(dMaximum + 2 * result[2].doubleValue());

        } else {
            // All three results are 0 here, so calculateSegments gets a NaN quotient and falls
            // back to 32 segments.
            result[0] = new Double(0.0);
            result[1] = result[0];
            result[2] = result[0];
        }

        return result;
    }
    
    /**
     * Scans the segments in order and treats each as a closed interval, so a value equal to a
     * shared bound matches the lower segment; null gives -1.
     */
    public int getSegmentIndexForValue(Object value)
    {
        int retval = -1;
        if (value != null)
        {
            double doubleValue = ((Number) value).doubleValue();

            for (int i = 0; i < fSegments.length; i++)
            {
                if (doubleValue >= ((Number) fSegments[i].getMinimum())
                        .doubleValue()
                        && doubleValue <= ((Number) fSegments[i].getMaximum())
                                .doubleValue())
                {
                    retval = i;
                    break;
                }
            }
        }
        return retval;
    }
}
