package com.ibm.datatools.dsoe.vph.common.ui.api;

import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * 
 * The interface exposed for the fact table access section.
 *  
 * 
 */
public interface IFactTableAccessConfigurationPage {

	/**
	 * Create the UI controls.
	 * @param parent
	 * @param style
	 * @return
	 */
	public Control createControl(Composite parent, int style);

	/**
	 * Initialize the page.
	 * @param adaptor
	 * @param vphInfo
	 * @param queryBlock
	 * @param refNode
	 * @param rulePropertyModel
	 * @param parentPage
	 */
	public void initializePage(IVPHAdaptor adaptor, VPHInfo vphInfo,
			String queryBlock,
			ITableReferenceNodeInExistingAccessPlan refNode,
			IPropertyContainer rulePropertyModel, IParentPage parentPage);

	/**
	 * Returns the problems occurred during validating. 
	 * @return
	 */
	public IProblems getProblems();

	/**
	 * Returns the updated information by user. 
	 * @return
	 */
	public IPropertyContainer getPoputedModel();
}
