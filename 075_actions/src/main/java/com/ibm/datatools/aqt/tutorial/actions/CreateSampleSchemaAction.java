/*
 * Cheat-sheet action that creates or drops a sample schema by running an SQL script from the
 * plug-in bundle over a connection profile's shared connection. run first resolves the profile
 * from the cheat-sheet data, opening CreateSampleSchemaWizard to collect it when creating and
 * nothing usable is stored. It then makes sure the profile's DatabaseCache is initialized, loads
 * and splits the script, and executes it through ExecSQLStatmentsJob inside a modal progress
 * dialog. Finally it reports the outcome in a message box. The cheat-sheet manager is the shared
 * state: the wizard writes its "connectionName" and "schemaName" keys and this action reads them.
 */
package com.ibm.datatools.aqt.tutorial.actions;

import com.ibm.datatools.aqt.tutorial.Activator;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.cheatsheets.ICheatSheetAction;
import org.eclipse.ui.cheatsheets.ICheatSheetManager;

public class CreateSampleSchemaAction
    extends Action
    implements ICheatSheetAction
{

    /**
     * These are cheat-sheet data keys, and CreateSampleSchemaWizard writes the same literals.
     * "create" is also the params[0] value that selects schema creation; any other value selects
     * the cleanup script and the drop message.
     */
    final String connectionName = "connectionName"; //$NON-NLS-1$
    final String schemaName = "schemaName"; //$NON-NLS-1$
    final String create = "create"; //$NON-NLS-1$

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.cheatsheets.ICheatSheetAction#run(java.lang.String[],
     * org.eclipse.ui.cheatsheets.ICheatSheetManager)
     */
    public void run( String[] params, ICheatSheetManager manager ) {
        // params[0] chooses between create and drop, so a call with no parameters fails the step
        // at once.
        if( params.length == 0 ) {
            notifyResult( false );
            return;
        }
        IConnectionProfile connectionProfile = this.getConnectionProfile( params[0], manager );
        if( connectionProfile == null ) {
            notifyResult( false );
            return;
        }
        // The monitor handed to init cannot be canceled from the UI, so the canceled check only
        // fires if init itself marks the monitor canceled.
        if( !DatabaseCache.getInstance( connectionProfile ).isInitialized( false ) ) {
            NullProgressMonitor monitor = new NullProgressMonitor();
            DatabaseCache.getInstance( connectionProfile ).init( monitor );
            if( monitor.isCanceled() ) {
                notifyResult( false );
                return;
            }
        }
        final Connection con =
            ConnectionProfileUtility.getConnectionInfo( connectionProfile ).getSharedConnection();
        final String[] statements;
        try {
            statements = this.getSQLStatements( params[0], manager );
        } catch( IOException e1 ) {
            ErrorHandler.logWithStatusManager( AqtErrorMessages.AQT00001E, e1 );
            // A script that cannot be read gets logged and reported as a failed step.
            notifyResult( false );
            return;
        }
        // Runs the statements on the dialog's worker thread. The job's run method is called
        // directly instead of being scheduled, so the IStatus it returns is not examined here.
        IRunnableWithProgress operation = new IRunnableWithProgress() {

            public void run( IProgressMonitor monitor ) throws InvocationTargetException,
                InterruptedException {
                ExecSQLStatmentsJob execSQLStatmentsJob =
                    new ExecSQLStatmentsJob( CreateSampleSchemaAction.this.connectionName, statements, con );
                execSQLStatmentsJob.run( monitor );
            }

        };
        ProgressMonitorDialog dialog =
            new ProgressMonitorDialog( PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell() );
        try {
            // fork=true runs the operation off the UI thread, and cancelable=false hides the
            // cancel button. An InvocationTargetException falls through to the result message,
            // while an interruption returns without showing any message.
            dialog.run( true, false, operation );
        } catch( InvocationTargetException e ) {
        } catch( InterruptedException e ) {
            return;
        }
        MessageBox messageBox =
            new MessageBox( PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell() );
        // The message fills in the schema and connection names read back from the cheat-sheet
        // data.
        if( params[0].equals( CreateSampleSchemaAction.this.create ) ) {
            messageBox.setText( TutorialMessages.SCHEMA_CREATED );
            messageBox.setMessage( NLS.bind( TutorialMessages.CREATED_SCHEMA,
                                             manager.getData( this.schemaName ),
                                             manager.getData( this.connectionName ) ) );
        } else {
            messageBox.setText( TutorialMessages.SCHEMA_DROPED );
            messageBox.setMessage( NLS.bind( TutorialMessages.DROPED_SCHEMA,
                                             manager.getData( this.schemaName ),
                                             manager.getData( this.connectionName ) ) );
        }
        messageBox.open();
    }

    /**
     * Looks up the stored connection name only when both keys are present. If that finds nothing
     * and the action is creating, it opens the wizard and, once the dialog returns, looks up again
     * with whatever name the wizard stored. For a drop with no stored data it returns null, which
     * fails the step.
     */
    private IConnectionProfile getConnectionProfile( String param, ICheatSheetManager manager ) {
        IConnectionProfile connectionProfile = null;
        if( manager.getKeySet().contains( this.connectionName )
            && manager.getKeySet().contains( this.schemaName ) ) {
            connectionProfile = DatabaseCache.findDatabaseInPlatform( manager.getData( this.connectionName ) );
        }
        if( connectionProfile == null && param.equals( this.create ) ) {
            CreateSampleSchemaWizard wizard = new CreateSampleSchemaWizard( manager );
            new WizardDialog( PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                              wizard ).open();
            connectionProfile =
                DatabaseCache.findDatabaseInPlatform( manager.getData( this.connectionName ) );
        }
        return connectionProfile;
    }

    /**
     * Reads the create or cleanup script and concatenates its lines with no separator. For
     * example, "CREATE TABLE SCHEMADUMMY.T" followed by "(A INT);" becomes "CREATE TABLE
     * SCHEMADUMMY.T(A INT);". The text is split on every ";", and split drops trailing empty
     * pieces, so "A;B;" gives "A" and "B". Each piece gets the schema name in place of SCHEMADUMMY
     * and a ";" appended back.
     */
    private String[] getSQLStatements( String param, ICheatSheetManager manager )
        throws IOException {
        String statements = ""; //$NON-NLS-1$
        InputStream in = null;
        if( param.equals( this.create ) ) {
            in =
                Activator.getDefault().getBundle()
                    .getEntry( "/cheatsheets/GOSALESDWA" ).openStream(); //$NON-NLS-1$
        } else {
            in =
                Activator.getDefault().getBundle()
                    .getEntry( "/cheatsheets/GOSALESDWA_CLEANUP" ).openStream(); //$NON-NLS-1$
        }
        BufferedReader reader = new BufferedReader( new InputStreamReader( in ) );
        // Lines are read while the reader reports ready. Closing the reader in finally also closes
        // the bundle stream beneath it, even when reading throws.
        try {
            while( reader.ready() ) {
                statements += reader.readLine();
            }
        } finally {
            reader.close();
        }
        String[] statementArray = statements.split( ";" ); //$NON-NLS-1$
        for( int i = 0; i < statementArray.length; i++ ) {
            statementArray[i] =
                statementArray[i].replace( "SCHEMADUMMY", manager.getData( this.schemaName ) ) + ";"; //$NON-NLS-1$
        }
        return statementArray;
    }
}
