/*
 * Lazily reads the column members of a Teradata unique constraint from DBC.Indices the first time
 * getMembers is called. It selects the rows for this constraint's index number with index type 'U'
 * and maps each returned name to a Column of the owning table. refresh discards the loaded members
 * so the next access queries again, and eIsSet triggers the load too. The index number must be set
 * through setIndexNumber before the first load, because the query is built from it.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.teradata.util.TeradataUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.impl.UniqueConstraintImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class TeradataCatalogUniqueConstraint
  extends UniqueConstraintImpl
  implements ICatalogObject
{
  /**
   * Members are dropped and the flag is cleared only if a load has happened, so the next
   * getMembers call re-queries the catalog; the object is then passed to the shared
   * RefreshManager.
   */
  public synchronized void refresh()
  {
    if (this.memberLoaded) {
      this.members.clear();
      this.memberLoaded = false;
    }
    RefreshManager.getInstance().referesh(this);
  }
  
  public boolean isSystemObject()
  {
    return false;
  }
  
  public Connection getConnection()
  {
    Database database = getCatalogDatabase();
    
    return ((TeradataCatalogDatabase)database).getConnection();
  }
  
  /**
   * The database is reached through the owning table's schema, so the constraint must be attached
   * to a table that has a schema before members or a connection are requested.
   */
  public Database getCatalogDatabase()
  {
    return getBaseTable().getSchema().getDatabase();
  }
  
  public EList getMembers()
  {
    if (!this.memberLoaded) {
      loadMembers();
    }
    return this.members;
  }
  
  public boolean eIsSet(EStructuralFeature eFeature)
  {
    // For the one feature ID handled here, the lazy load runs first so the superclass reports on
    // the queried members rather than on a list that has not been filled yet.
    int id = eDerivedStructuralFeatureID(eFeature);
    switch (id)
    {
    case 12: 
      getMembers();
      break;
    }
    return super.eIsSet(eFeature);
  }
  
  private synchronized void loadMembers()
  {
    if (this.memberLoaded) {
      return;
    }
    // The flag is set before querying, so a null connection or a failing query leaves the members
    // empty until refresh clears the flag.
    this.memberLoaded = true;
    
    EList memberList = super.getMembers();
    
    // Model notifications are paused while columns are added and are restored on both the early
    // return and the normal exit.
    boolean deliver = eDeliver();
    eSetDeliver(false);
    try
    {
      Connection connection = getConnection();
      if (connection == null) {
        eSetDeliver(deliver);
        return;
      }
      StringBuilder sb = new StringBuilder();
      // Trailing blanks are trimmed from names so the exact equals comparison in getColumn can
      // match the table's column names.
      sb.append("SELECT TRIM(TRAILING FROM ColumnName) AS COLNAME ");
      sb.append(" FROM DBC.Indices ");
      sb.append(" WHERE DatabaseName='" + TeradataUtil.getIdentifier(getBaseTable().getSchema().getName()) + "'");
      
      sb.append(" AND TableName='" + TeradataUtil.getIdentifier(getBaseTable().getName()) + "'");
      
      // Rows come back in column position order, so the members list keeps the constraint's column
      // order.
      sb.append(" AND IndexNumber =" + getIndexNumber() + " AND IndexType ='U'");
      sb.append(" ORDER by ColumnPosition");
      
      String query = sb.toString();
      Statement s = connection.createStatement();
      try
      {
        ResultSet r = s.executeQuery(query);
        while (r.next())
        {
          String colName = r.getString("COLNAME");
          memberList.add(getColumn(colName));
        }
        r.close();
      }
      finally
      {
        s.close();
      }
    }
    catch (SQLException e) {}
    eSetDeliver(deliver);
  }
  
  private Column getColumn(String columnName)
  {
    // Lookup order is the catalog table's own getColumn, then an exact-name scan of the table's
    // columns, and only then a new placeholder column.
    BaseTable table = getBaseTable();
    Column c;
    if ((table instanceof TeradataCatalogTable))
    {
      TeradataCatalogTable ctable = (TeradataCatalogTable)table;
      c = ctable.getColumn(columnName);
      if (c != null) {
        return c;
      }
    }
    Iterator it = table.getColumns().iterator();
    while (it.hasNext())
    {
      c = (Column)it.next();
      if (c.getName().equals(columnName)) {
        return c;
      }
    }
    // Column not found in the table: create a placeholder column
    c = new TeradataCatalogColumn();
    c.setName(columnName);
    c.setTable(table);
    Database database = table.getSchema().getDatabase();
    DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
    
    // The placeholder gets the database definition's Char type with length 5 and is linked to the
    // table through setTable.
    CharacterStringDataType dataType = (CharacterStringDataType)def.getPredefinedDataType("Char");
    
    dataType.setLength(5);
    c.setContainedType(dataType);
    
    return c;
  }
  
  protected void setIndexNumber(int indexNumber)
  {
    this.indexNumber = indexNumber;
  }
  
  protected int getIndexNumber()
  {
    return this.indexNumber;
  }
  
  private boolean memberLoaded = false;
  private int indexNumber;
}
