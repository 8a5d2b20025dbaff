package com.ibm.db.parsers.db2.luw;

import org.eclipse.emf.ecore.EObject;

/**
 * A visitor of the statements a DB2 LUW script is parsed into (the DDL and command models): each
 * statement object is handed to doSwitch, which dispatches it to its case.
 */
public interface CMESwitch {

	Object doSwitch(EObject statement);
}
