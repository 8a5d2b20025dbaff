package com.ibm.datatools.transform.ldm.dldm.utils;

import com.ibm.db.models.dimensional.AggregationRule;
import com.ibm.db.models.dimensional.LevelAttribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;

/**
 * All state is held in static fields, so every getInstance caller shares one session until
 * clearSession is called.
 */
public class SessionManager
{
	private static SessionManager sesmgr = null; // the singleton
	private static boolean isInitiated = false;
	
	// the current project in Workspace for transforming
	private static IProject project = null;

	// is the transformation going from Diagram to D-LDM
	private static boolean isDiagramSource = false;
	
	// schema generation option
	private static int generateSchema = 0;

	// whether to generate traceability
	private static boolean generateTraceability = false;
	
	
	// in-memory Packages : <name, Package>
	private static HashMap<String, com.ibm.db.models.logical.Package> dldmPackages = null;
	// newly generated attribute groups : <AttributeGroup, copy of AttributeGroup>
	private static HashMap<AttributeGroup, AttributeGroup> attrGroupMap = null;
	// newly generated entities : <Entity, Copy of Entity>
	private static HashMap<Entity, Entity> entityMap = null;

	// Generated Entity List
	public static List<Entity> DldmEntityList = null;
	// Entity to be deleted List
	public static List<Entity> EntityToRemoveList = null;
	// Aggregation Rule list
	public static List<AggregationRule> AggregationRuleList = null;
	// Level Attribute list
	public static List<LevelAttribute> LevelAttributeList = null;
	
	
	// General info set for later usage
	// structure: <dldmEntity, copy of superEntity, the generalization>
	private static List<GeneralizationInfo> generalizationInfoList = null;
	
	// General info set for later usage
	// structure: <dldmRelationshipEnd, endEntity, parent RelationshipEnd, child RelationshipEnd, is ParentEnd> 
	private static List<DldmRelationshipInfo> dldmRelationshipInfoList = null;

	// saves all traced EObject while doing the transformation 
	private static List<EObject> eobjectList = null;
	
	// the Date and Time Dimension entities in DLDM
	private static Entity dateEntity = null;
	private static Entity timeEntity = null;

	//=============================================================================
	//  core functions
	//=============================================================================
	/*
	 * get the singleton
	 *  
	 */
	public static SessionManager getInstance()
	{
		// The collections are allocated only here. After clearSession they are null until the next
		// getInstance call, so using a reference obtained earlier throws.
		if( isInitiated == false)
		{
			sesmgr = new SessionManager();

			dldmPackages = new HashMap<String, com.ibm.db.models.logical.Package>();
			attrGroupMap = new HashMap<AttributeGroup,AttributeGroup>();
			entityMap = new HashMap<Entity, Entity>();
			DldmEntityList = new ArrayList<Entity>();
			EntityToRemoveList = new ArrayList<Entity>();
			AggregationRuleList = new ArrayList<AggregationRule>();
			LevelAttributeList = new ArrayList<LevelAttribute>();
			generalizationInfoList = new ArrayList<GeneralizationInfo>();
			dldmRelationshipInfoList = new ArrayList<DldmRelationshipInfo>();
			eobjectList = new ArrayList<EObject>();
			
			isInitiated = true;
		}
		
		return sesmgr;
	}
	
	private SessionManager(){}
	

	public IProject getProject(){
		return project;
	}
	public void setProject(IProject pro){
		project = pro;
	}
	
	
	/**
	 * is the transformation going from Diagram to D-LDM   
	 * 
	 * @return true if the source is a diagram
	 */
	public boolean isDiagramSource() {
		return isDiagramSource;
	}

	/**
	 * set the transformation going from Diagram to D-LDM   
	 * 
	 */
	public void setDiagramSourceTrue() {
		isDiagramSource = true;
	}

	
	public int getGenerateSchema(){
		return generateSchema;
	}
	public void setGenerateSchema(int gs){
		generateSchema = gs;
	}
	
	public boolean generateTraceability(){
		return generateTraceability;
	}
	public void setGenerateTraceability(boolean gt){
		generateTraceability = gt;
	}
	
	
	/**
	 * Lookups by name return null for a name that was never stored.
	 */
	public com.ibm.db.models.logical.Package getDldmPackage(String name){
		return dldmPackages.get(name);
	}
	/*
	 * get the n-th in-memory Package
	 *  
	 */
	public com.ibm.db.models.logical.Package getDldmPackage(int index){
		com.ibm.db.models.logical.Package[] list = new com.ibm.db.models.logical.Package[dldmPackages.size()];
		// The index follows HashMap iteration order, which is unspecified but stays stable while
		// the map is unchanged. An index outside 0..size-1 throws.
		return dldmPackages.values().toArray(list)[index];	
	}
	public int getDldmPackageNum(){
		return dldmPackages.size();
	}
	public void setDldmPackage(String name, com.ibm.db.models.logical.Package dldmPkg){
		// The first package stored under a name wins; later puts with the same name are ignored.
		if( ! dldmPackages.containsKey(name))
			dldmPackages.put(name, dldmPkg);
	}
	
	

	/*
	 * get the DLDM AttributeGroup that corresponds to 'ag' 
	 *  
	 */
	public AttributeGroup getDldmAttrGroup(AttributeGroup ag){
		return attrGroupMap.get(ag);
	}

	/*
	 * get the n-th source AttributeGroup
	 *  
	 */
	public AttributeGroup getAttrGroup(int index){
		AttributeGroup[] list = new AttributeGroup[attrGroupMap.size()];
		// The key and value arrays of the same unchanged map come out in matching order, so index
		// i here and in getDLDMAttrGroup refers to the same pair.
		return attrGroupMap.keySet().toArray(list)[index];	
	}

	/*
	 * get the n-th newly created DLDM AttributeGroup
	 *  
	 */
	public AttributeGroup getDLDMAttrGroup(int index){
		AttributeGroup[] list = new AttributeGroup[attrGroupMap.size()];
		return attrGroupMap.values().toArray(list)[index];	
	}

	public int getAttrGroupMapNum(){
		return attrGroupMap.size();
	}

	public void setAttrGroupMap(AttributeGroup ag, AttributeGroup dldmAg){
		// A source group that is already mapped keeps its first copy.
		if( ! attrGroupMap.containsKey(ag))
			attrGroupMap.put(ag, dldmAg);
	}


	/*
	 * get the DLDM Entity that corresponds to 'ent' 
	 *  
	 */
	public Entity getDldmEntity(Entity ent){
		return entityMap.get(ent);
	}
	/*
	 * get the n-th source Entity
	 *  
	 */
	public Entity getEntity(int index){
		Entity[] list = new Entity[entityMap.size()];
		// This uses the same ordering rule as the attribute-group accessors: index i pairs with
		// getDLDMEntity(i) while the map is unchanged.
		return entityMap.keySet().toArray(list)[index];	
	}
	
	/*
	 * get the n-th newly created DLDM Entity
	 *  
	 */
	public Entity getDLDMEntity(int index){
		Entity[] list = new Entity[entityMap.size()];
		return entityMap.values().toArray(list)[index];	
	}
	
	public int getEntityMapNum(){
		return entityMap.size();
	}
	public void setEntityMap(Entity ent, Entity dldmEnt){
		// The first mapping for a source entity is kept; duplicates are ignored.
		if( ! entityMap.containsKey(ent))
			entityMap.put(ent, dldmEnt);
	}
	
	
	/*
	 * get the n-th newly created DLDM Entity of generalizationInfoList
	 *  
	 */
	public Entity getDldmEntity(int index){
		// The index here is into generalizationInfoList, not entityMap, despite sharing the
		// getDldmEntity name with the Entity overload.
		return generalizationInfoList.get(index).getDldmEntity();
	}
	public Entity getSuperEntity(int index){
		return generalizationInfoList.get(index).getSuperEnt();
	}
	public Generalization getGeneralization(int index){
		return generalizationInfoList.get(index).getGeneralization();
	}
	public int getGeneralizationInfoNum(){
		return generalizationInfoList.size();
	}
	public void setGeneralizationInfo(Entity dldmEnt, Entity superEnt, Generalization gen){
		// Unlike the maps, these lists accept duplicates and keep insertion order.
		generalizationInfoList.add( new GeneralizationInfo( dldmEnt, superEnt, gen) );
	}
	
	
	/*
	 * get the n-th newly created DLDM RelationshipEnd of dldmRelationshipInfoList
	 *  
	 */
	public RelationshipEnd getDldmRelationshipEnd(int index){
		return dldmRelationshipInfoList.get(index).getDldmRelationshipEnd();
	}
	public Entity getEndEntity(int index){
		return dldmRelationshipInfoList.get(index).getEndEntity();
	}
	public RelationshipEnd getParentEnd(int index){
		return dldmRelationshipInfoList.get(index).getParentEnd();
	}
	public RelationshipEnd getChildEnd(int index){
		return dldmRelationshipInfoList.get(index).getChildEnd();
	}
	public boolean getIsParentEnd(int index){
		return dldmRelationshipInfoList.get(index).getIsParentEnd();
	}
	
	public int getDldmRelationshipInfoNum(){
		return dldmRelationshipInfoList.size();
	}
	public void setDldmRelationshipInfo(RelationshipEnd dldmEnd, Entity ent, RelationshipEnd parentEnd, RelationshipEnd childEnd, boolean isParentEnd ){
		dldmRelationshipInfoList.add( new DldmRelationshipInfo( dldmEnd, ent, parentEnd, childEnd, isParentEnd ));
	}

		
	/*
	 * get the n-th traced EObject
	 *  
	 */
	public EObject getEobject(int index){
		return eobjectList.get(index);	
	}
	public int getEobjectNum(){
		return eobjectList.size();
	}
	public void setEobject(EObject eo){
		eobjectList.add(eo);
	}
	
	
	public Entity getDateEntity(){
		return dateEntity;
	}
	public void setDateEntity(Entity ent){
		dateEntity = ent;
	}
	
	public Entity getTimeEntity(){
		return timeEntity;
	}
	public void setTimeEntity(Entity ent){
		timeEntity = ent;
	}
	
	
	/**
	 * clearSession resets the project, the diagram flag, the maps, the lists and the date and time
	 * entities. It does not reset generateSchema or generateTraceability, which keep their values
	 * until set again.
	 */
	public void clearSession(){
		
		project = null;
		isDiagramSource = false;
		
		com.ibm.db.models.logical.Package[] pkgArr = new com.ibm.db.models.logical.Package[ dldmPackages.values().size() ];
		pkgArr = dldmPackages.values().toArray( pkgArr );
		// These loops only null out temporary arrays; the maps themselves are released by the
		// assignment that follows.
		for(int i=0; i < pkgArr.length; i++)
			pkgArr[i] = null;
		dldmPackages = null;		
		
		AttributeGroup[] agArr = new AttributeGroup[ attrGroupMap.keySet().size() ];
		agArr = attrGroupMap.keySet().toArray( agArr );
		for(int i=0; i < agArr.length; i++)
			agArr[i] = null;
		AttributeGroup[] dldmAgArr = new AttributeGroup[ attrGroupMap.values().size() ];
		dldmAgArr = attrGroupMap.values().toArray( dldmAgArr );
		for(int i=0; i < dldmAgArr.length; i++)
			dldmAgArr[i] = null;
		attrGroupMap = null;
		
		Entity[] entArr = new Entity[ entityMap.keySet().size() ];
		entArr = entityMap.keySet().toArray( entArr );
		for(int i=0; i < entArr.length; i++)
			entArr[i] = null;
		Entity[] dldmEntArr = new Entity[ entityMap.values().size() ];
		dldmEntArr = entityMap.values().toArray( dldmEntArr );
		for(int i=0; i < dldmEntArr.length; i++)
			dldmEntArr[i] = null;
		entityMap = null;
		
		// The public lists are cleared before they are nulled, so any other holder of a reference
		// sees an empty list.
		DldmEntityList.clear();
		DldmEntityList = null;
		EntityToRemoveList.clear();
		EntityToRemoveList = null;
		AggregationRuleList.clear();
		AggregationRuleList = null;
		LevelAttributeList.clear();
		LevelAttributeList = null;
		
		generalizationInfoList.clear();
		generalizationInfoList = null;
		dldmRelationshipInfoList.clear();
		dldmRelationshipInfoList = null;
		
		eobjectList.clear();
		eobjectList = null;
		
		dateEntity = null;
		timeEntity = null;
		
		// The next getInstance call creates a fresh instance and fresh collections.
		isInitiated = false;
	}

	
	
	/**
	 * This record stores the triple passed to setGeneralizationInfo: the generated entity, the
	 * super-entity argument and the generalization.
	 */
	private class GeneralizationInfo
	{
	    // newly generated DLDM Entity
		private Entity dldmEnt;		
		// a copy of the super Entity
		private Entity superEnt;		
	    // a backup Generalization
		private Generalization gen;
		
		GeneralizationInfo(Entity de, Entity se, Generalization g){
			dldmEnt = de;
			superEnt = se;
			gen = g;
		}
		Entity getDldmEntity(){
			return dldmEnt;
		}
		Entity getSuperEnt(){
			return superEnt;
		}
		Generalization getGeneralization(){
			return gen;
		}
	}
	
	
	
	/**
	 * This record stores the five values passed to setDldmRelationshipInfo; isParentEnd says which
	 * of the two original ends the generated end corresponds to.
	 */
	private class DldmRelationshipInfo
	{
		// a copy of relationshipEnd of newly generated Entity
		private RelationshipEnd dldmRelEnd;	
		// a copy of Entity
		private Entity endEnt;		
		// the original parent end of Relationship which has CopyRelationship
		private RelationshipEnd parentEnd;	
		// the original child end of Relationship which has CopyRelationship
		private RelationshipEnd childEnd;
		// is this dldmRelEnd the parentEnd of Relationship 
		private boolean isParentEnd;
		
		DldmRelationshipInfo( RelationshipEnd dre, Entity ee, RelationshipEnd pe, RelationshipEnd ce, boolean ipe ){
			dldmRelEnd = dre;
			endEnt = ee;
			parentEnd = pe;
			childEnd = ce;
			isParentEnd = ipe;
		}
		
		RelationshipEnd getDldmRelationshipEnd(){
			return dldmRelEnd;
		}
		Entity getEndEntity(){
			return endEnt;
		}
		RelationshipEnd getParentEnd(){
			return parentEnd;
		}
		RelationshipEnd getChildEnd(){
			return childEnd;
		}
		boolean getIsParentEnd(){
			return isParentEnd;
		}
	}
	
	
}
