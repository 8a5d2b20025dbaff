/*
 * Specialises DetailPage for database parameters. The base constructor calls this class's hooks to
 * add an optional partition section and the parameter tree, and the constructor here then sets the
 * page title. The partition section's two combos, when created, are handed to the
 * ConfigureTreeWidget, which also receives the form, the ConfigureInput and an undo button.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.widget.ConfigureTreeWidget;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Main Detail page for Configuring DB2 Parameters.
 * 
 * At the top is the instruction section, shared with other pages
 * 
 * Then there's a managing section for partition(s), if the database is partitioned
 * 
 * At the bottom is the section with the tree for parameter management.
 * 
 * @see ConfigureTreeWidget
 */
public class DatabaseDetailPage extends DetailPage {

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }

    protected String mainTitlePage;
    /**
     * These three fields are assigned inside hooks that run during the superclass constructor,
     * before this class's field initializers would run; they carry no initializers, so those
     * values survive. viewCombo and applyCombo stay null when the database is not partitioned.
     */
    protected ConfigureTreeWidget treeWidget;
    protected Combo viewCombo;
    protected Combo applyCombo; 
    
    /**
     * Initialize the detail page
     * 
     * @param composite
     * @param factory
     * @param attachedControl
     * @param sel
     * @param input
     */
    public DatabaseDetailPage(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, EObject sel, TaskAssistantInput input) {
        
        // When this returns, the instructions, partition and tree sections already exist; only the
        // title is still unset.
        super(composite, factory, attachedControl, sel, input);
        
        ConfigureInput configureInput = (ConfigureInput)input;
        
        if (configureInput.isPartitioned()) {
            // A partitioned database gets a title of three parts joined by single spaces: the
            // database-parameters text, the partition text, then the coordinator partition from
            // the instance model.
            mainTitlePage = IAManager.ConfigureDatabaseParameters + " " + IAManager.ConfigurePartition + " " + configureInput.getInstanceModel().getCoordinatorPart(); //$NON-NLS-1$ //$NON-NLS-2$
        }
        else {
            mainTitlePage = IAManager.ConfigureDatabaseParameters;
        }
        
        // Set the page title
        form.setText(mainTitlePage);
    }
    
    /**
     * Also sets isDatabase, which addConfigureTree reads later; the flag is set even when no
     * partition section is built.
     */
    public void addPartitioningInfo() {

        String whitespace = ""; //$NON-NLS-1$
        
        isDatabase = true;
        if (configureInput.isPartitioned()) {

            // Two-column grid: the wrapped instructions span both columns, then each label sits
            // beside its read-only combo.
            Composite pay = toolkit.createComposite(container, SWT.NONE);
            GridLayout layout = new GridLayout(2, false);
            layout.marginBottom = 10;
            layout.marginRight = 10;
            layout.marginTop = 10;
            layout.marginLeft = 10;
            layout.verticalSpacing = 10;
            pay.setLayout(layout);
            
            GridData row = new GridData();
            row.horizontalSpan = 2;
            row.widthHint = 570;
            
            Label info = toolkit.createLabel(pay, IAManager.ConfigurePartitionInstructions, SWT.WRAP);
            info.setLayoutData(row);
            info.pack();
            
            toolkit.createLabel(pay, IAManager.ConfigurePartitionView); 
            viewCombo = new Combo(pay, SWT.DROP_DOWN | SWT.READ_ONLY);
            
            toolkit.createLabel(pay, IAManager.ConfigurePartitionApply);
            applyCombo = new Combo(pay, SWT.MULTI | SWT.DROP_DOWN | SWT.READ_ONLY);
            
            // Pads the header to 125 characters. A 20-character title gets 105 spaces; a title of
            // 125 or more characters gets none.
            for (int i = 0; i < (125 - IAManager.ConfigurePartitionManagement.length()) ; i++ ) {
                whitespace += " "; //$NON-NLS-1$
            }

            // Index 1 places this section right after the instructions item at index 0.
            ExpandItem partition = new ExpandItem (container, SWT.NONE, 1);
            partition.setText(IAManager.ConfigurePartitionManagement + whitespace);
            partition.setHeight(pay.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
            partition.setExpanded(true);
            partition.setControl(pay);
        }
    }
    
    public void addConfigureTree() {
        
        Composite holder = toolkit.createComposite(container, SWT.NONE);
        FormLayout treeLayout = new FormLayout();
        
        holder.setLayout(treeLayout);
        // The undo button and both combos are handed over before construct() builds the tree, and
        // the combos may be null.
        treeWidget = new ConfigureTreeWidget(form, configureInput, holder, isDatabase);
        Button b = toolkit.createButton(holder, IAManager.ConfigureUndoParameters, SWT.PUSH);
        treeWidget.setResetButton(b);
        treeWidget.setCombos(viewCombo, applyCombo);
        treeWidget.construct();
        toolkit.adapt(treeWidget.getTree());

        ExpandItem config;
        
        // When a partition section exists, the tree goes below it at index 2; otherwise it goes
        // directly under the instructions at index 1.
        if (configureInput.isPartitioned())
            config = new ExpandItem(container, SWT.NONE, 2);
        else
            config = new ExpandItem(container, SWT.NONE, 1);
        config.setText(IAManager.ConfigureParameters);
        config.setHeight(holder.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        config.setExpanded(true);
        config.setControl(holder);
    }
}
