/*
 * Packs eight bytes into two big-endian ints, L and R, and unpacks them again, so Copy and
 * copyBack are inverses. Arrays shorter than eight throw ArrayIndexOutOfBoundsException.
 */
package com.ibm.datatools.cac.cacencrypt;

public class LR {
	int L;
	int R;

	public void Copy(byte[] ui) {
		// Only ui[0] needs no mask, because shifting by 24 drops its sign-extended bits. The later
		// bytes are masked: (byte)0x80 << 16 gives 0xFF800000, and the mask leaves 0x00800000.
		this.L = (ui[0] << 24);
		this.L |= ((ui[1] << 16) & 0x00ff0000);
		this.L |= ((ui[2] << 8) & 0x0000ff00);
		this.L |= (ui[3] & 0x000000ff);

		this.R = (ui[4] << 24);
		this.R |= ((ui[5] << 16) & 0x00ff0000);
		this.R |= ((ui[6] << 8) & 0x0000ff00);
		this.R |= (ui[7] & 0x000000ff);

	}

	public void copyBack(byte ub[]) {
		ub[0] = (byte) ((this.L >> 24) & 0x000000ff);
		ub[1] = (byte) ((this.L >> 16) & 0x000000ff);
		ub[2] = (byte) ((this.L >> 8) & 0x000000ff);
		ub[3] = (byte) (this.L & 0x000000ff);

		ub[4] = (byte) ((this.R >> 24) & 0x000000ff);
		ub[5] = (byte) ((this.R >> 16) & 0x000000ff);
		ub[6] = (byte) ((this.R >> 8) & 0x000000ff);
		ub[7] = (byte) (this.R & 0x000000ff);
	}

	public void newMethod() {
	}

	public void setzero() {
		this.L = 0;
		this.R = 0;
	}

	/**
	 * Bits are OR-ed into the current values, so calling setzero first leaves exactly forl and
	 * forr.
	 */
	public void setORValues(int forl, int forr) {
		this.L = this.L | forl;
		this.R = this.R | forr;
	}

	public void setValues(int forl, int forr) {
		this.L = forl;
		this.R = forr;
	}

}
