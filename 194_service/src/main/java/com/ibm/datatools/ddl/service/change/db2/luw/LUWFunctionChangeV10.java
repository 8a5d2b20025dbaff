/*
 * Specializes the LUW function change for version 10 by supplying a version-specific create
 * command. Change detection and command assembly are inherited unchanged from LUWFunctionChange.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateFunctionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateFunctionCommandV10;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWFunctionChangeV10 extends LUWFunctionChange {
	
	public LUWFunctionChangeV10(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
	}

	public LUWFunctionChangeV10(Change parentChange, SQLObject beforeObject, SQLObject afterObject) {
		super(parentChange, beforeObject, afterObject);
	}

	/**
	 * Factory hook. Wherever the inherited logic asks for the create statement, it gets a
	 * LuwCreateFunctionCommandV10 bound to this change instead of the base command.
	 */
	@Override
	protected LuwCreateFunctionCommand getCreateCommand(){
		return new LuwCreateFunctionCommandV10(this);
	}
	
   public static String copyright() {
      return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
   }
}
