/*
 * Declares one named trace profile: a description, a live component list, a default level, a
 * record-flush flag and a trace file size in megabytes.
 */
package com.ibm.datatools.aqt.martmodel;

import java.math.BigInteger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CTraceProfile extends EObject {

	String getDescription();

	void setDescription(String description);

	EList<CTraceComponent> getComponent();

	CTraceLevel getDefaultLevel();

	void setDefaultLevel(CTraceLevel value);

	/**
	 * Default level and flush flag each come with unset/isSet, so an explicit value can be told
	 * apart from an absent one.
	 */
	void unsetDefaultLevel();

	boolean isSetDefaultLevel();

	boolean isForceRecordFlush();

	void setForceRecordFlush(boolean value);

	void unsetForceRecordFlush();

	boolean isSetForceRecordFlush();

	String getName();

	void setName(String value);

	BigInteger getTraceFileSizeInMB();

	void setTraceFileSizeInMB(BigInteger value);

}
