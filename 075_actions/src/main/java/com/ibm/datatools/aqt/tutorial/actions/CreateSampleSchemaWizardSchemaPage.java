/*
 * Wizard page with a single text field for the sample schema name. Each edit re-validates the
 * name, which must be non-empty and made only of word characters. A name that already exists in
 * the DatabaseCache of the connection chosen on the previous page gets a warning but is still
 * accepted. A page-changed listener on the wizard dialog initializes that cache when the page is
 * shown, so the page expects to follow a NewAcceleratorMartWizardSecondPage.
 */
package com.ibm.datatools.aqt.tutorial.actions;

import com.ibm.datatools.aqt.martmodel.diagram.wizards.NewAcceleratorMartWizardSecondPage;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CreateSampleSchemaWizardSchemaPage
    extends WizardPage
{

    private Text schemaNameText;

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets
     * .Composite)
     */
    public void createControl( Composite parent ) {
        Composite composite = new Composite( parent, 8388608 );
        composite.setLayout( new FormLayout() );
        FormData data = new FormData();
        // The composite fills its parent with a 4-pixel margin on every side: 0% plus 4 at top and
        // left, 100% minus 4 at right and bottom.
        data.top = new FormAttachment( 0, 4 );
        data.left = new FormAttachment( 0, 4 );
        data.right = new FormAttachment( 100, -4 );
        data.bottom = new FormAttachment( 100, -4 );
        composite.setLayoutData( data );

        initializeDialogUnits( composite );

        Label schemaNameLabel = new Label( composite, SWT.NONE );
        schemaNameLabel.setText( TutorialMessages.SCHEMA_NAME );
        data = new FormData();
        data.top = new FormAttachment( 0, 4 );
        data.left = new FormAttachment( 0, 4 );
        schemaNameLabel.setLayoutData( data );

        this.schemaNameText = new Text( composite, SWT.BORDER );
        data = new FormData();
        data.top = new FormAttachment( 0, 4 );
        // The field starts 4 pixels to the right of the label and stretches to 4 pixels short of
        // the composite's right edge.
        data.left = new FormAttachment( schemaNameLabel, 4 );
        data.right = new FormAttachment( 100, -4 );
        this.schemaNameText.setLayoutData( data );
        // Validation runs on every change to the text, including clearing the field.
        this.schemaNameText.addModifyListener( new ModifyListener() {
            public void modifyText( ModifyEvent e ) {
                CreateSampleSchemaWizardSchemaPage.this.pageIsComplete();
            }
        } );
        // The listener is registered only inside a WizardDialog. In any other container the cache
        // is still initialized on demand by pageIsComplete.
        IWizard wizard = getWizard(); // Get the wizard controlling this page
        if( wizard != null ) {
            IWizardContainer container = wizard.getContainer();
            if( container instanceof WizardDialog ) {
                // initialize the schema cache when this page is shown
                ( ( WizardDialog )container ).addPageChangedListener( this.pageChangeListener );
            }
        }

        setControl( composite );
    }

    /**
     * Returns the name with surrounding whitespace removed, which is the same value that was
     * validated.
     */
    public String getSchemaName() {
        return this.schemaNameText.getText().trim();
    }

    protected CreateSampleSchemaWizardSchemaPage( String pageName ) {
        super( pageName );
        // The page starts incomplete so Finish stays disabled until a valid name has been typed.
        setPageComplete( false );
        this.setTitle( TutorialMessages.SPECIFY_SCHEMA );
        this.setMessage( TutorialMessages.SPECIFY_SCHEMA_NAME );
    }

    /**
     * Initializes the cache for the connection selected on the previous page whenever this page
     * becomes the selected page, so the existence check has schema data to look in.
     */
    private IPageChangedListener pageChangeListener = new IPageChangedListener() {

        public void pageChanged( PageChangedEvent event ) {
            if( event.getSelectedPage() instanceof CreateSampleSchemaWizardSchemaPage ) {
                NewAcceleratorMartWizardSecondPage page =
                    ( NewAcceleratorMartWizardSecondPage )getPreviousPage();
                IConnectionProfile connectionProfile = page.getSelectedConnection();
                DatabaseCache dbCache = DatabaseCache.getInstance( connectionProfile );
                if( !dbCache.isInitialized( false ) ) {
                    dbCache.init( new NullProgressMonitor() );
                }
            }

        }
    };

    /**
     * Marks the page complete first, then clears that flag when any check fails, so only a valid
     * name leaves the page complete.
     */
    protected void pageIsComplete() {
        setPageComplete( true );
        String schemaName = this.schemaNameText.getText().trim();
        DatabaseCache dbCache =
            DatabaseCache.getInstance( ( ( NewAcceleratorMartWizardSecondPage )getPreviousPage() ).getSelectedConnection() );
        if( dbCache.isInitialized( false ) == false ) {
            dbCache.init( new NullProgressMonitor() );
        }
        // find() locates the first run of word characters, and the name is valid only if that run
        // spans the whole string. For example, "SALES_1" passes, but "MY-SCHEMA" fails because its
        // first run ends at index 2, not 9.
        Pattern pattern = Pattern.compile( "[\\w]+" ); //$NON-NLS-1$
        Matcher matcher = pattern.matcher( schemaName );
        boolean found = matcher.find();
        // The empty case is tested before the pattern result so it gets its own message.
        if( schemaName.length() == 0 ) {
            setErrorMessage( TutorialMessages.SPECIFY_SCHEMA_NAME );
            setPageComplete( false );
        } else if( ( !found || matcher.start() != 0 || matcher.end() != schemaName.length() ) ) {
            setErrorMessage( TutorialMessages.INVALID_SCHEMA_NAME );
            setPageComplete( false );
        } else {
            setErrorMessage( null );
        }
        // The existence check runs even for invalid names. An existing schema only sets a warning
        // message and does not change whether the page is complete.
        if( dbCache.getSchemaWithName( schemaName ) != null ) {
            setMessage( TutorialMessages.SCHEMA_ALREADY_EXISTS, IMessageProvider.WARNING );
        } else {
            setMessage( TutorialMessages.FINISH_TO_CREATE_SCHEMA );
        }
    }
}
