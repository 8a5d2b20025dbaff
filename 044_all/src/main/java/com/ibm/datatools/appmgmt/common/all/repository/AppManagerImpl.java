/*
 * Manages applications in a metadata repository over one JDBC connection and one schema, both
 * fixed at construction and shared by every method, which fetch the schema's readers and writers
 * on each call. Creation checks that the name and version are free before inserting. Removal
 * deletes the app's metadata sources, then the app row, then sweeps orphaned rows. getFile returns
 * stored content unzipped from a buffer that is freed when the stream closes. SQL and I/O errors
 * become MetadataException.
 */
package com.ibm.datatools.appmgmt.common.all.repository;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.api.App;
import com.ibm.datatools.appmgmt.common.all.api.AppManager;
import com.ibm.datatools.appmgmt.common.all.api.MDFileInfo;
import com.ibm.datatools.appmgmt.common.all.api.exception.AppDoesNotExistException;
import com.ibm.datatools.appmgmt.common.all.api.exception.AppExistsException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.AppReader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.AppWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataSource;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataSourceReader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataSourceWriter;
import com.ibm.datatools.appmgmt.common.all.util.DataBufferOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

/**
 * The implementation for AppManager. The state of the
 * AppManager is the SQL Connection used
 * for all database interactions. It is obtained in the
 * constructor
 */
public class AppManagerImpl implements AppManager {
	/*
	 * The Connection from which all database operations are performed.
	 */
	private Connection connection = null;
	/**
	 * Passed to every getInstance call, so all queries hit the same repository tables.
	 */
	private String mdSchema = null;
	
	/**
	 * Constructor
	 * @param connection
	 * @param mdSchema
	 */
	public AppManagerImpl(Connection connection, String mdSchema) {
		this.connection = connection;
		this.mdSchema = mdSchema;
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.common.all.api.AppManager#createApp(java.lang.String, java.lang.String)
	 */
	@Override
	public App createApp(String name, String version)
			throws MetadataException {
		// Runs first so that a duplicate name and version fails with AppExistsException before any
		// row is written.
		validateAppDoesNotExist(name, version);
		AppImpl app = null;
		AppWriter aw = AppWriter.getInstance(mdSchema);
		int key = aw.createEntry(connection, name, version );
		app = new AppImpl(key, name, version );
		return app;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.common.all.api.AppManager#removeApp(com.ibm.datatools.appmgmt.common.all.api.App)
	 */
	@Override
	public void removeApp(App app) throws MetadataException {
		try  {
			String name = app.getName();
			String version = app.getVersion();

			// Metadata sources are removed before the app row itself.
			MetadataSourceWriter.getInstance(mdSchema).removeEntriesForApp(connection, name, version, false);
			int numRowsRemoved = AppWriter.getInstance(mdSchema).removeApp(connection, name, version);
			
			// Zero rows means no app matched the name and version. The exception is thrown before
			// the orphan sweep, so the sweep runs only after a successful removal.
			if (numRowsRemoved == 0) {
				String msg = null;
				if (version != null)
					msg = MessageFormat.format(
							ResourceLoader.APP_VERSION_DOES_NOT_EXISTS,
								name, version);
				else 
					msg = MessageFormat.format(
							ResourceLoader.APP_DOES_NOT_EXISTS,
										name);
				throw new AppDoesNotExistException(msg, null);
			}
			BaseRepositoryManager.removeOrphanedEntries(connection, mdSchema);
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.common.all.api.AppManager#getApps()
	 */
	@Override
	public List<App> getApps() throws MetadataException {
		AppReader ar = AppReader.getInstance(mdSchema);
		List<App> appList = new ArrayList<App>();
		// Each AppImpl is copied into a List<App>, since a List<AppImpl> cannot be returned as a
		// List<App> directly.
		List<AppImpl> fetchedList = ar.getApps(connection);
		for (AppImpl ai : fetchedList) {
			appList.add(ai);
		}
		return appList;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.common.all.api.AppManager#getFile(com.ibm.datatools.appmgmt.common.all.api.MDFileInfo)
	 */
	@Override
	public InputStream getFile(MDFileInfo fileInfo) throws MetadataException {
		MetadataSourceReader msr = MetadataSourceReader.getInstance(mdSchema);
		// fileInfo must be an MDFileInfoImpl, such as one from listFilesFor, because only that
		// class carries the repository key; any other MDFileInfo fails here with
		// ClassCastException.
		int key = ((MDFileInfoImpl)fileInfo).getKey();
		InputStream is = null;
		DataBufferOutputStream dbos = null;
		ZipInputStream zis = null;
		try {
			dbos = new DataBufferOutputStream();
			msr.getContentFor(connection, key, dbos);
			// Closed after all content is written and before its input stream is taken for
			// reading.
			dbos.close();
			zis = new MyZipInputStream(dbos.getInputStream(), dbos);
			// Positions the stream at the first zip entry, so callers read that entry's
			// uncompressed bytes directly.
			zis.getNextEntry();
			is = zis;
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		} catch (IOException e) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		} finally {
			// is stays null only when an exception was thrown. Closing zis also disposes dbos
			// through MyZipInputStream, so dbos is disposed directly only when zis was never
			// built.
			if (is == null) {
				try {
					if (zis != null)
						zis.close();
					else if (dbos != null)
						dbos.dispose();
				} catch (IOException e) {
					// ignored; the original failure is reported
				}
			}
		}
		return is;
	}

	@Override
	public List<MDFileInfo> listFilesFor(App app) throws MetadataException {
		List<MDFileInfo> fileList = new ArrayList<MDFileInfo>();
		MetadataSourceReader msr = MetadataSourceReader.getInstance(mdSchema);
		List<MetadataSource> mdSourceList;
		try {
			mdSourceList = msr.getValuesForApp(connection, app.getName(), app.getVersion(), false);
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		} catch( IOException e ) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_METADATA_INFO, e);
		}
		for (MetadataSource ms: mdSourceList) {
			MDFileInfoImpl mdFileInfo = new MDFileInfoImpl(ms.getKey(), ms.getSource(), ms.getImportTime());
			fileList.add(mdFileInfo);
		}
		// An empty list is ambiguous, so only then is the app looked up. An existing app with no
		// files returns an empty list, and a missing app throws AppDoesNotExistException.
		if (fileList.size() == 0) {
			// No files found; fail if the app itself does not exist
			validateAppExists(app.getName(), app.getVersion());
		}
		return fileList;
	}
	
	private void validateAppDoesNotExist(String name,
			String version) throws MetadataException {
		AppReader ar = AppReader.getInstance(mdSchema);
		int appKey = ar.getAppKeyFor(connection, name, version);
		// A key of -1 means no app matches; any other key means the name and version are taken.
		// For example, name "A" with a null version uses the APP_EXISTS message, and with version
		// "1" it uses APP_VERSION_EXISTS.
		if (appKey != -1) {
			String msg = null;
			if (version != null)
				msg = MessageFormat.format(
						ResourceLoader.APP_VERSION_EXISTS,
							name, version);
			else 
				msg = MessageFormat.format(
						ResourceLoader.APP_EXISTS,
									name);
			throw new AppExistsException(msg, null);
		}
	}


	private void validateAppExists(String name,
			String version) throws MetadataException {
		AppReader ar = AppReader.getInstance(mdSchema);
		int appKey = ar.getAppKeyFor(connection, name, version);
		// Mirror of validateAppDoesNotExist: a key of -1 means the app is missing, and the message
		// again depends on whether a version is given.
		if (appKey == -1) {
			String msg = null;
			if (version != null)
				msg = MessageFormat.format(
						ResourceLoader.APP_VERSION_DOES_NOT_EXISTS,
							name, version);
			else 
				msg = MessageFormat.format(
						ResourceLoader.APP_DOES_NOT_EXISTS,
									name);
			throw new AppDoesNotExistException(msg, null);
		}

	}


	// Just a version of the ZipInputStream that will dispose of the DataBufferOutputStream on close
	private static class MyZipInputStream extends ZipInputStream {
		private DataBufferOutputStream dbos = null;
		public MyZipInputStream(InputStream inputStream, DataBufferOutputStream dbos) {
			super(inputStream);
			this.dbos = dbos;
		}

		/**
		 * Closes this input stream and its DataBufferOutputStream
		 */
		@Override
		public void close() throws IOException {
			// The zip stream is closed first, and then the buffer it reads from is disposed.
			super.close();
			this.dbos.dispose();
		}

		
	}
}
