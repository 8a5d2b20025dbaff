package com.ibm.datatools.cac.repl.paa.requests;

import com.ibm.datatools.cac.repl.paa.util.ByteArray;
import com.ibm.datatools.cac.repl.paa.util.DTSEncode;
import com.ibm.datatools.cac.repl.paa.util.DTSRandom;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.repl.paa.requests.RequestMessageMetadata;

/**
 * Message definition to establish an initial connection to the CDC Agent
 */
public class AgentRequest1004 extends AgentRequest {

	//Hardcoded values stored to mutate into optobjs

	private final String MUTATION_KEY1 = "";
	private final String MUTATION_KEY2 = "";
	private final String DTS_KEY = "";
	
	private OperatorInfo operatorInfo;
	
	/**
	 * Constructor for the class.  Create an object to be sent to the CDC Agent program to establish a connection.
	 * @param arh CDC Request Handler for this instance
	 * @param operatorInfo Operator information supplying the connection token
	 */
	public AgentRequest1004(AgentRequestHandler arh, OperatorInfo operatorInfo)
	{
		super(1004);
	    AgentRequestBodyElement mbe;
	    RequestMessageMetadata metadata = arh.getMetadata();
	    this.operatorInfo = operatorInfo;
	    
	    String encodedPassword = null;
	    String mutationKey3 = null;
	    String connString = "";

	    int seed4Client = 0;
	    int seed4Agent;
	    seed4Agent = metadata.getAgentPort(); 

	    encodedPassword = encode(metadata.getPassword());
	    
	    for(int i =0 ; i < MUTATION_KEY1.length(); i++)
	    {
	    	seed4Client+=MUTATION_KEY2.charAt(i) ;
	    }
	    DTSRandom rClient = new DTSRandom (seed4Client);
	    DTSRandom rAgent = new DTSRandom (seed4Agent);
	    long l = rClient.random()%(MUTATION_KEY2.length()*8) ;
	    int srn2 = (int)(rClient.random()%(MUTATION_KEY2.length()*8)) ;
	    int srn3 = (int)(rAgent.random()%(DTS_KEY.length()*8)) ;
	    DTSEncode e = new DTSEncode();
	    mutationKey3 = e.mutate(DTS_KEY,srn3);

	    try {
			byte[] encPasswd = encodedPassword.getBytes("8859_1");
			byte[] key = mutationKey3.getBytes("8859_1");
			byte[] connectionToken = operatorInfo.getToken().getBytes("8859_1");
			int rotValue = srn2;

			//After mutation process, get the security data and insert them into request
			mbe = new AgentRequestBodyElement("STRING",metadata.getUserName());
			addBodyElement(mbe);
			mbe=new AgentRequestBodyElement("SHORT",new Short((short)encPasswd.length));
			addBodyElement(mbe);
			mbe=new AgentRequestBodyElement("BYTE_A",new ByteArray(encPasswd));
			addBodyElement(mbe);
			short f = (short)(connString.length()+operatorInfo.getToken().length()+4);
			mbe=new AgentRequestBodyElement("SHORT",new Short(f));
			addBodyElement(mbe);
			mbe=new AgentRequestBodyElement("STRING",connString);
			addBodyElement(mbe);
			mbe=new AgentRequestBodyElement("SHORT", new Short((short)operatorInfo.getToken().length()));
			addBodyElement(mbe);
			mbe=new AgentRequestBodyElement("BYTE_A", new ByteArray(connectionToken));
			addBodyElement(mbe);
			mbe=new AgentRequestBodyElement("BYTE",new Byte((byte)0));
			addBodyElement(mbe);
			mbe=new AgentRequestBodyElement("SHORT",new Short((short)key.length));
			addBodyElement(mbe);
			mbe=new AgentRequestBodyElement("BYTE_A",new ByteArray(key));
			addBodyElement(mbe);
			mbe=new AgentRequestBodyElement("INT",new Integer(rotValue));
			addBodyElement(mbe);
		} // try
	    //report exception 
		catch (Exception ex) {
	        LogUtils.getInstance().writeTrace(ex.toString(), ex);        											
		}
		
	}
	
	// XOR each character with the repeating mutation key
	private String encode(String s2encode) 
	{    
		char[] encoded = new char[s2encode.length()];  
		int i,j;
	
		for (i=0; i< s2encode.length(); i++)
		{
			j = i % MUTATION_KEY1.length();
			encoded[i] = (char)((int)s2encode.charAt(i) ^(int)MUTATION_KEY1.charAt(j)); 
		}
		return new String(encoded);  
	}



}
