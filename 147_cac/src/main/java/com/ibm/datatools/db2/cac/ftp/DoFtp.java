/*
 * Runs one FTP session over a control connection to port 21: it signs on with USER and PASS,
 * optionally changes directory and sends a configured subcommand, records the PWD reply, then
 * performs one ls, retr or stor transfer in active mode. For a transfer it listens on a free local
 * port, starts a Dtp thread to accept the server's data connection and tells the server where to
 * connect with PORT. The thread writes its outcome into the shared ReplyBuffer, and clearing that
 * buffer's stillActive flag tells the thread to stop waiting. The finally block closes whichever
 * of the control streams, control socket and listening socket were opened before cdExecute returns
 * or throws.
 */
package com.ibm.datatools.db2.cac.ftp;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.ui.dialogs.CacFtpDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import org.eclipse.core.runtime.IProgressMonitor;

public class DoFtp {
	/**
	 * Overwritten with the listening socket's own port before every PORT command that is sent, so
	 * the initial 20 is never sent.
	 */
	private int dataPort = 20;			// A Port to return to the server for the
										// required Data Transfer Process (DTP)
	private String ftpCmd;
	private Socket userSocket;			// The Connection Establishment Socket
	private InputStream userDataIn;		// The comm. Buffer's
	private OutputStream userDataOut;
	/**
	 * Shared with the Dtp thread and replaced by a new buffer at the start of each cdExecute call.
	 */
	private ReplyBuffer Result;			// The results that may be related from
										// the DTP back to the Client
	private String workingDirectory = null;
	private int totalBytes = 0;
	private CacFtpDialog cacftp = null;
	private IProgressMonitor monitor=null;
	
	public DoFtp() {
	}

	public DoFtp(CacFtpDialog ftp) {
		cacftp = ftp;
	}
	
	public DoFtp(IProgressMonitor passedMonitor) {
		monitor=passedMonitor;
	}

	public String cdExecute(String Host, String Userid, String Password,
			String Cmd, String File1, String File2, String select)
			throws Exception {

		String userReturnMsg = " ";			// To check for good/bad return codes
		int userReturnNbr = 0;				// to get as integer from response
		StringBuffer str = new StringBuffer(128); // work area
		Dtp d = null;
		ServerSocket acceptSocket = null;

		Result = new ReplyBuffer(256);
		try {
			try {
				userSocket = new Socket(Host, 21);
			} catch (Exception e) {
				throw new Exception(Messages.DoFtp_0);
			}

			userDataIn = userSocket.getInputStream();
			userDataOut = userSocket.getOutputStream();

			// Needed to send port to server
			InetAddress local = userSocket.getLocalAddress();
			String myHost = local.getHostAddress().replace('.', ',');

			// Make an initial check to verify it's a FTP host
			userReturnMsg = getMessage(userDataIn);
			// The reply code is the first three characters of the reply. A short or non-numeric
			// reply makes substring or parseInt throw, and the outer catch logs that and rethrows
			// it.
			userReturnNbr = Integer.parseInt(userReturnMsg.substring(0, 3));
			if (userReturnNbr != 220)
				throw new Exception(Messages.DoFtp_0); // Sign on broken

			str.setLength(0);
			str.append("USER "); //$NON-NLS-1$
			str.append(Userid);
			ftpCmd = str.toString();

			sendMessage(userDataOut, ftpCmd);
			userReturnMsg = getMessage(userDataIn);
			userReturnNbr = Integer.parseInt(userReturnMsg.substring(0, 3));
			// 331 asks for a password, and 220 is also accepted as the reply to USER.
			if ((userReturnNbr != 331) & (userReturnNbr != 220)) {
				throw new InvalidFTPLoginException(Messages.DoFtp_1);
			}

			str.setLength(0);
			str.append("PASS "); //$NON-NLS-1$
			str.append(Password);
			ftpCmd = str.toString();
			sendMessage(userDataOut, ftpCmd);
			userReturnMsg = getMessage(userDataIn);
			// After PASS an empty reply is reported as a broken connection, while any code other
			// than 230 is reported as a login failure.
			if (userReturnMsg.length() <= 0)
				throw new Exception(Messages.DoFtp_0); 
				userReturnNbr = Integer.parseInt(userReturnMsg.substring(0, 3));
			if (userReturnNbr != 230) {
				throw new InvalidFTPLoginException(Messages.DoFtp_2);
			}

            if (monitor!=null) {
                monitor.setTaskName(Messages.DO_FTP_PROGRESS_SEARCHING);
                monitor.worked(10);
            }
            
			// select must not be null, and an empty string skips the directory change. Only the
			// first digit of the CWD reply is checked, so any 2xx passes. Any other class returns
			// an empty string without running the command, and the finally block still closes the
			// connection.
			if (!select.equals("")) { //$NON-NLS-1$
				sendMessage(userDataOut, "cwd " + select); //$NON-NLS-1$
				userReturnMsg = getMessage(userDataIn);
				if (userReturnMsg.length() > 0) {
					userReturnNbr = Integer.parseInt(userReturnMsg.substring(0,
							1));
					if (userReturnNbr != 2) {
						// invalid directory
						return "";
					}
				}
			}

			// A non-blank FTPOPTION.Subcommand preference is sent as it stands. Replies below 200
			// are preliminary, so reading goes on until a final one arrives.
			String ftpSubcommand=CDAPlugin.getDefault().getPreferenceStore().getString("FTPOPTION.Subcommand").trim();
			if (ftpSubcommand.length()>0) {
				sendMessage(userDataOut, ftpSubcommand);
				do {
					userReturnMsg = getMessage(userDataIn);
					userReturnNbr = Integer.parseInt(userReturnMsg.substring(0, 3));
				} while (userReturnNbr < 200);
			}
			
			sendMessage(userDataOut, "pwd"); //$NON-NLS-1$
			do {
				userReturnMsg = getMessage(userDataIn);
				userReturnNbr = Integer.parseInt(userReturnMsg.substring(0, 3));
			} while (userReturnNbr < 200);
			// The final PWD reply is parsed into workingDirectory, for example 257 "/u/user1" is
			// current yields /u/user1 padded by two spaces.
			setWorkingDirectory(userReturnMsg);
			
            if (monitor!=null) {
                monitor.setTaskName(Messages.DO_FTP_PROGRESS_RETRIEVING);
                monitor.worked(10);
            }
			
			// Cmd must be non-empty. Its first letter picks the branch, and any other first letter
			// fails before anything is transferred.
			switch (Cmd.charAt(0)) {
			case 'L' :
			case 'l' :
				if (Cmd.regionMatches(true, 0, "ls", 0, 2)) //$NON-NLS-1$
				{
					// Port 0 lets the system pick a free port. The 5-second timeout makes accept
					// return now and then, so Dtp can recheck stillActive.
					acceptSocket = new ServerSocket(0);

					dataPort = acceptSocket.getLocalPort();

					acceptSocket.setSoTimeout(5000);

					// The thread is started before PORT is sent and waits in accept until the
					// server opens the data connection.
					d = new Dtp(Cmd, acceptSocket, File1, File2, Result, cacftp);
					d.start();

					// The port is sent as two bytes, high then low: port 50000 becomes 195,80
					// because 195*256+80 = 50000.
					int div256 = (dataPort / 256);
					int mod256 = (dataPort % 256);
					ftpCmd = "PORT " + myHost + "," + div256 + "," + mod256; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					sendMessage(userDataOut, ftpCmd);
					userReturnMsg = getMessage(userDataIn);
					userReturnNbr = Integer.parseInt(userReturnMsg.substring(0,
							3));

					// ls -l maps to LIST and plain ls to NLST, with any arguments kept: ls -l abc
					// becomes LIST abc.
					if (Cmd.regionMatches(true, 0, "ls -l", 0, 5)) { //$NON-NLS-1$
						Cmd = "LIST" + Cmd.substring(5); //$NON-NLS-1$
                    } else {
						Cmd = "NLST" + Cmd.substring(2); //$NON-NLS-1$
                    }
				}
				break;
			case 'R' :
			case 'r' :
				if (Cmd.regionMatches(true, 0, "retr", 0, 4)) //$NON-NLS-1$
				{
					acceptSocket = new ServerSocket(0);

					dataPort = acceptSocket.getLocalPort();

					acceptSocket.setSoTimeout(5000);

					// The file arguments are passed to Dtp in swapped order, so for retr File1 is
					// the local file written and File2, when given, the remote name. If File2 is
					// null, File1 serves as both.
					d = new Dtp(Cmd, acceptSocket, File2, File1, Result, cacftp);
					d.start();

					int div256 = (dataPort / 256);
					int mod256 = (dataPort % 256);
					ftpCmd = "PORT " + myHost + "," + div256 + "," + mod256; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					sendMessage(userDataOut, ftpCmd);
					userReturnMsg = getMessage(userDataIn);
					userReturnNbr = Integer.parseInt(userReturnMsg.substring(0,
							3));
					if (File2 == null) {
						Cmd = Cmd + ' ' + File1;
					} else
						Cmd = Cmd + ' ' + File2;

					// trim drops the trailing space left when the chosen name is empty.
					Cmd = Cmd.trim();
				}
				break;
			case 'S' :
			case 's' :
				if (Cmd.regionMatches(true, 0, "stor", 0, 4)) //$NON-NLS-1$
				{
					acceptSocket = new ServerSocket(0);

					dataPort = acceptSocket.getLocalPort();

					acceptSocket.setSoTimeout(5000);

					// For stor, File1 is the local file Dtp reads, and File2, when given, is the
					// remote name sent with STOR.
					d = new Dtp(Cmd, acceptSocket, File1, File2, Result, cacftp);
					d.start();

					int div256 = (dataPort / 256);
					int mod256 = (dataPort % 256);
					ftpCmd = "PORT " + myHost + "," + div256 + "," + mod256; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					sendMessage(userDataOut, ftpCmd);
					userReturnMsg = getMessage(userDataIn);
					userReturnNbr = Integer.parseInt(userReturnMsg.substring(0,
							3));
					if (File2 == null) {
						Cmd = Cmd + ' ' + File1;
					} else
						Cmd = Cmd + ' ' + File2;

					Cmd = Cmd.trim();
				}
				break;
			default :
				throw new Exception(Messages.DoFtp_9);
			}

			// Skips preliminary 1xx replies until the final reply to the transfer command arrives.
			sendMessage(userDataOut, Cmd);
			do {
				userReturnMsg = getMessage(userDataIn);
				userReturnNbr = Integer.parseInt(userReturnMsg.substring(0, 3));
			} while (userReturnNbr < 200);

			// A final code above 226, such as 425 or 550, clears stillActive so a Dtp thread still
			// looping on accept stops instead of waiting again.
			if (userReturnNbr > 226) {
				Result.stillActive = false;
			}

			totalBytes = d.getTotalBytes();
			// Reads the text the Dtp thread placed in the shared buffer. For listings that text is
			// the directory listing, and for transfers it is a byte-count message.
			String myStr = Result.getReplyBuffer(2097152);

			// for a put that wrote 0 bytes return the server's reply instead
			if (Cmd.toLowerCase().indexOf("stor") > -1 && totalBytes == 0) { //$NON-NLS-1$
				myStr = userReturnMsg;
			}
			return myStr;
		} catch (Exception e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);

			// Clearing stillActive on any failure lets the data thread leave its accept loop.
			if (Result != null)
				Result.stillActive = false;
			throw e;
		} finally {
			try {
				if (userDataOut != null)
					userDataOut.close();				// Close the Client's links
				if (userDataIn != null)
					userDataIn.close();
				if (userSocket != null)
					userSocket.close();
				if (acceptSocket != null)
					acceptSocket.close();
			} catch (Exception f) {
				throw f;
			}
		}
	}

	/**
	 * Reads one reply from the control stream byte by byte. A line whose fourth character is '-'
	 * continues a multi-line reply, so the buffer restarts and reading goes on. For 230-Welcome
	 * followed by 230 Logged in, only the last line is returned, trimmed. Bytes past 256 on one
	 * line are dropped, and end of stream before a final line throws.
	 */
	public String getMessage(InputStream DataIn) throws Exception {
		int ch, bufPos = 0;
		byte[] buffer = new byte[256];
		try {
			while ((ch = DataIn.read()) != -1) {
				if (ch == '\n') {
					if (buffer[3] != '-') {
						String returnMsg = new String(buffer, 0, bufPos);
						return returnMsg.trim();
					} else
						bufPos = 0;
				} else if (bufPos < buffer.length)
					buffer[bufPos++] = (byte) ch;
			}
			throw new Exception(Messages.DoFtp_10);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Needs a connected userSocket. It sets dataPort to a fresh free port, releasing that socket
	 * at once, then sends PWD and returns the raw final reply. On error it shows a dialog and
	 * returns the last reply read, which starts as a single space.
	 */
	public String getWorkimngDir() {
		String userReturnMsg = " ";			// To check for good/bad return codes
		int userReturnNbr = 0;				// to get as integer from response

		try {
			ServerSocket acceptSocket = new ServerSocket(0);
			dataPort = acceptSocket.getLocalPort();
			acceptSocket.close();
			userDataIn = userSocket.getInputStream();
			userDataOut = userSocket.getOutputStream();
			// Request working directory from Server
			sendMessage(userDataOut, "pwd"); //$NON-NLS-1$
			do {
				userReturnMsg = getMessage(userDataIn);
				userReturnNbr = Integer.parseInt(userReturnMsg.substring(0, 3));
			} while (userReturnNbr < 200);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e, Messages.DoFtp_11, JOptionPane.ERROR_MESSAGE);
		}
		return userReturnMsg;
	}

	public String getWorkingDirectory() {
		return workingDirectory;
	}

	public void sendMessage(OutputStream DataOut, String MsgOut)
			throws Exception {
		try {
			// Each command ends with CRLF and is encoded with the platform default charset.
			String szTemp = MsgOut.toString() + "\r\n"; //$NON-NLS-1$
			byte[] bytetmp = szTemp.toString().getBytes();
			DataOut.write(bytetmp, 0, bytetmp.length);
		} catch (Exception e) {
			throw e;
		}
	}

	public void setWorkingDirectory(String workDir) {
		// The reply must hold at least two whitespace-separated tokens, or nextToken throws. Only
		// the second token is kept, so a path containing spaces is cut at the first space.
		StringTokenizer token = new StringTokenizer(workDir);
		token.nextToken(); // skip over numeric status
		workingDirectory = token.nextToken().replace('"',
				' '); // Remove "" notations
	}
	
	public int getTotalBytes() {
		return totalBytes;
	}
}
