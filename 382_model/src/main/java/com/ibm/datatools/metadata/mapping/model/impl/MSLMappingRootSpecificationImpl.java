/*
 * Implements the EMF model object for a mapping root specification: three attributes (scenario,
 * SQL generation flag, XMI id upgrade flag), a two-way reference to a root helper, and containment
 * lists of input and output resource specifications. The reflective eGet, eSet, eUnset and eIsSet
 * methods and the setters use the same numeric feature ids (4 to 9), so those numbers must agree
 * everywhere. resolveModel and disconnect walk both resource lists before calling the inherited
 * versions. A map of unresolved paths is shared between them and resolvePaths, which replays path
 * values later. getIResource and validate tie the model to a workspace resource and its problem
 * markers.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootHelper;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLVisitor;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.model.util.MSLReportAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class MSLMappingRootSpecificationImpl extends MSLStructureImpl
		implements MSLMappingRootSpecification {
	
	public final static String copyright = "Copyright (c)2004 by Example Software Ltd.  All rights reserved.";

	protected static final String SCENARIO_EDEFAULT = null;

	protected String scenario = SCENARIO_EDEFAULT;

	/**
	 * Defaults to true, so eIsSet reports this feature as set only after it becomes false.
	 */
	protected static final boolean GENERATE_SQL_EDEFAULT = true;

	protected boolean generate_SQL = GENERATE_SQL_EDEFAULT;

	protected static final boolean XMI_ID_UPGRADED_EDEFAULT = false;

	protected boolean xmiIdUpgraded = XMI_ID_UPGRADED_EDEFAULT;

	protected MSLMappingRootSpecificationImpl() { }

	/**
	 * Passing true also builds a mapping root and helper around this specification through init.
	 * Passing false leaves rootHelper null until it is set some other way.
	 */
	protected MSLMappingRootSpecificationImpl(boolean initialize) {
		this();

		if (initialize)
			init();
	}
	
	/**
	 * Creates a new mapping root and a new root helper, then wires them both ways: the helper
	 * points at this specification and at the root, and the root holds the helper. resolveModel
	 * calls this again when no mapping root can be found, so a specification is never resolved
	 * without one.
	 */
	protected void init()
	{
		MSLMappingRoot imapRoot = MSLFactory.eINSTANCE.createMSLMappingRoot();
		MSLMappingRootHelper imapRootHelper = MSLFactory.eINSTANCE.createMSLMappingRootHelper();
		imapRootHelper.setSpecification(this);
		imapRoot.setHelper(imapRootHelper);
		imapRootHelper.setHelpedObject(imapRoot);
	}

	protected EClass eStaticClass() {
		return MSLPackage.Literals.MSL_MAPPING_ROOT_SPECIFICATION;
	}

	/**
	 * Resolves a proxy helper on first access. A RESOLVE notification for feature 7 is sent only
	 * when resolution returns a different object. basicGetRootHelper returns the raw field without
	 * resolving.
	 */
	public MSLMappingRootHelper getRootHelper() {
		if (rootHelper != null && rootHelper.eIsProxy()) {
			InternalEObject oldRootHelper = (InternalEObject)rootHelper;
			rootHelper = (MSLMappingRootHelper)eResolveProxy(oldRootHelper);
			if (rootHelper != oldRootHelper) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldRootHelper, rootHelper));
			}
		}
		return rootHelper;
	}

	public MSLMappingRootHelper basicGetRootHelper() {
		return rootHelper;
	}

	/**
	 * Only assigns the field and queues a SET notification for feature 7. Keeping the opposite end
	 * in step is left to the caller, either setRootHelper or eInverseAdd/eInverseRemove. When msgs
	 * is null, the new notification becomes the chain.
	 */
	public NotificationChain basicSetRootHelper(
			MSLMappingRootHelper newRootHelper, NotificationChain msgs) {
		MSLMappingRootHelper oldRootHelper = rootHelper;
		rootHelper = newRootHelper;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 7, oldRootHelper, newRootHelper);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Keeps the two-way link consistent. The old helper drops its feature-4 back-reference, the
	 * new helper gains one, and then the field changes. All notifications are collected in one
	 * chain and dispatched together at the end. Setting the same helper again still sends a SET
	 * notification, with equal old and new values.
	 */
	public void setRootHelper(MSLMappingRootHelper newRootHelper) {
		if (newRootHelper != rootHelper) {
			NotificationChain msgs = null;
			if (rootHelper != null)
				msgs = ((InternalEObject)rootHelper).eInverseRemove(this,
						4,
						MSLMappingRootHelper.class, msgs);
			if (newRootHelper != null)
				msgs = ((InternalEObject)newRootHelper).eInverseAdd(this,
						4,
						MSLMappingRootHelper.class, msgs);
			msgs = basicSetRootHelper(newRootHelper, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7,
					newRootHelper, newRootHelper));
	}

	/**
	 * The list is created lazily. Because it is a containment list with feature id 8, adding an
	 * element makes this object its container, and eInverseRemove case 8 relies on that.
	 */
	public EList getInputs() {
		if (inputs == null) {
			inputs = new EObjectContainmentEList(MSLResourceSpecification.class, this, 8);
		}
		return inputs;
	}

	public EList getOutputs() {
		if (outputs == null) {
			outputs = new EObjectContainmentEList(MSLResourceSpecification.class, this, 9);
		}
		return outputs;
	}

	/**
	 * Called when a helper sets its own back-reference to this object. Any previous helper is
	 * detached first so that it no longer points here, then the field is set without calling back
	 * into the new helper.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 7:
			if (rootHelper != null)
				msgs = ((InternalEObject)rootHelper).eInverseRemove(this, 4, MSLMappingRootHelper.class, msgs);
			return basicSetRootHelper((MSLMappingRootHelper)otherEnd, msgs);
		default:
			return super.eInverseAdd(otherEnd, featureID, msgs);
		}
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 7:
			return basicSetRootHelper(null, msgs);
		case 8:
			return ((InternalEList)getInputs()).basicRemove(otherEnd, msgs);
		case 9:
			return ((InternalEList)getOutputs()).basicRemove(otherEnd, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	/**
	 * The two booleans are returned boxed. For feature 7, resolve chooses between proxy resolution
	 * and the raw field.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 4:
			return getScenario();
		case 5:
			return isGenerate_SQL() ? Boolean.TRUE : Boolean.FALSE;
		case 6:
			return isXmiIdUpgraded() ? Boolean.TRUE : Boolean.FALSE;
		case 7:
			if (resolve) return getRootHelper();
			return basicGetRootHelper();
		case 8:
			return getInputs();
		case 9:
			return getOutputs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For features 8 and 9, newValue must be a Collection. The list is emptied first and then
	 * filled, so the result holds exactly the given elements. A null or non-Collection value
	 * causes a runtime exception after the list has already been cleared.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 4:
			setScenario((String)newValue);
			return;
		case 5:
			setGenerate_SQL(((Boolean)newValue).booleanValue());
			return;
		case 6:
			setXmiIdUpgraded(((Boolean)newValue).booleanValue());
			return;
		case 7:
			setRootHelper((MSLMappingRootHelper)newValue);
			return;
		case 8:
			getInputs().clear();
			getInputs().addAll((Collection)newValue);
			return;
		case 9:
			getOutputs().clear();
			getOutputs().addAll((Collection)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case 4:
			setScenario(SCENARIO_EDEFAULT);
			return;
		case 5:
			setGenerate_SQL(GENERATE_SQL_EDEFAULT);
			return;
		case 6:
			setXmiIdUpgraded(XMI_ID_UPGRADED_EDEFAULT);
			return;
		case 7:
			setRootHelper((MSLMappingRootHelper)null);
			return;
		case 8:
			getInputs().clear();
			return;
		case 9:
			getOutputs().clear();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 4:
			// Since the default is null, this is true exactly when scenario is non-null.
			return SCENARIO_EDEFAULT == null ? scenario != null : !SCENARIO_EDEFAULT.equals(scenario);
		case 5:
			return generate_SQL != GENERATE_SQL_EDEFAULT;
		case 6:
			return xmiIdUpgraded != XMI_ID_UPGRADED_EDEFAULT;
		case 7:
			return rootHelper != null;
		case 8:
			// A list that was never created and a list that is empty both count as unset.
			return inputs != null && !inputs.isEmpty();
		case 9:
			return outputs != null && !outputs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String getScenario() {
		return scenario;
	}

	/**
	 * Sends a SET notification for feature 4 even when the value does not change.
	 */
	public void setScenario(String newScenario) {
		String oldScenario = scenario;
		scenario = newScenario;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldScenario, scenario));
	}

	public boolean isGenerate_SQL() {
		return generate_SQL;
	}

	public void setGenerate_SQL(boolean newGenerate_SQL) {
		boolean oldGenerate_SQL = generate_SQL;
		generate_SQL = newGenerate_SQL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldGenerate_SQL, generate_SQL));
	}

	public boolean isXmiIdUpgraded() {
		return xmiIdUpgraded;
	}

	public void setXmiIdUpgraded(boolean newXmiIdUpgraded) {
		boolean oldXmiIdUpgraded = xmiIdUpgraded;
		xmiIdUpgraded = newXmiIdUpgraded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldXmiIdUpgraded, xmiIdUpgraded));
	}

	protected EList inputs;

	protected EList outputs;

	protected MSLMappingRootHelper rootHelper;

	protected boolean wasInitialized = false;

	/**
	 * Holds MSLPath children whose value could not be resolved so that MSLMappings
	 * can be updated/cleaned when a MSLPath value can be set.
	 */
	protected HashMap unresolvedPaths;

	/**
	 * The map is created lazily. Keys are MSLPath objects and values are the
	 * MSLMappingSpecification they were recorded against; resolvePaths depends on this pairing.
	 */
	public Map getUnresolvedPaths() {
		if ( unresolvedPaths == null )
		{
			unresolvedPaths=new HashMap();
		}
		return unresolvedPaths;
	}
	/**
	 * Attempts to resolve this MSLMappingRootSpecification.  This method is responsible
	 * for doing the following:
	 *
	 * <ul>
	 *   <li> Resolving each of the the <i>input</i> and <i>output</i> MSLResourceSpecifications
	 * </ul>
	 *
	 */
	public void resolveModel(){
		MSLMappingRoot mappingRoot;
		MSLResourceSpecificationImpl mslResource;
		int i;

		// Only resources that have no resource object yet are handled: each is registered under
		// its name in the bindings, and its location and root are written back through their
		// setters. Resources that are already resolved are skipped entirely.
		for (i = 0; i < getInputs().size(); i++) {
			mslResource = (MSLResourceSpecificationImpl) getInputs().get(i);
			String location = mslResource.getLocation();
			String root = mslResource.getRoot();
			String name = mslResource.getName();
			if ( mslResource.getResourceObject() == null){
			if (name != null) {
				getBindings().put(name, mslResource);
			}
			if (location != null) {
				mslResource.setLocation(location);
			}
			if ( root != null) {
				mslResource.setRoot(root);
				}
			}
		}
		for (i = 0; i < getOutputs().size(); i++) {
			mslResource = (MSLResourceSpecificationImpl) getOutputs().get(i);
			String location = mslResource.getLocation();
			String root = mslResource.getRoot();
			String name = mslResource.getName();
			if ( mslResource.getResourceObject() == null){
			if (name != null) {
				getBindings().put(name, mslResource);
			}
			if (location != null) {
				mslResource.setLocation(location);
			}
			if ( root != null) {
				mslResource.setRoot(root);
				}
			}
		}
		// The map is cleared before the inherited resolution runs, so only entries recorded from
		// this point on are left for resolvePaths.
		getUnresolvedPaths().clear();

		mappingRoot = MSLMappingModelHelper.getMSLMappingRoot(this);
		if (mappingRoot==null) init();
		super.resolveModel();
	}

	/**
	 * Re-applies the values of pending paths that are still owned by their
	 * mapping, removing them from the unresolved set.
	 */
	public void resolvePaths() {
		if (getUnresolvedPaths().size() > 0) {
			Iterator i;
			Collection unresolvedPaths;
			MSLMappingSpecification mslMapping;
			MSLPath mslPath;
			// Iterates over a copy of the keys because entries are removed inside the loop;
			// removing from the HashMap while iterating its own key set would throw
			// ConcurrentModificationException.
			unresolvedPaths = new Vector(getUnresolvedPaths().keySet());
			i = unresolvedPaths.iterator();
			while (i.hasNext()) {
				mslPath = (MSLPath)i.next();
				mslMapping = (MSLMappingSpecification)getUnresolvedPaths()
						.get(mslPath);
				String path = mslPath.getValue();
				// A path is replayed only if it is still contained by the mapping it was recorded
				// with and has a value. Any other path stays in the map. The value is re-set only
				// while the path still has no resource object.
				if ((mslPath.eContainer() == mslMapping)
						&& path != null) {
					getUnresolvedPaths().remove(mslPath);
					if (mslPath.getResourceObject() == null) {
						mslPath.setValue(path);
						if (mslPath.getName() != null) {
							mslPath.setName(mslPath.getName());
						}
					}
				}
			}
		}
	}

	/**
	 * Disconnects this MSLMappingRootSpecification from its mapping root and
	 * from the domain resources of its inputs and outputs.
	 */
	public void disconnect() {
		// Clears the mapping root's input, output and nested lists. Then, for each resource, it
		// drops the domain resolver and the resource object, so a later resolveModel treats every
		// resource as unresolved again.
		MSLMappingRoot mapRoot = MSLMappingModelHelper
				.getMSLMappingRoot(this);

		mapRoot.getInputs().clear();
		mapRoot.getOutputs().clear();
		mapRoot.getNested().clear();

		for (int i = 0; i < getInputs().size(); i++) {
			MSLResourceSpecificationImpl mslResource = (MSLResourceSpecificationImpl) getInputs()
					.get(i);
			mslResource.setDomainResolver(null);
			mslResource.setResourceObject(null);
		}
		for (int i = 0; i < getOutputs().size(); i++) {
			MSLResourceSpecificationImpl mslResource = (MSLResourceSpecificationImpl) getOutputs()
					.get(i);
			mslResource.setDomainResolver(null);
			mslResource.setResourceObject(null);
		}
		// Pending paths would point at objects that are no longer connected, so the map is emptied
		// before the inherited disconnect.
		getUnresolvedPaths().clear();
		super.disconnect();
	}

	public boolean accept(MSLVisitor visitor, Object data) {
		return visitor.visit((MSLMappingRootSpecification)this, data);
	}

	/**
	 * Produces a string representation of this MSLMappingRootSpecification.
	 */
	public String toString() {
		// For an unconnected specification with one input, the result begins
		// "MSLMappingRootSpecification: not connected.\n  input : " followed by that resource's
		// text at indent 1, then a newline.
		StringBuffer sb = new StringBuffer();

		sb.append("MSLMappingRootSpecification: ");

		MSLMappingRoot mapRoot = MSLMappingModelHelper
				.getMSLMappingRoot(this);
		if (mapRoot == null) {
			sb.append("not connected.\n");
		} else {
			sb.append("connected to a " + mapRoot.getClass().getName() + "\n");
		}

		for (int i = 0; i < getInputs().size(); i++) {
			MSLResourceSpecificationImpl mslResource = (MSLResourceSpecificationImpl) getInputs()
					.get(i);
			sb.append("  input : ");
			mslResource.toString(sb, 1);
			sb.append("\n");
		}
		for (int i = 0; i < getOutputs().size(); i++) {
			MSLResourceSpecificationImpl mslResource = (MSLResourceSpecificationImpl) getOutputs()
					.get(i);
			sb.append("  output: ");
			mslResource.toString(sb, 1);
			sb.append("\n");
		}

		super.toString(sb, 1);

		return sb.toString();
	}

	ILog _log;

	IResource _iResource = null;
	
	public void setIResource(IResource iResource) {
		_iResource=iResource;
	}
	public IResource getIResource() {
		// A resource set explicitly takes precedence. Otherwise it is looked up in the workspace
		// from the platform or file form of the EMF resource URI. The result is null when neither is
		// available.
		if (_iResource!=null)
			return _iResource;
		if(eProperties()!=null && eProperties().getEResource()!=null) {
			URI uri=eProperties().getEResource().getURI();
			if (uri != null && uri.isPlatformResource()) {
				// For a URI such as platform:/resource/proj/a.msl, the decoded platform string is
				// /proj/a.msl, which is then looked up under the workspace root. The result is
				// null if no such member exists.
				return ResourcesPlugin.getWorkspace().getRoot().findMember(uri.toPlatformString(true));
			}
			if (uri != null && uri.isFile()) {
				return ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(uri.toFileString()));
			}
		}					
		return null;
	}
	/**
	 * Uses only the explicitly set resource, not the lookup done in getIResource. If that resource
	 * exists, it removes this exact marker type from the resource and all its descendants before
	 * running a fresh validation. A CoreException is printed, and validation still goes ahead.
	 */
	public boolean validate() {
		if (_iResource!=null) {
			if (_iResource.exists()) {
				try {
					_iResource.deleteMarkers("com.ibm.datatools.metadata.mapping.model.marker", false, IResource.DEPTH_INFINITE);
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
		} 
		return validate(new MSLReportAdapter());		
	}


} // MSLMappingRootSpecificationImpl
