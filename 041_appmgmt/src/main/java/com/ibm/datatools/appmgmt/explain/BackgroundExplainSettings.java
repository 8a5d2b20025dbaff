package com.ibm.datatools.appmgmt.explain;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The background explain settings: whether captured statements are explained in the background, and how (properties kept in the plug-in state location).
 */
public class BackgroundExplainSettings {

	private static final String ENABLED = "enabled"; //$NON-NLS-1$

	private final Properties properties = new Properties();

	public static BackgroundExplainSettings loadFrom(InputStream in) throws IOException {
		BackgroundExplainSettings settings = new BackgroundExplainSettings();
		settings.properties.load(in);
		return settings;
	}

	public void saveTo(OutputStream out) throws IOException {
		properties.store(out, null);
	}

	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	public void setProperty(String key, String value) {
		properties.setProperty(key, value);
	}

	/** Whether captured statements are explained in the background: yes unless switched off. */
	public boolean isEnabled() {
		return !Boolean.FALSE.toString().equalsIgnoreCase(properties.getProperty(ENABLED));
	}

	public void setEnabled(boolean enabled) {
		properties.setProperty(ENABLED, String.valueOf(enabled));
	}
}
