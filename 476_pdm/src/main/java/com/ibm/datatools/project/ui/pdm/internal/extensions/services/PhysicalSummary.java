/*
 * Counts the elements of a physical data model by type, for a summary built from a model node, a
 * workspace file or an EMF resource through the inherited ModelSummary constructors. Each getter
 * resolves its model class by name once, stores it in a static field shared by every instance, and
 * passes it to the inherited getCount. A class that cannot be loaded is rethrown as
 * NoClassDefFoundError, so callers get an unchecked error instead of a checked exception.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.services;

import com.ibm.datatools.project.ui.internal.extensions.explorer.services.ModelSummary;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.pdm.extensions.services.IPhysicalSummary;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.resource.Resource;

public class PhysicalSummary extends ModelSummary implements IPhysicalSummary {
    /**
     * Each of these is loaded the first time its getter runs and reused after that; null means it
     * has not been resolved yet.
     */
    static Class databaseClass;
    static Class schemaClass;
    static Class columnClass;
    static Class luwTableSpaceClass;
    static Class zSeriesTableSpaceClass;
    static Class foreignKeyClass;
    static Class primaryKeyClass;
    static Class baseTableClass;
    static Class viewTableClass;

    /**
     * These constructors are protected, and ServicesManager in this package creates instances
     * through its getPhysicalModelSummary methods.
     */
    protected PhysicalSummary(IFile file) {
        super(file);
    }

    protected PhysicalSummary(Resource resource) {
        super(resource);
    }

    protected PhysicalSummary(IModel model) {
        super(model);
    }

    public int getDatabaseNumber() {
        if (databaseClass == null) {
            try {
                databaseClass = Class.forName("org.eclipse.datatools.modelbase.sql.schema.Database");
            } catch (ClassNotFoundException e) {
                // Wrapping the exception keeps the method signature free of checked exceptions;
                // only the message of the original exception is carried over.
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        return getCount(databaseClass);
    }

    public int getSchemaNumber() {
        if (schemaClass == null) {
            try {
                schemaClass = Class.forName("org.eclipse.datatools.modelbase.sql.schema.Schema");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        return getCount(schemaClass);
    }

    public int getColumnNumber() {
        if (columnClass == null) {
            try {
                columnClass = Class.forName("org.eclipse.datatools.modelbase.sql.tables.Column");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        return getCount(columnClass);
    }

    public int getTableSpaceNumber() {
        // LUW table spaces are tried first, and the zSeries class is loaded only when the LUW
        // count is zero.
        if (luwTableSpaceClass == null) {
            try {
                luwTableSpaceClass = Class.forName("com.ibm.db.models.db2.luw.LUWTableSpace");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        int tableSpaceCount = getCount(luwTableSpaceClass);
        // The two counts are never added together. With 3 LUW table spaces the result is 3 and
        // zSeries is not checked; with 0 the zSeries count is returned instead, and that count may
        // also be 0.
        if (tableSpaceCount != 0) {
            return tableSpaceCount;
        }

        if (zSeriesTableSpaceClass == null) {
            try {
                zSeriesTableSpaceClass = Class.forName("com.ibm.db.models.db2.zSeries.ZSeriesTableSpace");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        return getCount(zSeriesTableSpaceClass);
    }

    /**
     * This method and getPrimaryKeyNumber are not part of IPhysicalSummary, so callers need a
     * PhysicalSummary reference to reach them.
     */
    public int getForeignKeyNumber() {
        if (foreignKeyClass == null) {
            try {
                foreignKeyClass = Class.forName("org.eclipse.datatools.modelbase.sql.constraints.ForeignKey");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        return getCount(foreignKeyClass);
    }

    public int getPrimaryKeyNumber() {
        if (primaryKeyClass == null) {
            try {
                primaryKeyClass = Class.forName("org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        return getCount(primaryKeyClass);
    }

    /**
     * The lookup uses BaseTable rather than a general table type, and views are queried separately
     * through ViewTable in getViewNumber.
     */
    public int getTableNumber() {
        if (baseTableClass == null) {
            try {
                baseTableClass = Class.forName("org.eclipse.datatools.modelbase.sql.tables.BaseTable");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        return getCount(baseTableClass);
    }

    public int getViewNumber() {
        if (viewTableClass == null) {
            try {
                viewTableClass = Class.forName("org.eclipse.datatools.modelbase.sql.tables.ViewTable");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        return getCount(viewTableClass);
    }
}
