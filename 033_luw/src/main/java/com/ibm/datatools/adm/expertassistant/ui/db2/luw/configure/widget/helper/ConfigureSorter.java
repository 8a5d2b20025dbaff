package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterTreeColumnIndex;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorter
 * 
 *
 */

public class ConfigureSorter extends ViewerSorter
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
     * The column whose values decide the row order.
     */
    private final LUWConfigurationParameterTreeColumnIndex criteria;

    private final boolean reverseSort;

    LUWConfigureCommand configureCommand;

    LUWConfigureCommandModelHelper helper;

    /**
     * @param criteria
     *            Column that selected
     * @param reverseSort
     *            False for ascending, True for descending
     * @param configureCommand
     *            Command
     */
    public ConfigureSorter(LUWConfigurationParameterTreeColumnIndex criteria, boolean reverseSort, LUWConfigureCommand configureCommand)
    {
        super();
        this.reverseSort = reverseSort;
        this.criteria = criteria;
        this.configureCommand = configureCommand;
        this.helper = (LUWConfigureCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(Viewer viewer, Object o1, Object o2)
    {
        // String group nodes are sorted among themselves by the viewer comparator. This assumes
        // both elements are strings whenever the first one is.
        if (o1 instanceof String)
        {
            String s1 = (String) o1;
            String s2 = (String) o2;
            if (!this.reverseSort)
            {
                return this.getComparator().compare(s1, s2);
            }
            else
            {
                return this.getComparator().compare(s2, s1);
            }
        }

        LUWConfigurationParameter parameter1;
        LUWConfigurationParameter parameter2;

        // Descending order is done by swapping the operands once here, so every compare method
        // below only needs to handle ascending order.
        if (!this.reverseSort)
        {
            parameter1 = (LUWConfigurationParameter) o1;
            parameter2 = (LUWConfigurationParameter) o2;
        }
        else
        {
            parameter1 = (LUWConfigurationParameter) o2;
            parameter2 = (LUWConfigurationParameter) o1;
        }

        switch (this.criteria)
        {
            case NAME:
                return this.compareNames(parameter1, parameter2);
            case VALUE:
                return this.compareValues(parameter1, parameter2);
            case DEFERREDVALUE:
                return this.compareDeferredValues(parameter1, parameter2);
            case AUTOMATIC:
            case IMMEDIATE:
                return this.compareBooleanValues(parameter1, parameter2);
            default:
                return 0;
        }
    }

    /**
     * Compares Boolean values (Immediate and Automatic columns)
     * 
     * @param parameter1 Configuration Parameter 1
     * @param parameter2 Configuration Parameter 2
     * 
     * @return 0 : if equal -1: if parameter1 is True 1 : if parameter1 is False
     */
    public int compareBooleanValues(LUWConfigurationParameter parameter1, LUWConfigurationParameter parameter2)
    {
        // Both values start as true. For AUTOMATIC a value only becomes false when its flag is
        // "NONE", matched ignoring case, so null flags from the attribute map would fail here.
        boolean v1 = true;
        boolean v2 = true;

        if (this.criteria == LUWConfigurationParameterTreeColumnIndex.AUTOMATIC)
        {
            String valueFlag1 = null;
            String valueFlag2 = null;

            // These rules match the AUTOMATIC checkbox in ConfigureEditingSupport: dirty
            // parameters use their pending flags and clean ones use the default flags, so the sort
            // follows what is displayed.
            if (parameter1.isDirty())
            { // if dirty then get the deferred value flags
                valueFlag1 = parameter1.getDeferred_value_flags();
            }
            else
            {// if not dirty, get the default value flags
                valueFlag1 = this.helper.parameterAttributesList.get(parameter1.getName()).getDefaultValueFlags();
            }

            if (parameter2.isDirty())
            {// if dirty then get the deferred value flags
                valueFlag2 = parameter2.getDeferred_value_flags();
            }
            else
            {// if not dirty, get the default value flags
                valueFlag2 = this.helper.parameterAttributesList.get(parameter2.getName()).getDefaultValueFlags();
            }

            if (valueFlag1.equalsIgnoreCase("NONE")) //$NON-NLS-1$
            {
                v1 = false;
            }
            if (valueFlag2.equalsIgnoreCase("NONE")) //$NON-NLS-1$
            {
                v2 = false;
            }
        }
        else
        {
            v1 = parameter1.isImmediate();
            v2 = parameter2.isImmediate();
        }

        // Now that we have the values for both objects, compare them and do the appropriate return out of compare
        if (v1 == v2)
        {
            return 0;
        }

        // In ascending order, true sorts before false. For example (true, false) gives -1 and
        // (false, true) gives 1.
        if (v1)
        {
            return -1;
        }

        return 1;
    }

    /**
     * Compares two Strings and returns the result.
     * 
     * @param parameter1 Configuration Parameter 1
     * @param parameter2 Configuration Parameter 2
     * 
     * @return string comparison
     */
    public int compareNames(LUWConfigurationParameter parameter1, LUWConfigurationParameter parameter2)
    {
        String name1 = parameter1.getName();
        String name2 = parameter2.getName();

        return this.getComparator().compare(name1, name2);
    }

    /**
     * Compares Values (original Value) and returns the result.
     * 
     * @param parameter1 Configuration Parameter 1
     * @param parameter2 Configuration Parameter 2
     * 
     * @return string comparison
     */
    public int compareValues(LUWConfigurationParameter parameter1, LUWConfigurationParameter parameter2)
    {
        // This compares the raw value strings through the viewer comparator, not as numbers, so
        // "10" can sort before "9".
        return this.getComparator().compare(parameter1.getValue_2(), parameter2.getValue_2());
    }

    /**
     * Compares Deferred Values and returns the result.
     * 
     * @param parameter1 Configuration Parameter 1
     * @param parameter2 Configuration Parameter 2
     * 
     * @return string comparison
     */
    public int compareDeferredValues(LUWConfigurationParameter parameter1, LUWConfigurationParameter parameter2)
    {
        // This sorts on the stored deferred value, not on the blank text the editor shows when it
        // equals the current value.
        return this.getComparator().compare(parameter1.getDeferred_value(), parameter2.getDeferred_value());
    }

}
