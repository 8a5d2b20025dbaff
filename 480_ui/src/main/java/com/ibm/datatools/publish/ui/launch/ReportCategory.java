/*
 * Holds one report category: an id, a display name and an optional icon URL, built either from
 * given values or from a category element of an extension. The element constructor reads the three
 * attributes and, when an icon path is given, resolves it against the bundle that contributed the
 * extension.
 */
package com.ibm.datatools.publish.ui.launch;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Represents an XSLT report category.  Used within
 * the <code>ReportRegistry</code>.
 */
public class ReportCategory {

	private String id; 
	private String displayName;
	private URL iconURL;
		
	public ReportCategory(String id, String displayName, URL iconURL) {
		this.id = id;
		this.displayName = displayName;
		this.iconURL = iconURL;
	}
	
	public ReportCategory(IConfigurationElement config) throws CoreException {
		String id = config.getAttribute(ReportsXmlConfig.A_CATEGORY_ID);
		if (id != null && id.length() > 0) {
			//nothing
		}
		String name = config.getAttribute(ReportsXmlConfig.A_CATEGORY_DISPLAY_NAME);
		if (name != null && name.length() > 0) {
			//nothing
		}
		String iconFilePath = config.getAttribute(ReportsXmlConfig.A_CATEGORY_ICON);
		if (iconFilePath != null) {
			String pluginId = config.getDeclaringExtension().getContributor().getName();
			if (pluginId != null)  {
				// A missing or unresolvable icon leaves iconURL null, so getIconURL can return
				// null.
				iconURL = getUrlFromPlugin(pluginId, iconFilePath);
			}
		}
		this.id = id;
		this.displayName = name;
	}

	public String getId() {
		return id;
	}	
	
	public String getDisplayName() {
		return displayName;
	}
	
	public URL getIconURL() {
		return iconURL;
	}
	
	/**
	 * Looks the path up as an entry of the named bundle first, then as a URL. For example,
	 * "icons/cat.gif" present in the bundle gives the entry URL, and "file:/tmp/cat.gif" gives
	 * that URL. A missing "icons/x.gif" has no protocol, so the MalformedURLException yields null.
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
