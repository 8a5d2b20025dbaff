package com.ibm.db.parsers.sql.db2.zos.util;

import com.ibm.db.parsers.sql.db2.zos.parser.v10.DB2ZOSv10ParseController;
import com.ibm.db.parsers.util.ParserManagerForDB2_zSeries;

/** The parser manager of DB2 for z/OS V10 (new-function mode) scripts. */
public class ParserManagerForDB2_ZOSv10 extends ParserManagerForDB2_zSeries {

	public ParserManagerForDB2_ZOSv10() {
		super(DB2ZOSv10ParseController.TYPE_AND_VERSION);
	}
}
