package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.informix.load.parser.InformixDdlParser;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.impl.ViewTableImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class InformixCatalogView extends ViewTableImpl implements ICatalogObject, IDatabaseObject {

    private boolean columnsLoaded = false;
    private boolean propertiesLoaded = false;
    private boolean triggerLoaded = false;
    private boolean dependencyLoaded = false;
    private boolean privilegeLoaded = false;

    public InformixCatalogView() {
        super();
    }

    public void refresh() {

        columnsLoaded = false;
        triggerLoaded = false;
        propertiesLoaded = false;
        if (dependencyLoaded) {
            this.dependencies.clear();
            dependencyLoaded = false;
        }
        privilegeLoaded = false;
        RefreshManager.getInstance().referesh(this);
    }

    public boolean isSystemObject() {
        return false;
    }

    /**
     * @return Returns the connection.
     */
    public Connection getConnection() {
        Database database = this.getCatalogDatabase();
        return ((InformixCatalogDatabase) database).getConnection();
    }

    public Database getCatalogDatabase() {
        return this.getSchema().getDatabase();
    }

    public void refresh(int refreshType) {}

    public EList getColumns() {
        if (!columnsLoaded) {
            loadColumns();
        }
        return columns;
    }

    public CheckType getCheckType() {
        if (!propertiesLoaded) {
            loadProperties();
        }
        return checkType;
    }

    public QueryExpression getQueryExpression() {
        if (!propertiesLoaded) {
            loadProperties();
        }
        return queryExpression;
    }

    public EList getTriggers() {
        if (!triggerLoaded) {
            loadTriggers();
        }
        return triggers;
    }

    public EList getDependencies() {
        if (!dependencyLoaded) {
            loadDependencies();
        }
        return dependencies;
    }

    public EList getPrivileges() {
        if (!privilegeLoaded) {
            loadPrivileges();
        }
        return privileges;
    }

    public ICatalogObject[] getImpacted() {

        Collection impacts = getImpactedObjects();
        ICatalogObject[] objs = new ICatalogObject[impacts.size()];
        impacts.toArray(objs);
        return objs;
    }

    public Collection getStatistics() {
        return new ArrayList();
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        int id = eDerivedStructuralFeatureID(eFeature);
        if (id == 8) {
            getColumns();
        } else if (id == 19) {
            getCheckType();
        } else if (id == 18) {
            getQueryExpression();
        } else if (id == 2) {
            getDependencies();
        } else if (id == 13) {
            getTriggers();
        } else if (id == 7) {
            getPrivileges();
        }
        return super.eIsSet(eFeature);
    }

    private void loadColumns() {

        if (columnsLoaded) return;
        super.getColumns();
        Connection connection = getConnection();
        if (connection == null) return;
        boolean deliver = this.eDeliver();
        this.eSetDeliver(false);
        try {
            InformixCatalogTable.loadColumns(connection, super.getColumns(), this);
        } catch (Exception e) {}
        columnsLoaded = true;
        this.eSetDeliver(deliver);
    }

    private synchronized void loadProperties() {

        if (propertiesLoaded) return;
        propertiesLoaded = true;
        boolean deliver = this.eDeliver();
        this.eSetDeliver(false);
        try {
            Connection connection = this.getConnection();
            String query = "select viewtext from informix.sysviews v, informix.systables t "
                + "where v.tabid = t.tabid and t.tabname = ? and t.owner = ?";

            PreparedStatement s = connection.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE,
                ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT);
            s.setString(1, this.getName());
            s.setString(2, this.getSchema().getName());
            ResultSet r = s.executeQuery();

            String text = "";
            while (r.next()) {
                text += r.getString("viewtext");
            }

            text = text.replaceAll("", " ");
            DataModelElementFactory factory = DataToolsPlugin.getDefault()
                .getDatabaseDefinitionRegistry().getDefinition(this.getCatalogDatabase())
                .getDataModelElementFactory();
            QueryExpression queryExpression = (QueryExpression) factory
                .create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());

            super.setQueryExpression(queryExpression);
            InformixDdlParser ddlParser = new InformixDdlParser(DataToolsPlugin.getDefault()
                .getDatabaseDefinitionRegistry().getDefinition(this.getCatalogDatabase()));
            ddlParser.parseView(this, text);

            r.close();
            s.close();
        } catch (Exception e) {}
        this.eSetDeliver(deliver);
    }

    private synchronized void loadTriggers() {
        if (triggerLoaded) return;

        triggerLoaded = true;
        boolean deliver = this.eDeliver();
        this.eSetDeliver(false);
        try {
            InformixCatalogTable.loadTriggers(this.getConnection(), super.getTriggers(), this,
                ((InformixCatalogDatabase) this.getCatalogDatabase()).getLoadOptions());
        } catch (Exception e) {}
        this.eSetDeliver(deliver);
    }

    private synchronized void loadDependencies() {
        if (dependencyLoaded) return;
        boolean deliver = this.eDeliver();
        this.eSetDeliver(false);
        try {
            loadDependencies(getConnection(), super.getDependencies(), this);
        } catch (Exception e) {}
        dependencyLoaded = true;
        this.eSetDeliver(deliver);
    }

    private synchronized void loadPrivileges() {
        if (privilegeLoaded) return;
        privilegeLoaded = true;
        EList privileges = super.getPrivileges();

        for (Iterator iter = privileges.iterator(); iter.hasNext();) {
            Privilege privilege = (Privilege) iter.next();
            privilege.setGrantor(null);
            privilege.setGrantee(null);
        }
        privileges.clear();
        boolean deliver = this.eDeliver();
        this.eSetDeliver(false);
        try {
            InformixCatalogTable.loadPrivileges(this.getConnection(), privileges, this, "");
        } catch (Exception e) {}
        this.eSetDeliver(deliver);
    }

    public static void loadDependencies(Connection connection, EList dependencyList, Table table)
        throws SQLException {

        Database database = table.getSchema().getDatabase();
        DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
            .getDefinition(database);
        DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
        String query = "SELECT b.tabname as bname,b.owner as bschema, d.btype as btype "
            + "FROM informix.sysdepend d, informix.systables v, informix.systables b "
            + "WHERE d.btabid = b.tabid AND d.dtabid = v.tabid " + "AND v.owner = ? AND v.tabname = ?";

        PreparedStatement s = connection.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE,
            ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT);
        s.setString(1, table.getSchema().getName());
        s.setString(2, table.getName());
        ResultSet r = s.executeQuery();

        try {

            while (r.next()) {

                String bschema = r.getString("bschema").trim();
                String bname = r.getString("bname").trim();
                String btype = r.getString("btype").trim();

                SQLObject obj = null;
                if (btype.equals("")) {
                    obj = getTable(table, bschema, bname);
                } else if (btype.equals("")) {
                    obj = getTable(table, bschema, bname);
                } else {
                    continue;
                }

                if (obj == null) {
                    continue;
                }

                Dependency dep = (Dependency) factory
                    .create(SQLSchemaPackage.eINSTANCE.getDependency());
                dep.setTargetEnd((EObject)obj);
                dependencyList.add(dep);
            }
        } catch (Exception e) {}
        r.close();
        s.close();
    }

    public static Schema getSchema(Table table, String schemaName) {

        Schema s = table.getSchema();
        return InformixCatalogSchema.getSchema(s, schemaName);
    }

    /**
     * To retrieve the table from a Schema... assuming another table
     */
    public static Table getTable(Table t, String schemaName, String tableName) {
        Schema schema = getSchema(t, schemaName);

        if (schema instanceof InformixCatalogSchema) {
            Table table = ((InformixCatalogSchema) schema).getTable(schemaName, tableName);
            if (table != null) return table;
        }

        for (Iterator it = schema.getTables().iterator(); it.hasNext();) {
            Table table = (Table) it.next();
            if (table.getName().equals(tableName)) { return table; }
        }

        return null;
    }

    public static TableConstraint getTableConstraint(Table table, String schemaName, String tableName,
        String constName) {
        Table t = getTable(table, schemaName, tableName);
        if (!(t instanceof BaseTable)) return null;

        for (Iterator it = ((BaseTable) t).getConstraints().iterator(); it.hasNext();) {
            TableConstraint constraint = (TableConstraint) it.next();
            if (constraint.getName().equals(constName)) { return constraint; }
        }
        return null;

    }

    private Collection getImpactedObjects() {
        Collection impacts = new ArrayList();
        Connection connection = getConnection();

        impacts.addAll(InformixCatalogTable.getImpactedSynonyms(connection, this));
        impacts.addAll(InformixCatalogTable.getImpactedViews(connection, this));
        return impacts;
    }

    protected void getPrivilegesWithFilter(String grantee) throws SQLException {
        if (privilegeLoaded) return;

        EList privileges = super.getPrivileges();
        boolean deliver = this.eDeliver();
        this.eSetDeliver(false);
        try {
            InformixCatalogTable.loadPrivileges(this.getConnection(), privileges, this, grantee);
        } catch (Exception e) {}
        this.eSetDeliver(deliver);
    }

}
