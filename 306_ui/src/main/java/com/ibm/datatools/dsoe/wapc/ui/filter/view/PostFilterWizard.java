package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacadeFactory;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilterType;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.BasePostFilter;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wapc.ui.result.service.ApplyPostFilterThread;
import com.ibm.datatools.dsoe.wapc.ui.result.service.IComparisonJobHandlerListener;
import com.ibm.datatools.dsoe.wapc.ui.util.ObjectParser;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;

/**
 * Applies a post filter to a comparison result: the first page creates a new post filter, picks a
 * saved one or uses none; the pages of the subclasses define the new filter. On finish the new
 * filter is saved and the result is filtered again in a job, whose result goes to the listener.
 */
public abstract class PostFilterWizard extends Wizard {

	protected final Workload workload;

	protected final BaseResult result;

	protected final DatabaseType dbType;

	/** the type of the post filters this wizard lists and saves */
	protected PostFilterType filterType = PostFilterType.UN_DEFINED;

	protected PostFilterListWizardPage listPage;

	protected Connection connection;

	protected ComparisonFacade facade;

	private boolean integrant;

	private IComparisonJobHandlerListener listener;

	public PostFilterWizard(Workload workload, BaseResult result, DatabaseType dbType) {
		this.workload = workload;
		this.result = result;
		this.dbType = dbType;
		setWindowTitle(Messages.FILTER_POST_TITLE);
		setNeedsProgressMonitor(false);
	}

	/** the filter model the definition pages fill, of the wizard's kind */
	protected abstract BasePostFilter createPostFilterModel(String name);

	/** the filter model of a saved post filter */
	protected abstract BasePostFilter getPostFilterModel(PostFilter filter);

	public void addPages() {
		listPage = new PostFilterListWizardPage();
		listPage.setIntegrant(integrant);
		addPage(listPage);
	}

	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		List<BasePostFilter> existing = new ArrayList<BasePostFilter>();
		for (PostFilter filter : getPostFilters()) {
			existing.add(getPostFilterModel(filter));
		}
		listPage.setExistingPostFilters(existing);
	}

	public boolean performFinish() {
		String name = null;
		boolean using = listPage.isUsingPostFilter();
		try {
			name = saveChosenPostFilter();
		} catch (DSOEException e) {
			OSCMessageDialog.showErrorDialog(e);
			return false;
		}
		ApplyPostFilterThread thread = new ApplyPostFilterThread(connection, workload);
		thread.setResult(result);
		thread.setUsing(using);
		thread.setPostFilter(name, filterType);
		thread.addListener(listener);
		OSCJobHandler job = new OSCJobHandler(Messages.INVOKE_FILTER_POST_JOB_NAME, thread);
		job.setUser(true);
		job.schedule();
		return true;
	}

	/**
	 * The name of the post filter chosen on the list page, a new one saved first; null when none is
	 * used.
	 */
	protected String saveChosenPostFilter() throws DSOEException {
		String name = null;
		boolean using = listPage.isUsingPostFilter();
		try {
			if (using && listPage.isCreate()) {
				name = listPage.getNewPostFilterName().trim();
				PostFilter domain = getFacade().createPostFilter(name);
				domain.setPostFilterType(filterType);
				ObjectParser.fillPostFilter(createPostFilterModel(name), domain);
				getFacade().saveComparisonFilter(domain);
			} else if (using) {
				name = listPage.getSelectedExistingPostFilterName();
			}
		} catch (DSOEException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, PostFilterWizard.class.getName(), "public boolean performFinish()",
						"fail to save the post filter " + name);
			}
			throw e;
		}
		return name;
	}

	/** deletes the saved post filter of the name; false when there is none or it stays */
	public boolean removePostFilter(String name) {
		for (PostFilter filter : getPostFilters()) {
			if (name.equalsIgnoreCase(filter.getBasedFilter().getName())) {
				return getFacade().deleteComparisonFilter(filter);
			}
		}
		return false;
	}

	public void removeAllPostFilter() {
		for (PostFilter filter : getPostFilters()) {
			getFacade().deleteComparisonFilter(filter);
		}
	}

	protected List<PostFilter> getPostFilters() {
		List<PostFilter> list = getFacade().getPostFiltersByType(filterType);
		return list == null ? new ArrayList<PostFilter>() : list;
	}

	protected ComparisonFacade getFacade() {
		if (facade == null) {
			facade = ComparisonFacadeFactory.getFacadeInstance(connection);
		}
		return facade;
	}

	public void registerConnection(Connection connection) {
		this.connection = connection;
	}

	public boolean isIntegrant() {
		return integrant;
	}

	/** true when the filter is chosen for a following job (a report), which offers "use none" */
	public void setIntegrant(boolean integrant) {
		this.integrant = integrant;
		if (listPage != null) {
			listPage.setIntegrant(integrant);
		}
	}

	public void setListener(IComparisonJobHandlerListener listener) {
		this.listener = listener;
	}
}
