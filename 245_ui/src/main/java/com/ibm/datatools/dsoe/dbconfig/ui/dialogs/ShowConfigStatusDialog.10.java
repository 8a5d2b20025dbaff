package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemInfoPart;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReader;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReaderException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

public class ShowConfigStatusDialog extends TitleAreaDialog {

	String CLASSNAME = "ShowDBStatusDialog";

	private Subsystem database; // The selected DB

	private Dialog page;

	public ToolItem createAliasToolbarIcon;

	public ToolItem manageExplainUserIcon;

	Label licenseLabel;

	ImageHyperlink licenseImage;

	String dbLicense = "";

	ToolItem enableExplainUser;

	Button authidDisable;

	Button authidMigrate;

	TableViewer viewer; // the table containing the authids

	ToolItem showAll;

	Label explainEnabledImage;

	Label explainEnabledLabel;

	String unknownState = DBCConstants.SUBSYSTEM_STATUS_UNKNOWN;

	boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();

	/**
	 * Returns an empty string when the message cannot be loaded, so callers never get null from a
	 * failed lookup.
	 */
	public static String getOSCMessage(String id, String[] tokens) {

		final String methodName = "getOSCMessage"; //$NON-NLS-1$
		final String className = ShowConfigStatusDialog.class.getName();

		DBCFGMessage message = new DBCFGMessage(id, tokens);
		String msg = "";
		try {
			msg = ResourceReader.getResource(message);
		} catch (ResourceReaderException ex) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exceptionLogTrace(ex, className, methodName,
						"Failed to load message for " + id);
			}
		}

		return msg;
	}

	/**
	 * Maps the authority map returned for this connection to a license code by identity
	 * comparison, so only the exact shared constants match. Any other map gets the localized text
	 * for key 262.
	 */
	public void getQTLicense() {
		Map<COMPONENT, Boolean> authority = DatabaseAuthority.getAuthority(database.getConinfo());
		if (authority == DatabaseAuthority.OE_BASE) {
			dbLicense = "QT_BASIC";
		} else if (authority == DatabaseAuthority.OE_SINGLE_QUERY) {
			dbLicense = "QT";
		} else if (authority == DatabaseAuthority.OE_WORKLOAD) {
			dbLicense = "QWT";
		} else if (authority == DatabaseAuthority.OE_TRIAL) {
			dbLicense = "TRIAL";
		} else if (authority == DatabaseAuthority.OE_EXPIRED) {
			dbLicense = "EXPIRED";
		} else {
			dbLicense = DBCResource.getText("262");
		}
	}

	/**
	 * Sets the license label from dbLicense. The text argument is compared with "LUW", ignoring
	 * case; any other value is treated as z/OS. An empty dbLicense leaves the label unchanged in
	 * the OQT product.
	 */
	public void setLicenseText(String text) {
		if (!DSOEConstants.isOQTProduct) {
			licenseLabel.setText(DBCResource.getText("CONFIG_OQT_RCP_LICENSE_LABEL"));
		} else if (dbLicense.equalsIgnoreCase("") == false) {
			if (dbLicense.equals("QT_BASIC")) {
				licenseLabel.setText(DBCResource.getText("CONFIG_NO_LICENSE_LABEL"));
				if (licenseImage != null) {
					licenseImage.setVisible(true);
				}
			} else if (dbLicense.equals(ProductType.QT.name())) {
				if (text.equalsIgnoreCase("LUW") == false) {
					licenseLabel.setText(DBCResource.getText("CONFIG_ZOS"));
					if (licenseImage != null) {
						licenseImage.setVisible(true);
					}
				} else {
					licenseLabel.setText(DBCResource.getText("CONFIG_LUW"));
					if (licenseImage != null) {
						licenseImage.setVisible(false);
					}
				}
			} else if (dbLicense.equals(ProductType.QWT.name())) {
				if (text.equalsIgnoreCase("LUW") == false) {
					licenseLabel.setText(DBCResource.getText("CONFIG_ZOS_QWT_LICENSE_LABEL"));
					if (licenseImage != null) {
						licenseImage.setVisible(false);
					}
				} else {
					licenseLabel.setText(DBCResource.getText("CONFIG_LUW_QT_LICENSE_LABEL"));
					if (licenseImage != null) {
						licenseImage.setVisible(false);
					}
				}
			} else if (dbLicense.equals(ProductType.TRIAL.name()) || dbLicense.equals(ProductType.EXPIRED.name())) {
				// If the license check throws, the error is only logged and pl stays null, so the
				// next line dereferences null.
				ProductLicense pl = null;
				try {
					pl = LicenseManager.checkLicense(database.getConnection());
				} catch (OSCSQLException e) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "setLicenseText", e.getMessage());
					}
				} catch (ConnectionFailException e) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "setLicenseText", e.getMessage());
					}
				}

				// The info object of a trial or expired license is expected to be a Date.
				Date expireDate = (Date) pl.getInfo();

				if (text.equalsIgnoreCase("LUW") == false) {
					if (dbLicense.equals(ProductType.TRIAL.name()) || dbLicense.equals(ProductType.EXPIRED.name())) {
						if (dbLicense.equals(ProductType.TRIAL.name())) {
							licenseLabel.setText(DBCResource.getText("CONFIG_ZOS_TRIAL_LICENSE_LABEL")
									+ DBCResource.getText("CONFIG_LUW_TRIAL_LICENSE_EXPIRING_DATE_LABEL")
									+ " " + expireDate.toString());
						} else {
							licenseLabel.setText(DBCResource.getText("CONFIG_ZOS_TRIAL_LICENSE_LABEL")
									+ DBCResource.getText("CONFIG_LUW_TRIAL_LICENSE_EXPIRED_DATE_LABEL")
									+ " " + expireDate.toString());
						}
					}
					if (licenseImage != null) {
						licenseImage.setVisible(false);
					}
				}
				else {
					if (dbLicense.equals(ProductType.TRIAL.name()) || dbLicense.equals(ProductType.EXPIRED.name())) {
						if (dbLicense.equals(ProductType.TRIAL.name())) {
							licenseLabel.setText(DBCResource.getText("CONFIG_LUW_TRIAL_LICENSE_LABEL")
									+ DBCResource.getText("CONFIG_LUW_TRIAL_LICENSE_EXPIRING_DATE_LABEL")
									+ " " + expireDate.toString());
						} else {
							licenseLabel.setText(DBCResource.getText("CONFIG_LUW_TRIAL_LICENSE_LABEL")
									+ DBCResource.getText("CONFIG_LUW_TRIAL_LICENSE_EXPIRED_DATE_LABEL")
									+ " " + expireDate.toString());
						}
					}
					if (licenseImage != null) {
						licenseImage.setVisible(false);
					}
				}
			}
			// Every non-empty dbLicense ends up with blue text, including codes that match none of
			// the branches above.
			licenseLabel.setForeground(ColorConstants.blue);
		}
	}

	/**
	 * Runs synchronously on the UI thread, so it can be called from worker threads. The toolbar
	 * and buttons are enabled only when connected and the package status is YES or PARTIAL.
	 * Tutorial databases keep the toolbar items disabled.
	 */
	private void updateAuthEdit() {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				if (null != database && database.isConnected()
						&& ((database.getPkgStatus() == StatusType.YES)
								|| (database.getPkgStatus() == StatusType.PARTIAL))) {
					enableExplainUser.setEnabled(!database.isTutorial());
					createAliasToolbarIcon.setEnabled(!database.isTutorial());
					manageExplainUserIcon.setEnabled(!database.isTutorial());
					showAll.setEnabled(!database.isTutorial());
					boolean b = (viewer.getTable().getSelectionCount() > 0);
					authidDisable.setEnabled(b);
					if (b)
					{
						// The table is SWT.SINGLE, so the selection index identifies the one
						// selected row; its data is the Authid supplied by the content provider.
						Authid authid = ((Authid) viewer.getTable()
								.getItem(viewer.getTable().getSelectionIndex()).getData());
						// Migration is offered only for authids whose explain tables are at an
						// incorrect version.
						authidMigrate.setEnabled((authid.status == StatusType.INCORRECT_VERSION));
					} else {
						authidMigrate.setEnabled(false);
					}
				} else {
					enableExplainUser.setEnabled(false);
					createAliasToolbarIcon.setEnabled(false);
					manageExplainUserIcon.setEnabled(false);
					showAll.setEnabled(false);

					authidDisable.setEnabled(false);
					authidMigrate.setEnabled(false);
				}
			}
		});

	}

	/**
	 * Builds the explain status row and the authid table with its Migrate and Disable buttons.
	 */
	private void createAuthidFrame(final Composite parent) {
		// first row: explain enabled status
		Composite authidStatusComposite = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_BOTH);
		authidStatusComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 10;
		authidStatusComposite.setLayout(layout);
		Label label = new Label(authidStatusComposite, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_LABEL);
		explainEnabledImage = new Label(authidStatusComposite, SWT.LEFT);
		explainEnabledImage.setImage(ImageEntry.createImage("unknown.gif"));
		explainEnabledLabel = new Label(authidStatusComposite, SWT.LEFT);
		explainEnabledLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		explainEnabledLabel.setText(unknownState);

		Composite authidComposite = new Composite(parent, SWT.NONE);
		GridData data1 = new GridData(GridData.FILL_BOTH);
		data1.horizontalAlignment = GridData.FILL;
		data1.verticalAlignment = GridData.FILL;
		data1.grabExcessHorizontalSpace = false;
		data1.grabExcessVerticalSpace = true;
		authidComposite.setLayoutData(data1);
		layout = new GridLayout();
		layout.numColumns = 2;
		authidComposite.setLayout(layout);

		viewer = new TableViewer(authidComposite,
				SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER);

		Table table = viewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		data = new GridData(GridData.FILL_VERTICAL);
		data.grabExcessVerticalSpace = true;
		// In high-contrast mode the table and its columns are made wider.
		data.widthHint = (highContrast) ? 700 : 450;
		data.horizontalSpan = 1;
		table.setLayoutData(data);

		TableColumn column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_AUTHID);
		column.setWidth((highContrast) ? 450 : 300);
		column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS);
		column.setWidth((highContrast) ? 350 : 150);

		viewer.setLabelProvider(new AuthidLabelProvider());
		viewer.setContentProvider(new AuthidContentProvider());
		viewer.setSorter(new AuthidViewerSorter());

		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				updateAuthEdit();
			}
		});

		Composite buttons = new Composite(authidComposite, SWT.NONE);

		layout = new GridLayout();
		layout.marginHeight = 0;
		buttons.setLayout(layout);

		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
		buttons.setLayoutData(data);

		authidMigrate = DBCUIUtil.createButton(buttons, DBCConstants.SUBSYSTEM_VIEW_INFO_MIGRATE_EXPLAIN,
				DBCConstants.SUBSYSTEM_VIEW_INFO_MIGRATE_EXPLAIN_TOOLTIP);
		authidMigrate.setEnabled(false);
		authidMigrate.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// page is cast to this dialog type, so it must hold a ShowConfigStatusDialog.
				ExplainMigrationDialog dialog = new ExplainMigrationDialog((ShowConfigStatusDialog) page);
				if (dialog.open() == SWT.OK) {
					// disable all the other buttons
					updateWidget4ZOS(false);

					SubsystemInfoPart subsystemInfoPart = new SubsystemInfoPart(database, parent);
					subsystemInfoPart.migrate((ShowConfigStatusDialog) page, database);
				}
			}
		});

		authidDisable = DBCUIUtil.createButton(buttons, DBCConstants.SUBSYSTEM_VIEW_INFO_DISABLE_EXPLAIN,
				DBCConstants.STATUS_PAGE_DISABLE_EXPLAIN_TOOLTIP);
		authidDisable.setToolTipText(DBCConstants.SUBSYSTEM_VIEW_INFO_Disable_tooltip);
		authidDisable.setEnabled(false);
		authidDisable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				disableAuthid(viewer, database, page.getShell());
			}
		});

		// Direct children take the grandparent's background so they blend into the dialog.
		for (int i = 0; i < parent.getChildren().length; i++) {
			parent.getChildren()[i].setBackground(parent.getParent().getBackground());
		}
	}

	/**
	 * Column 0 shows the authid with a status icon; column 1 shows the status text. An
	 * unrecognized status shows no icon and no text.
	 */
	private class AuthidLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			if (columnIndex == 0 && element instanceof Authid) {
				Authid step = (Authid) element;
				if (step.status == StatusType.YES) {
					return ImageEntry.createImage("Correct.gif");
				} else if (step.status == StatusType.UNKNOWN_FORMAT) {
					return ImageEntry.createImage("unknown_format.gif");
				} else if (step.status == StatusType.INCORRECT_VERSION) {
					return ImageEntry.createImage("incorrect_version.gif");
				}
			}
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof Authid) {
				Authid step = (Authid) element;
				if (columnIndex == 0) {
					return step.id;
				} else if (columnIndex == 1) {
					if (step.status == StatusType.YES) {
						return DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_CORRECT;
					} else if (step.status == StatusType.UNKNOWN_FORMAT) {
						return DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
					} else if (step.status == StatusType.INCORRECT_VERSION) {
						return DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_INCORRECT_VERSION;
					}
				}
			}
			return null;
		}
	}

	private class AuthidContentProvider implements IStructuredContentProvider {
		/**
		 * Only an Authid[] input yields rows; any other input gives an empty table.
		 */
		public Object[] getElements(Object element) {
			if (element instanceof Authid[]) {
				return (Authid[]) element;
			}
			return new Object[0];
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	private class AuthidViewerSorter extends ViewerSorter {
		/**
		 * Sorts by authid, ignoring case; non-Authid pairs compare as equal.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			if (e1 instanceof Authid && e2 instanceof Authid) {
				Authid s1 = (Authid) e1;
				Authid s2 = (Authid) e2;

				// sort by authid
				return s1.id.compareToIgnoreCase(s2.id);
			} else {
				return 0;
			}

		}
	}

	/**
	 * Lists the authids that have explain tables, together with their status, and stores them on
	 * the database. On version 8 outside compatibility mode and later, the statement cache tables
	 * are also checked.
	 */
	public void retrieveExplainIDs() throws TableManagerException
	{
		// The global table-manager cache is switched off only for these lookups so both lists
		// reflect the current catalog; the previous setting is restored afterwards, but not if a
		// lookup throws.
		boolean old = TableManager.isCacheEnabled();
		TableManager.setCacheEnabled(false);
		HashMap expMap = ExplainTableManager.listAvailableAuthIDs(database.getConnection());
		// below version 8, or version 8 in compatibility mode, only the explain tables are checked
		boolean b = ((database.getVersion() < 8) || ((database.getVersion() == 8) && database.isCmMode()));
		// Starts empty so that, when the cache lookup is skipped, the map is never null; a null
		// map can only come from the cache lookup itself.
		HashMap cacheMap = new HashMap();

		if (!b) {
			cacheMap = StatementCacheTableManager.listAvailableAuthIDs(database.getConnection());
		}
		TableManager.setCacheEnabled(old);

		List authids = new ArrayList();
		Iterator iter = expMap.keySet().iterator();

		while (iter.hasNext()) {
			String id = (String) iter.next();

			if (b)
			{
				Authid authid = new Authid();
				authid.id = id;

				// Explain lookup codes: 1 maps to YES, 2 to INCORRECT_VERSION, and any other value
				// to UNKNOWN_FORMAT.
				int ret = (Integer) expMap.get(id);

				if (ret == 1) {
					authid.status = StatusType.YES;
				} else if (ret == 2) {
					authid.status = StatusType.INCORRECT_VERSION;
				} else {
					authid.status = StatusType.UNKNOWN_FORMAT;
				}
				authids.add(authid);
			}

			else {
				// When cache tables are checked, an authid that has explain tables but no cache
				// tables is left out of the list entirely.
				if ((cacheMap != null) && (cacheMap.containsKey(id) == true)) {
					Authid authid = new Authid();
					authid.id = id;

					int ret1 = (Integer) expMap.get(id);
					int ret2 = (Integer) cacheMap.get(id);

					// Both table sets must report 1 for YES; any mix of 1 and 2 is
					// INCORRECT_VERSION, and any other code on either side is UNKNOWN_FORMAT. For
					// example, 1 and 2 gives INCORRECT_VERSION, while 1 and 3 gives
					// UNKNOWN_FORMAT.
					if ((ret1 == 1) && (ret2 == 1)) {
						authid.status = StatusType.YES;
					} else if (((ret1 == 1) && (ret2 == 2)) || ((ret1 == 2) && (ret2 == 1))
							|| ((ret1 == 2) && (ret2 == 2))) {
						authid.status = StatusType.INCORRECT_VERSION;
					} else {
						authid.status = StatusType.UNKNOWN_FORMAT;
					}
					authids.add(authid);
				} else if (cacheMap == null) {
					Authid authid = new Authid();
					authid.id = id;

					int ret = (Integer) expMap.get(id);

					if (ret == 1) {
						authid.status = StatusType.YES;
					} else if (ret == 2) {
						authid.status = StatusType.INCORRECT_VERSION;
					} else {
						authid.status = StatusType.UNKNOWN_FORMAT;
					}
					authids.add(authid);
				}
			}
		}

		// This replaces the database's authid list with the new result; it is built fresh on each
		// call.
		database.setAuthIDs(authids);
	}

	public void retrieveIds() {
		// The retrieval runs on a separate thread only after the user confirms.
		if (MessageDialog.openConfirm(page.getShell(), DBCConstants.SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_TITLE,
				DBCConstants.SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_MESSAGE)) {
			RetrieveIDsThread thread = new RetrieveIDsThread();
			thread.start();
		}
	}
}
