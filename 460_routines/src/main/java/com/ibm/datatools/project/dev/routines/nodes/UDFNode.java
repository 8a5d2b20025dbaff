/*
 * Shows one user-defined function in the explorer. Its model is loaded lazily from the node's file
 * through RoutineModelHelper and cached in the inherited modelObject field. getRoutine, getName,
 * getSchemaName and the label and image methods all read that cached model, so setRoutine changes
 * what each of them reports. The label is the schema-qualified name in the SQL form of the
 * project's database, and the icon depends on the language and on whether the function is built.
 */
package com.ibm.datatools.project.dev.routines.nodes;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.routines.inodes.IUDF;
import com.ibm.datatools.project.dev.routines.util.RoutineImagePath;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericNode;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.graphics.Image;

/*
 * A user-defined function of a data development project (its .udfxmi file), as SPNode is for procedures.
 */
public class UDFNode extends GenericNode implements IUDF {

	public UDFNode() {
		super();
	}

	public UDFNode(IGenericFolder parent, IResource res) {
		super(parent, res);
		// Loads the model at once so later calls find it cached.
		getUDF();
	}

	public UserDefinedFunction getUDF() {
		// Only a file-backed node is loaded, and only while nothing is cached; a null result
		// leaves the next call to try again.
		if (modelObject == null && getResource() instanceof IFile) {
			modelObject = RoutineModelHelper.getModel((IFile) getResource());
		}
		return (UserDefinedFunction) modelObject;
	}

	public Object getModelObject() {
		// Without a model class nothing is loaded; SQL model classes read the file, and any other
		// class stands for the resource itself.
		if (clazz != null && modelObject == null && getResource() instanceof IFile) {
			if (SQLObject.class.isAssignableFrom(clazz)) {
				modelObject = RoutineModelHelper.getModel((IFile) getResource());
			} else {
				modelObject = getResource();
			}
		}
		return modelObject;
	}

	public String getName() {
		Routine routine = getRoutine();
		return routine == null ? null : routine.getName();
	}

	public String getSchemaName() {
		Routine routine = getRoutine();
		Schema schema = routine == null ? null : routine.getSchema();
		return schema == null ? null : schema.getName();
	}

	public boolean isSchemaImplicit() {
		UserDefinedFunction udf = getUDF();
		// Only a DB2 routine records an implicit schema; any other function counts as explicit.
		return udf instanceof DB2Routine && ((DB2Routine) udf).isImplicitSchema();
	}

	public Routine getRoutine() {
		return getUDF();
	}

	public void setRoutine(Routine aUDF) {
		this.modelObject = aUDF;
	}

	/**
	 * The function's name, qualified by its schema unless the schema is implicit, in the SQL form of the project's
	 * database.
	 */
	public String getDisplayName() {
		ReuseStringBuffer dn = ReuseStringBuffer.getBuffer();
		UserDefinedFunction udf = getUDF();
		DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(ProjectHelper
				.getConnectionProfile(getResource().getProject()));
		// An implicit schema is left out, so the label is the name alone; otherwise it reads like
		// S.F, with each part formatted for the database.
		if (udf != null && !isSchemaImplicit()) {
			Schema schema = udf.getSchema();
			if (schema != null) {
				dn.append(SQLIdentifier.toSQLFormat(schema.getName(), dbdef)).append('.');
			}
		}
		// The name part comes from the inherited display name.
		dn.append(SQLIdentifier.toSQLFormat(super.getDisplayName(), dbdef));
		return ReuseStringBuffer.toString(dn);
	}

	public String getTooltip() {
		return getDisplayName();
	}

	public Image getImage() {
		UserDefinedFunction udf = getUDF();
		if (!(udf instanceof DB2Routine)) {
			return null;
		}
		List extOptions = ((DB2Routine) udf).getExtendedOptions();
		// The built flag lives on the first extended options entry; with no entry the function
		// counts as not built.
		boolean isBuilt = !extOptions.isEmpty() && ((DB2ExtendedOptions) extOptions.get(0)).isBuilt();
		String icon;
		// Compared without regard to case, so pl/sql also gets the PL/SQL icons.
		if ("PL/SQL".equalsIgnoreCase(udf.getLanguage())) { //$NON-NLS-1$
			icon = isBuilt ? RoutineImagePath.PLSQL_UDF_BUILT : RoutineImagePath.PLSQL_UDF;
		} else {
			icon = isBuilt ? RoutineImagePath.UDF_BUILT : RoutineImagePath.UDF;
		}
		return RoutineResourceLoader.INSTANCE.queryImageFromRegistry(RoutineImagePath.IMAGE_DIRECTORY + icon);
	}

	public Object getAdapter(Class adapter) {
		Object adaptedObject = super.getAdapter(adapter);
		if (adaptedObject != null) {
			return adaptedObject;
		}
		// Falls back to adapters registered with the platform when the inherited lookup finds
		// none.
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}
}
