package com.ibm.datatools.common.ui.diagnoser;

import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;

/**
 * A check that a smart control runs on its value beside the checks of its kind.
 */
public interface ISmartDiagnoser {

	/** The fault found in the value, or null when there is none. */
	String diagnose(SmartConstraints constraints, String value);
}
