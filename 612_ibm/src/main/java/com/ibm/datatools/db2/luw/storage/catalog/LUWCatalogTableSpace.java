/*
 * Represents a DB2 tablespace read from a live database's system catalog, and fills in its
 * containers, buffer pool, tables and privileges only when they are first asked for. Each lazy
 * getter checks a loaded flag and, if it is unset, calls a private synchronized loader. The loader
 * switches off EMF notification, runs a static fetch method with the owning catalog database's
 * connection, and then restores notification. The static fetch methods query SYSCAT views or a
 * snapshot table function and match the returned names against model objects already in the
 * database, such as schemas, tables and buffer pools. refresh resets the flags so that the next
 * access queries the catalog again.
 */
package com.ibm.datatools.db2.luw.storage.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogPrivilege;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogSchema;
import com.ibm.datatools.db2.luw.util.LUWUtil;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWContainerType;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.impl.LUWTableSpaceImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.wst.rdb.internal.core.definition.DataModelElementFactory;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.core.rte.ICatalogObject;
import org.eclipse.wst.rdb.internal.core.rte.RefreshManager;
import org.eclipse.wst.rdb.internal.models.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.wst.rdb.internal.models.sql.accesscontrol.Privilege;
import org.eclipse.wst.rdb.internal.models.sql.constraints.Index;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;
import org.eclipse.wst.rdb.internal.models.sql.tables.Table;

public class LUWCatalogTableSpace extends LUWTableSpaceImpl implements ICatalogObject, IDatabaseObject {
  private static final long serialVersionUID = 693442163415796936L;

  //these references are lazy loaded
  private boolean containerLoaded = false;

  /**
   * Each flag records whether its reference has been fetched; the matching getter loads it on the
   * first call while the flag is false and afterwards returns the inherited list or value as it
   * is.
   */
  private boolean bufferPoolLoaded = false;
  private boolean tableLoaded = false;
  private boolean privilegeLoaded = false;

  /*
   * @see ICatalogObject#refresh()
   */
  public synchronized void refresh() {
    // Containers are cleared only if they were loaded, so a refresh before any access does not
    // trigger a query just to empty an unloaded list.
    if (containerLoaded) {
      containerLoaded = false;
      containers.clear();
    }
    // The lists are cleared through the getters while tableLoaded is still true, so no load is
    // triggered; resetting the flag first would make each getter query the catalog just before its
    // list is emptied.
    if (tableLoaded) {
      this.getRegularDataTables().clear();
      this.getIndexDataTables().clear();
      this.getLOBDataTables().clear();
      tableLoaded = false;
    }
    // Only the flag is reset here, because loadPrivileges itself unlinks and clears the old
    // privileges before it fetches new ones.
    privilegeLoaded = false;
    RefreshManager.getInstance().referesh(this);
  }

  public boolean isSystemObject() {
    return false;
  }

  /**
   * Requires the group's database to be an LUWCatalogDatabase, since the cast fails for any other
   * database type.
   */
  public Connection getConnection() {
    Database database = getCatalogDatabase();
    return ((LUWCatalogDatabase) database).getConnection();
  }

  public Database getCatalogDatabase() {
    return getGroup().getDatabase();
  }

  public void refresh(int refreshType) {
  }

  /**
   * Returns the inherited containers list once loadContainers has filled it, so callers always get
   * the same list instance.
   */
  public EList getContainers() {
    if (!containerLoaded) {
      loadContainers();
    }
    return containers;
  }

  public LUWBufferPool getBufferPool() {
    if (!bufferPoolLoaded) {
      loadBufferPool();
    }
    return bufferPool;
  }

  public EList getRegularDataTables() {
    if (!tableLoaded) {
      loadTables();
    }
    return regularDataTables;
  }

  public EList getIndexDataTables() {
    if (!tableLoaded) {
      loadTables();
    }
    return indexDataTables;
  }

  public EList getLOBDataTables() {
    if (!tableLoaded) {
      loadTables();
    }
    return lobDataTables;
  }

  public EList getPrivileges() {
    if (!privilegeLoaded) {
      loadPrivileges();
    }
    return privileges;
  }

  /**
   * The impacted tables are copied into an ICatalogObject array, so each one must implement
   * ICatalogObject; otherwise toArray throws ArrayStoreException.
   */
  public ICatalogObject[] getImpacted() {
    Collection impacts = getImpactedObjects();
    ICatalogObject[] objs = new ICatalogObject[impacts.size()];
    impacts.toArray(objs);
    return objs;
  }

  /**
   * Returns a new empty list on each call.
   */
  public Collection getStatistics() {
    Collection stats = new ArrayList();
    return stats;
  }

  public boolean eIsSet(EStructuralFeature eFeature) {
    // Calls the matching lazy getter first, so the superclass judges a loaded list rather than one
    // that has not been fetched yet.
    int id = eDerivedStructuralFeatureID(eFeature);
    // feature ids: containers, buffer pool, regular/index/LOB data tables, privileges
    if (id == 18)
      this.getContainers();
    else if (id == 19)
      this.getBufferPool();
    else if (id == 22)
      this.getRegularDataTables();
    else if (id == 20)
      this.getIndexDataTables();
    else if (id == 21)
      this.getLOBDataTables();
    else if (id == 6)
      this.getPrivileges();
    return super.eIsSet(eFeature);
  }

  //methods to load lazy references 
  private synchronized void loadContainers() {
    if (containerLoaded)
      return;
    // Uses the superclass getter, because this.getContainers would see containerLoaded still false
    // and call back into this loader again.
    EList containerList = super.getContainers();
    Connection connection = getConnection();
    //turn off deliver
    boolean deliver = this.eDeliver();
    // With delivery off, adding the fetched objects to the lists sends no change notifications to
    // adapters; the saved setting is restored afterwards.
    this.eSetDeliver(false);
    try {
      loadContainers(connection, containerList, this);
    } catch (Exception ex) {
    }
    // The flag is set whether or not the fetch succeeded, so after a failure the list keeps
    // whatever rows were added and is not queried again until refresh.
    containerLoaded = true; //restore deliver
    this.eSetDeliver(deliver);
  }

  private synchronized void loadBufferPool() {
    if (bufferPoolLoaded)
      return;
    // The flag is set before fetching, so a failed query is not retried on later calls until the
    // object is refreshed.
    bufferPoolLoaded = true;
    Connection connection = getConnection();
    //turn off deliver
    boolean deliver = this.eDeliver();
    this.eSetDeliver(false);
    try {
      loadBufferPool(connection, this);
    } catch (Exception ex) {
      System.out.println(ex.toString());
    }
    //restore deliver
    this.eSetDeliver(deliver);
  }

  private synchronized void loadTables() {
    if (tableLoaded)
      return;
    tableLoaded = true;

    //turn off deliver
    boolean deliver = this.eDeliver();
    this.eSetDeliver(false);
    try {
      loadTables(getConnection(), super.getRegularDataTables(), super.getIndexDataTables(), super.getLOBDataTables(), this);
    } catch (Exception ex) {
    }
    //restore deliver
    this.eSetDeliver(deliver);
  }

  private synchronized void loadPrivileges() {
    if (privilegeLoaded) {
      return;
    }
    privilegeLoaded = true;
    // Each old privilege's grantor and grantee are set to null before the list is emptied, so the
    // discarded privileges keep no links to authorization identifiers.
    EList privileges = super.getPrivileges();
    Iterator iter = privileges.iterator();
    while (iter.hasNext()) {
      Privilege privilege = (Privilege) iter.next();
      privilege.setGrantor(null);
      privilege.setGrantee(null);
    }
    privileges.clear();
    //turn off deliver
    boolean deliver = this.eDeliver();
    this.eSetDeliver(false);
    try {
      loadPrivileges(getConnection(), privileges, this);
    } catch (Exception e) {
    }
    //restore deliver
    this.eSetDeliver(deliver);
  }

  //fetching methods to load references
  public static void loadContainers(Connection connection, EList containerList, LUWTableSpace tablespace) throws SQLException {
    // Reads one row per container of the tablespace whose name is bound to the single parameter.
    String query = "select TABLESPACE_NAME, CONTAINER_NAME, CONTAINER_TYPE, TOTAL_PAGES  " + " from TABLE (SYSPROC.SNAPSHOT_CONTAINER ( '' , -1)) AS S where TABLESPACE_NAME=?";

    PreparedStatement s = connection.prepareStatement(query);
    ResultSet r;
    try {
      // If binding or execution fails, the statement is closed before the exception is passed on,
      // because no result set exists yet to close it with.
      s.setString(1, tablespace.getName());
      r = s.executeQuery();
    } catch (SQLException ex) {
      s.close();
      throw ex;
    }
    try {
      while (r.next()) {
        LUWCatalogDatabaseContainer container = new LUWCatalogDatabaseContainer();
        String name = r.getString("CONTAINER_NAME").trim();
        container.setName(name);
        // A CONTAINER_TYPE of 0 becomes a directory container and any other value a file
        // container; the size in pages comes straight from TOTAL_PAGES.
        if (r.getInt("CONTAINER_TYPE") == 0) {
          container.setContainerType(LUWContainerType.DIRECTORY_LITERAL);
        } else {
          container.setContainerType(LUWContainerType.FILE_LITERAL);
        }
        container.setSizeInPages(r.getInt("TOTAL_PAGES"));
        containerList.add(container);
      }
    } catch (SQLException ex) {
    }
    r.close();
    s.close();
  }

  public static void loadBufferPool(Connection connection, LUWTableSpace tablespace) throws SQLException {
    String query = "select BPNAME FROM SYSCAT.BUFFERPOOLS BP, SYSCAT.TABLESPACES TS WHERE BP.BUFFERPOOLID = TS.BUFFERPOOLID AND TBSPACE=?";

    PreparedStatement s = connection.prepareStatement(query);
    ResultSet r;
    try {
      s.setString(1, tablespace.getName());
      r = s.executeQuery();
    } catch (SQLException ex) {
      s.close();
      throw ex;
    }
    try {
      // Each row replaces the buffer pool, so if several rows came back, the pool from the last
      // row would stay set.
      while (r.next()) {
        String bpName = r.getString("BPNAME");
        // Reuses the database's buffer pool with that name, or creates one when none matches.
        LUWBufferPool bp = getBufferPool(tablespace.getGroup().getDatabase(), bpName);
        tablespace.setBufferPool(bp);
      }
    } catch (SQLException ex) {
    }
    r.close();
    s.close();
  }

  public static void loadTables(Connection connection, EList forTableList, EList forIndexList, EList forLobList, LUWTableSpace tableSpace) throws SQLException {
    PreparedStatement s = null;
    try {
      String tspName = tableSpace.getName();
      // Selects every table that uses this tablespace for its data, its indexes or its long data,
      // and the three parameters are all bound to the same name.
      String query =
        "SELECT TABSCHEMA, TABNAME,TBSPACE, INDEX_TBSPACE,LONG_TBSPACE " + " FROM SYSCAT.TABLES WHERE TBSPACE=?" + " OR INDEX_TBSPACE=?" + " OR LONG_TBSPACE=?";

      s = connection.prepareStatement(query);
      s.setString(1, tspName);
      s.setString(2, tspName);
      s.setString(3, tspName);
      ResultSet r = s.executeQuery();
      while (r.next()) {
        String tabSchema = r.getString("TABSCHEMA").trim();
        String tabName = r.getString("TABNAME");
        // Rows whose schema or table has no matching model object are skipped.
        Table table = getTable(tableSpace, tabName, tabSchema);
        if (table == null)
          continue;

        String tbSpace = r.getString("TBSPACE");
        // A table can go into more than one list: for example, with TBSPACE and INDEX_TBSPACE both
        // equal to TS1 and LONG_TBSPACE elsewhere, a load for TS1 adds it to the regular and index
        // lists but not the LOB list.
        if (tbSpace != null && tbSpace.equals(tspName)) {
          forTableList.add(table);
        }

        String indexSpace = r.getString("INDEX_TBSPACE");
        if (indexSpace != null && indexSpace.equals(tspName)) {
          forIndexList.add(table);
        }

        String lobSpace = r.getString("LONG_TBSPACE");
        if (lobSpace != null && lobSpace.equals(tspName)) {
          forLobList.add(table);
        }
      }
      r.close();
    } catch (Exception e) {
    } finally {
      closeStatement(s);
    }
  }

  public static void loadPrivileges(Connection connection, EList privilegeList, LUWTableSpace tablespace) throws SQLException {
    Database database = tablespace.getDatabase();
    String query = "SELECT GRANTOR,GRANTEE,GRANTEETYPE,USEAUTH FROM SYSCAT.TBSPACEAUTH WHERE TBSPACE=?";
    PreparedStatement s = connection.prepareStatement(query);
    ResultSet r;
    try {
      s.setString(1, tablespace.getName());
      r = s.executeQuery();
    } catch (SQLException ex) {
      s.close();
      throw ex;
    }
    try {
      // The connection's user name is compared with each grantee to mark privileges granted to the
      // current user.
      String userName = connection.getMetaData().getUserName();
      while (r.next()) {
        String grantorId = r.getString("GRANTOR").trim();

        AuthorizationIdentifier grantor = LUWCatalogDatabase.getAuthorizationId(database, grantorId, null);
        String granteeId = r.getString("GRANTEE").trim();

        AuthorizationIdentifier grantee = null;
        String granteeType = r.getString("GRANTEETYPE");
        // A GRANTEETYPE of G resolves the grantee as a group; every other value resolves it as a
        // user.
        if (granteeType.equals("G"))
          grantee = LUWCatalogDatabase.getAuthorizationId(database, granteeId, "G");
        else
          grantee = LUWCatalogDatabase.getAuthorizationId(database, granteeId, "U");

        // Case is ignored, so a grantee DBUSER matches a connection user dbuser and the privilege
        // is marked system granted.
        boolean isSystemGranted = userName.equalsIgnoreCase(granteeId);

        String useAuth = r.getString("USEAUTH");
        // A USEAUTH of N yields no privilege, G yields a grantable USE privilege, and any other
        // value yields a USE privilege that is not grantable.
        if (!useAuth.equals("N")) {
          LUWCatalogPrivilege privilege = new LUWCatalogPrivilege();
          privilege.setAction("USE");
          if (useAuth.equals("G"))
            privilege.setGrantable(true);
          //add to privilege list
          privilegeList.add(privilege);
          privilege.setGrantor(grantor);
          privilege.setGrantee(grantee);
          LUWCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    r.close();
    s.close();
  }

  /**
   * Returns the same lazily loaded list as getRegularDataTables; the index and LOB variants below
   * behave the same way.
   */
  public EList getCatalogRegularDataTables() {
    if (!tableLoaded) {
      loadTables();
    }
    return regularDataTables;
  }

  public EList getCatalogIndexDataTables() {
    if (!tableLoaded) {
      loadTables();
    }
    return indexDataTables;
  }

  public EList getCatalogLOBDataTables() {
    if (!tableLoaded) {
      loadTables();
    }
    return lobDataTables;
  }

  /**
   * Searches the database's buffer pools by exact name and returns the first match.
   */
  private static LUWBufferPool getBufferPool(LUWDatabase database, String bpName) {
    Iterator it = database.getBufferpools().iterator();
    LUWBufferPool bp;
    while (it.hasNext()) {
      bp = (LUWBufferPool) it.next();
      if (bp.getName().equals(bpName))
        return bp;
    }

    // With no match, a new buffer pool is made by the element factory of the database's registered
    // definition and given the name and database.
    DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
    DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
    LUWBufferPool bp1 = (LUWBufferPool) factory.create(LUWPackage.eINSTANCE.getLUWBufferPool());
    bp1.setName(bpName);
    bp1.setDatabase(database);
    return bp1;
  }

  /**
   * Asks the catalog database's own lookup first; if that finds nothing, or the database is not a
   * catalog database, it scans the schemas for an exact name match and returns null when none
   * fits.
   */
  private static Schema getSchema(LUWTableSpace tableSpace, String schemaName) {
    Database d = tableSpace.getGroup().getDatabase();
    Schema s = null;
    if (d instanceof LUWCatalogDatabase) {
      s = ((LUWCatalogDatabase) d).getSchema(schemaName);
      if (s != null)
        return s;
    }

    Iterator it = d.getSchemas().iterator();
    while (it.hasNext()) {
      s = (Schema) it.next();
      if (s.getName().equals(schemaName))
        return s;
    }
    return null;
  }

  /**
   * The parameter order is table name then schema name, which is the reverse of getIndex, so
   * callers must take care when passing both strings.
   */
  private static Table getTable(LUWTableSpace tableSpace, String tableName, String schName) {
    Schema schema = getSchema(tableSpace, schName);
    if (schema == null)
      return null;

    if (schema instanceof LUWCatalogSchema) {
      // A catalog schema's own lookup is tried first; the scan below is used when it returns null
      // or when the schema is of another type.
      Table t = ((LUWCatalogSchema) schema).getTable(schName, tableName);
      if (t != null)
        return t;
    }

    Iterator it = schema.getTables().iterator();
    Table table;
    while (it.hasNext()) {
      table = (Table) it.next();
      if (table.getName().equals(tableName))
        return table;
    }
    return null;
  }

  /**
   * Returns null when the table or an index of that exact name on it cannot be found.
   */
  public static Index getIndex(LUWTableSpace tableSpace, String schemaName, String tabName, String idxName) {
    Table table = getTable(tableSpace, tabName, schemaName);
    if (table != null) {
      Iterator it = table.getIndex().iterator();
      Index idx;
      while (it.hasNext()) {
        idx = (Index) it.next();
        if (idx.getName().equals(idxName))
          return idx;
      }
    }
    return null;
  }

  /**
   * Null is accepted for a statement that was never prepared; a failure to close is printed and
   * not rethrown.
   */
  private static void closeStatement(PreparedStatement s) {
    if (s == null)
      return;
    try {
      s.close();
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * The impacted objects come only from getImpactedTables, using this tablespace's catalog
   * connection.
   */
  private Collection getImpactedObjects() {
    Collection impacts = new ArrayList();
    Connection connection = this.getConnection();
    impacts.addAll(getImpactedTables(connection, this));
    return impacts;
  }

  protected static Collection getImpactedTables(Connection connection, LUWTableSpace tablespace) {
    Collection impacts = new ArrayList();
    PreparedStatement s = null;
    try {
      String tspName = LUWUtil.getIdentifier(tablespace.getName());
      // DISTINCT keeps a table that uses the tablespace in several roles to one row, and TYPE='T'
      // limits the result to rows of that table type.
      String query =
        "SELECT DISTINCT  A.TABNAME,A.TABSCHEMA FROM SYSCAT.TABLES A WHERE A.TYPE='T' AND " + "(A.TBSPACE = ?" + " OR INDEX_TBSPACE = ?" + " OR LONG_TBSPACE = ?)" + " FOR FETCH ONLY";
      s = connection.prepareStatement(query);
      s.setString(1, tspName);
      s.setString(2, tspName);
      s.setString(3, tspName);
      ResultSet r = s.executeQuery();
      while (r.next()) {
        String tabName = r.getString("TABNAME").trim();
        String schemaName = r.getString("TABSCHEMA").trim();
        // Tables that have no matching model object are left out of the result.
        Table t = getTable(tablespace, tabName, schemaName);
        if (t != null)
          impacts.add(t);
      }
    } catch (SQLException e) {
      // A query error is printed and the tables collected up to that point are still returned.
      e.printStackTrace();
    } finally {
      closeStatement(s);
    }
    return impacts;
  }

  protected static Collection getImpactedIndexes(Connection connection, LUWTableSpace tablespace) {
    Collection impacts = new ArrayList();
    PreparedStatement s = null;
    try {
      LUWUtil.getIdentifier(tablespace.getName());
      // The common table expression picks tables whose index tablespace is this one, plus tables
      // with no index tablespace whose data lives here; for example, a table with a null
      // INDEX_TBSPACE and TBSPACE TS1 counts for TS1, so all of its indexes are returned.
      String query =
        "WITH T (TABNAME, TABSCHEMA)  AS (" +
          "SELECT TABNAME, TABSCHEMA " +
          " FROM SYSCAT.TABLES " +
          " WHERE INDEX_TBSPACE IS NOT NULL " +
          " AND INDEX_TBSPACE=?" +
          " UNION ALL " +
          " SELECT TABNAME, TABSCHEMA " +
          " FROM SYSCAT.TABLES" +
          " WHERE INDEX_TBSPACE IS NULL" +
          " AND TBSPACE=?)" +
          " SELECT DISTINCT A.TABSCHEMA, A.TABNAME, A.INDNAME," +
          " A.INDSCHEMA, A.INDEXTYPE" +
          " FROM SYSCAT.INDEXES A, T " +
          " WHERE ( A.TABNAME=T.TABNAME AND A.TABSCHEMA=T.TABSCHEMA) " +
          " FOR FETCH ONLY";

      s = connection.prepareStatement(query);
      s.setString(1, LUWUtil.getIdentifier(tablespace.getName()));
      s.setString(2, LUWUtil.getIdentifier(tablespace.getName()));
      ResultSet r = s.executeQuery();
      while (r.next()) {
        String indexName = r.getString("INDNAME").trim();
        String tabName = r.getString("TABNAME").trim();
        String schemaName = r.getString("TABSCHEMA").trim();
        // The schema and table from the row locate the model table, and the index is then matched
        // by name; indexes with no model object are skipped.
        Index index = getIndex(tablespace, schemaName, tabName, indexName);
        if (index != null)
          impacts.add(index);
      }
    } catch (SQLException e) {
      e.printStackTrace();
    } finally {
      closeStatement(s);
    }
    return impacts;
  }
}
