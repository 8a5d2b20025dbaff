package com.ibm.datatools.dsoe.ui.tunesql;

import java.util.Properties;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Interface for display content of context tab
 */
public interface ContextDisplay
{
	/**
	 * Builds the tab's widgets under parent with toolkit styling; update then refreshes them from
	 * the given properties.
	 */
	public void createContext(Composite parent, FormToolkit toolkit);
	
	public void update(Properties prop);
}
