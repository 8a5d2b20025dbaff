// Stand-in for the data access runtime's repository API type com.ibm.pdq.runtime.internal.repository.api.ContactInfo (the database maker's, not to be used).
package com.ibm.pdq.runtime.internal.repository.api;

/** Who to contact about a runtime group version: its text. */
public interface ContactInfo {

	String getText();
}
