package com.ibm.datatools.mdsi.modeltransform;

import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;
import com.ibm.datatools.mdsi.modeltransform.resources.ModeltransformResources;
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
 * Implements a class to convert a logical data model into a naming model.
 * @see com.ibm.db.models.logical
 * @see com.ibm.db.models.naming
 */
public class LDMtoNDM extends Transformer
{
  /**
   * Only the no-argument constructor assigns this; the options constructor leaves it null.
   */
  protected ResourceSet resourceSet;
  protected Resource outputResource;

  protected NamingModelFactory nFactory = NamingModelFactory.eINSTANCE;
  protected NamingModelPackage nPackage = NamingModelPackage.eINSTANCE;

  protected LogicalDataModelFactory lFactory = LogicalDataModelFactory.eINSTANCE;
  protected LogicalDataModelPackage lPackage = LogicalDataModelPackage.eINSTANCE;

  LDMtoNDMOptions lmOptions = null;

  public LDMtoNDM(LDMtoNDMOptions options)
  {
    super(options);
    lmOptions = options;
  } // LDMtoNDM

  public LDMtoNDM()
  {

    // Registers a factory for the "tmp" extension in the global registry, so every resource set in
    // the process sees it, not only this one.
    Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put( "tmp", new DataModelResourceFactory());
    resourceSet = new ResourceSetImpl();
  } // LDMtoNDM

  /**
   * Replaces any options given to the constructor with ones parsed from args, which must be a
   * String array or the cast fails. lmOptions, which process reads, gets the same options.
   */
  public Object run(Object args) throws Exception
  {
    options = lmOptions = new LDMtoNDMOptions((String[])args);
    return run();
  } // run(Object)

  public static void main(String[] args)
  {
    /**
     * Process all of the command line arguments.
     */
    LDMtoNDMOptions options = new LDMtoNDMOptions(args);
    LDMtoNDM transformer = new LDMtoNDM(options);
    transformer.run();
  } // main

  /**
   * Holds the state gathered over one transformation: created glossaries and words keyed by their
   * source elements, and partitions that group attributes linked by relationship keys. Every
   * collection is created on first access, so getters never return null.
   */
  protected class ModelElements
  {
    private NamingStandard _namingStandard = null;
    private List _entityList = null;
    private List _packageList = null;
    private List _synonymGroupList = null;
    private List _resourceContents = null;
    private Map _attributeToWordMap = null;
    private Map _entityToGlossaryMap = null;
    private Map _packageToGlossaryMap = null;
    private List _unmappedAttributeList = null;
    private List _partitionList = null;
    private Map _attributeToPartitionMap = null;

    protected ModelElements(List resourceContents)
    {
      _resourceContents = resourceContents;
    } // ModelElements

    /*
     * Shares the resource contents and attribute-to-word
     * mapping of the parent.
     */
    protected ModelElements(ModelElements parent)
    {
      _resourceContents = parent.getResourceContents();
      _attributeToWordMap = parent.getAttributeToWordMap();
    } // ModelElements

    public List getResourceContents()
    {
      return _resourceContents;
    } // getResourceContents

    public List getPackageList()
    {
      if (_packageList == null)
        _packageList = new ArrayList();
      return _packageList;
    } // getPackageList

    public List getEntityList()
    {
      if (_entityList == null)
        _entityList = new ArrayList();
      return _entityList;
    } // getEntityList

    public List getSynonymGroupList()
    {
      if (_synonymGroupList == null)
        _synonymGroupList = new ArrayList();
      return _synonymGroupList;
    } // getSynonymGroupList

    public Map getEntityToGlossaryMap()
    {
      if (_entityToGlossaryMap == null)
        _entityToGlossaryMap = new HashMap();
      return _entityToGlossaryMap;
    } // getEntityToGlossaryMap

    public Map getPackageToGlossaryMap()
    {
      if (_packageToGlossaryMap == null)
        _packageToGlossaryMap = new HashMap();
      return _packageToGlossaryMap;
    } // getPackageToGlossaryMap

    public Map getAttributeToWordMap()
    {
      if (_attributeToWordMap == null)
        _attributeToWordMap = new HashMap();
      return _attributeToWordMap;
    } // getAttributeToWordMap

    public NamingStandard getNamingStandard()
    {
      return _namingStandard;
    } // getNamingStandard

    public void setNamingStandard(NamingStandard namingStandard)
    {
      _namingStandard = namingStandard;
    } // setNamingStandard

    public List getUnmappedAttributeList()
    {
      if (_unmappedAttributeList == null)
        _unmappedAttributeList = new ArrayList();
      return _unmappedAttributeList;
    } // getUnmappedAttributeList

    /**
     * Finds the Partition containing the specified
     * attribute.  If no such Partition exists,
     * a new one will be created.
     *
     * @param a
     *    the attribute to be looked up
     * @return
     *    the partition containing the attribute
     */
    protected Partition findPartition(Attribute a)
    {
      // An attribute is in at most one partition at a time; this map gives that partition and is
      // kept current by addAttribute and mergeWith.
      Map pMap = getAttributeToPartitionMap();
      /**
       * See if the Attribute is mapped already.
       */
      Partition p = (Partition)pMap.get(a);
      /**
       * The attribute is not in a partition so
       * put it in a new one.
       */
      if (p == null)
      {
        p = this.new Partition();
        /**
         * Put the new partition in the list.
         */
        getPartitionList().add(p);
        /**
         * Add the attribute to the new partition.
         */
        p.addAttribute(a);
      } // if
      return p;
    } // findPartition

    /**
     * This method records the information for
     * the relationship between the attributes.
     * If the attributes are both in the same
     * partition, it does nothing additional.  If they
     * occur in different partitions, they get
     * put in the same one.
     *
     * @param fAttribute
     * @param pAttribute
     */
    public void recordRelationshipDetails(Attribute fAttribute, Attribute pAttribute)
    {
      // Both lookups run first, so each attribute is in some partition before the counts and the
      // merge below.
      Partition pPartition = findPartition(pAttribute);
      Partition fPartition = findPartition(fAttribute);
      /**
       * See if the names are the same -- if so, record the
       * foreign attribute as unmapped.
       */
      if (fAttribute.getName().equals(pAttribute.getName()))
      {
        getUnmappedAttributeList().add(fAttribute);
      } // if
      /**
       * Count the usage for the primary attribute.
       */
      pPartition.markAsPrimary(pAttribute);
      /**
       * Count the usage for the foreign attribute.
       */
      fPartition.markAsForeign(fAttribute);
      // When both keys share a partition there is nothing to join; merging a partition into itself
      // would also change the list while iterating it.
      if (pPartition.equals(fPartition))
        return;
      /**
       * The two attributes are in different partitions, so we need
       * to put them together.  This will mean that the partition
       * containing the primary attribute will gain the foreign attribute.
       */
      pPartition.mergeWith(fPartition);
    } // recordRelationshipDetails

    public List getPartitionList()
    {
      if (_partitionList == null)
      {
        _partitionList = new ArrayList();
      } // if
      return _partitionList;
    } // getPartitionList

    public Map getAttributeToPartitionMap()
    {
      if (_attributeToPartitionMap == null)
      {
        _attributeToPartitionMap = new HashMap();
      } // if
      return _attributeToPartitionMap;
    } // getAttributeToPartitionMap

    /**
     * The list elements are the attributes that share one key chain; the map holds how often each
     * was seen on the primary and the foreign side.
     */
    public class Partition extends ArrayList
    {
      private static final long serialVersionUID = -6146304272464627120L;

      Attribute rootAttribute;
      Map attributeToUsageCountMap = new HashMap();

      UsageCount getUsageCount(Attribute a)
      {
        // A missing counter is created with both counts at zero, so callers never get null back.
        UsageCount counter = (UsageCount)attributeToUsageCountMap.get(a);
        if (counter == null)
        {
          counter = this.new UsageCount();
          attributeToUsageCountMap.put(a, counter);
        } // if
        return counter;
      } // getUsageCount

      void markAsPrimary(Attribute a)
      {
        UsageCount counter = getUsageCount(a);
        counter.incrementPrimaryUsageCount();
      } // markAsPrimary

      void markAsForeign(Attribute a)
      {
        UsageCount counter = getUsageCount(a);
        counter.incrementForeignUsageCount();
      } // markAsForeign

      /**
       * This method merges the specified partition
       * with this one.  As part of the merging, the
       * other partition is removed from the list of
       * partitions.
       *
       * @param otherPartition
       */
      void mergeWith(Partition otherPartition)
      {
        // Every attribute from the other partition must be re-pointed at this one, or
        // findPartition would keep handing back the discarded partition.
        Map attributeToPartitionMap = getAttributeToPartitionMap();
        /**
         * Put the members of the other partition into this one.
         */
        for (Iterator otherIterator = otherPartition.iterator(); otherIterator.hasNext();)
        {
          Attribute otherAttribute = (Attribute)otherIterator.next();
          add(otherAttribute);
          /**
           * Update the mapping for the other attribute.
           */
          attributeToPartitionMap.put(otherAttribute, this);
          /**
           * Put the attribute's counts into this partition.
           */
          UsageCount otherUsageCount = (UsageCount)otherPartition.attributeToUsageCountMap.get(otherAttribute);
          // Counters are moved as they are, not added, which is right only because an attribute
          // belongs to a single partition at a time.
          attributeToUsageCountMap.put(otherAttribute, otherUsageCount);
        } // for
        // Removal uses ArrayList.equals, which compares contents; the sizes always differ here,
        // because a partition is never empty and the other one has just been copied in, so no
        // other partition can match.
        getPartitionList().remove(otherPartition);
      } // mergeWith

      /**
       * Adds an attribute to this partition.
       *
       * @param a
       */
      void addAttribute(Attribute a)
      {
        Map pMap = getAttributeToPartitionMap();
        // The list and the map are updated together so they keep agreeing about membership.
        add(a);
        pMap.put(a, this);
      } // addAttribute

      public class UsageCount
      {
        public int getForeignUsageCount()
        {
          return foreignUsageCount;
        }
        public void incrementForeignUsageCount()
        {
          foreignUsageCount++;
        }
        public int getPrimaryUsageCount()
        {
          return primaryUsageCount;
        }
        public void incrementPrimaryUsageCount()
        {
          primaryUsageCount++;
        }
        int primaryUsageCount = 0;
        int foreignUsageCount = 0;
      }
    } // Partition

  } // ModelElements

  @Override
  protected void process(ResourceSet resourceSet, Resource outputResource)
  {
    // Inputs come from the options, but generalizations below come from every resource in
    // resourceSet. The two sets may differ.
    Iterator resourceIterator = lmOptions.getInputResources().iterator();
    // Glossaries, the naming standard and synonym groups are added to this live list, which
    // changes the output resource directly.
    ModelElements modelElements = new ModelElements(outputResource.getContents());

    /**
     * Compile an inventory of all of the package references
     * and all of the entities/attributes.
     */
    while (resourceIterator.hasNext())
    {
      Resource resource = (Resource)resourceIterator.next();
      for (Iterator objectIterator = resource.getContents().iterator(); objectIterator.hasNext();)
      {
        Object obj = objectIterator.next();
        if (obj instanceof com.ibm.db.models.logical.Package)
          processPackage((com.ibm.db.models.logical.Package)obj, modelElements);

        else if (obj instanceof Entity)
          processEntity((Entity)obj, modelElements);

        else if (obj instanceof Relationship)
          processRelationship((Relationship)obj, modelElements);

      } // for
    } // while

    /**
     * Eliminate any duplicate names found in relationships.
     */
    resolveReferences(modelElements);

    /**
     * Now that all of the packages and entities are identified,
     * process generalizations.
     */
    resourceIterator = resourceSet.getResources().iterator();
    while (resourceIterator.hasNext())
    {
      Resource resource = (Resource)resourceIterator.next();
      for (Iterator objectIterator = resource.getContents().iterator(); objectIterator.hasNext();)
      {
        Object obj = objectIterator.next();
        if (obj instanceof Generalization)
          processGeneralization((Generalization)obj, modelElements);
      } // for
    } // while

    /**
     * Wire together everything that hasn't been connected up already.
     */

    List contents = modelElements.getResourceContents();
    /**
     * Place the naming standard in the output.
     */
    NamingStandard ns = modelElements.getNamingStandard();
    // The naming standard is set only by a package with no parent. It stays null when no such
    // package exists, and the last one seen wins when there are several.
    if (ns != null)
      contents.add(ns);
    /**
     * Place any glossaries not already part of a naming standard
     * into the output.
     */
    for (Iterator packageIterator = modelElements.getPackageList().iterator();  packageIterator.hasNext();)
    {
      com.ibm.db.models.logical.Package pkg = (com.ibm.db.models.logical.Package)packageIterator.next();
      Glossary glossary = (Glossary)modelElements.getPackageToGlossaryMap().get(pkg);
      com.ibm.db.models.logical.Package parent = pkg.getParent();
      // A top-level package has a null parent, and the lookup with that key finds nothing, so it
      // ends up under the naming standard.
      Glossary superGlossary = (Glossary)modelElements.getPackageToGlossaryMap().get(parent);
      /**
       * If the package has no parent glossary, make its
       * parent the naming standard.
       */
      if (superGlossary == null)
      {
        contents.add(glossary);
        glossary.setNamingStandard(ns);
      } // if
      else
      {
        glossary.setSuperGlossary(superGlossary);
      } // else
    } // for

    /**
     * Place any glossaries not already part of a naming standard
     * or parent glossary into the output.
     */
    for (Iterator entityIterator = modelElements.getEntityList().iterator();  entityIterator.hasNext();)
    {
      Entity entity = (Entity)entityIterator.next();
      Glossary glossary = (Glossary)modelElements.getEntityToGlossaryMap().get(entity);
      /**
       * We need to check again in case we found
       * out already it's matched up with another.
       */
      if (glossary.getSuperGlossary() == null)
      {
        com.ibm.db.models.logical.Package parent = entity.getPackage();
        Glossary parentGlossary = (Glossary)modelElements.getPackageToGlossaryMap().get(parent);
        /**
         * If the entity is in a package, connect it to the
         * package's glossary.
         */
        if (parentGlossary == null)
        {
          contents.add(glossary);
          glossary.setNamingStandard(ns);
        } // if
        else
        {
          glossary.setSuperGlossary(parentGlossary);
        } // else
      } // if
    } // for

    /**
     * Now we put in all of the synonym groups we have created
     * and then we report on the synonym groups we've created.
     */
    for (Iterator synonymIterator = modelElements.getSynonymGroupList().iterator();
      synonymIterator.hasNext();)
    {
      SynonymGroup sGroup = (SynonymGroup)synonymIterator.next();
      contents.add(sGroup);
      /**
       * Now we issue a message indicating we've created this
       * synonym group.
       */
      createSynonymGroupMessage(sGroup);
    } // for

  } // process

  /**
   * Processes a package adding a new naming standard
   * or glossary into the model.
   * @param pkg
   */
  protected void processPackage(com.ibm.db.models.logical.Package pkg, ModelElements modelElements)
  {
    /*
     * If there's no parent, then make it the naming standard.
     */
    if (pkg.getParent() == null)
    {
      NamingStandard ns = nFactory.createNamingStandard();
      ns.setName(pkg.getName());
      // Null descriptions become empty strings throughout, so the naming model never holds a null
      // description.
      ns.setDescription(pkg.getDescription() == null ? "" : pkg.getDescription()); //$NON-NLS-1$
      modelElements.setNamingStandard(ns);
      Glossary glossary = nFactory.createGlossary();
      glossary.setName(pkg.getName());
      glossary.setDescription(pkg.getDescription() == null ? "" : pkg.getDescription()); //$NON-NLS-1$
      modelElements.getPackageList().add(pkg);
      modelElements.getPackageToGlossaryMap().put(pkg, glossary);
      addDependency(pkg, glossary);
    } // if
    else
    {
      Glossary glossary = nFactory.createGlossary();
      glossary.setName(pkg.getName());
      glossary.setDescription(pkg.getDescription() == null ? "" : pkg.getDescription()); //$NON-NLS-1$
      modelElements.getPackageList().add(pkg);
      modelElements.getPackageToGlossaryMap().put(pkg, glossary);
      addDependency(pkg, glossary);
    } // else
  } // processPackage

  /**
   * Processes an entity by creating a corresponding
   * glossary and then adding all of the entity's
   * attributes as Word objects to that glossary.
   *
   * @param entity
   */
  protected void processEntity(Entity entity, ModelElements modelElements)
  {
    Glossary glossary = nFactory.createGlossary();
    glossary.setName(entity.getName());
    glossary.setDescription(entity.getDescription() == null ? "" : entity.getDescription()); //$NON-NLS-1$
    modelElements.getEntityList().add(entity);
    modelElements.getEntityToGlossaryMap().put(entity, glossary);

    /*
     * Create the words within this glossary.
     */
    for (Iterator attributeIterator = entity.getAttributes().iterator(); attributeIterator.hasNext();)
    {
      Attribute attrib = (Attribute)attributeIterator.next();
      Word word = processAttribute(attrib, modelElements);
      glossary.getWords().add(word);
    } // for
    addDependency(entity, glossary);
  } // processEntity

  /**
   * Creates a Word object for the specfiied
   * attribute.
   *
   * @param attrib
   * @param modelElements
   * @return
   */
  protected Word processAttribute(Attribute attrib, ModelElements modelElements)
  {
    Word word = nFactory.createWord();
    // Each attribute maps to exactly one Word; resolveReferences looks words up through this map.
    modelElements.getAttributeToWordMap().put(attrib, word);
    word.setName(attrib.getName());
    word.setDescription(attrib.getDescription() == null ? "" : attrib.getDescription()); //$NON-NLS-1$
    /**
     * Get the actual abbreviation.
     */
    String abbreviation = attrib.getAbbreviation() == null ? "" : attrib.getAbbreviation(); //$NON-NLS-1$
    word.setAbbreviation(abbreviation);
    /**
     * The alternate abbreviation is left blank.
     */
    String alternateAbbreviation = ""; //$NON-NLS-1$
    word.setAlternateAbbreviation(alternateAbbreviation);
    /**
     * All words are given the class classification.
     */
    ClassType classification = ClassType.CLASS_LITERAL;
    word.setClassification(classification);
    addDependency(attrib, word);
    return word;
  } // processAttribute

  /**
   * Processes a relationship. This method looks
   * at both sides of the relationship.  If both
   * sides are defined, this method looks at the
   * list of attributes to identify opportunities
   * for merging.
   *
   * We will need to track how many times a particular
   * attribute is used as a primary key and how
   * many times it's used as a foreign key.  This
   * information will be required during the attribute
   * cleanup.
   *
   * If the attributes are already in the same partition,
   * then we've tied the names together already.
   *
   * @param rel
   * @param modelElements
   */
  protected void processRelationship(Relationship rel, ModelElements modelElements)
  {
    /**
     * Get the two ends of the relationship.
     */
    RelationshipEnd end1 = rel.getParentEnd();
    RelationshipEnd end2 = rel.getChildEnd();
    /**
     * Get the keys.
     */
    Key key1 = end1.getKey();
    Key key2 = end2.getKey();
    /**
     * Validate that both keys are present.
     */
    if (key1 != null && key2 != null)
    {
      List pAttributes = key1.getAttributes();
      List fAttributes = key2.getAttributes();
      /**
       * The size of the primary key determines the number
       * of attributes we will process.
       */
      int pSize = pAttributes.size();
      int fSize = fAttributes.size();
      /**
       * Validate that there are the same number of attributes
       * in each.
       */
      if (pSize == fSize)
      {
        // The whole relationship is skipped unless every key column has a data type and the types
        // pair up position by position; a partial match records nothing.
        boolean validRel = true;
        /**
         * Start by checking that the relationship is valid.
         * An invalid relationship will have key segments which
         * have different or missing data types.
         */
        for (int i = 0; i < pSize && validRel; i++)
        {
          Attribute pAttribute = (Attribute)pAttributes.get(i);
          Attribute fAttribute = (Attribute)fAttributes.get(i);
          if (pAttribute.getDataType() == null ||
              fAttribute.getDataType() == null ||
              (!pAttribute.getDataType().equals(fAttribute.getDataType())))
            validRel = false;
        } // for
        /*
         * Loop through each of the key segments.
         */
        for (int i = 0; i < pSize && validRel; i++)
        {
          Attribute pAttribute = (Attribute)pAttributes.get(i);
          Attribute fAttribute = (Attribute)fAttributes.get(i);
          modelElements.recordRelationshipDetails(fAttribute, pAttribute);
        } // for
      } // if
    } // if
  } // processRelationship

  /**
   * Attributes in one partition that share a name, or when synonym groups are on, the whole
   * partition, with the best candidate chosen from usage counts.
   */
  protected static class EquivalenceGroup extends ArrayList
  {
    private final ModelElements.Partition partition;
    /**
     * The idea of the primary is the only usage of the word
     * is as a primary key.  We want to make this the key
     * word.
     */
    private int maxPrimaryOnlyCount = 0;
    private Attribute primaryOnlyAttribute = null;
    /**
     * Here we think of attributes used both as a primary key
     * and as a foreign reference.
     */
    private int maxAllCount = 0;
    private Attribute allAttribute = null;

    /**
     * This method records a use for a specific attribute.
     * The attribute is put into the list and the totals
     * are checked to update the target attributes accordingly.
     *
     * @param attribute
     */
    public void trackUseCount(Attribute attribute)
    {
      add(attribute);
      // The counter is never null here, because every attribute in a partition was counted as
      // primary or foreign when it was recorded.
      ModelElements.Partition.UsageCount counter = (ModelElements.Partition.UsageCount)partition.attributeToUsageCountMap.get(attribute);
      /**
       * If only used as a primary, check whether it should be target.
       */
      if (counter.foreignUsageCount == 0)
      {
        /**
         * Check whether the count for this attribute is
         * the higest so far.
         */
        if (counter.primaryUsageCount > maxPrimaryOnlyCount)
        {
          maxPrimaryOnlyCount = counter.primaryUsageCount;
          primaryOnlyAttribute = attribute;
        } // if
      } // if
      /**
       * If used as both a primary and foreign, check whether
       * it should be the target.
       */
      else
      {
        // Ranking uses the primary count alone; the foreign count only decides which bucket the
        // attribute goes into.
        if (counter.primaryUsageCount > maxAllCount)
        {
          maxAllCount = counter.primaryUsageCount;
          allAttribute = attribute;
        } // if
      } // else
    } // trackUseCount

    /**
     * This method returns the key attribute to use
     * as the word abbreviation.  If one was used
     * only as a primary, we return that.  If one is used as
     * both a primary and a foreign, we take the one
     * with the highest primary count.  Otherwise
     * we return the first.
     *
     * @return
     */
    public Attribute getPrincipleAttribute()
    {
      /**
       * Return the primary only attribute if we've found one.
       */
      if (primaryOnlyAttribute != null)
        return primaryOnlyAttribute;
      /**
       * Return the attribute that was used used as primary and
       * foreign if we don't have a key that was used only as a primary.
       */
      if (allAttribute != null)
        return allAttribute;
      /**
       * Return the first attribute if both the primary and
       * allAttribute references were null.
       */
      if (size() > 0)
        return (Attribute)get(0);
      // Only reachable for an empty group, which resolveReferences never builds.
      return null;
    } // getPrincipleAttribute

    public EquivalenceGroup(ModelElements.Partition partition)
    {
      this.partition = partition;
    } // EquivalenceGroup
  } // EquivalenceGroup

  /**
   * Here we look for duplicate names among the attributes
   * of each partition.
   *
   */
  protected void resolveReferences(ModelElements modelElements)
  {
    for (Iterator partitionIterator = modelElements.getPartitionList().iterator(); partitionIterator.hasNext();)
    {
      ModelElements.Partition partition = (ModelElements.Partition)partitionIterator.next();
      /**
       * Here we'll track the affects of identical names on all
       * of the instances within a specific equivalence group.
       */
      EquivalenceGroup partitionEquivalenceGroup = null;
      /**
       * We only want to create the group if we're going to use it.
       */
      if (lmOptions.isGenerateSynonymGroups())
        partitionEquivalenceGroup = new EquivalenceGroup(partition);
      /**
       * Iterate through the attributes in this partition.
       */
      Iterator i = partition.iterator();
      /**
       * Here we map the attribute name to equivalence group
       * defining how the attributes will be distributed within
       * the various glossaries.
       */
      Map nameToEquivalenceGroupMap = new HashMap();
      /**
       * We'll keep track of the names we found
       * when we loop through the attributes. We'll
       * use this list later if we need to report
       * on names that may match.
       */
      List uniqueNameList = new ArrayList();

      /**
       * Loop through the list.
       */
      while (i.hasNext())
      {
        Attribute attribute = (Attribute)i.next();
        String name = attribute.getName();
        /**
         * We'll check if we've seen this name before.
         * If we haven't, then create a new EquivalenceGroup
         * and put it into the map.
         */
        if (nameToEquivalenceGroupMap.get(name) == null)
        {
          uniqueNameList.add(name);
          nameToEquivalenceGroupMap.put(name, new EquivalenceGroup(partition));
        } // if
        /**
         * We'll process the attribute within this
         * set of equivalent names.  The attributes
         * will be added to the EquivalenceGroup, which
         * keeps track of the use counts as we find instances.
         */
        EquivalenceGroup sameNameEquivalenceGroup = (EquivalenceGroup)nameToEquivalenceGroupMap.get(name);
        /**
         * Keep track of this use.
         */
        sameNameEquivalenceGroup.trackUseCount(attribute);
        /**
         * Repeat this for the target group.  However,
         * ee are validating that we want to analyze for
         * all instances.
         */
        if (lmOptions.isGenerateSynonymGroups())
          partitionEquivalenceGroup.trackUseCount(attribute);
      } // while

      /**
       * Now we'll loop through the attributes once again and decide
       * what we do with each.  If an attribute is the group's
       * principle attribute, we leave it as is.  If not, we will remove
       * the word from the glossary and add the principle word to the
       * list of referenced words on the glossary.
       */
      Iterator attributeIterator = partition.iterator();
      while (attributeIterator.hasNext())
      {
        Attribute attribute = (Attribute)attributeIterator.next();
        String name = attribute.getName();
        /**
         * Get the name collision group containing this name.
         */
        EquivalenceGroup sameNameEquivalenceGroup = (EquivalenceGroup)nameToEquivalenceGroupMap.get(name);
        /**
         * Get the word to use.
         */
        Attribute attibuteForContainedWord = sameNameEquivalenceGroup.getPrincipleAttribute();
        /**
         * We're going to look at all the names within this EquivalenceGroup.
         */
        for (Iterator i2 = sameNameEquivalenceGroup.iterator(); i2.hasNext();)
        {
          Attribute fAttribute = (Attribute)i2.next();
          /**
           * If the word to use is the current one,
           * then we don't do anything.
           */
          if (fAttribute == attibuteForContainedWord)
            continue;
          /**
           * Get the current word.
           */
          Word fWord = (Word)modelElements.getAttributeToWordMap().get(fAttribute);
          /**
           * If the word has been removed from a
           * glossary, then skip it.
           */
          if (fWord != null && fWord.getGlossary() != null)
          {
            Word pWord = (Word)modelElements.getAttributeToWordMap().get(attibuteForContainedWord);
            Glossary fGlossary = fWord.getGlossary();
            // The losing glossary keeps a reference to the principal word instead of its own copy.
            fGlossary.getReferencedWords().add(pWord);
            fWord.setGlossary(null);
          } // if
        } // for
      } // while

      /*
       * If the user requests that we create
       * equivalent word groups, then we check
       * the size of the unique name list.  If it
       * contains more than one name, then some
       * of the names differ but are used together.
       */
      if (lmOptions.isGenerateSynonymGroups() && uniqueNameList.size() > 1)
      {
        SynonymGroup sGroup = nFactory.createSynonymGroup();
        modelElements.getSynonymGroupList().add(sGroup);
        Attribute pAttribute = partitionEquivalenceGroup.getPrincipleAttribute();
        /**
         * Now we'll loop through the unique names
         * and add the words they refer to into the synonym group.
         */
        for (Iterator nameIterator  = uniqueNameList.iterator(); nameIterator.hasNext();)
        {
          String name = (String)nameIterator.next();
          EquivalenceGroup referencedWordGroup = (EquivalenceGroup)nameToEquivalenceGroupMap.get(name);
          Attribute attributeForContainedWord = referencedWordGroup.getPrincipleAttribute();
          Word containedWord = (Word)modelElements.getAttributeToWordMap().get(attributeForContainedWord);
          sGroup.getWords().add(containedWord);
          // The preferred word is set only when the whole partition's principal attribute is also
          // the principal of its own name group.
          if (attributeForContainedWord == pAttribute)
            sGroup.setPreferred(containedWord);
        } // for
      } // if
    } // for

  } // resolveReferences

  /**
   * This method processes a logical data
   * model generalization by linking through
   * the glossaries.
   *
   */
  protected void processGeneralization(Generalization gen, ModelElements modelElements)
  {
    Entity subEntity = gen.getSubtype();
    Entity superEntity = gen.getSupertype();
    Map entityToGlossaryMap = modelElements.getEntityToGlossaryMap();
    // Both entities must have been processed from an input resource; otherwise a lookup returns
    // null and the add fails.
    Glossary subGlossary = (Glossary)entityToGlossaryMap.get(subEntity);
    Glossary superGlossary = (Glossary)entityToGlossaryMap.get(superEntity);
    superGlossary.getSubGlossaries().add(subGlossary);
  } // processGeneralization

  /**
   * This method creates a message
   * indicating a synonym group has
   * been created.
   *
   * @param sGroup
   */
  @SuppressWarnings("unchecked")
protected void createSynonymGroupMessage(SynonymGroup sGroup)
  {
    StringBuffer wordList = new StringBuffer();
    wordList.append("{");  //$NON-NLS-1$
    for (Iterator wordIterator = sGroup.getWords().iterator(); wordIterator.hasNext();)
    {
      Word word = (Word)wordIterator.next();
      wordList.append(word.getName());
      if (wordIterator.hasNext())
        wordList.append(", "); //$NON-NLS-1$
    } // for
    wordList.append("}"); //$NON-NLS-1$

    String message = NLS.bind(ModeltransformResources.CREATE_SYNONYM_GROUP_MESSAGE,
        new String[] {wordList.toString()});
    // Reported as a warning, not an error, so creating a synonym group does not stop the
    // transform.
    getWarningList().add(message);

  } // createSynonymGroupMessage

} // LDMtoNDM
