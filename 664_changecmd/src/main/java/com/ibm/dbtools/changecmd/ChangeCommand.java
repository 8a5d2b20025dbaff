package com.ibm.dbtools.changecmd;

import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyed;

import java.util.Collection;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * A command that changes a database from one state to another: a DDL statement, a database
 * command, a connect ... Commands are run in the order of their change list.
 */
public interface ChangeCommand extends PKeyed {

	/** @return the key of the object this command changes, may be null */
	PKey pkey();

	/** @return the keys of all objects this command changes */
	Collection<PKey> pkeys();

	/** Runs the command on the database of the given connection profile. */
	ChangeCommandResult execute(IConnectionProfile profile);

	/**
	 * Calls the visitor's method for this command (a composite command hands the visitor on to
	 * each of its commands).
	 */
	void accept(ChangeCommandVisitor visitor, Object data);
}
