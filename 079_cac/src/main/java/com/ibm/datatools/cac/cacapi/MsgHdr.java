/*
 * Builds and parses the message header exchanged with a VciInterface peer: a fixed 260-byte
 * header, then an optional header area and a data area. On the send side, the sendData and
 * sendMaaData methods set the length and offset fields, sendMsgHdr writes the header into an
 * in-memory buffer, the payload is written to the same stream, and flushMsgHdr sends the bytes. On
 * the receive side, recvData calls recvMsgHdr, which reads the length prefix and then the rest of
 * the message, loads every header field and returns a stream positioned on the payload. The
 * instance's streams and length fields are shared by both paths. Text fields are converted with
 * the code page set through setCodePage.
 */
package com.ibm.datatools.cac.cacapi;

import com.ibm.cac.cacapi.CXCodePage;
import com.ibm.cac.cacapi.TagSID;


import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * One instance is reused across calls, so its length fields carry over from one send or receive to
 * the next unless a method resets them.
 */
public class MsgHdr implements Cloneable {
	// Message header length in bytes.
	final int msgHdrLength=260; // 4+4+8+11*4+(2*32)+4+4+(2*16*4)
	// Bind Msg.
	final int cmdBIND=0x10;
	
	
	//constant variable declaration
	int uCmdBIND=0x12;
	final int uCmdMaaBIND=1, uCmdMaaAsyncBIND=3;
	final int uCmdMaaMETA=0x100, uCmdMaaDATA=0x101;
	final int OIC=3;
	/**
	 * Total message size in bytes: 260 for the fixed header, plus the header-area length, plus the
	 * data length. It is the first int written and the first int read.
	 */
	int iMsgLength;
	/**
	 * Only the first 4 encoded bytes are sent; the default is "MSG1".
	 */
	StringBuffer szMsgSignature;  //4 bytes
	/**
	 * Exactly 8 encoded bytes of this name are written to the header.
	 */
	StringBuffer szMsgClientName; // 8 bytes
	int iMsgMyNode;
	int iMsgMyTask;
	int iMsgTheirNode;
	int iMsgTheirTask;
	int iMsgCmd;
	int iMsgCmdFlg;
	int iMsgUCommand;
	int iMsgHdrOffset;
	int iMsgHdrLength;
	int iMsgDataOffset;
	int iMsgDataLength;
	StringBuffer szMsgDestName; // 32 bytes
	StringBuffer szMsgSrcName; // 32 bytes
	int iMsgHopMax;
	int iMsgHopCurrent;
	/**
	 * Sixteen entries, each sent as two ints, giving the final 128 bytes of the header.
	 */
	TagSID[] MsgHopSid;
	// Data.
	StringBuffer msgDataArea;
	/**
	 * These streams are shared by the send and receive methods: out and byteDataOut hold an
	 * outgoing message until flushMsgHdr, and in wraps the last message received.
	 */
	public DataInputStream in=null;
	public DataOutputStream out=null;
	public  ByteArrayInputStream byteDataIn=null;
 	public  ByteArrayOutputStream byteDataOut=null;
	/**
	 * Source of zero bytes used to pad the 32-byte name fields.
	 */
	protected byte[] bytezero;
	/**
	 * Code page name passed to CXCodePage for every text conversion; it stays null until
	 * setCodePage is called.
	 */
	String szCodePage=null;
	final int LIC = 1;
	int iNumSQLCA=0;

	/**
	 * Defaults describe a header-only message: length 260, header and data offsets at 260, and
	 * both lengths 0.
	 */
	public MsgHdr() {
		// Signature 4 byte.
		this.iMsgLength=msgHdrLength;
		szMsgSignature = new StringBuffer(4);
		szMsgSignature.append("MSG1");

		// Client Name 8 byte.
		szMsgClientName = new StringBuffer(8);

		// 4 int = 16 byte.
		iMsgMyNode = 1;
		iMsgMyTask = 2;
		iMsgTheirNode = 3;
		iMsgTheirTask = 4;

		// 1 int = 4 byte.
		iMsgCmd = cmdBIND;

		// 6 int = 24 byte.
		iMsgCmdFlg = OIC;
		iMsgUCommand = uCmdBIND;
		iMsgHdrOffset = msgHdrLength; //initially set to 260
		iMsgHdrLength = 0;
		iMsgDataOffset = msgHdrLength;
		iMsgDataLength = 0;

		// Destination and Source Name 32 byte each.
		szMsgDestName = new StringBuffer(32);
		szMsgSrcName = new StringBuffer(32);

		// 2 int = 8 byte.
		iMsgHopMax = 16;
		iMsgHopCurrent = 1;

		// 2*16 integers = 2*16*4 = 8*16 = 128 byte.
		MsgHopSid = new TagSID[16];
		for (int i = 0; i < 16; i++)
			MsgHopSid[i] = new TagSID();

		msgDataArea=new StringBuffer();
		bytezero = new byte[256];
		for (int i = 0; i < 256; i++)
			bytezero[i] = 0;  
	}

	/**
	 * With HdrLength 20 and DataLength 100, the data offset becomes 280 and iMsgLength becomes
	 * 380.
	 */
	public MsgHdr(int DataLength,int HdrLength) {
		this();
		this.iMsgHdrOffset=msgHdrLength;
		this.iMsgHdrLength=HdrLength;
		this.iMsgDataOffset=msgHdrLength+HdrLength;
		this.iMsgDataLength=DataLength;
		iMsgLength=iMsgLength+DataLength;
		iMsgLength=iMsgLength+HdrLength;
	}

	public MsgHdr(String Src, String Dest) {
		this();
		szMsgClientName.append(Src); // Source.
		szMsgDestName.append(Dest);
		szMsgSrcName.append(Src);
		iMsgHdrOffset = msgHdrLength;
		iMsgHdrLength = 0;
		iMsgDataOffset = msgHdrLength;
		iMsgDataLength = 0;
	}

	/**
	 * Unlike the two-string constructor, this one upper-cases the destination name.
	 */
	public MsgHdr(String Src, String Dest, int DataLength, int HdrLength) {
		this();
		szMsgClientName.append(Src);  		 // Source.
		szMsgDestName.append(Dest.toUpperCase());
		szMsgSrcName.append(Src);
		iMsgHdrOffset = msgHdrLength;
		iMsgHdrLength = HdrLength;
		iMsgDataOffset = msgHdrLength + HdrLength;
		iMsgDataLength = DataLength;
		iMsgLength = iMsgLength + DataLength;
		iMsgLength = iMsgLength + HdrLength;
	}
	
	/**
	 * Builds a header-only message that keeps this instance's node and hop count. The new message
	 * refers to the same TagSID objects as this one, so changing a hop entry in either message
	 * changes it in both.
	 */
	MsgHdr CopyMsgHdr(String src,String dest){
		MsgHdr nMsg = new MsgHdr();
		int i;
		nMsg.iMsgMyNode=this.iMsgMyNode;
		nMsg.iMsgMyTask=2;
		nMsg.iMsgTheirNode=3;
		nMsg.iMsgTheirTask = 4;
		nMsg.szMsgClientName.append(src); 
		nMsg.szMsgSrcName.append(src);
		nMsg.szMsgDestName.append(dest);
		nMsg.iMsgCmd = cmdBIND;
		nMsg.iMsgCmdFlg = 3;
		nMsg.iMsgUCommand = uCmdBIND;
		nMsg.iMsgHdrOffset = msgHdrLength;
		nMsg.iMsgHdrLength = 0;
		nMsg.iMsgDataOffset = msgHdrLength;
		nMsg.iMsgDataLength = 0;
		nMsg.iMsgHopMax = 16;
		nMsg.iMsgHopCurrent = this.iMsgHopCurrent;
		nMsg.MsgHopSid = new TagSID[16];
		for (i = 0; i < 16; i++)
			nMsg.MsgHopSid[i] = this.MsgHopSid[i];
		nMsg.msgDataArea=new StringBuffer();
		bytezero = new byte[256];
		for (i = 0; i < 256; i++)
			nMsg.bytezero[i] = 0;  
		
		return nMsg;
	}
	
	/**
	 * Sends the whole buffered message, header plus any payload written after it. The buffer is
	 * then reset so the next message starts empty. An IOException becomes SEND_ERROR.
	 */
	public void flushMsgHdr(Object vci) throws CXException {
		try {
		   out.flush();
		   ((VciInterface)vci).sendWFlush(byteDataOut.toByteArray(), 0,byteDataOut.size());
		   byteDataOut.reset();
		   } catch(IOException e) {
			  throw new CXException(CXErr.SEND_ERROR);
		}
	}
	
	public String getMsgDestName() {
		return new String(szMsgDestName);
	}
	
	public String getMsgSrcName() {
		return new String(szMsgSrcName);
	}
	
	public int getNumSQLCA() {
		return iNumSQLCA;
	}
	
	// table name involved in the msg event buffer
	public String getTableName() {
		return this.szMsgSrcName.toString();
	}

	// checks if the operation is an update
	public boolean isUpdatable() {
		return (iMsgUCommand==255);
	}
	
	/**
	 * Returns the decoded data area, or null when nothing arrived or the data length is zero.
	 */
	public String recvData(Object vci) throws CXException {	
		String tmpString;
		int accumLen;
		try {
			in = null;
			byte[] bytetmp;
			in = this.recvMsgHdr(vci);
			if (in == null) 
				return null;
			
			if ( iMsgDataLength > 0 ) {
				// in covers only the bytes left after the 260-byte header, so a declared length
				// larger than those bytes cannot be satisfied.
				if (iMsgDataLength > in.available())
					throw new CXException(CXErr.RECV_ERROR);
				bytetmp = new byte[iMsgDataLength];
				// A single read may return fewer bytes than requested, so the loop continues until
				// the full data length has been read.
				for (accumLen = 0; accumLen < iMsgDataLength;) 
					accumLen += in.read(bytetmp, accumLen, iMsgDataLength-accumLen);
				tmpString = CXCodePage.getString(bytetmp, 0, iMsgDataLength, szCodePage);
				// Resets the length to header-only, because sendData and sendMaaData add their
				// payload length to iMsgLength rather than setting it.
				iMsgLength = msgHdrLength;
			}
			else {
				tmpString = null;
			}
			
			return tmpString;
			
			
		} catch (com.ibm.cac.cacapi.CXException e) {
			// the driver's code page class reports a conversion failure in its own exception type
			throw new CXException(e.getType(), e.getErrorCode());
		} catch (IOException e) {
			throw new CXException(CXErr.RECV_ERROR);
		}
	}

	
	// This method accepts vci as a parameter,performs a read
	// of the msghdr from vci and returns the DataInputStream.
	// The text fields are decoded with the current code page.
	public DataInputStream recvMsgHdr(Object vci) throws CXException {
		byte[] inBuffer=null;
		byte[] bigtmp=new byte[32];
		int i=0,rspTimeOut=0; 
		String tmpString;
		try {
			
			// Read message length.
			
			i = ((VciInterface)vci).receive(bigtmp,0,4,rspTimeOut); 
			if (i == 0){
				
				if (Thread.currentThread().isInterrupted()) { 
					throw new CXException(CXErr.CANCEL_ERROR);
				}
				else{
					return null;
				}
			}
			
			// Find length of received data and allocate buffer
			byteDataIn=new ByteArrayInputStream(bigtmp);
			in=new DataInputStream(byteDataIn);
			iMsgLength = in.readInt(); // Get length of message.
			// A length below 260 could not hold the fixed header.
			if (iMsgLength < msgHdrLength)
				throw new CXException(CXErr.RECV_ERROR);
			// The buffer holds the full message, but receive fills it from index 4, so the first
			// four bytes stay zero and only stand in for the length already read.
			inBuffer = new byte[iMsgLength];
			byteDataIn=new ByteArrayInputStream(inBuffer);
			in=new DataInputStream(byteDataIn);
		
			// Receive message
			i = ((VciInterface)vci).receive(inBuffer, 4, iMsgLength-4,rspTimeOut); 
			if (i == 0){
				if (Thread.currentThread().isInterrupted()) { 
					throw new CXException(CXErr.CANCEL_ERROR);
				}
				else{
					return null;
				}
			}
			
			// Skips those four leading bytes so the reads that follow line up with the signature.
			i = in.readInt();    // got it already.
			
			// Signature.
			in.readFully(bigtmp,0,4);
			tmpString = CXCodePage.getString(bigtmp, 0, 4, szCodePage);
			szMsgSignature.setLength(0);
			szMsgSignature.insert(0,tmpString);
			
			// Client Name 8 byte.
			in.readFully(bigtmp,0,8);
			tmpString = CXCodePage.getString(bigtmp, 0, 8, szCodePage);
			szMsgClientName.setLength(0);
			szMsgClientName.insert(0,tmpString);
			
			
			// 4 int = 16 byte.
			iMsgMyNode = in.readInt();
			iMsgMyTask = in.readInt();
			iMsgTheirNode = in.readInt();
			iMsgTheirTask = in.readInt();
			
			// 1 int = 4 byte.
			iMsgCmd = in.readInt();
			
			// 6 int = 24 byte.
			iMsgCmdFlg = in.readInt();
			iMsgUCommand = in.readInt();
			iMsgHdrOffset = in.readInt();
			iMsgHdrLength = in.readInt();
			iMsgDataOffset = in.readInt();
			iMsgDataLength = in.readInt();
			
			// Destination Name 32 byte.
			in.readFully(bigtmp,0,32);
			tmpString = CXCodePage.getString1(bigtmp, 0, 32, szCodePage);
			szMsgDestName.setLength(0);
			szMsgDestName.insert(0,tmpString);
			// Source Name 32 byte.
			in.readFully(bigtmp,0,32);
			tmpString = CXCodePage.getString1(bigtmp, 0, 32, szCodePage);
			szMsgSrcName.setLength(0);
			szMsgSrcName.insert(0,tmpString);

			// 2 int = 8 byte.
			iMsgHopMax = in.readInt();
			iMsgHopCurrent = in.readInt();
			
			// 2*16 integers = 2*16*4 bytes.
			for ( i = 0; i < 16; i++ ) {
				MsgHopSid[i].iPHSID = in.readInt();
				MsgHopSid[i].iSHSID = in.readInt();
			}
			
		} catch (com.ibm.cac.cacapi.CXException e) {
			// the driver's code page class reports a conversion failure in its own exception type
			throw new CXException(e.getType(), e.getErrorCode());
		} catch (IOException e) {
			// A timed-out read arrives as an InterruptedIOException and is reported as
			// TIMEOUT_ERROR; other I/O failures are reported as RECV_ERROR.
			if (e instanceof InterruptedIOException) 
				throw new CXException(CXErr.TIMEOUT_ERROR);
			else 
				throw new CXException(CXErr.RECV_ERROR);
		}
		// The returned stream is positioned just after the 260-byte fixed header.
		return in;
	}

	/*
	 * Set new length to msg.
	 *
	 */
	
	public DataOutputStream sendData( Object vci, int Datalength, int Hdrlength) throws CXException {
		
		// Writes only the header and returns out without sending it. The caller writes the payload
		// and then calls flushMsgHdr. With Datalength 100 and Hdrlength 20, the length is 380 and
		// the data offset is 280.
		try {
			iMsgCmd=0x40;
			iMsgDataLength=Datalength;
			iMsgLength=msgHdrLength;
			iMsgLength=iMsgLength + iMsgDataLength+Hdrlength;
			iMsgDataOffset=msgHdrLength+Hdrlength;
			iMsgHdrOffset=msgHdrLength;
			iMsgHdrLength=Hdrlength;
			out=sendMsgHdr(vci);
			
		
		} catch (CXException e) {
			throw e;
				 }
		return out;
	} 
 
	public DataOutputStream sendData( Object vci,String command,int len) throws CXException {
		
		// The payload length is added to the current iMsgLength, so the result is correct only if
		// the field is 260 beforehand. Calling this twice without a reset would count both
		// payloads.
		try {
			iMsgCmd=0x40;
			iMsgDataLength=len;
			iMsgLength=iMsgLength + iMsgDataLength;
			out=sendMsgHdr(vci);
			byte[] bytetmp;
			if (command!= null ){
				bytetmp = CXCodePage.getBytes(command.toString(), szCodePage);
				out.write(bytetmp,0,len);
			}
			flushMsgHdr(vci);
		} catch (com.ibm.cac.cacapi.CXException e) {
			// the driver's code page class reports a conversion failure in its own exception type
			throw new CXException(e.getType(), e.getErrorCode());
		} catch (IOException e) {
			throw new CXException(CXErr.SEND_ERROR);
		}
		return out;
	}

	public DataOutputStream sendData(Object vci, String command,int Datalength, int Hdrlength) throws CXException {
		
		// Recomputes every length and offset from scratch, so earlier values of iMsgLength do not
		// matter here.
		try {
			iMsgCmd=0x40;
			iMsgDataLength=Datalength;
			iMsgLength=msgHdrLength;
			iMsgLength=iMsgLength + iMsgDataLength+Hdrlength;
			iMsgDataOffset=msgHdrLength+Hdrlength;
			iMsgHdrOffset=msgHdrLength;
			iMsgHdrLength=Hdrlength;
			out=sendMsgHdr(vci);
			byte[] bytetmp;
			if (command!= null ){
				bytetmp = CXCodePage.getBytes(command.toString(), szCodePage);
				out.write(bytetmp,0,Datalength);
			}
			flushMsgHdr(vci);
			
		} catch (com.ibm.cac.cacapi.CXException e) {
			// the driver's code page class reports a conversion failure in its own exception type
			throw new CXException(e.getType(), e.getErrorCode());
		} catch (IOException e) {
			throw new CXException(CXErr.SEND_ERROR);
		}
		return out;
	}

	/**
	 * Each call allocates a new output buffer sized to iMsgLength, which drops any bytes not yet
	 * flushed. The write order matches the read order in recvMsgHdr.
	 */
	public DataOutputStream sendMsgHdr(Object vci) throws CXException {
		int i = 0;
		byte[] bytetmp;
		byte[] bs = new byte[32];
		byteDataOut =new ByteArrayOutputStream(iMsgLength);
		out=new DataOutputStream(byteDataOut);
		try {
		out.writeInt(iMsgLength);
		// Signature.
		bytetmp = CXCodePage.getBytes(szMsgSignature.toString(), szCodePage);
		out.write(bytetmp, 0, 4);
		// Client Name 8 byte.
		bytetmp = CXCodePage.getBytes(szMsgClientName.toString(), szCodePage);
		out.write(bytetmp, 0, 8);
	
		// 4 int = 16 byte.
		out.writeInt(iMsgMyNode);
		out.writeInt(iMsgMyTask);
		out.writeInt(iMsgTheirNode);
		out.writeInt(iMsgTheirTask);

		// 1 int = 4 byte.
		out.writeInt(iMsgCmd);

		// 6 int = 24 byte.
		out.writeInt(iMsgCmdFlg);
		out.writeInt(iMsgUCommand);
		out.writeInt(iMsgHdrOffset);
		out.writeInt(iMsgHdrLength);
		out.writeInt(iMsgDataOffset);
		out.writeInt(iMsgDataLength);

		// Destination Name 32 byte, zero padded.
		bytetmp = CXCodePage.getBytes(szMsgDestName.toString(), szCodePage);
		// Names are cut to 32 encoded bytes and padded with zeros. A 10-byte name is written as 10
		// bytes followed by 22 zero bytes.
		out.write(bytetmp, 0, Math.min(bytetmp.length, 32));
		out.write(bytezero, 0, 32-Math.min(bytetmp.length, 32));
		
		// Source Name 32 byte, zero padded.
		bytetmp = CXCodePage.getBytes(szMsgSrcName.toString(), szCodePage);
		out.write(bytetmp, 0, Math.min(bytetmp.length, 32));
		out.write(bytezero, 0, 32-Math.min(bytetmp.length, 32));
		
		// 2 int = 8 byte.
		out.writeInt(iMsgHopMax);
		// The hop count is forced to 1 on every send, whatever value the field held before.
		iMsgHopCurrent = 1;
		out.writeInt(iMsgHopCurrent);

		// 2*16 integers = 2*16*4 bytes.
		for (i = 0; i < 16; i++) {
			out.writeInt(MsgHopSid[i].iPHSID);
			out.writeInt(MsgHopSid[i].iSHSID);
		}
		out.flush();
		} catch (com.ibm.cac.cacapi.CXException e) {
			// the driver's code page class reports a conversion failure in its own exception type
			throw new CXException(e.getType(), e.getErrorCode());
		} catch (IOException e) {
			throw new CXException(CXErr.SEND_ERROR);
			}
		return out;
	}
	/**
	 * "USS" also sets a static flag in CXCodePage, which affects every user of that class; nothing
	 * in this class clears it.
	 */
	public void setCodePage(String szCP) {
		this.szCodePage=szCP;
		if (szCP != null)
			if (szCP.equals("USS"))
				CXCodePage.ussflag = true;
	}
	
	/**
	 * Adds to iMsgLength instead of replacing it, so calling this twice counts both lengths in the
	 * total.
	 */
	public void setDataLen(int len) {
		iMsgLength = iMsgLength + len ;
		iMsgDataLength = len;
	}
	
	void setLength(int len) {
		this.iMsgLength = len;
	}
    
    /**
     * Works like sendData with a string payload, but also puts the given command into the
     * user-command field. Like that method, it adds the payload length to the current iMsgLength.
     */
    public DataOutputStream sendMaaData (Object vci, int command, String dData, int dDataLen) throws CXException {
    	try {
			iMsgCmd=0x40;
			iMsgUCommand = command;
			iMsgDataLength=dDataLen;
			iMsgLength=iMsgLength + iMsgDataLength;
			out=sendMsgHdr(vci);
			byte[] bytetmp;
			if (dData != null ){
				bytetmp = CXCodePage.getBytes(dData.toString(), szCodePage);
				out.write(bytetmp,0,dDataLen);
			}
			flushMsgHdr(vci);
		} catch (com.ibm.cac.cacapi.CXException e) {
			// the driver's code page class reports a conversion failure in its own exception type
			throw new CXException(e.getType(), e.getErrorCode());
		} catch (IOException e) {
			throw new CXException(CXErr.SEND_ERROR);
		}
		return out;
    }

    /**
     * The whole buffer is replaced; sendMsgHdr later cuts the name to 32 bytes.
     */
    public void setMsgDestName(String name){
    	this.szMsgDestName=new StringBuffer(name);
    }
    
    public void setMsgSrcName(String src){
    	this.szMsgSrcName=new StringBuffer(src);
    }
}
