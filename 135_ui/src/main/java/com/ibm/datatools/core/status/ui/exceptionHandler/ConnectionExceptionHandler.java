package com.ibm.datatools.core.status.ui.exceptionHandler;

import com.ibm.datatools.core.status.ui.i18n.Messages;
import com.ibm.datatools.core.status.ui.statushandler.ConnectionException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.ui.status.IConnectionExceptionHandler;

/**
 * Base of the connection exception handlers: reads the known errors from the handler's messages
 * file (a properties file beside the handler class, keyed by SQL code: CODE.connection.category,
 * CODE.connection.summary, CODE.short, CODE.explanation, CODE.useraction, CODE.sqlstate and the
 * tips CODE.tip.1, CODE.tip.2 ...) and adds the environment and the forum links to a message.
 */
public abstract class ConnectionExceptionHandler implements IConnectionExceptionHandler {

	/**
	 * Separates the driver jars in a profile's jar list.
	 */
	public static final String JAR_LIST_DELIMITER = ";"; //$NON-NLS-1$

	private String messagesFileName;

	private ResourceBundle messages;

	protected void setMessagesFileName(String fileName) {
		messagesFileName = fileName;
		messages = null;
	}

	private ResourceBundle getMessages() {
		if (messages == null) {
			String baseName = getClass().getPackage().getName() + "." + messagesFileName; //$NON-NLS-1$
			try {
				messages = ResourceBundle.getBundle(baseName, Locale.getDefault(), getClass().getClassLoader());
			} catch (MissingResourceException e) {
				messages = null;
			}
		}
		return messages;
	}

	/**
	 * The SQL codes that the messages file describes (those with a category).
	 */
	protected List<String> getKnownErrorsHandled() {
		List<String> codes = new ArrayList<String>();
		ResourceBundle bundle = getMessages();
		if (bundle == null) {
			return codes;
		}
		String suffix = "." + ConnectionException.CATEGORY; //$NON-NLS-1$
		for (Enumeration<String> keys = bundle.getKeys(); keys.hasMoreElements();) {
			String key = keys.nextElement();
			if (key.endsWith(suffix)) {
				codes.add(key.substring(0, key.length() - suffix.length()));
			}
		}
		return codes;
	}

	private String getKnown(String error, String field) {
		ResourceBundle bundle = getMessages();
		String key = error + "." + field; //$NON-NLS-1$
		if (bundle == null || !bundle.containsKey(key)) {
			return ""; //$NON-NLS-1$
		}
		return bundle.getString(key);
	}

	protected String getKnownCategory(String error) {
		return getKnown(error, ConnectionException.CATEGORY);
	}

	protected String getKnownSummary(String error) {
		return getKnown(error, ConnectionException.SUMMARY);
	}

	protected String getKnownShortMessage(String error) {
		return getKnown(error, ConnectionException.SHORT);
	}

	protected String getKnownExplanation(String error) {
		return getKnown(error, ConnectionException.EXPLANATION);
	}

	protected String getKnownUserAction(String error) {
		return getKnown(error, ConnectionException.USER_ACTION);
	}

	protected String getKnownSqlState(String error) {
		return getKnown(error, ConnectionException.SQL_STATE);
	}

	protected List<String> getKnownTips(String error) {
		List<String> tips = new ArrayList<String>();
		for (int i = 1;; i++) {
			String tip = getKnown(error, ConnectionException.TIP + "." + i); //$NON-NLS-1$
			if (tip.length() == 0) {
				return tips;
			}
			tips.add(tip);
		}
	}

	/**
	 * Adds the operating system, the Java runtime and the launcher to the message's environment.
	 */
	protected void addEnvironmentDetails(ConnectionException message) {
		message.addEnvironmentProperty(Messages.statusEnvironmentOS, System.getProperty("os.name")); //$NON-NLS-1$
		message.addEnvironmentProperty(Messages.statusEnvironmentOSArch, System.getProperty("os.arch")); //$NON-NLS-1$
		message.addEnvironmentProperty(Messages.statusEnvironmentOSVersion, System.getProperty("os.version")); //$NON-NLS-1$
		message.addEnvironmentProperty(Messages.statusEnvironmentJVMVendor, System.getProperty("java.vendor")); //$NON-NLS-1$
		message.addEnvironmentProperty(Messages.statusEnvironmentJVMRuntime, System.getProperty("java.runtime.name")); //$NON-NLS-1$
		message.addEnvironmentProperty(Messages.statusEnvironmentJVMVersion, System.getProperty("java.version")); //$NON-NLS-1$
		if (Platform.isRunning()) {
			message.addEnvironmentProperty(Messages.statusEnvironmentLauncher, System.getProperty("eclipse.launcher")); //$NON-NLS-1$
		}
	}

	/**
	 * Adds each product's forum link, of which the status tray shows the one of the running product.
	 */
	protected void addDevWorksOptimLinks(ConnectionException message) {
		message.addLink(UrlHelper.ODS_LINK, UrlHelper.ODS_FORUM_URL);
		message.addLink(UrlHelper.ODA_LINK, UrlHelper.ODA_FORUM_URL);
		message.addLink(UrlHelper.OQT_LINK, UrlHelper.OQT_FORUM_URL);
		message.addLink(UrlHelper.IDA_LINK, UrlHelper.IDA_FORUM_URL);
		message.addLink(UrlHelper.DS_LINK, UrlHelper.DS_FORUM_URL);
		message.addLink(UrlHelper.DS_CONSOLIDATED_LINK, UrlHelper.DS_CONSOLIDATED_FORUM_URL);
	}
}
