package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.util.LuwRoutineUtility;
import com.ibm.db.models.db2.luw.LUWModuleFunction;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Change to LUWModuleFunction alter
 */
public class LUWModuleFunctionChange extends LUWFunctionChange {

  private final LUWModuleFunction beforeFunction;
  private final LUWModuleFunction afterFunction;

  public LUWModuleFunctionChange(Change parentChange, SQLObject beforeObject, SQLObject afterObject) {
    super(parentChange, beforeObject, afterObject);
    this.beforeFunction = (LUWModuleFunction)beforeObject;
    this.afterFunction = (LUWModuleFunction)afterObject;
  }

  /**
   * Performs initial analysis on the two models.
   * 
   * @param parent A parent change that brought this object into comparison.
   */
  @Override
  protected void analyzeState(Change parent) {
      // Both sources are preprocessed before the parent analysis so that before and after are
      // compared in the same form.
      LuwRoutineUtility.preProcessSource(beforeFunction);
      LuwRoutineUtility.preProcessSource(afterFunction);
      super.analyzeState(parent);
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
    // XOR is true when exactly one of the two functions is published.
    return beforeFunction.isPublished() ^ afterFunction.isPublished();
  }

  public static String copyright() {
      return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  
  } 
}
