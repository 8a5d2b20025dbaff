package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.ui.PlatformUI;

public class ShowConfigStatusDialog extends TitleAreaDialog
{
	private String className = ShowConfigStatusDialog.class.getName();
	/**
	 * Trace calls in the refresh thread use this name, while log calls in
	 * setLUWExplainAdviseIAStatus use className.
	 */
	String CLASSNAME = "ShowDBStatusDialog";

	// LUW
	private Label expLUWStatusLabel;
	private Label expLUWImage;
	private Label iaSpStatusLabel;
	private Label iaSpImage;

	public Label indicatorLabel;
	public ProgressBar bar;
	/**
	 * This is static, so it is shared by every dialog instance. It prefixes the status messages
	 * and is empty unless set elsewhere.
	 */
	private static String userEnabled = "";

	Button expLUWBtn;
	Button iaSpBtn;

	String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
	String tablePartiallyEnabled = DBCConstants.SERVER_STATUS_PARTIALLY_ENABLED; // partial.gif
	String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION; // needs
	// to
	// be
	// re-installed
	String tableUnknownFormat = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
	/**
	 * When this is false, setLUWExplainAdviseIAStatus never touches the IA status widgets.
	 */
	Boolean iaEnabled = false;
	int explainExists = 0;
	int adviseExists = 0;
	/**
	 * Holds the major version at index 0 and the minor at index 1. A null value means no version
	 * was found and is displayed as enabled.
	 */
	int[] iaVersion = null;

	Boolean explainDisabled = false;

	class RefreshStatusThreadLUW extends DBCFGUserThread
	{
		protected void showProgressBar(final String name, Dialog page)
		{
			// A canceled refresh leaves the UI untouched from this point on.
			if (isCanceled())
			{
				return;
			}

			if (DBCUIUtil.isTraceEnabled())
			{
				DBCUIUtil.traceOnly(CLASSNAME, "showProgressBar", "Show progress bar: " + name);
			}

			// syncExec blocks this worker thread until the UI thread has run the block. SWT
			// widgets may only be touched on the display thread.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
			{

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
			// As in showProgressBar, a canceled thread does not hide the bar or clear the label.
			if (isCanceled())
			{
				return;
			}

			if (DBCUIUtil.isTraceEnabled())
			{
				DBCUIUtil.traceOnly(CLASSNAME, "stopProgressBar", "");
			}

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
			{

				public void run()
				{
					// The dialog may be closed while the worker is still running, so disposed
					// widgets are skipped here. The show path has no such check.
					if (indicatorLabel.isDisposed() == false)
					{
						indicatorLabel.setText("");
					}
					if (bar.isDisposed() == false)
					{
						bar.setVisible(false);
					}
				}
			});
		}
	}

	/**
	 * Picks one of five display states from the three flags. Only the four exact combinations
	 * tested below are handled; any other mix, such as created and partial together, falls into
	 * the final branch and is shown as disabled. The IA widgets are updated only when iaEnabled is
	 * true, so otherwise they keep their earlier text, image and button state.
	 */
	public void setLUWExplainAdviseIAStatus(Boolean isTablesCreated, Boolean partial, Boolean iaSP_enabled)
	{
		/*
		 * if Explain Server (Optimization Service Center Server) tables are
		 * created completely, then do the following.
		 */
		if (isTablesCreated && !partial && iaSP_enabled)
		{
			/*
			 * OSC server table status section.
			 */
			expLUWImage.setImage(ImageEntry.createImage("connected.gif"));
			expLUWStatusLabel.setText(userEnabled + DBCResource.getText("CONFIG_DIALOG_LUW_EXP_ENABLED") + ".\n"
					+ DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
			// The setup button is disabled when the tables are complete, since there is nothing
			// left to create.
			expLUWBtn.setEnabled(false);

			/*
			 * IA advisor table status section.
			 */
			if (iaEnabled)
			{
				if (iaVersion != null)
				{
					// Reads iaVersion[0] and iaVersion[1], so the array needs at least two
					// entries. A minor of 0 or 1 asks for reinstall, 2 counts as current, and
					// anything else is an unknown format. For example, {1, 2} is shown as "(V1.2)"
					// with the button disabled.
					if (iaVersion[1] == 1 || iaVersion[1] == 0)

					{
						// Version 1 is currently in place
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						{
							DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
									"IA SP version 1.0 found. Setting the display");
						}
						iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
						iaSpStatusLabel.setText(tableIncorrect + " (V" + iaVersion[0] + "." + iaVersion[1] + ")"
								+ "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
						iaSpBtn.setEnabled(true);
						// The button keeps this migrate label after the refresh, so its action
						// follows the label last set here or below.
						iaSpBtn.setText(DBCConstants.SUBSYSTEM_VIEW_INFO_MIGRATE_EXPLAIN);

					}
					else if (iaVersion[1] == 2)
					{
						// Version matches with current
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						{
							DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
									"IA SP version 1.1 found. Setting the display");
						}
						iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
						iaSpStatusLabel.setText(userEnabled + DBCResource.getText("CONFIG_DIALOG_LUW_EXP_ENABLED")
								+ " (V" + iaVersion[0] + "." + iaVersion[1] + ")." + "\n"
								+ DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
						iaSpBtn.setEnabled(false);
					}
					else
					{
						// Version not in expected range
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						{
							DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
									"IA SP version 1.0 found. Setting the display");
						}
						iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
						iaSpStatusLabel.setText(tableUnknownFormat + " (V" + iaVersion[0] + "." + iaVersion[1] + ")"
								+ "\n" + DBCResource.getText("CONFIG_DIALOG_QT_SP_INVALID_FORMAT"));
						iaSpBtn.setEnabled(false);
						// The button is relabeled to the create action but left disabled, so the
						// user cannot act on an unknown format.
						iaSpBtn.setText(DBCConstants.SUBSYSTEM_STATUS_CREATE_IA_SP_BUTTON);

					}

				}
				else
				// version is null
				{
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					{
						DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()",
								"LUW IA SP version not found, so setting to enabled without version");
					}

					// With no version found, the SP is still shown as enabled, with no version
					// suffix and the button disabled.
					iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
					iaSpStatusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED + "\n"

					+ DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
					iaSpBtn.setEnabled(false);
				}

			}
		}
		/*
		 * if Explain server (Optimization Service Center Server) tables are
		 * partially created, then do the following.
		 */
		else if (!isTablesCreated && partial && iaSP_enabled)
		{
			/*
			 * for Explain server tables.
			 */
			// change status based on SP enabled status.
			if (explainDisabled)
			{
				expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
				// When explainDisabled is set, it overrides the partial display and the SP is
				// shown as disabled instead.
				expLUWStatusLabel.setText(userEnabled + " " + DBCResource.getText("STATUS_SP_DISABLED") + ".\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
				expLUWBtn.setEnabled(true);
			}
			else
			{
				expLUWImage.setImage(ImageEntry.createImage("partial.gif"));
				expLUWStatusLabel.setText(userEnabled + DBCResource.getText("CONFIG_DIALOG_LUW_PARTIALLY_ENABLED")
						+ ".\n" + DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
				expLUWBtn.setEnabled(true);
			}

			/*
			 * for IA advisor tables.
			 */
			if (iaEnabled)
			{
				/*
				 * the partially created tables are displayed in the status text
				 * area.
				 */
				String explainText = "";
				String adviseText = "";
				String andText = "";

				// Only the value 1 counts as present. Both present gives "EXPLAIN and ADVISE "
				// (with "and" from FULL_CHECK_AND), only ADVISE gives "ADVISE ", and neither gives
				// an empty prefix.
				if (explainExists == 1)
				{
					explainText = "EXPLAIN ";
				}
				if (adviseExists == 1)
				{
					if (explainExists == 1)
					{
						andText = DBCResource.getText("FULL_CHECK_AND") + " ";
					}
					adviseText = andText + "ADVISE ";
				}

				iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
				iaSpStatusLabel.setText(explainText + adviseText
						+ DBCResource.getText("CONFIG_DIALOG_LUW_TABLE_DISABLE") + ".\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
				iaSpBtn.setEnabled(false);
			}
		}
		/*
		 * if server (Optimization Service Center Server) tables are partially
		 * created and the IA SP is not enabled, then do the following.
		 */
		else if (!isTablesCreated && partial && !iaSP_enabled)
		{
			/*
			 * for Explain server tables.
			 */
			// change status based on SP enabled status.
			if (explainDisabled)
			{
				expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
				expLUWStatusLabel.setText(userEnabled + " " + DBCResource.getText("STATUS_SP_DISABLED") + ".\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
				expLUWBtn.setEnabled(true);
			}
			else
			{
				expLUWImage.setImage(ImageEntry.createImage("partial.gif"));
				expLUWStatusLabel.setText(userEnabled + " " + tablePartiallyEnabled + ".\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
				expLUWBtn.setEnabled(true);
			}

			/*
			 * for IA advisor tables.
			 */
			if (iaEnabled)
			{
				iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
				iaSpStatusLabel.setText(tableNotEnabled + ".\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
				iaSpBtn.setEnabled(true);
			}
		}
		else if (isTablesCreated && !partial && !iaSP_enabled)
		{
			/*
			 * for Explain server tables.
			 */
			expLUWImage.setImage(ImageEntry.createImage("connected.gif"));
			expLUWStatusLabel.setText(userEnabled + " " + DBCResource.getText("STATUS_SP_ENABLED") + ".\n"
					+ DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
			expLUWBtn.setEnabled(false);

			/*
			 * for IA advisor tables.
			 */
			if (iaEnabled)
			{
				iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
				iaSpStatusLabel.setText(tableNotEnabled + ".\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
				iaSpBtn.setEnabled(true);
			}
		}
		else
		{
			/*
			 * for Explain server tables.
			 */
			expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
			expLUWStatusLabel.setText(userEnabled + " " + DBCResource.getText("STATUS_SP_DISABLED") + ".\n"
					+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
			expLUWBtn.setEnabled(true);

			/*
			 * for IA advisor tables.
			 */
			if (iaEnabled)
			{
				iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
				iaSpStatusLabel.setText(tableNotEnabled + ".\n"
						+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
				iaSpBtn.setEnabled(true);
			}
		}

	}

	public void modifyText(ModifyEvent e)
	{
		// text starts empty, so once the OK button exists this handler always disables it.
		String text = "";
		text = text.trim();
		// The OK button is null until the button bar has been created, so events that arrive
		// earlier are ignored.
		if (getButton(IDialogConstants.OK_ID) == null)
		{
			return;
		}
		if (text.equals(""))
		{
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
		else
		{
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		}

	}

}
