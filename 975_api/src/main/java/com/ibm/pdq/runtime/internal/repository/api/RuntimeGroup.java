package com.ibm.pdq.runtime.internal.repository.api;

/** A version of a runtime group as the repository lists it (a row of METADATAGROUP_T). */
public interface RuntimeGroup {

	String getName();

	String getVersion();

	ContactInfo getContactInfo();

	/** Whether this version is the group's active one. */
	boolean isActive();
}
