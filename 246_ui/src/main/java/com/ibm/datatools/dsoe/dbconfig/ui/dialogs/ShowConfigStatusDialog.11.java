package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.BrowseParamsThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.MigrateThread;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGJobHandler;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog that shows the configuration status of a database: the enabled
 * functions, the package, table and explain status, and the authids.
 */
public class ShowConfigStatusDialog extends TitleAreaDialog 
{
	/**
	 * Order matters: refreshEnabledComponentListLUW maps each row of qtFcnList to a function by
	 * position, so VPH must stay last.
	 */
	enum qtLUWFunctions
	{
		QIA, QA, APA, QF, VPH;
	}

	/**
	 * Order matters: row i of qwtLUWFcnList is treated as qwtLUWFunctions.values()[i].
	 */
	enum qwtLUWFunctions
	{
		WCC, WSA, WIA, WDA,WAPC,WTSA;
	}

	private String className = ShowConfigStatusDialog.class.getName();
	String CLASSNAME = ShowConfigStatusDialog.class.getName();
	private Subsystem database;
	private String timestamp = "";
	private Dialog page;
	/**
	 * Starts as TOTAL_MISSING, so the QWT functions show as disabled until a real workload table
	 * status is stored.
	 */
	private int LUWWCCExists = LUWTableManager.TOTAL_MISSING;
	private int LUWWAPCExists = LUWTableManager.TOTAL_MISSING;
	Boolean vphSPExists;
	/**
	 * Only 0 counts as present for VPH, so the starting value of 1 keeps VPH disabled until the
	 * check sets it.
	 */
	int vphTableExists = 1;
	private boolean vphSupported = false;
	private boolean LUWWAPCSupported = false;
	private boolean luwWTSASupported = false;
	private static Boolean isLUW;
	boolean enablecache = false;
	private Text statusTSText;
	Button pkgButton;
	Button createTableButton;
	Button reportButton;
	public ToolItem serverRefresh;
	public ToolItem userToolItem;
	public ToolItem createAliasToolbarIcon;
	public ToolItem manageExplainUserIcon;
	String dbLicense = "";
	TableViewer viewer;

	// the function status labels
	Label[][] basicFcnList = new Label[basicFunctions.values().length][2];
	Label[][] qtFcnList = new Label[qtFunctions.values().length][2];
	Label[][] qwtLUWFcnList = new Label[qwtLUWFunctions.values().length][2];
	
	Image enabledImg = ImageEntry.createImage("connected.gif");
	Image disabledImg = ImageEntry.createImage("disconnected.gif");
	
	String tableEnabled = DBCConstants.SERVER_STATUS_ENABLED;
	String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
	String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION;
	String tableUnknownFormat = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
	String unknownState = DBCConstants.SUBSYSTEM_STATUS_UNKNOWN;

	private Boolean isPrivilegedforQWT = true;
	private Boolean isPrivilegedforWAPC = true;

	/**
	 * Sets the status images for the LUW functions from the basic config flag and from the table
	 * (statusTB) and stored procedure (statusSP) checks. Any exception is traced and then dropped,
	 * so a failure can leave some images unchanged.
	 */
	public void refreshEnabledComponentListLUW(Boolean basicFlag,
			Boolean statusTB, Boolean statusSP) {
		try {
			for (int i = 0; i < basicFcnList.length; i++) {
				basicFcnList[i][0].setImage(basicFlag ? enabledImg
						: disabledImg);

			}

			// Only QT, QWT and TRIAL licenses show QT function status. Other licenses leave those
			// rows as they are.
			if (dbLicense.equals(ProductType.QT.name())
					|| dbLicense.equals(ProductType.QWT.name())
					|| dbLicense.equals(ProductType.TRIAL.name())) {
				// all QT and QWT function statuses start as disabled when the
				// basic configuration is OK
				if (basicFlag) {
					for (int i = 0; i < qtFcnList.length; i++) {
						// On LUW without VPH support, the last row (VPH) is never touched here and
						// keeps whatever image it had.
						if (isLUW && !vphSupported
								&& i == (qtLUWFunctions.values().length - 1)) {
						} else {
							qtFcnList[i][0].setImage(disabledImg);

						}

					}
				}
			}

			// status of QT and QWT
			if (dbLicense.equals(ProductType.QT.name())
					|| dbLicense.equals(ProductType.QWT.name())
					|| dbLicense.equals(ProductType.TRIAL.name())) {
				for (int i = 0; i < qtFcnList.length; i++) {
					// Skips the last row (VPH) on LUW when VPH is unsupported, the same rule as
					// the reset loop above.
					if ((!isLUW)
							|| (isLUW && (vphSupported || (i < (qtFcnList.length - 1))))) {
						if (basicFlag) {
							// The row index picks the enum constant, so this breaks if the row
							// order and the enum order differ.
							qtLUWFunctions aQTGroup = qtLUWFunctions.values()[i];
							if (aQTGroup == qtLUWFunctions.QIA)
							{
								// QIA needs both the table and the stored procedure checks to
								// pass. QA, QF and APA only need the basic config.
								if (basicFlag && statusTB && statusSP) {

									qtFcnList[i][0].setImage(enabledImg);
								} else {
									qtFcnList[i][0].setImage(disabledImg);

								}
							} else if (aQTGroup == qtLUWFunctions.VPH) {

								// vphSPExists is a Boolean and is unboxed here. vphTableExists
								// must be exactly 0.
								if (vphSupported && basicFlag && vphSPExists
										&& (vphTableExists == 0)) {
									qtFcnList[i][0].setImage(enabledImg);

								} else {
									qtFcnList[i][0].setImage(disabledImg);

								}
							}

							else if (aQTGroup == qtLUWFunctions.QA) {

								qtFcnList[i][0].setImage(enabledImg);

							}

							else if (aQTGroup == qtLUWFunctions.QF) {

								qtFcnList[i][0].setImage(enabledImg);

							} else if (aQTGroup == qtLUWFunctions.APA) {

								qtFcnList[i][0].setImage(enabledImg);

							} else {
								qtFcnList[i][0].setImage(disabledImg);

							}
						} else {

							qtFcnList[i][0].setImage(disabledImg);

						}
					}
				}
			}

			// status of QWT for LUW
			if (Subsystem.getDblicense().equals(ProductType.QWT.name())
					|| dbLicense.equals(ProductType.TRIAL.name())) {

				for (int i = 0; i < qwtLUWFcnList.length; i++) {
					qwtLUWFunctions aQWTGroup = qwtLUWFunctions.values()[i];

					// All QWT functions stay disabled unless three things hold: the basic config
					// is OK, the workload tables are ENABLED or NEED_MIGRATION, and the user is
					// privileged. NEED_MIGRATION still counts as enabled.
					if (basicFlag
							&& (LUWWCCExists == LUWTableManager.ENABLED || LUWWCCExists == LUWTableManager.NEED_MIGRATION)
							&& isPrivilegedforQWT)
					{
						if (aQWTGroup == qwtLUWFunctions.WCC) {
							qwtLUWFcnList[i][0].setImage(enabledImg);
						} else if (aQWTGroup == qwtLUWFunctions.WSA) {
							qwtLUWFcnList[i][0].setImage(enabledImg);
						} else if (aQWTGroup == qwtLUWFunctions.WIA) {

							if (statusTB && statusSP) {
								qwtLUWFcnList[i][0].setImage(enabledImg);
							} else {
								qwtLUWFcnList[i][0].setImage(disabledImg);

							}

						} else if (aQWTGroup == qwtLUWFunctions.WDA) {

							if (statusTB && statusSP) {
								qwtLUWFcnList[i][0].setImage(enabledImg);
							} else {
								qwtLUWFcnList[i][0].setImage(disabledImg);

							}
						} else if (aQWTGroup == qwtLUWFunctions.WAPC) {

							// WAPC also needs its own support flag, its own table status of
							// ENABLED, and its own privilege flag.
							if (LUWWAPCSupported
									&& LUWWAPCExists == LUWTableManager.ENABLED
									&& LUWWAPCSupported && isPrivilegedforWAPC) {
								qwtLUWFcnList[i][0].setImage(enabledImg);
							} else {
								qwtLUWFcnList[i][0].setImage(disabledImg);
							}

						} else if (aQWTGroup == qwtLUWFunctions.WTSA) {
							// When WTSA is unsupported no image is set, so the row keeps its
							// previous image.
							if (luwWTSASupported) {
								qwtLUWFcnList[i][0].setImage(enabledImg);
							}
						}

					} else {
						// Only this branch checks for a missing label.
						if (qwtLUWFcnList[i][0] != null) {
							qwtLUWFcnList[i][0].setImage(disabledImg);
						}
					}

				}

			}

		}
		catch (Exception e) {
			// The exception is traced only when tracing is on, and is otherwise silent.
			if (Tracer.isEnabled())
				Tracer.exception(0, className,
						"refreshEnabledComponentList()", e);
		}
	}

	/**
	 * Retrieval runs as a user-visible background job, so the dialog's UI thread is not blocked.
	 */
	protected void browseParameters() {
		DBCFGUserThread thread = new BrowseParamsThread(this.page.getShell(),
				database);
		DBCFGJobHandler job = new DBCFGJobHandler(
				DBCConstants.SUBSYSTEM_VIEW_RETRIEVE_PARAM_PROGRESS, thread);
		job.setUser(true);
		job.schedule();
	}

	private void hookListener() {
		final String METHOD_NAME = "hookListener()";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);

		pkgButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showSubsystemWizard(1);
			}
		});

		enableExplainUser.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showSubsystemWizard(2);
			}
		});

		createAliasToolbarIcon
				.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent arg0) {
						showSubsystemWizard(6);
					}
				});

		manageExplainUserIcon.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showSubsystemWizard(5);
			}
		});

		createTableButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// An explain table with an incorrect version starts a migration thread instead of
				// the create-table wizard. The cast needs page to be a ShowConfigStatusDialog.
				if (database.getTableStatus() == StatusType.INCORRECT_VERSION) {
					MigrateThread mt = new MigrateThread(database,
							(ShowConfigStatusDialog) page);
					mt.start();
				} else
					showSubsystemWizard(3);
			}
		});

		serverRefresh.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Clears the cache flag first, so the refresh reads fresh server state.
				enablecache = false;
				refreshZOS(page);
			}
		});

		userToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showSubsystemWizard(4);
			}
		});

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
	}

	/**
	 * Brings the current SQLID's entry in the authid list into line with the explain status.
	 * Status NO removes the entry. Any other status overwrites it. If no entry exists, one is
	 * added only for YES, INCORRECT_VERSION or UNKNOWN_FORMAT.
	 */
	private void synAuthidStatus(Subsystem subsystem) {
		final String METHOD_NAME = "synAuthidStatus( Subsystem subsystem )";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASSNAME, METHOD_NAME);

		StatusType type = subsystem.getExplainStatus();
		List result = subsystem.getAuthIDs();
		boolean found = false;
		for (int i = 0; i < result.size(); i++) {
			Authid authid = (Authid) result.get(i);
			// Matching ignores case here, unlike the equals check in setExplainStatus.
			if (authid.id.equalsIgnoreCase(subsystem.getSQLID())) {
				found = true;
				if (type == StatusType.NO)
					result.remove(i);
				else
					authid.status = type;
				// Stops at the first match, so only one entry for the SQLID is updated or removed.
				break;
			}
		}

		// Statuses such as UNKNOWN never create a new entry.
		if (!found && (type == StatusType.YES || type == StatusType.INCORRECT_VERSION || type == StatusType.UNKNOWN_FORMAT))
		{
			Authid authid = new Authid();
			authid.id = subsystem.getSQLID();
			authid.status = type;
			result.add(authid);
		}
		subsystem.setAuthIDs(result);
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(CLASSNAME, METHOD_NAME);
	}

	public void updateZOSView() {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASSNAME, "updateSubsystemView()");

		if (!PlatformUI.getWorkbench().getDisplay().isDisposed()) {
			// syncExec blocks the caller until the widgets are updated on the UI thread. The
			// isDisposed check avoids posting to a display that is already gone.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					try {
						showProgressBar(DBCResource
								.getText("PROGRESS_REFRESH_SUBSYSTEM_STATUS"));
						updateWidget4ZOS(true);
						statusTSText.setText(timestamp);

						setPkgStatus(database.getPkgStatus());

						// Without the BASIC package bound, table and explain status are shown as
						// UNKNOWN and the authid table is emptied. The authid list is still
						// synced.
						if (database.isPkgBound("BASIC")) {
							reportButton.setEnabled(true);
							setTableStatus(database.getQTTableStatus());
							setExplainStatus(database.getExplainStatus());
							synAuthidStatus(database);
							refreshEnabledComponentListZOS(database);
							List authids = database.getAuthIDs();
							viewer.setInput(authids
									.toArray(new Authid[authids.size()]));
							viewer.refresh();
							updateAuthEdit();
							setUserToolItemStatus();
						}
						else {
							reportButton.setEnabled(false);
							setTableStatus(StatusType.UNKNOWN);
							setExplainStatus(StatusType.UNKNOWN);
							synAuthidStatus(database);
							refreshEnabledComponentListZOS(database);
							database.getAuthIDs();
							viewer.setInput(new ArrayList());
							viewer.refresh();
							updateAuthEdit();
							setUserToolItemStatus();
						}
					}
					catch (Exception e) {
						if (DBCUIUtil.isLogEnabled()
								|| DBCUIUtil.isTraceEnabled())
							DBCUIUtil
									.exceptionTraceOnly(e, CLASSNAME,
											"updateSubsystemView()",
											e.getMessage());
					}
					finally {
						// Runs on success and on failure, so the progress bar never stays visible.
						stopProgressBar();
					}
				}
			});

		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil
					.simpleExit(CLASSNAME, "updateSubsystemView()");
	}

	Label explainEnabledImage;
	Label explainEnabledLabel;
	ToolItem enableExplainUser;

	/**
	 * When the SQLID differs from the explain SQLID, the type argument is ignored. The status is
	 * read from the authid list entry for the SQLID instead.
	 */
	public void setExplainStatus(StatusType type) {
		if (!database.getSQLID().equals(database.getExplainSQLID())) {
			// get the status for the db.getSQLID()
			StatusType tempStatus = StatusType.UNKNOWN;

			// Matching is case-sensitive and the last matching entry wins. If there is no match,
			// the status is UNKNOWN.
			for (int i = 0; i < database.getAuthIDs().size(); i++) {
				Authid tempID = (Authid) database.getAuthIDs().get(i);
				if (tempID.id.equals(database.getSQLID())) {
					tempStatus = tempID.status;
				}
			}

			if (tempStatus == StatusType.YES) {

				explainEnabledImage.setImage(ImageEntry
						.createImage("connected.gif"));
				explainEnabledLabel.setText(database.getSQLID() + " "
						+ tableEnabled);
			} else if (tempStatus == StatusType.NO) {
				explainEnabledImage.setImage(ImageEntry
						.createImage("disconnected.gif"));
				explainEnabledLabel.setText(database.getSQLID() + " "
						+ tableNotEnabled);
			} else if (tempStatus == StatusType.INCORRECT_VERSION) {
				explainEnabledImage.setImage(ImageEntry
						.createImage("incorrect_version.gif"));
				// The incorrect-version and unknown-format texts do not include the SQLID, unlike
				// the enabled and disabled texts.
				explainEnabledLabel.setText(tableIncorrect);
			} else if (tempStatus == StatusType.UNKNOWN_FORMAT)
			{
				explainEnabledImage.setImage(ImageEntry
						.createImage("unknown_format.gif"));
				explainEnabledLabel.setText(tableUnknownFormat);
			} else {
				explainEnabledImage.setImage(ImageEntry
						.createImage("unknown.gif"));
				explainEnabledLabel.setText(unknownState);
			}

		} else {

			if (type == StatusType.YES) {
				explainEnabledImage.setImage(ImageEntry
						.createImage("connected.gif"));
				explainEnabledLabel.setText(database.getSQLID() + " "
						+ tableEnabled);
			} else if (type == StatusType.NO) {
				explainEnabledImage.setImage(ImageEntry
						.createImage("disconnected.gif"));
				explainEnabledLabel.setText(database.getSQLID() + " "
						+ tableNotEnabled);
			} else if (type == StatusType.INCORRECT_VERSION) {
				explainEnabledImage.setImage(ImageEntry
						.createImage("incorrect_version.gif"));
				explainEnabledLabel.setText(tableIncorrect);
			} else if (type == StatusType.UNKNOWN_FORMAT)
			{
				explainEnabledImage.setImage(ImageEntry
						.createImage("unknown_format.gif"));
				explainEnabledLabel.setText(tableUnknownFormat);
			} else {
				explainEnabledImage.setImage(ImageEntry
						.createImage("unknown.gif"));
				explainEnabledLabel.setText(unknownState);
			}
		}
	}

}
