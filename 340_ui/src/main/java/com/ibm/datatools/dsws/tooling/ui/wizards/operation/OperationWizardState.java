package com.ibm.datatools.dsws.tooling.ui.wizards.operation;

import com.ibm.datatools.dsws.generator.OperationMetadataGenerator;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.folders.OperationFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * What the operation wizard keeps between its pages: where it was started from (LaunchContext) and the objects
 * selected there, the project, the operation's name (and the name it had, when edited), statement and kind, and the
 * stored procedure it calls.
 */
public class OperationWizardState {

	/** Where the operation wizard was started from. */
	public enum LaunchContext {
		/** File > New, nothing chosen: the project is asked for. */
		newWizardLaunch,
		/** A project's Web Services folder. */
		webServicesFolder,
		/** A web service: the operation is added to it. */
		webServiceNode,
		/** An operation, which is edited. */
		webServiceOperation,
		/** An SQL statement file of a project. */
		sqlStatement,
		/** A stored procedure of a project. */
		storedProcedure
	}

	private final OperationWizard wizard;

	private final LaunchContext launchContext;

	private Object[] selectedObjects;

	/** The project of the web service the operation is added to (init). */
	private IProject serviceProject;

	private String operationName;

	private String originalOperationName;

	private String operationStatement;

	private int operationType = OperationMetadata.OPERATION_TYPE_QUERY;

	private String storedProcedureSchema;

	private String storedProcedureName;

	public OperationWizardState(OperationWizard wizard, LaunchContext launchContext) {
		this.wizard = wizard;
		this.launchContext = launchContext;
	}

	public LaunchContext getCurrentLaunchContext() {
		return launchContext;
	}

	/** The web service the operation is added to: its project is the wizard's. */
	public void init(ToolingServiceMetadata metadata) {
		this.serviceProject = ResourcesPlugin.getWorkspace().getRoot().getProject(metadata.getProjectName());
	}

	/** Takes the name, statement, kind and procedure of the operation that is edited. */
	public void loadStateFromMetadata(OperationMetadataGenerator metadata) {
		operationName = metadata.getName();
		originalOperationName = metadata.getName();
		operationStatement = metadata.getStatementString();
		operationType = metadata.getOperationType();
		storedProcedureSchema = metadata.getProperty(OperationMetadata.PROP_SP_SCHEMA);
		storedProcedureName = metadata.getProperty(OperationMetadata.PROP_SP_NAME);
	}

	/** Gives the operation the wizard's statement and the procedure it calls (none for an SQL operation). */
	public void setStateInMetadata(OperationMetadataGenerator metadata) {
		metadata.setStatementString(operationStatement);
		if (storedProcedureName != null) {
			if (storedProcedureSchema != null) {
				metadata.setProperty(OperationMetadata.PROP_SP_SCHEMA, storedProcedureSchema);
			} else {
				metadata.removeProperty(OperationMetadata.PROP_SP_SCHEMA);
			}
			metadata.setProperty(OperationMetadata.PROP_SP_NAME, storedProcedureName);
		} else {
			metadata.removeProperty(OperationMetadata.PROP_SP_SCHEMA);
			metadata.removeProperty(OperationMetadata.PROP_SP_NAME);
		}
	}

	/** The project of the selected object (or web service), else the one chosen on the project page. */
	public IProject getIProject() {
		if (wizard.getSelectedObjectProject() != null) {
			return wizard.getSelectedObjectProject();
		}
		if (serviceProject != null) {
			return serviceProject;
		}
		return wizard.getProjectSelectionPage() == null ? null : wizard.getProjectSelectionPage().getSelectedProject();
	}

	/**
	 * The web services the operation goes to: the selected service (or the edited operation's), else those chosen
	 * on the web service page.
	 */
	public List<WebServiceFolder> getSelectedWebServices() {
		List<WebServiceFolder> services = new ArrayList<WebServiceFolder>();
		Object selected = selectedObjects == null || selectedObjects.length == 0 ? null : selectedObjects[0];
		if (launchContext == LaunchContext.webServiceNode && selected instanceof WebServiceFolder) {
			services.add((WebServiceFolder) selected);
		} else if (launchContext == LaunchContext.webServiceOperation && selected instanceof OperationFolder) {
			services.add(((OperationFolder) selected).getWebServiceFolder());
		} else if (wizard.getWebServiceSelectionPage() != null) {
			services.addAll(wizard.getWebServiceSelectionPage().getSelectedWebServices());
		}
		return services;
	}

	/**
	 * The procedure the operation calls, in the database of the project's connection: the wizard's procedure, else
	 * the operation's; null when the database holds none of that schema and name.
	 */
	public Procedure getProcedureInstance(OperationMetadata metadata) {
		String schemaName = storedProcedureSchema;
		String procedureName = storedProcedureName;
		if (procedureName == null && metadata != null) {
			schemaName = metadata.getProperty(OperationMetadata.PROP_SP_SCHEMA);
			procedureName = metadata.getProperty(OperationMetadata.PROP_SP_NAME);
		}
		Database database = procedureName == null ? null : DSWSToolingUI.getDatabase(getIProject());
		if (database == null) {
			return null;
		}
		for (Object schema : database.getSchemas()) {
			if (schemaName != null && !schemaName.equals(((Schema) schema).getName())) {
				continue;
			}
			for (Object routine : ((Schema) schema).getRoutines()) {
				if (routine instanceof Procedure && procedureName.equals(((Procedure) routine).getName())) {
					return (Procedure) routine;
				}
			}
		}
		return null;
	}

	/** Whether the operation calls a stored procedure. */
	public boolean isStoredProcedure() {
		return storedProcedureName != null || launchContext == LaunchContext.storedProcedure;
	}

	/** Whether the project's connection is to Informix. */
	public boolean isInformix() {
		return DSWSToolingUI.isInformix(DSWSToolingUI.getConnectionProfile(getIProject()));
	}

	public Object[] getSelectedObjects() {
		return selectedObjects;
	}

	public void setSelectedObjects(Object[] selectedObjects) {
		this.selectedObjects = selectedObjects;
	}

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	/** The name of the edited operation before the wizard; null for a new one. */
	public String getOriginalOperationName() {
		return originalOperationName;
	}

	public String getOperationStatement() {
		return operationStatement;
	}

	public void setOperationStatement(String operationStatement) {
		this.operationStatement = operationStatement;
	}

	public int getOperationType() {
		return operationType;
	}

	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}

	public String getStoredProcedureSchema() {
		return storedProcedureSchema;
	}

	public void setStoredProcedureSchema(String storedProcedureSchema) {
		this.storedProcedureSchema = storedProcedureSchema;
	}

	public String getStoredProcedureName() {
		return storedProcedureName;
	}

	public void setStoredProcedureName(String storedProcedureName) {
		this.storedProcedureName = storedProcedureName;
	}
}
