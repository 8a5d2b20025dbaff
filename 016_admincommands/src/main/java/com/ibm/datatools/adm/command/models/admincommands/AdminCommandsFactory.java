/*
 * Declares the factory for annotations, command objects and attribute objects. Its eINSTANCE comes
 * from AdminCommandsFactoryImpl.init, which reuses a registered factory or builds a new one.
 */
package com.ibm.datatools.adm.command.models.admincommands;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

@SuppressWarnings("deprecation")
public interface AdminCommandsFactory extends EFactory
{
	AdminCommandsFactory eINSTANCE = AdminCommandsFactoryImpl.init();

	AdminCommandAnnotation createAdminCommandAnnotation();

	CommandObject createCommandObject();

	AdminCommandAttributes createAdminCommandAttributes();

	AdminCommandsPackage getAdminCommandsPackage();
}
