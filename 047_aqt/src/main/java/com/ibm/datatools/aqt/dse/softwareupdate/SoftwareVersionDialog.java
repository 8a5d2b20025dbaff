/*
 * Offers a choice among an accelerator's software versions: a radio-check table lists the active
 * source version first, followed by the target versions it can switch to. Selecting a row shows
 * that version's details in a SoftwareGeneralDetailsTabFolder placed below the table. OK starts
 * disabled and is enabled only while a target version is checked. okPressed stores that version so
 * getTargetVersion can return it after the dialog closes. createDialogArea builds the layout,
 * creating the tab folder before setupTableViewer so the initial setInput has browsers to write
 * to.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.martmodel.CSourceVersion;
import com.ibm.datatools.aqt.martmodel.CTargetVersion;
import com.ibm.datatools.aqt.ui.widgets.RadioTableViewer;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

public class SoftwareVersionDialog extends TitleAreaDialog {

	private RadioTableViewer mTableViewer;
	/**
	 * Supplies the active source version and its target versions.
	 */
	private Accelerator mAccel;
	/**
	 * Stays null unless OK is pressed while a target version is checked.
	 */
	private CTargetVersion mTargetVersion;
	private SoftwareGeneralDetailsTabFolder mGeneralDetailsTabFolder;
	
	public SoftwareVersionDialog(Shell parentShell, Accelerator accel) {
		super(parentShell);
		mAccel = accel;
		// Adds resizing so the scrolled area and the form-attached children can grow with the
		// shell.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		setTitleImage(ImageProvider.getImage("wizard/ActivateVersion")); //$NON-NLS-1$
	}
	
	public CTargetVersion getTargetVersion(){
		return mTargetVersion;
	}
	
	/*
	 * Set up the dialog's shell
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(DSEMessages.SoftwareVersionAction_ACITVATE_SOFTWARE_VERSION);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, "com.ibm.datatools.aqt.doc.t_dwa_change_version"); //$NON-NLS-1$

	}

	/**
	 * Remembers the checked target version before closing the dialog.
	 */
	@Override
	protected void okPressed() {
		// Only a checked CTargetVersion is kept; if the source version or nothing is checked,
		// mTargetVersion keeps its previous value.
		Object mTemp = mTableViewer.getCheckedElement();
		if (mTemp instanceof CTargetVersion )
			mTargetVersion = (CTargetVersion) mTemp;
		super.okPressed();
	}
	
	/*
	 * Creates buttons for button bar
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The check-state listener set up in setupTableViewer re-enables OK once a target version
		// is checked.
		getButton(OK).setEnabled(false);
	}
	
	/**
	 * Creates the dialog area with the version table and the details tabs.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_TITLE);
		setMessage(DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_HEADER);

		Composite composite = (Composite) super.createDialogArea(parent);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The dialog area asks for 450 pixels of height.
		data.heightHint = 450;
		composite.setLayoutData(data);

		ScrolledComposite scrolledComposite = new ScrolledComposite(composite,
				SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Composite main = new Composite(scrolledComposite, SWT.NONE);
		main.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		FillLayout listFillLayout = new FillLayout();
		listFillLayout.marginHeight = 5;
		listFillLayout.marginWidth = 5;
		main.setLayout(listFillLayout);

		// ///////// Panel Available Versions \\\\\\\\\\
		Group mAvailableVersions = new Group(main, SWT.NONE);
		mAvailableVersions
				.setText(DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_AVIALABELLABLE);
		mAvailableVersions
				.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_BLUE));
		FormLayout formLayout = new FormLayout();
		mAvailableVersions.setLayout(formLayout);
		
		Table tableVersions = new Table(mAvailableVersions, SWT.BORDER | SWT.SINGLE
				| SWT.FULL_SELECTION);
		FormData tableFormData = new FormData();
		tableFormData.left = new FormAttachment(0, 8);
		tableFormData.right = new FormAttachment(100, -8);
		tableFormData.top = new FormAttachment(0, 12);
		// The bottom edge is fixed 120 pixels from the group's top, so with the top at 12 the
		// table is 108 pixels tall whatever the dialog size.
		tableFormData.bottom = new FormAttachment(0, 120);
		tableVersions.setLayoutData(tableFormData);
		
		
		Group mGroup = new Group(mAvailableVersions, SWT.NONE);
		mGroup.setText(DSEMessages.SoftwareVersionDialog_DetailsOfSelectedVersion);
		mGroup.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_BLUE));
		FormLayout gLayout = new FormLayout();
		mGroup.setLayout(gLayout);
		FormData groupFormData = new FormData();
		groupFormData.left = new FormAttachment(0,12);
		groupFormData.right = new FormAttachment(100,-8);
		// The details group starts 20 pixels below the table and stretches to 8 pixels above the
		// group's bottom.
		groupFormData.top = new FormAttachment(tableVersions,20);
		groupFormData.bottom = new FormAttachment(100,-8);
		mGroup.setLayoutData(groupFormData);

		
		mGeneralDetailsTabFolder = new SoftwareGeneralDetailsTabFolder();
		// Must precede setupTableViewer, which calls setInput on this folder and needs its
		// browsers to exist.
		TabFolder tabFolder = mGeneralDetailsTabFolder.createTabFolder(mGroup);
		FormData tabFolderFormData = new FormData();
		tabFolderFormData.left = new FormAttachment(0,8);
		tabFolderFormData.right = new FormAttachment(100,-8);
		tabFolderFormData.top = new FormAttachment(0,8);
		tabFolderFormData.bottom = new FormAttachment(100,-12);
		tabFolder.setLayoutData(tabFolderFormData);
		
		setupTableViewer(tableVersions);

		scrolledComposite.setContent(main);
		// The minimum size is the content's preferred size, so scrollbars appear once the dialog
		// is smaller than that.
		scrolledComposite.setMinSize(
				main.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, main
						.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		return composite;
	}

	private void setupTableViewer(Table table) {
		final Table tableVersions = table;
		tableVersions.setLinesVisible(true);
		tableVersions.setHeaderVisible(true);
		tableVersions.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The item's data is the model element the viewer stored for that row.
				Object selected = tableVersions.getSelection()[0].getData();
				mGeneralDetailsTabFolder.setInput(selected);
			}
		});
		
		mTableViewer = new RadioTableViewer(tableVersions);

				
		SoftwareVersionContentProvider content = new SoftwareVersionContentProvider();
		
		SoftwareVersionLabelProvider label = new SoftwareVersionLabelProvider(mTableViewer);
		mTableViewer.setLabelProvider(label);
		mTableViewer.setContentProvider(content);
		// The active source version is listed with the target versions it can switch to.
		final List<Object> versions = new ArrayList<Object>(mAccel.getCSourceVersion().getTargetProductVersion());
		versions.add(0, mAccel.getCSourceVersion());
		mTableViewer.setInput(versions.toArray());
		
		CSourceVersion mActive = mAccel.getCSourceVersion();
		// The check listener is added after this call, so checking the active version here cannot
		// reach getButton before the button bar exists.
		mTableViewer.setCheckedElement(mActive);
		// Programmatic selection raises no SWT selection event, so the details are filled
		// explicitly on the next line.
		mTableViewer.setSelection(new StructuredSelection(mActive));
		mGeneralDetailsTabFolder.setInput(mActive);
		
		// Five columns are created after the input is set; the refresh below redraws the labels
		// into them.
		for (int i = 0; i < 5; i++){
			new TableColumn(tableVersions, SWT.NONE);
		}
		
		TableColumn[] column = tableVersions.getColumns();

		String[] headers = new String[] {
				DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_TABEL_SWITCHTO,
				DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_TABEL_VERSION,
				DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_TABEL_STATUS,
				DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_TABEL_DESCRIPTION,
				DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_TABEL_REBOOTNEEDED,
				DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_TABEL_IMPACT };
		
		mTableViewer.refresh();

		mTableViewer.addCheckStateListener(new ICheckStateListener() {
			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Button 0 is OK; checking the source row disables it again, and checking any
				// target version enables it.
				getButton(0).setEnabled(event.getElement() instanceof CTargetVersion);
			}
		});

	
		column[0].setText(headers[0]);
		// The loop covers the five created columns, making each resizable, setting its header and
		// packing it to fit its header and cell text.
		for (int i = 0; i < column.length; i++) {
			column[i].setResizable(true);
			column[i].setText(headers[i]);
			column[i].pack();
		}
	}
}
