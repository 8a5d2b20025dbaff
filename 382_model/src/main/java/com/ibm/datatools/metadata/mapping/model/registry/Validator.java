/*
 * Wraps a validator element from the extension registry. It records the element's id and its
 * validatesExpressions flag, and keeps the element so that createValidatorVisitor can build the
 * configured visitor class when asked.
 */
package com.ibm.datatools.metadata.mapping.model.registry;

import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingValidatorVisitor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class Validator {
  private static final String TOKEN_ID            = "id";
  private static final String TOKEN_FILE_EXTENSION = "validatesExpressions";
  private static final String TOKEN_CLASS         = "class";
  
  private String fValidatorID;
  private boolean fValidateExpressions;
  private IConfigurationElement fElement;
  
  public Validator(IConfigurationElement element) {
    fValidatorID = element.getAttribute(TOKEN_ID);
    // Boolean.valueOf yields true only for the text "true" in any letter case, and false when the
    // attribute is absent.
    fValidateExpressions = Boolean.valueOf(element.getAttribute(TOKEN_FILE_EXTENSION)).booleanValue();
    fElement = element;
  }
  
  public boolean isValidatingExpressions() {
    return fValidateExpressions;
  }

  public String getValidatorID() {
    return fValidatorID;
  }
  
  /**
   * Each call creates a new visitor instance. Without a class attribute it returns a plain
   * MSLMappingValidatorVisitor.
   */
  public MSLMappingValidatorVisitor createValidatorVisitor() {
    if (fElement.getAttributeAsIs(TOKEN_CLASS) != null) {
      Object obj = null;
      try {
        obj = fElement.createExecutableExtension(TOKEN_CLASS);
      } catch (CoreException e) {
        throw new RuntimeException("Couldn't initialze validator: " + e.getMessage(), e);
      }
      // A class that loads but does not extend MSLMappingValidatorVisitor is rejected here rather
      // than failing later at the cast.
      if (! (obj instanceof MSLMappingValidatorVisitor)) {
        throw new RuntimeException("Validator class must be instanceof " + MSLMappingValidatorVisitor.class.getName());
      }
      return (MSLMappingValidatorVisitor) obj;
    }
    return new MSLMappingValidatorVisitor();
  }
}
