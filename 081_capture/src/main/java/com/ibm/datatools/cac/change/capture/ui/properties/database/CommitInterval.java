/*
 * Shows the commit interval from a catalog database's capture parameters as a caption and value
 * label pair. update rewrites the stored integer as a count of the largest of three divisors that
 * divides it exactly, then binds that count into a message matching the divisor. The layout
 * matches the other database elements: the value sits at 125 pixels and the caption is centred to
 * its left.
 */
package com.ibm.datatools.cac.change.capture.ui.properties.database;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACCaptureParms;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

// This class will represent the GUI element of the Commit Interval
public class CommitInterval extends AbstractGUIElement{

	private CLabel commitIntervalText = null;
	private CLabel commitIntervalLabel = null;

	public CommitInterval(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl ) {
		super();

		commitIntervalText = factory.createCLabel(composite, "");
		FormData data = new FormData();
		data.left = new FormAttachment(0,125);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		commitIntervalText.setLayoutData(data);
		
		commitIntervalLabel  = factory.createCLabel(composite, Messages.ConfigureMQValuesPage_15);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(commitIntervalText, -5);
		data.top = new FormAttachment(commitIntervalText, 0, SWT.CENTER);
		commitIntervalLabel.setLayoutData(data);
		
	}

	/*
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean readOnly) {
		if (obj instanceof CACCatalogDatabase) {
			CACCatalogDatabase database = (CACCatalogDatabase) obj;
			CACCaptureParms parms = database.getCaptureParms();
			if (parms != null) {
				int iInterval = parms.getCommitInterval();
				int iImpactDLSec=0;
				int iTimePeriod;
				String sPeriod;
				String sMessage;
				// Divisors are tested from largest to smallest, so the biggest exact one wins. For
				// example, 7200000 gives 2 with CommitInterval_3, 120000 gives 2 with
				// CommitInterval_2, and 5000 gives 5 with CommitInterval_1. Zero divides evenly by
				// every divisor, so it shows as 0 in the first form.
				if (iInterval % 3600000 == 0) {//pick biggest time period
					iTimePeriod=3600000;
					iImpactDLSec=(iInterval/iTimePeriod);
					sMessage=Messages.CommitInterval_3;
				}
				else if (iInterval % 60000 == 0) {
					iTimePeriod=60000;
					iImpactDLSec=(iInterval/iTimePeriod);
					sMessage=Messages.CommitInterval_2;
				}
				else if (iInterval % 1000 == 0) {
					iTimePeriod=1000;
					iImpactDLSec=(iInterval/iTimePeriod);
					sMessage=Messages.CommitInterval_1;
				}
				else {
					// When no divisor fits exactly, as with 1500, the raw value is shown with
					// CommitInterval_0.
					iImpactDLSec=iInterval;
					sMessage=Messages.CommitInterval_0;
				}
				sPeriod = String.valueOf(iImpactDLSec);
				// NLS.bind puts the count into the message's {0} placeholder.
				sMessage = NLS.bind(sMessage, new Object[] { sPeriod});
				commitIntervalText.setText(sMessage);
			}
			else {
				// Without parameters the value is cleared. A selection that is not a catalog
				// database leaves the text as it was.
				commitIntervalText.setText("");
			}
		}	

	}

	/*
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return commitIntervalText;
	}

}
