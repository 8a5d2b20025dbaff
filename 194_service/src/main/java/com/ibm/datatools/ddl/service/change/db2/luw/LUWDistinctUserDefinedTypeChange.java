/*
 * Works out how a distinct user-defined type moves from the before model to the after model, and
 * builds the matching drop, create and comment commands. mustDropCreate marks the type for
 * replacement when it was renamed or when its underlying predefined representation differs.
 * getChangeCommands then asks the inherited needsDropStatement, needsCreateStatement and
 * needsCommentStatement queries and adds commands in that fixed order.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateDistinctUserDefinedTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropUserDefinedTypeCommand;
import com.ibm.datatools.ddl.service.util.Services;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWDistinctUserDefinedTypeChange extends LUWChange
{

   private final DistinctUserDefinedType beforeType;

   private final DistinctUserDefinedType afterType;

   public LUWDistinctUserDefinedTypeChange(SQLObject beforeObject, SQLObject afterObject)
   {
      super(beforeObject, afterObject);
      this.beforeType = (DistinctUserDefinedType)getBeforeObject();
      this.afterType = (DistinctUserDefinedType)getAfterObject();
   }

   public LUWDistinctUserDefinedTypeChange(Change parentChange, SQLObject beforeObject, SQLObject afterObject)
   {
      super(parentChange, beforeObject, afterObject);
      this.beforeType = (DistinctUserDefinedType)getBeforeObject();
      this.afterType = (DistinctUserDefinedType)getAfterObject();
   }

   /**
    * This override does not call super.mustDropCreate. A rename alone returns true. Otherwise the
    * source types are compared with Services.areDataTypesEqual rather than ==, so a distinct type
    * moved from INTEGER to BIGINT returns true. Both beforeType and afterType are dereferenced, so
    * neither may be null here.
    */
   protected boolean mustDropCreate()
   {
      if (isRename()) return true;

      DataType beforePredefinedType = beforeType.getPredefinedRepresentation();
      DataType afterPredefinedType = afterType.getPredefinedRepresentation();
      if (!Services.areDataTypesEqual(beforePredefinedType, afterPredefinedType)) return true;

      return false;
   }

   /**
    * The drop of the old type is listed before the create, so a replacement under the same name
    * follows its removal. The comment comes last because it is built from afterType, the type that
    * the create command defines.
    */
   public List<ChangeCommand> getChangeCommands (ChangeMap changeMap)
   {
      List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
      
      if (needsDropStatement()) {
         LuwDropUserDefinedTypeCommand drop = new LuwDropUserDefinedTypeCommand(this);
         commands.add(drop);
      }
      
      if (needsCreateStatement()) {
         LuwCreateDistinctUserDefinedTypeCommand create = new LuwCreateDistinctUserDefinedTypeCommand(afterType);
         commands.add(create);
      }
      
      if (needsCommentStatement()) {
         LuwCommentCommand comment = new LuwCommentCommand(afterType);
         commands.add(comment);
      }
      
      return commands;
      
   }

   public static String copyright() {
      return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
   }
}
