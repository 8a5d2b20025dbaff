/*
 * Moves word table entries between SWT clipboard or drag-and-drop data and Java objects by packing
 * them into a byte array. javaToNative writes a count and then each entry's fields through
 * writeWord. nativeToJava reads the count back and rebuilds each entry as a TransferableWord
 * through readWord. The two helpers share one fixed field order, and that order alone defines the
 * byte layout.
 */
package com.ibm.datatools.naming.ui.editors;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * Clipboard transfer for NDDA Words
 */
public class WordTransfer extends ByteArrayTransfer
{
    private static final String TYPE_NAME = "com.ibm.datatools.naming.ui.editors.WordTransfer";
    /**
     * Registered once at class load; getTypeIds and getTypeNames each return a one-element array,
     * so the id and name stay paired.
     */
    private static final int TYPEID = registerType(TYPE_NAME);

    public static final WordTransfer INSTANCE = new WordTransfer();

    @Override
    protected int[] getTypeIds()
    {
        return new int[] { TYPEID };
    }

    @Override
    protected String[] getTypeNames()
    {
        return new String[] { TYPE_NAME };
    }

    @Override
    protected void javaToNative(Object object, TransferData transferData)
    {
        // Elements must implement IWordTableItemData; an empty array still yields a four-byte
        // buffer holding count 0.
        Object[] wordsTableItemData = (Object[]) object;
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(byteOut);
        byte[] buffer = null;
        try
        {
            out.writeInt(wordsTableItemData.length);
            for (int i = 0; i < wordsTableItemData.length; i++){
            	IWordTableItemData w = (IWordTableItemData) wordsTableItemData[i];
            	writeWord(w, out);
            }
            // Closing flushes the DataOutputStream before its bytes are taken.
            out.close();
            buffer = byteOut.toByteArray();
        }
        catch (IOException e)
        {
            // nothing is transferred
        }

        // buffer stays null when a write failed, for example when writeUTF rejects a string whose
        // encoding exceeds 65535 bytes, and then no data is set.
        if (buffer != null)
        {
            super.javaToNative(buffer, transferData);
        }
    }

    @Override
    protected Object nativeToJava(TransferData transferData)
    {
        // A null buffer means no words were transferred, so nothing is returned.
        byte[] buffer = (byte[]) super.nativeToJava(transferData);
        if (buffer == null)
            return null;

        DataInputStream in = new DataInputStream(new ByteArrayInputStream(buffer));
        try
        {
            // The leading count sizes the result array; two copied words arrive as count 2
            // followed by two records.
            int num = in.readInt();
            IWordTableItemData[] wordsTableItemData = new TransferableWord[num];
            for (int i = 0; i < num; i++)
            {
            	IWordTableItemData word = readWord(in);
                if (word == null)
                    return  null;
                wordsTableItemData[i] = word;    
            }
            
            return wordsTableItemData;
        }
        catch (IOException e)
        {
            // A truncated or malformed buffer ends here with null rather than a partly filled
            // array.
            return null;
        }
    }

    /**
     * null to '' conversion for strings
     */
    private String getString(String s) { return (s== null ? "" : s); } // $NON-NLS-1$

    
    /**
     * Must read fields in exactly the order writeWord writes them: three strings, four flags, then
     * status and description. Changing one method without the other corrupts every transferred
     * word.
     */
    private IWordTableItemData readWord(DataInputStream dataIn)
    throws IOException
    {
    	IWordTableItemData newWord = new TransferableWord();
	
        String name = getString(dataIn.readUTF());
        String abbreviation = getString(dataIn.readUTF());
        String alterAbb = getString(dataIn.readUTF());
        boolean isClass = dataIn.readBoolean();
        boolean isPrime = dataIn.readBoolean();
        boolean isBusinessTerm = dataIn.readBoolean();
        boolean isModifier = dataIn.readBoolean();
        String status = getString(dataIn.readUTF());
        String desc = getString(dataIn.readUTF());
            

        newWord.setName(name);
        newWord.setAbbreviation(abbreviation);
        newWord.setAlternativeAbbreviaion(alterAbb);    
        newWord.setIsClass(isClass);
        newWord.setIsPrime(isPrime);
        newWord.setIsBusinessTerm(isBusinessTerm);
        newWord.setIsModifier(isModifier);
        newWord.setStatus(status);
        newWord.setDescription(desc);
        
        return newWord;
    }

    private void writeWord(IWordTableItemData newWord, DataOutputStream dataOut)
    throws IOException
    {
        // getString turns null fields into empty strings because writeUTF cannot write null, so a
        // word with no status is read back with an empty one.
        dataOut.writeUTF(getString(newWord.getName()));
        dataOut.writeUTF(getString(newWord.getAbbreviation()));
        dataOut.writeUTF(getString(newWord.getAlternativeAbbreviation()));
        dataOut.writeBoolean(newWord.isClass());
        dataOut.writeBoolean(newWord.isPrime());
        dataOut.writeBoolean(newWord.isBusinessTerm());
        dataOut.writeBoolean(newWord.isModifier());
        dataOut.writeUTF(getString(newWord.getStatus()));
        dataOut.writeUTF(getString(newWord.getDescription()));
    }

}
