/*
 * Builds the first page of a software-deploy wizard for one accelerator: a checkable table of
 * deployable packages, a draggable sash, and a details area for the selected row. The constructor
 * resolves the database, the stored-procedure helper, the connection profile and the connection
 * manager from the accelerator. createControl lays out the widgets and then queues a
 * StoredProcedureInvoker on the UI thread. The invoker reads the active versions, calls the stored
 * procedure that lists available packages, and wraps each package in a SoftwarePackage, tagging it
 * ALREADY_DEPLOYED or OLDER_THAN_ACTIVE when it matches or trails an installed version. It then
 * sorts the packages into the shared versions field and feeds them to the viewer. Check listeners
 * refuse tagged rows and keep the page complete only while something is checked;
 * getCheckedVersions hands the checked packages to the wizard.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.CGetDeployedPackagesScope;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackage;
import com.ibm.datatools.aqt.isaomodel2.SInformation;
import com.ibm.datatools.aqt.isaomodel2.SPackageTarget;
import com.ibm.datatools.aqt.isaomodel2.SSourceVersion;
import com.ibm.datatools.aqt.isaomodel2.STargetVersion;
import com.ibm.datatools.aqt.isaomodel2.SourceOrTargetVersionComparator;
import com.ibm.datatools.aqt.ui.widgets.HyperlinkedInfoLabelComposite;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Wizard page for the first page of the software deploy wizard
 * 
 * This page consists of a list of software packages delivered as resources. Upload
 * of one or more packages will be triggered by selecting/unselecting the packages
 * to be uploaded
 */
public class SoftwareDeployWizardFirstPage extends WizardPage implements DisposeListener {

	// attributes================================================================
	/**
	 * Accelerator instance
	 */
	final AbstractAccelerator accelerator;

	/**
	 * Software versions available in the system
	 */
	SoftwarePackage[] versions = null;

	/**
	 * Database instance where accelerator is installed
	 */
	Database database;

	/**
	 * StoredProcUtilities instance
	 */
	StoredProcUtilities storedProcUtilities;

	/**
	 * Connection profile to TREx
	 */
	IConnectionProfile connectionProfile;

	/**
	 * ConnectionManager instance
	 */
	ConnectionManager connectionManager;

	/**
	 * the viewer
	 */
	CheckboxTableViewer tableViewer;

	/**
	 * the software generals details tab folder
	 */
	SoftwareDetailsComposite softwareGeneralsDetailsTabFolder;

	
	/**
	 * comparator
	 */
	SDeployablePackageComparator deployablePackageComp = new SDeployablePackageComparator();
	/**
	 * Horizontal divider between the table and the details; its FormData top is replaced while
	 * dragging, so the table above and the details below resize with it.
	 */
	private Sash sash;

	private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
        + "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
        + "5697-DA7\n" //$NON-NLS-1$
        + "(C) Copyright Example Corp. 2010, 2017.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights -\n" //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
        + "Contract with Example Corp\n" //$NON-NLS-1$
        + "*************************************************************"; //$NON-NLS-1$
	
	/**
	 * The label used to describe the available packages.
	 */
	HyperlinkedInfoLabelComposite availablePackagesComposite;
	
	// ctor======================================================================
	/**
	 * ctor
	 * 
	 * @param name
	 * @param accelerator
	 *            instance
	 */
	protected SoftwareDeployWizardFirstPage(final String name,
		final AbstractAccelerator accelerator){
		super(name);
		this.accelerator = accelerator;

		// initialize stored procedures utility
		this.database = this.accelerator.getParent().getParent();
		// The database is two parents up from the accelerator, and the stored-procedure helper is
		// looked up for that database, so later calls are bound to it.
		this.storedProcUtilities =
			DatabaseLookupService.lookup(StoredProcUtilities.class).forDatabase(this.database);

		// initialize connection profile & connection manager
		this.connectionProfile = this.accelerator.getParent().getProfile();
		// The connection manager is bound to the profile of the accelerator's parent; the same
		// profile is later passed to createSQLConnection, and its name to each stored-procedure
		// call.
		this.connectionManager =
			DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(
				this.connectionProfile);
		// The page starts incomplete; only the check-state listener added in createControl marks
		// it complete, once at least one row is checked.
		setPageComplete(false);
	}

	/**
	 * Checks if an available package is older than (or as old as) the active one. If both
	 * simple versions are present, they are compared; otherwise the full version values are
	 * compared.
	 * 
	 * @param aSinfo
	 *        Information of an available package
	 * @param aSversion
	 *        currently installed version information
	 * @return flag whether dealt with an older package or not
	 *         <ul>
	 *         <li><code>true<code> if the package is not newer than the active one</li>
	 *         <li><code>false<code> otherwise</li>
	 *         </ul>
	 */
	final static boolean isOlderThanActive(final SInformation aSinfo,
		final SSourceVersion aSversion){
		String lSimpleVersionAvail = aSinfo.getSimpleVersion();
		String lSimpleVersionActivated = aSversion.getSimpleVersion();
		// Falls back to the full version comparison when either simple version is null or empty,
		// so a blank simple version never decides the result.
		if(lSimpleVersionAvail == null || lSimpleVersionActivated == null
			|| lSimpleVersionAvail.isEmpty() || lSimpleVersionActivated.isEmpty()){
			// In this branch only a strictly lower full version counts as older; equal full
			// versions fall through and yield false, unlike the simple-version branch below, which
			// also accepts equality.
			if(SourceOrTargetVersionComparator.compareStatic(aSinfo, aSversion) < 0){ // compare
																						// real
																						// version
																						// values
				return true;
			}
		}else{
			// Simple versions are compared with digit runs taken as numbers.
			if(SourceOrTargetVersionComparator.compareSimpleVersions(lSimpleVersionAvail, lSimpleVersionActivated) <= 0){
				// A result of zero or less means the available simple version equals or trails the
				// active one; for example, identical simple versions return true here.
				return true;
			}
		}

		// Reached when the available package is newer, or when the full versions are equal in the
		// fallback branch.
		return false;
	}

	// implementation============================================================
	/**
	 * Creates the page content
	 * 
	 * @param aParent
	 *        the parent container
	 */
	public void createControl(final Composite aParent) {
		aParent.addDisposeListener(this);
		setTitle(DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_TITLE);
		// The header names the accelerator through NLS placeholder substitution; the same text is
		// reused as the accessible name below.
		final String title = NLS.bind(DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_HEADER, accelerator.getName());
		setMessage(title);
		// Add a custom accessible listener that returns both the title of the wizard page
		// and the explanation that will leave some time for the resources to be loaded.
		aParent.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(new String[]{ title, DSEMessages.SoftwareDeployWizardFirstPage_RetrieveAvailableVersions }));
		
		// With a screen reader active, focus moves to the parent, so the accessible title and the
		// loading hint set above are announced.
		if (AccessibilityUtility.IS_SCREEN_READER_USED) {
			aParent.forceFocus();
		}
		
		// set the layout
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		// Size hints of 750 by 500 pixels give the wizard a preferred size large enough for the
		// table and the details area.
		gridData.heightHint = 500;
		gridData.widthHint = 750;
		aParent.setLayoutData(gridData);

		// The whole form sits in a scrolled composite, so its content stays reachable when the
		// dialog is smaller than the content's preferred size.
		ScrolledComposite sc = new ScrolledComposite (aParent, SWT.H_SCROLL | SWT.V_SCROLL);
				sc.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));

		Composite lMainComposite = new Composite(sc,SWT.NONE);
		lMainComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		// FormLayout lets each child attach to its neighbours: the label, table, sash, details
		// label and details folder stack from top to bottom.
		lMainComposite.setLayout(new FormLayout());

		
		// add label
		availablePackagesComposite = new HyperlinkedInfoLabelComposite(lMainComposite, SWT.NONE, DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_AVAILABLELABEL, "com.ibm.datatools.aqt.doc.t_idaa_inst_download_acc_sw");
		
		FormData formData = new FormData();
		// 20 px from the left and 13 px from the top; the same 20 px left margin is used for every
		// stacked widget.
		formData.left = new FormAttachment(0, 20);
		formData.top = new FormAttachment(0, 13);
		availablePackagesComposite.setLayoutData(formData);
		
		// create table
		final Table table =
			new Table(lMainComposite, SWT.BORDER | SWT.CHECK
				| SWT.FULL_SELECTION);
		formData = new FormData();
		formData.left = new FormAttachment(0, 20);
		formData.right = new FormAttachment(100, -20);
		// The table starts 12 px below the label; its bottom can only be attached to the sash once
		// the sash exists, so setLayoutData is deferred until then.
		formData.top = new FormAttachment(availablePackagesComposite, 12);
		// setupTableViewer creates tableViewer and registers its own guarding check listener, so
		// it must run before the listener added next.
		setupTableViewer(table);
		// Registered after the guard in setupTableViewer, so by the time it runs a refused row has
		// already been unchecked and does not count toward completion.
		tableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent aEvent) {
				// Refresh re-applies labels and sorting after every check change.
				tableViewer.refresh();
				if (aEvent.getSource() instanceof CheckboxTableViewer) {
					CheckboxTableViewer lV = (CheckboxTableViewer)aEvent.getSource();
					// The page is complete exactly while one or more rows are checked; unchecking
					// the last row makes it incomplete again.
					setPageComplete(lV.getCheckedElements().length > 0);
				}
			}
		});
		
		// sash between the table and the details
		sash = new Sash(lMainComposite, SWT.HORIZONTAL);
		// The sash takes the composite's background, so it shows only as a gap between the two
		// areas.
		Color aWidgetBackground = lMainComposite.getBackground();
		sash.setBackground(aWidgetBackground);
		
		final FormData sashFormData = new FormData();
		sashFormData.left = new FormAttachment(0, 20);
		sashFormData.right = new FormAttachment(100, -20);
		// The initial position is 40% of the parent's height plus 4 px.
		sashFormData.top = new FormAttachment(40, 4);
		sash.setLayoutData(sashFormData);

		sash.addListener(SWT.Selection, new Listener() {
			
			public void handleEvent(Event event) {
				Rectangle sashRect = sash.getBounds();
				Rectangle shellRect = sash.getShell().getClientArea();
				// The drag is clamped to a band: no higher than 200 px (or the client height, if
				// smaller) and leaving at least 320 px below for the details. With a client height
				// of 700 the band is 200 to 380, so a drag to 500 snaps to 380; if the height is
				// under 520, the lower bound of 200 wins.
				int top = Math.min(200, shellRect.height);
				final int bottomDistance = 320;
				event.y = Math.min(Math.min(shellRect.height, shellRect.height - bottomDistance), event.y);
				event.y = Math.max(top, event.y);
				// Lays out again only when the position actually changes, avoiding repeated layout
				// passes while the sash stays put.
				if (event.y != sashRect.y) {
					// The new top is a fixed offset from the parent's top edge, event.y minus the
					// parent's own y, and it replaces the initial 40% attachment.
					sashFormData.top = new FormAttachment(0, event.y - sash.getParent().getBounds().y);
					sash.getParent().layout();
				}
			}
		});
		
		// Now that the sash exists, the table's bottom ends 4 px above it, so moving the sash
		// resizes the table.
		formData.bottom = new FormAttachment(sash, -4);
		table.setLayoutData(formData);

		////////////////
		// details tab
		// add label
		
		Text detailslabel  = WidgetFactory.createLabelText(lMainComposite,SWT.NONE, DSEMessages.SoftwareDeployDialog_DetailsOfSelectedVersion);
		formData = new FormData();
		formData.left = new FormAttachment(0, 20);
		// The details label sits 12 px under the sash, and the details folder 12 px under that
		// label.
		formData.top = new FormAttachment(sash, 12);
		detailslabel.setLayoutData(formData);

		final SoftwareDetailsComposite tabFolderForGenerals = new SoftwareDetailsComposite(lMainComposite,SWT.NONE);
		formData = new FormData();

		formData.left = new FormAttachment(0, 20);
		formData.right = new FormAttachment(100, -20);
		formData.top = new FormAttachment(detailslabel, 12);
		// The details folder stretches to 20 px from the bottom, taking all space left below the
		// sash.
		formData.bottom = new FormAttachment(100, -20);
		
		tabFolderForGenerals.setLayoutData(formData);
		// Kept in a field so the table's selection listener can push the selected package into it.
		this.softwareGeneralsDetailsTabFolder = tabFolderForGenerals;
		
		////////////////
		
		sc.setContent(lMainComposite);

		// The minimum size is the content's preferred size; with expansion on both axes, the
		// content fills the viewport and scrollbars appear only when the viewport is smaller.
		sc.setMinSize(lMainComposite.computeSize (SWT.DEFAULT, SWT.DEFAULT).x,
				lMainComposite.computeSize (SWT.DEFAULT, SWT.DEFAULT).y);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(aParent, "com.ibm.datatools.aqt.doc.t_idaa_deploy_software");
		
		// The scrolled composite, not the inner form, becomes the page control.
		setControl(sc);
		// retrieve available program versions in async mode
		final Display lD = Display.getCurrent();
		// Display.getCurrent is usable because createControl runs on the UI thread; asyncExec
		// defers loading until createControl has returned, so the page is built before the
		// progress operation starts.
		lD.asyncExec(new StoredProcedureInvoker());
	}

	@Override
	public void widgetDisposed(DisposeEvent e) {
		
	}
	
	
	/**
	 * Initializes the table viewer.
	 * 
	 * @param aTable
	 *        SWT table
	 */
	private void setupTableViewer(final Table aTable){
		aTable.setLinesVisible(true);
		aTable.setHeaderVisible(true);

		aTable.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent aArg0) {
				
			}

			/*
			 * (non-Javadoc)
			 *
			 * @see
			 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent
			 * )
			 */
			public void widgetSelected(SelectionEvent aArg0) {
				// Checkbox clicks also fire selection events, with detail set to SWT.CHECK; those
				// are ignored, so only row selection updates the details area.
				if(aArg0.detail == SWT.CHECK){
					return;
				}
				// The first selected item's data is the element the viewer bound to that row.
				Object lObj = aTable.getSelection()[0].getData();
				// only package entries can be shown in the details area
				if(lObj instanceof SDeployablePackage || lObj instanceof SoftwarePackage){
					softwareGeneralsDetailsTabFolder.setInput(lObj);
				}
			}

		});

		// Five columns: checkbox, component, file name, version and description. Indexes 1 to 4
		// match the comparator's cases and the width limits applied after loading.
		new TableColumn(aTable, SWT.NONE); // checkbox
		new TableColumn(aTable, SWT.NONE);
		new TableColumn(aTable, SWT.NONE);
		new TableColumn(aTable, SWT.NONE);
		new TableColumn(aTable, SWT.NONE);
		TableColumn[] lColumns = aTable.getColumns();
		// The checkbox column header stays empty unless a screen reader is in use, in which case
		// it gets a readable title.
		String selectedHeader = "";
		if (AccessibilityUtility.IS_SCREEN_READER_USED) {
			selectedHeader = DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_SELECTED_HEADER;
		}
		final String lTitles[] = { selectedHeader, DSEMessages.SoftwareDeployWizardFirstPage_ColumnHeaderComponent,
			DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_FILENAME_HEADER,
			DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_VERSION_HEADER,
			DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_DESCRIPTION_HEADER};

		// The viewer wraps the existing table and its columns.
		tableViewer = new CheckboxTableViewer(aTable);
		
		
    	// prevent checking packages that are already deployed or older than the active one
        tableViewer.addCheckStateListener(new ICheckStateListener() {
        	public void checkStateChanged(CheckStateChangedEvent event) {
        		// Acts only on newly checked SoftwarePackage rows; unchecking is always allowed.
        		if (event.getChecked()) {
        			Object source = event.getElement();
        			if (source instanceof SoftwarePackage) {
        				SoftwarePackage curSoftwarePackage = (SoftwarePackage)source;
        				switch (curSoftwarePackage.getState()) {
	       				case ALREADY_DEPLOYED: {
		        				// Reverts the check before informing the user, so the modal
		        				// message opens with the row already unchecked.
		        				tableViewer.setChecked(source, false);
		        				MessageDialog.openInformation(PlatformUI.getWorkbench().getDisplay().getActiveShell(), 
		                				DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_SHELLTITLE, 
		                				DSEMessages.This_package_has_already_been_transferred);
		        				break;
	        				}
	        				case OLDER_THAN_ACTIVE: {
		        				tableViewer.setChecked(source, false);
		        				MessageDialog.openInformation(PlatformUI.getWorkbench().getDisplay().getActiveShell(), 
		                				DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_SHELLTITLE, 
		                				DSEMessages.This_package_is_older_than_the_active_package);
		        				break;
	        				}
	        				// Any other state leaves the check in place.
	        				default: {
	        					break;
	        				}
        				}
        			}
        		}
        	}
        });
     
		

		
		// The label provider's flag is true for stored-procedure interface version 4 or later.
		final SoftwareDeployLabelProvider labelProvider = new SoftwareDeployLabelProvider(accelerator.getStoredProcInterfaceVersion().VER_NO >= 4);

		tableViewer.setLabelProvider(labelProvider);
		// Enables tooltips supplied by the label provider for table cells.
		ColumnViewerToolTipSupport.enableFor(tableViewer);
		tableViewer.setContentProvider(new ArrayContentProvider());
		
		// Viewer-side sorting goes through deployablePackageComp, driven by the header listeners
		// below.
		tableViewer.setComparator(deployablePackageComp);
		
		if (versions != null) { // sort only if we are initializing
			Arrays.sort(versions, new SoftwarePackage.SoftwarePackageComparator());
		}
		// versions stays null until the invoker fills it, so the table starts empty here.
		tableViewer.setInput(versions);
		
		// set the column titles, sort listeners and initial widths
		for (int i = 0; i < lColumns.length; i++) {
			// Copied into a final local so each header listener captures its own column index.
			final int columnIndex = i;
			lColumns[i].setText(lTitles[i]);
			// The checkbox column gets no sort listener.
			if (i != 0) {
				lColumns[i].addSelectionListener(
						new SelectionAdapter() {
							public void widgetSelected(SelectionEvent e) {
								deployablePackageComp.setSortColumn(columnIndex);
								final Table table = tableViewer.getTable();
								int dir = table.getSortDirection();
								// Clicking the current sort column toggles between up and down;
								// clicking another column starts at up.
								if (table.getSortColumn() == lColumns[columnIndex]) {
									dir = dir == SWT.UP ? SWT.DOWN : SWT.UP;
								} else {
									dir = SWT.UP;
								}
								table.setSortDirection(dir);
								table.setSortColumn(lColumns[columnIndex]);
								// Refresh re-sorts through the comparator using the newly chosen
								// column.
								tableViewer.refresh();
							}
						}
						);
			}
			// These widths fit only the headers, since no rows are loaded yet; the columns are
			// packed again once content arrives.
			lColumns[i].pack();
		}
		
	}

	/**
	 * @return selected versions
	 */
	public SDeployablePackage[] getCheckedVersions(){
		// Each checked element is a SoftwarePackage taken from versions; the result keeps the
		// viewer's checked order and is empty when nothing is checked.
		final Object[] elems = tableViewer.getCheckedElements();
		final SDeployablePackage[] sdps = new SDeployablePackage[elems.length];
		for (int i=0; i<tableViewer.getCheckedElements().length; i++) {
			// Unwraps each row to the deployable package the wizard works with.
			sdps[i] = ((SoftwarePackage)elems[i]).getDeployablePackage();
		}
		return sdps;
	}

	    /**
     * Comparator between two DeployablePackage
     */
    class SDeployablePackageComparator extends LocaleAwareViewerComparator {

    	
        /**
         * Orders SInformation version values for the version column.
         */
        private final SourceOrTargetVersionComparator mComparator = new SourceOrTargetVersionComparator();

        /**
         * Public default ctor
         */
        public SDeployablePackageComparator() {
        }

        /**
         * Compares two cells.
         * 
         * @see ViewerComparator#compare(Viewer, Object, Object)
         * @param aV
         *            the viewer
         * @param aE1
         *            elem to compare 1
         * @param aE2
         *            elem to compare 2
         * @return the order-value
         */
        public int compare(Viewer aV, Object aE1, Object aE2) {
            // Ignores the viewer and delegates to the two-argument comparison.
            return compare(aE1, aE2);
        }

        /**
         * Compares two cells.
         * 
         * @see ViewerComparator#compare(Viewer, Object, Object)
         * @param aE1
         *            elem to compare 1
         * @param aE2
         *            elem to compare 2
         * @return the order-value
         */
        public int compare(Object aE1, Object aE2){
            int lRet = 0;

            // SoftwarePackage rows are unwrapped, and their deployable packages compared by a
            // recursive call.
            if (aE1 instanceof SoftwarePackage && aE2 instanceof SoftwarePackage) {
                return compare(((SoftwarePackage)aE1).getDeployablePackage(), 
                		((SoftwarePackage)aE2).getDeployablePackage());
            }
            else if(aE1 instanceof SDeployablePackage && aE2 instanceof SDeployablePackage){
                SDeployablePackage lSDeployablePackage1 = (SDeployablePackage)aE1;
                SDeployablePackage lSDeployablePackage2 = (SDeployablePackage)aE2;
                SInformation lSInformation1 = lSDeployablePackage1.getInformation();
                SInformation lSInformation2 = lSDeployablePackage2.getInformation();
                String file1 = lSDeployablePackage1.getLocation();
                String file2 = lSDeployablePackage2.getLocation();

                // columnIndex and sortOrder are not declared in this class; the header listener
                // changes the column through setSortColumn.
                switch(columnIndex){
                    case 1: {
                        // The component column compares the targets' NLS strings with the
                        // locale-aware comparator.
                        lRet =
                            getComparator().compare(lSDeployablePackage1.getTarget().getNlsString(),
                                lSDeployablePackage2.getTarget().getNlsString());
                        break;
                    }
                    case 2: {
                        lRet = getComparator().compare(file1, file2);
                        break;
                    }
                    case 3: {
                        lRet = mComparator.compare(lSInformation1, lSInformation2);
                        break;
                    }
                    case 4: {
                        // If either information or description is missing, the result stays 0 and
                        // the pair counts as equal.
                        if(lSInformation1 != null && lSInformation2 != null){
                            if(lSInformation1.getDescription() != null
                                && lSInformation2.getDescription() != null){
                                lRet =
                                    getComparator().compare(
                                        lSInformation1.getDescription().getShort(),
                                        lSInformation2.getDescription().getShort());
                            }
                        }
                        break;
                    }
                    // Column 0 and any other index leave the pair unordered (0).
                    default: {
                        break;
                    }
                }
            }

           // A sortOrder of 1 reverses the result; pairs of mixed or other element types arrive
           // here with 0.
           if(sortOrder == 1) {
				lRet *= -1;
           }
            return lRet;
        }

    }

	
	// inner classes=============================================================
	/**
	 * invokes specified stored proc to retrieve list of available software updates
	 */
	private final class StoredProcedureInvoker implements Runnable {

		// attribute-------------------------------------------------------------
		/**
		 * Array of deployable packages successfully retrieved, if any
		 */
		private List<SDeployablePackage> mDeployablePackages = null;

		// implementation of interface Runnable====================================
		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Runnable#run()
		 */
		public void run(){
			// The work runs as a forked, non-cancelable operation in the wizard container; widgets
			// are touched only through syncExec.
			final IRunnableWithProgress lRunnable = new IRunnableWithProgress() {

				public void run(IProgressMonitor aMonitor) throws InvocationTargetException,
					InterruptedException{
					// Total of 50 work units: 20 are reported after reading the installed
					// versions, 10 after fetching the package list, and then done() is called.
					SubMonitor submonitor =
						SubMonitor.convert(aMonitor,
							DSEMessages.SoftwareDeployWizardFirstPage_RetrieveAvailableVersions, 50);
					Connection lConn = null;
					try{

						// create connection for invoking stored procedures
						lConn = connectionManager.createSQLConnection(connectionProfile);
						//
						// Fetch data about the currently installed version.
                        EList<SSourceVersion> sVersions = 
													SoftwareVersionJob.getSourceVersion(
									DSEMessages.SoftwareDeployWizardFirstPage_RetrieveCurrentVersion,
									lConn, connectionProfile.getName(),
								storedProcUtilities, accelerator, CGetDeployedPackagesScope.ACTIVATE);
						                             
                        // Prepare information for comparison
                        Set<String> lInstalledIdentificationsTargetVersion = new HashSet<String>();
	                    
	                    // Maps each target to its active source version; a later entry for the
	                    // same target replaces an earlier one.
	                    Map<SPackageTarget,SSourceVersion> target2SSourceVersion = new HashMap<SPackageTarget,SSourceVersion>();
	                    // A null list from getSourceVersion leaves both lookups empty, so no
	                    // package can be marked deployed or older.
	                    if (sVersions != null) {
	                    	for (Iterator<SSourceVersion> currentVersionIter = sVersions.iterator(); currentVersionIter.hasNext();) {
	                    		SSourceVersion curSVersion = (SSourceVersion)currentVersionIter.next();
	                    		
	                    		SPackageTarget curTarget = curSVersion.getTarget();
	                    		// a version without target is treated as the accelerator's own version,
	                    		// which makes it comparable with the information retrieved for the package
	                    		if (curTarget == null) {
	                    			curTarget = SPackageTarget.ACCELERATOR;
	                    		}
	                    		
	                    		// An identification is the target name, a dot and the version; for
	                    		// example, a target named T at version 3 gives "T.3". The same key
	                    		// is built for each package below.
	                    		lInstalledIdentificationsTargetVersion.add(curTarget.getName() + "." + curSVersion.getVersion());
	                    		
	                    		target2SSourceVersion.put(curTarget, curSVersion);
	                    		// Each target product version is added under the same target, so a
	                    		// package matching any of them counts as deployed.
	                    		Iterator<STargetVersion> prodIter = curSVersion.getTargetProductVersion().iterator();
	                    		while (prodIter.hasNext()) {
	                    			STargetVersion curTargetVersion = prodIter.next();
	                    			lInstalledIdentificationsTargetVersion.add(curTarget.getName() + "." + curTargetVersion.getVersion());
	                    		}
	                    	}
	                    }
						submonitor.worked(20);
						mDeployablePackages = getDeployablePackages(lConn);

						// null means the stored procedure reported failure and its message was
						// already handled; the method returns, mDeployablePackages stays null, and
						// the outer run closes the dialog.
						if(null == mDeployablePackages){
							return;
                        }
                        
                        submonitor.worked(10);

						// Built on the worker thread and published only through the versions
						// field, before the viewer reads it on the UI thread.
						List<SoftwarePackage> lThreadUnsafePackagesList =
							new ArrayList<SoftwarePackage>(mDeployablePackages.size());
						
						// Netezza packages are only offered for Netezza based accelerators
						boolean isNewton = 
								accelerator.getAcceleratorsStoredProcInterfaceVersion().isNetezza();

						for(final SDeployablePackage lSDeployablePackage : mDeployablePackages){

							SoftwarePackage lSoftwarePackage =
									new SoftwarePackage(lSDeployablePackage);
							// An exact identification match marks a package deployed for any
							// target, including HOST and ACCELERATOR.
							if (lSDeployablePackage.getTarget() != null 
									&& lSDeployablePackage.getInformation() != null
									&& lSDeployablePackage.getInformation().getVersion() != null
								&& lInstalledIdentificationsTargetVersion.contains(lSDeployablePackage.getTarget().getName() + "." + lSDeployablePackage.getInformation().getVersion())) {
								lSoftwarePackage.setState(SoftwarePackage.State.ALREADY_DEPLOYED);
							} else if (lSDeployablePackage.getTarget() != null 
									&& lSDeployablePackage.getInformation() != null
									&& lSDeployablePackage.getInformation().getVersion() != null) {
								// HOST and ACCELERATOR packages without an exact match keep their
								// initial state; only other targets go through the further checks.
								if (lSDeployablePackage.getTarget() != SPackageTarget.HOST && 
									lSDeployablePackage.getTarget() != SPackageTarget.ACCELERATOR) {
									if(!isNewton && 
											(lSDeployablePackage.getTarget() == SPackageTarget.NETEZZAFDT 
											|| lSDeployablePackage.getTarget() == SPackageTarget.NETEZZAHPF
											|| lSDeployablePackage.getTarget() == SPackageTarget.NETEZZANPS)){
										// When isNewton is false, packages for these three targets
										// are dropped from the list entirely rather than marked.
										continue; // do not provide NPS/HPF/FDT update/setup packages if this is no newton
									}
									SSourceVersion lSSourceVersion = target2SSourceVersion.get(lSDeployablePackage.getTarget());
                    				// Without an active version for the target there is nothing to
                    				// compare, and the package keeps its initial state.
                    				if (lSSourceVersion != null) {
										final String packageSimpleVersion = lSSourceVersion.getSimpleVersion();
										final String currentSimpleVersion = lSDeployablePackage.getInformation().getSimpleVersion();
										// Equal non-empty simple versions, compared as plain
										// strings, also mark the package deployed.
										if (packageSimpleVersion != null && currentSimpleVersion != null 
												&& packageSimpleVersion.length() > 0 && currentSimpleVersion.length() > 0
												&& packageSimpleVersion.compareTo(currentSimpleVersion) == 0) {
											// package is already installed
											lSoftwarePackage.setState(SoftwarePackage.State.ALREADY_DEPLOYED);
										} else {
											// Otherwise isOlderThanActive decides; a newer package
											// keeps its initial state and remains checkable.
											if (SoftwareDeployWizardFirstPage.isOlderThanActive(lSDeployablePackage.getInformation(), lSSourceVersion)) {
												lSoftwarePackage.setState(SoftwarePackage.State.OLDER_THAN_ACTIVE);
											}
										}
									}
								}
							}
							// Packages lacking a target, information or version are added
							// unchanged.
							lThreadUnsafePackagesList.add(lSoftwarePackage);
						}
						
						versions = lThreadUnsafePackagesList.toArray(new SoftwarePackage[lThreadUnsafePackagesList.size()]);
						
						// Sorted with the same comparator used during viewer setup, before the UI
						// thread sees the array.
						Arrays.sort(versions, new SoftwarePackage.SoftwarePackageComparator());
						
						// set the input for the table viewer
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								tableViewer.setInput(versions);
								// the content is valid now: pack the columns once more, limit the file name
								// column to 150 and the description column to 350, and refresh
								TableColumn[] columns = tableViewer.getTable().getColumns();
								for (int i=0; i< columns.length; i++) {
									columns[i].pack();
								}
								// Indexes 2 and 4 are the file name and description columns
								// created in setupTableViewer; for example, a packed description
								// width of 500 px is cut to 350.
								if (columns[2].getWidth() > 150) {
									columns[2].setWidth(150);
								}
								if (columns[4].getWidth() > 350) {
									columns[4].setWidth(350);
								}
								tableViewer.refresh();
							}
						});						
						
						aMonitor.done();
					} catch (Exception lE){
						lE.getLocalizedMessage();
						// Any failure is wrapped, so the container's run rethrows it as an
						// InvocationTargetException to the outer catch.
						throw new InvocationTargetException(lE);
					} finally{
						// The connection is closed on every path, including the early return;
						// close errors are swallowed so they do not replace the original outcome.
						if(null != lConn){
							try{
								lConn.close();
							} catch (SQLException lE){
								// ignore
							}
						}
					}
				}

				/**
				 * Returns a list of deployable packages by invoking a stored procedure.
				 * 
				 * @param aConn
				 *        the connection to be used for the stored procedure call
				 * @return
				 *         <ul>
				 *         <li>SDeployablePackageArray ... on success</li>
				 *         <li><code>null</code> ... in case of an error</li>
				 *         </ul>
				 * @exception
				 *            <ul>
				 *            <li>either a SQLException</li>
				 *            <li>or an IOException</li>
				 *            </ul>
				 */
				private List<SDeployablePackage> getDeployablePackages(final Connection aConn)
					throws IOException, SQLException{
					// invoke stored procedure to retrieve the list
					StoredProcUtilities.UpdateSoftwareResult lUSWR =
						storedProcUtilities.callAccelUpdateSoftwareListAvailablePackages(
                            accelerator.getStoredProcInterfaceVersion(),
							aConn, connectionProfile.getName(), accelerator.getName());

					// Sets the caller name on the message result before it is handled, so a
					// reported message names this retrieval step.
					lUSWR.mMsgRes.setParam("CallerName",
						DSEMessages.SoftwareDeployWizardFirstPage_RetrieveAvailableVersions);

					if( ! StoredProcUtilities.handleMsgOut2(lUSWR.mMsgRes,
						4, "com.ibm.datatools.aqt.dse")){
						// stored proc call failed -> message has already been processed
						return null;
					}

					// On success, the list comes from the result's available packages element.
					return lUSWR.mSWUpdateresult.getAvailablePackages().getPackage();
				}
			};

			try{
				// fork=true runs the work off the UI thread and cancelable=false offers no cancel;
				// the call returns once the work ends.
				getWizard().getContainer().run(true, false, lRunnable);
				if (AccessibilityUtility.IS_SCREEN_READER_USED) {
					availablePackagesComposite.forceFocus();
				}
			} catch (Exception lE){
				// report the failure
				final Throwable lCause = lE.getCause() != null ? lE.getCause() : lE;
				// The cause of the wrapping exception, if present, is reported as a blocking error
				// status.
				StatusManager.getManager().handle(
					new DwaStatus(
						IStatus.ERROR,
						"com.ibm.datatools.aqt.dse", lCause.getLocalizedMessage(), lCause), StatusManager.BLOCK);
			}
			// Closes the wizard when no list was obtained, whether the stored procedure failed or
			// an exception occurred before the list was assigned.
			if(mDeployablePackages == null){
				((WizardDialog)getContainer()).close();
			}
		}

	}
}
