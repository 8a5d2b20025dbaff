/*
 * Callback through which a change command hands itself to a visitor; composite commands pass each
 * child command to the same visitor.
 */
package com.ibm.datatools.ddl.service.command;

/**
 * Used by the ChangeCommand to "visit" itself. 
 */
public interface ChangeCommandVisitor 
{
  public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example Corp. 5724-L29 \ufffd Copyright Example Corp. 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
  /**
   * Called once for each leaf command, in the order the caller walks them.
   */
  public void visit(ChangeCommand cmd);
}
