package com.ibm.datatools.common.ui.diagnoser.util;

import java.util.EventObject;
import java.util.Map;

/**
 * The diagnosis of a smart control after its value changed; each listener gets back the context
 * it gave when it registered, so one listener can tell its controls apart.
 */
public class DiagnosisEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final Diagnosis diagnosis;
	private final Map<DiagnosisListener, Object> contexts;

	public DiagnosisEvent(Object source, Diagnosis diagnosis, Map<DiagnosisListener, Object> contexts) {
		super(source);
		this.diagnosis = diagnosis;
		this.contexts = contexts;
	}

	/** The faults found; null when the value is valid. */
	public Diagnosis getDiagnosis() {
		return diagnosis;
	}

	public boolean isValueValid() {
		return diagnosis == null || diagnosis.isEmpty();
	}

	/** The context the listener registered with. */
	public Object getContext(DiagnosisListener listener) {
		return contexts.get(listener);
	}
}
