package com.ibm.datatools.modeler.re.language.parser.template;

/**
 * A macro of a DDL template (such as the referential integrity trigger templates): called by its name with its
 * arguments, it gives the text to put in their place.
 */
public interface ITemplateMacro {

  public Parameter eval(ParameterCollection parameters);

  public String getName();
}
