/*
 * Builds and serves the Ecore metamodel for a diagram of nodes and links: six meta-classes
 * (Diagram, Node, Link, RelationshipLink, HierarchyLink, NodeManager) with their attributes,
 * references and operations. The static init() finds or creates the package object, then runs
 * createPackageContents() to allocate each EClass and its features under numeric IDs, then
 * initializePackageContents() to name, type and cross-link them, and finally freezes the package.
 * The getters read features back by position in each class's own feature list, so they work only
 * after createPackageContents() has run, and their positions must match the creation order. The
 * Java interface class behind each meta-class is resolved by name once and cached in a static
 * field.
 */
package com.ibm.datatools.metadata.server.browser.core.model.impl;

import com.ibm.datatools.metadata.server.browser.core.model.ModelFactory;
import com.ibm.datatools.metadata.server.browser.core.model.ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.impl.EcorePackageImpl;

/**
 * Serves both as the metadata holder and, through getModelFactory(), as the route to the factory
 * handed to the superclass constructor.
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage
{
  /**
   * Each EClass field stays null until createPackageContents() assigns it, so a getter such as
   * getDiagram_Nodes() called before then throws a NullPointerException.
   */
  private EClass diagramEClass = null;

  private EClass nodeEClass = null;

  private EClass linkEClass = null;

  private EClass relationshipLinkEClass = null;

  private EClass hierarchyLinkEClass = null;

  private EClass nodeManagerEClass = null;

  /**
   * Private so that instances come only from init(); the namespace URI here is the same literal
   * used in init() and initializePackageContents(), and all of them must stay identical.
   */
  private ModelPackageImpl()
  {
    super("http:///com/ibm/datatools/metadata/server/browser/core/model.ecore",
          ModelFactory.eINSTANCE);
  }

  /**
   * Set before the package is built, not after, so a call to init() made while the build is still
   * running returns the registry entry instead of starting a second build.
   */
  private static boolean isInited = false;

  public static ModelPackage init()
  {
    // Later calls skip building and return whatever the global registry holds under the namespace
    // URI, cast to ModelPackage.
    if(isInited)
    {
      return (ModelPackage)EPackage.Registry.INSTANCE
          .getEPackage("http:///com/ibm/datatools/metadata/server/browser/core/model.ecore");
    }
    

    // Reuses a ModelPackageImpl already registered under the URI; any other kind of entry, or no
    // entry, leads to a fresh instance.
    ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE
          .getEPackage("http:///com/ibm/datatools/metadata/server/browser/core/model.ecore") instanceof ModelPackageImpl?EPackage.Registry.INSTANCE
          .getEPackage("http:///com/ibm/datatools/metadata/server/browser/core/model.ecore"):new ModelPackageImpl());

    isInited = true;

    // Ecore's own package is initialized first because initializePackageContents() fetches it from
    // the registry for its EObject and EEList types.
    EcorePackageImpl.init();
    // Order matters: creation allocates the class and feature objects that initialization then
    // names and types through the index-based getters, and freezing comes last, once nothing more
    // is added.
    theModelPackage.createPackageContents();
    theModelPackage.initializePackageContents();
    theModelPackage.freeze();
    return theModelPackage;
  }

  public EClass getDiagram()
  {
    return diagramEClass;
  }

  /**
   * Positions 0 to 2 of Diagram's feature list are nodes, links and manager, in the order
   * createPackageContents() adds them.
   */
  public EReference getDiagram_Nodes()
  {
    return (EReference)diagramEClass.getEStructuralFeatures().get(0);
  }

  public EReference getDiagram_Links()
  {
    return (EReference)diagramEClass.getEStructuralFeatures().get(1);
  }

  public EReference getDiagram_Manager()
  {
    return (EReference)diagramEClass.getEStructuralFeatures().get(2);
  }

  public EClass getNode()
  {
    return nodeEClass;
  }

  /**
   * Node's list holds sixteen features; positions 0 to 8 are the nine attributes from label
   * through width, created under IDs 0 to 8.
   */
  public EAttribute getNode_Label()
  {
    return (EAttribute)nodeEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getNode_IconType()
  {
    return (EAttribute)nodeEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getNode_Visible()
  {
    return (EAttribute)nodeEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getNode_Collapsed()
  {
    return (EAttribute)nodeEClass.getEStructuralFeatures().get(3);
  }

  public EAttribute getNode_XPos()
  {
    return (EAttribute)nodeEClass.getEStructuralFeatures().get(4);
  }

  public EAttribute getNode_YPos()
  {
    return (EAttribute)nodeEClass.getEStructuralFeatures().get(5);
  }

  public EAttribute getNode_AllChildrenRetrieved()
  {
    return (EAttribute)nodeEClass.getEStructuralFeatures().get(6);
  }

  public EAttribute getNode_Height()
  {
    return (EAttribute)nodeEClass.getEStructuralFeatures().get(7);
  }

  public EAttribute getNode_Width()
  {
    return (EAttribute)nodeEClass.getEStructuralFeatures().get(8);
  }

  public EReference getNode_Diagram()
  {
    return (EReference)nodeEClass.getEStructuralFeatures().get(9);
  }

  public EReference getNode_RelationshipSourceLinks()
  {
    return (EReference)nodeEClass.getEStructuralFeatures().get(10);
  }

  public EReference getNode_RelationshipTargetLinks()
  {
    return (EReference)nodeEClass.getEStructuralFeatures().get(11);
  }

  /**
   * Parent links sit at position 13 and child links at 12; initializePackageContents() names slot
   * 12 childLinks and slot 13 parentLinks, so these two getters and those names agree.
   */
  public EReference getNode_ParentLinks()
  {
    return (EReference)nodeEClass.getEStructuralFeatures().get(13);
  }

  public EReference getNode_ChildLinks()
  {
    return (EReference)nodeEClass.getEStructuralFeatures().get(12);
  }

  /**
   * Position 14 holds the reference to an arbitrary Ecore EObject; position 15 is
   * allPeersRetrieved, an attribute created after all the references.
   */
  public EReference getNode_EObject()
  {
    return (EReference)nodeEClass.getEStructuralFeatures().get(14);
  }

  public EAttribute getNode_AllPeersRetrieved()
  {
    return (EAttribute)nodeEClass.getEStructuralFeatures().get(15);
  }

  public EClass getLink()
  {
    return linkEClass;
  }

  /**
   * Link's positions 0 to 2 are label, visible and diagram; the two link subclasses number their
   * own feature IDs from 3, after these.
   */
  public EAttribute getLink_Label()
  {
    return (EAttribute)linkEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getLink_Visible()
  {
    return (EAttribute)linkEClass.getEStructuralFeatures().get(1);
  }

  public EReference getLink_Diagram()
  {
    return (EReference)linkEClass.getEStructuralFeatures().get(2);
  }

  public EClass getRelationshipLink()
  {
    return relationshipLinkEClass;
  }

  /**
   * RelationshipLink's own list holds only its two references: target node at position 0, source
   * node at 1, the order in which initializePackageContents() names them.
   */
  public EReference getRelationshipLink_RelationshipSourceNode()
  {
    return (EReference)relationshipLinkEClass.getEStructuralFeatures().get(1);
  }

  public EReference getRelationshipLink_RelationshipTargetNode()
  {
    return (EReference)relationshipLinkEClass.getEStructuralFeatures().get(0);
  }

  public EClass getHierarchyLink()
  {
    return hierarchyLinkEClass;
  }

  /**
   * HierarchyLink's own list has parent node at position 0 and child node at 1; these local
   * positions differ from feature IDs 3 and 4 because Link's three inherited features come first
   * in ID numbering.
   */
  public EReference getHierarchyLink_ParentNode()
  {
    return (EReference)hierarchyLinkEClass.getEStructuralFeatures().get(0);
  }

  public EReference getHierarchyLink_ChildNode()
  {
    return (EReference)hierarchyLinkEClass.getEStructuralFeatures().get(1);
  }

  public EClass getNodeManager()
  {
    return nodeManagerEClass;
  }

  /**
   * Returns the factory passed to the superclass constructor, cast to the model's factory
   * interface.
   */
  public ModelFactory getModelFactory()
  {
    return (ModelFactory)getEFactoryInstance();
  }

  /**
   * Guards createPackageContents() so a second call does not allocate a second set of meta-classes
   * and overwrite the fields.
   */
  private boolean isCreated = false;

  public void createPackageContents()
  {
    if(isCreated)
    {
      return;
    }
    isCreated = true;

    // Class IDs 0 to 5 follow the order of the meta-classes below; feature IDs count from 0 within
    // each class.
    diagramEClass = createEClass(0);
    createEReference(diagramEClass, 0);
    createEReference(diagramEClass, 1);
    createEReference(diagramEClass, 2);

    // Node gets IDs 0 to 15: nine attributes, then six references at 9 to 14, then one more
    // attribute at 15, and the getters rely on exactly this list order.
    nodeEClass = createEClass(1);
    createEAttribute(nodeEClass, 0);
    createEAttribute(nodeEClass, 1);
    createEAttribute(nodeEClass, 2);
    createEAttribute(nodeEClass, 3);
    createEAttribute(nodeEClass, 4);
    createEAttribute(nodeEClass, 5);
    createEAttribute(nodeEClass, 6);
    createEAttribute(nodeEClass, 7);
    createEAttribute(nodeEClass, 8);
    createEReference(nodeEClass, 9);
    createEReference(nodeEClass, 10);
    createEReference(nodeEClass, 11);
    createEReference(nodeEClass, 12);
    createEReference(nodeEClass, 13);
    createEReference(nodeEClass, 14);
    // Created after the references, so allPeersRetrieved takes ID and position 15 rather than
    // sitting with the other attributes.
    createEAttribute(nodeEClass, 15);

    linkEClass = createEClass(2);
    createEAttribute(linkEClass, 0);
    createEAttribute(linkEClass, 1);
    createEReference(linkEClass, 2);

    // IDs 3 and 4 follow Link's three features (0 label, 1 visible, 2 diagram), because
    // RelationshipLink is made a subtype of Link during initialization; within its own list they
    // still sit at positions 0 and 1.
    relationshipLinkEClass = createEClass(3);
    createEReference(relationshipLinkEClass, 3);
    createEReference(relationshipLinkEClass, 4);

    // Numbered the same way as RelationshipLink: IDs 3 and 4 after the inherited Link features.
    hierarchyLinkEClass = createEClass(4);
    createEReference(hierarchyLinkEClass, 3);
    createEReference(hierarchyLinkEClass, 4);

    // NodeManager gets no structural features, only the operations added during initialization.
    nodeManagerEClass = createEClass(5);
  }

  /**
   * Guards initializePackageContents() so supertypes, operations and parameters are not added
   * twice.
   */
  private boolean isInitialized = false;

  /**
   * Must run after createPackageContents(), since every getter it calls reads from lists that
   * method filled; it also expects Ecore's package in the registry, which init() arranges first.
   */
  public void initializePackageContents()
  {
    if(isInitialized)
    {
      return;
    }
    isInitialized = true;

    setName("model");
    setNsPrefix("com.ibm.datatools.metadata.server.browser.core.model");
    setNsURI("http:///com/ibm/datatools/metadata/server/browser/core/model.ecore");

    // The Ecore package supplies the EObject type used by Node.eObject and by operation
    // parameters, and the EEList return type of the list-returning operations.
    EcorePackageImpl theEcorePackage = (EcorePackageImpl)EPackage.Registry.INSTANCE
        .getEPackage("http://www.eclipse.org/emf/2002/Ecore");
    // Adding Link as supertype of both link subclasses makes them inherit label, visible and
    // diagram, which is why their own feature IDs start at 3.
    this.relationshipLinkEClass.getESuperTypes().add(getLink());
    this.hierarchyLinkEClass.getESuperTypes().add(getLink());

    EClass eClass = diagramEClass;
    // Each interface class is loaded by name on first need and cached; a missing class becomes a
    // NoClassDefFoundError, an unchecked Error, so callers of init() need no throws clause.
    Class instanceClass = diagramClass;
    if(instanceClass == null)
    {
      try
      {
        instanceClass = Class
          .forName("com.ibm.datatools.metadata.server.browser.core.model.Diagram");
      }
      catch(ClassNotFoundException e)
      {
        // Only the message of the ClassNotFoundException is carried into the new error.
        throw new NoClassDefFoundError(e.getMessage());
      }
      diagramClass = instanceClass;
    }
  
    // Diagram is registered as a concrete, non-interface class bound to its interface.
    initEClass(eClass, instanceClass, "Diagram", false, false, true);

    // eReference, eClass1, otherEnd and containerClass are reused for each feature below; blocks
    // with no opposite pass a literal null instead of reassigning otherEnd.
    EReference eReference = getDiagram_Nodes();
    EClass eClass1 = getNode();
    EReference otherEnd = getNode_Diagram();
    // Once diagramClass is set by the lookup above, this branch is skipped and the cached class is
    // used.
    Class containerClass = diagramClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class
          .forName("com.ibm.datatools.metadata.server.browser.core.model.Diagram");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      diagramClass = containerClass;
    }
  
    // nodes is an unbounded (upper bound -1) containment list whose opposite is Node.diagram, so
    // EMF keeps a node's diagram and this list in step in both directions.
    initEReference(eReference, eClass1, otherEnd, "nodes", null, 0, -1, containerClass, false,
                   false, true, true, false, false, true, false, true);

    eReference = getDiagram_Links();
    eClass1 = getLink();
    otherEnd = getLink_Diagram();
    containerClass = diagramClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class
          .forName("com.ibm.datatools.metadata.server.browser.core.model.Diagram");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      diagramClass = containerClass;
    }
  
    // links mirrors nodes: an unbounded containment list of Link objects paired with Link.diagram.
    initEReference(eReference, eClass1, otherEnd, "links", null, 0, -1, containerClass, false,
                   false, true, true, false, false, true, false, true);

    eReference = getDiagram_Manager();
    eClass1 = getNodeManager();
    containerClass = diagramClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class
          .forName("com.ibm.datatools.metadata.server.browser.core.model.Diagram");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      diagramClass = containerClass;
    }
  
    // manager is a required single reference (1..1), not containment and with no opposite, so the
    // NodeManager is not owned by the diagram; proxies to it are resolved on access.
    initEReference(eReference, eClass1, null, "manager", null, 1, 1, containerClass, false, false,
                   true, false, true, false, true, false, true);

    eClass = nodeEClass;
    instanceClass = nodeClass;
    if(instanceClass == null)
    {
      try
      {
        instanceClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = instanceClass;
    }
  
    // Node is concrete; every attribute below is an optional single value (0..1) with no default
    // literal.
    initEClass(eClass, instanceClass, "Node", false, false, true);

    EAttribute eAttribute = getNode_Label();
    // ecorePackage is inherited from EPackageImpl; its data types fix each attribute's Java type,
    // here String for label and int or boolean for the rest.
    EDataType eType = ecorePackage.getEString();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    initEAttribute(eAttribute, eType, "label", null, 0, 1, containerClass, false, false, true,
                   false, false, true, false, true);

    eAttribute = getNode_IconType();
    eType = ecorePackage.getEInt();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    initEAttribute(eAttribute, eType, "iconType", null, 0, 1, containerClass, false, false, true,
                   false, false, true, false, true);

    eAttribute = getNode_Visible();
    eType = ecorePackage.getEBoolean();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    initEAttribute(eAttribute, eType, "visible", null, 0, 1, containerClass, false, false, true,
                   false, false, true, false, true);

    eAttribute = getNode_Collapsed();
    eType = ecorePackage.getEBoolean();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    initEAttribute(eAttribute, eType, "collapsed", null, 0, 1, containerClass, false, false, true,
                   false, false, true, false, true);

    // xPos, yPos, height and width are plain ints in the metamodel; no unit or range is imposed
    // here.
    eAttribute = getNode_XPos();
    eType = ecorePackage.getEInt();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    initEAttribute(eAttribute, eType, "xPos", null, 0, 1, containerClass, false, false, true,
                   false, false, true, false, true);

    eAttribute = getNode_YPos();
    eType = ecorePackage.getEInt();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    initEAttribute(eAttribute, eType, "yPos", null, 0, 1, containerClass, false, false, true,
                   false, false, true, false, true);

    eAttribute = getNode_AllChildrenRetrieved();
    eType = ecorePackage.getEBoolean();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    initEAttribute(eAttribute, eType, "allChildrenRetrieved", null, 0, 1, containerClass, false,
                   false, true, false, false, true, false, true);

    eAttribute = getNode_Height();
    eType = ecorePackage.getEInt();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    initEAttribute(eAttribute, eType, "height", null, 0, 1, containerClass, false, false, true,
                   false, false, true, false, true);

    eAttribute = getNode_Width();
    eType = ecorePackage.getEInt();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    initEAttribute(eAttribute, eType, "width", null, 0, 1, containerClass, false, false, true,
                   false, false, true, false, true);

    eReference = getNode_Diagram();
    eClass1 = getDiagram();
    otherEnd = getDiagram_Nodes();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    // Node.diagram is the container end of Diagram.nodes: required, transient so it is not saved
    // as a separate value, and kept in step with the nodes list through its opposite.
    initEReference(eReference, eClass1, otherEnd, "diagram", null, 1, 1, containerClass, true,
                   false, true, false, false, false, true, false, true);

    eReference = getNode_RelationshipSourceLinks();
    eClass1 = getRelationshipLink();
    // The opposite is the link's relationshipTargetNode, so setting a link's target node adds that
    // link to the node's relationshipSourceLinks.
    otherEnd = getRelationshipLink_RelationshipTargetNode();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    // An unbounded, unsettable, non-containment list; the links themselves are owned by
    // Diagram.links, not by the node.
    initEReference(eReference, eClass1, otherEnd, "relationshipSourceLinks", null, 0, -1,
                   containerClass, false, false, true, false, true, true, true, false, true);

    eReference = getNode_RelationshipTargetLinks();
    eClass1 = getRelationshipLink();
    // Likewise, setting a link's relationshipSourceNode adds the link to that node's
    // relationshipTargetLinks.
    otherEnd = getRelationshipLink_RelationshipSourceNode();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    initEReference(eReference, eClass1, otherEnd, "relationshipTargetLinks", null, 0, -1,
                   containerClass, false, false, true, false, true, true, true, false, true);

    eReference = getNode_ChildLinks();
    eClass1 = getHierarchyLink();
    otherEnd = getHierarchyLink_ParentNode();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    // childLinks pairs with HierarchyLink.parentNode, so a link whose parent is this node appears
    // here; unlike parentLinks it is not marked unsettable.
    initEReference(eReference, eClass1, otherEnd, "childLinks", null, 0, -1, containerClass, false,
                   false, true, false, true, false, true, false, true);

    eReference = getNode_ParentLinks();
    eClass1 = getHierarchyLink();
    otherEnd = getHierarchyLink_ChildNode();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    // parentLinks pairs with HierarchyLink.childNode and is unsettable.
    initEReference(eReference, eClass1, otherEnd, "parentLinks", null, 0, -1, containerClass,
                   false, false, true, false, true, true, true, false, true);

    eReference = getNode_EObject();
    // eObject targets any Ecore EObject and has no opposite, so the referenced object gains no
    // back-pointer to its node.
    eClass1 = theEcorePackage.getEObject();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    initEReference(eReference, eClass1, null, "eObject", null, 1, 1, containerClass, false, false,
                   true, false, true, false, true, false, true);

    eAttribute = getNode_AllPeersRetrieved();
    eType = ecorePackage.getEBoolean();
    containerClass = nodeClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Node");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeClass = containerClass;
    }
  
    initEAttribute(eAttribute, eType, "allPeersRetrieved", null, 0, 1, containerClass, false,
                   false, true, false, false, true, false, true);

    // These operations record only a name and return type in the metamodel; EEList is Ecore's list
    // type.
    addEOperation(nodeEClass, theEcorePackage.getEEList(), "getChildNodes");

    addEOperation(nodeEClass, theEcorePackage.getEEList(), "getPeerNodes");

    // getParentNode returns a single Node, while the two operations above return lists.
    addEOperation(nodeEClass, getNode(), "getParentNode");

    eClass = linkEClass;
    instanceClass = linkClass;
    if(instanceClass == null)
    {
      try
      {
        instanceClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Link");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      linkClass = instanceClass;
    }
  
    // Link is marked abstract, so concrete links are meant to be RelationshipLink or HierarchyLink
    // instances.
    initEClass(eClass, instanceClass, "Link", true, false, true);

    eAttribute = getLink_Label();
    eType = ecorePackage.getEString();
    containerClass = linkClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Link");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      linkClass = containerClass;
    }
  
    initEAttribute(eAttribute, eType, "label", null, 0, 1, containerClass, false, false, true,
                   false, false, true, false, true);

    eAttribute = getLink_Visible();
    eType = ecorePackage.getEBoolean();
    containerClass = linkClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Link");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      linkClass = containerClass;
    }
  
    initEAttribute(eAttribute, eType, "visible", null, 0, 1, containerClass, false, false, true,
                   false, false, true, false, true);

    eReference = getLink_Diagram();
    eClass1 = getDiagram();
    otherEnd = getDiagram_Links();
    containerClass = linkClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class.forName("com.ibm.datatools.metadata.server.browser.core.model.Link");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      linkClass = containerClass;
    }
  
    // Link.diagram is the transient container end of Diagram.links, required just like
    // Node.diagram.
    initEReference(eReference, eClass1, otherEnd, "diagram", null, 1, 1, containerClass, true,
                   false, true, false, false, false, true, false, true);

    eClass = relationshipLinkEClass;
    instanceClass = relationshipLinkClass;
    if(instanceClass == null)
    {
      try
      {
        instanceClass = Class
          .forName("com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      relationshipLinkClass = instanceClass;
    }
  
    // RelationshipLink is concrete; each of its two required references pairs with one of Node's
    // relationship lists.
    initEClass(eClass, instanceClass, "RelationshipLink", false, false, true);

    eReference = getRelationshipLink_RelationshipTargetNode();
    eClass1 = getNode();
    otherEnd = getNode_RelationshipSourceLinks();
    containerClass = relationshipLinkClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class
          .forName("com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      relationshipLinkClass = containerClass;
    }
  
    // Initialized first because it sits at position 0 of the class's own list, so this name
    // belongs to that slot.
    initEReference(eReference, eClass1, otherEnd, "relationshipTargetNode", null, 1, 1,
                   containerClass, false, false, true, false, true, false, true, false, true);

    eReference = getRelationshipLink_RelationshipSourceNode();
    eClass1 = getNode();
    otherEnd = getNode_RelationshipTargetLinks();
    containerClass = relationshipLinkClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class
          .forName("com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      relationshipLinkClass = containerClass;
    }
  
    initEReference(eReference, eClass1, otherEnd, "relationshipSourceNode", null, 1, 1,
                   containerClass, false, false, true, false, true, false, true, false, true);

    eClass = hierarchyLinkEClass;
    instanceClass = hierarchyLinkClass;
    if(instanceClass == null)
    {
      try
      {
        instanceClass = Class
          .forName("com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      hierarchyLinkClass = instanceClass;
    }
  
    // HierarchyLink is concrete and, like RelationshipLink, adds two required node references to
    // what it inherits from Link.
    initEClass(eClass, instanceClass, "HierarchyLink", false, false, true);

    eReference = getHierarchyLink_ParentNode();
    eClass1 = getNode();
    otherEnd = getNode_ChildLinks();
    containerClass = hierarchyLinkClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class
          .forName("com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      hierarchyLinkClass = containerClass;
    }
  
    // parentNode and childNode are required single references whose opposites are Node.childLinks
    // and Node.parentLinks respectively.
    initEReference(eReference, eClass1, otherEnd, "parentNode", null, 1, 1, containerClass, false,
                   false, true, false, true, false, true, false, true);

    eReference = getHierarchyLink_ChildNode();
    eClass1 = getNode();
    otherEnd = getNode_ParentLinks();
    containerClass = hierarchyLinkClass;
    if(containerClass == null)
    {
      try
      {
        containerClass = Class
          .forName("com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      hierarchyLinkClass = containerClass;
    }
  
    initEReference(eReference, eClass1, otherEnd, "childNode", null, 1, 1, containerClass, false,
                   false, true, false, true, false, true, false, true);

    eClass = nodeManagerEClass;
    instanceClass = nodeManagerClass;
    if(instanceClass == null)
    {
      try
      {
        instanceClass = Class
          .forName("com.ibm.datatools.metadata.server.browser.core.model.NodeManager");
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      nodeManagerClass = instanceClass;
    }
  
    // NodeManager is abstract and carries only operations.
    initEClass(eClass, instanceClass, "NodeManager", true, false, true);

    // Parameters are added in call order, which fixes their order in the signature: getNode takes
    // obj first, then diagram, and returns a Node.
    EOperation op = addEOperation(nodeManagerEClass, getNode(), "getNode");
    addEParameter(op, theEcorePackage.getEObject(), "obj");
    addEParameter(op, getDiagram(), "diagram");

    op = addEOperation(nodeManagerEClass, theEcorePackage.getEEList(), "getChildren");
    addEParameter(op, getNode(), "node");

    op = addEOperation(nodeManagerEClass, theEcorePackage.getEEList(), "getPeers");
    addEParameter(op, getNode(), "node");

    // initalize takes the same two parameters as getNode and also returns a Node.
    op = addEOperation(nodeManagerEClass, getNode(), "initalize");
    addEParameter(op, theEcorePackage.getEObject(), "obj");
    addEParameter(op, getDiagram(), "diagram");

    // getRootNode takes no parameters.
    addEOperation(nodeManagerEClass, getNode(), "getRootNode");

    // Places the finished package in a resource under the same namespace URI, so references to the
    // metamodel can be resolved through it.
    createResource("http:///com/ibm/datatools/metadata/server/browser/core/model.ecore");
  }

  // Model interface classes, looked up by name on first use and cached.
  static Class diagramClass = null;

  /**
   * Static, so the cache is shared by every ModelPackageImpl instance and serves the many repeated
   * lookups in initializePackageContents().
   */
  static Class nodeClass = null;

  static Class linkClass = null;

  static Class relationshipLinkClass = null;

  static Class hierarchyLinkClass = null;

  static Class nodeManagerClass = null;
}
