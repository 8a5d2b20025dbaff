/*
 * Creates model elements for a zSeries database when callers ask for a metaclass from the SQL
 * model packages. The EClass is compared by identity against a fixed list, and each match returns
 * a zSeries class or a general DB2 class. Any other metaclass, including subclasses of the listed
 * ones, goes to its own package's factory. Indexes are the one case that comes back with a child
 * object already attached.
 */
package com.ibm.datatools.core.db2.zseries.modelFactory;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * This class is responsible for creating DB2 model elements
 * 
 */
public class DB2ZSeriesModelElementFactory implements DataModelElementFactory {
	
	/**
	 * Identity comparison works because each package's eINSTANCE returns the same EClass objects,
	 * so checks only match the exact metaclass, not subclasses.
	 */
	public EObject create(EClass metaclass) {
	    
		if (metaclass == SQLSchemaPackage.eINSTANCE.getDatabase()) {
			return ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		}
		if (metaclass == SQLSchemaPackage.eINSTANCE.getSchema()) {
			return DB2ModelFactory.eINSTANCE.createDB2Schema();
		}
	    if (metaclass == SQLTablesPackage.eINSTANCE.getPersistentTable()) {
	    	return ZSeriesFactory.eINSTANCE.createZSeriesTable();
	    }
	    if (metaclass == SQLTablesPackage.eINSTANCE.getViewTable()) {
	    	return DB2ModelFactory.eINSTANCE.createDB2View();
	    }
	    if (metaclass == SQLTablesPackage.eINSTANCE.getTrigger()) {
	    	return DB2ModelFactory.eINSTANCE.createDB2Trigger();
	    }
	    if (metaclass == SQLConstraintsPackage.eINSTANCE.getIndex()) {
	    	// A new index starts with one zSeries partition in its partitions list, so callers
	    	// find a partition without adding one.
	    	ZSeriesIndex index = ZSeriesFactory.eINSTANCE.createZSeriesIndex();
	    	index.getPartitions().add(ZSeriesFactory.eINSTANCE.createZSeriesPartition());
	    	return index;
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
		if (metaclass == SQLSchemaPackage.eINSTANCE.getIdentitySpecifier()) {
	    	return DB2ModelFactory.eINSTANCE.createDB2IdentitySpecifier();
	    }
		if (metaclass == DB2ModelPackage.eINSTANCE.getDB2Alias()) {
	    	return DB2ModelFactory.eINSTANCE.createDB2Alias();
	    }		
		if (metaclass == DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable()) {
			return ZSeriesFactory.eINSTANCE.createZSeriesMaterializedQueryTable();
		}
		// Column and distinct type requests get the same zSeries classes that migration in
		// ZSeriesDataModelResourceHandler substitutes for older plain DB2 objects.
		if (metaclass == SQLTablesPackage.eINSTANCE.getColumn()) {
			return ZSeriesFactory.eINSTANCE.createZSeriesColumn();
		}
		if (metaclass == DB2ModelPackage.eINSTANCE.getDB2Package()) {
			return ZSeriesFactory.eINSTANCE.createZSeriesDatabasePackage();
		}
        if (metaclass == DB2ModelPackage.eINSTANCE.getDB2PackageStatement()) {
			return DB2ModelFactory.eINSTANCE.createDB2PackageStatement();
		}
        if (metaclass == SQLDataTypesPackage.eINSTANCE.getCharacterSet()) {
			return ZSeriesFactory.eINSTANCE.createZSeriesCharacterSet();
		}
        if (metaclass == SQLDataTypesPackage.eINSTANCE.getDistinctUserDefinedType()) {
			return ZSeriesFactory.eINSTANCE.createZSeriesDistinctUserDefinedType();
		}
		// Fallback: creates the instance through the factory registered for the metaclass's own
		// package, for example for base SQL model types with no DB2 override.
		return metaclass.getEPackage().getEFactoryInstance().create(metaclass);
	}
}
