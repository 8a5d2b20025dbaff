/*
 * Implements a mapping specification on EMF. It owns lists of input paths, output paths and
 * refinements, and keeps a two-way reference to a peer MSLMapping whose other end is
 * MSL_MAPPING__SPECIFICATION. setMapObject and eInverseAdd/eInverseRemove keep the two ends in
 * step. resolveModel registers path names as bindings, records paths that have a value but no
 * resource object with the root, and then lets MSLStructureImpl recurse into the children.
 * disconnect reverses this by removing the resolved objects from the peer's matching side,
 * clearing each path and dropping the peer. The reflective eGet/eSet/eUnset/eIsSet switch on this
 * class's feature IDs and pass any others to the superclass.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.MSLVisitor;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>MSL Mapping Specification</b></em>': a mapping
 * from its input paths to its output paths, refined by functions, conditions, joins, sorts and
 * groups, with nested mappings as children. Its map object is its peer MSLMapping on the mapping
 * level, which relates the model objects the paths resolved to.
 * Feature IDs: 0 annotations, 1 id, 2 children, 3 parent, 4 mapObject, 5 refinements, 6 inputs,
 * 7 outputs.
 */
public class MSLMappingSpecificationImpl extends MSLStructureImpl implements MSLMappingSpecification {
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved."; //$NON-NLS-1$

	/**
	 * May hold an unresolved proxy: getMapObject resolves it, while basicGetMapObject and eIsSet
	 * read the raw field.
	 */
	protected MSLMapping mapObject;

	protected EList refinements;

	protected EList inputs;

	protected EList outputs;

	protected MSLMappingSpecificationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return MSLPackage.Literals.MSL_MAPPING_SPECIFICATION;
	}

	public MSLMapping getMapObject() {
		// A proxy is resolved once and the result is stored; the RESOLVE notification fires only
		// if resolution returned a different object.
		if (mapObject != null && mapObject.eIsProxy()) {
			InternalEObject oldMapObject = (InternalEObject) mapObject;
			mapObject = (MSLMapping) eResolveProxy(oldMapObject);
			if (mapObject != oldMapObject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, MSLPackage.MSL_MAPPING_SPECIFICATION__MAP_OBJECT, oldMapObject, mapObject));
			}
		}
		return mapObject;
	}

	public MSLMapping basicGetMapObject() {
		return mapObject;
	}

	/**
	 * Sets only this end and leaves the peer untouched, so callers handle the inverse. The
	 * notification either starts the chain (msgs null) or is appended to it.
	 */
	public NotificationChain basicSetMapObject(MSLMapping newMapObject, NotificationChain msgs) {
		MSLMapping oldMapObject = mapObject;
		mapObject = newMapObject;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MSLPackage.MSL_MAPPING_SPECIFICATION__MAP_OBJECT, oldMapObject, newMapObject);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setMapObject(MSLMapping newMapObject) {
		// Detaches the old peer, attaches the new one, then sets the field, gathering every
		// notification into one chain that is dispatched at the end. Setting the same value still
		// sends a SET whose old and new values are equal.
		if (newMapObject != mapObject) {
			NotificationChain msgs = null;
			if (mapObject != null)
				msgs = ((InternalEObject) mapObject).eInverseRemove(this, MSLPackage.MSL_MAPPING__SPECIFICATION, MSLMapping.class, msgs);
			if (newMapObject != null)
				msgs = ((InternalEObject) newMapObject).eInverseAdd(this, MSLPackage.MSL_MAPPING__SPECIFICATION, MSLMapping.class, msgs);
			msgs = basicSetMapObject(newMapObject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MSLPackage.MSL_MAPPING_SPECIFICATION__MAP_OBJECT, newMapObject, newMapObject));
	}

	public EList getRefinements() {
		// Created lazily, so an untouched list costs nothing and eIsSet reports it as unset.
		// Containment makes this mapping each refinement's eContainer, which
		// MSLRefinementImpl.toResolvedString depends on.
		if (refinements == null) {
			refinements = new EObjectContainmentEList(MSLRefinement.class, this, MSLPackage.MSL_MAPPING_SPECIFICATION__REFINEMENTS);
		}
		return refinements;
	}

	public EList getInputs() {
		if (inputs == null) {
			inputs = new EObjectContainmentEList(MSLPath.class, this, MSLPackage.MSL_MAPPING_SPECIFICATION__INPUTS);
		}
		return inputs;
	}

	public EList getOutputs() {
		if (outputs == null) {
			outputs = new EObjectContainmentEList(MSLPath.class, this, MSLPackage.MSL_MAPPING_SPECIFICATION__OUTPUTS);
		}
		return outputs;
	}

	/**
	 * Searches the inputs first, so a name used on both sides resolves to the input.
	 * MSLStructureImpl.resolveBinding calls this when its bindings map lacks the name.
	 */
	protected MSLContent findContent(String name) {
		MSLContent content = findContent(getInputs(), name);
		return content != null ? content : findContent(getOutputs(), name);
	}

	/**
	 * Registers the variables that this mapping's paths declare, marks its paths that have no
	 * model object yet for resolution by the root, and goes on with the children.
	 */
	public void resolveModel() {
		// Bindings are filled before super.resolveModel recurses, so lookups from child mappings
		// walk up to an already filled map.
		registerBindings(getInputs());
		registerBindings(getOutputs());
		MSLMappingRootSpecification mslRoot = MSLMappingModelHelper.getMSLMappingRootSpecification(this);
		// When no root implementation is found, nothing is marked, but bindings are still
		// registered and the children are still resolved.
		if (mslRoot instanceof MSLMappingRootSpecificationImpl)
			markPaths((MSLMappingRootSpecificationImpl) mslRoot);
		super.resolveModel();
	}

	private void registerBindings(List paths) {
		for (Iterator iter = paths.iterator(); iter.hasNext();) {
			MSLContent content = (MSLContent) iter.next();
			// Null or empty names are skipped. A repeated name overwrites the earlier entry, so an
			// output registered after an input of the same name wins here, unlike in findContent.
			if (content.getName() != null && content.getName().length() > 0)
				getBindings().put(content.getName(), content);
		}
	}

	/**
	 * Records the paths of this mapping and of the mappings below it that have a value but no
	 * model object in the root's unresolved paths (path to its mapping). Returns whether any was
	 * recorded.
	 */
	public boolean markUnresolvedPaths(MSLMappingRootSpecificationImpl mslRoot) {
		// Each implementation child is visited even after one has reported a mark, because the
		// recursive call sits inside the condition and does not depend on marked.
		boolean marked = markPaths(mslRoot);
		for (Iterator iter = getChildren().iterator(); iter.hasNext();) {
			Object child = iter.next();
			if (child instanceof MSLMappingSpecificationImpl && ((MSLMappingSpecificationImpl) child).markUnresolvedPaths(mslRoot))
				marked = true;
		}
		return marked;
	}

	private boolean markPaths(MSLMappingRootSpecificationImpl mslRoot) {
		boolean marked = false;
		// Side 0 iterates the inputs and side 1 the outputs; disconnect uses the same loop.
		for (int side = 0; side < 2; side++) {
			for (Iterator iter = (side == 0 ? getInputs() : getOutputs()).iterator(); iter.hasNext();) {
				MSLPath path = (MSLPath) iter.next();
				// A path with no value has nothing to resolve, and a path with a resource object
				// is already resolved. The path is the map key, so re-marking replaces the entry
				// instead of duplicating it.
				if (path.getResourceObject() == null && path.getValue() != null) {
					mslRoot.getUnresolvedPaths().put(path, this);
					marked = true;
				}
			}
		}
		return marked;
	}

	/**
	 * Disconnects this mapping from the model objects its paths resolved to and from its peer
	 * mapping, then does the same for its children.
	 */
	public void disconnect() {
		// The peer is read before the loop because setMapObject(null) at the end clears it.
		MSLMapping mapping = getMapObject();
		for (int side = 0; side < 2; side++) {
			for (Iterator iter = (side == 0 ? getInputs() : getOutputs()).iterator(); iter.hasNext();) {
				MSLPath path = (MSLPath) iter.next();
				EObject resolved = path.getResourceObject();
				if (resolved == null) continue;
				if (mapping != null)
					(side == 0 ? mapping.getInputs() : mapping.getOutputs()).remove(resolved);
				path.setResourceObject(null);
			}
		}
		// Runs after the paths are cleared and, through eInverseRemove, also takes this
		// specification off the peer's end.
		setMapObject(null);
		super.disconnect();
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MSLPackage.MSL_MAPPING_SPECIFICATION__MAP_OBJECT:
				// Detaches any previous peer first, so this specification is held by at most one
				// MSLMapping.
				if (mapObject != null)
					msgs = ((InternalEObject) mapObject).eInverseRemove(this, MSLPackage.MSL_MAPPING__SPECIFICATION, MSLMapping.class, msgs);
				return basicSetMapObject((MSLMapping) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MSLPackage.MSL_MAPPING_SPECIFICATION__MAP_OBJECT:
				// Only the field is cleared, because the peer is already removing its own end.
				return basicSetMapObject(null, msgs);
			case MSLPackage.MSL_MAPPING_SPECIFICATION__REFINEMENTS:
				// basicRemove takes the element out without calling back into the inverse, which
				// would loop.
				return ((InternalEList) getRefinements()).basicRemove(otherEnd, msgs);
			case MSLPackage.MSL_MAPPING_SPECIFICATION__INPUTS:
				return ((InternalEList) getInputs()).basicRemove(otherEnd, msgs);
			case MSLPackage.MSL_MAPPING_SPECIFICATION__OUTPUTS:
				return ((InternalEList) getOutputs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MSLPackage.MSL_MAPPING_SPECIFICATION__MAP_OBJECT:
				// With resolve false, the result may be an unresolved proxy.
				if (resolve) return getMapObject();
				return basicGetMapObject();
			case MSLPackage.MSL_MAPPING_SPECIFICATION__REFINEMENTS:
				return getRefinements();
			case MSLPackage.MSL_MAPPING_SPECIFICATION__INPUTS:
				return getInputs();
			case MSLPackage.MSL_MAPPING_SPECIFICATION__OUTPUTS:
				return getOutputs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MSLPackage.MSL_MAPPING_SPECIFICATION__MAP_OBJECT:
				setMapObject((MSLMapping) newValue);
				return;
			case MSLPackage.MSL_MAPPING_SPECIFICATION__REFINEMENTS:
				// Replaces the whole list contents. A newValue that is not a Collection throws
				// ClassCastException.
				getRefinements().clear();
				getRefinements().addAll((Collection) newValue);
				return;
			case MSLPackage.MSL_MAPPING_SPECIFICATION__INPUTS:
				getInputs().clear();
				getInputs().addAll((Collection) newValue);
				return;
			case MSLPackage.MSL_MAPPING_SPECIFICATION__OUTPUTS:
				getOutputs().clear();
				getOutputs().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case MSLPackage.MSL_MAPPING_SPECIFICATION__MAP_OBJECT:
				// Goes through setMapObject so the peer's end is cleared as well.
				setMapObject((MSLMapping) null);
				return;
			case MSLPackage.MSL_MAPPING_SPECIFICATION__REFINEMENTS:
				getRefinements().clear();
				return;
			case MSLPackage.MSL_MAPPING_SPECIFICATION__INPUTS:
				getInputs().clear();
				return;
			case MSLPackage.MSL_MAPPING_SPECIFICATION__OUTPUTS:
				getOutputs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MSLPackage.MSL_MAPPING_SPECIFICATION__MAP_OBJECT:
				return mapObject != null;
			case MSLPackage.MSL_MAPPING_SPECIFICATION__REFINEMENTS:
				// An empty list counts as unset whether or not it has been created.
				return refinements != null && !refinements.isEmpty();
			case MSLPackage.MSL_MAPPING_SPECIFICATION__INPUTS:
				return inputs != null && !inputs.isEmpty();
			case MSLPackage.MSL_MAPPING_SPECIFICATION__OUTPUTS:
				return outputs != null && !outputs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public boolean accept(MSLVisitor visitor, Object data) {
		// The cast selects the visit overload for mapping specifications, so
		// MSLMappingValidatorVisitor.visit(MSLMappingSpecification, Object) runs and records
		// validity.
		return visitor.visit((MSLMappingSpecification) this, data);
	}

	public void toString(StringBuffer buf, int indent) {
		// Writes one line per path, with two spaces per indent level. At indent 1, an input is
		// written as two spaces, then "input : ", then the path text. Every element is cast to
		// MSLPathImpl.
		for (Iterator iter = getInputs().iterator(); iter.hasNext();) {
			for (int i = 0; i < indent; i++) buf.append("  "); //$NON-NLS-1$
			buf.append("input : "); //$NON-NLS-1$
			((MSLPathImpl) iter.next()).toString(buf, 0);
			buf.append("\n"); //$NON-NLS-1$
		}
		for (Iterator iter = getOutputs().iterator(); iter.hasNext();) {
			for (int i = 0; i < indent; i++) buf.append("  "); //$NON-NLS-1$
			buf.append("output: "); //$NON-NLS-1$
			((MSLPathImpl) iter.next()).toString(buf, 0);
			buf.append("\n"); //$NON-NLS-1$
		}
		// Children come after this mapping's paths. The superclass indents each child line by
		// indent and its own contents by indent + 1.
		super.toString(buf, indent);
	}
}
