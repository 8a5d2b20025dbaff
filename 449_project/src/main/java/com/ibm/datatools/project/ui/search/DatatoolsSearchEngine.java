package com.ibm.datatools.project.ui.search;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * This is a search engine for Data Tools Project. To perform the search
 * operation, the search engine first counts the amount of work for the open
 * projects in the given query scope with {@link AmountOfWorkCalculator}, then
 * locates matches with {@link DatatoolsSearchVisitor}, which submits them to
 * the given search result object.
 * </p>
 * 
 * <p>
 * 搜索引擎，用来处理搜索逻辑
 * </p>
 *
 */
public class DatatoolsSearchEngine {

	/**
	 * Perform search operation.
	 * <p>
	 * 执行搜索：<br>
	 * 1、首先统计work的数量，最后会在进度报告中用到<br>
	 * 2、获取所有打开的项目，如果不存在则直接返回<br>
	 * 3、遍历所有的model，定位所有的匹配项<br>
	 * 4、将所有的匹配项提交给搜索结果对象
	 * </p>
	 * 
	 * @param workspace
	 *            The workspace in which the operation performed.
	 * @param scope
	 *            The query scope.
	 * @param locators
	 *            The match locator proxies.
	 * @param result
	 *            The search result.
	 * @param monitor
	 *            The progress monitor.
	 * 
	 * @return The search status.
	 */
	public IStatus search(IWorkspace workspace, DatatoolsSearchScope scope,
			DatatoolsSearchMatchLocatorProxy[] locators,
			DatatoolsSearchResult result, IProgressMonitor monitor) {

		// Only open projects are searched; closed projects cannot have their members read, so they
		// are dropped before any work is counted.
		IProject[] projects = workspace.getRoot().getProjects();
		Collection openProjects = new ArrayList(10);
		for (int i = 0; i < projects.length; i++) {
			IProject project = projects[i];
			if (project.isOpen()) {
				openProjects.add(project);
			}
		}

		String message = ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_PROBLEMS_MESSAGE;
		// Problems found while counting and visiting are gathered as children of this status, so
		// the caller gets one result whose severity reflects the worst child.
		MultiStatus status = new MultiStatus("org.eclipse.search", IStatus.OK,message, null);
		// With no open project nothing is counted or visited and the monitor is never started; the
		// returned status then has no children.
		if (!openProjects.isEmpty()) {
			AmountOfWorkCalculator calculator = new AmountOfWorkCalculator(
					status);

			// The total work counted here is handed to the visitor too, so progress steps match
			// the begin total.
			int work = calculator.process(openProjects, scope);

			try {
				monitor.beginTask("", work); //$NON-NLS-1$
				// The task name shows position and total, for example "1 of 12" when twelve units
				// were counted; with zero work the name is left unset.
				if (work > 0) {
					Integer wrap0 = new Integer(1);
					Integer wrap1 = new Integer(work);
					Object[] array = new Object[] { wrap0, wrap1};
					monitor.setTaskName(NLS.bind(
							ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_STATUS, array));
				}
				DatatoolsSearchVisitor visitor = new DatatoolsSearchVisitor(
						locators, scope, result, status, work, monitor);
				visitor.process(openProjects);

			} finally {
				// The finally block ends the monitor even when the visitor throws, so the progress
				// dialog never stays open.
				monitor.done();
			}
		}
		return status;
	}
}
