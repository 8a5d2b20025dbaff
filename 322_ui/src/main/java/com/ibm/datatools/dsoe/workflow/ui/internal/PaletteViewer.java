/*
 * Builds a folder of workflow tabs from a NavigationModel and passes tab selection and enablement
 * calls on to that folder. createControl must run before the other methods, since the folder
 * reference is null until then. Tab positions in the folder match positions in the model's folder
 * tab list, and getSelectedFolderTab and getFolderTab rely on that.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal;

import com.ibm.datatools.dsoe.workflow.ui.model.FolderTab;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.NavigationModel;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class PaletteViewer {
	private static String CLASSNAME = PaletteViewer.class.getName();

	private NavigationModel navigationModel = null;

	private WorkflowFolder control = null;

	public PaletteViewer(NavigationModel model) {
		navigationModel = model;
	}

	public final Control createControl(Composite parent) {
		String methodName = "public final Control createControl(Composite parent)";
		WorkflowFolder container = new WorkflowFolder(parent, SWT.BORDER);
		Font font = container.getFont();
		// The folder's font is replaced by the result of Utility.getFont for the current font with
		// size 10 and SWT.BOLD.
		container.setFont(Utility.getFont(font, 10, SWT.BOLD));
		List<FolderTab> tabs = null;
		// A null model yields an empty folder, with a warning traced when tracing is on, instead
		// of a failure.
		if (navigationModel == null) {
			if (Utility.isTraceEnabled())
				Utility.warningTrace(CLASSNAME, methodName,
						"The initialized navigation model is null.");
			tabs = new ArrayList<FolderTab>();
		} else {
			tabs = navigationModel.getAllFolderTabs();
		}
		int index = 0;
		for (FolderTab tab : tabs) {
			// create modern folder tab item
			new WorkflowTabItem(container, SWT.FLAT, container.tabWidth, tab);
			container.setMenuContent(tab, index);
			index++;
		}
		control = container;
		return control;
	}

	public void selectFolderTab(String id) {
		if (id == null)
			return;
		control.selectFolderTabByID(id);
	}

	public boolean isFolderTabEnabled(String id) {
		return control.isFolderTabEnabled(id);
	}

	public void setFolderTabEnabledStatus(String id, boolean enabled) {
		if (id == null)
			return;
		control.setFolderTabEnabledStatus(id, enabled);
	}

	public WorkflowFolder getControl() {
		return control;
	}

	public MenuItem getCurrentSelectedMenuItem() {
		return control.getSelectedMenuItem();
	}

	public FolderTab getSelectedFolderTab() {
		int index = control.getSelectedFolderTabIndex();
		// An index outside the model's tab list, such as a negative one, yields null instead of an
		// exception.
		if (index < 0 || index >= navigationModel.getAllFolderTabs().size()) {
			return null;
		} else {
			return navigationModel.getAllFolderTabs().get(index);
		}
	}

	public FolderTab getFolderTab(int index) {
		// There is no range check here, so the index must be valid for the model's tab list.
		return navigationModel.getAllFolderTabs().get(index);
	}
}
