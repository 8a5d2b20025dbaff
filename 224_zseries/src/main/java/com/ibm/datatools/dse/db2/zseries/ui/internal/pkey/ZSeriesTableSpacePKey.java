/*
 * Persistent key for a zSeries tablespace, whose parent key is the key of its database instance.
 * The factories chain from a model object, to instance and tablespace names, to a parent key plus
 * name, and finally to the constructor; a missing piece at any step yields null. Lookup goes from
 * a ZSeriesDatabase to the instance named by the nearest ZSeriesDatabaseInstancePKey in the parent
 * chain, then to the tablespace by this key's name.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.pkey;

import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.dbtools.sql.internal.pkey.NamedSQLPkey;
import com.ibm.dbtools.sql.pkey.ChildOfOther;
import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class ZSeriesTableSpacePKey extends NamedSQLPkey implements ChildOfOther
{
    private static final EClass ECLASS = ZSeriesPackage.eINSTANCE.getZSeriesTableSpace();

    /**
     * @param tablespace
     * @return
     */
    public static ZSeriesTableSpacePKey factory(ZSeriesTableSpace tablespace)
    {
        // A tablespace with no database instance gives a null key, because the instance's name is
        // needed to build the parent key.
        return tablespace != null && tablespace.getDatabaseInstance() != null ?
                factory(tablespace.getDatabaseInstance().getName(), tablespace.getName()) : null;
    }

    /**
     * @param parentPKey
     * @param pkeyParts
     * @return
     */
    public static ZSeriesTableSpacePKey factory(PKey parentPKey, String[] pkeyParts)
    {

        // Only a single part is accepted, and it becomes the tablespace name. A null parentPKey
        // passes through and then makes the next factory return null.
        return pkeyParts.length == 1 ?
                        factory(parentPKey, pkeyParts[0]) : null;
    }

    /**
     * @param instanceName
     * @param name
     * @return
     */
    public static ZSeriesTableSpacePKey factory(String instanceName, String name)
    {
        // Wraps the instance name in its own instance key, which becomes this key's parent.
        return factory(ZSeriesDatabaseInstancePKey.factory(instanceName), name);
    }

    /**
     * @param parentPKey
     * @param name
     * @return
     */
    public static ZSeriesTableSpacePKey factory(PKey parentPKey, String name)
    {
        // Both a parent key and a name are required; either being null yields null instead of a
        // key.
        return parentPKey != null && name != null ?
                new ZSeriesTableSpacePKey(parentPKey, name) : null;
    }

    /**
     * @param parentPKey
     * @param name
     */
    private ZSeriesTableSpacePKey(PKey parentPKey, String name)
    {
        super(parentPKey, name, ECLASS);
    }

    protected String getObjectType()
    {
        // Fixed type code that this key class reports for tablespace keys.
        return "ZTBSP";
    }

    public EObject find(Database database)
    {
        // Only zSeries databases hold database instances, so any other Database gives null.
        if (!(database instanceof ZSeriesDatabase)) return null;

        ZSeriesDatabaseInstance zSeriesInstance = findInstance((ZSeriesDatabase) database);
        // When no instance matches, the result is null without searching any tablespaces.
        return zSeriesInstance != null ? findByNameHelper(zSeriesInstance.getTablespaces(), getName()) : null;
    }

    /**
     * @param zSeriesDB
     * @return
     */
    private ZSeriesDatabaseInstance findInstance(ZSeriesDatabase zSeriesDB)
    {
        // The instance is matched by the name taken from the parent chain, not by any reference
        // held on this key.
        return zSeriesDB != null ?
                (ZSeriesDatabaseInstance) findByNameHelper(zSeriesDB.getDatabaseInstances(), getInstanceName()) :
                null;
    }

    // name of the nearest database instance pkey up the parent chain
    private String getInstanceName()
    {
        // The walk starts at this key itself; since a tablespace key is not an instance key, the
        // first step moves to its parent. If no instance key appears anywhere up the chain,
        // current ends as null, the method returns null, and findInstance then searches with a
        // null name.
        PKey current = this;

        while (current != null)
        {
            if (current instanceof ZSeriesDatabaseInstancePKey) break;
            current = current.getParentPKey();
        }
        return current != null ? current.getName() : null;
    }

    public static String copyright()
    {
        // Returns a fixed notice string and plays no part in key lookup.
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
