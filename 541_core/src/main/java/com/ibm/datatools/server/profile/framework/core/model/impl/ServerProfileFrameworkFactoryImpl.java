/*
 * Builds instances of the server-profile model for EMF and converts its one custom data type to
 * and from strings. init() reuses whatever factory the package registry holds under the model's
 * namespace URI, and constructs a new one only when none is found or the lookup fails. create()
 * and the string converters pick their branch by classifier ID, so those IDs must match the ones
 * ServerProfileFrameworkPackageImpl assigns when it builds its classes and data type.
 */
package com.ibm.datatools.server.profile.framework.core.model.impl;

import com.ibm.datatools.common.util.ConnectionProfileApp;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkFactory;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ServerProfileFrameworkFactoryImpl extends EFactoryImpl implements ServerProfileFrameworkFactory {
	/**
	 * Creates the default factory implementation.
	 */
  public static ServerProfileFrameworkFactory init() {
		try {
			// The cast can throw if the registry holds a factory of another type; that exception,
			// like any other from the lookup, is logged below and the method falls through to a
			// fresh instance.
			ServerProfileFrameworkFactory theServerProfileFrameworkFactory = (ServerProfileFrameworkFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/server/profile/framework/core/serverProfileFramework.ecore"); 
			if (theServerProfileFrameworkFactory != null) {
				return theServerProfileFrameworkFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ServerProfileFrameworkFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public ServerProfileFrameworkFactoryImpl() {
		super();
	}

  @Override
	public EObject create(EClass eClass) {
		// IDs 0, 1 and 2 are the nature, profile and string map entry classes. ID 3, the abstract
		// IAdaptable interface class, has no case here, so asking for it lands in the default
		// branch and throws.
		switch (eClass.getClassifierID()) {
			case 0: return createIServerProfileNature();
			case 1: return createIServerProfile();
			// The cast is needed because the helper returns a Map.Entry, while create must return
			// an EObject.
			case 2: return (EObject)createEStringToEStringMapEntry();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			// ID 4 is the ConnectionProfileApp data type, the only data type the package creates;
			// any other ID throws.
			case 4:
				return createConnectionProfileAppFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 4:
				return convertConnectionProfileAppToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public IServerProfileNature createIServerProfileNature() {
		IServerProfileNatureImpl iServerProfileNature = new IServerProfileNatureImpl();
		return iServerProfileNature;
	}

	@Override
	public IServerProfile createIServerProfile() {
		IServerProfileImpl iServerProfile = new IServerProfileImpl();
		return iServerProfile;
	}

	public Map.Entry<String, String> createEStringToEStringMapEntry() {
		EStringToEStringMapEntryImpl eStringToEStringMapEntry = new EStringToEStringMapEntryImpl();
		return eStringToEStringMapEntry;
	}

	public ConnectionProfileApp createConnectionProfileAppFromString(EDataType eDataType, String initialValue) {
		// Parsing is left to the inherited EFactoryImpl conversion; the cast only narrows its
		// result.
		return (ConnectionProfileApp)super.createFromString(eDataType, initialValue);
	}

	public String convertConnectionProfileAppToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public ServerProfileFrameworkPackage getServerProfileFrameworkPackage() {
		return (ServerProfileFrameworkPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
  public static ServerProfileFrameworkPackage getPackage() {
		// Returns the static package singleton, not the package that this factory instance is
		// attached to, which is what getServerProfileFrameworkPackage reads.
		return ServerProfileFrameworkPackage.eINSTANCE;
	}

} //ServerProfileFrameworkFactoryImpl
