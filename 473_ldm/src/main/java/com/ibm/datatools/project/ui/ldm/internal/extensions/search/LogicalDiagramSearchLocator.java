package com.ibm.datatools.project.ui.ldm.internal.extensions.search;

import com.ibm.datatools.project.ui.internal.extensions.search.DiagramSearchLocator;
import com.ibm.datatools.project.ui.search.DatatoolsSearchResult;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.RIActionType;
import com.ibm.db.models.logical.Relationship;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;

/**
 * Finds elements on the diagram which might should be contained in a search result.
 */
public class LogicalDiagramSearchLocator extends DiagramSearchLocator {
	/** File extension of logical data models. */
	private static final String LDM_EXTENSION = "ldm"; //$NON-NLS-1$
	
	/**
	 * Returns the list of Attributes whichh are part of the primary key.
	 */
	private List getKeys(PrimaryKey key) {
		// A null primary key yields an empty immutable list, so callers can addAll without a null
		// check but must never add to the result.
		return key != null ? key.getAttributes() : Collections.EMPTY_LIST;
	}
	
	/**
	 * Returns the list of Attributes which are 'non-key' Attributes in
	 * the given list of Attributes.
	 * 
	 * All Attributes in the provided list which are not part of the
	 * primary key will be included in the returned List.
	 * 
	 * @param attributeList The list of Attributes
	 * @return The List of non-key Attributes in the given List
	 */
	private List getNonKeys(List attributeList) {
		List nonKeyList = new ArrayList(4);
		
		// Every element is cast to Attribute, so the list must hold only Attributes or a
		// ClassCastException is thrown.
		for(Iterator iterator = attributeList.iterator(); iterator.hasNext();) {
			Attribute attribute = (Attribute)iterator.next();
			// Primary key members are left out because the key compartment reports them, so with
			// both compartments on no attribute appears twice.
			if (!attribute.isPartOfPrimaryKey()) {
				nonKeyList.add(attribute);
			}
		}
		
		return nonKeyList;
	}
	
	/**
	 * Returns a collection of all the Attributes within the provided Entity
	 * which should be displayed given the features turned on in the provided
	 * diagram's preferences.
	 * 
	 * @param diagram The Diagram whose preferences should be queried
	 * @param sqlObject The Entity whose primary and non-primary keys should be returned
	 * @return The list of possibly displayed attributes
	 */
	@Override
	protected Collection getContainedElements(Diagram diagram, SQLObject sqlObject) {
		// Only entities have key and non-key compartments; any other object yields an empty
		// immutable list.
		if (sqlObject instanceof Entity) {
			Entity entity = (Entity)sqlObject;
			Collection containedElements = new LinkedList();
			
			// Key attributes are added before non-key attributes, and each group is added only
			// when the diagram shows that compartment.
			if (isKeyCompartment(diagram)) {
				containedElements.addAll(this.getKeys(entity.getPrimaryKey()));
			}
			
			if (isNonKeyCompartment(diagram)) {
				containedElements.addAll(this.getNonKeys(entity.getAttributes()));
			}
			
			return containedElements;
		}
		else {
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * We should provide search if we are searching an LDM.
	 */
	@Override
	protected boolean shouldProvideSearch(IResource model) {
		// The match is case-sensitive, so "LDM" is not accepted; a resource with no extension
		// never matches.
		return LDM_EXTENSION.equals(model.getFileExtension());
}

	/**
	 * @see com.ibm.datatools.project.ui.internal.extensions.search.DiagramSearchLocator#locateAdditionalProperties(org.eclipse.gmf.runtime.notation.Diagram, com.ibm.datatools.project.ui.search.DatatoolsSearchResult, org.eclipse.core.resources.IResource, org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject, org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject, org.eclipse.gmf.runtime.notation.View, boolean)
	 */
	@Override
	protected void locateAdditionalProperties(Diagram diagram,
			DatatoolsSearchResult searchResult, IResource model, SQLObject parent,
			SQLObject sqlObject, View node, boolean isLabel) {
		
		// Data types are matched only when the diagram displays them, and attributes with no data
		// type are skipped.
		if(sqlObject instanceof Attribute && isDataType(diagram)) {
			Attribute attribute = (Attribute)sqlObject;
			if (attribute.getDataType() != null) {
				this.locateMatches(diagram, searchResult, model, parent, attribute, node, attribute.getDataType());
			}
		} else if (parent instanceof Relationship) {
			Relationship relationship = (Relationship)parent;
			
			if (isShowRelationshipLabel(diagram)) {
				this.locateMatches(diagram, searchResult, model, parent, sqlObject, node, relationship.getLabel());
			}
			if (isShowRelationshipName(diagram)) {
				this.locateMatches(diagram, searchResult, model, parent, sqlObject, node, relationship.getName());
				// Verb phrases are searched under the name flag; both relationship ends are
				// expected to be non-null.
				this.locateMatches(diagram, searchResult, model, parent, sqlObject, node, relationship.getParentEnd().getVerbPhrase());
				this.locateMatches(diagram, searchResult, model, parent, sqlObject, node, relationship.getChildEnd().getVerbPhrase());
			}
			if (isShowRelationshipRI(diagram)) {
				// Only delete actions are searched, and either end may have none.
				RIActionType parentType = relationship.getParentEnd().getDeleteAction();
				RIActionType childType = relationship.getChildEnd().getDeleteAction();
				
				if (parentType != null) {
					this.locateMatches(diagram, searchResult, model, parent, sqlObject, node, parentType.getName());
				}
				if (childType != null) {
					this.locateMatches(diagram, searchResult, model, parent, sqlObject, node, childType.getName());
				}
			}	
		}
	}
}
