/*
 * Shows the improvement panel for the WIA result held in the business model. A "domainObj" change
 * to a non-null value builds the panel once in this view's own peer composite, then fills it from
 * the domain object. Later changes reuse the same panel and only refresh its data.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.IABusinessModel;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;

import java.beans.PropertyChangeEvent;

import org.eclipse.swt.widgets.Composite;

/**
 * Top part of the WIA review, showing the improvement panel.
 */
public class WIAReviewTopView extends WIAReviewSubView
{
	private static CommonLogger log = CommonLogger.getLogger(WIAReviewTopView.class);
	
	private ImprovementPanel improvementPanel;
	

	public WIAReviewTopView(Object parent, Context context, UIConfig config)
	{
		super(parent, context, config);

	}

	public void propertyChange(PropertyChangeEvent evt)
	{
		super.propertyChange(evt);			
		
		
		if ("domainObj".equals(evt.getPropertyName()))
		{
			if (evt.getNewValue() == null)
			{
				log.warn("the domain model is null");
				return;
			}
			
			//init panel
			buildContent((Composite) getPeer());
			
			updateData(getIABusinessModel());
		
		}
	}

	public void updateData(Object data)
	{
		// This check also covers the case where buildContent returned early and improvementPanel
		// was never created.
		if (getIABusinessModel().getDomainObj() == null)
			return;

	
			improvementPanel.updateData((CommonWIAInfo) getIABusinessModel().getDomainObj());


		

	}

	
	public void buildContent(Composite panel)
	{
		IABusinessModel model = getIABusinessModel();
		if(model.getDomainObj() == null)
			return;		
		
		// Repeated "domainObj" events call buildContent again; this guard keeps a single panel.
		if(improvementPanel != null)
			return;
		
		// The simple panel is used for DB2LUW or for house cleaning; any other case gets the full
		// panel.
		boolean isSimple = getIABusinessModel().getDatabaseType() == DatabaseType.DB2LUW
			|| getIABusinessModel().isHouseCleaning();
		improvementPanel = new ImprovementPanel(isSimple, panel);
		

	}
	

	



	
	

}
