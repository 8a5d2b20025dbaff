/*
 * Keeps per-user accelerator editor settings as string properties in a file under the plugin's
 * state location, reached through one lazily created shared instance. Creating the instance loads
 * the file; set and remove change only the in-memory copy until save rewrites the whole file.
 * Every key combines the accelerator name, the connection profile name and the setting name.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.dbsupport.Activator;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.icu.text.DateFormat;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Properties;

import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class AcceleratorEditorPersistenceMgr {
	private static final String COPYRIGHT =
			"*************************************************************\n" + //$NON-NLS-1$
					"Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
					"5697-DA7\n" + //$NON-NLS-1$
					"(C) Copyright Acme Corp. 2010, 2017.\n" + //$NON-NLS-1$
					"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
					"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
					"Contract with Acme Corporation\n" + //$NON-NLS-1$
					"*************************************************************"; //$NON-NLS-1$

	private static AcceleratorEditorPersistenceMgr cSingleton;

	private Properties mProps = null;

	protected AcceleratorEditorPersistenceMgr() {
		mProps = new Properties();
		load();
	}

	/**
	 * The instance is created on the first call, which also loads the stored file.
	 */
	public static AcceleratorEditorPersistenceMgr get() {
		if (cSingleton == null) {
			cSingleton = new AcceleratorEditorPersistenceMgr();
		}
		return cSingleton;
	}

	public void set(IConnectionProfile page, AbstractAccelerator dbServer, String name, String value) {
		mProps.setProperty(getFullKey(page, dbServer, name), value);
	}

	public void remove(IConnectionProfile page, AbstractAccelerator dbServer, String name) {
		mProps.remove(getFullKey(page, dbServer, name));
	}

	public String get(IConnectionProfile page, AbstractAccelerator dbServer, String name) {
		return mProps.getProperty(getFullKey(page, dbServer, name));
	}

	/**
	 * Returns null when the setting was never stored, so callers can tell an absent setting from
	 * false; getBool instead treats an absent setting as false.
	 */
	public Boolean getBoolean(IConnectionProfile page, AbstractAccelerator dbServer, String name) {
		String val = get(page, dbServer, name);
		if (val != null) {
			return Boolean.valueOf(val);
		}
		return null;
	}

	public boolean getBool(IConnectionProfile page, AbstractAccelerator dbServer,
			String name) {
		String val = get(page, dbServer, name);
		return Boolean.parseBoolean(val);
	}

	public void setBoolean(IConnectionProfile page, AbstractAccelerator dbServer, String name, boolean val) {
		set(page, dbServer, name, Boolean.toString(val));
	}

	/**
	 * Writes every property, with the current date and time as the header comment; an IOException
	 * is logged, not thrown, and the stream is closed either way.
	 */
	public void save() {
		FileOutputStream stream = null;
		IPath path = getPath();

		try {
			stream = new FileOutputStream(path.toFile(), false);
			// don't append file
			mProps.store(stream, DateFormat.getDateTimeInstance().format(new Date()));
		} catch (IOException e) {
			ErrorHandler.logInfo("Cannot save user preferences for Accelerator view:", e); //$NON-NLS-1$
		} finally {
			close(stream);
		}
	}

	/**
	 * A missing file leaves the properties empty, and a failed read is logged. clear runs before
	 * load, so any entries already in memory are dropped.
	 */
	private void load() {
		IPath path = getPath();
		File fil = path.toFile();

		if (fil.isFile()) {
			FileInputStream stream = null;
			try {
				stream = new FileInputStream(fil);
				mProps.clear();
				mProps.load(stream);
			} catch (IOException e) {
				ErrorHandler.logInfo("Cannot load user preferences for Accelerator view:", e); //$NON-NLS-1$
			} finally {
				close(stream);
			}
		}
	}

	/**
	 * Ignores failures on close; a null stream, left behind when opening failed, is skipped.
	 */
	private void close(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
	}

	protected IPath getPath() {
		return Activator
				.getDefault()
				.getStateLocation()
				.append(AcceleratorEditorPersistenceMgr.class.getSimpleName() + ".properties"); //$NON-NLS-1$
	}

	private String getFullKey(IConnectionProfile page, AbstractAccelerator dbServer, String name) {
		return dbServer.getName() + "@@" + page.getName() + "//" + name; //$NON-NLS-1$ //$NON-NLS-2$
	}

}
