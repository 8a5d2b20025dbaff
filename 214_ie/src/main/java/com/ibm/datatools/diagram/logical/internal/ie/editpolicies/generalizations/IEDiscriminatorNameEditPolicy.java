/*
 * Refreshes the host discriminator label whenever something it shows changes: the defining
 * attribute's name, the generalization set's name or label, its complete and disjoint flags, its
 * defining attribute, or its list of generalizations. The policy also acts as an EMF adapter,
 * which it attaches by hand to the current defining attribute. It moves itself to the new
 * attribute when the defining attribute is replaced, and removes itself when that attribute's
 * entity changes, so attribute renames reach notifyChanged.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations;

import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EcorePackage;

public class IEDiscriminatorNameEditPolicy extends AbstractItemEditPolicy implements Adapter {

    public IEDiscriminatorNameEditPolicy() {
    }

    public void notifyChanged(Notification notification) {

        if (notification.getEventType() == Notification.SET) {
            // Attribute name changes arrive through the adapter that this policy attaches below to
            // the defining attribute.
            if (notification.getNotifier() instanceof Attribute
                    && notification.getFeature() == EcorePackage.eINSTANCE.getENamedElement_Name()) {
                host().refresh();
            } else if (notification.getNotifier() instanceof GeneralizationSet
                    && (notification.getFeature() == EcorePackage.eINSTANCE.getENamedElement_Name() || notification.getFeature() == SQLSchemaPackage.eINSTANCE.getSQLObject_Label())) {
                host().refresh();
            }else if(
                    (notification.getFeature() == LogicalDataModelPackage.eINSTANCE.getGeneralizationSet_Complete() || notification.getFeature() == LogicalDataModelPackage.eINSTANCE.getGeneralizationSet_Disjoint())) { 
                    host().refresh();
                }
            else if (notification.getFeature() == LogicalDataModelPackage.eINSTANCE.getGeneralizationSet_DefiningAttribute()) {
                host().refresh();                

                // When the defining attribute is replaced, the adapter moves from the old
                // attribute to the new one; the contains checks keep it from being added twice or
                // removed when absent.
                if(notification.getOldValue() instanceof Attribute ) {
                    if(((Attribute)notification.getOldValue()).eAdapters().contains(this)) {
                        ((Attribute)notification.getOldValue()).eAdapters().remove(this);
                    }
                }
                if(notification.getNewValue() instanceof Attribute) {
                    if(! ((Attribute)notification.getNewValue()).eAdapters().contains(this)) {
                        ((Attribute)notification.getNewValue()).eAdapters().add(this);
                    }
                }                                
            }
            else if (notification.getFeature() == LogicalDataModelPackage.eINSTANCE.getAttribute_Entity()) {
                //changed from or to 'null'                
                host().refresh();                

                // Once an attribute's entity is set or cleared, this policy stops listening to
                // that attribute; a later defining-attribute change attaches it again.
                if(notification.getNotifier() instanceof Attribute ) {
                    if(((Attribute)notification.getNotifier()).eAdapters().contains(this)) {
                        ((Attribute)notification.getNotifier()).eAdapters().remove(this);
                    }
                }
            }            
        } else if ((notification.getEventType() == Notification.REMOVE || notification.getEventType() == Notification.ADD)) {
            if (notification.getFeature() == LogicalDataModelPackage.eINSTANCE.getGeneralizationSet_Generalizations()) {
                host().refresh();
            }
        }
    }
    

    /**
     * getTarget, setTarget and isAdapterForType hold no state: the policy keeps no target and
     * tracks its attachment only through the attributes' adapter lists.
     */
    public Notifier getTarget() {
        return null;
    }

    public void setTarget(Notifier newTarget) {
        
    }

    public boolean isAdapterForType(Object type) {
        return false;
    }    
}
