/*
 * Adds diagnosis lines to a debugger status before it reaches the base dialog. This happens only
 * if a diagnose listener is given and the status's exception is a ConnectionException with a tips
 * list. Then listener.doDiagnose() is called, and its results, then its suggestions, are appended
 * to that list as titled lines. In every case the adapter is afterwards passed to the two-argument
 * addStatusAdapter.
 */
package com.ibm.datatools.core.status.ui.dialogs.debugger;

import com.ibm.datatools.core.status.ui.dialogs.StatusDialogManager;
import com.ibm.datatools.core.status.ui.i18n.Messages;
import com.ibm.datatools.core.status.ui.statushandler.ConnectionException;

import java.util.HashMap;
import java.util.List;

import org.eclipse.ui.statushandlers.StatusAdapter;

/**
 * Shows a debugger status in the connection status dialog; given a diagnose listener, it first
 * runs the diagnosis and puts its results and suggestions among the status's tips.
 */
public class DebuggerStatusDialogManager extends StatusDialogManager {

	public void addStatusAdapter(StatusAdapter adapter, boolean isModal, DiagnoseListener listener) {
		Throwable exception = adapter.getStatus().getException();
		if (listener != null && exception instanceof ConnectionException && ((ConnectionException) exception).getTips() != null) {
			HashMap<String, List<String>> diagnosis = listener.doDiagnose();
			if (diagnosis != null) {
				List<String> tips = ((ConnectionException) exception).getTips();
				// Results come before suggestions; a key with no message is skipped, and a key
				// that has one adds the tip "title: message".
				addDiagnosis(tips, Messages.diagnoseResultTitle, diagnosis.get(DiagnoseConstants.DETECTION_RESULTS));
				addDiagnosis(tips, Messages.diagnoseSuggestionTitle, diagnosis.get(DiagnoseConstants.DETECTION_SUGGESTIONS));
			}
		}
		addStatusAdapter(adapter, isModal);
	}

	private void addDiagnosis(List<String> tips, String title, List<String> keys) {
		if (keys == null) {
			return;
		}
		for (String key : keys) {
			String message = DiagnoseMessageHandler.getMessage(key);
			if (message != null) {
				tips.add(title + ": " + message); //$NON-NLS-1$
			}
		}
	}
}
