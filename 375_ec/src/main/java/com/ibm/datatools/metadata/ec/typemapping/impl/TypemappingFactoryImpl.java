/*
 * Creates the model objects of the type mapping package. init returns the factory registered for
 * the package's namespace URI, or falls back to a new instance. create maps a metadata class to
 * the matching create method by its classifier ID. Each create method returns a new implementation
 * object whose fields hold their defaults.
 */
package com.ibm.datatools.metadata.ec.typemapping.impl;

import com.ibm.datatools.metadata.ec.typemapping.DataType;
import com.ibm.datatools.metadata.ec.typemapping.DatabaseMappings;
import com.ibm.datatools.metadata.ec.typemapping.MappingDefinition;
import com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions;
import com.ibm.datatools.metadata.ec.typemapping.TypemappingFactory;
import com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class TypemappingFactoryImpl extends EFactoryImpl implements TypemappingFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static TypemappingFactory init() {
		// Any exception during the registry lookup or the cast is logged, and the fallback below
		// is used, so init does not throw from the lookup.
		try {
			TypemappingFactory theTypemappingFactory = (TypemappingFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/metadata/ec/typemapping.ecore"); 
			if (theTypemappingFactory != null) {
				return theTypemappingFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when no factory is registered or the lookup failed; this new instance is not put
		// into the registry here.
		return new TypemappingFactoryImpl();
	}

	public EObject create(EClass eClass) {
		// Dispatch is by classifier ID, so only the four classes listed are accepted; any other
		// class throws IllegalArgumentException naming that class.
		switch (eClass.getClassifierID()) {
			case TypemappingPackage.DATABASE_MAPPINGS: return createDatabaseMappings();
			case TypemappingPackage.MAPPING_DEFINITION: return createMappingDefinition();
			case TypemappingPackage.REMOTE_DATA_TYPE_CONDITIONS: return createRemoteDataTypeConditions();
			case TypemappingPackage.DATA_TYPE: return createDataType();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public DatabaseMappings createDatabaseMappings() {
		DatabaseMappingsImpl databaseMappings = new DatabaseMappingsImpl();
		return databaseMappings;
	}

	public MappingDefinition createMappingDefinition() {
		MappingDefinitionImpl mappingDefinition = new MappingDefinitionImpl();
		return mappingDefinition;
	}

	public RemoteDataTypeConditions createRemoteDataTypeConditions() {
		RemoteDataTypeConditionsImpl remoteDataTypeConditions = new RemoteDataTypeConditionsImpl();
		return remoteDataTypeConditions;
	}

	public DataType createDataType() {
		DataTypeImpl dataType = new DataTypeImpl();
		return dataType;
	}

	public TypemappingPackage getTypemappingPackage() {
		// The cast requires that the package this factory is bound to is the type mapping package.
		return (TypemappingPackage)getEPackage();
	}

	public static TypemappingPackage getPackage() {
		return TypemappingPackage.eINSTANCE;
	}

} //TypemappingFactoryImpl
