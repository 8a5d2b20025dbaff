/*
 * Template macro that yields the child-side key column names of a relationship's reference
 * constraint, each quoted when the callback asks for quoted identifiers.
 */
package com.ibm.datatools.modeler.re.language.parser.template.macro;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumnConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IRelationship;
import com.ibm.datatools.modeler.re.language.interaction.IDdlEngineeringInteraction;
import com.ibm.datatools.modeler.re.language.parser.template.ITemplateMacro;
import com.ibm.datatools.modeler.re.language.parser.template.Parameter;
import com.ibm.datatools.modeler.re.language.parser.template.ParameterCollection;

public class ForeignKeyMacro implements ITemplateMacro {

  /**
   * Filled once in the constructor and returned as the same instance on every eval.
   */
  private Parameter value = new Parameter();

  ForeignKeyMacro(IRelationship relationship, final IDdlEngineeringInteraction callback) {
    super();
    // Names are added in the order enumerateKey passes columns to consumeColumn.
    relationship.getReferenceConstraint().enumerateKey(new IColumnConsumer() {
      public void consumeColumn(IColumn column) {
        String columnName = column.getName();
        if (callback.generateQuotedIdentifiers()) {
          columnName = MacroStoreFactory.toDoubleQuotedString(columnName);
        }

        value.add(columnName);
      }

    });
  }

  /**
   * Arguments are ignored, and the result does not change after construction.
   */
  public Parameter eval(ParameterCollection parameters) {
    return value;
  }

  public String getName() {
    return "ForeignKey";
  }

}
