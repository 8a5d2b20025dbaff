/*
 * Reads a model's id and file extension from one extension configuration element and holds them as
 * read-only values. Scenario and ModelBinding use it to report which file types a scenario
 * accepts.
 */
package com.ibm.datatools.metadata.mapping.model.registry;

import org.eclipse.core.runtime.IConfigurationElement;

public class ExternalModel {
  private static final String TOKEN_ID            = "id";
  private static final String TOKEN_FILE_EXTENSION = "fileExtension";
  
  private String fModelId;
  private String fFileExtension;
  
  /**
   * Either attribute is stored as null when the element does not declare it.
   */
  public ExternalModel(IConfigurationElement element) {
    fModelId = element.getAttribute(TOKEN_ID);
    fFileExtension = element.getAttribute(TOKEN_FILE_EXTENSION);
  }
  
  public String getFileExtension() {
    return fFileExtension;
  }
  
  public String getModelID() {
    return fModelId;
  }
}
