/*
 * Supplies model commands, building the add-tablespace command itself when asked for an Oracle
 * tablespace and leaving every other metaclass to the inherited provider.
 */
package com.ibm.datatools.oracle.storage.ui.command;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.DefaultFactoryProvider;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;

public class OracleCommandFactoryProvider extends DefaultFactoryProvider{
	
	public OracleCommandFactoryProvider() {
		super();
	}
	
	/**
	 * The metaclass is compared by identity with the package's tablespace EClass; the first
	 * initialization entry must then be the target OracleDatabase, or the cast fails.
	 */
	public IDataToolsCommand getCommand(EClass metaclass, String label, List initialization) {
		// handle Oracle commands here
		if (metaclass == OracleModelPackage.eINSTANCE.getOracleTablespace()) {
			return OracleStorageCommandFactory.INSTANCE.createAddTableSpaceCommand(label, (OracleDatabase)getParameter(initialization, 0));
		}
		
		// for everything else, use the base provider
		return super.getCommand(metaclass, label, initialization);
	}

}
