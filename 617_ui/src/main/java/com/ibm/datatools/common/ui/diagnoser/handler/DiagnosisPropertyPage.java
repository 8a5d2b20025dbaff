package com.ibm.datatools.common.ui.diagnoser.handler;

import org.eclipse.ui.dialogs.PropertyPage;

import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;

/**
 * A property page whose smart controls report their diagnoses to it: the first fault is shown as
 * the page's error message and the page is valid only while there is none.
 */
public abstract class DiagnosisPropertyPage extends PropertyPage implements DiagnosisListener {

	public void diagnosisChanged(DiagnosisEvent event) {
		Diagnosis d = event.getDiagnosis();
		if (event.isValueValid() || d == null) {
			setErrorMessage(null);
			setValid(true);
		} else {
			setErrorMessage(d.getDescriptionWithFirstDiagnosis());
			setValid(false);
		}
	}
}
