/*
 * Declares boolean checks for an SRO: its int ID, description, DBMSType, dbd name,
 * parallel-allowed flag, CACServer and SLogicalGroup references, its SRMs as a raw EList, and the
 * whole object through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.DBMSType;
import com.ibm.datatools.cac.models.server.cacserver.SLogicalGroup;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.SRO}.
 */
public interface SROValidator {
	boolean validate();

	boolean validateID(int value);
	boolean validateDescription(String value);
	boolean validateDbms(DBMSType value);
	boolean validateDbdName(String value);
	boolean validateParallelAllowed(boolean value);
	boolean validateServer(CACServer value);
	boolean validateSRM(EList value);
	boolean validateSLogicalGroup(SLogicalGroup value);
}
