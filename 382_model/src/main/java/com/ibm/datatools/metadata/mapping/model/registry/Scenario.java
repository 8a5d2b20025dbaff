/*
 * Builds one mapping scenario from its configuration element and gathers the model and validator
 * bindings whose scenarioId matches it. Later queries derive file-type lists and file-count limits
 * from the model bindings. Input means a side of "source" or "mutual", and output means "target"
 * or "mutual". Every binding is created while the constructor runs, so a failure in any binding
 * aborts the whole Scenario.
 */
package com.ibm.datatools.metadata.mapping.model.registry;

import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class Scenario {
  private static final String TOKEN_ID            = "id";
  private static final String TOKEN_DISPLAYNAME   = "displayName";
  private static final String TOKEN_MODELBINDING  = "modelBinding";
  private static final String TOKEN_SCENARIO_ID      = "scenarioId";
  private static final String TOKEN_VALIDATORBINDING   = "validatorBinding";

  private String fScenarioId;
  private String fDisplayName;
  private List   fModelBindings;
  private List   fValidatorBindings;
  
  /**
   * The constructor scans every configuration element of the plugin's "scenario" extension point,
   * not only the children of this element. A scenario without an id makes the equals calls below
   * throw NullPointerException.
   */
  public Scenario(IConfigurationElement element) {
    fScenarioId = element.getAttribute(TOKEN_ID);
    fDisplayName = element.getAttribute(TOKEN_DISPLAYNAME);
    fModelBindings = new ArrayList();
    fValidatorBindings = new ArrayList();
    IExtensionPoint ep = Platform.getExtensionRegistry().getExtensionPoint(MappingModelPlugin.getPluginId(), "scenario");
    IConfigurationElement[] els = ep.getConfigurationElements();
    for(int i = 0; i < els.length; i++) {
      if(els[i].getName().equals(TOKEN_MODELBINDING)) {
        if(fScenarioId.equals(els[i].getAttribute(TOKEN_SCENARIO_ID))) {
          ModelBinding binding = new ModelBinding(els[i]);
          fModelBindings.add(binding);
        }
      }
      if(els[i].getName().equals(TOKEN_VALIDATORBINDING)) {
        if(fScenarioId.equals(els[i].getAttribute(TOKEN_SCENARIO_ID))) {
          ValidatorBinding binding = new ValidatorBinding(els[i]);
          fValidatorBindings.add(binding);
        }
      }
    }
  }
  
  public String getScenarioId() {
    return fScenarioId;
  }
  
  public String getDisplayName() {
    return fDisplayName;
  }
  
  /**
   * @return a list of ModelBinding items
   */
  public List getModelBindings() {
    // The list held in the field is returned directly, so changes made by callers change this
    // scenario.
    return fModelBindings;
  }
  
  /**
   * @return a list of ValidatorBinding items
   */
  public List getValidatorBindings() {
    return fValidatorBindings;
  }
  
  /**
   * Each extension goes into a HashSet, so repeated extensions appear once and the array order is
   * unspecified.
   */
  public String[] getInputModelFileTypes() {
    Set result = new HashSet(fModelBindings.size());
    for (Iterator iter = fModelBindings.iterator(); iter.hasNext();) {
      ModelBinding binding = (ModelBinding) iter.next();
      if (binding.isInputModel()) {
        result.add(binding.getModel().getFileExtension());
      }
    }
    return (String[]) result.toArray(new String[result.size()]); 
  }

  public String[] getOutputModelFileTypes() {
    Set result = new HashSet(fModelBindings.size());
    for (Iterator iter = fModelBindings.iterator(); iter.hasNext();) {
      ModelBinding binding = (ModelBinding) iter.next();
      if (binding.isOutputModel()) {
        result.add(binding.getModel().getFileExtension());
      }
    }
    return (String[]) result.toArray(new String[result.size()]); 
  }

  /**
   * Returns the maximum number of files allowed on the input side
   */
  public int getInputFileCount() {
    int fileCount = 0;
    for (Iterator iter = fModelBindings.iterator(); iter.hasNext();) {
      ModelBinding binding = (ModelBinding) iter.next();
      if (binding.isInputModel()) {
        if (binding.getFileCount() == -1) {
          return  -1;
        }
        fileCount = Math.max(fileCount, binding.getFileCount());
      }
    }
    return fileCount;
  }

  /**
   * Every binding counts here whatever its side, including "mutual-exclusive" ones, which neither
   * side-specific method reports.
   */
  public String[] getInputAndOutputModelFileTypes() {
    Set result = new HashSet(fModelBindings.size());
    for (Iterator iter = fModelBindings.iterator(); iter.hasNext();) {
      ModelBinding binding = (ModelBinding) iter.next();
      result.add(binding.getModel().getFileExtension());
    }
    return (String[]) result.toArray(new String[result.size()]); 
  }
  
  /**
   * Returns the maximum number of files allowed on the output side
   */
  public int getOutputFileCount() {
    int fileCount = 0;
    for (Iterator iter = fModelBindings.iterator(); iter.hasNext();) {
      ModelBinding binding = (ModelBinding) iter.next();
      if (binding.isOutputModel()) {
        if (binding.getFileCount() == -1) {
          return  -1;
        }
        fileCount = Math.max(fileCount, binding.getFileCount());
     }
    }
    return fileCount;
  }
}
