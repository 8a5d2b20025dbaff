/*
 * Contract for a pluggable page that edits one operator node of a customized join sequence. A
 * dialog calls createControl first, then initializePage with the adaptor, customization model, VPH
 * info, query block number and node. It then reads getProblems to decide whether the input is
 * acceptable, and getPoputedModel for the entered values.
 */
package com.ibm.datatools.dsoe.vph.common.ui.api;

import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface IOperatorConfigurationPage {

	public Control createControl(Composite parent, int style);	
	/**
	 * The selection dialog passes null for both queryBlockNo and opNode, so implementations see
	 * both as null in that path.
	 */
	public void initializePage(IVPHAdaptor adaptor,
			IHintCustomizationModel model, VPHInfo vphInfo,  String queryBlockNo, IOperatorNode opNode);
	public IProblems getProblems();
	public IPropertyContainer getPoputedModel();
}
