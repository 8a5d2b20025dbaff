/*
 * Represents one table under a schema and adds the table name to the schemaName, columns and
 * sqlNodes state it inherits from SchemaChildNode. A null ColumnInfo produces a node whose table
 * and schema names are both the unparsed-node text. Columns are kept one per column name, and SQL
 * is attached through the inherited addSQLNode.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeNode;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * The Table Node that represents the table in the TreeViewer Used by
 * Java+.
 */
public class TableNode extends SchemaChildNode implements IAdaptable {

  private String tableName;

  public TableNode(ColumnInfo colInfo) {
    if (colInfo != null) {
      tableName = colInfo.getTableName();
      schemaName = colInfo.getSchemaName();
      // A dependency without a column name still creates the table, just with no column.
      if (colInfo.getColumnName() != null) {
        addColumn(colInfo);
      }
    }
    else {
      tableName = PlusResourceLoader.Profiler_Unparsed_Node;
      schemaName = PlusResourceLoader.Profiler_Unparsed_Node;
    }

  }

  @SuppressWarnings("unchecked")
  public TableNode(ColumnInfo colInfo, SQLInfo sqlInfo) {
    this(colInfo);
    addSQLNode(sqlInfo);
  }

  public boolean hasColumns() {
    return !columns.isEmpty();
  }

  /**
   * The first ColumnInfo seen for a column name is kept and later ones with the same name are
   * ignored. A null column name adds nothing.
   */
  @SuppressWarnings("unchecked")
  public void addColumn(ColumnInfo colInfo) {
    ColumnNode colNode = null;
    String key = colInfo.getColumnName();
    if (key != null) {
      colNode = (ColumnNode) columns.get(key);
      if (colNode == null) {
        colNode = new ColumnNode(colInfo);
        columns.put(key, colNode);
      }
    }
  }

  public String getTableName() {
    return tableName;
  }

  @Override
  public Collection<SQLNode> getSQLNodes() {
    return sqlNodes.values();
  }

  @Override
  public Collection<ColumnNode> getColumns() {
    return columns.values();
  }

  /**
   * Any adapter type other than IPropertySource gets null.
   */
  @SuppressWarnings("unchecked")
  public Object getAdapter(Class adapter) {

    if (adapter == IPropertySource.class) return new ProfileTreeNode(this);

    return null;
  }

}
