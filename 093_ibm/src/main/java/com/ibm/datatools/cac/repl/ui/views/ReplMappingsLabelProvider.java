/*
 * Provides text and icons for the SRM and TRM rows of the mappings tree. Both methods subtract one
 * from the column index, because tree column 0 is a hidden placeholder; LabelUtilities and the
 * image checks therefore number the visible columns from 0.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.TRM;
import com.ibm.datatools.cac.server.repl.impl.LabelUtilities;
import com.ibm.datatools.cac.utils.ResourceLoader;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the ReplMappingsView.
 */
public class ReplMappingsLabelProvider extends LabelProvider
		implements ITableLabelProvider {

	public String getColumnText(Object element, int columnIndex) {

		if (element instanceof SRM) {
			SRM srm = (SRM) element;
			// For example, the Source header is tree column 1 and requests label 0; the hidden
			// column 0 requests label -1.
			return LabelUtilities.getLabel(srm, (columnIndex - 1));
		} else if (element instanceof TRM) {
			TRM trm = (TRM) element;
			return LabelUtilities.getLabel(trm, (columnIndex - 1));
		}

		return "";

	} // getColumnText()

	public Image getColumnImage(Object element, int columnIndex) {

		Image image = null;
		SRM sRM = null;
		TRM tRM = null;

		// After this shift, 0 is the source column, 1 is the target column, and the hidden column
		// becomes -1, which gets no image.
		columnIndex--;

		if (element instanceof SRM || element instanceof TRM) {
			if (element instanceof SRM) {
				sRM = (SRM) element;
				// An SRM row also takes its paired TRM. A TRM row reached on its own leaves sRM
				// null, so its source cell shows the error icon.
				tRM = sRM.getTRM();
			}

			else if (element instanceof TRM) {
				tRM = (TRM) element;
			}
		}

		// The source cell shows the error icon when the row has no SRM, and the target cell does
		// so when it has no TRM. The other columns have no icon.
		if (columnIndex == 0) {
			if (sRM != null)
				image = ResourceLoader.INSTANCE.queryImage("source_table.gif"); //$NON-NLS-1$
			else
				image = ResourceLoader.INSTANCE.queryImage("source_table_error.gif"); //$NON-NLS-1$
		} else if (columnIndex == 1) {
			if (tRM != null)
				image = ResourceLoader.INSTANCE.queryImage("source_table.gif"); //$NON-NLS-1$
			else
				image = ResourceLoader.INSTANCE.queryImage("source_table_error.gif"); //$NON-NLS-1$
		}

		return image;

	} // getColumnImage()

} // ReplMappingsLabelProvider
