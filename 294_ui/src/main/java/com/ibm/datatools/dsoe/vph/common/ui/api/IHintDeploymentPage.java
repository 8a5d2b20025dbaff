package com.ibm.datatools.dsoe.vph.common.ui.api;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;

import java.sql.Connection;
import java.util.Properties;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Vendor-supplied page for the hint deployment step, returned by
 * IVPHUIAdaptor.getHintDeploymentPage.
 */
public interface IHintDeploymentPage {

	/**
	 * Builds the page's controls under parent using the given SWT style bits and returns the top
	 * control.
	 */
	public Control createControl(Composite parent, int style);

	/**
	 * Initialize the page.
	 * @param adaptor
	 * @param vphInfo
	 * @param inputSQL
	 * @param conn
	 * @param parentPage
	 * @param parentShell
	 * @param votherPreDeploymetResult
	 */
	public void initializePage(IVPHAdaptor adaptor, VPHInfo vphInfo,
			SQL inputSQL, Connection conn, IParentPage parentPage,
			Shell parentShell, Properties votherPreDeploymetResult);

	/**
	 * Returns the updated information by user. 
	 * @return
	 */
	public IPropertyContainer getPoputedModel();

	/**
	 * Returns the problems occurred during validating. 
	 * @return
	 */
	public IProblems getProblems();

}
