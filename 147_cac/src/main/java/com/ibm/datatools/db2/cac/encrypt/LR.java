/*
 * Holds an 8-byte block as two 32-bit halves, L from bytes 0-3 and R from bytes 4-7 in big-endian
 * order, with Copy and copyBack converting between the two forms.
 */
package com.ibm.datatools.db2.cac.encrypt;

public class LR {
	int L;
	int R;

	public LR() {
	}

	public void Copy(byte blk[]) {
		int int1;

		int1 = blk[0];
		L = (int1 << 24);
		int1 = blk[1];
		// The first byte needs no mask because a shift of 24 pushes its sign-extended bits out,
		// but later bytes are masked: byte 0x80 is -128, which shifted by 16 is 0xFF800000 and
		// masked adds only 0x800000.
		L = L | ((int1 << 16) & 0xff0000);
		int1 = blk[2];
		L = L | ((int1 << 8) & 0xff00);
		int1 = blk[3];
		L = L | (int1 & 0xff);
		int1 = blk[4];
		R = (int1 << 24);
		int1 = blk[5];
		R = R | ((int1 << 16) & 0xff0000);
		int1 = blk[6];
		R = R | ((int1 << 8) & 0xff00);
		int1 = blk[7];
		R = R | (int1 & 0xff);
	}

	public void copyBack(byte blk[]) {
		blk[0] = (byte) ((L >> 24) & 0xff);
		blk[1] = (byte) ((L >> 16) & 0xff);
		blk[2] = (byte) ((L >> 8) & 0xff);
		blk[3] = (byte) (L & 0xff);
		blk[4] = (byte) ((R >> 24) & 0xff);
		blk[5] = (byte) ((R >> 16) & 0xff);
		blk[6] = (byte) ((R >> 8) & 0xff);
		blk[7] = (byte) (R & 0xff);

	}

	public void newMethod() {
	}

	public void setORValues(int left, int right) {
		// ORs into the current halves instead of replacing them, so bits already set stay set.
		L = L | left;
		R = R | right;

	}

	public void setValues(int left, int right) {
		L = left;
		R = right;

	}

	public void setzero() {
		L = 0;
		R = 0;

	}

}
