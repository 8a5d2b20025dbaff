package com.ibm.db.parsers.sql.db2.zos.parser;

import com.ibm.db.parsers.sql.db2.zos.parser.v10.DB2ZOSv10ParseController;
import com.ibm.db.parsers.sql.parser.ISQLParseController;

/** Makes the parse controllers of DB2 for z/OS scripts. */
public class DB2ZOSParseControllerFactory {

	/** A controller for the latest version (V10, new-function mode); each call gives a new one. */
	public static ISQLParseController createParseControllerLatestVersion() {
		return new DB2ZOSv10ParseController();
	}
}
