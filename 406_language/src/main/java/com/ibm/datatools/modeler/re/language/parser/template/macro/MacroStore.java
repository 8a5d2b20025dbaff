/*
 * Name-keyed registry that lets templates look up a macro by the name it reports.
 */
package com.ibm.datatools.modeler.re.language.parser.template.macro;

import com.ibm.datatools.modeler.re.language.parser.template.IMacroStore;
import com.ibm.datatools.modeler.re.language.parser.template.ITemplateMacro;

import java.util.Hashtable;

public class MacroStore implements IMacroStore {

  MacroStore() {
    super();
  }

  public ITemplateMacro getMacro(String name) {
    // A name that was never added returns null.
    return (ITemplateMacro) hashtable.get(name);
  }

  public void addMacro(ITemplateMacro macro) {
    // The key is the macro's own getName, so adding a second macro with the same name replaces the
    // first.
    hashtable.put(macro.getName(), macro);
  }

  private Hashtable hashtable = new Hashtable();

}
