/*
 * Routes remote command execution either to the inherited RXA implementation or to a separately
 * held DASRemoteExecutor, deciding once in initializeTarget. The choice is kept in isUseDas, and
 * every other overridden method reads it to forward its call, with unchanged arguments and
 * results, to one backend or the other. initializeTarget must run first; until then isUseDas is
 * false and all calls go to the superclass.
 */
package com.ibm.datatools.das.db2.luw;

import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.cmdexec.RemoteExecutor;
import com.ibm.datatools.cmdexec.RemoteExecutorAuthenticationException;
import com.ibm.datatools.cmdexec.RemoteExecutorConnectionException;
import com.ibm.datatools.cmdexec.RemoteExecutorInputException;
import com.ibm.datatools.rxa.db2.luw.RXARemoteExecutor;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class HybridRemoteExecutor extends RXARemoteExecutor {
    
    /**
     * Written only by initializeTarget; each delegating method below branches on it.
     */
    private boolean isUseDas = false;
    /**
     * Built eagerly with this object, but only initialized when initializeTarget falls back to
     * DAS.
     */
    private RemoteExecutor dasRemoteExecutor = new DASRemoteExecutor();

    public static String copyright()
    {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00ef\u00bf\u00bd Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
    
    @Override
    public void initializeTarget(String targetHost, String userName, byte[] password) throws RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
    	
        // try connecting through RXA; fall back to DAS if that fails or
        // the Windows target cannot be served by RXA
        boolean rxaOpened = false;
        try {
            super.initializeTarget(targetHost, userName, password); 
            
            rxaOpened = true;
            // RXA is dropped when both Windows checks hold, or when either holds and
            // findCobraInstallPath returns null. Example: native true, local false, path found
            // keeps RXA; the same with a null path switches to DAS.
            if ( (this.isTargetWindowsNative() && this.isTargetWindowsLocal())
            || ( (this.isTargetWindowsNative() || this.isTargetWindowsLocal()) && (this.findCobraInstallPath(0, new HashSet<String>(), this.isTargetWindowsNative()) == null) ) ) {         
                // Closes the session opened by super.initializeTarget before switching, and clears
                // rxaOpened so the catch block does not close it a second time if DAS
                // initialization throws.
                super.endSession();
                rxaOpened = false;
                dasRemoteExecutor.initializeTarget(targetHost, userName, password);
                isUseDas = true;
            }
            else {
                isUseDas = false;
            }
        }
        catch (Exception ex) {
            // rxaOpened is true only when the exception came after RXA initialization succeeded,
            // that is, from the Windows checks. If DAS initialization in the try threw, this block
            // runs it again, and a failure here reaches the caller.
            if (rxaOpened)
                super.endSession();
            dasRemoteExecutor.initializeTarget(targetHost, userName, password);
            isUseDas = true;
        }
    }

    @Override
    public void beginSession() throws RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
        // Opens a session on whichever backend initializeTarget selected.
        if (isUseDas)
            dasRemoteExecutor.beginSession();
        else
            super.beginSession();
    }

    @Override
    public void endSession() {
        if (isUseDas)
            dasRemoteExecutor.endSession();
        else
            super.endSession();
    }

    @Override
    public RemoteCommandOutput execute(RemoteCommand remoteCommand) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
        if (isUseDas)
            return dasRemoteExecutor.execute(remoteCommand);
        return super.execute(remoteCommand);
    }

    @Override
    public RemoteCommandOutput execute(RemoteCommand remoteCommand, int partition, int timeout) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
        if (isUseDas)
            return dasRemoteExecutor.execute(remoteCommand, partition, timeout);
        return super.execute(remoteCommand, partition, timeout);
    }

    @Override
    public List<RemoteCommandOutput> execute(List<RemoteCommand> remoteCommandList) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
        if (isUseDas)
            return dasRemoteExecutor.execute(remoteCommandList);
        return super.execute(remoteCommandList);
    }

    @Override
    public List<RemoteCommandOutput> execute(List<RemoteCommand> remoteCommandList, int partition, int timeout) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException {
        if (isUseDas)
            return dasRemoteExecutor.execute(remoteCommandList, partition, timeout);
        return super.execute(remoteCommandList, partition, timeout);
    }

    /**
     * The locale reaches only the active backend, so a value set before initializeTarget goes to
     * the superclass and is not seen by DAS after a fallback; the same holds for the other
     * setters.
     */
    @Override
    public void setClientLocale(Locale clientLocale) {
        if (isUseDas)
            dasRemoteExecutor.setClientLocale(clientLocale);
        else
            super.setClientLocale(clientLocale);
    }

    @Override
    public Locale getClientLocale() {
        if (isUseDas)
            return dasRemoteExecutor.getClientLocale();
        return super.getClientLocale();
    }

    @Override
    public void setDataServerInstanceName(String dataServerInstanceName) {
        if (isUseDas)
            dasRemoteExecutor.setDataServerInstanceName(dataServerInstanceName);
        else
            super.setDataServerInstanceName(dataServerInstanceName);
    }

    @Override
    public String getDataServerInstanceName() {
        if (isUseDas)
            return dasRemoteExecutor.getDataServerInstanceName();
        return super.getDataServerInstanceName();
    }

    @Override
    public void setContinueOnFailure(boolean continueOnFail) {
        if (isUseDas)
            dasRemoteExecutor.setContinueOnFailure(continueOnFail);
        else
            super.setContinueOnFailure(continueOnFail);
    }

    @Override
    public boolean getContinueOnFailure() {
        if (isUseDas)
            return dasRemoteExecutor.getContinueOnFailure();
        return super.getContinueOnFailure();
    }  

    /**
     * Reports the OS type as seen by the selected backend.
     */
    @Override
    public RemoteExecutor.OS_TYPE getRemoteOsType() {
        if (isUseDas)
            return dasRemoteExecutor.getRemoteOsType();
        return super.getRemoteOsType();
    }
}
