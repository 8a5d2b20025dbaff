/*
 * Model view of one partition with its change, archive and error details and its DBMS and logical
 * partition numbers. Where an attribute has unset and isSet methods, isSet reports whether a value
 * is present. A caller can therefore tell an unset partition number from a stored one.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface TPartitionWithDetails extends EObject {
	
	TTableChangeInformation getChangeInformation();

	void setChangeInformation(TTableChangeInformation value);

	TArchiveErrorStatus getArchiveErrorStatus();

	void setArchiveErrorStatus(TArchiveErrorStatus value);

	void unsetArchiveErrorStatus();

	boolean isSetArchiveErrorStatus();

	
	boolean isArchived();

	
	boolean canBeArchived();

	
	boolean isArchivedWithRestartableError();

	TTableArchiveInformation getArchiveInformation();

	void setArchiveInformation(TTableArchiveInformation value);

	long getDbmsPartNr();

	void setDbmsPartNr(long value);

	void unsetDbmsPartNr();

	boolean isSetDbmsPartNr();

	String getEndingAt();

	void setEndingAt(String value);

	long getLogicalPartNr();

	void setLogicalPartNr(long value);

	void unsetLogicalPartNr();

	boolean isSetLogicalPartNr();

}
