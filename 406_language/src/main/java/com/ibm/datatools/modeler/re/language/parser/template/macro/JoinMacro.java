/*
 * Template macro that joins all strings of its first argument into one string, using the first
 * string of its second argument as the separator.
 */
package com.ibm.datatools.modeler.re.language.parser.template.macro;

import com.ibm.datatools.modeler.re.language.parser.template.ITemplateMacro;
import com.ibm.datatools.modeler.re.language.parser.template.Parameter;
import com.ibm.datatools.modeler.re.language.parser.template.ParameterCollection;

public class JoinMacro implements ITemplateMacro {

  public JoinMacro() {
    super();
  }

  public Parameter eval(ParameterCollection parameters) {
    Parameter result = new Parameter();

    Parameter items = parameters.getParameterAt(0);
    parameters.getParameterAt(1);
    String separator = parameters.getParameterAt(1).getStringAt(0);
    String text = items.getStringAt(0);
    // The separator goes only between items: [a, b, c] with a comma gives the single entry a,b,c,
    // and a single item is returned alone.
    for (int i = 1; i < items.size(); i++) {
      text += separator + items.getStringAt(i);
    }
    result.add(text);

    return result;
  }

  public String getName() {
    return "Join";
  }
}
