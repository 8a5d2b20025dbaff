/*
 * Builds a dispatcher of model property service delegates from the modelPropertyService extension
 * point and returns the delegate that matches a given object. The eager singleton's constructor
 * creates a DefaultDispatchStrategy and then registers one delegate definition per configuration
 * element, keyed on that element's objectClass signature. getService passes the object to that
 * dispatcher and casts the delegate it returns to IModelPropertyService.
 */
package com.ibm.datatools.modeler.properties.util;

import com.ibm.datatools.core.util.extension.DefaultDispatchStrategy;
import com.ibm.datatools.core.util.extension.IDispatchParameter;
import com.ibm.datatools.core.util.extension.IDispatchStrategy;
import com.ibm.datatools.core.util.extension.SingleParameterDispatch;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class ModelPropertyServiceExtensionManager 
{

public static final String EXTENSION_POINT_NAMESPACE = "com.ibm.datatools.modeler.properties";
public static final String EXTENSION_POINT_NAME = "modelPropertyService";

private static ModelPropertyServiceExtensionManager instance = 
	new ModelPropertyServiceExtensionManager();

public static ModelPropertyServiceExtensionManager getInstance()
{
	return instance;
}

private IDispatchStrategy dispatcher = null;

private ModelPropertyServiceExtensionManager()
{
    dispatcher = new DefaultDispatchStrategy();

    // readExtensions registers into the dispatcher, so the dispatcher has to be created first.
    readExtensions();
}
    
private void readExtensions()
{
    IConfigurationElement [] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT_NAMESPACE, EXTENSION_POINT_NAME);

    for (int i = 0; i < elements.length; i++)
    {
        String delegateClassName = elements[i].getAttribute("class");
        String objectClassName = elements[i].getAttribute("objectClass");
        String name = elements[i].getAttribute("name");
        String id = elements[i].getAttribute("id");
        String priorityHintString = elements[i].getAttribute("priorityHint");
		// A missing priorityHint counts as 0; a non-numeric value such as "high" makes
		// Integer.valueOf throw NumberFormatException while the singleton is being built.
		int priorityHint = priorityHintString == null ? 0 : Integer.valueOf(priorityHintString).intValue(); 
				
        // The delegate is chosen by the objectClass attribute, so one element binds one object
        // type to one service class.
        IDispatchParameter signature = new SingleParameterDispatch(objectClassName);
        
        dispatcher.addDelegateDefinition(name, id, signature, elements[i], delegateClassName, priorityHint);
    }
}

public IModelPropertyService getService(Object object)
{
    if (object != null)
    {
        return (IModelPropertyService) dispatcher.getDelegateInstance(new Object[] {object});  
    }
    
    // Null input returns null without consulting the dispatcher.
    return null;
}
   
}
