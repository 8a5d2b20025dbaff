package com.ibm.datatools.server.profile.framework.core.model;

import com.ibm.datatools.server.profile.framework.core.model.impl.ServerProfileFrameworkPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkFactory
 * @model kind="package"
 * @generated
 */
public interface ServerProfileFrameworkPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/server/profile/framework/core/serverProfileFramework.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "serverProfileFramework";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	ServerProfileFrameworkPackage eINSTANCE = ServerProfileFrameworkPackageImpl
			.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileNatureImpl <em>IServer Profile Nature</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileNatureImpl
	 * @see com.ibm.datatools.server.profile.framework.core.model.impl.ServerProfileFrameworkPackageImpl#getIServerProfileNature()
	 * @generated
	 */
	int ISERVER_PROFILE_NATURE = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ISERVER_PROFILE_NATURE__NAME = 0;

	/**
	 * The feature id for the '<em><b>Nature Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ISERVER_PROFILE_NATURE__NATURE_ID = 1;

	/**
	 * The feature id for the '<em><b>Properties</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ISERVER_PROFILE_NATURE__PROPERTIES = 2;

	/**
	 * The number of structural features of the '<em>IServer Profile Nature</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ISERVER_PROFILE_NATURE_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileImpl <em>IServer Profile</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileImpl
	 * @see com.ibm.datatools.server.profile.framework.core.model.impl.ServerProfileFrameworkPackageImpl#getIServerProfile()
	 * @generated
	 */
	int ISERVER_PROFILE = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ISERVER_PROFILE__NAME = 0;

	/**
	 * The feature id for the '<em><b>Connection Profile Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ISERVER_PROFILE__CONNECTION_PROFILE_NAME = 1;

	/**
	 * The feature id for the '<em><b>Natures</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ISERVER_PROFILE__NATURES = 2;

	/**
	 * The feature id for the '<em><b>Connection Profile App</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ISERVER_PROFILE__CONNECTION_PROFILE_APP = 3;

	/**
	 * The feature id for the '<em><b>Product</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ISERVER_PROFILE__PRODUCT = 4;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ISERVER_PROFILE__VERSION = 5;

	/**
	 * The number of structural features of the '<em>IServer Profile</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ISERVER_PROFILE_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link java.util.Map.Entry <em>EString To EString Map Entry</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.util.Map.Entry
	 * @see com.ibm.datatools.server.profile.framework.core.model.impl.ServerProfileFrameworkPackageImpl#getEStringToEStringMapEntry()
	 * @generated
	 */
	int ESTRING_TO_ESTRING_MAP_ENTRY = 2;

	/**
	 * The feature id for the '<em><b>Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ESTRING_TO_ESTRING_MAP_ENTRY__KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ESTRING_TO_ESTRING_MAP_ENTRY__VALUE = 1;

	/**
	 * The number of structural features of the '<em>EString To EString Map Entry</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ESTRING_TO_ESTRING_MAP_ENTRY_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @see com.ibm.datatools.server.profile.framework.core.model.impl.ServerProfileFrameworkPackageImpl#getIAdaptable()
	 * @generated
	 */
	int IADAPTABLE = 3;

	/**
	 * The number of structural features of the '<em>IAdaptable</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IADAPTABLE_FEATURE_COUNT = 0;


	/**
	 * The meta object id for the '{@link com.ibm.datatools.common.util.ConnectionProfileApp <em>Connection Profile App</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.common.util.ConnectionProfileApp
	 * @see com.ibm.datatools.server.profile.framework.core.model.impl.ServerProfileFrameworkPackageImpl#getConnectionProfileApp()
	 * @generated
	 */
	int CONNECTION_PROFILE_APP = 4;


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature <em>IServer Profile Nature</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IServer Profile Nature</em>'.
	 * @see com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature
	 * @generated
	 */
	EClass getIServerProfileNature();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature#getName()
	 * @see #getIServerProfileNature()
	 * @generated
	 */
	EAttribute getIServerProfileNature_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature#getNatureId <em>Nature Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Nature Id</em>'.
	 * @see com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature#getNatureId()
	 * @see #getIServerProfileNature()
	 * @generated
	 */
	EAttribute getIServerProfileNature_NatureId();

	/**
	 * Returns the meta object for the map '{@link com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature#getProperties <em>Properties</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '<em>Properties</em>'.
	 * @see com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature#getProperties()
	 * @see #getIServerProfileNature()
	 * @generated
	 */
	EReference getIServerProfileNature_Properties();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.server.profile.framework.core.model.IServerProfile <em>IServer Profile</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IServer Profile</em>'.
	 * @see com.ibm.datatools.server.profile.framework.core.model.IServerProfile
	 * @generated
	 */
	EClass getIServerProfile();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.server.profile.framework.core.model.IServerProfile#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.datatools.server.profile.framework.core.model.IServerProfile#getName()
	 * @see #getIServerProfile()
	 * @generated
	 */
	EAttribute getIServerProfile_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.server.profile.framework.core.model.IServerProfile#getConnectionProfileName <em>Connection Profile Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Connection Profile Name</em>'.
	 * @see com.ibm.datatools.server.profile.framework.core.model.IServerProfile#getConnectionProfileName()
	 * @see #getIServerProfile()
	 * @generated
	 */
	EAttribute getIServerProfile_ConnectionProfileName();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.server.profile.framework.core.model.IServerProfile#getNatures <em>Natures</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Natures</em>'.
	 * @see com.ibm.datatools.server.profile.framework.core.model.IServerProfile#getNatures()
	 * @see #getIServerProfile()
	 * @generated
	 */
	EReference getIServerProfile_Natures();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.server.profile.framework.core.model.IServerProfile#getConnectionProfileApp <em>Connection Profile App</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Connection Profile App</em>'.
	 * @see com.ibm.datatools.server.profile.framework.core.model.IServerProfile#getConnectionProfileApp()
	 * @see #getIServerProfile()
	 * @generated
	 */
	EAttribute getIServerProfile_ConnectionProfileApp();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.server.profile.framework.core.model.IServerProfile#getProduct <em>Product</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Product</em>'.
	 * @see com.ibm.datatools.server.profile.framework.core.model.IServerProfile#getProduct()
	 * @see #getIServerProfile()
	 * @generated
	 */
	EAttribute getIServerProfile_Product();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.server.profile.framework.core.model.IServerProfile#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.server.profile.framework.core.model.IServerProfile#getVersion()
	 * @see #getIServerProfile()
	 * @generated
	 */
	EAttribute getIServerProfile_Version();

	/**
	 * Returns the meta object for class '{@link java.util.Map.Entry <em>EString To EString Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>EString To EString Map Entry</em>'.
	 * @see java.util.Map.Entry
	 * @model keyDataType="org.eclipse.emf.ecore.EString"
	 *        valueDataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	EClass getEStringToEStringMapEntry();

	/**
	 * Returns the meta object for the attribute '{@link java.util.Map.Entry <em>Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Key</em>'.
	 * @see java.util.Map.Entry
	 * @see #getEStringToEStringMapEntry()
	 * @generated
	 */
	EAttribute getEStringToEStringMapEntry_Key();

	/**
	 * Returns the meta object for the attribute '{@link java.util.Map.Entry <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see java.util.Map.Entry
	 * @see #getEStringToEStringMapEntry()
	 * @generated
	 */
	EAttribute getEStringToEStringMapEntry_Value();

	/**
	 * Returns the meta object for class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IAdaptable</em>'.
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @generated
	 */
	EClass getIAdaptable();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.common.util.ConnectionProfileApp <em>Connection Profile App</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Connection Profile App</em>'.
	 * @see com.ibm.datatools.common.util.ConnectionProfileApp
	 * @generated
	 */
	EDataType getConnectionProfileApp();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ServerProfileFrameworkFactory getServerProfileFrameworkFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileNatureImpl <em>IServer Profile Nature</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileNatureImpl
		 * @see com.ibm.datatools.server.profile.framework.core.model.impl.ServerProfileFrameworkPackageImpl#getIServerProfileNature()
		 * @generated
		 */
		EClass ISERVER_PROFILE_NATURE = eINSTANCE.getIServerProfileNature();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ISERVER_PROFILE_NATURE__NAME = eINSTANCE
				.getIServerProfileNature_Name();

		/**
		 * The meta object literal for the '<em><b>Nature Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ISERVER_PROFILE_NATURE__NATURE_ID = eINSTANCE
				.getIServerProfileNature_NatureId();

		/**
		 * The meta object literal for the '<em><b>Properties</b></em>' map feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ISERVER_PROFILE_NATURE__PROPERTIES = eINSTANCE
				.getIServerProfileNature_Properties();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileImpl <em>IServer Profile</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileImpl
		 * @see com.ibm.datatools.server.profile.framework.core.model.impl.ServerProfileFrameworkPackageImpl#getIServerProfile()
		 * @generated
		 */
		EClass ISERVER_PROFILE = eINSTANCE.getIServerProfile();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ISERVER_PROFILE__NAME = eINSTANCE.getIServerProfile_Name();

		/**
		 * The meta object literal for the '<em><b>Connection Profile Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ISERVER_PROFILE__CONNECTION_PROFILE_NAME = eINSTANCE
				.getIServerProfile_ConnectionProfileName();

		/**
		 * The meta object literal for the '<em><b>Natures</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ISERVER_PROFILE__NATURES = eINSTANCE
				.getIServerProfile_Natures();

		/**
		 * The meta object literal for the '<em><b>Connection Profile App</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ISERVER_PROFILE__CONNECTION_PROFILE_APP = eINSTANCE
				.getIServerProfile_ConnectionProfileApp();

		/**
		 * The meta object literal for the '<em><b>Product</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ISERVER_PROFILE__PRODUCT = eINSTANCE
				.getIServerProfile_Product();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ISERVER_PROFILE__VERSION = eINSTANCE
				.getIServerProfile_Version();

		/**
		 * The meta object literal for the '{@link java.util.Map.Entry <em>EString To EString Map Entry</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.util.Map.Entry
		 * @see com.ibm.datatools.server.profile.framework.core.model.impl.ServerProfileFrameworkPackageImpl#getEStringToEStringMapEntry()
		 * @generated
		 */
		EClass ESTRING_TO_ESTRING_MAP_ENTRY = eINSTANCE
				.getEStringToEStringMapEntry();

		/**
		 * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ESTRING_TO_ESTRING_MAP_ENTRY__KEY = eINSTANCE
				.getEStringToEStringMapEntry_Key();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ESTRING_TO_ESTRING_MAP_ENTRY__VALUE = eINSTANCE
				.getEStringToEStringMapEntry_Value();

		/**
		 * The meta object literal for the '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.eclipse.core.runtime.IAdaptable
		 * @see com.ibm.datatools.server.profile.framework.core.model.impl.ServerProfileFrameworkPackageImpl#getIAdaptable()
		 * @generated
		 */
		EClass IADAPTABLE = eINSTANCE.getIAdaptable();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.common.util.ConnectionProfileApp <em>Connection Profile App</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.common.util.ConnectionProfileApp
		 * @see com.ibm.datatools.server.profile.framework.core.model.impl.ServerProfileFrameworkPackageImpl#getConnectionProfileApp()
		 * @generated
		 */
		EDataType CONNECTION_PROFILE_APP = eINSTANCE.getConnectionProfileApp();

	}

} //ServerProfileFrameworkPackage
