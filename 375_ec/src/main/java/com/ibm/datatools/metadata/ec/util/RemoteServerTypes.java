package com.ibm.datatools.metadata.ec.util;

import java.util.Arrays;
import java.util.List;

/**
 * Defines a collection of remote server types by configuration ID, which will enable us to group metadata (resources) accordingly.
 * 
 */
public class RemoteServerTypes {

    // DBMS types
	/** Distributed Platforms DB2UDB */
	public static final List DB2UDB = Arrays.asList(new String[] {"DB2/UDB", "DB2/6000", "DB2/AIX", "DB2/HPUX", "DB2/HP", "DB2/NT", "DB2/EEE", "DB2/SUN", "DB2/PE", "DB2/2", "DB2/LINUX", "DB2/PTX", "DB2/SCO"});

    /**
     * Each list holds the server type strings treated as one group; a server type string is looked
     * up in these lists to pick its group.
     */
    public static final List DB2_400 = Arrays.asList(new String[] {"DB2/400", "DB2/ISERIES"});

    public static final List DB2_390 = Arrays.asList(new String[] {"DB2/ZOS", "DB2/390", "DB2/MVS"});

    /**
     * Lists from Arrays.asList are fixed in size, so entries cannot be added or removed at run
     * time.
     */
    public static final List INFORMIX = Arrays.asList(new String[] {"INFORMIX"});

	/** realize private constructor to prevent instantiating this utility class */
	private RemoteServerTypes() {
		// this class should not be instantiated.
	}

    /**
     * Entries are upper case, so a server type string must be compared in the same case to match.
     */
    public static final List SQLSERVER = Arrays.asList(new String[] {"MSSQLSERVER"});

    public static final List ORACLE = Arrays.asList(new String[] {"ORACLE"});

    public static final List ODBC = Arrays.asList(new String[] {"ODBC"});

    public static final List TERADATA = Arrays.asList(new String[] {"TERADATA"});
    
    public static final List SYBASE = Arrays.asList(new String[] {"SYBASE"});

 
}
