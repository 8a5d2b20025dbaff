package com.ibm.datatools.metadata.ec.typemapping.util;

import com.ibm.datatools.metadata.ec.typemapping.DataType;
import com.ibm.datatools.metadata.ec.typemapping.DatabaseMappings;
import com.ibm.datatools.metadata.ec.typemapping.MappingDefinition;
import com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions;
import com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage
 * @generated
 */
public class TypemappingSwitch {
	/**
	 * The cached model package
	 * @generated
	 */
	protected static TypemappingPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * @generated
	 */
	public TypemappingSwitch() {
		if (modelPackage == null) {
			modelPackage = TypemappingPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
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
	 * @generated
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case TypemappingPackage.DATABASE_MAPPINGS: {
				DatabaseMappings databaseMappings = (DatabaseMappings)theEObject;
				Object result = caseDatabaseMappings(databaseMappings);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TypemappingPackage.MAPPING_DEFINITION: {
				MappingDefinition mappingDefinition = (MappingDefinition)theEObject;
				Object result = caseMappingDefinition(mappingDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS: {
				RemoteDataTypeConditions remoteDataTypeConditions = (RemoteDataTypeConditions)theEObject;
				Object result = caseRemoteDataTypeConditions(remoteDataTypeConditions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case TypemappingPackage.DATA_TYPE: {
				DataType dataType = (DataType)theEObject;
				Object result = caseDataType(dataType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Database Mappings</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public Object caseDatabaseMappings(DatabaseMappings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Mapping Definition</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public Object caseMappingDefinition(MappingDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Remote Data Type Conditions</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public Object caseRemoteDataTypeConditions(RemoteDataTypeConditions object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Type</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public Object caseDataType(DataType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
	 * @generated
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

} //TypemappingSwitch
