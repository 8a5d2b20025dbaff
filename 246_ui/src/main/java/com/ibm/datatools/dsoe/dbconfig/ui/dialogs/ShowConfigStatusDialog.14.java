package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import java.util.Date;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

public class ShowConfigStatusDialog extends TitleAreaDialog {
	String CLASSNAME = ShowConfigStatusDialog.class.getName();
	private String helpContextID = "";
	private Subsystem database;
	private Dialog page;
	public Composite parent;
	public ToolItem createAliasToolbarIcon;
	public ToolItem manageExplainUserIcon;
	
	Label licenseLabel;
	ImageHyperlink licenseImage;

	String dbLicense = "";

	Button authidDisable;
	Button authidRepair;
	TableViewer viewer;
	ToolItem enableExplainUser;
	ToolItem showAll;
	Label explainEnabledImage;
	Label explainEnabledLabel;
	String unknownState = DBCConstants.SUBSYSTEM_STATUS_UNKNOWN;
	boolean highContrast = PlatformUI.getWorkbench().getDisplay()
			.getHighContrast();

	/**
	 * Only runs its license logic when dbLicense is non-empty; an empty dbLicense leaves the label
	 * and help context untouched. License values other than those tested here still turn the label
	 * blue.
	 */
	public void setLicenseText(String osVersion) {
		if(DSOEConstants.isOQTProduct){
			if(!dbLicense.equalsIgnoreCase("")){
				if(dbLicense.equals("QT_BASIC")){
					if(!osVersion.equalsIgnoreCase("LUW")){
						// A host other than "LUW" gets the z/OS help topic; any osVersion string
						// except "LUW" in any letter case takes this branch.
						helpContextID="cnf_adv_nolic_db2zos";
					}else{
						helpContextID="cnf_adv_nolic_db2luw";
					}
					licenseLabel.setText(DBCResource.getText("CONFIG_NO_LICENSE_LABEL"));
					if(licenseImage!=null){
						licenseImage.setVisible(true);
					}
				} else if (dbLicense.equals(ProductType.QT.name())) {
					if (!osVersion.equalsIgnoreCase("LUW")) {
						licenseLabel.setText(DBCResource.getText("CONFIG_ZOS"));
						if(licenseImage!=null){
							licenseImage.setVisible(true);
						}
						helpContextID="cnf_adv_oqt_db2luw";
					} else {
						licenseLabel.setText(DBCResource.getText("CONFIG_LUW"));
						if(licenseImage!=null){
							licenseImage.setVisible(false);
						}
						helpContextID="cnf_adv_oqt_db2zos";
					}
					
				} else if (dbLicense.equals(ProductType.QWT.name())) {
					if (!osVersion.equalsIgnoreCase("LUW")) {
						licenseLabel.setText(DBCResource.getText("CONFIG_ZOS_QWT_LICENSE_LABEL"));
						if(licenseImage!=null){
							licenseImage.setVisible(false);
						}
						helpContextID="cnf_adv_oqwt_db2zos";
					} else {
						licenseLabel.setText(DBCResource.getText("CONFIG_LUW_QWT_LICENSE_LABEL"));
						if(licenseImage!=null){
							licenseImage.setVisible(false);
						}
						helpContextID="cnf_adv_oqwt_db2luw";
					}
				} else if (dbLicense.equals(ProductType.TRIAL.name()) || dbLicense.equals(ProductType.EXPIRED.name())) {
					ProductLicense pl = null;
					try {
						pl = LicenseManager.checkLicense(database.getConnection());
					} catch (OSCSQLException e) {
						if (DBCUIUtil.isTraceEnabled()
								|| DBCUIUtil.isLogEnabled()) {
							DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "setLicenseText", e.getMessage());
						}
					} catch (ConnectionFailException e) {
						if (DBCUIUtil.isTraceEnabled()
								|| DBCUIUtil.isLogEnabled()) {
							DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "setLicenseText", e.getMessage());
						}
					}
					// pl stays null if checkLicense threw above, so this cast and the date text
					// below depend on the license check having succeeded.
					Date expireDate = (Date) pl.getInfo();					
					if (!osVersion.equalsIgnoreCase("LUW")) {
						if (dbLicense.equals(ProductType.TRIAL.name()) || dbLicense.equals(ProductType.EXPIRED.name())) {
							if (dbLicense.equals(ProductType.TRIAL.name())) {
								licenseLabel.setText(DBCResource.getMessage("CONFIG_ZOS_TRIAL_LICENSE_EXPIRING_LABEL", new String[]{expireDate.toString()}));
							} else {
								licenseLabel.setText(DBCResource.getMessage("CONFIG_ZOS_TRIAL_LICENSE_EXPIRED_LABEL", new String[]{expireDate.toString()})); 
							}
						}
						if(licenseImage!=null){
							licenseImage.setVisible(false);
						}
					} else {
						if (dbLicense.equals(ProductType.TRIAL.name()) || dbLicense.equals(ProductType.EXPIRED.name())) {
							if (dbLicense.equals(ProductType.TRIAL.name())) {
								licenseLabel.setText(DBCResource.getMessage("CONFIG_LUW_TRIAL_LICENSE_EXPIRING_LABEL", new String[]{expireDate.toString()}));
							} else {
								licenseLabel.setText(DBCResource.getMessage("CONFIG_LUW_TRIAL_LICENSE_EXPIRED_LABEL", new String[]{expireDate.toString()}));
							}
						}
						if(licenseImage!=null){
							licenseImage.setVisible(false);
						}
					}
				}

				// Applies to every non-empty license value, including values not matched by any
				// branch above, whose label text stays unchanged.
				licenseLabel.setForeground(ColorConstants.blue);
			}
		}else{
			// Outside the OQT product the license value and osVersion are ignored and one fixed
			// label is shown.
			licenseLabel.setText(DBCResource.getText("CONFIG_OQT_RCP_LICENSE_LABEL"));
		}
		

	}

	private void updateAuthEdit() {
		// syncExec blocks the calling thread until the UI thread has updated the widgets, so this
		// may be called off the UI thread.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				// enable the buttons
				if (database != null
                    && database.isConnected()
						&& (database.getPkgStatus() == StatusType.YES || database
								.getPkgStatus() == StatusType.PARTIAL)) {

					// Tutorial subsystems keep the toolbar actions disabled even when connected.
					enableExplainUser.setEnabled(!database.isTutorial());
					createAliasToolbarIcon.setEnabled(!database.isTutorial());
					manageExplainUserIcon.setEnabled(!database.isTutorial());
					showAll.setEnabled(!database.isTutorial());
					// The table is SWT.SINGLE, so at most one row is selected and
					// getSelectionIndex gives that row.
					boolean b = (viewer.getTable().getSelectionCount() > 0);
					authidDisable.setEnabled(b);
					if (b) {
						// get the selected object
						Authid authid = (Authid) viewer
								.getTable()
								.getItem(viewer.getTable().getSelectionIndex())
								.getData();

						// Repair is offered only for rows whose status can be repaired: PARTIAL
						// reopens the wizard, INCORRECT_VERSION opens the migration dialog.
						authidRepair
								.setEnabled((authid.status == StatusType.INCORRECT_VERSION) || (authid.status == StatusType.PARTIAL));
					} else {
						authidRepair.setEnabled(false);
					}

				} else {
					enableExplainUser.setEnabled(false);
					createAliasToolbarIcon.setEnabled(false);
					manageExplainUserIcon.setEnabled(false);
					showAll.setEnabled(false);
					authidDisable.setEnabled(false);
					authidRepair.setEnabled(false);
				}
			}
		});
	}

	/*
	 * Create the frame for Authid status
	 */
	private void createAuthidFrame(Composite parent) {

		Composite authidStatusComposite = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_BOTH);
		authidStatusComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		// Three columns hold the explain label, its status image and its status text in one row.
		layout.numColumns = 3;
		layout.horizontalSpacing = 10;

		authidStatusComposite.setLayout(layout);

		Label label = new Label(authidStatusComposite, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_LABEL);

		explainEnabledImage = new Label(authidStatusComposite, SWT.LEFT);
		explainEnabledImage.setImage(ImageEntry.createImage("unknown.gif"));

		explainEnabledLabel = new Label(authidStatusComposite, SWT.LEFT);
		explainEnabledLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Starts in the unknown state with the unknown image.
		explainEnabledLabel.setText(unknownState);

		// the area to show authids
		Composite authidComposite = new Composite(parent, SWT.NONE);
		GridData data1 = new GridData(GridData.FILL_BOTH);
		data1.horizontalAlignment = SWT.FILL;

		data1.verticalAlignment = SWT.FILL;
		data1.grabExcessHorizontalSpace = false;
		data1.grabExcessVerticalSpace = true;
		authidComposite.setLayoutData(data1);
		layout = new GridLayout();
		layout.numColumns = 2;
		authidComposite.setLayout(layout);

		// SINGLE selection is what lets updateAuthEdit and the repair handler read one selected
		// row by index.
		viewer = new TableViewer(authidComposite, SWT.SINGLE
				| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		final Table table = viewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		data = new GridData(GridData.FILL_VERTICAL);
		// Sized to show about ten rows before scrolling.
		data.heightHint = table.getItemHeight() * 10;
		data.grabExcessVerticalSpace = true;
		// High-contrast themes use larger fonts, so the table and both columns are widened.
		data.widthHint = highContrast ? 700 : 450;
		data.horizontalSpan = 1;

		table.setLayoutData(data);
		TableColumn column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_AUTHID);
		column.setWidth(highContrast ? 450 : 300);
		column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS);
		column.setWidth(highContrast ? 350 : 150);

		// Setup the table viewer
		viewer.setLabelProvider(new AuthidLabelProvider());
		viewer.setContentProvider(new AuthidContentProvider());
		// Rows are ordered by authid, ignoring case.
		viewer.setSorter(new AuthidViewerSorter());
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				updateAuthEdit();
			}
		});

		// create composite action buttons for auth id table
		Composite buttons = new Composite(authidComposite, SWT.NULL);
		layout = new GridLayout();
		layout.marginHeight = 0;
		buttons.setLayout(layout);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_BEGINNING);
		buttons.setLayoutData(data);

		// add the repair button
		authidRepair = DBCUIUtil.createButton(buttons,
				DBCConstants.SUBSYSTEM_VIEW_INFO_REPAIR_EXPLAIN,
				DBCConstants.SUBSYSTEM_VIEW_INFO_REPAIR_EXPLAIN_TOOLTIP);
		authidRepair.setEnabled(false);
		authidRepair.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Repair is only enabled while a row is selected, so the selection index is
				// expected to be valid here.
				Authid authid = (Authid) viewer
						.getTable()
						.getItem(viewer.getTable().getSelectionIndex())
						.getData();

				if (authid.status == StatusType.PARTIAL) {
					showSubsystemWizard(7);
				} else if (authid.status == StatusType.INCORRECT_VERSION) {
					ExplainMigrationDialog dialog = new ExplainMigrationDialog(
							(ShowConfigStatusDialog) page);
					dialog.open();
				}
			}
		});

		// authidDisable button
		authidDisable = DBCUIUtil.createButton(buttons,
				DBCConstants.SUBSYSTEM_VIEW_INFO_DISABLE_EXPLAIN,
				DBCConstants.STATUS_PAGE_DISABLE_EXPLAIN_TOOLTIP);
		authidDisable
				.setToolTipText(DBCConstants.SUBSYSTEM_VIEW_INFO_Disable_tooltip);
		authidDisable.setEnabled(false);
		authidDisable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				disableAuthid(viewer, database, page
						.getShell());
			}
		});

		// Runs after all children exist so each one picks up the grandparent's background.
		Control[] children = parent.getChildren();
		for (int i = 0; i < children.length; i++) {
			// use the background of the parent's parent
			children[i].setBackground(parent.getParent().getBackground());
		}

	}

	/*
	 * Authid status table label provider
	 */
	private class AuthidLabelProvider extends LabelProvider
			implements
				ITableLabelProvider {
		/**
		 * Only the authid column carries an icon; statuses other than the four listed show no
		 * image.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			if (columnIndex == 0) {
				if (element instanceof Authid) {
					Authid step = (Authid) element;
					if (step.status == StatusType.YES)
						return ImageEntry.createImage("Correct.gif");
					else if (step.status == StatusType.UNKNOWN_FORMAT)
						return ImageEntry.createImage("unknown_format.gif");
					else if (step.status == StatusType.INCORRECT_VERSION)
						return ImageEntry.createImage("incorrect_version.gif");
					else if (step.status == StatusType.PARTIAL)
						return ImageEntry.createImage("warning.gif");
				}
			}
			return null;
		};

		/**
		 * Column 0 is the authid, column 1 the status text; unknown statuses or non-Authid
		 * elements yield null.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof Authid) {
				Authid step = (Authid) element;
				if (columnIndex == 0)
					return step.id;
				else if (columnIndex == 1) {
					if (step.status == StatusType.YES)
						return DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_CORRECT;
					else if (step.status == StatusType.UNKNOWN_FORMAT)
						return DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
					else if (step.status == StatusType.INCORRECT_VERSION)
						return DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_INCORRECT_VERSION;
					else if (step.status == StatusType.PARTIAL)
						return DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_PARTIAL;

				}
			}
			return null;
		};
	};

	/*
	 * Authid status table content provider
	 */
	private class AuthidContentProvider implements IStructuredContentProvider {
		/**
		 * The viewer input must be an Authid array; any other input shows an empty table.
		 */
		public Object[] getElements(Object element) {
			if (element instanceof Authid[])
				return (Authid[]) element;

			return new Object[0];
		}
		public void dispose() {
		}
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/*
	 * Authid status table viewer sorter
	 */
	private class AuthidViewerSorter extends ViewerSorter {
		/**
		 * Non-Authid elements compare as equal, leaving their relative order to the sorter.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			if (e2 instanceof Authid && e1 instanceof Authid) {
				Authid s1 = (Authid) e1;
				Authid s2 = (Authid) e2;
				return s1.id.compareToIgnoreCase(s2.id);
			}
			return 0;
		}
	}
	
	/**
	 * Asks for a comparison operator and a value for retrieving authids; results are left in the
	 * public fields after OK.
	 */
	class AuthIDDialog extends Dialog {
		private String title;

		private Composite parent;

		private Text inputText;

		private Combo conditionCombo;
		
		public String inputTextValue;

		public String conditionComboValue;
		
		
		AuthIDDialog(Composite parent, String range){
			super(parent.getShell());
			this.parent = parent;
			// The range argument becomes the shell title.
			this.title = range;
		}
		
		  @Override
		  protected void setShellStyle(int newShellStyle)
		    {
		      // Set the shell style to be resizable and maximizable.
		      super.setShellStyle(newShellStyle | SWT.RESIZE | SWT.MAX);
		    }
		
		@Override
		protected void configureShell(Shell shell)
		{
		    shell.setText(title);
		    // Size and centering are set after the superclass configures the shell so they are not
		    // overridden.
		    super.configureShell(shell);
		    shell.setSize(400, 250);
		    DBCUIUtil.centerShell(shell, shell.getParent());
		}
		
		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			// button to retrieve authid

			createButton(
					parent,
					IDialogConstants.OK_ID,
					DBCResource
							.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_RETRIEVE_BTN"),
					true);

			createButton(parent, IDialogConstants.CANCEL_ID,
					IDialogConstants.CANCEL_LABEL, false);
		

		}

		@Override
		protected void okPressed() {
			// Widget values are copied before super.okPressed closes the dialog and disposes the
			// widgets; reading them afterwards would fail.
			inputTextValue = inputText.getText();
			conditionComboValue = conditionCombo.getText();
			super.okPressed();
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);
			container.setLayout(new FillLayout());

			return createComposite(container);
		}

		protected Control createComposite(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);

			GridLayout layout = new GridLayout();
			layout.verticalSpacing = 15;
			layout.horizontalSpacing = 10;
			layout.marginWidth = 30;
			layout.marginHeight = 30;
			layout.numColumns = 3;
			composite.setLayout(layout);

			Label lb = new Label(composite,
					SWT.WRAP);
			lb.setText(DBCResource
							.getText("SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_LABLE"));

			GridData data = new GridData(
					GridData.FILL_HORIZONTAL);
			data.horizontalSpan = 3;
			data.widthHint = 250;
			lb.setLayoutData(data);
			
			Label auID = new Label(composite,
					SWT.WRAP);
			auID.setText(DBCResource
							.getText("SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_LABLE1"));
			
			conditionCombo = new Combo(composite, SWT.READ_ONLY);
			// The operator list starts at "=", selected by default.
			conditionCombo.setItems(new String[]{"=", "IN", "NOT IN", "LIKE"});
			conditionCombo.select(0);
			
			inputText = DBCUIUtil.createText(composite);
			// Only the text field grabs horizontal space, so the label and combo keep their
			// natural width.
			data = new GridData(GridData.FILL_HORIZONTAL | SWT.BEGINNING);
			data.horizontalAlignment = SWT.FILL;
			inputText.setLayoutData(data);
			inputText.setFocus();
			applyDialogFont(composite);

			return composite;
		}
	}

}
