/*
 * Supplies the two table columns for a sort list: attribute rows show a name and a sort type, and
 * container rows show a label from the composed view provider or the container name.
 */
package com.ibm.datatools.metadata.mapping.edit.action.sort;

import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class SortLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	private ILabelProvider labelProvider;

	/**
	 * Created on first use and reused for every later call.
	 */
	private ILabelProvider getLabelProvider() {
		if (labelProvider == null) {
			labelProvider = new ComposedViewProvider().getLabelProvider();
		}
		return labelProvider;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		ILabelProvider ilp = getLabelProvider();
		if (ilp != null)
			return ilp.getImage(element);
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof SortAttribute) {
			SortAttribute attr=(SortAttribute) element;
			switch (columnIndex) {
			case 0:
				String name=attr.getName();
				// Only the part after the first slash is shown; for example 'x/y/z' appears as
				// 'y/z'.
				if (name.indexOf('/') !=-1) name=name.substring(name.indexOf('/')+1);

				return name;

			case 1:
				return attr.getSortType().getName();

			}
		} else if (element instanceof SortContainer) {
			SortContainer container=(SortContainer) element;
			switch (columnIndex) {
			case 0:
				if (container.getContainerObject() != null)
					return getLabelProvider().getText(container.getContainerObject());
				else 
					return container.getContainerName();
				
			case 1:
				return "";
			}
		}

		// Other element types and column indexes give null.
		return null;
	}

}
