/*
 * Reads the saved content of one metadata source from METADATASOURCE_T by its key and returns it
 * as a stream that unzips as it is read. getContent builds the schema-qualified query and hands it
 * to the static content helper, which IncrementalDataManagerImpl also calls with its own query;
 * SQL and gzip failures both become a MetadataException.
 */
package com.ibm.pdq.runtime.internal.repository.api;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.zip.GZIPInputStream;

/** The content of METADATASOURCE_T, kept gzipped (as ZippedByteArray writes it). */
class DataManagerImpl implements DataManager {

	private final Connection connection;
	private final String schema;

	DataManagerImpl(Connection connection, String schema) {
		this.connection = connection;
		this.schema = schema;
	}

	public InputStream getContent(int key) throws MetadataException {
		try {
			// The schema is joined into the SQL text because JDBC cannot bind a table's schema;
			// only the key is a parameter.
			return content(connection, "select CONTENT from " + schema + ".METADATASOURCE_T where METADATASRC_KEY = ?", key); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		} catch (IOException e) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		}
	}

	/** The gzipped CONTENT that the query selects by the key, unzipped; null when there is none. */
	static InputStream content(Connection connection, String query, int key) throws SQLException, IOException {
		try (PreparedStatement statement = connection.prepareStatement(query)) {
			statement.setInt(1, key);
			try (ResultSet rs = statement.executeQuery()) {
				byte[] content = rs.next() ? rs.getBytes(1) : null;
				// The bytes are held in memory, so the stream can still be read after the
				// statement and result set close. The GZIPInputStream constructor reads the gzip
				// header at once, so a bad header fails here as an IOException.
				return content == null ? null : new GZIPInputStream(new ByteArrayInputStream(content));
			}
		}
	}
}
