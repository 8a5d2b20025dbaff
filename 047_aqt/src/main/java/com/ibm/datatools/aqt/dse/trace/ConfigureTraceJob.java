package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.martmodel.CControlCommand;
import com.ibm.datatools.aqt.martmodel.CControlResult;
import com.ibm.datatools.aqt.martmodel.CTraceConfig;
import com.ibm.datatools.aqt.martmodel.MMessageOutput;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.factories.SPUtilityFactory;
import com.ibm.datatools.aqt.martmodel.trace.SpTraceCfgMgr;
import com.ibm.datatools.aqt.martmodel.utilities.sp.AbstractStoredProcUtilities;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * The Class ConfigureTraceJob.
 */
public class ConfigureTraceJob extends Job implements Runnable {

	/** The accelerator. */
	private final Accelerator mAccelerator;

	/** The accel default cfg. */
	private CTraceConfig mDefaultAccelCfg;

	/** The accel current cfg. */
	private CTraceConfig mCurrentAccelCfg;

	/** The accel new cfg. */
	private CTraceConfig mNewAccelCfg;

	/** The sp default cfg. */
	private CTraceConfig mDefaultSpCfg;

	/** The sp current cfg. */
	private CTraceConfig mCurrentSpCfg;

	/** The sp new cfg. */
	private CTraceConfig mNewSpCfg;

	/** The current step. */
	private Step mStep = Step.LOAD_CFG;

	/** used for error and warning messages. */
	private final MMessageOutput[] mMsgOut = new MMessageOutput[1];

	/**
	 * Phases of the job; run() on the UI thread acts only on SHOW_DLG and SHOW_SAVE_MSG, the other
	 * steps are worker-thread phases and fall through to the default branch.
	 */
	private enum Step {
		/** The load cfg. */
		LOAD_CFG,
		/** The show dlg. */
		SHOW_DLG,
		/** The save cfg. */
		SAVE_CFG,

		SHOW_SAVE_MSG
	};

	/**
	 * Instantiates a new configure trace job.
	 *
	 * @param job
	 *            the job name
	 * @param accelerator
	 *            the accelerator
	 */
	public ConfigureTraceJob(final String job, final Accelerator accelerator) {
		super(job);
		mAccelerator = accelerator;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// Runnable entry point, executed on the display thread via syncExec or asyncExec from the
		// job, so mStep tells it which UI work the job has reached.
		switch (mStep) {
		case SHOW_DLG:
			// Messages left by the load call in mMsgOut are shown before the dialog opens.
			if (mMsgOut[0] != null) {
				((SPUtilityFactory) SPUtilityFactory.FACTORY
						.getInstance(mAccelerator.getParent().getParent())).getStoredProcUtilities();
				AbstractStoredProcUtilities.handleMsgOut(mMsgOut[0], "com.ibm.datatools.aqt.dse");
			}
			// The dialog receives whatever was loaded; a failed load leaves the corresponding
			// fields null.
			showDlg(mCurrentAccelCfg, mDefaultAccelCfg, mCurrentSpCfg, mDefaultSpCfg);
			break;
		case SHOW_SAVE_MSG:
			// Reached through asyncExec only when the save produced messages, so the job does not
			// wait for the user to dismiss them.
			if (mMsgOut[0] != null) {
				((SPUtilityFactory) SPUtilityFactory.FACTORY
						.getInstance(mAccelerator.getParent().getParent())).getStoredProcUtilities();
				AbstractStoredProcUtilities.handleMsgOut(mMsgOut[0], "com.ibm.datatools.aqt.dse");
			}
			break;
		default:
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor
	 * )
	 */
	@Override
	protected IStatus run(final IProgressMonitor monitor) {
		// Four units: load, dialog, save, message hand-off, each reported with worked(1).
		monitor.beginTask(getName(), 4);
		mStep = Step.LOAD_CFG;
		final IConnectionProfile sponsor = mAccelerator.getParent().getProfile();
		final String sponsorName = sponsor.getName();
		Connection con = null;
		try {
			try {
				final DatabaseUtilityFactory factory = (DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY
						.getInstance(sponsor);
				con = factory.getConnectionManager().createSQLConnection(sponsor);
			} catch (final CoreException e) {
				monitor.setCanceled(true);
				return e.getStatus();
			}
			final String accelName = mAccelerator.getName();
			try {
				loadSpTraceCfg(sponsorName, accelName);
				loadAccelTraceCfg(con, sponsorName, accelName);
			} catch (final Exception e) {
				StatusManager.getManager().handle(
						new Status(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e));
			}
			monitor.worked(1);
			mStep = Step.SHOW_DLG;
			// syncExec blocks the job until the dialog closes, so mNewAccelCfg and mNewSpCfg are
			// set before the check below.
			PlatformUI.getWorkbench().getDisplay().syncExec(this);
			monitor.worked(1);
			// Both stay null when the dialog was cancelled, so nothing is saved.
			if (mNewAccelCfg == null && mNewSpCfg == null) {
				return Status.CANCEL_STATUS;
			} else {
				mStep = Step.SAVE_CFG;
				// Clears messages from the load so only save messages are shown afterwards.
				mMsgOut[0] = null;
				try {
					// The stored-procedure configuration is saved first; if it throws, the
					// accelerator configuration is not saved either.
					if (mNewSpCfg != null) {
						saveSpTraceCfg(sponsorName, accelName, mNewSpCfg);
					}
					if (mNewAccelCfg != null) {
						saveAccelTraceCfg(con, sponsorName, accelName, mNewAccelCfg);
						// The in-memory accelerator is updated only after the save call returned
						// without an exception.
						mAccelerator.setTraceConfig(mNewAccelCfg);
					}
				} catch (final Exception e) {
					return new Status(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e);
				}
				monitor.worked(1);
				mStep = Step.SHOW_SAVE_MSG;
				if (mMsgOut[0] != null) {
					PlatformUI.getWorkbench().getDisplay().asyncExec(this);
				}
				monitor.worked(1);
				monitor.done();
				return Status.OK_STATUS;
			}
		} finally {
			// The connection created above is owned by this job and closed on every exit path,
			// including the early returns.
			if (con != null) {
				try {
					con.close();
				} catch (final SQLException e) {
					// Consume
				}
			}
		}
	}

	/**
	 * Load accel trace cfg.
	 *
	 * @param con
	 *            the con
	 * @param sponsorName
	 *            the sponsor name
	 * @param accelName
	 *            the accel name
	 * @throws SQLException
	 *             the sQL exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void loadAccelTraceCfg(final Connection con, final String sponsorName, final String accelName)
			throws SQLException, IOException {
		final CControlCommand command = MartFactory.eINSTANCE.createCControlCommand();
		command.setGetInfo(XMLTypeFactory.eINSTANCE.createAnyType());
		ErrorHandler.logInfo(NLS.bind(DSEMessages.CALLING, accelName, sponsorName));
		final AbstractStoredProcUtilities spUtils = ((SPUtilityFactory) SPUtilityFactory.FACTORY
				.getInstance(mAccelerator.getParent().getParent())).getStoredProcUtilities();
		// mMsgOut is a one-element array so the call can hand back a message object by reference.
		final CControlResult result = spUtils.callAccelControlAcceleratorSP(con, sponsorName, accelName, command, null,
				mMsgOut);
		if (result != null) {
			// The default configuration is the current one with its default profile made active.
			mCurrentAccelCfg = result.getInfo().getTraceConfig();
			mDefaultAccelCfg = EcoreUtil.copy(mCurrentAccelCfg);
			mDefaultAccelCfg.setActiveTraceProfile(mCurrentAccelCfg.getDefaultTraceProfile());
		}
	}

	/**
	 * Load sp trace cfg.
	 *
	 * @param sponsorName
	 *            the sponsor name
	 * @param accelName
	 *            the accel name
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void loadSpTraceCfg(final String sponsorName, final String accelName) throws IOException {
		mDefaultSpCfg = SpTraceCfgMgr.getMgr().getDefaultTraceCfg();
		mCurrentSpCfg = SpTraceCfgMgr.getMgr().getTraceCfg(sponsorName, accelName);
	}

	/**
	 * Save accel trace cfg.
	 *
	 * @param con
	 *            the con
	 * @param sponsorName
	 *            the sponsor name
	 * @param accelName
	 *            the accel name
	 * @param traceCfg
	 *            the trace cfg
	 * @throws SQLException
	 *             the sQL exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void saveAccelTraceCfg(final Connection con, final String sponsorName, final String accelName,
			final CTraceConfig traceCfg) throws SQLException, IOException {
		final CControlCommand command = MartFactory.eINSTANCE.createCControlCommand();
		command.setSetTraceConfig(traceCfg);
		ErrorHandler.logInfo(NLS.bind(DSEMessages.CALLING, accelName, sponsorName));
		final AbstractStoredProcUtilities spUtils = ((SPUtilityFactory) SPUtilityFactory.FACTORY
				.getInstance(mAccelerator.getParent().getParent())).getStoredProcUtilities();
		spUtils.callAccelControlAcceleratorSP(con, sponsorName, accelName, command, null, mMsgOut);
	}

	/**
	 * Save sp trace cfg.
	 *
	 * @param sponsorName
	 *            the sponsor name
	 * @param accelName
	 *            the accel name
	 * @param traceCfg
	 *            the trace cfg
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void saveSpTraceCfg(final String sponsorName, final String accelName, final CTraceConfig traceCfg)
			throws IOException {
		SpTraceCfgMgr.getMgr().setTraceCfg(traceCfg, sponsorName, accelName);
	}

	/**
	 * Show dlg.
	 *
	 * @param accCfg
	 *            the acc cfg
	 * @param accDefCfg
	 *            the acc def cfg
	 * @param spCfg
	 *            the sp cfg
	 * @param spDefCfg
	 *            the sp def cfg
	 */
	private void showDlg(final CTraceConfig accCfg, final CTraceConfig accDefCfg, final CTraceConfig spCfg,
			final CTraceConfig spDefCfg) {
		final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		final ConfigureTraceDlg dlg = new ConfigureTraceDlg(shell);
		dlg.setAccelModel(accCfg);
		dlg.setDefaultAccelModel(accDefCfg);
		dlg.setSpModel(spCfg);
		dlg.setDefaultSpModel(spDefCfg);
		// The new configurations are taken only on OK; any other close keeps them null and makes
		// the job return CANCEL_STATUS.
		if (dlg.open() == Window.OK) {
			mNewAccelCfg = dlg.getAccelModel();
			mNewSpCfg = dlg.getSpModel();
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.core.runtime.jobs.Job#canceling()
	 */
	@Override
	protected void canceling() {
		// A failed run cancels the monitor from the job's own thread, where there is no
		// workbench window to show the notice in.
		if (Display.getCurrent() == null) {
			super.canceling();
			return;
		}
		// Called by the job framework when cancellation is requested; it informs the user with a
		// modal message box before passing the request on.
		final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		final MessageBox popup = new MessageBox(shell, SWT.ICON_INFORMATION);
		popup.setText(getName());
		popup.setMessage(DSEMessages.AddAcceleratorJob_CancelLongRunningTaskMsg);
		popup.open();
		super.canceling();
	}
}
