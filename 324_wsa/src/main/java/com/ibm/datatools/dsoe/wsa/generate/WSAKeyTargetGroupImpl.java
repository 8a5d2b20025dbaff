/*
 * Holds the statistics of one index key-target group: a uniform cardinality, a list of frequency
 * values and a histogram kept ordered by quantile number. Other classes in this package fill it
 * through package-private setters, and WSAInvalidStatsChecker and isProblematic read the result.
 * The "missing" answers are not stored but derived from state: a cardinality of -1 or an empty
 * list. Each conflict flag is paired with a tolerant flag, and isProblematic combines these pairs
 * with the invalid flags. dispose resets every field to its initial value before handing the
 * instance to WSAElementFactory.drop.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSAIndex;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup;

import java.sql.Timestamp;
import java.util.LinkedList;

public class WSAKeyTargetGroupImpl implements WSAKeyTargetGroup {
	private String name;
	/**
	 * Stored by reference as passed to setKeygroupkeyno; the getter hands out a copy instead.
	 */
	private byte[] keygroupkeyno;
	// -1 marks unknown cardinality
	private double cardinality = -1.0;
	private Timestamp uniformStatsTime;
	private Timestamp freqStatsTime;
	private Timestamp histStatsTime;
	private boolean conflictingUniformStats;
	private boolean conflictingFreqStats;
	private boolean conflictingHistStats;
	/**
	 * The three tolerant flags start true. Only a setConflicting call with tolerant false lowers
	 * them, and only dispose sets them back to true.
	 */
	private boolean conflictingUniformStatsTolerant = true;
	private boolean conflictingFreqStatsTolerant = true;
	private boolean conflictingHistStatsTolerant = true;
	private boolean obsoleteUniform = false;
	private boolean obsoleteFreq = false;
	private boolean obsoleteHist = false;
	private boolean invalidFreqStats;
	private boolean invalidHistStats;

	/**
	 * Kept in insertion order. An empty list is what getMissingFreqStats reports as missing.
	 */
	private LinkedList<Frequency> frequencies = new LinkedList<Frequency>();

	/**
	 * Kept in ascending order of histogram number by addHistogram.
	 */
	private LinkedList<Histogram> histograms = new LinkedList<Histogram>();

	private WSAKeyTargets keyTargets = new WSAKeyTargets();

	/**
	 * These lists only reference other groups. dispose clears them without disposing the groups
	 * they hold.
	 */
	private LinkedList<WSAKeyTargetGroup> parents = new LinkedList<WSAKeyTargetGroup>();
	private LinkedList<WSAKeyTargetGroup> singleKeyTargetGroups = new LinkedList<WSAKeyTargetGroup>();
	private WSAIndexImpl index;

	private boolean fromIndex = false;

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getName()
	 */
	@Override
	public String getName() {

		return this.name;
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getCardinality()
	 */
	@Override
	public double getCardinality() {
		return this.cardinality;
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getUniformStatsTime()
	 */
	@Override
	public Timestamp getUniformStatsTime() {

		return this.uniformStatsTime;
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getFreqStatsTime()
	 */
	@Override
	public Timestamp getFreqStatsTime() {

		return this.freqStatsTime;
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getHistStatsTime()
	 */
	@Override
	public Timestamp getHistStatsTime() {

		return this.histStatsTime;
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getMissingUniformStats()
	 */
	@Override
	public boolean getMissingUniformStats() {

		// Only -1 counts as missing here. A cardinality of -2 is reported as present, yet
		// isAvailableUniformStatistics still treats it as unavailable.
		if (this.cardinality == -1.0)
			return true;
		else
			return false;
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getMissingFreqStats()
	 */
	@Override
	public boolean getMissingFreqStats() {

		// Also becomes true after clearFrequencies or dispose.
		return this.frequencies.isEmpty();
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getMissingHistStats()
	 */
	@Override
	public boolean getMissingHistStats() {

		return this.histograms.isEmpty();
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getConflictingUniformStats()
	 */
	@Override
	public boolean getConflictingUniformStats() {

		return this.conflictingUniformStats;
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getConflictingFreqStats()
	 */
	@Override
	public boolean getConflictingFreqStats() {

		return this.conflictingFreqStats;
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getConflictingHistStats()
	 */
	@Override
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

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getObsoleteUniformStats()
	 */
	@Override
	public boolean getObsoleteUniformStats() {

		return this.obsoleteUniform;
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getObsoleteFreqStats()
	 */
	@Override
	public boolean getObsoleteFreqStats() {

		return this.obsoleteFreq;
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getObsoleteHistStats()
	 */
	@Override
	public boolean getObsoleteHistStats() {

		return this.obsoleteHist;
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getInvalidFreqStats()
	 */
	@Override
	public boolean getInvalidFreqStats() {

		return this.invalidFreqStats;
	}

	/**
	 *
	 * @see com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup#getInvalidHistStats()
	 */
	@Override
	public boolean getInvalidHistStats() {

		return this.invalidHistStats;
	}

	public WSAKeyTargets getKeyTargets() {

		return this.keyTargets;
	}

	/**
	 * Returns the live list, so callers who change it change this group.
	 */
	public LinkedList<WSAKeyTargetGroup> getParents() {
		return this.parents;
	}

	public LinkedList<WSAKeyTargetGroup> getSingleKeyTargetGroups() {
		return this.singleKeyTargetGroups;
	}

	public boolean isFromIndex() {
		return this.fromIndex;
	}

	@Override
	public WSAIndex getIndex() {
		return this.index;
	}

	@Override
	public boolean isProblematic() {

		// && binds tighter than ||, so a conflict counts only when its tolerant flag is false,
		// while either invalid flag counts on its own. Obsolete or missing statistics never make
		// the group problematic. For example, a frequency conflict recorded with tolerant true
		// gives false unless an invalid flag is also set.
		if (this.conflictingUniformStats && this.conflictingUniformStatsTolerant == false || this.conflictingFreqStats
				&& this.conflictingFreqStatsTolerant == false || this.conflictingHistStats
				&& this.conflictingHistStatsTolerant == false || this.invalidFreqStats || this.invalidHistStats)
			return true;
		else
			return false;
	}

	/**
	 * check whether the key-target-group contains the sub key-target group.
	 * 
	 * @param ktg
	 * @return
	 */
	public boolean contains(WSAKeyTargetGroupImpl ktg) {
		// Gives true only if every key target of ktg has a key-sequence match in this group. An
		// empty ktg therefore yields true.
		boolean result = true;
		WSAKeyTargetIterator it = ktg.getKeyTargets().iterator();
		while (it.hasNext()) {
			WSAKeyTarget keyTarget = it.next();
			if (!contains(keyTarget)) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * check whether the key-target-group contains the key target.
	 * 
	 * @param sonKT
	 * @return
	 */
	private boolean contains(WSAKeyTarget sonKT) {
		boolean result = false;
		WSAKeyTargetIterator it = this.keyTargets.iterator();
		while (it.hasNext()) {
			WSAKeyTarget kt = it.next();
			// Matches on key sequence alone; no other key-target attribute is compared.
			if (kt.getKeySeq() == sonKT.getKeySeq()) {
				result = true;
				break;
			}
		}
		return result;
	}

	boolean isAvailableUniformStatistics() {
		// Both -1 and -2 count as having no usable uniform statistics.
		if (this.cardinality != -1.0 && this.cardinality != -2.0)
			return true;
		else
			return false;
	}

	byte[] getKeygroupkeyno() {
		// Returns a copy, so callers cannot alter the stored bytes. If none were set, it returns
		// an empty array rather than null.
		return this.keygroupkeyno == null ? new byte[0] : this.keygroupkeyno.clone();
	}

	void setKeygroupkeyno(byte[] keygroupkeyno) {
		this.keygroupkeyno = keygroupkeyno;
	}

	void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}

	/**
	 * The conflict flag is overwritten on each call, but the tolerant flag can only drop to false.
	 * For example, a call with (true, false) followed by one with (true, true) leaves tolerant
	 * false, so isProblematic stays true.
	 */
	void setConflictingUniformStats(boolean conflictingUniformStats, boolean tolerant) {
		this.conflictingUniformStats = conflictingUniformStats;
		if (tolerant == false)
			this.conflictingUniformStatsTolerant = false;
	}

	void setConflictingFreqStats(boolean conflictingFreqStats, boolean tolerant) {
		this.conflictingFreqStats = conflictingFreqStats;
		if (tolerant == false)
			this.conflictingFreqStatsTolerant = false;
	}

	void setConflictingHistStats(boolean conflictingHistStats, boolean tolerant) {
		this.conflictingHistStats = conflictingHistStats;
		if (tolerant == false)
			this.conflictingHistStatsTolerant = false;
	}

	void setInvalidFreqStats(boolean invalidFreqStats) {
		this.invalidFreqStats = invalidFreqStats;
	}

	void setInvalidHistStats(boolean invalidHistStats) {
		this.invalidHistStats = invalidHistStats;
	}

	void setObsoleteUniformStats(boolean flag) {
		this.obsoleteUniform = flag;
	}

	void setObsoleteFreqStats(boolean flag) {
		this.obsoleteFreq = flag;
	}

	void setObsoleteHistStats(boolean flag) {
		this.obsoleteHist = flag;
	}

	void setFreqStatsTime(Timestamp freqStatsTime) {
		this.freqStatsTime = freqStatsTime;
	}

	void setHistStatsTime(Timestamp histStatsTime) {
		this.histStatsTime = histStatsTime;
	}

	void setName(String name) {
		this.name = name;
	}

	void setUniformStatsTime(Timestamp uniformStatsTime) {
		this.uniformStatsTime = uniformStatsTime;
	}

	void setFromIndex(boolean flag) {
		this.fromIndex = flag;
	}

	void addKeyTarget(WSAKeyTarget keyTarget) {
		this.keyTargets.addKeyTarget(keyTarget);
	}

	void addParent(WSAKeyTargetGroup ktg) {
		this.parents.add(ktg);
	}

	void addSingleKeyTargetGroup(WSAKeyTargetGroup ktg) {
		this.singleKeyTargetGroups.add(ktg);
	}

	void setIndex(WSAIndexImpl index) {
		this.index = index;
	}

	/**
	 * The value is stored unchanged. WSAInvalidStatsChecker marks the group invalid when any
	 * stored value's length is not twice the summed maximum length of the key targets.
	 */
	void addFrequency(String val, double freq) {
		this.frequencies.add(new Frequency(val, freq));
	}

	/**
	 * Also clears the timestamp, so the group then reads as having no frequency statistics at all.
	 */
	void clearFrequencies() {
		this.frequencies.clear();
		this.freqStatsTime = null;
	}

	/**
	 * Returns the live list, which WSAInvalidStatsChecker iterates directly.
	 */
	LinkedList<Frequency> getFrequencies() {
		return this.frequencies;
	}

	/**
	 * Inserts the entry before the first one with a larger number, keeping the list ascending. For
	 * example, with numbers 1, 3 and 5, adding 4 finds 5 at index 2 and inserts there, giving 1,
	 * 3, 4, 5.
	 */
	void addHistogram(int No, byte[] lowValue, byte[] highValue, double frequency, double cardinality) {

		// order its associate statistics
		if (!this.histograms.isEmpty()) {
			boolean inserted = false;
			for (int i = 0; i < this.histograms.size(); i++) {
				Histogram histogram = this.histograms.get(i);
				// The comparison is strict, so a duplicate number goes after the entries already
				// holding it.
				if (histogram.getNo() > No) {
					this.histograms.add(i, new Histogram(No, lowValue, highValue, frequency, cardinality));
					inserted = true;
					break;
				}
			}
			// No larger number was found, so the new entry belongs at the end.
			if (!inserted)
				this.histograms.add(new Histogram(No, lowValue, highValue, frequency, cardinality));

		} else
			this.histograms.add(new Histogram(No, lowValue, highValue, frequency, cardinality));
	}

	/**
	 * Also clears the timestamp, so getMissingHistStats becomes true.
	 */
	void clearHistograms() {
		this.histograms.clear();
		this.histStatsTime = null;
	}

	LinkedList<Histogram> getHistograms() {
		return this.histograms;
	}

	/**
	 * Clears state and hands the instance back to WSAElementFactory. The key targets are replaced
	 * rather than disposed.
	 */
	void dispose() {
		// Every field is reset before drop is called, so the instance leaves here in its freshly
		// constructed state.
		this.name = null;
		this.keygroupkeyno = null;
		this.cardinality = -1.0;
		this.uniformStatsTime = null;
		this.freqStatsTime = null;
		this.histStatsTime = null;
		this.invalidFreqStats = false;
		this.invalidHistStats = false;
		this.fromIndex = false;
		this.conflictingUniformStats = false;
		this.conflictingFreqStats = false;
		this.conflictingHistStats = false;
		this.conflictingUniformStatsTolerant = true;
		this.conflictingFreqStatsTolerant = true;
		this.conflictingHistStatsTolerant = true;
		this.obsoleteUniform = false;
		this.obsoleteFreq = false;
		this.obsoleteHist = false;
		this.frequencies.clear();
		this.histograms.clear();
		this.index = null;
		this.keyTargets = new WSAKeyTargets();
		this.parents.clear();
		this.singleKeyTargetGroups.clear();
		WSAElementFactory.drop(this);
	}

	/**
	 * A non-static inner class, so each Frequency holds a reference to its enclosing group. It
	 * pairs a stored value string with its frequency.
	 */
	public class Frequency {
		private String colValue;
		private double frequency;

		public Frequency(String value, double freq) {
			this.colValue = value;
			this.frequency = freq;
		}

		public String getValue() {
			return this.colValue;
		}

		public double getFrequency() {
			return this.frequency;
		}
	}

	/**
	 * The number is the ordering key used by addHistogram. The constructor stores both byte arrays
	 * by reference.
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
			// Returns a copy, or an empty array when null. In WSAInvalidStatsChecker a null bound
			// therefore has length 0 and fails the length check unless the summed maximum length
			// is 0.
			return this.lowValue == null ? new byte[0] : this.lowValue.clone();
		}

		public byte[] getHighValue() {
			return this.highValue == null ? new byte[0] : this.highValue.clone();
		}

		public double getFrequency() {
			return this.frequency;
		}

		public double getCardinality() {
			return this.cardinality;
		}
	}

}
