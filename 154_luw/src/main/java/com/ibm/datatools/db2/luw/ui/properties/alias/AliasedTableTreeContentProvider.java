package com.ibm.datatools.db2.luw.ui.properties.alias;

import com.ibm.datatools.db2.internal.ui.properties.TableTreeContentProvider;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.luw.LUWNickname;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class AliasedTableTreeContentProvider extends TableTreeContentProvider
{
  /**
   * Constructor
   * @param alias - the alias
   */
  public AliasedTableTreeContentProvider(DB2Alias alias) {
    super(alias);
  }
  
  /**
   * Get the elements list for the TreeContentProvider.
   * 
   * @param inputElement
   *            an Alias
   * @return Object array with the schemas of the alias's database
   */
  public Object[] getElements(Object inputElement) {

    // A non-alias input yields an empty array, so the dialog shows no roots.
    ArrayList returnObjs = new ArrayList();
    if (inputElement instanceof DB2Alias) {
      DB2Alias alias = (DB2Alias) inputElement;
      // Roots are every schema of the alias's database, not just the alias's own schema. This lets
      // an alias point across schemas.
      Database db = alias.getSchema().getDatabase();
      Iterator itor = db.getSchemas().iterator();
      while (itor.hasNext()) {
        Schema schema = (Schema) itor.next();
        returnObjs.add(schema);
      }
    }
    return returnObjs.toArray();
  }

  /**
   * Get the children list of the input parent element.
   * 
   * @param parentElement
   *            a Schema object
   * @return Object array containing the child objects
   */
  public Object[] getChildren(Object parentElement) {
    ArrayList children = new ArrayList();

    if (parentElement instanceof Schema) {

      Schema schema = (Schema) parentElement;
      // Only the schema matching m_schema by name is filtered. Every other schema contributes all
      // of its tables unfiltered.
      if (schema.getName().equals(m_schema.getName())) {
        Iterator tableItor = schema.getTables().iterator();
        while (tableItor.hasNext()) {
          Table table = (Table) tableItor.next();
          // we don't want to add this table to table list again. 
          if (!table.equals(m_table))
          {
            // In the matching schema, only persistent tables, views, nicknames and other aliases
            // are listed. Any other Table subtype is dropped.
            if (table instanceof PersistentTable || table instanceof ViewTable || table instanceof LUWNickname || table instanceof DB2Alias)
            {
              children.add(table);
            }
          }
        }
      }
      else
      {
        Iterator tableItor = schema.getTables().iterator();
        while (tableItor.hasNext()) {
          Table table = (Table) tableItor.next();
          children.add(table);
        }        
      }
    }
    // Both branches end here, so children from any schema are sorted with the same comparator. A
    // non-Schema parent yields an empty array.
    Object[] sorted = children.toArray();
    Arrays.sort(sorted, getComparator());
    return sorted;
  }
}
