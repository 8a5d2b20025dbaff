package com.ibm.datatools.db2.luw.serverdiscovery.model.impl;

import com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerFactory;
import com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions;
import com.ibm.datatools.db2.luw.serverdiscovery.model.ModelFactory;
import com.ibm.datatools.db2.luw.serverdiscovery.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>, which is also the factory under its other name,
 * DiscoveredServerFactory.
 * <!-- end-user-doc -->
 * @generated
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory, DiscoveredServerFactory
{
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static ModelFactory init()
	{
		try
		{
			ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore"); 
			if (theModelFactory != null)
			{
				return theModelFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	/**
	 * @generated
	 */
	public ModelFactoryImpl()
	{
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
			case 0: return createLUWDiscoveredServer();
			case 1: return createLUWDiscoveredServerTypeVersions();
			case 2: return createLUWDiscoveredServerOption();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public LUWDiscoveredServer createLUWDiscoveredServer()
	{
		LUWDiscoveredServerImpl luwDiscoveredServer = new LUWDiscoveredServerImpl();
		return luwDiscoveredServer;
	}

	/**
	 * @generated
	 */
	public LUWDiscoveredServerTypeVersions createLUWDiscoveredServerTypeVersions()
	{
		LUWDiscoveredServerTypeVersionsImpl luwDiscoveredServerTypeVersions = new LUWDiscoveredServerTypeVersionsImpl();
		return luwDiscoveredServerTypeVersions;
	}

	/**
	 * @generated
	 */
	public LUWDiscoveredServerOption createLUWDiscoveredServerOption()
	{
		LUWDiscoveredServerOptionImpl luwDiscoveredServerOption = new LUWDiscoveredServerOptionImpl();
		return luwDiscoveredServerOption;
	}

	/**
	 * @generated
	 */
	public ModelPackage getModelPackage()
	{
		return (ModelPackage)getEPackage();
	}

	/**
	 * The package under its other name.
	 */
	public DiscoveredServerPackage getDiscoveredServerPackage()
	{
		return (DiscoveredServerPackage)getEPackage();
	}
} //ModelFactoryImpl
