/*
 * Supplies the editor's table with rows from a ConfigParameterList that the constructor loads once
 * through ConfigParamsCommandHandler.getAllParams, and passes changes to the table viewer. The
 * constructor takes the viewer from the editor, so the editor must create its viewer before it
 * creates this provider. updateParameter also marks the editor dirty, which lets a changed row
 * enable saving.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

import java.sql.Connection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

public class ConfigParamsContentProvider implements
		IStructuredContentProvider {

	protected ConfigParameterList paramList;
	protected TableViewer viewer;
	protected ConfigParamsEditor editor;
	
	public ConfigParamsContentProvider(ConfigParamsEditor editor, Connection connection, int commandType) {
		this.editor = editor;
		viewer = editor.getTableViewer();
		try {
			 // On load failure the exception is only printed and paramList stays null, so
			 // getElements then returns no rows.
			 paramList = ConfigParamsCommandHandler.getAllParams(connection, commandType);
		}
		catch(ConfigParameterException e) {
			e.printStackTrace();
		}		 
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The provider listens only to the current input list: it registers on the new list and
		// unregisters from the old one.
		if (newInput != null) {
			((ConfigParameterList)newInput).addChangeListener(this);
		}
		if (oldInput != null) {
			((ConfigParameterList)oldInput).removeChangeListener(this);
		}
	}

	public void dispose() {
		if (paramList != null) {
			paramList.removeChangeListener(this);
		}
	}

	public Object[] getElements(Object inputElement) {
		if (paramList == null) {
			return new Object[0];
		}
		// Rows come from the list loaded in the constructor or set through setParamList, not from
		// inputElement.
		return paramList.getConfigParameters().toArray();
	}
	
	public void addParameter(ConfigParameter param) {
		viewer.add(param);
	}
	
	public void removeParameter(ConfigParameter param) {
		viewer.remove(param);
	}
	
	public void updateParameter(ConfigParameter param) {
		// A null property array makes the viewer refresh every column of the row.
		viewer.update(param, null);
		editor.modified(true);
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

	public ConfigParameterList getParamList() {
		return paramList;
	}

	public void setParamList(ConfigParameterList paramList) {
		this.paramList = paramList;
	}
	
}
