package com.ibm.datatools.appmgmt.explain;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The background explain batch settings: how many statements are explained at a time and when (properties kept in the plug-in state location).
 */
public class BackgroundExplainBatchSettings {

	private final Properties properties = new Properties();

	public static BackgroundExplainBatchSettings loadFrom(InputStream in) throws IOException {
		BackgroundExplainBatchSettings settings = new BackgroundExplainBatchSettings();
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
}
