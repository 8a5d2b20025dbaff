package com.ibm.datatools.dsoe.wia.dao;

import com.ibm.datatools.dsoe.wia.luw.db.WhatifDAO4LUW;
import com.ibm.datatools.dsoe.wia.whatif.WhatifDAO;

/**
 * The data access of the what-if analysis of virtual indexes (written from its callers: the LUW
 * what-if worker asks for the DB2 for LUW one; the z/OS analysis makes its WhatifDAO4ZOS itself).
 */
public class DAOFactory {

	/** a new what-if data access for DB2 for LUW (luw true) */
	public static WhatifDAO getWhatifDAO(boolean luw) {
		if (!luw)
			throw new UnsupportedOperationException("The z/OS what-if analysis makes its own data access");
		return new WhatifDAO4LUW();
	}
}
