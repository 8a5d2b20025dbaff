/*
 * Creates the workspace projects a web service needs before deployment. It copies the project
 * names and metadata from the model into fields, logs the step, and hands off to createWebProject.
 * That method builds a web facet project data model and, for a SOAP over JMS binding, two EJB
 * facet models. It decides whether the web project joins the EAR and matches each model's facet
 * runtime to the server's runtime by name. It then runs the models' default operations in order
 * (web, EJB, JMS), stopping at the first error.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jst.j2ee.internal.ejb.project.operations.EjbFacetProjectCreationDataModelProvider;
import org.eclipse.jst.j2ee.internal.web.archive.operations.WebFacetProjectCreationDataModelProvider;
import org.eclipse.jst.j2ee.project.facet.IJ2EEFacetConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.wst.command.internal.env.core.common.StatusUtils;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetProjectCreationDataModelProperties;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.core.runtime.IRuntime;
import org.eclipse.wst.common.project.facet.core.runtime.RuntimeManager;
import org.eclipse.wst.server.core.IServer;

@SuppressWarnings("restriction")
public class CreateWebProjectCommand extends DSWSCommand {
  /**
   * These fields are filled by execute and then read by createWebProject, so createWebProject must
   * only run after execute has set them.
   */
  private String webProjectName;
  private String earProjectName;
  private String jmsProjectName;
  private String ejbProjectName;
  private ToolingServiceMetadata metadata;
  private String webServiceName;
  private String webServerName;

  public CreateWebProjectCommand() {
    super();
    setName(DSWSToolingMessages.TASK_LABEL_DSWS_CREATE_WEB_PROJECTS);
    setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_CREATE_WEB_PROJECTS);
  }

  @Override
  public IStatus execute(IProgressMonitor monitor) {
    metadata = (ToolingServiceMetadata) model.get("toolingServiceMetadata"); //$NON-NLS-1$
    webServiceName = (String) model.get("webServiceName"); //$NON-NLS-1$
    webProjectName = (String) model.get("webProjectName"); //$NON-NLS-1$
    earProjectName = (String) model.get("earProjectName"); //$NON-NLS-1$
    jmsProjectName = (String) model.get("jmsProjectName"); //$NON-NLS-1$
    ejbProjectName = (String) model.get("ejbProjectName"); //$NON-NLS-1$
    // The server name comes from the metadata here, not from the model.
    webServerName = metadata.getServerName();
    
    String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_CREATE_WEB_PROJECTS, new Object[] { webServiceName});
    IStatus status = new Status(IStatus.INFO, "com.ibm.datatools.dsws.tooling", 0, msg, null); //$NON-NLS-1$
    DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null); 
    monitor.subTask(msg);

    // The status was just built with INFO severity, so this check passes and project creation
    // always runs.
    if (status.getSeverity() != IStatus.ERROR) { 
      //  create the projects
      status = createWebProject( monitor, metadata);
    }
    
    monitor.worked(100);

    return status;
  }

  private IStatus createWebProject( IProgressMonitor monitor, ToolingServiceMetadata metadata) {
    IDataModel webModel;
    IDataModel ejbModel= null;
    IDataModel webMapModel;
    IDataModel ejbMapModel= null;
    IDataModel jmsModel= null;
    IDataModel jmsMapModel= null;
    
    // The web model is always created, so it is never null in the later checks.
    webModel = DataModelFactory.createDataModel(new WebFacetProjectCreationDataModelProvider());
    webModel.setProperty("IFacetDataModelProperties.FACET_PROJECT_NAME", //$NON-NLS-1$
        webProjectName);
    webModel.setBooleanProperty("IProjectCreationPropertiesNew.USE_DEFAULT_LOCATION", true); //$NON-NLS-1$
    // The facet data model map holds one install model for each facet, keyed by facet id.
    // "jst.web" selects the dynamic web facet whose version and EAR settings are tuned below.
    IFacetProjectCreationDataModelProperties.FacetDataModelMap webMap = (IFacetProjectCreationDataModelProperties.FacetDataModelMap) webModel.getProperty("IFacetProjectCreationDataModelProperties.FACET_DM_MAP"); //$NON-NLS-1$
    webMapModel = (IDataModel) webMap.get("jst.web"); //$NON-NLS-1$

    // Tomcat 6 and WAS 7 pin the web facet to version 2.5. Other server types keep the provider's
    // default version.
    if( DSWSTooling.isTypeTomcat6(metadata.getAppServerType()) || DSWSTooling.isTypeWAS7(metadata.getAppServerType()) )
    {
      webMapModel.setProperty("IFacetDataModelProperties.FACET_VERSION_STR", IJ2EEFacetConstants.DYNAMIC_WEB_25.getVersionString()); //$NON-NLS-1$
      webMapModel.setProperty("IFacetDataModelPropeties.FACET_VERSION", IJ2EEFacetConstants.DYNAMIC_WEB_25); //$NON-NLS-1$
    }

    // The EJB project model exists only for a SOAP over JMS binding. Otherwise ejbModel stays
    // null, and the runtime and execution steps below skip it.
    if( metadata.isServiceBindingSOAP_JMS() ) {
      ejbModel = DataModelFactory.createDataModel(new EjbFacetProjectCreationDataModelProvider());
      ejbModel.setProperty("IFacetDataModelProperties.FACET_PROJECT_NAME", //$NON-NLS-1$
          ejbProjectName);
      ejbModel.setProperty("IJ2EEFacetProjectCreationDataModelProperties.EAR_PROJECT_NAME", earProjectName); //$NON-NLS-1$
      ejbModel.setBooleanProperty("IProjectCreationPropertiesNew.USE_DEFAULT_LOCATION", true); //$NON-NLS-1$
      IFacetProjectCreationDataModelProperties.FacetDataModelMap ejbMap = (IFacetProjectCreationDataModelProperties.FacetDataModelMap) ejbModel.getProperty("IFacetProjectCreationDataModelProperties.FACET_DM_MAP"); //$NON-NLS-1$
      ejbMapModel = (IDataModel) ejbMap.get("jst.ejb"); //$NON-NLS-1$
      // The EJB project is added to the EAR named by earProjectName, and no EJB client project is
      // created.
      ejbMapModel.setBooleanProperty("IJ2EEFacetInstallDataModelProperties.ADD_TO_EAR", true); //$NON-NLS-1$
      ejbMapModel.setBooleanProperty("IEjbFacetInstallDataModelProperties.CREATE_CLIENT", false); //$NON-NLS-1$
      // Only the exact type string "APP_SERVER_WAS_V6_EJB" gets EJB 2.1. Every other server type
      // gets EJB 3.0.
      if (metadata.getAppServerType().equals("APP_SERVER_WAS_V6_EJB")) { //$NON-NLS-1$
        ejbMapModel.setProperty("IFacetDataModelProperties.FACET_VERSION_STR", IJ2EEFacetConstants.EJB_21.getVersionString()); //$NON-NLS-1$
        ejbMapModel.setProperty("IFacetDataModelPropeties.FACET_VERSION", IJ2EEFacetConstants.EJB_21); //$NON-NLS-1$
      }
      else {
        ejbMapModel.setProperty("IFacetDataModelProperties.FACET_VERSION_STR", IJ2EEFacetConstants.EJB_30.getVersionString()); //$NON-NLS-1$
        ejbMapModel.setProperty("IFacetDataModelPropeties.FACET_VERSION", IJ2EEFacetConstants.EJB_30); //$NON-NLS-1$
      }
    }
    
    // A second EJB-facet project, named by jmsProjectName, is configured the same way as the EJB
    // project: it is added to the same EAR, has no client, and uses the same version rule.
    if( metadata.isServiceBindingSOAP_JMS() ) {
      jmsModel = DataModelFactory.createDataModel(new EjbFacetProjectCreationDataModelProvider());
      jmsModel.setProperty("IFacetDataModelProperties.FACET_PROJECT_NAME", //$NON-NLS-1$
          jmsProjectName);
      jmsModel.setProperty("IJ2EEFacetProjectCreationDataModelProperties.EAR_PROJECT_NAME", earProjectName); //$NON-NLS-1$
      jmsModel.setBooleanProperty("IProjectCreationPropertiesNew.USE_DEFAULT_LOCATION", true); //$NON-NLS-1$
      IFacetProjectCreationDataModelProperties.FacetDataModelMap jmsMap = (IFacetProjectCreationDataModelProperties.FacetDataModelMap) jmsModel.getProperty("IFacetProjectCreationDataModelProperties.FACET_DM_MAP"); //$NON-NLS-1$
      jmsMapModel = (IDataModel) jmsMap.get("jst.ejb"); //$NON-NLS-1$
      jmsMapModel.setBooleanProperty("IJ2EEFacetInstallDataModelProperties.ADD_TO_EAR", true); //$NON-NLS-1$
      jmsMapModel.setBooleanProperty("IEjbFacetInstallDataModelProperties.CREATE_CLIENT", false); //$NON-NLS-1$
      if (metadata.getAppServerType().equals("APP_SERVER_WAS_V6_EJB")) { //$NON-NLS-1$
        jmsMapModel.setProperty("IFacetDataModelProperties.FACET_VERSION_STR", IJ2EEFacetConstants.EJB_21.getVersionString()); //$NON-NLS-1$
        jmsMapModel.setProperty("IFacetDataModelPropeties.FACET_VERSION", IJ2EEFacetConstants.EJB_21); //$NON-NLS-1$
      }
      else {
        jmsMapModel.setProperty("IFacetDataModelProperties.FACET_VERSION_STR", IJ2EEFacetConstants.EJB_30.getVersionString()); //$NON-NLS-1$
        jmsMapModel.setProperty("IFacetDataModelPropeties.FACET_VERSION", IJ2EEFacetConstants.EJB_30); //$NON-NLS-1$
      }
    }
    
    boolean tomcatServer = metadata.isTypeTomcat();
    boolean serverExists = webServerName != null && webServerName.length() > 0;
    
    // With a server name or a JMS binding, Tomcat keeps the web project out of the EAR, while any
    // other server puts it in earProjectName. With neither, both properties keep the provider
    // defaults.
    if( serverExists || metadata.isServiceBindingSOAP_JMS() ) {
      if (tomcatServer) {
        webMapModel.setBooleanProperty("IJ2EEFacetInstallDataModelProperties.ADD_TO_EAR", false); //$NON-NLS-1$
      }
      else {
        webModel.setProperty("IJ2EEFacetProjectCreationDataModelProperties.EAR_PROJECT_NAME", earProjectName); //$NON-NLS-1$
        webMapModel.setBooleanProperty("IJ2EEFacetInstallDataModelProperties.ADD_TO_EAR", true); //$NON-NLS-1$
      }
    }
            
    // This runs after the previous block. When the metadata reports a WAS server, the web project
    // joins the EAR whatever that block decided.
    if(  metadata.hasServer() && metadata.isTypeWAS() ) { 
      webModel.setProperty("IJ2EEFacetProjectCreationDataModelProperties.EAR_PROJECT_NAME", earProjectName); //$NON-NLS-1$
      webMapModel.setBooleanProperty("IJ2EEFacetInstallDataModelProperties.ADD_TO_EAR", true); //$NON-NLS-1$
    }
    
    // The do/while(false) lets the break skip runtime matching when the server name does not
    // resolve. In that case the models keep their default runtimes.
    do {
      IServer server = DSWSServerUtil.getWebServer(webServerName);
      if( server == null)
        break;
      // Facet runtimes are matched against this name, so each new project gets the same runtime
      // the server uses and no new runtime is created.
      String serverRuntimeName = server.getRuntime().getName();
      // Set the runtime to that of the server, so that it
      // will find the same runtime and won't try to create a new one.  
      Object[] runtimes = RuntimeManager.getRuntimes().toArray();
      // This is a linear search by name, and the first match wins. Its index j is used to fetch
      // the runtime again for each model. If no name matches, no runtime is set.
      for( int j = 0; j < runtimes.length; j++ ) {
        if( ((IRuntime) runtimes[j]).getName().equals( serverRuntimeName ) ) {
          // Only the web model is always present. The EJB and JMS models exist only for a JMS
          // binding, so each one is checked before it is set.
          if( webModel != null )
            webModel.setProperty( "IFacetProjectCreationDataModelProperties.FACET_RUNTIME", RuntimeManager.getRuntimes().toArray()[j]); //$NON-NLS-1$
          if( ejbModel != null )
            ejbModel.setProperty( "IFacetProjectCreationDataModelProperties.FACET_RUNTIME", RuntimeManager.getRuntimes().toArray()[j]); //$NON-NLS-1$
          if( jmsModel != null )
            jmsModel.setProperty( "IFacetProjectCreationDataModelProperties.FACET_RUNTIME", RuntimeManager.getRuntimes().toArray()[j]); //$NON-NLS-1$
          break;
        }
      }
    } while( false );

    IStatus status;
    try {
      // Projects are created in the order web, EJB, JMS. An ERROR status returns at once, so the
      // later projects are never created.
      if( webModel != null ) {
        status = webModel.getDefaultOperation().execute(monitor, null);
        // A null status, or any severity below ERROR, counts as success and creation moves on.
        if (status != null && status.getSeverity() == IStatus.ERROR)
          return StatusUtils.errorStatus(NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_CREATE_PROJECT, new Object[] { webProjectName, status.getMessage()}), status.getException());
      }
      if( ejbModel != null ) {
        status = ejbModel.getDefaultOperation().execute(monitor, null);
        if (status != null && status.getSeverity() == IStatus.ERROR)
          return StatusUtils.errorStatus(NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_CREATE_PROJECT, new Object[] { webProjectName, status.getMessage()}), status.getException());
      }
      if( jmsModel != null ) {
        status = jmsModel.getDefaultOperation().execute(monitor, null);
        if (status != null && status.getSeverity() == IStatus.ERROR)
          return StatusUtils.errorStatus(NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_CREATE_PROJECT, new Object[] { webProjectName, status.getMessage()}), status.getException());
      }
    } catch (ExecutionException e) {
      DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);    
      status = StatusUtils.errorStatus(NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_CREATE_PROJECT, new Object[] { webProjectName, e.toString()}), e);
      return status;
    }    
    
    // OK is returned even if an operation returned a warning or info status.
    return Status.OK_STATUS;
  }

}
