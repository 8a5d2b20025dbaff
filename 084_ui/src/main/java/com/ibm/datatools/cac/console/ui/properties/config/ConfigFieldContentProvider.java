package com.ibm.datatools.cac.console.ui.properties.config;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;

/**
 * Rows of the configuration field table: the fields of a configuration record (global, service or
 * user), or the fields given.
 */
public class ConfigFieldContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof ConfigRecord)
			return ((ConfigRecord) inputElement).getFields().toArray();
		if (inputElement instanceof Collection)
			return ((Collection) inputElement).toArray();
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
