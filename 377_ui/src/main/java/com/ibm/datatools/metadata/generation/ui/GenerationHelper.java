package com.ibm.datatools.metadata.generation.ui;

import com.ibm.datatools.metadata.generation.sql.QGCallback;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;

import java.util.List;
import java.util.Vector;

/**
 * Holds the choices made in the generation wizard, such as query language, statement types,
 * qualification and deployment platform, and the objects generated from them.
 */
public interface GenerationHelper {
   
   /**
    * @param mappingRoot the mapping root object
    * @return the deployment platforms found for the mapping root
    */
public List findDeploymentPlatforms(MSLMappingRootSpecification mappingRoot);

   /**
    * @return Returns the createInsert.
    */
   public boolean isCreateInsert();

   /**
    * @param createInsert The createInsert to set.
    */
   public void setCreateInsert(boolean createInsert);

   /**
    * @return Returns the createSelect.
    */
   public boolean isCreateSelect();

   /**
    * @param createSelect The createSelect to set.
    */
   public void setCreateSelect(boolean createSelect);

   /**
    * @return Returns the createView.
    */
   public boolean isCreateView();

   /**
    * @param createView The createView to set.
    */
   public void setCreateView(boolean createView);

   /**
    * @return Returns the sqlGen.
    */
   public boolean isSqlGen();

   /**
    * @param sqlGen The sqlGen to set.
    */
   public void setSqlGen(boolean sqlGen);

   /**
    * @return Returns the sqlXGen.
    */
   public boolean isSqlXGen();

   /**
    * @param sqlXGen The sqlXGen to set.
    */
   public void setSqlXGen(boolean sqlXGen);

   /**
    * @return Returns the possibleDeploymentPlatforms.
    */
   public List getPossibleDeploymentPlatforms();

   /**
    * @return Returns the createFullyQualified.
    */
   public boolean isCreateFullyQualified();

   /**
    * @param createFullyQualified The createFullyQualified to set.
    */
   public void setCreateFullyQualified(boolean createFullyQualified);

   
   /**
    * @return Returns the deploymentPlatform.
    */
   public PlatformObj getDeploymentPlatform();
   /**
    * @param deploymentPlatform The deploymentPlatform to set.
    */
   public void setDeploymentPlatform(PlatformObj deploymentPlatform);

   /**
    * @return Returns the remoteTableObjects.
    */
   public List getRemoteTableObjects();

   
   /**
    * @return Returns the qgc.
    */
   public QGCallback getQGCallback();
   /**
    *  Sets the QGCallback for QueryGenerator
    */
   public void setQGCallback();
   

   /**
    * Sets the mapping root object, used when determining
    * which deployment platforms might be selected.
    * 
    * @param mappingRoot the mapping root object
    */
   public void setMappingRoot( MSLMappingRootSpecification mappingRoot );
   
   
   /**
    * add the dependent models to the DBM before creating query script
    */
   public void addModelsToDBM();
   
   /**
    * @return Returns the generatedQuery.
    */
   public String getGeneratedQuery();
   /**
    * @param generatedQuery The generatedQuery to set.
    */
   public void setGeneratedQuery(String generatedQuery);

   /**
    * The view objects and their schemas shown on the view page of the wizard.
    */
   public void setViewObjects(List views);
   public List getViewObjects();
   
   /**
    * Name of the file the generated query script is written to.
    */
   public String getQueryScriptName();
   public void setQueryScriptName(String generatedQueryScriptName);
   
   /**
    * Keeps the list of query generation callbacks; the parameter is named viewObjects but carries
    * callbacks.
    */
   public void setCallbacks(Vector viewObjects);
   public Vector getCallbacks();
   
   /**
    * When true, generated identifiers are wrapped in double quotes, as QGCallbackFederationImpl
    * and QGCallbackFullyQualifiedImpl do when told to.
    */
   public boolean usesQuotedIdentifiers();
   
}
