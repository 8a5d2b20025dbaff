/*
 * Handles in-place editing of a table whose rows are ZSeriesKeyDataMember objects. Each column is
 * identified by comparing the property name with localized header strings from the resource
 * loader. canModify and getValue read the member directly. modify turns edits into set or add
 * commands and runs them through the DataToolsPlugin command manager. The supplied DataMemberList
 * provides the editable flag, the combo choices and the owning table used to find partitions.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.partitionKey;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.OrderingType;
import com.ibm.db.models.db2.zSeries.ZSeriesKeyDataMember;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionElement;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell Modifier class
 */
@SuppressWarnings({"unchecked", "restriction"})
public class KeyDataMemberCellModifier implements ICellModifier {
    // Column property names must be the same localized strings this loader returns, or no branch
    // below matches.
    public final static ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

    // Supplies whether edits are allowed, the choice arrays for combo cells and the table whose
    // table space holds the partitions.
    private DataMemberList m_dataMemberList;

    public KeyDataMemberCellModifier(DataMemberList dataMemberList) {
        m_dataMemberList = dataMemberList;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
     */
    public boolean canModify(Object element, String property) {
        // The name and data type columns are never editable.
        if(property.equals(resourceLoader.queryString("COL_NAME_TEXT")))
                return false;
        else if(property.equals(resourceLoader.queryString("COL_DATATYP_TEXT")))
            return false;
        else if(property.equals(resourceLoader.queryString("COL_ORDERINGTYPE_TEXT"))) {
            // Ordering and nulls-last are editable only while the data member list allows
            // modification.
            if(!m_dataMemberList.canModify())
                return false;
            return true;
        } else if(property.equals(resourceLoader.queryString("COL_NULLSLAST_TEXT"))) {
            if(!m_dataMemberList.canModify())
                return false;
            return true;
        } else if(property.equals(resourceLoader.queryString("COL_ENDINGLIMIT_TEXT"))) {
            // The ending limit cell is editable only when the member's column belongs to a table
            // that has a table space.
            ZSeriesKeyDataMember dataMember = (ZSeriesKeyDataMember) element;
            //editable only when the column's table has a table space
            if ((dataMember.getColumn() != null) && ((dataMember.getColumn().getTable() != null))) {                
                ZSeriesTableSpace tableSpace = ((ZSeriesTable) dataMember.getColumn().getTable()).getTableSpace();
                if (tableSpace == null) {
                    return false;
                }
            } else {
                return false;
            }
            
            return true;
        }
         
        // Any other header is not editable.
        return false;
    }

    @SuppressWarnings("restriction")
    public Object getValue(Object element, String property) {
        // Empty string is returned when a name is null or the property matches no branch.
        Object value = ""; //$NON-NLS-1$
        ZSeriesKeyDataMember dataMember = (ZSeriesKeyDataMember) element;

        if(property.equals(resourceLoader.queryString("COL_NAME_TEXT"))) {
            String name = dataMember.getColumn().getName();
            if(name != null)
                value = name;
        }
        else if(property.equals(resourceLoader.queryString("COL_DATATYPE_TEXT"))) {
            String name = dataMember.getColumn().getDataType().getName();
            if(name != null)
                value = name;
        }
        else if(property.equals(resourceLoader.queryString("COL_ORDERINGTYPE_TEXT"))) {
            // Ordering is returned as an Integer index, the form a combo box cell editor works
            // with; modify maps the index back.
            value = new Integer(dataMember.getOrdering().getValue());
        }
        else if(property.equals(resourceLoader.queryString("COL_NULLSLAST_TEXT"))) {
            value = new Boolean(dataMember.isNullsLast());
        }        
        else if(property.equals(resourceLoader.queryString("COL_ENDINGLIMIT_TEXT"))) {
             EList parElements = dataMember.getPartitionElements();             
             ZSeriesTableSpace tableSpace = ((ZSeriesTable) dataMember.getColumn().getTable())
               .getTableSpace();
             // Status compares element and partition counts: with 4 partitions, 4 elements gives
             // DEFINED, 2 gives INCOMPLETE and 0 gives UNDEFINED. Zero partitions with zero
             // elements counts as DEFINED. Without a table space, the empty default is returned.
             if (tableSpace != null) {
               List partitions =  tableSpace.getPartitions();
               //verify that all ending limit value are defined for all the partitions
               if(parElements.size() == partitions.size()) 
                   return ResourceLoader.INSTANCE.queryString("ENDINGLIMIT_STATUS_DEFINED");
               else if (parElements.size() > 0)
                   return ResourceLoader.INSTANCE.queryString("ENDINGLIMIT_STATUS_INCOMPLETE");
               else
                   return ResourceLoader.INSTANCE.queryString("ENDINGLIMIT_STATUS_UNDEFINED");                   
               }            
        }

        return value;
    }

    @SuppressWarnings("restriction")
    public void modify(Object element, String property, Object value) {
        try {
            // A null element means no row is being edited, so nothing happens.
            if(element == null) return;

            // The viewer passes the TableItem, and the model object is its data.
            TableItem item = (TableItem) element;
            ZSeriesKeyDataMember dataMember = (ZSeriesKeyDataMember) item.getData();
            
            if(property.equals(resourceLoader.queryString("COL_ORDERINGTYPE_TEXT"))) {
                String[] orderingTypes = m_dataMemberList.getChoices(property);
                // The index picks the choice name to compare with the current ordering, so no
                // command runs when the value is unchanged. The same index is passed to
                // OrderingType.get, so the choices must follow the enum's value order.
                String ordering = (String) orderingTypes[((Integer) value).intValue()];
                
                if(!ordering.equals(dataMember.getOrdering().getName())) {    
                    EStructuralFeature feature = dataMember.eClass().getEStructuralFeature("ordering"); //$NON-NLS-1$
                    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("ORDERINGTYPE_CHANGE"), //$NON-NLS-1$
                        dataMember, feature, OrderingType.get(((Integer) value).intValue()));
                    // Running through the command manager makes the change part of its command
                    // history.
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                }
            } else if(property.equals(resourceLoader.queryString("COL_PARTITION_TEXT"))) {
                String partitionNumStr;
                String [] choices = m_dataMemberList.getChoices(property);
                // With no choices there is nothing to map the index to, so the edit is ignored.
                if(choices.length > 0)
                    partitionNumStr = choices[((Integer) value).intValue()];
                else
                    return;
                
                // A non-numeric choice throws NumberFormatException, which the outer catch
                // handles.
                int partitionNum = Integer.parseInt(partitionNumStr);
                // Negative partition numbers are ignored.
                if(partitionNum >= 0) {
                    ZSeriesPartition partition = null;
                    EList parElements = dataMember.getPartitionElements();
                    
                    // Only the first partition element is examined, and a member with no partition
                    // elements is left unchanged.
                    if(parElements.size() > 0){ 
                            partition = ((ZSeriesPartitionElement)parElements.get(0)).getPartition();
                            if(partition != null) {
                                if(partition.getNumber() != partitionNum) {
                                    // value will be the partition object
                                    value = getPartitionFromNumber(dataMember,partitionNum);
                                    
                                    // The partition object found by number is set on the
                                    // structural feature at index 10 of the member's class.
                                    EStructuralFeature feature = dataMember.eClass().getEStructuralFeature(10);
                                    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("PARTITION_CHANGE"), //$NON-NLS-1$
                                            dataMember, feature, value);        
                                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                                    return;
                                } else {
                                    // partition objects are the same, so add new partition element to dataMember
                                    String label = resourceLoader.queryString("PARTITION_CHANGE"); //$NON-NLS-1$
                                    partition = getPartitionFromNumber(dataMember,partitionNum);
                                    // The element is created by the factory of the table's
                                    // database definition, so it matches that database's model.
                                    Database db = m_dataMemberList.getTable().getSchema().getDatabase();
                                    DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
                                    DataModelElementFactory factory = def.getDataModelElementFactory();
                                    ZSeriesPartitionElement parElement = (ZSeriesPartitionElement)factory.create(ZSeriesPackage.eINSTANCE.getZSeriesPartitionElement());
                                    parElement.setPartition(partition);
                                    // The partition elements list receives the new partition
                                    // element through an add command, which means it can be
                                    // undone.
                                    EStructuralFeature feature = dataMember.eClass().getEStructuralFeature("partitionElements");
                                    ICommand cmd = CommandFactory.INSTANCE.createAddCommand(label,dataMember,feature,parElement);        
                                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                                    
                                }
                            } else {
                                // first element has no partition, so add new partition element to dataMember
                                String label = resourceLoader.queryString("PARTITION_CHANGE"); //$NON-NLS-1$
                                // Same steps as the equal-number branch: look up the partition,
                                // create an element for it and add it through a command.
                                partition = getPartitionFromNumber(dataMember,partitionNum);
                                Database db = m_dataMemberList.getTable().getSchema().getDatabase();
                                DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
                                DataModelElementFactory factory = def.getDataModelElementFactory();
                                ZSeriesPartitionElement parElement = (ZSeriesPartitionElement)factory.create(ZSeriesPackage.eINSTANCE.getZSeriesPartitionElement());
                                parElement.setPartition(partition);
                                EStructuralFeature feature = dataMember.eClass().getEStructuralFeature("partitionElements");
                                ICommand cmd = CommandFactory.INSTANCE.createAddCommand(label,dataMember,feature,parElement);        
                                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                                
                            }
                    }                   
                }
            } else if(property.equals(resourceLoader.queryString("COL_NULLSLAST_TEXT"))) {
                // The value from the checkbox editor is set unchanged as the nullsLast feature.
                EStructuralFeature feature = dataMember.eClass().getEStructuralFeature("nullsLast"); //$NON-NLS-1$
                ICommand cmd = CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("NULLSLAST_CHANGE"), //$NON-NLS-1$
                    dataMember, feature, value);
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
            
        } catch(Exception e) {
            // Any exception, such as a failed cast or parse, is printed and not rethrown, so the
            // viewer sees no error.
            e.printStackTrace();
        }
    }
    
        
    // Linear search over the partitions of the table space of the list's table, for example number
    // 5 among partitions 1 to 4 gives null. A table without a table space throws here.
    private ZSeriesPartition getPartitionFromNumber(ZSeriesKeyDataMember dataMember, int partitionNumber) {
        ZSeriesTable table = m_dataMemberList.getTable();
        Iterator partitionItor = table.getTableSpace().getPartitions().iterator();
        ZSeriesPartition partition;

        while(partitionItor.hasNext()) {
            partition = (ZSeriesPartition) partitionItor.next();
            if(partition.getNumber() == partitionNumber) {
                return partition;
            }
        }
        return null;
    }
}
