/*
 * Holds a resource description made of a location, a root and a namespaces string, plus an
 * inherited link to a resource object, as an EMF model object. Each setter stores the new value
 * and, when listeners need it, sends a SET notification carrying the feature id, the old value and
 * the new value. The reflective eGet, eSet, eUnset and eIsSet methods route by feature id: 0 to 2
 * go to the inherited annotations, name and resource object, and 3 to 5 go to the three strings
 * held here. Outside the model it keeps a mapping root reference and a domain resolver that is
 * looked up lazily from the plugin's registry, keyed by the resource object.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLDomainResolver;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLVisitor;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.util.MSLResolverRegistry;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Resource Specification describes a resource by its location, root and
 * namespaces, and connects it to a resource object.
 */
public class MSLResourceSpecificationImpl extends MSLContentImpl implements
        MSLResourceSpecification {

    public static final String copyright = "Copyright (c)2004 by International Business Machines Corp.  All rights reserved.";

    /**
     * The default value of the '{@link #getLocation() <em>Location</em>}'
     * attribute.
     */
    protected static final String LOCATION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLocation() <em>Location</em>}'
     * attribute.
     */
    protected String location = LOCATION_EDEFAULT;

    /**
     * The default value of the '{@link #getRoot() <em>Root</em>}' attribute.
     */
    protected static final String ROOT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRoot() <em>Root</em>}' attribute.
     */
    protected String root = ROOT_EDEFAULT;

    /**
     * The default value of the '{@link #getNamespaces() <em>Namespaces</em>}'
     * attribute.
     */
    protected static final String NAMESPACES_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getNamespaces() <em>Namespaces</em>}'
     * attribute.
     */
    protected String namespaces = NAMESPACES_EDEFAULT;

    /**
     * Non-modelled reference to the mapping root.
     */
    protected MSLMappingRootSpecification mslRoot;

    /**
     * Cached domain resolver for the resource object.
     */
    protected MSLDomainResolver resolver;

    protected MSLResourceSpecificationImpl() {
        super();
    }

    protected EClass eStaticClass() {
        // The EClass returned here is what eDerivedStructuralFeatureID resolves features against,
        // so the ids 0 to 5 in the switches below are positions in its feature list.
        return MSLPackage.eINSTANCE.getMSLResourceSpecification();
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String newLocation) {
        // The old value is kept before assignment so the notification can report both; e.g.
        // changing location from null to "a" sends SET on feature 3 with old null and new "a".
        String oldLocation = location;
        location = newLocation;
        // The notification is built only when eNotificationRequired is true, so nothing is
        // allocated when no adapter listens.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    3, oldLocation,
                    location));
    }

    public String getRoot() {
        return root;
    }

    public void setRoot(String newRoot) {
        // Same pattern as setLocation, reporting feature 4; there is no null check, so null is
        // stored as is.
        String oldRoot = root;
        root = newRoot;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    4, oldRoot, root));
    }

    public String getNamespaces() {
        return namespaces;
    }

    public void setNamespaces(String newNamespaces) {
        String oldNamespaces = namespaces;
        // Same pattern again, reporting feature 5.
        namespaces = newNamespaces;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    5, oldNamespaces,
                    namespaces));
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            Class baseClass, NotificationChain msgs) {
        // A non-negative id names a feature of this object; a negative one means the link being
        // removed is the container link, handled at the end.
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0:
                    // Only annotations (feature 0) keeps inverse links at this level, so otherEnd
                    // is dropped from that list without calling back the other end.
                    return ((InternalEList) getAnnotations()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        // Clears the container fields when the opposite being removed is the containment that
        // holds this object.
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getAnnotations();
            case 1:
                return getName();
            case 2:
                // With resolve false the raw stored reference is returned, which may be an
                // unresolved proxy, instead of going through the resolving getter.
                if (resolve)
                    return getResourceObject();
                return basicGetResourceObject();
            case 3:
                return getLocation();
            case 4:
                return getRoot();
            case 5:
                return getNamespaces();
        }
        // Ids not listed here fall through to EMF's dynamic feature handling.
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                // A list feature is replaced, not appended to: it is cleared, then filled from
                // newValue, which must be a Collection or the cast throws.
                getAnnotations().clear();
                getAnnotations().addAll((Collection) newValue);
                return;
            case 1:
                setName((String) newValue);
                return;
            case 2:
                setResourceObject((EObject) newValue);
                return;
            case 3:
                setLocation((String) newValue);
                return;
            case 4:
                setRoot((String) newValue);
                return;
            case 5:
                setNamespaces((String) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                getAnnotations().clear();
                return;
            case 1:
                setName(NAME_EDEFAULT);
                return;
            case 2:
                setResourceObject((EObject) null);
                return;
            case 3:
                setLocation(LOCATION_EDEFAULT);
                return;
            case 4:
                setRoot(ROOT_EDEFAULT);
                return;
            case 5:
                setNamespaces(NAMESPACES_EDEFAULT);
                return;
        }
        eDynamicUnset(eFeature);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                // A list counts as set only when it exists and has elements, so an empty list is
                // reported unset.
                return annotations != null && !annotations.isEmpty();
            case 1:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 2:
                return resourceObject != null;
            case 3:
                // With a null default this reduces to a non-null test; the equals branch matters
                // only if the default is a non-null string.
                return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT
                        .equals(location);
            case 4:
                return ROOT_EDEFAULT == null ? root != null : !ROOT_EDEFAULT.equals(root);
            case 5:
                return NAMESPACES_EDEFAULT == null ? namespaces != null
                        : !NAMESPACES_EDEFAULT.equals(namespaces);
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        // Appends location straight after the inherited text with no separator, then the root
        // after a comma when present, then the connection state; e.g. location "a.xsd" and root
        // "r" with no resource object give the base text, then "a.xsd,r not connected.".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(location);
        if (root != null) {
            result.append(new StringBuffer(",").append(root).toString());
        }

        if (getResourceObject() == null) {
            result.append(" not connected.");
        } else {
            result.append(new StringBuffer(" connected to a ").append(getResourceObject()
                    .getClass().getName()).toString());
        }

        return result.toString();
    }

    public MSLMappingRootSpecification getMSLRoot() {
        return mslRoot;
    }

    public void setMSLRoot(MSLMappingRootSpecification mapping) {
        // Plain field store with no notification, since the mapping root is not a modelled
        // feature.
        mslRoot = mapping;
    }

    /**
     * Find an appropriate resolver.
     */
    protected MSLDomainResolver findResolver() {
        // The registry is asked with the current resource object, so the result depends on what
        // this specification is connected to when the lookup first runs.
        return MappingModelPlugin.INSTANCE.getDomainResolverRegistry().getResolver(
                this.getResourceObject());
    }

    /**
     * Returns a resolver for this element. This returned resolver will be
     * appropriate for the resource object it is connected to, or null when
     * resolvers are disabled.
     */
    public MSLDomainResolver getDomainResolver() {
        // The lookup runs at most once while a resolver is cached; later changes to the resource
        // object do not replace it unless setDomainResolver is called.
        if ((resolver == null) && MSLResolverRegistry.USE_RESOLVERS) {
            resolver = findResolver();
        }
        // The flag is checked again on return, so with resolvers disabled null comes back even if
        // a resolver was stored through setDomainResolver.
        if (!MSLResolverRegistry.USE_RESOLVERS)
            return null;

        return resolver;
    }

    public void setDomainResolver(MSLDomainResolver element) {
        // Replaces the cached resolver; passing null makes the next getDomainResolver call search
        // the registry again when resolvers are enabled.
        resolver = element;
    }

    public boolean accept(MSLVisitor visitor, Object context) {
        // Double dispatch: the visitor's visit method chosen for this type runs, and its boolean
        // is returned unchanged.
        return visitor.visit(this, context);
    }

    /**
     * Tree-traversal to string conversion that has a parameterized indent
     * position.
     */
    public void toString(StringBuffer buf, int indent) {
        // Unlike toString(), this variant puts a space before the location, labels the root with
        // "root=", and prints the resource object's own string form rather than its class name.
        super.toString(buf, indent);
        buf.append(new StringBuffer(" ").append(getLocation()).toString());
        if (getRoot() != null) {
            buf.append(new StringBuffer(", root=").append(getRoot()).toString());
        }

        if (getResourceObject() == null) {
            buf.append(" not connected.");
        } else {
            buf.append(new StringBuffer(" connected to a ")
                    .append(getResourceObject()).toString());
        }
    }

}
