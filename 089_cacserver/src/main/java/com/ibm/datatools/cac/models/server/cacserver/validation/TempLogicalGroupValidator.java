/*
 * Declares a no-argument validate() and boolean checks for an int ID, a raw EList and the owning
 * CACServer.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup}.
 */
public interface TempLogicalGroupValidator {
	boolean validate();

	boolean validateID(int value);
	boolean validateTempRORM(EList value);
	boolean validateServer(CACServer value);
}
