package com.ibm.datatools.dsoe.workflow.ui.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.tap.ui.TapWorkflowView;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewSingleQueryRecommendationsView;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.EditorConstants;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;
import com.ibm.datatools.dsoe.workflow.ui.internal.EditorEventHandler;
import com.ibm.datatools.dsoe.workflow.ui.internal.WorkflowFolder;
import com.ibm.datatools.dsoe.workflow.ui.internal.WorkflowTabItem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.PlatformUI;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.junit.jupiter.api.Test;

/**
 * The tuning workflow editor's navigation read from configuration.xml (under Xvfb): its tabs in the workflow's
 * order, the menu items the code selects, and each view, action and event handler it names loads by its class name.
 */
class NavigationModelManagerTest {

	/** The workbench the model's title image is asked of: one not started, its shared images only. */
	private static void workbench() throws Exception {
		if (PlatformUI.isWorkbenchRunning())
			return;
		Display.getDefault();
		UnstartedWorkbench.allocate(Workbench.class, "instance");
		UnstartedWorkbench.allocate(WorkbenchPlugin.class, "inst");
	}

	@Test
	void theNavigationLoadsWithItsTabsViewsAndHandlers() throws Exception {
		workbench();
		NavigationModel model = NavigationModelManager.getInstance().getNavigationModelCopy();

		List<String> tabs = new ArrayList<String>();
		for (FolderTab tab : model.getAllFolderTabs()) {
			tabs.add(tab.getId());
			assertNotNull(model.getMenuItemById(tab.getDefaultActiveMenuItemId()), tab.getId());
		}
		assertEquals(List.of(EditorConstants.STATUS_FOLDERTAB_ID, EditorConstants.CAPTURE_FOLDERTAB_ID,
				EditorConstants.MANAGE_FOLDERTAB_ID, EditorConstants.INVOKE_FOLDERTAB_ID, EditorConstants.REVIEW_FOLDERTAB_ID,
				EditorConstants.COMPARE_FOLDERTAB_ID), tabs);

		// the project tree categories the editor fills, and a view the review opens by its menu item
		assertNotNull(model.findItemById(EditorConstants.INVOKE_CATEGORY_PROJECT_TREE));
		assertNotNull(model.findItemById(EditorConstants.REVIEW_CATEGORY_PROJECT_TREE));
		MenuItem recommendations = model.getMenuItemById(EditorConstants.REVIEW_MENUITEM_SINGLE_QUERY_RECOMMENDATIONS);
		assertEquals(EditorConstants.REVIEW_CATEGORY_SINGLE_QUERY, recommendations.getParent().getId());
		assertEquals(ReviewSingleQueryRecommendationsView.class.getName(),
				model.getTuningFunctionViewByID(recommendations.getViewId()).getClassName());
		assertEquals(TapWorkflowView.class.getName(),
				model.getTuningFunctionViewByID(EditorConstants.VIEWID_REVIEW_QUERY_TAP).getClassName());

		List<TuningFunctionViewRegisterInfo> views = model.getAllTuningFunctionViews();
		assertFalse(views.isEmpty());
		for (TuningFunctionViewRegisterInfo view : views)
			assertTrue(AbstractTuningFunctionView.class.isAssignableFrom(Class.forName(view.getClassName())), view.getId());
		for (MenuItem item : model.getAllMenuItems())
			if (item.getActionClassName() != null && !item.getActionClassName().isEmpty())
				assertTrue(IAction.class.isAssignableFrom(Class.forName(item.getActionClassName())), item.getId());
		for (EventHandlerRegisterInfo handler : model.getAllEventHandlerRegisterInfos())
			assertTrue(IEventHandler.class.isAssignableFrom(Class.forName(handler.getClassName())), handler.getClassName());

		assertEquals(EditorEventHandler.class.getName(),
				model.getEventHandlersByEventType("TUNE_SELECTED_QUERY").get(0).getClassName());
		assertEquals(3, model.getEventHandlersByEventType("CLOSE_MENUITEM").size());

		// the capture item the code selects to enter a statement shows the text view, with no action that leaves it
		MenuItem inputText = model.getMenuItemById("TAB02.CATEGORY01.MENUITEM02");
		assertEquals("CaptureSQLFromText", inputText.getViewId());
		assertEquals("", inputText.getActionClassName());
	}

	/** The workflow editor's tab strip shows a tab for each folder tab of the navigation, the first one selected. */
	@Test
	void theEditorsTabStripShowsTheTabs() throws Exception {
		workbench();
		NavigationModel model = NavigationModelManager.getInstance().getNavigationModelCopy();
		Shell shell = new Shell(Display.getDefault());
		try {
			WorkflowFolder folder = new WorkflowFolder(shell, SWT.BORDER);
			List<WorkflowTabItem> items = new ArrayList<WorkflowTabItem>();
			for (FolderTab tab : model.getAllFolderTabs())
				items.add(new WorkflowTabItem(folder, SWT.FLAT, 24, tab));
			assertEquals(6, folder.getItemCount());
			assertEquals("Review", items.get(EditorConstants.REVIEW_FOLDERTAB_NUMBER).getText());
			assertTrue(items.get(0).isSelected());
			assertFalse(items.get(1).isSelected());
		} finally {
			shell.dispose();
		}
	}
}
