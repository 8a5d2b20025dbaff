package com.ibm.dbtools.changecmd;

import com.ibm.dbtools.sql.pkey.PKey;

/**
 * A GRANT statement on the object of the given key.
 */
public class GrantChangeCommand extends SQLChangeCommand {

	public GrantChangeCommand(String statement, PKey pkey) {
		super(statement, pkey);
	}
}
