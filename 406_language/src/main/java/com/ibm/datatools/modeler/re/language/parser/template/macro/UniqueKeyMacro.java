/*
 * Template macro that yields the parent-side key column names of a relationship's unique
 * constraint, each quoted on request, and is registered under the name PrimaryKey.
 */
package com.ibm.datatools.modeler.re.language.parser.template.macro;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumnConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IRelationship;
import com.ibm.datatools.modeler.re.language.interaction.IDdlEngineeringInteraction;
import com.ibm.datatools.modeler.re.language.parser.template.ITemplateMacro;
import com.ibm.datatools.modeler.re.language.parser.template.Parameter;
import com.ibm.datatools.modeler.re.language.parser.template.ParameterCollection;

public class UniqueKeyMacro implements ITemplateMacro {

  /**
   * Built once in the constructor; eval returns this same instance whatever its arguments.
   */
  private Parameter value = new Parameter();

  UniqueKeyMacro(IRelationship relationship, final IDdlEngineeringInteraction callback) {
    super();
    // Names are collected in the order enumerateKey passes columns to consumeColumn.
    relationship.getUniqueConstraint().enumerateKey(new IColumnConsumer() {
      public void consumeColumn(IColumn column) {
        String columnName = column.getName();
        if(callback.generateQuotedIdentifiers()) {
          columnName = MacroStoreFactory.toDoubleQuotedString(columnName);
        }
        value.add(columnName);
      }
    });
  }

  public Parameter eval(ParameterCollection parameters) {
    return value;
  }

  public String getName() {
    // Registered as PrimaryKey even though its columns come from getUniqueConstraint.
    return "PrimaryKey";
  }

}
