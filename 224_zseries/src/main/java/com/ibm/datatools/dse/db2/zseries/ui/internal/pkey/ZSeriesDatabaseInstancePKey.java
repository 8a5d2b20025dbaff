/*
 * Builds keys that name a zSeries database instance by its name alone, with no parent key, and
 * resolves such a key back to the model object inside a database. Every factory ends in the
 * single-name factory, which calls the private constructor.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.pkey;

import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.dbtools.sql.internal.pkey.NamedSQLPkey;
import com.ibm.dbtools.sql.pkey.ChildOfDatabase;
import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class ZSeriesDatabaseInstancePKey extends NamedSQLPkey implements ChildOfDatabase {
	private static final EClass ECLASS = ZSeriesPackage.eINSTANCE
			.getZSeriesDatabaseInstance();
    
	public static ZSeriesDatabaseInstancePKey factory(ZSeriesDatabaseInstance /*NOT Database */sch) {
		// A null instance yields a null key instead of a key with a null name.
		if (sch == null)
			return null;
		return factory(sch.getName());
	}
    private ZSeriesDatabaseInstancePKey(String name) {
        super(null, name, ECLASS);
    }

	public static ZSeriesDatabaseInstancePKey factory(PKey parentPKey, String[] id) {
		// Only a top-level path of exactly one name is accepted; for example, id {"DB1"} with a
		// null parent gives a key named DB1, and anything else gives null.
		if (parentPKey != null || id.length != 1) {
			return null;
		}
		return factory(id[0]);
	}

	public static ZSeriesDatabaseInstancePKey factory(String name) {
		return new ZSeriesDatabaseInstancePKey(name);
	}

	protected String getObjectType() {
		return "ZDBINST";
	}
	public EObject find(Database db) {
		// Returns null for a database that is not a ZSeriesDatabase; otherwise searches its
		// database instances by this key's name.
		return db instanceof ZSeriesDatabase ? findByNameHelper(
				((ZSeriesDatabase)db).getDatabaseInstances(), getName()) : null;
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

}
