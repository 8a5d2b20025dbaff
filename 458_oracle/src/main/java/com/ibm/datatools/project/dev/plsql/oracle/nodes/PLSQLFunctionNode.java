/*
 * Wraps a workspace file holding a PL/SQL function so that a project explorer tree can show it.
 * The function model is read lazily from the node's resource through RoutinePersistence and cached
 * in the inherited modelObject field. Every getter goes through that cache, so name, schema,
 * display name and icon all reflect the same object. setRoutine or setPLSQLFunction can replace
 * the cache directly, and clearing it to null makes the next getter reload from the file.
 */
package com.ibm.datatools.project.dev.plsql.oracle.nodes;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.plsql.oracle.inodes.IPLSQLFunctionNode;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericNode;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Function;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.graphics.Image;

public class PLSQLFunctionNode extends GenericNode implements IPLSQLFunctionNode {

  public PLSQLFunctionNode() {
    super();
  }

  public PLSQLFunctionNode(IGenericFolder gFolder, IResource iResource) {
    super(gFolder, iResource);
    // Loads the model at construction so later getters find it cached; the returned value is not
    // used here.
    getPLSQLFunction();
  }

  public String getName() {
    DB2Function routine = getPLSQLFunction();
    if (routine != null)
      return routine.getName();
    else
      return null;
  }

  public String getSchemaName() {
    DB2Function routine = getPLSQLFunction();
    if (routine != null) {
      Schema schema = routine.getSchema();
      if (schema != null) {
        return schema.getName();
      }
    }
    return null;
  }

  public boolean isSchemaImplicit() {
    DB2Function routine = getPLSQLFunction();
    if (routine != null) {
      return routine.isImplicitSchema();
    }
    return false;
  }

  /**
   * Loads only when nothing is cached and the resource is an IFile. If loading yields null, the
   * field stays null and each later call tries the file again.
   */
  public DB2Function getPLSQLFunction() {
    if (modelObject == null) {
      if (getResource() instanceof IFile) {
        modelObject = RoutinePersistence.loadDB2UserDefinedFunction((IFile)getResource());
      }
    }
    return (DB2Function)modelObject;
  }

  public void setPLSQLFunction(DB2Function obj) {
    this.modelObject = obj;
  }

  public Routine getRoutine() {
    return getPLSQLFunction();
  }

  /**
   * A null argument clears the cache and a DB2Function replaces it. Any other routine type is
   * ignored, which leaves the current model unchanged.
   */
  public void setRoutine(Routine routine) {
    if (routine == null) {
      this.modelObject = null;
    } else if (routine instanceof DB2Function) {
      setPLSQLFunction((DB2Function)routine);
    }
  }

  /**
   * With a loaded function and an explicit schema HR, a base display name of EMP_COUNT becomes
   * HR.EMP_COUNT, each part formatted by SQLIdentifier.toSQLFormat for the connection's database
   * definition. An implicit schema drops the prefix, and a missing model yields only the formatted
   * base name.
   */
  public String getDisplayName() {
    Routine proc = getPLSQLFunction();
    IProject project = getResource().getProject();
    IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
    DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
    if (proc != null) {
      ReuseStringBuffer dn = ReuseStringBuffer.getBuffer();
      if (!isSchemaImplicit())
        dn.append(SQLIdentifier.toSQLFormat(getSchemaName(), dbDef)).append('.');
      // The name part comes from the inherited display name, not from the model's getName.
      dn.append(SQLIdentifier.toSQLFormat(super.getDisplayName(), dbDef));
      return ReuseStringBuffer.toString(dn);
    } else
      return SQLIdentifier.toSQLFormat(super.getDisplayName(), dbDef);
  }

  /**
   * Only the first extended option decides the icon: a built function maps to
   * pl_sql_udf-built.gif, otherwise pl_sql_udf.gif, both under the routines icons folder. With no
   * model or an empty option list, the node has no image.
   */
  public Image getImage() {
    if (getPLSQLFunction() == null)
      return null;

    List extOptions = getPLSQLFunction().getExtendedOptions();
    StringBuffer result = new StringBuffer("com/ibm/datatools/project/dev/routines/icons/"); //$NON-NLS-1$

    if (!extOptions.isEmpty()) {
      DB2ExtendedOptions extOpt = (DB2ExtendedOptions)extOptions.get(0);
      boolean isBuilt = extOpt.isBuilt();
      if (isBuilt) {
        result.append("pl_sql_udf-built.gif"); //$NON-NLS-1$	
      } else {
        result.append("pl_sql_udf.gif"); //$NON-NLS-1$
      }
      return RoutineResourceLoader.INSTANCE.queryImageFromRegistry(result.toString());
    }
    return null;
  }
}
