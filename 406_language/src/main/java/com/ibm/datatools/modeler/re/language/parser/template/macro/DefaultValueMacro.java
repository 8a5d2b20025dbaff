/*
 * Template macro that returns default-value text for named columns of the parent or child table in
 * a relationship. The table and column arguments are resolved as in DataTypeMacro. Each column's
 * default value type code is mapped either to a fixed keyword or to the column's stored default
 * text, giving one result string per column.
 */
package com.ibm.datatools.modeler.re.language.parser.template.macro;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IRelationship;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.re.language.interaction.IDdlEngineeringInteraction;
import com.ibm.datatools.modeler.re.language.parser.template.ITemplateMacro;
import com.ibm.datatools.modeler.re.language.parser.template.Parameter;
import com.ibm.datatools.modeler.re.language.parser.template.ParameterCollection;

public class DefaultValueMacro implements ITemplateMacro {

  private IRelationship relationship;
  private IDdlEngineeringInteraction callback;

  DefaultValueMacro(IRelationship relationship, IDdlEngineeringInteraction callback) {
    super();
    this.relationship = relationship;
    this.callback = callback;
  }

  public Parameter eval(ParameterCollection parameters) {
    ITable parent = relationship.getUniqueConstraintOwningTable();
    ITable child = relationship.getReferenceConstraintOwningTable();

    // The first string of the first argument must equal the formatted parent name to select the
    // parent; anything else selects the child.
    String tableName = parameters.getParameterAt(0).getStringAt(0);

    String parentSchemaName = parent.getOwningSchema().getName();
    String childSchemaName = child.getOwningSchema().getName();
    String parentTableName = parent.getName();
    String childTableName = child.getName();

    // Quoting before qualifying matches how the Parent literal is built, so the comparison below
    // can succeed.
    if(callback.generateQuotedIdentifiers()) {
      parentTableName = MacroStoreFactory.toDoubleQuotedString(parentTableName);
      childTableName = MacroStoreFactory.toDoubleQuotedString(childTableName);
      parentSchemaName = MacroStoreFactory.toDoubleQuotedString(parentSchemaName);
      childSchemaName = MacroStoreFactory.toDoubleQuotedString(childSchemaName);
    }
    if(callback.generateFullyQualifiedNames()) {
      parentTableName = parentSchemaName + "." + parentTableName;
      childTableName = childSchemaName + "." + childTableName;
    }

    ITable table;
    if (tableName.equals(parentTableName))
      table = parent;
    else
      table = child;

    Parameter result = new Parameter();
    Parameter columnNames = parameters.getParameterAt(1);
    for (int i = 0; i < columnNames.size(); i++) {
      String columnName = columnNames.getStringAt(i);
      if(callback.generateQuotedIdentifiers()) {
        // Strips the surrounding quote characters the caller is expected to have added.
        columnName = columnName.substring(1, columnName.length() - 1);
      }
      IColumn[] columns = table.getColumnIgnoreCase(columnName);
      IColumn column = columns[0];
      // Kept when the column is null or its type code has no case below.
      String defaultValue = "NULL";
      if (column != null) {
        // Codes 6 and 7 are the only ones whose output comes from the column's stored default;
        // every other code emits a fixed keyword.
        switch (column.getDefaultValueType()) {

          case 0:
          case 3:
          case 4:
            defaultValue = "SYSDATE";
            break;

          case 1:
            defaultValue = "UID";
            break;

          case 5:
            defaultValue = "USER";
            break;

          case 6:
          case 7:
            defaultValue = column.getDefaultValue();
            break;

          case 9:
            defaultValue = "NULL";
            break;

          default:
            break;
        }
      }
      
      // One entry is added per requested column, in the order of the column list.
      result.add(defaultValue);
    }
    return result;
  }

  public String getName() {
    return "Default";
  }

}
