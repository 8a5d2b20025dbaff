/*
 * Describes an object list editor's input: a connection and the selection that opened the editor.
 * Only the selection's first element is kept, and it is held weakly. Identity comes from the
 * connection profile's name, so two inputs for the same profile are equal whatever their
 * selections. The tooltip adds the database product and version when a definition is known.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.uom.internal.i18n.IAManager;

import java.lang.ref.WeakReference;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class ObjectListEditorInput implements IEditorInput {
	
	/**
	 * Held weakly so the editor input does not keep the selected object alive; getInputObject
	 * returns null once it has been collected, or when the selection was null or empty.
	 */
	private final WeakReference<Object> inputObjectRef;
	private final ConnectionInfo connectionInfo;
	public final StructuredSelection selection;
	
	public ObjectListEditorInput(ConnectionInfo connInfo, ISelection selection) {
		this.connectionInfo = connInfo;
		// The cast means the selection must be a StructuredSelection or null; any other ISelection
		// type throws ClassCastException here.
		this.selection = (StructuredSelection)selection;
		final Object inobj = this.selection != null ? this.selection.getFirstElement() : null;
		this.inputObjectRef = inobj != null ? new WeakReference<Object>(inobj) : null;
	}
	
	public Object getInputObject() {
		return inputObjectRef != null ? inputObjectRef.get() : null;
	}
	
	public ConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}
	
	public IConnectionProfile getConnectionProfile() {
		return connectionInfo != null ? connectionInfo.getConnectionProfile() : null;
	}
	
	public IManagedConnection getManagedConnection() {
		final IConnectionProfile profile = getConnectionProfile();
		// Asks the profile for its managed connection of the JDBC connection type; null when there
		// is no connection info or profile.
		return profile != null ? profile.getManagedConnection("java.sql.Connection") : null;
	}

	public boolean exists() {
		return true;
	}
	
	/**
	 * Equality goes by name only. Inputs without a profile all share the fallback label and so
	 * compare equal; hashCode uses the same name, keeping the two consistent.
	 */
	public boolean equals(final Object o) {
		if(!(o instanceof ObjectListEditorInput))
			return false;
		return ((ObjectListEditorInput)o).getName().equals(getName());
	}
	
	public int hashCode() {
		return getName().hashCode();
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		// Falls back to a localized label when there is no connection info or its profile is null.
		final String name = getConnectionProfile() != null ? getConnectionProfile().getName() :
			IAManager.ObjectList_connections;
		return name;
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		String text = getName();
		// For example, a profile name followed by " - ", the product and the version; the name
		// alone when there is no database definition.
		if(connectionInfo != null) {
			final DatabaseDefinition dbdef = connectionInfo.getDatabaseDefinition();
			if(dbdef != null)
				text += " - " + dbdef.getProduct() + " " + dbdef.getVersion();
		}
		return text;
	}

	public Object getAdapter(Class adapter) {
		return null;
	}
	public static String copyright(){return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
}
