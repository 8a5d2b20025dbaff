/*
 * Holds a 16-byte return-code record and moves it over data streams as two shorts then three ints,
 * big-endian. recv and send use the same field order, so a record written by send reads back
 * unchanged with recv.
 */
package com.ibm.cac.cacapi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TagRetCode {
	public short sGenRC = 0;
	public short sFlags = 0;
	public int iSpcRC = 0;
	public int iData1 = 0;
	public int iData2 = 0;

	/**
	 * Any read failure, including the stream ending before all 16 bytes arrive, becomes a
	 * CXException whose fixed code differs from the one send uses.
	 */
	public void recv(DataInputStream in) throws CXException {
		try {
			this.sGenRC = in.readShort();
			this.sFlags = in.readShort();
			this.iSpcRC = in.readInt();
			this.iData1 = in.readInt();
			this.iData2 = in.readInt();
		} catch (IOException e) {
			throw new CXException(1245187);
		}
		return;
	}

	public void send(DataOutputStream out) throws CXException {
		try {
			out.writeShort(this.sGenRC);
			out.writeShort(this.sFlags); 
			out.writeInt(this.iSpcRC);
			out.writeInt(this.iData1);
			out.writeInt(this.iData2);
		} catch (IOException e) {
			throw new CXException(1245186);
		}
		return;
	}

}
