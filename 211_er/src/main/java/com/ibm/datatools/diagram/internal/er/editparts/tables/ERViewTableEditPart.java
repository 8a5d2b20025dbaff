/*
 * Edit part for a view table on the ER diagram; it installs its own sort, filter, action-bar and
 * semantic policies, and it mirrors style changes into its primary view. notifyChanged compares
 * the notification's feature by identity against known style features. Fill colour, sorting and
 * filtering values are written through the plugin command manager, and attribute-display flags go
 * through a recording command. For filtering-key changes it diffs the old and new key lists and
 * classifies the change as by-name, by-data-type or other, using the inherited FILTER_* constants
 * and filteringDataTypesList. It then rebuilds the table's own key list to match and writes it
 * back.
 */
package com.ibm.datatools.diagram.internal.er.editparts.tables;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataFilteringCriteria;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.draw2d.TableNodeFigure;
import com.ibm.datatools.diagram.internal.er.editpolicies.AddERViewActionBarEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERSemanticEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERTableSortFilterEditPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.FilteringStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;

/**
 * This is an EditPart class for the View table on the
 * ER Diagram
 */
public class ERViewTableEditPart extends ERTableEditPart {

    /**
     * The default constructor.
     * @param view is the View object of this part
     */
    public ERViewTableEditPart(final View view) {
        super(view);
    }

    /**
     * Map the type index (with respect to object' type 'type'
     * that is at index in the source nodelist under this part.
     * @return the mapped index
     */
    protected int mapTypeIndex(Class type, int index) {
        // Counts children that are instances of type, up to and including position index, and
        // returns that count minus one. For example, with children [A, B, A], type A and index 2,
        // typeIndex becomes 0 at i=0, stays 0 at i=1 and becomes 1 at i=2, so 1 is returned. If
        // the child at index is not of type, the position of the last earlier match is returned.
        // If there is no match at or before index, the result is -1. An index past the end yields
        // the total match count minus one.
        List myChildren = getChildren();

        int typeIndex = -1;

        for (int i = 0; i < myChildren.size(); i++) {
            if (type.isInstance(myChildren.get(i))) {
                typeIndex++;
            }

            if (i == index) {
                break;
            }
        }

        return typeIndex;
    }

    /**
     * Return the figure priorly created for this edit part.
     * @return The figure used for the edit part.
     */
    protected TableNodeFigure getClassifierNodeFigure() {
        // Returns the inherited tableNodeFigure field as it stands; nothing is created here.
        return this.tableNodeFigure;
    }

	/**
	 * Returns the content pane where the body content is placed.
	 *
	 * @return the content pane where the children will be added
	 */
	protected IFigure getContentPaneFor(final IGraphicalEditPart editPart) {
		return super.getContentPaneFor(editPart);
	}

    /**
     * Create edit policies.
     */
    protected void createDefaultEditPolicies() {
        // The superclass policies are installed first, so these three installs replace any policy
        // the superclass put under the same role key.
        super.createDefaultEditPolicies();
        installEditPolicy("SortFilterPolicy", //$NON-NLS-1$
            new ERTableSortFilterEditPolicy());
        installEditPolicy("PopupBarEditPolicy", //$NON-NLS-1$
            new AddERViewActionBarEditPolicy());
        installEditPolicy("SemanticPolicy", //$NON-NLS-1$
            new ERSemanticEditPolicy());
    }

    /**
     * Notifies the edit part of a model change. Initiates appropriate update according to
     * the <feature> of the <notification>.
     * @param event the registered notification.
     */
    public void notifyChanged(Notification event) {
        Object feature = event.getFeature();

        // A view fill colour change on the data-diagram formatting style is copied into the
        // notation FillStyle fill colour of this part's view.
        if (feature == DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle_ViewFillColor()) {
            DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
                public void run() {
                    // The new value is read and cast to Integer only when the command manager runs
                    // the runnable, not at notification time.
                    final Integer i = (Integer) event.getNewValue();
                    setStructuralFeatureValue(NotationPackage.eINSTANCE
                            .getFillStyle_FillColor(), i);
                }
            });
        }
        else if (feature == DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowDataType() || feature == DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowLabel() || feature == DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowNullable() || feature == DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowForeignKey()) {
            // The new value must be a Boolean here, because it is unboxed directly.
            boolean currentAttributeValue = ((Boolean) event.getNewValue()).booleanValue();
            // This write only happens when the view's editing domain has an active, writable
            // transaction; see setCurrentStructuralFeature.
            setCurrentStructuralFeature((EAttribute)feature, currentAttributeValue);   
        }
        else if (feature == NotationPackage.eINSTANCE.getSortingStyle_Sorting() || feature == NotationPackage.eINSTANCE.getSortingStyle_SortingKeys()) {
            // The value is captured into a final local so the anonymous runnable can write it
            // later, possibly after the notification has been handled.
            final Object currentValue = event.getNewValue();
            DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
                    public void run() {
                        setStructuralFeatureValue((EStructuralFeature) feature,
                                currentValue);
                    }
                });
        }
        else if (feature == NotationPackage.eINSTANCE.getFilteringStyle_Filtering()) {
            final Object currentValue = event.getNewValue();
            DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
                    public void run() {
                        setStructuralFeatureValue((EStructuralFeature) feature,
                                currentValue);
                    }
                });
        } else if (feature == NotationPackage.eINSTANCE.getFilteringStyle_FilteringKeys()) {
            // Starts as FILTER_OTHERS; the two classifiers below may change it to by-name or
            // by-data-type.
            int isFilterbyName = FILTER_OTHERS;
            List currentValueList = (List) event.getNewValue();
            List oldValueList = (List) event.getOldValue();

            // The additions are the new keys minus the old keys, and the deletions are the old
            // keys minus the new keys. For example, old [a, b] and new [b, c] give additions [c]
            // and deletions [a]. Both old and new values must be non-null lists.
            List deltaAdditionFilteringKeyList = new ArrayList(currentValueList);
            deltaAdditionFilteringKeyList.removeAll(oldValueList);

            List deltaDeletionFilteringKeyList = new ArrayList(oldValueList);
            deltaDeletionFilteringKeyList.removeAll(currentValueList);
        
            View view = this.getPrimaryView();
            
            // The table's own filtering keys are copied into tableList, so the rebuild edits the
            // copy and not the live style list.
            FilteringStyle tableFilteringStyle = (FilteringStyle) view.getStyle(NotationPackage.eINSTANCE.getFilteringStyle());

            List<String> tableList = new ArrayList<String>();
            tableList.addAll(tableFilteringStyle.getFilteringKeys()); 
 
            // The name check runs first, and the data-type check runs only when it fails. A change
            // that touches both name keys and data-type keys is therefore handled as by-name.
            isFilterbyName = isFilterByNameEvent(isFilterbyName, deltaAdditionFilteringKeyList, deltaDeletionFilteringKeyList);
      
            if(isFilterbyName != FILTER_BY_NAME) {
                isFilterbyName = isFilterByDataTypeEvent(isFilterbyName, deltaAdditionFilteringKeyList, deltaDeletionFilteringKeyList);
            } 
            if(isFilterbyName == FILTER_BY_NAME) {
                tableList = setFilterByNameTableStyle(tableList, currentValueList);         
            } 
            if(isFilterbyName == FILTER_BY_DATA_TYPE) {
                tableList = setFilterByDataTypeTableStyle(tableList, currentValueList);         
            }  
            
            if(isFilterbyName == FILTER_OTHERS) {
                tableList = setFilterNullableForeignKeyTableStyle(deltaDeletionFilteringKeyList, deltaAdditionFilteringKeyList, tableList);    
            }
            // add or remove the current filterbyListString in the table filtering list.
            final Object newValue = tableList;
            // The rebuilt list replaces the FilteringKeys value on this part's view, through the
            // command manager.
            DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
                    public void run() {
                        setStructuralFeatureValue((EStructuralFeature) feature,
                                newValue);
                    }
                });
        } else {
            // Any other feature falls through to the superclass handling.
            super.notifyChanged(event);
        }
    }

    /**
     * Compare it to the data type list
     * return FILTER_BY_DATA_TYPE if it contains data type filtering, FILTER_OTHERS otherwise.
     */
    private int isFilterByDataTypeEvent(int isFilterbyName, List deltaAdditionFilteringKeyList, List deltaDeletionFilteringKeyList) {
    	// Returns FILTER_BY_DATA_TYPE if any added key, or any deleted key, is an exact member of
    	// filteringDataTypesList; otherwise it returns FILTER_OTHERS. Deleted keys are skipped
    	// only when the incoming flag is FILTER_BY_DATA_TYPE. From notifyChanged the incoming flag
    	// is always FILTER_OTHERS, so deleted keys are always checked there.
    	int isFilterbyDataType = FILTER_OTHERS;

    	Iterator dataTypeDel1 = deltaAdditionFilteringKeyList.iterator();
    	while(dataTypeDel1.hasNext()) {
    		String delta1 = (String) dataTypeDel1.next();
    		if(filteringDataTypesList.contains(delta1)) {
    			isFilterbyDataType = FILTER_BY_DATA_TYPE;
    			break;
    		}
    	}

    	if(isFilterbyName != FILTER_BY_DATA_TYPE) {
    		Iterator dataTypeDel2 = deltaDeletionFilteringKeyList.iterator();
    		while(dataTypeDel2.hasNext()) {
    			String delta2 = (String) dataTypeDel2.next();
    			if(filteringDataTypesList.contains(delta2)) {
    				isFilterbyDataType = FILTER_BY_DATA_TYPE;
    				break;
    			}
    		}
    	}
    	return isFilterbyDataType;

    }

    /**
     * Compare it to the attribute name list
     * return FILTER_BY_NAME if it contains attribute name filtering, FILTER_OTHERS otherwise.
     */
    private int isFilterByNameEvent(int isFilterbyName, List deltaAdditionFilteringKeyList, List deltaDeletionFilteringKeyList) {
        // A key counts as name filtering when it contains, as a substring, the name of any
        // DataFilteringCriteria value. Added keys are checked first, and deleted keys only if no
        // added key matched. The isFilterbyName parameter is not read.
        int isFilterbyName2 = FILTER_OTHERS;

        for (Iterator del = deltaAdditionFilteringKeyList.iterator(); del.hasNext();) {
            String delta = (String) del.next();
            for (Iterator it = DataFilteringCriteria.VALUES.iterator(); it.hasNext();) {
                DataFilteringCriteria dfc = (DataFilteringCriteria) it.next();
                if (delta.contains(dfc.getName())) {
                    isFilterbyName2 = FILTER_BY_NAME;
                    break;
                }
            }
            if (isFilterbyName2 == FILTER_BY_NAME)
                break;
        }

        if (isFilterbyName2 == FILTER_OTHERS) {
            for (Iterator del2 = deltaDeletionFilteringKeyList.iterator(); del2.hasNext();) {
                String delta2 = (String) del2.next();
                for (Iterator it2 = DataFilteringCriteria.VALUES.iterator(); it2.hasNext();) {
                    DataFilteringCriteria dfc2 = (DataFilteringCriteria) it2.next();
                    if (delta2.contains(dfc2.getName())) {
                        isFilterbyName2 = FILTER_BY_NAME;
                        break;
                    }                    
                }
                if (isFilterbyName2 == FILTER_BY_NAME)
                    break;
            }
        }
        return isFilterbyName2;
    }

    /**
     * This method is to set the table style for nullable and foreign key buttons.
     */
    private List<String> setFilterNullableForeignKeyTableStyle(List deltaDeletionFilteringKeyList, List deltaAdditionFilteringKeyList, List<String> tableList) {
        // removing the string which is found to be in the tableList in deltaDeletionFilteringKeyList.
        for (int index=0; index < deltaDeletionFilteringKeyList.size(); index++) {
        	// List.remove(Object) drops only the first equal entry, so a duplicated key loses one
        	// copy per deletion.
        	if(tableList.contains(deltaDeletionFilteringKeyList.get(index))){
        		tableList.remove((String) deltaDeletionFilteringKeyList.get(index));
        	}
        }
        // adding the string found in deltaAdditionFilteringKeyList to table list in case it was not found.
        for (int index=0; index < deltaAdditionFilteringKeyList.size(); index++) {
        	// Added keys already present are not appended again, so this step adds no duplicates.
        	if(!tableList.contains(deltaAdditionFilteringKeyList.get(index))){
        		tableList.add((String) deltaAdditionFilteringKeyList.get(index));
        	}
        }
        return tableList; 	
    }

    /**
     * This method is to delete and/or readd the data type string in the table list.
     */
    private List<String> setFilterByDataTypeTableStyle(List<String> tableList, List currentValueList) {
    	// Removes every table key that is in filteringDataTypesList, then appends every new-value
    	// key that is in it, in new-value order. Non-data-type keys are kept. For example, table
    	// [x, T1] with new value [T2, y], where T1 and T2 are data types, becomes [x, T2].
    	List<String> removeDataTypeList = new ArrayList<String>();
    	List<String> addDataTypeList = new ArrayList<String>();
        
    	for(int k=0; k< tableList.size(); k++) {
    		if (filteringDataTypesList.contains(tableList.get(k)))
    		{
    			removeDataTypeList.add(tableList.get(k));
    		}
    		   		
    	}// remove the string
        if(!removeDataTypeList.isEmpty()) {
        	tableList.removeAll(removeDataTypeList);
        }
    	
        Iterator currentValueList1 = currentValueList.iterator();
        while(currentValueList1.hasNext()) {
        	String currentValueItem = (String) currentValueList1.next();
            if (filteringDataTypesList.contains(currentValueItem)) {
            	addDataTypeList.add(currentValueItem);
            }
        }// add the string
        if(!addDataTypeList.isEmpty()) {
        	tableList.addAll(addDataTypeList);
        }	
        
    	return tableList;
    }

    /**
     * This method is to set the table style in case of a change in the filterByName.
     * @param currentValueList [List] new list
     */
    private List<String> setFilterByNameTableStyle(List<String> tableList, List currentValueList) {
        // Removes at most one table key and adds at most one new-value key: the first one, in
        // DataFilteringCriteria order, that contains a criteria name. Any further name-filter keys
        // are left as they are.
        String removeTemp = null; // To remove a specific string
        String addTemp = null; // to add a specific string

        //remove existing filterByNativeString
        for (Iterator it = DataFilteringCriteria.VALUES.iterator(); it.hasNext();) {
            DataFilteringCriteria dfc = (DataFilteringCriteria) it.next();
                    // This break leaves only the inner loop, so the null check below is what stops
                    // the outer loop once a key is found.
                    for (int j = 0; j < tableList.size(); j++) {
                        if (tableList.get((int) j).contains(dfc.getName())) {
                            removeTemp = tableList.get((int) j);
                            break;
                        }
                    }
            if (removeTemp != null)
                break;
        }

        if (removeTemp != null)
            tableList.remove(removeTemp);

        //add the current filterByNativeString 
        for (Iterator it = DataFilteringCriteria.VALUES.iterator(); it.hasNext();) {
            DataFilteringCriteria dfc = (DataFilteringCriteria) it.next();
            // The scan runs over the full new value list, not the additions, so the name key in
            // effect after the change is the one re-added.
            for (Iterator it2 = currentValueList.iterator(); it2.hasNext();) {
                String currentValueItem = (String) it2.next();
                if (currentValueItem.contains(dfc.getName())) {
                    addTemp = currentValueItem;
                    break;
                }
            }
            if (addTemp != null)
                break;
        }

        if (addTemp != null)
            tableList.add(addTemp);
        return tableList;
    }

  
    /**
     * This method is used to refresh the position, size, and ...
     * of this view object in the edit part.
     * @return void
     */
    public void refreshBounds() {
        super.refreshBounds();
    }
  
    public IFigure getClassifierFigure() {
        // Returns the same figure as getClassifierNodeFigure.
        return getClassifierNodeFigure();
    }
    
    /**
     * @see org.eclipse.gef.EditPart#getDragTracker(Request)
     */
    public DragTracker getDragTracker(Request request) {
        return super.getDragTracker(request);
    }

    private void setCurrentStructuralFeature (final EAttribute currentFeature, final boolean currentAttributeValue) {    
        // Writes only when the primary view exists and its editing domain has an active
        // transaction that is not read-only. Otherwise the change is dropped without notice.
        final View view = this.getPrimaryView();
        if (view != null) {
            final TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(view);
            // The cast requires the view's editing domain to be an
            // InternalTransactionalEditingDomain.
            Transaction activeTransaction = ((InternalTransactionalEditingDomain) domain).getActiveTransaction();
            if(activeTransaction!=null && !activeTransaction.isReadOnly()) {
                // syncExec runs the block on the UI thread and blocks the caller until it
                // finishes. The value is set inside a RecordingCommand executed on the domain's
                // command stack.
                Display.getDefault().syncExec(new Runnable() {
                    public void run() {
                        domain.getCommandStack().execute(new RecordingCommand(domain) {
                            protected void doExecute() {                                
                                ViewUtil.setStructuralFeatureValue(view, currentFeature, currentAttributeValue);
                            }
                        });
                    }
                });
            }
        }        
    }
} // ERViewTableEditPart
