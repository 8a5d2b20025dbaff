/*
 * Template macro that concatenates its parameters element by element into one list of strings.
 */
package com.ibm.datatools.modeler.re.language.parser.template.macro;

import com.ibm.datatools.modeler.re.language.parser.template.ITemplateMacro;
import com.ibm.datatools.modeler.re.language.parser.template.Parameter;
import com.ibm.datatools.modeler.re.language.parser.template.ParameterCollection;

public class ConcatMacro implements ITemplateMacro {

  public ConcatMacro() {
    super();
  }

  public Parameter eval(ParameterCollection parameters) {
    Parameter result = new Parameter();
    // The result is as long as the longest parameter, and the first parameter must exist.
    int size = parameters.getParameterAt(0).size();
    for (int i = 1; i < parameters.size(); i++) {
      int otherSize = parameters.getParameterAt(i).size();
      if (otherSize > size) {
        size = otherSize;
      }
    }
    for (int i = 0; i < size; i++) {
      String item = "";
      for (int j = 0; j < parameters.size(); j++) {
        Parameter param = parameters.getParameterAt(j);
        // Shorter parameters repeat their last value: [a, b] and [x] give [ax, bx].
        if (i < param.size())
          item += param.getStringAt(i);
        else
          item += param.getStringAt(param.size() - 1);
      }
      result.add(item);
    }
    return result;
  }

  public String getName() {
    return "Concat";
  }

}
