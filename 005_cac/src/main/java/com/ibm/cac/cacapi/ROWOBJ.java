/*
 * Holds a row descriptor: byte counts, the column counts sqln and sqld, and one COLVAR per column,
 * and moves it to and from a data stream. recv can allocate the column array from the received
 * count when none exists; send writes sqld entries from the current array.
 */
package com.ibm.cac.cacapi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ROWOBJ {
	// es descriptor block values
	protected	int totalbc	;
	protected	int	sqldabc	;	//  Number of bytes to follow
	protected	short	sqln	; 		
	protected	short	sqld	; 		//  Number of COLVARs to follow
	protected  COLVAR[] colvar;

public ROWOBJ() {
}

/**
 * A count of 0 leaves colvar null, so a later recv sizes the array from the received sqld.
 */
public ROWOBJ(int cols) {
	totalbc = 0;
	sqldabc	= 0;
	sqln 	= (short) cols;
	sqld	= (short) cols;
	if (cols != 0) {
			colvar	= new COLVAR[cols];
			for (int i=0; i<cols; i++)
				colvar[i]=new COLVAR();
		}
	else
			colvar	= null;
}

public int getColumnCount() {
	return sqld;
	}

public short getColumnLen(int col) {
	return colvar[col].getColumnLen();
	}

public short getColumnOffset(int col) {
	return colvar[col].getColumnOffset();
	}

public short getColumnType(int col) {
	return colvar[col].getColumnType();
	}

/**
 * Reads the fields in wire order; the second int is read only to advance the stream.
 */
public void recv(DataInputStream in) throws CXException {
	try {
		totalbc	= in.readInt();	
		in.readInt();					//  skipped, not stored
		sqldabc	= in.readInt();
		sqln	= in.readShort();
		sqld	= in.readShort();
		// An existing array is kept and only refilled, so it must already hold at least sqld
		// entries.
		if (colvar == null) {
			colvar	= new COLVAR[sqld];
			for (int i=0; i<sqld; i++)
				colvar[i]=new COLVAR();
		}
		for (int i=0; i<sqld; i++) {
			colvar[i].recv(in);			
			}
		} 
	catch (IOException e) {
		throw new CXException(1245187);
		}
	}

/**
 * Writes totalbc, sqldabc, sqln and sqld, then one COLVAR for each of the sqld columns.
 */
public void send(DataOutputStream out) throws CXException {
	try {
		out.writeInt(totalbc);
		out.writeInt(sqldabc);
		out.writeShort(sqln);
		out.writeShort(sqld);
		for (int i=0; i<sqld; i++) {
			colvar[i].send(out);
			}
		} 
	catch (IOException e) {
		throw new CXException(1245186);
		}
	}

/**
 * The index must be within the array built by the constructor or by recv.
 */
public void setColVar(int i, short len, short offset, short type) {
	colvar[i].setColVar(len, offset, type);
	return;
	}

public void setsqldabc(int val) {
	sqldabc = val;
	return;
	}

public void settotalbc(int val) {
	totalbc = val;
	return;
	}
}
