/*
 * Encodes agent requests into a framed binary message and decodes the agent's binary reply into a
 * status object that carries typed reply records. getRequestBytes writes a request's typed body
 * elements big-endian and puts a 12-byte header in front: a fixed marker int, the request id and
 * the body length. Nested requests are encoded recursively as complete framed messages.
 * receiveResponseBytes reads the same header layout and builds a ReplyStatusMsg from the status
 * code and first status text; when bytes remain, it dispatches on the reply type to a processReply
 * method that parses records and attaches them to that status. The send and receive steps share
 * the replyStatusMsg field: sending clears it and receiving refills it.
 */
package com.ibm.datatools.cac.repl.paa.requests;

import com.ibm.datatools.cac.messaging.IAgentRequestHandler;
import com.ibm.datatools.repl.paa.requests.RequestMessageMetadata;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1010;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1013;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1914;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1939;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1941;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2902;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2903;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2905;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2906;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2907;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2908;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2917;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2921;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2933;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2955;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2961;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3903;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3917;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3921;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3922;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3954;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3955;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.util.ByteArray;
import com.ibm.datatools.cac.repl.paa.util.DumpHex;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.cac.utils.VersionUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Implements IAgentRequestHandler as a request/reply codec. One instance carries one exchange at a
 * time, because getRequestBytes and receiveResponseBytes both work on the same replyStatusMsg
 * field.
 */
public class AgentRequestHandler
implements IAgentRequestHandler
{
    /**
     * Supplies the credentials and port handed out by the getters, the showRequest and
     * showResponse hex-dump switches, and the server version that changes how 1919 replies are
     * parsed.
     */
    protected RequestMessageMetadata metadata;
    /**
     * Holds the status of the most recent reply. getRequestBytes resets it to null,
     * receiveResponseBytes assigns it, and every processReply method appends records to it.
     */
    private ReplyStatusMsg replyStatusMsg = null; 
    
    /**
     * Stores the metadata reference; the getters and dump switches read through it on each call,
     * not once at construction.
     */
    public AgentRequestHandler(RequestMessageMetadata m)
    {
        metadata = m;
    }
    
    /**
     * Returns the full framed message for a request: 12 header bytes, then the encoded body. For
     * example, a body of INT 7 and STRING "AB" takes 4 + 2 + 2 = 8 bytes, so the result is 20
     * bytes and the header's length field holds 8. Returns null if an IOException is caught before
     * the result is assembled.
     */
    public byte[] getRequestBytes(AgentRequest request)
    {
        ByteArrayOutputStream tempOutByte = new ByteArrayOutputStream();
        DataOutputStream tempOutData = new DataOutputStream(tempOutByte);
        int bodySize = 0;
        byte []header=null;
        byte []body=null;
        byte []result=null;
        Byte b=null;
        Short s=null;
        Character c=null;
        Integer in=null;
        Long l=null;
        ByteArray array = null;
        AgentRequestBodyElement elem=null;
        Vector bodyElements = null;
        
        // Clears the previous exchange's status so that a reply without a body cannot return stale
        // data from an earlier call.
        replyStatusMsg = null;
        
        // An empty element vector produces a header-only message of 12 bytes with a length field
        // of 0.
        bodyElements = request.getRequestBody();
        try
        {
            tempOutByte.reset();
            // Elements are written in vector order with no separators or padding, so the receiver
            // must know the exact sequence of types.
            for ( int i = 0; i < bodyElements.size(); i++)
            {
                elem = (AgentRequestBodyElement)bodyElements.elementAt(i);
                // Type tags are matched case-sensitively. A tag that matches no branch writes
                // nothing and is skipped without error, which changes the body layout the receiver
                // sees.
                if (elem.getType().equals("BYTE"))
                {
                    b = (Byte)elem.getValue();
                    // writeByte keeps only the low 8 bits of the value.
                    tempOutData.writeByte(b.intValue());
                }
                else if (elem.getType().equals("CHAR"))
                {
                    c = (Character)elem.getValue();
                    // Writes only the low byte of the char, so characters above 255 lose their
                    // high byte.
                    tempOutData.writeByte(c.charValue());
                }
                else if (elem.getType().equals("SHORT"))
                {
                    s = (Short)elem.getValue();
                    // Two bytes, big-endian.
                    tempOutData.writeShort(s.shortValue());
                }
                else if (elem.getType().equals("INT"))
                {
                    in = (Integer)elem.getValue();
                    // Four bytes, big-endian.
                    tempOutData.writeInt(in.intValue());
                }
                else if (elem.getType().equals("LONG"))
                {
                    l = (Long)elem.getValue();
                    // Eight bytes, big-endian.
                    tempOutData.writeLong(l.longValue());
                }
                else if (elem.getType().equals("STRING"))
                {
                    String tempString = (String)elem.getValue();
                    // The prefix is the character count as a 2-byte short, and writeBytes emits
                    // one low byte per character, so "ABC" becomes 00 03 41 42 43. Lengths above
                    // 65535 wrap, because writeShort keeps only 16 bits.
                    tempOutData.writeShort(tempString.length());
                    tempOutData.writeBytes(tempString);
                }
                else if (elem.getType().equals("BYTE_A"))
                {
                    array = (ByteArray)elem.getValue();
                    // Raw bytes are written with no length prefix; the receiver has to know the
                    // array's size from context.
                    tempOutData.write(array.getArray(),0,array.getArray().length);
                }
                else if (elem.getType().equals("MSG"))
                {
                    // The nested request is encoded with its own 12-byte header and embedded
                    // inline, and those bytes count toward the outer body length. The recursive
                    // call also clears replyStatusMsg again and may hex-dump the nested request
                    // separately.
                    byte[] req = getRequestBytes((AgentRequest)elem.getValue());
                    tempOutData.write(req, 0, req.length);
                }
            }
            
            
            // The flush must come before size() so the measured body length includes every written
            // byte.
            tempOutData.flush();
            bodySize = tempOutByte.size();
            body = tempOutByte.toByteArray();
            // The body is measured before the header is built because the header's third int is
            // that length.
            header = createHeader(request.getId(), bodySize);
                   
            // The body is already saved in its own array, so the buffer is emptied and reused to
            // assemble the header followed by the body.
            tempOutByte.reset();
            tempOutData.write(header,0,header.length);
            tempOutData.write(body,0,body.length);
            tempOutData.flush();
            result = tempOutByte.toByteArray();
            // The dump shows the complete framed message, header included, and is keyed by the
            // request id.
            if (metadata.showRequest())
            {
                DumpHex.dumpRequest(request.getId(), result);
            }
        }
        catch (IOException e)
        {
            // The exception is traced and not rethrown, so a failure before the result is assigned
            // makes the method return null.
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
        return result;
    }
    
    /**
     * Parses one framed reply and returns its status with any parsed records attached. For
     * example, take a body of status 0, status-text count 1, UTF "OK", then a record count of 2
     * under type -2903. That yields a status with text "OK" and two ReplyMsg2903 objects. Header
     * and status read errors propagate as IOException.
     */
    public ReplyStatusMsg receiveResponseBytes(byte[] resp) throws IOException
    {
        ByteArrayInputStream tempByteIn = null;
        DataInputStream tempDataIn = null;
        int msgType = 0;
        int bodySize;
        boolean objectsExist = false;
                
        tempByteIn = new ByteArrayInputStream(resp);
        tempDataIn = new DataInputStream(tempByteIn);
        // skip the header's magic number
        tempDataIn.readInt();
        
        // Reply types are negative, matching the switch cases below.
        msgType = tempDataIn.readInt();
        // bodySize only decides whether a body exists. The later reads are bounded by the bytes
        // left in the whole array, not by this length.
        bodySize = tempDataIn.readInt();
        if (metadata.showResponse())
        {
            // Dumps the complete reply, keyed by the reply type rather than a request id.
            DumpHex.dumpRequest(msgType, resp);
        }
        // With a body size of zero or less, nothing more is read, no records are parsed, and the
        // returned status is whatever the field already held, which is null right after
        // getRequestBytes.
        if (bodySize > 0)
        {
            // The status code is always the first body field.
            int status = tempDataIn.readInt();
            // On a ByteArrayInputStream, available() is the count of unread bytes in the array, so
            // this tests whether anything follows the status code.
            if ( tempDataIn.available() > 0)
            {
                int numStatusElem = tempDataIn.readInt();
                
                // If the count is zero, the status message is created with empty text.
                if (numStatusElem <= 0)
                {
                    replyStatusMsg = new ReplyStatusMsg(msgType, status, "");
                }
                // Every status string is read so that the stream stays aligned with the records
                // after them, even though only the first one is kept. A count of 3 reads three
                // strings and uses the first.
                for (int i = 0; i < numStatusElem; i++)
                {
                    // readUTF reads a 2-byte length and then that many bytes of modified UTF-8.
                    String statusElem = tempDataIn.readUTF();
                    if (i == 0)
                    {
                        replyStatusMsg = new ReplyStatusMsg(msgType, status, statusElem);
                        //additional status items are not used 
                    }
                    
                }
            }
            else
            {
                // A body that holds only the status code gets empty status text.
                replyStatusMsg = new ReplyStatusMsg(msgType, status, "");
            }
            // Any bytes left after the status strings are taken to be reply records.
            if (tempDataIn.available() > 0)
            {
                objectsExist = true;
            }
        }
        
        // On every path that sets objectsExist, replyStatusMsg was assigned earlier in this call,
        // so the processReply methods always have a status to append to.
        if (objectsExist)
        {
            // A reply type with no case leaves its records unread, and the status is returned
            // without objects.
            switch (msgType)
            {
            case -3955:
                processReply3955(tempDataIn, replyStatusMsg);
                break;
            case -3954:
                processReply3954(tempDataIn, replyStatusMsg);
                break;
            case -3922:
                processReply3922(tempDataIn, replyStatusMsg);
                break;
            case -3921:
                processReply3921(tempDataIn, replyStatusMsg);
                break;
            case -3919:
                processReply3919(tempDataIn, replyStatusMsg);
                break;
            case -3917:
                processReply3917(tempDataIn, replyStatusMsg);
                break;
            case -3903:
                processReply3903(tempDataIn, replyStatusMsg);
                break;
            case -2961:
                processReply2961(tempDataIn, replyStatusMsg);
                break;
            case -2955:
                processReply2955(tempDataIn, replyStatusMsg);
                break;
            case -2933:
                processReply2933(tempDataIn, replyStatusMsg);
                break;
            case -2921:
                processReply2921(tempDataIn, replyStatusMsg);
                break;
            case -2919:
                processReply2919(tempDataIn, replyStatusMsg);
                break;
            case -2917:
                processReply2917(tempDataIn, replyStatusMsg);
                break;
            case -2908:
                processReply2908(tempDataIn, replyStatusMsg);
                break;
            case -2907:
                processReply2907(tempDataIn, replyStatusMsg);
                break;
            case -2906:
                processReply2906(tempDataIn, replyStatusMsg);
                break;
            case -2905:
                processReply2905(tempDataIn, replyStatusMsg);
                break;
            case -2903:
                processReply2903(tempDataIn, replyStatusMsg);
                break;
            case -2902:
                processReply2902(tempDataIn, replyStatusMsg);
                break;
            case -1941:
                processReply1941(tempDataIn, replyStatusMsg);
                break;
            case -1939:
                processReply1939(tempDataIn, replyStatusMsg);
                break;
            case -1919:
                processReply1919(tempDataIn, replyStatusMsg);
                break;
            case -1914:
                processReply1914(tempDataIn, replyStatusMsg);
                break;
            case -1013:
                // The 1013 and 1010 replies have no count field; their record constructors read
                // straight from the stream.
                processReply1013(tempDataIn);
                break;
            case -1010:
                processReply1010(tempDataIn);
                break;
            }
        }
        
        // May be null when the reply had no body and no earlier status was set.
        return replyStatusMsg;
    }
    
    /**
     * Builds the 12-byte header as three big-endian ints: the marker, the message type and the
     * body length. For example, type 5 with length 20 gives 00 02 00 0F, 00 00 00 05, 00 00 00 14.
     */
    private byte[] createHeader(int msgType, int msgLen)
    {
        ByteArrayOutputStream tempOutByte = new ByteArrayOutputStream();
        DataOutputStream tempOutData = new DataOutputStream(tempOutByte); 
        // receiveResponseBytes reads this first int and skips it without checking its value.
        int magic = 131087;
        
        try
        {
            tempOutData.writeInt(magic);
            tempOutData.writeInt(msgType);
            tempOutData.writeInt(msgLen);
        }
        catch (IOException ioe)
        {
            LogUtils.getInstance().writeTrace(ioe.getMessage(), ioe);
        }
        return tempOutByte.toByteArray();
    }    

    /**
     * Always true, so every request sent through this handler is treated as expecting a reply.
     */
    public boolean hasReply() { return true;}
    
    /**
     * Delegates to metadata on each call, so changes to the metadata show up here.
     */
    public String getUser()
    {
        return metadata.getUserName();
    }
    
    /**
     * Delegates to metadata on each call.
     */
    public String getPassword()
    {
        return metadata.getPassword();
    }

    /**
     * Delegates to metadata on each call.
     */
    public int getAgentPort()
    {
    	return metadata.getAgentPort();
    }
    
    /**
     * Parses a single record with no count prefix and appends it to the shared status.
     */
    private void processReply1013(DataInputStream tempDataIn)
    {
        ReplyMsg1013 replyMsg1013 = new ReplyMsg1013(tempDataIn);
        replyStatusMsg.addObject(replyMsg1013);
    }

    /**
     * Parses a single record with no count prefix and appends it to the shared status.
     */
    private void processReply1010(DataInputStream tempDataIn)
    {
        ReplyMsg1010 replyMsg1010 = new ReplyMsg1010(tempDataIn);
        replyStatusMsg.addObject(replyMsg1010);
    }

    /**
     * Reads a count, then that many records. Records go to the replyStatusMsg field, which
     * receiveResponseBytes also passes as statusMsg. If a read fails partway, the records already
     * added stay, the rest are dropped, and the error is only traced.
     */
    private void processReply1914(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numEvents = 0;
        try
        {
            numEvents = tempDataIn.readInt();
            for (int i = 0; i < numEvents; i++)
            {
                ReplyMsg1914 replyMsg1914 = new ReplyMsg1914(tempDataIn);
                replyStatusMsg.addObject(replyMsg1914);
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records that are also given an object type whose position in the stream
     * depends on the server version.
     */
    private void processReply1919(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numObjs = 0;
        int objType = 0;
        try
        {
            String version = metadata.getServerVersion();
            // If the server version is known and at least 11.1.0, an object-type int comes before
            // the count. Otherwise the count comes first and every record gets object type 0.
            if ((metadata.getServerVersion() != null) && (VersionUtils.isAtLeastVersion(version, 11, 1, 0)))
            {
                objType = tempDataIn.readInt();
            }
            numObjs = tempDataIn.readInt();
            for (int i = 0; i < numObjs; i++)
            {
                ReplyMsg1919 replyMsg1919 = new ReplyMsg1919(tempDataIn, objType);
                replyStatusMsg.addObject(replyMsg1919);
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records; on a read failure, earlier records are kept and the error is traced.
     */
    private void processReply1939(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numDBDs = 0;
        try
        {
            numDBDs = tempDataIn.readInt();
            for (int i = 0; i < numDBDs; i++)
            {
                ReplyMsg1939 replyMsg1939 = new ReplyMsg1939(tempDataIn);
                replyStatusMsg.addObject(replyMsg1939);
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e); 
        }
    }

    /**
     * Count-prefixed records; on a read failure, earlier records are kept and the error is traced.
     */
    private void processReply1941(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numDSNs = 0;
        try
        {
            numDSNs = tempDataIn.readInt();
            for (int i = 0; i < numDSNs; i++)
            {
                ReplyMsg1941 replyMsg1941 = new ReplyMsg1941(tempDataIn);
                replyStatusMsg.addObject(replyMsg1941);
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * The payload is one int rather than a count, and it becomes a single reply object.
     */
    private void processReply2902(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        try
        {
            int subID = tempDataIn.readInt();
            ReplyMsg2902 replyMsg2902 = new ReplyMsg2902(subID);
            replyStatusMsg.addObject(replyMsg2902);
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records; on a read failure, earlier records are kept and the error is traced.
     */
    private void processReply2903(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numSubs = 0;
        try
        {
            numSubs = tempDataIn.readInt();
            for (int i = 0; i < numSubs; i++)
            {
                ReplyMsg2903 replyMsg2903 = new ReplyMsg2903(tempDataIn);
                replyStatusMsg.addObject(replyMsg2903);
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records; on a read failure, earlier records are kept and the error is traced.
     */
    private void processReply2905(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numROs = 0;
        try
        {
            numROs = tempDataIn.readInt();
            for (int i = 0; i < numROs; i++)
            {
                ReplyMsg2905 replyMsg2905 = new ReplyMsg2905(tempDataIn);
                replyStatusMsg.addObject(replyMsg2905);
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records; on a read failure, earlier records are kept and the error is traced.
     */
    private void processReply2906(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numROs = 0;
        try
        {
            numROs = tempDataIn.readInt();
            for (int i = 0; i < numROs; i++)
            {
                ReplyMsg2906 replyMsg2906 = new ReplyMsg2906(tempDataIn);
                replyStatusMsg.addObject(replyMsg2906);
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records; on a read failure, earlier records are kept and the error is traced.
     */
    private void processReply2907(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numRMs = 0;
        try
        {
            numRMs = tempDataIn.readInt();
            for (int i = 0; i < numRMs; i++)
            {
                ReplyMsg2907 replyMsg2907 = new ReplyMsg2907(tempDataIn);
                replyStatusMsg.addObject(replyMsg2907);
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records; on a read failure, earlier records are kept and the error is traced.
     */
    private void processReply2908(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numRMs = 0;
        try
        {
            numRMs = tempDataIn.readInt();
            for (int i = 0; i < numRMs; i++)
            {
                ReplyMsg2908 replyMsg2908 = new ReplyMsg2908(tempDataIn);
                replyStatusMsg.addObject(replyMsg2908);
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records filtered by object type before they are attached.
     */
    private void processReply2917(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numROs = 0;
        try
        {
            numROs = tempDataIn.readInt();
            for (int i = 0; i < numROs; i++)
            {
                ReplyMsg2917 replyMsg2917 = new ReplyMsg2917(tempDataIn);
                // Every record is constructed so the stream moves past it, but only object types 0
                // and 2 are kept. Records of types 0, 1 and 2 keep two.
                if ((replyMsg2917.getObjType() == 0) || (replyMsg2917.getObjType() == 2))
                {
                    replyStatusMsg.addObject(replyMsg2917);
                }
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records filtered by object type before they are attached.
     */
    private void processReply2919(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numRMs = 0;
        try
        {
            numRMs = tempDataIn.readInt();
            for (int i = 0; i < numRMs; i++)
            {
                ReplyMsg2919 replyMsg2919 = new ReplyMsg2919(tempDataIn);
                // Every record is read to keep the stream aligned; only object types 0 and 2 are
                // attached.
                if ((replyMsg2919.getObjType() == 0) || (replyMsg2919.getObjType() == 2))
                {
                    replyStatusMsg.addObject(replyMsg2919);
                }
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records filtered by subtype before they are attached.
     */
    private void processReply2921(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numSubs = 0;
        try
        {
            numSubs = tempDataIn.readInt();

            for (int i = 0; i < numSubs; i++)
            {
                ReplyMsg2921 replyMsg2921 = new ReplyMsg2921(tempDataIn);
                // Every record is read to keep the stream aligned; only subtypes 2 and 3 are
                // attached.
                if ((replyMsg2921.getSubType() == 2) || (replyMsg2921.getSubType() == 3))
                {
                    replyStatusMsg.addObject(replyMsg2921);
                }
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records; on a read failure, earlier records are kept and the error is traced.
     */
    private void processReply2933(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numROs = 0;
        try
        {
            numROs = tempDataIn.readInt();
            for (int i = 0; i < numROs; i++)
            {
                ReplyMsg2933 replyMsg2933 = new ReplyMsg2933(tempDataIn);
                replyStatusMsg.addObject(replyMsg2933);
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records; on a read failure, earlier records are kept and the error is traced.
     */
    private void processReply2955(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numRMs = 0;
        try
        {
            numRMs = tempDataIn.readInt();
            for (int i = 0; i < numRMs; i++)
            {
                ReplyMsg2955 replyMsg2955 = new ReplyMsg2955(tempDataIn);
                replyStatusMsg.addObject(replyMsg2955);
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * A single record with no count prefix. Its constructor declares no checked exception, so no
     * try block is needed.
     */
    private void processReply2961(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        ReplyMsg2961 replyMsg2961 = new ReplyMsg2961(tempDataIn);
        replyStatusMsg.addObject(replyMsg2961);
    }

    /**
     * Count-prefixed records; on a read failure, earlier records are kept and the error is traced.
     */
    private void processReply3903(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numSubs = 0;
        try
        {
            numSubs = tempDataIn.readInt();
            for (int i = 0; i < numSubs; i++)
            {
                ReplyMsg3903 replyMsg3903 = new ReplyMsg3903(tempDataIn);
                replyStatusMsg.addObject(replyMsg3903);
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records, attached only for object types 0 and 2.
     */
    private void processReply3917(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numROs = 0;
        try
        {
            numROs = tempDataIn.readInt();
            for (int i = 0; i < numROs; i++)
            {
                ReplyMsg3917 replyMsg3917 = new ReplyMsg3917(tempDataIn);
                // Each record is still read when it is discarded, so the next record starts at the
                // right offset.
                if ((replyMsg3917.getObjType() == 0) || (replyMsg3917.getObjType() == 2))
                {
                    replyStatusMsg.addObject(replyMsg3917);
                }
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records, attached only for object types 0 and 2.
     */
    private void processReply3919(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numRMs = 0;
        try
        {
            numRMs = tempDataIn.readInt();
            for (int i = 0; i < numRMs; i++)
            {
                ReplyMsg3919 replyMsg3919 = new ReplyMsg3919(tempDataIn);
                if ((replyMsg3919.getObjType() == 0) || (replyMsg3919.getObjType() == 2))
                {
                    replyStatusMsg.addObject(replyMsg3919);
                }
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records, attached only for subtypes 2 and 3.
     */
    private void processReply3921(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numSubs = 0;
        try
        {
            numSubs = tempDataIn.readInt();
            for (int i = 0; i < numSubs; i++)
            {
                ReplyMsg3921  replyMsg3921 = new ReplyMsg3921(tempDataIn);
                // Each record is still read when it is discarded, so the next record starts at the
                // right offset.
                if ((replyMsg3921.getSubType() == 2) || (replyMsg3921.getSubType() == 3))
                {
                    replyStatusMsg.addObject(replyMsg3921);
                }
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records, attached only for subtypes 2 and 3.
     */
    private void processReply3922(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numSubs = 0;
        try
        {
            numSubs = tempDataIn.readInt();
            for (int i = 0; i < numSubs; i++)
            {
                ReplyMsg3922 replyMsg3922 = new ReplyMsg3922(tempDataIn);
                if ((replyMsg3922.getSubType() == 2) || (replyMsg3922.getSubType() == 3))
                {
                    replyStatusMsg.addObject(replyMsg3922);
                }
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * The payload is one UTF string rather than a count, and it becomes a single reply object.
     */
    private void processReply3954(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        try
        {
            String psb = tempDataIn.readUTF();
            ReplyMsg3954 replyMsg3954 = new ReplyMsg3954(psb);
            replyStatusMsg.addObject(replyMsg3954);
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }

    /**
     * Count-prefixed records; on a read failure, earlier records are kept and the error is traced.
     */
    private void processReply3955(DataInputStream tempDataIn, ReplyStatusMsg statusMsg)
    {
        int numRMs = 0;
        try
        {
            numRMs = tempDataIn.readInt();
            for (int i = 0; i < numRMs; i++)
            {
                ReplyMsg3955 replyMsg3955 = new ReplyMsg3955(tempDataIn);
                replyStatusMsg.addObject(replyMsg3955);
            }
        }
        catch (IOException e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
    }
    
    /**
     * Returns the same metadata instance the handler reads credentials, port, dump switches and
     * server version from.
     */
    public RequestMessageMetadata getMetadata()
    {
        return this.metadata;
    }
}
