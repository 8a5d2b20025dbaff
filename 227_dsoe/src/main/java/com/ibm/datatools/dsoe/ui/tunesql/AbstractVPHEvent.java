/*
 * Carries what an event needs: a connection given either as a provider or as connection info,
 * properties, a version and a context. Subclasses supply the SQL ID. getName builds a path-like
 * name from the version's project, statement group, parent and own name.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;

import java.io.File;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public abstract class AbstractVPHEvent
{
  private IConnectionProvider connProvider;
  
  private ConnectionInfo conInfo;

  private Properties vphProperties;

  private IVersion version;

  private IContext context;

  private String name;

  /**
   * Leaves conInfo null; only the provider is set.
   */
  public AbstractVPHEvent(IConnectionProvider connProvider, Properties vphProperties,
      IVersion version, IContext context)
  {
    this.connProvider = connProvider;
    this.vphProperties = vphProperties;
    this.version = version;
    this.context = context;
  }

  /**
   * Leaves connProvider null; only the connection info is set.
   */
  public AbstractVPHEvent(ConnectionInfo conInfo, Properties vphProperties,
      IVersion version, IContext context)
  {
    this.conInfo = conInfo;
    this.vphProperties = vphProperties;
    this.version = version;
    this.context = context;
  }
  
  public ConnectionInfo getConInfo()
  {
    return conInfo;
  }

  public IConnectionProvider getConnProvider()
  {
    return connProvider;
  }

  public Properties getVPHProperties()
  {
    return vphProperties;
  }

  public IVersion getVersion()
  {
    return version;
  }

  public IContext getContext()
  {
    return context;
  }

  public void setContext(IContext context)
  {
    this.context = context;
  }

  public abstract String getSQLID();

  public String getName()
  {
    // Joins project, group, parent and version names with the platform file separator. For
    // example, on Windows the result is Proj\Group\Stmt\V1. The version and each of its ancestors
    // must be non-null.
    StringBuilder vphNameBuilder = new StringBuilder();
    
    vphNameBuilder.append(getVersion().getProjectModel().getName());
    vphNameBuilder.append(File.separator);
    vphNameBuilder.append(getVersion().getStatementGroup().getName());
    vphNameBuilder.append(File.separator);
    vphNameBuilder.append(getVersion().getParent().getName());
    vphNameBuilder.append(File.separator);
    vphNameBuilder.append(getVersion().getName());
    
    return vphNameBuilder.toString();
  }

}
