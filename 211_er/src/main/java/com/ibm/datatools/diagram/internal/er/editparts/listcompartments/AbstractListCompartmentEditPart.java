package com.ibm.datatools.diagram.internal.er.editparts.listcompartments;

import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DataFilteringCriteria;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.TableStyle;
import com.ibm.datatools.datanotation.DataFilteringKind;
import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERDecorationEditPolicy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IInsertableEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Filtering;
import org.eclipse.gmf.runtime.notation.FilteringStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Sorting;
import org.eclipse.gmf.runtime.notation.SortingDirection;
import org.eclipse.gmf.runtime.notation.SortingStyle;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Abstract List Compartment edit part, contains some common methods used in
 * inherited classes.
 */
public abstract class AbstractListCompartmentEditPart extends
		ListCompartmentEditPart implements IInsertableEditPart, Adapter {

	/**
	 * Constructor.
	 * @param view graphical node.
	 */
	/**
	 * The compartment style of the diagram and the table style of the shape, which say whether a
	 * compartment is shown; read when the listeners are added.
	 */
	protected DataCompartmentStyle diagramCompartmentStyle = null;
	protected TableStyle nodeCompartmentStyle = null;

	/**
	 * The elements this edit part is currently attached to as an adapter by the filtering.
	 */
	private final List<EObject> filteredElements = new ArrayList<EObject>();

	public AbstractListCompartmentEditPart(View view) {
		super(view);
	}

	protected void addNotationalListeners() {
		super.addNotationalListeners();
		View view = getNotationView();
		if (view != null && view.getDiagram() != null) {
			diagramCompartmentStyle = (DataCompartmentStyle) view.getDiagram().getStyle(DatanotationPackage.eINSTANCE.getDataCompartmentStyle());
		}
		View shape = getPrimaryView();
		if (shape != null) {
			nodeCompartmentStyle = (TableStyle) shape.getStyle(DatanotationPackage.eINSTANCE.getTableStyle());
		}
	}
	
	/**
	 * Installs the decoration edit policy in addition to the default ones.
	 */
	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy("DecorationPolicy",
				new ERDecorationEditPolicy());
	}
	
	/**
	 * No semantic listeners are added.
	 */
	protected void addSemanticListeners () {
		return;
	}
	
	
	/**
	 * No semantic listeners are removed.
	 */
	protected void removeSemanticListeners () {
		return;
	}

	/**
	 * Detaches this edit part from the filtered elements before deactivating.
	 */
	@Override
	public void deactivate() {
		detachFromFilteredElements();
		super.deactivate();
	}

	private void detachFromFilteredElements() {
		for (EObject e : filteredElements)
			e.eAdapters().remove(this);
		filteredElements.clear();
	}

	/**
	 * Implementing the abstract method of its super class
	 * @param arg0 Notification
	 * @return boolean
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart#hasModelChildrenChanged(Notification)
	 */
	protected boolean hasModelChildrenChanged(Notification arg0) {		
		return false;
	}

	/** 
	 * Implementing the abstract method IInsertable
	 * @see IInsertableEditPart#getElementType()
	 */
	public IElementType getElementType() {
		return null;
	}
	

	/**
	 * Implementing the Adapter interface
	 * @see Adapter#getTarget()
	 */
	public Notifier getTarget() {
		return null;
	}
	

	/**
	 * Implementing the Adapter interface
	 * @see Adapter#isAdapterForType(Object)
	 */
	public boolean isAdapterForType(Object type) {
		return false;
	}
	

	/**
	 * Implementing the Adapter interface
	 * @see Adapter#setTarget(Notifier)
	 */
	public void setTarget(Notifier newTarget) {
		return;
	}
	
	/**
	 * This one is overide for the sorting function.
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart#getSortedChildren()
	 */
	@Override
	protected List getSortedChildren() {
		if(shouldInvokeSemanticSortingFiltering()){
			return getSortedChildrenBySemanticModel();
		} else
			return super.getSortedChildren();
    
	}//getSortedChildren
	
	/**
	 * sub-classes should override this method
	 * @return boolean whether we should really do the filtering
	 */
    protected boolean shouldInvokeSemanticSortingFiltering()
    {
        return false;
    }
	
	//get the child list by the semantic sorting
	private List getSortedChildrenBySemanticModel()
	{
		SortingStyle sortingStyle = 
			(SortingStyle) getPrimaryView().getStyle(
					NotationPackage.eINSTANCE.getSortingStyle());
		
		
        Object model = getModel();
        // Without a View model there are no visible children to reorder, so an empty list is
        // returned rather than falling back to the superclass ordering.
        if(model == null || !(model instanceof View))   return Collections.EMPTY_LIST;
        
        List children = ((View)model).getVisibleChildren();
        //only sort when there is more than one child and a sorting style
        if(children.size() <= 1  || sortingStyle==null)     return new ArrayList(children);
        
        // The sort hooks receive the semantic element of the compartment view, not the view
        // itself. Their results are mapped back to views below.
        Object obj = ((View)model).getElement();
		List sortedDataList = new ArrayList();
		
		//sorting kind None: natural order
		if(sortingStyle != null && sortingStyle.getSorting() ==  Sorting.NONE_LITERAL)
		sortedDataList = sortNaturalOrder(obj);
		
		//Natural PK first 
		else if(sortingStyle != null
				&& sortingStyle.getSorting() == Sorting.AUTOMATIC_LITERAL
				&& sortingStyle.getSortingKeys().containsKey(
						DataSortingKind.NATURAL_KEY_COMPARTMENT_LITERAL
								.toString()))
			sortedDataList = sortNaturalPKOrder(obj);
		
		//Data Type
		else if(sortingStyle != null
				&& sortingStyle.getSorting() == Sorting.AUTOMATIC_LITERAL
				&& sortingStyle.getSortingKeys().containsKey(
						DataSortingKind.DATA_TYPE_LITERAL.toString()))
			sortedDataList = sortDataTypeOrder(obj);
		
		//Ascending
		else if(sortingStyle != null
				&& sortingStyle.getSorting() == Sorting.AUTOMATIC_LITERAL
				&& sortingStyle.getSortingKeys().containsKey(
						DataSortingKind.ALPHABETICAL_LITERAL.toString())
				&& sortingStyle.getSortingKeys().containsValue(
						SortingDirection.ASCENDING_LITERAL))
			
			sortedDataList = sortAlphabeticalOrder(obj);
		
		//Descending
		else if(sortingStyle != null
				&& sortingStyle.getSorting() == Sorting.AUTOMATIC_LITERAL
				&& sortingStyle.getSortingKeys().containsKey(
						DataSortingKind.ALPHABETICAL_LITERAL.toString())
				&& sortingStyle.getSortingKeys().containsValue(
						SortingDirection.DESCENDING_LITERAL))
			sortedDataList = sortAlphabeticalDescOrder(obj);
		
		
		// Child views are keyed by their semantic element so the element order from the sort hook
		// can be turned into view order. If two views share one element, only the last view is
		// kept.
		Map map = new HashMap();
		for(Object o : children){
			map.put(((View)o).getElement(), (View)o);
		}
		    
		List sortedView = new ArrayList();
		// Only elements that have a visible child view are emitted, in the hook's order. A hook
		// that returns the default empty list hides every child, so subclasses that enable
		// semantic sorting must override the hook for each sorting kind they allow.
		for(Object o : sortedDataList){
			if(map.containsKey(o))
				sortedView.add(map.get(o));
		}
		
		// When no branch matches, for example an AUTOMATIC style with an unrecognised key,
		// sortedDataList stays empty and the compartment shows nothing.
		return sortedView;
	}
	
	/**
	 * Default sort hooks return no elements. Subclasses return the semantic elements in the wanted
	 * order.
	 */
	protected List sortNaturalOrder(Object obj){
		return Collections.emptyList();
	}
	
	protected List sortNaturalPKOrder(Object obj){
		return Collections.emptyList();
	}
	
	protected List sortDataTypeOrder(Object obj){
		return Collections.emptyList();
	}
	
	protected List sortAlphabeticalOrder(Object obj){
		return Collections.emptyList();
	}

	protected List sortAlphabeticalDescOrder(Object obj){
		return Collections.emptyList();
	}

	/**
	 * overide this method for the filtering children
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart#getFilteredChildren()
	 */
	@Override
	protected List getFilteredChildren()
	{
		if(!shouldInvokeSemanticSortingFiltering())
		    return super.getFilteredChildren();
		
		//if there is no filtering style, return nothing
		FilteringStyle filteringStyle = (FilteringStyle) getPrimaryView().getStyle(NotationPackage.eINSTANCE.getFilteringStyle());
		
		Object model = getModel();
        // Without a View model the current child edit parts are kept unfiltered, as a copy.
        if(model == null || !(model instanceof View))   return new ArrayList(this.children);
        
        List children = ((View)model).getVisibleChildren();
        //return empty if the children are not there
        if(children.size() <= 0 || filteringStyle == null)     return Collections.emptyList();
        
		List filterByList = new ArrayList();
		
        //no filtering criteria leaves the filtered list empty
        if(!filteringStyle.getFilteringKeys().isEmpty()) {
        Object obj = ((View)model).getElement();
		
		//Nullable
		if(filteringStyle != null
				&& filteringStyle.getFiltering() == Filtering.AUTOMATIC_LITERAL
				&& filteringStyle.getFilteringKeys().contains(
						DataFilteringKind.NULLABLE_LITERAL.getName()))
			filterByList.addAll(filterNullableColumns(obj));
		
		//Not Nullable
		if(filteringStyle != null
				&& filteringStyle.getFiltering() == Filtering.AUTOMATIC_LITERAL
				&& filteringStyle.getFilteringKeys().contains(
						DataFilteringKind.NOT_NULLABLE_LITERAL.getName()))
			filterByList.addAll(filterNotNullableColumns(obj));
		
		//Foreign Key
		if(filteringStyle != null
				&& filteringStyle.getFiltering() == Filtering.AUTOMATIC_LITERAL
				&& filteringStyle.getFilteringKeys().contains(
						DataFilteringKind.FOREIGN_KEY_LITERAL.getName()))
			filterByList.addAll(filterForeignKeyColumns(obj));
		
		//Non Foreign Key
		if(filteringStyle != null
				&& filteringStyle.getFiltering() == Filtering.AUTOMATIC_LITERAL
				&& filteringStyle.getFilteringKeys().contains(
						DataFilteringKind.NON_FOREIGN_KEY_LITERAL.getName()))
			filterByList.addAll(filterNonForeignKeyColumns(obj));

		//filter by Name
		if(filteringStyle != null
				&&filteringStyle.getFiltering() == Filtering.AUTOMATIC_LITERAL )
			filterByList.addAll(filterByNameColumns(obj,filteringStyle.getFilteringKeys()));

		//Filter by Data Type
		if(filteringStyle != null
				&&filteringStyle.getFiltering() == Filtering.AUTOMATIC_LITERAL )
			filterByList.addAll((filterByDataType(obj,filteringStyle.getFilteringKeys())));
        }
		
		// This edit part is first detached from every child's element and then attached only to
		// the elements that passed the filter. Keeping this order means a column that passed
		// before but not now stops notifying this part. Each element must be non-null here.
		for(Object o : children)
		{
			((View)o).getElement().eAdapters().remove(this);
		}
		detachFromFilteredElements();
		
		// The cast assumes the filter hooks return EObjects. Any other element type fails here
		// with a ClassCastException.
		for(EObject col: (List<EObject>)filterByList)
		{
			if(!col.eAdapters().contains(this)) {
				((EObject)col).eAdapters().add(this);
				filteredElements.add(col);
			}
		}
        
        //Fill in the filter list with the view
        Map map = new HashMap();
        for(Object o : children){
    		map.put(((View)o).getElement(), (View)o);
    	}
    	    
    	List filteredView = new ArrayList();
    	// Filtered elements are converted back to their views in filter order. Elements without a
    	// visible view are dropped.
    	for(Object o : filterByList){
    		if(map.containsKey(o))
    			filteredView.add(map.get(o));
    	}
    	  
      	
        return filteredView;
	}
	
	/**
	 * Default filter hooks contribute nothing to the union.
	 */
	protected Collection filterNullableColumns(Object obj){
		return Collections.emptyList();
	}

	protected Collection filterForeignKeyColumns(Object obj){
		return Collections.emptyList();
	}
	protected Collection filterNonForeignKeyColumns(Object obj){
		return Collections.emptyList();
	}
	protected Collection filterByNameColumns (Object obj, List<String> tempFilteringKeys){
		return Collections.emptyList();
	}
	protected Collection filterByDataType(Object obj,
			List<String> tempDataTypeList){
		return Collections.emptyList();
	}
	protected Collection filterNotNullableColumns(Object obj){
		return Collections.emptyList();
	}
	 /**
	 * @param criteria filtering criteria
	 * @param nameList names to match against
	 * @param filterByNameList receives the matching columns
	 * @param columnList columns
	 */
	protected void getFilteredByNameList(String criteria, String[] nameList,
			List<ENamedElement> filterByNameList, List columnList) {
		for (Iterator it = columnList.iterator(); it.hasNext();) {
			ENamedElement col = (ENamedElement) it.next();
			if (criteria
					.equals(DataFilteringCriteria.STARTS_WITH_LITERAL.getName())) {
				for (String aName : nameList) {
					// regionMatches with ignoreCase false is a case-sensitive prefix test. For
					// example, "CUST_ID" starts with "CUST". An empty name matches every column.
					if (col.getName().regionMatches(false, 0, aName, 0, aName.length())) {
						// The break stops after the first matching name, so each column is added
						// at most once.
						filterByNameList.add(col);
						break;
					}
				}
			} else if (criteria.equals(DataFilteringCriteria.CONTAINS_LITERAL
					.getName())) {
				for (String aName : nameList) {
					// An empty entry in nameList matches every column, because every string
					// contains "".
					if (col.getName().contains(aName)) {
						filterByNameList.add(col);
						break;
					}
				}
			} else if (criteria.equals(DataFilteringCriteria.ENDS_WITH_LITERAL
					.getName())) {
				for (String aName : nameList) {
					if (col.getName().endsWith(aName)) {
						filterByNameList.add(col);
						break;
					}
				}
			} else if (criteria.equals(DataFilteringCriteria.EQUALS_TO_LITERAL
					.getName())) {
				for (String aName : nameList) {
					if (col.getName().equals(aName)) {
						filterByNameList.add(col);
						break;
					}
				}
			} else if (criteria
					.equals(DataFilteringCriteria.NOT_STARTS_WITH_LITERAL
							.getName())) {
				// The flag records whether any name matched. The column is added only after every
				// name has been checked.
				boolean matchFlag = false;
				for (String aName : nameList) {
					if (col.getName().regionMatches(false, 0, aName, 0, aName.length())) {
						matchFlag = true;
						break;
					}
				}
				if (!matchFlag)
					filterByNameList.add(col);
			} else if (criteria.equals(DataFilteringCriteria.NOT_CONTAINS_LITERAL
					.getName())) {
				boolean matchFlag = false;
				for (String aName : nameList) {
					if (col.getName().contains(aName)) {
						matchFlag = true;
						break;
					}
				}
				if (!matchFlag)
					filterByNameList.add(col);
			} else if (criteria.equals(DataFilteringCriteria.NOT_ENDS_WITH_LITERAL
					.getName())) {
				boolean matchFlag = false;
				for (String aName : nameList) {
					if (col.getName().endsWith(aName)) {
						matchFlag = true;
						break;
					}
				}
				if (!matchFlag)
					filterByNameList.add(col);
			} else if (criteria.equals(DataFilteringCriteria.NOT_EQUAL_TO_LITERAL
					.getName())) {
				boolean matchFlag = false;
				for (String aName : nameList) {
					if (col.getName().equals(aName)) {
						matchFlag = true;
						break;
					}
				}
				if (!matchFlag)
					filterByNameList.add(col);
			}
		}
	}
}
