/*
 * Stands for a change to a database object in the LUW change tree, and it adds no DDL of its own.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWDatabaseChange extends LUWChange
{
   public LUWDatabaseChange(SQLObject beforeObject, SQLObject afterObject)
   {
      super(beforeObject, afterObject);
   }

   /**
    * Returns a new empty ArrayList on each call, so a database-level change adds no commands to
    * the script. Each caller gets its own mutable list.
    */
   public List<ChangeCommand> getChangeCommands (ChangeMap changeMap) {
	   List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
	   return commands;
   }
   
   public static String copyright() {
	      return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	   }
}
