/*
 * Links a scenario id to a validator and resolves the validator from the plugin's ScenarioRegistry
 * when the binding is built.
 */
package com.ibm.datatools.metadata.mapping.model.registry;

import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A Validator binding associates a validator (using its id)
 * with a scenario.
 */
public class ValidatorBinding {
  private static final String TOKEN_SCENARIOID    = "scenarioId";
  private static final String TOKEN_VALIDATORID   = "validatorId";
  
  private String    fScenarioID;
  private String    fValidatorID;
  private Validator fValidator;
  
  public ValidatorBinding(IConfigurationElement element) {
    fScenarioID = element.getAttribute(TOKEN_SCENARIOID);
    fValidatorID = element.getAttribute(TOKEN_VALIDATORID);
    // This first lookup makes the registry load all validator elements. An unknown or absent id
    // ends in the RuntimeException below.
    fValidator = MappingModelPlugin.INSTANCE.getScenarioRegistry().getValidator(fValidatorID);
    if (fValidator == null) {
      throw new RuntimeException("Couldn't find validator for id: " + fValidatorID);
    }
  }

  public Validator getValidator() {
    return fValidator;
  }
  
  public String getScenarioID() {
    return fScenarioID;
  }
}
