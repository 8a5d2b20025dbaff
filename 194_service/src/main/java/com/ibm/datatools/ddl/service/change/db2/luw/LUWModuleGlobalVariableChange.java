package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Module global variable change; a change to the published flag forces a drop/create.
 */
public class LUWModuleGlobalVariableChange extends LUWGlobalVariableChange{

  private final LUWModuleGlobalVariable beforeVariable;
  private final LUWModuleGlobalVariable afterVariable;

  public LUWModuleGlobalVariableChange(Change parentChange, SQLObject beforeObject, SQLObject afterObject) {
    super(parentChange, beforeObject, afterObject);
    
    this.beforeVariable = (LUWModuleGlobalVariable)beforeObject;
    this.afterVariable = (LUWModuleGlobalVariable)afterObject;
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
    // XOR is true only when the published flag differs between the two models.
    return beforeVariable.isPublished() ^ afterVariable.isPublished();
  }

  public static String copyright() {
      return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  
  } 
}
