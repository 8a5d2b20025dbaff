package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.db.models.db2.luw.LUWModuleArrayDataType;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Module array type change; it generates no commands itself and only adds a drop/create trigger.
 */
public class LUWModuleArrayDataTypeChange extends LUWArrayUserDefinedTypeChange{

  private final LUWModuleArrayDataType beforeArrayDataType;
  private final LUWModuleArrayDataType afterArrayDataType;

  public LUWModuleArrayDataTypeChange(Change parentChange, SQLObject beforeObject, SQLObject afterObject) {
    super(parentChange, beforeObject, afterObject);
    this.beforeArrayDataType = (LUWModuleArrayDataType)beforeObject;
    this.afterArrayDataType = (LUWModuleArrayDataType)afterObject;
  }

  /**
   * No commands are generated for this change.
   */
  @Override
  public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
    // Returns null rather than an empty list, so callers must handle null.
    return null;
  }

  /**
   * Fully determines if this change requires a drop/create, based
   * on the present change data.  If this method returns true,
   * then isDropCreate() will return true on this object, and none of
   * the other . methods will return true.
   */
   @Override
   protected boolean mustDropCreate() {
     if (super.mustDropCreate() || isPublishedChanged()) {
       return true;
     }
     return false;
   }

  /**
   * Returns true if IsPublished changes.
   */
  private boolean isPublishedChanged() {
    // XOR is true when exactly one side is published; for example, true before and false after
    // gives true.
    return beforeArrayDataType.isPublished() ^ afterArrayDataType.isPublished();
  }

  public static String copyright() {
      return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  
  } 
}
