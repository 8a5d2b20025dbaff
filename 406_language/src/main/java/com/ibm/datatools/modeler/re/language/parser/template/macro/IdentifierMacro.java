/*
 * Template macro that turns each input string into a plain identifier by removing double quotes
 * and replacing dots and spaces with underscores.
 */
package com.ibm.datatools.modeler.re.language.parser.template.macro;

import com.ibm.datatools.modeler.re.language.parser.template.ITemplateMacro;
import com.ibm.datatools.modeler.re.language.parser.template.Parameter;
import com.ibm.datatools.modeler.re.language.parser.template.ParameterCollection;

import java.util.StringTokenizer;

public class IdentifierMacro implements ITemplateMacro {

  public IdentifierMacro() {
    super();
  }

  public Parameter eval(ParameterCollection parameters) {
    Parameter result = new Parameter();
    Parameter p = parameters.getParameterAt(0);
    for (int i = 0; i < p.size(); i++) {
      String identifier = p.getStringAt(i);

      // Splitting on the quote character and rejoining the tokens drops every quote: "S"."T 1"
      // becomes S.T 1, then S_T_1 after the replacements below.
      StringTokenizer tokenizer = new StringTokenizer(identifier, "\"");
      identifier = tokenizer.nextToken();
      while (tokenizer.hasMoreTokens()) {
        identifier += tokenizer.nextToken();
      }

      identifier = identifier.replace('.', '_');
      identifier = identifier.replace(' ', '_');

      result.add(identifier);
    }
    return result;
  }

  public String getName() {
    return "Identifier";
  }

}
