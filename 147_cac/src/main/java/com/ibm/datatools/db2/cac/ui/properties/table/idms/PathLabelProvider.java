/*
 * Supplies cell text for a table of CACIDMSPath rows: column 0 shows the record name, 1 the set
 * name, 2 the alias, and any other index the record length as a decimal string (e.g. 80 gives
 * "80"). It supplies no images, shows null strings as empty text, and expects every element to be
 * a CACIDMSPath, since the cast fails otherwise.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.idms;

import com.ibm.db.models.db2.cac.CACIDMSPath;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PathLabelProvider extends LabelProvider 
implements ITableLabelProvider {

    public Image getColumnImage(Object element, int column) {
        return null;
    }

    public String getColumnText(Object element, int column) {
        CACIDMSPath path = (CACIDMSPath) element;
        String text;

        if (column == 0) {
            text = path.getRecordName();
        } else if (column == 1) {
            text = path.getSetName();
        } else if (column == 2) {
        	text = path.getAlias();
        } else {
            text = Integer.toString(path.getRecordLength());
        }

        if (text == null) {
            return ""; //$NON-NLS-1$
        } else {
            return text;
        }
    }

}
