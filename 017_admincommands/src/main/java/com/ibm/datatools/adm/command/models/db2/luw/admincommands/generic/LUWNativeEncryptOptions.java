package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * LUW Native Encrypt Options
 *
 */
public interface LUWNativeEncryptOptions extends EObject {
    
	/**
	 * 
	 * @return the Cipher
	 */
	String getCipher();

	/**
	 * 
	 * @param value Cipher
	 */
	void setCipher(String value);
	
	/**
	 * 
	 * @return the Mode
	 */
	String getMode();

	/**
	 * 
	 * @param value Mode
	 */
	void setMode(String value);
	
	/**
	 * 
	 * @return the KeyLength
	 */
	int getKeyLength();

	/**
	 * 
	 * @param value Key Length
	 */
	void setKeyLength(int value);
	
	/**
	 * 
	 * @return the MasterKeyLabel
	 */
	EList<String> getMasterKeyLabel();
	
	
}
