package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;
import com.ibm.datatools.modeler.re.language.parser.ddl.db2.Db2As400DdlParser;
import com.ibm.datatools.modeler.re.language.parser.ddl.db2.Db2DdlParser;
import com.ibm.datatools.modeler.re.language.parser.ddl.oracle.Oracl8SqlParserMain;
import com.ibm.datatools.modeler.re.language.parser.ddl.sqlserver.SqlServerDdlParser;

import java.io.Reader;

public class DdlParserFactory {
	
	/**
	 * Factory method for creating a IDdlParser to parse the DDL.
	 * @param i_databaseType database type
	 * @return constructed IDdlParser
	 */
	public static IDdlParser createDdlParser(int i_databaseType) {
		// Every parser is built with a null reader, so the caller has to supply the DDL input
		// through some other means.
		Reader reader = null; //reader is not needed for now
		
		// Type codes 1 to 16 fall into four parser families; any code outside that range,
		// including zero or a negative value, falls through to the DB2 parser rather than failing.
		switch(i_databaseType) {
		case 1: 
		case 2:
		case 3:
		case 4:  
		case 5:  
		case 6:
		case 7:
			return new Db2DdlParser(reader);
		case 8:
			return new Db2As400DdlParser(reader); 
		case 9:
		case 10:
		case 11:
		case 16:
			return new SqlServerDdlParser(reader); 
		case 12:
		case 13:
		case 14:
		case 15:
			return new Oracl8SqlParserMain(reader);
		default:
			return new Db2DdlParser(reader); //default is DB2 for now
		}
	}
	
	/**
	 * Factory method for creating a IDdlParser to parse the DDL.
	 * @param i_database database
	 * @return constructed IDdlParser
	 */
	public static IDdlParser createDdlParser(IDatabase i_database) {
		// The database must not be null, because its type code is read before any parser is
		// chosen.
		return createDdlParser(i_database.getDatabaseType());
	}

}
