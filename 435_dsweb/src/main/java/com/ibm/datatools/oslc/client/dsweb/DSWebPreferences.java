/*
 * Reads and writes the DSWeb connection settings (site URL, user id, password and a save-password
 * flag) as string entries in the core plug-in activator's preference store. Each call fetches the
 * store afresh, so the object holds no state, and setters write only non-empty values.
 */
package com.ibm.datatools.oslc.client.dsweb;

import com.ibm.datatools.dsweb.eclipse.core.DSWebEclipseCoreActivator;
import com.ibm.datatools.oslc.client.eclipse.util.IDSWebPreferences;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class implementing the IDSWebPreferences interface
 */
public class DSWebPreferences implements IDSWebPreferences {
	
	public DSWebPreferences()
	{
	}
	
	public String getURL()
	{
		IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
		// If "URL" was never written, this yields the store's default, which is an empty string
		// when no default is registered.
		String siteURL = store.getString("URL");
		return siteURL;
	}
	
	public void setURL(String url)
	{
		// Null or empty input is ignored, leaving the previously stored URL unchanged.
		if (url != null && !url.isEmpty()) {
			IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
			store.setValue("URL", url);
		}
	}

	public String getUserId()
	{
		IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
		String userId = store.getString("user");
		return userId;
	}

	public void setUserId(String userId)
	{
		if (userId != null && !userId.isEmpty()) {
			IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
			store.setValue("user", userId);
		}
	}

	public String getPassword()
	{
		IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
		String password = store.getString("pwd");
		return password;
	}

	public void setPassword(String password)
	{
		if (password != null && !password.isEmpty()) {
			IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
			store.setValue("pwd", password);
		}
	}

	public boolean getSavePassword()
	{
		IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
		String savePassword = store.getString("savepwd");
		// Boolean.valueOf returns true only for "true" in any case, so an unset key ("") or "yes"
		// both give false.
		return Boolean.valueOf(savePassword);
	}
}
