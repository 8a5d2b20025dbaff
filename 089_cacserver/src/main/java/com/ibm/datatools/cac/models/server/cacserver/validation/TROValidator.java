/*
 * Declares a no-argument validate() and boolean checks for an int ID, String description and DBD
 * name, a DBMSType, the owning CACServer and a list.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.DBMSType;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.TRO}.
 */
public interface TROValidator {
	boolean validate();

	boolean validateID(int value);
	boolean validateDescription(String value);
	boolean validateDbms(DBMSType value);
	boolean validateDbdName(String value);
	boolean validateServer(CACServer value);
	/**
	 * Raw EList, so element types are unchecked here.
	 */
	boolean validateTRM(EList value);
}
