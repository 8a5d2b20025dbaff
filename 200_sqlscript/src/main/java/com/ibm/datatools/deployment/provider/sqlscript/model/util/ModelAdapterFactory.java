package com.ibm.datatools.deployment.provider.sqlscript.model.util;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact;
import com.ibm.datatools.deployment.provider.sqlscript.model.ModelPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code>
 * method for each class of the model. <!-- end-user-doc -->
 * 
 */
public class ModelAdapterFactory extends AdapterFactoryImpl
{
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected static ModelPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public ModelAdapterFactory()
	{
		if (modelPackage == null)
		{
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 * 
	 */
	public boolean isFactoryForType(Object object)
	{
		if (object == modelPackage)
		{
			return true;
		}
		if (object instanceof EObject)
		{
			if (((EObject) object).eClass().getEPackage() == modelPackage)
			{
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected ModelSwitch<Adapter> modelSwitch = new ModelSwitch<Adapter>()
	{
		/**
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated NOT
		 */
		public Adapter caseISQLScriptArtifact(ISQLScriptArtifact object)
		{
			return createISQLScriptArtifactAdapter();
		}
		/**
		 * Returns the result of interpreting the object as an instance of '<em>IDeploy Artifact</em>'. <!--
		 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate
		 * the switch. <!-- end-user-doc -->
		 * 
		 * @param object
		 *            the target of the switch.
		 * @return the result of interpreting the object as an instance of '<em>IDeploy Artifact</em>'.
		 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
		 * 
		 * 
		 */
		public Adapter caseIDeployArtifact(IDeployArtifact object)
		{
			return createIDeployArtifactAdapter();
		}

		/**
		 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!--
		 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate
		 * the switch, but this is the last case anyway. <!-- end-user-doc -->
		 * 
		 * @param object
		 *            the target of the switch.
		 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
		 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
		 * 
		 * 
		 */
		public Adapter defaultCase(EObject object)
		{
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * 
	 * 
	 */
	public Adapter createAdapter(Notifier target)
	{
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact 
	 * <em>ISQL Script Artifact</em>}'. <!-- begin-user-doc --> This default implementation returns <code>null</code> so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact 
	 * 
	 * @generated
	 */
	public Adapter createISQLScriptArtifactAdapter()
	{
		return null;
	}
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.deployment.manager.core.model.IDeployArtifact 
	 * <em>IDeploy Artifact</em>}'. <!-- begin-user-doc --> This default implementation returns <code>null</code> so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.deployment.manager.core.model.IDeployArtifact 
	 * 
	 * @generated
	 */
	public Adapter createIDeployArtifactAdapter()
	{
		return null;
	}
	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns
	 * <code>null</code>. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter()
	{
		return null;
	}

}
