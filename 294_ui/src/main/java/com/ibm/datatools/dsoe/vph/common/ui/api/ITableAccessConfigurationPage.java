/*
 * Contract for a page that configures access to one table reference of an existing access plan. It
 * is created, then initialized with the adaptor, VPH info, query block number, table node and a
 * parent page to report changes to. Afterwards it is queried for problems and for the populated
 * properties.
 */
package com.ibm.datatools.dsoe.vph.common.ui.api;

import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface ITableAccessConfigurationPage {

	public Control createControl(Composite parent, int style);	
	public void initializePage(IVPHAdaptor adaptor,
			VPHInfo vphInfo, String queryBlockNo, ITableReferenceNodeInExistingAccessPlan tableReferenceNode, IParentPage parent);
	public IProblems getProblems();
	public IPropertyContainer getPoputedModel();	
}
