/*
 * Edit part for the ER diagram compartment that lists a table's primary-key member columns, titled
 * from the key resource string. Every sort and filter hook reads the key members through
 * getKeyMembers and returns a new list, or the empty list when the model object is not a
 * BaseTable. It listens both to the table model and to the filtering and sorting styles on the
 * primary view, copying style changes onto itself so the compartment can reapply them. Listener
 * registration and removal are paired through addNotationalListeners and
 * removeNotationalListeners.
 */
package com.ibm.datatools.diagram.internal.er.editparts.listcompartments;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataFilteringCriteria;
import com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments.ERKeyCompartmentFlowLayoutEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments.ERKeyListCompartmentCanonicalEditPolicy;
import com.ibm.datatools.diagram.internal.er.util.ERDiagramSortComparator;
import com.ibm.datatools.diagram.internal.er.util.ERType;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;

public class ERKeyListCompartmentEditPart extends AbstractListCompartmentEditPart {
	
	/** Text name of the compartment */
	private static final String COMPARTMENT_TITLE = ResourceLoader.DATATOOLS_DIAGRAM_ER_KEY_TITLE;
	
	public ERKeyListCompartmentEditPart(View view) {
		super(view);
	}
	
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// The canonical policy keeps child views matched to the key members, and the flow layout
		// policy replaces whatever layout role the superclass installed.
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new ERKeyListCompartmentCanonicalEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new ERKeyCompartmentFlowLayoutEditPolicy());
	}
	
	/**
	 * Only changes to a table's column list or to an index's member list count as a change in the
	 * compartment's children; any other feature returns false.
	 */
	protected boolean hasModelChildrenChanged(Notification evt){
		Object feature = evt.getFeature();
		if(feature == SQLTablesPackage.eINSTANCE.getTable_Columns() ||
				feature == SQLConstraintsPackage.eINSTANCE.getIndex_Members()) {
			return true;
		}
		return false;
	}
	
	protected String getTitleName(){
		return COMPARTMENT_TITLE;
	}
	
	/**
	 * Returning true makes sorting and filtering go through the semantic hooks below instead of
	 * the default view-based handling.
	 */
	protected boolean shouldInvokeSemanticSortingFiltering() {
		return true;
	}
	
	/**
	 * A rename can move a column in an alphabetical sort or change a name filter's result, so only
	 * the name feature is reported.
	 */
	protected boolean isAffectingSortingFiltering(Object feature) {
		if	(feature == EcorePackage.eINSTANCE.getENamedElement_Name()
				) {
			return true;
		}
		return false;
	}
	
	public IElementType getElementType() {
		return ERType.KEY;
	}
	
	/**
	 * Keeps key columns whose data type name, after trimming, equals an entry in tempDataTypeList;
	 * columns with no data type are skipped. A column is added once for each matching entry, so
	 * duplicate entries add it more than once.
	 */
	protected Collection filterByDataType(Object obj,List<String> tempDataTypeList) {
		if (obj instanceof BaseTable) {
			List<Column> filterByDataTypeList = new ArrayList<Column>();
			List columnList = getKeyMembers((BaseTable)obj);
			for (Iterator<Column> it = columnList.iterator(); it.hasNext();) {
				Column col = (Column) it.next();
				if (col.getDataType() != null) {
					for(String tempDataType : tempDataTypeList){
						if(tempDataType.equals(col.getDataType().getName().trim())){
							filterByDataTypeList.add(col);	
						}
					}
				}
			}
			return filterByDataTypeList;
		}
		return Collections.EMPTY_LIST;
	}
	
	/**
	 * Uses the first filtering key that contains the name of any DataFilteringCriteria value. The
	 * text before "=" is the criteria and the text after it is a comma list; for "X=a , b" the
	 * criteria is "X" and the names are "a" and "b". If no key matches, or the object is not a
	 * BaseTable, the empty list is returned.
	 */
	protected Collection filterByNameColumns(Object obj,List<String>tempFilteringKeys){
		String tempKey=null;
		String key1,key2;
		for(Object filteringkey:tempFilteringKeys){
			 for(Object filteringCriteria:DataFilteringCriteria.VALUES){
				key1=(String)filteringkey;
				key2=((DataFilteringCriteria) filteringCriteria).getName();
				if(key1.contains(key2)){
					tempKey=key1;	
					break;
				}
			}	
			 // Ends the outer loop once a key has matched, so later keys are ignored.
			 if(tempKey!=null){
				break;
			 }
		}
		if(tempKey!=null){
			String criteria;
			String userInput;
			String nameList[];
			int index=tempKey.indexOf("=");
			criteria=tempKey.substring(0, index);
			userInput=tempKey.substring(index+1);
			// The pattern removes whitespace only around commas; spaces at the very start or end
			// of the user input stay in the names.
			nameList=userInput.split("\\s*,\\s*");
			if (obj instanceof BaseTable) {
				List<ENamedElement> filterByNameList = new ArrayList<ENamedElement>();
				List columnList = getKeyMembers((BaseTable)obj);
				getFilteredByNameList(criteria,nameList,filterByNameList,columnList);
				return filterByNameList;
			}
		}
	
		return Collections.EMPTY_LIST;
	}
	
	/**
	 * Key columns that take no part in a foreign key, kept in key-member order.
	 */
	protected Collection filterNonForeignKeyColumns(Object obj) {
		if (obj instanceof BaseTable) {
			List<Column> filterNonForeignKeyList = new ArrayList<Column>();
			List columnList = getKeyMembers((BaseTable)obj);
			for (Iterator<Column> it = columnList.iterator(); it.hasNext();) {
				Column col = (Column) it.next();
				if (!col.isPartOfForeignKey()) {
					filterNonForeignKeyList.add(col);
				}
			}
			return filterNonForeignKeyList;
		}
		return Collections.EMPTY_LIST;
	}

	
	/**
	 * Mirror of filterNonForeignKeyColumns: keeps only key columns that are part of a foreign key.
	 */
	protected Collection filterForeignKeyColumns(Object obj) {
		if (obj instanceof BaseTable) {
			List<Column> filterForeignKeyList = new ArrayList<Column>();
			List columnList = getKeyMembers((BaseTable)obj);
			for (Iterator<Column> it = columnList.iterator(); it.hasNext();) {
				Column col = (Column) it.next();
				if (col.isPartOfForeignKey()) {
					filterForeignKeyList.add(col);
				}
			}
			return filterForeignKeyList;
		}
		return Collections.EMPTY_LIST;
	}
	
	/**
	 * Key columns that disallow null, in key-member order; filterNullableColumns returns the
	 * complementary set.
	 */
	protected List filterNotNullableColumns(Object obj) {
		if (obj instanceof BaseTable) {
			List<Column> filterNotNullableList = new ArrayList<Column>();
			List columnList = getKeyMembers((BaseTable)obj);
			for (Iterator<Column> it = columnList.iterator(); it.hasNext();) {
				Column col = (Column) it.next();
				if (!col.isNullable()) {
					filterNotNullableList.add(col);
				}
			}
			return filterNotNullableList;
		}
		return Collections.EMPTY_LIST;
	}
	
	protected List filterNullableColumns(Object obj) {
		if (obj instanceof BaseTable) {
			List<Column> filterNullableList = new ArrayList<Column>();
			List columnList = getKeyMembers((BaseTable)obj);
			for (Iterator<Column> it = columnList.iterator(); it.hasNext();) {
				Column col = (Column) it.next();
				if (col.isNullable()) {
					filterNullableList.add(col);
				}
			}
			return filterNullableList;
		}
		return Collections.EMPTY_LIST;
	}
	
	
	/**
	 * Registers pertinent listeners with the model.
	 */
	protected void addNotationalListeners() {
		super.addNotationalListeners();
		View tableView = getPrimaryView();
		if (tableView != null) {
			// Registering as an adapter on the view's styles is what routes filtering and sorting
			// changes into notifyChanged.
			Style filteringStyle = (Style) tableView.getStyle(NotationPackage.eINSTANCE.getFilteringStyle());
			if (filteringStyle != null)
				filteringStyle.eAdapters().add(this);
			Style sortingStyle = (Style) tableView.getStyle(NotationPackage.eINSTANCE.getSortingStyle());
			// When one style object carries both filtering and sorting, it is added only once so
			// each change is not delivered twice.
			if (sortingStyle != null && filteringStyle != sortingStyle)
				sortingStyle.eAdapters().add(this);
		}
	}
	/**
	 * Removes registered listeners with the model.
	 */
	protected void removeNotationalListeners() {
		super.removeNotationalListeners();
		
		View tableView = getPrimaryView();
		if (tableView == null)
			return;
		Style filteringStyle = (Style) tableView.getStyle(NotationPackage.eINSTANCE.getFilteringStyle());
		if (filteringStyle != null)
			filteringStyle.eAdapters().remove(this);
		Style sortingStyle = (Style) tableView.getStyle(NotationPackage.eINSTANCE.getSortingStyle());
		if (sortingStyle != null)
			sortingStyle.eAdapters().remove(this);
	}

	
	/**
	 * Column events with feature IDs 14, 8, 9 or 1 refresh the compartment. Filtering and sorting
	 * style changes are then copied onto this edit part's own structural feature inside a command
	 * run by the plugin's command manager; every other event, including column events, goes to the
	 * superclass.
	 */
	public void notifyChanged(Notification event) {
		final Object feature=event.getFeature();
		Object notifier=event.getNotifier();
		if (notifier instanceof Column) {
			int featureID= event.getFeatureID(Column.class);
			// refresh when a column feature shown in the compartment changes
			switch(featureID){
			    case 14 :
				  refresh();
				  break;
				case 8 :
				case 9 :
					refresh();	
				  break;
				case 1 :
				  refresh();
				  break;
				}
		}
		if (feature == NotationPackage.eINSTANCE.getFilteringStyle_Filtering() ||  feature == NotationPackage.eINSTANCE.getFilteringStyle_FilteringKeys()) {
			final Object currentValue=event.getNewValue();
			// The new value is captured before the command so the runnable applies the value
			// carried by this event.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
				public void run(){
					setStructuralFeatureValue((EStructuralFeature)feature, currentValue);
				}
			});
		} else if (feature == NotationPackage.eINSTANCE.getSortingStyle_Sorting() || feature == NotationPackage.eINSTANCE.getSortingStyle_SortingKeys()) {
			final Object currentValue=event.getNewValue();
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
				public void run(){
					setStructuralFeatureValue((EStructuralFeature)feature, currentValue);
				}
			});
		} else super.notifyChanged(event);
	}
	
	/**
	 * Sorts a copy of the key members so the primary key's own member list is never reordered;
	 * "DESC" gives descending name order. An empty key or a non-table object yields the empty
	 * list.
	 */
	protected List sortAlphabeticalDescOrder(Object obj) {
          List attributes=null;
          List tempList=null;
          if(obj instanceof BaseTable){
          attributes =getKeyMembers((BaseTable)obj);              
		}
         if(attributes != null && attributes.size()>0) {
			try {
				tempList = new ArrayList<Object>(attributes);
				Collections.sort(tempList, new ERDiagramSortComparator("columns", "DESC"));//NON-NLS-1
			} catch (Exception e) {
				e.printStackTrace();
			}
			return tempList;
		}
        return Collections.EMPTY_LIST;
	}
	
	
	/**
	 * Same as sortAlphabeticalDescOrder but ascending by column name.
	 */
	protected List sortAlphabeticalOrder(Object obj) {
		List attributes=null;
		List tempList=null;
	    if(obj instanceof BaseTable){
	    attributes =getKeyMembers((BaseTable)obj);              
	    }
	    if(attributes != null && attributes.size()>0) {
			try {
				tempList = new ArrayList<Object>(attributes);
				Collections.sort(tempList, new ERDiagramSortComparator("columns", "ASC"));//NON-NLS-1
			} catch (Exception e) {
				e.printStackTrace();
			}
			return tempList;
		}
		return Collections.EMPTY_LIST;
	}

	
	/**
	 * Orders a copy of the key members by data type through the "columnDatatype" comparator mode,
	 * ascending.
	 */
	protected List sortDataTypeOrder(Object obj) {
		List attributes=null;
		List tempList=null;
	    if(obj instanceof BaseTable){
	    attributes =getKeyMembers((BaseTable)obj);              
		}
	    if(attributes != null && attributes.size()>0) {
			try {
				tempList = new ArrayList<Object>(attributes);
				Collections.sort(tempList, new ERDiagramSortComparator("columnDatatype", "ASC"));//NON-NLS-1
			} catch (Exception e) {
				e.printStackTrace();
			}
			return tempList;
		}
		return Collections.EMPTY_LIST;
	}
	
	
	/**
	 * Returns the table's whole column list in model order rather than a copy.
	 */
	protected List sortNaturalPKOrder(Object obj) {
		if(obj instanceof BaseTable){
		   return ((BaseTable)obj).getColumns();             
		}
		return Collections.EMPTY_LIST;
	}
	
	/**
	 * Natural order is the primary key's own member order, returned without copying.
	 */
	protected List sortNaturalOrder(Object obj) {
		if(obj instanceof BaseTable){
			   return getKeyMembers((BaseTable)obj);             
			}
		return Collections.EMPTY_LIST;
	}
	
	/**
	 * A table without a primary key yields the shared empty list, so every caller iterates zero
	 * columns instead of dereferencing null.
	 */
	private static List getKeyMembers(BaseTable table) {
		return table.getPrimaryKey() == null ? Collections.EMPTY_LIST : table.getPrimaryKey().getMembers();
	}
}
