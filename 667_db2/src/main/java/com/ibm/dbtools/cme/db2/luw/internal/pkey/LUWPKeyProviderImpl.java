/*
 * Makes keys for objects of DB2 LUW models: build tries the DB2 and LUW kinds one by one, each
 * through its key class's static factory, and hands any other object to the SQL key provider it
 * extends.
 */
package com.ibm.dbtools.cme.db2.luw.internal.pkey;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWView;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2AliasPKey;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2MaskPKey;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2ModulePKey;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2PackagePKey;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2PermissionPKey;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2XMLSchemaPKey;
import com.ibm.dbtools.sql.internal.pkey.PKeyProviderImpl;
import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.emf.ecore.EObject;

/**
 * The key provider of DB2 LUW models (declared for the product "DB2 UDB"): the keys of the SQL
 * model and those of the DB2 and LUW kinds (aliases, masks, permissions, packages, XML schemas,
 * views, table spaces, servers, modules).
 */
public class LUWPKeyProviderImpl extends PKeyProviderImpl {

	@Override
	public boolean isSupported(EObject object) {
		// An object counts as supported only when getRoot yields an LUWDatabase for it.
		return getRoot(object) instanceof LUWDatabase;
	}

	@Override
	protected PKey build(EObject o) {
		// The first matching branch wins, and its factory's result is returned even when null,
		// such as for an alias without a schema, with no fall-back to super.build.
		if (o instanceof DB2Alias) {
			return DB2AliasPKey.factory((DB2Alias) o);
		} else if (o instanceof LUWView) {
			return LUWViewPKey.factory((LUWView) o);
		} else if (o instanceof DB2Mask) {
			return DB2MaskPKey.factory((DB2Mask) o);
		} else if (o instanceof DB2Permission) {
			return DB2PermissionPKey.factory((DB2Permission) o);
		} else if (o instanceof DB2Package) {
			return DB2PackagePKey.factory((DB2Package) o);
		} else if (o instanceof DB2XMLSchema) {
			return DB2XMLSchemaPKey.factory((DB2XMLSchema) o);
		} else if (o instanceof LUWTableSpace) {
			// Table spaces get a key named within the database alone.
			return LUWTableSpaceAlternatePKey.factory((LUWTableSpace) o);
		} else if (o instanceof LUWServer) {
			return LUWServerPKey.factory((LUWServer) o);
		} else if (o instanceof LUWModule) {
			return DB2ModulePKey.factory((LUWModule) o);
		}
		// Objects of none of the kinds above are keyed by PKeyProviderImpl.
		return super.build(o);
	}
}
