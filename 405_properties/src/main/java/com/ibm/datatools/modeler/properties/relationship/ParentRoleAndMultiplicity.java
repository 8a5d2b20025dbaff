/*
 * Shows and edits the parent side of a foreign-key relationship in a tabbed property sheet: the
 * parent role name, the parent multiplicity, and the parent table and schema names. update reads
 * these from the foreign key's modeling-relationship annotation and its parent table, and rebuilds
 * the multiplicity choices. Listeners registered in the constructor turn user edits back into
 * commands run through the DataToolsPlugin command manager. Both handlers use the foreign key
 * stored by update, so update must run before any edit event arrives.
 */
package com.ibm.datatools.modeler.properties.relationship;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * This class is extended from RoleAndMultiplicity.
 * It provides the role name and multiplicity property implementation 
 * for the parent roles of the relationship.
 * <p>
 */
public class ParentRoleAndMultiplicity extends RoleAndMultiplicity
{
    /**
     * Display strings for the two multiplicity choices; update maps stored values onto them and
     * onMultiplicityChanged maps them back by prefix.
     */
    private static final String MANDATORY_ONE = ResourceLoader.ONE;
    private static final String OPTIONAL_ZERO_TO_ONE = ResourceLoader.ZERO_TO_ONE;
    
    public ParentRoleAndMultiplicity(Composite parent,
        TabbedPropertySheetWidgetFactory factory,
        Control attachedControl) 
    {
        super(parent, factory, attachedControl);
        
        m_roleNameLabel.setText(ResourceLoader.PARENT_ROLE_LABEL_TEXT);
	    
	    m_roleNameListener = new Listener() 
        {
            public void handleEvent(Event e)
            {
                onRoleNameChanged(e);
            }
        };
        
        // The role name is committed on focus loss or Enter, not per keystroke, so one edit yields
        // at most one command.
        m_roleNameText.addListener(SWT.FocusOut, m_roleNameListener);
        m_roleNameText.addListener(SWT.DefaultSelection, m_roleNameListener);
        
        m_multiplicityListener = new Listener() 
        {
            public void handleEvent(Event e)
            {
                onMultiplicityChanged(e);
            }
        };
        
        // Selection fires when the user picks a combo entry, which triggers the multiplicity
        // change.
        m_multiplicityCombo.addListener(SWT.Selection, m_multiplicityListener);
    }
    
    /**
     * The interactor is cast to ForeignKey, so it must be one or null; with null, nothing is
     * loaded and only enablement is set.
     */
    public void update(SQLObject interactor, boolean readOnly)
    {
        m_fk = (ForeignKey)interactor;
        m_readOnly = readOnly;
        
        if (m_fk != null) 
        {
            // Emptying the combo keeps choices from piling up over repeated update calls; the
            // table and schema texts are not reset here.
            clearControls();
            
            EAnnotation anno = m_fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
            
            if (anno != null) 
            {
                // new Boolean(String) is true only for "true", ignoring case, so a missing detail
                // counts as non-identifying.
                Boolean isIdentifying = new Boolean((String)anno.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP));
                String multi = (String) anno.getDetails().get(RDBCorePlugin.FK_PARENT_MULTIPLICITY);
                String displayMulti = null;
                
                if(multi != null)
                {
                    // Matched by prefix: any stored value not starting with zero-to-one, such as
                    // one, is shown as mandatory.
                    if(multi.startsWith((RDBCorePlugin.ZERO_TO_ONE)))
                    {
                        displayMulti = OPTIONAL_ZERO_TO_ONE;
                    }
                    else
                    {
                        displayMulti = MANDATORY_ONE;
                    }
                }
                
                if (isIdentifying)
                {
                    // identifying: the parent is always mandatory
                    m_multiplicityCombo.add(MANDATORY_ONE);
                }
                else
                {
                    // non-identifying: the parent may be optional
                    m_multiplicityCombo.add(MANDATORY_ONE);
                    m_multiplicityCombo.add(OPTIONAL_ZERO_TO_ONE);			                    
                }
                
                if (displayMulti != null) 
                {
                    // If the stored value is zero-to-one but the relationship is identifying,
                    // indexOf gives -1 and SWT ignores the out-of-range select, leaving nothing
                    // selected.
                    m_multiplicityCombo.select(m_multiplicityCombo.indexOf(displayMulti));
                } 
                else 
                {
                    // With no stored multiplicity, the entry whose text equals RDBCorePlugin.ONE
                    // is chosen; if none matches, nothing is selected.
                    m_multiplicityCombo.select(m_multiplicityCombo.indexOf(RDBCorePlugin.ONE));
                }
                
                String rule = (String) anno.getDetails().get(RDBCorePlugin.FK_PARENT_ROLE_NAME);
                
                if(rule != null)
                {
                    m_roleNameText.setText(rule);
                }
                else
                {
                    // Clearing the text stops a role name from an earlier foreign key staying
                    // visible.
                    m_roleNameText.setText("");
                }
            }
            
            BaseTable table = PropertyUtil.getFKParentTable(m_fk);

            if(table != null)
            {
                String name = table.getName();
                
                if(name != null)
                {
                    m_tableNameText.setText(name);
                }
                
                if(table.getSchema() != null && table.getSchema().getName() != null)
                {
                    m_schemaNameText.setText(table.getSchema().getName());
                }
            }
        }
        
        // Enablement is applied even when no foreign key was given.
        EnableControls(!m_readOnly);
    }

    public void clearControls()
    {
        m_multiplicityCombo.removeAll();
    }
    
    /**
     * Maps the combo text back to the stored value; for example, choosing the zero-to-one entry
     * gives ZERO_TO_ONE with isNullable true, and anything else gives ONE with isNullable false.
     */
    private void onMultiplicityChanged(Event e)
    {
        String multiDisplay = m_multiplicityCombo.getText();
        String multi = null;
        boolean isNullable = false;
        
        if(multiDisplay.startsWith(RDBCorePlugin.ZERO_TO_ONE))
        {
            multi = RDBCorePlugin.ZERO_TO_ONE;
            isNullable = true;
        }
        else
        {
            multi = RDBCorePlugin.ONE;
        }
        
        // Unlike the role name handler, this one needs the annotation to exist on the foreign key.
        EAnnotation anno = m_fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
        String parentMulti = (String) anno.getDetails().get(RDBCorePlugin.FK_PARENT_MULTIPLICITY);
        
        // Reselecting the stored value builds no command, so no empty undo step is recorded.
        if(multi != null && !multi.equals(parentMulti))
        {
            String text = ResourceLoader.PARENT_MULTIPLICITY_CHANGE;

            // One composite command lets the column nullability changes and the annotation update
            // be undone together.
            DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(text);
            
            Iterator itor = m_fk.getMembers().iterator();

            // an optional parent makes the member columns nullable
            while (itor.hasNext())
            {
                Column col = (Column)itor.next();

                // Every member column gets nullable set to match the multiplicity: true for
                // zero-to-one, false for one.
                ICommand command = CommandFactory.INSTANCE.createSetCommand(text, col,  col.eClass().getEStructuralFeature("nullable"), new Boolean(isNullable));
                
                cmd.compose(command);
            }
            
            cmd.compose(CommandFactory.INSTANCE.createAddAnnotationEntryCommand(text, m_fk, RDBCorePlugin.FK_MODELING_RELATIONSHIP, RDBCorePlugin.FK_PARENT_MULTIPLICITY, multi));            
            
            // Nothing runs unless every composed command can execute.
            if(cmd.canExecute())
            {
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
        }
    }
    
    private void onRoleNameChanged(Event e)
    {
        String name = m_roleNameText.getText();
        EAnnotation anno = m_fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
        // A missing annotation is tolerated here and treated as having no stored role name.
        String parentRuleName = anno != null ? (String) anno.getDetails().get(RDBCorePlugin.FK_PARENT_ROLE_NAME) : null;
        
        // An empty text differs from a null stored name, so clearing the field on a foreign key
        // without a role name still writes an empty entry.
        if(name != null && !name.equals(parentRuleName))
        {
            ICommand cmd = 
                CommandFactory.INSTANCE.createAddAnnotationEntryCommand(ResourceLoader.PARENT_ROLE_NAME_CHANGE, m_fk, RDBCorePlugin.FK_MODELING_RELATIONSHIP, RDBCorePlugin.FK_PARENT_ROLE_NAME, name);
            
            if(cmd.canExecute())
            {
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
        }
    }
}
