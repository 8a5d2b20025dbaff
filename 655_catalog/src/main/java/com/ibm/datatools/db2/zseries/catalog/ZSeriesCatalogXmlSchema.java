/*
 * Fills an XML schema's document list once, on first access, from the repository tables. It joins
 * components to the hierarchy rows of this schema's object id. refresh clears the list and the
 * flag so that the next access queries again.
 */
package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db.models.db2.impl.DB2XMLSchemaImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;

/**
 * An XML schema of the z/OS XML schema repository (SYSIBM.XSROBJECTS); its documents are the
 * components (XSROBJECTCOMPONENTS) that its hierarchy (XSROBJECTHIERARCHIES) names.
 */
public class ZSeriesCatalogXmlSchema extends DB2XMLSchemaImpl implements ICatalogObject {

	/**
	 * This is the XSROBJECTID the documents are looked up by. It must be set through setObjectId
	 * before the first getXmlSchemaDocs; otherwise the query runs with 0.
	 */
	private long objectId;
	private boolean documentsLoaded = false;

	public synchronized void refresh() {
		if (documentsLoaded) {
			documentsLoaded = false;
			super.getXmlSchemaDocs().clear();
		}
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((ZSeriesCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	void setObjectId(long objectId) {
		this.objectId = objectId;
	}

	public EList getXmlSchemaDocs() {
		if (!documentsLoaded) {
			// The flag is set before querying, so a failed query leaves the list empty until
			// refresh.
			documentsLoaded = true;
			boolean deliver = eDeliver();
			eSetDeliver(false);
			PreparedStatement s = null;
			ResultSet r = null;
			try {
				s = getConnection().prepareStatement(
						"SELECT C.TARGETNAMESPACE, C.SCHEMALOCATION, H.HTYPE FROM SYSIBM.XSROBJECTCOMPONENTS C, SYSIBM.XSROBJECTHIERARCHIES H" //$NON-NLS-1$
								+ " WHERE H.XSROBJECTID = ? AND C.XSRCOMPONENTID = H.XSRCOMPONENTID"); //$NON-NLS-1$
				s.setLong(1, objectId);
				r = s.executeQuery();
				while (r.next()) {
					DB2XMLSchemaDocument document = DB2ModelFactory.eINSTANCE.createDB2XMLSchemaDocument();
					document.setTargetNamespace(ZSeriesCatalogDatabase.trim(r.getString(1)));
					document.setSchemaLocation(ZSeriesCatalogDatabase.trim(r.getString(2)));
					// A document has no separate name in these columns, so its schema location
					// serves as its name.
					document.setName(document.getSchemaLocation());
					// Only a hierarchy type of P marks the primary document.
					document.setPrimary("P".equals(ZSeriesCatalogDatabase.trim(r.getString(3)))); //$NON-NLS-1$
					// Adding to the super list avoids re-entering this lazy getter.
					super.getXmlSchemaDocs().add(document);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				CatalogLoadUtil.safeClose(s, r);
			}
			eSetDeliver(deliver);
		}
		return super.getXmlSchemaDocs();
	}
}
