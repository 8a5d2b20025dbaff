package com.ibm.pdq.runtime.internal.repository.api;

/** Who to contact about a runtime group version: its text (CONTACT_T.CONTACT). */
public interface ContactInfo {

	String getText();
}
