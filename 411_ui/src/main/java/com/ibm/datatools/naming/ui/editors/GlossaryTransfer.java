package com.ibm.datatools.naming.ui.editors;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * Clipboard and drag-and-drop transfer for glossary table items. The data is an int count, then
 * each item's name and abstract as modified UTF-8 strings. Reader and writer must keep this field
 * order.
 */
public class GlossaryTransfer extends ByteArrayTransfer {

	public static final GlossaryTransfer INSTANCE = new GlossaryTransfer();

	// Create some unique ID of our own...
	private static final String TYPE_NAME = "com.ibm.datatools.naming.ui.editors.GlossaryTransfer"; //$NON-NLS-1$
	/**
	 * The platform id is registered under TYPE_NAME. Data is only matched with this transfer when
	 * the name is the same.
	 */
	private static final int TYPEID = registerType(TYPE_NAME);

	@Override
	protected int[] getTypeIds() {
		return new int[] {TYPEID};
	}

	@Override
	protected String[] getTypeNames() {
		return new String[] {TYPE_NAME};
	}

	@Override
	protected void javaToNative(Object object, TransferData transferData) {
		// Cast the object back to its array format
		Object[] glossaries = (Object[])object;
		
		// Create the byte array object	out of which our byte-array will be
		// created
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		
		// Create the DataOutputStream to which our glossaries will be 
		// written
		DataOutputStream dataOut = new DataOutputStream(out);
		
		// This stays null if writing fails, so nothing is placed on the clipboard.
		byte[] bytes = null;
		
		try {
			// Write out how many entries this byte array will represent
			dataOut.writeInt(glossaries.length);
			
			// writeUTF throws NullPointerException on a null name or abstract, and this is not
			// caught here. A string longer than 65535 encoded bytes throws an IOException instead.
			for (int i = 0; i < glossaries.length; i++) {
				// Write each glossary in order
				writeGlossary((IGlossaryTableItemData)glossaries[i], dataOut);
			}
			
			// Release the operating system resources of the DataOutputStream
			dataOut.close();
			
			// Convert the stream to a byte array
			bytes = out.toByteArray();
		} catch (IOException e) {
			// Do nothing - bytes will remain null and super.javaToNative
			// won't get called
		}
		
		// If we were successful in creating byte array call the superclass
		// method to do the rest
		if (bytes != null) {
			super.javaToNative(bytes, transferData);
		}
	}

	/**
	 * Returns null on any read error. The array's runtime type is TransferableGlossary[], which
	 * callers cast to IGlossaryTableItemData[].
	 */
	protected Object nativeToJava(TransferData transferData) {
		// Convert the transfer data to a byte array
		byte[] bytes =
			(byte[])super.nativeToJava(transferData);
		if (bytes == null) {
			return null;
		}
		
		// Open a stream out of which we will read the byte array
		DataInputStream dataIn =
			new DataInputStream(new ByteArrayInputStream(bytes));
		
		try {
			// How many glossaries are in this byte array?
			int numGlossaries = dataIn.readInt();
			
			// Create a new array to return
			IGlossaryTableItemData[] glossaries =
				new TransferableGlossary[numGlossaries];
			
			// Read in that many glossaries into the array
			for (int i = 0; i < numGlossaries; i++) {
				// Make a new glossary
				IGlossaryTableItemData glossary = readGlossary(dataIn);
				if (glossary == null) {
					return null;
				}
				
				glossaries[i] = glossary;
			}
			// Return the array
			return glossaries;
		} catch (IOException e) {
			return null;
		}
	}

	/*
	 * Reads a glossary from the specified data input stream
	 * 
	 * @param dataIn
	 *    The data input stream from which the glossary is to be read
	 */
	private IGlossaryTableItemData readGlossary(DataInputStream dataIn)
		throws IOException
	{
		// Each item read from the data is a new TransferableGlossary that carries only a name and
		// an abstract.
		IGlossaryTableItemData glossary =
			new TransferableGlossary();
			
		// Read in the name
		String sName = dataIn.readUTF();
		
		// Read in the abstract description
		String sDescAbstract = dataIn.readUTF();
		
		glossary.setName(sName);
		glossary.setAnnotationAbstract(sDescAbstract);
		
		return glossary;
	}

	/*
	 * Writes a glossary out to the specified data output stream
	 * 
	 * @param glossary
	 *    The glossary to be written out to the stream
	 * @param dataOut
	 *    The data output stream to which the glossary is to be written
	 */
	private void writeGlossary(IGlossaryTableItemData glossary, DataOutputStream dataOut)
		throws IOException
	{
			
		// Write out the name
		dataOut.writeUTF(glossary.getName());
		
		// Write out the glossary's abstract description
		dataOut.writeUTF(glossary.getAnnotationAbstract());
		
	}
}
