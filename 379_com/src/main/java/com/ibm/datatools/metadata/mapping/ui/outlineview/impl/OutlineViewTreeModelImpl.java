/*
 * Builds and holds an outline tree that mirrors a mapping root specification for display. loadTree
 * puts a new root node, labelled with the file name, into the single Root reference. Under it come
 * a Sources group (side 1) and a Targets group (side 2), each with one node per resource
 * specification, and then one node per top-level mapping. setMappingNode fills each mapping node
 * with its input paths, output paths, refinements and nested mappings, recursing through the
 * mapping hierarchy. Every label goes through createTreeNodeFromString, and the reflective
 * eGet/eSet/eUnset/eIsSet methods expose only the Root feature.
 */
package com.ibm.datatools.metadata.mapping.ui.outlineview.impl;

import com.ibm.datatools.exprbuilder.ui.sourceviewer.IFieldProposalProvider;
import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.edit.action.expression.ExpressionBuilderUtil;
import com.ibm.datatools.metadata.mapping.edit.command.Commands;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLSort;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.SortType;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.model.loading.IExternalModelResourceLoader;
import com.ibm.datatools.metadata.mapping.model.util.MSLConfigureSlash;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewFactory;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewPackage;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ViewProviderFieldProposalProvider;

import java.util.ListIterator;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Tree Model</b></em>'.
 */
public class OutlineViewTreeModelImpl extends EObjectImpl implements OutlineViewTreeModel
{

  /**
   * The cached value of the '{@link #getRoot() <em>Root</em>}' reference.
   * @see #getRoot()
   */
  protected OutlineViewTreeNode root = null;

  protected OutlineViewTreeModelImpl()
  {
    super();
  }

  /**
   * Ties this object to its EClass in the outline package, so the reflective methods below can map
   * features to the ROOT feature ID.
   */
  protected EClass eStaticClass()
  {
    return OutlineviewPackage.eINSTANCE.getOutlineViewTreeModel();
  }

  /**
   * Returns the value of the '<em><b>Root</b></em>'
   * reference, the root node of the view's tree, resolving it if it is a proxy.
   * @return the value of the '<em>Root</em>'
   * reference.
   * @see #setRoot(OutlineViewTreeNode)
   */
  public OutlineViewTreeNode getRoot()
  {
    // Resolves only when the cached root is a proxy; the resolved object replaces the field, so
    // later calls skip resolution.
    if (root != null && root.eIsProxy())
    {
      OutlineViewTreeNode oldRoot = root;
      root = (OutlineViewTreeNode)eResolveProxy((InternalEObject)root);
      // A RESOLVE notification is sent only when resolution returned a different object than the
      // proxy.
      if (root != oldRoot)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, OutlineviewPackage.OUTLINE_VIEW_TREE_MODEL__ROOT, oldRoot, root));
      }
    }
    return root;
  }

  /**
   * Returns the field without proxy resolution; eGet uses it when resolve is false.
   */
  public OutlineViewTreeNode basicGetRoot()
  {
    return root;
  }

  /**
   * Sets the value of the '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel#getRoot
   * <em>Root</em>}' reference.
   * @param newRoot the new value of the '<em>Root</em>' reference.
   * @see #getRoot()
   */
  public void setRoot(OutlineViewTreeNode newRoot)
  {
    // There is no equality check, so listeners get a SET notification even when the same node is
    // set again.
    OutlineViewTreeNode oldRoot = root;
    root = newRoot;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, OutlineviewPackage.OUTLINE_VIEW_TREE_MODEL__ROOT, oldRoot, root));
  }

  /**
   * Not supported; always throws.
   */
  public void loadTreeGen(MSLMappingRootSpecification mmrs, String filename)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Builds the tree for the given mapping root: a root node for the file, followed by the
   * sources, the targets and the top level mappings.
   * 
   * @param mmrs the mapping root specification
   * @param file the mapping file
   */
  public void loadTree(MSLMappingRootSpecification mmrs, IResource file)
  {
    // create the root
    OutlineViewTreeNode rootNode = OutlineviewFactory.eINSTANCE.createOutlineViewTreeNode();
    // The file must be non-null; it becomes the root's associated model object, so the node's
    // IResource adapter can hand it back.
    rootNode.setLabel(file.getName());
    rootNode.setAssociatedModelObject(file);
    // Each call replaces the previous root, so the old tree is dropped rather than merged.
    setRoot(rootNode);
    EList children = rootNode.getChildren();

    // Add source documents (side 1)
    EList inputs = mmrs.getInputs();
    // A Sources group is created only when there is at least one input; with no inputs the root
    // has no such child.
    if (inputs.size() > 0)
    {
      OutlineViewTreeNode sourcesNode = createTreeNodeFromString(MappingUIResources.MAPPING_EDITOR_OUTLINE_SOURCES);
      sourcesNode.setSide(1);
      children.add(sourcesNode);
      EList sourcesChildren = sourcesNode.getChildren();
      // iterate through the sources
      for (ListIterator li = inputs.listIterator(); li.hasNext();)
      {
        MSLResourceSpecification mrs = (MSLResourceSpecification) li.next();
        // The label is the display string of the loader registered for this spec's location.
        String filename = getFilenameFromLocation(mrs);
        OutlineViewTreeNode node = createTreeNodeFromString(filename);
        node.setAssociatedModelObject(mrs);
        // Side 1 marks source-side nodes and side 2 target-side nodes; group and leaf nodes both
        // carry the side.
        node.setSide(1);
        sourcesChildren.add(node);
      }
    }
    // Add target documents (side 2)
    EList outputs = mmrs.getOutputs();
    if (outputs.size() > 0)
    {
      OutlineViewTreeNode targetsNode = createTreeNodeFromString(MappingUIResources.MAPPING_EDITOR_OUTLINE_TARGETS);
      targetsNode.setSide(2);
      children.add(targetsNode);
      EList targetsChildren = targetsNode.getChildren();
      for (ListIterator liOut = outputs.listIterator(); liOut.hasNext();)
      {
        MSLResourceSpecification mrs = (MSLResourceSpecification) liOut.next();
        String filename = getFilenameFromLocation(mrs);
        OutlineViewTreeNode node = createTreeNodeFromString(filename);
        node.setAssociatedModelObject(mrs);
        node.setSide(2);
        targetsChildren.add(node);
      }
    }

    // Add top level mappings and submappings
    int submappingNumber = mmrs.getChildren().size();
    for (int i = 0; i < submappingNumber; i++)
    {
      MSLMappingSpecification mmspec = (MSLMappingSpecification) mmrs.getChildren().get(i);
      // A top-level mapping with child mappings gets the set-mapping label; one without children
      // gets its single-mapping label. Both are then filled the same way.
      boolean isSubmapping = !mmspec.getChildren().isEmpty();
      OutlineViewTreeNode submappingNode = null;
      if (isSubmapping)
      {
        submappingNode = createTreeNodeFromString(MappingUIResources.MAPPING_EDITOR_OUTLINE_SETMAPPING);
      }
      else
      {
        submappingNode = createTreeNodeFromString(getSingleMappingLabel(mmspec));
      }
      children.add(submappingNode);
      // Attaches the specification to the node and adds its contents; the node is already in the
      // root's children.
      setMappingNode( submappingNode, (MSLMappingSpecification)mmrs.getChildren().get(i));
    }

  }

  private String getFilenameFromLocation(MSLResourceSpecification spec)
  {
    IExternalModelResourceLoader loader = MappingModelPlugin.INSTANCE.getModelResolverLoaderRegistry().getLoader(spec.getLocation());
    String ret = null;
    ret = loader.getDisplayString(spec);        
    return ret;
  }

  private OutlineViewTreeNode createTreeNodeFromString(String label)
  {
    // Every label is passed through MSLConfigureSlash.returnSlash before it is stored.
    label = MSLConfigureSlash.returnSlash(label);
    OutlineViewTreeNode node = OutlineviewFactory.eINSTANCE.createOutlineViewTreeNode();
    node.setLabel(label);
    return node;
  }

  /**
   * Helper that adds nodes for the inputs, outputs, refinements and child mappings of an
   * MSLMappingSpecification to parentNode.
   * 
   * @param parentNode
   * @param mms
   */
  private void setMappingNode(OutlineViewTreeNode parentNode, MSLMappingSpecification mms)
  {
    // Children are added in a fixed order: inputs, outputs, refinements, then nested mappings.
    parentNode.setAssociatedModelObject(mms);
    EList children = parentNode.getChildren();
    EList inputs = mms.getInputs();
    EList outputs = mms.getOutputs();
    EList refinements = mms.getRefinements();
    EList childrenMappings = mms.getChildren();
    ListIterator ili;
    // add Inputs in
    for (ili = inputs.listIterator(); ili.hasNext();)
    {
      MSLPath path = (MSLPath) ili.next();
      // A path with no XPath still gets a node, labelled with the In prefix, ": " and nothing
      // after it.
      String pathString = "";
      if (path.getXPath() != null)
      {
        pathString = path.getXPath().getPathWithoutNamespace();
      }
      OutlineViewTreeNode node = createTreeNodeFromString(MappingUIResources.MAPPING_EDITOR_OUTLINE_IN + ": "
          + pathString);
      node.setAssociatedModelObject(path);
      // Input paths are side 1 and output paths side 2. Refinement and nested-mapping nodes are
      // never given a side here.
      node.setSide(1);
      children.add(node);
    }
    // add Outputs path in
    for (ListIterator oli = outputs.listIterator(); oli.hasNext();)
    {
      MSLPath path = (MSLPath) oli.next();
      String location = "";
      IXPath ixPath = path.getXPath();
      if (ixPath != null)
      {
        location = ixPath.getPathWithoutNamespace();
      }
      OutlineViewTreeNode node = createTreeNodeFromString(MappingUIResources.MAPPING_EDITOR_OUTLINE_OUT + ": "
          + location);
      node.setAssociatedModelObject(path);
      node.setSide(2);
      children.add(node);
    }
    
    // add refinements
    for(ListIterator rli = refinements.listIterator(); rli.hasNext();)
    {
      MSLRefinement mr = (MSLRefinement)rli.next();
      // The label is built from the refinement's kind and its value, with location identifiers
      // replaced by readable names.
      OutlineViewTreeNode refNode = createTreeNodeFromString(getRefinementString(mms.getMapObject(), mr));
      refNode.setAssociatedModelObject(mr);
      children.add(refNode);
    }

    // mappings
    int submappingNumber = childrenMappings.size();
    // Recursion follows the nesting depth of the mapping specifications.
    if (submappingNumber != 0)
    {
      for (int i = 0; i < submappingNumber; i++)
      {
        MSLMappingSpecification mmsNew = (MSLMappingSpecification) childrenMappings.get(i);
        // Nested mappings always use the single-mapping label, even if they have their own
        // children; only top-level mappings can get the set-mapping label.
        OutlineViewTreeNode submappingNode = createTreeNodeFromString(getSingleMappingLabel(mmsNew));
        children.add(submappingNode);
        setMappingNode(submappingNode, mmsNew);
      }
    }
  }
  
  private String getRefinementString(MSLMapping mapping, MSLRefinement mr)
  {
    // The enclosing set is the mapping's container when that container is also an MSLMapping;
    // otherwise the mapping itself is used. A null mapping stays null.
    MSLMapping mappingSet = mapping;
    // use the enclosing mapping set, if there is one
    if (mappingSet != null && mappingSet.eContainer() instanceof MSLMapping)
    {
      mappingSet = (MSLMapping) mappingSet.eContainer();
    }
    String text = "";
    ViewProviderFieldProposalProvider provider = null;
    // Each refinement kind picks its own label and provider arguments: join and filter use (1,
    // false), sort uses (2, false), and function uses (1, true).
    if (mr instanceof MSLJoin)
    {
      provider = new ViewProviderFieldProposalProvider(mapping, mappingSet, 1, false); 
      text = MappingUIResources.MAPPING_EDITOR_OUTLINE_JOIN;
    }
    else if (mr instanceof MSLSort)
    {
      provider = new ViewProviderFieldProposalProvider(mapping, mappingSet, 2, false);
      text = MappingUIResources.MAPPING_EDITOR_OUTLINE_SORT;
      // A descending sort appends a space and the DESC label to the Sort label.
      if (((MSLSort) mr).getKind() == SortType.DESC_LITERAL)
      {
        text += (" " + MappingUIResources.MAPPING_EDITOR_OUTLINE_SORT_DESC);
      }
    }
    else if (mr instanceof MSLFunction)
    {
      provider = new ViewProviderFieldProposalProvider(mapping, mappingSet, 1, true);
      text = MappingUIResources.MAPPING_EDITOR_OUTLINE_TRANSFORMATION;
    }
    else if (mr instanceof MSLCondition)
    {
      provider = new ViewProviderFieldProposalProvider(mapping, mappingSet, 1, false);
      text = MappingUIResources.MAPPING_EDITOR_OUTLINE_FILTER;
    }
    // A refinement of any other type leaves text empty, so its node gets an empty label and no
    // value.
    if (text.length() > 0 && provider != null)
    {
      text += ": ";
      String value = mr.getValue();
      // replace the location identifiers in the value with readable labels
      String[] locIds = provider.getLocationIdentifiers();
      for (int i = 0; i < locIds.length; i++)
      {
        IFieldProposalProvider.IProposalEntry entry = provider.getProposalByLocationId(locIds[i]);
        value = ExpressionBuilderUtil.replace(value, locIds[i], getLastToken(entry.getInsertText()));
      }
      text += value;
    }
    return text;
  }
  
  /**
   * Returns the part of the insert text after its last dot.
   * 
   * @param insertText
   * @return the last dot-separated token
   */
  private String getLastToken(String insertText)
  {
    // With no dot, lastIndexOf gives -1 and substring(0) returns the whole text. "a.b.c" gives
    // "c", and a trailing dot gives "".
    int index = insertText.lastIndexOf('.');
    return insertText.substring(index + 1);
  }
  
  private String getSingleMappingLabel(MSLMappingSpecification mms)
  {
    String label = null;
    MSLMapping mapping = mms.getMapObject();
    // If the map object is unresolved, the spec is traced and the flag stays false, so the plain
    // mapping label is used.
    boolean hasNotBeenAccepted = false;
    if (mapping != null)
    {
      // Lines that discovery found but that have not been accepted get the discovered-mapping
      // label.
      hasNotBeenAccepted = DiscoveryHelper.isDiscoveredLine(mapping);      
    } else {
      MSLEditorPlugin.getDefault().trace("Not resolved: "+mms.toString());
    }
    
    if (hasNotBeenAccepted)
    {
      label = MappingUIResources.MAPPING_EDITOR_OUTLINE_DISCOVEREDMAPPING;
    }
    else
    {
      label = MappingUIResources.MAPPING_EDITOR_OUTLINE_MAPPING;
    }
    // The label is the prefix, ": " and the command label of the specification, for example
    // "<mapping label>: <Commands.getLabel(mms)>".
    label += ": "
        + Commands.getLabel(mms);
    return label;
  }


  public Object eGet(EStructuralFeature eFeature, boolean resolve)
  {
    // Only the Root feature is handled here; any other feature falls through to the dynamic EMF
    // storage.
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case OutlineviewPackage.OUTLINE_VIEW_TREE_MODEL__ROOT:
        // The resolve flag chooses between the proxy-resolving getter and the raw field.
        if (resolve) return getRoot();
        return basicGetRoot();
    }
    return eDynamicGet(eFeature, resolve);
  }

  public void eSet(EStructuralFeature eFeature, Object newValue)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case OutlineviewPackage.OUTLINE_VIEW_TREE_MODEL__ROOT:
        setRoot((OutlineViewTreeNode)newValue);
        return;
    }
    eDynamicSet(eFeature, newValue);
  }

  public void eUnset(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case OutlineviewPackage.OUTLINE_VIEW_TREE_MODEL__ROOT:
        // Unset stores null through setRoot, so listeners are notified and eIsSet then reports
        // false.
        setRoot((OutlineViewTreeNode)null);
        return;
    }
    eDynamicUnset(eFeature);
  }

  public boolean eIsSet(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case OutlineviewPackage.OUTLINE_VIEW_TREE_MODEL__ROOT:
        // Root counts as set exactly when it is non-null, matching a default of null.
        return root != null;
    }
    return eDynamicIsSet(eFeature);
  }

} // OutlineViewTreeModelImpl
