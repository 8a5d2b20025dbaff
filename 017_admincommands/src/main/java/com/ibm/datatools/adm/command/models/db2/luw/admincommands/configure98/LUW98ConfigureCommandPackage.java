package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandFactory
 */
public interface LUW98ConfigureCommandPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "configure98";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "LUW98Configure";

	/**
	 * The singleton instance of the package.
	 */
	LUW98ConfigureCommandPackage eINSTANCE = LUW98ConfigureCommandPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUWMemberParameterImpl <em>Member Parameter</em>}' class.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUWMemberParameterImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandPackageImpl#getLUWMemberParameter()
	 */
	int LUW_MEMBER_PARAMETER = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int LUW_MEMBER_PARAMETER__NAME = 0;

	/**
	 * The feature id for the '<em><b>Parameter Type</b></em>' attribute.
	 */
	int LUW_MEMBER_PARAMETER__PARAMETER_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 */
	int LUW_MEMBER_PARAMETER__VALUE = 2;

	/**
	 * The feature id for the '<em><b>Value Flags</b></em>' attribute.
	 */
	int LUW_MEMBER_PARAMETER__VALUE_FLAGS = 3;

	/**
	 * The feature id for the '<em><b>Deferred Value</b></em>' attribute.
	 */
	int LUW_MEMBER_PARAMETER__DEFERRED_VALUE = 4;

	/**
	 * The feature id for the '<em><b>Deferred Value Flags</b></em>' attribute.
	 */
	int LUW_MEMBER_PARAMETER__DEFERRED_VALUE_FLAGS = 5;

	/**
	 * The feature id for the '<em><b>Dirty</b></em>' attribute.
	 */
	int LUW_MEMBER_PARAMETER__DIRTY = 6;

	/**
	 * The feature id for the '<em><b>Valid</b></em>' attribute.
	 */
	int LUW_MEMBER_PARAMETER__VALID = 7;

	/**
	 * The feature id for the '<em><b>Immediate</b></em>' attribute.
	 */
	int LUW_MEMBER_PARAMETER__IMMEDIATE = 8;

	/**
	 * The feature id for the '<em><b>Per Member</b></em>' attribute.
	 */
	int LUW_MEMBER_PARAMETER__PER_MEMBER = 9;

	/**
	 * The feature id for the '<em><b>Member Id</b></em>' attribute.
	 */
	int LUW_MEMBER_PARAMETER__MEMBER_ID = 10;

	/**
	 * The number of structural features of the '<em>Member Parameter</em>' class.
	 */
	int LUW_MEMBER_PARAMETER_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUWMemberImpl <em>Member</em>}' class.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUWMemberImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandPackageImpl#getLUWMember()
	 */
	int LUW_MEMBER = 1;

	/**
	 * The feature id for the '<em><b>Member Number</b></em>' attribute.
	 */
	int LUW_MEMBER__MEMBER_NUMBER = 0;

	/**
	 * The feature id for the '<em><b>Host Name</b></em>' attribute.
	 */
	int LUW_MEMBER__HOST_NAME = 1;

	/**
	 * The feature id for the '<em><b>Port Number</b></em>' attribute.
	 */
	int LUW_MEMBER__PORT_NUMBER = 2;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 */
	int LUW_MEMBER__TYPE = 3;

	/**
	 * The feature id for the '<em><b>State</b></em>' attribute.
	 */
	int LUW_MEMBER__STATE = 4;

	/**
	 * The number of structural features of the '<em>Member</em>' class.
	 */
	int LUW_MEMBER_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandAttributesImpl <em>Configure Command Attributes</em>}' class.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandAttributesImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandPackageImpl#getLUW98ConfigureCommandAttributes()
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__NAME = 0;

	/**
	 * The feature id for the '<em><b>Title</b></em>' attribute.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__TITLE = 1;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

	/**
	 * The feature id for the '<em><b>Referenced Object</b></em>' feature.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

	/**
	 * The feature id for the '<em><b>Parameter Attributes</b></em>' feature.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__PARAMETER_ATTRIBUTES = 4;

	/**
	 * The feature id for the '<em><b>Parameter Categories</b></em>' feature.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__PARAMETER_CATEGORIES = 5;

	/**
	 * The feature id for the '<em><b>Instance Categories</b></em>' feature.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__INSTANCE_CATEGORIES = 6;

	/**
	 * The feature id for the '<em><b>Registry Categories</b></em>' feature.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__REGISTRY_CATEGORIES = 7;

	/**
	 * The feature id for the '<em><b>Current Partition</b></em>' attribute.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__CURRENT_PARTITION = 8;

	/**
	 * The feature id for the '<em><b>Display Type</b></em>' attribute.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__DISPLAY_TYPE = 9;

	/**
	 * The feature id for the '<em><b>Instance Filter Text</b></em>' attribute.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__INSTANCE_FILTER_TEXT = 10;

	/**
	 * The feature id for the '<em><b>Database Filter Text</b></em>' attribute.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__DATABASE_FILTER_TEXT = 11;

	/**
	 * The feature id for the '<em><b>Registry Filter Text</b></em>' attribute.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__REGISTRY_FILTER_TEXT = 12;

	/**
	 * The feature id for the '<em><b>Include Description In Instance Filter</b></em>' attribute.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__INCLUDE_DESCRIPTION_IN_INSTANCE_FILTER = 13;

	/**
	 * The feature id for the '<em><b>Include Description In Database Filter</b></em>' attribute.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__INCLUDE_DESCRIPTION_IN_DATABASE_FILTER = 14;

	/**
	 * The feature id for the '<em><b>DB2SD</b></em>' attribute.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__DB2SD = 15;

	/**
	 * The feature id for the '<em><b>Member Parameter Names</b></em>' attribute list.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__MEMBER_PARAMETER_NAMES = 16;

	/**
	 * The feature id for the '<em><b>Member List</b></em>' reference list.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES__MEMBER_LIST = 17;

	/**
	 * The number of structural features of the '<em>Configure Command Attributes</em>' class.
	 */
	int LUW98_CONFIGURE_COMMAND_ATTRIBUTES_FEATURE_COUNT = 18;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWConfigurationParameterApplyToMemberMode <em>Configuration Parameter Apply To Member Mode</em>}' enum.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWConfigurationParameterApplyToMemberMode
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandPackageImpl#getLUWConfigurationParameterApplyToMemberMode()
	 */
	int LUW_CONFIGURATION_PARAMETER_APPLY_TO_MEMBER_MODE = 3;


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter <em>Member Parameter</em>}'.
	 * @return the meta object for class '<em>Member Parameter</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter
	 */
	EClass getLUWMemberParameter();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter#isPerMember <em>Per Member</em>}'.
	 * @return the meta object for the attribute '<em>Per Member</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter#isPerMember()
	 * @see #getLUWMemberParameter()
	 */
	EAttribute getLUWMemberParameter_PerMember();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter#getMemberId <em>Member Id</em>}'.
	 * @return the meta object for the attribute '<em>Member Id</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter#getMemberId()
	 * @see #getLUWMemberParameter()
	 */
	EAttribute getLUWMemberParameter_MemberId();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember <em>Member</em>}'.
	 * @return the meta object for class '<em>Member</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember
	 */
	EClass getLUWMember();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getMemberNumber <em>Member Number</em>}'.
	 * @return the meta object for the attribute '<em>Member Number</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getMemberNumber()
	 * @see #getLUWMember()
	 */
	EAttribute getLUWMember_MemberNumber();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getHostName <em>Host Name</em>}'.
	 * @return the meta object for the attribute '<em>Host Name</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getHostName()
	 * @see #getLUWMember()
	 */
	EAttribute getLUWMember_HostName();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getPortNumber <em>Port Number</em>}'.
	 * @return the meta object for the attribute '<em>Port Number</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getPortNumber()
	 * @see #getLUWMember()
	 */
	EAttribute getLUWMember_PortNumber();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getType <em>Type</em>}'.
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getType()
	 * @see #getLUWMember()
	 */
	EAttribute getLUWMember_Type();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getState <em>State</em>}'.
	 * @return the meta object for the attribute '<em>State</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getState()
	 * @see #getLUWMember()
	 */
	EAttribute getLUWMember_State();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes <em>Configure Command Attributes</em>}'.
	 * @return the meta object for class '<em>Configure Command Attributes</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes
	 */
	EClass getLUW98ConfigureCommandAttributes();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes#isDB2SD <em>DB2SD</em>}'.
	 * @return the meta object for the attribute '<em>DB2SD</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes#isDB2SD()
	 * @see #getLUW98ConfigureCommandAttributes()
	 */
	EAttribute getLUW98ConfigureCommandAttributes_DB2SD();

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes#getMemberParameterNames <em>Member Parameter Names</em>}'.
	 * @return the meta object for the attribute list '<em>Member Parameter Names</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes#getMemberParameterNames()
	 * @see #getLUW98ConfigureCommandAttributes()
	 */
	EAttribute getLUW98ConfigureCommandAttributes_MemberParameterNames();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes#getMemberList <em>Member List</em>}'.
	 * @return the meta object for the reference list '<em>Member List</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes#getMemberList()
	 * @see #getLUW98ConfigureCommandAttributes()
	 */
	EReference getLUW98ConfigureCommandAttributes_MemberList();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWConfigurationParameterApplyToMemberMode <em>Configuration Parameter Apply To Member Mode</em>}'.
	 * @return the meta object for enum '<em>Configuration Parameter Apply To Member Mode</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWConfigurationParameterApplyToMemberMode
	 */
	EEnum getLUWConfigurationParameterApplyToMemberMode();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	LUW98ConfigureCommandFactory getLUW98ConfigureCommandFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUWMemberParameterImpl <em>Member Parameter</em>}' class.
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUWMemberParameterImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandPackageImpl#getLUWMemberParameter()
		 */
		EClass LUW_MEMBER_PARAMETER = eINSTANCE.getLUWMemberParameter();

		/**
		 * The meta object literal for the '<em><b>Per Member</b></em>' attribute feature.
		 */
		EAttribute LUW_MEMBER_PARAMETER__PER_MEMBER = eINSTANCE.getLUWMemberParameter_PerMember();

		/**
		 * The meta object literal for the '<em><b>Member Id</b></em>' attribute feature.
		 */
		EAttribute LUW_MEMBER_PARAMETER__MEMBER_ID = eINSTANCE.getLUWMemberParameter_MemberId();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUWMemberImpl <em>Member</em>}' class.
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUWMemberImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandPackageImpl#getLUWMember()
		 */
		EClass LUW_MEMBER = eINSTANCE.getLUWMember();

		/**
		 * The meta object literal for the '<em><b>Member Number</b></em>' attribute feature.
		 */
		EAttribute LUW_MEMBER__MEMBER_NUMBER = eINSTANCE.getLUWMember_MemberNumber();

		/**
		 * The meta object literal for the '<em><b>Host Name</b></em>' attribute feature.
		 */
		EAttribute LUW_MEMBER__HOST_NAME = eINSTANCE.getLUWMember_HostName();

		/**
		 * The meta object literal for the '<em><b>Port Number</b></em>' attribute feature.
		 */
		EAttribute LUW_MEMBER__PORT_NUMBER = eINSTANCE.getLUWMember_PortNumber();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 */
		EAttribute LUW_MEMBER__TYPE = eINSTANCE.getLUWMember_Type();

		/**
		 * The meta object literal for the '<em><b>State</b></em>' attribute feature.
		 */
		EAttribute LUW_MEMBER__STATE = eINSTANCE.getLUWMember_State();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandAttributesImpl <em>Configure Command Attributes</em>}' class.
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandAttributesImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandPackageImpl#getLUW98ConfigureCommandAttributes()
		 */
		EClass LUW98_CONFIGURE_COMMAND_ATTRIBUTES = eINSTANCE.getLUW98ConfigureCommandAttributes();

		/**
		 * The meta object literal for the '<em><b>DB2SD</b></em>' attribute feature.
		 */
		EAttribute LUW98_CONFIGURE_COMMAND_ATTRIBUTES__DB2SD = eINSTANCE.getLUW98ConfigureCommandAttributes_DB2SD();

		/**
		 * The meta object literal for the '<em><b>Member Parameter Names</b></em>' attribute list feature.
		 */
		EAttribute LUW98_CONFIGURE_COMMAND_ATTRIBUTES__MEMBER_PARAMETER_NAMES = eINSTANCE.getLUW98ConfigureCommandAttributes_MemberParameterNames();

		/**
		 * The meta object literal for the '<em><b>Member List</b></em>' reference list feature.
		 */
		EReference LUW98_CONFIGURE_COMMAND_ATTRIBUTES__MEMBER_LIST = eINSTANCE.getLUW98ConfigureCommandAttributes_MemberList();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWConfigurationParameterApplyToMemberMode <em>Configuration Parameter Apply To Member Mode</em>}' enum.
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWConfigurationParameterApplyToMemberMode
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandPackageImpl#getLUWConfigurationParameterApplyToMemberMode()
		 */
		EEnum LUW_CONFIGURATION_PARAMETER_APPLY_TO_MEMBER_MODE = eINSTANCE.getLUWConfigurationParameterApplyToMemberMode();

	}

} //LUW98ConfigureCommandPackage
