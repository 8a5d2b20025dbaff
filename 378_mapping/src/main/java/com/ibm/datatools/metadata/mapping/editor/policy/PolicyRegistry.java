/*
 * Builds a map from scenario id to mapping policy once, when constructed, by reading every policy
 * element contributed to the mappingPolicies extension point of the mapping UI plug-in and
 * instantiating its class. getPolicy then only looks up that map and returns null for an id that
 * no contribution registered.
 */
package com.ibm.datatools.metadata.mapping.editor.policy;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class PolicyRegistry 
{
  public static final String TOKEN_POLICY_EXTENSION_POINT = "mappingPolicies";
  public static final String TOKEN_POLICY = "policy";
  private static final String TOKEN_ID ="scenarioId";
  private static final String TOKEN_CLASS = "class";
  
  private HashMap fScenarioToPolicy;

  public PolicyRegistry()
  {
    fScenarioToPolicy = new HashMap();
    loadRegistry();
  }
 
  public IMappingPolicy getPolicy (String mappingContextId)
  {
    return (IMappingPolicy) fScenarioToPolicy.get(mappingContextId);    
  }  
  
  public void loadRegistry()
  {
    //get all policies contributed to our extension point
    //and register each one under its scenario id
    IExtensionPoint extensionPoint =
      Platform.getExtensionRegistry().getExtensionPoint(
          "com.ibm.datatools.metadata.mapping.ui", TOKEN_POLICY_EXTENSION_POINT);
    IConfigurationElement[] configurationElements = extensionPoint.getConfigurationElements();
    
    for (int i = 0; i < configurationElements.length; i++)
    {
      if (configurationElements[i].getName().equals(TOKEN_POLICY))
      {
        // A missing scenarioId attribute gives a null id, which HashMap accepts as a key.
        String id = configurationElements[i].getAttribute(TOKEN_ID);
        try 
        {
          Object object = configurationElements[i].createExecutableExtension(TOKEN_CLASS);
          if (object instanceof IMappingPolicy)
            {
              // A duplicate scenario id replaces the policy registered earlier.
              fScenarioToPolicy.put(id, object);
            }
            else
            {
              // A wrong class type or a CoreException aborts the load with an unchecked exception,
              // so the constructor fails.
              throw new RuntimeException("Policy class must be instance of " +
                      IMappingPolicy.class.getName());
            }
          } 
          catch (CoreException e) 
          {
              throw new RuntimeException(e);
          }
        }
    }
  }
}
