package com.ibm.datatools.javatool.plus.ui.util;

import java.util.Hashtable;

/**
 * Class to hold Profile Statistics
 */
public class ProfileStatistics {
	
	/**
	 * A record of number of executions and time information for a query.   
	 */
	public static class Record {
		private double maxTime;
		private double minTime;
		private int exeCount;
		private double average;
		private double totalTime;
			
		public double getTotalTime() {
			return totalTime;
		}
		/**
		 * Record Constructor
		 * @param average
		 * @param maxTime
		 * @param minTime
		 * @param exeCount
		 * @param totalTime
		 */
		public Record(double average, double maxTime, double minTime, int exeCount, double totalTime) {
			this.average = average;
			this.maxTime = maxTime;
			this.minTime = minTime;
			this.exeCount = exeCount;
			this.totalTime = totalTime;
		}
		
		/**
		 * Get maxTime
		 * @return maxTime
		 */
		public double getMaxTime() {
			return maxTime;
		}
		
		/**
		 * Get minTime
		 * @return minTime
		 */
		public double getMinTime() {
			return minTime;
		}
		
		/**
		 * Get exeCount
		 * @return exeCount
		 */
		public int getExeCount() {
			return exeCount;
		}
		
		/**
		 * Get average
		 * @return average
		 */
		public double getAverage() {
			return average;
		}
		
		/**
		 * Adds the values of the specified record to this record
		 * @param record
		 */
		public void merge(Record record) {
			// Count and total time are summed; max and min are combined and the average is
			// weighted by the execution counts of the two records.
			maxTime = Math.max(maxTime, record.maxTime);
			minTime = Math.min(minTime, record.minTime);
			int count = exeCount + record.exeCount;
			if (count > 0) {
				average = (average * exeCount + record.average * record.exeCount) / count;
			}
			exeCount = count;
			totalTime += record.totalTime;
		}
	}

	Hashtable<Integer, Record> records = new Hashtable<Integer, Record>();
	
	double overAllMaxAverage = 0.0;
	long overallMaxCount = 0;
	double overallMaxTotalTime = 0.0;
	/**
	 * overAllMax and overAllMaxMin start at 0.0 by default, so negative times never register as a
	 * maximum.
	 */
	double overAllMax;
	double overAllMaxMin;
	
	/**
	 * Generate nice ceiling for a number.
	 * @param time
	 * @return nice ceiling
	 */
	public static double getCeiling(double time) {
		// Given a specified value, this method will calculate a "nice" ceiling
		// that is a multiple of 10, for example:
		// if maxTime =  202.2,  new max = 210
		// if maxTime =  5333.3,  new max = 5340
		double value = (long) Math.round((time + 9) / 10) * 10;
		return value;
	}
	/**
	 * Get total maxTotalTime
	 * @return maxTotalTime
	 */
	public double getMaxTotalTime() {
		return overallMaxTotalTime;
	}

	/**
	 * Get maxAverage
	 * @return maxAverage
	 */
	public double getMaxAverage() {
		return overAllMaxAverage;
	}

	/**
	 * Get maxCount
	 * @return maxCount
	 */
	public long getMaxCount() {
		return overallMaxCount;
	}

	/**
	 * Get max time
	 * @return max time
	 */
	public double getMaxTime() {
		return overAllMax;
	}
	
	/**
	 * Get the largest min time
	 * @return largest min time
	 */
	public double getMaxMinTime() {
		return overAllMaxMin;
	}
	
	/**
	 * Get record
	 * @return record
	 */
	public Record getRecord(int key) {
		return records.get(key);
	}
	
	/**
	 * Get list of all records
	 * @return list of records
	 */
	public Hashtable<Integer, Record> getRecords()
	{
		return records;
	}
	
	/**
	 * Set record
	 * @param list of records
	 */	
	public void setRecords(Hashtable<Integer, Record> records)
	{
		// The given table replaces the current one without recomputing the overall maxima.
		this.records = records;
	}
	
	/**
	 * Add a seed record and update max values
	 * @param key
	 * @param record
	 * @return boolean true if any of the max values has changed
	 */
	public boolean addRecord(int key, Record record)
	{
		boolean status = false;
		Record r = records.get(key);
		if(r != null) {
			// The incoming record absorbs the stored one and then replaces it in the map, so the
			// caller's object is changed and becomes the stored entry for this key.
			record.merge(r);
		} 

		// The overall maxima only ever grow; a merged record that shrinks a value never lowers
		// them, and nothing here resets them.
		if (record.getExeCount() > overallMaxCount) {
			overallMaxCount = record.getExeCount();
			status = true;
		}

		if (record.getMaxTime() > overAllMax) {
			overAllMax = record.getMaxTime(); 
			status = true;
		}

		if (record.getMinTime() > overAllMaxMin) {
			overAllMaxMin = record.getMinTime(); 
			status = true;
		}
		
		if (record.getAverage() > overAllMaxAverage) { 
			overAllMaxAverage = record.getAverage(); 
			status = true;
		}
			
		if (record.getTotalTime() > overallMaxTotalTime) {
			overallMaxTotalTime = record.getTotalTime(); 
			status = true;
		}
			
		records.put(key, record);
		return status;
	}
	
}
