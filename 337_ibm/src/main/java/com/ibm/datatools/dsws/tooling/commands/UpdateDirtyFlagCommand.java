/*
 * Sets the tooling metadata's dirty flag from the outcome of the previous job. The command reads
 * the last job's status and numeric id from the model, logs a progress message, updates the flag
 * and always returns OK.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

public class UpdateDirtyFlagCommand extends DSWSCommand {
    private String dataProjectName;
    private String webServiceName;

    public UpdateDirtyFlagCommand() {
        super();
        setName(DSWSToolingMessages.TASK_LABEL_DSWS_UPDATE_DIRTY_FLAG);
        setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_UPDATE_DIRTY_FLAG);
    }

    @Override
    public IStatus execute(IProgressMonitor monitor) {
        IStatus lastJobStatus = (IStatus) model.get("lastJobStatus");
        // lastJobId must be present in the model, because unboxing a missing entry throws before
        // the flag is set.
        int jobId = ((Integer) model.get("lastJobId")).intValue();
        String webServiceName = (String) model.get("webServiceName");
        String dataProjectName = (String) model.get("dataProjectName");

        String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_UPDATE_DIRTY_FLAG, new Object[] { webServiceName,
                dataProjectName });

        DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
        monitor.subTask(msg);

        // The flag stays true when the last job failed or its id is anything other than 0; only a
        // non-error job with id 0 clears it. For example, a warning from job 0 gives false, while
        // an OK result from job 1 or 2 gives true.
        boolean dirty = true;
        if (lastJobStatus.getSeverity() != IStatus.ERROR) {
            if (jobId == 0) {
                dirty = false;
            } else if (jobId == 1) {
                dirty = true;
            }
        }
        ((ToolingServiceMetadata) model.get("toolingServiceMetadata")).setDirty(dirty);

        monitor.worked(100);

        return Status.OK_STATUS;
    }
}
