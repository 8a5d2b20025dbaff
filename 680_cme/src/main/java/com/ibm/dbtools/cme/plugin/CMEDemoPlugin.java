package com.ibm.dbtools.cme.plugin;

import com.ibm.dbtools.sql.internal.pkey.PKeyProviderImpl;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

/**
 * The change management plug-in: the key provider of the models it compares (those of the
 * default product, DB2 UDB), the system schemas that compared models share rather than copy, and
 * the statement terminator of the scripts it writes.
 */
public class CMEDemoPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.dbtools.cme"; //$NON-NLS-1$
	public static final String DEFAULT_PRODUCT = "DB2 UDB"; //$NON-NLS-1$

	/** The schemas the database itself makes and keeps. */
	private static final Collection<String> SYSTEM_SCHEMAS = Collections.unmodifiableList(Arrays.asList("SYSIBM", //$NON-NLS-1$
			"SYSIBMADM", "SYSIBMINTERNAL", "SYSIBMTS", "SYSCAT", "SYSFUN", "SYSPROC", "SYSSTAT", "SYSTOOLS", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
			"SYSPUBLIC", "SQLJ", "NULLID")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static CMEDemoPlugin plugin;

	private PKeyProvider pkeyProvider;

	public CMEDemoPlugin() {
		plugin = this;
	}

	public static CMEDemoPlugin getDefault() {
		return plugin;
	}

	/** @return the key provider of the default product's models (they build on the SQL model) */
	public synchronized PKeyProvider getPKeyProvider() {
		if (pkeyProvider == null) {
			com.ibm.dbtools.pkey.Activator keys = com.ibm.dbtools.pkey.Activator.getDefault();
			pkeyProvider = keys != null ? keys.getPKeyProvider(DEFAULT_PRODUCT, null) : new PKeyProviderImpl();
		}
		return pkeyProvider;
	}

	/** @return the names of the system schemas */
	public Collection<String> getSystemSchemaFilter() {
		return SYSTEM_SCHEMAS;
	}

	/** @return the character that ends the statements of the scripts the change manager writes */
	public char getDefaultScriptTerminator() {
		return ';';
	}

	/** @return all the reader gives (it is closed) */
	public static String readAsString(Reader reader) throws IOException {
		StringBuilder sb = new StringBuilder();
		try {
			char[] buffer = new char[4096];
			for (int n; (n = reader.read(buffer)) > 0;) {
				sb.append(buffer, 0, n);
			}
		} finally {
			reader.close();
		}
		return sb.toString();
	}

	public static void log(Throwable e) {
		if (plugin != null && plugin.getBundle() != null) {
			plugin.getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(e.getMessage()), e));
		} else {
			e.printStackTrace();
		}
	}
}
