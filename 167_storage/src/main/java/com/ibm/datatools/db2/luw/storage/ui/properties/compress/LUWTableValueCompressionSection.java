/*
 * Shows a check box in a tabbed property sheet that mirrors the value-compression flag of a DB2
 * LUW storage table and writes user changes back through a model command. createControls creates a
 * ValueCompression element on a new form composite. update caches the selected table and syncs the
 * box. A click runs onSelected, which compares the box with isValueCompression and, when they
 * differ, sets the valueCompression feature through the plugin's command manager.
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

public class LUWTableValueCompressionSection extends AbstractDMDetailsSection
{
    private static final ResourceLoader luwResourceLoader = ResourceLoader.INSTANCE;

    public LUWTableValueCompressionSection( )
    {
        super();
    }

    public void createControls( Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage )
    {
        // The parent section must set up its widget factory first, because getWidgetFactory is
        // read on the next line.
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        addGUIElement( new ValueCompression( composite, aTabbedPropertySheetPage.getWidgetFactory(), null) );
    }

    public class ValueCompression extends AbstractGUIElement
    {
        private Button m_valueCompressButton;
        /**
         * Table last given to update. onSelected reads and changes it, so a click before the first
         * update has no table to work on.
         */
        private LUWStorageTable m_table;

        public ValueCompression( Composite aComposite, TabbedPropertySheetWidgetFactory aTabbedPropertySheetWidgetFactory, Control anAttachedControl )
        {
            // SWT.CHECK makes this a check box whose getSelection gives the boolean that is
            // written to the model.
            m_valueCompressButton = aTabbedPropertySheetWidgetFactory.createButton( aComposite, luwResourceLoader.queryString( "DATATOOLS_DB2_LUW_TABLE_VALUE_COMPRESSION_LABEL" ), SWT.CHECK );
            FormData layoutData = new FormData();
            layoutData.left = new FormAttachment( 0, 0 );
            // Unlike the row-compression box, the top edge here follows the given control, so this
            // box can be stacked below another element.
            layoutData.top = new FormAttachment( anAttachedControl, 0 );
            m_valueCompressButton.setLayoutData( layoutData );
            m_valueCompressButton.addSelectionListener( new SelectionListener()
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
            // Refreshes that arrive after the widget is disposed are ignored, because SWT throws
            // on a disposed widget.
            if ( m_valueCompressButton.isDisposed() )
                return;
            super.update( anEObject, update );
            // The cast assumes only LUWStorageTable objects reach this section. A null input
            // clears the cached table and leaves the box untouched.
            m_table = (LUWStorageTable) anEObject;
            if ( m_table != null )
            {
                boolean valueCompression = m_table.isValueCompression();
                // Setting the selection from code does not fire widgetSelected in SWT, so syncing
                // the box never issues a command.
                m_valueCompressButton.setSelection( valueCompression );
            }
        }

        private void onSelected()
        {
            boolean valueCompression = m_table.isValueCompression();
            boolean valueCompressionValue  = m_valueCompressButton.getSelection();
            // If valueCompression is false and the user checks the box, the two values differ and
            // a set command with true is built. Unchecking the box again issues false.
            if ( valueCompressionValue != valueCompression )
            {
                String commandString = luwResourceLoader.queryString( "DATATOOLS_DB2_LUW_TABLE_VALUE_COMPRESSION_COMMAND" );
                // The feature is found by name on the table's EClass. If it is missing, the click
                // changes nothing in the model.
                EStructuralFeature eStructuralFeature = m_table.eClass().getEStructuralFeature( "valueCompression" );
                if ( eStructuralFeature != null )
                {
                    IDataToolsCommand command = CommandFactory.INSTANCE.createSetCommand( commandString, m_table, eStructuralFeature, new Boolean(valueCompressionValue) );
                    // A command that cannot execute is skipped without notice, and the box keeps
                    // its new state until the next update.
                    if ( command.canExecute() )
                    {
                        DataToolsPlugin.getDefault().getCommandManager().execute( command );
                    }
                }
            }
        }

        /**
         * Enables or disables only the box. The cached table is kept.
         */
        public void EnableControls( boolean enable )
        {
            m_valueCompressButton.setEnabled( enable);
        }


    }

	
}
