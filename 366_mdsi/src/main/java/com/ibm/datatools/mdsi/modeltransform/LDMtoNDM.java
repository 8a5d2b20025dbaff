package com.ibm.datatools.mdsi.modeltransform;

import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;
import com.ibm.datatools.mdsi.modeltransform.resources.ModeltransformResources;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.naming.ClassType;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingModelPackage;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.SynonymGroup;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.osgi.util.NLS;

/**
 * The LDMtoNDM class handles the transformation from a 
 * LogicalDataModel to a NamingModel.
 *
 */
public class LDMtoNDM
extends Transformer {
	protected NamingModelFactory     nFactory   = NamingModelFactory.eINSTANCE;
	protected NamingModelPackage     nPackage   = NamingModelPackage.eINSTANCE;
	protected LogicalDataModelFactory lFactory   = LogicalDataModelFactory.eINSTANCE;
	protected LogicalDataModelPackage lPackage   = LogicalDataModelPackage.eINSTANCE;

	protected ResourceSet resourceSet;
	
	protected Resource outputResource;
	
	LDMtoNDMOptions lmOptions = null;
	
	/**
	 * This constructor is called by the command line driver.
	 * 
	 * @param options
	 */
	public LDMtoNDM(LDMtoNDMOptions options) {
		super(options);
		
		lmOptions = options;
	}
	
	/**
	 * Creates a transformer with its own resource set.
	 */
	public LDMtoNDM() {
		// install a local factory for tmp extensions.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("tmp", new DataModelResourceFactory()); //$NON-NLS-1$
	    // The "tmp" extension is mapped globally in the shared registry, so the mapping also holds
	    // for every other resource set in the process.
	    resourceSet       = new ResourceSetImpl();
	}
	
	public Object run(Object args)
	throws Exception {
		// input files are cataloged by options.
		lmOptions = new LDMtoNDMOptions((String[])args);
		// The inherited options field is replaced as well, so the base class and this class see
		// the same parsed arguments.
		options = lmOptions;
		return run();
	}
	
	public static void main(String[] args) {
		LDMtoNDMOptions options = new LDMtoNDMOptions(args);
		LDMtoNDM        transformer = new LDMtoNDM(options);
		transformer.run();
	}
	
	/**
	 * The ModelElements class holds the objects that have
	 * significance in the transformation from LDM to NDM.
	 *
	 */
	protected class ModelElements {
		private NamingStandard    _namingStandard        = null;
		private List              _entityList            = null;
		private List              _packageList           = null;
		private List              _synonymGroupList      = null;
		
		private List              _resourceContents      = null;
		
		// The following maps are keyed to model objects and yield model objects.
		private Map               _attributeToWordMap        = null;
		private Map               _entityToGlossaryMap       = null;  // The yielded object is assumed to be a Glossary.
        private Map               _packageToGlossaryMap      = null;  // The yielded object is assumed to be a Glossary.
		
		// These fields support the resolution of Relationship references to create SynonymGroups.
		private List              _unmappedAttributeList = null;
		private List              _partitionList         = null;
		private Map               _attributeToPartitionMap = null;
		
		/**
		 * Words, glossaries and synonym groups added later go straight into this list, which is
		 * the output resource's contents.
		 */
		protected ModelElements(List resourceContents) {
			_resourceContents = resourceContents;
		}
		
		/**
		 * Internal constructor for creating a sub-packages 'ModelElement' object
		 * Note that the resource contents and attribute-to-word map are shared...
		 * 
		 * @param parent
		 */
		protected ModelElements(ModelElements parent) {
			_resourceContents      = parent.getResourceContents();
			_attributeToWordMap    = parent.getAttributeToWordMap();
		}
		
		public List getResourceContents() {
			return _resourceContents;
		}
		public List getPackageList() {
			if ( _packageList == null ) {
				_packageList = new ArrayList();
			}
			return _packageList;
		}
		public List getEntityList() {
			if ( _entityList == null ) {
				_entityList = new ArrayList();
			}
			return _entityList;
		}
		public List getSynonymGroupList() {
			if ( _synonymGroupList == null ) {
				_synonymGroupList = new ArrayList();
			}
			return _synonymGroupList;
		}
		public Map getEntityToGlossaryMap() {
			if ( _entityToGlossaryMap == null ) {
				_entityToGlossaryMap = new HashMap();
			}
			return _entityToGlossaryMap;
		}
        public Map getPackageToGlossaryMap() {
            if ( _packageToGlossaryMap == null ) {
                _packageToGlossaryMap = new HashMap();
            }
            return _packageToGlossaryMap;
        }
		public Map getAttributeToWordMap() {
			if ( _attributeToWordMap == null ) {
				_attributeToWordMap = new HashMap();
			}
			return _attributeToWordMap;
		}
		public NamingStandard getNamingStandard() {
			return _namingStandard;
		}
		public void setNamingStandard(NamingStandard namingStandard) {
			_namingStandard = namingStandard;
		}
		    
				
		public List getUnmappedAttributeList() {
			if ( _unmappedAttributeList == null ) {
				_unmappedAttributeList = new ArrayList();
			}
			return _unmappedAttributeList;
		}
				
		/**
		 * Returns the Partition object to which the given attribute belongs.
		 * If the attribute does not belong to a Partition, one is created
		 * and added to the partition list.
		 * @param a An LDM Attribute
		 * @return the Partition object to which the given attribute belongs
		 */
		// A previously unreferenced attribute is in a partition by itself.
		//
		protected Partition findPartition(Attribute a) {
			// A null map entry means the attribute has not been seen in any relationship yet, so
			// it gets a new single-member partition.
			Map pMap = getAttributeToPartitionMap();
			Partition p = (Partition) pMap.get(a);
			if ( p == null ) {
				p = new Partition();
				getPartitionList().add(p);
				p.addAttribute(a);
			}
			
			return p;
		}
		
		
		
		/**
		 * Place the primary and foreign attributes in the same partition.
		 * 
		 * Keep track of the primary usage count so that in the end we can select
		 * the attribute with the highest primary usage to be the preferred member
		 * in a synonym group.
		 * 
		 * @param fAttribute
		 * @param pAttribute
		 */
		public void recordRelationshipDetails(Attribute fAttribute, Attribute pAttribute) {
			// The primary side is looked up first, so when both attributes are new the primary's
			// partition is created and listed first.
			Partition pPartition = findPartition(pAttribute);
			Partition fPartition = findPartition(fAttribute);
			
			// Same-named attributes are recorded here, but the partition merge below happens
			// whatever the names are.
			if ( fAttribute.getName().equals(pAttribute.getName()) ) {
				getUnmappedAttributeList().add(fAttribute);
			}

			// Counts are recorded before the merge, so mergeWith carries the foreign count across
			// with the attribute.
			pPartition.markAsPrimary(pAttribute);
			fPartition.markAsForeign(fAttribute);
			// Both attributes can already share a partition from an earlier relationship; merging
			// a partition with itself would add every attribute twice.
			if ( !pPartition.equals(fPartition) ) {
				pPartition.mergeWith(fPartition);
			}
		}
		
		
		public List getPartitionList() {
			if ( _partitionList == null ) {
				_partitionList = new ArrayList();
			}
			return _partitionList;
		}
		
		public Map getAttributeToPartitionMap() {
			if ( _attributeToPartitionMap == null ) {
				_attributeToPartitionMap = new HashMap();
			}
			return _attributeToPartitionMap;
		}
		
		/*
		 * Equivalence partitions are handled as basic ArrayList's where
		 * the Attributes are stored.
		 * 
		 * We also maintain Primary and foreign use counts for all the attributes
		 * in a partition so that we can pick a likely root for use in 
		 * (for example) generating a synonym group, or to describe simple coverage.
		 */
		public class Partition
		extends ArrayList {
			/**
			 * Partition and UsageCount are inner classes, so they reach the enclosing
			 * ModelElements maps and lists directly.
			 */
			private static final long serialVersionUID = -6146304272464627120L;
			
			Attribute rootAttribute;
			
			Map attributeToUsageCountMap = new HashMap();            

			public class UsageCount {
				int primaryUsageCount = 0;
				int foreignUsageCount = 0;
				
				public int getForeignUsageCount() {
					return foreignUsageCount;
				}
				public void incrementForeignUsageCount() {
					foreignUsageCount++;
				}
				public int getPrimaryUsageCount() {
					return primaryUsageCount;
				}
				public void incrementPrimaryUsageCount() {
					primaryUsageCount++;
				}
			}
			
			UsageCount getUsageCount(Attribute a) {
				UsageCount counter = (UsageCount) attributeToUsageCountMap.get(a);
				if ( counter == null ) {
					counter = new UsageCount();
					attributeToUsageCountMap.put(a, counter);
				}
				return counter;
			}
			void markAsPrimary(Attribute a) {
				UsageCount counter = getUsageCount(a);
				counter.incrementPrimaryUsageCount();
			}
			void markAsForeign(Attribute a) {
				UsageCount counter = getUsageCount(a);
				counter.incrementForeignUsageCount();
			}
			
			/**
			 * Attributes, their partition entries and their usage counters move into this
			 * partition, and the other partition is dropped from the partition list. Example: {A}
			 * merged with {B, C} leaves {A, B, C}, and B and C now map to this partition.
			 */
			void mergeWith(Partition otherPartition) {
				Map attributeToPartitionMap = getAttributeToPartitionMap();
				
				// The other partition will no longer be in the PartitionList
				
				
				// aside from the other partition we should just need to
				// update the attribute-to-partition map, because everything else
				// is a reference to the this.
				Iterator otherAttributeIterator = otherPartition.iterator();
				while ( otherAttributeIterator.hasNext() ) {
					Attribute otherAttribute = (Attribute) otherAttributeIterator.next();
					
					// This is a plain list add, so the merge keeps its no-duplicate result only
					// because callers never merge a partition with itself.
					this.add(otherAttribute);
					attributeToPartitionMap.put(otherAttribute,this);
					// The counter object is moved, not copied, so later increments through either
					// partition update the same counts.
					UsageCount otherUsageCount = (UsageCount) otherPartition.attributeToUsageCountMap.get(otherAttribute);
					attributeToUsageCountMap.put(otherAttribute, otherUsageCount);
				}
				getPartitionList().remove(otherPartition);
			}		
				
			/**
			 * This does not touch usage counts; the first markAsPrimary or markAsForeign call
			 * creates the counter.
			 */
			void addAttribute(Attribute a) {
				Map pMap = getAttributeToPartitionMap();
				
				this.add(a);
				pMap.put(a,this);
			}

		}			
	}
	
	
	
	/**
	 * The process method reads references from the input Resources and
	 * writes references to the NDM resource.
	 */
	protected void process(ResourceSet resourceSet, Resource outputResource) {
	    Iterator resourceIterator;
	    Iterator objectIterator;

	    resourceIterator = lmOptions.getInputResources().iterator();
		// Every object exported below is added to the output resource through this list.
		ModelElements modelElements = new ModelElements(outputResource.getContents());
		while ( resourceIterator.hasNext() ) {
			Resource resource = (Resource) resourceIterator.next();
			objectIterator = resource.getContents().iterator();
			while ( objectIterator.hasNext() ) {
				Object obj = objectIterator.next();
			    // Only top-level contents are examined; packages, entities and relationships are
			    // not searched for nested objects.
			    if ( obj instanceof com.ibm.db.models.logical.Package ) {
					processPackage((com.ibm.db.models.logical.Package)obj,modelElements);
			    } else if ( obj instanceof Entity ) {
					processEntity((Entity)obj,modelElements);
				} else if ( obj instanceof Relationship) {
					processRelationship((Relationship)obj,modelElements);
				}
			}
		}
		
		//......................................................................................

		resolveReferences(modelElements);
		
		
		//......................................................................................
		
		// We process Generalization after resolving references so that we can use the glossary
		// objects.
		resourceIterator = resourceSet.getResources().iterator();
		while ( resourceIterator.hasNext() ) {
			Resource resource = (Resource) resourceIterator.next();
			objectIterator = resource.getContents().iterator();
			while ( objectIterator.hasNext() ) {
				Object obj = objectIterator.next();
				if ( obj instanceof Generalization ) {
					processGeneralization((Generalization)obj,modelElements);
				}
			}
		}
		
		//******************************************************************
		// At this point we've extracted the references
		// and we're ready to export them to the NDM resource
		
		List               contents        = modelElements.getResourceContents();
		// This is null when no input held a top-level package; it is then left out of contents and
		// set on glossaries as null.
		NamingStandard     ns              = modelElements.getNamingStandard();
		
		if ( ns != null )
			contents.add(ns);
		
		// Glossaries of packages without a parent glossary are exported;
		// subordinate package glossaries are linked to their super glossary.

		Iterator packageIterator = modelElements.getPackageList().iterator();
		while ( packageIterator.hasNext() ) {
		    com.ibm.db.models.logical.Package pkg = (com.ibm.db.models.logical.Package) packageIterator.next();
			Glossary glossary = (Glossary) modelElements.getPackageToGlossaryMap().get(pkg);
			com.ibm.db.models.logical.Package parent = pkg.getParent();
			Glossary superGlossary = (Glossary) modelElements.getPackageToGlossaryMap().get(parent);
			// A top-level package has a null parent, which maps to no glossary, so its glossary is
			// exported directly.
			if ( superGlossary == null ) {
				contents.add(glossary);
				glossary.setNamingStandard(ns);
			} else {
				glossary.setSuperGlossary(superGlossary);
			}
		}
				
		
		//
		// Add all entity-linked glossaries with no parent.
		// Otherwise link them to the glossary of the entity's package.
		//
		Iterator entityIterator  = modelElements.getEntityList().iterator();
		 while ( entityIterator.hasNext() ) {
			Entity   entity   = (Entity)   entityIterator.next();
			Glossary glossary = (Glossary) modelElements.getEntityToGlossaryMap().get(entity);
			// A super glossary set on an entity glossary before this point is kept; only unlinked
			// entity glossaries are placed here.
			if ( glossary.getSuperGlossary() == null ) {
			    com.ibm.db.models.logical.Package parent = entity.getPackage();
				Glossary parentGlossary = (Glossary) modelElements.getPackageToGlossaryMap().get(parent);
				if ( parentGlossary == null ) {
					contents.add(glossary);
					glossary.setNamingStandard(ns);
				} else {
					glossary.setSuperGlossary(parentGlossary);
				}
			}
		 }
		
		//
		// Add synonym groups.  They may be linked to referenced words from different packages...
		//
		
		Iterator synonymIterator = modelElements.getSynonymGroupList().iterator();
		while (synonymIterator.hasNext()) { 
			SynonymGroup sGroup = (SynonymGroup) synonymIterator.next();
			contents.add(sGroup);
			createSynonymGroupMessage(sGroup);
		}
		

	}

	
	protected void processPackage(com.ibm.db.models.logical.Package pkg, ModelElements modelElements) {
		if ( pkg.getParent() == null ) {
			// Top - level package.  Transformed to both NamingStandard and Glossary.
			NamingStandard ns = nFactory.createNamingStandard();
			ns.setName(pkg.getName());
			ns.setDescription( (pkg.getDescription()==null)?"":pkg.getDescription());
			modelElements.setNamingStandard(ns);
			Glossary glossary = nFactory.createGlossary();
			glossary.setName(pkg.getName());
			glossary.setDescription( (pkg.getDescription()==null)?"":pkg.getDescription());
			
		
			modelElements.getPackageList().add(pkg);
            modelElements.getPackageToGlossaryMap().put(pkg, glossary);
            
		    // The NDM resource is responsible for managing NamingStandard and super Glossary relationships
			addDependency(pkg, glossary);
		} else {
			Glossary glossary = nFactory.createGlossary();
			glossary.setName(pkg.getName());
			glossary.setDescription( (pkg.getDescription()==null)?"":pkg.getDescription());
			
			modelElements.getPackageList().add(pkg);
            modelElements.getPackageToGlossaryMap().put(pkg, glossary);
            
		    // The NDM resource is responsible for managing NamingStandard and super Glossary relationships
			addDependency(pkg, glossary);
		}
	}
	
	protected void processEntity(Entity entity,ModelElements modelElements) {
		// Create a new glossary for the Entity
		Glossary glossary = nFactory.createGlossary();
		glossary.setName(entity.getName());
		glossary.setDescription( (entity.getDescription()==null)?"":entity.getDescription());
		
		modelElements.getEntityList().add(entity);
		modelElements.getEntityToGlossaryMap().put(entity, glossary);
		
		// Process the attributes
		Iterator attributeIterator = entity.getAttributes().iterator();
		while ( attributeIterator.hasNext() ) {
			Attribute attrib = (Attribute) attributeIterator.next();
			Word word = processAttribute(attrib, modelElements);
			glossary.getWords().add(word);
		}
		
		// The NDM resource is responsible for managing NamingStandard and super Glossary relationships
		addDependency(entity, glossary);
	}
	
	protected Word processAttribute(Attribute attrib, ModelElements modelElements) {
		Word word = nFactory.createWord();
		modelElements.getAttributeToWordMap().put(attrib,word);
		word.setName(attrib.getName());
		word.setDescription( (attrib.getDescription()==null)?"":attrib.getDescription());
		String abbreviation = ((attrib.getAbbreviation() == null)?"":attrib.getAbbreviation());
		word.setAbbreviation(abbreviation);
		String alternateAbbreviation = "";
		word.setAlternateAbbreviation(alternateAbbreviation);
		
		ClassType classification = ClassType.CLASS_LITERAL;
		word.setClassification(classification);
		
		// The NDM resource is responsible for managing the parent Glossary
		addDependency(attrib, word);
		
		return word;
	}
	
	/**
	 * Collect Attribute use information for the purpose of Synonym Group generation
	 * @param rel
	 * @param modelElements
	 */
	
	protected void processRelationship(Relationship rel,ModelElements modelElements) {

		// This assumes exactly two relationship ends; fewer than two throws an index exception.
		RelationshipEnd  end1   = (RelationshipEnd)  rel.getRelationshipEnds().get(0);
		RelationshipEnd  end2   = (RelationshipEnd)  rel.getRelationshipEnds().get(1);
		Key              key1   = end1.getKey();
		Key              key2   = end2.getKey();
		List             pAttributes = null;
		List             fAttributes = null;
		
		// The FK references an attribute by the same name in the referenced PK.
		// Note that they are actually placed in a Synonym Group if the user so chooses under the
		// assumption that they might be difference in scale and precision and the user should
		// have information to understand those differences.
		
		// this circumstance can arise when a relationship is used to place
		// attributes in owned subordinate entities.
		//
		
		// Get the respective ends of the relationship which identifies the
		// entity to which the key belongs.  Alternate by definition enables
		// identifying primary keys and binding them to foreign keys.
		if ( key1 instanceof AlternateKey ) {
			pAttributes   = key1.getAttributes();
			fAttributes   = key2.getAttributes();
		} else {
			pAttributes   = key2.getAttributes();
			fAttributes   = key1.getAttributes();			
		}
		
		
		// Some relationships do not denote functional dependency.
		// In those cases the number of keys is likely to be different.
		//
		int pSize = pAttributes.size();
		int fSize = fAttributes.size();
		// Keys of different sizes are ignored completely, so their attributes stay out of all
		// partitions.
		if ( pSize == fSize ) {
			// When each primary attribute has an equivalent foreign attribute
			// we are likely to have a functional dependency, but we still
			// check that each foreign attribute is of the same type as the
			// primary, if not, it isn't functional.
			
			boolean validRel = true;
			// Attributes are paired by position, so both keys must list their attributes in the
			// same order. A null type on either side rejects the whole relationship.
			for (int i=0;i<pSize && validRel;i++) {
				Attribute pAttribute = (Attribute) pAttributes.get(i);
				Attribute fAttribute = (Attribute) fAttributes.get(i);
				if ( (pAttribute.getType()==null) || (fAttribute.getType()==null) || !pAttribute.getType().equals(fAttribute.getType()) ) {
					validRel = false;
				}
			}
			
			// Since attribute by the same name must be synonyms,
			// we need to place them in the same equivalence partition.
			// OK, now that we know that we have a functional dependency and the
			// foreign and primary keys match in size and type, we can chunk them
			// together into the same equivalence class.
			//
			for (int i=0;i<pSize && validRel;i++) {
				Attribute pAttribute = (Attribute) pAttributes.get(i);
				Attribute fAttribute = (Attribute) fAttributes.get(i);
				modelElements.recordRelationshipDetails(fAttribute, pAttribute);
			}
		}
		
	}
	
	/**
	 * The EquivalenceGroup class holds the attributes that belong to 
	 * the same equivalence partition and are going to be 
	 * represented as synonyms in a primary attribute.  It also
	 * maintains information about how to map the primary attribute
	 * to a word.  The objective is to minimize the number of synonym
	 * groups created, but still clearly indicate the functional
	 * dependency that exists.
	 * 
	 * Note that the equivalence classes that we create are associated 
	 * with the Partition objects.
	 */
	protected static class EquivalenceGroup
	extends ArrayList {
		private int                    maxPrimaryOnlyCount = 0;
		private Attribute              primaryOnlyAttribute  = null;
		private int                    maxAllCount         = 0;
		private Attribute              allAttribute        = null;
		private final ModelElements.Partition partition;  // having this reference helps us
		                                           // accumulate use counts
		
		public void trackUseCount(Attribute attribute) {
			this.add(attribute);
			ModelElements.Partition.UsageCount counter = (ModelElements.Partition.UsageCount) partition.attributeToUsageCountMap.get(attribute);
			// attributes used only on the primary side are preferred.
			if ( counter.foreignUsageCount == 0 ) {
				// The comparison is strict, so on a tie the attribute added first is kept.
				if ( counter.primaryUsageCount > maxPrimaryOnlyCount ) {
					maxPrimaryOnlyCount = counter.primaryUsageCount;
					primaryOnlyAttribute = attribute;
				}				
			} else {
				// An attribute with a zero primary count is never chosen in this branch; the
				// fallback in getPrincipleAttribute covers that case.
				if ( counter.primaryUsageCount > maxAllCount ) {
					maxAllCount = counter.primaryUsageCount;
					allAttribute = attribute;
				}
			}
		}
		/**
		 * Preference order: the highest primary-only count, then the highest primary count among
		 * mixed attributes, then the first attribute added. This returns null only for an empty
		 * group.
		 */
		public Attribute getPrincipleAttribute() {
			if ( primaryOnlyAttribute != null ) {
				return primaryOnlyAttribute;
			} else if ( allAttribute != null ) {
				return allAttribute;
			} else {
				if ( this.size() > 0 ) {
					return (Attribute) this.get(0);
				} else {
					return null;
				}
			}
		}
		public EquivalenceGroup(ModelElements.Partition partition) {
			this.partition = partition;
		}
	}
	

	
	/**
	 * The resolveReferences method populates equivalence groups
	 * by name and tracks, Primary and Foreign Key usage.
	 * 
	 * As a short cut, we presume that equivalence partitions which
	 * contain all the same name have a single attribute, which we
	 * identify, that is represented by all others.
	 */
	protected void resolveReferences(ModelElements modelElements) {		
		
		Iterator  partitionIterator = modelElements.getPartitionList().iterator();
		while ( partitionIterator.hasNext() ) {
			ModelElements.Partition partition = (ModelElements.Partition) partitionIterator.next();
			
			// We keep track of all the attribute use count information with
			// the partition.
			EquivalenceGroup partitionEquivalenceGroup = null;
			if ( lmOptions.isGenerateSynonymGroups() ) {
				partitionEquivalenceGroup = new EquivalenceGroup(partition);
			}
			
			// Get the attribute names in the partition.  There is likely
			// to be only 1, but don't count on it.
			Iterator attributeIterator = partition.iterator();
			Map  nameToEquivalenceGroupMap = new HashMap();
			List uniqueNameList            = new ArrayList();
			while (attributeIterator.hasNext()) {
				Attribute attribute = (Attribute) attributeIterator.next();
				String name = attribute.getName();
				// Each distinct name gets its own group, and uniqueNameList keeps the order in
				// which names first appear. Example: names ID, ID, CUST_ID give two groups and two
				// unique names.
				if ( nameToEquivalenceGroupMap.get(name) == null ) {
					uniqueNameList.add(name);
					nameToEquivalenceGroupMap.put(name, new EquivalenceGroup(partition));
				}
				EquivalenceGroup sameNameEquivalenceGroup = (EquivalenceGroup) nameToEquivalenceGroupMap.get(name);
				sameNameEquivalenceGroup.trackUseCount(attribute);
				
				if ( lmOptions.isGenerateSynonymGroups() ) {
					partitionEquivalenceGroup.trackUseCount(attribute);
				}
			}
			
			// Now we go through the partition a second time to link the attributes into the Word Glossary...
			
			Iterator groupAttributeIterator = partition.iterator();
			while (groupAttributeIterator.hasNext() ) {
				Attribute attribute = (Attribute) groupAttributeIterator.next();
				String name = attribute.getName();
				EquivalenceGroup sameNameEquivalenceGroup = (EquivalenceGroup) nameToEquivalenceGroupMap.get(name);
				
				Attribute attibuteForContainedWord = sameNameEquivalenceGroup.getPrincipleAttribute();
				
				// Here we store the unused attributes into the ReferencedWord map of that named words glossary.
				// This effectively resolves the Synonym names that we get from attributes having an unused PK from a Relationship
				
				Iterator groupIterator = sameNameEquivalenceGroup.iterator();
				while ( groupIterator.hasNext() ) {
					Attribute fAttribute = (Attribute) groupIterator.next();
					// Every non-principal attribute with the same name has its word detached from
					// its glossary, and that glossary references the principal's word instead.
					if ( fAttribute != attibuteForContainedWord ) {
						Word fWord = (Word) modelElements.getAttributeToWordMap().get( fAttribute );
						// A word whose glossary is already null is skipped, so an attribute seen
						// twice is not referenced twice.
						if ( ( fWord != null ) && (fWord.getGlossary() != null ) ) {
							Word pWord = (Word) modelElements.getAttributeToWordMap().get( attibuteForContainedWord );
							Glossary fGlossary = fWord.getGlossary();

							fGlossary.getReferencedWords().add(pWord);
							fWord.setGlossary(null);
						}
					}
				}
			}
			
				//...................................................
	    		// Let's impose the constraint that synonym groups must consist of ALL
				// the distinct names in the partition.  That means taking the dominant
				// attribute by whatever means we determined it.
				
			if ( lmOptions.isGenerateSynonymGroups() && uniqueNameList.size() > 1) {
				SynonymGroup sGroup = nFactory.createSynonymGroup();
				modelElements.getSynonymGroupList().add(sGroup);
				Attribute pAttribute = partitionEquivalenceGroup.getPrincipleAttribute();
				
				Iterator nameIterator = uniqueNameList.iterator();
				while ( nameIterator.hasNext() ) {
					String name = (String) nameIterator.next();
					EquivalenceGroup referencedWordGroup = (EquivalenceGroup) nameToEquivalenceGroupMap.get(name);
					Attribute attributeForContainedWord = referencedWordGroup.getPrincipleAttribute();
					Word containedWord = (Word) modelElements.getAttributeToWordMap().get(attributeForContainedWord);
					sGroup.getWords().add(containedWord);
					// The preferred word is set only if the partition-wide principal is also the
					// principal of its name group. Otherwise the group has no preferred word.
					if ( attributeForContainedWord == pAttribute ) {
						sGroup.setPreferred(containedWord);
					}
				}
			}
				
		}
	}
	
	protected void processGeneralization(Generalization gen,ModelElements modelElements) {
		Entity subEntity   = (Entity) gen.getSubtype();
		Entity superEntity = (Entity) gen.getSupertype();
		Map    entityToGlossaryMap    = modelElements.getEntityToGlossaryMap();
		// This throws if either entity was not processed, because the map returns null for the
		// super glossary.
		Glossary subGlossary    = (Glossary) entityToGlossaryMap.get(subEntity);
		Glossary superGlossary  = (Glossary) entityToGlossaryMap.get(superEntity);
		
		superGlossary.getSubGlossaries().add(subGlossary);
	}
	
	protected void createSynonymGroupMessage(SynonymGroup sGroup) {
		StringBuffer wordList = new StringBuffer();
		wordList.append("{"); //$NON-NLS-1$
		Iterator wordIterator = sGroup.getWords().iterator();
		while (wordIterator.hasNext()) {
			Word word = (Word) wordIterator.next();
			wordList.append(word.getName());
			if ( wordIterator.hasNext() ) {
				wordList.append(", "); //$NON-NLS-1$
			}			
		}
		wordList.append("}"); //$NON-NLS-1$
		String message = NLS.bind(ModeltransformResources.CREATE_SYNONYM_GROUP_MESSAGE,
				new String[] { wordList.toString() } );
		getWarningList().add(message);
	}
}
