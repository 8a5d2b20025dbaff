package com.ibm.datatools.common.ui.diagnoser.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Control;

import com.ibm.datatools.common.ui.controls.SmartText;

/**
 * Keeps the diagnoses of the controls of one page, each under a context number, and shows the
 * first fault on the page (as its error message) while any remains.
 */
public abstract class DiagnosisHandler implements DiagnosisListener {

	private final List<Control> controls = new ArrayList<Control>();
	private final List<String> messages = new ArrayList<String>();

	/** Shows the message (null when all is well) and whether the page is valid. */
	protected abstract void show(String message, boolean valid);

	/** Takes the control's diagnoses in hand; gives the context under which they are kept. */
	public int handleDiagnosis(Control control) {
		int context = controls.size();
		controls.add(control);
		messages.add(null);
		if (control instanceof SmartText) {
			((SmartText) control).addDiagnosisListener(this, Integer.valueOf(context));
			SmartText smart = (SmartText) control;
			messages.set(context, smart.isValueValid() || smart.getDiagnosis() == null ? null
					: smart.getDiagnosis().getDescriptionWithFirstDiagnosis());
			update();
		}
		return context;
	}

	/** Puts another smart control in the place of the one kept under the context. */
	public void replaceDiagnosis(int context, SmartText control) {
		Control old = controls.get(context);
		if (old instanceof SmartText) {
			((SmartText) old).removeDiagnosisListener(this);
		}
		controls.set(context, control);
		control.addDiagnosisListener(this, Integer.valueOf(context));
		messages.set(context, control.isValueValid() || control.getDiagnosis() == null ? null
				: control.getDiagnosis().getDescriptionWithFirstDiagnosis());
		update();
	}

	/** The context of a control handled here; -1 if it is not. */
	public int findContext(Control control) {
		return controls.indexOf(control);
	}

	public void setDiagnosis(int context, String message) {
		setDiagnosis(context, message, true);
	}

	/** Sets the fault of the control kept under the context; shown on the page now when show is set. */
	public void setDiagnosis(int context, String message, boolean show) {
		messages.set(context, message);
		if (show) {
			update();
		}
	}

	public void clearDiagnosis(int context) {
		setDiagnosis(context, null, true);
	}

	public boolean isPageValid() {
		for (String m : messages) {
			if (m != null) {
				return false;
			}
		}
		return true;
	}

	public void diagnosisChanged(DiagnosisEvent event) {
		Object context = event.getContext(this);
		if (context instanceof Integer) {
			Diagnosis d = event.getDiagnosis();
			setDiagnosis(((Integer) context).intValue(), event.isValueValid() || d == null ? null : d.getDescriptionWithFirstDiagnosis());
		}
	}

	private void update() {
		String first = null;
		for (String m : messages) {
			if (m != null) {
				first = m;
				break;
			}
		}
		show(first, first == null);
	}
}
