package com.ibm.datatools.dsoe.dbconfig.ui.status;

import com.ibm.datatools.dsoe.common.DSOEConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The default SQLID and schema the tuning uses on each connection, kept in a properties file of
 * the tuning's configuration folder (keys: connection name + the SQLID or schema suffix).
 */
public class DefaultSqlidCacheManager {

	private static final String FILE_NAME = "defaultSqlid.properties"; //$NON-NLS-1$

	private static File getFile() {
		String dir = DSOEConstants.CONFIG_PATH != null ? DSOEConstants.CONFIG_PATH
				: System.getProperty("user.home") + File.separator + ".querytuner" + File.separator; //$NON-NLS-1$ //$NON-NLS-2$
		return new File(dir, FILE_NAME);
	}

	/** The saved values; null when none were saved yet. A file that cannot be read is the caller's to handle. */
	public static synchronized Properties readPropertiesFile() throws IOException {
		File file = getFile();
		if (!file.isFile())
			return null;
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			props.load(in);
			return props;
		}
	}

	/** Saves the values, replacing those saved before. */
	public static synchronized void writeProperties(Properties values) throws IOException {
		File file = getFile();
		File dir = file.getParentFile();
		if (dir != null && !dir.isDirectory() && !dir.mkdirs())
			throw new IOException("Cannot create " + dir); //$NON-NLS-1$
		try (OutputStream out = new FileOutputStream(file)) {
			values.store(out, null);
		}
	}
}
