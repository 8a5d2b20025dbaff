/*
 * This factory turns requests for generic SQL model metaclasses into DB2 or LUW specific objects.
 * create compares the requested EClass by identity against a fixed series of package metaclasses.
 * At the first match it returns a new object from LUWFactory or DB2ModelFactory. So a caller
 * asking for a Database, Column or Index receives the LUW variant, while a Schema, Trigger or
 * Procedure becomes a generic DB2 object. A metaclass that matches none of the checks is built by
 * the factory of its own package.
 */
package com.ibm.datatools.core.db2.luw.modelFactory;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class DB2LUWModelElementFactory implements DataModelElementFactory {
	
	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory#create(org.eclipse.emf.ecore.EClass)
	 */
	public EObject create(EClass metaclass) {
		// The comparison uses == on the singleton EClass objects. Only the exact metaclass
		// matches; a subclass EClass passes every check and reaches the fallback at the end.
		if (metaclass == SQLSchemaPackage.eINSTANCE.getDatabase()) {
			return LUWFactory.eINSTANCE.createLUWDatabase();
		}
		
		// Schemas, triggers, procedures, functions, methods and sources are created from
		// DB2ModelFactory, not LUWFactory.
		if (metaclass == SQLSchemaPackage.eINSTANCE.getSchema()) {
			return DB2ModelFactory.eINSTANCE.createDB2Schema();
		}
		
		if (metaclass == SQLTablesPackage.eINSTANCE.getPersistentTable()){
			return LUWFactory.eINSTANCE.createLUWTable();
		}
	
		if (metaclass == SQLTablesPackage.eINSTANCE.getViewTable()){
			return LUWFactory.eINSTANCE.createLUWView();
		}
		
		if (metaclass == SQLTablesPackage.eINSTANCE.getColumn()) {
			return LUWFactory.eINSTANCE.createLUWColumn();
		}
		
		if (metaclass == SQLTablesPackage.eINSTANCE.getTrigger()) {
			return DB2ModelFactory.eINSTANCE.createDB2Trigger();
		}
		
		if (metaclass == SQLConstraintsPackage.eINSTANCE.getIndex()) {
			return LUWFactory.eINSTANCE.createLUWIndex();
		}
		
		if (metaclass == SQLRoutinesPackage.eINSTANCE.getProcedure()) {
		    return DB2ModelFactory.eINSTANCE.createDB2Procedure();
		}

		if (metaclass == SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction()) {
		    return DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		}
		if (metaclass == SQLRoutinesPackage.eINSTANCE.getMethod()) {
		    return DB2ModelFactory.eINSTANCE.createDB2Method();
		}
		
		if (metaclass == SQLRoutinesPackage.eINSTANCE.getSource()) {
            return DB2ModelFactory.eINSTANCE.createDB2Source();
        }
 		// DB2 and LUW metaclasses requested directly, such as this alias, are answered by their
 		// own create methods.
 		if (metaclass == DB2ModelPackage.eINSTANCE.getDB2Alias()) {
		    return DB2ModelFactory.eINSTANCE.createDB2Alias();
		}

		if (metaclass == LUWPackage.eINSTANCE.getLUWMaterializedQueryTable()) {
			return LUWFactory.eINSTANCE.createLUWMaterializedQueryTable();
		}
		
 		if (metaclass == SQLSchemaPackage.eINSTANCE.getIdentitySpecifier()) {
		    return DB2ModelFactory.eINSTANCE.createDB2IdentitySpecifier();
		}
 		
 		// Partition groups, tablespaces, containers, partition keys, database partitions and
 		// buffer pools are all created as the LUW types named in each check.
 		if (metaclass == LUWPackage.eINSTANCE.getLUWPartitionGroup()) {
 			return LUWFactory.eINSTANCE.createLUWPartitionGroup();
 		}

 		if (metaclass == LUWPackage.eINSTANCE.getLUWTableSpace()) {
 			return LUWFactory.eINSTANCE.createLUWTableSpace();
 		}

 		if (metaclass == LUWPackage.eINSTANCE.getLUWDatabaseContainer()) {
 			return LUWFactory.eINSTANCE.createLUWDatabaseContainer();
 		}
 		
 		
 		if(metaclass == LUWPackage.eINSTANCE.getLUWPartitionKey()){
 			return LUWFactory.eINSTANCE.createLUWPartitionKey();
 		}
 		if(metaclass == LUWPackage.eINSTANCE.getLUWDatabasePartition()){
 			return LUWFactory.eINSTANCE.createLUWDatabasePartition();
 		}
		
		if(metaclass == LUWPackage.eINSTANCE.getLUWBufferPool()){
 			return LUWFactory.eINSTANCE.createLUWBufferPool();
        }
		// An AttributeDefinition request yields the LUW attribute definition.
		if (metaclass == SQLDataTypesPackage.eINSTANCE.getAttributeDefinition()){
            return LUWFactory.eINSTANCE.createLUWAttributeDefinition();
        }
		
		// The created type's name differs from the requested metaclass: a DB2Package request
		// yields an LUWDatabasePackage.
		if (metaclass == DB2ModelPackage.eINSTANCE.getDB2Package()) {
			return LUWFactory.eINSTANCE.createLUWDatabasePackage();
		}

		if (metaclass == DB2ModelPackage.eINSTANCE.getDB2PackageStatement()) {
		    return DB2ModelFactory.eINSTANCE.createDB2PackageStatement();
		}
		
		if (metaclass == LUWPackage.eINSTANCE.getLUWGlobalVariable()){
            return LUWFactory.eINSTANCE.createLUWGlobalVariable();
        }
		
		// The module checks cover the module itself and its conditions, global variables,
		// functions and procedures, each created as its LUW module type.
		if (metaclass == LUWPackage.eINSTANCE.getLUWModule()) {
		    return LUWFactory.eINSTANCE.createLUWModule();
		}
		
        if (metaclass == LUWPackage.eINSTANCE.getLUWModuleCondition()) {
            return LUWFactory.eINSTANCE.createLUWModuleCondition();
        }
        
		if (metaclass == LUWPackage.eINSTANCE.getLUWModuleGlobalVariable()){
            return LUWFactory.eINSTANCE.createLUWModuleGlobalVariable();
        }
		if (metaclass == LUWPackage.eINSTANCE.getLUWModuleFunction()) {
            return LUWFactory.eINSTANCE.createLUWModuleFunction();
        }
		
		if (metaclass == LUWPackage.eINSTANCE.getLUWModuleProcedure()) {
            return LUWFactory.eINSTANCE.createLUWModuleProcedure();
        }
        // Array and row data types from the generic SQL datatypes package become their LUW
        // variants.
        if (metaclass == SQLDataTypesPackage.eINSTANCE.getArrayDataType()){
            return LUWFactory.eINSTANCE.createLUWArrayDataType();
        }
        
        if (metaclass == SQLDataTypesPackage.eINSTANCE.getRowDataType()){
            return LUWFactory.eINSTANCE.createLUWRowDataType();
        }
        
        // The wrapper, server, user mapping and nickname requests each return the generic
        // implementation from LUWFactory.
        if (metaclass == LUWPackage.eINSTANCE.getLUWWrapper()){
            return LUWFactory.eINSTANCE.createLUWGenericWrapper();
        }
        
        if (metaclass == LUWPackage.eINSTANCE.getLUWServer()){
            return LUWFactory.eINSTANCE.createLUWGenericServer();
        }
        if (metaclass == LUWPackage.eINSTANCE.getLUWUserMapping()){
            return LUWFactory.eINSTANCE.createLUWGenericUserMapping();
        }
        if (metaclass == LUWPackage.eINSTANCE.getLUWNickname()){
            return LUWFactory.eINSTANCE.createLUWGenericNickname();
        }
        if (metaclass == LUWPackage.eINSTANCE.getFederatedProcedure()){
            return LUWFactory.eINSTANCE.createFederatedProcedure();
        }


		// Fallback: the requested metaclass's own package factory creates an instance of exactly
		// that metaclass, with no DB2 or LUW substitution.
		return metaclass.getEPackage().getEFactoryInstance().create(metaclass);
	}

	
}
