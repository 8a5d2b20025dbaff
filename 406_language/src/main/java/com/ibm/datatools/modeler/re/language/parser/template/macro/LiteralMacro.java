/*
 * Template macro with a fixed name that returns the one string it was built with, ignoring its
 * arguments.
 */
package com.ibm.datatools.modeler.re.language.parser.template.macro;

import com.ibm.datatools.modeler.re.language.parser.template.ITemplateMacro;
import com.ibm.datatools.modeler.re.language.parser.template.Parameter;
import com.ibm.datatools.modeler.re.language.parser.template.ParameterCollection;

public class LiteralMacro implements ITemplateMacro {

  private String name;
  private Parameter value;

  /**
   * MacroStoreFactory uses this constructor for the Parent, Child and Limit values.
   */
  LiteralMacro(String name, String value) {
    super();
    this.name = name;
    this.value = new Parameter();
    this.value.add(value);
  }

  public Parameter eval(ParameterCollection parameters) {
    return value;
  }

  public String getName() {
    return name;
  }

}
