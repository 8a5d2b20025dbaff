/*
 * Provides the custom part of a data source wizard page that lets the user pick two lists of model
 * URIs: instance models and metamodels. The page only forwards to a delegate, which owns two SWT
 * tables, fills them from add dialogs, and removes selected rows on the Delete key or button. The
 * delegate stores each table as one space-separated string of encoded URIs under the
 * instancemodels and metamodels properties, and reads them back the same way. Legacy properties
 * are converted before reading and removed after collecting. createPageCustomControl must run
 * before properties are set or collected, because it is what creates the tables.
 */
package com.ibm.datatools.publish.ui.wizards;

import com.ibm.ccl.oda.emf.internal.utils.EMFLegacyPropertyConverter;
import com.ibm.ccl.oda.emf.ui.internal.l10n.Messages;
import com.ibm.ccl.oda.emf.ui.internal.utils.EMFMetaModelChooseDialog;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.datatools.connectivity.oda.design.ui.wizards.DataSourceWizardPage;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.ui.action.LoadResourceAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("nls")
public class IDADataSourceWizardPage
    extends DataSourceWizardPage
{
    /**
     * Created once in the constructor through the overridable createDelegate, so a subclass can
     * supply its own delegate before any page method forwards to it.
     */
    private EMFDataSourceDelegate delegate;

    public IDADataSourceWizardPage( String pageName )
    {
        super( pageName );
        setDescription( Messages.dataSource_pageDesc );
        this.delegate = createDelegate( );
    }

    protected EMFDataSourceDelegate createDelegate( )
    {
        return new EMFDataSourceDelegate( );
    }

    protected EMFDataSourceDelegate getDelegate( )
    {
        return delegate;
    }

    /**
     * This implementation initializes the custom part of the data source page with the 
     * specified properties.
     */
    public void setInitialProperties( Properties dataSourceProps )
    {
        delegate.setInitialProperties( dataSourceProps );
    }

    /**
     * This implementation collects the custom property settings that have been 
     * retrieved from calls to {@link EMFDataSourceDelegate}.
     */
    public Properties collectCustomProperties( )
    {
        return delegate.collectCustomProperties( );
    }

    /**
     * This implementation creates the custom part of the data source page. 
     * It retrieves the custom page control from calls to {@link EMFDataSourceDelegate}.
     */
    public void createPageCustomControl( Composite parent )
    {
        delegate.createPageCustomControl( parent );

    }
    public static class EMFDataSourceDelegate
    {
        protected Table instanceTable;
        protected Table metaTable;

        /**
         * The converter gets the same Properties object that doSetInitialProperties reads next, so
         * any conversion it does has to happen in place on that object. This method is final, so
         * subclasses can only change the read step, not the conversion order.
         */
        public final void setInitialProperties( Properties properties )
        {
            getLegacyPropertyConverter( ).convertDataSourceProperties( properties );
            doSetInitialProperties( properties );
        }

        protected void doSetInitialProperties( Properties properties )
        {
            String instanceModels = properties.getProperty( 
                    "instancemodels" );
            // A missing key yields null, which deserializeTableItems treats like an empty string
            // and skips.
            deserializeTableItems( instanceTable, instanceModels );

            String metaModels = properties.getProperty( 
                    "metamodels" );
            deserializeTableItems( metaTable, metaModels );
        }

        public final Properties collectCustomProperties( )
        {
            // The legacy cleanup runs on the freshly built set, after the subclass hook, so
            // anything a subclass adds is cleaned up too.
            Properties properties = doCollectCustomProperties( );
            getLegacyPropertyConverter( ).removeLegacyDataSourceProperties( properties );
            return properties;
        }

        protected Properties doCollectCustomProperties( )
        {
            Properties properties = new Properties();
            
            String instanceModels = serializeTableItems( instanceTable );
            // Both keys are always written, as an empty string when a table has no rows.
            properties.setProperty( "instancemodels", instanceModels );

            String metaModels = serializeTableItems( metaTable );
            properties.setProperty( "metamodels", metaModels );

            return properties;
        }

        public void createPageCustomControl( Composite parent )
        {
            Composite control = new Composite( parent, SWT.NONE );
            GridLayout pageLayout = new GridLayout( 1, true );
            control.setLayout( pageLayout );
            // Registers the help context on the parent passed in, not on the new composite.
            control.setFocus( );

            Group group = createInstanceModelsControl( control );
            GridData gridData = new GridData( GridData.FILL_BOTH );
            group.setLayoutData( gridData );

            group = createMetaModelsControl( control );
            gridData = new GridData( GridData.FILL_BOTH );
            group.setLayoutData( gridData );
            PlatformUI.getWorkbench( ).getHelpSystem( ).setHelp( parent,
                    getCSHelpId( ) );
        }

        protected Group createInstanceModelsControl( Composite parent )
        {
            Group group = new Group( parent, SWT.NONE );
            group.setText( Messages.dataSource_instanceModels );
            GridLayout layout = new GridLayout( 2, false );
            group.setLayout( layout );

            // SWT.MULTI allows several rows to be selected, so one Delete key press or button
            // click removes all of them.
            instanceTable = new Table( group, SWT.MULTI | SWT.BORDER );
            GridData gridData = new GridData( GridData.FILL_BOTH );
            instanceTable.setLayoutData( gridData );
            instanceTable.addKeyListener( new KeyAdapter( ) {

                public void keyPressed( KeyEvent e )
                {
                    // Only the Delete key acts; other keys fall through to the table's default
                    // handling.
                    if ( e.keyCode != SWT.DEL )
                        return;
                    instanceTable.remove( instanceTable.getSelectionIndices( ) );
                }
            } );

            Composite buttonsComp = new Composite( group, SWT.NONE );
            buttonsComp.setLayout( new GridLayout( 1, true ) );

            Button addButton = new Button( buttonsComp, SWT.NONE );
            addButton.setText( Messages.dataSource_addButton );
            addButton.addSelectionListener( new SelectionAdapter( ) {

                public void widgetSelected( SelectionEvent e )
                {
                    LoadResourceAction.LoadResourceDialog dialog = getInstanceModelDialog( );
                    if ( dialog.open( ) != IDialogConstants.OK_ID )
                        return;
                    // getURIs is iterated without a type, so each element is cast to an EMF URI.
                    Iterator<?> i = dialog.getURIs( ).iterator( );
                    while ( i.hasNext( ) )
                    {
                        URI uri = (URI) i.next( );
                        // Rows show the decoded form, for example %20 turns back into a space;
                        // serializeTableItems encodes it again when the properties are collected.
                        String value = URI.decode( uri.toString( ) );
                        // Skips a URI whose decoded text exactly matches an existing row, so
                        // adding the same file twice leaves a single row.
                        if ( !tableContains( instanceTable, value ) )
                        {
                            TableItem item = new TableItem( instanceTable,
                                    SWT.NONE );
                            item.setText( value );
                        }
                    }
                }
            } );

            Button deleteButton = new Button( buttonsComp, SWT.NONE );
            deleteButton.setText( Messages.dataSource_deleteButton );
            deleteButton.addSelectionListener( new SelectionAdapter( ) {

                public void widgetSelected( SelectionEvent e )
                {
                    instanceTable.remove( instanceTable.getSelectionIndices( ) );
                }
            } );
            return group;
        }

        protected Group createMetaModelsControl( Composite parent )
        {
            Group group = new Group( parent, SWT.NONE );
            group.setText( Messages.dataSource_metaModels );
            GridLayout layout = new GridLayout( 2, false );
            group.setLayout( layout );

            metaTable = new Table( group, SWT.MULTI | SWT.BORDER );
            GridData gridData = new GridData( GridData.FILL_BOTH );
            metaTable.setLayoutData( gridData );
            metaTable.addKeyListener( new KeyAdapter( ) {

                public void keyPressed( KeyEvent e )
                {
                    if ( e.keyCode != SWT.DEL )
                        return;
                    metaTable.remove( metaTable.getSelectionIndices( ) );
                }
            } );

            Composite buttonsComp = new Composite( group, SWT.NONE );
            buttonsComp.setLayout( new GridLayout( 1, true ) );

            Button addButton = new Button( buttonsComp, SWT.NONE );
            addButton.setText( Messages.dataSource_addButton );
            
            addButton.addSelectionListener( new SelectionAdapter( ) {

                public void widgetSelected( SelectionEvent e )
                {
                    LoadResourceAction.LoadResourceDialog dialog = getMetaModelDialog( );
                    if ( dialog.open( ) != IDialogConstants.OK_ID )
                        return;
                    Iterator<?> i = dialog.getURIs( ).iterator( );
                    while ( i.hasNext( ) )
                    {
                        URI uri = (URI) i.next( );
                        String value = URI.decode( uri.toString( ) );
                        if ( !tableContains( metaTable, value ) )
                        {
                            TableItem item = new TableItem( metaTable,
                                    SWT.NONE );
                            item.setText( value );
                        }
                    }
                }
            } );

            Button deleteButton = new Button( buttonsComp, SWT.NONE );
            deleteButton.setText( Messages.dataSource_deleteButton );
            deleteButton.addSelectionListener( new SelectionAdapter( ) {

                public void widgetSelected( SelectionEvent e )
                {
                    metaTable.remove( metaTable.getSelectionIndices( ) );
                }
            } );
            return group;
        }

        protected LoadResourceAction.LoadResourceDialog getInstanceModelDialog( )
        {
            // The anonymous subclass only attaches the instance-model help context to the dialog
            // shell when its area is built, then defers to the standard layout.
            return new LoadResourceAction.LoadResourceDialog( Display.getDefault( )
                    .getActiveShell( ), null ) {

                protected Control createDialogArea( Composite parent )
                {
                    PlatformUI.getWorkbench( ).getHelpSystem( ).setHelp( getShell( ),
                            "com.ibm.ccl.erf.cshelp.EMF_DataSource_InstanceModels" );
                    return super.createDialogArea( parent );
                }
            };
        }

        protected LoadResourceAction.LoadResourceDialog getMetaModelDialog( )
        {
            // Same pattern as the instance dialog, but based on the metamodel chooser and using
            // the metamodel help context.
            return new EMFMetaModelChooseDialog( Display.getDefault( )
                    .getActiveShell( ), null ) {

                protected Control createDialogArea( Composite parent )
                {
                    PlatformUI.getWorkbench( ).getHelpSystem( ).setHelp( getShell( ),
                            "com.ibm.ccl.erf.cshelp.EMF_DataSource_MetaModels" );
                    return super.createDialogArea( parent );
                }
            };
        }

        /**
         * Linear scan using a case-sensitive equals on the row text, so two paths that differ only
         * in case or in encoding count as different.
         */
        protected boolean tableContains( Table table, String path )
        {
            TableItem[] items = table.getItems( );
            for ( int i = 0; i < items.length; i++ )
            {
                TableItem item = items[i];
                if ( item.getText( ).equals( path ) )
                    return true;
            }
            return false;
        }

        /**
         * Builds a space-separated list. For example, rows a.xmi and /tmp/my model.xmi give "a.xmi
         * /tmp/my%20model.xmi". The space inside the second path is escaped, so it cannot be
         * mistaken for the separator.
         */
        protected String serializeTableItems( Table table )
        {
            String result = "";

            TableItem[] items = table.getItems( );
            for ( int i = 0; i < items.length; i++ )
            {
                if ( i > 0 )
                    result += " ";
                // createURI with a boolean argument encodes the text before parsing it, which is
                // what escapes spaces and other unsafe characters in each row.
                String utf = URI.createURI( items[i].getText( ), false )
                        .toString( );
                result += utf;
            }
            return result;
        }

        protected void deserializeTableItems( Table table, String strToDeserialize )
        {
            // Null or empty input leaves the table untouched.
            if ( strToDeserialize == null || strToDeserialize.length( ) <= 0 )
                return;
            // Splits on single spaces. New rows are appended and existing rows are not cleared, so
            // calling this twice on one table duplicates the entries.
            String[] uris = strToDeserialize.split( " " );
            for ( int i = 0; i < uris.length; i++ )
            {
                TableItem item = new TableItem( table, SWT.NONE );
                // Decoding reverses the encoding done in serializeTableItems, so
                // "/tmp/my%20model.xmi" becomes the row /tmp/my model.xmi again.
                item.setText( URI.decode( uris[i] ) );
            }
        }

        protected EMFLegacyPropertyConverter getLegacyPropertyConverter( )
        {
            // Returns a new converter on every call, so the reading step and the collecting step
            // share no converter state.
            return new EMFLegacyPropertyConverter( );
        }

        protected String getCSHelpId( )
        {
            // Help context that createPageCustomControl attaches to the page; subclasses can
            // override it to point at their own help topic.
            return "com.ibm.ccl.erf.cshelp.EMF_DataSource";
        }
    }
    
}
