/*
 * Holds the scenarios, external models and validators declared in the plugin's "scenario"
 * extension point, each keyed by its id. Scenarios load only when loadRegistry is called. Models
 * and validators load lazily on their first lookup, guarded by a flag. Building a Scenario creates
 * its bindings, and these call back into the plugin's registry for models and validators, so model
 * and validator elements load during loadRegistry itself.
 */
package com.ibm.datatools.metadata.mapping.model.registry;

import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class ScenarioRegistry {
  public static final String TOKEN_SCENARIO_EXTENSION_POINT = "scenario";
  public static final String TOKEN_SCENARIO                 = "scenario";
  private static final String TOKEN_MODEL                   = "model";
  private static final String TOKEN_VALIDATOR               = "validator";
  
  private HashMap fScenarios = new HashMap();
  private HashMap fExternalModels = new HashMap();
  private boolean fModelsLoaded = false;
  private HashMap fValidators = new HashMap();
  private boolean fValidatorsLoaded = false;
  
  /**
   * Returns null for an unknown id and for every id until loadRegistry has run.
   */
  public Scenario getScenario(String scenarioId) {
    return (Scenario) fScenarios.get(scenarioId);
  }
  
  /**
   * No flag guards this method, so a second call builds new Scenario objects and replaces entries
   * that share an id.
   */
  public void loadRegistry() {
    IExtensionPoint ep =Platform.getExtensionRegistry().getExtensionPoint(MappingModelPlugin.getPluginId(), TOKEN_SCENARIO_EXTENSION_POINT);  
    IConfigurationElement[] els = ep.getConfigurationElements();
    for (int i = 0; i < els.length; i++) {
      if (els[i].getName().equals(TOKEN_SCENARIO)) {
        Scenario scenario = new Scenario(els[i]);
        fScenarios.put(scenario.getScenarioId(), scenario);
      }
    }
  }

  public ExternalModel getExternalModel(String modelId) {
    if (!fModelsLoaded) {
      loadExternalModels();
    }
    return (ExternalModel) fExternalModels.get(modelId);
  }
  private void loadExternalModels() {
    // When two elements share an id, the later one overwrites the earlier in the map.
    IExtensionPoint ep =Platform.getExtensionRegistry().getExtensionPoint(MappingModelPlugin.getPluginId(), TOKEN_SCENARIO_EXTENSION_POINT);  
    IConfigurationElement[] els = ep.getConfigurationElements();
    for (int i = 0; i < els.length; i++) {
      if (els[i].getName().equals(TOKEN_MODEL)) {
        ExternalModel model = new ExternalModel(els[i]);
        fExternalModels.put(model.getModelID(), model);
      }
    }
    // The flag is set only after the whole loop finishes, so if a constructor throws, the next
    // lookup scans the elements again.
    fModelsLoaded = true;
  }
  
  public Validator getValidator(String validatorID) {
    if (!fValidatorsLoaded) {
      loadValidators();
    }
    return (Validator) fValidators.get(validatorID);
  }
  private void loadValidators() {
    IExtensionPoint ep =Platform.getExtensionRegistry().getExtensionPoint(MappingModelPlugin.getPluginId(), TOKEN_SCENARIO_EXTENSION_POINT);  
    IConfigurationElement[] els = ep.getConfigurationElements();
    for (int i = 0; i < els.length; i++) {
      if (els[i].getName().equals(TOKEN_VALIDATOR)) {
        Validator validator = new Validator(els[i]);
        fValidators.put(validator.getValidatorID(), validator);
      }
    }
    fValidatorsLoaded = true;
  }
  
  /**
   * Returns true if at least one declared validator has validatesExpressions set to true, and
   * false when none is declared.
   */
  public boolean isExpressionValidatorAvailable(){
	  if ( ! fValidatorsLoaded) {
		  loadValidators();
	  }
	  Iterator iter = this.fValidators.values().iterator();
	  while (iter.hasNext()) {
		 Validator validator = (Validator) iter.next();
		 if (validator.isValidatingExpressions()) {
			 return true;
		 }
	  }
	  return false;
  }
}
