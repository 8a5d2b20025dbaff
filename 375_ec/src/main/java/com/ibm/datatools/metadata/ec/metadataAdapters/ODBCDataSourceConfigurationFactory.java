/*
 * Loads ODBCDataSourceConfiguration objects from classpath property files, one per data source
 * type, and caches them by type. getConfigurationFor normalizes the type name and checks the
 * cache. On a miss it calls getFilenameFor, which loads the shared name-to-file mapping on first
 * use and prefixes the properties directory, then parses that file into a new configuration.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import com.ibm.datatools.metadata.ec.EnterpriseCatalogResources;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.osgi.util.NLS;

public class ODBCDataSourceConfigurationFactory {
	
	private HashMap configurations;
	private Properties filenamesMapping;
	private final String PROPERTIES_DIR = "/com/ibm/datatools/metadata/ec/properties/";
	private final String FILENAMES_MAPPING_FILE = "odbc_filenames.properties";
	
	public ODBCDataSourceConfigurationFactory() {
		configurations = new HashMap();
		filenamesMapping = null;
	}

	public ODBCDataSourceConfiguration getConfigurationFor(String odbcDataSourceType) throws ODBCConfigurationLoadingException {
		
		//whitespace in data source names is replaced with underscores
		odbcDataSourceType = odbcDataSourceType.replaceAll("\\s", "_");
		
		// After the whitespace replacement, "My Source" has become My_Source, and that form is
		// both the cache key and the key looked up in the filename mapping.
		ODBCDataSourceConfiguration result = (ODBCDataSourceConfiguration) configurations.get(odbcDataSourceType);
		if (result == null) {
			try {
				String filename = getFilenameFor(odbcDataSourceType);
				Properties p = new Properties();
				BufferedInputStream in = new BufferedInputStream(getClass().getResourceAsStream(filename));
				try {
					p.load(in);
				} finally {
					in.close();
				}
				result = new ODBCDataSourceConfiguration(p);
				// Only successful loads are cached, so a type that failed to load is read again on
				// the next call.
				configurations.put(odbcDataSourceType, result);
			}
			catch (IOException e) {
				// A read failure in either the mapping file or the type's own file becomes the
				// checked loading exception, whose message includes the type name.
				String message = NLS.bind(EnterpriseCatalogResources.ODBCDataSourceConfigurationFactory_1, odbcDataSourceType);
				throw new ODBCConfigurationLoadingException(message, e);
			}
		}
		
		return result;
	}

	private String getFilenameFor(String odbcDataSourceName) throws IOException {
		if (filenamesMapping ==null) {
			filenamesMapping = new Properties();
			BufferedInputStream in = new BufferedInputStream(getClass().getResourceAsStream(PROPERTIES_DIR + FILENAMES_MAPPING_FILE));
			try {
				filenamesMapping.load(in);
			} finally {
				in.close();
			}
		}
		
		// Example: a mapping entry My_Source=my.properties yields PROPERTIES_DIR followed by
		// my.properties as the resource path.
		return PROPERTIES_DIR+filenamesMapping.getProperty(odbcDataSourceName);
	}
	

}
