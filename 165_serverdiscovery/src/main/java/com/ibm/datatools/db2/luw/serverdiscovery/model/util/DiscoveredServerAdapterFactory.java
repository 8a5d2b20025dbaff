package com.ibm.datatools.db2.luw.serverdiscovery.model.util;

import com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage
 */
public class DiscoveredServerAdapterFactory extends AdapterFactoryImpl 
{
	/**
	 * Static and shared by every instance, filled lazily from the first constructor call.
	 */
	protected static DiscoveredServerPackage modelPackage;

	public DiscoveredServerAdapterFactory()
	{
		if (modelPackage == null)
		{
			modelPackage = DiscoveredServerPackage.eINSTANCE;
		}
	}

  /**
	 * This implementation returns <code>true</code> 
	 * if the object is either the model's package or is an instance object of the model.
	 * @return whether this factory is applicable for the type of the object.
	 */
	public boolean isFactoryForType(Object object)
	{
		// Identity comparison: only this exact package instance, or objects whose EClass belongs
		// to it, are handled.
		if (object == modelPackage) return true;
		if (object instanceof EObject)
		{
			// Instances of subclasses defined in other packages return false, even though the
			// switch could still handle them.
			if (((EObject)object).eClass().getEPackage() == modelPackage) return true;
			return false;
		}
		return false;
	}

  /**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected DiscoveredServerSwitch modelSwitch =
		new DiscoveredServerSwitch()
		{
			@Override
			public Object caseLUWDiscoveredServer(LUWDiscoveredServer object)
			{
				return createLUWDiscoveredServerAdapter();
			}
			@Override
			public Object caseLUWDiscoveredServerTypeVersions(LUWDiscoveredServerTypeVersions object)
			{
				return createLUWDiscoveredServerTypeVersionsAdapter();
			}
			@Override
			public Object caseLUWDiscoveredServerOption(LUWDiscoveredServerOption object)
			{
				return createLUWDiscoveredServerOptionAdapter();
			}
			@Override
			public Object defaultCase(EObject object)
			{
				return createEObjectAdapter();
			}
		};

  /**
	 * This creates an adapter for a <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adaptor created.
	 */
	public Adapter createAdapter(Notifier target)
	{
		// Throws ClassCastException when the target is not an EObject. The result may be null,
		// because every create method here returns null.
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}

  /**
	 * Creates an adapter for a <code>target</code> of type '{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer <em></em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer
	 */
	public Adapter createLUWDiscoveredServerAdapter()
	{
		// Subclasses override these; a null return means no adapter is created for that type.
		return null;
	}

  /**
	 * Creates an adapter for a <code>target</code> of type '{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions <em></em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions
	 */
	public Adapter createLUWDiscoveredServerTypeVersionsAdapter()
	{
		return null;
	}

  /**
	 * Creates an adapter for a <code>target</code> of type '{@link com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption <em></em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption
	 */
	public Adapter createLUWDiscoveredServerOptionAdapter()
	{
		return null;
	}

  /**
	 * Creates an adapter for the <code>target</code>.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter()
	{
		return null;
	}

} //DiscoveredServerAdapterFactory
