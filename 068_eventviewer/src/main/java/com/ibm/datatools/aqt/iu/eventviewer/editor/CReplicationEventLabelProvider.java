/*
 * Renders one column of a replication event table. Each instance is fixed to one field, and update
 * fills the cell's text, plus a severity icon for the type column. The date and number formatters
 * are created once per provider with default-locale settings and reused for every cell.
 */
package com.ibm.datatools.aqt.iu.eventviewer.editor;

import com.ibm.datatools.aqt.isaomodel2.CReplicationEvent;
import com.ibm.datatools.aqt.isaomodel2.CReplicationSeverity;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.NumberFormat;

import java.util.Date;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;

public class CReplicationEventLabelProvider extends CellLabelProvider {
	private static final String COPYRIGHT =
    "*************************************************************\n" + //$NON-NLS-1$
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5697-DA7\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010, 2017.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
    "Contract with IBM Corporation\n" + //$NON-NLS-1$
    "*************************************************************";  //$NON-NLS-1$

	private final CReplicationEventPropEnum mField;

	private final DateFormat mDateFormat;

	private final NumberFormat mNumberFormat;

	public CReplicationEventLabelProvider(CReplicationEventPropEnum field) {
		mField = field;
		mDateFormat = DateFormat.getDateTimeInstance();
		mNumberFormat = NumberFormat.getIntegerInstance();
	}

	@Override
	public void update(ViewerCell cell) {
		// The viewer's elements must be CReplicationEvent objects; any other element fails this
		// cast.
		CReplicationEvent evt = (CReplicationEvent) cell.getElement();
		switch(mField) {
		case TYPE:
			CReplicationSeverity sev = evt.getSeverity();
			cell.setText(sev.getNlsLabel());
			String imgname = null;
			switch (sev) {
			// ALL shares the information icon with INFORMATION.
			case ALL:
			case INFORMATION:
				imgname = "Information-16"; //$NON-NLS-1$
				break;
			case WARNING:
				imgname = "MsgWarning-16"; //$NON-NLS-1$
				break;
			case ERROR:
				imgname = "errorSmall"; //$NON-NLS-1$
				break;
			}
			cell.setImage(ImageProvider.getImage(imgname));
			break;
		case MESSAGE:
			cell.setText(evt.getMessage());
			break;
		case EVENT_ID:
			// Integer formatting adds locale grouping; for example, id 12345 shows as 12,345 in an
			// English locale.
			cell.setText(mNumberFormat.format(evt.getId()));
			break;
		case ORIGINATOR:
			cell.setText(evt.getOriginator());
			break;
		case TIME:
			// The event time is converted through a GregorianCalendar into the Date that the
			// DateFormat formats.
			Date time = evt.getTime().toGregorianCalendar().getTime();
			cell.setText(mDateFormat.format(time));
			break;
		}
	}

}
