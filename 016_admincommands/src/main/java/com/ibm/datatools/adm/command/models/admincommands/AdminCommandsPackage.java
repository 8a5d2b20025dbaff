/*
 * Defines the metamodel of the admincommands package: its name, namespace URI and prefix, a
 * numeric id for each classifier and for each feature within a class, and getters for the matching
 * Ecore objects. The ints are what the implementation classes switch on, for example
 * AdminCommandImpl's eGet and the factory's create, where they often appear as bare literals, so
 * an id here and the literal in those switches must stay equal. Literals repeats the getters as
 * constants, filled from the singleton when that nested interface is first used.
 */
package com.ibm.datatools.adm.command.models.admincommands;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

@SuppressWarnings("deprecation")
public interface AdminCommandsPackage extends EPackage
{
	String eNAME = "admincommands";
	/**
	 * Identifies the package; the factory's init looks up its registered factory by this same
	 * string, so the two must match.
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/admincommands";
	String eNS_PREFIX = "AdminCommands";
	
	/**
	 * Shared package instance, created when this interface is initialized; the factory's static
	 * getPackage and every Literals constant read it.
	 */
	AdminCommandsPackage eINSTANCE = AdminCommandsPackageImpl.init();

	/**
	 * Classifier ids 0 to 4 number the four classes and the runner enum in order; inside each
	 * class, feature ids start at 0 and the _FEATURE_COUNT constant is one past the last, for
	 * example 0 to 2 and a count of 3 here.
	 */
	static final int ADMIN_COMMAND_ANNOTATION = 0;
	static final int ADMIN_COMMAND_ANNOTATION__KEY = 0;
	static final int ADMIN_COMMAND_ANNOTATION__VALUE = 1;
	/**
	 * Also the inverse feature id AdminCommandImpl passes when it builds its annotations list,
	 * which is how an annotation's admin command stays in step with that list.
	 */
	static final int ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND = 2;
	static final int ADMIN_COMMAND_ANNOTATION_FEATURE_COUNT = 3;

	static final int ADMIN_COMMAND = 1;
	static final int ADMIN_COMMAND__ANNOTATIONS = 0;
	static final int ADMIN_COMMAND__COMMAND_OBJECTS = 1;
	/**
	 * The feature id for the '<em><b>Execution Runner</b></em>' attribute.
	 */
	static final int ADMIN_COMMAND__EXECUTION_RUNNER = 2;
	/**
	 * Adding a feature to the admin command means raising this count and adding a case for the new
	 * id to each reflective switch in AdminCommandImpl.
	 */
	static final int ADMIN_COMMAND_FEATURE_COUNT = 3;


	static final int COMMAND_OBJECT = 2;
	static final int COMMAND_OBJECT__SQL_OBJECT = 0;
	/**
	 * Inverse of ADMIN_COMMAND__COMMAND_OBJECTS; both are 1, and AdminCommandImpl passes 1, 1 when
	 * it creates that list.
	 */
	static final int COMMAND_OBJECT__ADMIN_COMMAND = 1;
	static final int COMMAND_OBJECT_FEATURE_COUNT = 2;

	/**
	 * The factory's create builds this class through classifier id 3.
	 */
	static final int ADMIN_COMMAND_ATTRIBUTES = 3;
	static final int ADMIN_COMMAND_ATTRIBUTES__NAME = 0;
	static final int ADMIN_COMMAND_ATTRIBUTES__TITLE = 1;
	static final int ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION = 2;
	static final int ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;
	static final int ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = 4;
	static final int ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT = 5;
	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner <em>Execution Runner</em>}' enum.
	 */
	static final int ADMIN_COMMAND_EXECUTION_RUNNER = 4;

	EClass getAdminCommandAnnotation();

	EAttribute getAdminCommandAnnotation_Key();

	EReference getAdminCommandAnnotation_Value();

	EReference getAdminCommandAnnotation_AdminCommand();

	EClass getAdminCommand();

	EReference getAdminCommand_Annotations();

	EReference getAdminCommand_CommandObjects();
	EAttribute getAdminCommand_ExecutionRunner();

	EClass getCommandObject();

	EReference getCommandObject_SqlObject();

	EReference getCommandObject_AdminCommand();

	EClass getAdminCommandAttributes();

	EAttribute getAdminCommandAttributes_Name();

	EAttribute getAdminCommandAttributes_Title();

	EAttribute getAdminCommandAttributes_ReferencedObject();

	EAttribute getAdminCommandAttributes_DBAWatchCommandEntry();

	EAttribute getAdminCommandAttributes_Description();

	EEnum getAdminCommandExecutionRunner();
	AdminCommandsFactory getAdminCommandsFactory();

	/**
	 * Each constant is read from eINSTANCE when Literals is first initialized, so it holds the
	 * object the matching getter above returned at that time.
	 */
	public static interface Literals
	{
		EClass ADMIN_COMMAND_ANNOTATION = eINSTANCE.getAdminCommandAnnotation();
		EAttribute ADMIN_COMMAND_ANNOTATION__KEY = eINSTANCE
				.getAdminCommandAnnotation_Key();
		EReference ADMIN_COMMAND_ANNOTATION__VALUE = eINSTANCE
				.getAdminCommandAnnotation_Value();
		EReference ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND = eINSTANCE
				.getAdminCommandAnnotation_AdminCommand();
		EClass ADMIN_COMMAND = eINSTANCE.getAdminCommand();
		EReference ADMIN_COMMAND__ANNOTATIONS = eINSTANCE
				.getAdminCommand_Annotations();
		EReference ADMIN_COMMAND__COMMAND_OBJECTS = eINSTANCE
				.getAdminCommand_CommandObjects();
		EAttribute ADMIN_COMMAND__EXECUTION_RUNNER = eINSTANCE
				.getAdminCommand_ExecutionRunner();
		EEnum ADMIN_COMMAND_EXECUTION_RUNNER = eINSTANCE
				.getAdminCommandExecutionRunner();
		EClass COMMAND_OBJECT = eINSTANCE.getCommandObject();
		EReference COMMAND_OBJECT__SQL_OBJECT = eINSTANCE
				.getCommandObject_SqlObject();
		EReference COMMAND_OBJECT__ADMIN_COMMAND = eINSTANCE
				.getCommandObject_AdminCommand();
		EClass ADMIN_COMMAND_ATTRIBUTES = eINSTANCE
				.getAdminCommandAttributes();
		EAttribute ADMIN_COMMAND_ATTRIBUTES__NAME = eINSTANCE
				.getAdminCommandAttributes_Name();
		EAttribute ADMIN_COMMAND_ATTRIBUTES__TITLE = eINSTANCE
				.getAdminCommandAttributes_Title();
		EAttribute ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = eINSTANCE
				.getAdminCommandAttributes_ReferencedObject();
		EAttribute ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = eINSTANCE
				.getAdminCommandAttributes_DBAWatchCommandEntry();
		EAttribute ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION = eINSTANCE
				.getAdminCommandAttributes_Description();
	}
}
