package com.ibm.datatools.db2.luw.serverdiscovery.model.util;

import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions;
import com.ibm.datatools.db2.luw.serverdiscovery.model.ModelPackage;
import com.ibm.db.models.db2.luw.LUWServer;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.ibm.datatools.db2.luw.serverdiscovery.model.ModelPackage
 */
public class ModelSwitch
{
	/**
	 * Resolved lazily on first construction and shared by all switches.
	 */
	protected static ModelPackage modelPackage;

  /**
	 * Creates an instance of the switch.
	 */
	public ModelSwitch()
	{
		if (modelPackage == null)
		{
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

  /**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	public Object doSwitch(EObject theEObject)
	{
		return doSwitch(theEObject.eClass(), theEObject);
	}

  /**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject)
	{
		// Only classes owned directly by this package dispatch by classifier ID. Foreign classes
		// climb up the first supertype only, so other supertypes are never tried.
		if (theEClass.eContainer() == modelPackage)
		{
			// Classifier IDs must match the createEClass order in ModelPackageImpl: server 0, type
			// versions 1, option 2.
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else
		{
			// A class with no supertypes ends the climb at defaultCase.
			List eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}

  /**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected Object doSwitch(int classifierID, EObject theEObject)
	{
		switch (classifierID)
		{
			case 0:
			{
				// The cascade runs from most to least specific: LUWServer, then SQLObject,
				// ENamedElement and EModelElement. The first non-null result wins.
				LUWDiscoveredServer luwDiscoveredServer = (LUWDiscoveredServer)theEObject;
				Object result = caseLUWDiscoveredServer(luwDiscoveredServer);
				if (result == null) result = caseLUWServer(luwDiscoveredServer);
				if (result == null) result = caseSQLObject(luwDiscoveredServer);
				if (result == null) result = caseENamedElement(luwDiscoveredServer);
				if (result == null) result = caseEModelElement(luwDiscoveredServer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1:
			{
				// This class has no supertypes in the model, so the cascade falls straight through
				// to defaultCase.
				LUWDiscoveredServerTypeVersions luwDiscoveredServerTypeVersions = (LUWDiscoveredServerTypeVersions)theEObject;
				Object result = caseLUWDiscoveredServerTypeVersions(luwDiscoveredServerTypeVersions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2:
			{
				LUWDiscoveredServerOption luwDiscoveredServerOption = (LUWDiscoveredServerOption)theEObject;
				Object result = caseLUWDiscoveredServerOption(luwDiscoveredServerOption);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// An unknown ID goes straight to defaultCase without attempting any cast.
			default: return defaultCase(theEObject);
		}
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LUW Discovered Server</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LUW Discovered Server</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseLUWDiscoveredServer(LUWDiscoveredServer object)
	{
		// Returning null lets doSwitch go on to the supertype cases.
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LUW Discovered Server Type Versions</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LUW Discovered Server Type Versions</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseLUWDiscoveredServerTypeVersions(LUWDiscoveredServerTypeVersions object)
	{
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LUW Discovered Server Option</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LUW Discovered Server Option</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseLUWDiscoveredServerOption(LUWDiscoveredServerOption object)
	{
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Model Element</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseEModelElement(EModelElement object)
	{
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Named Element</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Named Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseENamedElement(ENamedElement object)
	{
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>SQL Object</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SQL Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseSQLObject(SQLObject object)
	{
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LUW Server</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LUW Server</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseLUWServer(LUWServer object)
	{
		return null;
	}

  /**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object defaultCase(EObject object)
	{
		return null;
	}

} //ModelSwitch
