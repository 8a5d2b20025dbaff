/*
 * Declares a contract of boolean checks for a table's status, one over the whole status and one
 * per status property, each taking a candidate value of that property's type.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.TArchiveSynchronizationStatus;
import com.ibm.datatools.aqt.isaomodel2.TReplicationDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableIntegrity;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableType;

public interface TTableStatusValidator {

	/**
	 * Takes no argument, so it can only judge state the implementing object holds, unlike the
	 * per-property checks below.
	 */
	public abstract boolean validate();

	public abstract boolean validateType(TTableType value);

	/**
	 * Several properties are plain booleans rather than model types.
	 */
	public abstract boolean validateAccelerationStatus(boolean value);

	public abstract boolean validateLoadStatus(TTableLoadStatus value);

	public abstract boolean validateIntegrityStatus(TTableIntegrity value);

	public abstract boolean validateReplicationDetails(TReplicationDetails value);

	public abstract boolean validateArchiveSynchronizationStatus(TArchiveSynchronizationStatus value);

	public abstract boolean validateArchiveStatus(boolean value);

	public abstract boolean validateArchiveProblemDetected(boolean value);

	public abstract boolean validateReplicationStatus(boolean value);

}
