/*
 * Finds the objects in a newly built Database that match objects of an old RDBDatabase model,
 * matching them by name. Each lookup first resolves the container. Columns and constraints go
 * through their table, tables and user-defined types go through their schema, and schemas are
 * found by name in the new database's schema list. Every lookup returns null when a container or a
 * match is missing, and the first match in list order wins. An optional fallback schema name
 * stands in for old objects that have no schema, so set it before looking those up.
 */
package com.ibm.datatools.project.migration.modelmigration;

import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBUserDefinedType;
import com.ibm.etools.rdbschema.SQLConstraint;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LookupManager {

    private RDBDatabase oldDB;

    private Database newDB;
    
    /**
     * Used by lookupSchema only when the old object has no schema; it stays null until
     * setDummySchemaName is called, and then such lookups return null.
     */
    private String dummySchemaName;

    public LookupManager(RDBDatabase od, Database nd) {
        oldDB = od;
        newDB = nd;
    }
    
    public void setDummySchemaName(String name) {
        dummySchemaName = name;
    }
    
    /**
     * Both sides are trimmed before comparing, so an old schema named " SALES" matches a new
     * schema named "SALES ". The comparison is still case-sensitive.
     */
    public Schema lookupSchema(RDBSchema oldSchema) {
        String schemaName = (oldSchema != null)?oldSchema.getName():dummySchemaName;
        // This happens when there is no old schema and no fallback name was set; there is nothing
        // to match, so the method gives up early.
        if(schemaName==null) {
            return null;
        }
        EList newSchemaList = this.newDB.getSchemas();
        if (newSchemaList != null) {
            Iterator it = newSchemaList.iterator();
            String name = null;
            while (it.hasNext()) {
                Schema newSchema = (Schema) it.next();
                name = newSchema.getName();
                // A new schema without a name can never match, so it is skipped rather than
                // trimmed.
                if (name == null) {
                    continue;
                } else {
                    if (name.trim().equals(schemaName.trim())) {
                        return newSchema;
                    }
                }
            }
        }
        return null;
    }

    public Table lookupTable(RDBAbstractTable oldTable) {
        String tableName = oldTable.getName();
        RDBSchema oldSchema = oldTable.getSchema();
        // A table under an unresolved schema is reported as missing even if a table with the same
        // name exists elsewhere in the new database.
        Schema newSchema = lookupSchema(oldSchema);
        if (newSchema != null) {
            EList newTables = newSchema.getTables();
            if (newTables != null) {
                Iterator it = newTables.iterator();
                while (it.hasNext()) {
                    Table newTable = (Table) it.next();
                    // Unlike schema names, table names are compared exactly, with case and
                    // whitespace included.
                    if (tableName.equals(newTable.getName())) {
                        return newTable;
                    }
                }
            }
        }
        return null;
    }

    public Column lookupColumn(RDBColumn oldColumn) {
        String columnName = oldColumn.getName();
        RDBAbstractTable oldTable = oldColumn.getOwningTable();
        // A column is found only if its owning table resolves first, so a column of a table that
        // was not migrated yields null.
        Table newTable = lookupTable(oldTable);
        if (newTable != null) {
            EList newColumns = newTable.getColumns();
            if (newColumns != null) {
                Iterator it = newColumns.iterator();
                while (it.hasNext()) {
                    Column newColumn = (Column) it.next();
                    if (columnName.equals(newColumn.getName())) {
                        return newColumn;
                    }
                }
            }
        }
        return null;
    }

    public UserDefinedType lookupUDT(RDBUserDefinedType oldUDT) {
        String udtName = oldUDT.getName();
        Schema newSchema = lookupSchema(oldUDT.getSchema());
        if (newSchema != null) {
            EList newUDTs = newSchema.getUserDefinedTypes();
            if (newUDTs != null) {
                Iterator it = newUDTs.iterator();
                while (it.hasNext()) {
                    UserDefinedType newUDT = (UserDefinedType) it.next();
                    if (udtName.equals(newUDT.getName())) {
                        return newUDT;
                    }
                }
            }
        }
        return null;
    }

    public Constraint lookupConstraint(SQLConstraint oldConstr) {
        String constrName = oldConstr.getName();
        Table newTable = lookupTable(oldConstr.getTable());
        // Only base tables hold constraints here, so a view or another kind of table found by name
        // yields null.
        if (newTable instanceof BaseTable) {
            EList newConstrs = ((BaseTable) newTable).getConstraints();
            if (newConstrs != null) {
                Iterator it = newConstrs.iterator();
                while (it.hasNext()) {
                    Constraint newConstr = (Constraint) it.next();
                    if (constrName.equals(newConstr.getName())) {
                        return newConstr;
                    }
                }
            }
        }
        return null;
    }
}
