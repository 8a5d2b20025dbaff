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
		try (PreparedStatement statement = connection.prepareStatement("select CONTENT from " + schema //$NON-NLS-1$
				+ ".METADATASOURCE_T where METADATASRC_KEY = ?")) { //$NON-NLS-1$
			statement.setInt(1, key);
			try (ResultSet rs = statement.executeQuery()) {
				if (!rs.next() || rs.getBytes(1) == null)
					return null;
				return new GZIPInputStream(new ByteArrayInputStream(rs.getBytes(1)));
			}
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		} catch (IOException e) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		}
	}
}
