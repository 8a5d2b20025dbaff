/*
 * Builds the concrete model objects for the admincommands package and converts the
 * execution-runner enum to and from text. The shared instance comes from init, which prefers a
 * factory already registered for the namespace URI and otherwise makes its own. create and the
 * string conversions switch on classifier ids from AdminCommandsPackage, and ids without a case
 * fail with IllegalArgumentException.
 */
package com.ibm.datatools.adm.command.models.admincommands.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class AdminCommandsFactoryImpl extends EFactoryImpl
implements AdminCommandsFactory
{
	public static AdminCommandsFactory init()
	{
		try
		{
			// The URI matches AdminCommandsPackage.eNS_URI; a factory registered there is returned
			// so callers share that instance.
			AdminCommandsFactory theAdminCommandsFactory = (AdminCommandsFactory)EPackage.Registry.INSTANCE
					.getEFactory("http:///com/ibm/datatools/adm/command/models/admincommands");
			if (theAdminCommandsFactory != null) {
				return theAdminCommandsFactory;
			}
		}
		catch (Exception exception) {
			// A failing lookup is logged and treated like no registration, falling through to a
			// new factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new AdminCommandsFactoryImpl();
	}

	public EObject create(EClass eClass)
 {
   // Classifier ids 0, 2 and 3 are the concrete classes; 1, the admin command, has no case because
   // its implementation is abstract, so asking for it throws like any unknown id.
   switch (eClass.getClassifierID()) {
   case 0:
     return createAdminCommandAnnotation();
   case 2:
     return createCommandObject();
   case 3:
     return createAdminCommandAttributes();
   }
   throw new IllegalArgumentException(
     "The class '" + eClass.getName() + "' is not a valid classifier");
 }

 /**
  * Reads the execution runner from its literal text, as XMI holds it.
  */
 public Object createFromString(EDataType eDataType, String initialValue)
 {
   switch (eDataType.getClassifierID()) {
   case AdminCommandsPackage.ADMIN_COMMAND_EXECUTION_RUNNER:
     // get returns null for text that names no literal, which becomes an IllegalArgumentException
     // naming the bad value.
     AdminCommandExecutionRunner result = AdminCommandExecutionRunner.get(initialValue);
     if (result == null)
       throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
     return result;
   }
   throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
 }

 public String convertToString(EDataType eDataType, Object instanceValue)
 {
   switch (eDataType.getClassifierID()) {
   case AdminCommandsPackage.ADMIN_COMMAND_EXECUTION_RUNNER:
     // A null runner converts to null text; any other value uses its toString.
     return instanceValue == null ? null : instanceValue.toString();
   }
   throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
 }

 public AdminCommandAnnotation createAdminCommandAnnotation()
 {
   AdminCommandAnnotationImpl adminCommandAnnotation = new AdminCommandAnnotationImpl();
   return adminCommandAnnotation;
 }

 public CommandObject createCommandObject()
 {
   CommandObjectImpl commandObject = new CommandObjectImpl();
   return commandObject;
 }

 public AdminCommandAttributes createAdminCommandAttributes()
 {
   AdminCommandAttributesImpl adminCommandAttributes = new AdminCommandAttributesImpl();
   return adminCommandAttributes;
 }

 public AdminCommandsPackage getAdminCommandsPackage()
 {
   return (AdminCommandsPackage)getEPackage();
 }

 /** @deprecated */
 @Deprecated
 public static AdminCommandsPackage getPackage()
 {
   return AdminCommandsPackage.eINSTANCE;
 }
}
