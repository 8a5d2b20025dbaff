// Stand-in for the data access runtime's repository API type com.ibm.pdq.runtime.internal.repository.api.RuntimeGroup (the database maker's, not to be used).
package com.ibm.pdq.runtime.internal.repository.api;

/** A version of a runtime group as the repository lists it: the members the tools read. */
public interface RuntimeGroup {

	String getName();

	String getVersion();

	ContactInfo getContactInfo();

	/** Whether this version is the group's active one. */
	boolean isActive();
}
