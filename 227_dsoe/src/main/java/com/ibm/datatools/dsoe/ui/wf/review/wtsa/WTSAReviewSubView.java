/*
 * Base for the review sub-views: it creates a WTSAReviewController bound to the view's context and
 * a WTSABusinessModel. getTableViewer returns null unless a subclass that owns a table overrides
 * it.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSubView;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;

import org.eclipse.jface.viewers.TableViewer;

public abstract class WTSAReviewSubView extends AbstractSubView {
	/**
	 * Passes a null UIConfig.
	 */
	public WTSAReviewSubView(Object parent, Context context)
	{
		this(parent, context, null);
	}

	public WTSAReviewSubView(Object parent, Context context, UIConfig config)
	{
		super(parent, context, config);
	}

	protected Controller initController()
	{
		return new WTSAReviewController(getContext());
	}

	protected Object initModel()
	{
		return new WTSABusinessModel();
	}
	public WTSABusinessModel getWTSABusinessModel(){
		return (WTSABusinessModel) this.getModel();
	}
	/**
	 * Callers must allow for null from views that have no table.
	 */
	public TableViewer getTableViewer(){
		return null;
	}

}
