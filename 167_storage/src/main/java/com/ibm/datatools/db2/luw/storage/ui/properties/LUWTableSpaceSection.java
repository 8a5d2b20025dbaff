/*
 * Builds the General property tab for a DB2 LUW tablespace and adjusts its controls on each
 * refresh to fit the tablespace and its database. createControls binds one widget per tablespace
 * feature and keeps in fields the combos and the checkbox that refresh changes later. refresh runs
 * the base refresh first and stops there in read-only mode. Otherwise it copies the page size from
 * the chosen buffer pool and removes management types by database version and tablespace type. It
 * also limits system temporary tablespaces to one partition group and disables options that do not
 * apply. The group and buffer pool lists both come from the database reached through the
 * tablespace's current partition group.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.properties.PropertyCheckbox;
import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyEnumerationCombo;
import com.ibm.datatools.core.ui.properties.PropertyListCombo;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.util.LUWDbUtil;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;
import com.ibm.db.models.db2.luw.PageSizeType;
import com.ibm.db.models.db2.luw.TableSpaceType;

import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.custom.CCombo;

/**
 * Tablespace Properties 'General' tab.
 * 
 * 
 */
public class LUWTableSpaceSection extends PropertySection
{
    /**
     * Name of the only partition group that refresh leaves in the group combo of a system
     * temporary tablespace; it is matched exactly and case-sensitively.
     */
    public static final String IBMTEMPGROUP = "IBMTEMPGROUP"; //$NON-NLS-1$

    /**
     * Held so refresh can remove management types that the version or tablespace type does not
     * allow, then reselect the model's value.
     */
    private PropertyEnumerationCombo managementThypeCombo;

    /**
     * Held so refresh can set it from the buffer pool's page size and keep it disabled.
     */
    private PropertyEnumerationCombo pageSizeCombo;

    private PropertyListCombo bufferPoolCombo;

    /**
     * Held so refresh can strip every group but IBMTEMPGROUP from both the visible items and the
     * backing list.
     */
    private PropertyListCombo tableSpaceGroupCombo;

    /**
     * Disabled by refresh for databases below version 9.
     */
    private PropertyEnumerationCombo fileSystemCachingCombo;

    /**
     * Disabled by refresh for system and user temporary tablespaces.
     */
    private PropertyCheckbox droppedTableRecoverCheckBox;

    protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit)
    {
        // The tablespace type is bound as a text field; refresh reads the type from the model to
        // decide which management types, groups and checkbox states apply.
        toolkit.createPropertyText(
            parent,
            LUWPackage.eINSTANCE.getLUWTableSpace_TablespaceType(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.TableSpaceType.label"), //$NON-NLS-1$
            8);

        /**
         * ManagementType combo box.
         */
        this.managementThypeCombo = toolkit.createPropertyEnumerationCombo(
            parent,
            LUWPackage.eINSTANCE.getLUWTableSpace_ManagementType(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.ManagementType.label")); //$NON-NLS-1$

        /**
         * PageSize combo box.
         */
        this.pageSizeCombo = toolkit.createPropertyEnumerationCombo(
            parent,
            LUWPackage.eINSTANCE.getLUWTableSpace_PageSize(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.PageSize.label")); //$NON-NLS-1$


        
        toolkit.createPropertyInteger(
            parent,
            LUWPackage.eINSTANCE.getLUWTableSpace_ExtentSize(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.ExtentSize.label")); //$NON-NLS-1$

        toolkit.createPropertyInteger(
            parent,
            LUWPackage.eINSTANCE.getLUWTableSpace_PreFetchSize(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.PrefetchSize.label")); //$NON-NLS-1$

        toolkit.createPropertyDecimal(
            parent,
            LUWPackage.eINSTANCE.getLUWTableSpace_Overhead(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.Overhead.label")); //$NON-NLS-1$

        toolkit.createPropertyDecimal(
            parent,
            LUWPackage.eINSTANCE.getLUWTableSpace_TransferRate(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.TransferRate.label")); //$NON-NLS-1$

        this.droppedTableRecoverCheckBox = toolkit.createPropertyCheckbox(
            parent,
            LUWPackage.eINSTANCE.getLUWTableSpace_RecoverDroppedTableOn(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.RecoverDroppedTable.label")); //$NON-NLS-1$

        this.tableSpaceGroupCombo = toolkit.createPropertyListCombo(
            parent,
            LUWPackage.eINSTANCE.getLUWTableSpace_Group(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.PartitionGroup.label"), //$NON-NLS-1$

            //Options List
            new PropertyListSelector()
            {
                // Offers every partition group of the database that owns the tablespace's current
                // group. With no input, no group, or a group outside any database, the list is
                // empty.
                public List getPropertyListValues(Object inputValue)
                {
                    LUWTableSpace tableSpace = (LUWTableSpace) inputValue;
                    if(inputValue != null && tableSpace.getGroup() != null && tableSpace.getGroup().getDatabase() != null)
                    {
                        return tableSpace.getGroup().getDatabase().getGroups();
                    }
                    
                    return Collections.EMPTY_LIST;
                }
                
            },

            //label provider
            new LabelProvider()
            {
                public String getText(Object element)
                {
                    // The combo shows only the partition group name.
                    return ((LUWPartitionGroup) element).getName();
                }
            });

        this.bufferPoolCombo = toolkit.createPropertyListCombo(
            parent,
            LUWPackage.eINSTANCE.getLUWTableSpace_BufferPool(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.BufferPool.label"), //$NON-NLS-1$

            //Options List
            new PropertyListSelector()
            {
               

                // Follows the same path as the group list, through the current partition group to
                // its database, so a tablespace with no group also gets no buffer pools.
                public List getPropertyListValues(Object inputValue)
                {
                    LUWTableSpace tableSpace = (LUWTableSpace) inputValue;
                    if(inputValue != null && tableSpace.getGroup() != null && tableSpace.getGroup().getDatabase() != null)
                    {
                        return tableSpace.getGroup().getDatabase().getBufferpools();
                    }
                    
                    return Collections.EMPTY_LIST;
                }
            },

            //label provider
            new LabelProvider()
            {
                public String getText(Object element)
                {
                    return ((LUWBufferPool) element).getName();
                }
            });

        this.fileSystemCachingCombo = toolkit.createPropertyEnumerationCombo(
            parent,
            LUWPackage.eINSTANCE.getLUWTableSpace_FileSystemCaching(),
            ResourceLoader.INSTANCE.queryString("properties.tablespace.FileSystemCaching.label")); //$NON-NLS-1$
    }

    @Override
    public void refresh()
    {
        // The base refresh loads model values into the controls first, and the steps below then
        // override or trim what it shows.
        super.refresh();

        if(this.isReadOnly())
        {
            return;
        }

        // the page size follows the page size of the selected buffer pool
        LUWBufferPool bp = (LUWBufferPool) this.bufferPoolCombo.getValue();
        // With no buffer pool chosen, the page size keeps the value loaded by the base refresh.
        if(bp != null)
        {
            PageSizeType pst = bp.getPageSize();
            this.pageSizeCombo.setValue(pst);
        }

        // pageSizeCombo is disabled all the time as it is always
        // derived from the buffer pool selection
        if(this.pageSizeCombo.isEnabled())
        {
            this.pageSizeCombo.setEnabled(false);
        }

        EObject elem = getElement();
        // Only tablespace elements get the version and type rules; the instanceof test also
        // rejects null.
        if(elem != null && elem instanceof LUWTableSpace)
        {
            Database db = SQLObjectUtilities.getDatabase(elem);
            
            CCombo combo = (CCombo) this.managementThypeCombo.getMainControl();
            // Stops if the widget is already disposed, before any item is removed from it.
            if(combo.isDisposed())
                return;

            // remove automatic storage for versions before V9
            String autoTypeStr = ManagementType.AUTOMATIC_STORAGE_LITERAL.getLiteral();
            // Numeric version from LUWDbUtil, so for example 9.5 and 10.1 keep automatic
            // storage and 8.2 loses it.
            if (LUWDbUtil.getVersion(db) < 9.0f && combo.indexOf(autoTypeStr) >= 0)
            {
                // The indexOf test guards this removal, because an earlier refresh may already
                // have removed the item.
                combo.remove(autoTypeStr);
            }
            
            //remove systemManaged for LARGE table space
            if(TableSpaceType.LARGE_LITERAL == ((LUWTableSpace) elem).getTablespaceType() &&
                    isInCombo(combo,ManagementType.SYSTEM_MANAGED_LITERAL.getLiteral()))
            {
                // isInCombo guards this branch in the same way, so it runs only while the literal
                // is still among the items.
                combo.remove(ManagementType.SYSTEM_MANAGED_LITERAL.getLiteral());
                List list = this.managementThypeCombo.getEnumerators();
                list.remove(0);
            }

            // Reselects the model's management type after items were removed, so the shown text
            // matches the element.
            this.managementThypeCombo.setValue(((LUWTableSpace) elem).getManagementType());

            if(TableSpaceType.SYSTEM_TEMP_LITERAL == ((LUWTableSpace) elem).getTablespaceType())
            {
                //remove all partition group for SYSTEM TEMP TABLE SPACE from combo box except IBMTEMPGROUP
                CCombo groupCombo = (CCombo) this.tableSpaceGroupCombo.getMainControl();
                // The loop walks an array taken before any removal, so deleting items inside it
                // does not skip entries.
                String[] items = groupCombo.getItems();

                List list = this.tableSpaceGroupCombo.getList();
                
                for(String item : items)
                {
                    if(!item.equals(IBMTEMPGROUP))
                    {
                        groupCombo.remove(item);
                        // Each removed name also leaves the backing list, so the selectable values
                        // match the visible items.
                        removePartitionGroupFromList(list, item);
                    }
                }
            }
            
            if ( TableSpaceType.SYSTEM_TEMP_LITERAL == ((LUWTableSpace) elem).getTablespaceType() || 
                    TableSpaceType.USER_TEMP_LITERAL == ((LUWTableSpace) elem).getTablespaceType())
            {
                this.droppedTableRecoverCheckBox.setEnabled(false);
            }
            
            // file system caching is only available from version 9 on
            combo = (CCombo) this.fileSystemCachingCombo.getMainControl();
            // This is the same numeric test as for automatic storage: 8.2 disables the combo,
            // while 9.0 and later leave it as the base refresh set it.
            if(LUWDbUtil.getVersion(db) < 9.0f)
            {
                combo.setEnabled(false);
            }
            
        }
    }

    /**
     * Removes the first partition group whose name equals groupName and returns true; when names
     * repeat, only that first one goes. Entries that are not partition groups are passed over, and
     * false means no match.
     */
    private boolean removePartitionGroupFromList(List list, String groupName)
    {
        assert(list != null);
        assert(groupName != null);

        for(int index = 0; index < list.size(); index++)
        {
            Object group = list.get(index);

            if(group instanceof LUWPartitionGroup && groupName.equals(((LUWPartitionGroup) group).getName()))
            {
                list.remove(index);
                return true;
            }
        }

        return false;
    }

    /**
     * Reports whether the combo holds an item exactly equal to literal, case-sensitively; an empty
     * combo gives false.
     */
    private boolean isInCombo(CCombo combo, String literal)
    {
        for (String item: combo.getItems())
        {
            if (item.equals(literal))
                return true;
        }
        return false;
    }

}
