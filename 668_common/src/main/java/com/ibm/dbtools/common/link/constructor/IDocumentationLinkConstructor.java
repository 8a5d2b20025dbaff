package com.ibm.dbtools.common.link.constructor;

/**
 * Makes the links to the documentation of a command for one database vendor and version.
 */
public interface IDocumentationLinkConstructor
{
  /**
   * An HTML link to the overview of the command, null when there is none.
   */
  public String getCommandOverviewHTMLLink(Object command);

  /**
   * An HTML link to the syntax of the command, null when there is none.
   */
  public String getCommandSyntaxHTMLLink(Object command);
}
