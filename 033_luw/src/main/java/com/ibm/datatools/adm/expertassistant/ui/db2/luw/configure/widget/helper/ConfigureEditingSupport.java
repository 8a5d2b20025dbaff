/*
 * Lets the user edit cells of a configuration parameter tree, with one instance per column. The
 * constructor picks a cell editor by column. getValue reads the shown value from the parameter, or
 * for clean AUTOMATIC cells from the helper's attributes looked up by name. setValue finds the
 * matching parameter in the helper's list for the current partition and checks the read-only,
 * support and type rules. It then writes the deferred value, flags or immediate setting,
 * recomputes the dirty state and asks the widget to refresh. The helper's attribute map and
 * partition lists are shared state that is both read and changed here.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterTreeColumnIndex;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWRegistryParameter;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.ConfigureTreeWidget;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;

/**
 * This class is called by tree view when user tries to edit a cell.
 *
 */
public class ConfigureEditingSupport extends EditingSupport
{
    /**
     * @return the copyright statement
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2009. All Rights Reserved. US Government Users Restricted " + 
                "Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    }

    /**
     * Editor returned for every element of this column; it stays null for VALUE and for any column
     * the constructor does not handle.
     */
    private CellEditor cellEditor;
    private final LUWConfigurationParameterTreeColumnIndex column;
    private final ConfigureTreeWidget widget;
    /**
     * Model helper for the configure command, holding the attribute map keyed by parameter name
     * and the parameter lists for each partition.
     */
    private final LUWConfigureCommandModelHelper helper;

    /**
     * Constructor
     * 
     * @param viewer column viewer
     * @param column column index
     * @param widget {@link ConfigureTreeWidget}
     * @param configureCommand {@link LUWConfigureCommand}
     */
    public ConfigureEditingSupport(ColumnViewer viewer, LUWConfigurationParameterTreeColumnIndex column, ConfigureTreeWidget widget, LUWConfigureCommand configureCommand)
    {
        super(viewer);
        this.column = column;
        this.widget = widget;
        // The cast requires the command's helper to be a LUWConfigureCommandModelHelper, otherwise
        // a ClassCastException ends construction.
        this.helper = (LUWConfigureCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand);

        switch (column)
        {
            case VALUE:
                break;
            case DEFERREDVALUE:
                // The viewer must be a TreeViewer, since the text editor is created on its tree
                // control.
                this.cellEditor = new TextCellEditor(((TreeViewer) viewer).getTree());
                break;
            case AUTOMATIC:
            case IMMEDIATE:
                // The checkbox editor exchanges Boolean values, which is why getValue returns
                // booleans for these columns and setValue turns them into strings.
                this.cellEditor = new CheckboxCellEditor(null, SWT.CHECK);
                break;
            default:
                break;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.EditingSupport#canEdit(java.lang.Object)
     */
    @Override
    protected boolean canEdit(Object element)
    {
        boolean rv = true;

        // Only the NAME column is read-only; every other column reports editable, even where no
        // cell editor was created.
        if (this.column == LUWConfigurationParameterTreeColumnIndex.NAME)
        {
            rv = false;
        }
        return rv;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
     */
    @Override
    protected CellEditor getCellEditor(Object element)
    {
        return this.cellEditor;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.EditingSupport#getValue(java.lang.Object)
     */
    @Override
    protected Object getValue(Object element)
    {
        String result = null;

        // Rows that are not parameters show an empty string.
        if (!(element instanceof LUWConfigurationParameter))
        {
            return ""; //$NON-NLS-1$
        }
        LUWConfigurationParameter parameter = (LUWConfigurationParameter) element;

        switch (this.column)
        {
            case NAME:
                result = parameter.getName();
                break;
            case VALUE:
                result = parameter.getValue_2();
                break;
            case DEFERREDVALUE:
                result = parameter.getDeferred_value();
                // If the deferred value is same as actual value, user has not set a new value
                if (result.equalsIgnoreCase(parameter.getValue_2()))
                {
                    result = ""; //$NON-NLS-1$
                }
                break;
            case AUTOMATIC:
                String currValue = null;

                // A dirty parameter shows the user's pending flags; a clean one shows the default
                // flags looked up by name in the helper's attributes.
                if (parameter.isDirty())
                {
                    currValue = parameter.getDeferred_value_flags();
                }
                else
                // if not dirty, get the default value
                {
                    currValue = this.helper.parameterAttributesList.get(parameter.getName()).getDefaultValueFlags();
                }

                // Only the exact, case-sensitive string NONE unchecks the box; any other flag,
                // such as AUTOMATIC, shows as checked.
                if (currValue.equals("NONE")) //$NON-NLS-1$
                {
                    return false;
                }
                else
                {
                    return true;
                }
            case IMMEDIATE:
                return parameter.isImmediate();
            case AGGREGATE:
                // This column treats the element as a registry parameter and shows its name.
                return ((LUWRegistryParameter) parameter).getName();
            default:
                result = ""; //$NON-NLS-1$
                break;
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object, java.lang.Object)
     */
    @Override
    protected void setValue(Object element, Object value)
    {
        // String elements are left unchanged.
        if (element instanceof String)
        {
            return;
        }
        String newValue;
        if (value instanceof String)
        {
            newValue = (String) value;
        }
        else
        {
            // Values that are not strings come from the checkbox editors as Booleans and become
            // true or false.
            newValue = ((Boolean) value).toString();
        }

        LUWConfigurationParameter parameter = (LUWConfigurationParameter) element;
        int index = 0;
        if (parameter instanceof LUWRegistryParameter)
        {
            index = this.helper.registryVariablesListForPartitions.get(this.helper.getCurrentPartition()).indexOf(parameter);
        }
        else
        {
            // indexOf matches with equals, so the element is swapped for the instance held in the
            // current partition's list and edits land on that instance; when it is not found (-1)
            // the passed element is used.
            index = this.helper.parameterListForPartitions.get(this.helper.getCurrentPartition()).indexOf(parameter);
            if (index != -1)
            {
                parameter = (LUWConfigurationParameter) this.helper.parameterListForPartitions.get(this.helper.getCurrentPartition()).get(index);
            }
        }

        // Columns without a case here change nothing but still go through the dirty check and
        // refresh.
        switch (this.column)
        {
            case VALUE:
            case DEFERREDVALUE:
                if (parameter instanceof LUWRegistryParameter)
                {
                    // Registry parameters skip the read-only and type checks and take the trimmed
                    // input directly.
                    parameter.setDeferred_value(newValue.trim());
                }
                else
                {
                    if (!this.helper.parameterAttributesList.get(parameter.getName()).isRead_only())
                    {
                        // Input that fails the type check is dropped, but the dirty check and
                        // refresh below still run.
                        if (this.widget.getValidator().checkType(newValue, parameter))
                        {
                            if (this.widget.getValidator().checkShouldBeUpper(parameter))
                            {
                                newValue = newValue.toUpperCase();
                            }
                            // The attribute records the trimmed input even when it is blank, while
                            // the guard below keeps a blank entry from overwriting the parameter's
                            // deferred value.
                            this.helper.parameterAttributesList.get(parameter.getName()).setUserSetDeferredValue(newValue.trim());
                            if (!newValue.trim().equals("")) //$NON-NLS-1$
                            {
                                parameter.setDeferred_value(newValue.trim());
                            }
                        }
                    }
                }
                break;
            case AUTOMATIC:
                if (!this.helper.parameterAttributesList.get(parameter.getName()).isRead_only())
                {
                    if (this.helper.parameterAttributesList.get(parameter.getName()).isSupportsAutomatic())
                    {
                        // Any casing of true sets the AUTOMATIC flag; anything else sets NONE.
                        if (newValue.equalsIgnoreCase("true")) //$NON-NLS-1$
                        {
                            parameter.setDeferred_value_flags("AUTOMATIC"); //$NON-NLS-1$
                        }
                        else
                        {
                            parameter.setDeferred_value_flags("NONE"); //$NON-NLS-1$
                        }
                    }
                    else
                    {
                        // Returning here skips the dirty check and refresh, so the parameter keeps
                        // its previous state.
                        return;
                    }
                }
                else
                {
                    return;
                }
                break;
            case IMMEDIATE:
                if (!this.helper.parameterAttributesList.get(parameter.getName()).isRead_only())
                {
                    if (this.helper.parameterAttributesList.get(parameter.getName()).isSupportsImmediate())
                    {
                        // Boolean parsing yields true only for true in any casing.
                        boolean nValue = (new Boolean(newValue)).booleanValue();
                        parameter.setImmediate(nValue);
                    }
                    else
                    {
                        return;
                    }
                }
                else
                {
                    return;
                }
                break;
        }

        // verify this value is still default and update attribute
        parameter.setDirty(this.widget.getValidator().verifyParameterChanged(parameter));

        // The widget redraws this parameter after its dirty flag has been updated.
        this.widget.refreshUI(parameter);
    }
}
