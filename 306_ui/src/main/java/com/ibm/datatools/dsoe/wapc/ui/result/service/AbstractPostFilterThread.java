package com.ibm.datatools.dsoe.wapc.ui.result.service;

import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacadeFactory;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilterType;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the jobs that run a post filter on a comparison result: holds the connection, the
 * workload, the result, the chosen post filter (by name and type, or none when it is not used)
 * and the listeners told of the new result.
 */
public abstract class AbstractPostFilterThread extends OSCUserThread {

	protected Connection connection;

	protected Workload workload;

	protected BaseResult result;

	/** false to reload the result without any post filter */
	protected boolean using = true;

	protected String postFilterName;

	protected PostFilterType postFilterType = PostFilterType.UN_DEFINED;

	protected ComparisonFacade comparisonFacade;

	protected List<IComparisonJobHandlerListener> listeners = new ArrayList<IComparisonJobHandlerListener>();

	public AbstractPostFilterThread(Connection connection, Workload workload) {
		this.connection = connection;
		this.workload = workload;
	}

	/** looks up the facade of the connection's platform */
	public void run() {
		if (comparisonFacade == null) {
			comparisonFacade = ComparisonFacadeFactory.getFacadeInstance(connection);
		}
	}

	/** the saved post filter of the type with the chosen name, or null when there is none */
	protected PostFilter retrievePostFilterByType() {
		if (postFilterName == null) {
			return null;
		}
		for (PostFilter filter : comparisonFacade.getPostFiltersByType(postFilterType)) {
			if (filter.getBasedFilter() != null && postFilterName.equalsIgnoreCase(filter.getBasedFilter().getName())) {
				return filter;
			}
		}
		return null;
	}

	public void setResult(BaseResult result) {
		this.result = result;
	}

	public void setUsing(boolean using) {
		this.using = using;
	}

	public void setPostFilter(String name, PostFilterType type) {
		this.postFilterName = name;
		this.postFilterType = type;
	}

	public void addListener(IComparisonJobHandlerListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}
}
