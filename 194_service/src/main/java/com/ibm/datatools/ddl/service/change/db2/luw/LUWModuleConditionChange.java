package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.db.models.db2.luw.LUWModuleCondition;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * 
 * LUWModuleConditionChange is the change class to support changes of module conditions.
 *  
 */
public class LUWModuleConditionChange extends LUWChange {
  private final LUWModuleCondition beforeCondition;
  private final LUWModuleCondition afterCondition;
  
  public LUWModuleConditionChange(Change parentChange, SQLObject beforeObject, SQLObject afterObject) {
    super(parentChange, beforeObject, afterObject);
    this.beforeCondition = (LUWModuleCondition)beforeObject;
    this.afterCondition = (LUWModuleCondition)afterObject;
  }

  /**
   * Fully determines if a condition alter requires a drop/create, based
   * on the present change data.  If this method returns true,
   * then isDropCreate() will return true on this object, and none of
   * the other . methods will return true.
   * 
   * Conditions can only be changed via DROP/CREATE
   */
  @Override
  protected boolean mustDropCreate(){
    // Conditions have no ALTER path: a rename, SQLSTATE change or publish change is the only
    // trigger, and any of them forces a drop/create.
    if (isRename() || isSQLStateChanged() || isPublishedChanged()) return true;
    return false;
  }
  
  /**
   * Returns true if IsPublished changes.
   */
  private boolean isPublishedChanged() {
    // XOR: a change in either direction of the published flag triggers a drop/create.
    return beforeCondition.isPublished() ^ afterCondition.isPublished();
  }


  /**
   * Returns true if SQLState changes.
   */
  private boolean isSQLStateChanged() {
    // A SQLSTATE that is null on only one side counts as changed.
    return beforeCondition.getSqlstate() == null ? afterCondition.getSqlstate() != null
        : !beforeCondition.getSqlstate().equals(afterCondition.getSqlstate());
  }

  @Override
  public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
    // Returns null rather than an empty list, so callers must handle null.
    return null;
  }

  public static String copyright() {
      return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  
  } 
}
