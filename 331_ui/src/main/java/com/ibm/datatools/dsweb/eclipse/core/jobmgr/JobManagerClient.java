package com.ibm.datatools.dsweb.eclipse.core.jobmgr;

import com.ibm.datatools.dsweb.client.HttpClientSession;
import com.ibm.datatools.dsweb.eclipse.core.ui.ServerCredentialsDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;

/**
 * Base of the clients of the web console's job manager: one HTTP session with the console, the credentials
 * prompt, and reading the values of the console's JSON answers.
 */
public abstract class JobManagerClient {

	/** The wizard the client was started from (closed once the console is logged in to). */
	protected Wizard PARENTDIALOG;

	private HttpClientSession session;

	protected HttpClientSession getSession() {
		if (session == null)
			session = new HttpClientSession();
		return session;
	}

	/** Called with the URL, user and password given in the credentials prompt. */
	public abstract void handleCredentials(String siteURL, String user, String passwd, boolean extBrw);

	/** Asks for the console's URL, user and password. */
	protected void handleNoCredentials() {
		ServerCredentialsDialog dialog = new ServerCredentialsDialog(Display.getCurrent().getActiveShell());
		dialog.setOkHandler(new ServerCredentialsDialog.FinishHandler() {
			public void handleOK(String url, String username, String password, boolean extBrowser) {
				handleCredentials(url, username, password, extBrowser);
			}

			public void handleCancel() {
			}
		});
		dialog.open();
	}

	/** The value of a key of a JSON object text as written (a string keeps its quotes), or null. */
	protected String extractValueFromJSONStr(String json, String key) {
		if (json == null || key == null)
			return null;
		Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*(\"(?:[^\"\\\\]|\\\\.)*\"|[^,}\\]]*)").matcher(json); //$NON-NLS-1$ //$NON-NLS-2$
		return m.find() ? m.group(1).trim() : null;
	}

	/** The text without double quotes and white space. */
	protected String stripDQuotesAndWS(String value) {
		return value == null ? null : value.replace("\"", "").trim(); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
