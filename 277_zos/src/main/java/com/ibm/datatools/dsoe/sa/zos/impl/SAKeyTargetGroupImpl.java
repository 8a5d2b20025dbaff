/*
 * The generator fills this object through the package-private setters and add methods, and callers
 * read it through the SAKeyTargetGroup getters. Three "missing" results are derived rather than
 * stored: the sentinel cardinality -1, and whether the frequency or histogram list is empty. Each
 * kind of statistics has a conflicting flag and a tolerant flag, and isProblematic combines these
 * with the obsolete and invalid flags. Frequency and Histogram hold the individual rows, in the
 * order they were added.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.SAIndex;
import com.ibm.datatools.dsoe.sa.zos.SAKeyTargetGroup;

import java.sql.Timestamp;
import java.util.LinkedList;

/**
 * The statistics of a key-target group of an index as the advisor found them: cardinality,
 * frequencies and histogram, and whether they are missing, conflicting, obsolete or invalid.
 */
public class SAKeyTargetGroupImpl implements SAKeyTargetGroup {

	private String name;
	/**
	 * -1 means not collected and is what getMissingUniformStats tests, so explicitly setting -1
	 * also reads as missing.
	 */
	private double cardinality = -1;
	private Timestamp uniformStatsTime;
	private Timestamp freqStatsTime;
	private Timestamp histStatsTime;
	/**
	 * Defaults are not conflicting and tolerated, so a group no setter touched adds nothing to
	 * isProblematic from conflicts.
	 */
	private boolean conflictingUniformStats, conflictingUniformStatsTolerant = true;
	private boolean conflictingFreqStats, conflictingFreqStatsTolerant = true;
	private boolean conflictingHistStats, conflictingHistStatsTolerant = true;
	private boolean obsoleteUniformStats, obsoleteFreqStats, obsoleteHistStats;
	private boolean invalidFreqStats, invalidHistStats;
	/**
	 * Emptiness of these lists is the only record of missing frequency or histogram statistics;
	 * there is no separate flag.
	 */
	private LinkedList<Frequency> frequencies = new LinkedList<Frequency>();
	private LinkedList<Histogram> histograms = new LinkedList<Histogram>();
	/**
	 * Back link to the owning index, null until setIndex runs.
	 */
	private SAIndexImpl index;

	public String getName() {
		return this.name;
	}

	public double getCardinality() {
		return this.cardinality;
	}

	public Timestamp getUniformStatsTime() {
		return this.uniformStatsTime;
	}

	public Timestamp getFreqStatsTime() {
		return this.freqStatsTime;
	}

	public Timestamp getHistStatsTime() {
		return this.histStatsTime;
	}

	/** the cardinality was not collected (-1) */
	public boolean getMissingUniformStats() {
		return this.cardinality == -1;
	}

	public boolean getMissingFreqStats() {
		return this.frequencies.isEmpty();
	}

	public boolean getMissingHistStats() {
		return this.histograms.isEmpty();
	}

	public boolean getConflictingUniformStats() {
		return this.conflictingUniformStats;
	}

	public boolean getConflictingFreqStats() {
		return this.conflictingFreqStats;
	}

	public boolean getConflictingHistStats() {
		return this.conflictingHistStats;
	}

	public boolean getConflictingUniformStatisticsTolerant() {
		return this.conflictingUniformStatsTolerant;
	}

	public boolean getConflictingFrequencyStatisticsTolerant() {
		return this.conflictingFreqStatsTolerant;
	}

	public boolean getConflictingHistogramStatisticsTolerant() {
		return this.conflictingHistStatsTolerant;
	}

	public boolean getObsoleteUniformStats() {
		return this.obsoleteUniformStats;
	}

	public boolean getObsoleteFreqStats() {
		return this.obsoleteFreqStats;
	}

	public boolean getObsoleteHistStats() {
		return this.obsoleteHistStats;
	}

	public boolean getInvalidFreqStats() {
		return this.invalidFreqStats;
	}

	public boolean getInvalidHistStats() {
		return this.invalidHistStats;
	}

	public SAIndex getIndex() {
		return this.index;
	}

	/**
	 * Missing cardinality, conflicts that are not tolerated, obsolete or invalid statistics make
	 * the key-target group problematic; missing frequencies or histograms alone do not.
	 */
	public boolean isProblematic() {
		// Example: cardinality 5000 with conflictingFreqStats true and its tolerant flag still
		// true, nothing obsolete or invalid, gives false; the same data after one
		// setConflictingFreqStats(true, false) gives true.
		return this.getMissingUniformStats()
				|| (this.conflictingUniformStats && !this.conflictingUniformStatsTolerant)
				|| (this.conflictingFreqStats && !this.conflictingFreqStatsTolerant)
				|| (this.conflictingHistStats && !this.conflictingHistStatsTolerant)
				|| this.obsoleteUniformStats || this.obsoleteFreqStats || this.obsoleteHistStats
				|| this.invalidFreqStats || this.invalidHistStats;
	}

	void setName(String name) {
		this.name = name;
	}

	void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}

	void setUniformStatsTime(Timestamp uniformStatsTime) {
		this.uniformStatsTime = uniformStatsTime;
	}

	void setFreqStatsTime(Timestamp freqStatsTime) {
		this.freqStatsTime = freqStatsTime;
	}

	void setHistStatsTime(Timestamp histStatsTime) {
		this.histStatsTime = histStatsTime;
	}

	/** the tolerant flag only turns false: one conflict not tolerated makes the statistics not tolerated */
	void setConflictingUniformStats(boolean conflicting, boolean tolerant) {
		// Unlike the tolerant flag, conflicting is overwritten on every call; calls (true, false)
		// then (false, true) leave conflicting false and tolerant false, which isProblematic does
		// not count.
		this.conflictingUniformStats = conflicting;
		if (!tolerant)
			this.conflictingUniformStatsTolerant = false;
	}

	void setConflictingFreqStats(boolean conflicting, boolean tolerant) {
		// Same rule as setConflictingUniformStats, for frequency statistics.
		this.conflictingFreqStats = conflicting;
		if (!tolerant)
			this.conflictingFreqStatsTolerant = false;
	}

	void setConflictingHistStats(boolean conflicting, boolean tolerant) {
		// Same rule as setConflictingUniformStats, for histogram statistics.
		this.conflictingHistStats = conflicting;
		if (!tolerant)
			this.conflictingHistStatsTolerant = false;
	}

	void setObsoleteUniformStats(boolean obsolete) {
		this.obsoleteUniformStats = obsolete;
	}

	void setObsoleteFreqStats(boolean obsolete) {
		this.obsoleteFreqStats = obsolete;
	}

	void setObsoleteHistStats(boolean obsolete) {
		this.obsoleteHistStats = obsolete;
	}

	void setInvalidFreqStats(boolean invalid) {
		this.invalidFreqStats = invalid;
	}

	void setInvalidHistStats(boolean invalid) {
		this.invalidHistStats = invalid;
	}

	void setIndex(SAIndexImpl index) {
		this.index = index;
	}

	/**
	 * Appends in call order; equal values are not merged.
	 */
	void addFrequency(String val, double freq) {
		this.frequencies.add(new Frequency(val, freq));
	}

	/**
	 * Returns the list itself, so a change made here also changes getMissingFreqStats.
	 */
	LinkedList<Frequency> getFrequencies() {
		return this.frequencies;
	}

	/**
	 * The byte arrays are stored as given; only the getters copy them.
	 */
	void addHistogram(int no, byte[] lowValue, byte[] highValue, double frequency, double cardinality) {
		this.histograms.add(new Histogram(no, lowValue, highValue, frequency, cardinality));
	}

	/**
	 * Returns the list itself, so a change made here also changes getMissingHistStats.
	 */
	LinkedList<Histogram> getHistograms() {
		return this.histograms;
	}

	/**
	 * Inner, non-static class: each instance holds a reference to its enclosing group and needs
	 * one to be created, as addFrequency supplies.
	 */
	public class Frequency {
		private String value;
		private double frequency;

		public Frequency(String value, double freq) {
			this.value = value;
			this.frequency = freq;
		}

		public String getValue() {
			return this.value;
		}

		public double getFrequency() {
			return this.frequency;
		}
	}

	/**
	 * Inner class like Frequency; one row per call of addHistogram, with its number taken as
	 * given.
	 */
	public class Histogram {
		private int no;
		private byte[] lowValue;
		private byte[] highValue;
		private double frequency;
		private double cardinality;

		public Histogram(int no, byte[] lowValue, byte[] highValue, double frequency, double cardinality) {
			this.no = no;
			this.lowValue = lowValue;
			this.highValue = highValue;
			this.frequency = frequency;
			this.cardinality = cardinality;
		}

		public int getNo() {
			return this.no;
		}

		public byte[] getLowValue() {
			// The copy means changes to the returned array do not reach the stored bound; null is
			// returned as null.
			return lowValue == null ? null : lowValue.clone();
		}

		public byte[] getHighValue() {
			return highValue == null ? null : highValue.clone();
		}

		public double getFrequency() {
			return frequency;
		}

		public double getCardinality() {
			return this.cardinality;
		}
	}
}
