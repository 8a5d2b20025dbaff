/*
 * Runs on its own thread as the data side of one FTP transfer set up by DoFtp. It accepts the
 * server's connection on the listening socket, then copies bytes into a local file for retr, from
 * a local file for stor, or into a text buffer for listings. The outcome text goes into the shared
 * ReplyBuffer after the data streams, data socket and file streams are closed. The byte count is
 * kept for DoFtp to read.
 */
package com.ibm.datatools.db2.cac.ftp;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.ui.dialogs.CacFtpDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.eclipse.osgi.util.NLS;

public class Dtp extends Thread {
	private ServerSocket acceptSocket;		// Dtp Connection Establishment socket
	private Socket dataSocket;				// Dtp Connection Data socket
	private InputStream dataDataIn;
	private OutputStream dataDataOut;
	private BufferedInputStream buffDataIn;
	private BufferedOutputStream buffDataOut;
	private FileOutputStream outFile;
	private BufferedOutputStream buffOutFile;
	private FileInputStream inFile;
	private BufferedInputStream buffInFile;
	private StringBuffer Result = new StringBuffer(256);	// Working buffer on a channel to Client

	private String cmd;			// FTP command from client
	private String File1;			// Local File name from client
	private String File2;			// Remote or Local File name

	private ReplyBuffer Reply;	// This is an area on the channel back to the
								// Client

	private CacFtpDialog cacftp = null;	// This is to signal when we run an FTP from the UI and not the command line

	private int totalBytes = 0;

	public Dtp() {
	}
	public Dtp(String passedCmd, ServerSocket passedSocket, String passedFile1,
			String passedFile2, ReplyBuffer passedReply, CacFtpDialog ftp) {
		acceptSocket = passedSocket;
		cmd = passedCmd;
		File1 = passedFile1;
		File2 = passedFile2;
		Reply = passedReply;
		cacftp = ftp;
	}

	public void run() {
		int count = 0;
		int ch;

		try {
			while (true) {
				// A timed-out accept loops back to recheck stillActive, so clearing the flag is
				// the only way out of waiting when no connection arrives.
				if (Reply.stillActive) {
					try {
						dataSocket = acceptSocket.accept();
					} catch (Exception e) {
						continue;
					}
				}

				// Checked again after accept because DoFtp may clear the flag while the thread
				// waits.
				if (Reply.stillActive) {
					dataDataIn = dataSocket.getInputStream();
					dataDataOut = dataSocket.getOutputStream();
					buffDataIn = new BufferedInputStream(dataDataIn);
					buffDataOut = new BufferedOutputStream(dataDataOut);
				
					switch (cmd.charAt(0)) {
					case 'R' :
					case 'r' :
						String lclFile;
						// This File2 is DoFtp's File1 for retr, so the caller's local name is used
						// whenever it is given.
						if (File2 != null) {
							lclFile = File2;
						} else
							lclFile = File1;

						lclFile = lclFile.trim();

						outFile = new FileOutputStream(lclFile);
						buffOutFile = new BufferedOutputStream(outFile);

						while ((ch = buffDataIn.read()) != -1) {
							buffOutFile.write((char) ch);
							count++;
							// Progress is reported every 256 bytes, at 256, 512, 768 and so on,
							// plus once at the end with the exact total.
							if ((count % 256) == 0)
								if (cacftp != null)
									cacftp.setBytes(count);
						}
						if (cacftp != null)
							cacftp.setBytes(count);
						Result.append(NLS.bind(Messages.Dtp_0, (new Object[] { Integer.toString(count) }))); 
						break;
					case 'S' :
					case 's' :
						lclFile = File1;

						lclFile = lclFile.trim();
					
						inFile = new FileInputStream(lclFile);
						buffInFile = new BufferedInputStream(inFile);
						// The dialog is given the stream's available() count as the expected size
						// before copying starts.
						if (cacftp != null)
							cacftp.setTotalBytes(buffInFile.available());

						while ((ch = buffInFile.read()) != -1) {
							count++;
							if ((count % 256) == 0 && cacftp != null)
								cacftp.setBytes(count);
							buffDataOut.write((char) ch);
						}
						if (cacftp != null)
							cacftp.setBytes(count);
						Result.append(NLS.bind(Messages.Dtp_1, (new Object[] { Integer.toString(count) }))); 
						break;
					default :
						// Listing bytes are appended one char per byte, and count stays 0, so
						// totalBytes is 0 after a listing.
						while ((ch = buffDataIn.read()) != -1) {
							Result.append((char) ch);
						}

					}
					totalBytes = count;
					break;
				}
				// Reached only when stillActive was already false, before any connection was
				// handled.
				Result.append("\n"); //$NON-NLS-1$
				Result.append(Messages.Dtp_2);
				break;
			}
		} catch (IOException ex) {
			Result.append ("\n"); //$NON-NLS-1$
			Result.append(Messages.Dtp_3); 
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		} finally {
			// Nested finally blocks make each later close run even if an earlier one throws. The
			// reply is published only after the closes, so DoFtp reads it after the data socket is
			// released.
			try {
				try {
					if (buffDataOut != null)
						buffDataOut.close();
				} finally {
					try {
						if (buffDataIn != null)
							buffDataIn.close();
					} finally {
						try {
							if (dataSocket != null)
								dataSocket.close();	
						} finally {
							if (buffOutFile != null)
								buffOutFile.close();
							if (buffInFile != null)
								buffInFile.close();
						}
					}
				}
				Reply.setReplyBuffer(Result.toString());
			} catch (IOException ex) {
				Result.append ("\n"); //$NON-NLS-1$
				Result.append(Messages.Dtp_3);  
				Reply.setReplyBuffer(Result.toString());
				LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			}

		}
	}

	/**
	 * Set only after a transfer finishes. It is 0 for listings or while the thread is still
	 * running.
	 */
	protected int getTotalBytes() {
		return totalBytes;
	}

}
