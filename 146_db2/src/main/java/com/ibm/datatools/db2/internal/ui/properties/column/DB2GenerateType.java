/*
 * Shows and edits a DB2 column's generation type (ALWAYS or BY DEFAULT) as a labelled combo box on
 * a tabbed property sheet. The constructor builds the combo and its label and sends focus-out,
 * selection and default-selection events to onTypeChanged. update loads a column into m_column and
 * decides whether the combo is enabled and what it shows. onTypeChanged writes a changed choice
 * back to the model as a set command run by the plug-in's command manager. It does nothing until
 * update has stored a column.
 */
package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.GenerateType;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2GenerateType extends AbstractGUIElement {
    
    /**
     * Holds exactly two entries, ALWAYS and then BY DEFAULT, added in the constructor. Both update
     * and onTypeChanged match entries against GenerateType names.
     */
    private CCombo m_generateTypeCombo;
	private CLabel m_label;
    /**
     * The column last passed to update. It stays null until then, and onTypeChanged returns early
     * while it is null.
     */
    private DB2Column m_column;
    private Listener m_generateTypeListener;
    
    /**
     * Creates an instance.
     * 
     * @param parent The parent Composite for this GUI element.
     * @param factory The widget factory used to create widgets.
     * @param topControl The top Control for this GUI element.
     */
    public DB2GenerateType(Composite parent, TabbedPropertySheetWidgetFactory factory, Control topControl) {
        m_generateTypeCombo = factory.createCCombo(parent);
        FormData fd = new FormData();
        // Places the combo 4 pixels below topControl, or at the top of the parent when there is no
        // control above it.
        if (topControl != null)
			fd.top = new FormAttachment(topControl, 4, SWT.BOTTOM);
		else
			fd.top = new FormAttachment(0, 0);

        // The left edge sits 110 pixels in from the parent's left side, which leaves room for the
        // label. The right edge reaches the parent's right side.
        fd.left = new FormAttachment(0, 110);
        fd.right = new FormAttachment(100, 0);
        m_generateTypeCombo.setLayoutData(fd);
        m_generateTypeCombo.add(GenerateType.ALWAYS_LITERAL.getName());
        m_generateTypeCombo.add(GenerateType.BY_DEFAULT_LITERAL.getName());
        // One listener serves all three event types. Several events can fire for one edit, so
        // onTypeChanged compares the choice with the model and issues no command when the value is
        // unchanged.
        this.m_generateTypeListener = new Listener() {
            public void handleEvent( final Event event ) {
                onTypeChanged();
            }
        };
        m_generateTypeCombo.addListener(SWT.FocusOut, m_generateTypeListener);
		m_generateTypeCombo.addListener(SWT.Selection, m_generateTypeListener);
		m_generateTypeCombo.addListener(SWT.DefaultSelection, m_generateTypeListener);
        
        m_label = factory.createCLabel(parent, ResourceLoader.GENERATE_TYPE_LABEL);
        fd = new FormData();
        fd.left = new FormAttachment(0, 0);
        // The label fills the space from the parent's left edge to 5 pixels before the combo and
        // is centred on the combo vertically.
        fd.right = new FormAttachment(m_generateTypeCombo, -5);
        fd.top = new FormAttachment(m_generateTypeCombo, 0, SWT.CENTER);
        m_label.setLayoutData(fd);
    }

    public void update(SQLObject object, boolean readOnly) {
        // Returns early when the combo is disposed, because SWT throws on calls to a disposed
        // widget.
        if (m_generateTypeCombo.isDisposed()) return;
        
        if (!readOnly && object instanceof DB2Column) {
        	DB2Column aColumn = (DB2Column)object;
        	// A catalog column whose table is column-store is forced to read-only, even if the
        	// caller allowed edits.
        	if (object instanceof ICatalogObject) {
                Table aTable = aColumn.getTable();
                if (TableUtilities.isColumnStore(aTable)){
                	readOnly = true;
                }
            }
        }
    	
    	super.update(object, readOnly);
    	    	
        m_column = (DB2Column) object;
        
        if (m_column != null){
            IdentitySpecifier identitySpecifier = m_column.getIdentitySpecifier();
            boolean isSetTimestampClause = m_column.isRowChangeTimestamp();
            boolean isSpecialRowID = PropertyUtil.isRowIDType(m_column);
            // Only identity columns, row-change timestamp columns and row ID type columns can be
            // edited here. onTypeChanged checks the same three conditions before it writes
            // anything.
            if ((identitySpecifier != null) || isSetTimestampClause || isSpecialRowID) {
                GenerateType generationType = m_column.getGenerationType();
                if (generationType != null) {
                    // The combo is enabled only when a generation type is set and the sheet is not
                    // read-only. The combo then selects the entry whose name matches the model's
                    // value.
                    EnableControls(!readOnly);
                    m_generateTypeCombo.select(m_generateTypeCombo.indexOf(generationType.getName())); 
                } else {
                	// An eligible column with no generation type shows a blank, disabled combo.
                	EnableControls(false);
                    m_generateTypeCombo.setText("");                	
                }
            } else if (m_column.isRowBegin() || m_column.isRowEnd() || m_column.isTransStartID() || 
            		(TemporalUtility.isDataTypeBeTIMESTAMP12(m_column) && m_column.getGenerateExpression()!=null)) {
                // Row-begin, row-end and transaction-start-ID columns, and TIMESTAMP(12) columns
                // that have a generate expression, always show ALWAYS and cannot be changed.
                EnableControls(false);
                m_generateTypeCombo.select(m_generateTypeCombo.indexOf(GenerateType.ALWAYS_LITERAL.getName()));  
            } else {
            	EnableControls(false);
                m_generateTypeCombo.setText("");
            }
            
        }else{
        	EnableControls(false);
            m_generateTypeCombo.setText("");
        }
    }
    
    private void onTypeChanged() {
    	
    	if (m_column == null) {
            return;
        }
    	
        // Reads the combo's text rather than its selection index, so typed text is handled the
        // same way as a picked entry.
        String selectedGenerateType = m_generateTypeCombo.getText();
               
        try {
            IdentitySpecifier identitySpecifier = m_column.getIdentitySpecifier();
            boolean isSetTimestampClause = m_column.isRowChangeTimestamp();
            boolean isSpecialRowID = PropertyUtil.isRowIDType(m_column);
            if ((identitySpecifier != null) || isSetTimestampClause || isSpecialRowID) {
                GenerateType generationType = m_column.getGenerationType();
                if (generationType != null) {
                   // Writes only when the text differs from the model's current name. This keeps
                   // repeated focus-out and selection events from issuing duplicate commands.
                   if (!generationType.getName().equals(selectedGenerateType)) {
                       // Finds the GenerateType whose name equals the text. If the text matches no
                       // name, selectedGenType stays null and nothing is written.
                       Iterator iter = GenerateType.VALUES.iterator();
                       GenerateType selectedGenType = null;
                       //loop over the VALUES list to find the matching one
                       while(iter.hasNext()) {
                           GenerateType genType = (GenerateType)iter.next();
                           if (genType.getName().equals(selectedGenerateType)) {
                               selectedGenType = genType;
                               break;
                           }
                       }
                       if (selectedGenType != null) {
                           // Looks up the generationType feature by name on the column's EMF
                           // class, so the set command changes that attribute through the command
                           // manager.
                           EStructuralFeature feat = m_column.eClass().getEStructuralFeature("generationType");
                           ICommand command = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SEQUENCEDATATYPE_CHANGE, m_column, feat, selectedGenType);
                           DataToolsPlugin.getDefault().getCommandManager().execute(command);
                       }
                   }
                }
            }
        } catch (Exception e) {
            // Any failure while reading or writing the model is printed and not shown to the user.
            // The combo keeps whatever it displays until the next update.
            e.printStackTrace();
        }
    }

    @Override
    public Control getAttachedControl() {
        return m_generateTypeCombo;
    }

    /**
     * Enables or disables the label and the combo together, so the label always matches the state
     * of the combo.
     */
    public void EnableControls(boolean enable)
    {
		m_label.setEnabled(enable);
		m_generateTypeCombo.setEnabled(enable);
    }
}
