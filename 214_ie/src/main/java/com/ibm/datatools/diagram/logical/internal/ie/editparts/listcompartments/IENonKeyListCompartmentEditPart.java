package com.ibm.datatools.diagram.logical.internal.ie.editparts.listcompartments;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataFilteringCriteria;
import com.ibm.datatools.diagram.internal.er.editparts.listcompartments.ERColumnListCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.util.ERDiagramSortComparator;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.listcompartments.IENonKeyListCompartmentCanonicalEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;

/**
 * <p>
 * The edit part that represents the non key attributes list compartment of an entity. It adds the
 * Canonical edit policy, which keeps the child views of this compartment in sync with the
 * attributes of the entity. </p>
 */
public class IENonKeyListCompartmentEditPart extends ERColumnListCompartmentEditPart {

	/**
	 * Creates a new IENonKeyListCompartmentEditPart.
	 * 
	 * @param view
	 *            the compartment view
	 */
	public IENonKeyListCompartmentEditPart(View view) {
		super(view);
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart#createDefaultEditPolicies()
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new IENonKeyListCompartmentCanonicalEditPolicy());
	}

	/**
	 * Overridden to return true if the event does reflect a change in the list of model children.
	 * 
	 * @param evt
	 *            The event sent from the model indicating some change on the particular element
	 *            that is the source of the event.
	 * @return true if the event does reflect a change in the list of model children.
	 */
	protected boolean hasModelChildrenChanged(Notification evt) {
		// Only update children for attribute list changes.
		if(evt.getFeature() == LogicalDataModelPackage.eINSTANCE.getEntity_Attributes()) {
			// Changes to any other entity feature leave the child list as it is.
			return true;
		}
		return false;
	}	
	
	/**
	 * Overridden to return the child element type id that will be created in this compartment.
	 * @return IElementType for entity attributes
	 */
	public IElementType getElementType() {
		// Children created in this compartment are entity attributes.
		return IELogicalType.ATTRIBUTE;
	}

	/**
	 * Returns Data type sorted order list from model objects. 
	 * If you are passing an Entity parent, it will sort its attributes
	 * @param parent model objects to be sorted
	 * @return List - sorted list
	 */
	protected List sortDataTypeOrder(Object parent) {
		List tempList = null;
		List treeModels = null;
		if (parent instanceof Entity) {
			treeModels=((Entity) parent).getAttributes();
		}
		// A parent that is not an Entity yields the shared immutable empty list, which callers
		// must not change.
		if (treeModels == null)	return Collections.EMPTY_LIST;

		try {
			// Copying the model objects to alternate cache list, this is to avoid sorting of the actual model objects. 
			// Because, we allways expect the model objects to be unsorted, to support the Natural Sorting Order
			tempList = new ArrayList(treeModels);
			// If the sort throws, the exception is printed and the copy is returned in whatever
			// order it was left; the entity's own list is never reordered.
			Collections.sort(tempList, new ERDiagramSortComparator("attributeDatatype", "ASC"));
		} catch(Exception e) {
			e.printStackTrace();
		}

		return tempList;
	}	
	/**
	 * Returns alphabetical sorted order list from model objects. If you are passing an Entity parent, it will sort its attributes
	 * @param parent model objects to be sorted
	 * @return List - sorted list
	 */
	protected List sortAlphabeticalOrder(Object parent) {
		List tempList = null;
		List treeModels = null;

		if (parent instanceof Entity) {
			treeModels=((Entity) parent).getAttributes();
		}

		if (treeModels == null)	return Collections.EMPTY_LIST;

		try {
			// Copying the model objects to alternate cache list, this is to avoid sorting of the actual model objects.
			// Because, we allways expect the model objects to be unsorted, to support the Natural Sorting Order
			tempList = new ArrayList(treeModels);
			// Same copy-then-sort as above, by name, ascending.
			Collections.sort(tempList, new ERDiagramSortComparator("attributes", "ASC"));
		} catch(Exception e) {
			e.printStackTrace();
		}

		return tempList;
	}
	/**
	 * Returns alphabetical desending sorted order list from model objects. If you are passing an Entity parent, it will sort its attributes
	 * @param parent model objects to be sorted
	 * @return List - sorted list
	 */
	protected List sortAlphabeticalDescOrder(Object parent) {
		List tempList = null;
		List treeModels = null;

		if (parent instanceof Entity) {
			treeModels=((Entity) parent).getAttributes();
		}
		if (treeModels == null)	return Collections.EMPTY_LIST;

		try {
			// Copying the model objects to alternate cache list, this is to avoid sorting of the actual model objects. 
			// Because, we allways expect the model objects to be unsorted, to support the Natural Sorting Order
			tempList = new ArrayList(treeModels);
			// Same as sortAlphabeticalOrder but descending.
			Collections.sort(tempList, new ERDiagramSortComparator("attributes", "DESC"));
		} catch(Exception e) {
			e.printStackTrace();
		}

		return tempList;
	}
	
	/**
	 * Return attribute list in the order in which they are stored in the entity
	 * @param parent model objects to be sorted
	 * @return List - sorted list
	 */
	protected List sortNaturalPKOrder(Object parent) {

		List treeModels = null;

		if (parent instanceof Entity) {
			treeModels = ((Entity)parent).getAttributes();
		}

		if (treeModels == null)	return Collections.EMPTY_LIST;

		// Returns the entity's own attribute list without copying; the body is the same as
		// sortNaturalOrder.
		return treeModels;
	}
	/**
	 * Return attribute list with the collection of elements in order in which they were created
	 * @param parent model objects to be sorted
	 * @return List - sorted list
	 */	
	protected List sortNaturalOrder(Object parent) {
		List treeModels = null;

		if (parent instanceof Entity) {
			treeModels = ((Entity)parent).getAttributes();
		}

		if (treeModels == null)	return Collections.EMPTY_LIST;

		return treeModels;
	}
	
	/**
	 * Returns filtered by Datatype attribute list
	 * @param parent model objects to be filtered
	 * @param tempDatatypeList
	 * @return List - filtered list
	 */
	protected Collection filterByDataType(Object parent, List<String> tempDatatypeList) {
		if (parent instanceof Entity)	{
			List<Attribute> filterByDataTypeList = new ArrayList<Attribute>();
			List<Attribute> attributeList = ((Entity) parent).getAttributes();
			Iterator<Attribute> parentIterator = attributeList.iterator();

			while (parentIterator.hasNext()) {
				Attribute attr = parentIterator.next();

				// An attribute is added once per matching filter string, so a duplicate string in
				// tempDatatypeList adds it twice.
				for( String tempDatatype: tempDatatypeList){

					// Compare the filter string with the attribute's data type name, ignoring
					// any length or precision given in braces, e.g. "CHAR" matches "CHAR(15)"
					int endIndex=attr.getDataType().indexOf("(");
					// A "(" at index 0 or no "(" compares the whole trimmed type; "DECIMAL (10,2)"
					// becomes "DECIMAL" after trimming.
					if(endIndex>0){
						if (tempDatatype.equals(attr.getDataType().substring(0, endIndex).trim())) {
							filterByDataTypeList.add(attr);
						}
					} else {
						if(tempDatatype.equals(attr.getDataType().trim())) {
							filterByDataTypeList.add(attr);
						}
					}
				}
			}
			return filterByDataTypeList;

		}
		else {
			return Collections.EMPTY_LIST;
		}
	}
	
	/**
	 * Returns filtered by Name attribute list
	 * @param parent model objects to be filtered
	 * @param tempFilteringKeys
	 * @return List - filtered list
	 */
	protected Collection filterByNameColumns(Object parent, List<String> tempFilteringKeys) {
		String tempKey = null;

		// Find the first filtering key that contains the name of a filtering criteria
		// and store it into tempKey.
		for (Object filteringkey : tempFilteringKeys) {
			// Substring match: the first key that contains any criteria name wins, and all later
			// keys are ignored.
			for (Object filteringCriteria : DataFilteringCriteria.VALUES) {
				String key1=(String) filteringkey;
				String key2=((DataFilteringCriteria) filteringCriteria).getName();
				if(key1.contains(key2)){
					tempKey = key1;
					break;
				}
			}
			if (tempKey != null) {
				break;
			}
		}
		if (tempKey != null) {
			// For Ex: Name=Table : Column
			// search / split on "="s;
			int index = tempKey.indexOf("=");
			// For Ex: Name
			String criteria = tempKey.substring(0, index);
			// For Ex: Table : Column
			String userInput = tempKey.substring(index + 1);
			// For Ex: Table  Column
			String[] nameList = userInput.split("\\s*:\\s*");

		// A parent that is not an Entity gets the empty list even when a key was found.
		if (parent instanceof Entity)	{
			List<ENamedElement> filterByNameList = new ArrayList<ENamedElement>();
			List<Attribute> attributeList = ((Entity) parent).getAttributes();
				
			//Update the filter list
			getFilteredByNameList(criteria, nameList, filterByNameList, attributeList);
			
			return filterByNameList;
			}
		}

		return Collections.EMPTY_LIST;
	}

	/**
	 * Returns Non Foreign key attribute list
	 * @param parent model objects to be filtered
	 * @return List - filtered list
	 */
	protected Collection filterNonForeignKeyColumns(Object parent) {
		if (parent instanceof Entity) {
			List<Attribute> filterNonForeignKeyList = new ArrayList<Attribute>();
			List<Attribute> attributeList = ((Entity) parent).getAttributes();
			Iterator<Attribute> parentIterator = attributeList.iterator();
			// filter all the non foreign key attributes
			while (parentIterator.hasNext()) {
				Attribute attr = parentIterator.next();
				// Together with filterForeignKeyColumns this splits the attributes into two
				// disjoint lists.
				if (!attr.isPartOfForeignKey()) {
					filterNonForeignKeyList.add(attr);
				}
			}

			return filterNonForeignKeyList;
		}	else {
			return Collections.EMPTY_LIST;
		}
	}
	
	/**
	 * Returns Foreign key attribute list
	 * @param parent model objects to be filtered
	 * @return List - filtered list
	 */
	protected Collection filterForeignKeyColumns(Object parent) {
		if (parent instanceof Entity) {
			List<Attribute> filterForeignKeyList = new ArrayList<Attribute>();
			List<Attribute> attributeList = ((Entity) parent).getAttributes();
			Iterator<Attribute> parentIterator = attributeList.iterator();
			// filter all the foreign key attributes
			while (parentIterator.hasNext()) {
				Attribute attr = parentIterator.next();
				if (attr.isPartOfForeignKey()) {
					filterForeignKeyList.add(attr);
				}
			}

			return filterForeignKeyList;
		}	else {
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * Returns attribute list not to include nullable attributes
	 * @param parent model objects to be filtered
	 * @return List - filtered list
	 */
	protected List filterNotNullableColumns(Object parent) {
		if (parent instanceof Entity) {
			List<Attribute> filterNotNullableList = new ArrayList<Attribute>();
			List<Attribute> attributeList = ((Entity) parent).getAttributes();
			Iterator<Attribute> parentIterator = attributeList.iterator();
			// filter all the not nullable attributes
			while (parentIterator.hasNext()) {
				Attribute attr = parentIterator.next();
				// A required attribute counts as not nullable; filterNullableColumns takes the
				// rest.
				if (attr.isRequired()) {
					filterNotNullableList.add(attr);
				}
			}

			return filterNotNullableList;
		}	else {
			return Collections.EMPTY_LIST;
		}
	}
	
	/**
	 * Returns attribute list not to include non-nullable attributes
	 * @param parent model objects to be filtered
	 * @return List - filtered list
	 */
	protected List filterNullableColumns(Object parent) {
		if (parent instanceof Entity) {
			List<Attribute> filterNullableList = new ArrayList<Attribute>();
			List<Attribute> attributeList = ((Entity) parent).getAttributes();
			Iterator<Attribute> parentIterator = attributeList.iterator();
			// filter all the nullable attributes
			while (parentIterator.hasNext()) {
				Attribute attr = parentIterator.next();
				if (!attr.isRequired()) {
					filterNullableList.add(attr);
				}
			}

			return filterNullableList;
		}	else {
			return Collections.EMPTY_LIST;
		}
	}
	
/**
 * Add listeners to the underlying notation model.
 */
protected void addNotationalListeners() {
	super.addNotationalListeners();

}
/**
 * Remove any notational listeners added.
 */
protected void removeNotationalListeners() {	
	super.removeNotationalListeners();

	View tableView = (View) getPrimaryView();
	// Removing an adapter that is not in the list just returns false.
	Style filtering = tableView.getStyle(NotationPackage.eINSTANCE.getFilteringStyle());

	if ( filtering != null) {
		filtering.eAdapters().remove(this);
	}
}

/**
 * @param event: The EMF Notication event which causes this method to fire.
 */
public void notifyChanged(Notification event) {
	// The attribute check below runs in addition to the filtering dispatch that follows it, not
	// instead of it.
	final Object feature = event.getFeature();
	final Object object = event.getNotifier();

	// refresh when one of the displayed attribute features changes
	if(object instanceof Attribute) {
		// Only feature IDs 9, 11 and 1 of an Attribute trigger a full refresh; other attribute
		// changes do not.
		int featureID = event.getFeatureID(Attribute.class);
		if(featureID == 9) {
			refresh();
		} else if(featureID == 11) {
			refresh();
		} else if(featureID == 1) {
			refresh();
		}
	}

    // Changes to filtering or filtering keys are not passed to the superclass; the new value is
    // written back through the command manager instead.
    if ((feature != NotationPackage.eINSTANCE.getFilteringStyle_Filtering())&&(feature != NotationPackage.eINSTANCE.getFilteringStyle_FilteringKeys())) {
		super.notifyChanged(event);
		
	}
	else {

	// apply the changed filtering value through the command manager
		final Object currentValue = event.getNewValue();
		// Feature and value are captured as finals for the Runnable. The feature is cast to
		// EStructuralFeature when the command runs.
		DataToolsPlugin.getDefault().getCommandManager()
		.runCommand(new Runnable() {
			public void run() {
				setStructuralFeatureValue((EStructuralFeature) feature,currentValue);
			}
		});
	}
}
}
