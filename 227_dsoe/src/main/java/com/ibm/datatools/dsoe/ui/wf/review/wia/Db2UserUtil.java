/*
 * Fills connection-profile properties with the user ID and password that the Index Advisor runs
 * under. setUser returns at once when the connection has the built-in advisor stored procedure.
 * Otherwise it always sets DB_ALIAS, and it copies the profile's own user and password unless
 * either is blank or the profile uses client authentication. In that case it reuses credentials
 * cached in the static savedUser map for the same profile, or else prompts with InputUserDiaglog
 * on the display thread. The dialog shows only an OK button and hides its save checkbox unless a
 * debug option is on.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.util.EnvUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.connection.ConnInputDialog;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class Db2UserUtil
{
	private static String CLASSNAME = Db2UserUtil.class.getName();

	/**
	 * cache the saved user id and password for the same connection profile
	 */
	private static HashMap<IConnectionProfile, String[]> savedUser = new HashMap<IConnectionProfile, String[]>();

	/**
	 * set the userid and password into connection profile properties for client
	 * authentication
	 * 
	 * @param conn
	 * @param props
	 *            should be connection profile properties
	 * @param isWIA
	 *            is WIA or wdd
	 */
	public static void setUser(Connection conn, Properties props, boolean isWIA)
	{
		// If the stored-procedure check throws, the exception is only logged and the method
		// carries on to the credential lookup below.
		try
		{
			// Returning here leaves props without DB_ALIAS, USER or PASSWORD.
			if (ConnectionFactory.isWithBuildinDb2advisSp(conn))
				return;
		}
		catch (SQLException e)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, CLASSNAME, "setUser", "");
		}

		final ConnectionInfo connInfo = ConnectionFactory.getConnectionInfo(conn);
		final IConnectionProfile profile = connInfo.getConnectionProfile();
		// The returned array is read by position: index 0 is the user, 1 the password and 2 the
		// database alias.
		final String[] connParameters = ConnUtil.getConnectionParameter(profile);

		final String dbAlias = connParameters[2];
		props.put("DB_ALIAS", dbAlias);

		final String userid = connParameters[0];
		final String password = connParameters[1];

		final boolean clientAuth = ConnectionProfileUtility.useClientAuthentication(profile);

		// A value of only spaces counts as empty, because "   " trims to "".
		final boolean emptyUser = (userid == null || userid.trim().isEmpty()) ? true : false;
		final boolean emptyPwd = (password == null || password.trim().isEmpty()) ? true : false;

		// Client authentication forces the cache or prompt path even when the profile holds a
		// complete user and password.
		if (emptyUser || emptyPwd || clientAuth)
		{
			// The map is keyed by the profile object, so a cached pair skips the dialog on every
			// later call for that profile.
			if (savedUser.containsKey(profile))
			{
				final String inputUsr = savedUser.get(profile)[0];
				props.put("USER", inputUsr);
				final String inputPwd = savedUser.get(profile)[1];
				props.put("PASSWORD", inputPwd);
			}
			else
			{
				// syncExec runs the dialog on the display thread and blocks the caller until it
				// closes, so props is complete before setUser returns.
				Display.getDefault().syncExec(new Runnable()
				{
					public void run()
					{
						if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
							GUIUtil.entryLogTrace(CLASSNAME, "setUser",
									"Need to enter the userid and password to run the Index Advisor.");

						ConnInputDialog dialog = new InputUserDiaglog(ProjectUtil.getShell(), dbAlias, isWIA);

						// Only OK stores credentials; any other return code leaves USER and
						// PASSWORD unset in props.
						if (dialog.open() == Window.OK)
						{
							final String inputUsr = dialog.getUsername();
							props.put("USER", inputUsr);
							final String inputPwd = dialog.getPassword();
							props.put("PASSWORD", inputPwd);
							if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
								GUIUtil.infoLogTrace(
										CLASSNAME,
										"setUser",
										"Obtained serverid " + inputUsr
												+ " to run the Index Advisor in client authentication.");

							// for save function
							if (dialog.isSave())
							{
								// Only pairs the user chose to save are cached, so an unsaved
								// entry means the next call for this profile prompts again.
								savedUser.put(profile, new String[] { inputUsr, inputPwd });
							}
						}
						else
						{
							if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
								GUIUtil.infoLogTrace(CLASSNAME, "setUser",
										"Bad serverid retrieval to run the Index Advisor in client authentication.");
						}
					}
				});
			}
		}
		else
		{
			// Normal path: a non-blank profile user and password, without client authentication,
			// are copied as they are.
			props.put("USER", userid);
			props.put("PASSWORD", password);
		}
	}

	static class InputUserDiaglog extends ConnInputDialog
	{
		boolean isWIA;

		public InputUserDiaglog(Shell shell, String databaseName, boolean isWIA)
		{
			super(shell, databaseName, "", "", "", false);
			this.isWIA = isWIA;
		}

		@Override
		protected void configureShell(Shell shell)
		{
			super.configureShell(shell);
			shell.setText(OSCUIMessages.WDA_CLIENTAUTH_DIALOG_TITLE);
			int[] pixel = GUIUtil.getSystemResolution();
			// Example: with a 1920x1080 resolution and shell bounds at x=100, y=50, the shell
			// moves to 860, 490.
			shell.setLocation(pixel[0] / 2 - shell.getBounds().x, pixel[1] / 2 - shell.getBounds().y);
		}

		/**
		 * Create dialog label
		 */
		protected void buildDescriptionLabel(Composite composite)
		{

			// isWIA chooses which of the two prompt texts is shown.
			String text = isWIA ? OSCUIMessages.IA_WIA_DIALOG_ENTER_SERVERID_AND_PASSWD_FOR_CLIENTAUTH
					: OSCUIMessages.WDA_DIALOG_ENTER_SERVERID_AND_PASSWD_FOR_CLIENTAUTH;
			Label label = GUIUtil.createLabel(composite, text);
			GridData data = GUIUtil.createGrabHorizonScreenRatio(0.3);
			label.setLayoutData(data);
		}
		
		@Override
		protected Control createDialogArea(Composite parent)
		{
			Control c = super.createDialogArea(parent);
			// The save checkbox stays hidden unless the WIA z/OS debug option is enabled, so in
			// normal runs the user cannot tick it.
			if (!EnvUtils.isOptionEnabled(EnvUtils.DebugOptions.WIA_ZOS_DEBUG))
			{
				btnSavePassword.setVisible(false);
			}
			return c;
		}
		
		/*
		 * override parent class's method to only display OK button
		 */
		protected void createButtonsForButtonBar(Composite parent)
		{
			// The cancel button is still created and assigned to cancle, but it is made invisible
			// so that only OK shows.
			cancle = createButton(
					parent,
					IDialogConstants.CANCEL_ID,
					IDialogConstants.CANCEL_LABEL, false);
			cancle.setVisible(false);
			ok = createButton(
					parent,
					IDialogConstants.OK_ID,
					IDialogConstants.OK_LABEL, true);
			verify();
		}

	}

}
