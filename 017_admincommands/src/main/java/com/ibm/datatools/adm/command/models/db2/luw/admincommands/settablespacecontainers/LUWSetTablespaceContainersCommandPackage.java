package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWSetTablespaceContainersCommandPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "settablespacecontainers";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "LUWSetTablespaceContainers";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWSetTablespaceContainersCommandPackage eINSTANCE = LUWSetTablespaceContainersCommandPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandImpl <em>LUW Set Tablespace Container Command</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandPackageImpl#getLUWSetTablespaceContainersCommand()
	 * @generated
	 */
	int LUW_SET_TABLESPACE_CONTAINERS_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW_SET_TABLESPACE_CONTAINERS_COMMAND__ANNOTATIONS = 0;

    /**
	 * The feature id for the '<em><b>Command Objects</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW_SET_TABLESPACE_CONTAINERS_COMMAND__COMMAND_OBJECTS = 1;

    /**
	 * The feature id for the '<em><b>Partitions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW_SET_TABLESPACE_CONTAINERS_COMMAND__PARTITIONS = 3;

    /**
	 * The feature id for the '<em><b>Table Space</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE = 4;

    /**
	 * The feature id for the '<em><b>Table Space ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE_ID = 5;

    /**
	 * The feature id for the '<em><b>Roll Forward Container Operations</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int LUW_SET_TABLESPACE_CONTAINERS_COMMAND__ROLL_FORWARD_CONTAINER_OPERATIONS = 6;

    /**
	 * The feature id for the '<em><b>Containers</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int LUW_SET_TABLESPACE_CONTAINERS_COMMAND__CONTAINERS = 7;

    /**
	 * The number of structural features of the '<em>LUW Set Tablespace Container Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int LUW_SET_TABLESPACE_CONTAINERS_COMMAND_FEATURE_COUNT = 8;

    /**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum <em>LUW Roll Forward Container Operations Enum</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandPackageImpl#getLUWRollForwardContainerOperationsEnum()
	 * @generated
	 */
	int LUW_ROLL_FORWARD_CONTAINER_OPERATIONS_ENUM = 1;


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand <em>LUW Set Tablespace Container Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW Set Tablespace Container Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand
	 * @generated
	 */
	EClass getLUWSetTablespaceContainersCommand();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getTableSpace <em>Table Space</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Table Space</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getTableSpace()
	 * @see #getLUWSetTablespaceContainersCommand()
	 * @generated
	 */
	EReference getLUWSetTablespaceContainersCommand_TableSpace();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getTableSpaceID <em>Table Space ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Table Space ID</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getTableSpaceID()
	 * @see #getLUWSetTablespaceContainersCommand()
	 * @generated
	 */
	EAttribute getLUWSetTablespaceContainersCommand_TableSpaceID();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getRollForwardContainerOperations <em>Roll Forward Container Operations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Roll Forward Container Operations</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getRollForwardContainerOperations()
	 * @see #getLUWSetTablespaceContainersCommand()
	 * @generated
	 */
	EAttribute getLUWSetTablespaceContainersCommand_RollForwardContainerOperations();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getContainers <em>Containers</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Containers</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getContainers()
	 * @see #getLUWSetTablespaceContainersCommand()
	 * @generated
	 */
	EReference getLUWSetTablespaceContainersCommand_Containers();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum <em>LUW Roll Forward Container Operations Enum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>LUW Roll Forward Container Operations Enum</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum
	 * @generated
	 */
	EEnum getLUWRollForwardContainerOperationsEnum();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LUWSetTablespaceContainersCommandFactory getLUWSetTablespaceContainersCommandFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public interface Literals {
        /**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandImpl <em>LUW Set Tablespace Container Command</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandPackageImpl#getLUWSetTablespaceContainersCommand()
		 * @generated
		 */
		EClass LUW_SET_TABLESPACE_CONTAINERS_COMMAND = eINSTANCE.getLUWSetTablespaceContainersCommand();

		/**
		 * The meta object literal for the '<em><b>Table Space</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE = eINSTANCE.getLUWSetTablespaceContainersCommand_TableSpace();

		/**
		 * The meta object literal for the '<em><b>Table Space ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE_ID = eINSTANCE.getLUWSetTablespaceContainersCommand_TableSpaceID();

		/**
		 * The meta object literal for the '<em><b>Roll Forward Container Operations</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_SET_TABLESPACE_CONTAINERS_COMMAND__ROLL_FORWARD_CONTAINER_OPERATIONS = eINSTANCE.getLUWSetTablespaceContainersCommand_RollForwardContainerOperations();

		/**
		 * The meta object literal for the '<em><b>Containers</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LUW_SET_TABLESPACE_CONTAINERS_COMMAND__CONTAINERS = eINSTANCE.getLUWSetTablespaceContainersCommand_Containers();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum <em>LUW Roll Forward Container Operations Enum</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandPackageImpl#getLUWRollForwardContainerOperationsEnum()
		 * @generated
		 */
		EEnum LUW_ROLL_FORWARD_CONTAINER_OPERATIONS_ENUM = eINSTANCE.getLUWRollForwardContainerOperationsEnum();

	}

}
