/*
 * Lists, reads, deletes and re-marks the incremental captures that a runtime group has in
 * CAPTUREDATA_T, using the connection and schema given at construction. list turns each row into a
 * Capture snapshot. Its key and length are what delete and updateState later match on, so a row
 * rewritten with a different length since it was listed is left alone. Reading reuses
 * DataManagerImpl.content. SQL failures pass through failure, so a closed connection shows up as
 * RepositoryConnectionClosedException.
 */
package com.ibm.pdq.runtime.internal.repository.api;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.pdq.runtime.internal.repository.api.exception.RepositoryConnectionClosedException;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * The incremental captures of CAPTUREDATA_T: content kept gzipped (as ZippedByteArray writes it), the state one
 * letter ('N' new, 'P' processed).
 */
class IncrementalDataManagerImpl implements IncrementalDataManager {

	/**
	 * These are the state strings that callers see; the table holds only the letters, which list
	 * and updateState map to and from.
	 */
	static final String NEW_STATE = "new"; //$NON-NLS-1$
	static final String PROCESSED_STATE = "processed"; //$NON-NLS-1$

	private final Connection connection;
	private final String schema;

	IncrementalDataManagerImpl(Connection connection, String schema) {
		this.connection = connection;
		this.schema = schema;
	}

	public List<IncrementalSavedDataInfo> list(String runtimeGroupName) throws MetadataException {
		List<IncrementalSavedDataInfo> captures = new ArrayList<IncrementalSavedDataInfo>();
		try (PreparedStatement statement = connection.prepareStatement("select CAPTUREDATA_KEY, UPDATE_TIME, CONTENT_LENGTH, STATE from " //$NON-NLS-1$
				+ schema + ".CAPTUREDATA_T where GROUP_NAME = ? order by UPDATE_TIME, CAPTUREDATA_KEY")) { //$NON-NLS-1$
			statement.setString(1, runtimeGroupName);
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next()) {
					// A null UPDATE_TIME is reported as 0 and does not fail the listing.
					Timestamp updated = rs.getTimestamp(2);
					// Any STATE other than 'P', null included, is reported as new.
					captures.add(new Capture(rs.getInt(1), updated == null ? 0 : updated.getTime(), rs.getLong(3),
							"P".equals(rs.getString(4)) ? PROCESSED_STATE : NEW_STATE)); //$NON-NLS-1$
				}
			}
		} catch (SQLException e) {
			throw failure(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		}
		return captures;
	}

	public InputStream getContent(int key) throws MetadataException {
		try {
			return DataManagerImpl.content(connection, "select CONTENT from " + schema + ".CAPTUREDATA_T where CAPTUREDATA_KEY = ?", key); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (SQLException e) {
			throw failure(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		} catch (IOException e) {
			// A gzip read failure has nothing to do with the connection, so it skips the
			// closed-connection check in failure.
			throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		}
	}

	public void delete(int key, long length) throws MetadataException {
		try (PreparedStatement statement = connection.prepareStatement("delete from " + schema //$NON-NLS-1$
				+ ".CAPTUREDATA_T where CAPTUREDATA_KEY = ? and CONTENT_LENGTH = ?")) { //$NON-NLS-1$
			statement.setInt(1, key);
			statement.setLong(2, length);
			// If no row is deleted, because the key is gone or its length has changed since
			// listing, that is not an error.
			statement.executeUpdate();
		} catch (SQLException e) {
			throw failure(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}

	public void updateState(int key, String state, long length) throws MetadataException {
		try (PreparedStatement statement = connection.prepareStatement("update " + schema //$NON-NLS-1$
				+ ".CAPTUREDATA_T set STATE = ?, STATE_TRANSITION_TIME = ? where CAPTUREDATA_KEY = ? and CONTENT_LENGTH = ?")) { //$NON-NLS-1$
			// Any state other than "processed", null included, is written as 'N'.
			// STATE_TRANSITION_TIME comes from the client's clock, not the database's.
			statement.setString(1, PROCESSED_STATE.equals(state) ? "P" : "N"); //$NON-NLS-1$ //$NON-NLS-2$
			statement.setTimestamp(2, new Timestamp(System.currentTimeMillis()));
			statement.setInt(3, key);
			statement.setLong(4, length);
			statement.executeUpdate();
		} catch (SQLException e) {
			throw failure(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}

	/** The failure, told apart when it came of the connection having been closed. */
	private MetadataException failure(String message, SQLException e) {
		try {
			if (connection.isClosed())
				return new RepositoryConnectionClosedException(message, e);
		} catch (SQLException closed) {
			return new RepositoryConnectionClosedException(message, e);
		}
		return new MetadataException(message, e);
	}

	/**
	 * An immutable snapshot of one listed row; it holds no connection and no content.
	 */
	private static class Capture implements IncrementalSavedDataInfo {
		private final int key;
		private final long updateTime;
		private final long length;
		private final String state;

		Capture(int key, long updateTime, long length, String state) {
			this.key = key;
			this.updateTime = updateTime;
			this.length = length;
			this.state = state;
		}

		public int getKey() {
			return key;
		}

		public long getUpdateTime() {
			return updateTime;
		}

		public long getLength() {
			return length;
		}

		public String getState() {
			return state;
		}
	}
}
