/*
 * Counts physical database model elements (databases, schemas, tables, views, columns, keys and
 * table spaces) in a resource summarised by ModelSummary. Each counter resolves its element class
 * by name on first use, caches it in a static field of this class, and passes it to getCount,
 * which scans the flattened contents list. Because getCount also matches subtypes, each count
 * includes specialised forms of its type.
 */
package com.ibm.datatools.diagram.internal.core.services;

import com.ibm.datatools.diagram.core.services.IPhysicalSummary;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.resource.Resource;

public class PhysicalSummary extends ModelSummary implements IPhysicalSummary {
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.core.services.ModelSummary#ModelSummary(org.eclipse.core.resources.IFile)
	 */
	protected PhysicalSummary(IFile file) {
		super(file);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.core.services.ModelSummary#ModelSummary(org.eclipse.emf.ecore.resource.Resource)
	 */
	protected PhysicalSummary(Resource resource) {
		super(resource);
	}

	static Class databaseClass;
	public int getDatabaseNumber() {		
		Class clazz = databaseClass;
		// The class is resolved once, and later calls on any instance reuse the cached class. A
		// missing class is rethrown as NoClassDefFoundError, so the count does not silently report
		// zero.
		if(clazz == null) {
		    try {
		        clazz = Class.forName("org.eclipse.datatools.modelbase.sql.schema.Database");
		    }
		    catch (ClassNotFoundException e) {
		        throw new NoClassDefFoundError(e.getMessage());
            }
			databaseClass = clazz;
		}
		return getCount(clazz);
	}


	static Class schemaClass;
	public int getSchemaNumber() {
		Class clazz = schemaClass;
		if(clazz == null) {
		    try {
		        clazz = Class.forName("org.eclipse.datatools.modelbase.sql.schema.Schema");
		    }
		    catch (ClassNotFoundException e) {
		        throw new NoClassDefFoundError(e.getMessage());
            }
			schemaClass = clazz;
		}
		return getCount(clazz);
	}

	static Class columnClass;
	/**
	 * Columns of every table in the resource are included, because the contents list holds all
	 * contained elements and not just the roots.
	 */
	public int getColumnNumber() {
		Class clazz = columnClass;
		if(clazz == null) {
		    try {
		        clazz = Class.forName("org.eclipse.datatools.modelbase.sql.tables.Column");
		    }
		    catch (ClassNotFoundException e) {
		        throw new NoClassDefFoundError(e.getMessage());
            }
			columnClass = clazz;
		}
		return getCount(clazz);
	}

	static Class luwTableSpaceClass;
	static Class zSeriesTableSpaceClass;
	/**
	 * Counts LUW table spaces first and falls back to zSeries table spaces only when none are
	 * found, so the two counts are never summed: 3 LUW and 2 zSeries give 3, while 0 LUW and 2
	 * zSeries give 2.
	 */
	public int getTableSpaceNumber() {
		int num = 0;
		Class clazz = luwTableSpaceClass;
		if(clazz == null) {
		    try {
		        // If this class cannot be loaded, the method throws before the zSeries count is
		        // tried.
		        clazz = Class.forName("com.ibm.db.models.db2.luw.LUWTableSpace");
		    }
		    catch (ClassNotFoundException e) {
		        throw new NoClassDefFoundError(e.getMessage());
            }
			luwTableSpaceClass = clazz;
		}
		num = getCount(clazz);
		if(num != 0)
			return num;
		
		// Reuses clazz for the second lookup; num is zero at this point.
		clazz = zSeriesTableSpaceClass;
		if(clazz == null) {
		    try {
		        clazz = Class.forName("com.ibm.db.models.db2.zSeries.ZSeriesTableSpace");
		    }
		    catch (ClassNotFoundException e) {
		        throw new NoClassDefFoundError(e.getMessage());
            }
			zSeriesTableSpaceClass = clazz;
		}
		return getCount(clazz);
	}

	static Class foreignKeyClass;
	public int getForeignKeyNumber() {
		Class clazz = foreignKeyClass;
		if(clazz == null) {
		    try {
		        clazz = Class.forName("org.eclipse.datatools.modelbase.sql.constraints.ForeignKey");
		    }
		    catch (ClassNotFoundException e) {
		        throw new NoClassDefFoundError(e.getMessage());
            }
			foreignKeyClass = clazz;
		}
		return getCount(clazz);
	}

	static Class primaryKeyClass;
	public int getPrimaryKeyNumber() {
		Class clazz = primaryKeyClass;
		if(clazz == null) {
		    try {
		        clazz = Class.forName("org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey");
		    }
		    catch (ClassNotFoundException e) {
		        throw new NoClassDefFoundError(e.getMessage());
            }
			primaryKeyClass = clazz;
		}
		return getCount(clazz);
	}

	static Class baseTableClass;
	/**
	 * Counts BaseTable entries and their subtypes; views are reported through getViewNumber.
	 */
	public int getTableNumber() {
		Class clazz = baseTableClass;
		if(clazz == null) {
		    try {
		        clazz = Class.forName("org.eclipse.datatools.modelbase.sql.tables.BaseTable");
		    }
		    catch (ClassNotFoundException e) {
		        throw new NoClassDefFoundError(e.getMessage());
            }
			baseTableClass = clazz;
		}
		return getCount(clazz);
	}
	

	static Class viewTableClass;
	public int getViewNumber() {
		Class clazz = viewTableClass;
		if(clazz == null) {
		    try {
		        clazz = Class.forName("org.eclipse.datatools.modelbase.sql.tables.ViewTable");
		    }
		    catch (ClassNotFoundException e) {
		        throw new NoClassDefFoundError(e.getMessage());
            }
			viewTableClass = clazz;
		}
		return getCount(clazz);
	}

}
