package com.ibm.datatools.db2.luw.serverdiscovery.model.util;

import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions;
import com.ibm.datatools.db2.luw.serverdiscovery.model.ModelPackage;
import com.ibm.db.models.db2.luw.LUWServer;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.ModelPackage
 */
public class ModelAdapterFactory extends AdapterFactoryImpl 
{
	/**
	 * Shared across instances and set from ModelPackage.eINSTANCE the first time a factory is
	 * built.
	 */
	protected static ModelPackage modelPackage;

	public ModelAdapterFactory()
	{
		if (modelPackage == null)
		{
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

  /**
	 * This implementation returns <code>true</code> 
	 * if the object is either the model's package or is an instance object of the model.
	 * @return whether this factory is applicable for the type of the object.
	 */
	public boolean isFactoryForType(Object object)
	{
		// Objects of other packages are rejected even if they inherit from these model classes.
		if (object == modelPackage) return true;
		if (object instanceof EObject)
		{
			if (((EObject)object).eClass().getEPackage() == modelPackage) return true;
			return false;
		}
		return false;
	}

  /**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected ModelSwitch modelSwitch =
		new ModelSwitch()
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
			public Object caseEModelElement(EModelElement object)
			{
				return createEModelElementAdapter();
			}
			@Override
			public Object caseENamedElement(ENamedElement object)
			{
				return createENamedElementAdapter();
			}
			@Override
			public Object caseSQLObject(SQLObject object)
			{
				return createSQLObjectAdapter();
			}
			@Override
			public Object caseLUWServer(LUWServer object)
			{
				return createLUWServerAdapter();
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
		// The casts assume the target is an EObject and that any non-null switch result is an
		// Adapter.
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
	 * Creates an adapter for a <code>target</code> of type '{@link org.eclipse.emf.ecore.EModelElement <em></em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.EModelElement
	 */
	public Adapter createEModelElementAdapter()
	{
		return null;
	}

  /**
	 * Creates an adapter for a <code>target</code> of type '{@link org.eclipse.emf.ecore.ENamedElement <em></em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.ENamedElement
	 */
	public Adapter createENamedElementAdapter()
	{
		return null;
	}

  /**
	 * Creates an adapter for a <code>target</code> of type '{@link org.eclipse.datatools.modelbase.sql.schema.SQLObject <em></em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.SQLObject
	 */
	public Adapter createSQLObjectAdapter()
	{
		return null;
	}

  /**
	 * Creates an adapter for a <code>target</code> of type '{@link com.ibm.db.models.db2.luw.LUWServer <em></em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.db.models.db2.luw.LUWServer
	 */
	public Adapter createLUWServerAdapter()
	{
		// Reached for a discovered server only when createLUWDiscoveredServerAdapter returns null.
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

} //ModelAdapterFactory
