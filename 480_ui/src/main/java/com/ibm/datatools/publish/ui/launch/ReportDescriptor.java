/*
 * Holds one report entry: the id of the category it belongs to, a display name, the report's
 * location string and an optional icon URL. The element constructor copies the category,
 * displayName and url attributes as given, possibly null. It resolves the icon path the same way a
 * category does: first as an entry of the contributing bundle, then as a full URL.
 */
package com.ibm.datatools.publish.ui.launch;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class ReportDescriptor {

	private String categoryId;
	private String displayName;
	/**
	 * Kept as a string rather than a URL; ReportRegistry.getReportDescriptor finds reports by
	 * comparing this value exactly.
	 */
	private String url;
	private URL iconURL;
	
	public ReportDescriptor(String categoryId, String displayName, String url, URL iconURL) {
		this.categoryId = categoryId;
		this.displayName = displayName;
		this.url = url;
		this.iconURL = iconURL;
	}
	
	public ReportDescriptor(IConfigurationElement config) throws CoreException {
		this.categoryId = config.getAttribute(ReportsXmlConfig.A_REPORT_CATEGORY);
		if (categoryId != null && categoryId.length() > 0) {
			//nothing
		}
		
		this.displayName = config.getAttribute(ReportsXmlConfig.A_REPORT_DISPLAY_NAME);
		if (displayName != null && displayName.length() > 0) {
			//nothing
		}
	
		this.url = config.getAttribute(ReportsXmlConfig.A_REPORT_URL);
		if (url != null && url.length() > 0) {
			//nothing
		}
		
		String iconFilePath = config.getAttribute(ReportsXmlConfig.A_REPORT_ICON);
		if (iconFilePath != null) {
			String pluginId = config.getDeclaringExtension().getContributor().getName();
			if (pluginId != null)  {
				iconURL = getUrlFromPlugin(pluginId, iconFilePath);
			}
		}
	}

	public String getCategoryId() {
		return categoryId;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public String getURL() {
		return url;
	}
	
	public URL getIconURL() {
		return iconURL;
	}
	
	/**
	 * Returns null when the path is neither an entry of the bundle nor a well-formed URL.
	 */
	private URL getUrlFromPlugin(String pluginId, String imageFilePath) {
		Bundle bundle = Platform.getBundle(pluginId);
		URL result = bundle.getEntry(imageFilePath);
		if (result==null) {
			try {
				//see if the file path is an absolute URL
				result = new URL(imageFilePath);
			} catch (MalformedURLException e) {
				result = null;
			}
		}
		return result;
	}
		
}
