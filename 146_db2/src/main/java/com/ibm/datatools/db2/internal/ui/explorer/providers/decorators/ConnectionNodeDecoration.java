package com.ibm.datatools.db2.internal.ui.explorer.providers.decorators;

import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;

import java.text.MessageFormat;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IConnectionNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This Class adds the alias decoration suffix to a data connection that is not
 * connected and has database definition discovery on connect enabled.
 */
public class ConnectionNodeDecoration extends LabelProvider
		implements ILightweightLabelDecorator {
	private static final String ALIAS_DECORATION_VALUE = ResourceLoader.COM_IBM_DATATOOLS_DB2_ALIAS_DECORATION;
	/**
	 * With a decoration value X, the label gains the suffix " [X]".
	 */
	private static final String SUFFIX = " [{0}]";

	/**
	 * Overriding the decoration
	 */
	public void decorate(Object element, IDecoration decoration) {
		// Assumes the decorator is registered only for connection nodes; any other element type
		// throws ClassCastException here.
		IConnectionNode node = (IConnectionNode) element;
		ConnectionInfo connectionInfo = node.getConnectionInfo();
		// Only nodes that are not connected and have discovery on connect enabled get the suffix;
		// a node with no connection info is left undecorated.
		if (connectionInfo != null && !node.isConnected() && connectionInfo.isDiscoverDatabaseDefinitionWhenConnectEnabled()) {
			decoration.addSuffix(MessageFormat.format(SUFFIX, new Object [] {ALIAS_DECORATION_VALUE}));
		}
	}
	
	  /**
     * Forces a refresh of the decoration. This refresh is delegated to
     * {@link #fireLabelChangedEvent(LabelProviderChangedEvent)} that
     * fires the event asynchronously.
     * 
     * @param elements
     *            the impacted elements
     */
	public void refreshDecoration(final Object[] elements) {
		final LabelProviderChangedEvent event = new LabelProviderChangedEvent(
				this, elements);
		fireLabelChangedEvent(event);
	}

    /**
     * Fires the label provider changed event from within the display thread,
     * using a Runnable executed through
     * {@link Display#asyncExec(Runnable)}.
     * 
     * @param event
     *            the event to be fired
     */
    protected void fireLabelChangedEvent(final LabelProviderChangedEvent event) {
        // Listeners are notified later on the display thread, so this may be called from any
        // thread and returns before labels update.
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                ConnectionNodeDecoration.this.fireLabelProviderChanged(event);
            }
        });
    }
}
