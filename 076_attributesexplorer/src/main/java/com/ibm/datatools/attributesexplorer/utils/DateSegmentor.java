package com.ibm.datatools.attributesexplorer.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Buckets Date values into calendar-aligned segments whose width is a rounded count of one
 * Calendar unit, chosen so that at most about maxSegments segments span the data.
 */
public class DateSegmentor extends Segmentor 
{
	/**
	 * The maximum number of segments. We try to use fewer than this but not more.
	 */
	private static final int maxSegments = 20;

	/**
	 * The number of fSegmentUnits to a segment.
	 */
	private int fSegmentSize;
	
	/**
	 * The Calendar field constant (YEAR, MONTH, DAY_OF_YEAR, HOUR, MINUTE, SECOND or MILLISECOND)
	 * that fSegmentSize counts and that Calendar.add steps by.
	 */
	private int fSegmentUnits;
	
	/**
	 * Construct the initial segmentation for the specified attribute.
	 * @param model The data model for the dataset we're segmenting.
	 * @param attributeIndex The index of the x or y attribute we need to segment.
	 */
	public DateSegmentor(DataModel model, int attributeIndex)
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
		int i;
		
		// With no data points every segment field is cleared, so callers must handle fSegments
		// being null.
		if (dataPoints.length < 1)
		{
			fNoOfSegments = 0;
			fSegmentedValues = null;
			fSegmentSize = 0;
			fSegmentUnits = 0;
			fMaximumSegmentSize = 0;
			fSegments = null;
			return;
		}
				
		// First find the minimum and maximum values for this data set.
		Date min = new Date(Long.MAX_VALUE);
		// Starting max at the most negative value and min at the most positive means the first
		// non-null date replaces both.
		Date max = new Date(-Long.MAX_VALUE);
		
		boolean allNullValues = true;
		for (i = 0; i < dataPoints.length; i++)
		{
			Date value = (Date)dataPoints[i].attributeValues[fAttributeIndex];
			if (value != null)
			{
				allNullValues = false;
				if (min.after(value))
					min = value;
				if (max.before(value))
					max = value;
			}
		}
		
		// fSegmentedValues is left alone here and cleared at the end; fSegments stays null, so
		// getSegmentIndexForValue must not be called until a non-null value exists.
		if (allNullValues)
		{
			fNoOfSegments = 0;
			fSegmentSize = 0;
			fSegmentUnits = 0;
			fMaximumSegmentSize = 0;
			fSegments = null;			
		}
		else
		{
			// Okay, now that we have the minimum and maximum, we need to advance some segment 
			// size (measured in milliseconds) 
			// from the minimum to the maximum, but not too many. And the segment size needs to be 
			// something either a multiple of or a factor of a standard date measure.
			long range = max.getTime() - min.getTime();
			// A zero range cannot be divided into steps, so the else branch builds one segment
			// from min to max.
			if (range != 0)
			{
				// Example: a 10-day range gives 864000000 / 20 = 43200000 ms (12 hours), so the
				// HOUR branch picks 12-hour segments.
				long minSegmentSize = range / maxSegments;
			
				// minSegmentSize is expressed in milliseconds. And we need to convert this to 
				// one that is a factor of/multiple of years, months, days, hours, minutes, or seconds.

				if (minSegmentSize >= 31536000000L)
				{
					// the segment size is presently at least 365 days worth of milliseconds.
					fSegmentUnits = Calendar.YEAR;
			
					// Here is where we round the segment size up to an integer number of years.
					if ((minSegmentSize % 31536000000L) > 0)
						// 365 * 24 * 60 * 60 * 1000
						fSegmentSize = (int)((minSegmentSize / 31536000000L) + 1L);
					else
						fSegmentSize = (int)(minSegmentSize / 31536000000L);

					// Sizes are snapped up to a round value; over 1000 years they round up to the
					// next multiple of 1000, e.g. 1234 becomes 2000.
					if (fSegmentSize == 1)
						fSegmentSize = 1;
					else if (fSegmentSize <= 5)
						fSegmentSize = 5;
					else if (fSegmentSize <= 10)
						fSegmentSize = 10;
					else if (fSegmentSize <= 50)
						fSegmentSize = 50;
					else if (fSegmentSize <= 100)
						fSegmentSize = 100;
					else if (fSegmentSize <= 500)
						fSegmentSize = 500;
					else if (fSegmentSize <= 1000)
						fSegmentSize = 1000;
					else
						fSegmentSize = ((fSegmentSize + 999) / 1000) * 1000;
				}
				else if (minSegmentSize >= 2419200000L)
				{
					// the segment size is presently at least 28 days worth of milliseconds, which is one month.
					fSegmentUnits = Calendar.MONTH;
			
					// Here is where we round the segment size up to an integer number of months.
					if ((minSegmentSize % 2419200000L) > 0)
						// 4 * 7 * 24 * 60 * 60 * 1000
						fSegmentSize = (int)((minSegmentSize / 2419200000L) + 1L);
					else
						fSegmentSize = (int)(minSegmentSize / 2419200000L);

					// Seven or more months falls through to one-year segments instead of an uneven
					// month count.
					if (fSegmentSize == 1)
						fSegmentSize = 1;
					else if (fSegmentSize <= 3)
						fSegmentSize = 3;
					else if (fSegmentSize <= 6)
						fSegmentSize = 6;
					else
					{
						fSegmentUnits = Calendar.YEAR;
						fSegmentSize = 1;
					}				
				}
				else if (minSegmentSize >= 86400000)
				{
					// the segment size is presently at least 24 hours worth of milliseconds, which is one day.
					fSegmentUnits = Calendar.DAY_OF_YEAR;
			
					// Here is where we round the segment size up to an integer number of days.
					if ((minSegmentSize % 86400000) > 0)
						// 24 * 60 * 60 * 1000
						fSegmentSize = (int)((minSegmentSize / 86400000) + 1);
					else
						fSegmentSize = (int)(minSegmentSize / 86400000);

					// More than ten days switches to one-month segments.
					if (fSegmentSize == 1)
						fSegmentSize = 1;
					else if (fSegmentSize <= 5)
						fSegmentSize = 5;
					else if (fSegmentSize <= 10)
						fSegmentSize = 10;
					else
					{
						fSegmentUnits = Calendar.MONTH;
						fSegmentSize = 1;
					}
				}
				else if (minSegmentSize >= 3600000)
				{
					// the segment size is presently at least 60 minutes worth of milliseconds, which 
					// is one hour.
					fSegmentUnits = Calendar.HOUR;
			
					// Here is where we round the segment size up to an integer number of hours.
					if ((minSegmentSize % 3600000) > 0)
						// 60 * 60 * 1000
						fSegmentSize = (int)((minSegmentSize / 3600000) + 1);
					else
						fSegmentSize = (int)(minSegmentSize / 3600000);

					// Over 12 hours becomes one-day segments, so hour sizes always divide a day
					// evenly.
					if (fSegmentSize == 1)
						fSegmentSize = 1;
					else if (fSegmentSize <= 2)
						fSegmentSize = 2;
					else if (fSegmentSize <= 3)
						fSegmentSize = 3;
					else if (fSegmentSize <= 6)
						fSegmentSize = 6;
					else if (fSegmentSize <= 12)
						fSegmentSize = 12;
					else
					{
						fSegmentUnits = Calendar.DAY_OF_YEAR;
						fSegmentSize = 1;
					}
				}
				else if (minSegmentSize >= 60000)
				{
					// the segment size is presently at least 60 seconds worth of milliseconds, which 
					// is one minute.
					fSegmentUnits = Calendar.MINUTE;
			
					// Here is where we round the segment size up to an integer number of minutes.
					if ((minSegmentSize % 60000) > 0)
						// 60 * 1000
						fSegmentSize = (int)((minSegmentSize / 60000) + 1);
					else
						fSegmentSize = (int)(minSegmentSize / 60000);

					// Minute and second sizes are divisors of 60, so aligned origins land on round
					// clock values.
					if (fSegmentSize == 1)
						fSegmentSize = 1;
					else if (fSegmentSize <= 5)
						fSegmentSize = 5;
					else if (fSegmentSize <= 10)
						fSegmentSize = 10;
					else if (fSegmentSize <= 15)
						fSegmentSize = 15;
					else if (fSegmentSize <= 30)
						fSegmentSize = 30;
					else
					{
						fSegmentUnits = Calendar.HOUR;
						fSegmentSize = 1;
					}
				}
				else if (minSegmentSize >= 1000)
				{
					// the segment size is presently at least 1000 milliseconds, which is one second.
					fSegmentUnits = Calendar.SECOND;
			
					// Here is where we round the segment size up to an integer number of seconds
					if ((minSegmentSize % 1000) > 0)
						// 1000
						fSegmentSize = (int)((minSegmentSize / 1000) + 1);
					else
						fSegmentSize = (int)(minSegmentSize / 1000);

					if (fSegmentSize == 1)
						fSegmentSize = 1;
					else if (fSegmentSize <= 5)
						fSegmentSize = 5;
					else if (fSegmentSize <= 10)
						fSegmentSize = 10;
					else if (fSegmentSize <= 15)
						fSegmentSize = 15;
					else if (fSegmentSize <= 30)
						fSegmentSize = 30;
					else
					{
						fSegmentUnits = Calendar.MINUTE;
						fSegmentSize = 1;
					}
				}
				else
				{
					// the segment size is less than 1000 milliseconds
					fSegmentUnits = Calendar.MILLISECOND;
			
					// Here is where we round the segment size up to an integer number of milliseconds
					fSegmentSize = (int)minSegmentSize;

					// Below one second the size is not rounded first, because minSegmentSize is
					// already a whole count of milliseconds.
					if (fSegmentSize == 1)
						fSegmentSize = 1;
					else if (fSegmentSize <= 5)
						fSegmentSize = 5;
					else if (fSegmentSize <= 10)
						fSegmentSize = 10;
					else if (fSegmentSize <= 50)
						fSegmentSize = 50;
					else if (fSegmentSize <= 100)
						fSegmentSize = 100;
					else if (fSegmentSize <= 500)
						fSegmentSize = 500;
					else
					{
						fSegmentUnits = Calendar.SECOND;
						fSegmentSize = 1;
					}
				}

				// Now we want to construct a calendar that starts on a round number for the fSegmentSize.

				Calendar origin = Calendar.getInstance();
				origin.setTime(min);
				// Truncates min to a multiple of the segment size in its unit and clears smaller
				// fields, so the first segment starts at or before min. Example: year 1987 with
				// 5-year segments starts at 1985.
				switch (fSegmentUnits)
				{
					case Calendar.YEAR:
						// Calendar.HOUR_OF_DAY is the 24-hour field, so setting it to 0 gives
						// midnight.
						origin.set(Calendar.YEAR, (origin.get(Calendar.YEAR) / fSegmentSize) * fSegmentSize);
						origin.set(Calendar.MONTH, 0);
						origin.set(Calendar.DAY_OF_YEAR, 1);
						origin.set(Calendar.HOUR_OF_DAY, 0);
						origin.set(Calendar.MINUTE, 0);
						origin.set(Calendar.SECOND, 0);
						origin.set(Calendar.MILLISECOND, 0);
						break;
					case Calendar.MONTH:
						origin.set(Calendar.MONTH, (origin.get(Calendar.MONTH) / fSegmentSize) * fSegmentSize);
						origin.set(Calendar.DAY_OF_MONTH, 1);
						origin.set(Calendar.HOUR_OF_DAY, 0);
						origin.set(Calendar.MINUTE, 0);
						origin.set(Calendar.SECOND, 0);
						origin.set(Calendar.MILLISECOND, 0);
						break;
					case Calendar.DAY_OF_YEAR:
						origin.set(Calendar.DAY_OF_YEAR, (origin.get(Calendar.DAY_OF_YEAR) / fSegmentSize) * fSegmentSize);
						origin.set(Calendar.HOUR_OF_DAY, 0);
						origin.set(Calendar.MINUTE, 0);
						origin.set(Calendar.SECOND, 0);
						origin.set(Calendar.MILLISECOND, 0);
						break;
					case Calendar.HOUR:
						origin.set(Calendar.HOUR, (origin.get(Calendar.HOUR) / fSegmentSize) * fSegmentSize);
						origin.set(Calendar.MINUTE, 0);
						origin.set(Calendar.SECOND, 0);
						origin.set(Calendar.MILLISECOND, 0);
						break;
					case Calendar.MINUTE:
						origin.set(Calendar.MINUTE, (origin.get(Calendar.MINUTE) / fSegmentSize) * fSegmentSize);
						origin.set(Calendar.SECOND, 0);
						origin.set(Calendar.MILLISECOND, 0);
						break;
					case Calendar.SECOND:
						origin.set(Calendar.SECOND, (origin.get(Calendar.SECOND) / fSegmentSize) * fSegmentSize);
						origin.set(Calendar.MILLISECOND, 0);
						break;
					default:
						origin.set(Calendar.MILLISECOND, (origin.get(Calendar.MILLISECOND) / fSegmentSize) * fSegmentSize);
						break;
				}
				// Try to find out how many segments we might arrive at.
				Calendar tempCal = (Calendar)origin.clone();
				fNoOfSegments = 0;
				// Always counts at least one segment, and stops once a segment end reaches or
				// passes max, so the last segment covers max.
				do
				{
					fNoOfSegments++;
					tempCal.add(fSegmentUnits, fSegmentSize);
				}
				while (tempCal.getTime().before(max));
			
				fSegments = new DateSegment[fNoOfSegments];
				tempCal = (Calendar)origin.clone();
				// Each segment starts where the previous one ended, so the segments are contiguous
				// with shared boundary dates.
				for (i = 0;i < fNoOfSegments; i++)
				{
					Date minDate = tempCal.getTime();
					tempCal.add(fSegmentUnits, fSegmentSize);
					Date max2 = tempCal.getTime();
					fSegments[i] = new DateSegment(minDate, max2);
				}
			}
			else
			{
				fNoOfSegments = 1;
				fSegmentSize = 1;
				fSegmentUnits = Calendar.MILLISECOND;
				fMaximumSegmentSize = 0;
				fSegments = new DateSegment[1];
				// fSegmentSize and fSegmentUnits describe a one-millisecond unit here, though the
				// one segment runs from min to max.
				fSegments[0] = new DateSegment(min, max);
			}
		}
		// Any earlier bucketing no longer matches the new segments, so segment() must be run
		// again.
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

		// We will have dataPoint[fNoOfSegments][0..attributeCount] constraint failed arrays.
		// But we will lay them out in a single array for each segment.
		Vector sorted[][] = new Vector[fNoOfSegments][fModel.getAttributeCount() + 1];
		// Each segment keeps one list per constraintsFailed count from 0 to attributeCount, so
		// points come out grouped by that count.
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

			Date value = (Date)dp.attributeValues[fAttributeIndex];
			// Now loop through the segments, finding the one to which this belongs
			int segno = getSegmentIndexForValue(value);
			// A negative index means the value is null or past the last segment maximum; such
			// points go to fNullValues.
			if (segno >= 0)
			{
				dp.segmentIndices[fAttributeIndex] = segno;
				// dp.constraintsFailed must be between 0 and getAttributeCount(), or this index
				// goes out of bounds.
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
			// Points are copied in increasing constraintsFailed order, so each segment array is
			// sorted by that count.
			for (int j = 0; j <= attributeCount; j++)
			{
				int vectorSize = sorted[i][j].size();
				for (int k = 0; k < vectorSize; k++)
				{
					fSegmentedValues[i][l++] = (DataPoint)sorted[i][j].elementAt(k);
				}
			}
			int len = pointsInSeg[i];
			if (len > fMaximumSegmentSize)
				fMaximumSegmentSize = len;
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
			Date dateValue = (Date)value;
			for (int i = 0; i < fSegments.length; i++)
			{
				// Boundaries are shared, so a value equal to a segment maximum goes to the earlier
				// segment. Only maxima are checked, so a date before the first minimum still maps
				// to segment 0.
				if (dateValue.before((Date)fSegments[i].getMaximum()) ||
					dateValue.equals((Date)fSegments[i].getMaximum()))
				{
					retval = i;
					break;
				}
			}
		}
		return retval;
	}
	
	public int getSegmentUnits()
	{
		return fSegmentUnits;
	}
	
	public int getSegmentBaseSize()
	{
		return fSegmentSize;
	}
}
