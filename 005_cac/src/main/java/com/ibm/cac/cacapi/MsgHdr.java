/*
 * Builds, sends and parses a fixed 260-byte message header that may be followed by an LA area and
 * a data area, talking to a VciInterface passed in as Object. Sending goes through sendMsgHdr,
 * which writes the header fields into the shared byteDataOut/out buffers. The caller may then
 * write the body and must call flushMsgHdr to send the buffered bytes; the sendData overloads wrap
 * this sequence. Receiving goes through recvMsgHdr, which overwrites the header fields from the
 * wire and leaves in positioned just past the header for recvData. Text fields are converted with
 * CXCodePage using szCodePage.
 */
package com.ibm.cac.cacapi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;

public class MsgHdr implements Cloneable{
	
// message section
    final int 	msgHdrLength    	= 260;	
    final int	cmdBIND			= 0x10;
    final int	uCmdBIND		= 0x12;
    final int   OIC              	= 0x03; 
    
    /**
     * Total wire length in bytes: the 260-byte header plus the LA size plus the data size, e.g.
     * 260 + 20 + 100 = 380.
     */
    int			iMsgLength;
	StringBuffer	szMsgSignature;
	StringBuffer	szMsgClientName;

    int			iMsgMyNode;
    int			iMsgMyTask;
    int			iMsgTheirNode;
    int			iMsgTheirTask;
    int			iMsgCmd;
    int			iMsgCmdFlg;
    int         	iMsgUCommand;

    int			iMsgHdrOffset;
    int			iMsgHdrLength;

    int			iMsgDataOffset; 
    int			iMsgDataLength;
    
    StringBuffer	szMsgDestName;
    StringBuffer	szMsgSrcName;

// MsgHopSid structure
    int	     		iMsgHopMax;
    int	     		iMsgHopCurrent;  
    /**
     * Always 16 entries, matching the 16 hop pairs written and read after the hop counters.
     */
    TagSID[]		MsgHopSid; 
    StringBuffer	msgDataArea;  
    /**
     * Encoding name handed to every CXCodePage conversion; it stays null until setCodePage is
     * called.
     */
    String		szCodePage;

    
    final int		LIC 			= 1;

    // temporary buffers
    public DataInputStream	   in 	        = null; 
    /**
     * Set by sendMsgHdr and replaced on every send; flushMsgHdr relies on it and on byteDataOut
     * belonging to the same message.
     */
    public DataOutputStream	   out 	   	= null; 
    /**
     * Replaced twice per receive: first over the 4-byte length prefix, then over the whole message
     * buffer.
     */
    public ByteArrayInputStream  byteDataIn  = null;		
    public ByteArrayOutputStream byteDataOut = null;
    /**
     * Zero bytes copied after short name fields so that each field keeps its fixed width; 256
     * covers the widest field, which is 32.
     */
    protected byte[]            bytezero;
    
	/**
	 * Nothing shown here changes it, so it stays 0 unless other code sets it.
	 */
	int						iNumSQLCA = 0;

    /**
     * Defaults describe a bare header with no LA or data area, so the length and both offsets all
     * start at 260.
     */
    public MsgHdr() {
		iMsgLength 	= msgHdrLength;
		szMsgSignature 	= new StringBuffer(4);
		szMsgSignature.append("MSG1");
		szMsgClientName	= new StringBuffer(8);
		iMsgMyNode		= 1;		
		iMsgMyTask		= 2;			
		iMsgTheirNode	= 3;		
		iMsgTheirTask	= 4;			
		iMsgCmd 		= cmdBIND	;
		iMsgCmdFlg		= OIC		;
		iMsgUCommand	= uCmdBIND	;
		iMsgHdrOffset	= msgHdrLength;				
		iMsgHdrLength	= 0		;
		// The data area begins right after the LA area; with an LA length of 0 it starts at the
		// header end.
		iMsgDataOffset 	= iMsgHdrOffset+iMsgHdrLength;			
		iMsgDataLength 	= 0		;
		szMsgDestName	= new StringBuffer(32);
		szMsgSrcName	= new StringBuffer(32);
			        	
		iMsgHopMax		= 16		;
		iMsgHopCurrent	= 1		;
		
		MsgHopSid = new TagSID[16];
		for(int i = 0; i < 16; ++i) {
		    MsgHopSid[i] = new TagSID();
		}
		msgDataArea	= new StringBuffer();

	bytezero = new byte[256];
	for (int i=0; i<256; i++)
		bytezero[i] = 0;
    }

    
    /**
     * Example: a data length of 100 and an LA size of 20 give a header offset of 260, a data
     * offset of 280 and a message length of 380.
     */
    public MsgHdr(int iMsgDataLength, int iLaSize) {
		this();
		iMsgHdrOffset 	= msgHdrLength;				
		iMsgHdrLength	= iLaSize	;
		iMsgDataOffset 	= iMsgHdrOffset+iMsgHdrLength;			
		this.iMsgDataLength 	= iMsgDataLength	;
		iMsgLength		+= (iMsgDataLength);
		iMsgLength		+= (iLaSize);
    }
    
    /**
     * The login name fills both the client name and the source name; the node name is kept as
     * given, unlike the four-argument form, which uppercases it.
     */
    public MsgHdr(String szLoginName, String szNodeName) {
		this();
  		szMsgClientName.append(szLoginName);
		szMsgDestName.append(szNodeName);
		szMsgSrcName.append(szLoginName);
		iMsgHdrOffset 	= msgHdrLength;				
		iMsgHdrLength	= 0		;
		iMsgDataOffset 	= iMsgHdrOffset+iMsgHdrLength;			
		iMsgDataLength 	= 0		;
    }
    public MsgHdr(String szLoginName, String szNodeName, int iMsgSize, int iLaSize) {
		this();
   		szMsgClientName.append(szLoginName);
		// Only this constructor uppercases the destination node name.
		szMsgDestName.append(szNodeName.toUpperCase());
		szMsgSrcName.append(szLoginName);
		iMsgHdrOffset 	= msgHdrLength;				
		iMsgHdrLength	= iLaSize	;
		iMsgDataOffset 	= iMsgHdrOffset+iMsgHdrLength;			
		iMsgDataLength 	= iMsgSize	;
		iMsgLength		+= (iMsgSize);
		iMsgLength		+= (iLaSize);
    }

    /**
     * Returns a new bind-style header that keeps this header's node and hop data but uses fresh
     * fixed task numbers and empty LA and data areas.
     */
    MsgHdr CopyMsgHdr(String szLoginName, String szNodeName) {
		MsgHdr me = new MsgHdr();
		me.iMsgMyNode 		= this.iMsgMyNode;			
		me.iMsgMyTask		= 2;		
		me.iMsgTheirNode	= 3;		
		me.iMsgTheirTask	= 4;		
		me.szMsgClientName.append(szLoginName);
		me.szMsgSrcName.append(szLoginName);
		me.szMsgDestName.append(szNodeName);
		me.iMsgCmd 		= cmdBIND	;
		me.iMsgCmdFlg		= 3		;
		me.iMsgUCommand	= uCmdBIND	;
		me.iMsgHdrOffset	= msgHdrLength;				
		me.iMsgHdrLength	= 0		;
		me.iMsgDataOffset 	= msgHdrLength;			
		me.iMsgDataLength 	= 0		;
					        	
		me.iMsgHopMax		= 16	;
		me.iMsgHopCurrent	= this.iMsgHopCurrent	;
		me.MsgHopSid = new TagSID[16];
		for(int i = 0; i < 16; ++i) {
		    // The hop entries are shared, not copied, so later changes to a TagSID show up in both
		    // headers.
		    me.MsgHopSid[i] = this.MsgHopSid[i];
		}
		me.msgDataArea	= new StringBuffer();

		bytezero = new byte[256];
		for (int i=0; i<256; i++)
			me.bytezero[i] = 0;

	return me;

    }
  
    /**
     * Must follow sendMsgHdr, which creates out and byteDataOut. It sends everything buffered so
     * far, including any body the caller wrote, then empties the buffer for the next message.
     */
    public void flushMsgHdr(Object nwi)
	throws CXException {
		try {
		 	out.flush();
			((VciInterface)nwi).sendWFlush(byteDataOut.toByteArray(),0,byteDataOut.size());
			// Reset so that a second flush does not send the same bytes again.
			byteDataOut.reset();
		}
		catch (IOException e) {
			throw new CXException(1245186);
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
	  public String getTableName() {
		  return szMsgSrcName.toString();
	  }
	  /**
	   * True only when the user command field received or set equals 0xff.
	   */
	  public boolean isUpdatable() {
		  if(iMsgUCommand == 0xff) return true;
		  return false;
	  }
	  
    /**
     * Returns null when no header arrived or the header announces no data. Otherwise it reads
     * exactly iMsgDataLength bytes directly after the 260-byte header and decodes them with the
     * current code page.
     */
    public String recvData(Object nwi) throws CXException {
		String	szData_area;
		byte[]  byteBuffer;
		try {
	  		int buflen = 0;	  	
      	in=null;
	  	in = recvMsgHdr(nwi);
	  	if (in == null ) return null;
	  	if (iMsgDataLength <= 0) return null;
	  	// The whole message was already buffered by recvMsgHdr, so a data length larger than what
	  	// remains means the header is inconsistent.
	  	if (iMsgDataLength > in.available())
	  		throw new CXException(1245187);
	  	
	  	byteBuffer = new byte[iMsgDataLength];
	  	// read may return fewer bytes than asked, so the loop continues until the full data length
	  	// is gathered.
	  	while (buflen < iMsgDataLength) {
			buflen += in.read( byteBuffer, buflen, iMsgDataLength - buflen );		
	  	}
		szData_area = CXCodePage.getString(byteBuffer, 0, iMsgDataLength, szCodePage);
      	// Reset to the bare header length so that a later send that adds its data length starts
      	// from 260.
      	iMsgLength = msgHdrLength;
	  	return szData_area;
	  }
	catch (IOException e) {
	  throw new CXException(1245187);
		}	
	}

    /**
     * Reads the 4-byte length first, then the rest of the message into one buffer, and parses all
     * header fields in wire order. A receive result of 0 gives null, or an exception when the
     * thread was interrupted.
     */
    public DataInputStream recvMsgHdr(Object nwi) throws CXException {
		try {
			byte[]  	byteBuffer				= null;  
			byte[]		byteNameBuffer 			= new byte[32];
			int 		iReqtype				= 0; 
			int			iFlags					= 0; 


           	if ( (iReqtype = ((VciInterface)nwi).receive(byteNameBuffer, 0, 4, iFlags)) == 0 ) {
              	if(Thread.currentThread().isInterrupted())
              		throw new CXException(1245201);
              	return null;
           	}	
       
	       	byteDataIn = new ByteArrayInputStream( byteNameBuffer );
		in = new DataInputStream( byteDataIn );
		iMsgLength	= in.readInt();
		// Any message shorter than 260 bytes cannot hold a full header.
		if (iMsgLength < msgHdrLength)
			throw new CXException(1245187);
		// The buffer covers the whole message, but the remaining bytes are received at offset 4,
		// so its first four bytes stay zero.
		byteBuffer		= new byte[iMsgLength];
       	byteDataIn 		= new ByteArrayInputStream( byteBuffer );
       	in 				= new DataInputStream( byteDataIn );
		if ((iReqtype = ((VciInterface)nwi).receive( byteBuffer, 4, iMsgLength-4, iFlags)) == 0 ) {
          	if(Thread.currentThread().isInterrupted())
              	throw new CXException(1245201);
        	return null;
		}
				
		in.readInt();			// skip the length word, already read above
		in.readFully(byteNameBuffer,0,4);
		String tempStr = CXCodePage.getString(byteNameBuffer, 0, 4, szCodePage);
		szMsgSignature.setLength(0); 
		szMsgSignature.insert(0,tempStr);

		in.readFully(byteNameBuffer,0,8);
		tempStr = CXCodePage.getString(byteNameBuffer, 0, 8, szCodePage);
		szMsgClientName.setLength(0);
		szMsgClientName.insert(0,tempStr);
		iMsgMyNode		= in.readInt(); 		//int
    		iMsgMyTask		= in.readInt();		//int 
		iMsgTheirNode 	= in.readInt();		//int 
		iMsgTheirTask	= in.readInt();		//int 
		iMsgCmd    		= in.readInt();		//int 
		iMsgCmdFlg		= in.readInt();		//int 
		iMsgUCommand	= in.readInt();	    		//int 
		iMsgHdrOffset	= in.readInt(); 		//int 
		iMsgHdrLength	= in.readInt();		//int 
		iMsgDataOffset	= in.readInt(); 		//int 
		iMsgDataLength	= in.readInt();		//int 
		
			
		// Both 32-byte name fields use getString1, while the signature and client name use
		// getString.
		in.readFully(byteNameBuffer,0,32);
		tempStr = CXCodePage.getString1(byteNameBuffer, 0, 32, szCodePage);
		szMsgDestName.setLength(0);
		szMsgDestName.insert(0,tempStr);
			
		in.readFully(byteNameBuffer,0,32);
		tempStr = CXCodePage.getString1(byteNameBuffer, 0, 32, szCodePage);
		szMsgSrcName.setLength(0);
		szMsgSrcName.insert(0,tempStr);
			
		iMsgHopMax		= in.readInt(); 		//int 
			iMsgHopCurrent	= in.readInt();		//int 
        
		// The loop count is fixed at 16 and ignores the iMsgHopMax value just read.
		for(int i = 0; i < 16; ++i){
		   	MsgHopSid[i].iPHSID	= in.readInt();		//int
		   	MsgHopSid[i].iSHSID	= in.readInt();		//int
		}
		} 
		catch (IOException e) {
			if(e instanceof InterruptedIOException)
				throw new CXException(1245202);
			throw new CXException(1245187);
		}
		// in now sits at byte 260, the start of the LA area or the data area.
		return in;
	}
	  	  	
    /**
     * Writes only the header and returns the stream unflushed; the caller writes iLaSize LA bytes
     * and iisize data bytes, then calls flushMsgHdr. Example: iisize 100 and iLaSize 20 give a
     * length of 380 and a data offset of 280.
     */
    public DataOutputStream sendData(Object nwi, int iisize, int iLaSize) throws CXException {
		try {
			// set values
			iMsgCmd = 0x40;

			iMsgDataLength = iisize;
			iMsgLength = msgHdrLength;
			iMsgLength +=  iMsgDataLength + iLaSize;
			iMsgDataOffset = msgHdrLength + iLaSize;
			iMsgHdrOffset  = msgHdrLength;
			iMsgHdrLength = iLaSize;
			out = sendMsgHdr(nwi);
			return out;
		}
		catch (CXException e) {
			throw e;
		}	
    }

    /**
     * Keeps the current offsets and adds the data length onto the current iMsgLength, then writes
     * the header and body and sends them in one flush.
     */
    public DataOutputStream sendData(Object nwi, String szData_area, int iMsg_Data_Len) throws CXException {
		try {
	      	iMsgCmd = 0x40;

			iMsgDataLength = iMsg_Data_Len;
			iMsgLength += iMsgDataLength;
			out = sendMsgHdr(nwi);
			if(szData_area != null) {
	        	byte[]		byteMsgsBuffer;
	        	byteMsgsBuffer = CXCodePage.getBytes(szData_area.toString(), szCodePage);
        			// Writes exactly iMsg_Data_Len bytes of the encoded text, so the length passed
        			// in must not exceed the encoded byte count.
        			out.write(byteMsgsBuffer,0,iMsg_Data_Len);
			}	
	     		flushMsgHdr(nwi);
		} 
		catch (IOException e) {
			throw new CXException(1245186);	
		}	
		return out;
    }

    /**
     * Same layout as the three-argument length-only form, but it also writes the data text and
     * flushes, so no LA bytes are written between the header and the data.
     */
    public DataOutputStream sendData(Object nwi, String szData_area, int iMsg_Data_Len, int iLaSize) throws CXException {
		try {
		      // set values
			iMsgCmd = 0x40;

			iMsgDataLength = iMsg_Data_Len;
			iMsgLength = msgHdrLength;
			iMsgLength +=  iMsgDataLength + iLaSize;
			iMsgDataOffset = msgHdrLength + iLaSize;
			iMsgHdrOffset  = msgHdrLength;
			iMsgHdrLength = iLaSize;
			out = sendMsgHdr(nwi);
			if(szData_area != null) {
	        	byte[]		byteMsgsBuffer;
	        	byteMsgsBuffer = CXCodePage.getBytes(szData_area.toString(), szCodePage);
        			out.write(byteMsgsBuffer,0,iMsg_Data_Len);
			}	
	     		flushMsgHdr(nwi);
		} 
		catch (IOException e) {
			throw new CXException(1245186);	
		}	
		return out;
    }

    /**
     * Header layout: length 4, signature 4, client name 8, eleven ints 44, two names 64, two hop
     * counters 8 and sixteen hop pairs 128, which gives 260 bytes. The buffer is sized to
     * iMsgLength so that the body can follow without growing it.
     */
    public DataOutputStream sendMsgHdr(Object nwi) throws CXException {
		try {
			byte[]	byteNameBuffer 	= new byte[32];
			int 	iReqtype		= 0; 
			int		iFlags			= 0; 

			byteDataOut	= new ByteArrayOutputStream( iMsgLength );
			out 		= new DataOutputStream( byteDataOut );
	        
	        out.writeInt(iMsgLength);			// 4
	        byte[]		byteMsgsBuffer;
	        byteMsgsBuffer = CXCodePage.getBytes(szMsgSignature.toString(), szCodePage);
		    out.write(byteMsgsBuffer,0,4);	
		    
	        byteMsgsBuffer = CXCodePage.getBytes(szMsgClientName.toString(), szCodePage);
	        // client name field is 8 bytes, zero padded
	        int clientNameLen = Math.min(byteMsgsBuffer.length, 8);
		    out.write(byteMsgsBuffer,0,clientNameLen );	
		    out.write(bytezero, 0, 8 - clientNameLen );	// 8
	        out.writeInt(iMsgMyNode);				// 1
	        out.writeInt(iMsgMyTask);				// 2
	        out.writeInt(iMsgTheirNode);				// 3
	        out.writeInt(iMsgTheirTask);				// 4
	        out.writeInt(iMsgCmd);
	        out.writeInt(iMsgCmdFlg);			// 3
	        out.writeInt(iMsgUCommand);
	        out.writeInt(iMsgHdrOffset);
	        out.writeInt(iMsgHdrLength);
	        out.writeInt(iMsgDataOffset);
	        out.writeInt(iMsgDataLength);
	        
	        byteMsgsBuffer = CXCodePage.getBytes(szMsgDestName.toString(), szCodePage);
	        int destNameLen = Math.min(byteMsgsBuffer.length, 32);
		    out.write(byteMsgsBuffer,0,destNameLen );	
		    out.write(bytezero, 0, 32 - destNameLen  );	
	        byteMsgsBuffer = CXCodePage.getBytes(szMsgSrcName.toString(),szCodePage);
	        int srcNameLen = Math.min(byteMsgsBuffer.length, 32);
		    out.write(byteMsgsBuffer,0,srcNameLen );	
		    out.write(bytezero, 0, 32 - srcNameLen );	
		    
	        out.writeInt(iMsgHopMax);

	        // The current hop is always sent as 1, whatever was received or copied.
	        iMsgHopCurrent  = 1;
	        out.writeInt(iMsgHopCurrent);
	        	
	        for (int i=0; i < 16; i++) {
	            out.writeInt(MsgHopSid[i].iPHSID);
	            out.writeInt(MsgHopSid[i].iSHSID);
	        }
	
	    	// Only pushes bytes into byteDataOut; nothing reaches the connection until
	    	// flushMsgHdr.
	    	out.flush();
	    	return out;
		} catch (IOException e) {
	    	throw new CXException(1245186);	
		}
	}

    /**
     * The value "USS" also sets a static flag in CXCodePage that affects every user of that class;
     * nothing here clears it.
     */
    public void setCodePage(String encoding){
    	szCodePage = encoding;
    	if (szCodePage != null && szCodePage.equals("USS"))
    		CXCodePage.ussflag = true;	// set the ussflag
    }
	/**
	 * Adds to the running length rather than replacing it, so it should be called once per message
	 * body.
	 */
	public void setDataLen(int len) {
	    iMsgLength += len;
	    iMsgDataLength = len;
	}
	/**
	 * Replaces the total length outright, unlike setDataLen.
	 */
	void setLength(int len) {
		iMsgLength = len;
	}  
	public void setMsgDestName(String name) {
		szMsgDestName = new StringBuffer(name);
	}
	public void setMsgSrcName(String name) {
		szMsgSrcName = new StringBuffer(name);
	}
}
