/*
 * Builds, sends and receives the control subsystem header that follows a bind or message header
 * from the superclass. Sending writes the outer header first, through sendBindHdr or sendData, and
 * then the CS fields in a fixed order through sendCSHdr or sendCSMsg. Receiving reads the outer
 * header and then the same fields in the same order, so the two sides must stay in step field by
 * field. The bind options word is shared state: sendCSBind ORs flags into it and copies it to
 * iBindType, while recvCSHdr rebuilds it from the received iBindType.
 */
package com.ibm.cac.cacapi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CSHdr extends BindHdr implements Cloneable
{
	/**
	 * Passed to every superclass constructor and stored in iCSLength. recvCSHdr also subtracts it
	 * from iMsgDataOffset when it counts SQLCA blocks.
	 */
	static final int    CSHdrLength		  = 88;

    StringBuffer        szCSSignature;
    int                 iCSLength;
    int                 iCSVersion            = 4;
    int                 iCSMsgType;
    /**
     * Three size words that are written and read in order; setSSDUSize puts the size in slot 0 and
     * zeros the other two.
     */
    int[]               iCSSize;
    TagRetCode          tRetCode;
    int                 iCSFHdr;
    int                 iCSRecordNumber;
    int                 iCSNumRecords;
    StringBuffer        szCSCursorName;

    /**
     * Starts as BIND_REQUEST. sendCSBind ORs client flags in, setBindOptions can only clear bits,
     * and recvCSHdr replaces the whole word when it receives a bind.
     */
    int                 iBindOptions          = BIND_REQUEST;

	public final static int BIND_REQUEST				= 0x10000000;
	public final static int BIND_RESPONSE				= 0x00000000;
	public final static int BIND_JAVA_CLIENT			= 0x20000000;

	public final static int BIND_OPTION_CLOSE_EARLY		= 0x00000001;
	public final static int BIND_OPTION_OPEN_NOFETCH	= 0x00000002;
	public final static int BIND_OPTION_FETCH_FINAL		= 0x00000004;
	public final static int BIND_OPTION_LONG_STMT		= 0x00000008;
	/**
	 * Bitwise complement of BIND_OPTION_LONG_STMT, for ANDing the long-statement bit away;
	 * recvCSHdr uses the same value as a literal.
	 */
	public final static int BIND_OPTION_NOLONG_STMT		= 0xfffffff7;
	public final static int BIND_OPTION_DYNPARM			= 0x00000080;
	public final static int BIND_OPTION_MULTSQLCA		= 0x00000200;
	public final static int BIND_OPTION_STREAMS			= 0x00000100;

	public final int 	BIND_OPTION_MAXROWS				= 0x00000800;


    /** default constructor */
    public CSHdr()
    {
		super(CSHdrLength);
		szCSSignature = new StringBuffer(4);
		szCSSignature.append("CSF1");
		iCSLength = CSHdrLength;
		iCSVersion = 4;
		iCSMsgType = 0;
		iCSSize = new int[3];
		iCSFHdr = 0;
		tRetCode = new TagRetCode();
		iCSRecordNumber = 0;
		iCSNumRecords = 0;
		szCSCursorName = new StringBuffer(32);
    }

    public CSHdr(String szUserID, String szPassword)
    {
		super(szUserID, szPassword, CSHdrLength);
		szCSSignature = new StringBuffer(4);
		szCSSignature.append("CSF1");
		iCSLength = CSHdrLength;
		iCSVersion = 4;
		iCSMsgType = 0;
		iCSSize = new int[3];
		tRetCode = new TagRetCode();
		iCSFHdr = 0;
		iCSRecordNumber = 0;
		iCSNumRecords = 0;
		szCSCursorName = new StringBuffer(32);
    }

    public CSHdr(String szUserID, String szPassword, int iMsgCmd)
    {
		super(szUserID, szPassword, CSHdrLength, 224);
		szCSSignature = new StringBuffer(4);
		szCSSignature.append("CSF1");
		iCSLength = CSHdrLength;
		iCSVersion = 4;
		iCSMsgType = 0;
		iCSSize = new int[3];
		tRetCode = new TagRetCode();
		iCSFHdr = 0;
		iCSRecordNumber = 0;
		iCSNumRecords = 0;
		szCSCursorName = new StringBuffer(32);
    }

    public CSHdr(String szUserID, String szPassword,
				 String szProtocol,
				 String szCatalogName)
    {
		super(szUserID, szPassword, CSHdrLength, szProtocol, szCatalogName);
		szCSSignature = new StringBuffer(4);
		szCSSignature.append("CSF1");
		iCSLength = CSHdrLength;
		iCSVersion = 4;
		iCSMsgType = 0;
		iCSSize = new int[3];
		tRetCode = new TagRetCode();
		iCSFHdr = 0;
		iCSRecordNumber = 0;
		iCSNumRecords = 0;
		szCSCursorName = new StringBuffer(32);
    }


	/**
	 * Sets the flag to 3, so isLastInChain, which tests for 1, reports false afterwards.
	 */
	public void clearLastInChain()
	{
		iMsgCmdFlg = 3;
	}


    /**
     * Returns null instead of throwing if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone()
    {
        try
        {
            return (CSHdr) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }
    }

	public int getBindOptions()
	{
		return iBindOptions;
	}

	public int getHdrLength() {
		return CSHdrLength;
	}

	public int getMsgHdrLength() {
		return 260;
	}

	public int getMsgSize() {
		return iMsgLength;
	}


	public int getNumberOfRecords() {
		return iCSNumRecords;
	}


	public boolean isLastInChain()
	{
		if (iMsgCmdFlg == 1)
			return true;
		return false;
	}


   	/**
   	 * Receives a data message rather than a bind: the same as recvCSHdr with bBind false.
   	 */
   	public DataInputStream recvCSData(Object oConn)
													throws CXException
    {
		DataInputStream isIn = null;
		isIn = recvCSHdr(oConn, false);
		return isIn;
	}


	/**
	 * DataInputStream recvCSHdr(Object oConn, boolean bBind)
	 *
	 * Returns DataInputStream serialized message hdr
	 *
	 * @param Object    socket (connection object)
	 * @param boolean   is this a Bind
	 * @return DataInputStream
	 **/
    public DataInputStream recvCSHdr(Object oConn, boolean bBind)
												    throws CXException
    {
		DataInputStream isIn = null;
		try
		{
			String sTemp = null;
			byte [] baBuf = new byte[32];
			if(bBind)
			{
				// On a bind, the received bind type becomes the options word, and the
				// long-statement bit is cleared when the peer's bind version is below 5. For
				// example, type 0x3000008F with version 4 gives 0x30000087.
				isIn = recvBindHdr(oConn);
		    	iBindOptions = iBindType;
				if (iBindVersion < 5)
					iBindOptions &= 0xfffffff7;
			}
			else
			{
				// After the message header arrives, iNumSQLCA is the gap between the end of both
				// headers (260 + 88) and the data offset, counted in 136-byte units. An offset of
				// 620 gives (620 - 348) / 136 = 2.
				isIn = recvMsgHdr(oConn);
				// To Process multiple SQLCA
				iNumSQLCA = (iMsgDataOffset - 260 - CSHdr.CSHdrLength)
								 / 136;
			}
			/**************************************/
			//
			// Receive Control Subsystem Header
			//
			/**************************************/
			isIn.readFully(baBuf,0,4);
			// Fields are read in exactly the order sendCSHdr writes them: a 4-byte signature,
			// three ints, three size ints, the return code, three more ints, then a 32-byte cursor
			// name.
			sTemp = CXCodePage.getString(baBuf,0,4,null);
			szCSSignature.setLength(0);
			szCSSignature.insert(0,sTemp);
			iCSLength = isIn.readInt();
			iCSVersion =isIn.readInt();
			iCSMsgType = isIn.readInt();
			iCSSize[0] = isIn.readInt();
			iCSSize[1] = isIn.readInt();
			iCSSize[2] = isIn.readInt();
			tRetCode.recv(isIn);
			iCSFHdr = isIn.readInt();
			iCSRecordNumber = isIn.readInt();
			iCSNumRecords = isIn.readInt();
			isIn.readFully(baBuf,0,32);
			sTemp = CXCodePage.getString(baBuf,0,32,null);
			szCSCursorName.setLength(0);
			szCSCursorName.insert(0,sTemp);
			/**************************************/
		}
		catch(IOException ioe)
		{
			// Any I/O failure while reading, including a stream that ends early under readFully,
			// surfaces as RECV_ERROR without the original exception.
			throw new CXException(CXErr.RECV_ERROR);
		}
		return isIn;
	}

    public DataOutputStream sendCSBind(Object oConn) throws CXException
    {
		DataOutputStream dosOut = null;
		iMsgLength = 1144;
		// Both branches set the same flags except BIND_OPTION_STREAMS, which is added only when
		// iBindPacing is 0 or more. Because this is an OR, it turns bits back on even if
		// setBindOptions cleared them earlier.
		if (iBindPacing > -1)
			iBindOptions |= BIND_JAVA_CLIENT|BIND_OPTION_MAXROWS|
							BIND_OPTION_MULTSQLCA|BIND_OPTION_STREAMS|
							BIND_OPTION_DYNPARM|BIND_OPTION_LONG_STMT|
							BIND_OPTION_OPEN_NOFETCH|BIND_OPTION_CLOSE_EARLY|
							BIND_REQUEST;
		else
			iBindOptions |= BIND_JAVA_CLIENT|BIND_OPTION_MAXROWS|
							BIND_OPTION_MULTSQLCA|
							BIND_OPTION_DYNPARM|BIND_OPTION_LONG_STMT|
							BIND_OPTION_OPEN_NOFETCH|BIND_OPTION_CLOSE_EARLY|
							BIND_REQUEST;
		// The assembled options are copied into iBindType before sendBindHdr is called, and the CS
		// header then follows on the stream that sendBindHdr returns.
		iBindType = iBindOptions;

		dosOut = sendBindHdr(oConn);
		sendCSHdr(dosOut);
		return dosOut;
	}


	public DataOutputStream sendCSData(Object oConn, int iLength)
										throws CXException
    {
		DataOutputStream dosOut = null;
		// If sendData yields no stream, null is returned and no CS header is written.
		dosOut = sendData(oConn, iLength, 224);
		if (dosOut == null)
			return null;
		sendCSHdr(dosOut);
		return dosOut;
    }


	/**
	 * void sendCSHdr(DataOutputStream dosOut)
	 *
	 * This routine sends the Control SubSystem Hdr
	 * @param DataOutputStream
	 **/
    public void sendCSHdr(DataOutputStream dosOut) throws CXException
    {
		try
		{
			byte [] baBuf = new byte[32];

			// Only the first 4 encoded bytes of the signature are written.
			baBuf = CXCodePage.getBytes(szCSSignature.toString(), null);
			dosOut.write(baBuf,0,4);
			dosOut.writeInt(iCSLength);
			dosOut.writeInt(iCSVersion);
			dosOut.writeInt(iCSMsgType);
			for (int i=0; i<3; i ++)
				dosOut.writeInt(iCSSize[i]);
			tRetCode.send(dosOut);
			dosOut.writeInt(iCSFHdr);
			dosOut.writeInt(iCSRecordNumber);
			dosOut.writeInt(iCSNumRecords);
			baBuf = CXCodePage.getBytes(szCSCursorName.toString(), null);
			int iNameLen = Math.min(baBuf.length, 32);
			dosOut.write(baBuf,0,iNameLen);
			// Pads the cursor name to 32 bytes. A name that encodes to more than 32 bytes is cut
			// to 32 bytes.
			dosOut.write(bytezero,0,32-iNameLen);
			dosOut.flush();
		}
		catch (IOException ioe)
		{
			// Any write or flush failure becomes SEND_ERROR.
			throw new CXException(CXErr.SEND_ERROR);
		}
	}


    /**
     * void sendCSMsg(DataOutputStream dosOut, String sMessage)
	 *
     * This routine sends the whole CS message Hdr + Data
	 * @param DataOutputStream
	 * @param String
	 **/
    public void sendCSMsg(DataOutputStream dosOut, String sMessage)
												throws CXException
    {
		try
		{
			byte [] baBuf = new byte[32];
			// Sends the outer data part first, then writes the same CS fields in the same order as
			// sendCSHdr.
			sendData(dosOut, sMessage, 0);
			dosOut.write(CXCodePage.getBytes(szCSSignature.toString(), null),0,4);
			dosOut.writeInt(iCSLength);
			dosOut.writeInt(iCSVersion);
			dosOut.writeInt(iCSMsgType);
			for (int i=0; i<3; i ++)
			dosOut.writeInt(iCSSize[i]);
			tRetCode.send(dosOut);
			dosOut.writeInt(iCSFHdr);
			dosOut.writeInt(iCSRecordNumber);
			dosOut.writeInt(iCSNumRecords);
			byte [] baName = CXCodePage.getBytes(szCSCursorName.toString(), null);
			// cursor name padded with zeros to 32 bytes
			for (int i=0; i < 32; i ++)
			{
				// A name longer than 32 encoded bytes keeps only its first 32 bytes, matching the
				// cut made in sendCSHdr.
				if (i<baName.length)
					baBuf[i] = baName[i];
				else
					baBuf[i] = 0;
			}
			dosOut.write(baBuf,0,32);
			dosOut.flush();
		}
		catch (IOException ioe)
		{
			throw new CXException(CXErr.SEND_ERROR);
		}
    }

	public void sendCSMsg(DataOutputStream dosOut, String sMessage, int iLength)
											throws CXException
	{
		try
		{
			byte [] baBuf = new byte[32];
			// Differs from the two-argument form only in passing iLength and 224 to sendData.
			sendData(dosOut, sMessage, iLength, 224);
			dosOut.write(CXCodePage.getBytes(szCSSignature.toString(), null),0,4);
			dosOut.writeInt(iCSLength);
			dosOut.writeInt(iCSVersion);
			dosOut.writeInt(iCSMsgType);
			for (int i=0; i<3; i ++)
			dosOut.writeInt(iCSSize[i]);
			tRetCode.send(dosOut);
			dosOut.writeInt(iCSFHdr);
			dosOut.writeInt(iCSRecordNumber);
			dosOut.writeInt(iCSNumRecords);
			byte [] baName = CXCodePage.getBytes(szCSCursorName.toString(), null);
			// cursor name padded with zeros to 32 bytes
			for (int i=0; i < 32; i ++)
			{
				if (i<baName.length)
					baBuf[i] = baName[i];
				else
					baBuf[i] = 0;
			}
			dosOut.write(baBuf,0,32);
			dosOut.flush();
		}
		catch (IOException ioe)
		{
			throw new CXException(CXErr.SEND_ERROR);
		}
	}


	public void setBindOptions(int bindOptions)
	{
		// ANDs rather than assigns, so it can only clear bits. Passing BIND_OPTION_NOLONG_STMT
		// turns off the long-statement bit and keeps the rest, while passing 0 clears everything.
		iBindOptions &= bindOptions;
	}

	public void setCodePage(String szPage)
	{
		szCodePage = szPage;
		// ussflag is static on CXCodePage, so "USS" changes the setting for every user of that
		// class, and no value passed here sets it back to false.
		if(szPage != null)
		{
			if(szPage.equals("USS"))
				CXCodePage.ussflag = true;
		}
	}

	public void setCursorName(String cursor)
	{
		// Replaces the buffer with a new one; a null cursor makes the StringBuffer constructor
		// throw NullPointerException.
		szCSCursorName = new StringBuffer(cursor);
	}

	/**
	 * void setLastRecordNumber(int iRecordNumber)
	 *
	 * Marks the header as carrying the last record
	 *
	 * @param int    iRecordNumber
	 **/
	public void setLastRecordNumber(int iRecordNumber)
	{
		// Whatever iRecordNumber holds, the header ends up with record number 0, a record count of
		// 1 and iCSFHdr 1.
		iCSRecordNumber = 0;
		iCSNumRecords = 1;
		iCSFHdr = 1;
	}

	/**
	 * void setSSDUSize(int iSSType, int iSize)
	 *
	 * Sets the SSDU size
	 *
	 * @param int    iSSType
	 * @param int    iSize
	 **/
	public void setSSDUSize(int iSSType, int iSize)
	{
		// iSSType does not choose a slot: slot 0 always gets iSize, and slots 1 and 2 are zeroed.
		iCSSize[0] = iSize;		/* Size of text String */
		iCSSize[1] = 0;
		iCSSize[2] = 0;			/* Binary Field size */
	}

	public void setUCommand(int iUCmd)
	{
		iMsgUCommand = iUCmd;
	}
}
