/*
 * Models a DB2 catalog index whose key columns are read lazily from SYSIBM.SYSKEYS the first time
 * they are asked for. getMembers and eIsSet trigger loadMembers, which queries through the
 * connection of the owning CACCatalogDatabase, builds one IndexMember per key row and caches them
 * behind the memberLoaded flag. refresh drops that cache so the next access reloads from the
 * database.
 */
package com.ibm.datatools.db2.cac.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.cac.impl.CACIndexImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * 
 * CACCatalogIndex
 */
public class CACCatalogIndex extends CACIndexImpl implements ICatalogObject
{
    public CACCatalogIndex()
    {
        super();
    }

    public void refresh()
    {
        // Only a loaded cache is cleared; resetting the flag makes the next getMembers call query
        // the catalog again.
        if (memberLoaded) { // clear the cache and reload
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
        // The flag is read here without locking; loadMembers checks it again under its lock, so
        // concurrent callers load only once.
        if (!memberLoaded) // load members from database
        {
            loadMembers();
        }
        return members;
    }

    public EList getIncludedMembers()
    {
        super.getIncludedMembers();
        return this.includedMembers;
    }

    public boolean eIsSet(EStructuralFeature eFeature)
    {
        // Asking whether the members feature is set first loads them, so the answer reflects the
        // database; included members are always reported unset.
        int id = eDerivedStructuralFeatureID(eFeature);
        // 13: members, 16: included members
        if (id == 13)
            getMembers();
        else if (id == 16)
            return false;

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
        return getTable().getSchema().getDatabase();
    }

    /*
     * load column member
     */
    synchronized private void loadMembers()
    {
        if (memberLoaded)
            return;

        EList memberList = super.getMembers();
        EList includedMemberList = super.getIncludedMembers();
        // Both lists are emptied before the connection check, so with no connection the index
        // shows no members and the flag stays false, letting a later call retry.
        memberList.clear();
        includedMemberList.clear();
        Connection connection = getConnection();

        if (connection == null)
            return;

        boolean deliver = eDeliver();
        // Change notifications are switched off while the lists are filled and restored to their
        // prior setting at the end.
        eSetDeliver(false);

        PreparedStatement s = null;
        try
        {
            String query = "SELECT COLNAME,ORDERING,COLSEQ FROM SYSIBM.SYSKEYS WHERE IXCREATOR=? AND IXNAME=? ORDER BY COLSEQ";

            s = connection.prepareStatement(query);
            // Key rows are matched by creator and index name, taken here from the schema name and
            // this index's name; ORDER BY COLSEQ keeps members in key order.
            s.setString(1, getSchema().getName());
            s.setString(2, getName());
            ResultSet r = s.executeQuery();
            IndexMember member;
            String colName;
            DataModelElementFactory factory = getDatabaseDefinition().getDataModelElementFactory();
            while (r.next())
            {
                member = (IndexMember) factory.create(SQLConstraintsPackage.eINSTANCE.getIndexMember());
                colName = r.getString("COLNAME"); //$NON-NLS-1$
                member.setColumn(getColumn(colName));
                String order = r.getString("ORDERING"); //$NON-NLS-1$
                // A maps to ascending and D to descending; any other code leaves the increment
                // type at its default.
                if (order.equals(("A"))) //$NON-NLS-1$
                {
                    member.setIncrementType(IncrementType.ASC_LITERAL);
                }
                else if (order.equals("D")) //$NON-NLS-1$
                {
                    member.setIncrementType(IncrementType.DESC_LITERAL);
                }
                memberList.add(member);
            }
            // The flag is set only after every row is read; an exception raised before this point
            // is printed and leaves it false, so the next access queries again.
            memberLoaded = true;
            r.close();
            s.close();
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
        }
        finally
        {
            if (s != null)
            {
                try
                {
                    s.close();
                }
                catch (Exception e)
                {
                }
            }
        }

        eSetDeliver(deliver);
    }

    /*
     * Get the database definition
     */
    private DatabaseDefinition getDatabaseDefinition()
    {
        Database d = getSchema().getDatabase();
        return DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(d);
    }

    /*
     * Get the column
     */
    private Column getColumn(String columnName)
    {
        // first find from model
        Column c;
        // Scans the table's columns in order and returns the first whose trimmed name equals the
        // trimmed argument, or null if none does, in which case the member's column is null.
        Iterator it = getTable().getColumns().iterator();
        while (it.hasNext())
        {
            c = (Column) it.next();
            if (c.getName().trim().equals(columnName.trim()))
                return c;
        }
        return null;
    }

    private boolean memberLoaded = false;
}
