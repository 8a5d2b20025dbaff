/*
 * Decides whether a global variable must be dropped and recreated, and produces the drop and
 * create commands. The variable is judged on rename, data type, default value and its constant
 * flag. The two overloads that take a causeChange let a LUWSchemaChange carry over: a schema that
 * is only dropped drops the variable, and a schema that is dropped and recreated forces the same
 * here.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateGlobalVariableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropGlobalVariableCommand;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWGlobalVariableChange extends LUWChange
{
  protected final LUWGlobalVariable beforeVariable;
  protected final LUWGlobalVariable afterVariable;
  
  public LUWGlobalVariableChange(SQLObject beforeObject, SQLObject afterObject)
  {
    super(beforeObject, afterObject);
    this.beforeVariable = (LUWGlobalVariable)beforeObject;
    this.afterVariable = (LUWGlobalVariable)afterObject;
  }
  public LUWGlobalVariableChange(Change parentChange, SQLObject beforeObject, SQLObject afterObject)
  {
    super(parentChange, beforeObject, afterObject);
    this.beforeVariable = (LUWGlobalVariable)beforeObject;
    this.afterVariable = (LUWGlobalVariable)afterObject;
  }
  
  /**
   * Any single difference triggers drop/create, because this class emits no ALTER commands. The
   * checks short-circuit in the order written, so a rename skips the type and default comparisons.
   */
  protected boolean mustDropCreate () {
  
    if (isRename() || isDataTypeChanged() || isDefaultValueChanged() || isIsConstantChanged() )
      return true;
  
    return false;
  }
  
  /**
   * XOR is true exactly when one side is constant and the other is not. For example, true^false
   * gives true, while true^true gives false.
   */
  protected boolean isIsConstantChanged() {
    return beforeVariable.isIsConstant() ^ afterVariable.isIsConstant();
  }

  /**
   * A true result from the inherited areStringsEqual_nullEqualsEmpty comparison means the default
   * is unchanged, so it is negated here.
   */
  protected boolean isDefaultValueChanged() {
    return !areStringsEqual_nullEqualsEmpty(
          beforeVariable.getDefaultValue(), 
          afterVariable.getDefaultValue()
    );
  }

  protected boolean isDataTypeChanged(){
    return !Services.areDataTypesEqual(beforeVariable.getDataType(), afterVariable.getDataType());
  }
  
  /**
   * Only a LUWSchemaChange that drops without recreating makes the variable drop-only. A cause
   * change of any other class returns false.
   */
  protected boolean mustDrop (Change causeChange) {
    if (causeChange instanceof LUWSchemaChange
            && causeChange.isDropAndNotCreate())
      return true;
    
    return false;
  }

  /**
   * When the schema change itself is a drop/create, the variable must be dropped and recreated
   * with it.
   */
  protected boolean mustDropCreate (Change causeChange) {
    if( causeChange instanceof LUWSchemaChange
            && causeChange.isDropCreate())
        return true;
    
    return false;
  }

  /**
   * The drop is added before the create, so recreating under the same name follows the removal of
   * the old variable.
   */
  public List<ChangeCommand> getChangeCommands (ChangeMap changeMap) {
    List<ChangeCommand> commands = new ArrayList<ChangeCommand>();

    if (needsDropStatement())
      commands.add(new LuwDropGlobalVariableCommand(this));
    if (needsCreateStatement())
      commands.add(new LuwCreateGlobalVariableCommand(this));
    
    return commands;
  }
  
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}

}
