package com.ibm.datatools.attributesexplorer.utils;

import java.util.Arrays;

/**
 * Describe an attribute
 */
public class Attribute {
    // { MEDIAN, QUARTILES, DECILES, PERCENTILES } * { MEDIAN_PERCENTILE, QUARTILES_PERCENTILE, DECILES_PERCENTILE } == PERCENTILES.
    private static final int MEDIAN = 2;
    /**
     * Each percentile step times its count gives 100, so quartile q reads fPercentiles[q*25] and
     * decile d reads fPercentiles[d*10].
     */
    private static final int QUARTILES = 4;
    private static final int DECILES = 10;
    private static final int PERCENTILES = 100;
    private static final int MEDIAN_PERCENTILE = 50;
    private static final int QUARTILE_PERCENTILE = 25;
    private static final int DECILE_PERCENTILE = 10;
    
    // The DataModel of the attribute.
    private final DataModel        fDataModel;
    
    // The position of the attribute in the DataModel.
    private final int              fIndex; 
    
    // The kind of data that this attribute represents.
    private final Class            fType;   
    
    // A description of the contents of the data in this attribute.
    private final String           fName;

    // The constraint for the attribute.
    private final Constraint       fConstraint;
    
    // The segmentor for the attribute.
    private final Segmentor        fSegmentor;
    
    // The number of values in this attribute.
    private int fValueCount;

    // The number of null values in this attribute.
    private int fNullCount;
    
    // The minimum value in this attribute.
    private double fMin;

    // The maximum value in this attribute.
    private double fMax;

    // The range value in this attribute.
    private double fRange;

    // The total of all the values in this attribute.
    private double fTotal;

    // The mean of all the values in this attribute.
    private double fMean;

    // The standard deviation of all the values in this attribute.
    private double fStandardDeviation;

    // The percentiles of all the values in this attribute.
    private double[] fPercentiles;

    /**
     * Create an attribute 
     * 
     * @param dataModel
     * @param index
     * @param type
     * @param name
     * @param constraint
     * @param segmentor
     */
    public Attribute(DataModel dataModel, int index, 
                Class type, String name,
                Constraint constraint,
                Segmentor segmentor) {
        // The fields must be assigned before calculateStatistics runs, because it reads fType,
        // fIndex and fDataModel.
        this.fIndex = index;
        this.fType = type;
        this.fName = name;
        this.fConstraint = constraint;
        this.fSegmentor = segmentor;
        this.fDataModel = dataModel;

        // Statistics are computed once here and never refreshed; the DataModel builds a new
        // Attribute whenever its data changes.
        this.calculateStatistics();
    }   
    
    /**
     * Return the index.
     * 
     * @return int
     */
    public int getIndex() {
        return this.fIndex;
    }
    
    /**
     * Return the data model for the attribute.
     * 
     * @return DataModel
     */
    public DataModel getDataModel() {
    	return this.fDataModel;
    }

    /**
     * Return the type.
     * 
     * @return Class
     */
    public Class getType() {
        return this.fType;
    }
    
    /**
     * Return the name.
     * 
     * @return String
     */
    public String getName() {
        return this.fName;
    }
    
    /**
     * Return the Constraint for the attribute.
     * 
     * @return Constraint
     */
    public Constraint getConstraint() {
        return this.fConstraint;
    }

    /**
     * Return the Segmentor for the attribute.
     * 
     * @return Segmentor
     */
    public Segmentor getSegmentor() {
        return this.fSegmentor;
    }    
    
    /**
     * Return the value count for the attribute.
     * 
     * @return int
     */
    public int getValueCount() {
    	return this.fValueCount;
    }
    
    /**
     * Return the null count for the attribute.
     * 
     * @return int
     */
    public int getNullCount() {
    	return this.fNullCount;
    }
    
    /**
     * Return the minimum for this attribute.
     * 
     * If the attribute is not of a {@link Number number} type, then this method returns <tt>0.0</tt> for all emthods
     * that return attribute statistics.
     * 
     * @return double
     */
    public double getMinimum() {
            return this.fMin;
    }

    /**
     * Return the maximum for this attribute.
     * 
     * If the attribute is not of a {@link Number number} type, then this method returns <tt>0.0</tt> for all emthods
     * that return attribute statistics.
     * 
     * @return double
     */
    public double getMaximum() {
            return this.fMax;
    }

    /**
     * Return the range for this attribute.
     * 
     * If the attribute is not of a {@link Number number} type, then this method returns <tt>0.0</tt> for all emthods
     * that return attribute statistics.
     * 
     * @return double
     */
    public double getRange() {
            return this.fRange;
    }

    /**
     * Return the total for this attribute.
     * 
     * If the attribute is not of a {@link Number number} type, then this method returns <tt>0.0</tt> for all emthods
     * that return attribute statistics.
     * 
     * @return double
     */
    public double getTotal() {
            return this.fTotal;
    }

    /**
     * Return the mean for this attribute.
     * 
     * If the attribute is not of a {@link Number number} type, then this method returns <tt>0.0</tt> for all emthods
     * that return attribute statistics.
     * 
     * @return double
     */
    public double getMean() {
            return this.fMean;
    }

    
    /**
     * Return the standard deviation for this attribute.
     * 
     * If the attribute is not of a {@link Number number} type, then this method returns <tt>0.0</tt> for all emthods
     * that return attribute statistics.
     * 
     * @return double
     */
    public double getStandardDeviation() {
            return this.fStandardDeviation;
    }
    
    /**
     * Return <tt>true</tt> if the attribute has detailed statistics.
     * If the attribute is not of a {@link Number number} type, then this method returns <tt>false</tt>.
     * 
     * @return boolean
     */
    public boolean hasDetailedStatistics() {
    	// A null type counts as non-numeric, so fPercentiles stays null and every statistic reads
    	// 0.0.
    	if(this.fType != null && Number.class.isAssignableFrom(this.fType)) {
    		return true;
    	}
    	return false;
    }

    /**
     * Return the median for this attribute.
     * 
     * If the attribute is not of a {@link Number number} type, then this method returns <tt>0.0</tt>.
     * 
     * @return double
     */
    public double getMedian() {
        // Index 50 of the 101-entry table, which is built only for numeric types.
        return this.hasDetailedStatistics() ? this.fPercentiles[MEDIAN_PERCENTILE] : 0.0;
    }

    /**
     * Return the quartile q for this attribute.
     * 
     * If the attribute is not of a {@link Number number} type, then this method returns <tt>0.0</tt>.
     * 
     * @param q
     * @return double
     */
    public double getQuartile(int q) {
    	if(q < 0 || q > QUARTILES) {
    		throw new IllegalArgumentException("Quartile "+q+" not in the range 0 <= q <= "+QUARTILES);
    	}
        // q runs from 0 to 4 inclusive, so q=0 gives the minimum (index 0) and q=4 the maximum
        // (index 100).
        return this.hasDetailedStatistics() ? this.fPercentiles[q*QUARTILE_PERCENTILE] : 0.0;
    }

    /**
     * Return the decile d for this attribute.
     * 
     * If the attribute is not of a {@link Number number} type, then this method returns <tt>0.0</tt>.
     * 
     * @param d
     * @return double
     */
    public double getDecile(int d) {
    	if(d < 0 || d > DECILES) {
    		throw new IllegalArgumentException("Decile "+d+" not in the range 0 <= d <= "+DECILES);
    	}
        // d runs from 0 to 10 inclusive, giving indices 0, 10, ..., 100.
        return this.hasDetailedStatistics() ? this.fPercentiles[d*DECILE_PERCENTILE] : 0.0;
    }

    /**
     * Return the percentile p for this attribute.
     * 
     * If the attribute is not of a {@link Number number} type, then this method returns <tt>0.0</tt>.
     * 
     * @param p
     * @return double
     */
    public double getPercentile(int p) {
    	if(p < 0 || p > PERCENTILES) {
    		throw new IllegalArgumentException("Percentile "+p+" not in the range 0 <= p <= "+PERCENTILES);
    	}
        // p=100 is allowed because the table has PERCENTILES+1 entries.
        return this.hasDetailedStatistics() ? this.fPercentiles[p] : 0.0;
    }

    /**
     * Calculate the statistics for this attribute.
     */
    private void calculateStatistics() {
    	// Is this attribute of a numeric type.
        final boolean hasDetailedStats = this.hasDetailedStatistics();
        // Values are read by fIndex from each point's attributeValues, so the DataModel must have
        // built its data points before any Attribute.
        final DataPoint[] dataPoints = this.fDataModel.getDataPoints();

        // Reset the statistics.
        this.fValueCount = 0;
        this.fNullCount = 0;
        // The extremes start at the widest doubles so that the first value replaces both;
        // -Double.MAX_VALUE is used because Double.MIN_VALUE is the smallest positive value.
        this.fMin = Double.MAX_VALUE;
        this.fMax = -Double.MAX_VALUE;
        this.fRange = 0.0;
        this.fTotal = 0.0;
        this.fMean = 0.0;
        
    	// Scan the data values for the attribute.
        for(int i = 0; i < dataPoints.length; i++) {
            final Object value = dataPoints[i].attributeValues[this.fIndex];
            if(value == null) {
            	this.fNullCount++;
            }
            else {
            	this.fValueCount++;
            	if(hasDetailedStats) {
            		// This cast relies on hasDetailedStatistics, so every non-null value in a
            		// Number-typed column must be a Number.
            		double dValue = ((Number)value).doubleValue();
            		this.fMin = this.fMin < dValue ? this.fMin : dValue;
            		this.fMax = this.fMax > dValue ? this.fMax : dValue;
            		this.fTotal += dValue; 
            	}
            	else { 
            		// Non-numeric columns keep a minimum and maximum of 0.0, so their range is
            		// also 0.
            		this.fMin = 0.0;
            		this.fMax = 0.0;        		
            	}
            }
        }

    	// Calculate the statistics that depend on the values.
        if(this.fValueCount > 0) {
        	this.fRange = this.fMax - this.fMin;
        	this.fMean = this.fTotal / this.fValueCount;
        }
        else {
            // With no non-null values the sentinel extremes are replaced by 0.0, so callers never
            // see Double.MAX_VALUE.
            this.fMin = 0.0;
            this.fMax = 0.0;
        	this.fRange = 0.0;
        	this.fMean = 0.0;
        }

        // This is the sample standard deviation with divisor n-1, which is undefined for a single
        // value, so it is left at 0.0. Example: for 2, 4, 6 the mean is 4, the sum of squares is
        // 8, and the result is sqrt(8/2) = 2.
        if(this.fValueCount > 1 && hasDetailedStats) {
            double sumOfDiffsSquared = 0.0;
        	for(int i = 0; i < dataPoints.length; i++) {
                final Object value = dataPoints[i].attributeValues[this.fIndex];
                if(value != null) {
                	double dValue = ((Number)value).doubleValue();
                	final double difference = dValue - this.fMean;
                	sumOfDiffsSquared += difference * difference;
                }
            }
       		this.fStandardDeviation = Math.sqrt(sumOfDiffsSquared / (this.fValueCount - 1));
        }
        else {
    		this.fStandardDeviation = 0.0;        	
        }
        
        if(hasDetailedStats) {
        	// An all-null numeric column keeps 101 zeros in the table.
        	this.fPercentiles = new double[PERCENTILES+1];
        	if(this.fValueCount > 0) {
	        	// The array size equals the non-null count from the first pass, so every slot is
	        	// filled.
	        	final double[] sortedData = new double[this.fValueCount];
	        	int sortedIndex = 0;
	        	for(int i = 0; i < dataPoints.length; i++) {
	                final Object value = dataPoints[i].attributeValues[this.fIndex];
	                if(value != null) {
	                	sortedData[sortedIndex] = ((Number)value).doubleValue(); 
	                	sortedIndex++;
	                }
	            }
	        	Arrays.sort(sortedData);
	        	for(int i = 0; i <= PERCENTILES; i++) {
	        		// This maps percentile i onto position i*(n-1)/100 in the sorted data. If that
	        		// position is fractional, the two neighbouring values are averaged. Example:
	        		// n=5, i=50 gives 200/100 = 2 exactly, so sortedData[2] is used; for i=25 the
	        		// position is 1, and for i=10 it is 40/100, giving j=0 with remainder 40, so
	        		// (s[0]+s[1])/2 is used. Integer multiplication overflows once n*100 passes
	        		// Integer.MAX_VALUE.
	        		final int j = i * (sortedData.length-1) / PERCENTILES;
	        		if(i * (sortedData.length-1) % PERCENTILES != 0) {
	        			// j+1 stays in bounds because a nonzero remainder means i<100, so j < n-1.
	        			this.fPercentiles[i] = (sortedData[j] + sortedData[j+1]) / 2.0;
	        		}
	        		else {
	        			this.fPercentiles[i] = sortedData[j];
	        		}
	            }
        	}
        }
    }
}
