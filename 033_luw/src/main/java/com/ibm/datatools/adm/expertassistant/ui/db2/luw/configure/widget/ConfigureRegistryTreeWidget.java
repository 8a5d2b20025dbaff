/*
 * Builds the tree table that lists the configuration parameters of a configure command and lets
 * the user sort and edit them. buildTree() lays the tree out below the inherited reset control,
 * creates a ConfigureContentProvider from the command, and hands it to buildTree(provider). That
 * method registers the provider and creates the columns, each with a label provider keyed by a
 * column index. It also sets a default sort by name. The four titled columns share the
 * lastColumnChosen and reverseSort fields through header click handlers, and input is set only
 * after the content provider is in place.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterTreeColumnIndex;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper.ConfigureColumnLabelProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper.ConfigureContentProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper.ConfigureEditingSupport;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper.ConfigureSorter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.widgets.Form;

/**
 * <p>
 * <i>ConfigureRegistryTreeWidget</i> builds the UI elements for a <i>configure registry</i> tree. 
 * The tree viewer wraps a SWT Tree control with JFace elements.  A TreeViewer is a facade wrapper around an underlying Tree that has additional features that bind the model content to the view.
 * A <i>ConfigureContentProvider</i> supplies the configuration parameters of the configure command  
 * and is linked to the TreeViewer via Viewer.setContentProvider(Object).
 *
 */
public class ConfigureRegistryTreeWidget extends  ConfigureTreeWidget  implements ModifyListener  {
    /**
     * @param form Form
     * @param configureCommand LUWConfigureCommand
     * @param parent Composite
     * @param displayType LUWConfigurationParameterType
     */
    public ConfigureRegistryTreeWidget(Form form, LUWConfigureCommand configureCommand, Composite parent, LUWConfigurationParameterType displayType) {
        // The constructor only passes its arguments to the base widget; the columns and the
        // parameter input are created later by buildTree().
        super(form, configureCommand, parent,displayType) ;

    }

    /**
     * Sizes and positions the tree, creates the content provider and columns, then loads and
     * expands the parameters. It relies on treeViewer and reset already being set by the inherited
     * constructor.
     */
    public void buildTree (){
        Tree tree = treeViewer.getTree();
        FormData treeData = new FormData();
        treeData.left = new FormAttachment(0,0);
        // Places the tree 5 pixels below the reset control, so that control must exist before this
        // runs.
        treeData.top = new FormAttachment(reset,5);
        // The height fits 25 rows at the current item height; with 18-pixel rows the tree is 450
        // pixels tall.
        treeData.height = tree.getItemHeight()*25;
        treeData.width = 600;
        tree.setLayoutData(treeData);

        // Stored in the inherited provider field, which both the column setup and setInput below
        // read from.
        provider = new ConfigureContentProvider(configureCommand,treeViewer);

        tree.setHeaderVisible(true);
        tree.setLinesVisible(true);
        tree.setToolTipText(IAManager.CONFIGURE_TREE_TOOLTIP);
        listeners.setupListeners();

        // Must run before setInput, because a JFace viewer needs its content provider before it
        // can accept input.
        buildTree( provider  );
        // The parameters come from the provider, which was built from configureCommand, so the
        // tree shows that command's parameters.
        treeViewer.setInput(provider.getParameters());
        // Expands every level so all parameters show without the user opening nodes.
        treeViewer.expandAll();
    }

    /**
     * The COLUMNS are built for the Tree Viewer object
     * @param provider ConfigureContentProvider
     */
    protected void buildTree(ConfigureContentProvider provider) {

        // Registered first so that the columns created below have a provider to read rows from.
        treeViewer.setContentProvider( provider );

           TreeViewerColumn nameCol = new TreeViewerColumn(treeViewer, SWT.LEFT);
           nameCol.getColumn().setWidth(200);
           nameCol.getColumn().setText(this.NAME_COLUMN);
           nameCol.setLabelProvider(new ConfigureColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex.NAME));
           nameCol.getColumn().addSelectionListener(new SelectionAdapter() {
               public void widgetSelected(SelectionEvent e) {
                   // A second click on the same header flips the sort direction, while a click on
                   // a different header selects that column and restarts ascending. Because the
                   // default state is NAME and not reversed, the first click on Name gives a
                   // reversed sort, and a later click on Value resets it.
                   if ( lastColumnChosen == LUWConfigurationParameterTreeColumnIndex.NAME){
                       // Same as negating reverseSort.
                       reverseSort = (reverseSort == true? false : true) ;
                   }
                   else{
                       lastColumnChosen =  LUWConfigurationParameterTreeColumnIndex.NAME;
                       reverseSort = false;
                   }
                    // A new sorter is installed on every click, and setting it makes the viewer
                    // re-sort with the chosen column and direction.
                    treeViewer.setSorter(new ConfigureSorter( LUWConfigurationParameterTreeColumnIndex.NAME, reverseSort,configureCommand));
               }
             });
           nameCol.setEditingSupport(new ConfigureEditingSupport(treeViewer,  LUWConfigurationParameterTreeColumnIndex.NAME,this,configureCommand));

           // This narrow column has no header text, sort handler or editing support; it only shows
           // what its label provider returns for each row.
           TreeViewerColumn infoCenterLink = new TreeViewerColumn(treeViewer, SWT.LEFT);
           infoCenterLink.getColumn().setWidth(20);
           infoCenterLink.setLabelProvider(new ConfigureColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex.INFOLINK));

           TreeViewerColumn paramValueCol = new TreeViewerColumn(treeViewer, SWT.LEFT);
           paramValueCol.getColumn().setWidth(110);
           paramValueCol.getColumn().setText(this.VALUE_COLUMN);
           paramValueCol.setLabelProvider(new ConfigureColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex.VALUE));
           paramValueCol.getColumn().addSelectionListener(new SelectionAdapter() {
               public void widgetSelected(SelectionEvent e) {
                   // Uses the same toggle rule as the name column, keyed to the value column
                   // index.
                   if ( lastColumnChosen == LUWConfigurationParameterTreeColumnIndex.VALUE){
                       reverseSort = (reverseSort == true? false : true) ;
                   }
                   else{
                       lastColumnChosen =  LUWConfigurationParameterTreeColumnIndex.VALUE;
                       reverseSort = false;
                   }
                    // The sorter receives the command as well as the column and direction, as with
                    // the other columns.
                    treeViewer.setSorter(new ConfigureSorter( LUWConfigurationParameterTreeColumnIndex.VALUE, reverseSort,configureCommand));
               }
             });
           paramValueCol.setEditingSupport(new ConfigureEditingSupport(treeViewer,  LUWConfigurationParameterTreeColumnIndex.VALUE,this,configureCommand));

           TreeViewerColumn deferredCol = new TreeViewerColumn(treeViewer, SWT.LEFT);
           // The tooltip variable is reused below for the aggregate column header.
           String tooltip = IAManager.CONFIGURE_DEFERRED_TOOLTIP;
           deferredCol.getColumn().setToolTipText(tooltip);
           deferredCol.getColumn().setWidth(100);
           deferredCol.getColumn().setText(this.DEFERREDVALUE_COLUMN);
           deferredCol.setLabelProvider(new ConfigureColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE));
           deferredCol.getColumn().addSelectionListener(new SelectionAdapter() {
               public void widgetSelected(SelectionEvent e) {
                   // Uses the same toggle rule, keyed to the deferred value column index.
                   if ( lastColumnChosen == LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE){
                       reverseSort = (reverseSort == true? false : true) ;
                   }
                   else{
                       lastColumnChosen =  LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE;
                       reverseSort = false;
                   }
                    treeViewer.setSorter(new ConfigureSorter( LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE, reverseSort,configureCommand));
               }
             });
           deferredCol.setEditingSupport(new ConfigureEditingSupport(treeViewer,  LUWConfigurationParameterTreeColumnIndex.DEFERREDVALUE,this,configureCommand));

           // Centered, unlike the left-aligned columns above.
           TreeViewerColumn automaticCol = new TreeViewerColumn(treeViewer, SWT.CENTER);
           tooltip = IAManager.CONFIGURE_AGGREGATE_TOOLTIP;
           automaticCol.getColumn().setToolTipText(tooltip);
           automaticCol.getColumn().setWidth(75);
           automaticCol.getColumn().setText(this.AGGREGATE_COLUMN);
           automaticCol.setLabelProvider(new ConfigureColumnLabelProvider(LUWConfigurationParameterTreeColumnIndex.AGGREGATE));
           automaticCol.getColumn().addSelectionListener(new SelectionAdapter() {
               public void widgetSelected(SelectionEvent e) {
                   // Uses the same toggle rule, keyed to the aggregate column index.
                   if ( lastColumnChosen == LUWConfigurationParameterTreeColumnIndex.AGGREGATE){
                       reverseSort = (reverseSort == true? false : true) ;
                   }
                   else{
                       lastColumnChosen =  LUWConfigurationParameterTreeColumnIndex.AGGREGATE;
                       reverseSort = false;
                   }
                    treeViewer.setSorter(new ConfigureSorter( LUWConfigurationParameterTreeColumnIndex.AGGREGATE, reverseSort,configureCommand));
               }
             });
           automaticCol.setEditingSupport(new ConfigureEditingSupport(treeViewer,  LUWConfigurationParameterTreeColumnIndex.AUTOMATIC,this,configureCommand));

            // Column property names come from the inherited COLUMN_NAMES constant.
            treeViewer.setColumnProperties(this.COLUMN_NAMES);
            // Sets the starting sort state that the header handlers compare against: name column,
            // not reversed, matching the sorter installed next.
            reverseSort = false;
            lastColumnChosen =  LUWConfigurationParameterTreeColumnIndex.NAME;
            treeViewer.setSorter(new ConfigureSorter( LUWConfigurationParameterTreeColumnIndex.NAME, reverseSort,configureCommand));
    }

    /**
     * Returns a fixed licence notice string; nothing in this class calls it.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Software 5724-X85 \u00a9 Copyright Example Software Ltd. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; 
    }

}
