package com.ibm.datatools.common.ui.diagnoser.util;

/**
 * Told when the diagnosis of a smart control's value changes.
 */
public interface DiagnosisListener {

	void diagnosisChanged(DiagnosisEvent event);
}
