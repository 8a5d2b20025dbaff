/*
 * Contract for a report page that builds its control inside a managed form, then fills it for one
 * SQL statement.
 */
package com.ibm.datatools.dsoe.vph.common.ui.api;

import com.ibm.datatools.dsoe.common.input.SQL;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.IManagedForm;

public interface IHintDeploymentReportPage {

	public Control createControl(IManagedForm managedForm);	
    public void initializePage(SQL sql);
}
