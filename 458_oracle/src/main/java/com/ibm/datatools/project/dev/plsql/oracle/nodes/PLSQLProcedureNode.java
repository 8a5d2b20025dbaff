/*
 * Presents a workspace file holding a PL/SQL stored procedure as a node in the project explorer.
 * getPLSQLProcedure reads the procedure model once from the node's IFile via RoutinePersistence
 * and keeps it in the inherited modelObject field. The name, schema, display-name and icon methods
 * all read that one cached object. Setting the routine to null discards the cache, so the next
 * read goes back to the file.
 */
package com.ibm.datatools.project.dev.plsql.oracle.nodes;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.plsql.oracle.inodes.IPLSQLProcedureNode;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericNode;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.graphics.Image;

public class PLSQLProcedureNode extends GenericNode implements IPLSQLProcedureNode {

  public PLSQLProcedureNode() {
    super();
  }

  public PLSQLProcedureNode(IGenericFolder gFolder, IResource iResource) {
    super(gFolder, iResource);
    // Triggers the lazy load at construction so the model is cached before the tree asks for
    // labels or icons.
    this.getPLSQLProcedure();
  }

  public String getName() {
    DB2Procedure routine = getPLSQLProcedure();
    if (routine != null)
      return routine.getName();
    else
      return null;
  }

  public String getSchemaName() {
    DB2Procedure routine = getPLSQLProcedure();
    if (routine != null) {
      Schema schema = routine.getSchema();
      if (schema != null) {
        return schema.getName();
      }
    }
    return null;
  }

  public boolean isSchemaImplicit() {
    DB2Procedure routine = getPLSQLProcedure();
    if (routine != null) {
      return routine.isImplicitSchema();
    }
    return false;
  }

  /**
   * Reads from the file only while the cache is empty and the resource is an IFile. A null load
   * result is not remembered, so the next call retries.
   */
  public DB2Procedure getPLSQLProcedure() {
    if (modelObject == null) {
      if (getResource() instanceof IFile) {
        modelObject = RoutinePersistence.loadDB2Procedure((IFile)getResource());
      }
    }
    return (DB2Procedure)modelObject;
  }

  public void setPLSQLProcedure(DB2Procedure obj) {
    this.modelObject = obj;
  }

  public Routine getRoutine() {
    return getPLSQLProcedure();
  }

  /**
   * Accepts null, which clears the model, or a DB2Procedure; a routine of any other type leaves
   * the cached procedure in place.
   */
  public void setRoutine(Routine routine) {
    if (routine == null) {
      this.modelObject = null;
    } else if (routine instanceof DB2Procedure) {
      setPLSQLProcedure((DB2Procedure)routine);
    }
  }

  /**
   * For a procedure in explicit schema SALES whose base display name is ADD_ORDER, the result is
   * SALES.ADD_ORDER, each part formatted for the project's connection profile. When the schema is
   * implicit, or no procedure is loaded, only the formatted base name is returned.
   */
  public String getDisplayName() {
    DB2Procedure proc = getPLSQLProcedure();
    IProject project = getResource().getProject();
    IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
    DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
    if (proc != null) {
      ReuseStringBuffer dn = ReuseStringBuffer.getBuffer();
      if (!isSchemaImplicit())
        dn.append(SQLIdentifier.toSQLFormat(getSchemaName(), dbDef)).append('.');
      dn.append(SQLIdentifier.toSQLFormat(super.getDisplayName(), dbDef));
      return ReuseStringBuffer.toString(dn);
    } else
      return SQLIdentifier.toSQLFormat(super.getDisplayName(), dbDef);
  }

  /**
   * The icon depends only on the first extended option's built flag: pl_sql_sp-built.gif when
   * built, pl_sql_sp.gif otherwise. The method returns null when there is no procedure or no
   * extended options.
   */
  public Image getImage() {

    StringBuffer result = new StringBuffer("com/ibm/datatools/project/dev/routines/icons/"); //$NON-NLS-1$
    if (getPLSQLProcedure() == null)
      return null;

    // The cast to DB2Routine gives access to getExtendedOptions.
    List extOptions = ((DB2Routine)getPLSQLProcedure()).getExtendedOptions();
    if (!extOptions.isEmpty()) {
      DB2ExtendedOptions extOpt = (DB2ExtendedOptions)extOptions.get(0);
      boolean isBuilt = extOpt.isBuilt();
      if (isBuilt) {
        result.append("pl_sql_sp-built.gif"); //$NON-NLS-1$
      } else {
        result.append("pl_sql_sp.gif"); //$NON-NLS-1$
      }

      return RoutineResourceLoader.INSTANCE.queryImageFromRegistry(result.toString());
    }
    return null;
  }
}
