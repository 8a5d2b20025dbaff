/*
 * Shows one check box in a tabbed property sheet that mirrors the row-compression flag of a DB2
 * LUW storage table and writes user changes back to the model. createControls builds a form
 * composite and registers a Compress element on it. The section then calls update with the
 * selected table, which caches the table and sets the box. A click runs onSelected, which turns
 * the new box state into a set command on the table's rowCompression feature and runs it through
 * the plugin's command manager.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.compress;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWStorageTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWTableCompressSection extends AbstractDMDetailsSection
{
    /**
     * Shared source of localized strings for the check box label and the command name.
     */
    private static final ResourceLoader luwResourceLoader = ResourceLoader.INSTANCE;

    public LUWTableCompressSection( )
    {
        super();
    }

    public void createControls( Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage )
    {
        // The parent section must set up its widget factory first, because the next line reads it
        // back through getWidgetFactory.
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        // Compress ignores the attached-control argument and pins itself to the top-left corner,
        // so passing null changes nothing here.
        addGUIElement( new Compress( composite, aTabbedPropertySheetPage.getWidgetFactory(), null) );
    }

    public class Compress extends AbstractGUIElement
    {
        private Button m_compressButton;
        /**
         * Table last given to update. onSelected reads and changes this object, so update must run
         * before the first click.
         */
        private LUWStorageTable m_table;

        public Compress( Composite aComposite, TabbedPropertySheetWidgetFactory aTabbedPropertySheetWidgetFactory, Control anAttachedControl )
        {
            // SWT.CHECK makes this a check box, so getSelection reports the checked state that
            // onSelected compares with the model.
            m_compressButton = aTabbedPropertySheetWidgetFactory.createButton( aComposite, luwResourceLoader.queryString( "DATATOOLS_DB2_LUW_TABLE_COMPRESS_LABEL" ), SWT.CHECK );
            FormData layoutData = new FormData();
            // Zero offsets against the form's left and top edges put the box in the corner,
            // whatever anAttachedControl holds.
            layoutData.left = new FormAttachment( 0, 0 );
            layoutData.top = new FormAttachment( 0, 0 );
            m_compressButton.setLayoutData( layoutData );
            m_compressButton.addSelectionListener( new SelectionListener()
            {
                public void widgetSelected( SelectionEvent e )
                {
                    onSelected();
                }

                public void widgetDefaultSelected( SelectionEvent e )
                {
                }
            } );
        }

        @Override
        public void update( SQLObject anEObject, boolean update )
        {
            // A refresh can arrive after the property sheet has been closed, and touching a
            // disposed SWT widget throws, so the call is dropped.
            if ( m_compressButton.isDisposed() )
                return;
            super.update( anEObject, update );
            // The cast assumes this section is shown only for LUWStorageTable objects. A null
            // input clears the cached table but leaves the box as it was.
            m_table = (LUWStorageTable) anEObject;
            if ( m_table != null )
            {
                boolean rowCompression = m_table.isRowCompression();
                // In SWT, setting a selection from code does not fire widgetSelected, so this
                // refresh does not start onSelected or issue a command.
                m_compressButton.setSelection( rowCompression );
            }
        }

        private void onSelected()
        {
            boolean rowCompression = m_table.isRowCompression();
            boolean compressValue  = m_compressButton.getSelection();
            // No command is built when the model already holds the box's state. For example, if
            // isRowCompression is true and the box reads true, nothing happens.
            if ( compressValue != rowCompression )
            {
                String commandString = luwResourceLoader.queryString( "DATATOOLS_DB2_LUW_TABLE_COMPRESS_COMMAND" );
                // The feature is looked up by name on the table's EClass. If that class has no
                // rowCompression feature, the model is left unchanged.
                EStructuralFeature eStructuralFeature = m_table.eClass().getEStructuralFeature( "rowCompression" );
                if ( eStructuralFeature != null )
                {
                    IDataToolsCommand command = CommandFactory.INSTANCE.createSetCommand( commandString, m_table, eStructuralFeature, new Boolean(compressValue) );
                    // A command that reports it cannot run is dropped without notice, and the box
                    // stays out of step with the model until the next update.
                    if ( command.canExecute() )
                    {
                        DataToolsPlugin.getDefault().getCommandManager().execute( command );
                    }
                }
            }
        }

        public void EnableControls( boolean enable )
        {
            m_compressButton.setEnabled( enable);
        }

        /**
         * Exposes the box so that another element can attach its layout below it.
         */
        public Control getAttachedControl()
        {
            return m_compressButton;
        }
    }
}
