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
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Handles search for Logical Data Model Diagram content.
 */
public class LogicalDiagramSearchLocator extends DiagramSearchLocator {

	/**
	 * Compared against the resource extension without a leading dot and case-sensitively, so "LDM"
	 * files are not searched.
	 */
	private static final String LDM_EXTENSION = "ldm"; //$NON-NLS-1$

	/**
	 * Creates the locator.
	 */
	public LogicalDiagramSearchLocator() {
		super();
	}

	/**
	 * Helper method that gets the keys from the primary key.
	 * 
	 * @param primaryKey
	 *            primary key
	 * @return keys in the primary key.
	 */
	private List getKeys(PrimaryKey primaryKey) {
		// An entity without a primary key yields an empty list rather than null, so addAll in the
		// caller stays safe.
		return primaryKey != null ? primaryKey.getAttributes() : Collections.EMPTY_LIST;
	}

	/**
	 * Gets the non-key attributes from the list.
	 * 
	 * @param attributes
	 *            attributes.
	 * @return non-key list.
	 */
	private List getNonKeys(List attributes) {
		// Keeps only attributes not flagged as part of the primary key; an empty input gives an
		// empty list.
		List nonKeys = new ArrayList(4);
		Iterator iter = attributes.iterator();
		while (iter.hasNext()) {
			Attribute attr = (Attribute) iter.next();
			if (!attr.isPartOfPrimaryKey())
				nonKeys.add(attr);
		}

		return nonKeys;
	}

	/**
	 * All the elements contained within a diagram.
	 * 
	 * Extracts elements contained on a compartment on the entity.
	 * 
	 * @param diagram
	 *            The diagram to search
	 * @param sqlObject
	 *            the element to search on
	 * @return <code>Collection</code> of elements to search.
	 */
	@Override
	protected Collection getContainedElements(Diagram diagram, SQLObject sqlObject) {
		// Only entities have compartments worth searching; any other object contributes nothing.
		if (sqlObject instanceof Entity) {
			Entity entity = (Entity) sqlObject;
			Collection match = new LinkedList();
			
			// Get the keys for searching.
			if (isKeyCompartment(diagram)) {
				match.addAll(getKeys(entity.getPrimaryKey()));
			}

			// Get the non-keys for searching.
			if (isNonKeyCompartment(diagram)) {
				match.addAll(getNonKeys(entity.getAttributes()));
			}

			return match;
		}
		// Shared immutable empty list; callers must not add to the returned collection in this
		// case.
		return Collections.EMPTY_LIST;
	}

	@Override
	protected boolean shouldProvideSearch(IResource fileResource) {
		return LDM_EXTENSION.equals(fileResource.getFileExtension());
	}

	/**
	 * Performs searches on the attribute's datatype.
	 * 
	 * Evaluates whether the diagram supports relations and based on that will search the labels and names.
	 * 
	 * @param diagram
	 *            The diagram to search.
	 * @param searchResult
	 *            The search result to add matches to.
	 * @param fileResource
	 *            resource the file being searched.
	 * @param parentElement
	 *            The entity that the element was matched for.
	 * @param element
	 *            The element to search.
	 */
	@Override
	protected void locateAdditionalProperties(Diagram diagram, DatatoolsSearchResult searchResult,
						  IResource fileResource, SQLObject parentElement, SQLObject element, View elementView, boolean isEditorOpen) {

		// Datatype matches apply to attributes only when the diagram displays datatypes; otherwise
		// the element falls through to the relationship checks.
		if (element instanceof Attribute && isDataType(diagram)) {
			Attribute attribute = (Attribute) element;
			if (attribute.getDataType() != null) {
				this.locateMatches(diagram, searchResult, fileResource, parentElement, attribute, elementView,
						attribute.getDataType());
			}
		} else if (parentElement instanceof Relationship) {
			Relationship relationship = (Relationship) parentElement;
			// Each relationship text is searched only if the diagram shows it, so hidden labels,
			// names or roles never produce matches.
			if (isShowRelationshipLabel(diagram)) {
				this.locateMatches(diagram, searchResult, fileResource, parentElement, element, elementView, relationship
						.getLabel());
			}
			if (isShowRelationshipName(diagram)) {
				this.locateMatches(diagram, searchResult, fileResource, parentElement, element, elementView, relationship
						.getName());
			}
			if (isShowRoleNames(diagram)) {
				// Both ends are searched, so a verb phrase present on parent and child can yield
				// two matches.
				this.locateMatches(diagram, searchResult, fileResource, parentElement, element, elementView, relationship
						.getParentEnd().getVerbPhrase());
				this.locateMatches(diagram, searchResult, fileResource, parentElement, element, elementView, relationship
						.getChildEnd().getVerbPhrase());
			}
			if (isShowRelationshipRI(diagram)) {
				// Delete actions may be unset on either end; each is checked separately so one
				// missing action does not suppress the other.
				RIActionType keep1 = relationship.getParentEnd().getDeleteAction();
				RIActionType keep2 = relationship.getChildEnd().getDeleteAction();
				if (keep1 != null)
					this.locateMatches(diagram, searchResult, fileResource, parentElement, element,
							elementView, keep1.getName());

				if (keep2 != null)
					this.locateMatches(diagram, searchResult, fileResource, parentElement, element,
							elementView, keep2.getName());
			}
		}
	}

}
