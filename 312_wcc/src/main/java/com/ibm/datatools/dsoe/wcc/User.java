/*
 * View of a user: name, authorized workload names, and three authority checks, each able to fail
 * with DataAccessException.
 */
package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.util.List;

public interface User {
	public String getName();

	public List getAuthorizedWorkloadNameList() throws DataAccessException;

	public boolean isSYSOPR() throws DataAccessException;

	public boolean isSYSCTRL() throws DataAccessException;

	public boolean isSysadm() throws DataAccessException;
}
