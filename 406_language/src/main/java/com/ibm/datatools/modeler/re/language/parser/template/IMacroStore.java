package com.ibm.datatools.modeler.re.language.parser.template;

/**
 * The macros a template may call, by name.
 */
public interface IMacroStore {

  /** The macro of that name, or null. */
  public ITemplateMacro getMacro(String name);
}
