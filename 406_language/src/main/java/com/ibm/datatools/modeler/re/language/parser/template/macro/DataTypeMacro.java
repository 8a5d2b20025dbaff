/*
 * Template macro that returns the SQL type text of named columns in either table of a
 * relationship. The first argument names the table and the second lists the column names. Each
 * column's type name, size, precision and scale are read from the model and formatted as one
 * string per column.
 */
package com.ibm.datatools.modeler.re.language.parser.template.macro;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IRelationship;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.re.language.interaction.IDdlEngineeringInteraction;
import com.ibm.datatools.modeler.re.language.parser.template.ITemplateMacro;
import com.ibm.datatools.modeler.re.language.parser.template.Parameter;
import com.ibm.datatools.modeler.re.language.parser.template.ParameterCollection;

public class DataTypeMacro implements ITemplateMacro {

  private IRelationship relationship;
  private IDdlEngineeringInteraction callback;

  DataTypeMacro(IRelationship relationship, IDdlEngineeringInteraction callback) {
    super();
    this.relationship = relationship;
    this.callback = callback;
  }

  public Parameter eval(ParameterCollection parameters) {
    ITable parent = relationship.getUniqueConstraintOwningTable();
    ITable child = relationship.getReferenceConstraintOwningTable();

    // Only the first string of the first argument is used as the table name.
    String tableName = parameters.getParameterAt(0).getStringAt(0);

    String parentSchemaName = parent.getOwningSchema().getName();
    String childSchemaName = child.getOwningSchema().getName();
    String parentTableName = parent.getName();
    String childTableName = child.getName();

    // Parent and child names are built as the Parent and Child literals in MacroStoreFactory are,
    // quoting first and then qualifying, so a name taken from those literals compares equal here.
    if (callback.generateQuotedIdentifiers()) {
      parentTableName = MacroStoreFactory.toDoubleQuotedString(parentTableName);
      childTableName = MacroStoreFactory.toDoubleQuotedString(childTableName);
      parentSchemaName = MacroStoreFactory.toDoubleQuotedString(parentSchemaName);
      childSchemaName = MacroStoreFactory.toDoubleQuotedString(childSchemaName);
    }
    if (callback.generateFullyQualifiedNames()) {
      parentTableName = parentSchemaName + "." + parentTableName;
      childTableName = childSchemaName + "." + childTableName;
    }

    ITable table;

    // The match is exact and case-sensitive; any other name selects the child.
    if (tableName.equals(parentTableName))
      table = parent;
    else
      table = child;

    Parameter result = new Parameter();
    Parameter columnNames = parameters.getParameterAt(1);
    for (int i = 0; i < columnNames.size(); i++) {
      String columnName = columnNames.getStringAt(i);
      if(callback.generateQuotedIdentifiers()) {
        // With quoting on, each column name is expected in quotes, and its first and last
        // characters are dropped before the lookup.
        columnName = columnName.substring(1, columnName.length() - 1);
      }
      IColumn[] columns = table.getColumnIgnoreCase(columnName);
      // The first case-insensitive match is used.
      IColumn column = columns[0];
      String typeString = column.getDataTypeName();
      int size = column.getDataTypeSize();
      int precision = column.getDataTypePrecision();
      int scale = column.getDataTypeScale();

      // A non-zero size wins over precision: size 10 gives TYPE(10); size 0, precision 8 and scale
      // 2 give TYPE(8, 2); scale 0 gives TYPE(8); all zero leaves the bare type name.
      if (size != 0) {
        typeString += "(" + size + ")";
      } else if (precision != 0) {
        typeString += "(" + precision;
        if (scale != 0)
          typeString += ", " + scale;
        typeString += ")";
      }

      result.add(typeString);
    }
    return result;
  }

  public String getName() {
    return "DataType";
  }

}
