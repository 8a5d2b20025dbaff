package com.ibm.datatools.adm.expertassistant.ui.db2.luw.convertcolumnstore.pages.helper;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the target table space table: the input is the conversion command, and each row
 * is one of the table organization infos of its table info list (one per table to convert,
 * with its schema, name and regular, index and LOB table spaces), which the model helper puts
 * there when the command is created and the cell modifier edits in place.
 */
public class LUWConversionPageTablespaceTableContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		Object list = inputElement instanceof LUWConvertColumnStoreCommand
				? ((LUWConvertColumnStoreCommand) inputElement).getTableInfoList() : inputElement;
		if (list instanceof Collection) {
			return ((Collection<?>) list).toArray();
		}
		return new Object[0];
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public void dispose() {
	}
}
