/*
 * Command-line tool that connects a VciSocket to the host and port given as arguments and sends
 * one message header (USER0001, LOG, command 16, sub-command 1). It then prints each piece of data
 * received. startCheck is never changed, so the receive loop runs until recvData throws: a
 * CXException then exits with status 1, while an IOException is printed and main returns.
 */
package com.ibm.cac.cacapi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Class LogMon
 *
 * Monitors logs
 */
public class LogMon
{
	/**
	 * void main(String[] args)
	 *
	 * This routine is the main call routine
	 *
	 * @param String[] args   Host address and Port
	 **/
    public static void main(String[] args)
	{
		VciSocket		vSock		=   null;
		DataOutputStream 	dosOut 	    =   null;
		DataInputStream		disIn 		=   null;

		int		startCheck 	     = 0;
		String     sMessage       = null;

		// Fewer than two arguments prints the usage line and returns before any connection is
		// made.
		if (args.length < 2)
		{
            System.out.println("Usage: java LogMon <HOST address> " +
                    "<Port address>");
            return;
        }

		String hostName = args[0];
		String portStr  = args[1];

		try
		{
			vSock = new VciSocket();
			((VciInterface)vSock).connect(hostName,portStr);
		}
		catch (IOException e)
		{
			System.err.println("Exception: couldn't create stream socket "+
							   e.getMessage());
			// A failed connect ends the process with status 1.
			System.exit(1);
		}
		try
		{
			MsgHdr	mh = new MsgHdr("USER0001", "LOG");

			mh.iMsgCmd = 16;
			mh.iMsgUCommand = 1;
			System.out.println("\nSending bind header\n\n");
			dosOut = mh.sendMsgHdr(vSock);
			/**************************/
			mh.flushMsgHdr(vSock);
			/**************************/
			while (startCheck == 0)
			{
				System.out.println("\nReady for Log Message: ");
				sMessage = mh.recvData(vSock);
				if (sMessage != null)
				{
					System.out.println("ss "+sMessage);
					sMessage = null;
				}
			}
			System.out.println("Cleaning up....");
			dosOut.close();
			disIn.close();
			((VciInterface)vSock).disConnect();
			System.out.println("Cleaned up!");
		}
		catch (IOException e)
		{
			System.err.println(("I/O error: " + e.toString()));
		}
		catch (CXException cxe)
		{
			System.err.println("Error "+cxe.toString());
			System.exit(1);
		}
    }
}
