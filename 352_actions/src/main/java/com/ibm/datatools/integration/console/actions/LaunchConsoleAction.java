/*
 * Opens the monitoring.html page shipped in this plug-in's content folder in a browser when the
 * workbench action runs. The bundle root is resolved to a local path, the page's relative path is
 * appended, and the result goes to the workbench browser launcher.
 */
package com.ibm.datatools.integration.console.actions;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.internal.browser.BrowserLauncher;

public class LaunchConsoleAction implements IWorkbenchWindowActionDelegate {

protected void updateAction(IAction action)
	{
		
	}
	
	public void run(IAction action)
	{
		// Stays empty if resolving fails, so the page path then starts at the separator instead of
		// the bundle root.
		String resolvedPath = "";
		try {
			URL url = Platform.getBundle("com.ibm.datatools.integration.console").getEntry("/");	
			// Converts the bundle-internal entry URL into a resolved URL whose path locates the
			// installed bundle root.
			URL resolve = FileLocator.resolve(url);
		
			resolvedPath = resolve.getPath();
		} catch (IOException e) {
		
		}
		StringBuffer buffer = new StringBuffer();
		buffer.append(resolvedPath);	
		buffer.append(File.separator);
		buffer.append("content");
		buffer.append(File.separator);
		buffer.append("monitoring.html");

		BrowserLauncher launch = new BrowserLauncher();
		launch.open(new Path(buffer.toString()));
	}	

	public void dispose()
	{
	}

	public void init(IWorkbenchWindow window)
	{
	}

	public void selectionChanged(IAction action, ISelection selection)
	{
	}
}
