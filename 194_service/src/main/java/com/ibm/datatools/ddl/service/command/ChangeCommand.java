package com.ibm.datatools.ddl.service.command;

import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyed;

import java.util.Collection;

/**
 * A command that changes a database and its related objects from one state to another.
 *
 */
public interface ChangeCommand extends PKeyed 
{
  /**
   * Constant fields declared in an interface are implicitly public, static and final, so every
   * implementing class inherits this string.
   */
  public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example Corp. 5724-L29 \ufffd Copyright Example Corp. 2005, 2011. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
  /**
   * Returns the pkey of the SQL statement for this change command.
   * 
   * @return the pkey, may be null
   */
  public PKey pkey();
  
  /**
   * Returns the pkeys of the SQL statements that contribute to this ChangeCommand.
   *  
   * @return list of pkeys of SQL statements
   */
  public Collection<PKey> pkeys();
  
  /**
   * Implement this method as follows (except for composite change commands...):
   * <code>
   * visitor.visit(this);
   * </code>
   * Note that a composite change command implementation iterates through its
   * change commands and calls accept():
   * <code>
   * for(ChangeCommand cc : compositeChangeCommands) {
   *   cc.accept(visitor);
   * }
   * </code>
   * 
   * @param visitor
   */
  public void accept(ChangeCommandVisitor visitor);
}
