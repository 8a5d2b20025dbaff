package com.ibm.datatools.common.ui.diagnoser.util;

import java.util.ArrayList;

/**
 * What is wrong with a value: the description of the value (its label) and one message per fault,
 * each with a code.
 */
public class Diagnosis {

	/** Codes of the faults. */
	public static final int REQUIRED = 1;
	public static final int TOO_LONG = 2;
	public static final int TOO_SHORT = 3;
	public static final int NOT_VALID = 4;
	public static final int NOT_FOUND = 5;
	public static final int NOT_UNIQUE = 6;
	public static final int OTHER = 99;

	private final String description;
	private final ArrayList diagnoses = new ArrayList();
	private final ArrayList codes = new ArrayList();

	public Diagnosis(String description) {
		this.description = description == null ? "" : description; //$NON-NLS-1$
	}

	public void add(int code, String message) {
		codes.add(Integer.valueOf(code));
		diagnoses.add(message);
	}

	public String getDescription() {
		return description;
	}

	/** The messages, one per fault. */
	public ArrayList getDiagnoses() {
		return diagnoses;
	}

	/** The codes (Integer), one per fault. */
	public ArrayList getCodes() {
		return codes;
	}

	public boolean isEmpty() {
		return diagnoses.isEmpty();
	}

	/** The description followed by the first fault: "Schema: the value is required." */
	public String getDescriptionWithFirstDiagnosis() {
		String first = diagnoses.isEmpty() ? "" : (String) diagnoses.get(0); //$NON-NLS-1$
		if (description.length() == 0) {
			return first;
		}
		return description + ": " + first; //$NON-NLS-1$
	}

	public String toString() {
		return getDescriptionWithFirstDiagnosis();
	}
}
