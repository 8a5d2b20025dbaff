/*
 * Implements an EMF model object that records how elements of an original model map to elements of
 * a derived model, and is contained by a ModelManager. It holds two entry maps
 * (original-to-derived and derived-to-original), two non-containing element lists and a
 * transformer reference, and creates each map or list on first access. Feature IDs 0 to 5 link the
 * typed getters and setters to the reflective eGet, eSet, eUnset and eIsSet switches, and the same
 * IDs go into the list, map and notification constructors, so they must match the package
 * metadata. Container changes run through setModelManager, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainer, which update both ends of the containment and gather notifications
 * into one chain. The two maps are separate objects that this code does not keep in step, so
 * callers update each one.
 */
package com.ibm.datatools.metadata.modelmgr.impl;

import com.ibm.datatools.metadata.modelmgr.ModelManager;
import com.ibm.datatools.metadata.modelmgr.ModelMap;
import com.ibm.datatools.metadata.modelmgr.ModelMgrPackage;
import com.ibm.datatools.metadata.modelmgr.ModelTransformer;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The model map is the model map that is utilized in model management processes.
 */
public class ModelMapImpl extends EObjectImpl implements ModelMap
{
	public static final String copyright = "Copyright (c)2004 by Acme Software.  All rights reserved";

	/**
	 * The list is used to hold two objects with mapping relationship.
	 */
	protected EMap original2DerivedMap = null;

	/**
	 * This list maintains the mapping in reversed order.
	 */
	protected EMap derived2OriginalMap = null;

	/**
	 * The list contains derived model.
	 */
	protected EList derivedModel = null;

	/**
	 * Elements of the source model, as a non-containing list. It stays null until getOriginalModel
	 * first runs, and eIsSet treats null the same as empty.
	 */
	protected EList originalModel = null;

	/**
	 * The reference that denotes the transformation used when derived model element is generated.
	 */
	protected ModelTransformer transformer = null;

	// Class literal results
	static Class entryImplClass;
	/**
	 * Class objects cached on first use via Class.forName, so each lookup runs once; a missing
	 * class is rethrown as NoClassDefFoundError.
	 */
	static Class modelManagerClass;
	static Class eObjectClass;

	/**
	 * Protected, so instances come from ModelMgrFactoryImpl.createModelMap.
	 */
	protected ModelMapImpl()
	{
		super();
	}

	protected EClass eStaticClass()
	{
		return ModelMgrPackage.eINSTANCE.getModelMap();
	}

	public EMap getOriginal2DerivedMap()
	{
		// Builds the map on first call with EObjectToEObjectMapEntry as the entry type; passing
		// this and feature ID 0 makes changes notify as feature 0 of this object.
		if (original2DerivedMap == null)
		{
			EClass eObjectToEObjectMapEntry = ModelMgrPackage.eINSTANCE.getEObjectToEObjectMapEntry();
			Class cls = entryImplClass;
			if (cls == null)
			{
				try
				{
					cls = Class.forName("com.ibm.datatools.metadata.modelmgr.impl.EObjectToEObjectMapEntryImpl");
				}
				catch (ClassNotFoundException e)
				{
					throw new NoClassDefFoundError(e.getMessage());
				}

				entryImplClass = cls;
			}
			original2DerivedMap = new EcoreEMap(eObjectToEObjectMapEntry, cls, this, 0);
		}
		return original2DerivedMap;
	}

	public EMap getDerived2OriginalMap()
	{
		if (derived2OriginalMap == null)
		{
			EClass eObjectToEObjectMapEntry = ModelMgrPackage.eINSTANCE.getEObjectToEObjectMapEntry();
			Class cls = entryImplClass;
			if (cls == null)
			{
				try
				{
					cls = Class.forName("com.ibm.datatools.metadata.modelmgr.impl.EObjectToEObjectMapEntryImpl");
				}
				catch (ClassNotFoundException e)
				{
					throw new NoClassDefFoundError(e.getMessage());
				}

				entryImplClass = cls;
			}
			// Same entry class as the forward map; only feature ID 1 tells the two maps apart in
			// notifications and in eInverseRemove.
			derived2OriginalMap = new EcoreEMap(eObjectToEObjectMapEntry, cls, this, 1);
		}
		return derived2OriginalMap;
	}

	public ModelManager getModelManager()
	{
		// Returns the container only when it holds this object through feature 2; a container
		// reached through any other feature yields null.
		if (eContainerFeatureID != 2) return null;
		return (ModelManager)eContainer;
	}

	public void setModelManager(ModelManager newModelManager)
	{
		// Does real work when the new manager differs from the current container, or is the same
		// object held through another feature. Otherwise, for example the same manager already at
		// feature 2, it only sends a SET notification whose old and new values are equal.
		if (newModelManager != eContainer || (eContainerFeatureID != 2 && newModelManager != null))
		{
			// Stops this object from becoming contained by one of its own descendants, which would
			// form a containment cycle.
			if (EcoreUtil.isAncestor(this, newModelManager))
				throw new IllegalArgumentException(
					"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelManager != null)
			{
				InternalEObject object = (InternalEObject)newModelManager;
				Class cls = modelManagerClass;
				if (cls == null)
				{
					try
					{
						cls = Class.forName("com.ibm.datatools.metadata.modelmgr.ModelManager");
					}
					catch (ClassNotFoundException e)
					{
						throw new NoClassDefFoundError(e.getMessage());
					}

					modelManagerClass = cls;
				}
				// Asks the new manager to add this object to its own side of the containment,
				// named as feature 2 relative to ModelManager.
				msgs = object.eInverseAdd(this, 2, cls, msgs);
			}
			// Records the new container here after both sides are updated, then sends the
			// collected notifications once.
			msgs = eBasicSetContainer((InternalEObject)newModelManager, 2, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(
				new ENotificationImpl(
					this,
					Notification.SET,
					2,
					newModelManager,
					newModelManager));
	}

	/**
	 * Sends a SET notification even when the new value equals the old one; no proxy resolution
	 * happens here.
	 */
	public void setTransformer(ModelTransformer value)
	{
		ModelTransformer oldTransformer = transformer;
		transformer = value;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTransformer, transformer));
	}

	public EList getDerivedModel()
	{
		if (derivedModel == null)
		{
			Class cls = eObjectClass;
			if (cls == null)
			{
				try
				{
					cls = Class.forName("org.eclipse.emf.ecore.EObject");
				}
				catch (ClassNotFoundException e)
				{
					throw new NoClassDefFoundError(e.getMessage());
				}

				eObjectClass = cls;
			}
			// A non-containing list of EObjects that resolves proxies on access, reported as
			// feature 3.
			derivedModel = new EObjectResolvingEList(cls, this, 3);
		}
		return derivedModel;
	}

	public EList getOriginalModel()
	{
		if (originalModel == null)
		{
			Class cls = eObjectClass;
			if (cls == null)
			{
				try
				{
					cls = Class.forName("org.eclipse.emf.ecore.EObject");
				}
				catch (ClassNotFoundException e)
				{
					throw new NoClassDefFoundError(e.getMessage());
				}

				eObjectClass = cls;
			}
			originalModel = new EObjectResolvingEList(cls, this, 4);
		}
		return originalModel;
	}

	public ModelTransformer getTransformer()
	{
		// Resolves a proxy transformer lazily. If resolution yields a different object, it
		// replaces the field and a RESOLVE notification is sent; if it returns the proxy itself,
		// nothing changes.
		if (transformer != null && transformer.eIsProxy())
		{
			ModelTransformer oldTransformer = transformer;
			transformer = (ModelTransformer)eResolveProxy((InternalEObject)transformer);
			if (transformer != oldTransformer)
			{
				if (eNotificationRequired())
					eNotify(
						new ENotificationImpl(
							this,
							Notification.RESOLVE,
							5,
							oldTransformer,
							transformer));
			}
		}
		return transformer;
	}

	/**
	 * Returns the stored reference without resolving proxies; eGet uses it when resolve is false.
	 */
	public ModelTransformer basicGetTransformer()
	{
		return transformer;
	}

	public NotificationChain eInverseAdd(
		InternalEObject otherEnd,
		int featureID,
		Class baseClass,
		NotificationChain msgs)
	{
		// A non-negative ID names a feature of this class; case 2 means a ModelManager is taking
		// this object, so it leaves any old container first.
		if (featureID >= 0)
		{

			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{

				case 2 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer((InternalEObject)otherEnd, 2, msgs);
				default :
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative ID comes from a container whose feature has no opposite on this side; it is
		// stored as is.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer((InternalEObject)otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(
		InternalEObject otherEnd,
		int featureID,
		Class baseClass,
		NotificationChain msgs)
	{
		// Cases 0 and 1 remove a map entry directly through basicRemove, with no further inverse
		// calls; case 2 clears the container.
		if (featureID >= 0)
		{

			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{

				case 0 :
					return ((InternalEList)getOriginal2DerivedMap()).basicRemove(otherEnd, msgs);
				case 1 :
					return ((InternalEList)getDerived2OriginalMap()).basicRemove(otherEnd, msgs);
				case 2 :
					return eBasicSetContainer(null, 2, msgs);
				default :
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs)
	{
		// A negative eContainerFeatureID encodes the container's own feature as -1 - id; for
		// example, -3 recovers feature 2 on the container at the final return.
		if (eContainerFeatureID >= 0)
		{

			switch (eContainerFeatureID)
			{

				case 2 :
					InternalEObject eContainer = this.eContainer;
					Class cls = modelManagerClass;
					if (cls == null)
					{
						try
						{
							cls = Class.forName("com.ibm.datatools.metadata.modelmgr.ModelManager");
						}
						catch (ClassNotFoundException e)
						{
							throw new NoClassDefFoundError(e.getMessage());
						}

						modelManagerClass = cls;
					}
					return eContainer.eInverseRemove(this, 2, cls, msgs);
				default :
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return this.eContainer.eInverseRemove(this, -1 - this.eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{

			case 0 :
				return getOriginal2DerivedMap();
			case 1 :
				return getDerived2OriginalMap();
			case 2 :
				return getModelManager();
			case 3 :
				return getDerivedModel();
			case 4 :
				return getOriginalModel();
			case 5 :
				// When resolve is false, a proxy transformer is returned as is.
				if (resolve)
					return getTransformer();
				return basicGetTransformer();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{

			case 0 :
				// Replaces the whole content, clearing and then adding, so newValue must be a
				// Collection of suitable elements.
				getOriginal2DerivedMap().clear();
				getOriginal2DerivedMap().addAll((Collection)newValue);
				return;
			case 1 :
				getDerived2OriginalMap().clear();
				getDerived2OriginalMap().addAll((Collection)newValue);
				return;
			case 2 :
				setModelManager((ModelManager)newValue);
				return;
			case 3 :
				getDerivedModel().clear();
				getDerivedModel().addAll((Collection)newValue);
				return;
			case 4 :
				getOriginalModel().clear();
				getOriginalModel().addAll((Collection)newValue);
				return;
			case 5 :
				setTransformer((ModelTransformer)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{

			case 0 :
				getOriginal2DerivedMap().clear();
				return;
			case 1 :
				getDerived2OriginalMap().clear();
				return;
			case 2 :
				setModelManager((ModelManager)null);
				return;
			case 3 :
				getDerivedModel().clear();
				return;
			case 4 :
				getOriginalModel().clear();
				return;
			case 5 :
				setTransformer((ModelTransformer)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{

			case 0 :
				// A map or list that was never created counts as unset, so checking does not force
				// its creation.
				return original2DerivedMap != null && !original2DerivedMap.isEmpty();
			case 1 :
				return derived2OriginalMap != null && !derived2OriginalMap.isEmpty();
			case 2 :
				// Uses the getter, so a container held through a feature other than 2 counts as
				// unset.
				return getModelManager() != null;
			case 3 :
				return derivedModel != null && !derivedModel.isEmpty();
			case 4 :
				return originalModel != null && !originalModel.isEmpty();
			case 5 :
				return transformer != null;
		}
		return eDynamicIsSet(eFeature);
	}
}
