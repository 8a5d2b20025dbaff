/*
 * Ties one external model to a scenario and records which side of the mapping it sits on and how
 * many files it takes. The constructor checks the element's attributes and resolves the model
 * through the plugin's ScenarioRegistry, throwing RuntimeException if any of these steps fails.
 * Scenario then asks each binding whether it is an input or an output model to build its file-type
 * lists and file-count limits.
 */
package com.ibm.datatools.metadata.mapping.model.registry;

import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;

import org.eclipse.core.runtime.IConfigurationElement;

public class ModelBinding {
  public static final String SIDE_SOURCE          = "source";
  public static final String SIDE_TARGET          = "target";
  public static final String SIDE_MUTUAL          = "mutual";
  public static final String SIDE_MUTUALEXCLUSIVE = "mutual-exclusive";
  private static final String TOKEN_SCENARIOID       = "scenarioId";
  private static final String TOKEN_MODELID          = "modelId";
  private static final String TOKEN_FILECOUNT        = "fileCount";
  private static final String TOKEN_SIDE             = "side";
  
  private String        fScenarioID;
  private String        fModelID;
  private ExternalModel fModel;
  private int           fFileCount;
  private String        fSide;
  
  public ModelBinding(IConfigurationElement element) {
    fScenarioID = element.getAttribute(TOKEN_SCENARIOID);
    fModelID = element.getAttribute(TOKEN_MODELID);
    // A missing attribute reaches parseInt as null and also raises NumberFormatException. Any
    // integer parseInt accepts is kept, including negatives, and Scenario reads -1 as no limit.
    String fileCount = element.getAttribute(TOKEN_FILECOUNT);
    try {
      fFileCount = Integer.parseInt(fileCount);
    } catch(NumberFormatException nfe) {
      throw new RuntimeException("Invalid fileCount in modelBinding: " + fScenarioID + "/" + fModelID + " must be a positive integer: " + fileCount);
    }
    // If the side attribute is absent, fSide is null and the equals call below throws
    // NullPointerException before the message is built.
    fSide = element.getAttribute(TOKEN_SIDE);
    if (!fSide.equals(SIDE_SOURCE) && !fSide.equals(SIDE_MUTUAL) && !fSide.equals(SIDE_MUTUALEXCLUSIVE) && !fSide.equals(SIDE_TARGET)) {
      throw new RuntimeException("Invalid side for modelBinding: " + fScenarioID + "/" + fModelID + " must be " + SIDE_SOURCE + ", " + SIDE_TARGET + ", " + SIDE_MUTUAL + " or " + SIDE_MUTUALEXCLUSIVE + ": " + fSide);
    }
    // The registry loads all model elements lazily on this first lookup, so the model must be
    // declared in the same "scenario" extension point.
    fModel = MappingModelPlugin.INSTANCE.getScenarioRegistry().getExternalModel(fModelID);
    if (fModel == null) {
      throw new RuntimeException("Couldn't find model for id: " + fModelID);
    }
  }
  
  public ExternalModel getModel() {
    return fModel;
  }
  
  /**
   * True only for "source" and "mutual", so a "mutual-exclusive" binding is neither input nor
   * output.
   */
  public boolean isInputModel() {
    if (!SIDE_SOURCE.equals(fSide) && !SIDE_MUTUAL.equals(fSide)) {
      return false;
    }
    return true;
  }
  /**
   * True only for "target" and "mutual".
   */
  public boolean isOutputModel() {
    if (!SIDE_TARGET.equals(fSide) && !SIDE_MUTUAL.equals(fSide)) {
      return false;
    }
    return true;
  }
  
  public int getFileCount() {
    return fFileCount;
  }
}
