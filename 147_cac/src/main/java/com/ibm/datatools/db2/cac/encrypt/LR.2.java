package com.ibm.datatools.db2.cac.encrypt;

public class LR {

	int R;

	int L;

	public void Copy(byte blk[]) {
		this.L = ((int) blk[0] << 24);
		this.L |= ((int) blk[1] << 16) & 0x00FF0000;
		this.L |= ((int) blk[2] << 8) & 0x0000FF00;
		this.L |= (int) blk[3] & 0x000000FF;
		this.R = ((int) blk[4] << 24);
		this.R |= ((int) blk[5] << 16) & 0x00FF0000;
		this.R |= ((int) blk[6] << 8) & 0x0000FF00;
		this.R |= (int) blk[7] & 0x000000FF;

	}

	public void copyBack(byte blk[]) {
		blk[0] = (byte) ((L >> 24) & 0x00FF);
		blk[1] = (byte) ((L >> 16) & 0x00FF);
		blk[2] = (byte) ((L >> 8) & 0x00FF);
		blk[3] = (byte) (L & 0x00FF);
		blk[4] = (byte) ((R >> 24) & 0x00FF);
		blk[5] = (byte) ((R >> 16) & 0x00FF);
		blk[6] = (byte) ((R >> 8) & 0x00FF);
		blk[7] = (byte) (R & 0x00FF);

	}

	public void newMethod() {

	}

	public void setORValues(int l2, int r2) {
		this.L |= l2;
		this.R |= r2;
	}

	public void setValues(int l2, int r2) {
		this.L = l2;
		this.R = r2;

	}

	public void setzero() {

		this.L = 0;
		this.R = 0;

	}

}
