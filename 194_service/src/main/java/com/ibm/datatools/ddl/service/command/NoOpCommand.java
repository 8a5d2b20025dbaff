/*
 * Change command that carries a statement string, reports the registry's default pkey and passes
 * itself straight to the visitor; the inherited pkeys() wraps that default pkey in a one-element
 * list.
 */
package com.ibm.datatools.ddl.service.command;

import com.ibm.dbtools.sql.internal.pkey.PKeyRegistry;
import com.ibm.dbtools.sql.pkey.PKey;

public class NoOpCommand extends AbstractChangeCommand {

  private String stmt;
  
  public NoOpCommand(String stmt) {
    this.stmt = stmt;
  }

  @Override
  public PKey pkey() {
    return PKeyRegistry.getDefaultPKey();
  }

  @Override
  public String toString() {
    // Returns the statement text unchanged, which may be null.
    return stmt;
  }

  @Override
  public void accept(ChangeCommandVisitor visitor) {
    visitor.visit(this);
  }
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

}
