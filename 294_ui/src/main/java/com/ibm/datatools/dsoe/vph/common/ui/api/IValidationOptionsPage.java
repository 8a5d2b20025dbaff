package com.ibm.datatools.dsoe.vph.common.ui.api;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;

import java.sql.Connection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Vendor-supplied page of the hint validation options, returned by
 * IVPHUIAdaptor.getValidationOptionsPage and shown in HintValidationOptionsDialog.
 */
public interface IValidationOptionsPage {

	public Control createControl(Composite parent, int style);

	public void initializePage(IVPHAdaptor adaptor, VPHInfo info, SQL sql, Connection con);

	/** The options the user set, as a property container. */
	public IPropertyContainer getPoputedModel();

	public IProblems getProblems();
}
