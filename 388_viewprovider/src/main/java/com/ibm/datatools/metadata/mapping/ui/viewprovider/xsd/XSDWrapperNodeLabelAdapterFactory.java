package com.ibm.datatools.metadata.mapping.ui.viewprovider.xsd;

import com.ibm.datatools.core.ui.properties.PropertyLabelAdaptor;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.xsd.XSDConcreteComponent;
import org.eclipse.xsd.provider.XSDItemProviderAdapterFactory;

/**
 * A label (and icon) adapter for the WrapperNodes that hold onto XSD objects
 */
public class XSDWrapperNodeLabelAdapterFactory implements IAdapterFactory {
    private static Class[] PROPERTIES = new Class[]{PropertyLabelAdaptor.class};

    /**
     * Answers only when a PropertyLabelAdaptor is requested for an XSDWrapperNode whose data is an
     * XSDConcreteComponent; every other case returns null.
     */
    public Object getAdapter(Object adaptableObject, Class adapterType) {
        if (adaptableObject instanceof XSDWrapperNode)
            if (adapterType == PropertyLabelAdaptor.class) {
                // A new label provider and XSD item provider factory are built on every call,
                // before the wrapped data's type is checked, and disposed once the icon is taken.
                XSDItemProviderAdapterFactory factory = new XSDItemProviderAdapterFactory();
                AdapterFactoryLabelProvider aflp = new AdapterFactoryLabelProvider(factory);
                Object data = ((XSDWrapperNode) adaptableObject).getData();
                if (data instanceof XSDConcreteComponent) {
                    PropertyLabelAdaptor toReturn = new PropertyLabelAdaptor();
                    XSDConcreteComponent concreteComponent = (XSDConcreteComponent) data;
                    toReturn.setText(MappingHelperUtils.getXSDString(concreteComponent));
                    //The icon comes from the XSD item provider adapters
                    toReturn.setImage(aflp.getImage(concreteComponent));
                    aflp.dispose();
                    factory.dispose();

                    return toReturn;
                }
            }
        return null;

    }

    public Class[] getAdapterList() {
        // Lists the single adapter type that getAdapter can return.
        return PROPERTIES;
    }
}
