/*
 * Lets the user pick one or more accelerator software packages from a checkbox table and records
 * their package paths when Deploy is pressed. createDialogArea builds a scrollable form that holds
 * the sorted version table and a details panel. Selecting a row feeds that package to the details
 * panel, while checking rows toggles the Deploy button. buttonPressed copies the checked paths
 * before the dialog closes, and callers read them afterwards through getCheckedVersionPath.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.martmodel.SInformation;
import com.ibm.datatools.aqt.martmodel.SPackage;
import com.ibm.datatools.aqt.martmodel.SourceOrTargetVersion;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

public class SoftwareDeployDialog extends TitleAreaDialog{
	
	private final AbstractAccelerator accelerator;
	private SPackage[] versions;
	/**
	 * Null until Deploy is pressed; after that it holds one path per checked package, in the
	 * viewer's order.
	 */
	private String[] checkedVersionPath;
	private CheckboxTableViewer tableViewer;
	private Button deployButton;
	/**
	 * Shows the details of the row last selected in the table; it is created in createDialogArea
	 * and used by the table's selection listener.
	 */
	SoftwareGeneralDetailsTabFolder softwareGeneralsDetailsTabFolder;
	
	/**
	 * Constructs the SoftwareDeployDialog.
	 * 
	 * @param shell
	 * @param accelerator
	 * @param versions
	 */
	public SoftwareDeployDialog(Shell shell, AbstractAccelerator accelerator, SPackage[] versions) {
		super(shell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.accelerator = accelerator;
		this.versions = versions;
		this.setTitleImage(ImageProvider.getImage("wizard/DeployVersion"));
	}
	
	/**
	 * Returns an array with all checked version to upload
	 * 
	 * @return array of path to upload images
	 */
	public String[] getCheckedVersionPath(){
		// Returns null when the dialog was cancelled or closed without deploying.
		return checkedVersionPath;
	}
	
	/**
	 * Sets the title and the help context for the software deployment dialog.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_SHELLTITLE);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(newShell, "com.ibm.datatools.aqt.doc.t_dwa_deploy_software");
	}
	
	/**
	 * Creates the dialog area including the title area.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_TITLE);
		String msg = NLS.bind(DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_HEADER, accelerator.getParent().getParent().getName(), accelerator.getName());
		// Splits the header into two lines at the first blank at or after its middle. A
		// 40-character message is broken at the first space from index 20, and the leading blank
		// of the second half is trimmed.
		final int firstBlank = msg.indexOf(' ', msg.length()/2);
		msg = msg.substring(0, firstBlank)+"\n"+msg.substring(firstBlank).trim();
		setMessage(msg);
		
		Composite composite = (Composite) super.createDialogArea(parent);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL ,true, true);
		// Sets a preferred height of 350 pixels, while the fill flags let the area grow when the
		// dialog is resized.
		layoutData.heightHint=350;
		composite.setLayoutData(layoutData);

		
		// All content sits in a scrolled composite so it stays reachable when the dialog is shrunk
		// below its preferred size.
		final ScrolledComposite sComp = new ScrolledComposite(composite, SWT.H_SCROLL | SWT.V_SCROLL);
		sComp.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		
		final Composite pageForm = new Composite(sComp, SWT.NONE);
		
		pageForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		GridLayout gl = new GridLayout(1,false);
		gl.marginWidth = 5;
		gl.marginHeight=6;
		gl.verticalSpacing=0;
		gl.horizontalSpacing=0;
		pageForm.setLayout (gl);
		
		Group availableVersionsGroup = new Group(pageForm, SWT.NONE);
		availableVersionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		availableVersionsGroup.setLayout(new FormLayout());

		// available version label
		Label availableVersionsGroupLabel = new Label(availableVersionsGroup, SWT.NONE);
		availableVersionsGroupLabel.setText(" " + DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_AVIALABELLABLE + "    ");
        availableVersionsGroupLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_BLUE));

		FormData labelFormData = new FormData();
		labelFormData.left = new FormAttachment(0, 20);
		// The negative top offset lifts the label onto the group's border line, and the trailing
		// spaces leave room before the help icon attached to its right.
		labelFormData.top = new FormAttachment(0, -14);
		availableVersionsGroupLabel.setLayoutData(labelFormData);
		
		// help icon
		FormData imageFormData = new FormData();
		imageFormData.left = new FormAttachment(availableVersionsGroupLabel,0);
		imageFormData.top = new FormAttachment(0, -15);
		Label helpIcon = new Label(availableVersionsGroup, SWT.NONE);
		helpIcon.setImage(JFaceResources.getImage(Dialog.DLG_IMG_HELP));
		helpIcon.setLayoutData(imageFormData);
		// Clicking the icon opens the download help page; only mouse-down is handled.
		helpIcon.addMouseListener(new MouseListener() {
			public void mouseDown(MouseEvent e) {
				PlatformUI.getWorkbench().getHelpSystem().displayHelpResource("/com.ibm.datatools.aqt.doc/tasks/t_dwa_inst_download_acc_sw.html");
			}
			public void mouseDoubleClick(MouseEvent e) { }
			public void mouseUp(MouseEvent e) { }
		});
	
		// table
		FormData tableFormData = new FormData();
		tableFormData.left = new FormAttachment(0, 20);
		tableFormData.right = new FormAttachment(100, -20);
		tableFormData.top = new FormAttachment(0, 12);
		// The table's bottom is fixed at 100 pixels from the group's top, which leaves the
		// remaining height to the details panel below.
		tableFormData.bottom = new FormAttachment(0, 100);
		Table table = new Table (availableVersionsGroup, SWT.CHECK | SWT.FULL_SELECTION | SWT.BORDER);
		table.setLayoutData(tableFormData);
		
		setupTableViewer(table);
		
		tableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Refreshes the rows so the label provider can redraw after a check change, then
				// enables Deploy only while at least one row is checked.
				tableViewer.refresh();
				if(event.getSource() instanceof CheckboxTableViewer){
					final CheckboxTableViewer viewer = (CheckboxTableViewer) event.getSource();
					deployButton.setEnabled(viewer.getCheckedElements().length > 0);
				}
			}
		});
		
		// label
		FormData labelFormData2 = new FormData();
		labelFormData2.left = new FormAttachment(0, 20);
		labelFormData2.top = new FormAttachment(table, 12);
		Label label = new Label(availableVersionsGroup, SWT.NONE);
		label.setText(DSEMessages.SoftwareDeployDialog_DetailsOfSelectedVersion);
		label.setLayoutData(labelFormData2);
		
		// software version details
		FormData tableFormData2 = new FormData();
		tableFormData2.left = new FormAttachment(0, 20);
		tableFormData2.right = new FormAttachment(100, -20);
		tableFormData2.top = new FormAttachment(label, 12);
		tableFormData2.bottom = new FormAttachment(100, -20);

        softwareGeneralsDetailsTabFolder = new SoftwareGeneralDetailsTabFolder();
        // The tab folder itself is hidden; only the scrolled details composite is shown and laid
        // out below the label.
        softwareGeneralsDetailsTabFolder.createTabFolder(availableVersionsGroup).setVisible(false);
        Composite sCompDetails = softwareGeneralsDetailsTabFolder.getSCompDetails(availableVersionsGroup, "");
        sCompDetails.setVisible(true);
        sCompDetails.setLayoutData(tableFormData2);
       
        
		sComp.setContent(pageForm);
	    // The minimum size equals the form's preferred size, so scroll bars appear once the dialog
	    // is smaller than that.
	    sComp.setMinSize(pageForm.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, pageForm.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
	    sComp.setExpandHorizontal(true);
	    sComp.setExpandVertical(true);

		return composite;
	}
	
	/**
	 * Creates the buttons for the button bar.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		deployButton = createButton(parent, IDialogConstants.OK_ID, DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_DEPLOY, true);
		// Deploy starts disabled because no package is checked at first; the check-state listener
		// turns it on.
		deployButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}
	
	/**
	 * Stores the package paths of the checked versions when deploying.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		if(buttonId==IDialogConstants.OK_ID){
			// The checked paths must be read here, before super.buttonPressed closes the dialog
			// and disposes the table.
			checkedVersionPath = new String[tableViewer.getCheckedElements().length];
			for(int x=0; x<tableViewer.getCheckedElements().length; x++){
				checkedVersionPath[x] = ((SPackage) tableViewer.getCheckedElements()[x]).getPackagePath();
			}

		}
		super.buttonPressed(buttonId);
	}
	
	private void setupTableViewer(final Table table){
		table.setLinesVisible (true);
		table.setHeaderVisible (true);
		
		 table.addSelectionListener(new SelectionListener() {

			 public void widgetSelected (SelectionEvent e) {
				 // Clicking a checkbox also fires a selection event. Those events are ignored, so
				 // only a row selection changes the details panel, which then shows the first
				 // selected row.
				 if (e.detail == SWT.CHECK) return;
				 Object o = table.getSelection()[0].getData();
					if(o instanceof SPackage){
						SPackage sp = (SPackage) o;
						softwareGeneralsDetailsTabFolder.setInput(sp);
					}
			
			 }

			 public void widgetDefaultSelected(SelectionEvent e) {}
		 });
		
		// Of the three columns, the first has an empty title and holds the check boxes; the other
		// two carry version and description.
		for (int i=0; i<3; i++) {
			TableColumn column = new TableColumn (table, SWT.NONE);
		}
		TableColumn [] columns = table.getColumns ();
		String [] titles = { "", DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_VERSION_HEADER, DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_DESCRIPTION_HEADER };
		
		tableViewer = new CheckboxTableViewer(table);
		
		SoftwareDeployContentProvider contentProvider = new SoftwareDeployContentProvider();
		SoftwareDeployLabelProvider labelProvider = new SoftwareDeployLabelProvider(tableViewer);
		
		tableViewer.setLabelProvider(labelProvider);
		tableViewer.setContentProvider(contentProvider);
		tableViewer.setComparator(new SPackageComparator());
		tableViewer.setInput(versions);
		
		// Columns are packed after the input is set, so their widths fit the loaded rows.
		for (int i=0; i<columns.length; i++) {
			columns [i].setText(titles [i]);
			columns [i].pack ();
		}
		
	}
	
	/*
	 * A comparator to sort the softwarePackages
	 */
	private static class SPackageComparator extends ViewerComparator {
		
		private final SourceOrTargetVersion.SourceOrTragetVersionComparator mComparator;
		
		private SPackageComparator(){
			mComparator = new SourceOrTargetVersion.SourceOrTragetVersionComparator();
		}
		
		@Override
		public int compare(final Viewer viewer, final Object e1, final Object e2) {
			// Identical elements compare equal, a null element sorts first, and otherwise packages
			// are ordered by comparing their information objects with the version comparator.
			if (e1==e2) return 0;
			if (e1 == null){
				return -1;
			}
			if (e2 == null){
				return 1;
			}
			
			final SPackage sp1 = (SPackage) e1;
			final SPackage sp2 = (SPackage) e2;
			
			final SInformation si1= sp1.getInformation();
			final SInformation si2= sp2.getInformation();
			
			
			return mComparator.compare(si1, si2);
		}
		
	} 
	
}
