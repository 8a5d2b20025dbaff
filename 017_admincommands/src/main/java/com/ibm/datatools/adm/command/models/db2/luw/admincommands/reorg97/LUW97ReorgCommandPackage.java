package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl.LUW97ReorgCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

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
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandFactory
 * @generated
 */
public interface LUW97ReorgCommandPackage extends EPackage
{
    /**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    String eNAME = "reorg97";

    /**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97";

    /**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    String eNS_PREFIX = "LUW97Reorg";

    /**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    LUW97ReorgCommandPackage eINSTANCE = LUW97ReorgCommandPackageImpl.init();

    /**
	 * The meta object id for the '<em>LUW97 Reorg Index Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl.LUW97ReorgCommandPackageImpl#getLUW97ReorgIndexCommand()
	 * @generated
	 */
    int LUW97_REORG_INDEX_COMMAND = 0;

    /**
	 * The feature id for the '<em><b>Annotations</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_INDEX_COMMAND__ANNOTATIONS = 0;

    /**
	 * The feature id for the '<em><b>Command Objects</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_INDEX_COMMAND__COMMAND_OBJECTS = 1;

    /**
	 * The feature id for the '<em><b>Execution Runner</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_INDEX_COMMAND__EXECUTION_RUNNER = 2;

    /**
	 * The feature id for the '<em><b>Partitions</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_INDEX_COMMAND__PARTITIONS = 3;

    /**
	 * The feature id for the '<em><b>Access Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_INDEX_COMMAND__ACCESS_TYPE = 4;

    /**
	 * The feature id for the '<em><b>Action Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_INDEX_COMMAND__ACTION_TYPE = 5;

    /**
	 * The number of structural features of the '<em>LUW97 Reorg Index Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_INDEX_COMMAND_FEATURE_COUNT = 6;

    /**
	 * The meta object id for the '<em>LUW97 Reorg Table Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl.LUW97ReorgCommandPackageImpl#getLUW97ReorgTableCommand()
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND = 1;

    /**
	 * The feature id for the '<em><b>Annotations</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__ANNOTATIONS = 0;

    /**
	 * The feature id for the '<em><b>Command Objects</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__COMMAND_OBJECTS = 1;

    /**
	 * The feature id for the '<em><b>Execution Runner</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__EXECUTION_RUNNER = 2;

    /**
	 * The feature id for the '<em><b>Partitions</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__PARTITIONS = 3;

    /**
	 * The feature id for the '<em><b>Index</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__INDEX = 4;

    /**
	 * The feature id for the '<em><b>Method Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__METHOD_TYPE = 5;

    /**
	 * The feature id for the '<em><b>Access Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__ACCESS_TYPE = 6;

    /**
	 * The feature id for the '<em><b>Action Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__ACTION_TYPE = 7;

    /**
	 * The feature id for the '<em><b>Use Table Space</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__USE_TABLE_SPACE = 8;

    /**
	 * The feature id for the '<em><b>Index Scan</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__INDEX_SCAN = 9;

    /**
	 * The feature id for the '<em><b>Long Lob Data</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__LONG_LOB_DATA = 10;

    /**
	 * The feature id for the '<em><b>Use Long Table Space</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__USE_LONG_TABLE_SPACE = 11;

    /**
	 * The feature id for the '<em><b>Dictionary Action Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__DICTIONARY_ACTION_TYPE = 12;

    /**
	 * The feature id for the '<em><b>Truncate</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__TRUNCATE = 13;

    /**
	 * The feature id for the '<em><b>Reclaim Extents Only</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND__RECLAIM_EXTENTS_ONLY = 14;

    /**
	 * The number of structural features of the '<em>LUW97 Reorg Table Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    int LUW97_REORG_TABLE_COMMAND_FEATURE_COUNT = 15;

    /**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType <em>LUW97 Reorg Index Action Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl.LUW97ReorgCommandPackageImpl#getLUW97ReorgIndexActionType()
	 * @generated
	 */
    int LUW97_REORG_INDEX_ACTION_TYPE = 2;

    /**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand <em>LUW97 Reorg Index Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW97 Reorg Index Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand
	 * @generated
	 */
    EClass getLUW97ReorgIndexCommand();

    /**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand#getActionType <em>Action Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Action Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand#getActionType()
	 * @see #getLUW97ReorgIndexCommand()
	 * @generated
	 */
    EAttribute getLUW97ReorgIndexCommand_ActionType();

    /**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand <em>LUW97 Reorg Table Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW97 Reorg Table Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand
	 * @generated
	 */
    EClass getLUW97ReorgTableCommand();

    /**
	 * Returns the meta object for the attribute '<em>Reclaim Extents Only</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Reclaim Extents Only</em>'.
	 * @see #getLUW97ReorgTableCommand()
	 * @generated
	 */
    EAttribute getLUW97ReorgTableCommand_ReclaimExtentsOnly();

    /**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType <em>LUW97 Reorg Index Action Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>LUW97 Reorg Index Action Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType
	 * @generated
	 */
    EEnum getLUW97ReorgIndexActionType();

    /**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
    LUW97ReorgCommandFactory getLUW97ReorgCommandFactory();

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
    interface Literals
    {
        /**
		 * The meta object literal for the '<em>LUW97 Reorg Index Command</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl.LUW97ReorgCommandPackageImpl#getLUW97ReorgIndexCommand()
		 * @generated
		 */
        EClass LUW97_REORG_INDEX_COMMAND = eINSTANCE.getLUW97ReorgIndexCommand();

        /**
		 * The meta object literal for the '<em><b>Action Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute LUW97_REORG_INDEX_COMMAND__ACTION_TYPE = eINSTANCE.getLUW97ReorgIndexCommand_ActionType();

        /**
		 * The meta object literal for the '<em>LUW97 Reorg Table Command</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl.LUW97ReorgCommandPackageImpl#getLUW97ReorgTableCommand()
		 * @generated
		 */
        EClass LUW97_REORG_TABLE_COMMAND = eINSTANCE.getLUW97ReorgTableCommand();

        /**
		 * The meta object literal for the '<em><b>Reclaim Extents Only</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
        EAttribute LUW97_REORG_TABLE_COMMAND__RECLAIM_EXTENTS_ONLY = eINSTANCE.getLUW97ReorgTableCommand_ReclaimExtentsOnly();

        /**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType <em>LUW97 Reorg Index Action Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl.LUW97ReorgCommandPackageImpl#getLUW97ReorgIndexActionType()
		 * @generated
		 */
        EEnum LUW97_REORG_INDEX_ACTION_TYPE = eINSTANCE.getLUW97ReorgIndexActionType();

    }

} //LUW97ReorgCommandPackage
