package com.ibm.datatools.mdsi.modeltransform;

import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;
import com.ibm.datatools.mdsi.modeltransform.resources.ModeltransformResources;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.RIActionType;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.StatusType;
import com.ibm.db.models.naming.SynonymGroup;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.osgi.util.NLS;

public class NDMtoLDM extends Transformer {
	protected ResourceSet resourceSet;
	
	protected Resource outputResource;

	protected LogicalDataModelFactory lFactory = LogicalDataModelFactory.eINSTANCE;

	protected LogicalDataModelPackage lPackage = LogicalDataModelPackage.eINSTANCE;

	protected ParentList _theParentList = null;
	
	/**
	 * Accessor for the Relation Mapping
	 */
	protected ParentList getParentList() {
		if (_theParentList == null) {
			_theParentList = new ParentList();
		}
		return _theParentList;
	}

	protected NDMtoLDMOptions nlOptions = null;

	/**
	 * Constructs a NDMtoLDM that sets options for input and output files.
	 * @param options
	 */
	public NDMtoLDM(NDMtoLDMOptions options) {
		super(options);
		nlOptions = options;
	}

	
	public NDMtoLDM() {
		// Register a factory for files with extension tmp (for Temporary DMD)
		Resource.Factory.Registry
				.INSTANCE
				.getExtensionToFactoryMap()
				.put("tmp", new DataModelResourceFactory()); //$NON-NLS-1$
		resourceSet = new ResourceSetImpl();
	}
	
	/**
	 * 
	 * @param args - command line arguments (String[]) used to build the transformation options.
	 * @return created logical model object.
	 */
	public Object run(Object args) throws Exception {
		options = nlOptions = new NDMtoLDMOptions((String[])args);
		return run();
	}

	public static void main(String[] args) {
		NDMtoLDMOptions options = new NDMtoLDMOptions(args);
		NDMtoLDM transformer = new NDMtoLDM(options);
		transformer.run();
	}
	
	/*
	 * A class to hold all the objects collected while searching recursively
	 * though the model elements
	 */
	protected class ModelElements {
		private List packageContents = null;

		private List packageChildren = null;

		private List specializations = null;

		private List resourceContents = null; // all the objects to be saved on the resource

		private Map wordToAttributeMap = null;

		private List referencedWordList = null;

		private Map entityToAKeyIdMap = null;

		private Map entityToFKeyIdMap = null;
		
		private Map attributeToDomainMap = null;

		protected ModelElements(List resourceContents) {
			this.resourceContents = resourceContents;
		}

		/*
		 * This is used for creating processing elements of subglossary
		 */
		protected ModelElements(ModelElements parent) {
			resourceContents = parent.getResourceContents();
			wordToAttributeMap = parent.getWordToAttributeMap();
			referencedWordList = parent.getReferenceList();
		}

		public List getResourceContents() {
			return resourceContents;
		}

		public List getPackageContents() {
			if (packageContents == null) {
				packageContents = new ArrayList();
			}
			return packageContents;
		}

		public List getPackageChildren() {
			if (packageChildren == null) {
				packageChildren = new ArrayList();
			}
			return packageChildren;
		}

		public List getSubEntities() {
			if (specializations == null) {
				specializations = new ArrayList();
			}
			return specializations;
		}

		public Map getWordToAttributeMap() {
			if (wordToAttributeMap == null) {
				wordToAttributeMap = new HashMap();
			}
			return wordToAttributeMap;
		}

		/*
		 * Reference - needed to hold a pair of objects temporarily
		 */
		/////////////////////////////////////////////////////////////
		/*
		 * Create the word to entity list which is used after all the glossaries are converted to
		 * attributes
		 */
		public void addReference(Attribute fromAttribute, Word toWord) {
			Reference ref = this.new Reference(fromAttribute, toWord);
			getReferenceList().add(ref);
		}

		public List getReferenceList() {
			if (referencedWordList == null) {
				referencedWordList = new ArrayList();
			}
			return referencedWordList;
		}

		public class Reference {
			private Attribute fromAttribute;

			private Word toWord;

			public Attribute getFromAttribute() {
				return fromAttribute;
			}

			public Word getToWord() {
				return toWord;
			}

			public Reference(Attribute fromAttribute, Word toWord) {
				this.fromAttribute = fromAttribute;
				this.toWord = toWord;
			}
		}

		/////////////////////////////////////////////////////////////

		protected Map getEntityToAKeyIdMap() {
			if (entityToAKeyIdMap == null) {
				entityToAKeyIdMap = new HashMap();
			}
			return entityToAKeyIdMap;
		}

		/**
		 * Method returns AKey Id - used for Alternate Keys and Primary Keys
		 * 
		 * @param entity
		 *            logical entity
		 */
		public int getNextAKeyId(Entity entity) {
			Integer id = (Integer) getEntityToAKeyIdMap().get(entity);
			int nextValue = (id == null ? 1 : id.intValue() + 1);
			Integer newId = new Integer(nextValue);
			getEntityToAKeyIdMap().put(entity, newId);

			return nextValue;
		}

		protected Map getEntityToFKeyIdMap() {
			if (entityToFKeyIdMap == null) {
				entityToFKeyIdMap = new HashMap();
			}
			return entityToFKeyIdMap;
		}

		/**
		 * Method returns FKey Id - used for foreign keys
		 * 
		 * @param entity
		 *            logical entity
		 */
		public int getNextFKeyId(Entity entity) {
			Integer id = (Integer) getEntityToFKeyIdMap().get(entity);
			int nextValue = (id == null ? 1 : id.intValue() + 1);
			Integer newId = new Integer(nextValue);
			getEntityToFKeyIdMap().put(entity, newId);

			return nextValue;
		}

		/**
		 * returns a map of all attributes that ended up with their datatype set to a domain
		 * (useful when we have a reference word connection to a domain word)
		 */
		protected Map getAttributeToDomain() {
			if (attributeToDomainMap == null) {
				attributeToDomainMap = new HashMap();
			}
			return attributeToDomainMap;
		}

	}
	
	
	/**
	 * This method does the actual transformation from input resource set to output resource.
	 */
	@Override
	protected void process(ResourceSet resourceSet, Resource outputResource) {
		// Walk the input resources and populate output resources
		Iterator resourceIterator = nlOptions.getInputResources().iterator();

		// This will hold a pointer to all of the many objects that we have to track as we walk
		// through our model.
		ModelElements modelElements = new ModelElements(outputResource.getContents());

		Package firstPackage = null;

		while (resourceIterator.hasNext()) {
			Resource resource = (Resource) resourceIterator.next();

			Iterator objectIterator = resource.getContents().iterator();
			while (objectIterator.hasNext()) {

				Object obj = objectIterator.next();

				// Input objects are handled in resource order, so a synonym group only finds
				// attributes for words of glossaries that appear before it; words not yet mapped
				// are not linked.
				if (obj instanceof Glossary) {
					processGlossary((Glossary) obj, modelElements /* ModelElements hold arrays created here */, true);
				} else if (obj instanceof SynonymGroup) {
					processSynonymGroup((SynonymGroup) obj, modelElements);
				} else if (obj instanceof NamingStandard) {
					// When several naming standards are present, only the last one's package is
					// kept as firstPackage.
					firstPackage = processNamingStandard((NamingStandard) obj, modelElements);
				}
			}
		}

		// A single top-level package collected from the glossaries becomes the root of the
		// resource; it is removed first so that adding it at index 0 does not list it twice in the
		// contents.
		if (modelElements.getPackageChildren().size() == 1) {
			// if there is only one glossary element - Package it must be made
			// the first element in the resource
			Package rootPackage = (Package) modelElements.getPackageChildren().get(0);
			if (modelElements.getResourceContents().contains(rootPackage)) {
				modelElements.getResourceContents().remove(rootPackage);
			}
			modelElements.getResourceContents().add(0, rootPackage);
			rootPackage.getContents().addAll(modelElements.getPackageContents());
		} else {
			// There is no single top-level package
			if (firstPackage == null) {
				firstPackage = createDefaultPackage(modelElements);
			}

			// must be the first element of the resource
			modelElements.getResourceContents().add(0, firstPackage);
			// Contents and children are moved under firstPackage in this branch; in the
			// single-package branch the collected contents are moved under that package.
			firstPackage.getContents().addAll(modelElements.getPackageContents());
			firstPackage.getChildren().addAll(modelElements.getPackageChildren());
		}

		// Referenced words are resolved only after every glossary has been read, because the word
		// they point to may be defined in a glossary processed later and wordToAttributeMap must
		// be complete.
		processReferencedWords(modelElements);
		
		// Generate primary and foreign keys
		generateKeys(modelElements);
	}

	/*
	 * This method Treats NamingStandard as a package for the purposes of transformation
	 */
	protected Package processNamingStandard(NamingStandard standard, ModelElements modelElements) {
		Package newPackage = lFactory.createPackage();

		// Try to set Package name from the options:
		String packageName = nlOptions.getPackageName();

		// Try to set Package name base on the Naming Standard:
		if (packageName == null) {
			packageName = standard.getName();
		}

		// Last chance:
		if (packageName == null) {
			packageName = ModeltransformResources._ndmtoldm_default_package_name;
		}

		newPackage.setName(packageName);
		newPackage.setDescription(standard.getDescription());
		addDependency(standard, newPackage);
		return newPackage;
	}

	protected Package createDefaultPackage(ModelElements modelElements) {
		Package newPackage = lFactory.createPackage();

		// Get package name from the options:
		String packageName = nlOptions.getPackageName();
		if (packageName == null) { // last chance
			packageName = ModeltransformResources._ndmtoldm_default_package_name;
		}

		newPackage.setName(packageName);

		return newPackage;
	}

	/**
	 * A glossary is turned into a package only while every ancestor was turned into a package and
	 * it holds no words or referenced words of its own; once one glossary becomes an entity, all
	 * glossaries below it become entities too and are made its subtypes.
	 */
	protected void processGlossary(Glossary glossary, ModelElements modelElements,
			boolean transformParentIsPackage) {
		// Subglossaries are processed first; this glossary then becomes either a package
		// holding what was collected for them, or an entity that is their supertype.
		ModelElements nestedElements = new ModelElements(modelElements);

		// A glossary becomes a package only if its parent is a package and it has no words of its own
		boolean transformThisGlossaryToPackage = transformParentIsPackage
				&& glossary.getWords().isEmpty() && glossary.getReferencedWords().isEmpty();

		Iterator subGlossaryIterator = glossary.getSubGlossaries().iterator();
		while (subGlossaryIterator.hasNext())
		{
			Glossary subglossary = (Glossary) subGlossaryIterator.next();
			
			// Subglossaries are processed before this glossary's own words, so their words enter
			// wordToAttributeMap first; the same word in this glossary then overwrites the
			// mapping.
			processGlossary(subglossary, nestedElements, transformThisGlossaryToPackage);
		}

		if (transformThisGlossaryToPackage) {
			Package newPackage = lFactory.createPackage();

			// Attach the package to his parent package:
			modelElements.getPackageChildren().add(newPackage);
			
			// Must attach Package to the resource at the first time:
			modelElements.getResourceContents().add(newPackage);

			newPackage.setName(glossary.getName());
			newPackage.setDescription(glossary.getDescription());

			// attach previous processing to the new package
			newPackage.getChildren().addAll(nestedElements.getPackageChildren());
			newPackage.getContents().addAll(nestedElements.getPackageContents());

			// A package glossary passes the entities collected below it up to its parent, so a
			// nearest ancestor that becomes an entity generalizes them.
			modelElements.getSubEntities().addAll(nestedElements.getSubEntities());

			addDependency(glossary, newPackage);
		} else {
			Entity newEntity = lFactory.createEntity();
			modelElements.getPackageContents().add(newEntity);
			modelElements.getResourceContents().add(newEntity);
			// The entity is recorded as a subentity of the caller so that an enclosing entity
			// glossary makes it a subtype through a generalization.
			modelElements.getSubEntities().add(newEntity);

			// Set name and description attributes for this entity.
			newEntity.setName(glossary.getName());
			newEntity.setDescription(glossary.getDescription());

			// Extract EAnnotation information and set the abbreviation for this entity.
			EAnnotation udp = glossary.getEAnnotation("UDP"); //$NON-NLS-1$
			if (udp != null) {
				EMap map = udp.getDetails();
				String abbreviation = (String) map.get("Abbreviation"); //$NON-NLS-1$
				if (abbreviation != null) {
					newEntity.setAbbreviation(abbreviation);
				}
			}

			// Initialize iterator to go through list of glossary words
			Iterator wordIterator = glossary.getWords().iterator();

			// Fill the map of words to their logical attribute counterparts
			while (wordIterator.hasNext()) {
				Word word = (Word) wordIterator.next();

				// Process word and return new logical attribute
				Attribute newAttribute = processWord(word, newEntity, modelElements);

				// store wordToAttributeMap value here so that next entity that uses
				// same word out of the dictionary is mapped onto the same attribute
				modelElements.getWordToAttributeMap().put(word, newAttribute);
			}

			// Go through all the words that are supposed to be included by reference
			// and process each of them producing an attribute of logical model.
			// Since the word is included by reference we can actually reference the same logical
			// attribute in a different entity with the same key words in it.
			// For referenced words the link between referencing attribute and word is held
			// until the end of the processing.
			Iterator referencedWordIterator = glossary.getReferencedWords().iterator();

			while (referencedWordIterator.hasNext()) {
				Word word = (Word) referencedWordIterator.next();
				// production rule for the word
				Attribute newAttribute = processWord(word, newEntity, modelElements);

				// making a reference word list, for later usage when FKeys are generated
				modelElements.addReference(newAttribute, word);
			}

			// Deal with subEntities:
			Iterator subEntityIterator = nestedElements.getSubEntities().iterator();
			while (subEntityIterator.hasNext()) {
				Entity subEntity = (Entity) subEntityIterator.next();
				Generalization newGeneralization = lFactory.createGeneralization();
				modelElements.getResourceContents().add(newGeneralization);
				newGeneralization.setSupertype(newEntity);
				newGeneralization.setSubtype(subEntity);
			}

			// attach package children to parent glossary entitiy
			modelElements.getPackageContents().addAll(nestedElements.getPackageContents());
			modelElements.getPackageChildren().addAll(nestedElements.getPackageChildren());

			addDependency(glossary, newEntity);
		}
	}

	protected Attribute processWord(Word word, Entity entity, ModelElements modelElements) {
		Attribute newAttribute = lFactory.createAttribute();
		// generating new attribute
		newAttribute.setName(word.getName());
		newAttribute.setDescription(word.getDescription());
		entity.getAttributes().add(newAttribute);
		
		// Attempt to look up default datatype for a given attribute
		String type = nlOptions.lookupDefaultDataType(word.getName());
		// A null type leaves the attribute without a datatype; a warning is recorded only when a
		// default type was applied.
		if( type != null ){
			newAttribute.setDataType(type);
			createTypeMessage(newAttribute, type);
		}
		
		// checking abbreviation
		String abbreviation = word.getAbbreviation();
		if (abbreviation != null)
			newAttribute.setAbbreviation(abbreviation);
		
		addDependency(word, newAttribute);
		
		return newAttribute;

	}

	/*
	 * This method must be executed after processGlossary gets the glossaries converted to attributes
	 */
	protected void processSynonymGroup(SynonymGroup synonyms, ModelElements modelElements) {
		Attribute fAttribute, pAttribute;
		Word pWord, fWord;

		// Determine the primary word
		// pWord is the primary word
		pWord = synonyms.getPreferred();

		if (pWord == null) {
			// Find a word with a status set to STANDARD
			Iterator wordIterator = synonyms.getWords().iterator();
			while (pWord == null && wordIterator.hasNext()) {
				Word word = (Word) wordIterator.next();
				if (word.getStatus() == StatusType.STANDARD_LITERAL) {
					pWord = word;
				}
			}
		}

		// Preference order for the primary word: the explicitly preferred word, then the first
		// word with STANDARD status, then the first word of the group. An empty group leaves pWord
		// null and nothing is produced.
		if (pWord == null && synonyms.getWords().size() > 0) {
			// The preferred attribute was not identified so pick first one as an attempt
			pWord = (Word) synonyms.getWords().get(0);
		}

		// The primary word may have no attribute yet (for example when its glossary comes after
		// this group or became a package), in which case the whole group is skipped.
		pAttribute = (Attribute) modelElements.getWordToAttributeMap().get(pWord); // could be empty
		if (pAttribute != null) {
			String domainName = null;
			if (nlOptions.isGenerateDomains()) {
				AtomicDomain domain = null;

				domain = lFactory.createAtomicDomain();
				domainName = pWord.getName() + ModeltransformResources._ndmtoldm_domain_suffix;
				domain.setName(domainName);

				// set dataType from pAttribute
				String dataType = pAttribute.getDataType();
				// An empty datatype leaves the domain without a base type rather than copying an
				// empty string.
				if (dataType != null && !dataType.equals("")) { //$NON-NLS-1$
					domain.setBaseType(dataType);
				}

				modelElements.getResourceContents().add(domain);

				/*
				 *  Here we have to use the package the attribute belongs to because at this point it is
				 *  too early to create any additional packages
				 */
				
				Package pkg = pAttribute.getEntity().getPackage();
				// A package may be null here because top-level packages are attached at the end of
				// process, so the domain is then kept with the collected package contents and
				// moved under the root package later.
				if(pkg !=null)
					pkg.getContents().add(domain);
				else
					modelElements.getPackageContents().add(domain);
				pAttribute.setDataType(domainName);
				// Recording the domain lets processReferencedWords reuse it instead of creating a
				// second domain for the same primary attribute.
				modelElements.getAttributeToDomain().put(pAttribute, domainName);
				
				addDependency(pWord, domain);
				
				useDomainMessage(pAttribute, domainName);
			}
			
			// Get an iterator for all Words in the synonymgroup
			Iterator wordIterator = synonyms.getWords().iterator();
			while (wordIterator.hasNext()) {
				fWord = (Word) wordIterator.next();

				// Test to make sure that the word is not the primary word
				if (!fWord.equals(pWord)) { // don't make self reference FK
					// get the attribute that needs to be made into a foreign key
					fAttribute = (Attribute) modelElements.getWordToAttributeMap().get(fWord);
					if (fAttribute == null) {
						continue;
					}
					if (domainName != null) {
						fAttribute.setDataType(domainName);
						modelElements.getAttributeToDomain().put(fAttribute, domainName);
						
					}

					// pEntity is the parent entity that will hold the primary/alternate key
					Entity pEntity = pAttribute.getEntity();
					// fEntity is the child entity in which the foreign key will be placed
					Entity fEntity = fAttribute.getEntity();

					// Get a reference to the map that contains the currently stored information
					ChildList childRelMap = getParentList().getChildren(pEntity);
					KeyList.Attributes childElement = new KeyList.Attributes(fAttribute,
							pAttribute);

					// Calling getChildren and getKeyAttributesList registers the parent and child
					// entities on first use, so the pair is recorded even when this is the first
					// link between them.
					childRelMap.getKeyAttributesList(fEntity).add(childElement);
				}
			}
		}
	}

	protected void processReferencedWords(ModelElements modelElements) {
		Attribute fAttribute, pAttribute;
		Word pWord;
		
		// iterate through the ReferenceList to get references to Words
		Iterator refIterator = modelElements.getReferenceList().iterator();
		while (refIterator.hasNext()) {
			ModelElements.Reference ref = (ModelElements.Reference) refIterator.next();

			// referenced word is a reference to the primary attribute that needs to be
			// transformed into key and attribute counterparts
			fAttribute = ref.getFromAttribute();

			pWord = ref.getToWord();

			// get the lookup attribute that was generated from the primary word
			pAttribute = (Attribute) modelElements.getWordToAttributeMap().get(pWord);

			// If the primary attribute already has a domain (from a synonym group or an earlier
			// reference), the referencing attribute simply takes that domain's name.
			if (nlOptions.isGenerateDomains()) {
				// check to see if the pAttribute has a domain or not
				// if it does then do not create a new domain, just add this one to it
				String domainName = (String) modelElements.getAttributeToDomain().get(pAttribute);
				if (domainName == null || domainName.equals("")) { //$NON-NLS-1$
					// domain does not exist, so need to create one
					AtomicDomain domain = lFactory.createAtomicDomain();
					domainName = pWord.getName() + ModeltransformResources._ndmtoldm_domain_suffix;
					domain.setName(domainName);
	
					// set dataType from pAttribute
					String dataType = pAttribute.getDataType();
					if (dataType != null && !dataType.equals("")) { //$NON-NLS-1$
						domain.setBaseType(dataType);
					}
					modelElements.getResourceContents().add(domain);
					
					// Place domain in the package which the entity of pAttribute is in
					pAttribute.getEntity().getPackage().getContents().add(domain);
					
					pAttribute.setDataType(domainName);
					modelElements.getAttributeToDomain().put(pAttribute, domainName);
					
					addDependency(pWord, domain);
				} 
				
				// set the dataType of this new attribute to be the same as pAttribute - use persistent map
				fAttribute.setDataType(domainName);
				modelElements.getAttributeToDomain().put(fAttribute, domainName);
				
				useDomainMessage(fAttribute, domainName);
			}
			
			// pEntity is the parent entity that will hold the primary/alternate key
			Entity pEntity = pAttribute.getEntity();
			// fEntity is the child entity in which the foreign key will be placed
			Entity fEntity = fAttribute.getEntity();

			// Get a reference to the map that contains the currently stored information
			ChildList childRelMap = getParentList().getChildren(pEntity);
			KeyList.Attributes childElement = new KeyList.Attributes(fAttribute, pAttribute);

			childRelMap.getKeyAttributesList(fEntity).add(childElement);
		}
	}

	/*
	 * Chooses parent keys for every parent entity and, if requested, creates the
	 * foreign keys and relationships of its children.
	 */
	protected void generateKeys(ModelElements modelElements) {
		Entity parentEntity;
		AlternateKey aKey;
		Relationship rel;

		// Each parent is visited once; entries appear in the order the parents were first
		// registered.
		Iterator parentIterator = getParentList().iterator();

		while (parentIterator.hasNext()) {
			parentEntity = (Entity) parentIterator.next();

			// Get a reference to the map that contains the currently stored information
			ChildList childRelMap = getParentList().getChildren(parentEntity);

			// iterate through the list of attributes that are constrained to be within the
			// current entity's subject. We need to know how many entities share the same "list"
			Iterator childIterator = childRelMap.iterator();
			
			// These variables are used to determine the best parent key candidate:
			ParentKeyDescriptor primaryKeyCandidate = null;
			// The candidate for the primary key is the descriptor shared by the most children; on
			// a tie the one built from the longer attribute list wins. For example, descriptors
			// used by 2, 1 and 2 children with 1, 3 and 2 attributes pick the third.
			int maxUseCount = 0;
			int maxSize = 0;

			while (childIterator.hasNext()) {
				Entity childEntity = (Entity) childIterator.next();

				KeyList keyAttributesList = childRelMap.getKeyAttributesList(childEntity);

				// Build a parentKeyDescriptor for this childEntity:
				Iterator keyIterator = keyAttributesList.iterator();
				// A descriptor starts with use count 1, so a child whose parent attributes match
				// no earlier descriptor counts itself once.
				ParentKeyDescriptor thisParentKeyDescriptor = this.new ParentKeyDescriptor();
				while (keyIterator.hasNext()) {

					KeyList.Attributes keyAttributes = (KeyList.Attributes) keyIterator.next();
					thisParentKeyDescriptor.add(keyAttributes.getParentAttribute());
				}

				// Let's check if such a descriptor exists already for this parent:
				Iterator descriptorIterator = childRelMap.getParentKeyDescriptorList().iterator();
				boolean found = false;
				while (descriptorIterator.hasNext() && !found) {
					ParentKeyDescriptor existingParentKeyDescriptor = (ParentKeyDescriptor) descriptorIterator
							.next();
					// Descriptors are compared with list equality, so the same parent attributes
					// in the same order match; the same attributes in another order form a
					// different descriptor.
					if (existingParentKeyDescriptor.equals(thisParentKeyDescriptor)) {
						// This child uses similar parent's key:
						found = true;
						keyAttributesList.setParentKeyDescriptor(existingParentKeyDescriptor);
						// Increment it's use count:
						existingParentKeyDescriptor.incrementUseCount();
					}
				}
				if (!found) {
					childRelMap.getParentKeyDescriptorList().add(thisParentKeyDescriptor);
					keyAttributesList.setParentKeyDescriptor(thisParentKeyDescriptor);
				}
				
				// Determine which parentKey key descriptor fits the best:
				ParentKeyDescriptor actualParentKey = keyAttributesList.getParentKeyDescriptor();
				// The use count is read after the increment above, so a descriptor reused by a
				// later child can overtake the candidate even though earlier children saw a lower
				// count.
				if (actualParentKey.getUseCount() > maxUseCount) {
					maxUseCount = actualParentKey.getUseCount();
					maxSize = keyAttributesList.size();
					primaryKeyCandidate = actualParentKey;
				} else if (actualParentKey.getUseCount() == maxUseCount){
					// if it is equal to existing primaryKeyCandidate use count,  
					// then check it's size:
					if (keyAttributesList.size() > maxSize){
						primaryKeyCandidate = actualParentKey;
						maxSize = keyAttributesList.size();
					}
				}
				
			} // while childIterator
			
			// Now we can mark which parent key is used as primary key:
			if (primaryKeyCandidate != null) {
				// Only one descriptor per parent is marked primary; every other descriptor of the
				// same parent later becomes an alternate key.
				primaryKeyCandidate.setPrimary(true);
			}
			
			// below logic is needed only if relationships are to be generated
			if( nlOptions.isGenerateRelationships() ){
				// now we are ready to create a primary key and foreign keys and appropriate relationships:
				childIterator = childRelMap.iterator();
				while (childIterator.hasNext()) {
					Entity childEntity = (Entity) childIterator.next();
					KeyList keyAttributesList = childRelMap.getKeyAttributesList(childEntity);
					Iterator keyIterator = keyAttributesList.iterator();
					// Children sharing a descriptor share one parent key, because getParentKey
					// creates it on the first call and returns the stored key afterwards.
					aKey = keyAttributesList.getParentKeyDescriptor().getParentKey(modelElements);
	
					// Now we know which aKey (primary or not) we are dealing with
					// create foreign key for the current child
					Key fKey = lFactory.createForeignKey();
					childEntity.getKeys().add(fKey);
	
					// Foreign key names are numbered per child entity from 1, so a child with two
					// parents gets the prefix with 1 and with 2.
					String keyName = ModeltransformResources._ndmtoldm_fkey_prefix
							+ modelElements.getNextFKeyId(childEntity);
					fKey.setName(keyName);
	
					// add each attribute to the appropriate keys
					while (keyIterator.hasNext()) {
						KeyList.Attributes keyAttributes = (KeyList.Attributes) keyIterator.next();
						// Child attributes are added in the same order as the parent attributes of
						// the descriptor, keeping the foreign key columns aligned with the parent
						// key.
						fKey.getAttributes().add(keyAttributes.getChildAttribute());
					}
	
					// Add relationship
					rel = addRelationship(aKey, fKey);
					modelElements.getResourceContents().add(rel);
				}
			}

		} // while parentIterator
	}
	
	/*
	 * Creates a non-identifying relationship between the parent key and the child's foreign key.
	 */
	protected Relationship addRelationship(Key pKey, Key fKey) {
		// Both keys must hold at least one attribute, since the first attribute of each names the
		// relationship roles.
		Relationship rel;
		RelationshipEnd pEnd, fEnd;
		Attribute fAttribute, pAttribute;
		Entity fEntity, pEntity;
		String fName, pName;

		fEntity = fKey.getEntity();
		pEntity = pKey.getEntity();

		fAttribute = (Attribute) fKey.getAttributes().get(0);
		pAttribute = (Attribute) pKey.getAttributes().get(0);

		// generating name for the relationship role name
		fName = "";
		pName = "";
		// For a relationship within one entity the entity name is left out of the role names,
		// because it would be identical on both ends.
		if (fEntity.equals(pEntity)) {
			fName = fAttribute.getName();
			pName = pAttribute.getName();
		} else {
			fName = fEntity.getName() + "_" + fAttribute.getName();
			pName = pEntity.getName() + "_" + pAttribute.getName();
		}

		pEnd = lFactory.createRelationshipEnd();
		pEnd.setKey(pKey);
		pEnd.setEntity(pKey.getEntity());
		pEnd.setVerbPhrase(pName);
		// parent relationship end
		pEnd.setDeleteAction(RIActionType.RESTRICT_LITERAL);

		fEnd = lFactory.createRelationshipEnd();
		fEnd.setEntity(fKey.getEntity());
		fEnd.setKey(fKey);
		fEnd.setVerbPhrase(fName);
		// child relationship end
		fEnd.setCardinality(CardinalityType.ZERO_TO_MANY_LITERAL);

		rel = lFactory.createRelationship();
		// The relationship name joins both role names with a double underscore, for example
		// Order_Id__Line_OrderId.
		rel.setName(pName + "__" + fName);
		rel.setRelationshipType(RelationshipType.NON_IDENTIFYING_LITERAL);
		rel.setExistenceOptional(true);

		rel.getRelationshipEnds().add(pEnd);
		rel.getRelationshipEnds().add(fEnd);

		// The relationship is owned by the child entity, the one that holds the foreign key.
		rel.setOwningEntity(fKey.getEntity());
		
		createRelMessage(fName, pName);
		
		return rel;
	}
	
	
	/**
	 *						 Data Structures:
	 *--------------------------------------------------------------------------------------------
	 *    The following data structures keep information needed for primary/foreign key creation.
	 *    
	 *    ParentList               is a list that holds all entities that are used as parent to at
	 *                             least one child entity. Each element of this list is a ChildList
	 *                             object bound to a particular entity (which is accessed by getChildren)
	 *    
	 *    ChildList                is a list that holds all child entities bound to the parent
	 *                             entity (that is specified in getChildren method).
	 *                             Additionally, this list holds a list of all possible "key descriptors"
	 *                             (ParentKeyDescriptor) that are used in all foreign key relationships 
	 *                             to the particular parent. Each element of that list is basically a
	 *                             list of parent's attributes (ParentKeyDescriptor) that is used in at
	 *                             least one child's foreign key. 
	 *                             
	 *                             For every child entity there is also a list of elements that has a pair
	 *                             of parent's attribute and child's attribute. Those elements are accessed
	 *                             by getting a particular child entity (getKeyAttributesList) and could
	 *                             also have a reference to a particular ParentKeyDecriptor object that is
	 *                             also kept by this child's entity.
	 *                             
	 *    ParentKeyDescriptor      is a collection of attributes (ParentKeyDescriptor) making up a particular
	 *                             parent's key descriptor that could be used for primary/foreign key
	 *                             creation.
	 *                             Also contains a number of children that use this ParentKeyDescriptor.
	 *                             
	 *    KeyList                  is a list that associates each attribute in one entity with corresponding
	 *                             attribute in some other entity. Those lists are used to create foreign 
	 *                             key objects based on selected AlternateKey. Each KeyList is accessed from
	 *                             the child's entity object.
	 */
	protected class ParentList extends ArrayList{
		private static final long serialVersionUID = -7434710316619016071L;
		// Relationships are keyed off of the Parent entity object
		public ChildList getChildren(Entity parentEntity) {
			// Registering a parent also appends it to this list, so iterating the list visits each
			// parent entity exactly once.
			ChildList value = (ChildList) parentToChildMap.get(parentEntity);
			if (value == null) {
				value = new ChildList();
				parentToChildMap.put(parentEntity, value);

				// set up iterator for going through the list of all parents to check for alternate keys
				add(parentEntity);
			}
			return value;
		}

		private Map parentToChildMap = new HashMap(); // of ChildList by parent
	}
	/**
	 * A collection of parent's attributes that can be used as a Parent's key.
	 * The ParentKeyDescriptor can be used for primary/foreign key relationship creation.
	 * Also contains a number of children that use this ParentKeyDescriptor as a key for foreign key relationship.
	 */
	public class ParentKeyDescriptor extends ArrayList{
		private static final long serialVersionUID = -6822084498112131849L;
		public int getUseCount() {
			return useCount;
		}
		/**
		 * A new descriptor counts the child that created it, hence the start value of 1.
		 */
		int useCount = 1;
		public void incrementUseCount(){
			useCount++;
		}
		
		// A flag indicating if this particular key was chosen to be used as primary key:
		boolean primary = false; 
		public boolean isPrimary() {
			return primary;
		}
		public void setPrimary(boolean primary) {
			this.primary = primary;
		}
		
		// A place to hold the already created parent key:
		AlternateKey parentKey = null;
		/**
		 * Returns a parent's key either reusing the existing one or creating one if needed.
		 * The created alternate or primary key is kept so that it is created only once.
		 * @param modelElements
		 * @return parent's key
		 */
		public AlternateKey getParentKey(ModelElements modelElements){
			// IF the parentKey was not created yet we need to create it and store it as an instance variable:
			if (parentKey==null){
				Iterator attributeIterator = this.iterator();
				
				// Create appropriate key type:
				if (this.isPrimary()){
					parentKey = lFactory.createPrimaryKey();
				}else{
					parentKey = lFactory.createAlternateKey();
				}
				
				Entity parentEntity = null;
				while (attributeIterator.hasNext()) {
					Attribute attribute = (Attribute) attributeIterator.next();
					
					// all attributes coming into the key are required:
					attribute.setRequired(true);
					
					// add it to parent's key:
					parentKey.getAttributes().add(attribute);
					
					// All attributes of a descriptor come from the same parent entity, so the
					// entity of the first one owns the key; an empty descriptor would leave
					// parentEntity null.
					if (parentEntity==null){
						parentEntity = attribute.getEntity();
					}
				}
				
				// name key for primary or alternate as the key type dictates
				String keyName = null;
				if (this.isPrimary()) {
					keyName = ModeltransformResources._ndmtoldm_pkey_name;
				} else {
					// Alternate keys are numbered per parent entity from 1; the primary key always
					// gets the single fixed name.
					keyName = ModeltransformResources._ndmtoldm_akey_prefix
							+ modelElements.getNextAKeyId(parentEntity);
				}
				parentKey.setName(keyName);
				// add key to parent's others:
				parentEntity.getKeys().add(parentKey);
			}
			return parentKey;
		}
	}
	/**
	 * Child list holds data about all entities bound to conceptual parent entity.
	 * Also holds list of Parent's Key Descriptors that are potential keys for foreign key relationship.
	 */
	public class ChildList extends ArrayList {
		private static final long serialVersionUID = -8124570782456343869L;
		
		public List getParentKeyDescriptorList() {
			// this is an array list that contains elements that could be
			// used as parent's keys for forign key relationship with child
			if (parentKeyList ==null){
				parentKeyList = new ArrayList();
			}
			return parentKeyList;
		}
		
		List parentKeyList = null;
		
		public KeyList getKeyAttributesList(Entity childEntity) {
			KeyList list = (KeyList) childEntityToAttributesMap.get(childEntity);

			if (list == null) {
				// The child is appended to this list only on its first lookup, so iteration over
				// the child list sees each child once, in first-link order.
				add(childEntity);

				list = new KeyList();
				childEntityToAttributesMap.put(childEntity, list);
			}

			return list;
		}

		private Map childEntityToAttributesMap = new HashMap(); // of KeyList by child entity
	}
	/**
	 * List of pairs of child entities, child's attributes and their corresponding parent attributes found in parent's key. 
	 * Also contains:
	 * A reference to the Key Descriptor currently used by the child.
	 *
	 */
	public static class KeyList extends ArrayList {
		private static final long serialVersionUID = -7816496057964204705L;

		// This field defines the key descriptor of the list
		// one of the KeyDescriptors is saved as a Parent Key Descriptor
		// for the ParentList. It is one of the descriptors (most often used)
		// for creating a foreign key relationships to the child entity.
		ParentKeyDescriptor parentKeyDescriptor = null;

		public ParentKeyDescriptor getParentKeyDescriptor() {
			return parentKeyDescriptor;
		}

		public void setParentKeyDescriptor(ParentKeyDescriptor parentKeyDescriptor) {
			this.parentKeyDescriptor = parentKeyDescriptor;
		}

		public static class Attributes {
			public Attributes(Attribute child, Attribute parent) {
				childAttribute = child;
				parentAttribute = parent;
			}

			public Attribute getChildAttribute() {
				return childAttribute;
			}

			public Attribute getParentAttribute() {
				return parentAttribute;
			}

			protected Attribute childAttribute;

			protected Attribute parentAttribute;
		}
	}
	/////////////////////////////////////////////////////////////
	
	/*
	 * creates a warning message for later displaying in the dialog about the attribute being created
	 */
	protected void createTypeMessage(Attribute newAttribute, String type ){
		String message = NLS.bind( 
				ModeltransformResources.CREATE_TYPE_MESSAGE, 
				new String[] { newAttribute.getName(), type});
		// Messages are only collected here; they are shown after the transformation finishes.
		getWarningList().add(message);
	}
	
	/*
	 * creates a warning message for later displaying in the dialog about the relationship being created
	 */
	protected void createRelMessage(String fname, String pname){
		String message = NLS.bind( 
				ModeltransformResources.CREATE_REL_MESSAGE, 
				new String[] { fname, pname});
		getWarningList().add(message);
	}
	

	protected void useDomainMessage(Attribute attribute, String domainName){
		String message = NLS.bind( 
				ModeltransformResources.USE_DOMAIN_MESSAGE, 
				new String[] { domainName, attribute.getName()});
		getWarningList().add(message);
	}

}
