package com.ibm.datatools.modeler.re.language.parser.template;

import java.util.ArrayList;
import java.util.List;

/**
 * One argument or result of a template macro: a list of strings (a name, or one entry per column of a key).
 */
public class Parameter {

  private List<String> strings = new ArrayList<String>();

  public Parameter() {
    super();
  }

  public void add(String string) {
    strings.add(string);
  }

  public int size() {
    return strings.size();
  }

  public String getStringAt(int index) {
    return strings.get(index);
  }

  public String toString() {
    return strings.toString();
  }
}
