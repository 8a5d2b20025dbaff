/*
 * Builds the rows for the attribute group reference table from the groups an entity references.
 * Each resolved AttributeGroup becomes an AttributeGroupReference of its name and qualified name,
 * any other element is kept as a string, and repeats are dropped.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.logical.LogicalPlugin;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AttributeGroupReferenceList {
	
	private List groupReferenceList;
	
	private Entity entity;
	
	
	public AttributeGroupReferenceList(Entity entity) {
		this.entity = entity;
		groupReferenceList = new ArrayList();
		
		// Elements of this list may be AttributeGroup objects or other values; the loop below
		// handles both kinds, keeping them in their first-seen order.
		List attributeGroups = LogicalPlugin.getDefault().getAllReferencedAttributeGroups(this.entity);
		
		Iterator attributeGroupsIterator = attributeGroups.iterator();
		while(attributeGroupsIterator.hasNext()){
			Object o = attributeGroupsIterator.next();
			if(o instanceof AttributeGroup){
				AttributeGroup attrbGroup = (AttributeGroup)o;
				if(attrbGroup != null) {
					AttributeGroupReference groupRef  = new AttributeGroupReference(attrbGroup.getName(),
							                                                          NamespaceHelper.getQualifiedName(attrbGroup));
					// Duplicates are judged by List.contains, so this rests on the equality of
					// AttributeGroupReference.
					if(!groupReferenceList.contains(groupRef))
						groupReferenceList.add(groupRef);
				}
			}else{
				// Non-group elements are cast to String and become bare rows, which
				// onDeleteSelected in the table treats as a group's qualified name.
				if(!groupReferenceList.contains((String)o))
				    groupReferenceList.add((String)o);				
			}
		}
	}
	
	/**
	 * Returns the internal list itself, not a copy.
	 */
	public List getGroupReferences() {
		return groupReferenceList;
	}
}
