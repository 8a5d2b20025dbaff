/*
 * Holds the state that the transform rules share during one XSD-to-LDM run: the project, the
 * schema being read, the root and named logical packages, a map from XSD attribute groups to their
 * LDM attribute groups, three lists of attribute, generalization and relationship records, and a
 * list of model objects. Every field is static, so all callers of getInstance see the same data
 * whichever instance they hold. Records are read back by index, with a matching count method
 * giving the range from zero to count minus one. getInstance must run before any map or list
 * accessor, and again after clearSession drops the collections.
 */
package com.ibm.datatools.transform.xsd.ldm.utils;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDAttributeGroupDefinition;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;

public class SessionManager {
	/**
	 * Replaced by a new instance each time getInstance rebuilds the collections; the data itself
	 * lives in the static fields below.
	 */
	private static SessionManager sesmgr = null;
	/**
	 * False at class load and after clearSession; true means the collections below exist.
	 */
	private static boolean isInitiated = false;
	
	private static IProject project = null;
	private static XSDSchema currentXsd = null;
	private static com.ibm.db.models.logical.Package rootPkg = null;
	/**
	 * Raw map from package name to logical package, filled through setPackage.
	 */
	private static HashMap ldmPkgs = null;
	/**
	 * Lookup depends on the equals and hashCode of the XSD attribute group definitions used as
	 * keys.
	 */
	private static HashMap<XSDAttributeGroupDefinition, AttributeGroup> attrGroupMap = null;
	/**
	 * These raw lists keep AttributeInfo, GeneralizationInfo and RelationshipInfo records in
	 * insertion order, and eobjectList keeps plain EObjects.
	 */
	private static List attributeInfoList = null;
	private static List generalizationInfoList = null;
	private static List relationshipInfoList = null;
	private static List eobjectList = null;
	
	/**
	 * Creates the collections only on the first call after class load or after clearSession, and
	 * later calls return the same instance. project, currentXsd and rootPkg are set only by their
	 * setters and cleared only by clearSession.
	 */
	public static SessionManager getInstance() {
		if (!isInitiated) {
			sesmgr = new SessionManager();
			ldmPkgs = new HashMap();
			attrGroupMap = new HashMap<XSDAttributeGroupDefinition, AttributeGroup>();
			attributeInfoList = (java.util.List)new ArrayList();
			generalizationInfoList = (java.util.List)new ArrayList();
			relationshipInfoList = (java.util.List)new ArrayList();
			eobjectList = (java.util.List)new ArrayList();
			isInitiated = true;
		}
		return sesmgr;
	}
	
	private SessionManager() {
		    
	}
	
	public IProject getProject() {
		return project;
	}

	public void setProject(IProject pro) {
		  project = pro;
	}
	
	public XSDSchema getCurrentXsd() {
		  return currentXsd;
	}

	public void setCurrentXsd(XSDSchema xsd) {
		  currentXsd = xsd;
	}

	public com.ibm.db.models.logical.Package getPackage(String name) {
		  return (com.ibm.db.models.logical.Package) ldmPkgs.get(name);
	}

	public com.ibm.db.models.logical.Package getPackage(int index) {
		  // Copies the values into an array sized to the map, so the index runs from 0 to
		  // getPackageNum()-1 and follows HashMap iteration order, not the order packages were
		  // added; an index outside that range throws ArrayIndexOutOfBoundsException.
		  com.ibm.db.models.logical.Package[] list = new com.ibm.db.models.logical.Package[ldmPkgs.size()];
		  return ((com.ibm.db.models.logical.Package[])ldmPkgs.values().toArray(list))[index];
	}

	public int getPackageNum() {
		  return ldmPkgs.size();
	}
	
	/**
	 * The first package stored under a name is kept; a later call with the same name is ignored
	 * instead of replacing it.
	 */
	public void setPackage(String name, com.ibm.db.models.logical.Package pkg) {
		  if(!this.ldmPkgs.containsKey(name))
		    this.ldmPkgs.put(name, pkg);
	}
	
	public com.ibm.db.models.logical.Package getRootPackage() {
		  return rootPkg;
	}

	public void setRootPackage(com.ibm.db.models.logical.Package pkg) {
		  rootPkg = pkg;
	}

	public AttributeGroup getAttrGroup(XSDAttributeGroupDefinition agd) {
		  return (AttributeGroup)attrGroupMap.get(agd);
	}

	/**
	 * The index follows HashMap iteration order; while the map is unchanged, keySet and values
	 * walk the same entries in the same order, so getAttrGroupDef(i) and getAttrGroup(i) return a
	 * matching key and value.
	 */
	public XSDAttributeGroupDefinition getAttrGroupDef(int index) {
		  XSDAttributeGroupDefinition[] list = new XSDAttributeGroupDefinition[attrGroupMap.size()];
		  return attrGroupMap.keySet().toArray(list)[index];
	}

	/**
	 * Uses the same indexing as getAttrGroupDef, so both take the same index range.
	 */
	public AttributeGroup getAttrGroup(int index) {
		  AttributeGroup[] list = new AttributeGroup[attrGroupMap.size()];
		  return attrGroupMap.values().toArray(list)[index];
	}

	public int getAttrGroupMapNum() {
		  return attrGroupMap.size();
	}
	
	/**
	 * As in setPackage, the first attribute group registered for a definition is kept.
	 */
	public void setAttrGroupMap(XSDAttributeGroupDefinition agd, AttributeGroup ag) {
		  if(!this.attrGroupMap.containsKey(agd))
		    this.attrGroupMap.put(agd, ag);
	}

	/**
	 * getSimpleType with the same index returns the XSD type stored alongside this attribute.
	 */
	public Attribute getAttribute(int index) {
		  return (Attribute)((AttributeInfo)attributeInfoList.get(index)).getAttribute();
	}
	
	public XSDSimpleTypeDefinition getSimpleType(int index) {
		  return (XSDSimpleTypeDefinition)((AttributeInfo)attributeInfoList.get(index)).getSimpleType();
	}

	public int getAttributeInfoNum() {
		  return attributeInfoList.size();
	}
	
	/**
	 * Appends even when the attribute is already listed, so duplicates stay and indices follow the
	 * call order.
	 */
	public void setAttributeInfo(Attribute att, XSDSimpleTypeDefinition st) {
		  attributeInfoList.add(new AttributeInfo(att, st));
	}

	public Entity getEntity(int index) {
		  return (Entity)((GeneralizationInfo)generalizationInfoList.get(index)).getEntity();
	}

	/**
	 * For a record added through the element form, superCt and ct are null and only getSuperEl
	 * returns an XSD value.
	 */
	public XSDComplexTypeDefinition getSuperCt(int index) {
		  return (XSDComplexTypeDefinition)((GeneralizationInfo)generalizationInfoList.get(index)).getSuperCt();
	}
	
	public XSDComplexTypeDefinition getCt(int index) {
		  return (XSDComplexTypeDefinition)((GeneralizationInfo)generalizationInfoList.get(index)).getCt();
	}
	
	public XSDElementDeclaration getSuperEl(int index) {
		  return (XSDElementDeclaration)((GeneralizationInfo)generalizationInfoList.get(index)).getSuperEl();
	}
	
	public int getGeneralizationInfoNum() {
		  return generalizationInfoList.size();
	}
	
	/**
	 * Complex-type form: superEl stays null.
	 */
	public void setGeneralizationInfo(Entity ent, XSDComplexTypeDefinition superCt, XSDComplexTypeDefinition ct) {
		  generalizationInfoList.add(new GeneralizationInfo(ent, superCt, ct));
	}
	
	/**
	 * Element form: superCt and ct stay null, so the two forms can be told apart by which of
	 * getSuperCt and getSuperEl is non-null.
	 */
	public void setGeneralizationInfo(Entity ent, XSDElementDeclaration superEl) {
		  generalizationInfoList.add(new GeneralizationInfo(ent, superEl));
	}

	public RelationshipEnd getRelationshipEnd(int index) {
		  return (RelationshipEnd)((RelationshipInfo)relationshipInfoList.get(index)).getRelationshipEnd();
	}

	public XSDComplexTypeDefinition getEndComplexType(int index) {
		  return (XSDComplexTypeDefinition)((RelationshipInfo)relationshipInfoList.get(index)).getEndComplexType();
	}
	
	public XSDElementDeclaration getEndElementDeclaration(int index) {
		  return (XSDElementDeclaration)((RelationshipInfo)relationshipInfoList.get(index)).getEndElementDeclaration();
	}
	
	public boolean getIsParentEnd(int index) {
		  return ((RelationshipInfo)relationshipInfoList.get(index)).getIsParentEnd();
	}
	
	public int getRelationshipInfoNum() {
		  return relationshipInfoList.size();
	}

	/**
	 * Appends one record per relationship end, holding both XSD end values and the parent-end
	 * flag, which the four getters above read back by index.
	 */
	public void setRelationshipInfo(RelationshipEnd relEnd, XSDComplexTypeDefinition endCt, XSDElementDeclaration endElm, boolean isParentEnd) {
		  relationshipInfoList.add(new RelationshipInfo(relEnd, endCt, endElm, isParentEnd));
	}
	
	public EObject getEobject(int index) {
		  return (EObject)eobjectList.get(index);
	}

	public int getEobjectNum() {
		  return eobjectList.size();
	}
	
	/**
	 * Appends without checking for duplicates.
	 */
	public void setEobject(EObject eo) {
		  eobjectList.add(eo);
	}
		
	/**
	 * Resets every static field and sets isInitiated to false, so the next getInstance creates
	 * fresh empty collections; until then the map and list accessors find null fields.
	 */
	public void clearSession() {
		  project = null;
		  currentXsd = null;
		  rootPkg = null;
		  // The arrays are local copies of the values and keys, so nulling their slots leaves the
		  // packages, definitions, groups and maps unchanged; the maps are released only when
		  // their fields are set to null.
		  com.ibm.db.models.logical.Package[] pkgs = new com.ibm.db.models.logical.Package[ldmPkgs.values().size()];
		  pkgs = (com.ibm.db.models.logical.Package[])ldmPkgs.values().toArray(pkgs);
		  for (int i = 0; i < pkgs.length; i++) {
		    pkgs[i] = null;
		  }
		  ldmPkgs = null;
		  XSDAttributeGroupDefinition[] agdArr = new XSDAttributeGroupDefinition[attrGroupMap.values().size()];
		  agdArr = attrGroupMap.keySet().toArray(agdArr);
		  for (int i = 0; i < agdArr.length; i++) {
		    agdArr[i] = null;
		  }
		  AttributeGroup[] agArr = new AttributeGroup[attrGroupMap.keySet().size()];
		  agArr = attrGroupMap.values().toArray(agArr);
		  for (int i = 0; i < agArr.length; i++) {
		    agArr[i] = null;
		  }
		  attrGroupMap = null;
		  // Each list is emptied before its field is nulled, so any other reference to the same
		  // list object also sees it empty.
		  attributeInfoList.clear();
		  attributeInfoList = null;
		  generalizationInfoList.clear();
		  generalizationInfoList = null;
		  relationshipInfoList.clear();
		  relationshipInfoList = null;
		  eobjectList.clear();
		  eobjectList = null;
		  isInitiated = false;
	}
	
	/**
	 * Pairs an LDM attribute with the XSD simple type it came from; this class and the two below
	 * are non-static inner classes, built only by the instance setters above.
	 */
	private class AttributeInfo {
		private Attribute att;
		private XSDSimpleTypeDefinition st;
		
		AttributeInfo(Attribute att, XSDSimpleTypeDefinition st) {
			this.att = att;
			this.st = st;
		}
		
		Attribute getAttribute() {
			return att;
		}
		
		XSDSimpleTypeDefinition getSimpleType() {
			return st;
		}
	}
	
	/**
	 * Holds either the complex-type form or the element form of a generalization, set by one of
	 * the two constructors.
	 */
	private class GeneralizationInfo {
		private Entity ent;
		private XSDComplexTypeDefinition superCt;
		private XSDComplexTypeDefinition ct;
		private XSDElementDeclaration superEl;
		
		GeneralizationInfo(Entity ent, XSDComplexTypeDefinition superCt, XSDComplexTypeDefinition ct) {
			this.ent = ent;
			this.superCt = superCt;
			this.ct = ct;
			this.superEl = null;
		}
		
		GeneralizationInfo(Entity ent, XSDElementDeclaration superEl) {
			this.ent = ent;
			this.superCt = null;
			this.ct = null;
			this.superEl = superEl;
		}
		
		Entity getEntity() {
			return ent;
		}
		
		XSDComplexTypeDefinition getSuperCt() {
			return superCt;
		}
		
		XSDComplexTypeDefinition getCt() {
			return ct;
		}
		
		XSDElementDeclaration getSuperEl() {
			return superEl;
		}
	}
	
	/**
	 * One record per relationship end, holding its XSD complex type and element declaration and
	 * whether it is the parent end.
	 */
	private class RelationshipInfo {
		private RelationshipEnd relEnd;
		private XSDComplexTypeDefinition endCt;
		private XSDElementDeclaration endElm;
		private boolean isParentEnd;
		
		RelationshipInfo(RelationshipEnd relEnd, XSDComplexTypeDefinition endCt, XSDElementDeclaration endElm, boolean isParentEnd) {
			this.relEnd = relEnd;
			this.endCt = endCt;
			this.endElm = endElm;
			this.isParentEnd = isParentEnd;
		}
		
		RelationshipEnd getRelationshipEnd() {
			return relEnd;
		}
		
		XSDComplexTypeDefinition getEndComplexType() {
			return endCt;
		}

		XSDElementDeclaration getEndElementDeclaration() {
			return endElm;
		}
		
		boolean getIsParentEnd() {
			return isParentEnd;
		}
	}
}
