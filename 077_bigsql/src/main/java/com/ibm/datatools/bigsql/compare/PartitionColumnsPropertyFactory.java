/*
 * Supplies the compare framework with one property, the partition columns of a Hadoop table, as a
 * single text value, so that two versions of a table can be compared as strings. The factory
 * builds its one descriptor at construction and returns the same array on every call, whatever
 * objects are passed. The descriptor's getValue walks the table's partition columns and formats
 * each one as name and type through getDataTypeString. createCompareItem wraps left, right and
 * ancestor in a leaf item named PartitionColumns.
 */
package com.ibm.datatools.bigsql.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.compare.CompareItemDescriptorFactory;
import com.ibm.datatools.internal.compare.AbstractCompareItem;
import com.ibm.db.models.db2.luw.LUWHadoopColumn;
import com.ibm.db.models.db2.luw.LUWHadoopTable;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.emf.ecore.EObject;

public class PartitionColumnsPropertyFactory implements CompareItemDescriptorFactory {
  /**
   * COMMA separates column entries; SPACE separates a column name from its type.
   */
  static private String COMMA = " , ";
  static private String SPACE = " ";

  /**
   * Created once in the constructor, so every call gets this same array instance.
   */
  private CompareItemDescriptor[] desc;

  public PartitionColumnsPropertyFactory() {
    desc = new CompareItemDescriptor[1];
    desc[0] = new PartitionColumnsPropertyDescriptor();
  }

  @Override
  public CompareItemDescriptor[] getCompareItemDescriptor(EObject ancestor, EObject left, EObject right) {
    return desc;
  }

  private class PartitionColumnsPropertyDescriptor implements CompareItemDescriptor {

    @Override
    public Object getValue(EObject data) {
      // The cast expects an LUWHadoopTable; a null input yields the empty string.
      LUWHadoopTable ht = (LUWHadoopTable)data;
      String partitionColumns = "";
      if (ht != null) {
        Iterator<LUWHadoopColumn> pcsIter = ht.getPartitionColumns().iterator();
        while (pcsIter.hasNext()) {
          LUWHadoopColumn pCol = pcsIter.next();
          // Example: if the columns YEAR and REGION have types formatted as INTEGER and
          // VARCHAR(10), the value becomes "YEAR INTEGER , REGION VARCHAR(10)".
          partitionColumns = partitionColumns + pCol.getName() + SPACE + getDataTypeString(pCol);
          // The comma is added only when another column follows, so there is no trailing
          // separator; a table with no partition columns gives the empty string.
          if (pcsIter.hasNext()) {
            partitionColumns = partitionColumns + COMMA;
          }
        }
      }
      return partitionColumns;
    }

    @Override
    public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
      return new PartitionColumnsCompareItem(this, left, right, ancestor);
    }
  }

  private class PartitionColumnsCompareItem extends AbstractCompareItem {
    protected PartitionColumnsCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
      super(desc, left, right, ancestor);
    }

    @Override
    public String getName() {
      return "PartitionColumns";
    }

    /**
     * A leaf item has no child items; the whole column list is compared as one value.
     */
    @Override
    public boolean isLeaf() {
      return true;
    }
  }

  /**
   * Returns a printable type name. A contained predefined type is formatted by the definition
   * registered for the element's root Database, and a referenced user-defined type gives its own
   * name. Every other case, including a predefined type whose root is not a Database or a
   * contained type of another kind, gives the empty string.
   */
  private String getDataTypeString(TypedElement typedElement) {
    // Get the data type itself.
    SQLDataType type = typedElement.getContainedType();

    if (type != null) {
      if (type instanceof PredefinedDataType) {
        // The formatted name depends on the database definition, which is looked up through the
        // root Database that contains the element.
        ContainmentService cs = ContainmentServiceImpl.INSTANCE;
        EObject rootObj = cs.getRootElement(typedElement);
        if (rootObj instanceof Database) {
          Database db = (Database)rootObj;
          DatabaseDefinitionRegistry registry = DatabaseDefinitionRegistryImpl.INSTANCE;
          DatabaseDefinition def = registry.getDefinition(db);
          PredefinedDataType pdt = (PredefinedDataType)type;
          return def.getPredefinedDataTypeFormattedName(pdt);
        }
      }
    }
    else {
      UserDefinedType referencedType = typedElement.getReferencedType();
      if (referencedType != null) {
        return referencedType.getName();
      }
    }
    return "";
  }
}
