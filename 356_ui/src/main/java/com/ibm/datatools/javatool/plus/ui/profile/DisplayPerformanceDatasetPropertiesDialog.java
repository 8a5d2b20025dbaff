/*
 * Shows the saved performance data sets in a read-only combo and, for the chosen set, lists the
 * projects that have performance details. The constructor keeps the action bar, and
 * createDialogArea builds the groups before initializeControls fills them. initializeControls
 * loads the sets from the action bar's data manager and preselects the set the action bar
 * currently has selected. Each later combo selection calls handlePerfDsSelection, which reloads
 * the project list. The combo's item positions match the positions in savedDataList because items
 * are added in list order.
 */
package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.metadata.datatransfer.DataManager;
import com.ibm.datatools.appmgmt.metadata.datatransfer.OPMDataManager;
import com.ibm.datatools.appmgmt.profiler.finder.PerformanceInfoDetails;
import com.ibm.datatools.appmgmt.profiler.finder.PerformanceInfoFinder;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.widgets.DisplayFormatter;
import com.ibm.datatools.javatool.plus.ui.widgets.PerformanceDataSetActionBar;
import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.text.DateFormat;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Provides a Dialog for displaying the performance data set properties for a
 * selected performance data set.
 */
public class DisplayPerformanceDatasetPropertiesDialog extends TrayDialog {

	
    /**
     * Holds one formatted item per entry of savedDataList, in the same order, so a combo index is
     * also a list index.
     */
    protected Combo perfDsCombo;
	protected PerformanceDataSetActionBar actionBar;
	protected List projectsList;	
	/**
	 * Filled once in initializeControls and read by index in handlePerfDsSelection.
	 */
	protected java.util.List<DataInfo> savedDataList;
	/**
	 * Replaced on every data set selection and keyed by project name.
	 */
	protected Map<String, java.util.List<PerformanceInfoDetails>> detailsMap;
	protected java.util.List<PerformanceInfoDetails> detailsList;
	protected Composite stackComposite;
	protected Composite opmDetails;
	protected Composite nonOPMDetails;
	protected Text opmServerURL;
	protected Text opmMonitoredDB;
	protected Text opmExtractTime;
	protected Text opmExtractInterval;
	protected Text opmStartTime;
	protected Text opmEndTime;
	protected Label countLbl;
	protected Button nextBtn;
	protected Button backBtn;
	protected int currentEPD = 0;

	/**
	 * Creates a dialog for displaying performance dataset properties.
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param actionBar
	 *            the action bar containing the storage manager and combo boxes
	 */
	public DisplayPerformanceDatasetPropertiesDialog(Shell parentShell,
			PerformanceDataSetActionBar actionBar) {
		super(parentShell);
	
		// Adding SWT.RESIZE to the inherited style lets the user resize the dialog.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		
		
		
		this.actionBar = actionBar;
	}
	
	@Override
	protected Point getInitialSize() {
		Point result = super.getInitialSize();
		
		// Keeps the width at 400 pixels or more. A computed width of 320 becomes 400, and 520
		// stays 520.
		result.x = Math.max(result.x, 400);

		return result;
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	public Control createDialogArea(Composite parent) {
		getShell().setText(PlusResourceLoader.DisplayPerformanceDatasetPropertiesDialog_Title);

		// A child composite inside the default dialog area carries this dialog's own margins and
		// two-column grid.
		Composite clientArea = new Composite((Composite) super
				.createDialogArea(parent), SWT.NONE);
		GridLayout layout = new GridLayout();

		
		layout.marginBottom = 10;
		layout.marginTop = 10;
		layout.marginLeft = 10;
		layout.marginRight = 10;

		// The data set group spans both columns and sits on the first row; the project group fills
		// one cell below it.
		layout.numColumns = 2;
		clientArea.setLayout(layout);
		clientArea.setLayoutData(new GridData(GridData.FILL_BOTH));

		// The controls must exist before initializeControls adds items to them and selects one.
		createProjectListControl(clientArea);
		initializeControls();
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
				   			clientArea, 
				   			"com.ibm.datatools.javatool.plus.ui.displayPerformanceDatasetPropertiesDialog");

		return clientArea;
	}

	/**
	 * Creates the controls that list the performance data sets and the projects
	 * of the selected data set
	 * 
	 * @param composite
	 */
	protected void createProjectListControl(Composite composite) {
		GridData gd;
		
		Group perfDsGroup = new Group(composite, SWT.NONE);
		perfDsGroup.setText(PlusResourceLoader.DisplayPerformanceDatasetPropertiesDialog_PerformanceDataSets);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		perfDsGroup.setLayout(layout);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		perfDsGroup.setLayoutData(gd);
		
		perfDsCombo = new Combo(perfDsGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 1;

		// This is a preferred width only. FILL and grab still let the combo widen with its group.
		gd.widthHint = 150; 
		perfDsCombo.setLayoutData(gd);
		
		// Each user selection rebuilds the project list for the chosen index.
		perfDsCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handlePerfDsSelection(perfDsCombo.getSelectionIndex());
			}
		});
		
		Group projectGroup = new Group(composite, SWT.NONE);
		projectGroup.setText(PlusResourceLoader.DisplayPerformanceDatasetPropertiesDialog_Projects);
		layout = new GridLayout();
		layout.numColumns = 1;
		projectGroup.setLayout(layout);
		gd = new GridData();
		gd.verticalAlignment = SWT.FILL;
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.grabExcessHorizontalSpace = true;
		projectGroup.setLayoutData(gd);

		projectsList = new List(projectGroup, SWT.READ_ONLY | SWT.H_SCROLL
				| SWT.V_SCROLL);
		
		// The list takes the parent's background colour.
		projectsList.setBackground(composite.getBackground());
		
		gd = new GridData();
		gd.verticalAlignment = SWT.FILL;
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 1;
		gd.heightHint = 150;
		projectsList.setLayoutData(gd);
	}

	protected void initializeControls() {
	   DataManager manager = actionBar.getManager();
 	   // OPM managers are asked with false and all other managers with true.
 	   if (manager instanceof OPMDataManager) {
		   savedDataList = manager.listData(false);
 	   } else {
 		   savedDataList = manager.listData(true);
 	   }
 	   
 	   // Its getName is called inside the loop, so it must not be null whenever savedDataList has
 	   // entries.
 	   DataInfo dataInfo = actionBar.getComboASelection();
 	   
 	   DateFormat dateFormatter = DateFormat.getDateTimeInstance();
 	   
 	   for (DataInfo savedDataInfo : savedDataList) {
 		   perfDsCombo.add(DisplayFormatter.format(savedDataInfo, " | ", dateFormatter));
 		   // A name match swaps in the list's own object, so indexOf below can find it. If several
 		   // entries share the name, the last one wins.
 		   if (savedDataInfo.getName().equals(dataInfo.getName())) {
 			   dataInfo = savedDataInfo;
 		   }
 	   }
 	   
 	   // If no name matched, this is -1. The combo is then left with no selection and the project
 	   // list stays empty.
 	   int selectionIndex = savedDataList.indexOf(dataInfo);
	   perfDsCombo.select(selectionIndex);
	   
	   if (selectionIndex >= 0) {
		   handlePerfDsSelection(selectionIndex);
	   }
	}
	
	protected void handlePerfDsSelection(int selectionIndex) {
		try {
			// Relies on combo positions matching list positions. For example, combo item 2 is
			// savedDataList.get(2).
			DataInfo dataInfo = savedDataList.get(selectionIndex);
			
			// The list is cleared before the lookup, so stale projects never remain from an
			// earlier selection.
			projectsList.removeAll();
			
			detailsMap = PerformanceInfoFinder.getPerformanceInfoDetails(dataInfo);
			
			// Projects whose detail list is empty are skipped. The listing order follows the map's
			// key iteration.
			for (String project : detailsMap.keySet()) {
				 if (!detailsMap.get(project).isEmpty()) {
					 projectsList.add(project);
			     }
			}

		} catch (MetadataException e) {
			// On a metadata failure the list has already been cleared, and the
			// error is only logged, not shown to the user.
			PlusUIPlugin.writeLog(e);
		 }
	}

	/**
	 * Overrides Dialog
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// only a Close button
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.CLOSE_LABEL, true);
	}

}
