package com.ibm.datatools.dimensional.ui.discovery;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.util.LogicalDataModelSwitch;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * Factory to adapt entity elements only, providing {@link IDimensionalEntity} adapters.
 */
public class EntityAdapterFactory extends AdapterFactoryImpl {

    /**
     * A singleton instance of the entity adapter factory
     */
    public static final EntityAdapterFactory INSTANCE = new EntityAdapterFactory();

    /**
     * Keeps track of the various types of EObject and provides the applicable adapter for them.
     */
    protected LogicalDataModelSwitch switcher = new LogicalDataModelSwitch() {

        /*
         * (non-Javadoc)
         * @see com.ibm.db.models.logical.util.LogicalDataModelSwitch#caseEntity
         */
        @Override
        public Object caseEntity(Entity object) {
            // A new adapter is created for each target; the caller's adapt attaches it, and
            // setTarget binds the entity.
            return new EntityAdapter();
        }

        /*
         * (non-Javadoc)
         * @see com.ibm.db.models.logical.util.LogicalDataModelSwitch#caseAttribute
         */
        @Override
        public Object caseAttribute(Attribute object) {
            return new AttributeAdapter();
        }

    };

    /*
     * (non-Javadoc)
     * @see org.eclipse.emf.common.notify.impl.AdapterFactoryImpl#isFactoryForType
     */
    @Override
    public boolean isFactoryForType(Object type) {
        // Accepts the logical model package itself or any object whose EClass belongs to it. Every
        // other type is refused, so adapt on them returns no adapter.
        if (type == LogicalDataModelPackage.eINSTANCE) {
            return true;
        } else if (type instanceof EObject) {
            if (((EObject) type).eClass().getEPackage() == LogicalDataModelPackage.eINSTANCE) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.emf.common.notify.impl.AdapterFactoryImpl#createAdapter
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        // Objects matching neither case give the switch's default result, which is cast straight
        // to Adapter.
        return (Adapter) switcher.doSwitch((EObject) target);
    }
}
