/*
 * Deploys a software package to an accelerator as a background Eclipse job, then shows a
 * confirmation dialog on the UI thread. The job's run method sizes one progress monitor from the
 * package's source, hash and file type. For a GTT source, it first streams the local file into the
 * package table in VARBINARY rows, while a helper thread computes the digest from a bounded queue.
 * For unknown or large sizes, a polling thread on a second connection reads the accelerator's task
 * list every five seconds until the job interrupts it. On success the job passes itself to
 * asyncExec, so its Runnable run opens the dialog.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.CAcceleratorTasks;
import com.ibm.datatools.aqt.isaomodel2.CCancelTasks;
import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.isaomodel2.CTaskIdentifier;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType;
import com.ibm.datatools.aqt.isaomodel2.THashAlgorithmTypeEnum;
import com.ibm.datatools.aqt.isaomodel2.TPackageSourceTypeEnum;
import com.ibm.datatools.aqt.text.ByteFormat;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

public class SoftwareDeployJob2 extends Job implements Runnable {

	/**
	 * Target of the deployment; its parent supplies the connection profile and its parent's parent
	 * the database.
	 */
	final Accelerator accelerator;
	private final Database database;
	final StoredProcUtilities storedProcUtilities;
	final IConnectionProfile connectionProfile;
	private ConnectionManager connectionManager;

	/**
	 * Package descriptor handed to the deploy call; the upload can replace its file name with the
	 * bare name and fill in its hash and algorithm before that call.
	 */
	SDeployablePackageType packageFile = null;

	boolean canceled = false;
	private static final String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5697-DA7\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2017.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
			"Contract with IBM Corporation\n" + //$NON-NLS-1$
			"*************************************************************"; //$NON-NLS-1$

	/**
	 * Called by the job framework when cancellation is requested; the upload and the poller react
	 * to the monitor's cancel state instead.
	 */
	@Override
	protected void canceling() {
		this.canceled = true;
	}

	/**
	 * Resolves the database, the stored procedure helper and the connection manager once, so run
	 * and both helper threads share them.
	 */
	public SoftwareDeployJob2(String jobname, Accelerator accel, SDeployablePackageType versionDescriptor) {
		super(jobname);
		accelerator = accel;
		packageFile = versionDescriptor;
		database = accelerator.getParent().getParent();
		storedProcUtilities = DatabaseLookupService.lookup(StoredProcUtilities.class).forDatabase(database);
		connectionProfile = accelerator.getParent().getProfile();
		this.connectionManager = DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(connectionProfile);
	}

	/**
	 * Returns OK only when handleMsgOut2 accepts the deploy call's message result. A CoreException
	 * yields its own status, and cancellation yields CANCEL_STATUS. Any other exception is logged
	 * and leaves the initial CANCEL_STATUS.
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor) {

		Connection con = null;
		Connection con2 = null;
		// Stays the result when handleMsgOut2 rejects the message or an unexpected exception is
		// logged.
		IStatus result = Status.CANCEL_STATUS;
		Thread reporter = null;

		try {
			// One base step for the deployment and 30 work units, the share the progress
			// reporter's transfer child takes with newChild(30).
			int numOfSteps = 1;
			int currentStep = 1;
			int work = 30;
			SubMonitor subMon = null;

			int copyFileContent = 0;
			long fileSize = 0;
			// GTT source adds the upload step (15 units, taken by newChild(15) below) and the
			// checksum step (10 units, taken by the reporter's checksum child). Example: a GTT
			// ".tar.gz" package gives 1+2+2 = 5 steps and 30+25+75 = 130 units.
			if (packageFile.getSource() == TPackageSourceTypeEnum.GTT) {
				copyFileContent = 1;
				numOfSteps = numOfSteps + 2; // upload to GTT and one more step
				work = work + 15;
				work = work + 10;
			} else {
				// A missing size leaves fileSize at 0, which the poller treats as unknown.
				if (packageFile.getFileSizeInBytes() != null)
					fileSize = packageFile.getFileSizeInBytes().longValue();

				// An expected hash adds the checksum step and the 10 units the reporter's checksum
				// child consumes.
				if (packageFile.getHash() != null && !(packageFile.getHash().isEmpty())) {
					numOfSteps++; // add step for hash check
					work += 10;
				}
			}

			// a gzipped tar file is also extracted and checked on the
			// accelerator
			if (packageFile.getFileName().endsWith(".tar.gz")) { //$NON-NLS-1$
				numOfSteps += 2; // the server will report it in SPGetAccelTasks
				// These 60 and 15 units match the reporter's extract child (newChild(60)) and
				// precheck child (newChild(15)).
				work = work + 60;
				work = work + 15;
			}

			String acceleratorname = accelerator.getName();
			String profilename = connectionProfile.getName();

			subMon = SubMonitor.convert(monitor, work);
			con = connectionManager.createSQLConnection(connectionProfile);
			// The upload inserts and the deploy call both run on this connection, so with
			// autocommit off they stay in one open transaction.
			con.setAutoCommit(false);

			if (copyFileContent != 0) {
				// The returned size replaces 0, so the poller check below sees the real size;
				// currentStep++ passes 1 and moves the counter to 2.
				fileSize = uploadFileContentToGTT(con, acceleratorname, profilename, subMon.newChild(15, SubMonitor.SUPPRESS_NONE), currentStep++, numOfSteps);
			}
			// A known size of at most 200 MiB skips the progress poller; size 0 means the size is
			// unknown, so polling runs and shows no transfer percentage.
			if (fileSize == 0 || fileSize > 200 * 1024 * 1024) {
				// A separate connection is needed because con stays busy in the blocking deploy
				// call on this thread while the poller calls stored procedures.
				con2 = connectionManager.createSQLConnection(connectionProfile);
				TransferProgressReporter minionThread = new TransferProgressReporter(con2, subMon, currentStep++, numOfSteps, fileSize);
				reporter = new Thread(minionThread);
				reporter.start();
			}

			// Blocks until the accelerator finishes processing the package; the poller reports
			// progress meanwhile.
			StoredProcUtilities.MessageResult mr = storedProcUtilities.callAccelUpdateSoftwareDeployPackage2(accelerator.getStoredProcInterfaceVersion(), con, profilename, acceleratorname, packageFile, null);

			// The interrupt wakes the poller from its sleep, its InterruptedException handler ends
			// the loop, and join waits until the thread has exited.
			if (reporter != null) {
				reporter.interrupt();
				reporter.join();
			}

			// On acceptance, asyncExec queues this object's run() on the UI thread to show the
			// success dialog.
			if (StoredProcUtilities.handleMsgOut2(mr, "com.ibm.datatools.aqt.dse")) { //$NON-NLS-1$
				result = Status.OK_STATUS;
				PlatformUI.getWorkbench().getDisplay().asyncExec(this);
			}
		} catch (CoreException e) {
			result = e.getStatus();
		} catch (OperationCanceledException e) {
			// Returns without calling monitor.done.
			return Status.CANCEL_STATUS;
		} catch (Exception e1) {
			e1.getLocalizedMessage();
			ErrorHandler.logWithStatusManager(DSEMessages.SOFTWAREDEPLOYJOB_VERSION_NOT_DEPOYED, e1);
		} finally {
			// Closing order matters: the reporter is joined before con2 is closed, so the poller
			// never runs on a closed connection.
			if (con != null) {
				try {
					con.close();
				} catch (SQLException e) {
				}
			}
			// Covers exceptions thrown before the normal interrupt above; when the thread has
			// already ended, join returns at once.
			if (reporter != null) {
				try {
					reporter.interrupt();
					reporter.join();
				} catch (InterruptedException e) {
				}
			}
			if (con2 != null) {
				try {
					con2.close();
				} catch (SQLException e) {
				}
			}
		}

		monitor.done();
		return result;
	}

	/**
	 * Uploads the package file into the software package table and verifies
	 * its checksum.
	 * 
	 * @return the size of the uploaded file
	 */
	private long uploadFileContentToGTT(Connection connection, String acceleratorname, String profilename, SubMonitor subMonitor, int currentStep, int numOfSteps) throws FileNotFoundException, IOException, NoSuchAlgorithmException, SQLException, InterruptedException, CoreException {

		String initMessage = DSEMessages.SoftwareDeployJob2_uploadInitMsg;
		String progessMsg = DSEMessages.SoftwareDeployJob2_uploadProgressMsg;

		// The descriptor's file name is a local path here; File.length gives its size, which is 0
		// if the file does not exist.
		final File pkgfile = new File(packageFile.getFileName());
		final long pkgfilesize = pkgfile.length();
		final String pkgfilename = pkgfile.getName();
		// From here on the descriptor carries only the bare name, which the checksum lookup, the
		// messages and the deploy call use.
		packageFile.setFileName(pkgfilename);

		// 1000 ticks make the bar per-mille of the file size.
		subMonitor.beginTask(NLS.bind(initMessage, new Object[] { Integer.valueOf(currentStep), Integer.valueOf(numOfSteps), ByteFormat.format(0.0), ByteFormat.format(pkgfilesize), pkgfilename, profilename }), 1000);
		int percentetageCurrent = 0;
		int percentetageOld = 0;

		// May set the descriptor's hash and algorithm from a checksum file; returns that file's
		// path or an empty string.
		String hashFilename = findChecksumInChecksumFiles(packageFile, pkgfile, pkgfilename);

		// 32698 is the VARBINARY length of each inserted row, so one full read of 326980 bytes
		// fills exactly one ten-row insert.
		byte[] chnk = new byte[32698 * 10]; // ten rows of 32698 bytes each
		// The descriptor's algorithm, possibly just set by the checksum lookup, replaces the
		// SHA-256 default for the MD5 and SHA-1 cases.
		MessageDigest md = MessageDigest.getInstance("SHA-256"); //$NON-NLS-1$
		if (packageFile.isSetAlgorithm() && packageFile.getAlgorithm().getValue() == 2)
			md = MessageDigest.getInstance("MD5"); //$NON-NLS-1$
		if (packageFile.isSetAlgorithm() && packageFile.getAlgorithm().getValue() == 1)
			md = MessageDigest.getInstance("SHA-1"); //$NON-NLS-1$

		// Holds at most ten chunks, so the reader blocks in put when the digest thread falls ten
		// chunks behind, capping buffered copies at about 3.2 MB.
		BlockingQueue<byte[]> queue = new ArrayBlockingQueue<byte[]>(10);
		DigestCalculator digestCalculator = new DigestCalculator(md, queue);
		Thread digestCalculationTask = new Thread(digestCalculator);
		digestCalculationTask.start();

		InputStream is = null;
		long totalBytesRead = 0;
		long startTimeMillis = System.currentTimeMillis();
		boolean transferred = false;
		try {
			is = new BufferedInputStream(new FileInputStream(pkgfile));
			// Single-row insert, used for the rows of a buffer that is not full.
			PreparedStatement pstmt = connection.prepareStatement("INSERT INTO DSNAQT.ACCEL_SOFTWARE_PACKAGES (SEQID,DATA) VALUES (?, ?)"); //$NON-NLS-1$

			// Ten-row insert built from one select plus nine union all selects; parameter 2i+1 is
			// the sequence id and 2i+2 the data of row i.
			StringBuffer buffer = new StringBuffer(
					"insert into DSNAQT.ACCEL_SOFTWARE_PACKAGES (SEQID, DATA) select cast(? as INTEGER), cast (? as VARBINARY(32698)) from sysibm.sysdummy1");
			for (int i = 0; i < 9; i++)
				buffer.append(" union all select cast(? as INTEGER), cast (? as VARBINARY(32698)) from sysibm.sysdummy1");

			PreparedStatement pstmt2 = connection.prepareStatement(buffer.toString());

			int seqid = 0;
			int bytesread = 0;
			// read may return less than the buffer before end of file; the loop ends when it
			// returns -1.
			while ((bytesread = is.read(chnk)) > 0) {
				// Copied because chnk is overwritten by the next read while the digest thread may
				// still hold the chunk.
				queue.put(java.util.Arrays.copyOf(chnk, bytesread));
				totalBytesRead += bytesread;
				// a full buffer is inserted as ten rows with one statement,
				// anything shorter row by row
				if (bytesread == chnk.length) {
					// Sequence ids increase by one per row across the whole file, e.g. the first
					// full buffer writes rows 0 to 9 and the next writes 10 to 19.
					for (int i = 0; i < 10; i++) {
						pstmt2.setInt(i * 2 + 1, seqid++);
						pstmt2.setBytes(i * 2 + 2, java.util.Arrays.copyOfRange(chnk, i * 32698, i * 32698 + 32698));
					}
					pstmt2.executeUpdate();
				} else {
					// Example: 100000 bytes give three full rows of 32698 (98094 bytes) and a
					// fourth row holding the remaining 1906.
					int k = 0;
					int i = bytesread;
					while (i >= 32698) {
						pstmt.setInt(1, seqid++);
						pstmt.setBytes(2, java.util.Arrays.copyOfRange(chnk, k * 32698, k * 32698 + 32698));
						pstmt.executeUpdate();
						i = i - 32698;
						k++;
					}

					if (i > 0) {
						pstmt.setInt(1, seqid++);
						pstmt.setBytes(2, java.util.Arrays.copyOfRange(chnk, k * 32698, k * 32698 + i));
						pstmt.executeUpdate();
					}
				}

				// Runs only when seqid lands on a multiple of 500; with full buffers that is every
				// 50 reads, about 16 MB.
				if (seqid % 500 == 0) {
					if (subMonitor.isCanceled()) {
						// Queues the end marker so the digest thread finishes; the finally block
						// also interrupts it.
						queue.put(new byte[0]); // use zero length array to
												// signal (eof)
						throw new OperationCanceledException(NLS.bind(DSEMessages.SoftwareDeployJob2_TransferCanceled,this.packageFile.getFileName()));
					}

					// calc percent done for eta
					long timediff = System.currentTimeMillis() - startTimeMillis; // time
																					// passed
																					// from
																					// start
																					// of
																					// transfer
					long timeremaining = timediff * pkgfilesize / totalBytesRead - timediff; // calculate
																								// eta
																								// in
																								// millisecs
					String etastring = String.format(DSEMessages.SoftwareDeployJob2_timeremaining, TimeUnit.MILLISECONDS.toMinutes(timeremaining),
							TimeUnit.MILLISECONDS.toSeconds(timeremaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeremaining)));

					// calc percent done for progress bar
					percentetageCurrent = (int) (1000.0 * totalBytesRead / pkgfilesize);
					// Only the increase since the last report is passed to worked, since
					// SubMonitor work accumulates.
					if (percentetageCurrent > percentetageOld) {
						subMonitor.worked(percentetageCurrent - percentetageOld);
						percentetageOld = percentetageCurrent;
					}
					subMonitor.setTaskName(NLS.bind(progessMsg,
							new Object[] { Integer.valueOf(currentStep), Integer.valueOf(numOfSteps), etastring, ByteFormat.format(totalBytesRead), ByteFormat.format(pkgfilesize), pkgfilename, profilename }));
				}
			}
			pstmt2.close();
			pstmt.close();
			// Set only after every chunk was inserted, which tells the finally block not to
			// interrupt the digest thread.
			transferred = true;
		} finally {
			// On any failure the interrupt stops the digest thread, which would otherwise wait in
			// take forever.
			if (!transferred)
				digestCalculationTask.interrupt();
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}

		// join after the end marker ensures every queued chunk was hashed before digest() reads
		// the shared MessageDigest.
		queue.put(new byte[0]); // use zero length array to signal (eof)
		digestCalculationTask.join();
		byte[] mdbytes = md.digest();
		String hashstring;
		// Hex widths 40, 32 and 64 match the 20, 16 and 32 digest bytes; BigInteger(1, ...) keeps
		// the value positive and %0Nx restores leading zeros, e.g. a first byte 0x0a prints as
		// "0a".
		switch (packageFile.getAlgorithm()) { // zero padded hex string as
												// printed by e.g. sha256sum
		case SHA1:
			hashstring = String.format("%040x", new BigInteger(1, mdbytes)); //$NON-NLS-1$
			break;
		case MD5:
			hashstring = String.format("%032x", new BigInteger(1, mdbytes)); //$NON-NLS-1$
			break;
		case SHA256:
		default:
			hashstring = String.format("%064x", new BigInteger(1, mdbytes)); //$NON-NLS-1$
		}

		if (packageFile.getHash() != null) {
			// Case-insensitive because the checksum patterns accept upper- and lower-case hex; a
			// mismatch becomes the status that run returns.
			if (!(packageFile.getHash().equalsIgnoreCase(hashstring))) {
				throw new CoreException(new DwaStatus(Status.ERROR, "com.ibm.datatools.aqt.dse", NLS.bind(DSEMessages.SoftwareDeployJob2_fileIntegrityViolated, new Object[] { pkgfilename, packageFile.getAlgorithm().getName(), hashFilename }))); //$NON-NLS-1$
			}
		} else {
			// Without an expected hash, the computed value is stored so the deploy call receives
			// it along with the SHA-256 marker.
			packageFile.setHash(hashstring);
			packageFile.setAlgorithm(THashAlgorithmTypeEnum.SHA256);
		}

		// Returns the size measured before the transfer, not the count of bytes read.
		return pkgfilesize;
	}

	/**
	 * Scans the package's folder for checksum listings whose lines have the form "hex spaces
	 * filename", as written by tools like sha256sum. It stores a matching hash and its algorithm
	 * in packageFile2 and returns the path of the file it came from, or an empty string when none
	 * matched.
	 */
	private static String findChecksumInChecksumFiles(SDeployablePackageType packageFile2, File pkgfile, String pkgfilename) throws FileNotFoundException, IOException {

		File folder = pkgfile.getParentFile();

		// classes to list all .txt files that have "sum" in the filename as a
		// candidate for containing a checksum
		class Filter implements FilenameFilter {
			@Override
			public boolean accept(File dir, String name) {
				// Accepts names such as "sha256sum.txt" or "checksums.txt"; the test is
				// case-sensitive.
				if (name.contains("sum") && name.endsWith(".txt"))
					return true;
				return false;
			}
		}

		String hashfilename = ""; //$NON-NLS-1$
		FilenameFilter filter = new Filter();
		// The order of listFiles is not specified, so when several files list the package, that
		// order decides which entry is used.
		File[] files = folder.listFiles(filter);
		// Each pattern needs the whole line to be hex of the exact length, one or more spaces, and
		// a name without whitespace.
		Pattern misumpatternSHA256 = Pattern.compile("^([0-9a-fA-F]{64}) +([^\\s]+)$"); //$NON-NLS-1$
		Pattern misumpatternSHA1 = Pattern.compile("^([0-9a-fA-F]{40}) +([^\\s]+)$"); //$NON-NLS-1$
		Pattern misumpatternMD5 = Pattern.compile("^([0-9a-fA-F]{32}) +([^\\s]+)$"); //$NON-NLS-1$

		// a SHA-256 entry is taken at once, a SHA-1 entry ends the current
		// file, an MD5 entry is only taken if no algorithm is set yet
		for (File file : files) {
			// test each file against the pattern
			if (file.length() > 1048576)
				continue;

			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader(file));
				String text = null;
				while ((text = reader.readLine()) != null) {
					Matcher matcher = misumpatternSHA256.matcher(text);
					if (matcher.matches()) {
						// Only an exact match with the bare package file name counts.
						if (matcher.group(2).equals(pkgfilename)) {
							packageFile2.setHash(matcher.group(1));
							packageFile2.setAlgorithm(THashAlgorithmTypeEnum.SHA256);
							return file.getAbsolutePath();
						}
					} else {
						matcher = misumpatternSHA1.matcher(text);
						if (matcher.matches()) {
							if (matcher.group(2).equals(pkgfilename)) {
								packageFile2.setHash(matcher.group(1));
								packageFile2.setAlgorithm(THashAlgorithmTypeEnum.SHA1);
								hashfilename = file.getAbsolutePath();
								// Leaves only this file; a later file can still supply a SHA-256
								// entry, which then wins and returns.
								break;
							}
						} else {
							matcher = misumpatternMD5.matcher(text);
							if (matcher.matches()) {
								if (matcher.group(2).equals(pkgfilename)) {
									// An MD5 entry is ignored when an algorithm is already set,
									// whether set earlier in this scan or on the descriptor before
									// the call.
									if (packageFile2.isSetAlgorithm() == false) {
										packageFile2.setHash(matcher.group(1));
										packageFile2.setAlgorithm(THashAlgorithmTypeEnum.MD5);
										hashfilename = file.getAbsolutePath();
									}
									break;
								}
							}
						}
					}
				}
			} finally {
				// Closes the reader on every exit, including the early return of a SHA-256 match.
				if (reader != null)
					reader.close();
			}
		}
		return hashfilename;
	}

	/**
	 * Consumer thread that feeds queued chunks into the digest until it takes a zero-length marker
	 * or is interrupted; the producer reads the digest only after joining this thread.
	 */
	class DigestCalculator implements Runnable {
		private final BlockingQueue<byte[]> queue;
		private final MessageDigest digest;

		DigestCalculator(MessageDigest digest, BlockingQueue<byte[]> queue) {
			this.queue = queue;
			this.digest = digest;
		}

		@Override
		public void run() {
			try {
				while (true) {
					byte[] chnk = queue.take();
					if (chnk.length == 0)
						break;
					digest.update(chnk);
				}
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Poller that reads the accelerator's task list and maps the package's task messages to the
	 * transfer, checksum, extract and precheck phases of the shared monitor.
	 */
	class TransferProgressReporter implements Runnable {

		private int step;
		private int ofsteps;
		private SubMonitor monitor;
		private long fileSize;
		private Connection connection;

		/**
		 * Polls the accelerator's task list and reports the transfer and
		 * installation progress of the package on the given monitor.
		 */
		public TransferProgressReporter(Connection con, SubMonitor subMon, int currentStep, int numOfSteps, long fileSize) {
			this.monitor = subMon;
			this.connection = con;
			this.step = currentStep;
			this.ofsteps = numOfSteps;
			this.fileSize = fileSize;
		}

		@Override
		public void run() {

			String profilename = connectionProfile.getName();
			String acceleratorname = accelerator.getName();
			String pkgfilename = packageFile.getFileName();
			String initMessage = DSEMessages.SoftwareDeployJob2_transferInitMsg;
			String etaMessage = DSEMessages.SoftwareDeployJob2_transferProgressMsg;

			// Takes the 30 base units run reserved; the transfer is shown per-mille within them.
			SubMonitor subMonitor = monitor.newChild(30, SubMonitor.SUPPRESS_NONE);
			SubMonitor subSubMonitor = null;
			SubMonitor subSubSubMonitor2 = null;

			subMonitor.beginTask(NLS.bind(initMessage, new Object[] { Integer.valueOf(step), Integer.valueOf(ofsteps), ByteFormat.format(0.0), ByteFormat.format(fileSize), pkgfilename, profilename, acceleratorname }), 1000);
			int percentetageOld = 0;
			int percentetageCurrent = 0;

			// Id of the last matching task, used to cancel it on the accelerator when the user
			// cancels.
			String taskIdPending = ""; //$NON-NLS-1$
			// Each phase opens its child monitor once; later polls in the same phase only tick it.
			boolean notReportedVerifyChecksum = true;
			boolean notReportedUncompressAndExtract = true;
			boolean notReportedPreCheck = true;

			long startTime = System.currentTimeMillis();

			StoredProcUtilities.MessageResult[] msgOuts = new StoredProcUtilities.MessageResult[1];
			while (!subMonitor.isCanceled()) {
				try {
					// An interrupt during the sleep is how the job stops this thread.
					Thread.sleep(5000);
					// The one-element array receives the message output of the call; the loop
					// reads only the returned tasks.
					CAcceleratorTasks tasks = storedProcUtilities.callAccelCtrlAccelSPGetAccelTasks(
							accelerator.getStoredProcInterfaceVersion(),
							connection,
							profilename,
							acceleratorname,
							null,
							msgOuts);
					if (tasks != null) {
						for (CTask task : tasks.getTask()) {

							// Prints each task's type and message to standard output on every
							// poll.
							System.out.println(task.getType() + " - " + task.getProgressMessage()); //$NON-NLS-1$
							// Substrings without the first letter match both capitalized and
							// lower-case forms, e.g. "Receiving" and "receiving".
							if (task.getType().contains("Software Maintenance") && (task.getProgressMessage().contains(pkgfilename) || task.getProgressMessage().contains("xtracting update details"))) {
								taskIdPending = task.getId();
								if (task.getProgressMessage().contains("eceiving")) {
									// transfer msg
									// just update percentage in progress bar
									// calc percent done for eta

									long progress2 = task.getProgress().longValue();
									// Same estimate as the upload, with the task's reported
									// progress as bytes done; zero progress or an unknown size
									// gives 0 remaining.
									long timediff2 = System.currentTimeMillis() - startTime; // time
																								// passed
																								// from
																								// start
																								// of
																								// transfer
									long timeremaining2 = (progress2 > 0 && fileSize > 0) ? timediff2 * fileSize / progress2 - timediff2 : 0; // calculate
																										// eta
																										// in
																										// millisecs
									String etastring2 = String.format(DSEMessages.SoftwareDeployJob2_timeremaining, TimeUnit.MILLISECONDS.toMinutes(timeremaining2),
											TimeUnit.MILLISECONDS.toSeconds(timeremaining2) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeremaining2)));

									// calc percent done for progress bar
									percentetageCurrent = fileSize > 0 ? (int) (1000.0 * progress2 / fileSize) : 0;
									if (percentetageCurrent > percentetageOld) {
										subMonitor.worked(percentetageCurrent - percentetageOld);
										percentetageOld = percentetageCurrent;
									}
									subMonitor.setTaskName(NLS.bind(etaMessage,
											new Object[] { Integer.valueOf(step), Integer.valueOf(ofsteps), etastring2, ByteFormat.format(progress2), ByteFormat.format(fileSize), pkgfilename, profilename,
													acceleratorname }));
									// Only the first matching task of each poll is used.
									break; // we got what we wanted
								} else if (task.getProgressMessage().contains("hecksum")) {
									if (notReportedVerifyChecksum) {
										// transfer done
										// verify checksum
										step++;
										// Takes the 10 units run added for the checksum step;
										// step++ advances the step number in the message.
										subSubMonitor = monitor.newChild(10, SubMonitor.SUPPRESS_NONE);
										subSubMonitor.beginTask(NLS.bind(DSEMessages.SoftwareDeployJob2_verifyChecksumMsg, new Object[] { Integer.valueOf(step), Integer.valueOf(ofsteps), pkgfilename, acceleratorname }), 1000);
										notReportedVerifyChecksum = false;
										break;
									} else {
										// Each later poll in this phase adds 2 of 1000 ticks.
										subSubMonitor.worked(2);
										break;
									}
								} else if (task.getProgressMessage().contains("xtracting update details")) {
									if (notReportedUncompressAndExtract) {
										// Uncompress and get extract installers updates information.
										// report filename and step ae part of the message
										step++;
										// Takes 60 units; setWorkRemaining(120) rescales the child
										// so each later worked(1) advances one 120th of it.
										subSubSubMonitor2 = monitor.newChild(60, SubMonitor.SUPPRESS_NONE);
										subSubSubMonitor2.beginTask(NLS.bind(DSEMessages.SoftwareDeployJob2_apupgradeExtractDetailsMsg, new Object[] { Integer.valueOf(step), Integer.valueOf(ofsteps), pkgfilename, acceleratorname }), 1000);
										subSubSubMonitor2.setWorkRemaining(120);
										notReportedUncompressAndExtract = false;
										break;
									} else {
										subSubSubMonitor2.worked(1);
										break;
									}
								} else if (task.getProgressMessage().contains("preliminary installation check")) {
									// performing package preliminary installation
									// checks on accelerator
									// report filename and step ae part of the message
									if (notReportedPreCheck) {
										step++;
										// Reuses the extract variable for the precheck child of 15
										// units, rescaled to 60 ticks.
										subSubSubMonitor2 = monitor.newChild(15, SubMonitor.SUPPRESS_NONE);
										subSubSubMonitor2.beginTask(NLS.bind(DSEMessages.SoftwareDeployJob2_apupgradePrecheckMsg, new Object[] { Integer.valueOf(step), Integer.valueOf(ofsteps), pkgfilename, acceleratorname }),
												1000);
										subSubSubMonitor2.setWorkRemaining(60);
										notReportedPreCheck = false;
										break;
									} else {
										subSubSubMonitor2.worked(1);
										break;
									}
								}
							}
						} // for
					}
				} catch (InterruptedException e) {
					break; // the job interrupts this thread once the
							// deployment call has returned
				} catch (SQLException e) {
					// Errors are logged and polling continues on the next cycle.
					ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
				} catch (Exception e) {
					ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
				}
			} // while

			// Cancel the pending SW Deployment Task on the server.
			if (monitor.isCanceled() && !(taskIdPending.isEmpty())) {
				IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
				CCancelTasks tasktocancel = factory.createCCancelTasks();
				CTaskIdentifier task = factory.createCTaskIdentifier();
				task.setId(taskIdPending);
				tasktocancel.getTask().add(task);
				try {
					storedProcUtilities.callAccelCtrlAccelSPCancelTasks(
							accelerator.getStoredProcInterfaceVersion(),
							connection,
							profilename,
							acceleratorname,
							tasktocancel, null);
				} catch (SQLException e) {
					ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
				} catch (Exception e) {
					ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
				}
			}

		}

	}

	/**
	 * Runs on the UI thread through asyncExec after a successful deployment, naming the package
	 * file and the accelerator, or "unknown" without one.
	 */
	@Override
	public void run() {
		String acc = "unknown"; //$NON-NLS-1$
		if (this.accelerator != null)
			acc = this.accelerator.getName();

		MessageDialog.openInformation(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				DSEMessages.SoftwareDeployJob2_DialogTitle,
				NLS.bind(DSEMessages.SoftwareDeployJob2_SucessConfirmation, packageFile.getFileName(), acc));
	}
}
