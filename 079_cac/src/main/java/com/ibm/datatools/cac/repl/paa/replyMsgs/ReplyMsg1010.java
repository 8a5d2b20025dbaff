package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Class for Reply messages for messages with type 1010
 */

public class ReplyMsg1010 extends ReplyMsgObject{
	
	private boolean imsSourceSupported = false;
	private boolean imsTargetSupported = false;
	private boolean cdcIMSSourceSupported = false;
	private boolean vsamSourceSupported = false;
	private boolean vsamTargetSupported = false;
	private boolean cdcVSAMSourceSupported = false;
	private boolean scheduledEndSupported = false;
	private boolean applyExitSupported = false;
	

	/**
	 * Read the list of supported features from the reply
	 * @param tempDataIn
	 */
	public ReplyMsg1010(DataInputStream tempDataIn){
		try{
			int length = tempDataIn.readInt();
			int cnt_ = 0;
			while (cnt_ < length){
				int mid = tempDataIn.readInt();
				int featureId = tempDataIn.readInt();
				String value = tempDataIn.readUTF();
				boolean featureValue = (value.equalsIgnoreCase("1")) ? true : false;
				switch(featureId){
					case 0x01 :
						imsSourceSupported = featureValue;
						break;
					case 0x02 :
						imsTargetSupported = featureValue;
						break;
					case 0x03 :
						cdcIMSSourceSupported = featureValue;
						break;
					case 0x04 :
						vsamSourceSupported = featureValue;
						break;
					case 0x05 :
						vsamTargetSupported = featureValue;
						break;
					case 0x06 :
						cdcVSAMSourceSupported = featureValue;
						break;
					case 0x07 :
						scheduledEndSupported = featureValue;
						break;
					case 0x08 :
						applyExitSupported = featureValue;
						break;
					default:
						break;
				}
				cnt_++;
			}
		} // try
	    // report exception and continue
		catch(IOException e){
	        LogUtils.getInstance().writeTrace(e.getMessage(), e);        						
		}		
	}
	
	/*
	 * Returns if IMS capture is supported.
	 */
	public boolean getIMSSourceSupported(){
		return this.imsSourceSupported;
	}
	
	/*
	 * Returns if IMS apply is supported.
	 */
	public boolean getIMSTargetSupported(){
		return this.imsTargetSupported;
	}
	
	/*
	 * Returns if CDC IMS initiated capture is supported.
	 */
	public boolean getCDCIMSSourceSupported(){
		return this.cdcIMSSourceSupported;
	}
	
	/*
	 * Returns if VSAM capture is supported.
	 */
	public boolean getVSAMSourceSupported(){
		return this.vsamSourceSupported;
	}
	
	/*
	 * Returns if VSAM apply is supported.
	 */
	public boolean getVSAMTargetSupported(){
		return this.vsamTargetSupported;
	}
	
	/*
	 * Returns if CDC VSAM initiated capture is supported.
	 */
	public boolean getCDCVSAMSourceSupported(){
		return this.cdcVSAMSourceSupported;
	}

	/*
	 * Returns if scheduled end is supported.
	 */
	public boolean getScheduledEndSupported(){
		return this.scheduledEndSupported;
	}

	/*
	 * Returns if apply exit is supported.
	 */
	public boolean getApplyExitSupported(){
		return this.applyExitSupported;
	}
}
