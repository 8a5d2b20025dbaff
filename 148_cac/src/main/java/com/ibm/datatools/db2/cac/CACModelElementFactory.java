/*
 * Creates model objects for a Classic database model. When the SQL model tooling asks for a
 * generic metaclass (database, schema, table, view, index, procedure or column), create returns
 * the matching CAC subtype instead. Metaclasses are compared by identity against the package
 * singletons, and the first match wins.
 */
package com.ibm.datatools.db2.cac;

import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class CACModelElementFactory implements DataModelElementFactory{

	public EObject create(EClass metaclass) {
    	if(metaclass == SQLSchemaPackage.eINSTANCE.getDatabase())
    		return CACModelFactory.eINSTANCE.createCACDatabase();
    	if(metaclass == SQLSchemaPackage.eINSTANCE.getSchema())
    		return CACModelFactory.eINSTANCE.createCACSchema();
    	// A plain persistent table request yields a sequential CAC table, the same type made for
    	// the CAC sequential table metaclass below.
    	if(metaclass == SQLTablesPackage.eINSTANCE.getPersistentTable())
    		return CACModelFactory.eINSTANCE.createCACSeqTable();
    	if(metaclass == SQLTablesPackage.eINSTANCE.getViewTable())
    		return CACModelFactory.eINSTANCE.createCACView();
    	if(metaclass == SQLConstraintsPackage.eINSTANCE.getIndex())
    		return CACModelFactory.eINSTANCE.createCACIndex();
    	if(metaclass == SQLRoutinesPackage.eINSTANCE.getProcedure())
    		return CACModelFactory.eINSTANCE.createCACProcedure();  	
    	// CAC-specific table metaclasses map one to one to their own create methods.
    	if(metaclass == CACModelPackage.eINSTANCE.getCACAdabasTable())
    		return CACModelFactory.eINSTANCE.createCACAdabasTable();
    	if(metaclass == CACModelPackage.eINSTANCE.getCACDB2Table())
    		return CACModelFactory.eINSTANCE.createCACDB2Table();
    	if(metaclass == CACModelPackage.eINSTANCE.getCACIDMSTable())
    		return CACModelFactory.eINSTANCE.createCACIDMSTable();
    	
    	if(metaclass == CACModelPackage.eINSTANCE.getCACIMSTable())
    		return CACModelFactory.eINSTANCE.createCACIMSTable();
    	
    	if(metaclass == CACModelPackage.eINSTANCE.getCACSeqTable())
    		return CACModelFactory.eINSTANCE.createCACSeqTable();
    	
    	if(metaclass == CACModelPackage.eINSTANCE.getCACCICSVSAMTable())
    		return CACModelFactory.eINSTANCE.createCACCICSVSAMTable();
    	
    	if(metaclass == CACModelPackage.eINSTANCE.getCACNativeVSAMTable())
    		return CACModelFactory.eINSTANCE.createCACNativeVSAMTable();
    	
    	
    	if(metaclass == SQLTablesPackage.eINSTANCE.getColumn())
    		return CACModelFactory.eINSTANCE.createCACColumn();
    	
    	// Any other metaclass, including CAC types not listed above, is built by the factory of
    	// the package that owns it.
    	return metaclass.getEPackage().getEFactoryInstance().create(metaclass);
	}


}
