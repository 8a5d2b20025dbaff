/*
 * Persistent key for a zSeries storage group, identified only by its name and created with no
 * parent key. A key can be made from a model object, from a name, or from already split string
 * parts. It resolves back to a model object by searching the storage groups held directly by a
 * ZSeriesDatabase.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.pkey;

import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.dbtools.sql.internal.pkey.NamedSQLPkey;
import com.ibm.dbtools.sql.pkey.ChildOfDatabase;
import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class ZSeriesStorageGroupPKey extends NamedSQLPkey implements ChildOfDatabase
{
    private static final EClass ECLASS = ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup();

    /**
     * @param sg
     * @return
     */
    public static ZSeriesStorageGroupPKey factory(ZSeriesStorageGroup sg)
    {
        // A null storage group gives a null key. Otherwise only the group's name goes into the
        // key.
        return sg != null ? factory(sg.getName()) : null;
    }

    /**
     * @param name
     */
    private ZSeriesStorageGroupPKey(String name)
    {
        // The parent key is always null, since a storage group is looked up directly under the
        // database rather than under another keyed object.
        super(null, name, ECLASS);
    }

    /**
     * @param parentPKey
     * @param pkeyParts
     * @return
     */
    public static ZSeriesStorageGroupPKey factory(PKey parentPKey, String[] pkeyParts)
    {

        // Accepts only the top-level, single-part form. With a null parent, ["SG"] produces a key,
        // while ["A","B"] or any non-null parent produces null. A null array throws on the length
        // check.
        return parentPKey == null && pkeyParts.length == 1 ?
                        factory(pkeyParts[0]) : null;
    }

    /**
     * @param name
     * @return
     */
    public static ZSeriesStorageGroupPKey factory(String name)
    {
        // There is no null check on name here, unlike the tablespace key's parent-and-name
        // factory.
        return new ZSeriesStorageGroupPKey(name);
    }

    protected String getObjectType()
    {
        // Storage-group keys report no object-type code, whereas tablespace keys report one.
        return null;
    }

    public EObject find(Database database)
    {
        EObject eObj = null;

        // Only a zSeries database exposes storage groups, so any other Database gives null.
        if (!(database instanceof ZSeriesDatabase)) return null;

        ZSeriesDatabase zSeriesDB = (ZSeriesDatabase) database;

        // The lookup matches this key's name against the database's storage-group list.
        eObj = findByNameHelper(zSeriesDB.getStorageGroups(), getName());

        return eObj;
    }

    public static String copyright()
    {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
