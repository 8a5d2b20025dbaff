package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.ui.PlatformUI;

/**
 * Status dialog for the explain tables and the index advisor (IA) stored procedure on LUW. Each
 * row pairs a status label and image with the create and drop buttons, and these are set from the
 * values passed to setLUWExplainAdviseIAStatus.
 */
public class ShowConfigStatusDialog extends TitleAreaDialog
{
	private String className = ShowConfigStatusDialog.class.getName();
	String CLASSNAME = ShowConfigStatusDialog.class.getName();
	private Label expLUWStatusLabel;
	private Label expLUWImage;
	private Label iaSpStatusLabel;
	private Label iaSpImage;

	Button expLUWBtn;
	Button expLUWDropBtn;
	Button iaSPDropBtn;

	Button iaSpBtn;
	Boolean isSPExists;

	private boolean useBuiltinDB2advis = false;
	public Label indicatorLabel;
	public ProgressBar bar;

	private static String userEnabled = "";

	private String iaSPSchema = DSOEConstants.OQT_LUW_EX_SP_SCHEMA;

	// labels for status
	String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
	String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION;
	String tableUnknownFormat = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;

	Boolean iaEnabled = false;
	int[] iaVersion = null;

	// privileges
	private Boolean isExplainPrivileged = true;

	/**
	 * Background worker for status refresh. Its progress methods run on the UI thread through
	 * syncExec, and both return at once when the thread is canceled, so a canceled refresh leaves
	 * the dialog as it is.
	 */
	class RefreshStatusThreadLUW extends DBCFGUserThread
	{

		protected void showProgressBar(final String name, final Dialog page)
		{
			if (isCanceled())
				return;

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(CLASSNAME, "showProgressBar", "Show progress bar: " + name);

			// syncExec blocks this worker until the UI thread has applied the change, so the
			// progress bar shows before the worker goes on with its task.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run()
				{
					setWizardButtonEnabled(false);
					bar.setVisible(true);
					indicatorLabel.setText(name);
				}
			});
		}

		protected void stopProgressBar()
		{
			if (isCanceled())
				return;

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(CLASSNAME, "stopProgressBar", "");

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run()
				{
					// The dialog may be closed while the worker is still running, so the widgets
					// are checked for disposal before use. showProgressBar has no such check.
					if (!indicatorLabel.isDisposed())
						indicatorLabel.setText("");
					if (!bar.isDisposed())
						bar.setVisible(false);
				}
			});
		}

	}

	@SuppressWarnings("deprecation")
	public void setLUWExplainAdviseIAStatus(int explainExists, Boolean iaSP_enabled)
	{

		// if the user did not have create/drop table permission and the explain table is missing - We cant proceed with any further control in this case
		if (isExplainPrivileged)
		{
			// ---------------------------------------
			// explain advisor status (line 1)
			// ---------------------------------------
			if (explainExists == LUWTableManager.ENABLED)
			{
				expLUWImage.setImage(ImageEntry.createImage("connected.gif"));
				// enable drop button if exists, disable create button
				expLUWStatusLabel.setText(DBCResource.getMessage("STATUS_ENABLED", new String[]{userEnabled}) + "\n"
						+ DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
				expLUWBtn.setEnabled(false);
				expLUWDropBtn.setEnabled(true);
			}
			else if (explainExists == LUWTableManager.NEED_MIGRATION)
			{
				expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
				expLUWStatusLabel.setText(DBCResource.getMessage("CONFIG_DIALOG_LUW_TABLES_MIGRATE", new String[]{userEnabled})
						+ "." + "\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_MIGRATE_EXP"));

				expLUWBtn.setEnabled(false);
				expLUWDropBtn.setEnabled(true);
			}
			else if (explainExists == LUWTableManager.NOT_MIGRATIBLE)
			{
				expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
				expLUWStatusLabel.setText(DBCResource.getMessage("CONFIG_DIALOG_LUW_TABLES_UNKNOWN", new String[]{userEnabled})
						+ "." + "\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_TABLES_UNKNOWN_MSG"));
				expLUWBtn.setEnabled(false);
				expLUWDropBtn.setEnabled(true);

			}
			else if (explainExists == LUWTableManager.PARTIAL_MISSING)
			{
				expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
				expLUWStatusLabel.setText(
						DBCResource.getMessage("CONFIG_DIALOG_LUW_PARTIALLY_ENABLED", new String[]{userEnabled}) + "." + "\n"
								+ DBCResource.getText("CONFIG_DIALOG_LUW_TABLES_UNKNOWN_MSG"));
				expLUWBtn.setEnabled(false);
				expLUWDropBtn.setEnabled(true);
			}
			else if (explainExists == LUWTableManager.TOTAL_MISSING)
			{
				expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
				expLUWStatusLabel.setText(
						DBCResource.getText("CONFIG_DIALOG_LUW_TABLES_MISSING") + "." + "\n"
								+ DBCResource.getText("CONFIG_DIALOG_LUW_TABLES_MISSING_CREATE"));

				// enable create button, drop button is disabled
				expLUWBtn.setEnabled(true);
				expLUWDropBtn.setEnabled(false);

			}

			// ---------------------------------------
			// IA SP status (line 2)
			// ---------------------------------------
			// status of the server side EXPLAIN_ADVICE SP
			if (iaEnabled) //if iad table is enabled, then we do this check
			{
				// The advisor can come from the tool's own SP or from the built-in one
				// (useBuiltinDB2advis). This branch handles the tool's SP when it exists.
				if (iaSP_enabled && !useBuiltinDB2advis)
				{
					iaSPDropBtn.setEnabled(true);
					// check the sp's form
					if (iaVersion != null)
					{
						// The SP version is only judged once the explain tables are fully enabled.
						// With any other table state, the row reports that the explain tables are
						// missing.
						if (explainExists == LUWTableManager.ENABLED)
						{
							// The version is built as "major.minor" and only "2.1" counts as
							// current. For example, {1, 5} gives "1.5", which is treated as older
							// and offers to create 2.1. Both indexes 0 and 1 must be present.
							if (!((new Integer(iaVersion[0]).toString()).toString() + "." + (new Integer(iaVersion[1]).toString()).toString()).equalsIgnoreCase("2.1"))
							{
								// an older SP was found, asking the user to upgrade the sp

								if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
									DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
											"IA SP version 1." + Integer.toString(iaVersion[1]) + " found. Setting the display");
								iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
								iaSpStatusLabel.setText(tableIncorrect + " (V" + iaVersion[0] + "." + iaVersion[1] + ")\n"
										+ DBCResource.getMessage("CONFIG_DIALOG_LUW_MIGRATE_SP", new String[]{"2.1"}));
								iaSpBtn.setEnabled(true);
								iaSpBtn.setText(DBCResource.getText("CREATE_BUTTON_LABEL"));

							}
							else
							{
								// This check repeats the negation of the test above, so it is
								// always true here. The unknown-format branch below cannot be
								// reached.
								if (((new Integer(iaVersion[0]).toString()).toString() + "." + (new Integer(iaVersion[1]).toString()).toString()).equalsIgnoreCase("2.1"))
								{
									if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
										DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "IA SP version 2.0" + " found. Setting the display");

									iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
									iaSpStatusLabel.setText(DBCResource.getMessage("STATUS_ENABLED_VERSION", new String[]{userEnabled, " (V" + iaVersion[0] + "."
											+ iaVersion[1] + ")"}) + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
									iaSpBtn.setEnabled(false);
								}
								else
								{
									if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
										DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
												"IA SP version 1." + Integer.toString(iaVersion[1]) + " found. Setting the display");
									iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
									iaSpStatusLabel.setText(
											tableUnknownFormat + " (V" + iaVersion[0] + "." + iaVersion[1] + ")\n"
													+ DBCResource.getMessage("CONFIG_DIALOG_QT_SP_INVALID_FORMAT",
															new String[]{iaSPSchema}));
									iaSpBtn.setEnabled(false);
									iaSpBtn.setText(DBCResource.getText("CREATE_BUTTON_LABEL"));

								}
							}
						}
						else
						{
							iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
							iaSpStatusLabel.setText(
									tableNotEnabled + " " + DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE_MISSING")
											+ "." + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE"));
							iaSpBtn.setEnabled(false);
						}
					}
					else
					{
						// no version information available, so show the status without a version
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
									"LUW IA SP version not found, so setting to enabled without version");
						iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
						// When the SP exists but has no version, the row still shows a
						// disconnected image and the create button stays disabled.
						iaSpStatusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED + "("
								+ DBCResource.getText("CONFIG_DIALOG_LUW_IASP_VERSION_UNKNOWN") + ")" + "\n"
								+ DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
						iaSpBtn.setEnabled(false);
					}

				}
				else if (iaSP_enabled && useBuiltinDB2advis)
				{
					// the built-in server side advisor is available
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
								"IA SP server side DESIGN ADIVOR stored procedure found. Setting the display");
					iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
					iaSpStatusLabel.setText(DBCResource.getText("STATUS_ENABLED_BUILDINSP"));
					iaSpBtn.setEnabled(false);
				}
				else if (!useBuiltinDB2advis)
				{
					// There is no SP to drop in this branch. The create button is enabled only
					// when the explain tables are enabled, because the SP needs them.
					iaSPDropBtn.setEnabled(false);
					iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));

					// An SP that exists with a version other than 2.1 is reported as the wrong
					// version and offered for migration. A missing SP, or one without a version,
					// falls to the "not enabled" text. isSPExists is unboxed and must not be null
					// here.
					if (isSPExists && iaVersion != null && !((new Integer(iaVersion[0]).toString()).toString() + "." + (new Integer(iaVersion[1]).toString()).toString()).equalsIgnoreCase("2.1")) {
						iaSpStatusLabel.setText(tableIncorrect + " (V" + iaVersion[0] + "." + iaVersion[1] + ")\n"
								+ DBCResource.getMessage("CONFIG_DIALOG_LUW_MIGRATE_SP", new String[]{"2.1"}));
						if (explainExists == LUWTableManager.ENABLED)
							iaSpBtn.setEnabled(true);
						else
							iaSpBtn.setEnabled(false);
					}
					else
					{
						iaSpStatusLabel.setText(tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
						if (explainExists == LUWTableManager.ENABLED)
							iaSpBtn.setEnabled(true);
						else
							iaSpBtn.setEnabled(false);
					}
				}

				// the built-in server side advisor is required but not available
				else
				{
					// This branch is reached when the built-in advisor is expected but
					// iaSP_enabled is false. Nothing can be created from this dialog, so the
					// create button stays disabled.
					iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
					if (explainExists == LUWTableManager.ENABLED)
						iaSpStatusLabel.setText(
								tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASPv975_REQUIRED"));
					else
						iaSpStatusLabel.setText(
								tableNotEnabled + " " + DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE_MISSING")
										+ "." + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE"));
					iaSpBtn.setEnabled(false);
				}
			}

		}
		else
		// clients not authorized to create the explain infrastructure during tuning
		{
			// Without explain privileges, every action is disabled whatever the table state is,
			// and the details appear in the title-area error message.
			expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
			//explain status
			if (explainExists == LUWTableManager.ENABLED)
			{
				expLUWStatusLabel.setText(DBCResource.getMessage("STATUS_ENABLED", new String[]{userEnabled}) + "\n"
						+ DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD"));
				setErrorMessage(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD_DETAILS"));
				expLUWBtn.setEnabled(false);
				expLUWDropBtn.setEnabled(false);
			}
			else
			{
				expLUWStatusLabel.setText(userEnabled + " " + DBCResource.getText("STATUS_SP_DISABLED") + "." + "\n"
						+ DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD"));
				setErrorMessage(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD_DETAILS"));
				expLUWBtn.setEnabled(false);
				expLUWDropBtn.setEnabled(false);
			}
			// These calls repeat what both branches above already set, so the buttons end up
			// disabled whichever branch ran.
			expLUWBtn.setEnabled(false);
			expLUWDropBtn.setEnabled(false);

			// iasp status
			if (iaEnabled)
			{
				iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
				iaSpStatusLabel.setText(tableNotEnabled + "\n"
						+ DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD"));
				setErrorMessage(DBCResource.getText("CONFIG_DIALOG_QT_TABLE_EXP_PRIV_REQD_DETAILS"));
				iaSpBtn.setEnabled(false);
			}
		}
	}
}
