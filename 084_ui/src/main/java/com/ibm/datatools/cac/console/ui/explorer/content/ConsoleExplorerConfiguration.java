/*
 * Runs one connection attempt to a server and the explorer updates that follow it. connect keeps
 * the operator info and node in fields, opens a progress dialog and hands itself to a connect
 * request as the listener; done, the ICommandListener callback, then reports the error or
 * continues in processConnection, which saves the info, finds or builds the node, refreshes it and
 * fires a status. Because the callback reads fields set by connect, connect must come first, and
 * an instance serves one attempt at a time.
 */
package com.ibm.datatools.cac.console.ui.explorer.content;

import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.console.ui.dialogs.ReconnectDialog;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.util.RefreshManager;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_Connect;

import java.io.IOException;
import java.util.HashMap;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * The Console Explorer configuration. It will connect to servers; it will restore information about servers; and,
 * it will allow servers to be deleted.
 */
public class ConsoleExplorerConfiguration implements ICommandListener {
    private static final CACOperPlugin corePlugin = CACOperPlugin.getDefault();
    private IProgressIndicator progressIndicator;
    private OperatorInfo operatorInfo;
    private IOperatorNode server;
    private ConfigurableProgressDialog progressDialog;
    private ICommandListener clientListener;
    static final String eightBLANKS = "        "; //$NON-NLS-1$
    static final String thirtyTwoNULLS = "\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0"; //$NON-NLS-1$

    /**
     * Returns false without changing the info unless open returns 0. The user name is cut or
     * blank-padded to exactly 8 characters, so "bob" becomes "bob" plus five blanks and
     * "administrator" becomes "administ".
     */
    private static boolean getLoginInformation(OperatorInfo info) {
        ReconnectDialog loginDialog = new ReconnectDialog(info);
        if (loginDialog.open() == 0) {
            String us = loginDialog.getUser();
            String pa = loginDialog.getPassword();

            if (us == null) {
                us = ""; //$NON-NLS-1$
            }

            if (pa == null) {
                pa = ""; //$NON-NLS-1$
            }

            String paddedUID = us + eightBLANKS;
            paddedUID = paddedUID.substring(0, 8);

            String paddedPwd = "";
            // Passwords of up to 8 characters are blank-padded to 8; longer ones are NUL-padded
            // and cut to 32, so a 10-character password gains 22 NULs and a 40-character one loses
            // its last 8.
            if (pa.length() <= 8) {
                paddedPwd = pa + eightBLANKS;
                paddedPwd = paddedPwd.substring(0, 8);
            } else {
                paddedPwd = pa + thirtyTwoNULLS;
                paddedPwd = paddedPwd.substring(0, 32);
            }
            info.setUser(paddedUID);
            info.setPassword(paddedPwd);
            info.setToken();
            if (info.getServer() != null) {
                info.getServer().setUserID(paddedUID);
                info.getServer().setUserPassword(paddedPwd);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false at once for a null info, otherwise the connect request's result. It must run
     * on the SWT UI thread, because Display.getCurrent() is null on any other thread.
     */
    public boolean connect(OperatorInfo operatorInfo, IOperatorNode server) {
        if (operatorInfo == null) {
            return false;
        }

        this.operatorInfo = operatorInfo;

        if ("".equals(operatorInfo.getToken())) {
            operatorInfo.setToken();
        }

        this.server = server;

        String text = ""; //$NON-NLS-1$
        // A new connection has no node yet.
        if (server == null || !server.isConnected()) {
            text = NLS.bind(Messages.CONNECT_PROGRESS_TITLE, new Object[] { operatorInfo.getName() });
        } else {
            text = NLS.bind(Messages.RELOAD_PROGRESS_TITLE, new Object[] { operatorInfo.getName() });
        }

        progressDialog = new ConfigurableProgressDialog(Display.getCurrent().getActiveShell(), text, text);
        progressDialog.setDetailButtonAllowed(true);

        progressIndicator = new ProgressDialogIndicator(progressDialog);
        progressDialog.setMaximum(100);
        progressIndicator.taskStart();

        progressDialog.setCancelButtonAllowed(false);
        progressDialog.setCloseButtonEnabled(false);

        // Passing this as the listener makes done the callback, which uses operatorInfo,
        // progressIndicator and progressDialog as set above.
        PAARequest_Connect request = new PAARequest_Connect(this, operatorInfo, progressIndicator);

        return request.connect();
    }

    public void save(OperatorInfo operatorInfo) throws IOException {
        operatorInfo.saveConnectionInfo();
    }

    public void deleteServer(IOperatorNode operNode) {
        OperatorInfo info = operNode.getOperatorInfo();
        if (info != null) {
            corePlugin.getOperatorManager().removeOperatorInfo(info);
        }
    }

    public boolean restoreOperatorInfo(IOperatorNode server, OperatorInfo operatorInfo) {
        // With a saved password it connects at once; otherwise it prompts, and a cancelled prompt
        // returns false without connecting.
        if ((!operatorInfo.isSavePassword()) && (!getLoginInformation(operatorInfo))) {
            return false;
        }

        return connect(operatorInfo, server);
    }

    public OperatorInfo[] getRestoredConnections() {
        return corePlugin.getOperatorManager().getAllNamedOperatorInfo();
    }

    public void done(boolean status, HashMap properties) {

        String reply = (String) properties.get("error_messages");

        // A failure is reported here only when the status is false and error_messages holds
        // non-empty text. Every other outcome records the connection and goes on to
        // processConnection, which checks the connected state itself.
        if (!status && (reply != null && !reply.isEmpty())) {

            progressIndicator.reportError(reply);
            ModelRoot.INSTANCE.fireStatusChanged(operatorInfo, "server_disconnected");

        } else {
            CACOperPlugin.getDefault().getOperatorManager().operatorInfoConnected(operatorInfo);
            operatorInfo.setVersion(operatorInfo.getCommand().getVersion());

            processConnection();
        }
    }

    /**
     * A failed save is reported through the progress indicator, which sets hasErrors, so even a
     * connected server then ends in the disconnected branch below.
     */
    private void processConnection() {

        if (operatorInfo.isConnected()) {
            try {
                operatorInfo.saveConnectionInfo();
            } catch (IOException e) {
                progressIndicator.reportError(Messages.CONNECT_PROGRESS_SAVE_FAILED);
            }
        }

        if (server == null) {
            server = new ConsoleExplorerInitializer().getServerNode(operatorInfo);
        }

        if (server != null) {
            RefreshManager.getInstance().refresh(server.getOperServer());
        }

        if (operatorInfo.isConnected() && !progressIndicator.hasErrors()) {

            progressIndicator.updateProgress(Messages.CONNECT_PROGRESS_CONNECTED, 40);
            progressDialog.closeOnSuccess(true);
            ModelRoot.INSTANCE.fireStatusChanged(operatorInfo, "server_connected");
        } else {
            // Without an earlier error, Connection_Failed is reported first, so the dialog shows a
            // reason; both paths fire server_disconnected.
            if (!progressIndicator.hasErrors()) {
                progressIndicator.reportError(Messages.Connection_Failed);
                ModelRoot.INSTANCE.fireStatusChanged(operatorInfo, "server_disconnected");
            } else {
                ModelRoot.INSTANCE.fireStatusChanged(operatorInfo, "server_disconnected");
            }
        }
    }
}
