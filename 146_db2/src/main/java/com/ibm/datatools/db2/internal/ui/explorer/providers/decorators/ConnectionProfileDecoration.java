package com.ibm.datatools.db2.internal.ui.explorer.providers.decorators;

import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;

import java.text.MessageFormat;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;

/**
 * This class is used to overwrite decorator for alias connection profiles
 *
 */
public class ConnectionProfileDecoration extends LabelProvider implements ILightweightLabelDecorator {



	/**
	 * Default constructor
	 */
	public ConnectionProfileDecoration() {
		super();
	}

	private static final String ALIAS_DECORATION_VALUE = ResourceLoader.COM_IBM_DATATOOLS_DB2_ALIAS_DECORATION;
	
	/**
	 * The {0} placeholder is filled with ALIAS_DECORATION_VALUE, so a profile gets a suffix like "
	 * [x]" where x is that resource string.
	 */
	private static final String SUFFIX = " [{0}]"; //$NON-NLS-1$
	
	private static final String ALIAS_PROPERTY = "com.ibm.datatools.db2.ui.alias.aliasName"; //$NON-NLS-1$
	
	/**
	 * This method is called when a label decoration is required for a given element. The element is simply a
	 * <code> IConnectionProfile </code>. The alias suffix is added when the profile's connection
	 * state is 0 and the profile carries an alias name property.
	 * 
	 * @param element
	 *            an element for which a label decoration is needed
	 * @param decoration
	 *            a decoration
	 */
	public void decorate(Object element, IDecoration decoration) {
		// The cast runs before the null check, so any element that is not an IConnectionProfile
		// throws ClassCastException; null passes the cast and is skipped below.
		IConnectionProfile profile = (IConnectionProfile)element;
		if(profile != null && profile.getConnectionState() == 0) {
			Properties baseProperties = profile.getBaseProperties();
			// Only the presence of the alias property matters; its value is never shown, and a
			// non-String value would fail this cast.
			String aliasProp = (String)baseProperties.get(ALIAS_PROPERTY);
			if(aliasProp != null) {
				decoration.addSuffix(MessageFormat.format(SUFFIX, ALIAS_DECORATION_VALUE));				
			}
		}	
	}

	/**
	 * This method is called to refresh the decoration on affected elements.
	 * Basically it fires a Label change event
	 */
	public void refreshDecoration(Object[] elements) {
		fireLabelChangedEvent(new LabelProviderChangedEvent(this, elements));
		
	}
	
	/**
	 * Fires a label provider changed event asynchronousely
	 * in UI thread
	 * 
	 * @param event
	 */
	protected void fireLabelChangedEvent(final LabelProviderChangedEvent event) {
		// Listeners are notified later on the UI thread, so refreshDecoration returns before any
		// label is updated and may be called from a background thread.
		Display.getDefault().asyncExec(new Runnable(){
			public void run() {
				fireLabelProviderChanged(event);
			}
		});
	}

}
