/*
 * Declares boolean checks for table information: validate() for the whole object, then status,
 * statistics, remote and the task list.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.isaomodel2.TRemoteTable;
import com.ibm.datatools.aqt.isaomodel2.TTableStatistics;
import com.ibm.datatools.aqt.isaomodel2.TTableStatus;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.TTableInformation}.
 */
public interface TTableInformationValidator {
	boolean validate();

	boolean validateStatus(TTableStatus value);
	boolean validateStatistics(TTableStatistics value);
	boolean validateRemote(TRemoteTable value);
	/**
	 * Overloads the TRemoteTable version. Java picks this one only when the argument's static type
	 * is not TRemoteTable. A bare null goes to the more specific TRemoteTable method.
	 */
	boolean validateRemote(Object value);
	boolean validateTask(EList<CTask> value);
}
