/*
 * Holds one what-if index analysis result in an IABusinessModel and builds a detail view for it.
 * An "initData" event carries an Object array of IContext, CommonWIAInfo and Workload.
 * setWhatIfInfo stores these in the view context and sets the model's domain object. When a
 * "domainObj" property change arrives, the view builds its content into the parent composite.
 * "showRelatedSQLTab" events are not handled here; they are passed up to the parent context's
 * event dispatcher.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.DBConstants;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.EventDispatcher;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSWTView;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.wia.WIAReviewController;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.IABusinessModel;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;

import java.beans.PropertyChangeEvent;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;

public class WTCIReviewSummaryView extends AbstractSWTView
{
	private static CommonLogger log = CommonLogger.getLogger(WTCIReviewSummaryView.class);

	public WTCIReviewSummaryView(Object parent, Context context)
	{
		super(parent, context);

		// Sets the decimal scale used by StringUtils from the GUI setting before any content is
		// built, so every number formatted later uses it.
		StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());

		// Both command names match public methods of this class that take an Event.
		this.registerCommand("showRelatedSQLTab", "showRelatedSQLTab");
		this.registerCommand("initData", "initData");
	}

	public void propertyChange(PropertyChangeEvent event)
	{
		// Only domainObj changes trigger a build; a null new value is logged and ignored, and the
		// current panel is kept.
		if ("domainObj".equals(event.getPropertyName()))
		{
			if (event.getNewValue() == null)
			{
				log.warn("the domain model is null");
				return;
			}
			// buildPanel returns the parent itself, so the peer is the parent composite and the
			// content goes straight into it.
			Composite panel = (Composite) this.getPeer();
			buildContent(panel);
		}
	}

	private UIConfig getSubViewConfig(boolean isSharedModel)
	{
		UIConfig config = new UIConfig();
		// The sub-view gets the same domain object as this view's model; the flag tells it whether
		// the model is shared.
		config.setDomainObj(this.getIABusinessModel().getDomainObj());
		config.setSharedModel(isSharedModel);
		return config;
	}

	@Override
	protected Composite buildPanel(Composite parent)
	{
		return parent;
	}

	@Override
	public void buildContent(Composite parent)
	{
		if (getIABusinessModel().getDomainObj() == null)
		{
			return;
		}
		buildDetailView(parent);
		WidgetHelper.setChildrenBackground(parent);
		// Re-announces the current selectedData, with null as the old value, after the detail view
		// exists, so listeners on the model get the current selection.
		getIABusinessModel().firePropertyChange("selectedData", null, getIABusinessModel().getSelectedData());
	}

	public IABusinessModel getIABusinessModel()
	{
		return (IABusinessModel) getModel();
	}

	private void buildDetailView(Composite panel)
	{
		// The detail view is cached in the context under its class name, so a repeated domainObj
		// change reuses the first instance instead of building a second one.
		WTCIReviewDetailView view = (WTCIReviewDetailView) this.getContext().get(WTCIReviewDetailView.class.getName());
		if (view == null)
		{
			view = new WTCIReviewDetailView(panel, getContext(), getSubViewConfig(false));
			this.getContext().put(WTCIReviewDetailView.class.getName(), view);
		}
	}

	public void initData(Event event)
	{
		// The array must hold IContext, CommonWIAInfo and Workload in that order; null data is
		// ignored, and a shorter array throws on indexing.
		Object[] datas = (Object[]) event.getData();
		if (datas == null)
		{
			return;
		}
		this.setWhatIfInfo((IContext) datas[0], (CommonWIAInfo) datas[1], (Workload) datas[2]);
	}

	public void setWhatIfInfo(IContext context, CommonWIAInfo wiaInfo, Workload workload)
	{
		this.getContext().put(IContext.class.getName(), context);
		this.getContext().put(IContext.class.getName(), context);
		this.getContext().put(Workload.class.getName(), workload);
		// The project database type is taken from the given context, so context must not be null.
		this.getContext().put(DBConstants.PROJECT_DB_TYPE, context.getDatabaseType());

		// The domain object is set last, so anything reacting to the change already finds the
		// context, workload and database type.
		this.getIABusinessModel().setDomainObj(wiaInfo);
	}

	public void disposeRelatedSQLTab()
	{
		// Expects the parent to be a CTabFolder; the item is the one WTCIReviewView stores under
		// "relatedSQLTabItem".
		CTabFolder reviewFolder = (CTabFolder) this.getParent();
		CTabItem relatedSQLTabItem = (CTabItem) reviewFolder.getData("relatedSQLTabItem");
		if (relatedSQLTabItem != null)
		{
			if (!relatedSQLTabItem.isDisposed())
				relatedSQLTabItem.dispose();
		}
	}

	/**
	 * Sends the showRelatedSQLTab event to the parent Event Dispatcher
	 * @param e the event
	 */
	public void showRelatedSQLTab(Event e)
	{
		// If the parent context has no dispatcher, the request is dropped silently.
		EventDispatcher eventDispatcher = UIContextHelper.getEventDispatcher(this.getContext().getParent());
		if (eventDispatcher == null)
			return;

		eventDispatcher.sendEvent("showRelatedSQLTab", e.getData());
	}

	protected Controller initController()
	{
		return new WIAReviewController(this.getContext());
	}

	protected Object initModel()
	{
		return new IABusinessModel();
	}
}
