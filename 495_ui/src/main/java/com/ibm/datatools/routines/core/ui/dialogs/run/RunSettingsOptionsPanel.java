/*
 * Builds the run-settings options panel for a DB2 routine: an auto-commit checkbox and, for
 * procedures on z/OS, a collection id field with a browse dialog. The constructor resolves the
 * connection profile and database definition to decide whether the target is z/OS. It then reads
 * the initial commit flag and collection id from the routine's run settings and builds the
 * widgets. Listeners keep commitRun and colId in step with the widgets. Callers read them through
 * the getters, store the commit flag with syncIniProperties, copy the collection id into
 * RunOptions with setRunOptions, and restore the starting values with reset.
 */
package com.ibm.datatools.routines.core.ui.dialogs.run;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.commonwidgets.DialogDCBrowserCollectionId;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;
import com.ibm.db.models.db2.routine.extensions.DB2zSeriesRoutineRun;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The panel registers itself as a selection listener only on the browse button, so widgetSelected
 * handles just that button.
 */
public class RunSettingsOptionsPanel extends Composite implements SelectionListener
{

    private Label tabDesc;

    private Button bCommitRun;

    /**
     * Commit flag as read from the run settings at construction; reset restores it.
     */
    private boolean orgCommit;

    /**
     * Current checkbox state, updated by the checkbox listener and read by getCommitRun and
     * syncIniProperties.
     */
    private boolean commitRun;

    private GridLayout gl;

    private GridData gdDesc;

    // for z/OS
    ConnectionInfo conInfo;

    /**
     * Profile from the resolved connection info, or the project's profile when no connection info
     * was found; widgetSelected falls back to it.
     */
    IConnectionProfile conProfile;

    DatabaseDefinition dbDefn;

    /**
     * Together with isDB2Procedure, this decides whether the collection id widgets exist at all.
     */
    boolean isDBZOS;

    Label lblCollid;

    GridData gdLCollID;

    GridData gdtxtCollID;

    GridData gdbtnBrowse;

    /**
     * Created only for z/OS procedures and null otherwise, which is why setRunOptions and reset
     * check the same two flags before using it.
     */
    Text txtCollID;

    Button btnBrowse;

    /**
     * colId is the live value, orgColId the value at construction, and pkgId the package name
     * shown in the browse dialog.
     */
    String colId, orgColId, pkgId;

    Composite comp;

    protected DB2ExtendedOptions bldOptions;

    protected ZSeriesRoutineExtOptions bldOptions390;

    /**
     * Assigned only for z/OS procedures, so getPkgId returns an empty string for every other
     * routine.
     */
    DB2Procedure myProc;

    protected RunOptions myRunOptions;

    protected DB2RoutineRun aRun;

    private boolean isDB2Procedure;

    public RunSettingsOptionsPanel( Composite parent, int style, DB2Routine aRoutine )
    {
        super( parent, style );

        this.aRun = RunUtility.getDB2RoutineRun( aRoutine );

        // 1) Get to the Source and determine the connectionInfo in order to determine
        // if zOS or not
        conInfo = DatabaseResolver.determineConnectionInfo( aRoutine );

        // A connection resolved from the routine itself takes precedence over the profile of the
        // routine's project.
        if ( conInfo != null )
            conProfile = conInfo.getConnectionProfile();
        else
        {
            conProfile = ProjectHelper.getConnectionProfile( ProjectHelper.getProject( aRoutine ) );
        }
        dbDefn = ConnectionProfileUtility.getDatabaseDefinition( conProfile );
        isDBZOS = DB2Version.isDB2OS390( dbDefn );

        orgCommit = aRun.isAutoCommit();
        commitRun = orgCommit;

        gl = new GridLayout();
        gl.numColumns = 2;
        // Two columns: the description and the checkbox span both, while the collection id label
        // and its composite take one column each.
        setLayout( gl );

        /*
         * This will set additional UI for z/OS if the routine object under Process is a DB2Procedure.
         */
        if ( aRoutine instanceof DB2Procedure )
        {
            isDB2Procedure = true;

            if ( isDBZOS )
            {
                myProc = (DB2Procedure) aRoutine;

                // Retrieve the BldOption
                List ebo = aRoutine.getExtendedOptions();
                if ( ebo != null && ebo.size() > 0 )
                {
                    // Only the first extended option is kept; bldOptions stays null when the list
                    // is null or empty.
                    bldOptions = (DB2ExtendedOptions) ebo.iterator().next();
                }

                // Get CollID from the run settings
                colId = ( (DB2zSeriesRoutineRun) RunUtility.getDB2RoutineRun( aRoutine ) ).getCollectionId();

                orgColId = colId;

                // Must run after myProc is assigned, because getPkgId reads it.
                pkgId = getPkgId();

                buildObjects( RoutinesCoreUIMessages.RS_OEXPLAINZOS,
                        RoutinesCoreUIMessages.RS_OCOMMITRUN,
                        "SP_COMMIT_CHECK" );
            }
            else
                buildObjects( RoutinesCoreUIMessages.RS_OEXPLAIN, RoutinesCoreUIMessages.RS_OCOMMITRUN,
                        "SP_COMMIT_CHECK" );
        }
        else
        {
            isDB2Procedure = false;
            buildObjects( RoutinesCoreUIMessages.RS_OEXPLAIN, RoutinesCoreUIMessages.RS_OCOMMITRUN,
                    "UDF_COMMIT_CHECK" );
        }
    }

    private void buildObjects( String EXPLAIN, String COMMITRUN, String COMMITRUN_UAKEY )
    {
        gdDesc = new GridData();
        gdDesc.horizontalAlignment = GridData.FILL;
        gdDesc.verticalAlignment = GridData.BEGINNING;
        gdDesc.horizontalSpan = 2;
        gdDesc.grabExcessHorizontalSpace = true;

        tabDesc = new Label( this, SWT.WRAP );
        tabDesc.setText( EXPLAIN );

        tabDesc.setLayoutData( gdDesc );

        GridData gd2 = new GridData();
        gd2.horizontalAlignment = GridData.BEGINNING;
        gd2.horizontalAlignment = GridData.FILL;
        gd2.grabExcessHorizontalSpace = true;
        gd2.horizontalSpan = 2;
        bCommitRun = new Button( this, SWT.CHECK );
        bCommitRun.setLayoutData( gd2 );
        bCommitRun.setText( COMMITRUN );
        // commitRun still equals orgCommit here, so the checkbox starts at the stored setting.
        bCommitRun.setSelection( commitRun );

        bCommitRun.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected( SelectionEvent e )
            {
                commitRun = bCommitRun.getSelection();
            }
        } );

        if ( isDBZOS && isDB2Procedure )
        {
            createCollidSection( this );
        }
    }

    // Builds the label, text field and browse button for the collection id
    protected void createCollidSection( Composite parent )
    {
        // Each widget is created only when it is missing or disposed, so a repeated call does not
        // duplicate the label, text or button; the inner composite, however, is new on every call.
        if ( lblCollid == null || lblCollid.isDisposed() )
        {
            gdLCollID = new GridData();
            lblCollid = new Label( parent, SWT.LEFT );
            lblCollid.setText( RoutinesCoreUIMessages.RS_OEXPLAINZOS_COLLID );
            lblCollid.setLayoutData( gdLCollID );
        }

        GridData gdComp2 = new GridData();
        gdComp2.horizontalSpan = 1;
        gdComp2.horizontalAlignment = GridData.FILL;

        Composite compCollID = new Composite( parent, SWT.NONE );
        compCollID.setLayoutData( gdComp2 );

        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 2;

        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        compCollID.setLayout( glComp2 );

        if ( txtCollID == null || txtCollID.isDisposed() )
        {
            gdtxtCollID = new GridData( GridData.FILL_HORIZONTAL );
            txtCollID = new Text( compCollID, SWT.BORDER | SWT.READ_ONLY );
            txtCollID.setLayoutData( gdtxtCollID );
            // setEditable(true) overrides the READ_ONLY style, so typed text reaches colId through
            // the modify listener below.
            txtCollID.setEditable( true );

            // A null or empty id leaves the field blank.
            if ( colId != null && colId.length() > 0 )
            {
                txtCollID.setText( colId );
            }

            txtCollID.addModifyListener( new ModifyListener() {
                public void modifyText( ModifyEvent e )
                {
                    colId = txtCollID.getText();

                }
            } );
        }

        if ( btnBrowse == null || btnBrowse.isDisposed() )
        {
            gdbtnBrowse = new GridData( GridData.HORIZONTAL_ALIGN_END );
            btnBrowse = new Button( compCollID, SWT.PUSH );
            btnBrowse.setText( RoutinesCoreUIMessages.RS_OEXPLAINZOS_COLLID_BROWSE );
            btnBrowse.setToolTipText( RoutinesCoreUIMessages.TT_SP_OPTIONSPAGE_BTNCOLLID );
            btnBrowse.setLayoutData( gdbtnBrowse );
            btnBrowse.addSelectionListener( this );
        }
    }

    public void widgetSelected( SelectionEvent e )
    {
        Object source = e.getSource();
        if ( source.equals( btnBrowse ) )
        {
            IConnectionProfile profile = conInfo != null ? conInfo.getConnectionProfile() : conProfile;
            // When the connection cannot be reestablished, the click does nothing.
            if ( ConnectionProfileUIUtility.reestablishConnection( profile, true, false ) )
            {
                // The refreshed connection info is kept in the field for later browse clicks.
                conInfo = ConnectionProfileUtility.getConnectionInfo( profile );
                DialogDCBrowserCollectionId dCollID = new DialogDCBrowserCollectionId( getShell(),
                        conInfo );
                Vector v = new Vector();
                String value = " ";

                // myProc is set here, since the button exists only for z/OS procedures. For
                // version "V2" in schema "S", the dialog receives "S"; for an unversioned
                // procedure, it receives the field's current text.
                if ( isDBZOS && myProc.getVersion() != null && myProc.getVersion().length() > 0 )
                {
                    // versioned routine: the schema name is used as collection id
                    value = myProc.getSchema().getName();
                    v.addElement( value );
                }
                else
                {
                    v.addElement( txtCollID.getText() );
                }

                // The package id is looked up by the dialog only when construction produced none,
                // for example when the source had no package name.
                if ( pkgId == null || pkgId.length() == 0 )
                {
                    pkgId = dCollID.getPackageId( myProc.getName() );
                }

                dCollID.displayPackageCollid( v, pkgId );

                dCollID.open();
                // A cancelled dialog or a null result leaves the field unchanged; setText also
                // triggers the modify listener, which sets colId again.
                if ( !dCollID.isCancelled() && dCollID.getResult() != null )
                {
                    colId = dCollID.getResult();
                    txtCollID.setText( colId );
                }
            }
        }
    }

    public void widgetDefaultSelected( SelectionEvent e )
    {

    }

    /**
     * Persists only the commit flag; the collection id is not written to the preference store.
     */
    public void syncIniProperties()
    {
        RoutinePreferences.getPreferenceStore().setValue( "PROCESS_COMMIT_RUN",
                commitRun );
    }

    /**
     * The options reference is stored for every routine, but the collection id is copied only when
     * the text field exists.
     */
    public void setRunOptions( RunOptions anOption )
    {
        myRunOptions = anOption;

        if ( isDBZOS && isDB2Procedure )
        {
            myRunOptions.setCollid( txtCollID.getText() );
        }

    }

    /**
     * Returns "" when myProc is null. For a versioned z/OS procedure it returns the routine name,
     * so procedure "P" with version "V2" gives "P"; otherwise it returns the package name from the
     * routine's source.
     */
    public String getPkgId()
    {
        String db2package = "";

        DB2Routine myRtn = myProc;
        if ( myRtn != null )
        {
            if ( isDBZOS && myProc.getVersion() != null && myProc.getVersion().length() > 0 )
            {
                // versioned routine: the routine name is used as package name
                db2package = myProc.getName();
            }
            else
            {
                // The cast assumes the routine's source is a DB2Source.
                DB2Source source = (DB2Source) myRtn.getSource();
                db2package = source.getDb2PackageName();
            }
        }

        return db2package;
    }

    public boolean getCommitRun()
    {
        return commitRun;
    }

    public String getColId()
    {
        return colId;
    }

    /**
     * Restores both the checkbox and commitRun so the widget and the field agree.
     */
    public void reset()
    {
        bCommitRun.setSelection( orgCommit );
        commitRun = orgCommit;

        // txtCollID exists only for z/OS procedures, so this check keeps other panels from
        // touching the field; a null original id leaves the field blank.
        if ( isDBZOS && isDB2Procedure )
            txtCollID.setText( orgColId != null ? orgColId : "" );
        // Runs on every platform; for routines without the collection id section, both values are
        // null.
        colId = orgColId;
    }

}
