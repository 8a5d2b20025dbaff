/*
 * Finds and creates a vendor-specific provider that shows detailed SQL error text, registered
 * under the errorMessageDetailsUIProvider extension point. getInstance gathers the configuration
 * elements of all extensions through getProviders, picks those whose name attribute equals the
 * vendor name, and creates the class each one declares. Subclasses implement getMessage and can
 * use SQLCodeDetailsDialog to show the text as escaped HTML in a browser.
 */
package com.ibm.datatools.adm.ui.internal.editor;

import com.ibm.datatools.adm.ui.Activator;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public abstract class DetailedSQLErrorMessage {
	private static final String CLASS_ATTR = "class"; //$NON-NLS-1$
	private static final String NAME_ATTR = "name"; //$NON-NLS-1$
	private static final String DB_ERROR_MSG_PROVIDER_EXT_PT = "com.ibm.datatools.adm.ui.errorMessageDetailsUIProvider"; //$NON-NLS-1$

	public static String copyright(){
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
	
	/**
	 * Display details error message
	 * @param messageID id of the message
	 * @param connInfo
	 * @param shell
	 */
	abstract public void getMessage(String messageID, ConnectionInfo connInfo, Shell shell);
	
	/**
	 * Makes up to two passes over the registry, and runs the second only when the first ends with
	 * no result. No pass stops at the first match, so the last matching element that creates an
	 * instance wins. Returns null when no element matches or none creates a
	 * DetailedSQLErrorMessage.
	 */
	public static DetailedSQLErrorMessage getInstance(String dbVendorName) {
		DetailedSQLErrorMessage result = null;
		int numTries = 0;
		while (result == null && numTries++ < 2) {
			try {
				IConfigurationElement[] elements = getProviders(dbVendorName);
				for (int j = 0; j < elements.length; j++) {
					IConfigurationElement anElement = elements[j];
					String name = anElement.getAttribute(NAME_ATTR);
					// we found a match for the desired DB vendor, so create an instance
					if (dbVendorName.equals(name)) {
						try {
							Object provider = anElement.createExecutableExtension(CLASS_ATTR);
							if (provider instanceof DetailedSQLErrorMessage) {
								result = (DetailedSQLErrorMessage)provider;
							}
						} catch (CoreException e) {
							Activator.log(IStatus.ERROR, -1, e.getMessage(), e);
						}

					} // end if we found matching DB vendor
				} // end loop over all providers
			} catch (InvalidRegistryObjectException e) {
				Activator.log(IStatus.ERROR, -1, e.getMessage(), e);
			}
		} // end try until you get a result or hit limit
		return result ;
	} // end getInstance

	/**
	 * Flattens the elements of all extensions into one array, skipping extensions that return a
	 * null element array.
	 */
	private static IConfigurationElement[] getProviders(String dbVendorName) {
		ArrayList providers = new ArrayList();
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(DB_ERROR_MSG_PROVIDER_EXT_PT);
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++ ) {
			IExtension anExtension = extensions[i] ;
			IConfigurationElement[] errMsgProviders = anExtension.getConfigurationElements();
			if (errMsgProviders != null) {
				providers.addAll(Arrays.asList(errMsgProviders));
			}
		}
		return (IConfigurationElement[])providers.toArray(new IConfigurationElement[providers.size()]);
	}

	/**
	 * Shows one block of text under the given title; createDialogArea rewrites the text field in
	 * place, so it is meant to run once per dialog.
	 */
	protected class SQLCodeDetailsDialog extends Dialog {
		private String windowTitle;
		private String text;

		
		public SQLCodeDetailsDialog(Shell aShell, String windowTitle, String text) {
			super(aShell);
			this.windowTitle = windowTitle;
			this.text = text;
		}
		/* (non-Javadoc)
		 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
		 */
		protected Control createDialogArea(Composite parent) {
			Composite composite = (Composite)super.createDialogArea(parent);
			composite.setLayout(new GridLayout());
			composite.setLayoutData(new GridData(500, 500)); 
		
			Browser txtValue = new Browser(composite, SWT.NONE);
			// '&' goes first so the entities added next are not escaped again, and CRLF is
			// replaced before a lone LF so no carriage return is left behind; "a<b\r\nc" becomes
			// "a&lt;b<br>c".
			text = text.replaceAll("&","&amp;");
			text = text.replaceAll("<","&lt;");
			text = text.replaceAll(">","&gt;");
			text = text.replaceAll("\r\n","<br>");
			text = text.replaceAll("\n","<br>");
			txtValue.setText( text );
			txtValue.setLayoutData(new GridData(GridData.FILL_BOTH));
			return composite;
		}
		
		/**
	     * Sets the dialog's window title
		 * @param shell 
	     */
	    protected void configureShell(Shell shell) {
	        super.configureShell(shell); 
	        shell.setText(windowTitle);
	    }
	    
		protected void okPressed() {
			super.okPressed();
		}
	    
	}
}
