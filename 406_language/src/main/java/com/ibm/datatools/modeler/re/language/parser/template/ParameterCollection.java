package com.ibm.datatools.modeler.re.language.parser.template;

import java.util.ArrayList;
import java.util.List;

/**
 * The arguments a template macro is called with, in their order.
 */
public class ParameterCollection {

  private List<Parameter> parameters = new ArrayList<Parameter>();

  public ParameterCollection() {
    super();
  }

  public void add(Parameter parameter) {
    parameters.add(parameter);
  }

  public int size() {
    return parameters.size();
  }

  public Parameter getParameterAt(int index) {
    return parameters.get(index);
  }
}
