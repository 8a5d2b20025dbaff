// Stand-in for the database client's legacy JDBC driver COM.ibm.db2.jdbc.net (not served): see the module's pom.
package COM.ibm.db2.jdbc.net;

/** The legacy network driver of jdbc:db2: URLs; like the app driver, the client is not here, so it accepts no URL. */
public class DB2Driver extends COM.ibm.db2.jdbc.app.DB2Driver {
}
