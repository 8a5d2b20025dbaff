package com.ibm.datatools.transform.ldm.dldm.utils;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.logical.util.LogicalModelHelper;
import com.ibm.datatools.transform.ldm.dldm.l10n.L10N;
import com.ibm.db.models.dimensional.AggregationRule;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.dimensional.LevelAttribute;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipPhysicalOption;
import com.ibm.db.models.logical.RelationshipType;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * General purpose utilties for D-LDM transforms.
 *
 */
public class ModelUtility {
	
	/**
	 * Schema style codes. The values are distinct integers that identify the chosen
	 * transformation.
	 */
	public static int StarSchema = 0;
	public static int StarflakeSchema = 1;
	public static int SnowflakeSchema = 2;
	public static int DegeneralizeOnly = 3;
	
	/**
	 * Dependency type tag marking D-LDM traceability links. Merge routines match on this exact
	 * string.
	 */
	public static String DLDMTraceability = "D-LDM LDM Traceability";
	
	/*
	 * Creation routines
	 */
	
	/**
	 * Create a traceability dependency relationship from one model element to another.
	 * 
	 * @param source - The source model element.
	 * @param target - The target model element.
	 */
	public static void createDLDMTraceability(SQLObject source, EObject target) {
		
		SessionManager session = SessionManager.getInstance();
		// When traceability is switched off for the session, no dependency is created at all.
		boolean checkDLDMTraceability = session.generateTraceability();
		if (!checkDLDMTraceability) {
			return;
		}
		// create EMF dependency targeted at the target element
		EClass dependencyClass = SQLSchemaPackage.eINSTANCE.getDependency();
		Dependency dependency = (Dependency) SQLSchemaFactory.eINSTANCE.create(dependencyClass);
	    dependency.setTargetEnd(target);
		dependency.setDependencyType(DLDMTraceability);
		source.getDependencies().add(dependency);
	}

	/**
	 * Create a dimenional package.
	 * 
	 * @param pkg - An existing logical package.
	 * 
	 */
	public static Package createDldmPackage(Package pkg) {
		
		Package dldmPkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		dldmPkg.setName(pkg.getName());
		
		/*
		 * set dependency from the dimensional package to the source package
		 */			
		createDLDMTraceability(dldmPkg,pkg);

		Package parPkg = pkg.getParent();
		if (parPkg != null) {
			// The parent is looked up by name, so the parent package must be converted first. A
			// parent that is not yet mapped leaves the new package top-level.
			Package parDldmPkg = SessionManager.getInstance().getDldmPackage(parPkg.getName());
			if (parDldmPkg != null) {
				dldmPkg.setParent(parDldmPkg);
			}
		}
		
		/*
		 * Clone AttributeGroups.
		 */
		Iterator iter = pkg.getContents().iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof AttributeGroup) {
				AttributeGroup ag = (AttributeGroup) obj;
				// Attribute groups are deep-copied and recorded so that later entities can be
				// pointed at the copies.
				AttributeGroup dldmAg = (AttributeGroup) EcoreUtil.copy(ag);
				dldmPkg.getContents().add(dldmAg);
				SessionManager.getInstance().setAttrGroupMap(ag,dldmAg);
			}
		}	
		// Registered by name; a later package with the same name replaces this mapping.
		SessionManager.getInstance().setDldmPackage(pkg.getName(),dldmPkg);
		return dldmPkg;
	}
	
	/**
	 * Create a dimensional package.
	 * 
	 * @param diag - An existing logical diagram.
	 * 
	 */
	public static Package createDldmPackage(DataDiagram diag) {
		
		Package dldmPkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		dldmPkg.setName(diag.getName());
		
		/*
		 * set dependency from the dimensional package to the diagram
		 */			
		createDLDMTraceability(dldmPkg,diag);

		// Diagram packages nest under the first registered package. The very first one becomes the
		// root itself.
		int size = SessionManager.getInstance().getDldmPackageNum();
		if (size > 0) {
			Package parDldmPkg = SessionManager.getInstance().getDldmPackage(0);
			if (parDldmPkg != dldmPkg) {
				dldmPkg.setParent(parDldmPkg);
			}
		}		
		SessionManager.getInstance().setDldmPackage(diag.getName(),dldmPkg);
		return dldmPkg;
	}
	
	/**
	 * Copy the description and comments from a source object
	 * to a target object.
	 * 
	 * @param tgtObj  The target model object.
	 * @param srcObj  The source model object.
	 * 
	 */
	public static void createDocumentation(SQLObject tgtObj, SQLObject srcObj) {
		
		String desc = srcObj.getDescription();
		tgtObj.setDescription(desc);

		Iterator commentIterator = srcObj.getComments().iterator();
		while(commentIterator.hasNext()) {
			Comment comment = (Comment) commentIterator.next();
			desc = comment.getDescription();
			// A new Comment is created for each one so the source keeps ownership of its own
			// comments.
			comment = SQLSchemaFactory.eINSTANCE.createComment();
			comment.setDescription(desc);
			tgtObj.getComments().add(comment);
		}	
	}
	
	/**
	 * Copy a logical diagram description into a target model object.
	 * 
	 * @param tgtObj - target object.
	 * @param diag - source diagram.
	 * 
	 */
	public static void createDocumentation(SQLObject tgtObj, DataDiagram diag) {
		
		String desc = diag.getDescription();
		tgtObj.setDescription(desc);
	}
	
	/**
	 * Copy the comments from a source object
	 * to a target object.
	 * 
	 * @param tgtObj  The target model object.
	 * @param srcObj  The source model object.
	 * 
	 */
	public static void createURL(SQLObject tgtObj, SQLObject srcObj) {

		Iterator commentIterator = srcObj.getComments().iterator();
		while(commentIterator.hasNext()) {
			Comment comment = (Comment) commentIterator.next();
			String desc = comment.getDescription();
			comment = SQLSchemaFactory.eINSTANCE.createComment();
			comment.setDescription(desc);
			tgtObj.getComments().add(comment);
		}	
	}
	
	/**
	 * Determine whether it is a root entity.
	 * An entity is a root if none of its owned relationships,
	 * apart from self references, is merged or rolled up.
	 * 
	 * @param ent 
	 * @return boolean
	 */
	public static boolean isRootEntity(Entity ent) {
				
		List rels = ent.getRelationships();
		// An entity that owns no relationships is a root.
		if (rels.size() == 0) {
			return true;
		}

		Iterator relIter = rels.iterator();
		while (relIter.hasNext()) {
			Relationship rel = (Relationship) relIter.next();
			if (ModelUtility.isSelfReference(rel)) {
				continue;
			}
			
			boolean isRollup = false;
			// Either MERGE or ROLL_UP makes the entity a non-root. Other physical options leave it
			// a root.
			isRollup  |= (rel.getPhysicalOption() == RelationshipPhysicalOption.MERGE_LITERAL);
			isRollup |= (rel.getPhysicalOption() == RelationshipPhysicalOption.ROLL_UP_LITERAL);
			if (isRollup ) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Find a dimensional entity with a given name.
	 * 
	 * @param name - name of the entity.
	 * @return Entity 
	 */
	public static Entity findDldmEntity(String name) {
		
		int j;
		for (j=0; j<SessionManager.getInstance().getDldmPackageNum(); j++) {
			Package dldmPkg = SessionManager.getInstance().getDldmPackage(j);
			Entity dldmEnt = findDldmEntityInPackage(name,dldmPkg);
			if (dldmEnt != null) {
				return dldmEnt;
			}
		}
		return null;
	}
	
	/**
	 * Find a dimensional entity with a given name
	 * in a package.
	 * 
	 * @param name - name of the entity.
	 * @param dldmPkg - package to search.
	 * @return Entity
	 */
	public static Entity findDldmEntityInPackage(String name, Package dldmPkg) {
		
		Iterator contentIterator = dldmPkg.getContents().iterator();
				
		while(contentIterator.hasNext()) {
			Object object = contentIterator.next();

			if (object instanceof Entity) {
				Entity ent = (Entity) object;
				// The first entity whose name matches exactly wins. Packages are searched in
				// registration order by findDldmEntity.
				if (ent.getName().equals(name)) {
					return ent;
				}
			} 					
		}
		return null;
	}

	/**
	 * Get a dimension extension for an existing dimensional entity.
	 * 
	 * @param dim - Source dimension that corresponds to the entity.
	 * @return Dimension
	 * 
	 */
	public static Dimension getDldmDimension(Dimension dim) {
		
		Entity ent = (Entity) dim.getSQLObject();
		
		Entity dldmEnt = SessionManager.getInstance().getDldmEntity(ent);
		// This throws if the entity has no dimensional counterpart yet. It returns null when the
		// counterpart has no Dimension extension.
		Iterator iter = dldmEnt.getExtensions().iterator();
		
		while (iter.hasNext()) {
			ObjectExtension ext = (ObjectExtension) iter.next();
			if (ext instanceof Dimension) {
				return (Dimension) ext;
			}
		}
		return null;
	}
	
	/**
	 * Set AtributeGroup reference for a dimensional entity.
	 * 
	 * @param dldmEnt - Dimensional entity.
	 * @param ent - Original LDM entity.
	 */
	public static void setAttrGroupReference(Entity dldmEnt,Entity ent) {
		
		// Attributes are copied first because removing from attList while iterating it directly
		// would break the iteration.
		List<Attribute> tempAttList = new ArrayList<Attribute>();
		List<Attribute> attList = dldmEnt.getAttributes();
		Iterator<Attribute> attIter = attList.iterator();
	
		while (attIter.hasNext()) {
			tempAttList.add(attIter.next());
		}
		
		Iterator<Attribute>  tempAttIter = tempAttList.iterator();	
		// Attributes that come from an attribute group reference are dropped here. The group
		// references are re-created below against the dimensional copies of the groups.
		while (tempAttIter.hasNext()) {
			Attribute att = tempAttIter.next();
			if (att.getAttributeReference() != null) {
				attList.remove(att);
			}
		}
		
		Iterator iter = LogicalModelHelper.getInstance().getReferencedAttributeGroups(ent).iterator();
		while (iter.hasNext()) {
			AttributeGroup ag = (AttributeGroup) iter.next();
			
			// This requires that createDldmPackage has already mapped every referenced group.
			// Otherwise the lookup has no dimensional group to attach.
			AttributeGroup dldmAg = SessionManager.getInstance().getDldmAttrGroup(ag);
			LogicalModelHelper.getInstance().addAttributeGroupToEntity(dldmEnt,dldmAg);
		}
	}
	
	/**
	 * Add aggregation rules to list
	 * 
	 * @param dimEnt - Dimensional entity.
	 */
	public static void addAggregationRules(Entity dimEnt) {
		
		Iterator iter = dimEnt.getExtensions().iterator();
		while (iter.hasNext()) {
			ObjectExtension ext = (ObjectExtension) iter.next();
			
			if (ext instanceof Fact) {
				Fact fact = (Fact) ext;
				
				Iterator msrIter = fact.getMeasures().iterator();
				while (msrIter.hasNext()) {
					Measure msr = (Measure) msrIter.next();
					
					Iterator aggRuleIter = msr.getAggregationRules().iterator();
					while (aggRuleIter.hasNext()) {
						AggregationRule aggRule = (AggregationRule) aggRuleIter.next();
						// These are appended to a shared session list; calling it twice for one
						// entity adds the rules twice.
						SessionManager.AggregationRuleList.add(aggRule);
					}
				}
			}
		}	
	}

	/**
	 * Add level attributes to list.
	 * 
	 * @param dimEnt - Dimensional entity.
	 */
	public static void addLevelAttributes(Entity dimEnt) {
		
		Iterator iter = dimEnt.getExtensions().iterator();
		while (iter.hasNext()) {
			ObjectExtension ext = (ObjectExtension) iter.next();
			
			if (ext instanceof Dimension) {
				Dimension dimExt = (Dimension) ext;
				
				Iterator hierIter = dimExt.getHierarchies().iterator();
				while (hierIter.hasNext()) {
					Hierarchy hierExt = (Hierarchy) hierIter.next();
					
					Iterator levelIter = hierExt.getLevels().iterator();
					while (levelIter.hasNext()) {
						Level levelExt = (Level) levelIter.next();
						
						Iterator lvlAttIter = levelExt.getAttributes().iterator();
						while (lvlAttIter.hasNext()) {
							LevelAttribute lvlAtt = (LevelAttribute) lvlAttIter.next();
							// These are appended to the shared list that
							// replaceLevelAttributeReference later rewrites.
							SessionManager.LevelAttributeList.add(lvlAtt);
						}
					}
				}
			}
		}	
		
	}

	/**
	 * Print level attributes of a list.
	 */
	public static void printLevelAttributes() {
		
		System.out.println();
		
		Iterator<LevelAttribute> iter = SessionManager.LevelAttributeList.iterator();
		while (iter.hasNext()) {
			LevelAttribute lvlAtt = (LevelAttribute) iter.next();
			Level lvl = lvlAtt.getLevel();
			
			Attribute att = (Attribute) lvlAtt.getSQLObject();
			Entity ent = att.getEntity();
			System.out.println(" Level: " + lvl.getName() + ", attribute: " + att.getName() +", entity: "
					+ ent.getName() + ", attribute: " + att.toString());
		}
	
	}
	
	/**
	 * Replace references to a source attribute with a target attribute in 
	 * level attribute list.
	 * 
	 * @param srcAtt - source attribute to be replaced.
	 * @param tgtAtt - new target attribute.
	 */
	public static void replaceLevelAttributeReference(Attribute srcAtt, Attribute tgtAtt) {
		
		Entity tgtEnt = tgtAtt.getEntity();
		
		Iterator<LevelAttribute> iter = SessionManager.LevelAttributeList.iterator();
		while (iter.hasNext()) {
			LevelAttribute lvlAtt = (LevelAttribute) iter.next();
			Level lvl = lvlAtt.getLevel();
			Entity lvlEnt = (Entity) lvl.getHierarchy().getDimension().getSQLObject();
			
			Attribute att = (Attribute) lvlAtt.getSQLObject();
			// The reference is redirected only when the copy's entity is the level's own entity or
			// one of its ancestors. Level attributes of unrelated dimensions keep pointing at the
			// source attribute.
			if (att == srcAtt) {
				// check entity relationship
				if (isSelfOrAncestorOf(tgtEnt,lvlEnt)) {
					// if tgtEnt is self or ancestor of lvlEnt then replace reference
					lvlAtt.setSQLObject(tgtAtt);
				}
			}
			
		}
	}
	
	/**
	 * Check ancestor-descendent relationship between two entities- 
	 * Check if one entity is the other one or an ancestor of it,
	 * following the first referencing relationship at each step.
	 * 
	 * @param tgtEnt - The candidate ancestor entity.
	 * @param lvlEnt - The candidate descendent entity.
	 * @return boolean
	 */
	public static boolean isSelfOrAncestorOf(Entity tgtEnt, Entity lvlEnt) {
		
		if (tgtEnt == lvlEnt) {
			return true;
		}
		// Only the first referencing relationship is followed at each step, so an ancestor
		// reachable only through another relationship returns false.
		Iterator iter = tgtEnt.getReferencingRelationships().iterator();
		if (iter.hasNext()) {
			Relationship rel = (Relationship) iter.next();
			Entity childEnt = rel.getOwningEntity();
			
			return isSelfOrAncestorOf(childEnt,lvlEnt);
		}
		return false;
	}
	
	/*
	 * isA relationship physical design operations
	 */
	
	/**
	 * Merge the contents from a parent entity to a child entity 
	 * following a reference path.
	 * 
	 * @param superEnt - Parent entity (supertype).
	 * @param subEnt - Child entity (subtype).
	 * @param gen - Generalization relationship.
	 */				
	public static void mergeSuperEntityWithSubEntity(Entity superEnt, Entity subEnt, Generalization gen) {

		// Merge comments into description
		String subDesc = subEnt.getDescription();
		String superDesc = superEnt.getDescription();
		
		// When both descriptions are non-empty they are joined with a newline, target first then
		// source.
		if (subDesc != null && !subDesc.equals("") && superDesc != null && !superDesc.equals("")) {
			String desc = subDesc + "\n" + superDesc;
			subEnt.setDescription(desc);
		}
		else if (subDesc == null || subDesc.equals("") && superDesc != null && !superDesc.equals("")) {
			String desc = superDesc ;
			subEnt.setDescription(desc);
		}

		// copy comments and traceability links
		ModelUtility.createURL(subEnt,superEnt);
		Iterator entDepIter = superEnt.getDependencies().iterator();
		while(entDepIter.hasNext()) {
			Dependency dep = (Dependency) entDepIter.next();
			// Only dependencies of the D-LDM traceability type are copied, so the merged entity
			// traces back to every source it absorbed.
			if (dep.getDependencyType().equals(DLDMTraceability)) {		
				ModelUtility.createDLDMTraceability(subEnt,dep.getTargetEnd());
			}
		}
		
		Iterator attIter = superEnt.getAttributes().iterator();
		
		while (attIter.hasNext()) {
			Attribute sourceAtt = (Attribute) attIter.next();
			
			// Foreign key attributes are not copied because keys are re-migrated later from the
			// rebuilt relationships.
			if (!sourceAtt.isPartOfForeignKey()) {
				Attribute targetAtt = findAttribute(subEnt, sourceAtt.getName());
				// A name match counts as the same attribute, so a same-named source attribute is
				// neither copied nor redirected.
				if (targetAtt == null) {
					targetAtt = (Attribute) EcoreUtil.copy(sourceAtt);
		
					createURL(targetAtt,sourceAtt);
					subEnt.getAttributes().add(targetAtt);
					
					// Redirect level attribute references to the copied attribute
					replaceLevelAttributeReference(sourceAtt,targetAtt);
				
					// Supertype primary key attributes join the subtype primary key. Alternate key
					// attributes each get a new single-column alternate key.
					if (sourceAtt.isPartOfPrimaryKey()) {
						PrimaryKey pk = (PrimaryKey) subEnt.getPrimaryKey();
						if (pk != null) {
							pk.getAttributes().add(targetAtt);
						} else {
							pk = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
							subEnt.getKeys().add(pk);
							pk.getAttributes().add(targetAtt);
						}
					} else if (sourceAtt.isPartOfAlternateKey()) {
						AlternateKey ak = LogicalDataModelFactory.eINSTANCE.createAlternateKey();
						subEnt.getKeys().add(ak);
						ak.getAttributes().add(targetAtt);
					}
				}
			}
		}
		
		// The generalization is cut loose before removal so it no longer refers to the supertype
		// or a foreign key.
		gen.setForeignKey(null);
		gen.setSupertype(null);
		subEnt.getGeneralizations().remove(gen);
				
		// Create new relationships for superEnt to subEnt
		replicateOwnedRelationships(superEnt,subEnt);
		replicateReferencingRelationships(superEnt,subEnt);
	}
	
	/**
	 * Merge a child entity in an isa relationship into
	 * the parent entity. The reference path is followed.
	 * 
	 * @param subEnt - Child entity (subtype).
	 * @param superEnt - Parent entity (supertype).
	 * @param gen - Generalization relationship.
	 */
	public static void mergeSubEntityWithSuperEntity(Entity subEnt, Entity superEnt, Generalization gen) {

		// merge comments into description
		String superDesc = superEnt.getDescription();
		String subDesc = subEnt.getDescription();
		
		if (superDesc != null && !superDesc.equals("") && subDesc != null && !subDesc.equals("")) {
			String desc = superDesc + "\n" + subDesc;
			superEnt.setDescription(desc);
		}
		else if (superDesc == null || superDesc.equals("") && subDesc != null && !subDesc.equals("")) {
			String desc = subDesc ;
			superEnt.setDescription(desc);
		}
		
		// copy comments and traceability links
		ModelUtility.createURL(superEnt,subEnt);
		Iterator entDepIter = subEnt.getDependencies().iterator();
		while(entDepIter.hasNext()) {
			Dependency dep = (Dependency) entDepIter.next();
			if (dep.getDependencyType().equals(DLDMTraceability)) {		
				ModelUtility.createDLDMTraceability(superEnt,dep.getTargetEnd());
			}
		}
		
		// Merge attributes
		Iterator attIter = subEnt.getAttributes().iterator();
		
		while (attIter.hasNext()) {
			Attribute sourceAtt = (Attribute) attIter.next();
			
			if (!sourceAtt.isPartOfForeignKey()) {
				// When merging upward no keys are added to the supertype. Subtype attributes
				// become plain attributes.
				Attribute targetAtt  = findAttribute(superEnt,sourceAtt.getName());
				if (targetAtt == null) {
					targetAtt = (Attribute) EcoreUtil.copy(sourceAtt);
		
					createURL(targetAtt,sourceAtt);	
					superEnt.getAttributes().add(targetAtt);
					
					// Redirect level attribute references to the copied attribute
					replaceLevelAttributeReference(sourceAtt,targetAtt);
				}
			}							
		}
				
		gen.setForeignKey(null);
		gen.setSupertype(null);
		subEnt.getGeneralizations().remove(gen);
		
		// Create new relationships for subEnt to superEnt
		replicateOwnedRelationships(subEnt,superEnt);
		replicateReferencingRelationships(subEnt,superEnt);
	}
	
	/**
	 * Create a ..Type entity referenced by a supertype entity.
	 * 
	 * @param superEnt - The supertype entity in isa relationship.
	 * @return Entity
	 */
	public static Entity createTypeEntity(Entity superEnt) {
		
		Entity typeEnt = LogicalDataModelFactory.eINSTANCE.createEntity();
		superEnt.getPackage().getContents().add(typeEnt);
		
		// Names derive from the supertype. For example, "Party" gives entity "PartyType", key
		// attribute "PartyTypeID" and key "PartyTypePK".
		typeEnt.setName(superEnt.getName() + "Type");
		
		// Create attributes
		Attribute pkAtt = LogicalDataModelFactory.eINSTANCE.createAttribute();
		pkAtt.setEntity(typeEnt);
		pkAtt.setName(typeEnt.getName() + "ID");
		pkAtt.setDataType("INTEGER");
		
		// name
		Attribute att = LogicalDataModelFactory.eINSTANCE.createAttribute();
		att.setEntity(typeEnt);
		att.setName("Name");
		att.setDataType("CHAR(10)");
		
		// Description
		att = LogicalDataModelFactory.eINSTANCE.createAttribute();
		att.setEntity(typeEnt);
		att.setName("Description");
		att.setDataType("CHAR(40)");
		
		// Pk
		PrimaryKey pk = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
		pk.setEntity(typeEnt);
		pk.setName(typeEnt.getName() + "PK");
		pk.getAttributes().add(pkAtt);
		
		// relationship
		Relationship rel = LogicalDataModelFactory.eINSTANCE.createRelationship();
		// The supertype owns the relationship as the child, with zero-to-many cardinality,
		// referring to the type entity's key.
		rel.setOwningEntity(superEnt);
		rel.setRelationshipType(RelationshipType.IDENTIFYING_LITERAL);
		
		RelationshipEnd parentEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		rel.getRelationshipEnds().add(parentEnd);
		parentEnd.setEntity(typeEnt);
		parentEnd.setKey(pk);
		
		RelationshipEnd childEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		rel.getRelationshipEnds().add(childEnd);
		childEnd.setEntity(superEnt);
		childEnd.setCardinality(CardinalityType.ZERO_TO_MANY_LITERAL);
				
		return typeEnt;
	}
	
	/**
	 * Merge a parent enity of a relationship into
	 * the child entity. The reference path is followed.
	 * 
	 * @param parentEnt - Parent entity.
	 * @param childEnt - Child entity.
	 * @param rel - Owned relationship between parent and child.
	 */
	public static void mergeParentEntityWithChildEntity(Entity parentEnt, Entity childEnt, Relationship rel) {
		// merge comments into description
		String childDesc = childEnt.getDescription();
		String parentDesc = parentEnt.getDescription();
		
		if (childDesc != null && !childDesc.equals("") && parentDesc != null && !parentDesc.equals("")) {
			String desc = childDesc + "\n" + parentDesc;
			childEnt.setDescription(desc);
		}
		else if (childDesc == null || childDesc.equals("") && parentDesc != null && !parentDesc.equals("")) {
			String desc = parentDesc ;
			childEnt.setDescription(desc);
		}
		// set url
		ModelUtility.createURL(childEnt,parentEnt);
		
		// copy traceability dependencies
		Iterator entDepIter = parentEnt.getDependencies().iterator();
		while(entDepIter.hasNext()) {
			Dependency dep = (Dependency) entDepIter.next();
			if (dep.getDependencyType().equals(DLDMTraceability)) {		
				ModelUtility.createDLDMTraceability(childEnt,dep.getTargetEnd());
			}
		}
		
		Iterator attIter = parentEnt.getAttributes().iterator();
		while (attIter.hasNext()) {
			Attribute sourceAtt = (Attribute) attIter.next();
			
			if (!sourceAtt.isPartOfForeignKey()) {
				Attribute targetAtt  = findAttribute(childEnt,sourceAtt.getName());
				if (targetAtt == null) {
					targetAtt = (Attribute) EcoreUtil.copy(sourceAtt);
					createURL(targetAtt,sourceAtt);	
					childEnt.getAttributes().add(targetAtt);
					
					// Redirect level attribute references to the copied attribute
					replaceLevelAttributeReference(sourceAtt,targetAtt);
				
					// Key membership carries over only through an identifying relationship. A
					// non-identifying merge copies attributes without key roles.
					if (rel.getRelationshipType() == RelationshipType.IDENTIFYING_LITERAL) {
						if (sourceAtt.isPartOfPrimaryKey()) {
							PrimaryKey pk = (PrimaryKey) childEnt.getPrimaryKey();
							if (pk != null) {
								pk.getAttributes().add(targetAtt);
							} else {
								pk = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
								childEnt.getKeys().add(pk);
								pk.getAttributes().add(targetAtt);
							}
						} else if (sourceAtt.isPartOfAlternateKey()) {
							AlternateKey ak = LogicalDataModelFactory.eINSTANCE.createAlternateKey();
							childEnt.getKeys().add(ak);
							ak.getAttributes().add(targetAtt);
						}
					}
				}
			}
		}
		
		// disassociate realtionship
		rel.setOwningEntity(null);
		rel.getParentEnd().setEntity(null);
		rel.getParentEnd().setKey(null);
		rel.getChildEnd().setEntity(null);
		rel.getChildEnd().setKey(null);
			
		// Create new referencing relationship
		replicateSTOwnedRelationships(parentEnt,childEnt);
		replicateSTReferencingRelationships(parentEnt,childEnt);		
	}

	/**
	 * Merge a child entity of a relationship into
	 * the parent entity.
	 * 
	 * @param parentEnt - Parent entity.
	 * @param childEnt - Child entity.
	 * @param rel - Owned relationship between parent and child.
	 */
	public static void mergeChildEntityWithParentEntity(Entity childEnt, Entity parentEnt, Relationship rel) {
		// merge comments into description
		String parentDesc = parentEnt.getDescription();
		String childDesc = childEnt.getDescription();
		
		if (parentDesc != null && !parentDesc.equals("") && childDesc != null && !childDesc.equals("")) {
			String desc = parentDesc + "\n" + childDesc;
			parentEnt.setDescription(desc);
		}
		else if (parentDesc == null || parentDesc.equals("") && childDesc != null && !childDesc.equals("")) {
			String desc = childDesc ;
			parentEnt.setDescription(desc);
		}
		// set url
		ModelUtility.createURL(parentEnt,childEnt);
		
		// copy traceability dependencies
		Iterator entDepIter = childEnt.getDependencies().iterator();
		while(entDepIter.hasNext()) {
			Dependency dep = (Dependency) entDepIter.next();
			if (dep.getDependencyType().equals(DLDMTraceability)) {		
				ModelUtility.createDLDMTraceability(parentEnt,dep.getTargetEnd());
			}
		}
		
		Iterator attIter = childEnt.getAttributes().iterator();
		while (attIter.hasNext()) {
			Attribute sourceAtt = (Attribute) attIter.next();
			
			if (!sourceAtt.isPartOfForeignKey()) {
				Attribute targetAtt  = findAttribute(parentEnt,sourceAtt.getName());
				if (targetAtt == null) {
					targetAtt = (Attribute) EcoreUtil.copy(sourceAtt);
					createURL(targetAtt,sourceAtt);	
					parentEnt.getAttributes().add(targetAtt);
															
					// Redirect level attribute references to the copied attribute
					replaceLevelAttributeReference(sourceAtt,targetAtt);
				}
			}
		}
		
		// disassociate realtionship
		rel.setOwningEntity(null);
		rel.getParentEnd().setEntity(null);
		rel.getParentEnd().setKey(null);
		rel.getChildEnd().setEntity(null);
		rel.getChildEnd().setKey(null);
			
		// Create new referencing relationship
		replicateSTOwnedRelationships(childEnt,parentEnt);
		replicateSTReferencingRelationships(childEnt,parentEnt);		
	}
	
	/*
	 * Outrigger entity physical design operations
	 */
	public static boolean isOutriggerEntity(Entity ent) {

		Iterator iter = ent.getExtensions().iterator();
		while(iter.hasNext()) {
			ObjectExtension  ext = (ObjectExtension ) iter.next();
			if (ext instanceof Outrigger) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean isRootOutriggerEntity(Entity ent) {

		if (!isOutriggerEntity(ent)) {
			return false;
		}
		
		List rels = ent.getRelationships();
		// An outrigger that owns no relationships is a root. Otherwise any parent that is itself
		// an outrigger disqualifies it.
		if (rels.size() == 0) {
			return true;
		}
		
		Iterator iter = rels.iterator();
		while (iter.hasNext()) {
			Relationship rel = (Relationship) iter.next();
			
			Entity parentEnt = rel.getParentEnd().getEntity();
			if (isOutriggerEntity(parentEnt)) {
				return false;
			}	
		}
		return true;
	}
	
	public static void mergeOutriggerParentEntityWithChildEntity(Entity parentEnt, Entity childEnt, Relationship rel) {
		// merge comments into description
		String childDesc = childEnt.getDescription();
		String parentDesc = parentEnt.getDescription();
		
		if (childDesc != null && !childDesc.equals("") && parentDesc != null && !parentDesc.equals("")) {
			String desc = childDesc + "\n" + parentDesc;
			childEnt.setDescription(desc);
		}
		else if (childDesc == null || childDesc.equals("") && parentDesc != null && !parentDesc.equals("")) {
			String desc = parentDesc ;
			childEnt.setDescription(desc);
		}
		// set url
		ModelUtility.createURL(childEnt,parentEnt);
		
		// copy traceability dependencies
		Iterator entDepIter = parentEnt.getDependencies().iterator();
		while(entDepIter.hasNext()) {
			Dependency dep = (Dependency) entDepIter.next();
			if (dep.getDependencyType().equals(DLDMTraceability)) {		
				ModelUtility.createDLDMTraceability(childEnt,dep.getTargetEnd());
			}
		}
		
		Iterator attIter = parentEnt.getAttributes().iterator();
		while (attIter.hasNext()) {
			Attribute sourceAtt = (Attribute) attIter.next();
			
			if (!sourceAtt.isPartOfForeignKey()) {
				Attribute targetAtt  = findAttribute(childEnt,sourceAtt.getName());
				if (targetAtt == null) {
					targetAtt = (Attribute) EcoreUtil.copy(sourceAtt);
					createURL(targetAtt,sourceAtt);	
					childEnt.getAttributes().add(targetAtt);
					
					// Redirect level attribute references to the copied attribute
					replaceLevelAttributeReference(sourceAtt,targetAtt);
										
					if (rel.getRelationshipType() == RelationshipType.IDENTIFYING_LITERAL) {
						if (sourceAtt.isPartOfPrimaryKey()) {
							PrimaryKey pk = (PrimaryKey) childEnt.getPrimaryKey();
							if (pk != null) {
								pk.getAttributes().add(targetAtt);
							} else {
								pk = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
								childEnt.getKeys().add(pk);
								pk.getAttributes().add(targetAtt);
							}
						} else if (sourceAtt.isPartOfAlternateKey()) {
							AlternateKey ak = LogicalDataModelFactory.eINSTANCE.createAlternateKey();
							childEnt.getKeys().add(ak);
							ak.getAttributes().add(targetAtt);
						}
					}
				}
			}
		}
		
		// disassociate realtionship
		rel.setOwningEntity(null);
		rel.getParentEnd().setEntity(null);
		rel.getParentEnd().setKey(null);
		rel.getChildEnd().setEntity(null);
		rel.getChildEnd().setKey(null);
			
		// Create new referencing relationship
		replicateM2MOwnedRelationships(parentEnt,childEnt);
		replicateM2MReferencingRelationships(parentEnt,childEnt);		
	}
	
	/*
	 * Fact table physical design support
	 */
	public static boolean isFactEntity(Entity ent) {
	
		if (ent.getExtensions() == null) {
			return false;
		}

		Iterator iter = ent.getExtensions().iterator();
		while(iter.hasNext()) {
			ObjectExtension  ext = (ObjectExtension ) iter.next();
			if (ext instanceof Fact) {
				return true;
			}
		}
		return false;	
	}
	
	public static boolean isRootFactEntity(Entity ent) {
		
		if (!isFactEntity(ent)) {
			return false;
		}

		Iterator iter = ent.getExtensions().iterator();
		while(iter.hasNext()) {
			ObjectExtension  ext = (ObjectExtension ) iter.next();
			if (ext instanceof Fact) {
				Iterator relIter = ent.getRelationships().iterator();
				while (relIter.hasNext()) {
					Relationship rel = (Relationship) relIter.next();
					// Many-to-many relationships do not make a fact subordinate to another fact.
					if (rel.getRelationshipType() == RelationshipType.NON_SPECIFIC_LITERAL) {
						continue;
					}
					Entity parentEnt = rel.getParentEnd().getEntity();
					// Ends without an entity are ignored.
					if (parentEnt != null) {
						if (isFactEntity(parentEnt)) {
							return false;
						}
					}
				}
			}
		}
		return true;	
	}
	
	public static void mergeFactParentEntityWithChildEntity(Entity parentEnt, Entity childEnt, Relationship rel) {
		// merge comments into description
		String childDesc = childEnt.getDescription();
		String parentDesc = parentEnt.getDescription();
		
		if (childDesc != null && !childDesc.equals("") && parentDesc != null && !parentDesc.equals("")) {
			String desc = childDesc + "\n" + parentDesc;
			childEnt.setDescription(desc);
		}
		else if (childDesc == null || childDesc.equals("") && parentDesc != null && !parentDesc.equals("")) {
			String desc = parentDesc ;
			childEnt.setDescription(desc);
		}
		// set url
		ModelUtility.createURL(childEnt,parentEnt);
		
		// copy traceability dependencies
		Iterator entDepIter = parentEnt.getDependencies().iterator();
		while(entDepIter.hasNext()) {
			Dependency dep = (Dependency) entDepIter.next();
			if (dep.getDependencyType().equals(DLDMTraceability)) {		
				ModelUtility.createDLDMTraceability(childEnt,dep.getTargetEnd());
			}
		}
		
		Iterator attIter = parentEnt.getAttributes().iterator();
		while (attIter.hasNext()) {
			Attribute sourceAtt = (Attribute) attIter.next();
			
			if (!sourceAtt.isPartOfForeignKey()) {
				Attribute targetAtt  = findAttribute(childEnt,sourceAtt.getName());
				if (targetAtt == null) {
					targetAtt = (Attribute) EcoreUtil.copy(sourceAtt);
					createURL(targetAtt,sourceAtt);	
					childEnt.getAttributes().add(targetAtt);
					// Redirect level attribute references to the copied attribute
					replaceLevelAttributeReference(sourceAtt,targetAtt);
					
					if (rel.getRelationshipType() == RelationshipType.IDENTIFYING_LITERAL) {
						if (sourceAtt.isPartOfPrimaryKey()) {
							PrimaryKey pk = (PrimaryKey) childEnt.getPrimaryKey();
							if (pk != null) {
								pk.getAttributes().add(targetAtt);
							} else {
								pk = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
								childEnt.getKeys().add(pk);
								pk.getAttributes().add(targetAtt);
							}
						} else if (sourceAtt.isPartOfAlternateKey()) {
							AlternateKey ak = LogicalDataModelFactory.eINSTANCE.createAlternateKey();
							childEnt.getKeys().add(ak);
							ak.getAttributes().add(targetAtt);
						}
					}
				}
			}
		}
		
		// disassociate realtionship
		rel.setOwningEntity(null);
		rel.getParentEnd().setEntity(null);
		rel.getParentEnd().setKey(null);
		rel.getChildEnd().setEntity(null);
		rel.getChildEnd().setKey(null);
			
		// Create new referencing relationship
		replicateSTOwnedRelationships(parentEnt,childEnt);
		replicateSTReferencingRelationships(parentEnt,childEnt);		
	}
	
	/*
	 * Branch entity physical design support
	 */
	public static boolean isBranchEntity(Entity ent) {

		if (!isOutriggerEntity(ent)) {
			return false;
		}
		
		// A branch needs at least two referencing relationships. At least two of them must come
		// from dimension entities.
		int size = ent.getReferencingRelationships().size();
		if (size <= 1) {
			return false;
		}
		
		int noDim = 0;
		Iterator iter = ent.getReferencingRelationships().iterator();
		while (iter.hasNext()) {
			Relationship rel = (Relationship) iter.next();
			
			Entity childEnt = rel.getOwningEntity();
			if (isDimensionEntity(childEnt)) {
				noDim++;
			}
		}
		
		if (noDim >= 2) {
			return true;
		}
		
		return false;
	}
	
	/*
	 * Utilities
	 */
	
	/**
	 * Check if an entity is a dimension.
	 * 
	 * @param ent - Dimensional entity.
	 * @return boolean
	 */
	public static boolean isDimensionEntity(Entity ent) {
	
		Iterator iter = ent.getExtensions().iterator();
		while(iter.hasNext()) {
			ObjectExtension  ext = (ObjectExtension ) iter.next();
			if (ext instanceof Dimension) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Find an attribute with a given name.
	 * 
	 * @param ent - Entity in which to search.
	 * @param attName - Name attribute to find.
	 * @return Attribute if found otherwise null.
	 */
	public static Attribute findAttribute(Entity ent, String attName) {
		
		if (ent == null) {
			return null;
		}

		Iterator iter = ent.getAttributes().iterator();
		while (iter.hasNext()) {
			Attribute att = (Attribute) iter.next(); 
			// The first attribute whose name matches exactly, case-sensitively, is returned.
			if(att.getName().equals(attName)) {
				return att;
			}
		}
		return null;
	}
	
	/**
	 * Set URL to point to a corresponding object and
	 * Create dependency between an object and a corresponding
	 * object in the source model. 
	 * 
	 * @param dldmEnt - Dimensional entity (Target entity).
	 * @param ent - Source entity.
	 */
	public static void setDldmAttrDefDepURL(Entity dldmEnt, Entity ent) {

		Attribute att = null;
		
		// defining attribute
		Attribute defAtt = ent.getDefiningAttribute();
		if(defAtt != null) {
			// The defining attribute is matched by name and becomes null if the dimensional entity
			// has no attribute of that name.
			Attribute dldmDefAtt = findAttribute(dldmEnt,defAtt.getName());
			dldmEnt.setDefiningAttribute(dldmDefAtt);
		}
		
		Iterator dldmIter = dldmEnt.getAttributes().iterator();
		while (dldmIter.hasNext()) {
			Attribute dldmAtt = (Attribute) dldmIter.next();
			
			att = findAttribute(ent,dldmAtt.getName());
			// There is a case that the attribute is added
			// through attribute group.
			if (att != null) {
				ModelUtility.createURL(dldmAtt,att);
				
				// target dependency
				ModelUtility.createDLDMTraceability(dldmAtt,att);
			}			
		}
	}
	
	/**
	 * Returns a list of relationships that reference a given entity
	 * but are owned by another entity.
	 * 
	 * @param ent - Entity of interest.
	 * @return List
	 */
	public static List<Relationship> getReferencingRelationships(Entity ent) {
		
		List<Relationship> relList = new ArrayList<Relationship>();
		
		Iterator<RelationshipEnd> iter = ent.getRelationshipEnds().iterator();
		while (iter.hasNext()) {
			RelationshipEnd relEnd = (RelationshipEnd) iter.next();
			Relationship rel = relEnd.getRelationship();
			
			Entity owner =rel.getOwningEntity();
			// The owner test excludes relationships the entity owns, including self references it
			// owns.
			if (owner != ent) {
				relList.add(rel);
			}
		}
		return relList;
	}
	
	/**
	 * Check if a relationship is self-referencing
	 * 
	 * @param relationship - Relationship of interest.
	 * @return boolean
	 */
	public static boolean isSelfReference(Relationship relationship) {
		/*
		 * Same parent and child entity means isSelfReference
		 */
		Entity parentEntity = relationship.getParentEnd().getEntity();
		Entity childEntity = relationship.getChildEnd().getEntity();
		
		boolean isSelfReference = false;
		// An end without an entity is never treated as a self reference.
		if( parentEntity != null && childEntity != null ) {
			if( parentEntity == childEntity ) {
				isSelfReference = true;
			}
		}
		return isSelfReference;
	}
	
	/**
	 * Replace a generalization with an identifying relationship
	 * between supertype and subtype entity.
	 * 
	 * @param superEnt - supertype.
	 * @param subEnt - subtype.
	 * @param gen - Generalization relationship between supertype and subtype.
	 */
	public static void createIsaRelationship(Entity superEnt, Entity subEnt, Generalization gen) {
		
		// Create owned relationship with owning entity to be subEnt
		Relationship rel = LogicalDataModelFactory.eINSTANCE.createRelationship();
		rel.setName(gen.getName());
		
		// Documentation
		ModelUtility.createDocumentation(rel,gen);
		
		// Target dependency
		Iterator depIter = gen.getDependencies().iterator();
		while (depIter.hasNext()) {
			Dependency dep = (Dependency) depIter.next();
			if (dep.getDependencyType().equals(ModelUtility.DLDMTraceability)) {
				ModelUtility.createDLDMTraceability(rel,dep.getTargetEnd());
			}
		}

		RelationshipEnd parentEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		RelationshipEnd childEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		
		rel.getRelationshipEnds().add(parentEnd);
		rel.getRelationshipEnds().add(childEnd);
		
		parentEnd.setEntity(superEnt);
		parentEnd.setKey((PrimaryKey) superEnt.getPrimaryKey());
		
		// The subtype owns the new relationship and refers to the supertype's primary key with
		// cardinality one, which mirrors is-a.
		rel.setOwningEntity(subEnt);
		childEnd.setEntity(subEnt);
		rel.setRelationshipType(RelationshipType.IDENTIFYING_LITERAL);
				
		childEnd.setCardinality(CardinalityType.ONE_LITERAL);
				
		// The generalization is removed only after its name, documentation and traceability have
		// been copied to the relationship.
		gen.setForeignKey(null);
		gen.setSupertype(null);
		subEnt.getGeneralizations().remove(gen);
		
		return;
	}
	
	/**
	 * Replicate owned relationships of an original entity to a
	 * dimensional entity. The original entity is either a supertype or
	 * a child entity of a subtype in an isa relationship.
	 * 
	 * @param srcEnt - original entity.
	 * @param tgtEnt - target entity.
	 */
	public static void replicateOwnedRelationships(Entity srcEnt, Entity tgtEnt) {
		
		Iterator relIter = srcEnt.getRelationships().iterator();
		while(relIter.hasNext()) {
									
			Relationship srcRel = (Relationship) relIter.next();	
			
			// The copy brings over the whole relationship, including ends and name. Only entities
			// and keys are rewired, and the source remains attached.
			Relationship rel = (Relationship) EcoreUtil.copy(srcRel);			
			
			ModelUtility.createURL(rel,srcRel);
			
			//relationship ends
			RelationshipEnd parentEnd = rel.getParentEnd();
			RelationshipEnd srcParentEnd = srcRel.getParentEnd();
			Entity srcParentEnt = srcParentEnd.getEntity();

			// A self-referencing relationship is pointed at the target on both ends, so it stays
			// self-referencing after the move.
			if (!isSelfReference(srcRel)) {
				parentEnd.setEntity(srcParentEnt);
				parentEnd.setKey((PrimaryKey) srcParentEnt.getPrimaryKey());
			} else {
				parentEnd.setEntity(tgtEnt);
				parentEnd.setKey(tgtEnt.getPrimaryKey() );
			}
			
			rel.setOwningEntity(tgtEnt);
			
			RelationshipEnd childEnd = rel.getChildEnd();
			childEnd.setEntity(tgtEnt);
						
		}	
	}
	
	/**
	 * Replicate referencing relationships of an original entity to a
	 * dimensional entity. The original entity is either a supertype or
	 * a child entity of a subtype in an isa relationship.
	 * 
	 * @param srcEnt - original entity.
	 * @param tgtEnt - target entity.
	 */
	public static void replicateReferencingRelationships(Entity srcEnt, Entity tgtEnt) {
		
		List<Relationship> relList = getReferencingRelationships(srcEnt);
		
		Iterator srcRelIter = relList.iterator();
		while(srcRelIter.hasNext()) {
									
			Relationship srcRel = (Relationship) srcRelIter.next();	
			// Self references are skipped here because the owned-relationship pass already copied
			// them.
			if (isSelfReference(srcRel)) {
				continue;
			}
			
			Relationship rel = (Relationship) EcoreUtil.copy(srcRel);				
			ModelUtility.createURL(rel,srcRel);
			
			//relationship ends
			RelationshipEnd parentEnd = rel.getParentEnd();
			parentEnd.setEntity(tgtEnt);
			// The parent end key becomes the target's primary key, which may be null if the target
			// has none yet.
			parentEnd.setKey((PrimaryKey)tgtEnt.getPrimaryKey() );
			
			
			RelationshipEnd childEnd = rel.getChildEnd();
			RelationshipEnd srcChildEnd = srcRel.getChildEnd();
			Entity srcChildEnt = srcChildEnd.getEntity();
			
			rel.setOwningEntity(srcChildEnt);
			childEnd.setEntity(srcChildEnt);
						
		}	
	}
	
	/**
	 * Replicate owned separate table relationships. Original relationships are disassociated.
	 * 
	 * @param srcEnt - original entity.
	 * @param tgtEnt - target entity.
	 */
	public static void replicateSTOwnedRelationships(Entity srcEnt, Entity tgtEnt) {
		
		// The owned relationships are copied into a separate list first. Setting the owning entity
		// to null below removes each relationship from srcEnt's live list, and iterating that list
		// directly while it changes would skip elements or fail.
		List<Relationship> relList = new ArrayList<Relationship> ();
		Iterator ownedRelIter = srcEnt.getRelationships().iterator();
		while (ownedRelIter.hasNext()) {
			Relationship ownedRel = (Relationship) ownedRelIter.next();
			relList.add(ownedRel);
		}
		
		Iterator relIter = relList.iterator();
		while(relIter.hasNext()) {
									
			Relationship srcRel = (Relationship) relIter.next();	
			
			if( srcRel.getPhysicalOption() != RelationshipPhysicalOption.SEPARATE_TABLE_LITERAL) {
				continue;
			}

			Relationship rel = (Relationship) EcoreUtil.copy(srcRel);			
			ModelUtility.createURL(rel,srcRel);
			
			//relationship ends
			RelationshipEnd parentEnd = rel.getParentEnd();
			RelationshipEnd srcParentEnd = srcRel.getParentEnd();
			Entity srcParentEnt = srcParentEnd.getEntity();

			if (!isSelfReference(srcRel)) {
				parentEnd.setEntity(srcParentEnt);
				parentEnd.setKey((PrimaryKey) srcParentEnt.getPrimaryKey());
			} else {
				parentEnd.setEntity(tgtEnt);
				parentEnd.setKey(tgtEnt.getPrimaryKey() );
			}
			
			rel.setOwningEntity(tgtEnt);
			
			RelationshipEnd childEnd = rel.getChildEnd();
			childEnd.setEntity(tgtEnt);	
			
			// disassociate original relationships
			srcRel.setOwningEntity(null);
					
			//Relationship childEnd
			RelationshipEnd srcChildEnd = srcRel.getChildEnd();
			srcChildEnd.setEntity(null);
			srcChildEnd.setKey(null);
			srcParentEnd.setEntity(null);
			srcParentEnd.setKey(null);
		}	
	}
	
	/**
	 * Replicate referencing separate table relationships. Original relationships are disassociated.
	 * 
	 * @param srcEnt - original entity.
	 * @param tgtEnt - target entity.
	 */
	public static void replicateSTReferencingRelationships(Entity srcEnt, Entity tgtEnt) {
		
		// create a new list that will not be affected by disassociating original relationships
		List<Relationship> relList = new ArrayList<Relationship> ();
		
		Iterator refRelIter = getReferencingRelationships(srcEnt).iterator();
		while (refRelIter.hasNext()) {
			Relationship refRel = (Relationship) refRelIter.next();
			relList.add(refRel);
		}
		
		Iterator srcRelIter = relList.iterator();
		while(srcRelIter.hasNext()) {
									
			Relationship srcRel = (Relationship) srcRelIter.next();	
			// Only separate-table relationships move. Others stay attached to srcEnt and are not
			// copied.
			if( srcRel.getPhysicalOption() != RelationshipPhysicalOption.SEPARATE_TABLE_LITERAL ||
					isSelfReference(srcRel)) {
				continue;
			}

			Relationship rel = (Relationship) EcoreUtil.copy(srcRel);				
			ModelUtility.createURL(rel,srcRel);
			
			//relationship ends
			RelationshipEnd parentEnd = rel.getParentEnd();
			parentEnd.setEntity(tgtEnt);
			parentEnd.setKey((PrimaryKey)tgtEnt.getPrimaryKey() );
			
			
			RelationshipEnd childEnd = rel.getChildEnd();
			RelationshipEnd srcChildEnd = srcRel.getChildEnd();
			Entity srcChildEnt = srcChildEnd.getEntity();
			
			rel.setOwningEntity(srcChildEnt);
			childEnd.setEntity(srcChildEnt);
			
			
			// disassociate original relationships
			srcRel.setOwningEntity(null);
	
			srcChildEnd.setEntity(null);
			srcChildEnd.setKey(null);
			
			RelationshipEnd srcParentEnd = srcRel.getParentEnd();
			srcParentEnd.setEntity(null);
			srcParentEnd.setKey(null);	
		}	
	}
	
	/**
	 * Replicate owned M-M relationships from 1 entity to another.
	 * Original relationship are disassociate.
	 * 
	 * @param srcEnt - Original entity.
	 * @param tgtEnt - target entity.
	 */
	public static void replicateM2MOwnedRelationships(Entity srcEnt, Entity tgtEnt) {
		
		// create a  list which will not be modified by disassociating original relationships
		List<Relationship> relList = new ArrayList<Relationship> ();
		Iterator ownedRelIter = srcEnt.getRelationships().iterator();
		while (ownedRelIter.hasNext()) {
			Relationship ownedRel = (Relationship) ownedRelIter.next();
			relList.add(ownedRel);
		}
		
		Iterator relIter = relList.iterator();
		while(relIter.hasNext()) {
									
			Relationship srcRel = (Relationship) relIter.next();	
			
			// Only many-to-many (non-specific) relationships move; all others are left on srcEnt.
			if( srcRel.getRelationshipType() != RelationshipType.NON_SPECIFIC_LITERAL ) {
				continue;
			}
						
			Relationship rel = (Relationship) EcoreUtil.copy(srcRel);			
			
			ModelUtility.createURL(rel,srcRel);
			
			//relationship ends
			RelationshipEnd parentEnd = rel.getParentEnd();
			RelationshipEnd srcParentEnd = srcRel.getParentEnd();
			Entity srcParentEnt = srcParentEnd.getEntity();

			if (!isSelfReference(srcRel)) {
				parentEnd.setEntity(srcParentEnt);
				parentEnd.setKey((PrimaryKey) srcParentEnt.getPrimaryKey());
			} else {
				parentEnd.setEntity(tgtEnt);
				parentEnd.setKey(tgtEnt.getPrimaryKey() );
			}
			
			rel.setOwningEntity(tgtEnt);
			
			RelationshipEnd childEnd = rel.getChildEnd();
			childEnd.setEntity(tgtEnt);	
			
			// disassociate relationships
			srcRel.setOwningEntity(null);
					
			//Relationship childEnd
			RelationshipEnd srcChildEnd = srcRel.getChildEnd();
			srcChildEnd.setEntity(null);
			srcChildEnd.setKey(null);
			srcParentEnd.setEntity(null);
			srcParentEnd.setKey(null);
		}	
	}
	
	/**
	 * Replicate referencing M-M relationships from 1 entity to another.
	 * Original relationship are disassociate.
	 * 
	 * @param srcEnt - original entity.
	 * @param tgtEnt - target entity.
	 */
	public static void replicateM2MReferencingRelationships(Entity srcEnt, Entity tgtEnt) {
		
		// create a new list that will not be modified by disassociating orignal relationship
		List<Relationship> relList = new ArrayList<Relationship> ();
		
		Iterator refRelIter = getReferencingRelationships(srcEnt).iterator();
		while (refRelIter.hasNext()) {
			Relationship refRel = (Relationship) refRelIter.next();
			relList.add(refRel);
		}
		
		Iterator srcRelIter = relList.iterator();
		while(srcRelIter.hasNext()) {
									
			Relationship srcRel = (Relationship) srcRelIter.next();	
			if( srcRel.getRelationshipType() != RelationshipType.NON_SPECIFIC_LITERAL ||
					isSelfReference(srcRel)) {
				continue;
			}
			
			Relationship rel = (Relationship) EcoreUtil.copy(srcRel);				
			ModelUtility.createURL(rel,srcRel);
			
			//relationship ends
			RelationshipEnd parentEnd = rel.getParentEnd();
			parentEnd.setEntity(tgtEnt);
			parentEnd.setKey((PrimaryKey)tgtEnt.getPrimaryKey() );
			
			
			RelationshipEnd childEnd = rel.getChildEnd();
			RelationshipEnd srcChildEnd = srcRel.getChildEnd();
			Entity srcChildEnt = srcChildEnd.getEntity();
			
			rel.setOwningEntity(srcChildEnt);
			childEnd.setEntity(srcChildEnt);
						
			// disassociate relationships
			srcRel.setOwningEntity(null);
	
			srcChildEnd.setEntity(null);
			srcChildEnd.setKey(null);
			
			RelationshipEnd srcParentEnd = srcRel.getParentEnd();
			srcParentEnd.setEntity(null);
			srcParentEnd.setKey(null);	
		}	
	}
	
	/**
	 * Remove all relationships from an entity if it is not
	 * in an isA hierarchy. 
	 * 
	 * @param ent - Entity in which relationships are remove.
	 */
	public static void removeRelationships(Entity ent) {
		// The non-short-circuit | evaluates both sides. An entity with any generalization or
		// specialization keeps all its relationships.
		if (!ent.getGeneralizations().isEmpty() | !ent.getSpecializations().isEmpty()) {
			return;
		}
		
		removeOwnedRelationships(ent);
		removeReferencingRelationships(ent);		
	}
	
	/**
	 * Remove owned relationship from an entity. 
	 * 
	 * @param ent - Entity in which relationships are remove.
	 */
	public static void removeOwnedRelationships(Entity ent) {
		
		// The list is snapshotted because clearing the owning entity shrinks the list being
		// walked.
		List<Relationship> relList = new ArrayList<Relationship>();
		Iterator relIter = ent.getRelationships().iterator();
		while (relIter.hasNext()) {
			Relationship rel = (Relationship) relIter.next();
			relList.add(rel);
		}
		
		Iterator<Relationship> relListIter = relList.iterator();
		while(relListIter.hasNext()) {
			Relationship rel = (Relationship) relListIter.next();
							
			rel.setOwningEntity(null);
			
			RelationshipEnd childEnd = rel.getChildEnd();
			childEnd.setEntity(null);
			childEnd.setKey(null);
			
			RelationshipEnd parentEnd = rel.getParentEnd();
			parentEnd.setEntity(null);
			parentEnd.setKey(null);
		}
		relList.clear();
	}
	
	/**
	 * Remove referencing relationship from an entity. 
	 * 
	 * @param ent - Entity in which relationships are remove.
	 */
	public static void removeReferencingRelationships(Entity ent) {
		
		List<Relationship> relList = getReferencingRelationships(ent);
		
		Iterator<Relationship> relListIter = relList.iterator();
		while(relListIter.hasNext()) {
			Relationship rel = (Relationship) relListIter.next();
							
			rel.setOwningEntity(null);
			
			RelationshipEnd childEnd = rel.getChildEnd();
			childEnd.setEntity(null);
			childEnd.setKey(null);
			
			RelationshipEnd parentEnd = rel.getParentEnd();
			parentEnd.setEntity(null);
			parentEnd.setKey(null);
		}
		relList.clear();
	}
	
	/**
	 * Determine if the keys of the parent of isa relationship are ready to be
	 * inherited by the child entity. 
	 * 
	 * @param gen - isA relationship
	 * @return boolean
	 */
	public static  boolean readyToInheritKeys(Generalization gen) {
	
		Entity parentEnt = (Entity) gen.getSupertype();
		
		PrimaryKey pk = (PrimaryKey) parentEnt.getPrimaryKey();
		if (pk == null) {
			return false;
		}

		Iterator parentGenIterator = parentEnt.getGeneralizations().iterator();
		while (parentGenIterator.hasNext()) {
			Generalization parentGen =  (Generalization) parentGenIterator.next();
			// Every generalization above the supertype must carry the "KeyMigrated" annotation
			// first. This forces keys to migrate top-down through the hierarchy.
			if (parentGen.getEAnnotation("KeyMigrated") == null) { 
				return false;
			}
		}
	
		Iterator ownedRelIterator = parentEnt.getRelationships().iterator();
		while(ownedRelIterator.hasNext())  {
			Relationship ownedRel = (Relationship) ownedRelIterator.next();
			
			// Identifying relationships owned by the supertype must also have migrated their keys,
			// because they contribute to its primary key.
			if (ownedRel.isIdentifying() && ownedRel.getEAnnotation("KeyMigrated") == null) { 
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Determine if the primary keys which enterity of a
	 * relationship can migrate to is ready. 
	 * 
	 * @param rel - A relationship that potentially allows
	 * key mogration.
	 * @return boolean
	 */
	public static boolean readyToMigrateKeys(Relationship rel) {
		
		// The relationship is assumed to have at least two ends; index 0 and 1 are read without a
		// size check.
		RelationshipEnd end1 = (RelationshipEnd) rel.getRelationshipEnds().get(0);
		RelationshipEnd end = (RelationshipEnd) rel.getRelationshipEnds().get(1);
		
		// the first end needs an entity
		if (end1.getEntity() == null) {
			return false;
		}
				
		if (end1.getKey() == null) {
			PrimaryKey pk1 = (PrimaryKey) end1.getEntity().getPrimaryKey();
			
			if (pk1 == null) {
				return false;
			}
			
			// fixing default PK attr
			end1.setKey(pk1);
		}

		//check its parent
		Entity parEnt = rel.getParentEnd().getEntity();
		Iterator parentGenIterator = parEnt.getGeneralizations().iterator();
		while (parentGenIterator.hasNext()) {
			Generalization parentGen =  (Generalization) parentGenIterator.next();
			if (parentGen.getEAnnotation("KeyMigrated") == null) { 
				return false;
			}
		}
	
		boolean isSelfReference = false;
		Iterator ownedRelIterator = parEnt.getRelationships().iterator();
		while(ownedRelIterator.hasNext()) {
			Relationship ownedRel = (Relationship) ownedRelIterator.next();
			isSelfReference = false;
			Entity parentEntity = ownedRel.getParentEnd().getEntity();
			Entity childEntity = ownedRel.getChildEnd().getEntity();
			if( parentEntity != null && childEntity != null ) {
				if( parentEntity == childEntity ) {
					isSelfReference = true;
				}
			}
			
			// Self-referencing identifying relationships are ignored here; otherwise an entity
			// would wait on its own key migration forever.
			if (ownedRel.isIdentifying() && !isSelfReference && ownedRel.getEAnnotation("KeyMigrated") == null) { 
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Migrate keys from parent of 1-M relationship to a child.
	 * 
	 * @param alternateKey - alternate key of the parent entity
	 * of the relationship.
	 * @param childEntity - child enetity of the relationship.
	 * @param rel - 1-M or incoming reltionship
	 * @param context - tranformation context.
	 */
	public static void migrateKey(AlternateKey alternateKey, Entity childEntity, Relationship rel, ITransformContext context) {
		// A null key means there is nothing to migrate, so the method returns without creating a
		// foreign key.
		if (alternateKey == null) {
			return;
		}

		boolean isIdentifying = rel.isIdentifying();
		boolean isOptional = rel.isExistenceOptional();
		
		boolean isSelfReference = false;
		Entity parentEntity = alternateKey.getEntity();
		if( parentEntity != null && childEntity != null ) {
			if( parentEntity == childEntity ) {
				isSelfReference = true;
			}
		}
		
		// A new foreign key is always added to the child and bound to the child end, even when all
		// attributes already exist.
		ForeignKey foreignKey = constructForeignKey(childEntity);
		rel.getChildEnd().setKey(foreignKey);
		
		PrimaryKey childPrimaryKey = null;
		if (childEntity != null) {
			childPrimaryKey = childEntity.getPrimaryKey();
		}
		
		Vector childKeyAttributes = new Vector();
		
		Iterator it = alternateKey.getAttributes().iterator();
		while (it.hasNext()) {
			Attribute attribute = (Attribute) it.next();
			String childAttName = attribute.getName();
			
			// locate attribute with same name
			Attribute childAttribute = childEntity.findAttribute(childAttName);
			
			if (childAttribute != null) {
				// In a self-reference the parent key attribute already exists under the same name,
				// so a renamed copy is made to hold the foreign key.
				if (isSelfReference) {
					childAttribute = constructAttributeWithNewName(childEntity, attribute, childAttName, rel);
				} 
			} else {
				childAttribute = constructAttribute(childEntity, attribute, childAttName);
			}
			
		
			addAttributeToForeignKey(foreignKey, childAttribute);
			// Mandatory relationships make every foreign key attribute required.
			if (!isOptional) {
				childAttribute.setRequired(true);
			}
			
			if (isIdentifying) {
				// The primary key is created lazily, only when an identifying relationship
				// actually contributes attributes.
				if (childPrimaryKey == null) {
					childPrimaryKey = constructPrimaryKey(childEntity);
				}
				
				// Attributes from a self-reference never join the primary key. Non-identifying
				// relationships add nothing to it either.
				if (!childAttribute.isPartOfPrimaryKey() && !isSelfReference) {
					childKeyAttributes.add(childAttribute);
				}
			}
		}
		
		// Collected attributes go in at positions 0, 1, 2 and so on, so the migrated key columns
		// come before the child's existing primary key columns and keep the parent key order. For
		// example, a child key (X) that inherits A and B becomes (A, B, X).
		int index = 0;
		Iterator childKeyAttributesIterator = childKeyAttributes.iterator();
		while (childKeyAttributesIterator.hasNext()) {
			Attribute childKeyAttribute = (Attribute) childKeyAttributesIterator.next();
			addAttributeToPrimaryKey(childPrimaryKey, childKeyAttribute, index++);
			childKeyAttribute.setRequired(true);
		}	

	}
	
	/**
	 * Inherit the keys of a supertype into a subtype entity.
	 * 
	 * @param alternateKey - source alternate key.
	 * @param childEntity - entity that inherits the keys.
	 * @param gen - isA relationship
	 */
	public static void inheritKey(AlternateKey alternateKey, Entity childEntity, Generalization gen) {
		if (alternateKey == null) {
			return;
		}
		
		ForeignKey foreignKey = constructForeignKey(childEntity);
		gen.setForeignKey(foreignKey);
			
		PrimaryKey childPrimaryKey = null;
		if (childEntity != null) {
			childPrimaryKey = childEntity.getPrimaryKey();
		}
		
		Vector childKeyAttributes = new Vector();
		
		Iterator it = alternateKey.getAttributes().iterator();
		while (it.hasNext()) {
			Attribute attribute = (Attribute) it.next();
			
			String childAttName = attribute.getName();
			
			// locate attribute with the same name
			Attribute childAttribute = childEntity.findAttribute(childAttName);
			if (childAttribute == null) {
				childAttribute = constructAttribute(childEntity, attribute, childAttName);
			}
			addAttributeToForeignKey(foreignKey, childAttribute);
			// Inherited key attributes are always required and always join the subtype primary
			// key, because generalization is identifying.
			childAttribute.setRequired(true);
			
			if (childPrimaryKey == null) {
				childPrimaryKey = constructPrimaryKey(childEntity);
			}
			
			if (!childAttribute.isPartOfPrimaryKey()) {
				childKeyAttributes.add(childAttribute);
			}
		}
		
		// Inherited key attributes are placed at the front of the subtype's primary key in parent
		// order. For example, a subtype key (X) that inherits A and B becomes (A, B, X).
		int index = 0;
		Iterator childKeyAttributesIterator = childKeyAttributes.iterator();
		while (childKeyAttributesIterator.hasNext()) {
			Attribute childKeyAttribute = (Attribute) childKeyAttributesIterator.next();
			addAttributeToPrimaryKey(childPrimaryKey, childKeyAttribute, index++);
			childKeyAttribute.setRequired(true);
		}	

	}
		
	/**
	 * Add to a list the generalizations and relationships of an entity
	 * whose keys are not yet migrated but are ready to migrate down.
	 * 
	 * @param newMigrationList - current list of generalizations and relationships.
	 * @param childEnt - entity whose specializations and referencing relationships are checked.
	 * @return List
	 */
	public static List getNewMigrationList(List newMigrationList, Entity childEnt) {
		
		// This adds to and returns the caller's list. Duplicates are not filtered.
		Iterator childGenIterator = ((Entity)childEnt).getSpecializations().iterator();
		while(childGenIterator.hasNext()) {
			Generalization childGen = (Generalization) childGenIterator.next();
			if (childGen.getEAnnotation("KeyMigrated") == null) {
				if (readyToInheritKeys(childGen ) ) {
					newMigrationList.add(childGen );
				}	
			}
		}
	
		Iterator childRelIterator = ((Entity)childEnt).getReferencingRelationships().iterator();
		while(childRelIterator.hasNext()) {
			Relationship childRel = (Relationship) childRelIterator.next();
			// A non-short-circuit & means both conditions are evaluated. Many-to-many
			// relationships and already migrated ones are skipped.
			if ((!childRel.isNonSpecific() & (childRel.getEAnnotation("KeyMigrated") == null ) ) )   {
				if (readyToMigrateKeys(childRel) ) {
					newMigrationList.add(childRel);
				}	
			}
		}
		
		// Relationships whose end has no primary key yet are checked as well, so they can be
		// queued once readyToMigrateKeys binds a key.
		childRelIterator = ((Entity)childEnt).getReferencingRelationshipsWithoutPrimaryKey().iterator();
		while(childRelIterator.hasNext()) {
			Relationship childRel = (Relationship) childRelIterator.next();
			if ((!childRel.isNonSpecific() & (childRel.getEAnnotation("KeyMigrated") == null ) ) )   {
				if (readyToMigrateKeys(childRel) ) {
					newMigrationList.add(childRel);
				}	
			}
		}
		return newMigrationList;
	}

	/**
	 * Construct a new attribute in an entity.
	 * 
	 * @param entity - target entity.
	 * @param parentAttribute - attribute to copy from.
	 * @param attName - attribute name.
	 * @return Attribute
	 */
	private static Attribute constructAttribute(Entity entity, Attribute parentAttribute, String attName) {
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attribute.setName(attName);
		attribute.setDataType(parentAttribute.getDataType());
		
		entity.getAttributes().add(attribute);

		
		return attribute;
	}
	
	/**
	 * Create a new attribute with a unique name.
	 * 
	 * @param entity - target entity.
	 * @param parentAttribute - source attribute to copy from.
	 * @param attName - attribute name.
	 * @param rel - 1-M or incoming relationship of the source.
	 * @return Attribute
	 */
	private static Attribute constructAttributeWithNewName(Entity entity, Attribute parentAttribute, String attName, Relationship rel) {
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		
		boolean isSelfReference = false;
		
		Entity parentEntity = rel.getParentEnd().getEntity();
		Entity childEntity = rel.getChildEnd().getEntity();
		
		if (parentEntity != null && childEntity != null) {
			if (parentEntity == childEntity) {
				isSelfReference = true;
			}
		}
		
		if (isSelfReference) {
			// ensure that the constructed attribute is unique
			int i = 1;
			String aname = attName + i;
			Attribute existingAtt = entity.findAttribute(aname);
			while (existingAtt != null) {
				i++;
				aname = attName + i;
				existingAtt = entity.findAttribute(aname);
			}
			attribute.setName(aname);
		} else {
			// Start to compose new name of attributes
			String inverseVP = rel.getChildEnd().getVerbPhrase();
			String parentEN = rel.getParentEnd().getEntity().getName();
			//Lower case - upper case transformation
			String firstAn = attName.substring(0,1);
			String restAn  = attName.substring(1);
			attName = firstAn.toUpperCase().concat(restAn);
			String firstPen = parentEN.substring(0,1);
			String restPen  = parentEN.substring(1);
			parentEN = firstPen.toLowerCase().concat(restPen);

			// If verb phrase is empty or null, use parent entity name
			if (inverseVP != null) {
				if (!inverseVP.equals("")) {
					attName = inverseVP + attName;
				} else {
					attName = parentEN + attName;
				}
			} else {
				attName = parentEN + attName;
			}	
			attribute.setName(attName);
		}
		
		attribute.setDataType(parentAttribute.getDataType());
		
		entity.getAttributes().add(attribute);

		return attribute;
	}
	
	/**
	 * Create a new attribute with a unique name.
	 * 
	 * @param entity - target entity.
	 * @param parentAttribute - source attribute to copy from.
	 * @param attName - attribute name.
	 * @param gen - isA relationship of the source.
	 * @return Attribute
	 */
	private static Attribute constructAttributeWithNewName(Entity entity, Attribute parentAttribute, String attName, Generalization gen) {
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		// Start to compose new name of attributes
		String parentEN = gen.getSupertype().getName();
		
		//Lower case - upper case transformation
		String firstAn = attName.substring(0,1);
		String restAn  = attName.substring(1);
		attName = firstAn.toUpperCase().concat(restAn);
		String firstPen = parentEN.substring(0,1);
		String restPen  = parentEN.substring(1);
		parentEN = firstPen.toLowerCase().concat(restPen);

		attName = parentEN + attName;
		attribute.setName(attName);

		attribute.setDataType(parentAttribute.getDataType());
		
		entity.getAttributes().add(attribute);
		
		return attribute;
	}
	
	/**
	 * Create a foreign key for the entity.
	 * 
	 * @param entity - Entity in which a foreign key is created.
	 * @return ForeignKey
	 */
	private static ForeignKey constructForeignKey(Entity entity) {
		ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE.createForeignKey();
		// Numbering continues from the number of foreign keys already on the entity. An entity
		// that already has two foreign keys gets "ForeignKey3".
		int no = entity.getForeignKeys().size() + 1;
		String name = "ForeignKey" + no;
		foreignKey.setName(name);

		entity.getKeys().add(foreignKey);
		return foreignKey;
	}

	/**
	 * Create a primary key for the entity.
	 * 
	 * @param entity - Entity in which a primary key is created.
	 * @return PrimaryKey
	 */
	private static PrimaryKey constructPrimaryKey(Entity entity) {
		
		PrimaryKey primaryKey = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
		// Every generated primary key has the same fixed name.
		primaryKey.setName("PrimaryKey");
		entity.getKeys().add(primaryKey);
		return primaryKey;
	}

	/**
	 * Add an attribute to a foreign key,
	 * 
	 * @param foreignKey - target foreign key.
	 * @param attribute - attribute to add.
	 */
	private static void addAttributeToForeignKey(ForeignKey foreignKey, Attribute attribute) {
		foreignKey.getAttributes().add(attribute);
	}
	
	/**
	 * Add an attribute to a primary key,
	 * 
	 * @param primaryKey - target primary key.
	 * @param attribute - attribute to add.
	 * @param index - position of the attribute.
	 */
	private static void addAttributeToPrimaryKey(PrimaryKey primaryKey, Attribute attribute, int index) {
		// An insert at an index shifts the existing attributes to the right.
		primaryKey.getAttributes().add(index, attribute);
	}
	
	/**
	 * Create a date or time entity referenced by a transaction entity.
	 * 
	 * @param factEnt - Fact entity.
	 */
	public static void createDateTimeEntity(Entity factEnt) {
		
		// The attributes are snapshotted because matching DATE/TIME/TIMESTAMP attributes are
		// removed from the fact entity inside the loop.
		List<Attribute> attList = new ArrayList<Attribute>();
		Iterator iter = factEnt.getAttributes().iterator();
		while(iter.hasNext()) {
			Attribute att = (Attribute) iter.next();
			attList.add(att);
		}
		
		Iterator attIter = attList.iterator();		
		while (attIter.hasNext()) {
			Attribute att = (Attribute) attIter.next();
		
			// Matching is exact on the data type string, so only "DATE", "TIME" and "TIMESTAMP" in
			// that spelling are replaced.
			if (att.getDataType().equals("DATE")) {
				createDateEntity(factEnt,att,att.getName());
				factEnt.getAttributes().remove(att);
			} else if (att.getDataType().equals("TIME")) {
				createTimeEntity(factEnt,att,att.getName());
				factEnt.getAttributes().remove(att);
			} else if (att.getDataType().equals("TIMESTAMP")) {
				// A timestamp is split into two references. For example, attribute "OrderTs"
				// yields foreign key attributes "OrderTs_Date" and "OrderTs_Time".
				createDateEntity(factEnt,att,att.getName() + "_Date");
				createTimeEntity(factEnt,att,att.getName() + "_Time");
				factEnt.getAttributes().remove(att);
			}
		}
	}	
	
	/**
	 * Create a date entity that is referenced by an attribute whoes data type
	 * is DATE. Add the entity to the root package of the dimensional entities.
	 * 
	 * @param factEnt - A Fact entity.
	 * @param dateAtt - Date attribute.
	 * @param dateAttName - Attribute name given from other source.
	 */
	public static void createDateEntity(Entity factEnt, Attribute dateAtt, String dateAttName) {
		
		// The root package is the first dimensional package registered, so at least one must exist
		// before a date entity is created.
		Package rootPkg = SessionManager.getInstance().getDldmPackage(0);
		Entity ent = null;

		// One Date entity is shared per session. Only the first call builds it; later calls only
		// add another relationship and foreign key from the fact entity.
		ent = SessionManager.getInstance().getDateEntity();
		
		if (ent == null ) {
			// Create new entity
			ent = LogicalDataModelFactory.eINSTANCE.createEntity();
			ent.setName("Date");
			
			SessionManager.getInstance().setDateEntity(ent);
			rootPkg.getContents().add(ent);
			
			//Attributes
			Attribute att = LogicalDataModelFactory.eINSTANCE.createAttribute();
			att.setName("DateId");
			att.setDataType("INTEGER");
			att.setEntity(ent);
			
			PrimaryKey pk = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
			pk.setEntity(ent);
			pk.setName("PrimaryKey");

			pk.getAttributes().add(att);
			
			att = LogicalDataModelFactory.eINSTANCE.createAttribute();
			att.setName("Date");
			att.setDataType("DATE");
			att.setEntity(ent);
			Attribute date = att;

			att = LogicalDataModelFactory.eINSTANCE.createAttribute();
			att.setName("Discription");
			att.setDataType("VARCHAR(64)");
			att.setEntity(ent);
			
			att = LogicalDataModelFactory.eINSTANCE.createAttribute();
			att.setName("Month");
			att.setDataType("SHORT");
			att.setEntity(ent);
			Attribute month = att;
			
			att = LogicalDataModelFactory.eINSTANCE.createAttribute();
			att.setName("Quarter");
			att.setDataType("SHORT");
			att.setEntity(ent);
			Attribute quarter = att;
			
			att = LogicalDataModelFactory.eINSTANCE.createAttribute();
			att.setName("Year");
			att.setDataType("INTEGER");
			att.setEntity(ent);
			Attribute year= att;
			
			att = LogicalDataModelFactory.eINSTANCE.createAttribute();
			att.setName("FiscalMonth");
			att.setDataType("SHORT");
			att.setEntity(ent);
			Attribute fisMonth = att;
			
			att = LogicalDataModelFactory.eINSTANCE.createAttribute();
			att.setName("FiscalQuarter");
			att.setDataType("SHORT");
			att.setEntity(ent);
			Attribute fisQuarter = att;
			
			att = LogicalDataModelFactory.eINSTANCE.createAttribute();
			att.setName("FiscalYear");
			att.setDataType("INTEGER");
			att.setEntity(ent);
			Attribute fisYear = att;
			
			// Dimension
			Dimension dimExt = DimensionalFactory.eINSTANCE.createDimension();
			ent.getExtensions().add(dimExt);
			dimExt.setSQLObject(ent);
			
			// Hierarchies and Levels
			String hierName = "Year";
			Hierarchy hierExt = DimensionalFactory.eINSTANCE.createHierarchy();
			hierExt.setDimension(dimExt);
			hierExt.setName(hierName);
			
			String levelName = "Year";
			Level levelExt = DimensionalFactory.eINSTANCE.createLevel();;
			levelExt.setHierarchy(hierExt);
			levelExt.setName(levelName);
			// Level attribute
			LevelAttribute levelAtt = DimensionalFactory.eINSTANCE.createLevelAttribute();
			levelAtt.setLevel(levelExt);
			levelAtt.setSQLObject(year);
			//businessKey
			levelAtt.getRoles().add("_businessKey");
					
			levelName = "Quarter";
			levelExt = DimensionalFactory.eINSTANCE.createLevel();;
			levelExt.setHierarchy(hierExt);
			levelExt.setName(levelName);
			
			// Level attribute
			levelAtt = DimensionalFactory.eINSTANCE.createLevelAttribute();
			levelAtt.setLevel(levelExt);
			levelAtt.setSQLObject(quarter);
			//businessKey
			levelAtt.getRoles().add("_businessKey");
			
			levelName = "Month";
			levelExt = DimensionalFactory.eINSTANCE.createLevel();;
			levelExt.setHierarchy(hierExt);
			levelExt.setName(levelName);
			
			// Level attribute
			levelAtt = DimensionalFactory.eINSTANCE.createLevelAttribute();
			levelAtt.setLevel(levelExt);
			levelAtt.setSQLObject(month);
			//businessKey
			levelAtt.getRoles().add("_businessKey");
			
			levelName = "Date";
			levelExt = DimensionalFactory.eINSTANCE.createLevel();;
			levelExt.setHierarchy(hierExt);
			levelExt.setName(levelName);
			
			// Level attribute
			levelAtt = DimensionalFactory.eINSTANCE.createLevelAttribute();
			levelAtt.setLevel(levelExt);
			levelAtt.setSQLObject(date);
			//businessKey
			levelAtt.getRoles().add("_businessKey");
			
			hierName = "FiscalYear";
			hierExt = DimensionalFactory.eINSTANCE.createHierarchy();
			hierExt.setDimension(dimExt);
			hierExt.setName(hierName);
			
			levelName = "FiscalYear";
			levelExt = DimensionalFactory.eINSTANCE.createLevel();;
			levelExt.setHierarchy(hierExt);
			levelExt.setName(levelName);
			
			// Level attribute
			levelAtt = DimensionalFactory.eINSTANCE.createLevelAttribute();
			levelAtt.setLevel(levelExt);
			levelAtt.setSQLObject(fisYear);
			//businessKey
			levelAtt.getRoles().add("_businessKey");
			
			levelName = "FiscalQuarter";
			levelExt = DimensionalFactory.eINSTANCE.createLevel();;
			levelExt.setHierarchy(hierExt);
			levelExt.setName(levelName);
			
			// Level attribute
			levelAtt = DimensionalFactory.eINSTANCE.createLevelAttribute();
			levelAtt.setLevel(levelExt);
			levelAtt.setSQLObject(fisQuarter);
			//businessKey
			levelAtt.getRoles().add("_businessKey");
			
			levelName = "FiscalMonth";
			levelExt = DimensionalFactory.eINSTANCE.createLevel();;
			levelExt.setHierarchy(hierExt);
			levelExt.setName(levelName);
			
			// Level attribute
			levelAtt = DimensionalFactory.eINSTANCE.createLevelAttribute();
			levelAtt.setLevel(levelExt);
			levelAtt.setSQLObject(fisMonth);
			//businessKey
			levelAtt.getRoles().add("_businessKey");
			
			levelName = "Date";
			levelExt = DimensionalFactory.eINSTANCE.createLevel();;
			levelExt.setHierarchy(hierExt);
			levelExt.setName(levelName);
			
			// Level attribute
			levelAtt = DimensionalFactory.eINSTANCE.createLevelAttribute();
			levelAtt.setLevel(levelExt);
			levelAtt.setSQLObject(date);
			//businessKey
			levelAtt.getRoles().add("_businessKey");
		}
		
		// relationship
		Relationship rel = LogicalDataModelFactory.eINSTANCE.createRelationship();
		
		// The relationship is named after both ends. For example, fact "Sales" and entity "Date"
		// give "Sales_Date".
		String relName = factEnt.getName() + "_" + ent.getName();
		rel.setName(relName);
		
		rel.setOwningEntity(factEnt);		
		
		RelationshipEnd parentEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		rel.getRelationshipEnds().add(parentEnd);
		parentEnd.setEntity(ent);
		parentEnd.setKey(ent.getPrimaryKey());
		
		RelationshipEnd childEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		rel.getRelationshipEnds().add(childEnd);
		// The original attribute name is kept as the child verb phrase, so each of several date
		// references from one fact stays distinguishable.
		childEnd.setVerbPhrase(dateAttName);
		childEnd.setEntity(factEnt);
		
		// foreign key
		Attribute fkAtt = LogicalDataModelFactory.eINSTANCE.createAttribute();
		fkAtt.setName(dateAttName);
		// The foreign key is an INTEGER so it matches the generated "DateId" primary key rather
		// than the original DATE value.
		fkAtt.setDataType("INTEGER");
		factEnt.getAttributes().add(fkAtt);
		
		ForeignKey fk = LogicalDataModelFactory.eINSTANCE.createForeignKey();
		fk.getAttributes().add(fkAtt);
		factEnt.getKeys().add(fk);
		
		childEnd.setKey(fk);
	
		// Dependency
		EObject target = null;
		// If several traceability dependencies exist, the last one found is the one carried over
		// to the new foreign key attribute.
		Iterator iter = dateAtt.getDependencies().iterator();
		while (iter.hasNext()) {
			Dependency dep = (Dependency) iter.next();
			if (dep.getDependencyType().equals(DLDMTraceability)) {
				target = dep.getTargetEnd();
			}	
		}
		
		if (target != null) {
			EClass dependencyClass = SQLSchemaPackage.eINSTANCE.getDependency();
			Dependency dependency = (Dependency) SQLSchemaFactory.eINSTANCE.create(dependencyClass);
			dependency.setTargetEnd(target);
			dependency.setDependencyType(DLDMTraceability);
			fkAtt.getDependencies().add(dependency);
		}
		
		// relationship details
		rel.setRelationshipType(RelationshipType.NON_IDENTIFYING_LITERAL);
		rel.setExistenceOptional(true);
		childEnd.setCardinality(CardinalityType.ZERO_TO_MANY_LITERAL);
	}
	
	/**
	 *  Create a Time entity for a timeAtt with a type DateTime or Time in an existing entity. 
	 * @param factEnt - An existing Fact entity.
	 * @param timeAtt - A timeAtt for a timestamp (time and day separated) or a time.
	 * @param timeAttName - Input attribute name passed from other source.
	 */
	public static void createTimeEntity(Entity factEnt, Attribute timeAtt, String timeAttName) {
		
		Package rootPkg = SessionManager.getInstance().getDldmPackage(0);
		Entity ent = null;

		// One Time entity is shared per session, just like the Date entity. Later calls only add a
		// relationship.
		ent = SessionManager.getInstance().getTimeEntity();
		
		if (ent == null ) {
			// Create new entity
			ent = LogicalDataModelFactory.eINSTANCE.createEntity();
			ent.setName("Time");
			
			SessionManager.getInstance().setTimeEntity(ent);
			rootPkg.getContents().add(ent);
			
			//Attributes
			Attribute att = LogicalDataModelFactory.eINSTANCE.createAttribute();
			att.setName("TimeId");
			att.setDataType("INTEGER");
			att.setEntity(ent);
			
			PrimaryKey pk = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
			pk.setEntity(ent);
			pk.setName("PrimaryKey");

			pk.getAttributes().add(att);
			
			att = LogicalDataModelFactory.eINSTANCE.createAttribute();
			att.setName("Time");
			att.setDataType("TIME");
			att.setEntity(ent);
			
			att = LogicalDataModelFactory.eINSTANCE.createAttribute();
			att.setName("Discription");
			att.setDataType("VARCHAR(64)");
			att.setEntity(ent);
			
			// The Time entity gets a Dimension extension but no hierarchies or levels.
			Dimension dimExt = DimensionalFactory.eINSTANCE.createDimension();
			ent.getExtensions().add(dimExt);
			dimExt.setSQLObject(ent);
		}
		
		// relationship
		Relationship rel = LogicalDataModelFactory.eINSTANCE.createRelationship();
		
		String relName = factEnt.getName() + "_" + ent.getName();
		rel.setName(relName);
		
		rel.setOwningEntity(factEnt);		
		
		RelationshipEnd parentEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		rel.getRelationshipEnds().add(parentEnd);
		parentEnd.setEntity(ent);
		parentEnd.setKey(ent.getPrimaryKey());
		
		RelationshipEnd childEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		rel.getRelationshipEnds().add(childEnd);
		childEnd.setVerbPhrase(timeAttName);
		childEnd.setEntity(factEnt);
		
		// foreign key
		Attribute fkAtt = LogicalDataModelFactory.eINSTANCE.createAttribute();
		fkAtt.setName(timeAttName);
		fkAtt.setDataType("INTEGER");
		factEnt.getAttributes().add(fkAtt);
		
		ForeignKey fk = LogicalDataModelFactory.eINSTANCE.createForeignKey();
		fk.getAttributes().add(fkAtt);
		factEnt.getKeys().add(fk);
		
		childEnd.setKey(fk);
	
		// Dependency
		EObject target = null;
		Iterator iter = timeAtt.getDependencies().iterator();
		while (iter.hasNext()) {
			Dependency dep = (Dependency) iter.next();
			if (dep.getDependencyType().equals(DLDMTraceability)) {
				target = dep.getTargetEnd();
			}	
		}
		
		if (target != null) {
			EClass dependencyClass = SQLSchemaPackage.eINSTANCE.getDependency();
			Dependency dependency = (Dependency) SQLSchemaFactory.eINSTANCE.create(dependencyClass);
			dependency.setTargetEnd(target);
			dependency.setDependencyType(DLDMTraceability);
			fkAtt.getDependencies().add(dependency);
		}
		
		// relationship details
		rel.setRelationshipType(RelationshipType.NON_IDENTIFYING_LITERAL);
		rel.setExistenceOptional(true);
		childEnd.setCardinality(CardinalityType.ZERO_TO_MANY_LITERAL);
	}

	/**
	 * Create a dimensional diagram for a star schema.
	 * 
	 * @param factEnt - Fact entity.
	 */
	public static void createDimensionalDiagram(Entity factEnt) {
		
		Package activeDimPackage = factEnt.getPackage();
		
		List entList = new ArrayList();
		entList.add(factEnt);
	}
		
	/**
	 * Prompts the user for whether or not to overwrite an existing file.
	 * The dialog is run synchronously on the display thread.
	 * 
	 * @param fileName Name of the file to be overwritten.
	 * @return true if the user chose to overwrite the file.
	 */
	public static boolean promptForOverwrite(final String fileName){
		// Single-element arrays let the anonymous Runnable write a result back. syncExec blocks
		// until run ends, so the value is set before returning.
		final boolean[] results = new boolean[1];
		final String[] buttonLabels= 
			{IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL};

		final String msg = L10N.SaveOutputRule.fileExistsMsg(fileName);
		final String title = L10N.SaveOutputRule.fileExistsTitle();
		// This needs a running workbench; the dialog runs on its display thread.
		final Display display = PlatformUI.getWorkbench().getDisplay();
		
		display.syncExec(new Runnable(){
			public void run() {
				MessageDialog promptDlg = new MessageDialog(display.getActiveShell(), title, null,
					msg, MessageDialog.QUESTION, buttonLabels, 0);
	        	// Only the Yes button returns 0. No and closing the dialog leave the result false.
	        	if(promptDlg.open() == 0)
	        		results[0] = true;
	        	
	        }
		});

		return results[0];
	}	
	
	/**
	 * Prompts the user for an input fileName.
	 * The dialog is run synchronously on the display thread.
	 * 
	 * @return The entered file name with the .ldm extension, or null if the dialog was cancelled.
	 */
	public static String promptForFileName(final String fileName)
	{
		final String[] results = new String[1];
		final String msg = L10N.SaveOutputRule.fileNameMsg(fileName);
		final String title = L10N.SaveOutputRule.fileExistsTitle();
		final Display display = PlatformUI.getWorkbench().getDisplay();		

		display.syncExec(new Runnable(){
			public void run() {
				InputDialog inputDlg = new InputDialog(display.getActiveShell(), 
					title, msg, null, null);	        	
	        	// A return code of 0 is OK. Cancel leaves the result null, and ".ldm" is always
	        	// appended to the entered text.
	        	if(inputDlg.open() == 0)
	        		results[0] = inputDlg.getValue() + ".ldm";
	        }
		});

		return results[0];
	}
	
}
