/*
 * Declares boolean checks for an SLogicalGroup: its int ID, its SROs as a raw EList, its CACServer
 * reference, and the whole group through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.SLogicalGroup}.
 */
public interface SLogicalGroupValidator {
	boolean validate();

	boolean validateID(int value);
	boolean validateSROs(EList value);
	boolean validateServer(CACServer value);
}
