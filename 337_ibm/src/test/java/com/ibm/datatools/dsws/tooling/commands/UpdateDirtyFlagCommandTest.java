/*
 * Each test builds a service in a temporary folder, marks it changed and puts it in a data model
 * with the last job's status. It then runs UpdateDirtyFlagCommand on that model and checks the
 * flag on the same instance.
 */
package com.ibm.datatools.dsws.tooling.commands;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.dsws.shared.ServiceMetadata;
import com.ibm.datatools.dsws.tooling.models.DSWSDataModel;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

/**
 * The last step of a deploy job: a service deployed without error is no longer marked changed; a failed deploy
 * leaves it marked.
 */
class UpdateDirtyFlagCommandTest {

	/**
	 * The temporary folder serves as the module path, so the service's files are written there.
	 */
	@TempDir
	Path dir;

	/**
	 * Asserts that the command itself returns OK whatever status the job ended with. Only the
	 * dirty flag differs between the two cases.
	 */
	private ToolingServiceMetadata run(IStatus lastJobStatus) throws Exception {
		// An empty app server type means the constructor creates no artifact generator.
		ToolingServiceMetadata metadata = new ToolingServiceMetadata("Proj", "Orders", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				ServiceMetadata.DEFAULT_SERVICE_BINDINGS, dir.toString());
		// Starts changed, so only the command can clear the flag.
		metadata.setDirty(true);
		DSWSDataModel model = new DSWSDataModel();
		model.put(DSWSDataModel.LAST_JOB_STATUS, lastJobStatus);
		model.put(DSWSDataModel.LAST_JOB_ID, Integer.valueOf(0));
		model.put(DSWSDataModel.WEB_SERVICE_NAME, "Orders"); //$NON-NLS-1$
		model.put(DSWSDataModel.DATA_PROJECT_NAME, "Proj"); //$NON-NLS-1$
		model.put(DSWSDataModel.TOOLING_SERVICE_METADATA, metadata);
		UpdateDirtyFlagCommand command = new UpdateDirtyFlagCommand();
		command.setModel(model);
		assertTrue(command.execute(new NullProgressMonitor()).isOK());
		return metadata;
	}

	@Test
	void deployedServiceIsClean() throws Exception {
		assertFalse(run(Status.OK_STATUS).isDirty());
	}

	@Test
	void failedDeployLeavesServiceDirty() throws Exception {
		// Any status with ERROR severity stands for a failed deploy.
		assertTrue(run(new Status(IStatus.ERROR, "test", "deploy failed")).isDirty()); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
