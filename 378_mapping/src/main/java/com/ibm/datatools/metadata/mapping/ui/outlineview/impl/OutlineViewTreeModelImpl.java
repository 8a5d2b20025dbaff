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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Outline View Tree Model</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineViewTreeModelImpl#getRoot <em>Root</em>}</li>
 * </ul>
 * </p>
 *
 */
public class OutlineViewTreeModelImpl extends EObjectImpl implements	OutlineViewTreeModel {
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	protected OutlineViewTreeNode root = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected OutlineViewTreeModelImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return OutlineviewPackage.eINSTANCE.getOutlineViewTreeModel();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OutlineViewTreeNode getRoot() {
		if (root != null && root.eIsProxy()) {
			InternalEObject oldRoot = (InternalEObject)root;
			root = (OutlineViewTreeNode)eResolveProxy(oldRoot);
			if (root != oldRoot) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OutlineviewPackage.OUTLINE_VIEW_TREE_MODEL__ROOT, oldRoot, root));
			}
		}
		return root;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OutlineViewTreeNode basicGetRoot() {
		return root;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRoot(OutlineViewTreeNode newRoot) {
		OutlineViewTreeNode oldRoot = root;
		root = newRoot;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OutlineviewPackage.OUTLINE_VIEW_TREE_MODEL__ROOT, oldRoot, root));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Not supported, so it throws an UnsupportedOperationException.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void loadTreeGen(MSLMappingRootSpecification mapping,
			String filepath) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void loadTree(MSLMappingRootSpecification mapping, IResource mappingResource) {
		OutlineViewTreeNode modelRootNode = OutlineviewFactory.eINSTANCE.createOutlineViewTreeNode();
		modelRootNode.setLabel(mappingResource.getName());
		modelRootNode.setAssociatedModelObject(mappingResource);
		this.setRoot(modelRootNode);
		EList inlineList = modelRootNode.getChildren();
		EList childList;
		OutlineViewTreeNode newNode;
		
		EList inputList = mapping.getInputs();
		if (inputList.size() > 0) {
			OutlineViewTreeNode inlineNode = createTreeNodeFromString(MappingUIResources.MAPPING_EDITOR_OUTLINE_SOURCES);
			inlineNode.setSide(1);
			inlineList.add(inlineNode);
			childList = inlineNode.getChildren();
			ListIterator inputs = inputList.listIterator();
			while (inputs.hasNext()) {
				MSLResourceSpecification mslResSpec = (MSLResourceSpecification) inputs.next();
				newNode = createTreeNodeFromString(getFilenameFromLocation(mslResSpec));
				newNode.setAssociatedModelObject(mslResSpec);
				newNode.setSide(1);
				childList.add(newNode);
			}
		}
		EList outputList = mapping.getOutputs();
		if (outputList.size() > 0) {
			OutlineViewTreeNode outlineNode = createTreeNodeFromString(MappingUIResources.MAPPING_EDITOR_OUTLINE_TARGETS);
			outlineNode.setSide(2);
			inlineList.add(outlineNode);
			childList = outlineNode.getChildren();
			ListIterator outputs = outputList.listIterator();
			while (outputs.hasNext()) {
				MSLResourceSpecification mslResSpec = (MSLResourceSpecification) outputs.next();
				newNode = createTreeNodeFromString(getFilenameFromLocation(mslResSpec));
				newNode.setAssociatedModelObject(mslResSpec);
				newNode.setSide(2);
				childList.add(newNode);
			}
		}
		
		// Now create the top level mapping nodes. Mappings with children
		// are shown as set mappings, the others get their own mapping label.
		int i = 0;
		int size = mapping.getChildren().size();
		while (i < size) {
			MSLMappingSpecification child = (MSLMappingSpecification)mapping.getChildren().get(i);
			boolean isTransform = !child.getChildren().isEmpty();
			OutlineViewTreeNode mappingNode = null;
			if (isTransform) {
				mappingNode = createTreeNodeFromString(MappingUIResources.MAPPING_EDITOR_OUTLINE_SETMAPPING);
			}
			else {
				mappingNode = createTreeNodeFromString(getSingleMappingLabel(child));
			}
			inlineList.add(mappingNode);
			setMappingNode(mappingNode, (MSLMappingSpecification)mapping.getChildren().get(i));
			i++;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private String getFilenameFromLocation(MSLResourceSpecification resSpec) {
		String label = MappingModelPlugin.INSTANCE.getModelResolverLoaderRegistry().getLoader(resSpec.getLocation()).getDisplayString(resSpec);
		return label;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * 
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private OutlineViewTreeNode createTreeNodeFromString(String nodeLabel) {
		OutlineViewTreeNode node = OutlineviewFactory.eINSTANCE.createOutlineViewTreeNode();
		node.setLabel(nodeLabel);
		return node;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * 
	 * WARNING this method is called recursively.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private void setMappingNode(OutlineViewTreeNode parentNode, MSLMappingSpecification mapping) {
		parentNode.setAssociatedModelObject(mapping);
		EList inlineList = parentNode.getChildren();
		OutlineViewTreeNode newNode;
		
		EList inputList = mapping.getInputs();
		EList outputList = mapping.getOutputs();
		EList refinementList = mapping.getRefinements();
		EList tranformList = mapping.getChildren();
		
		String path;
		ListIterator it = inputList.listIterator();
		while (it.hasNext()) {
			MSLPath link = (MSLPath) it.next();
			path = "";
			if (link.getXPath() != null) {
				path = link.getXPath().getPathWithoutNamespace();
			}
			newNode = createTreeNodeFromString(MappingUIResources.MAPPING_EDITOR_OUTLINE_IN + ": " + path);
			newNode.setAssociatedModelObject(link);
			newNode.setSide(1);
			inlineList.add(newNode);
		}
		
		it = outputList.listIterator();
		while (it.hasNext()) {
			MSLPath link = (MSLPath) it.next();
			path = "";
			IXPath xpath = link.getXPath();
			if (xpath != null) {
				path = xpath.getPathWithoutNamespace();
			}
			newNode = createTreeNodeFromString(MappingUIResources.MAPPING_EDITOR_OUTLINE_OUT + ": " + path);
			newNode.setAssociatedModelObject(link);
			newNode.setSide(2);
			inlineList.add(newNode);
		}
		
		it = refinementList.listIterator();
		while (it.hasNext()) {
			MSLRefinement reference = (MSLRefinement)it.next();
			String label = getRefinementString(mapping.getMapObject(), reference);
			newNode = createTreeNodeFromString(label);
			newNode.setAssociatedModelObject(reference);
			inlineList.add(newNode);
		}
		
		// process children transforms
		int subMappingsSize = tranformList.size();
		if (subMappingsSize != 0) {
			int i = 0;
			while (i < subMappingsSize) {
				MSLMappingSpecification child = (MSLMappingSpecification) tranformList.get(i);
				newNode = createTreeNodeFromString(getSingleMappingLabel(child));
				inlineList.add(newNode);
				setMappingNode(newNode, child);
				i++;
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private String getRefinementString(MSLMapping mapping, MSLRefinement refinement) {
		MSLMapping realGroupMappingLine = mapping;
		if (realGroupMappingLine != null && realGroupMappingLine.eContainer() instanceof MSLMapping) {
			realGroupMappingLine = (MSLMapping) realGroupMappingLine.eContainer();
		}
		
		String localString = "";
		ViewProviderFieldProposalProvider viewProvider = null;
		
		if (refinement instanceof MSLJoin) {
			viewProvider = new ViewProviderFieldProposalProvider(mapping, realGroupMappingLine, 1, false);
			localString = MappingUIResources.MAPPING_EDITOR_OUTLINE_JOIN;
		}
		else if (refinement instanceof MSLSort) {
			viewProvider = new ViewProviderFieldProposalProvider(mapping, realGroupMappingLine, 2, false);
			localString = MappingUIResources.MAPPING_EDITOR_OUTLINE_SORT;
			MSLSort sort = (MSLSort)refinement;
			if (sort.getKind() == SortType.DESC_LITERAL) {
				localString += " " + MappingUIResources.MAPPING_EDITOR_OUTLINE_SORT_DESC;
			}
		}
		else if (refinement instanceof MSLFunction) {
			viewProvider = new ViewProviderFieldProposalProvider(mapping, realGroupMappingLine, 1, true);
			localString = MappingUIResources.MAPPING_EDITOR_OUTLINE_TRANSFORMATION;
		}
		else if (refinement instanceof MSLCondition) {
			viewProvider = new ViewProviderFieldProposalProvider(mapping, realGroupMappingLine, 1, false);
			localString = MappingUIResources.MAPPING_EDITOR_OUTLINE_FILTER;
		}

		if (localString.length() > 0 && viewProvider != null) {
			localString += ": ";
			
			String expressionString = refinement.getValue();
			String[] locationIdentifiers = viewProvider.getLocationIdentifiers();
			for (int i = 0; i < locationIdentifiers.length; i++) {
				IFieldProposalProvider.IProposalEntry proposal = viewProvider.getProposalByLocationId(locationIdentifiers[i]);
				expressionString = ExpressionBuilderUtil.replace(expressionString, locationIdentifiers[i], getLastToken(proposal.getInsertText()));
			}
			localString += expressionString;
		}
		return localString;
	}
	
	private String getLastToken(String aPath) {
		return aPath.substring(aPath.lastIndexOf('.') + 1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * 
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private String getSingleMappingLabel(MSLMappingSpecification child) {
		String message = null;
			
		MSLMapping childMap = child.getMapObject();
		boolean isDiscoveredLine = false;
		if (childMap != null)
		{
			isDiscoveredLine = DiscoveryHelper.isDiscoveredLine(childMap);
		}
		else
		{
			message = "Not resolved: " + child.toString();
			MSLEditorPlugin.getDefault().trace(message);
		}
		
		String mappingLabel = null;
		if (isDiscoveredLine) {
			mappingLabel = MappingUIResources.MAPPING_EDITOR_OUTLINE_DISCOVEREDMAPPING;
		}
		else {
			mappingLabel = MappingUIResources.MAPPING_EDITOR_OUTLINE_MAPPING;
		}
		return mappingLabel + ": " + Commands.getLabel(child);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case OutlineviewPackage.OUTLINE_VIEW_TREE_MODEL__ROOT:
				if (resolve) return getRoot();
				return basicGetRoot();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case OutlineviewPackage.OUTLINE_VIEW_TREE_MODEL__ROOT:
				setRoot((OutlineViewTreeNode)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case OutlineviewPackage.OUTLINE_VIEW_TREE_MODEL__ROOT:
				setRoot((OutlineViewTreeNode)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case OutlineviewPackage.OUTLINE_VIEW_TREE_MODEL__ROOT:
				return root != null;
		}
		return eDynamicIsSet(eFeature);
	}

} //OutlineViewTreeModelImpl
