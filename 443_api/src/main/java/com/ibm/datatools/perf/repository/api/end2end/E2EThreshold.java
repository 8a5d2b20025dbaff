package com.ibm.datatools.perf.repository.api.end2end;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * An E2E threshold.
 * 
 */
public class E2EThreshold implements Serializable {
	/** serial id */
	private static final long serialVersionUID = -5450210760307428943L;

    private static final String COPYRIGHT = new String("Licensed Materials - Property of Northwind" + //$NON-NLS-1$
                  "\n5724-Y94" + //$NON-NLS-1$
                  "\n Copyright Northwind Ltd. 2011 All Rights Reserved." + //$NON-NLS-1$
                  "\nUS Government Users Restricted Rights - Use, duplication or" + //$NON-NLS-1$
                  "\ndisclosure restricted by GSA ADP Schedule Contract with" + //$NON-NLS-1$
                  "\nNorthwind Ltd."); //$NON-NLS-1$
 	
	/** the threshold map */
	private Map<E2EThresholdSeverity, Integer> thresholdMap = new TreeMap<E2EThresholdSeverity, Integer>();

		/**
	 * Returns the number of milliseconds representing the defined threshold. If there is no defined threshold
	 * for the provided severity <code>null</code> is returned.
	 * 
	 * @param severity the severity
	 * @return the number of milliseconds or <code>null</code> if no threshold is defined for the provided 
	 * severity
	 */
	public final Integer getThresholdValue(E2EThresholdSeverity severity) {
		return thresholdMap.get(severity);
	}

	/**
	 * Defines the threshold for the provided severity. The value has to be a hard value defined by enum
	 * <code>{@link E2EResponseTimeHistogramBin}</code>. The value of BIN_NONE is stored without validation.
	 * 
	 * @param severity the severity
	 * @param value the value for the threshold
	 */
	public final void setThresholdValue(E2EThresholdSeverity severity, int value) {
		// check value validity (skipped for BIN_NONE)
		if (value != E2EResponseTimeHistogramBin.BIN_NONE.getMilliseconds()) {
			// Throws IllegalArgumentException, and the map is left unchanged, when the value is
			// not a delimiter or would break the ordering between severities.
			checkThresholdValidity(severity, value);
		}

		// add the threshold
		thresholdMap.put(severity, Integer.valueOf(value));
	}

	/**
	 * Checks the definition that the provided threshold value matches a valid <code>{@link E2EResponseTimeHistogramBin}</code> and so defines a
	 * valid threshold for the provided threshold severity.
	 * 
	 * @param severity	the threshold severity
	 * @param valueToSet	the threhold value
	 * @throws IllegalArgumentException if the definition failed
	 */
	private final void checkThresholdValidity(E2EThresholdSeverity severity, int valueToSet) {
		// Rejects any value that is not an exact delimiter of some bin.
		if (E2EResponseTimeHistogramBin.getValueForMilliseconds(Integer.valueOf(valueToSet)) == null) {
			throw new IllegalArgumentException("The threshold value <" + valueToSet + "> does not match a valid " +
					"E2E histogram bin.");
		}

		// iterate over the other thresholds
		E2EThresholdSeverity[] ts = thresholdMap.keySet().toArray(
				new E2EThresholdSeverity[thresholdMap.keySet().size()]);
		// Sorting only fixes the order in which conflicts are found and reported; every stored
		// entry with a defined value is checked either way.
		Arrays.sort(ts, new Comparator<E2EThresholdSeverity>() {
			@Override
			public int compare(E2EThresholdSeverity arg0, E2EThresholdSeverity arg1) {
				return arg0.getSeverityLevel() - arg1.getSeverityLevel();
			}
		});
		// Enforces that a higher severity never has a smaller threshold than a lower one. Equal
		// values are allowed, and the entry for the same severity is skipped, so it is simply
		// replaced.
		for (int i = 0; i < ts.length; i++) {
			// get the value
			int value = thresholdMap.get(ts[i]).intValue();
			// an undefined threshold (BIN_NONE) does not constrain other severities
			if (value == E2EResponseTimeHistogramBin.BIN_NONE.getMilliseconds()) {
				continue;
			}
			// check the severity
			if (ts[i].getSeverityLevel() < severity.getSeverityLevel()) {
				if (value > valueToSet) {
					throw new IllegalArgumentException("The threshold value <" + valueToSet + "> has to be >= " +
							"the value <" + value + "> of the smaller severity level <" + ts[i].name() + ">.");
				}
			} else if (ts[i].getSeverityLevel() > severity.getSeverityLevel()) {
				if (value < valueToSet) {
					throw new IllegalArgumentException("The threshold value <" + valueToSet + "> has to be <= " +
							"the value <" + value + "> of the larger severity level <" + ts[i].name() + ">.");
				}
			}

		}
	}

	/**
	 * Removes the threshold for the provided severity level. If there is no threshold defined
	 * for the provided severity no action is performed.
	 * 
	 * @param severity the desired severity
	 */
	public final void clearThreshold(E2EThresholdSeverity severity) {
		thresholdMap.remove(severity);
	}

	/**
	 * Removes all thresholds of this threshold object.
	 */
	public final void clearThresholds() {
		thresholdMap.clear();
	}

/* (non-Javadoc)
 * @see java.lang.Object#equals(java.lang.Object)
 */
	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		// Equality is decided by the toString text, meaning the class name plus the sorted
		// severity:value pairs.
		if ((obj != null) && (obj instanceof E2EThreshold)){
			result = toString().equals(obj.toString());
		}

		return result;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// A constant hash stays consistent with the string-based equals, at the cost of putting
		// every instance in one hash bucket.
		return 1;
	}
	
	/* (non-JavaDoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer(this.getClass().getName());
		E2EThresholdSeverity sev = null;
		// TreeMap iterates its keys in enum declaration order (WARNING first), so equal contents
		// always produce the same string.
		Iterator<E2EThresholdSeverity> sevIter = thresholdMap.keySet().iterator();
		while (sevIter.hasNext()){
			sev = sevIter.next();
			buf.append(' ').append(sev);
			buf.append(':').append(thresholdMap.get(sev));
		}
		
		return buf.toString();
	}

}
