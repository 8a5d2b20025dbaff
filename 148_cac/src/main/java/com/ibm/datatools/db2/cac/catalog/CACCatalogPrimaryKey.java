/*
 * Models a DB2 catalog primary key whose columns are read lazily from SYSIBM.SYSCOLUMNS, where a
 * nonzero KEYSEQ marks a key column. getMembers and eIsSet trigger loadMembers, which queries
 * through the owning CACCatalogDatabase connection and caches the result behind the memberLoaded
 * flag; refresh drops the cache so the next access reloads.
 */
package com.ibm.datatools.db2.cac.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.impl.PrimaryKeyImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * 
 * CACCatalogPrimaryKey
 */
public class CACCatalogPrimaryKey extends PrimaryKeyImpl implements ICatalogObject
{
    public CACCatalogPrimaryKey()
    {
        super();
    }

    public void refresh()
    {

        // Resetting the flag after clearing makes the next getMembers call reload from the
        // catalog.
        if (memberLoaded) {// clear the cache and reload

            members.clear();
            memberLoaded = false;
        }

        RefreshManager.getInstance().referesh(this);

    }

    public boolean isSystemObject()
    {

        return false;
    }

    public EList getMembers()
    {
        if (!memberLoaded) // load members from database
        {
            loadMembers();
        }
        return members;
    }

    public boolean eIsSet(EStructuralFeature eFeature)
    {
        // Loading the members before the set-check makes eIsSet reflect the database rather than
        // an unloaded list.
        int id = eDerivedStructuralFeatureID(eFeature);
        // 12: members
        if (id == 12) getMembers();

        return super.eIsSet(eFeature);
    }

    /*
     * Get the database connection
     */
    public Connection getConnection()
    {
        Database database = getCatalogDatabase();
        return ((CACCatalogDatabase) database).getConnection();
    }

    /*
     * Get the CatalogDatabase
     */
    public Database getCatalogDatabase()
    {
        return getBaseTable().getSchema().getDatabase();
    }

    synchronized private void loadMembers()
    {
        if (memberLoaded) return;
        
        EList memberList = super.getMembers();
        Connection connection = getConnection();

        // With no connection the method returns before touching notifications, leaving the flag
        // false so a later access retries.
        if (connection == null) return;

        boolean deliver = eDeliver();
        eSetDeliver(false);

        PreparedStatement s = null;
        ResultSet r = null;
        try {
            String query = "SELECT NAME, KEYSEQ  FROM SYSIBM.SYSCOLUMNS  WHERE TBCREATOR=? AND TBNAME=? AND KEYSEQ <> 0 ORDER BY KEYSEQ";

            s = connection.prepareStatement(query);
            // Rows are selected by the base table's creator and name; ORDER BY KEYSEQ adds columns
            // in key order, e.g. KEYSEQ 1 then 2 for a two-column key.
            s.setString(1, getBaseTable().getSchema().getName());
            s.setString(2, getBaseTable().getName());
            r = s.executeQuery();
            while (r.next()) {
                String colName = r.getString("NAME"); //$NON-NLS-1$
                memberList.add(getColumn(colName));
            }
            // This is the try block's last statement, so any exception leaves the flag false; the
            // exception is swallowed and the finally block closes the result set and statement
            // either way.
            memberLoaded = true;
        }
        catch (Exception e) {

        }
        finally {
            try {
                if (r != null) r.close();
            }
            catch (Exception e) {
            }
            try {
                if (s != null) s.close();
            }
            catch (Exception e) {
            }
        }

        eSetDeliver(deliver);

    }

    /*
     * Get the column
     */
    private Column getColumn(String columnName)
    {
        // first find from model
        BaseTable table = getBaseTable();
        Column c;
        Iterator it = table.getColumns().iterator();
        while (it.hasNext()) {
            c = (Column) it.next();
            // Names are compared exactly, without trimming; an unmatched name yields a new
            // CACCatalogColumn with that name and this base table, so a member is never null.
            if (c.getName().equals(columnName)) return c;
        }

        // not in the model: create a column for the table
        c = new CACCatalogColumn();
        c.setName(columnName);
        c.setTable(table);
        return c;
    }

    private boolean memberLoaded = false;
    private boolean dependencyLoaded = false;
}
