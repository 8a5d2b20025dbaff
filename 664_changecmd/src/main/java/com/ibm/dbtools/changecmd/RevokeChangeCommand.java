package com.ibm.dbtools.changecmd;

import com.ibm.dbtools.sql.pkey.PKey;

/**
 * A REVOKE statement on the object of the given key.
 */
public class RevokeChangeCommand extends SQLChangeCommand {

	public RevokeChangeCommand(String statement, PKey pkey) {
		super(statement, pkey);
	}
}
