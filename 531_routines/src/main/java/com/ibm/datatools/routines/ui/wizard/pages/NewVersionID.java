/*
 * Wizard page that shows the schema and name of an existing DB2 procedure read-only, and lets the
 * user choose a project and type the new version identifier. The project list is limited to
 * projects whose connection is a DB390-family database at version 9 or later. Only the version
 * field is validated: its diagnosis events set a flag, and the page is complete exactly when no
 * flag is set. init fills the fields from a procedure. update, which also runs whenever the next
 * page is requested, pushes the selected project and the typed version into the wizard's new
 * procedure.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.ui.wizard.ISpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.NewVersionWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;
import com.ibm.db.models.db2.DB2Procedure;

import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page for the project, schema, name and version of a new
 * procedure version.
 */
public class NewVersionID extends WizardPage
						  implements DiagnosisListener, ModifyListener 
{
	protected ProjectComposite compProject;
	protected Label lblSchema;
	protected SmartText txtSchema;
	protected Label lblName;
	protected SmartText txtName;
	protected Label lblVersion;
	protected SmartText txtVersion;
	
	/**
	 * Next context index handed to a diagnosis listener registration; only the version field
	 * registers, with index 0.
	 */
	protected int context = 0; // index for diagnoser listener contexts
	/**
	 * Holds the invalid state per context index, as set by SmartUtil.setFlag; zero means every
	 * registered field is valid, which is all isPageComplete checks.
	 */
	protected int diagnoserFlags = 0;
	
	public NewVersionID()
	{
		this( "new-version-ID" );//$NON-NLS-1$
	}
	
	public NewVersionID( String name )
	{
		super( name );

		setTitle(RoutinesMessages.NewVersionWizard_idpage);

		// The description is the ID page text and the SQL identifier note, on two lines.
		StringBuffer desc = new StringBuffer( 256 );
		desc.append(RoutinesMessages.NewVersionWizard_iddesc).append('\n')
			.append(RoutinesMessages.NewVersionWizard_sqlids);
		setDescription( desc.toString() );
	}
	
	public void createControl( Composite parent )
	{
		Composite contents = createContentsComposite( parent );
		
		// The project composite is added before the ID fields, so it fills the top rows of the
		// two-column grid.
		compProject = createProjectComposite( contents );
				
		createIDSection( contents );
		
		setControl( contents );
	}
	
	public IWizardPage getNextPage()
	{
		// The next page is looked up first, then update() syncs the project and version into the
		// wizard, so each forward move carries the latest typed version.
		IWizardPage page = super.getNextPage();
		update();
		return page;
	}
	
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		
		if( visible )
		{
			txtName.forceFocus();
			txtName.selectAll();
		}
	}
	
	public boolean isCurrent()
	{
		return isCurrentPage();
	}
	
	protected Composite createContentsComposite( Composite parent )
	{
		Composite comp = new Composite( parent, SWT.NONE );
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		comp.setLayout( gl );
		GridData gd = new GridData( GridData.FILL_BOTH );
		comp.setLayoutData( gd );
		
		return comp;
	}

	protected ProjectComposite createProjectComposite( Composite parent )
	{
		// Uses the V9 filtering subclass, with single selection and no project class or
		// connection.
		ProjectComposite pcomp = new Z9ProjectComposite( this, parent, false/*multipleSelections*/, null/*projClass*/, null/*connection*/, true );
		pcomp.setProjectLabelText( RoutinesMessages.NewVersionWizard_project );
		pcomp.setProjectNewButtonText( RoutinesMessages.NewVersionWizard_newproject );
		
		GridData gd = new GridData();
		gd.horizontalSpan = 1;
		gd.horizontalAlignment = GridData.FILL;
		pcomp.getProjectLabel().setLayoutData( gd );
		
		gd = new GridData( GridData.FILL_HORIZONTAL );
		gd.horizontalSpan = 1;
		gd.grabExcessHorizontalSpace = true;		
		pcomp.getProjectComboButtonComposite().setLayoutData( gd );

		return pcomp;
	}
	
	protected void createIDSection( Composite contents )
	{
		// getWizard() must be a NewVersionWizard; its connection profile is attached to the
		// constraints of each of the three fields.
		IConnectionProfile profile = ( (NewVersionWizard)getWizard() ).getConnectionProfile();

		lblSchema = new Label( contents, SWT.NONE );
		lblSchema.setText( RoutinesMessages.NewVersionWizard_schema );
		GridData gd = new GridData();
		lblSchema.setLayoutData( gd );
		
		// Schema and name are read-only; only init fills them.
		txtSchema = SmartFactory.createSmartText( contents,
												  SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY,
												  SmartConstants.SQL_SCHEMA );
		SmartConstraints c = txtSchema.getConstraints();
		c.setDescription( SmartUtil.stripMnemonic(lblSchema.getText()) );
		c.setConnectionProfile( profile );
		c.setSubtype( "Schema" );
		gd = new GridData( GridData.FILL_HORIZONTAL );
		gd.horizontalSpan = 1;
		txtSchema.setLayoutData( gd );
		
		lblName = new Label( contents, SWT.NONE );
		lblName.setText( RoutinesMessages.NewVersionWizard_name );
		gd = new GridData();
		lblName.setLayoutData( gd );
		
		txtName = SmartFactory.createSmartText( contents,
												SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY,
												SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER );
		c = txtName.getConstraints();
		c.setDescription( SmartUtil.stripMnemonic(lblName.getText()) );
		c.setConnectionProfile( profile );
		c.setSubtype( "StoredProcedure" );
		gd = new GridData( GridData.FILL_HORIZONTAL );
		gd.horizontalSpan = 1;
		txtName.setLayoutData( gd );
		
		lblVersion = new Label( contents, SWT.NONE );
		lblVersion.setText( RoutinesMessages.NewVersionWizard_version );
		gd = new GridData();
		lblVersion.setLayoutData( gd );
		
		txtVersion = SmartFactory.createSmartText( contents,
												   SWT.SINGLE | SWT.BORDER,
												   SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER );
		c = txtVersion.getConstraints();
		c.setDescription( SmartUtil.stripMnemonic(lblVersion.getText()) );
		c.setConnectionProfile( profile );
		c.setSubtype( "Version" );
		// Only the version field registers as a diagnosis source; context is post-incremented, so
		// the field gets index 0 and context becomes 1.
		txtVersion.addDiagnosisListener( this, new Integer( context++ ) );		
		gd = new GridData( GridData.FILL_HORIZONTAL );
		gd.horizontalSpan = 1;
		txtVersion.setLayoutData( gd );
	}
	
	public void init( DB2Procedure sp, String versionID )
	{		
		// Does nothing when no procedure is given or before createControl has built the fields.
		if( sp != null && txtName != null )
		{
			IConnectionProfile profile = ( (NewVersionWizard) ( getWizard() ) ).getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition( profile );
			
			if( ( (NewVersionWizard) ( getWizard() ) ).getProject() != null )
			{
				String aProjName = ( (NewVersionWizard) ( getWizard() ) ).getProject().getName();
				compProject.setProjectName( aProjName );				
			}
								
			// For an implicit schema, or a procedure with no schema, the schema field keeps its
			// previous text.
			if( !sp.isImplicitSchema() )
			{
				Schema schema = sp.getSchema();				
				if( schema != null )
				{
					txtSchema.setText( SQLIdentifier.toSQLFormat(schema.getName(), dbDef) );
				}
			}
			
			// Name and version are shown in SQL format for the profile's database definition.
			txtName.setText( SQLIdentifier.toSQLFormat(sp.getName(), dbDef) );	
			txtVersion.setText( SQLIdentifier.toSQLFormat(versionID, dbDef) );
						
			ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
			getControl().redraw();
			// Completeness is taken from the diagnosis flags.
			setPageComplete( isPageComplete() );
		}
	}
	
	public void update()
	{
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		SpCreateWizardAssist assist = wizard.getAssist();
		IConnectionProfile profile = assist.getConnectionProfile();
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition( profile );		

		IProject project = compProject.getSelectedProject();

		if( project == null )
		{
			// no project selected; nothing to update
			return;
		}		
		
		// Compared by identity. The version text is read before a project change and shown again
		// afterwards, so an edited version is kept.
		// The displayed SQL form is converted back to catalog form using the profile's database
		// definition.
		String newversion = SQLIdentifier.toCatalogFormat( txtVersion.getText(), dbDef );
		if( wizard.getProject() != project )
		{
			wizard.setProject( project );
			// show the typed version text for the newly selected project
			txtVersion.setText( SQLIdentifier.toSQLFormat(newversion, dbDef) );
		}
		
		// The procedure being versioned lives in the wizard's assist; its stored version is the
		// old value passed to updateVersion.
		DB2Procedure sp = assist.getNewSP();
		compProject.getProjectName();
		String oldversion = sp.getVersion();
		
		// The version is pushed while this page is current, or from elsewhere only when it
		// changed. Example: stored V1 and typed V1 while another page is current skips the update;
		// typed V2 sets V2 and calls updateVersion with V1 and V2.
		if( isCurrentPage() || !newversion.equals( oldversion ) )
		{
			sp.setVersion( newversion );
			( (NewVersionWizard) wizard ).updateVersion( sp.getSource(), oldversion, newversion );
		}
	}
	
	/**
	 * Attaches the help context id to the page control, so the control must already exist.
	 */
	protected void setInfoPops()
	{
		PlatformUI
			.getWorkbench()
			.getHelpSystem()
			.setHelp( (Composite) getControl(), "com.ibm.datatools.routines.infopop.newvers_wiz" );
	}
	
	/**
	 * Left empty; the page reacts to diagnosis events rather than to text changes.
	 */
	public void modifyText( ModifyEvent e )
	{
	}
	
	public void diagnosisChanged( DiagnosisEvent event )
	{
		boolean valid = event.isValueValid();
		Object context = event.getContext( this );
		// The context is the Integer given at registration, so it is one of the indexes handed out
		// from the context counter.
		int index = ( (Integer) context ).intValue();
		diagnoserFlags = SmartUtil.setFlag( diagnoserFlags, index, !valid );
		
		// When every field is valid the error is cleared and the page completes; otherwise the
		// event's diagnosis is shown, or, when the event has none, validatePage looks up the
		// version field's own diagnosis.
		if( diagnoserFlags == 0 )
		{
			setPageComplete( true );
			setErrorMessage( null );
		}
		else
		{
			setPageComplete( false );

			Diagnosis diag = event.getDiagnosis();
			if( diag != null )
			{
				showDiagnosis( diag );
			}
			else
			{
				validatePage();
			}
		}
	}
	
	protected void showDiagnosis( Diagnosis diag )
	{
		if( diag != null )
		{
			setErrorMessage( diag.getDescriptionWithFirstDiagnosis() );
		}
	}
	
	public boolean validatePage()
	{
		// A complete page needs no message.
		if( isPageComplete() )
			return true;
		
		// Guarded because validatePage can run before the version field exists.
		if( txtVersion != null && !txtVersion.isValueValid() )
		{
			showDiagnosis( txtVersion.getDiagnosis() );
		}
		return false;
	}
	
	public boolean isPageComplete()
	{
		// Only the diagnosis flags decide completeness; the project choice is not checked here.
		if( diagnoserFlags == 0 )
			return true;
		else
			return false;
	}
	
	/**
	 * Project composite that only offers projects connected to DB2 for z/OS V9 or later.
	 */
	protected class Z9ProjectComposite extends ProjectComposite
	{
		public Z9ProjectComposite( WizardPage page, Composite parent, boolean properties, Class objclass, ConnectionInfo conInfo, boolean layout )
		{
			super( page, parent, properties, objclass, conInfo, layout );
		}

		/**
		 * Keeps, in list order, only projects whose connection profile reports a DB390-family
		 * database at version 9 or later; an empty list is returned as is.
		 */
		protected Vector getDataProjects()
		{
			Vector projs = super.getDataProjects();
			int size = projs.size();
			if( size == 0 )
				return projs;

			Vector z9Projs = new Vector( size );
			for( int v = 0; v < size; v++ )
			{
				IProject project = (IProject)projs.get( v );
				IConnectionProfile profile = ProjectHelper.getConnectionProfile( project );
				DB2Version version = DB2Version.getSharedInstance( profile );
				if( version.isDB390() && version.isAtLeast( 9 ) )
					z9Projs.add( project );
			}
			return z9Projs;
		} 

		protected boolean includeDatabaseProductVersion( String dp, String dpv )
		{
			// Accepts a database product when its name contains zSeries; the version string is not
			// looked at.
			if( dp.indexOf( "zSeries" ) > -1 )
				return true;
			else
				return false;
		}
	}	
}
