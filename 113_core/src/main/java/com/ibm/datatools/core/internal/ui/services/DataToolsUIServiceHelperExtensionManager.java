package com.ibm.datatools.core.internal.ui.services;

import com.ibm.datatools.core.util.extension.DefaultDispatchStrategy;
import com.ibm.datatools.core.util.extension.IDispatchParameter;
import com.ibm.datatools.core.util.extension.IDispatchStrategy;
import com.ibm.datatools.core.util.extension.SingleParameterDispatch;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * This class is used to handle the IDataToolsUIServiceHelper extension point.
 * It provides methods for retrieving instances of IDataToolsUIServiceHelper 
 * instances.
 */
public class DataToolsUIServiceHelperExtensionManager
{
  public static final String EXTENSION_POINT_NAMESPACE = "com.ibm.datatools.core.ui";
  public static final String EXTENSION_POINT_NAME = "uiServiceHelper";
  /**
   * Created eagerly, so the extension point is read exactly once, at class load.
   */
  private static DataToolsUIServiceHelperExtensionManager instance = new DataToolsUIServiceHelperExtensionManager();
  public static DataToolsUIServiceHelperExtensionManager getInstance() { return instance; }
  private IDispatchStrategy dispatcher = null;
  
  private DataToolsUIServiceHelperExtensionManager()
  {
    dispatcher = new DefaultDispatchStrategy();
    readExtensions();
  }

  /**
   * Reads the uiServiceHelper extension point. For each extension, it reads the
   * object class, priority hint, class, and parses these to populate and
   * initialize appropriate fields.
   */
  private void readExtensions()
  {
    IConfigurationElement[] elements =  Platform.getExtensionRegistry().getConfigurationElementsFor( EXTENSION_POINT_NAMESPACE,EXTENSION_POINT_NAME );
    for( int i = 0; i < elements.length; i++ )
    {
      String delegateClassName = elements[ i ].getAttribute( "class" );
      String objectClassName = elements[ i ].getAttribute( "objectClass" );
      String name = elements[i].getAttribute("name");
      String id = elements[i].getAttribute("id");
      
      String priorityHintString = elements[ i ].getAttribute( "priorityHint" );
      // A missing priorityHint defaults to 0; a non-numeric value throws NumberFormatException and
      // aborts reading the remaining extensions.
      int priorityHint = priorityHintString == null ? 0 : Integer.valueOf(priorityHintString).intValue();
      
      // Delegates are matched on the class of the single argument passed to getHelper.
      IDispatchParameter signature = new SingleParameterDispatch(objectClassName);
       
      dispatcher.addDelegateDefinition(name,id, signature,elements[i],delegateClassName,priorityHint);
    }
  }

  /**
   * Returns the helper registered for the given source object.
   * @param object the source object to find a helper for
   * @return the helper instance for handling the provided source object, or
   *              null if no registered helper handles it.
   */
  public IDataToolsUIServiceHelper getHelper(Object object)
  {
    // The object is wrapped in a one-element array to fit the single-parameter signature
    // registered in readExtensions.
    return (IDataToolsUIServiceHelper)dispatcher.getDelegateInstance(new Object[]{object});
  }
}
