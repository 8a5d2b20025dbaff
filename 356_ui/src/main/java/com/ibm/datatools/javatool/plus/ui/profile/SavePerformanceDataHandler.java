package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.metadata.datatransfer.DataManager;
import com.ibm.datatools.javatool.plus.ui.widgets.PerformanceDataSetActionBar;
import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Display;

/**
 * Event handler for the button to save performance data
 * 
 */
public class SavePerformanceDataHandler implements SelectionListener {

	private PerformanceDataSetActionBar actionBar;

	/**
	 * 
	 * @param actionBar
	 */
	public SavePerformanceDataHandler(PerformanceDataSetActionBar actionBar) {
		this.actionBar = actionBar;
	}

	/**
	 * @see SelectionListener#widgetDefaultSelected(SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * @param name
	 *            the name of the performance data set to be saved
	 * @throws MetadataException
	 */
	public void saveData(String name) throws MetadataException {
		DataManager manager = DataManager.getInstance();
		IWorkspace root = ResourcesPlugin.getWorkspace();
		IProject[] projects = root.getRoot().getProjects();
		// Passes every project in the workspace, including closed ones, so the saved set covers
		// all of them.
		manager.saveCurrentData(name, Arrays.asList(projects));

		// Refreshes the combo boxes so the new set shows up. This is skipped if saveCurrentData
		// throws.
		actionBar.populateComboBoxes();
	}
	
	/**
	 * we make possible to save the data for only one project
	 * @param name
	 * @param aProject
	 * @throws MetadataException
	 */
	public void saveData(String name,IProject aProject) throws MetadataException {
		DataManager manager = DataManager.getInstance();
		// Same as saveData(String), but restricted to the given project.
		List<IProject>projects=new ArrayList<IProject>();
		projects.add(aProject);
		manager.saveCurrentData(name, projects);

		actionBar.populateComboBoxes();
	}
	

	/**
	 * @see SelectionListener#widgetSelected(SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		DataManager manager = DataManager.getInstance();

		// The existing sets are passed to the dialog so it can list them and warn before a name is
		// overwritten.
		List<DataInfo> savedDataInfoList = manager
				.listData(false);

		SavePerformanceDataDialog dialog = new SavePerformanceDataDialog(
				Display.getCurrent().getActiveShell(), savedDataInfoList, this);

		// The dialog calls back into saveData(name) when OK is pressed.
		dialog.open();
	}
}
