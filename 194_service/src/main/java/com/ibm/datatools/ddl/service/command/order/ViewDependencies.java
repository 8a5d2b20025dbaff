/*
 * Orders tables, views, materialized query tables and aliases by how deeply each one depends on
 * others, so that required objects can come before the objects built on them. The public
 * getDependencies is the entry point: it caches one Dependency per table and picks a subclass by
 * table kind. Views and materialized query tables parse their query text and link each referenced
 * table in both directions, and aliases link to their aliased table. Depth is computed lazily from
 * the required objects, and a set of tables under construction stops recursion through cyclic
 * references.
 */
package com.ibm.datatools.ddl.service.command.order;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.parsers.sql.query.db2.luw.DB2LUWQueryParserManager;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.TableFunction;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.WithTableReference;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.datatools.sqltools.parsers.sql.postparse.PostParseProcessor;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver;

/**
 * This code requires the parse tree associated with tables/views to be fully
 * resolved and no unknown references.
 */
public class ViewDependencies {
    final Database database;
    /**
     * When false, every view, materialized query table and alias gets a fixed depth of 1, while
     * plain tables keep depth 0.
     */
    final boolean checkDependencies;
    /**
     * Schema used by the query parser for unqualified names, and used for temporary tables whose
     * schema has no name.
     */
    String implicitSchema;
    /**
     * Cache that keeps one Dependency per table, so repeated references share one node and its
     * edge lists.
     */
    private final Map<Table, Dependency> dependencies;
    /**
     * Holds the tables whose Dependency is being built right now; a nested request for one of them
     * gets null instead of recursing again.
     */
    private final Set<Table> tablesBeingProcessed;

    public ViewDependencies(Database db, String implicitSchema){
    	this(db, implicitSchema, true);
    }
    
    public ViewDependencies(Database db, String implicitSchema, boolean checkDependencies) {
	    dependencies = new HashMap<Table, ViewDependencies.Dependency>();
	    tablesBeingProcessed = new HashSet<Table>();
	    this.implicitSchema = implicitSchema;
	    database = db;
	    this.checkDependencies = checkDependencies;
    }

    /**
     * Affects only queries parsed and temporary tables resolved after this call; cached
     * dependencies are not rebuilt.
     */
    public void setImplicitSchema(String schemaName) {
        this.implicitSchema = schemaName;
    }

    /**
     * Returns null when the table is already being built further up the call chain, such as a view
     * that references itself through an alias; callers skip the edge in that case.
     */
    public Dependency getDependencies(Table table) {
        if (tablesBeingProcessed.contains(table)) return null;
        tablesBeingProcessed.add(table);
        try {
            if (table instanceof DB2Alias) {
                return getDependencies((DB2Alias) table);
            } else if (table instanceof ViewTable || table instanceof DB2MaterializedQueryTable) {
                return getDependencies((DerivedTable) table);
            }
            // Any other table kind is a leaf with depth 0, whatever checkDependencies says, so a
            // view over it gets depth 1.
            if (dependencies.containsKey(table)) return dependencies.get(table);
            DependencyBase dep = new DependencyBase(table);
            dep.depth = 0;
            dependencies.put(table, dep );
            return dep; //table has no dependencies
        } finally {
            // Removing the table in finally keeps the guard correct even if construction throws.
            tablesBeingProcessed.remove(table);
        }
    }

    /**
     * The entry is stored only after the constructor returns, because the constructor itself
     * resolves and links the required tables.
     */
    private Dependency getDependencies(DerivedTable derivedTable) {
        if (!dependencies.containsKey(derivedTable)) {
            dependencies.put(derivedTable, new DerivedTableDependency(derivedTable));
        }
        return dependencies.get(derivedTable);
    }

    private Dependency getDependencies(DB2Alias alias) {
        if (!dependencies.containsKey(alias)) {
            dependencies.put(alias, new DB2AliasDependency(alias));
        }
        return dependencies.get(alias);
    }

    //defer analysis until depth request made
    public interface Dependency {
        /**
         * Marks a depth that getDepth has not computed yet.
         */
        public static final int DEPTH_UNKNOWN = -1;

        int getDepth();

        Collection<Dependency> getRequiredObjects();

        Collection<Dependency> getDependentObjects();

        void addRequired(Dependency required);

        void addDependent(Dependency dependent);

        Table getTable();
    }

    private class DependencyBase implements Dependency {
        private Collection<Dependency> requiredObjects = new ArrayList<Dependency>();
        private Collection<Dependency> dependentObjects = new ArrayList<Dependency>();
        private Table table;
        protected int depth;

        @Override
        public Collection<Dependency> getRequiredObjects() {
            return requiredObjects;
        }
        @Override
        public Collection<Dependency> getDependentObjects() {
            return dependentObjects;
        }

        DependencyBase(Table table) {
        	// Derived and alias nodes start at DEPTH_UNKNOWN so that getDepth computes them; base
        	// tables are later set to 0 by the caller.
        	depth = (checkDependencies) ? DEPTH_UNKNOWN : 1;
        	this.table = convertFromTemporaryTable(table);
        }
        
        /**
         * Replaces a temporary table with the table of the same schema and name found in the
         * database, so that the node refers to that model object.
         */
        private Table convertFromTemporaryTable(Table t) {
            Table returnValue = t;
            
            if (t instanceof TemporaryTable) {
                String tableName = t.getName();
                String schemaName = t.getSchema().getName();
                if (schemaName == null) schemaName = implicitSchema;
                SQLTablePKey tablePKey = SQLTablePKey.factory(schemaName, tableName);
                returnValue = (Table) tablePKey.find(database);
            }
            
            return returnValue;
        };
        
        @Override
        public Table getTable() {
            return this.table;
        }
        
        @Override
        public void addRequired(Dependency req) {
            if(!requiredObjects.contains(req)) requiredObjects.add(req);
        }

        @Override
        public void addDependent(Dependency dep) {
            if(!dependentObjects.contains(dep)) dependentObjects.add(dep);
        }

        /**
         * Depth is one more than the deepest required object and is cached once computed. For
         * example, table T has depth 0, view V over T gets 0 + 1 = 1, and view W over V and T gets
         * max(1, 0) + 1 = 2. A node with no required objects goes from -1 to 0.
         */
        @Override
        public int getDepth() {
            if (DEPTH_UNKNOWN == depth) {
            	for(Dependency dep : requiredObjects) {
            		if (depth < dep.getDepth()) {
            			depth = dep.getDepth();
            		}
            	}
                depth++;
            }
            return depth;
        }
    }

    private class DerivedTableDependency extends DependencyBase {
        private DerivedTable derivedTable;

        DerivedTableDependency(DerivedTable table) {
            super(table);
            derivedTable = table;
            // With no query or empty query text, the node keeps its starting depth and has no
            // required objects.
            if (derivedTable.getQueryExpression() == null) return;
            try {
                String viewQuery = derivedTable.getQueryExpression().getSQL();
                if (viewQuery == null || viewQuery.trim().length() == 0) return;
                // A null result means parsing failed, and the view gets the same fixed depth as a
                // query that fails below.
                SQLQueryParseResult queryResult = processDMLParser(viewQuery, implicitSchema);
                if (queryResult != null) {
                    processQueryStatement((QuerySelectStatement) queryResult.getQueryStatement());
                } else {
                    // A fixed depth of 50 places an unanalysable view after nearly any view whose
                    // chain could be resolved.
                    depth = 50;
                }
            } catch (Exception e) {
                depth = 50;
            }
        }

        /**
         * Configures the parser from DB2LUWQueryParserManager.getInstance() again on each call,
         * because the table reference resolver carries the database and the schema that this parse
         * should use.
         */
        private SQLQueryParseResult processDMLParser(String query, String schemaName) {
            SQLQueryParserManager queryParserManager = DB2LUWQueryParserManager.getInstance();
            TableReferenceResolver resolver = new TableReferenceResolver(database, schemaName);
            List<PostParseProcessor> postParseProcessors = new ArrayList<PostParseProcessor>();
            postParseProcessors.add(0, resolver);
            queryParserManager.configParser(SQLQuerySourceFormat.SQL_SOURCE_FORMAT_DEFAULT, postParseProcessors);
            try {
                return queryParserManager.parseQuery(query);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Collects both the tables in the statement and the database tables that its effective
         * result columns come from, then links each one as a requirement.
         */
        private void processQueryStatement(QuerySelectStatement selectStmt) {
            List<Object> tables = StatementHelper.getTablesForStatement(selectStmt);
            List<ValueExpressionColumn> effectiveResultColumns = StatementHelper.getEffectiveResultColumns(selectStmt);
            List<Object> derivedTables = StatementHelper.getDerivedDatabaseTables(effectiveResultColumns);
            processRequirements(tables, derivedTables);
        }

        private void processRequirements(List<Object> tables, List<Object> derivedTables) {
            processRequirements(tables, derivedTables, null);
        }

        /**
         * The statement argument is the select whose parts are being handled, and is null for the
         * top-level statement.
         */
        private void processRequirements(List<Object> tables, List<Object> derivedTables, QuerySelect statement) {
            List<Object> requirements = new ArrayList<Object>();
            requirements.addAll(tables);
            requirements.addAll(derivedTables);
            for (Object requirement : requirements) {
                processRequirement(requirement, statement);
            }
        }

        private void processRequirement(Object requirement, QuerySelect statement) {
            // A table that is being built further up returns null here, so no edge is added and
            // getDepth cannot loop on a cycle.
            if(requirement instanceof TableInDatabase) {
                Table reqTable = ((TableInDatabase)requirement).getDatabaseTable();
                // A query that reads the view being defined does not make the view require itself,
                // which would make getDepth call itself without end.
                if(reqTable == derivedTable) return;
                Dependency dep = getDependencies(reqTable);
                if (dep != null) {
	                dep.addDependent(this);
	                this.addRequired(dep);
                }
            }
            else if(requirement instanceof QuerySelect) {
                processQuerySelect((QuerySelect)requirement, statement);
            }
            else if (requirement instanceof TableFunction) {
                processQuerySelect(((TableFunction)requirement).getQuerySelect(), statement);
            }
            else if (requirement instanceof WithTableReference) {
                processQuerySelect(((WithTableReference)requirement).getQuerySelect(), statement);
            }
            else {
                // The exception is caught in the constructor, which gives the view the fixed depth
                // of 50.
                throw new UnsupportedOperationException(requirement.getClass().toString());
            }
        }

        private void processQuerySelect(QuerySelect select, QuerySelect statement) {
            // Skips null and the select that led here, so that a nested select does not walk its
            // own enclosing query again.
            if (select != null && select != statement) processQuerySelect(select);
        }

        /**
         * Handles a nested select through its FROM clause and the tables behind its column list,
         * passing itself as the statement so that it is not walked again.
         */
        private void processQuerySelect(QuerySelect statement) {
            List<Object> tables = statement.getFromClause();
            List<ValueExpressionColumn> effectiveResultColumns = statement.getColumnList();
            List<Object> derivedTables = StatementHelper.getDerivedDatabaseTables(effectiveResultColumns);
            processRequirements(tables, derivedTables, statement);
        }
    }

    private class DB2AliasDependency extends DependencyBase {
        private DB2Alias alias;
        /**
         * The alias requires exactly its aliased table, so an alias over a view of depth 1 gets
         * depth 2.
         */
        DB2AliasDependency(DB2Alias alias) {
            super(alias);
            this.alias = alias;
            Table table = this.alias.getAliasedTable();
            Dependency dep = getDependencies(table);
            if (dep != null) {
                dep.addDependent(this);
                this.addRequired(dep);
            }
        }
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
