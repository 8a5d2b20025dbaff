/*
 * Supplies the Oracle-specific add command when an array data type is requested, and otherwise
 * uses the default provider's command.
 */
package com.ibm.datatools.oracle.extensions.command;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.DefaultFactoryProvider;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;

public class OracleCommandFactoryProvider extends DefaultFactoryProvider{
	public IDataToolsCommand getCommand(EClass metaclass, String label, List initialization) {
	    if (metaclass == SQLDataTypesPackage.eINSTANCE.getArrayDataType()) {
	        // Parameter 0 of the initialization list must be the target Schema; any other type
	        // makes the cast fail.
	        return OracleCommandFactory.INSTATNCE.createAddArrayDataType(label, (Schema) getParameter(initialization, 0));
	    }
	   return super.getCommand(metaclass, label, initialization);
	}
}
