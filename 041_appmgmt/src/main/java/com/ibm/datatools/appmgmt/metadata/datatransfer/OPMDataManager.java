package com.ibm.datatools.appmgmt.metadata.datatransfer;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.util.FileUtils;
import com.ibm.datatools.appmgmt.util.MessageUtils;

import java.io.File;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * The saved sets of performance data received from the performance monitor.
 */
public class OPMDataManager extends DataManager {

	private static OPMDataManager mgr;

	public static synchronized OPMDataManager getInstance() {
		if (mgr == null) {
			mgr = new OPMDataManager();
		}
		return mgr;
	}

	protected OPMDataManager() {
	}

	/**
	 * Makes the empty folder of a new data set of performance data extracted from the performance
	 * monitor, replacing a set of that name, and returns it; names as for saveCurrentData.
	 */
	public File createOPMDataSet(String name) throws MetadataException {
		if (ResourceLoader.CURRENT_PERFORMANCE_DATA_NAME.equals(name)) {
			throw new MetadataException(NLS.bind(ResourceLoader.INVALID_NAME, name), null);
		}
		File directory = new File(baseDirectory, name);
		if (directory.exists()) {
			List<String> filesNotDeleted = FileUtils.removeDirectory(directory);
			if (filesNotDeleted.size() > 0) {
				throw new MetadataException(NLS.bind(ResourceLoader.CANNOT_DELETE_FILE, MessageUtils.formatIntoString(filesNotDeleted)), null);
			}
		}
		mkdir(directory);
		return directory;
	}
}
