package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceCommandPackageImpl;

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
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW95ConfigureAutomaticMaintenanceCommandPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "configureAutomaticMaintenance95";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "LUW95ConfigureAutomaticMaintenance";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUW95ConfigureAutomaticMaintenanceCommandPackage eINSTANCE = LUW95ConfigureAutomaticMaintenanceCommandPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceCommandImpl <em>Command</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceCommandPackageImpl#getLUW95ConfigureAutomaticMaintenanceCommand()
	 * @generated
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__PARTITIONS = 3;

	/**
	 * The feature id for the '<em><b>Partition Parameters Map</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__PARTITION_PARAMETERS_MAP = 4;

	/**
	 * The feature id for the '<em><b>Online Maintenance Policy</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__ONLINE_MAINTENANCE_POLICY = 5;

	/**
	 * The feature id for the '<em><b>Offline Maintenance Policy</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__OFFLINE_MAINTENANCE_POLICY = 6;

	/**
	 * The feature id for the '<em><b>Backup Policy</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__BACKUP_POLICY = 7;

	/**
	 * The feature id for the '<em><b>Reorg Policy</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__REORG_POLICY = 8;

	/**
	 * The feature id for the '<em><b>Runstats Policy</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__RUNSTATS_POLICY = 9;

	/**
	 * The number of structural features of the '<em>Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_FEATURE_COUNT = 10;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceParametersImpl <em>Parameters</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceParametersImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceCommandPackageImpl#getLUW95ConfigureAutomaticMaintenanceParameters()
	 * @generated
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS = 1;

	/**
	 * The feature id for the '<em><b>Automatic Maintenance</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_MAINTENANCE = 0;

	/**
	 * The feature id for the '<em><b>Automatic Database Backup</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_DATABASE_BACKUP = 1;

	/**
	 * The feature id for the '<em><b>Automatic Table Maintenance</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_TABLE_MAINTENANCE = 2;

	/**
	 * The feature id for the '<em><b>Automatic Runstats</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_RUNSTATS = 3;

	/**
	 * The feature id for the '<em><b>Automatic Reorganization</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_REORGANIZATION = 4;

	/**
	 * The feature id for the '<em><b>Automatic Statistics Profiling</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_STATISTICS_PROFILING = 5;

	/**
	 * The feature id for the '<em><b>Automatic Profile Update</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_PROFILE_UPDATE = 6;

	/**
	 * The feature id for the '<em><b>Automatic Statement Statistics</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_STATEMENT_STATISTICS = 7;

	/**
	 * The number of structural features of the '<em>Configure Automatic Maintenance Parameters</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameterTypes <em>Parameter Types</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameterTypes
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceCommandPackageImpl#getLUW95ConfigureAutomaticMaintenanceParameterTypes()
	 * @generated
	 */
	int LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETER_TYPES = 2;


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommand <em>Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommand
	 * @generated
	 */
	EClass getLUW95ConfigureAutomaticMaintenanceCommand();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameters <em>Parameters</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Parameters</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameters
	 * @generated
	 */
	EClass getLUW95ConfigureAutomaticMaintenanceParameters();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameters#getAutomaticStatementStatistics <em>Automatic Statement Statistics</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Automatic Statement Statistics</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameters#getAutomaticStatementStatistics()
	 * @see #getLUW95ConfigureAutomaticMaintenanceParameters()
	 * @generated
	 */
	EAttribute getLUW95ConfigureAutomaticMaintenanceParameters_AutomaticStatementStatistics();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameterTypes <em>Parameter Types</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Parameter Types</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameterTypes
	 * @generated
	 */
	EEnum getLUW95ConfigureAutomaticMaintenanceParameterTypes();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LUW95ConfigureAutomaticMaintenanceCommandFactory getLUW95ConfigureAutomaticMaintenanceCommandFactory();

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
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceCommandImpl <em>Command</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceCommandPackageImpl#getLUW95ConfigureAutomaticMaintenanceCommand()
		 * @generated
		 */
		EClass LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND = eINSTANCE.getLUW95ConfigureAutomaticMaintenanceCommand();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceParametersImpl <em>Parameters</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceParametersImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceCommandPackageImpl#getLUW95ConfigureAutomaticMaintenanceParameters()
		 * @generated
		 */
		EClass LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS = eINSTANCE.getLUW95ConfigureAutomaticMaintenanceParameters();

		/**
		 * The meta object literal for the '<em><b>Automatic Statement Statistics</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_STATEMENT_STATISTICS = eINSTANCE.getLUW95ConfigureAutomaticMaintenanceParameters_AutomaticStatementStatistics();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameterTypes <em>Parameter Types</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameterTypes
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceCommandPackageImpl#getLUW95ConfigureAutomaticMaintenanceParameterTypes()
		 * @generated
		 */
		EEnum LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETER_TYPES = eINSTANCE.getLUW95ConfigureAutomaticMaintenanceParameterTypes();

	}

} //LUW95ConfigureAutomaticMaintenanceCommandPackage
