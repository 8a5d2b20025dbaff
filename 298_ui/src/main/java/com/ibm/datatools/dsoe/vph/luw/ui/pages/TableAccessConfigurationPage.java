package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import com.ibm.datatools.dsoe.vph.common.ui.api.IParentPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.ITableAccessConfigurationPage;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.luw.ui.ModelHelper;

/**
 * The table access page of the LUW plan hint dialogs: the access type (any, table scan, index scan,
 * list prefetch, index ANDing or ORing) and indexes of a table reference, and its scan sharing
 * settings. It is the fact table access page, initialized with the table's settings in the hint
 * customization (a table of a star join is reported as a problem).
 */
public class TableAccessConfigurationPage extends FactTableAccessConfigurationPage implements ITableAccessConfigurationPage
{

	public void initializePage(IVPHAdaptor adaptor, VPHInfo vphInfo, String queryBlockNo,
			ITableReferenceNodeInExistingAccessPlan tableReferenceNode, IParentPage parent)
	{
		initializePage(adaptor, vphInfo, queryBlockNo, tableReferenceNode,
				tableReferenceNode == null ? null
						: ModelHelper.getTableReferenceHintCustomizationSettings(tableReferenceNode.getTableReferenceIdentifier(), vphInfo),
				parent);
	}
}
