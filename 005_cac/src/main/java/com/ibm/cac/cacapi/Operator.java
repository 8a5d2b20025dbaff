/*
 * Interactive command-line client that connects a VciSocket to the host and port given as
 * arguments and performs a bind exchange with BindHdr. It then reuses the bound identity in a
 * MsgHdr to send each typed line as a message and print the text reply. The loop ends on "quit" or
 * at the end of input; then the streams and the socket are closed.
 */
package com.ibm.cac.cacapi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Operator {
      
    public static void main(String args[]) {
		int           		terminated                      = 0;
        VciSocket			s                     			= null;
		
		byte[]        		recClientDataBuffer             = null;
		byte[]        		sndClientDataBuffer             = null;
		
		DataInputStream		bindRespStream			     	= null;
		
		String        		destinationIP                   = null;
		String        		destinationPort                 = null;
		
		StringBuffer  		operatorCMD                    	= null;
			
		if (args.length < 2) {
	        System.out.println("Usage: java Operator <HOST address> <Port address>");
			return;
	  	}
		
        destinationIP = args[0];

        destinationPort = args[1];
		
		try {
	    	s = new VciSocket();
	    	s.connect(destinationIP, destinationPort);
	 	} 
    	catch (IOException e) {
        	System.err.println("Exception: couldn't create stream socket " 
							+ e.getMessage());
            System.exit(1);
		}
	    
	    try {
	    	operatorCMD = new StringBuffer(128);
			
			BindHdr		bindHdr 	= new BindHdr("KIRK1234", "OPER", 0);

		        System.out.println("sending bind request");
		        
         	DataOutputStream sendStream = bindHdr.sendBindHdr(s);
         	bindHdr.flushMsgHdr(s);
		        
		        System.out.println("waiting for bind response");
		        
		        bindRespStream = bindHdr.recvBindHdr(s);
		       		        
		        // The copy carries the node and hop data that the bind header holds after the
		        // response, so later commands travel on the same path.
		        MsgHdr msgHdr = bindHdr.CopyMsgHdr("KIRK1234", "OPER");

	    	while (terminated == 0) {	
	        	int l = 0;
				int ichar;
				   		    
		       	System.out.println("\nEnter Operator Command: ");
		       	
		       	operatorCMD.setLength(0);
		       	
		       	// Reads one line byte by byte; each carriage return becomes a NUL character, so
		       	// input with CRLF line ends arrives with a trailing '\0'.
		       	while ((ichar = System.in.read()) != '\n' && ichar != -1) {
        			if (ichar != 0x0D) {
		          		operatorCMD.append((char) ichar);
					} else {
              			operatorCMD.append('\0');
		          	}
			
		          	l++;
		       	}
		       	
		       	// End of input with nothing typed quits at once; a partial last line is still sent
		       	// before the loop stops.
		       	if (ichar == -1) {
		       		if (l == 0) {
		       			break;
		       		}
		       		terminated = 1;
		       	}
		       			       	
				System.out.println("Command = " + operatorCMD);
		       	
		       	String cmd = operatorCMD.toString();
		       				
				
		       	// Case-insensitive prefix match, so any command starting with "quit" ends the
		       	// session without being sent.
		       	if (cmd.regionMatches(true, 0, "quit", 0, 4 )) {
		           	System.out.println("\nQuitting Operator!");
					terminated = 1;
		           	break;
		       	}
				
				System.out.println("sending");
		       	 
		    	// This overload writes the header and the command text and flushes them.
		    	sendStream = msgHdr.sendData( s, cmd, cmd.length());

		    	msgHdr.flushMsgHdr(s);
				
				System.out.println("receiving");
		       	
				// A null reply means either no header or a header without data; in both cases
				// nothing is printed.
				String recStr = msgHdr.recvData(s);
				if (recStr != null)
		       		System.out.println("ss " + recStr);
		    }
			
        	System.out.println("Cleaning up....");
			        	
			// sendStream is reassigned on every command, so this closes the stream of the last
			// message.
			sendStream.close();
			bindRespStream.close();
  		 	s.disConnect();

        	System.out.println("Cleaned up!");

	    } catch (IOException e) {
			System.err.println("I/O error: " + e.toString());
      		terminated = 1;
		} catch (CXException e) {
			System.err.println("Error " + e.toString());
			System.exit(1);
		} 
    }
}
