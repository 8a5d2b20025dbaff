package com.ibm.cac.cacapi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Descriptor of one column of a row buffer: its length, its SQL type and the offset of its data,
 * six bytes on the wire in that order.
 */
public class COLVAR {
	short len;
	short type;
	short offset;

	public short getColumnLen() {
		return len;
	}

	public short getColumnOffset() {
		return offset;
	}

	public short getColumnType() {
		return type;
	}

	/** The row buffer hands on its callers' order: length, type, offset. */
	public void setColVar(short len, short type, short offset) {
		this.len = len;
		this.type = type;
		this.offset = offset;
	}

	public void recv(DataInputStream in) throws CXException {
		try {
			len = in.readShort();
			type = in.readShort();
			offset = in.readShort();
		} catch (IOException e) {
			throw new CXException(1245187);
		}
	}

	public void send(DataOutputStream out) throws CXException {
		try {
			out.writeShort(len);
			out.writeShort(type);
			out.writeShort(offset);
		} catch (IOException e) {
			throw new CXException(1245186);
		}
	}
}
