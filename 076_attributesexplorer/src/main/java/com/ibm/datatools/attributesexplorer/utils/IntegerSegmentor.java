package com.ibm.datatools.attributesexplorer.utils;

import java.util.Vector;

/**
 * Buckets integer values into equal segments whose width is a power of ten derived from the value
 * range.
 */
public class IntegerSegmentor extends Segmentor 
{
	/**
	 * The proportion to use in deciding whether to include a zero in the axis.
	 */
	private static final double ZERO_INCLUDE_THRESHOLD = 0.10;
	
	/**
	 * Construct the initial segmentation for the specified attribute.
	 * @param model The data model for the dataset we're segmenting.
	 * @param attributeIndex The index of the x or y attribute we need to segment.
	 */
	public IntegerSegmentor(DataModel model, int attributeIndex)
	{
		super(model, attributeIndex);
				
		calculateSegments();
	}

	/**
	 * Calculate segments for this attribute.
	 */
	public void calculateSegments()
	{
		DataPoint[] dataPoints = fModel.getDataPoints();
		if (dataPoints.length < 1)
		{
			fNoOfSegments = 0;
			fSegmentedValues = null;
			fMaximumSegmentSize = 0;
			fSegments = null;
			return;
		}
		
		// First find the minimum and maximum values for this data set.

		long min = Long.MAX_VALUE;
		// Starts below every value except Long.MIN_VALUE, so the first non-null value becomes max.
		long max = -Long.MAX_VALUE;
		
		boolean nonNullValueFound = false;
		for (int i = 0; i < dataPoints.length; i++)
		{
			Number value = (Number)dataPoints[i].attributeValues[fAttributeIndex];
			if (value != null)
			{
				nonNullValueFound = true;				
				long longValue = value.longValue();
				if (min > longValue)
					min = longValue;
				if (max < longValue)
					max = longValue;
			}
		}
		
		if (!nonNullValueFound)
		{
			fNoOfSegments = 0;
			fSegmentedValues = null;
			fMaximumSegmentSize = 0;
			fSegments = null;
			return;
		}
		
		// The following code attempts to segment the entire range (min, max) 
		// into segments whose length is a power of 10, considering an extra zero
		// segment if the min (max) value is within 10% of 0 for the max (min) value.
		Number[] segInfo = getSegmentation(new Long(min), new Long(max));
		// segmentSize equals ZERO means routine does not segment data in certain situations.
		long segmentSize = (segInfo[2].longValue() == 0) ? 1 : segInfo[2].longValue();
		// A width of 1 gives one segment per integer, counting both ends; wider segments use the
		// span divided by the increment.
		if (segmentSize == 1) 
			fNoOfSegments = (int)(segInfo[1].longValue() - segInfo[0].longValue() + 1);
		else
			fNoOfSegments = (int)((segInfo[1].longValue() - segInfo[0].longValue()) / segInfo[2].longValue());
		
		fSegments = new IntegerSegment[fNoOfSegments];
		for (int i = 0; i < fNoOfSegments; i++)
		{
			// The first segment starts at the range start and includes it; later segments start
			// one after the previous maximum, so no value lies in two segments.
			if (i == 0)
				fSegments[i] = new IntegerSegment(segInfo[0].longValue(), 
				                         (segInfo[1].longValue() - (fNoOfSegments-i-1)*segmentSize));
			else
				fSegments[i] = new IntegerSegment(segInfo[1].longValue() -  ((fNoOfSegments-i) *segmentSize)+1,
				                                  (segInfo[1].longValue() -  ((fNoOfSegments-i-1)*segmentSize)));
		}
		fSegmentedValues = null;
	}
	
	/**
	 * segment the values for this attribute.
	 */
	public void segment()
	{
		int i;
		DataPoint dataPoints[] = fModel.getDataPoints();

		if (dataPoints.length < 1)
		{
			fSegmentedValues = null;
			fNullValues = null;
			return;
		}

		Vector sorted[][] = new Vector[fNoOfSegments][fModel.getAttributeCount() + 1];
		for (i = 0; i < fNoOfSegments; i++)
		{
			for (int j = 0; j <= fModel.getAttributeCount(); j++)
				sorted[i][j] = new Vector();
		}
		int pointsInSeg[] = new int[fNoOfSegments];
		Vector nulls[] = new Vector[fModel.getAttributeCount() + 1];
		for (i = 0; i <= fModel.getAttributeCount(); i++)
		{
			nulls[i] = new Vector();
		}
		int pointsInNullSeg = 0;

		// Go through the array of data points and put them site by site into a Vector.

		int noOfDataPoints = dataPoints.length;
		for (i = 0; i < noOfDataPoints; i++)
		{
			DataPoint dp = dataPoints[i];

			Number value = (Number)dp.attributeValues[fAttributeIndex];
			// Now loop through the segments, finding the one to which this belongs
			int segno = getSegmentIndexForValue(value);
			if (segno >= 0) 
			{
				dp.segmentIndices[fAttributeIndex] = segno;		
				sorted[segno][dp.constraintsFailed].addElement(dp);
				pointsInSeg[segno]++;
			}
			else
			{
				dp.segmentIndices[fAttributeIndex] = -1;				
				nulls[dp.constraintsFailed].addElement(dp);
				pointsInNullSeg++;				
			}
		}

		// Now we go site by site and put the Vector data into the array of points.
		// This code needs to keep all the DataPoints in a single array.
		fSegmentedValues = new DataPoint[fNoOfSegments][];
		fMaximumSegmentSize = 0;
		int attributeCount = fModel.getAttributeCount();
		for (i = 0; i < fNoOfSegments; i++)
		{
			fSegmentedValues[i] = new DataPoint[pointsInSeg[i]];
			int l = 0;
			for (int j = 0; j <= attributeCount; j++)
			{
				int vectorSize = sorted[i][j].size();
				for (int k = 0; k < vectorSize; k++)
					fSegmentedValues[i][l++] = (DataPoint)sorted[i][j].elementAt(k);
			}
			if (pointsInSeg[i] > fMaximumSegmentSize) fMaximumSegmentSize = pointsInSeg[i];
		}
		
		// Now we do the same for the points where this attribute value was null
		fNullValues = new DataPoint[pointsInNullSeg];
		int l = 0;
		for (int j = 0; j <= attributeCount; j++)
		{
			int vectorSize = nulls[j].size();
			for (int k = 0; k < vectorSize; k++)
			{
				fNullValues[l++] = (DataPoint)nulls[j].elementAt(k);
			}
		}
		return;
	}
	
	private static Number[] getSegmentation(Number minimum, Number maximum)
	{
		Number result[] = new Double[3];
		double dMinimum = minimum.doubleValue();
		double dMaximum = maximum.doubleValue();
		
		// if the min value is > 0 then if min/max LESS than a threshold value of 10%
		// zero out the min.
		if (dMinimum > 0) 
		{
			// Example: min 5, max 100 gives 0.05 < 0.10, so the axis starts at 0.
			if (dMinimum / dMaximum < ZERO_INCLUDE_THRESHOLD)
				dMinimum = 0;
		}
		else
		// similarly if the max value is < 0 then if max/min LESS than the threshold 
		// then zero out the max value.
		if (dMaximum < 0) 
		{
			if (dMaximum / dMinimum < ZERO_INCLUDE_THRESHOLD)
				dMaximum = 0;
		}
		
		// take the log10 of the value of the values range to obtain the nearest power of 10.
		double log = Math.round( Math.log(dMaximum - dMinimum) / Math.log(10) );
		double increment = 0d;
		try 
		{
			increment = Math.pow(10, log -1);
		}
		catch (ArithmeticException e) { }
			
		// When the range is 0 the log is negative infinity, so pow gives 0 and the fallback
		// branches run.
		if (increment > 0) 
		{
			// if zero out of range, then determine the increment value just below or above our min (max) value
			// which will span some number of increments value.  The new value will span the orignal range and 
			// contain some zero value as one of the divisible increments.
			if (dMinimum < 0) 
			{
				// Bounds are pushed outward to multiples of the increment, e.g. -37 with increment
				// 10 becomes -40.
				double increments = Math.ceil(-dMinimum / increment);
				dMinimum = -(increment * increments);
			}
			else if (dMinimum > 0) 
			{
				double increments = Math.floor(dMinimum / increment);
				dMinimum = increment * increments;
			}
			if (dMaximum > 0) 
			{
				double increments = Math.ceil(dMaximum / increment);
				dMaximum = increment * increments;
			}
			else if (dMaximum < 0) 
			{
				double increments = Math.floor(-dMaximum / increment);
				dMaximum = -(increment * increments);
			}
			result[0] = new Double(dMinimum);
			result[1] = new Double(dMaximum);
			result[2] = new Double(increment);
		}
		else
		// if we were not within the range specified then simply 
		// ensure we have a non-inclusive exclusive range.
		if (dMinimum == dMaximum)
		{
			result[0] = new Double(dMinimum);
			result[1] = new Double(dMaximum);
			result[2] = new Double(1);
		}
		else
		{
			result[0] = new Double(0);
			result[1] = result[0];
			result[2] = result[0];
		}
		return result;
	}
	
	/**
	 * Get the index of the segment for a particular value.
	 * @param value The value to be evaluated.
	 * @return The index of the enclosing segment, or -1 for no matches found
	 */
	public int getSegmentIndexForValue(Object value)
	{
		int retval = -1;
		if (value != null)
		{
			long longValue = ((Number)value).longValue();
			for (int i = 0; i < fSegments.length; i++)
			{
				// Both bounds are inclusive, matching how IntegerSegment computes its width.
				if (longValue >= ((Number)fSegments[i].getMinimum()).longValue()
					&&
					longValue <= ((Number)fSegments[i].getMaximum()).longValue()
				   )
				{
					retval = i;
					break;
				}
			}
		}
		return retval;
	}
}
