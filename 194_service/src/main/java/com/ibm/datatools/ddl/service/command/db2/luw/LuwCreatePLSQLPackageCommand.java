package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.PLSQLPackage;

/**
 * The command to create a PL/SQL package in a DB2 LUW database.
 * The package specification and the package body are emitted
 * as separate commands; this is a subclass of the module creation command.
 */
public class LuwCreatePLSQLPackageCommand extends LuwCreateModuleCommand {

  /**
   * This field reads the same after-object the parent class stores as a module, here typed as a
   * package.
   */
  private PLSQLPackage pkg;

  public LuwCreatePLSQLPackageCommand(Change change) {
    super(change);
    pkg = (PLSQLPackage)change.getAfterObject();
  }

  @Override
  protected void getDDL_internal() {
    // The specification must come first; startNewCommand puts the body into a separate statement,
    // so the two texts are never joined into one.
    appendPackageDefinition();
    startNewCommand();
    appendPackageBody();
  }
  
  private void appendPackageDefinition() {
    // The stored source text is written as is, with no generated keywords around it; a part not
    // yet typed (a new package) gives no statement.
    String source = pkg.getSource() == null ? null : pkg.getSource().getBody();
    append(source);
  }

  private void appendPackageBody() {
    String source = pkg.getPackageBody() == null ? null : pkg.getPackageBody().getBody();
    append(source);
  }

  @Override
  public void accept(LuwChangeCommandVisitor v) {
    v.visit(this);
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 " +
    "\ufffd Copyright Example Vendor Inc. 2014. All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
  }
}
