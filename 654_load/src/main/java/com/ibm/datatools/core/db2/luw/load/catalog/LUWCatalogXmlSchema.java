/*
 * Loads the documents of a registered XML schema when getXmlSchemaDocs or eIsSet first asks for
 * them. One query reads every component of the schema and counts its primary hierarchy rows. The
 * flag is set before loading, so a failed load is not retried until refresh. Refresh also empties
 * the list when it was loaded, which keeps the next load from appending a second copy of each
 * document.
 */
package com.ibm.datatools.core.db2.luw.load.catalog;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.impl.DB2XMLSchemaImpl;

/**
 * A registered XML schema (OBJECTTYPE S of SYSCAT.XSROBJECTS): its documents
 * (SYSCAT.XSROBJECTCOMPONENTS, the primary one marked P in SYSCAT.XSROBJECTHIERARCHIES) are read
 * when first asked for.
 */
public class LUWCatalogXmlSchema extends DB2XMLSchemaImpl implements ICatalogObject {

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
		Database database = getCatalogDatabase();
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getSchema() == null ? null : getSchema().getDatabase();
	}

	public synchronized EList getXmlSchemaDocs() {
		if (!documentsLoaded) {
			documentsLoaded = true;
			Connection connection = getConnection();
			if (connection != null) {
				// Notification delivery is off for the whole load and is restored to its saved
				// state afterwards.
				boolean deliver = eDeliver();
				eSetDeliver(false);
				try {
					loadDocuments(connection, super.getXmlSchemaDocs());
				} catch (SQLException e) {
					// the documents read so far stay
				}
				eSetDeliver(deliver);
			}
		}
		return super.getXmlSchemaDocs();
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == DB2ModelPackage.eINSTANCE.getDB2XMLSchema_XmlSchemaDocs())
			getXmlSchemaDocs();
		return super.eIsSet(eFeature);
	}

	private void loadDocuments(Connection connection, EList documents) throws SQLException {
		// The scalar subquery counts HTYPE 'P' rows for the same object and component. Rows come
		// back in COMPONENTID order, which becomes the order of the list.
		PreparedStatement s = connection.prepareStatement("SELECT C.COMPONENTID, C.TARGETNAMESPACE, C.SCHEMALOCATION, C.COMPONENT," //$NON-NLS-1$
				+ " (SELECT COUNT(*) FROM SYSCAT.XSROBJECTHIERARCHIES H WHERE H.OBJECTID = C.OBJECTID AND H.COMPONENTID = C.COMPONENTID AND H.HTYPE = 'P') AS PRIMARYDOC" //$NON-NLS-1$
				+ " FROM SYSCAT.XSROBJECTCOMPONENTS C WHERE C.OBJECTSCHEMA = ? AND C.OBJECTNAME = ? ORDER BY C.COMPONENTID"); //$NON-NLS-1$
		// The statement is prepared outside the try block: if preparing throws, there is nothing
		// to close, and once prepared it is closed even when binding fails.
		ResultSet r = null;
		try {
			s.setString(1, LUWUtil.getIdentifier(getSchema().getName()));
			s.setString(2, LUWUtil.getIdentifier(getName()));
			r = s.executeQuery();
			while (r.next()) {
				LUWCatalogXmlSchemaDocument document = new LUWCatalogXmlSchemaDocument();
				String location = r.getString("SCHEMALOCATION"); //$NON-NLS-1$
				// Without a SCHEMALOCATION the document is named by its COMPONENTID, while its
				// schema location stays null.
				document.setName(location == null ? r.getString("COMPONENTID") : location); //$NON-NLS-1$
				document.setSchemaLocation(location);
				document.setTargetNamespace(r.getString("TARGETNAMESPACE")); //$NON-NLS-1$
				byte[] data = r.getBytes("COMPONENT"); //$NON-NLS-1$
				// The component bytes are decoded as UTF-8; a null column gives null data.
				document.setData(data == null ? null : new String(data, StandardCharsets.UTF_8));
				// A count of 1 or more marks the primary document, for example 1 gives true and 0
				// gives false.
				document.setPrimary(r.getInt("PRIMARYDOC") > 0); //$NON-NLS-1$
				documents.add(document);
			}
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}
}
