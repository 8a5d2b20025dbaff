package com.ibm.datatools.dsoe.tam.luw.impl;

import java.util.ArrayList;

/**
 * 
 * This class provide LUW specific utilities for TAM
 * 
 */
public class TAMLUWUtil {

    /**
     * Add TAMDiagMessageImpl tamDiagMessage into list tamDiagMessageList
     * If tamDiagMessage is already in tamDiagMessageList, tamDiagMessage will be ignored
     * Else insert a TAMDiagMessageImpl tamDiagMessage into list tamDiagMessageList 
     * 
     * Criteria to decide whether tamDiagMessage is already in tamDiagMessageList:
     *      1) code of messages are equal
     *      2) number of message tokens are equal
     *      3) each message token is equal, respectively
     * @param tamDiagMessage TAMDiagMessageImpl , not null
     * @param tamDiagMessageList ArrayList<TAMDiagMessageImpl>, not null
     */
    static void addDiagMessageIntoList(TAMDiagMessageImpl tamDiagMessage, ArrayList<TAMDiagMessageImpl> tamDiagMessageList) {
        boolean isInList = false;
        for(int i=0; i<tamDiagMessageList.size(); i++) {
            TAMDiagMessageImpl diagMessInList = tamDiagMessageList.get(i);
            
            // Codes are compared with != here, which compares values only if getCode returns a
            // primitive.
            if(diagMessInList.getCode() != tamDiagMessage.getCode()) continue;
            
            String[] tokensInList = diagMessInList.getMessageTokens();
            String[] tokens = tamDiagMessage.getMessageTokens();
            
            // Different token counts cannot match, which also keeps the index loop below inside
            // both arrays.
            if(tokensInList.length != tokens.length) continue;
            
            boolean allTokensEqual = true;
            for(int tokenPos=0; tokenPos<tokens.length; tokenPos++) {
                // Compared in order and case-sensitive; a null token in the stored message throws
                // NullPointerException.
                if(!tokensInList[tokenPos].equals(tokens[tokenPos])) {
                    allTokensEqual = false;
                    break;
                }
            }
            
            if(allTokensEqual) {
                isInList = true;
                break;
            }
        }
        
        // Linear scan on every add, so the cost grows with the list size; a new message goes to
        // the end.
        if(!isInList) {
            tamDiagMessageList.add(tamDiagMessage);
        }
    }
    
}
