/*
 * Keeps one shared instance of the plug-in: the constructor and start() store it in a static field
 * that getDefault() returns, and stop() clears it. start() also sets default values for the
 * statement terminator and the two validation preferences. The color provider, partition scanner,
 * template context registry and template store are each built on first request and then reused.
 * Their getters are synchronized, so callers on different threads get the same object.
 * getTemplateStore() calls getTemplateContextRegistry(), so asking for the store also builds the
 * registry if it does not exist yet.
 */
package com.ibm.datatools.sqlxeditor.util;

import com.ibm.datatools.sqlxeditor.sql.SQLXPartitionScanner;

import java.io.IOException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.text.templates.ContextTypeRegistry;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.jface.text.templates.persistence.TemplateStore;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.templates.ContributionContextTypeRegistry;
import org.eclipse.ui.editors.text.templates.ContributionTemplateStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the SQL editor (com.ibm.datatools.sqlxeditor): its log, preferences, the colors and
 * partition scanner its editors share, and the SQL and XQuery templates.
 */
public class SQLXEditorPluginActivator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.sqlxeditor"; //$NON-NLS-1$
	public static final String UTF_8 = "UTF-8"; //$NON-NLS-1$
	/**
	 * Preference key under which the template store keeps its templates in the plug-in preference
	 * store.
	 */
	private static final String TEMPLATES_KEY = PLUGIN_ID + ".templates"; //$NON-NLS-1$

	private static SQLXEditorPluginActivator plugin;

	private SQLXColorProvider fColorProvider;
	private SQLXPartitionScanner fPartitionScanner;
	private ContributionContextTypeRegistry fContextTypeRegistry;
	private TemplateStore fTemplateStore;

	public SQLXEditorPluginActivator() {
		// Setting the field here as well as in start() makes getDefault() non-null as soon as an
		// instance exists, before the framework calls start().
		plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		Preferences prefs = getPluginPreferences();
		// These defaults only apply while no value is stored, so a value the user saved takes
		// precedence over them.
		prefs.setDefault("statement_terminator", ";"); //$NON-NLS-1$ //$NON-NLS-2$
		prefs.setDefault("validate_syntax", true); //$NON-NLS-1$
		prefs.setDefault("validate_table_references", false); //$NON-NLS-1$
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass shuts down, so getDefault() returns null from then on.
		plugin = null;
		super.stop(context);
	}

	public static SQLXEditorPluginActivator getDefault() {
		return plugin;
	}

	public static IWorkbenchPage getActivePage() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// With no active window there is no page, and null is returned instead of failing.
		return window == null ? null : window.getActivePage();
	}

	public void writeLog(int severity, int code, String message, Throwable exception) {
		// A null message is replaced with an empty string before the status is logged.
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}

	public synchronized SQLXColorProvider getQueryColorProvider() {
		if (fColorProvider == null) {
			fColorProvider = new SQLXColorProvider();
		}
		return fColorProvider;
	}

	public synchronized SQLXPartitionScanner getQueryPartitionScanner() {
		if (fPartitionScanner == null) {
			fPartitionScanner = new SQLXPartitionScanner();
		}
		return fPartitionScanner;
	}

	public synchronized ContextTypeRegistry getTemplateContextRegistry() {
		if (fContextTypeRegistry == null) {
			fContextTypeRegistry = new ContributionContextTypeRegistry();
			// Two context types, with ids "sql" and "xquery"; each template in the store belongs
			// to one of them.
			fContextTypeRegistry.addContextType(new TemplateContextType("sql", "SQL")); //$NON-NLS-1$ //$NON-NLS-2$
			fContextTypeRegistry.addContextType(new TemplateContextType("xquery", "XQuery")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return fContextTypeRegistry;
	}

	public synchronized TemplateStore getTemplateStore() {
		if (fTemplateStore == null) {
			fTemplateStore = new ContributionTemplateStore(getTemplateContextRegistry(), getPreferenceStore(), TEMPLATES_KEY);
			try {
				fTemplateStore.load();
			} catch (IOException e) {
				// A failed load is only logged with code 0. The store is still returned and is not
				// rebuilt on later calls, because the field is already set.
				writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}
		}
		return fTemplateStore;
	}
}
